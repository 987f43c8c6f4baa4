/*
 * Shows two resource lists drawn from child tags that are fetched once at start. initData loads
 * the children of a fixed tag and keeps them in listHashId. It then has getChoice and getUpdate
 * fill the horizontal and vertical lists from the third and fourth child. A tapped list item opens
 * its page in a web view, and the four buttons open InfoMoreActivity for the first to fourth
 * child. Both paths go through clampIndex, so fewer than four children still resolve to a valid
 * entry.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cylxx.yysh.jhgt.R;

import flc.ast.activity.InfoMoreActivity;
import flc.ast.adapter.ChoiceAdapter;
import flc.ast.adapter.UpdateAdapter;
import flc.ast.databinding.FragmentInfoBinding;

import java.util.ArrayList;
import java.util.List;

import callback.RequestCallback;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkChildResourceBean;
import stark.common.bean.StkResourceBean;

public class InfoFragment extends BaseNoModelFragment<FragmentInfoBinding> {

    /**
     * Stays empty until the child-tag request succeeds; onClickCallback ignores clicks while it is
     * empty, and clampIndex relies on it being non-empty.
     */
    private List<StkChildResourceBean> listHashId = new ArrayList<>();

    private ChoiceAdapter choiceAdapter;
    private UpdateAdapter updateAdapter;

    /**
     * Fills the choice list with the tag's resources; a failed or empty reply leaves the current
     * list in place instead of clearing it.
     */
    private void getChoice(String hashId) {
        StkApi.getTagResourceList(null, "https://bit.starkos.cn/resource/getTagResourceList/" + hashId, StkApi.createParamMap(0, 8),
                new RequestCallback<List<StkResourceBean>>() {
                    @Override
                    public void onResult(boolean isSucceed, String msg, @Nullable List<StkResourceBean> list) {
                        if (isSucceed) {
                            if (list != null && list.size() > 0) {
                                choiceAdapter.setList(list);
                            }
                        }
                    }
                });
    }

    /**
     * Makes the same request as getChoice but passes 5 instead of 8 to createParamMap, and puts
     * the result into updateAdapter.
     */
    private void getUpdate(String hashId) {
        StkApi.getTagResourceList(null, "https://bit.starkos.cn/resource/getTagResourceList/" + hashId, StkApi.createParamMap(0, 5),
                new RequestCallback<List<StkResourceBean>>() {
                    @Override
                    public void onResult(boolean isSucceed, String msg, @Nullable List<StkResourceBean> list) {
                        if (isSucceed) {
                            if (list != null && list.size() > 0) {
                                updateAdapter.setList(list);
                            }
                        }
                    }
                });
    }

    /**
     * Both adapters register this fragment, so a tap in either list lands here; the item is cast
     * to StkResourceBean and its read URL opens in a web view titled with its name.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkResourceBean stkResourceBean = (StkResourceBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, stkResourceBean.getRead_url(), stkResourceBean.getName());
    }

    // Clamps the index to the last valid position of a list of the given size
    private int clampIndex(int index, int size) {
        // With size 3, index 3 gives 2 and index 1 stays 1; size 0 would give -1, so every caller
        // passes a non-empty size and an index from 0 to 3.
        if (index < size) {
            return index;
        } else {
            return size - 1;
        }
    }

    private void gotoInfoMore(String hashId, String title) {
        // Tag and title reach InfoMoreActivity through static fields, which are assigned before
        // the activity is started.
        InfoMoreActivity.title = title;
        InfoMoreActivity.hashId = hashId;
        startActivity(InfoMoreActivity.class);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_info;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);

        // The fragment is the click listener for all four buttons, and onClickCallback tells them
        // apart by id.
        mDataBinding.ivInfo1.setOnClickListener(this);
        mDataBinding.ivInfo2.setOnClickListener(this);
        mDataBinding.ivInfo3More.setOnClickListener(this);
        mDataBinding.ivInfo4More.setOnClickListener(this);
        mDataBinding.rvChoice.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        choiceAdapter = new ChoiceAdapter();
        mDataBinding.rvChoice.setAdapter(choiceAdapter);
        choiceAdapter.setOnItemClickListener(this);

        mDataBinding.rvUpdate.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        updateAdapter = new UpdateAdapter();
        mDataBinding.rvUpdate.setAdapter(updateAdapter);
        updateAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        StkApi.getChildTagResourceList(null, "https://bit.starkos.cn/resource/getChildTagList/6pGAp9ilI77", StkApi.createParamMap(0, 5),
                new RequestCallback<List<StkChildResourceBean>>() {
                    @Override
                    public void onResult(boolean isSucceed, String msg, @Nullable List<StkChildResourceBean> list) {
                        if (isSucceed && list != null && list.size() > 0) {
                            listHashId.addAll(list);
                            // The third and fourth children feed the two lists; with only 2
                            // children both clamp to index 1 and show the same tag, and with 1
                            // child both use index 0.
                            getChoice(list.get(clampIndex(2, list.size())).getHashid());
                            getUpdate(list.get(clampIndex(3, list.size())).getHashid());

                        }
                    }
                });
    }

    @Override
    public void onClickCallback(View v) {
        // Buttons 1 to 4 map to children 0 to 3, matching the indices initData uses for the two
        // lists; until the children have loaded they do nothing.
        if (listHashId.isEmpty()) return;
        switch (v.getId()) {
            case R.id.ivInfo1:
                gotoInfoMore(listHashId.get(clampIndex(0, listHashId.size())).getHashid(), getString(R.string.info_title1));
                break;
            case R.id.ivInfo2:
                gotoInfoMore(listHashId.get(clampIndex(1, listHashId.size())).getHashid(), getString(R.string.info_title2));
                break;
            // With 2 children loaded, this button and the next both open child 1.
            case R.id.ivInfo3More:
                gotoInfoMore(listHashId.get(clampIndex(2, listHashId.size())).getHashid(), getString(R.string.info_title3));
                break;
            case R.id.ivInfo4More:
                gotoInfoMore(listHashId.get(clampIndex(3, listHashId.size())).getHashid(), getString(R.string.info_title4));
                break;
        }
    }
}
