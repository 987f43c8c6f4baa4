/*
 * Lists the device's videos in a three-column grid once the media permission is granted, opens one
 * in PlayActivity on tap, and in edit mode lets the user select videos to copy into one of two
 * album folders or to delete. Selection is kept in three places that must stay in step: each
 * MediaItem's selected flag, the listPath list of selected paths, and the isAllSel flag with the
 * select-all label. Buttons in the activity and in both bottom dialogs share one click handler,
 * onClickCallback, which tells them apart by view id. On Android 11 and later, deletion goes
 * through a system confirmation screen and is finished in onActivityResult; on older versions it
 * happens at once.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import cylxx.yysh.jhgt.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityPlayLocalBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import media.MediaQuery;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

/**
 * 本地视频播放页
 */
public class PlayLocalActivity extends BaseAc<ActivityPlayLocalBinding> {

    /**
     * Backing list for the adapter, filled by getData and shrunk by deletion; isAllSel compares
     * its size with listPath.
     */
    private List<MediaItem> listShow = new ArrayList<>();
    private Dialog myImportDialog;
    private Dialog myDeleteDialog;
    private AlbumAdapter albumAdapter;
    private boolean isEdit = false;
    private boolean isAllSel = false;
    /**
     * Paths of the currently selected items, in tap order; emptied by cancelEdit and rebuilt by
     * select-all.
     */
    private List<String> listPath = new ArrayList<>();
    // items handed to the system delete request, removed from the list once it is confirmed
    private List<MediaItem> pendingDeleteList = new ArrayList<>();

