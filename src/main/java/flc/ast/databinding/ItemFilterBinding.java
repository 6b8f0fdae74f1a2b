/*
 * Abstract binding for one filter cell that exposes the bound FilterItem as a public field.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.bean.FilterItem;

/**
 * Holds the FilterItem for one filter cell; the Impl sets it through setVariable with id 6.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {

    /**
     * Stays null until setVariable runs; while it is null, executeBindings leaves the views
     * untouched.
     */
    public FilterItem item;

    public ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
