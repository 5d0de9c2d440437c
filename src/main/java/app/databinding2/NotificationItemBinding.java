/*
 * Abstract base for a notification row binding; the bound Notification.Data is kept in data, and
 * subclasses implement setData to receive it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.model.notification.Notification;

public abstract class NotificationItemBinding extends ViewDataBinding {

    @Nullable
    public Notification.Data data;

    public NotificationItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable Notification.Data data);
}
