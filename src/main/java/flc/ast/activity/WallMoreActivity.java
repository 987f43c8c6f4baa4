/*
 * Shows one resource tag's images in a three-column grid with pull-to-refresh and load-more
 * paging. The launching screen puts the tag id and heading into the static hashId and title fields
 * before starting it. initData reads those fields, fetches the first page and wires the refresh
 * layout. Each refresh callback adjusts page before calling getData, and getData's reply either
 * replaces or extends the adapter's list depending on page. Tapping a cell passes that item's
 * thumbnail URL to WallLookActivity through a static field.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cylxx.yysh.jhgt.R;

import flc.ast.BaseAc;
import flc.ast.adapter.TabAdapter;
import flc.ast.databinding.ActivityWallMoreBinding;

import java.util.List;

import callback.RequestCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResourceBean;

public class WallMoreActivity extends BaseAc<ActivityWallMoreBinding> {

    /**
     * Static so the caller can set it before startActivity; it outlives this activity and keeps
     * its last value until reassigned.
     */
    public static String title = "";
    public static String hashId = "";
    private TabAdapter tabAdapter;
    /**
     * 1-based page number shared by the refresh callbacks and getData's reply handler; 1 means
     * replace the grid, higher values append to it.
     */
    private int page = 1;
    /**
     * Delay in milliseconds handed to finishRefresh and finishLoadMore.
     */
    private int refreshTime = 200;

    @Override
    public int onCreate() {
        return R.layout.activity_wall_more;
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
        mDataBinding.wallList.setLayoutManager(new GridLayoutManager(mContext,3));
        tabAdapter = new TabAdapter();
        mDataBinding.wallList.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // With no tag id the screen stays empty: no request is sent, no title is set and no
        // refresh listener is attached.
        if (TextUtils.isEmpty(hashId)){
            return;
        }
        getData(hashId);
        mDataBinding.titleText.setText(title);
        //刷新头部
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        //加载底部
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        //刷新加载
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData(hashId);
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the fetch, so after two load-mores the request carries page 3
                // and its items are appended after pages 1 and 2.
                page++;
                getData(hashId);
                // The footer closes after the fixed delay, independent of when the request
                // returns.
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }
        });
    }

    private void getData(String hashId) {
        if (TextUtils.isEmpty(hashId)){
            return;
        }
        // Sends the current page with 9 as the second createParamMap argument; a failed or empty
        // reply leaves the grid unchanged.
        StkApi.getTagResourceList(null, "https://resource-api.example/resource/getTagResourceList/" + hashId, StkApi.createParamMap(page, 9), new RequestCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResourceBean> list) {
                if (success) {
                    if (list != null && list.size() > 0) {
                        // page is read when the reply arrives, not when the request was sent.
                        if (page == 1) {
                            tabAdapter.setList(list);
                        } else {
                            tabAdapter.addData(list);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the adapter's current list; the static field is assigned before the
        // start call.
        WallLookActivity.imgPath = tabAdapter.getItem(position).getThumbnail_url();
        startActivity(WallLookActivity.class);
    }
}
