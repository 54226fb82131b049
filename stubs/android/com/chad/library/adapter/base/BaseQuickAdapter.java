/*
 * Binds each item into one inflated row through convert(), after an optional header row, and
 * reports row clicks by data position with the header left out.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's adapter, which no registry serves in this API:
 * one row layout bound by convert(), an optional header row, and a row click listener that gets
 * the position in the data (the header not counted).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x111;

    protected Context mContext;
    private final int layoutResId;
    private final List<T> data;
    private View headerView;
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    protected abstract void convert(K helper, T item);

    /**
     * A later call replaces the header in this stub, whereas the library stacks each added header
     * in a shared container.
     */
    public void addHeaderView(View header) {
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerView = header;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + (data == null ? 0 : data.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? HEADER_VIEW : 0;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            return (K) new BaseViewHolder(headerView);
        }
        K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - headerCount();
            if (onItemClickListener != null && position >= 0) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (getItemViewType(position) != HEADER_VIEW) {
            convert(holder, data.get(position - headerCount()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
