/*
 * Shows Chinese words with pinyin and meanings, one row each from list_take_word, and attaches a
 * ZhWordClickListener to each row's inner layout on bind. The class has no constructor, so callers
 * assign the public items field before the adapter is used, since binding and getItemCount read
 * it. The adapter also tracks its RecyclerView so its own onClick can turn a clicked view into the
 * word to pass to a ZHWordClickListener.
 */
package com.talrivel.translator.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;
import com.talrivel.translator.bean.TakingWorKBean;

import java.util.List;


public class ZHWordAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public List<TakingWorKBean.ListBean> items;
    /**
     * Set on attach and cleared on detach; onClick does nothing while it is null.
     */
    public RecyclerView recyclerView;
    public ZHWordClickListener listener;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progressBar;
        public final TextView wordText;
        public final TextView pinyinText;
        public final TextView symbolsText;
        public final LinearLayout layout;

        public MyViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            progressBar = view.findViewById(R.id.progress_bar);
            wordText = view.findViewById(R.id.word_text);
            pinyinText = view.findViewById(R.id.pinyin_text);
            symbolsText = view.findViewById(R.id.symbols_text);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView){
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row view is not wired to onClick here. Clicks on the inner layout go to
        // ZhWordClickListener.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_take_word, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        holder.wordText.setText(items.get(i).getWordName());
        String pinyinContent = items.get(i).getPinYin();
        holder.pinyinText.setText(pinyinContent);
        //组装释义词组数据
        String symbols = "";
        // Each meaning ends with a newline: ["to eat", "food"] becomes "to eat\nfood\n", and no
        // meanings leave the text empty.
        for (String x:items.get(i).getListSymbols()){
            symbols = symbols + x + "\n";
        }
        holder.symbolsText.setText(symbols);
        //单词点击事件
        ZhWordClickListener clickListener = new ZhWordClickListener(this, holder, i);
        // setOnClickListener replaces the listener from the holder's previous bind, so the click
        // always carries the index of the row bound last.
        holder.layout.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        if (recyclerView !=null && listener != null){
            // getChildAdapterPosition gives the tapped view's current position in the adapter,
            // which selects the word handed to the listener.
            final int position = recyclerView.getChildAdapterPosition(view);
            TakingWorKBean.ListBean listBean = items.get(position);
            listener.onItemClick(view,listBean);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public interface ZHWordClickListener {
        void onItemClick(View view, TakingWorKBean.ListBean listBean);
    }

}
