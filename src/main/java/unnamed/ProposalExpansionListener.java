/*
 * Keeps the activated state of a proposal row's header in step with the row's expandable details.
 */
package unnamed;

import net.cachapa.expandablelayout.ExpandableLayout;

import me.melnedor.base.ui.screens.promotions.adapter.ProposalAdapter;

/** Marks a proposal row's header as activated while the row's details are expanded. */
public final class ProposalExpansionListener implements ExpandableLayout.OnExpansionUpdateListener {
    public final ProposalAdapter row;

    public ProposalExpansionListener(ProposalAdapter row) {
        this.row = row;
    }

    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        if (row.headerView != null) {
            // This is called again and again while the layout animates. The header counts as
            // activated only in the EXPANDED state, so it turns off as soon as collapsing starts.
            // A row with no header view is left alone.
            row.headerView.setActivated(state == ExpandableLayout.State.EXPANDED);
        }
    }
}
