/*
 * Shows a bar of function names from MainFunBean items and highlights at most one of them. A
 * Boolean flag list kept alongside the items records the selection, which starts on the first
 * item. selectItem rewrites the flags and rebinds, and onBindViewHolder styles each row from its
 * flag. Taps go to a MainFunClickListener created on each bind with the row's position.
 */
package com.talrivel.translator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;
import com.talrivel.translator.bean.MainFunBean;

import java.util.ArrayList;
import java.util.List;

public class MainfunAdapter extends RecyclerView.Adapter {
    public final List<MainFunBean> items;
    /**
     * One flag per item, sized once in the constructor. The items list must not change length
     * afterwards, because selectItem and onBindViewHolder index both lists by the same position.
     */
    public final ArrayList<Boolean> selectedFlags;
    public OnFunClickListener listener;
    public final Context context;
    public RecyclerView recyclerView;


    public interface OnFunClickListener {
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout itemLayout;
        public final TextView nameText;

        public final View indicator;

        public MyViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.itemLayout);
            nameText = view.findViewById(R.id.nameText);
            indicator = view.findViewById(R.id.indicator);
        }
    }

    public MainfunAdapter(Context c, List<MainFunBean> list) {
        this.context = c;
        // The caller's list is kept, not copied.
        this.items = list;
        selectedFlags = new ArrayList<>();
        // An empty list gets no flags. Three items start as true, false, false.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                selectedFlags.add(true);
            } else {
                selectedFlags.add(false);
            }
        }
    }

    /**
     * Clears every flag, then sets one. Position -1 (the hub opened without a mode: interpretation,
     * which has no item in the bar) leaves none set.
     */
    public final void selectItem(int position) {
        for (int i = 0; i < this.items.size(); i++) {
            this.selectedFlags.set(i, false);
        }
        // position must be below items.size(). For example, selectItem(2) on four items gives
        // false, false, true, false.
        if (position >= 0) this.selectedFlags.set(position, true);
        this.notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.itemLayout.setOnClickListener(new MainFunClickListener(this, position));
        viewHolder.nameText.setText(this.items.get(position).getName());

        // Selected rows use white 16 sp text with the indicator shown. The others use grey 14 sp
        // text, and their indicator is INVISIBLE, so it keeps its space.
        if (selectedFlags.get(position)) {
            viewHolder.nameText.setTextColor(this.context.getColor(R.color.white));
            viewHolder.nameText.setTextSize(16);
            viewHolder.indicator.setVisibility(View.VISIBLE);
        } else {
            viewHolder.nameText.setTextColor(this.context.getColor(R.color.color_999999));
            viewHolder.nameText.setTextSize(14);
            viewHolder.indicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the root's layout params; RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_func_item, parent, false);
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
