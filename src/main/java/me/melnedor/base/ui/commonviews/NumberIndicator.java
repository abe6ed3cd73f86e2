/*
 * Text view showing the selected pager position as a one-based count over a total set from
 * outside; setViewPager draws once at once and then redraws on each selection.
 */
package me.melnedor.base.ui.commonviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

/** Shows which page of a pager is shown, as "page / pages", counting from the initial number. */
public class NumberIndicator extends AppCompatTextView {
    private int initialNumber;

    public NumberIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The number of pages. */
    public void setInitialNumber(int number) {
        initialNumber = number;
    }

    /**
     * Set the total first; each call adds one more listener to the pager.
     */
    public void setViewPager(ViewPager pager) {
        show(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(position);
            }
        });
    }

    private void show(int position) {
        // Position 0 with a total of 5 shows 1 / 5; an unset total shows as 0.
        setText((position + 1) + " / " + initialNumber);
    }
}