    @Override
    public int onCreate() {
        // BaseAc uses this layout id to build mDataBinding, so every binding field used below
        // comes from this layout.
        return R.layout.activity_play_local;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.containerLayout);

        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The edit, select-all, import and delete controls all route to onClickCallback.
        mDataBinding.editButton.setOnClickListener(this);
        mDataBinding.selectAllText.setOnClickListener(this);
        mDataBinding.importText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);

        mDataBinding.itemList.setLayoutManager(new GridLayoutManager(mContext, 3));
        albumAdapter = new AlbumAdapter();
        mDataBinding.itemList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);

        // Both dialogs are built once here and only shown or dismissed later, so their buttons
        // also route to onClickCallback.
        importDialog();
        deleteDialog();
    }

    @Override
    public void initData() {
        getPermission();
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean doNotAsk) {
                        // If the permission is refused, the empty-state layout is shown and no
                        // query runs.
                        mDataBinding.itemList.setVisibility(View.GONE);
                        mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onGranted() {
                        getData();
                    }
                })
                .request();
    }

    private void getData() {
        // Cleared before the background query so a repeated call does not append the results a
        // second time.
        listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Runs off the main thread; the query result is passed to accept on the thread
                // RxUtil delivers it to.
                emitter.onNext(MediaQuery.query(mContext, 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                if (list.size() > 0) {
                    for (SelectMediaEntity selectMediaEntity : list) {
                        // Each entry keeps its file path, for copying and playback, and its
                        // content uri, for deletion; the duration is formatted as minutes and
                        // seconds, and every item starts unselected.
                        listShow.add(new MediaItem(selectMediaEntity.getPath(), selectMediaEntity.getUri(), TimeUtil.getMmss(selectMediaEntity.getDuration()), false));
                    }
                }
                // An empty result switches the grid off and the empty-state layout on, so the user
                // never sees a blank grid.
                if (listShow.size() > 0) {
                    albumAdapter.setList(listShow);
                    mDataBinding.itemList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataLayout.setVisibility(View.GONE);
                } else {
                    mDataBinding.itemList.setVisibility(View.GONE);
                    mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivLocalEdit:
                // Edit mode cannot be entered while there is nothing to select.
                if (listShow.size() == 0) {
                    return;
                }
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    mDataBinding.editButton.setImageResource(R.drawable.aaquxiao);
                    mDataBinding.bottomBar.setVisibility(View.VISIBLE);
                    albumAdapter.editMode = true;
                    albumAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvLocalAllSel:
                // Select-all rebuilds listPath from scratch, so paths from taps made before it are
                // not counted twice.
                listPath.clear();
                if (isAllSel) {
                    isAllSel = false;
                    for (MediaItem mediaItem : albumAdapter.getValidData()) {
                        mediaItem.selected = false;
                    }
                    mDataBinding.selectAllText.setText(R.string.all_sel);
                } else {
                    isAllSel = true;
                    for (MediaItem mediaItem : albumAdapter.getValidData()) {
                        mediaItem.selected = true;
                        listPath.add(mediaItem.path);
                    }
                    mDataBinding.selectAllText.setText(R.string.all_no_sel);
                }
                albumAdapter.notifyDataSetChanged();
                break;
            case R.id.tvLocalImport:
                myImportDialog.show();
                break;
            case R.id.tvLocalDelete:
                // The delete dialog only opens when at least one video is selected; otherwise a
                // toast explains why nothing happened.
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_delete_video);
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.tvDialogImportPublic:
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_import_video);
                    return;
                }
                myImportDialog.dismiss();
                // The folder argument is passed to FileUtil.generateFilePath, which makes a new
                // target path for each copied file.
                saveToAlbum("/AlbumPublic");
                break;
            case R.id.tvDialogImportPrivacy:
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_import_video);
                    return;
                }
                myImportDialog.dismiss();
                saveToAlbum("/AlbumPrivacy");
                break;
            case R.id.tvDialogImportCancel:
                myImportDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                // deleteVideo must run before cancelEdit, because it reads the selected flags that
                // cancelEdit resets to false.
                deleteVideo();
                cancelEdit();
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Each tap flips the item's flag and adds or removes its path, so listPath always
            // matches the selected items.
            if (albumAdapter.getItem(position).selected) {
                albumAdapter.getItem(position).selected = false;
                listPath.remove(albumAdapter.getItem(position).path);
            } else {
                albumAdapter.getItem(position).selected = true;
                listPath.add(albumAdapter.getItem(position).path);
            }
            albumAdapter.notifyDataSetChanged();
            // Re-checks whether the selection now covers every item, so the select-all label
            // follows taps made one by one.
            isAllSel();
        } else {
            // In normal mode, the path is handed over through a static field on PlayActivity
            // before that screen starts.
            PlayActivity.videoPlayUrl = albumAdapter.getItem(position).path;
            startActivity(PlayActivity.class);
        }
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        //将布局设置给Dialog
        myDeleteDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        myDeleteDialog.setCancelable(true);
        Window dialogWindow = myDeleteDialog.getWindow();
        // With bottom gravity, the y value set below is an offset up from the bottom edge of the
        // screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = this.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a screen 1080 px wide gives 1080 × 0.9 = 972 px, which is cast to an int.
        p.width = (int) (d.widthPixels * 0.9);   // 宽度设置为屏幕宽度的0.9
        p.y = 50;
        dialogWindow.setAttributes(p);

        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        TextView tvDialogDeleteCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteTitle = inflate.findViewById(R.id.tvDialogDeleteTitle);
        // The title text is set in code rather than taken from the shared dialog_delete layout.
        tvDialogDeleteTitle.setText(R.string.is_delete_sel_video);
        tvDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    private void importDialog() {
        myImportDialog = new Dialog(mContext, R.style.DialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_import, null);
        //将布局设置给Dialog
        myImportDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        myImportDialog.setCancelable(true);
        Window dialogWindow = myImportDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = this.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Same sizing as the delete dialog: 90% of the screen width, placed 50 px above the
        // bottom.
        p.width = (int) (d.widthPixels * 0.9);   // 宽度设置为屏幕宽度的0.9
        p.y = 50;
        dialogWindow.setAttributes(p);

        TextView tvDialogImportPrivacy = inflate.findViewById(R.id.tvDialogImportPrivacy);
        TextView tvDialogImportPublic = inflate.findViewById(R.id.tvDialogImportPublic);
        TextView tvDialogImportCancel = inflate.findViewById(R.id.tvDialogImportCancel);
        tvDialogImportPrivacy.setOnClickListener(this);
        tvDialogImportPublic.setOnClickListener(this);
        tvDialogImportCancel.setOnClickListener(this);
    }

    /**
     * Returns the screen to normal mode: it clears every selection, resets the select-all label
     * and edit icon, and hides the bottom bar.
     */
    private void cancelEdit() {
        listPath.clear();
        isAllSel = false;
        for (MediaItem mediaItem : albumAdapter.getValidData()) {
            mediaItem.selected = false;
        }
        mDataBinding.selectAllText.setText(R.string.all_sel);
        isEdit = false;
        mDataBinding.editButton.setImageResource(R.drawable.aaxuanze);
        mDataBinding.bottomBar.setVisibility(View.GONE);
        albumAdapter.editMode = false;
        albumAdapter.notifyDataSetChanged();
    }

    private void isAllSel() {
        // Compares counts, not contents: with 5 items shown and 5 paths selected, the label
        // becomes "deselect all".
        if (listPath.size() == listShow.size()) {
            isAllSel = true;
            mDataBinding.selectAllText.setText(R.string.all_no_sel);
        } else {
            isAllSel = false;
            mDataBinding.selectAllText.setText(R.string.all_sel);
        }
    }

    private void saveToAlbum(String path) {
        // A progress dialog is shown now and dismissed in accept once the copies have finished.
        showDialog(getString(R.string.import_album_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                int copied = 0;
                // Reads listPath on the background thread; cancelEdit clears it only in accept,
                // after the loop has finished.
                for (int i = 0; i < listPath.size(); i++) {
                    // Every copy is saved with a .mp4 extension, whatever the format of the source
                    // file.
                    String toFile = FileUtil.generateFilePath(path, ".mp4");
                    // Only successful copies are counted; a failed copy does not stop the loop.
                    // For example, 3 selected and 2 copied gives "def", and the failure toast is
                    // shown.
                    if (FileUtils.copy(listPath.get(i), toFile)) copied++;
                }
                // An empty result means every copy landed.
                emitter.onNext(copied == listPath.size() ? "" : "def");
            }

            @Override
            public void accept(String s) {
                // Leaving edit mode here resets the selection whether or not the copies succeeded.
                cancelEdit();
                dismissDialog();
                ToastUtils.showShort(s.isEmpty() ? R.string.import_suc : R.string.import_def);
            }
        });
    }

    private void deleteVideo() {
        // Android 11 and later use MediaStore.createDeleteRequest, where the user confirms in a
        // system dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {  //11及以上
            List<Uri> uriList = new ArrayList<>();
            // Remembers which items were sent, so onActivityResult can remove exactly those items
            // after the user confirms.
            pendingDeleteList.clear();
            for (MediaItem mediaItem : albumAdapter.getData()) {
                if (mediaItem.selected) {
                    uriList.add(Uri.parse(mediaItem.uri));
                    pendingDeleteList.add(mediaItem);
                }
            }
            PendingIntent pi = MediaStore.createDeleteRequest(getContentResolver(),uriList);
            try {
                // The result comes back to onActivityResult with this request code.
                startIntentSenderForResult(pi.getIntentSender(), REQUEST_CODE_DELETE_IMAGE, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                Log.e("TAG", "startIntentSender error:"+e.toString());
            }
        } else {
            for (MediaItem mediaItem : albumAdapter.getData()) {
                if (mediaItem.selected) {
                    // Older versions delete each uri directly through the ContentResolver and drop
                    // the item from listShow at once.
                    getContentResolver().delete(Uri.parse(mediaItem.uri), null, null);
                    listShow.remove(mediaItem);
                }
            }
            // Refreshes the grid with the shortened list.
            albumAdapter.setList(listShow);
        }
    }
    /**
     * Matches the delete confirmation result in onActivityResult to the request that deleteVideo
     * sent.
     */
    public final int REQUEST_CODE_DELETE_IMAGE = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user cancels or the request fails, the result is not RESULT_OK, so listShow and
        // the grid stay unchanged.
        if (requestCode == REQUEST_CODE_DELETE_IMAGE && resultCode == RESULT_OK) {
            // Removes only the items sent in the last delete request, then empties the pending
            // list so a later result cannot remove them again.
            listShow.removeAll(pendingDeleteList);
            pendingDeleteList.clear();
            albumAdapter.setList(listShow);
        }
    }
}
