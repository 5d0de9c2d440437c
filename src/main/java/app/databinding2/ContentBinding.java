/*
 * Declares an abstract binding that keeps a ContentTypeState in the public content field; concrete
 * subclasses store it there and schedule a rebind in setContent.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ContentTypeState;

public abstract class ContentBinding extends ViewDataBinding {

    public ContentTypeState content;

    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setContent(ContentTypeState content);
}
