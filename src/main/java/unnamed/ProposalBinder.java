/*
 * Starts the request for a proposal's detail and answers the attribute views' questions about the
 * loaded proposal. load shows a progress dialog, then hands the core two callbacks: one for
 * success, which wraps this binder in a ProposalHolder, and one for errors. proposal stays null
 * until something assigns it; in the shown code, ResultCallback of kind 4 does.
 */
package unnamed;

import android.content.Context;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import me.melnedor.base.R;

/** Loads a proposal into its detail screen: the screen, its context, the core, and the proposal once it is there. */
public final class ProposalBinder implements ExtraAttributesLayout.Listener {
    public final ViewHolderRef holderRef;
    public final Context context;
    public final CoreWrapper coreWrapper;
    public Proposal proposal;

    public ProposalBinder(ViewHolderRef holderRef, Context context, CoreWrapper coreWrapper) {
        this.holderRef = holderRef;
        this.context = context;
        this.coreWrapper = coreWrapper;
    }

    /** Asks the server for the proposal, with a progress dialog until it is there, and fills the screen with it. */
    public void load(long id) {
        // The dialog goes up before the request is made, so it covers the whole wait.
        DialogManager.showProgressDialog(context);
        coreWrapper.requestProposalDetail(id, new ViewBindingCallback(3, new ProposalHolder(this)), new ErrorCallback());
    }

    @Override
    public CoreWrapper core() {
        return coreWrapper;
    }

    @Override
    public String shopName() {
        // Reads proposal, so it needs the loaded proposal; a proposal without a shop item falls
        // back to the center label.
        return proposal.shopItem != null ? proposal.shopItem.name : context.getString(R.string.center_proposal_label);
    }
}
