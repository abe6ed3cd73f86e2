/*
 * Narrows TextWatcher to its after-change callback, giving the other two empty defaults, so a
 * single lambda can act as a watcher.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Hears a text field's text once it has changed. */
public interface TextChangedListener extends TextWatcher {
    @Override
    default void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    void afterTextChanged(Editable text);
}
