/*
 * Jumps the holder's ViewPager to a fixed page when a view is clicked.
 */
package app.preview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PageClickListener implements View.OnClickListener {

    public final PageHolder holder;
    public final int page;

    public PageClickListener(PageHolder holder, int page) {
        this.holder = holder;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        ViewPager pager = holder.viewPager;
        if (pager != null) {
            // false switches pages without the smooth-scroll animation; a null pager makes the
            // click do nothing.
            pager.setCurrentItem(page, false);
        }
    }
}
