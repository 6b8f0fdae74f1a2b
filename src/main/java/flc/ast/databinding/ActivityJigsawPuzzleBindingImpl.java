/*
 * Binds the jigsaw puzzle screen's layout, which holds a PuzzleView and a RecyclerView under a
 * RelativeLayout. A static table maps five view ids to indexes 1 to 5, and a dirty-flag word
 * decides what hasPendingBindings reports. invalidateAll sets that word and requests a rebind, and
 * executeBindings clears it without updating any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleView;

import flc.ast.R;
import flc.ast.activity.JigsawPuzzleActivity;

public class ActivityJigsawPuzzleBindingImpl extends ActivityJigsawPuzzleBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivPuzzleBack, 1);
        sViewsWithIds.put(R.id.ivPuzzleSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.puzzleView, 4);
        sViewsWithIds.put(R.id.rvPuzzleLayout, 5);
    }

    public ActivityJigsawPuzzleBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout relativeLayout, PuzzleView puzzleView, RecyclerView recyclerView, TextView textView1,
            TextView textView2) {
        // Arguments are passed through in order; the two TextViews are interchangeable to the
        // compiler, so their order must match ActivityJigsawPuzzleBinding's constructor.
        super(bindingComponent, root, relativeLayout, puzzleView, recyclerView, textView1, textView2);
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
        // Id 8 is the only one accepted; null passes the cast and still counts as set.
        if (8 == variableId) {
            JigsawPuzzleActivity presenter = (JigsawPuzzleActivity) variable;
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
            // Nothing is bound from expressions, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
