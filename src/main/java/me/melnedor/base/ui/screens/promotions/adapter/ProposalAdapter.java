/*
 * Binds a Proposal to a fixed set of row and label views, choosing which rows are visible and the
 * container's weight sum from whether the proposal is special and whether its type is CENTER. bind
 * restyles every text view, sets visibility, fills text, image and dates, tints the like or
 * dislike button from the stored status, attaches click listeners and collapses the expandable
 * section. updateLikeStatus later moves the tint between the two buttons without a rebind, while
 * setLike and setDisLike report actions 5 and 6 through notifyAction. Every view field must be
 * assigned before bind runs, since bind dereferences them without checks; ProposalAdapter_ assigns
 * them in onViewsReady.
 */
package me.melnedor.base.ui.screens.promotions.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import me.melnedor.base.R;
import me.melnedor.base.utils.HtmlTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

import unnamed.AppFonts;
import unnamed.BaseItemView;
import unnamed.CoreRequestCallback;
import unnamed.DateUtils;
import unnamed.ImageLoader;
import unnamed.ProposalDislikeClickListener;
import unnamed.ProposalExpansionListener;
import unnamed.ProposalLikeClickListener;
import unnamed.ShopItem;

/**
 * ProposalAdapter_ inflates the layout and fills the public view fields; this class reads those
 * fields but never assigns them.
 */
public class ProposalAdapter extends BaseItemView {

    /**
     * Set to 0 by the static initializer and returned unchanged by getLayoutId.
     */
    public static final int defaultViewType;

    public TextView headerView;

    public TextView subtitleView;

    public TextView codeView;

    public TextView priceView;

    public TextView validityView;

    public TextView conditionsView;

    public ImageView imageView;

    public TextView titleView;

    public ImageView likeButton;

    public ImageView dislikeButton;

    public TextView labelView;

    public TextView extraLabelOne;

    public TextView endDateView;

    public TextView extraLabelTwo;

    public TextView startDateView;

    public HtmlTextView descriptionView;

    public ExpandableLayout expandableLayout;

    public LinearLayout topRow;

    public LinearLayout middleRow;

    public LinearLayout bottomRow;

    public LinearLayout optionalRow;

    public LinearLayout datesRow;

    public LinearLayout rowsContainer;

    public ImageView actionButtonOne;

    public ImageView actionButtonTwo;

    public ImageView actionButtonThree;

    /**
     * This class never assigns it; it must be set before a non-special CENTER proposal is bound,
     * or the enqueue call in bind throws.
     */
    public CoreWrapper coreWrapper;

    /**
     * Every visibility, text, tint and listener that varies by item is set again on each call, so
     * nothing carries over from the proposal bound before. The item must be a Proposal; anything
     * else fails the cast.
     */
    @Override
    public final void bind(Object item)
    {
        Proposal proposal = (Proposal) item;

        // Typefaces are reapplied on every bind: titleView and labelView take the title face,
        // every other text view the body face.
        titleView.setTypeface(AppFonts.titleTypeface);
        labelView.setTypeface(AppFonts.titleTypeface);
        extraLabelOne.setTypeface(AppFonts.bodyTypeface);
        endDateView.setTypeface(AppFonts.bodyTypeface);
        extraLabelTwo.setTypeface(AppFonts.bodyTypeface);
        startDateView.setTypeface(AppFonts.bodyTypeface);
        descriptionView.setTypeface(AppFonts.bodyTypeface);
        subtitleView.setTypeface(AppFonts.bodyTypeface);
        codeView.setTypeface(AppFonts.bodyTypeface);
        priceView.setTypeface(AppFonts.bodyTypeface);
        validityView.setTypeface(AppFonts.bodyTypeface);
        conditionsView.setTypeface(AppFonts.bodyTypeface);

        boolean isSpecial = proposal.isSpecial;
        ShopItem shopItem = proposal.shopItem;
        Proposal.ProposalType proposalType = proposal.type;

        // Special proposals show only the bottom row and the dates row, and hide the description.
        // CENTER and other types get the same state here, with a weight sum of 4. Each visible row
        // weighs 2.
        if (isSpecial)
        {
            if (proposalType == Proposal.ProposalType.CENTER)
            {
                topRow.setVisibility(View.GONE);
                middleRow.setVisibility(View.GONE);
                bottomRow.setVisibility(View.VISIBLE);

                optionalRow.setVisibility(View.GONE);

                datesRow.setVisibility(View.VISIBLE);


                extraLabelOne.setVisibility(View.VISIBLE);
                endDateView.setVisibility(View.VISIBLE);

                extraLabelTwo.setVisibility(View.VISIBLE);
                startDateView.setVisibility(View.VISIBLE);
                descriptionView.setVisibility(View.GONE);

                rowsContainer.setWeightSum(4.0f);
            }
            else
            {
                topRow.setVisibility(View.GONE);
                middleRow.setVisibility(View.GONE);
                bottomRow.setVisibility(View.VISIBLE);

                optionalRow.setVisibility(View.GONE);

                datesRow.setVisibility(View.VISIBLE);

                extraLabelOne.setVisibility(View.VISIBLE);
                endDateView.setVisibility(View.VISIBLE);

                extraLabelTwo.setVisibility(View.VISIBLE);
                startDateView.setVisibility(View.VISIBLE);
                descriptionView.setVisibility(View.GONE);

                rowsContainer.setWeightSum(4.0f);
            }
        }
        else if (proposalType == Proposal.ProposalType.CENTER)
        {
            // Non-special CENTER items show the top and bottom rows: a weight sum of 4.
            topRow.setVisibility(View.VISIBLE);
            middleRow.setVisibility(View.GONE);
            bottomRow.setVisibility(View.VISIBLE);

            optionalRow.setVisibility(View.GONE);

            datesRow.setVisibility(View.GONE);

            extraLabelOne.setVisibility(View.GONE);
            endDateView.setVisibility(View.GONE);

            extraLabelTwo.setVisibility(View.GONE);
            startDateView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.VISIBLE);

            rowsContainer.setWeightSum(4.0f);

            // Only non-special CENTER proposals enqueue a request, handing the callback code 3 and
            // this view.
            this.coreWrapper.enqueue(new CoreRequestCallback(3, this));
        }
        else
        {
            topRow.setVisibility(View.VISIBLE);
            middleRow.setVisibility(View.VISIBLE);
            bottomRow.setVisibility(View.VISIBLE);
            datesRow.setVisibility(View.GONE);

            extraLabelOne.setVisibility(View.GONE);
            endDateView.setVisibility(View.GONE);

            extraLabelTwo.setVisibility(View.GONE);
            startDateView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.VISIBLE);

