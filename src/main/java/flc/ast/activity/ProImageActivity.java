/*
 * Shows the image paths placed in the static listPath as a horizontal strip with a large preview,
 * and casts the selected image through CastManager's SDK. initView builds the adapter and
 * listeners, then initData fills the strip, marks the first item selected and previews it. Tapping
 * a strip item moves the selected flag and the preview. The cast button sends the selected path
 * and appends a record to the stored ProItem list.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.ProImageItem;
import bean.ProItem;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import cylxx.yysh.jhgt.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ProImageAdapter;
import flc.ast.databinding.ActivityProImageBinding;

import java.util.ArrayList;
import java.util.List;

import app.cast.CastManager;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.UriUtil;

public class ProImageActivity extends BaseAc<ActivityProImageBinding> {

    /**
     * Filled by the caller before this activity starts; initData reads it only once, so changes
     * made later are not shown on this screen.
     */
    public static List<String> listPath = new ArrayList<>();
    private ProImageAdapter imageAdapter;
    /**
     * Index whose selected flag is cleared on the next tap; starts at 0 to match the first item
     * that initData marks.
     */
    private int oldPosition = 0;
    /**
     * Stays -1 when listPath is empty, so the cast button then does nothing.
     */
    private int selPosition = -1;
    private CastManager castManager;

    @Override
    public int onCreate() {
        return R.layout.activity_pro_image;
    }

    @Override
    public void initData() {
        if (listPath.size() == 0) {
            return;
        }
        List<ProImageItem> listShow = new ArrayList<>();
        for (int i = 0; i < listPath.size(); i++) {
            listShow.add(new ProImageItem(listPath.get(i), false));
        }
        selPosition = 0;
        listShow.get(selPosition).selected = true;
        Glide.with(this).load(listShow.get(0).path).into(mDataBinding.previewImage);
        // imageAdapter is created in initView, so this relies on initView having run before
        // initData.
        imageAdapter.setList(listShow);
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
        castManager = CastManager.getInstance();
        mDataBinding.proImage.setOnClickListener(this);
        mDataBinding.imageList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ProImageAdapter();
        mDataBinding.imageList.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivProImagePro:
                if (selPosition == -1) {
                    break;
                }
                proPicture(imageAdapter.getItem(selPosition).path);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Example: with item 0 selected, tapping item 2 clears item 0, sets item 2, stores 2 in
        // both positions and loads item 2's path into the preview.
        imageAdapter.getItem(oldPosition).selected = false;
        oldPosition = position;
        imageAdapter.getItem(position).selected = true;
        imageAdapter.notifyDataSetChanged();
        selPosition = position;
        Glide.with(this).load(imageAdapter.getItem(position).path).into(mDataBinding.previewImage);
    }

    private void proPicture(String path) {
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        // media type for pictures
        lelinkPlayerInfo.setType(103);
        Uri uri = Uri.parse(path);
        // A content-scheme string goes to the SDK as a Uri, any other string as a plain file path.
        if (UriUtil.isContentSchemeUri(uri)) {
            lelinkPlayerInfo.setLocalUri(uri);
        } else {
            lelinkPlayerInfo.setLocalPath(path);
        }
        castManager.sdk.startPlayMedia(lelinkPlayerInfo);
        addRecord(path);
    }

    private void addRecord(String path) {
        List<ProItem> list = new ArrayList<>();
        // Record with kind "1" and empty third and fourth fields; the music screen writes "2" and
        // a track name instead.
        list.add(new ProItem(path, "1", "", "", false));
        List<ProItem> listAll = SPUtil.getObject(mContext, new TypeToken<List<ProItem>>() {
        }.getType());
        // Appends to the stored list when it has entries; when nothing is stored or the list is
        // empty, the one-item list is written in its place.
        if (listAll != null && listAll.size() > 0) {
            listAll.addAll(list);
            SPUtil.putObject(mContext, listAll, new TypeToken<List<ProItem>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, list, new TypeToken<List<ProItem>>() {
            }.getType());
        }
    }
}
