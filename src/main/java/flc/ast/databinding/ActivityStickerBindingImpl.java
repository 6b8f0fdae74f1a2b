/*
 * Binds the sticker screen's layout, which holds an ImageViewTouch, a StickerView and a
 * RecyclerView with two TextViews under a RelativeLayout, with six view ids mapped to indexes 1 to
 * 6. Rebinding is tracked only through mDirtyFlags: invalidateAll sets it and calls requestRebind,
 * hasPendingBindings reports it, and executeBindings clears it without changing any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;
import flc.ast.activity.StickerActivity;

public class ActivityStickerBindingImpl extends ActivityStickerBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivStickerBack, 1);
        sViewsWithIds.put(R.id.tvStickerSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.imgViewSticker, 4);
        sViewsWithIds.put(R.id.stickerView, 5);
        sViewsWithIds.put(R.id.rvSticker, 6);
    }

    /**
     * The RecyclerView is passed before the StickerView, following ActivityStickerBinding's
     * constructor; the two TextViews must also stay in its order, since swapping them would still
     * compile.
     */
    public ActivityStickerBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout relativeLayout,
            ImageViewTouch imageViewTouch, RecyclerView recyclerView, StickerView stickerView, TextView textView1,
            TextView textView2) {
        super(bindingComponent, root, relativeLayout, imageViewTouch, recyclerView, stickerView, textView1,
                textView2);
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
        // Id 17 only; null passes the cast and the call still returns true.
        if (17 == variableId) {
            StickerActivity presenter = (StickerActivity) variable;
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
            // Clearing under the lock lets hasPendingBindings see the reset from any thread.
            mDirtyFlags = 0;
        }
    }
}
