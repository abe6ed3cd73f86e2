/*
 * Custom action-bar view with left, title, search and right controls, looked up once inflation
 * ends. setupTopBar installs it in the activity's action bar on first use and reuses it
 * afterwards, so every screen shares one bar and rewrites its title, button visibility and click
 * handlers each time it shows.
 */
package me.melnedor.base.ui.commonviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import me.melnedor.base.R;
import me.melnedor.base.ui.screens.main.MainActivity;

/**
 * The app's top bar, shown in the action bar: a back button on the left, the title in the centre, a menu button on
 * the right and, on the home with search, a search button. Each screen sets it up for itself.
 */
public class TopBarView extends LinearLayout {

    /** Hears the buttons of the top bar. */
    public interface TopBarListener {
        void onCenterButtonClick();

        void onLeftButtonClick();

        void onRightButtonClick();

        /** The search button, on the home with search. */
        default void onSearchButtonClick() {
        }
    }

    public interface Listener extends TopBarListener {
    }

    public TextView leftButton;
    public TextView titleView;
    public TextView searchButton;
    public TextView rightButton;

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Null until the XML has finished inflating; an id missing from the top_bar layout leaves
        // its field null.
        leftButton = findViewById(R.id.top_bar_left);
        titleView = findViewById(R.id.top_bar_title);
        searchButton = findViewById(R.id.top_bar_search);
        rightButton = findViewById(R.id.top_bar_right);
    }

    /**
     * Shows the activity's top bar as the type says, with the title, and hands its buttons to the listener; a null
     * title keeps the app's name. The bar itself shows once the screen shows the action bar. Nothing happens without
     * an activity.
     */
    public static TopBarView setupTopBar(MainActivity activity, TopBarType type, String title, boolean hideButtons,
                                         TopBarListener listener) {
        if (activity == null) {
            return null;
        }
        // Needs an activity theme with an action bar; getSupportActionBar returns null otherwise,
        // and the next line throws.
        ActionBar actionBar = activity.getSupportActionBar();
        // An earlier call leaves its bar as the custom view, so later calls reuse it rather than
        // inflate again; the cast assumes no other custom view was set.
        TopBarView bar = (TopBarView) actionBar.getCustomView();
        if (bar == null) {
            bar = (TopBarView) LayoutInflater.from(actionBar.getThemedContext()).inflate(R.layout.top_bar, null);
            actionBar.setCustomView(bar, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT));
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        bar.titleView.setText(title != null ? title : activity.getString(R.string.app_name));
        // HOME and HOME_WITH_SEARCH drop the back button, PAGE drops the menu button, and only
        // HOME_WITH_SEARCH shows search; hideButtons hides back and menu but never search.
        boolean home = type == TopBarType.HOME || type == TopBarType.HOME_WITH_SEARCH;
        bar.leftButton.setVisibility(hideButtons || home ? View.GONE : View.VISIBLE);
        bar.rightButton.setVisibility(hideButtons || type == TopBarType.PAGE ? View.GONE : View.VISIBLE);
        bar.searchButton.setVisibility(type == TopBarType.HOME_WITH_SEARCH ? View.VISIBLE : View.GONE);
        // Handlers are replaced on every call, so only the latest screen's listener hears the
        // shared bar; a null listener throws on the first tap.
        bar.leftButton.setOnClickListener(view -> listener.onLeftButtonClick());
        bar.titleView.setOnClickListener(view -> listener.onCenterButtonClick());
        bar.rightButton.setOnClickListener(view -> listener.onRightButtonClick());
        bar.searchButton.setOnClickListener(view -> listener.onSearchButtonClick());
        return bar;
    }
}
