package com.brametia.app.view.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps the item it shows in data and fills its views through populateData.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected T data;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(T data) {
        this.data = data;
        populateData(data);
    }

    protected abstract void populateData(T data);
}
