/*
 * Completes ProposalAdapter by inflating its layout and locating its child views. Creation goes
 * through build, which calls the constructor and then onFinishInflate; the constructor registers
 * the view with its own ViewInjector, and onFinishInflate inflates the layout once and calls
 * viewNotifier.notifyViews with this view. onViewsReady takes a ViewFinder, which this class also
 * implements through findViewById, assigns every view field that bind reads, and attaches click
 * handlers that either toggle the expandable section or report an action code via notifyAction.
 */
package me.melnedor.base.ui.screens.promotions.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.melnedor.base.R;
import me.melnedor.base.utils.HtmlTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

import unnamed.ItemClickListener;
import unnamed.ViewFinder;
import unnamed.ViewInjector;

public final class ProposalAdapter_
        extends ProposalAdapter
        implements ViewFinder, ItemClickListener
{
    /**
     * Guards onFinishInflate so the layout is inflated into this view at most once.
     */
    public boolean isInflated = false;
    public final ViewInjector viewNotifier = new ViewInjector();

    public ProposalAdapter_(Context context)
    {
        super(context);
        // register this view with its own notifier, then restore the previous one
        ViewInjector previousNotifier = ViewInjector.current;
        ViewInjector.current = this.viewNotifier;
        ViewInjector.register(this);
        ViewInjector.current = previousNotifier;
    }

    /**
     * Use this rather than the bare constructor: the constructor alone inflates nothing, so the
     * view fields stay null and bind would throw.
     */
    public static ProposalAdapter build(Context context)
    {
        ProposalAdapter_ instance = new ProposalAdapter_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate()
    {
        // onFinishInflate can run twice, once from build and once from the framework when the view
        // comes from XML; the flag makes the second call skip inflation so children are not added
        // again, while super.onFinishInflate still runs each time.
        if(!isInflated)
        {
            this.isInflated = true;
            // Inflation into this view as parent comes before the notify, so the children exist
            // when they are looked up by id.
            inflate(getContext(), 2131492904, this);
            viewNotifier.notifyViews(this);
        }
        super.onFinishInflate();
    }

    @Override
    public final <T extends View> T findView(int id)
    {
        // The cast is unchecked: a view of another type fails at the caller's cast in onViewsReady
        // with ClassCastException, and an id absent from the layout yields null.
        return (T) findViewById(id);
    }

    @Override
    public final void onViewsReady(ViewFinder viewFinder)
    {
        // Any lookup may return null when its id is not in the inflated layout; the field then
        // holds null, and each listener block below checks for that before attaching.
        this.headerView = ((TextView) viewFinder.findView(2131297020));
        this.subtitleView = ((TextView) viewFinder.findView(2131297015));
        this.codeView = ((TextView) viewFinder.findView(2131297004));
        this.priceView = ((TextView) viewFinder.findView(2131297007));
        this.validityView = ((TextView) viewFinder.findView(2131297009));
        this.conditionsView = ((TextView) viewFinder.findView(2131297012));
        this.imageView = ((ImageView) viewFinder.findView(2131296627));
        this.titleView = ((TextView) viewFinder.findView(2131297023));
        this.likeButton = ((ImageView) viewFinder.findView(2131296771));
        this.dislikeButton = ((ImageView) viewFinder.findView(2131296588));
        this.labelView = ((TextView) viewFinder.findView(2131296895));
        this.extraLabelOne = ((TextView) viewFinder.findView(2131296551));
        this.endDateView = ((TextView) viewFinder.findView(2131296548));
        this.extraLabelTwo = ((TextView) viewFinder.findView(2131296549));
        this.startDateView = ((TextView) viewFinder.findView(2131296550));
        this.descriptionView = ((HtmlTextView) viewFinder.findView(2131296563));
        this.expandableLayout = ((ExpandableLayout) viewFinder.findView(2131296509));
        this.topRow = ((LinearLayout) viewFinder.findView(2131297014));
        this.middleRow = ((LinearLayout) viewFinder.findView(2131297013));
        this.bottomRow = ((LinearLayout) viewFinder.findView(2131297016));
        this.optionalRow = ((LinearLayout) viewFinder.findView(2131297017));
        this.datesRow = ((LinearLayout) viewFinder.findView(2131297010));
        this.rowsContainer = ((LinearLayout) viewFinder.findView(2131296502));
        this.actionButtonOne = ((ImageView) viewFinder.findView(2131297011));
        this.actionButtonTwo = ((ImageView) viewFinder.findView(2131297006));
        this.actionButtonThree = ((ImageView) viewFinder.findView(2131297005));

        // Kept as locals because only their click handlers need them.
        View emailButton = viewFinder.findView(R.id.row_email);
        View whatsappButton = viewFinder.findView(R.id.row_whatsapp);


        // Tapping the header toggles the expandable section with animation, while bind collapses
        // it without animation for each new item.
        if(headerView != null)
        {
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(expandableLayout.isExpanded())
                    {
                        expandableLayout.setExpanded(false, true);
                    }
                    else
                    {
                        expandableLayout.setExpanded(true, true);
                    }
                }
            });
        }


        if(imageView != null)
        {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each clickable reports its own code: image 7, action buttons 8, 9 and 10,
                    // WhatsApp 11 and e-mail 12.
                    notifyAction(7);
                }
            });
        }

        // These like and dislike handlers hold only until bind sets its own listeners on the same
        // buttons.
        if(likeButton != null)
        {
            likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setLike();
                }
            });
        }

        if(dislikeButton != null)
        {
            dislikeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setDisLike();
                }
            });
        }

        if(emailButton != null)
        {
            emailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyAction(12);
                }
            });
        }

        if(actionButtonOne != null)
        {
            actionButtonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyAction(8);
                }
            });
        }

        if(actionButtonTwo != null)
        {
            actionButtonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyAction(9);
                }
            });
        }

        if(actionButtonThree != null)
        {
            actionButtonThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyAction(10);
                }
            });
        }

        if(whatsappButton != null)
        {
            whatsappButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyAction(11);
                }
            });
        }
    }
}
