/*
 * Gives BRVAH's load-more footer its root view; subclasses supply the rest of the footer.
 */
package app.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.R;

/**
 * BRVAH's load-more footer inflated from view_load_more, which holds one view per load-more state.
 */
public abstract class BaseLoadMoreView extends com.chad.library.adapter.base.loadmore.BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the adapter adds the view itself; parent still supplies
        // the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more, parent, false);
    }
}
