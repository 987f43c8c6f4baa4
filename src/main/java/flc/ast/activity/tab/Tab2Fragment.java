/*
 * Shows one child tag of a fixed parent as a paged three-column grid. initData first fetches the
 * parent's child list and picks the entry at index 2, or the last entry if there are fewer, as
 * hashId. It then loads the first page. The refresh layout's callbacks later reuse that hashId,
 * resetting or advancing page before each fetch. getTabData replaces the grid on page 1 and
 * appends on later pages, and tapping a cell hands its thumbnail URL to WallLookActivity through a
 * static field.
 */
package flc.ast.activity.tab;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cylxx.yysh.jhgt.R;

import flc.ast.activity.WallLookActivity;
import flc.ast.adapter.TabAdapter;
import flc.ast.databinding.FragmentWallTab2Binding;

import java.util.List;

import callback.RequestCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkChildResourceBean;
import stark.common.bean.StkResourceBean;

public class Tab2Fragment extends BaseNoModelFragment<FragmentWallTab2Binding> {

    private TabAdapter tabAdapter;
    /**
     * 1-based page shared by the refresh callbacks and the reply handler in getTabData.
     */
    private int page = 1;
    private int refreshTime = 200;
    /**
     * Null until the child list reply arrives; getTabData returns early while it is empty.
     */
    private String hashId;

    @Override
    public int onCreate() {
        return R.layout.fragment_wall_tab2;
    }

    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public void initView() {
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        tabAdapter = new TabAdapter();
        mDataBinding.rvList.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        StkApi.getChildTagResourceList(null, "https://resource-api.example/resource/getChildTagList/gnUzSJuSSC0", StkApi.createParamMap(0, 5), new RequestCallback<List<StkChildResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkChildResourceBean> list) {
                if (success) {
                    if (list != null && list.size() > 0) {
                        // Example: with 5 children this picks index 2; with 2 children clampIndex
                        // returns 1.
                        hashId = list.get(clampIndex(2, list.size())).getHashid();
                        getTabData(hashId);
                    }
                }
            }
        });
        //刷新头部
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        //加载底部
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        //刷新加载
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getTabData(hashId);
                // Closes the header after refreshTime milliseconds, regardless of when the reply
                // arrives.
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the fetch, so the first load-more requests page 2 and its items
                // are appended to the grid.
                page++;
                getTabData(hashId);
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }
        });
    }

    //下标超出范围时取最后一个
    private int clampIndex(int position, int size) {
        // Callers only pass size > 0, so the result is never negative. Example: position 2 with
        // size 2 yields 1.
        if (position < size){
            return position;
        }else {
            return size - 1;
        }
    }

    private void getTabData(String hashId) {
        if (TextUtils.isEmpty(hashId)){
            return;
        }
        // Requests the current page with 9 as the count argument; a failed or empty reply leaves
        // the grid as it was.
        StkApi.getTagResourceList(null, "https://resource-api.example/resource/getTagResourceList/" + hashId, StkApi.createParamMap(page, 9), new RequestCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResourceBean> list) {
                if (success) {
                    if (list != null && list.size() > 0) {
                        // page is read when the reply arrives, so it reflects the latest refresh
                        // or load-more.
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
        // position indexes the adapter's current items; the static field is set before the start
        // call.
        WallLookActivity.imgPath = tabAdapter.getItem(position).getThumbnail_url();
        startActivity(WallLookActivity.class);
    }
}
