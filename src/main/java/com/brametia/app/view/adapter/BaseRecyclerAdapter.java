package com.brametia.app.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brametia.app.view.adapter.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Adapter over a list of items; each row's holder is given its item to show.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    protected List<T> dataList;

    public BaseRecyclerAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void addItems(List<T> items) {
        dataList.addAll(items);
    }
}
