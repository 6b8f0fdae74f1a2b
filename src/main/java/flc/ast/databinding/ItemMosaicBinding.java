/*
 * Abstract base for the mosaic item binding, holding the MosaicBean that its generated
 * implementation reads when rebinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import bean.MosaicBean;

public abstract class ItemMosaicBinding extends ViewDataBinding {

    public MosaicBean item;

    public ItemMosaicBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

}
