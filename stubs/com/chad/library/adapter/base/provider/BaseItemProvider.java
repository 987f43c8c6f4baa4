package com.chad.library.adapter.base.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's item provider: makes and fills
 * the holders of one view type for a multi-type adapter.
 */
public abstract class BaseItemProvider {
    private BaseQuickAdapter<?, ?> adapter;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(@NonNull BaseViewHolder helper, Object item);

    /** Called by the adapter the provider is added to. */
    public void setAdapter(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public Context getContext() {
        return adapter.getContext();
    }

    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }
}
