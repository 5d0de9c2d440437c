package com.alvetor.wowtok.customview.socialView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import app.widget.hashtag.HashtagView;

/**
 * Edit field that marks the #hashtags while they are typed; tapping one passes its text (without
 * '#') to the hashtag listener.
 */
public class SocialEditText extends EditText implements HashtagView {

    private OnHashtagClickListener hashtagListener;

    public SocialEditText(Context context) {
        this(context, null);
    }

    public SocialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        SocialTextView.markHashtags(getText());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SocialTextView.markHashtags(s);
            }
        });
    }

    @Override
    public void setOnHashtagClickListener(OnHashtagClickListener listener) {
        hashtagListener = listener;
    }

    @Override
    public OnHashtagClickListener getOnHashtagClickListener() {
        return hashtagListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && hashtagListener != null && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            SocialTextView.HashtagSpan[] spans = getText().getSpans(offset, offset, SocialTextView.HashtagSpan.class);
            if (spans.length > 0) {
                spans[0].onClick(this);
            }
        }
        return handled;
    }
}
