/*
 * Implements the select-picture binding with no view table: the constructor forwards its
 * arguments. A dirty-flag word, set by invalidateAll and cleared by executeBindings, is all that
 * hasPendingBindings reports on.
 */
package flc.ast.databinding;

import android.view.View;

import flc.ast.activity.SelectPictureActivity;

public class ActivitySelectPictureBindingImpl extends ActivitySelectPictureBinding {

    public long mDirtyFlags;

    /**
     * mDirtyFlags starts at 0 and the constructor does not call invalidateAll, so no rebind is
     * pending until someone calls it.
     */
    public ActivitySelectPictureBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted; other ids return false.
        if (16 == variableId) {
            SelectPictureActivity presenter = (SelectPictureActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
