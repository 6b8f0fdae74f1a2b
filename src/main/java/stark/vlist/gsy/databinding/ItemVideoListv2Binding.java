package stark.vlist.gsy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.vlist.base.VListModel;
import stark.vlist.player.VListJzvdStd;

/**
 * Binding for one item_video_listv2 row, with the same fields as ItemVideoListBinding but for the
 * second row layout. VListAdapterV2 uses it.
 */
public abstract class ItemVideoListv2Binding extends ViewDataBinding {

    public final ConstraintLayout clRoot;
    public final VListJzvdStd player;
    public final TextView tvName;
    /**
     * Neither final nor set by the constructor; it stays null until the row's model is assigned.
     */
    public VListModel mVlist;

    public ItemVideoListv2Binding(DataBindingComponent bindingComponent, View root, ConstraintLayout clRoot,
            VListJzvdStd player, TextView tvName) {
        super(bindingComponent, root, 0);
        this.clRoot = clRoot;
        this.player = player;
        this.tvName = tvName;
    }
}
