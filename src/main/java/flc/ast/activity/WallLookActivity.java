/*
 * Shows the image at the static imgPath full-screen and lets the user collect it, download it, or
 * toggle a lock-screen preview layer over it. initData loads the image with Glide and checks the
 * stored CollectItem list to set isColl and the collect icon. The collect button adds or removes
 * this path in that stored list after a 500 ms delay behind a progress dialog. The download button
 * asks for media access, then saves the image under a time-based file name and reports the result
 * through mCallback.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import bean.CollectItem;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import cylxx.yysh.jhgt.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWallLookBinding;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class WallLookActivity extends BaseAc<ActivityWallLookBinding> {

    /**
     * Set by the caller before this activity starts; an empty value blocks downloading but is
     * still loaded and compared against collected paths.
     */
    public static String imgPath = "";
    /**
     * Mirrors whether imgPath is in the stored collection and picks addColl or cancelColl on each
     * tap.
     */
    private boolean isColl = false;

    @Override
    public int onCreate() {
        return R.layout.activity_wall_look;
    }

    @Override
    public void initData() {
        Glide.with(this).load(imgPath).into(mDataBinding.previewImage);
        isColl();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.lockPreviewImage.setOnClickListener(this);
        mDataBinding.collImage.setOnClickListener(this);
        mDataBinding.downloadImage.setOnClickListener(this);
        mDataBinding.lockImage.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivWallLookColl:
                if (isColl) {
                    cancelColl();
                } else {
                    addColl();
                }
                break;
            case R.id.ivWallLookDownload:
                // Returns rather than breaks, which has the same effect because nothing follows
                // the switch.
                if (TextUtils.isEmpty(imgPath)) {
                    return;
                }

                downImg();

                break;
            // The lock button and the preview layer swap visibility: one shows the overlay and
            // hides the lock button, the other does the reverse.
            case R.id.ivWallLookLock:
                mDataBinding.lockPreviewLayout.setVisibility(View.VISIBLE);
                mDataBinding.lockImage.setVisibility(View.GONE);
                break;
            case R.id.ivWallLookPreview:
                mDataBinding.lockPreviewLayout.setVisibility(View.GONE);
                mDataBinding.lockImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void isColl() {
        // Reset first so a path that is no longer stored shows the uncollected icon; the loop does
        // not stop at a match, and any match sets the collected state.
        isColl = false;
        mDataBinding.collImage.setImageResource(R.drawable.aashoucang);
        List<CollectItem> listAll = SPUtil.getObject(mContext, new TypeToken<List<CollectItem>>() {
        }.getType());
        if (listAll != null && listAll.size() > 0) {
            for (CollectItem collectItem : listAll) {
                if (collectItem.path.equals(imgPath)) {
                    isColl = true;
                    mDataBinding.collImage.setImageResource(R.drawable.aashoucd);
                }
            }
        }
    }

    private void addColl() {
        showDialog(getString(R.string.add_coll_ing));
        Handler handler = new Handler();
        // The stored list is read and written only when the 500 ms delay ends, on the Handler of
        // the calling thread, with the dialog shown in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<CollectItem> list = new ArrayList<>();
                // No duplicate check is made here; addColl is reached only while isColl is false,
                // meaning isColl() found no stored entry with this path.
                list.add(new CollectItem(imgPath, false));
                List<CollectItem> listAll = SPUtil.getObject(mContext, new TypeToken<List<CollectItem>>() {
                }.getType());
                // As on the casting screens, a missing or empty stored list is replaced by the
                // one-item list.
                if (listAll != null && listAll.size() > 0) {
                    listAll.addAll(list);
                    SPUtil.putObject(mContext, listAll, new TypeToken<List<CollectItem>>() {
                    }.getType());
                } else {
                    SPUtil.putObject(mContext, list, new TypeToken<List<CollectItem>>() {
                    }.getType());
                }
                isColl = true;
                mDataBinding.collImage.setImageResource(R.drawable.aashoucd);
                dismissDialog();
            }
        }, 500);
    }

    private void cancelColl() {
        showDialog(getString(R.string.cancel_coll_ing));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<CollectItem> listAll = SPUtil.getObject(mContext, new TypeToken<List<CollectItem>>() {
                }.getType());
                // With nothing stored, nothing is written, but the icon still switches to
                // uncollected.
                if (listAll != null && listAll.size() > 0) {
                    // After a removal the same index is checked again, so no copy is skipped.
                    for (int i = 0; i < listAll.size(); i++) {
                        if (listAll.get(i).path.equals(imgPath)) {
                            listAll.remove(i--);
                        }
                    }
                    SPUtil.putObject(mContext, listAll, new TypeToken<List<CollectItem>>() {
                    }.getType());
                }
                isColl = false;
                mDataBinding.collImage.setImageResource(R.drawable.aashoucang);
                dismissDialog();
            }
        }, 500);
    }

    private void downImg() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission3))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.download_ing));
                    // Each download is named by the current time in milliseconds plus .png and
                    // saved to public storage; the dialog stays up until mCallback reports
                    // completion or failure.
                    Downloader.newTask(mContext).url(imgPath).saveToPublic(true).fileName(System.currentTimeMillis() + ".png").start(mCallback);
                }

                // A denied request does nothing, so no dialog and no message appear.
                @Override
                public void onDenied(boolean finalDenied) {

                }
            })
            .request();
    }

    /**
     * Only completion and failure are handled, each closing the download dialog and showing a
     * short result toast; start and progress events are ignored.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {

        @Override
        public void onStart(int taskId) {
        }

        @Override
        public void onProgress(long curLen, long totalLen, int progress) {
        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            dismissDialog();
            ToastUtils.showShort(R.string.down_suc);
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            ToastUtils.showShort(R.string.down_def);
        }
    };
}
