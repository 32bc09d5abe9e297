/*
 * Shows hot languages from SupprotLanguageBean in transverse_item rows, each with one name label,
 * and reports a tapped row to an OnHotItemClickListener. The attached RecyclerView is kept between
 * onAttachedToRecyclerView and onDetachedFromRecyclerView, and onClick uses it to turn the clicked
 * view into a position. Every row created gets this adapter as its click handler.
 */
package com.talrivel.translator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;
import com.talrivel.translator.bean.SupprotLanguageBean;

import java.util.List;

public class TransverseAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final List<SupprotLanguageBean.HotsBean> items;
    /**
     * Null whenever the adapter is not attached; clicks are ignored then.
     */
    public RecyclerView recyclerView;
    public OnHotItemClickListener itemClickListener;

    public TransverseAdapter(List<SupprotLanguageBean.HotsBean> items) {
        this.items = items;
    }
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public MyViewHolder(View view){
            super(view);
            textView = view.findViewById(R.id.txt);
        }
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView){
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.transverse_item, viewGroup, false);
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,int i) {
        ((MyViewHolder) viewHolder).textView.setText(items.get(i).getName());
    }

    @Override
    public void onClick(View view) {
        if (recyclerView !=null && itemClickListener != null){
            final int position = recyclerView.getChildAdapterPosition(view);
            // NO_POSITION (-1) comes back when the view's position cannot be determined, for
            // example after its item was removed but before the next layout; returning here keeps
            // items.get from receiving -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            SupprotLanguageBean.HotsBean hotsBean = items.get(position);
            itemClickListener.onItemClick(recyclerView,view,position,hotsBean);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * Receives the RecyclerView, the row view, its position and the bean at that position, all
     * from the same click.
     */
    public interface OnHotItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, SupprotLanguageBean.HotsBean hotsBean);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
