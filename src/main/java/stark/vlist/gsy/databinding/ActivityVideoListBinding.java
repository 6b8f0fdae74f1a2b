/*
 * Binding for the video list screen: the list, its pull-to-refresh wrapper and the title bar.
 * VListActivity reaches these views through the public final fields.
 */
package stark.vlist.gsy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.bar.TitleBar;

public abstract class ActivityVideoListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TitleBar titleBar;

    public ActivityVideoListBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TitleBar titleBar) {
        // The 0 is ViewDataBinding's local field count: this binding tracks no observable
        // variables.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