            // The optional row shows only when the shop item has non-empty details. Example:
            // details "abc" gives four visible rows at 2 each, weight sum 8; a null shopItem, null
            // details or "" leaves three rows, weight sum 6.
            if(shopItem == null || shopItem.details == null || shopItem.details.length() == 0)
            {
                optionalRow.setVisibility(View.GONE);
                rowsContainer.setWeightSum(6.0f);
            }
            else
            {
                optionalRow.setVisibility(View.VISIBLE);
                rowsContainer.setWeightSum(8.0f);
            }
        }


        ImageLoader.load(imageView, proposal.imageUrl, null);

        titleView.setText(proposal.title);

        // Dates are filled only for special proposals, the only ones whose dates row is visible,
        // and startDate and endDate must then be non-null. For other proposals the hidden date
        // views keep whatever text they had.
        if(isSpecial)
        {
            startDateView.setText(DateUtils.formatDate(proposal.startDate.getTime()));
            endDateView.setText(DateUtils.formatDate(proposal.endDate.getTime()));
        }

        // CENTER proposals take their label from a string resource; every other type reads
        // shopItem.name, so a non-CENTER proposal needs a non-null shopItem here even though the
        // row logic above accepts a null one.
        if(proposalType == Proposal.ProposalType.CENTER)
        {
            labelView.setText(getResources().getString(R.string.center_proposal_label));
        }
        else
        {
            labelView.setText(shopItem.name);
        }


        String descText = proposal.description;

        // The description must not be null. An empty one clears the view's earlier HTML.
        if (descText.length() != 0)
        {
            descriptionView.setHtmlFromString(descText, false);
        }
        else
        {
            descriptionView.setText("");
        }


        // A null status throws in the switch. Statuses other than LIKE and DISLIKE clear both
        // buttons' tints.
        Proposal.LikeStatus status = proposal.likeStatus;
        //set the state of the action buttons
        switch (status)
        {
            case DISLIKE:
            {
                ImageLoader.applyTint(R.color.like_selected, dislikeButton);
                likeButton.setColorFilter(null);
                break;
            }
            case LIKE:
            {
                ImageLoader.applyTint(R.color.like_selected, likeButton);
                dislikeButton.setColorFilter(null);
                break;
            }
            default:
            {
                likeButton.setColorFilter(null);
                dislikeButton.setColorFilter(null);
                break;
            }
        }


        // These listeners replace the ones ProposalAdapter_.onViewsReady set on the same buttons,
        // so after a bind a like or dislike click goes to these objects, which receive both this
        // view and the proposal.
        likeButton.setOnClickListener(new ProposalLikeClickListener(this, proposal));

        dislikeButton.setOnClickListener(new ProposalDislikeClickListener(this, proposal));

        //set the state of the layout
        expandableLayout.setExpanded(false, false);

        //setup the listener for expansion
        expandableLayout.setOnExpansionUpdateListener(new ProposalExpansionListener(this));
    }

    /**
     * Clears the tint on the previous status's button, then tints the new one. Because the tint
     * comes last, passing LIKE for both leaves likeButton tinted. A null for either status throws
     * in its switch.
     */
    public final void updateLikeStatus(Proposal.LikeStatus status, Proposal.LikeStatus previousStatus)
    {
        //find old
        ImageView oldView = null;

        switch (previousStatus)
        {
            case DISLIKE:
            {
                oldView = dislikeButton;
                break;
            }
            case LIKE:
            {
                oldView = likeButton;
                break;
            }
            default:
            {
                break;
            }
        }

        //find new
        ImageView newView = null;

        switch (status)
        {
            case DISLIKE:
            {
                newView = dislikeButton;
                break;
            }
            case LIKE:
            {
                newView = likeButton;
                break;
            }
            default:
            {
                break;
            }
        }

        // With a new status other than LIKE or DISLIKE, newView stays null and only the old button
        // is cleared; with a previous status other than those two, nothing is cleared before the
        // new tint.
        if(oldView != null)
        {
            oldView.setColorFilter(null);
        }

        if(newView != null)
        {
            ImageLoader.applyTint(R.color.like_selected, newView);
        }
    }

    @Override
    public int getOrientation()
    {
        return 1;
    }

    @Override
    public int getLayoutId()
    {
        return defaultViewType;
    }

    public ProposalAdapter(Context context)
    {
        super(context);
    }

    static
    {
        defaultViewType = 0;
    }

    /**
     * Reports action code 5 through notifyAction; the like button's listener from onViewsReady
     * calls it until bind replaces that listener.
     */
    public void setLike()
    {
        notifyAction(5);
    }

    /**
     * Same as setLike but reports code 6, for the dislike button.
     */
    public void setDisLike()
    {
        notifyAction(6);
    }
}
