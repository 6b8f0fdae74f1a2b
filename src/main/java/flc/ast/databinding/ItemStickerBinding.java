/*
 * Abstract binding for one sticker cell that exposes the bound StickerBean as a public field.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import bean.StickerBean;

/**
 * Holds the StickerBean for one sticker cell; the Impl sets it through setVariable with id 18.
 */
public abstract class ItemStickerBinding extends ViewDataBinding {

    /**
     * Stays null until setVariable runs; while it is null, executeBindings leaves the views
     * untouched.
     */
    public StickerBean item;

    public ItemStickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
