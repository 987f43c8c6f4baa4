/*
 * Shows a two-column grid of resources for one tag, fetched page by page from a tag resource
 * endpoint, and opens a tapped item's read URL in a web view. The caller sets the static hashId
 * and title before starting the activity. getData's callback writes into moreAdapter, so the
 * adapter built in initView must exist before a response arrives. Pull-to-refresh resets page to 1
 * so the response replaces the list, and load-more increments page so the response is appended.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cylxx.yysh.jhgt.R;

import flc.ast.BaseAc;
import flc.ast.adapter.InfoMoreAdapter;
import flc.ast.databinding.ActivityInfoMoreBinding;

import java.util.List;

import callback.RequestCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResourceBean;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class InfoMoreActivity extends BaseAc<ActivityInfoMoreBinding> {
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore, so the header or footer
     * closes after this fixed time whenever the request itself completes.
     */
    private int refreshTime = 200;

    /**
     * One-based page index shared by the first load, refresh and load-more.
     */
    private int page = 1;
    private InfoMoreAdapter moreAdapter = null;
    /**
     * Static, so it holds its last value across instances until a caller sets it again.
     */
    public static String hashId = "";
    public static String title = "";

    private void getData(String hashId) {
        String url = "https://resource.example/resource/getTagResourceList/"+hashId;
        // Each request asks for the current page; page also decides replace versus append.
        StkApi.getTagResourceList(null, url, StkApi.createParamMap(page, 12),new RequestCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean success,String msg, @Nullable List<StkResourceBean> myResource) {
               // A failed, null or empty response leaves the shown list as it is.
               if(success&& myResource!=null && myResource.size()>0){
                   if (page == 1) {
                       moreAdapter.setList(myResource);
                   } else {
                       moreAdapter.addData(myResource);
                   }
               }
            }

        });
    }

    @Override
    public void initData() {
        // Only null stops loading; the default empty string still goes on to request.
        if (hashId == null ) {
            return;
        }
        mDataBinding.tvInfoMoreTitle.setText(title);
        getData(hashId);
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData(hashId);
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Across two load-mores page goes 1 → 2 → 3, and each non-empty response is added
                // after the rows already shown.
                page++;
                getData(hashId);
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivInfoMoreBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvInfoMoreList.setLayoutManager(new GridLayoutManager(mContext, 2));
        moreAdapter = new InfoMoreAdapter();
        mDataBinding.rvInfoMoreList.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_info_more;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter is filled only with StkResourceBean lists from getData, so the cast matches
        // its items.
        StkResourceBean bean = (StkResourceBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, bean.getRead_url(),bean.getName());
    }
}
