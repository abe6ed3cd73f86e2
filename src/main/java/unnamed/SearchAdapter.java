/*
 * A pager adapter whose page count is read from resources once, at construction. getItem goes
 * through getFragment, which makes each page on its first request and keeps it in cachedPages, so
 * later calls return the same fragment.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;

/**
 * The pages of the zone map, one per building (multiple_template_buildings); the selected page shows the selected
 * zone's image (zoneResource). Pages are kept once made.
 */
public final class SearchAdapter extends FragmentStatePagerAdapter {
    public HashMap<Integer, ZoneFragment> cachedPages = new HashMap<>();
    public int zoneResource;
    public int selectedPage;
    /** The range of pages that the last zone search went through. */
    public int firstIndex;
    public int lastIndex;
    private final int count;

    public SearchAdapter(FragmentManager fragmentManager, Resources resources) {
        // Only the page on screen reaches the resumed state; the other pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        count = resources.getInteger(R.integer.multiple_template_buildings);
    }

    @NonNull
    @Override
    public ZoneFragment getItem(int position) {
        return getFragment(position);
    }

    /** The page, made the first time with the selected zone's image if it is the selected page. */
    public ZoneFragment getFragment(int position) {
        // Only the page at selectedPage gets zoneResource, and only when it is first made. With
        // selectedPage 2, page 2 gets the zone's image, and pages 0, 1 and 3 get 0. Changing
        // either field later does not touch pages that are already cached.
        ZoneFragment page = cachedPages.get(position);
        if (page == null) {
            page = ZoneFragment.newInstance(position == selectedPage ? zoneResource : 0);
            cachedPages.put(position, page);
        }
        return page;
    }

    @Override
    public int getCount() {
        return count;
    }
}
