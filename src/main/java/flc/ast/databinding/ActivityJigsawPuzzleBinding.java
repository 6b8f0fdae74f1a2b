/*
 * Abstract binding for the jigsaw screen, holding the container, a PuzzleView, the rvPuzzleLayout
 * list and the back and save TextViews.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleView;

public abstract class ActivityJigsawPuzzleBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final PuzzleView puzzleView;
    public final RecyclerView rvPuzzleLayout;
    /**
     * ivPuzzleBack and ivPuzzleSave are TextViews.
     */
    public final TextView ivPuzzleBack;
    public final TextView ivPuzzleSave;

    public ActivityJigsawPuzzleBinding(DataBindingComponent bindingComponent, View root,
            RelativeLayout container, PuzzleView puzzleView, RecyclerView rvPuzzleLayout,
            TextView ivPuzzleBack, TextView ivPuzzleSave) {
        // Zero observable local fields are registered. The PuzzleView and the other views are
        // fixed here, because every field is final.
        super(bindingComponent, root, 0);
        this.container = container;
        this.puzzleView = puzzleView;
        this.rvPuzzleLayout = rvPuzzleLayout;
        this.ivPuzzleBack = ivPuzzleBack;
        this.ivPuzzleSave = ivPuzzleSave;
    }
}
