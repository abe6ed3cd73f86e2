/*
 * Reads an EditText's text and gives null for an empty field.
 */
package unnamed;

import android.widget.EditText;

/** Reads the form's inputs. */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    /** The typed text; null when nothing is typed. */
    public static String getText(EditText input) {
        String text = input.getText().toString();
        // The text is not trimmed, so a field of spaces returns the spaces.
        return text.isEmpty() ? null : text;
    }
}
