/*
 * Shows the videos in the app's internal AlbumPrivacy folder as a three-column grid, and lets the
 * user import, play, delete or move them. getData rescans the folder into listShow and hands that
 * list to the adapter; every import, delete and move ends by calling it. Edit mode, toggled from
 * the edit icon, turns item taps into selection and keeps the picked paths in listPath, which the
 * select-all, delete and move actions all read. Deleting and moving run off the main thread
 * through RxUtil, and their accept callbacks leave edit mode before rescanning. Clicks from the
 * screen and from the delete dialog both arrive in onClickCallback, told apart by view id.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import flc.ast.databinding.ActivityAlbumPrivacyBinding;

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

public class AlbumPrivacyActivity extends BaseAc<ActivityAlbumPrivacyBinding> {

    /**
     * Created in initView. getData calls setList on it, so it must exist before getData first
     * runs.
     */
    private AlbumAdapter albumAdapter;
    /**
     * Bottom dialog built once by deleteDialog and reused for every delete confirmation.
     */
    private Dialog myDeleteDialog;
    /**
     * Items from the last folder scan, cleared and refilled by each getData; its size is the total
     * that isAllSel compares against.
     */
    private List<MediaItem> listShow = new ArrayList<>();
    /**
     * True while item taps select items instead of opening the player.
     */
    private boolean isEdit = false;
    /**
     * Records whether the select-all label currently offers to clear the selection.
     */
    private boolean isAllSel = false;
    /**
     * Paths of the selected videos, one entry per marked item; cleared by cancelEdit and at the
     * start of each select-all tap.
     */
    private List<String> listPath = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_album_privacy;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivPrivacyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivPrivacyEdit.setOnClickListener(this);
        mDataBinding.ivPrivacyImport.setOnClickListener(this);
        mDataBinding.tvPrivacyAllSel.setOnClickListener(this);
        mDataBinding.tvPrivacyMove.setOnClickListener(this);
        mDataBinding.tvPrivacyDelete.setOnClickListener(this);
        mDataBinding.rvPrivacy.setLayoutManager(new GridLayoutManager(mContext, 3));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvPrivacy.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        deleteDialog();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivPrivacyEdit) {
            // A tap on the edit icon of an empty album is ignored, so edit mode is never entered
            // with nothing to pick.
            if (listShow.size() == 0) return;
            if (isEdit) {
                cancelEdit();
            } else {
                isEdit = true;
                // The import button is hidden while selecting; cancelEdit shows it again.
                mDataBinding.ivPrivacyImport.setVisibility(View.GONE);
                mDataBinding.ivPrivacyEdit.setImageResource(R.drawable.aaquxiao);
                mDataBinding.privacyEditBar.setVisibility(View.VISIBLE);
                albumAdapter.editMode = true;
                albumAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.ivPrivacyImport) {
            gotoAlbum();
        } else if (id == R.id.tvDialogDeleteCancel) {
            myDeleteDialog.dismiss();
        } else if (id == R.id.tvPrivacyAllSel) {
            // Clearing first means the refill below cannot add a path twice, whichever way the
            // toggle goes.
            listPath.clear();
            if (isAllSel) {
                isAllSel = false;
                for (MediaItem mediaBean : albumAdapter.getValidData()) {
                    mediaBean.selected = false;
                }
                mDataBinding.tvPrivacyAllSel.setText(R.string.all_sel);
            } else {
                isAllSel = true;
                for (MediaItem mediaBean : albumAdapter.getValidData()) {
                    mediaBean.selected = true;
                    listPath.add(mediaBean.path);
                }
                mDataBinding.tvPrivacyAllSel.setText(R.string.all_no_sel);
            }
            albumAdapter.notifyDataSetChanged();
        } else if (id == R.id.tvPrivacyMove) {
            // A move needs at least one selected path; with none, only a toast is shown.
            if (listPath.size() == 0) {
                ToastUtils.showShort(R.string.please_sel_import_video);
                return;
            }
            moveToAlbum();
        } else if (id == R.id.ivDialogDeleteRight) {
            // Confirm button of the delete dialog; the dialog itself is dismissed later, in
            // deleteVideo's accept.
            deleteVideo();
        } else if (id == R.id.tvPrivacyDelete) {
            if (listPath.size() == 0) {
                ToastUtils.showShort(R.string.please_sel_delete_video);
                return;
            }
            // Deletion waits for the user to confirm in the dialog.
            myDeleteDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, so nothing is copied or rescanned.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // The picked document is copied to a new .mp4 path generated for the AlbumPrivacy
                // folder. The grid is rescanned whether or not the copy worked; only the toast
                // differs.
                Uri uri = data.getData();
                String filePath = FileUtil.generateFilePath("/AlbumPrivacy", ".mp4");
                boolean copied = FileP2pUtil.copyToPrivate(uri, filePath);
                getData();
                ToastUtils.showShort(copied ? R.string.import_suc : R.string.import_def);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Each tap flips the item's mark and keeps listPath in step: marking adds the path,
            // unmarking removes that path's entry.
            if (albumAdapter.getItem(position).selected) {
                albumAdapter.getItem(position).selected = false;
                listPath.remove(albumAdapter.getItem(position).path);
            } else {
                albumAdapter.getItem(position).selected = true;
                listPath.add(albumAdapter.getItem(position).path);
            }
            albumAdapter.notifyDataSetChanged();
            // Recomputes the select-all label after each single tap. For example, picking the last
            // of 4 items makes 4 of 4 and flips the label to all_no_sel.
            isAllSel();
        } else {
            // The player reads the path from this static field, so the field is set before the
            // activity starts.
            PlayActivity.videoPlayUrl = albumAdapter.getItem(position).path;
            startActivity(PlayActivity.class);
        }
    }

    private void getData() {
        listShow.clear();
        // Reads only the top level of the folder (not recursive) and keeps the files
        // MediaFileFilter accepts. Each file becomes an unmarked item whose duration is formatted
        // as minutes and seconds.
        List<File> fileList = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/AlbumPrivacy"), new MediaFileFilter(), false);
        if (fileList.size() > 0) {
            for (File file : fileList) {
                listShow.add(new MediaItem(file.getPath(), "",TimeUtil.getMmss(MediaUtil.getDuration(file.getPath())), false));
            }
        }
        // With no files, the grid is hidden and the empty view is shown instead.
        if (listShow.size() > 0) {
            albumAdapter.setList(listShow);
            mDataBinding.rvPrivacy.setVisibility(View.VISIBLE);
            mDataBinding.privacyEmpty.setVisibility(View.GONE);
        } else {
            mDataBinding.rvPrivacy.setVisibility(View.GONE);
            mDataBinding.privacyEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves edit mode by dropping every mark, resetting the select-all label and restoring the
     * normal toolbar. It is used by the edit toggle and after each delete or move.
     */
    private void cancelEdit() {
        listPath.clear();
        isAllSel = false;
        for (MediaItem mediaBean : albumAdapter.getValidData()) {
            mediaBean.selected = false;
        }
        mDataBinding.tvPrivacyAllSel.setText(R.string.all_sel);
        isEdit = false;
        mDataBinding.ivPrivacyImport.setVisibility(View.VISIBLE);
        mDataBinding.ivPrivacyEdit.setImageResource(R.drawable.aaxuanze);
        mDataBinding.privacyEditBar.setVisibility(View.GONE);
        albumAdapter.editMode = false;
        albumAdapter.notifyDataSetChanged();
    }

    private void deleteDialog() {
        // Sits at the bottom, 90% of the screen wide and 50 px above the edge; a 1080 px wide
        // screen, for example, gives 972 px.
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
        // Both buttons report to this activity's onClickCallback, which handles them by id.
        tvCancel.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    /**
     * Deletes every selected file in the background, then returns to normal mode and rescans.
     */
    private void deleteVideo() {
        showDialog(getString(R.string.delete_video_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // listPath is read here while the progress dialog is up; it is cleared only later,
                // by cancelEdit in accept.
                for (int i = 0; i < listPath.size(); i++) {
                    FileUtils.delete(listPath.get(i));
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                // cancelEdit clears listPath, and this happens only after the background loop has
                // finished with it.
                cancelEdit();
                myDeleteDialog.dismiss();
                ToastUtils.showShort(R.string.delete_suc);
                getData();
            }
        });
    }

    /**
     * Opens the system document picker, limited to video types; the chosen file comes back in
     * onActivityResult under request code 1001.
     */
    private void gotoAlbum() {
        Intent intentImage = new Intent();
        intentImage.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intentImage.addCategory(Intent.CATEGORY_OPENABLE);
        intentImage.setType("video/*");
        startActivityForResult(intentImage, 1001);
    }

    /**
     * Compares counts only. With 5 items shown and 5 paths picked, the label offers to unselect
     * all; at 4 of 5 it offers select all.
     */
    private void isAllSel() {
        if (listPath.size() == listShow.size()) {
            isAllSel = true;
            mDataBinding.tvPrivacyAllSel.setText(R.string.all_no_sel);
        } else {
            isAllSel = false;
            mDataBinding.tvPrivacyAllSel.setText(R.string.all_sel);
        }
    }

    // Copies every selected video into the public album, then deletes the originals that were
    // copied.
    private void moveToAlbum() {
        // The dialog blocks taps until accept(), so listPath stays as picked while the move runs.
        showDialog(getString(R.string.move_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // For example, with 3 picked and the second copy failing, copied holds 2 paths,
                // those 2 are deleted, and 2 != 3 sends the failure result.
                List<String> copied = new ArrayList<>();
                for (int i = 0; i < listPath.size(); i++) {
                    // Each source gets its own freshly generated target path under AlbumPublic,
                    // the folder AlbumPublicActivity scans.
                    String filePath = FileUtil.generateFilePath("/AlbumPublic", ".mp4");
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
                // No delete dialog is shown during a move, and dismissing a dialog that is not
                // showing does nothing.
                myDeleteDialog.dismiss();
                ToastUtils.showShort(s.isEmpty() ? R.string.move_to_public_album : R.string.move_def);
                // The rescan drops moved files from the grid and keeps any file whose copy failed.
                getData();
            }
        });
    }
}
