/*
 * Dialog listener that, on a click, closes the confirm dialog first and then asks the fragment's
 * view model to redeem the stored proposal, which shows loading and then the result.
 */
package me.melnedor.base.ui.screens.inbox;

import com.zenrezo.core.domain.poko.catalog.Proposal;

import unnamed.DialogManager;

/** The yes of the inbox's proposal dialog: the proposal's coupon is redeemed. */
public final class ProposalDialogCallback implements DialogManager.DialogClickListener {
    public final InboxFragment fragment;
    public final Proposal proposal;

    public ProposalDialogCallback(InboxFragment fragment, Proposal proposal) {
        this.fragment = fragment;
        this.proposal = proposal;
    }

    @Override
    public void onClick() {
        DialogManager.dismissConfirmDialog();
        fragment.getViewModel().redeem(proposal);
    }
}
