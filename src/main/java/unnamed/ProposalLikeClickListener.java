/*
 * Handles a tap on a proposal row's like button. The row gets the requested LIKE together with the
 * proposal's current status, and then tints its like icon.
 */
package unnamed;

import android.view.View;

import com.zenrezo.core.domain.poko.catalog.Proposal;

import me.melnedor.base.ui.screens.promotions.adapter.ProposalAdapter;

/** The like button of a proposal row: tints it at once and reports the like (5). */
public final class ProposalLikeClickListener implements View.OnClickListener {
    public final ProposalAdapter row;
    public final Proposal proposal;

    public ProposalLikeClickListener(ProposalAdapter row, Proposal proposal) {
        this.row = row;
        this.proposal = proposal;
    }

    @Override
    public void onClick(View view) {
        // The status is read at each tap, from the proposal that the listener keeps by reference.
        row.updateLikeStatus(Proposal.LikeStatus.LIKE, proposal.likeStatus);
        row.setLike();
    }
}
