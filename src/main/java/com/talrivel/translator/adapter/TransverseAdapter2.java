/*
 * Shows TranslationListBean hot entries by name, using the same transverse_item row as
 * TransverseAdapter, and passes a tapped entry to an OnTranslationItemClickListener.
 * onAttachedToRecyclerView stores the RecyclerView and onDetachedFromRecyclerView clears it;
 * onClick needs it to find which row was tapped. The adapter registers itself as the click handler
 * of each row it inflates.
 */
package com.talrivel.translator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;
import com.talrivel.translator.bean.TranslationListBean;

import java.util.List;

public class TransverseAdapter2 extends RecyclerView.Adapter implements View.OnClickListener {
    public final List<TranslationListBean.HotsBean> items;
    /**
     * Also the guard for onClick: without an attached RecyclerView no position can be resolved.
     */
    public RecyclerView recyclerView;
    public OnTranslationItemClickListener itemClickListener;

    public TransverseAdapter2(List<TranslationListBean.HotsBean> items) {
        this.items = items;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.txt);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.transverse_item, viewGroup, false);
        // One handler serves all rows; the row is identified at click time from the view, so
        // rebinding a holder to another item needs no new listener.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((MyViewHolder) viewHolder).textView.setText(items.get(i).getName());
    }

    @Override
    public void onClick(View view) {
        if (recyclerView != null && itemClickListener != null) {
            final int position = recyclerView.getChildAdapterPosition(view);
            // A view whose holder has lost its position gives NO_POSITION, and the click is then
            // dropped instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            TranslationListBean.HotsBean voiceListBean = items.get(position);
            itemClickListener.onItemClick(recyclerView, view, position, voiceListBean);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnTranslationItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, TranslationListBean.HotsBean hotsBean);
    }
}
