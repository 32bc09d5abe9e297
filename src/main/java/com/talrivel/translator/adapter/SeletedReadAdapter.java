/*
 * Shows a list of LanguageRead entries by name and reports a tapped entry to an
 * OnItemClickListener. The adapter keeps the RecyclerView it is attached to, setting it in
 * onAttachedToRecyclerView and clearing it on detach, and onClick uses it to turn the clicked row
 * view back into a list index. Every created row gets the adapter as its click handler.
 */
package com.talrivel.translator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;
import com.talrivel.translator.bean.LanguageRead;

import java.util.List;

public class SeletedReadAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final List<LanguageRead> items;
    /**
     * Non-null only while attached; onClick ignores clicks whenever it is null.
     */
    public RecyclerView recyclerView;
    public OnItemClickListener itemClickListener;

    public SeletedReadAdapter(List<LanguageRead> items) {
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
                .inflate(R.layout.recycler_relative_item, viewGroup, false);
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
            // Maps the clicked row view to its adapter position, e.g. the third visible row of a
            // list whose first visible index is 10 gives 12.
            final int position = recyclerView.getChildAdapterPosition(view);
            LanguageRead languageRead = items.get(position);
            itemClickListener.onItemClick(view,languageRead);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * Set by the caller through the public itemClickListener field; receives the clicked view and
     * the entry at that row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view,LanguageRead languageRead);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
