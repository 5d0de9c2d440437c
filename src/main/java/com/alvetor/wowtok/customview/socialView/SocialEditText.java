package com.alvetor.wowtok.customview.socialView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The description field of the upload sheet; the code uses it as a plain EditText.
 */
public class SocialEditText extends EditText {

    public SocialEditText(Context context) {
        super(context);
    }

    public SocialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
