/*
 * Puzzle-layout screen built on BasePuzzleActivity: it supplies the layout list and the puzzle
 * view the base class works with, and handles back and save clicks. Saving clears the view's
 * handling state, shows a processing dialog and starts JigsawSaveCallback through RxUtil.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.BasePuzzleActivity;
import com.stark.jigsaw.puzzle.PuzzleView;

import flc.ast.R;
import flc.ast.databinding.ActivityJigsawPuzzleBinding;

import app.imageedit.JigsawSaveCallback;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class JigsawPuzzleActivity extends BasePuzzleActivity<ActivityJigsawPuzzleBinding> implements View.OnClickListener {

  @Override
  public int onCreate() {
    return R.layout.activity_jigsaw_puzzle;
  }

  @Override
  public void initView() {
    EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
    StatusBarUtils.with(this).init();
    StatusBarUtils.setStatusBarTranslate(this);
    mDataBinding.ivPuzzleBack.setOnClickListener(this);
    mDataBinding.ivPuzzleSave.setOnClickListener(this);
  }

  @Override
  public void initData() {

  }

  @NonNull
  @Override
  public RecyclerView getRecyclerView() {
    return mDataBinding.rvPuzzleLayout;
  }

  @NonNull
  @Override
  public PuzzleView getPuzzleView() {
    return mDataBinding.puzzleView;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivPuzzleBack:
        finish();
        break;
      default:
        // ivPuzzleSave is not handled here and falls to super.onClick.
        super.onClick(v);
    }
  }

  @Override
  public void onClickCallback(View v) {
    switch (v.getId()) {
      case R.id.ivPuzzleSave:
        //完成前先隐藏控制台功能
        mPuzzleView.clearHandling();
        // Requests a redraw so the view no longer shows the cleared handling state.
        mPuzzleView.invalidate();
        // The dialog is shown before the callback is created, so it is already up while the save
        // work runs.
        showDialog(getString(R.string.processing));
        RxUtil.create(new JigsawSaveCallback(this));
        break;
    }
  }
}
