/*
 * Reads the files in the app's external myAlbum folder into PictureBean rows and shows them in a
 * grid, where the user can view, select and delete them. The flag field sets the mode. The manage
 * button switches it between 1 and 2, and the item tap listener reads it to either open
 * SeePictureActivity or toggle a row's mark. Deleting the last picture forces it back to 1.
 * Select-all, item taps and the delete loop all change the single list appPictures, and each then
 * calls notifyDataSetChanged.
 */
package flc.ast.activity;

import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.adapter.MinePictureAdapter;
import flc.ast.databinding.ActivityMinePictureBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bean.PictureBean;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Lists the files in the app's myAlbum folder in a three-column grid. Flag 1 is browse mode, where
 * a tap opens the viewer. Flag 2 is select mode, where a tap toggles the picture's selected mark.
 */
public class MinePictureActivity extends BaseAc<ActivityMinePictureBinding> implements View.OnClickListener {


    private MinePictureAdapter minePictureAdapter;
    /**
     * 1 is browse and 2 is select; nothing in this class assigns any other value.
     */
    private int flag = 1;
    /**
     * True means the next select-all tap marks every picture; false means it clears every mark.
     */
    private boolean isSelectAll = true;
    /**
     * Set only while the delete handler scans for a selected picture, and reset to false after the
     * removal.
     */
    private boolean isDelete = false;
    private List<PictureBean> appPictures;

    /**
     * Static read of the given instance's mode, so code outside the class can tell browse (1) from
     * select (2).
     */
    public static int getFlag(MinePictureActivity activity) {
        return activity.flag;
    }

    public static MinePictureAdapter getMinePictureAdapter(MinePictureActivity activity) {
        return activity.minePictureAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_mine_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvManager.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The empty-or-not check runs once here; after this, only a delete that empties the list
        // swaps the views again.
        appPictures = getAppPictures();
        if (appPictures.size() == 0) {
            mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvPicture.setVisibility(View.GONE);
        } else {
            mDataBinding.tvEmpty.setVisibility(View.GONE);
            mDataBinding.rvPicture.setVisibility(View.VISIBLE);
        }
        // Three columns, so eight pictures fill rows of 3, 3 and 2.
        mDataBinding.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        minePictureAdapter = new MinePictureAdapter();
        mDataBinding.rvPicture.setAdapter(minePictureAdapter);
        minePictureAdapter.setNewInstance(appPictures);
        minePictureAdapter.setOnItemClickListener((adapter, v, position) -> {
            // 处于选择模式
            if (flag == 2) {
                // 选中了
                if (minePictureAdapter.getItem(position).selected) {
                    // Unticking one while all were selected clears the mark, so the next tap
                    // on select-all marks every picture again.
                    if (!isSelectAll) {
                        mDataBinding.tvSelectAll.setSelected(false);
                        isSelectAll = true;
                    }
                    minePictureAdapter.getItem(position).selected = false;
                    minePictureAdapter.notifyDataSetChanged();
                } else {
                    // isSelectAll is left as it is, so ticking every row one by one still leaves
                    // the next select-all tap set to mark all.
                    minePictureAdapter.getItem(position).selected = true;
                    minePictureAdapter.notifyDataSetChanged();
                }
            } else if (flag == 1) {
                // 跳转到看图的页面
                SeePictureActivity.imageUrl = appPictures.get(position).path;
                // imageUrl is static, so it is set before the viewer starts.
                startActivity(SeePictureActivity.class);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.ivMinePictureBack:
                finish();
                break;
            // 全选/取消全选
            case R.id.tv_selectAll:
                // Each tap flips between marking all and clearing all, and tvSelectAll's selected
                // state follows the choice.
                if (isSelectAll) {
                    for (PictureBean appPicture : appPictures) {
                        appPicture.selected = true;
                    }
                    isSelectAll = false;
                    mDataBinding.tvSelectAll.setSelected(true);
                } else {
                    for (PictureBean appPicture : appPictures) {
                        appPicture.selected = false;
                    }
                    isSelectAll = true;
                    mDataBinding.tvSelectAll.setSelected(false);
                }
                minePictureAdapter.notifyDataSetChanged();
                break;
            // 删除选中的图片
            case R.id.tv_delete:
                // 选中的为true
                for (PictureBean appPicture : appPictures) {
                    // One selected picture is enough to know there is work to do, so the scan
                    // stops at the first.
                    if (appPicture.selected) {
                        isDelete = true;
                        break;
                    }
                }
                if (isDelete) {
                    // 移除
                    for (int i = 0; i < appPictures.size(); i++) {
                        // After a removal the next row slides into index i, so i-- makes the loop
                        // check that index again. With A and B selected in [A, B, C], i=0 removes
                        // A and leaves [B, C]. i goes to -1 and then to 0, so B is found and
                        // removed, leaving [C].
                        if (appPictures.get(i).selected) {
                            //移除文件
                            FileUtil.removeFile(appPictures.get(i).path);
                            appPictures.remove(i);
                            minePictureAdapter.notifyDataSetChanged();
                            i--;
                        }
                    }
                    isDelete = false;
                    ToastUtils.showShort(R.string.delete_success);
                    // 如果没照片了，隐藏删除，管理栏
                    if (appPictures.size() == 0) {
                        mDataBinding.rvPicture.setVisibility(View.GONE);
                        mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
                        mDataBinding.tvManager.setText(R.string.manage);
                        mDataBinding.llManage.setVisibility(View.GONE);
                        flag = 1;
                    }
                } else {
                    ToastUtils.showShort(R.string.please_select_delete_picture);
                }
                break;
            // 进行管理
            case R.id.tv_bottom_manager:
                // Manage mode is refused on an empty list, so select mode only starts when there
                // is something to select.
                if (appPictures.size() == 0) {
                    ToastUtils.showShort(R.string.no_picture_to_manage);
                } else {
                    // The button text and the bottom bar follow the new mode; marks set in select
                    // mode are kept when going back to browse.
                    if (flag == 1) {
                        flag = 2;
                        mDataBinding.tvManager.setText(R.string.cancel);
                        // 显示管理栏
                        mDataBinding.llManage.setVisibility(View.VISIBLE);
                    } else {
                        flag = 1;
                        mDataBinding.tvManager.setText(R.string.manage);
                        // 隐藏管理栏
                        mDataBinding.llManage.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取管理图库的图片列表
     *
     * @return myAlbum文件夹下的图片
     */
    private List<PictureBean> getAppPictures() {
        // Stays empty when external storage is unavailable or not mounted, or when the folder
        // holds no files.
        List<PictureBean> picturesData = new ArrayList<>();
        // 是否存在sdCard
        if (FileUtil.isSDCardEnable()) {
            // 外部存储已挂载
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String localPath = PathUtils.getExternalAppFilesPath() + "/myAlbum";
                File localFile = new File(localPath);
                // A missing folder is created. If that fails, only a log line is written,
                // listFiles gives null, and the next check turns that into an empty result.
                if (!localFile.exists()) {
                    boolean created = localFile.mkdirs();
                    if (!created) {
                        Log.e("TAG", "文件夹创建失败");
                    }
                }
                File[] files = localFile.listFiles();
                if (files != null && files.length != 0) {
                    // Every entry is listed with no type filter, in the order listFiles returns,
                    // which File does not define; each entry starts unselected.
                    for (File picFile : files) {
                        PictureBean pictureBean = new PictureBean();
                        pictureBean.name = picFile.getName();
                        pictureBean.path = picFile.getAbsolutePath();
                        pictureBean.selected = false;
                        picturesData.add(pictureBean);
                    }
                }
            }
        }
        return picturesData;
    }
}
