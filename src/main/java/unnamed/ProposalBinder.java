package unnamed;

import android.content.Context;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.db.entities.FeedbackType;
import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import kotlin.Unit;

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
        DialogManager.showProgressDialog(context);
        coreWrapper.requestProposalDetail(id, proposal -> bind(new ProposalHolder(this), proposal), new ErrorCallback());
    }

    /** Fills the screen with the proposal, tells the server it was viewed, refreshes it and keeps it as opened. */
    static Unit bind(ProposalHolder holder, Proposal proposal) {
        ProposalBinder binder = holder.binder;
        ProposalViewHolder screen = (ProposalViewHolder) binder.holderRef;
        DialogManager.dismissProgressDialog();
        binder.proposal = proposal;
        ImageLoader.load(screen.image, proposal.imageUrl, null);
        screen.titleText.setText(proposal.title);
        screen.descriptionView.setHtmlFromString(proposal.description, false);
        screen.centerNameText.setText(proposal.type == Proposal.ProposalType.CENTER
                ? binder.context.getString(R.string.center_proposal_label) : proposal.shopItem.name);
        screen.likeController.setStatus(proposal.likeStatus);
        screen.extraAttributesLayout.removeAllViews();
        if (proposal.extraAttributes != null) {
            for (ExtraAttribute attribute : proposal.extraAttributes) {
                screen.extraAttributesLayout.addAttribute(attribute, screen.attributeHost(),
                        screen.likeController.style.tint, screen.attributeListener);
            }
        }
        binder.coreWrapper.sendFeedback(FeedbackType.VIEW, String.valueOf(proposal.id));
        screen.currentProposal = proposal;
        binder.coreWrapper.requestProposalDetail(proposal.id, new ResultCallback(4, binder), new ErrorCallback());
        binder.coreWrapper.storeProposal(proposal);
        return Unit.INSTANCE;
    }

    @Override
    public CoreWrapper core() {
        return coreWrapper;
    }

    @Override
    public String shopName() {
        return proposal.shopItem != null ? proposal.shopItem.name : context.getString(R.string.center_proposal_label);
    }
}
