/*
 * Adds to IndicatorAdapter the ViewPager that PageClickListener switches, plus an untyped item
 * list.
 */
package app.preview;

import androidx.viewpager.widget.ViewPager;

import app.indicator.IndicatorAdapter;

import java.util.List;

public final class PageHolder extends IndicatorAdapter {

    public ViewPager viewPager;
    public List items;

}
