package app.widget.hashtag;

/**
 * A text view that marks the #hashtags in its text and reports a click on one to its listener.
 */
public interface HashtagView {

    interface OnHashtagClickListener {
        /**
         * @param view    the view holding the hashtag
         * @param hashtag the hashtag's text without the leading '#'
         */
        void onHashtagClick(HashtagView view, CharSequence hashtag);
    }

    void setOnHashtagClickListener(OnHashtagClickListener listener);
}
