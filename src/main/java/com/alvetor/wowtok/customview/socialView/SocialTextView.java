package com.alvetor.wowtok.customview.socialView;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.widget.hashtag.HashtagView;

/**
 * Text view whose #hashtags are shown bold in the link color; clicking one passes its text
 * (without '#') to the hashtag listener.
 */
public class SocialTextView extends TextView implements HashtagView {

    private static final Pattern HASHTAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");

    private OnHashtagClickListener hashtagListener;

    public SocialTextView(Context context) {
        this(context, null);
    }

    public SocialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        // Text given in the layout was set before the movement method; mark it again.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        Spannable spannable = new SpannableString(text);
        markHashtags(spannable);
        super.setText(spannable, type == BufferType.EDITABLE ? type : BufferType.SPANNABLE);
    }

    @Override
    public void setOnHashtagClickListener(OnHashtagClickListener listener) {
        hashtagListener = listener;
    }

    /** Replaces the hashtag spans of the text with one per #hashtag it holds now. */
    private static void markHashtags(Spannable text) {
        for (HashtagSpan span : text.getSpans(0, text.length(), HashtagSpan.class)) {
            text.removeSpan(span);
        }
        Matcher matcher = HASHTAG.matcher(text);
        while (matcher.find()) {
            text.setSpan(new HashtagSpan(matcher.group(1)), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** One hashtag; a click on it reaches the listener of the view it is shown in. */
    private static class HashtagSpan extends ClickableSpan {
        final String hashtag;

        HashtagSpan(String hashtag) {
            this.hashtag = hashtag;
        }

        @Override
        public void onClick(View widget) {
            SocialTextView view = (SocialTextView) widget;
            if (view.hashtagListener != null) {
                view.hashtagListener.onHashtagClick(view, hashtag);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setTypeface(Typeface.create(ds.getTypeface(), Typeface.BOLD));
        }
    }
}
