/*
 * Displays an HTML string as styled text and makes its links respond to taps; the two-argument
 * constructor is the one that layout inflation calls.
 */
package me.melnedor.base.utils;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/** A text view that shows HTML, with its links followed when tapped. */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the HTML; images are not loaded, whether from the app or from the web. */
    public void setHtmlFromString(String html, boolean useLocalDrawables) {
        // Compact mode separates block elements with single line breaks.
        setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT));
        // Without LinkMovementMethod, the link spans are drawn but taps do nothing.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
