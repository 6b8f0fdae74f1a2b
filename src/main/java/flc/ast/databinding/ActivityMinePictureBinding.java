/*
 * Abstract binding for the mine-picture screen. It holds the rvPicture list, the tvEmpty
 * DrawableCenterTextView, the llManage LinearLayout, and TextViews for back, delete, manager and
 * select all.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.DrawableCenterTextView;

public abstract class ActivityMinePictureBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final LinearLayout llManage;
    public final RecyclerView rvPicture;
    public final DrawableCenterTextView tvEmpty;
    public final TextView ivBack;
    /**
     * tvDelete, tvManager and tvSelectAll are plain TextViews, and this class attaches no
     * expression to them.
     */
    public final TextView tvDelete;
    public final TextView tvManager;
    public final TextView tvSelectAll;

    public ActivityMinePictureBinding(DataBindingComponent bindingComponent, View root,
            RelativeLayout container, LinearLayout llManage, RecyclerView rvPicture,
            DrawableCenterTextView tvEmpty, TextView ivBack, TextView tvDelete, TextView tvManager,
            TextView tvSelectAll) {
        // Zero observable local fields are registered. Each view reference is final, so a changed
        // layout needs a new binding instance.
        super(bindingComponent, root, 0);
        this.container = container;
        this.llManage = llManage;
        this.rvPicture = rvPicture;
        this.tvEmpty = tvEmpty;
        this.ivBack = ivBack;
        this.tvDelete = tvDelete;
        this.tvManager = tvManager;
        this.tvSelectAll = tvSelectAll;
    }
}
