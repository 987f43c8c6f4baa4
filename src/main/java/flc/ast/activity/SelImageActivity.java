/*
 * Lets the user tick several device media items and hands the ticked paths to ProImageActivity for
 * casting. After permission is granted, getData queries media through MediaQuery via RxUtil and
 * fills a three-column grid. Each tap toggles an item's selected flag and adds or removes its path
 * in listPath. The cast button shows a toast when nothing is ticked and otherwise starts
 * ProImageActivity with those paths.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import model.MediaItem;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import cylxx.yysh.jhgt.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivitySelImageBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaQuery;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

public class SelImageActivity extends BaseAc<ActivitySelImageBinding> {

    private AlbumAdapter albumAdapter;
    private List<MediaItem> listShow = new ArrayList<>();
    /**
     * Holds paths in tap order, which becomes the strip order on the next screen, where the first
     * path is previewed first.
     */
    private List<String> listPath = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_sel_image;
    }

    @Override
    public void initData() {
        getPermission();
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

        mDataBinding.proImage.setOnClickListener(this);
        mDataBinding.imageList.setLayoutManager(new GridLayoutManager(mContext, 3));
        albumAdapter = new AlbumAdapter();
        mDataBinding.imageList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.editMode = true;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Tapping an item a second time undoes the first tap: the flag is cleared and the first
        // matching path is removed from listPath.
        if (albumAdapter.getItem(position).selected) {
            albumAdapter.getItem(position).selected = false;
            listPath.remove(albumAdapter.getItem(position).path);
        } else {
            albumAdapter.getItem(position).selected = true;
            listPath.add(albumAdapter.getItem(position).path);
        }
        // Whole-list refresh, since only the flag on the model changed.
        albumAdapter.notifyDataSetChanged();
    }

    private void getData() {
        listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // MediaQuery.query is called in doBackground and its list is handed to accept.
                emitter.onNext(MediaQuery.query(mContext, 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                if (list.size() > 0) {
                    for (SelectMediaEntity selectMediaEntity : list) {
                        // Each entry keeps path, uri and mm:ss duration text and starts
                        // unselected.
                        listShow.add(new MediaItem(selectMediaEntity.getPath(), selectMediaEntity.getUri(), TimeUtil.getMmss(selectMediaEntity.getDuration()), false));
                    }
                }
                // An empty query result hides the grid and shows the no-data layout.
                if (listShow.size() > 0) {
                    albumAdapter.setList(listShow);
                    mDataBinding.imageList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataLayout.setVisibility(View.GONE);
                } else {
                    mDataBinding.imageList.setVisibility(View.GONE);
                    mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }

                @Override
                public void onDenied(boolean finalDenied) {
                    // Any denial, final or not, ends the same way as an empty query.
                    mDataBinding.imageList.setVisibility(View.GONE);
                    mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
                }
            })
            .request();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSelImagePro:
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_image);
                } else {
                    // Assigns this activity's own list object to the static field, so
                    // ProImageActivity reads the paths in their current order when its initData
                    // runs.
                    ProImageActivity.listPath = listPath;
                    startActivity(ProImageActivity.class);
                }
                break;
        }
    }
}
