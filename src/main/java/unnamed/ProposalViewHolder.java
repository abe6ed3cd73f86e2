/*
 * A fragment that shows one proposal's detail; it is built through newInstance, with the proposal
 * id in its arguments. onViewCreated looks up every view and wires the like and dislike icons to
 * changeLikeStatus through a LikeController. It then sets up the top bar and creates a
 * ProposalBinder that loads the proposal; the binder also serves as the attribute listener.
 * ResultCallback of kind 4 later fills currentProposal and the controller's status, and
 * changeLikeStatus relies on both.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.ui.commonviews.TopBarType;
import me.melnedor.base.ui.commonviews.TopBarView;
import me.melnedor.base.ui.screens.main.MainActivity;
import me.melnedor.base.utils.HtmlTextView;

/** The detail of a proposal (argument "id"): its image, dates, event, text, like, actions and extra attributes. */
public final class ProposalViewHolder extends TopBarFragment implements ViewHolderRef {
    public ImageView largeImage;
    public ImageView image;
    public TextView startDateLabel;
    public TextView startDateText;
    public TextView endDateLabel;
    public TextView endDateText;
    public View eventSection;
    public TextView enrollButton;
    public View noDateView;
    public View remainingContainer;
    public View bookingDateContainer;
    public TextView bookingDateText;
    public TextView elapsedValueText;
    public TextView elapsedUnitText;
    public TextView remainingText;
    public TextView eventDateText;
    public TextView titleText;
    public HtmlTextView descriptionView;
    public TextView centerNameText;
    public View contactButton;
    public View mapButton;
    public View shareButton;
    public View calendarButton;
    public View buyButton;
    public LinearLayout actionsBar;
    public ImageView likeIcon;
    public ImageView dislikeIcon;
    public ExtraAttributesLayout extraAttributesLayout;
    /**
     * Holds the like status that the screen currently shows; changeLikeStatus compares each
     * request against it.
     */
    public LikeController likeController;
    /**
     * The ProposalBinder made in onViewCreated, kept under its listener type.
     */
    public ExtraAttributesLayout.Listener attributeListener;
    /**
     * Null until a loaded result sets it; the like and dislike taps read it.
     */
    public Proposal currentProposal;

    /**
     * The id travels in the fragment's arguments rather than in a field, so it is still there when
     * the system recreates the fragment.
     */
    public static ProposalViewHolder newInstance(long id) {
        Bundle arguments = new Bundle();
        arguments.putLong("id", id);
        ProposalViewHolder fragment = new ProposalViewHolder();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_proposal_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        largeImage = view.findViewById(R.id.proposal_large_image);
        image = view.findViewById(R.id.proposal_image);
        startDateLabel = view.findViewById(R.id.proposal_start_label);
        startDateText = view.findViewById(R.id.proposal_start_date);
        endDateLabel = view.findViewById(R.id.proposal_end_label);
        endDateText = view.findViewById(R.id.proposal_end_date);
        eventSection = view.findViewById(R.id.proposal_event);
        enrollButton = view.findViewById(R.id.proposal_enroll);
        noDateView = view.findViewById(R.id.proposal_no_date);
        remainingContainer = view.findViewById(R.id.proposal_remaining);
        bookingDateContainer = view.findViewById(R.id.proposal_booking);
        bookingDateText = view.findViewById(R.id.proposal_booking_date);
        elapsedValueText = view.findViewById(R.id.proposal_elapsed_value);
        elapsedUnitText = view.findViewById(R.id.proposal_elapsed_unit);
        remainingText = view.findViewById(R.id.proposal_remaining_count);
        eventDateText = view.findViewById(R.id.proposal_event_date);
        titleText = view.findViewById(R.id.proposal_title);
        descriptionView = view.findViewById(R.id.proposal_description);
        centerNameText = view.findViewById(R.id.proposal_center_name);
        contactButton = view.findViewById(R.id.proposal_contact);
        mapButton = view.findViewById(R.id.proposal_map);
        shareButton = view.findViewById(R.id.proposal_share);
        calendarButton = view.findViewById(R.id.proposal_calendar);
        buyButton = view.findViewById(R.id.proposal_buy);
        actionsBar = view.findViewById(R.id.proposal_actions);
        likeIcon = view.findViewById(R.id.proposal_like);
        dislikeIcon = view.findViewById(R.id.proposal_dislike);
        extraAttributesLayout = view.findViewById(R.id.proposal_attributes);
        // The controller is built only after both icons are found, because it is given them.
        likeController = new LikeController(likeIcon, dislikeIcon);
        likeIcon.setOnClickListener(icon -> changeLikeStatus(Proposal.LikeStatus.LIKE));
        dislikeIcon.setOnClickListener(icon -> changeLikeStatus(Proposal.LikeStatus.DISLIKE));
        // The host must be a MainActivity; any other activity fails this cast.
        MainActivity activity = (MainActivity) getHostActivity();
        TopBarView.setupTopBar(activity, TopBarType.PAGE, null, false, this);
        activity.getSupportActionBar().show();
        // The activity serves as the binder's context and also supplies its core wrapper.
        ProposalBinder binder = new ProposalBinder(this, activity, activity.coreWrapper);
        attributeListener = binder;
        // Loading starts last, so all the views and the like controller exist before any result
        // can reach them.
        binder.load(requireArguments().getLong("id"));
    }

    /** The activity that the attribute views open their screens in. */
    public FragmentActivity attributeHost() {
        return getHostActivity();
    }

    /** The requested opinion, or none when it is the current one; shown once the server has it. */
    private void changeLikeStatus(Proposal.LikeStatus requested) {
        // The proposal is captured at tap time, so the success callback updates that same proposal
        // even if currentProposal changes in the meantime.
        Proposal proposal = currentProposal;
        // Tapping the option already shown clears it. With LIKE shown, a like tap sends NONE; with
        // NONE or DISLIKE shown, a like tap sends LIKE.
        Proposal.LikeStatus status = likeController.status == requested ? Proposal.LikeStatus.NONE : requested;
        CoreWrapper core = ((MainActivity) getHostActivity()).coreWrapper;
        // The stored and shown status change only after the server confirms. On error, a message
        // appears and both stay as they were.
        core.setLikeStatus(proposal.id, status, done -> {
            proposal.likeStatus = status;
            likeController.setStatus(status);
            return Unit.INSTANCE;
        }, error -> {
            DialogManager.showMessageFromResources(getHostActivity(), R.string.error_title, R.string.error_general);
            return Unit.INSTANCE;
        });
    }
}
