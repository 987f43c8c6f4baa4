/*
 * Builds a two-section wall page from the children of one fixed parent tag. initData fetches the
 * child tag list, keeps it in listHashId, and uses its first two entries to fill a short first
 * grid and a longer second grid through separate requests. The section headers open
 * WallMoreActivity for the matching child tag. Tapping any cell opens WallLookActivity with that
 * item's thumbnail URL. Both hand-offs pass their values through static fields, and the two
 * adapters share one item-click handler.
 */
package flc.ast.activity.tab;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cylxx.yysh.jhgt.R;

import flc.ast.activity.WallLookActivity;
import flc.ast.activity.WallMoreActivity;
import flc.ast.adapter.TabAdapter;
import flc.ast.databinding.FragmentWallTab1Binding;

import java.util.ArrayList;
import java.util.List;

import callback.RequestCallback;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkChildResourceBean;
import stark.common.bean.StkResourceBean;

public class Tab1Fragment extends BaseNoModelFragment<FragmentWallTab1Binding> {

    private TabAdapter tab1Adapter;
    private TabAdapter tab2Adapter;
    /**
     * Child tags in server order; index 0 backs the first section and index 1 the second. It stays
     * empty until the first child request succeeds.
     */
    private List<StkChildResourceBean> listHashId = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.fragment_wall_tab1;
    }

    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public void initView() {
        mDataBinding.firstLayout.setOnClickListener(this);
        mDataBinding.secondLayout.setOnClickListener(this);
        mDataBinding.firstList.setLayoutManager(new GridLayoutManager(mContext, 3));
        tab1Adapter = new TabAdapter();
        mDataBinding.firstList.setAdapter(tab1Adapter);
        tab1Adapter.setOnItemClickListener(this);

        mDataBinding.secondList.setLayoutManager(new GridLayoutManager(mContext, 3));
        tab2Adapter = new TabAdapter();
        mDataBinding.secondList.setAdapter(tab2Adapter);
        tab2Adapter.setOnItemClickListener(this);

    }

    @Override
    public void initData() {
        // Asks for the parent's children with createParamMap(0, 5); a failure or an empty list
        // leaves both grids empty and the header taps ignored.
        StkApi.getChildTagResourceList(null, "https://resource-api.example/resource/getChildTagList/gnUzSJuSSC0", StkApi.createParamMap(0, 5), new RequestCallback<List<StkChildResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkChildResourceBean> list) {
                if (success) {
                    if (list != null && list.size() > 0) {
                        listHashId.addAll(list);
                        // With a single child, clampIndex(1, 1) returns 0, so both sections show
                        // the same tag.
                        getTab1Data1(list.get(clampIndex(0, list.size())).getHashid());
                        getTab1Data2(list.get(clampIndex(1, list.size())).getHashid());
                    }
                }
            }
        });
    }

    private void getTab1Data1(String hashId) {
        // The first section passes 3 as the count argument and the second passes 9; each reply
        // replaces that grid's whole list.
        StkApi.getTagResourceList(null, "https://resource-api.example/resource/getTagResourceList/" + hashId, StkApi.createParamMap(0, 3), new RequestCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResourceBean> list) {
                if (success) {
                    if (list != null && list.size() > 0) {
                        tab1Adapter.setList(list);
                    }
                }
            }
        });
    }

    private void getTab1Data2(String hashId) {
        StkApi.getTagResourceList(null, "https://resource-api.example/resource/getTagResourceList/" + hashId, StkApi.createParamMap(0, 9), new RequestCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResourceBean> list) {
                if (success) {
                    if (list != null && list.size() > 0) {
                        tab2Adapter.setList(list);
                    }
                }
            }
        });
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // adapter is whichever of the two grids was tapped, so the item is read from it rather
        // than from a field. The cast matches the StkResourceBean lists given to setList.
        WallLookActivity.imgPath = ((StkResourceBean) adapter.getItem(position)).getThumbnail_url();
        startActivity(WallLookActivity.class);
    }

    @Override
    public void onClickCallback(View view) {
        // Until the children have loaded the sections have nowhere to go.
        if (listHashId.isEmpty()) return;
        // Each header uses the same clamped index as the grid it belongs to, so the opened screen
        // shows the same tag.
        switch (view.getId()) {
            case R.id.rlTab1More1:
                gotoWallMore(getString(R.string.wall_tab1_title1), listHashId.get(clampIndex(0, listHashId.size())).getHashid());
                break;
            case R.id.rlTab1More2:
                gotoWallMore(getString(R.string.wall_tab1_title2), listHashId.get(clampIndex(1, listHashId.size())).getHashid());
                break;
        }
    }

    private void gotoWallMore(String title, String hashId) {
        // Both statics are set before the start call; WallMoreActivity skips all loading when
        // hashId is empty.
        WallMoreActivity.title = title;
        WallMoreActivity.hashId = hashId;
        startActivity(WallMoreActivity.class);
    }

    //下标超出范围时取最后一个
    private int clampIndex(int position, int size) {
        // Callers only pass size > 0; a size of 0 would return -1. Example: position 1 with size 1
        // gives 0.
        if (position < size){
            return position;
        }else {
            return size - 1;
        }
    }
}
