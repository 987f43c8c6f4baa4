/*
 * Lists the collection items stored through SPUtil in a three-column grid and lets the user remove
 * chosen ones. listShow mirrors storage and is reloaded on every onResume and after a removal.
 * listPath holds the paths selected in edit mode, and isAll tracks whether every shown item is
 * selected. Outside edit mode a tap opens WallLookActivity for the item's path. Removal goes
 * through a bottom dialog built once in initView; its confirm button deletes the matching paths
 * from storage, leaves edit mode and reloads the list.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import bean.CollectItem;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cylxx.yysh.jhgt.R;

import flc.ast.BaseAc;
import flc.ast.adapter.MyCollAdapter;
import flc.ast.databinding.ActivityMyCollBinding;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class MyCollActivity extends BaseAc<ActivityMyCollBinding> {
    /**
     * Items currently shown; its size is what isAllSel compares listPath against.
     */
    private List<CollectItem> listShow = new ArrayList<>();
    private MyCollAdapter collAdapter;
    /**
     * Set together with collAdapter.editMode in both places that change it, so the adapter draws
     * the same mode.
     */
    private boolean isEdit = false;
    private boolean isAll = false;
    /**
     * Selected paths; storage entries are removed by path match, so stored items sharing a path
     * are removed together.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * Created once by deleteDialog during initView and then only shown and dismissed.
     */
    private Dialog myDeleteDialog;

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // cancelColl must run before cancelEdit, because cancelEdit clears listPath, which
            // cancelColl reads; getCollData then shows what storage now holds.
            case R.id.ivDialogDeleteRight:
                cancelColl();
                cancelEdit();
                getCollData();
                myDeleteDialog.dismiss();
                break;
            case R.id.ivMyCollEdit:
                // Edit mode is not entered when there are no items.
                if (listShow.size() == 0) return;
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    collAdapter.editMode = true;

                    mDataBinding.ivMyCollEdit.setImageResource(R.drawable.aaquxiao);
                    mDataBinding.myCollEditBar.setVisibility(View.VISIBLE);
                    collAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.tvMyCollAllSel:
                // listPath is rebuilt from empty in both branches, so it ends up either empty or
                // holding every valid item's path.
                listPath.clear();
                if (isAll) {
                    isAll = false;
                    for (CollectItem collectItem : collAdapter.getValidData()) {
                        collectItem.selected = false;
                    }
                    mDataBinding.tvMyCollAllSel.setText(R.string.all_sel);
                } else {
                    isAll = true;
                    for (CollectItem collectItem : collAdapter.getValidData()) {
                        collectItem.selected = true;
                        listPath.add(collectItem.path);
                    }
                    mDataBinding.tvMyCollAllSel.setText(R.string.all_no_sel);
                }
                collAdapter.notifyDataSetChanged();
                break;
            case R.id.tvMyCollCancelColl:
                // The confirm dialog opens only when at least one item is selected.
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_wall);
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A tap flips the item's flag, keeps listPath in step with it, then isAllSel updates the
        // select-all label.
        if (isEdit) {
            if (collAdapter.getItem(position).selected) {
                collAdapter.getItem(position).selected = false;
                listPath.remove(collAdapter.getItem(position).path);
            } else {
                collAdapter.getItem(position).selected = true;
                listPath.add(collAdapter.getItem(position).path);
            }
            collAdapter.notifyDataSetChanged();
            isAllSel();
        } else {
            // The path is handed over through a static field before the viewer starts.
            WallLookActivity.imgPath = collAdapter.getItem(position).path;
            startActivity(WallLookActivity.class);
        }
    }

    /**
     * Removes stored entries whose path is in listPath: for stored paths [a, b, c] and listPath
     * [a, b], i=0 removes a, the decrement re-checks index 0 and removes b, leaving [c]; a null or
     * empty stored list is not written back.
     */
    private void cancelColl() {
        List<CollectItem> collList = SPUtil.getObject(mContext, new TypeToken<List<CollectItem>>() {
        }.getType());
        if (collList != null && collList.size() > 0) {
            for (int i = 0; i < collList.size(); i++) {
                for (int j = 0; j < listPath.size(); j++) {
                    if (collList.get(i).path.equals(listPath.get(j))) {

                        collList.remove(i);
                        // Re-check the item that moved into index i
                        i--;
                        break;
                    }
                }
            }
            SPUtil.putObject(mContext, collList, new TypeToken<List<CollectItem>>() {
            }.getType());
        }
        dismissDialog();
    }

    /**
     * Leaves edit mode and clears every selection flag, listPath and the select-all state.
     */
    private void cancelEdit() {
        isEdit = false;
        collAdapter.editMode = false;

        mDataBinding.ivMyCollEdit.setImageResource(R.drawable.aaxuanze);
        mDataBinding.myCollEditBar.setVisibility(View.GONE);
        isAll = false;
        for (CollectItem collectItem : collAdapter.getValidData()) {
            collectItem.selected = false;
        }
        listPath.clear();
        mDataBinding.tvMyCollAllSel.setText(R.string.all_sel);
        collAdapter.notifyDataSetChanged();
    }

    private void deleteDialog() {
        // The dialog sits at the bottom, 50 px up, at 90% of screen width, e.g. 972 px on a 1080
        // px wide screen.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 50;
        window.setAttributes(attributes);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        TextView tvDialogDeleteCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteTitle = inflate.findViewById(R.id.tvDialogDeleteTitle);
        tvDialogDeleteTitle.setText(R.string.is_cancel_coll_sel_wall);
        // Both buttons route to onClickCallback, which tells them apart by id.
        tvDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    private void getCollData() {
        // Cleared first so repeated reloads do not duplicate items.
        listShow.clear();
        List<CollectItem> collList = SPUtil.getObject(mContext, new TypeToken<List<CollectItem>>() {
        }.getType());
        // With nothing stored, the grid is hidden and the empty view shown instead.
        if (collList != null && collList.size() > 0) {
            listShow.addAll(collList);
            collAdapter.setList(listShow);
            mDataBinding.rvMyCollList.setVisibility(View.VISIBLE);
            mDataBinding.myCollEmpty.setVisibility(View.GONE);
        } else {
            mDataBinding.rvMyCollList.setVisibility(View.GONE);
            mDataBinding.myCollEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void isAllSel() {
        // Counts decide the label: 5 shown and 5 selected sets isAll and offers deselect-all,
        // while 4 of 5 offers select-all.
        if (listPath.size() == listShow.size()) {
            isAll = true;
            mDataBinding.tvMyCollAllSel.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvMyCollAllSel.setText(R.string.all_sel);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivMyCollBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivMyCollEdit.setOnClickListener(this);
        mDataBinding.tvMyCollAllSel.setOnClickListener(this);
        mDataBinding.tvMyCollCancelColl.setOnClickListener(this);
        // The collection grid uses three columns.
        mDataBinding.rvMyCollList.setLayoutManager(new GridLayoutManager(mContext, 3));
        collAdapter = new MyCollAdapter();
        mDataBinding.rvMyCollList.setAdapter(collAdapter);
        collAdapter.setOnItemClickListener(this);
        deleteDialog();
    }

    @Override
    public void initData() {
        
    }

    @Override
    public int onCreate() {
        return R.layout.activity_my_coll;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up items stored or removed while another screen was
        // open.
        getCollData();
    }
}
