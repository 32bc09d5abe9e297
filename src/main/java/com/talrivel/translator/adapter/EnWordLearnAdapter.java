package com.talrivel.translator.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;
import com.talrivel.translator.bean.TakingWorKBean;

import java.util.List;

/**
 * English dictionary entries of the word learning screen (IxleTorActivity): the word, its phonetic
 * and its meanings one per line. The British button (tv_english) and the American one pass the
 * tapped view and the row's word to the listener.
 */
public class EnWordLearnAdapter extends RecyclerView.Adapter {
    public final List<TakingWorKBean.ListBean> items;
    public RecyclerView recyclerView;
    public EnWordClickListener listener;

    public EnWordLearnAdapter(List<TakingWorKBean.ListBean> items) {
        this.items = items;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView wordText;
        public final TextView pinyinText;
        public final TextView symbolsText;
        public final View britishButton;
        public final View americanButton;

        public MyViewHolder(View view) {
            super(view);
            wordText = view.findViewById(R.id.word_text);
            pinyinText = view.findViewById(R.id.pinyin_text);
            symbolsText = view.findViewById(R.id.symbols_text);
            britishButton = view.findViewById(R.id.tv_english);
            americanButton = view.findViewById(R.id.us_english);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.learn_word_en_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.wordText.setText(items.get(i).getWordName());
        holder.pinyinText.setText(items.get(i).getPinYin());
        String symbols = "";
        for (String x : items.get(i).getListSymbols()) {
            symbols = symbols + x + "\n";
        }
        holder.symbolsText.setText(symbols);
        holder.britishButton.setOnClickListener(new EnWordItemClickListener(this, i));
        holder.americanButton.setOnClickListener(new EnWordLearnClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public interface EnWordClickListener {
        void onItemClick(View view, TakingWorKBean.ListBean listBean);
    }
}
