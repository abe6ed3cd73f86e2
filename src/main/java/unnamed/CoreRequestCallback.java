/*
 * A callback that the core invokes with the ids of the proposals the user has opened. With kind 3
 * it restyles the title of the proposal row held as payload; any other kind only returns Unit.
 */
package unnamed;

import com.zenrezo.core.domain.poko.catalog.Proposal;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.melnedor.base.ui.screens.promotions.adapter.ProposalAdapter;

/** What a row does with an answer of the core; kind 3: a proposal row learns which proposals the user has opened. */
public final class CoreRequestCallback implements Function1<Set<Long>, Unit> {
    public final int kind;
    public final Object payload;

    public CoreRequestCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Unit invoke(Set<Long> openedIds) {
        if (kind == 3) {
            // An opened proposal's title is no longer bold.
            ProposalAdapter row = (ProposalAdapter) payload;
            // The payload must be a ProposalAdapter holding a Proposal; e.g. ids {5, 9} and a
            // proposal with id 9 give the body typeface.
            boolean opened = openedIds.contains(((Proposal) row.getItem()).id);
            row.titleView.setTypeface(opened ? AppFonts.bodyTypeface : AppFonts.titleTypeface);
        }
        return Unit.INSTANCE;
    }
}
