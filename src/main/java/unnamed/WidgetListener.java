/*
 * Receives solve start and end events and each added widget.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public interface WidgetListener {
    void onSolveStart();
    void onSolveEnd();
    void onWidgetAdded(ConstraintWidget widget);
}
