/*
 * Abstract binding base with no view fields; its constructor passes the component, root and local
 * field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectPictureBinding extends ViewDataBinding {

    public ActivitySelectPictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
