/*
 * Turns one substring of a text view into a clickable span that calls back a plain click listener.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/** Makes a piece of a text view's text a link. */
public final class LinkUtils {
    private LinkUtils() {
    }

    /** Makes the first occurrence of linkText in the view's text a link that the listener hears. */
    public static void linkify(TextView view, String linkText, View.OnClickListener listener) {
        // The span is built on a copy of the current text, and the copy is set back on the view.
        SpannableString text = new SpannableString(view.getText());
        // linkText must occur in the view's text, and only its first occurrence becomes the link.
        int start = text.toString().indexOf(linkText);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        }, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would not respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
