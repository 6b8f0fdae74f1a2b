/*
 * Abstract base for the tailor item binding, holding the TailorBean that its generated
 * implementation reads when rebinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import bean.TailorBean;

public abstract class ItemTailorBinding extends ViewDataBinding {

    public TailorBean item;

    public ItemTailorBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

}
