/*
 * Keeps an expandable row's activated state in step with its panel, so that styles keyed on
 * activation follow the panel.
 */
package unnamed;

import android.view.View;

import net.cachapa.expandablelayout.ExpandableLayout;

/** Marks an expandable row as activated while its panel is expanded. */
public final class ExpansionListener implements ExpandableLayout.OnExpansionUpdateListener {
    public final ExpandableContract row;

    public ExpansionListener(ExpandableContract row) {
        this.row = row;
    }

    /**
     * Only the EXPANDED state sets activation, and every other state clears it; the row must
     * itself be a View for the cast.
     */
    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        ((View) row).setActivated(state == ExpandableLayout.State.EXPANDED);
    }
}
