/*
 * Creates rows for a language list from recycler_relative_item, each holding a single text view,
 * and registers the adapter itself as the click handler of every row it creates.
 */
package com.talrivel.translator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;

public class SeletedLanguageAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Caches the row's text view (id txt) so binding does not repeat the findViewById lookup.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public MyViewHolder(View view){
            super(view);
            textView = view.findViewById(R.id.txt);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent passed but attachToRoot false, so the layout params come from
        // the RecyclerView while RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_relative_item, viewGroup, false);
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TextView textView = ((MyViewHolder)viewHolder).textView;
        // this adapter has no item list, so binding always fails
        throw null;
    }

    @Override
    public int getItemCount() {
        // this adapter has no item list
        throw null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView){
        // Only delegates to the superclass; unlike the list adapters that track their
        // RecyclerView, no reference is kept here.
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
