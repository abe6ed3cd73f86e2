/*
 * Handles a tap on a proposal row's dislike button. The row gets the requested DISLIKE together
 * with the proposal's current status, and then tints its dislike icon.
 */
package unnamed;

import android.view.View;

import com.zenrezo.core.domain.poko.catalog.Proposal;

import me.melnedor.base.ui.screens.promotions.adapter.ProposalAdapter;

/** The dislike button of a proposal row: tints it at once and reports the dislike (6). */
public final class ProposalDislikeClickListener implements View.OnClickListener {
    public final ProposalAdapter row;
    public final Proposal proposal;

    public ProposalDislikeClickListener(ProposalAdapter row, Proposal proposal) {
        this.row = row;
        this.proposal = proposal;
    }

    @Override
    public void onClick(View view) {
        // The status is read at the moment of the tap, not at construction, because the listener
        // keeps the proposal itself.
        row.updateLikeStatus(Proposal.LikeStatus.DISLIKE, proposal.likeStatus);
        row.setDisLike();
    }
}
