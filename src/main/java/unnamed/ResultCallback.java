/*
 * Routes a core answer by kind. Only kind 4 does anything; every other kind returns Unit and
 * leaves everything untouched.
 */
package unnamed;

import com.zenrezo.core.domain.poko.catalog.Proposal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What a screen does with an answer of the core; kind 4: a proposal's detail screen takes the proposal's latest state. */
public final class ResultCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object payload;

    public ResultCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Unit invoke(Object result) {
        // Kind 4 needs a ProposalBinder payload whose holderRef is a ProposalViewHolder, and a
        // Proposal as the result; anything else fails the casts. Afterwards the binder and the
        // screen share the same proposal, and the like icons match its status.
        if (kind == 4) {
            ProposalBinder binder = (ProposalBinder) payload;
            Proposal proposal = (Proposal) result;
            ProposalViewHolder screen = (ProposalViewHolder) binder.holderRef;
            binder.proposal = proposal;
            screen.currentProposal = proposal;
            screen.likeController.setStatus(proposal.likeStatus);
        }
        return Unit.INSTANCE;
    }
}
