/*
 * Supplies a tab strip with a count and one centred TextView per title. Both methods cast this to
 * PageHolder to reach its items list, so they work only on PageHolder instances. A null items list
 * gives a count of 0.
 */
package app.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.preview.PageClickListener;
import app.preview.PageHolder;

/**
 * Feeds a tab strip: one title view per page. PageHolder, its only subclass, holds the titles
 * (items) and the pager the tabs switch.
 */
public class IndicatorAdapter {

    public int getCount() {
        PageHolder holder = (PageHolder) this;
        return holder.items == null ? 0 : holder.items.size();
    }

    /** A tab showing the title at index; a click shows that page. */
    public View getTitleView(Context context, int index) {
        PageHolder holder = (PageHolder) this;
        TextView tab = new TextView(context);
        // String.valueOf turns any item into text, including a null item.
        tab.setText(String.valueOf(holder.items.get(index)));
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setTextColor(Color.DKGRAY);
        // The listener keeps the holder and this index for the click.
        tab.setOnClickListener(new PageClickListener(holder, index));
        return tab;
    }
}
