/*
 * Abstract binding for one PictureBean row; it adds only the public item field and forwards
 * construction to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import bean.PictureBean;

public abstract class ItemMinePictureBinding extends ViewDataBinding {
    public PictureBean item;

    public ItemMinePictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
