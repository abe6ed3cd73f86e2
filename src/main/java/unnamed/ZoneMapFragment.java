/*
 * Shows a zone's shops and map inside a retained fragment. Depending on a boolean resource, it
 * either loads a remote web map and passes the zone name to its script once the page finishes, or
 * it shows a pager of ZoneFragment pages. For the pager, selectZone finds the drawable id by
 * reflection from a zone flag. Shop lists arrive through onShopsLoaded into allShops;
 * searchRunnable derives filteredShops, and refreshList sorts one of the two and submits it to
 * shopsAdapter. onStart, resetZone and onResume share restoring, zoneIndex, zoneCode and
 * cachedPages, so a selection is replayed on each later resume in place of the 30-second location
 * refresh. Item taps reach onItemAction as numeric action codes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.db.entities.FeedbackType;

import java.lang.reflect.Field;
import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

import me.melnedor.base.ui.commonviews.NumberIndicator;
import me.melnedor.base.ui.commonviews.TopBarType;
import me.melnedor.base.ui.commonviews.TopBarView;
import me.melnedor.base.ui.screens.main.MainActivity;

public class ZoneMapFragment extends TopBarFragment implements ShopsView, TopBarView.Listener, ActivityCallbacks  {

    public static final int DEFAULT_PAGE = 0;

    /**
     * Sends feedback events for item actions and is passed to the presenter, the location helper
     * and the call helper.
     */
    public CoreWrapper core;
    public ItemTypeRegistry listener;

    // Rest state
    public ZonePresenter presenter;
    /**
     * Once true, onResume replays resetZone after a short delay instead of starting the location
     * refresh; resetZone sets it again each time, and nothing in this class clears it.
     */
    public boolean restoring;
    /**
     * Page index paired with zoneCode; -1 when onStart cannot find the code in the registry.
     */
    public int zoneIndex;
    public String zoneCode;
    /**
     * Integer-keyed ZoneFragment pages copied from the pager adapter in resetZone and given back
     * to a new adapter in showContent.
     */
    public HashMap<Integer, ZoneFragment> cachedPages;
    /**
     * Runs locationTask every 30 seconds while active; a cancelled Timer cannot be rescheduled, so
     * onResume creates a new one.
     */
    public Timer refreshTimer;
    public ZoneRefreshTask locationTask;

    // State args
    public Long zoneFilter;
    /**
     * When non-null, onStart calls showContent, and the web map passes this name to the page
     * script; without flavors it also becomes zoneCode.
     */
    public String zoneName;

    // Search
    public boolean searchActive = false;
    /**
     * Either this or searchActive makes refreshList show filteredShops rather than allShops.
     */
    public boolean filterActive = false;
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One search pass: reads the search field, rebuilds filteredShops when the cleaned query is
     * non-empty, then calls refreshList. It returns without effect when the fragment has no
     * activity or the field is not yet bound.
     */
    public final Runnable searchRunnable = () -> {
        if (activity() == null || this.searchInput == null)
            return;
        // NFD splits an accented letter into a base letter plus a combining mark, which the next
        // line removes: "Café" becomes "cafe".
        final String newText = Normalizer.normalize(this.searchInput.getText().toString(), Normalizer.Form.NFD);
        final String newTextCleared = newText.replaceAll("\\p{InCombiningDiacriticalMarks}+","").toLowerCase();
        // A query that cleans to nothing turns search off; filteredShops is left as it was and
        // refreshList shows allShops.
        searchActive = newTextCleared.length() > 0;
        if (searchActive) {
            // Filter shop
            this.filteredShops.clear();
            final Collator collator = Collator.getInstance();
            collator.setStrength(Collator.PRIMARY);
            // Each shop name gets the same decomposition, mark removal and lowercasing, so "CAFÉ"
            // matches the query "caf".
            for (final ShopItem shopItem : this.allShops){
                final String name = Normalizer.normalize(shopItem.name, Normalizer.Form.NFD);
                final String compareName = name.replaceAll("\\p{InCombiningDiacriticalMarks}+","").toLowerCase();
                if (compareName.contains(newTextCleared)){
                    this.filteredShops.add(shopItem);
                } else {
                    // Email is checked only when the name didn't match, so a shop is added at most
                    // once. A shop without one matches by name alone.
                    final String email = Normalizer.normalize(shopItem.email == null ? "" : shopItem.email, Normalizer.Form.NFD);
                    final String compareEmail = email.replaceAll("\\p{InCombiningDiacriticalMarks}+","").toLowerCase();
                    if (compareEmail.contains(newTextCleared)){
                        this.filteredShops.add(shopItem);
                    }
                }
            }
        }
        // Refresh shops
        refreshList();
    };

    // List state
    public final ArrayList<ShopItem> allShops = new ArrayList<>();
    /**
     * Changed only by searchRunnable in this class; shown in place of allShops while search or
     * filter is active.
     */
    public final ArrayList<ShopItem> filteredShops = new ArrayList<>();
    /**
     * Last flag accepted by selectZone; set back to null when the flag is null or cannot be
     * resolved to a drawable.
     */
    public String selectedZone;
    public boolean pendingFlag;
    /**
     * Receives every flag passed to selectZone, null included, before any check.
     */
    public String pendingZone;

    // Views
    public View mapContainer;
    public WebView mapWebView;
    public View listContainer;
    public RelativeLayout pagerContainer;
    public RelativeLayout emptyView;
    public RelativeLayout loadingContainer;
    public RelativeLayout errorContainer;
    public RecyclerView shopsList;
    public TextView titleView;
    public TextView subtitleView;
    public TextView hintView;
    public EditText searchInput;

    public TextView zoneTitle;
    public NumberIndicator pageIndicator;
    public ViewGroup indicatorHolder;
    public Button prevButton;
    public Button nextButton;
    public ViewPager zonePager;
    /**
     * Pager page last set by selectZone; starts at 0 and is used to reset the zoom of the page
     * being left.
     */
    public int currentPage;

    // Adapters
    public CategoryAdapter shopsAdapter;

    public ZoneMapFragment() {
        super();
        // A retained instance keeps its fields, including presenter, cachedPages and the restoring
        // state, across activity recreation.
        setRetainInstance(true);
    }

    /**
     * Hides the empty view and search field, sets the home top bar, then sets up one of two map
     * layouts chosen by the using_webmap boolean resource.
     */
    public final void showContent() {
        // Hide extra views
        emptyView.setVisibility(View.GONE);
        searchInput.setVisibility(View.GONE);

        // Setup map
        TopBarView.setupTopBar((MainActivity) activity(), TopBarType.HOME, null, false, this);
        if (getResources().getBoolean(R.bool.using_webmap)) {
            mapContainer.setVisibility(View.VISIBLE);
            mapWebView.setVisibility(View.VISIBLE);
            mapWebView.loadUrl(getResources().getString(R.string.remote_html_url));
            // Search zone
            if (zoneName != null) {
                // Escape the zone name so it stays inside the JavaScript string literal
                String escapedZone = zoneName.replace("\\", "\\\\").replace("'", "\\'");
                // The page's script exists only once the remote page has loaded.
                mapWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Runs after the remote page loads. escapedZone doubled backslashes before
                        // escaping quotes, so O'Neil becomes O\'Neil; the reverse order would give
                        // O\\'Neil and end the string early.
                        view.loadUrl("javascript:DTactilApp.establecer_zona('" + escapedZone + "');");
                    }
                });
            }

            listContainer.setVisibility(View.GONE);
            shopsList.setVisibility(View.GONE);
            pagerContainer.setVisibility(View.GONE);
        } else {
            // Native layout: the map container holds the pager, while the web view, list and shop
            // list stay hidden.
            mapContainer.setVisibility(View.VISIBLE);
            mapWebView.setVisibility(View.GONE);
            listContainer.setVisibility(View.GONE);
            shopsList.setVisibility(View.GONE);
            pagerContainer.setVisibility(View.VISIBLE);

            SearchAdapter adapter = new SearchAdapter(
                    getChildFragmentManager(),
                    getResources());
            // Pages saved by resetZone are handed over, so the new adapter starts with them.
            if (cachedPages != null)
                adapter.cachedPages = cachedPages;

            // Disable search in shops
            searchInput.setVisibility(View.GONE);

            zonePager.setAdapter(adapter);
            // The indicator's starting number comes from an integer resource before it is bound to
            // the pager.
            pageIndicator.setInitialNumber(getResources().getInteger(R.integer.multiple_template_buildings));
            pageIndicator.setViewPager(zonePager);
        }
    }

    @Override
    public final void toggleSearchBar() {
        // Acts only while the list container is visible, flipping the search field between VISIBLE
        // and GONE; otherwise nothing changes.
        if (this.listContainer.getVisibility() == View.VISIBLE) {
            if (this.searchInput.getVisibility() == View.VISIBLE) {
                this.searchInput.setVisibility(View.GONE);
            } else {
                this.searchInput.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onShopsLoaded(List<ShopItem> items) {
        // A null or empty result only shows the empty view; allShops and the adapter keep their
        // previous contents.
        if (items == null || items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            allShops.clear();
            allShops.addAll(items);
            // Sorted with ShopComparator before submission, the same order refreshList uses.
            Collections.sort(allShops, new ShopComparator());
            shopsAdapter.submitItems(allShops);
        }
    }

    @Override
    public final void showLocationHint() {
        // Shows the progress dialog; showInfoDialog dismisses it.
        DialogManager.showProgressDialog(getContext());
    }

    @Override
    public final void openLocationSettings() {
        Navigator.openLocationSettings(activity(), false);
    }

    @Override
    public final void showInfoDialog() {
        DialogManager.dismissProgressDialog();
    }

    @Override
    public final void openMapHelp() {
        Navigator.openMapHelp();
    }

    /**
     * Returns without effect when detached or before shopsAdapter exists; the chosen list is
     * re-sorted on every call.
     */
    public final void refreshList() {
        if (activity() == null) {
            return;
        }
        if (shopsAdapter == null) {
            return;
        }
        if (searchActive || filterActive) {
            Collections.sort(filteredShops, new ShopComparator());
            shopsAdapter.submitItems(filteredShops);
        } else {
            Collections.sort(allShops, new ShopComparator());
            shopsAdapter.submitItems(allShops);
        }
    }

    /**
     * Selects zone flag selectedFlag on page selectedPage; an animate value other than 1 also
     * zooms the image out. A flag that cannot be resolved shows the general error.
     */
    public final void selectZone(int selectedPage, int animate, String selectedFlag) {
        pendingZone = selectedFlag;
        // With no new flag and nothing selected, the call does nothing beyond recording
        // pendingZone.
        if (selectedFlag == null && selectedZone == null) {
            return;
        }
        selectedZone = selectedFlag;
        // A null flag while a zone was selected shows the general error and clears the selection.
        if (selectedFlag == null) {
            DialogManager.showMessageFromResources(getContext(), R.string.error_title, R.string.error_general);
            selectedZone = null;
            return;
        }

        final int resId;
        // A flag like "AB" looks up the field zone_ab, lowercased in the root locale. A
        // missing field, or any failure in this block, shows the general error and clears the
        // selection.
        final String flagName = selectedFlag.toLowerCase(Locale.ROOT);
        try {
            // The zone drawable is looked up by name
            Field field = ZoneResources.class.getField("zone_" + flagName);
            // A static field, so getInt reads it with a null receiver.
            resId = field.getInt(null);
            final ZoneRegistry registry = ZoneRegistry.getInstance();
            // The registry supplies the display label for the lowercased flag, which fills the
            // section_fmt string for the zone title.
            final String zoneTitle = registry.getLabel(activity(), flagName);
            String titleFormat = getContext().getString(R.string.section_fmt);
            this.zoneTitle.setText(String.format(titleFormat, zoneTitle));
        } catch (final Exception e) {
            Log.e("ZoneMapHandler", "Error finding drawable.", e);
            DialogManager.showMessageFromResources(getContext(), R.string.error_title, R.string.error_general);
            selectedZone = null;
            return;
        }

        // Enable buttons
        nextButton.setEnabled(true);
        prevButton.setEnabled(true);

        // Load map
        if (zonePager != null) {
            SearchAdapter adapter = (SearchAdapter) zonePager.getAdapter();
            if (adapter != null) {
                adapter.zoneResource = resId;
                adapter.selectedPage = selectedPage;
                // Leaving a page resets that page's zoom before the pager moves.
                if (selectedPage != currentPage) {
                    ZoneFragment oldFragment = adapter.getFragment(currentPage);
                    oldFragment.resetZoom();
                }
                // true asks the ViewPager for a smooth scroll to the page.
                zonePager.setCurrentItem(selectedPage, true);
                ZoneFragment fragment = adapter.getFragment(zonePager.getCurrentItem());
                boolean animated = (animate == 1);
                // The drawable id is also stored under "zone" in the page's arguments; the image
                // itself changes only when tapImage exists.
                fragment.getArguments().putInt("zone", resId);
                if (fragment.tapImage != null) {
                    fragment.tapImage.setImageResourceMap(resId);
                    if (!animated) {
                        fragment.tapImage.setZoomOut();
                    }
                }
            }
            // Recorded even when the pager has no adapter.
            currentPage = selectedPage;
        }
    }

    /**
     * Selects with animation, stops the periodic location refresh, and records index, code and
     * pages so onResume can replay the selection. The web map's pager has no adapter, so no pages.
     */
    public final void resetZone(int index, String flag) {
        selectZone(index, 1, flag);

        if (locationTask != null) {
            locationTask.cancel();
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            // purge drops cancelled tasks from the timer's queue.
            refreshTimer.purge();
        }

        restoring = true;
        zoneIndex = index;
        zoneCode = flag;
        if (zonePager.getAdapter() != null) {
            cachedPages = ((SearchAdapter) zonePager.getAdapter()).cachedPages;
        }
    }

    @Override
    public final void onItemAction(int action, Object item) {
        // Action codes: 1 view shop, 2 delayed runnable, 3 web page, 4 website, 5 message through
        // the contact helper, 6 call, 7 email; other codes do nothing. The cast fails with
        // ClassCastException for anything but a ShopItem.
        ShopItem shopItem = (ShopItem) item;
        switch (action) {
            // Each case that records feedback sends it with the shop id as a string before acting;
            // case 4 records none.
            case 1:
                core.sendFeedback(
                        FeedbackType.COMMERCE_VIEW,
                        String.valueOf(shopItem.id));
                Navigator.openShop(
                        activity(),
                        shopItem.id);
                break;

            case 3:
                core.sendFeedback(
                        FeedbackType.COMMERCE_BROWSED,
                        String.valueOf(shopItem.id));
                Navigator.openWebPage(
                        activity(),
                        shopItem.code,
                        null,
                        shopItem.name,
                        "",
                        false,
                        false);
                break;

            case 6:
                core.sendFeedback(
                        FeedbackType.COMMERCE_CALLED,
                        String.valueOf(shopItem.id));
                ContactHelper.call(
                        activity(),
                        getContext(),
                        core,
                        shopItem.phone);
                break;

            case 4:
                Navigator.openWebsite(
                        activity(),
                        null,
                        shopItem.website);
                break;

            case 7:
                core.sendFeedback(
                        FeedbackType.COMMERCE_EMAILED,
                        String.valueOf(shopItem.id));
                // The email feedback is sent even when the shop has no address; only the compose
                // step is skipped.
                if (shopItem.email != null && shopItem.email.length() > 0) {
                    Context context = activity();
                    String extra = context.getString(R.string.email_prefix);
                    ContactHelper.email(context, extra, shopItem.email);
                }
                break;

            case 2:
                // new Handler() binds to the calling thread's looper; the runnable receives this
                // fragment and the shop after 200 ms.
                final Handler handler = new Handler();
                handler.postDelayed(new ItemActionRunnable(this, shopItem), 200);
                break;

            case 5:
                core.sendFeedback(
                        FeedbackType.COMMERCE_WHATSAPP,
                        String.valueOf(shopItem.id));
                ContactHelper.whatsapp(activity(), shopItem.whatsappNumber, shopItem.whatsappMessage);
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Forces portrait on each resume.
        requireActivity()
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (!restoring) {
            LocationHelper helper = LocationHelper.of(core);
            // The refresh is scheduled only when the location helper reports inside and the stored
            // inside_any_building preference is true.
            if (helper.inside) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity());
                if (preferences.getBoolean("inside_any_building", false)) {
                    locationTask = new ZoneRefreshTask(this);
                    refreshTimer = new Timer();
                    // Zero delay, then every 30000 ms, so the first refresh runs at once.
                    refreshTimer.schedule(locationTask, 0, 30000);
                }
            }
        } else {
            // Replays the stored selection 100 ms later on the main thread, after onResume
            // returns.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetZone(zoneIndex, zoneCode);
                }
            }, 100);
        }
    }

    /** The refresh stops while the screen is not in front; onResume starts it again. */
    @Override
    public final void onPause() {
        super.onPause();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (zoneName != null) {
            showContent();
            // Without flavors, the zone name doubles as the zone code and is looked up after
            // ensureLoaded. For example, a stored index of 2 gives resetZone(2, code), while an
            // absent code gives -1.
            if (!getResources().getBoolean(R.bool.with_flavors)) {
                zoneCode = zoneName;
                // An empty code skips the lookup, so zoneIndex keeps its previous value.
                if (zoneCode != null && !zoneCode.equalsIgnoreCase("")) {
                    ZoneRegistry registry = ZoneRegistry.getInstance();
                    registry.ensureLoaded();
                    if (registry.zoneIndexes.containsKey(zoneCode)) {
                        zoneIndex = (Integer) registry.zoneIndexes.get(zoneCode);
                    } else {
                        zoneIndex = -1;
                    }
                    if (zoneIndex > -1) {
                        restoring = true;
                    }
                }

                // zoneCode was just set from the non-null zoneName, so this check passes.
                Objects.requireNonNull(zoneCode);
                resetZone(zoneIndex, zoneCode);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This view sets the home top bar with search; showContent later switches it to the plain
        // home bar.
        TopBarView.setupTopBar((MainActivity) activity(), TopBarType.HOME_WITH_SEARCH, null, false, this);
        ((AppCompatActivity) activity()).getSupportActionBar().show();

        // Created once; the retained fragment keeps it when the view is recreated.
        if (presenter == null) {
            presenter = new ZonePresenter(this, zoneFilter, null, core);
        }

        // Only with no zone filter is the shop slide menu installed in shop_slide_menu, found by
        // its tag.
        if (zoneFilter == null) {
            FragmentManager fragmentManager = activity()
                    .getSupportFragmentManager();
            Fragment zoneSlideMenuFragment = fragmentManager.findFragmentByTag(
                "FRAGMENT_TAG_SHOPS_SLIDEMENU");
            // Absent or detached: a new ShopsSlideMenuFragment with empty arguments is added.
            if (zoneSlideMenuFragment == null || !zoneSlideMenuFragment.isAdded()) {
                androidx.fragment.app.FragmentTransaction beginTransaction = fragmentManager
                    .beginTransaction();
                Bundle bundle = new Bundle();
                ShopsSlideMenuFragment shopsSlideMenuFragment = new ShopsSlideMenuFragment();
                shopsSlideMenuFragment.setArguments(
                    bundle);
                beginTransaction.add(
                    R.id.shop_slide_menu,
                    shopsSlideMenuFragment,
                    "FRAGMENT_TAG_SHOPS_SLIDEMENU");
                beginTransaction.commit();
            } else {
                // Already added: the same instance is put back into the container with reordering
                // allowed.
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.replace(
                    R.id.shop_slide_menu,
                    zoneSlideMenuFragment,
                    "FRAGMENT_TAG_SHOPS_SLIDEMENU");
                transaction.commit();
            }
        }

        // Registers this fragment for the activity callbacks it implements.
        Navigator.registerCallbacks(activity(), this);
    }

}
