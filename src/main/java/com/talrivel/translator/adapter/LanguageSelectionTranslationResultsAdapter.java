/*
 * Adapter that inflates item_language_selection_translation_results rows, registers itself as the
 * click handler of each row, and keeps the row's TextView in MyViewHolder. It holds no data list
 * and no RecyclerView reference, and its attach and detach overrides only call the superclass.
 */
package com.talrivel.translator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;

public class LanguageSelectionTranslationResultsAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public LanguageSelectionTranslationResultsAdapter() {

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
        TextView resultLabel = mViewHolder.resultLabel;
        // 这里总会抛出 NullPointerException
        throw null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent with attachToRoot false, so the parent's layout params
        // apply, and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language_selection_translation_results, viewGroup,false);
        // Every created row shares this adapter as its click handler.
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
        public final TextView resultLabel;

        /**
         * Looks up resultLabel once per created row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            resultLabel = itemView.findViewById(2131297762);
        }
    }
}
