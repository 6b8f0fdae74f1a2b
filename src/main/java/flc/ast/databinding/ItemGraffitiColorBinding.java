/*
 * Abstract binding for one colour-swatch row; mItem holds the GraffitiColorItem that
 * ItemGraffitiColorBindingImpl.setVariable stores and executeBindings reads.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.bean.GraffitiColorItem;

public abstract class ItemGraffitiColorBinding extends ViewDataBinding {
    public GraffitiColorItem mItem;

    public ItemGraffitiColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
