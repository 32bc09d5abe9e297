/*
 * Adapter that inflates item_text_view rows, registers itself as the click handler of each row it
 * creates, and keeps each row's TextView in MyViewHolder. It holds no data source and no reference
 * to its RecyclerView.
 */
package com.talrivel.translator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;

public class InputTranslationSeletedLanguageAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public InputTranslationSeletedLanguageAdapter() {

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }


    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder mViewHolder = (MyViewHolder)viewHolder;
        TextView label = mViewHolder.label;
        // 这里总会抛出 NullPointerException
        throw null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row keeps the parent's
        // layout params, and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_view, viewGroup,false);
        // One adapter instance handles clicks for every row it creates.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public void onClick(View v) {
    }

    //ViewHolder  展示列表类容的
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        /**
         * Finds text_view once per created row, so a bind can read label directly.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.text_view);
        }
    }
}
