package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import bean.ColorBean;

public abstract class ItemGraffitiColorBinding extends ViewDataBinding {
    /**
     * Current row bean, read in ItemGraffitiColorBindingImpl.executeBindings; it is null until
     * set.
     */
    public ColorBean mItem;

    public ItemGraffitiColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
