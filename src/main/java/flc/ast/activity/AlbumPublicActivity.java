/*
 * Lists the videos in the app's internal AlbumPublic folder as a three-column grid, with import,
 * playback, delete and move-to-privacy actions. getData rebuilds listShow from a folder scan, and
 * every import, delete or move ends by calling it. In edit mode, item taps mark items and record
 * their paths in listPath, which the select-all, delete and move actions read. The file work for
 * delete and move runs in the background through RxUtil, and the accept callbacks leave edit mode
 * before rescanning. Screen buttons and the delete dialog's buttons all arrive in onClickCallback,
 * told apart by view id.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import model.MediaItem;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cylxx.yysh.jhgt.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityAlbumPublicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.MediaFileFilter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class AlbumPublicActivity extends BaseAc<ActivityAlbumPublicBinding> {

    /**
     * Created in initView; getData calls setList on it, so it has to exist before the first scan.
     */
    private AlbumAdapter albumAdapter;
    /**
     * Items from the most recent scan. Its size is the total that isAllSel checks the selection
     * count against.
     */
    private List<MediaItem> listShow = new ArrayList<>();
    /**
     * Confirmation dialog built once by deleteDialog and shown again for each delete.
     */
    private Dialog myDeleteDialog;
    /**
     * True while taps mark items instead of playing them.
     */
    private boolean isEdit = false;
    /**
     * Records whether the select-all label currently offers to clear the selection.
     */
    private boolean isAllSel = false;
    /**
     * Paths of the marked videos. It survives getData, but cancelEdit and each select-all tap
     * empty it.
     */
    private List<String> listPath = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_album_public;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivPublicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivPublicEdit.setOnClickListener(this);
        mDataBinding.ivPublicImport.setOnClickListener(this);
        mDataBinding.tvPublicAllSel.setOnClickListener(this);
        mDataBinding.tvPublicMove.setOnClickListener(this);
        mDataBinding.tvPublicDelete.setOnClickListener(this);
        mDataBinding.rvPublic.setLayoutManager(new GridLayoutManager(mContext, 3));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvPublic.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        deleteDialog();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivPublicEdit) {
            // An empty album cannot enter edit mode, so the tap does nothing.
            if (listShow.size() == 0) return;
            if (isEdit) {
                cancelEdit();
            } else {
                isEdit = true;
                // The import button stays visible here, so a video can be imported while in edit
                // mode.
                mDataBinding.ivPublicEdit.setImageResource(R.drawable.aaquxiao);
                mDataBinding.publicEditBar.setVisibility(View.VISIBLE);
                albumAdapter.editMode = true;
                albumAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.ivPublicImport) {
            gotoAlbum();
        } else if (id == R.id.tvDialogDeleteCancel) {
            myDeleteDialog.dismiss();
        } else if (id == R.id.tvPublicAllSel) {
            // Emptying first means the select branch refills listPath without duplicates and the
            // clear branch leaves it empty.
            listPath.clear();
            if (isAllSel) {
                isAllSel = false;
                for (MediaItem mediaBean : albumAdapter.getValidData()) {
                    mediaBean.selected = false;
                }
                mDataBinding.tvPublicAllSel.setText(R.string.all_sel);
            } else {
                isAllSel = true;
                for (MediaItem mediaBean : albumAdapter.getValidData()) {
                    mediaBean.selected = true;
                    listPath.add(mediaBean.path);
                }
                mDataBinding.tvPublicAllSel.setText(R.string.all_no_sel);
            }
            albumAdapter.notifyDataSetChanged();
        } else if (id == R.id.tvPublicMove) {
            // A move with no selected path only shows a toast.
            if (listPath.size() == 0) {
                ToastUtils.showShort(R.string.please_sel_import_video);
                return;
            }
            moveToAlbum();
        } else if (id == R.id.ivDialogDeleteRight) {
            // Confirm button inside the delete dialog; the dialog is closed in deleteVideo's
            // accept.
            deleteVideo();
        } else if (id == R.id.tvPublicDelete) {
            if (listPath.size() == 0) {
                ToastUtils.showShort(R.string.please_sel_delete_video);
                return;
            }
            // The actual deletion starts only from the dialog's confirm button.
            myDeleteDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker yields a different result code, so nothing happens.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                Uri uri = data.getData();
                String filePath = FileUtil.generateFilePath("/AlbumPublic", ".mp4");
                // An empty generated path stops the import before any copy, rescan or toast.
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }
                // The grid is rescanned whether or not the copy succeeded; only the toast text
                // depends on the result.
                boolean copied = FileP2pUtil.copyToPrivate(uri, filePath);
                getData();
                ToastUtils.showShort(copied ? R.string.import_suc : R.string.import_def);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Flipping the mark and updating listPath together keeps each marked item's path in
            // the list exactly once.
            if (albumAdapter.getItem(position).selected) {
                albumAdapter.getItem(position).selected = false;
                listPath.remove(albumAdapter.getItem(position).path);
            } else {
                albumAdapter.getItem(position).selected = true;
                listPath.add(albumAdapter.getItem(position).path);
            }
            albumAdapter.notifyDataSetChanged();
            // Refreshes the select-all label from the counts, for example 2 marked out of 3 shown
            // keeps it at all_sel.
            isAllSel();
        } else {
            // PlayActivity reads this static field, so it is assigned before the activity is
            // started.
            PlayActivity.videoPlayUrl = albumAdapter.getItem(position).path;
            startActivity(PlayActivity.class);
        }
    }

    private void getData() {
        // listShow is rebuilt from scratch, but listPath is left as it is, so marks can carry over
        // into the new items.
        listShow.clear();

        // A non-recursive listing of the folder, keeping the files MediaFileFilter accepts; each
        // duration is shown as minutes and seconds.
        List<File> fileList = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/AlbumPublic"), new MediaFileFilter(), false);
        if (fileList.size() > 0) {
            for (File file : fileList) {
                // A file still picked (an import in edit mode) keeps its mark.
                listShow.add(new MediaItem(file.getPath(), "",TimeUtil.getMmss(MediaUtil.getDuration(file.getPath())), listPath.contains(file.getPath())));
            }
        }
        // With no files, the empty view replaces the grid.
        if (listShow.size() > 0) {
            albumAdapter.setList(listShow);
            mDataBinding.rvPublic.setVisibility(View.VISIBLE);
            mDataBinding.publicEmpty.setVisibility(View.GONE);
        } else {
            mDataBinding.rvPublic.setVisibility(View.GONE);
            mDataBinding.publicEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns to normal mode by clearing every mark and listPath, resetting the select-all label,
     * swapping the icon back and hiding the edit bar.
     */
    private void cancelEdit() {
        listPath.clear();
        isAllSel = false;
        for (MediaItem mediaBean : albumAdapter.getValidData()) {
            mediaBean.selected = false;
        }
        mDataBinding.tvPublicAllSel.setText(R.string.all_sel);
        isEdit = false;
        mDataBinding.ivPublicEdit.setImageResource(R.drawable.aaxuanze);
        mDataBinding.publicEditBar.setVisibility(View.GONE);
        albumAdapter.editMode = false;
        albumAdapter.notifyDataSetChanged();
    }

    private void deleteDialog() {
        // Anchored to the bottom edge with a 50 px offset and 90% of the screen width, so a 720 px
        // wide screen gives 648 px.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);

        ImageView ivRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tv = inflate.findViewById(R.id.tvDialogDeleteTitle);
        tv.setText(R.string.is_delete_sel_video);
        // Both dialog buttons are handled by id in onClickCallback.
        tvCancel.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    /**
     * Removes the selected files in the background, then leaves edit mode and rescans on the
     * result.
     */
    private void deleteVideo() {
        showDialog(getString(R.string.delete_video_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // listPath stays filled until accept runs cancelEdit, after this loop has ended.
                for (int i = 0; i < listPath.size(); i++) {
                    FileUtils.delete(listPath.get(i));
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                // Edit mode is left before the rescan, so the fresh items come back unmarked.
                cancelEdit();
                myDeleteDialog.dismiss();
                ToastUtils.showShort(R.string.delete_suc);
                getData();
            }
        });
    }

    /**
     * Starts the system document picker for video types; the result arrives in onActivityResult
     * under request code 1001.
     */
    private void gotoAlbum() {
        Intent intentImage = new Intent();
        intentImage.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intentImage.addCategory(Intent.CATEGORY_OPENABLE);
        intentImage.setType("video/*");
        startActivityForResult(intentImage, 1001);
    }

    /**
     * Only the two sizes are compared: 6 picked out of 6 shown switches the label to all_no_sel,
     * and anything fewer switches it back.
     */
    private void isAllSel() {
        if (listPath.size() == listShow.size()) {
            isAllSel = true;
            mDataBinding.tvPublicAllSel.setText(R.string.all_no_sel);
        } else {
            isAllSel = false;
            mDataBinding.tvPublicAllSel.setText(R.string.all_sel);
        }
    }

    // Copies every selected video into the privacy album, then deletes the originals that were
    // copied.
    private void moveToAlbum() {
        // The dialog blocks taps until accept(), so listPath stays as picked while the move runs.
        showDialog(getString(R.string.move_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // For example, with 4 picked and one copy failing, 3 sources are deleted, and 3 !=
                // 4 makes the result report a failure.
                List<String> copied = new ArrayList<>();
                for (int i = 0; i < listPath.size(); i++) {
                    // A fresh target path is generated for each source under AlbumPrivacy, the
                    // folder AlbumPrivacyActivity scans.
                    String filePath = FileUtil.generateFilePath("/AlbumPrivacy", ".mp4");
                    if (FileUtils.copy(listPath.get(i), filePath)) copied.add(listPath.get(i));
                }
                // A source whose copy did not land is kept.
                for (int i = 0; i < copied.size(); i++) {
                    FileUtils.delete(copied.get(i));
                }
                // An empty result means every copy landed.
                emitter.onNext(copied.size() == listPath.size() ? "" : "def");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                cancelEdit();
                // Dismissing the delete dialog when it is not showing does nothing.
                myDeleteDialog.dismiss();
                ToastUtils.showShort(s.isEmpty() ? R.string.move_to_privacy_album : R.string.move_def);
                // After the rescan, moved videos are gone from the grid and any video whose copy
                // failed is still listed.
                getData();
            }
        });
    }
}
