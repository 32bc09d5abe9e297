/*
 * Lists the DynamicListBean entries of MyInfobean, each row showing the item's use-word text and
 * an icon loaded by Glide. The adapter itself is the click listener of every row root. onClick
 * turns the tapped view into an adapter position through the attached RecyclerView and hands that
 * position and the item to listener.
 */
package com.talrivel.translator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrivel.translator.R;
import com.talrivel.translator.bean.MyInfobean;

import java.util.List;

public class PersonalAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final List<MyInfobean.DynamicListBean> items;
    public final Context context;
    public RecyclerView recyclerView;
    public OnItemClickListener listener;

    public PersonalAdapter(Context c, List<MyInfobean.DynamicListBean> list) {
        this.context = c;
        // The caller's list is used directly, so the caller must notify the adapter after changing
        // it before rows update.
        this.items = list;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, MyInfobean.DynamicListBean item);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;

        public final TextView titleText;

        public MyViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(R.id.titleText);
            this.iconView = view.findViewById(R.id.iconView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.titleText.setText(this.items.get(position).getUseWord());
        // Glide cancels any earlier request on this ImageView before loading, so a rebound holder
        // does not end up with the previous row's icon.
        Glide.with(this.context).load(this.items.get(position).getIcon()).into(viewHolder.iconView);
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until the adapter is attached and listener is set. NO_POSITION comes
        // back for a row that is being removed or not yet laid out, and that tap is dropped.
        if (recyclerView != null && listener != null) {
            int position = recyclerView.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) return;
            listener.onItemClick(recyclerView, view, position, this.items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_center2_item, parent, false);
        // Every row root shares this one listener; the row is identified later from the view, not
        // from the holder.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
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
}
