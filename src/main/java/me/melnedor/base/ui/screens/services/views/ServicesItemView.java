/*
 * Binds a ServiceItem into a tile of title, icon, background and container, and picks one of three
 * looks from the data the item carries: a menu button first, else a Wi-Fi entry, else a campaign.
 * The view fields start null here and are filled by the subclass ServicesItemView_ after it
 * inflates the layout, so bind must not run before that. Each bind re-sets colors, visibility and
 * backgrounds, because the same view may be bound again with a different item.
 */
package me.melnedor.base.ui.screens.services.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrezo.core.domain.poko.appconfig.MenuButton;
import com.zenrezo.core.domain.poko.campaign.Campaign;

import es.itskilled.flame.sdk.wificonnector.WifiConnector;
import es.itskilled.flame.sdk.wificonnector.WifiConnectorStatus;

import io.nlopez.smartadapters.views.BindableLinearLayout;

import me.melnedor.base.R;
import me.melnedor.base.utils.RoundImageView;

import unnamed.AppFonts;
import unnamed.ImageLoader;
import unnamed.ServiceItem;

public class ServicesItemView extends BindableLinearLayout<ServiceItem> {

    // region Constructors
    public ServicesItemView(Context context) {
        super(context);
    }

    public ServicesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ServicesItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    // endregion

    // region Override

    @Override
    public int getLayoutId() {
        // Returns 0 rather than a layout id, because ServicesItemView_ inflates the layout itself
        // in onFinishInflate.
        return 0;
    }

    @Override
    public int getOrientation() {
        // 0 is the value of LinearLayout.HORIZONTAL.
        return 0;
    }


    /**
     * These fields are public so that ServicesItemView_ can assign them in injectViews, and they
     * stay null until it does.
     */
    public TextView titleView;

    public TextView subtitleView;

    public RoundImageView backgroundImage;

    public ImageView iconView;

    public RelativeLayout container;


    /**
     * The menu button is checked first, so an item with both a menu button and the wifi flag shows
     * as a menu button. The campaign case is reached only when neither applies. If campaign is
     * also null, the views keep what the previous bind left, apart from typefaces and title
     * visibility.
     */
    @Override
    public final void bind(ServiceItem serviceItem) {

        subtitleView.setTypeface(AppFonts.defaultTypeface);

        titleView.setTypeface(AppFonts.defaultTypeface);

        // Read once up front and used twice: it picks the campaign background below and decides
        // title visibility at the end.
        boolean removeTitle = serviceItem.removeTitle;

        if (serviceItem.menuButton != null) {

            MenuButton model = serviceItem.menuButton;

            titleView.setText(model.name);

            titleView.setTextColor(getResources().getColor(R.color.service_text));

            container.setVisibility(View.VISIBLE);

            backgroundImage.setBackgroundResource(R.drawable.service_background);

            // With no picture, the icon and its tint are cleared.
            if (model.picture != null) {
                ImageLoader.load(iconView, model.picture, null);

                iconView.setColorFilter(getResources().getColor(R.color.service_text));
            } else {
                iconView.setImageDrawable(null);
                iconView.setColorFilter(null);
            }

        } else if (serviceItem.wifi) {

            titleView.setText(serviceItem.wifiTitle);

            titleView.setTextColor(getResources().getColor(R.color.service_text));

            container.setVisibility(View.VISIBLE);

            iconView.setImageResource(R.drawable.ic_wifi);

            // The tint reflects the connector status only at bind time, so a later connect or
            // disconnect shows only when the item is bound again.
            if (WifiConnector.getStatus() == WifiConnectorStatus.CONNECTED) {

                iconView.setColorFilter(getResources().getColor(R.color.wifi_connected));

            } else {

                iconView.setColorFilter(getResources().getColor(R.color.service_text));

            }

            backgroundImage.setBackgroundResource(R.drawable.service_background);

        } else {

            if (serviceItem.campaign != null) {

                Campaign model = serviceItem.campaign;

                titleView.setText(model.name);

                titleView.setTextColor(getResources().getColor(R.color.campaign_title));

                // Hidden by default and shown again only for VIP campaigns, so a rebound view
                // never keeps a container left visible by an earlier VIP or menu item.
                container.setVisibility(View.GONE);

                if (model.type == Campaign.CampaignType.SERVICE_VIP) {

                    container.setVisibility(View.VISIBLE);

                    titleView.setTextColor(getResources().getColor(R.color.service_text));

                }

                // Only regular campaigns that keep their title get the thin background
                if (removeTitle || model.type == Campaign.CampaignType.SERVICE_VIP) {

                    backgroundImage.setBackgroundResource(R.drawable.service_background);

                } else {

                    backgroundImage.setBackgroundResource(R.drawable.service_background_thin);

                }

                if (model.imageUrl != null)
                    ImageLoader.load(iconView, model.imageUrl, null);
                iconView.setColorFilter(getResources().getColor(R.color.service_text));

            }

        }

        // Runs after every branch, so it overrides the title set above.
        if (removeTitle)
            titleView.setVisibility(View.GONE);
        else
            titleView.setVisibility(View.VISIBLE);

    }

    // endregion
}
