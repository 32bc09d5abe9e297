/*
 * Shows recognized words with their pinyin and their meanings, one per line, and wires each row's
 * inner layout to a PinyinFetchClickListener built from this adapter, the holder and the row
 * index. The adapter tracks the RecyclerView it is attached to. Its own onClick, which no row in
 * this class registers, maps a clicked view back to its word and starts the activity's SpeakTask
 * with that word's pinyin.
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
import com.talrivel.translator.ui.camera.TakingWordClickListener;
import com.talrivel.translator.ui.camera.UCropActivity;

import java.util.List;


public class TakingWordAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final List<TakingWorKBean.ListBean> items;
    public RecyclerView recyclerView;
    /**
     * Must be a TakingWordClickListener when onClick runs, because onClick casts it to reach its
     * activity; the OnWordClickListener interface itself declares no methods.
     */
    public OnWordClickListener listener;

    public TakingWordAdapter(List<TakingWorKBean.ListBean> items) {
        this.items = items;
    }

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
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_taking_word, viewGroup, false);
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
        // Each meaning is followed by a newline, so ["a", "b"] gives "a\nb\n" and an empty list
        // leaves the text empty.
        for (String x:items.get(i).getListSymbols()){
            symbols = symbols + x + "\n";
        }
        holder.symbolsText.setText(symbols);

        // A new listener is made on every bind, replacing the one a reused holder carried for its
        // previous row.
        PinyinFetchClickListener clickListener = new PinyinFetchClickListener(this, holder, i);
        holder.layout.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        if (recyclerView !=null && listener != null){
            final int position = recyclerView.getChildAdapterPosition(view);
            TakingWorKBean.ListBean listBean = items.get(position);
            // hand the word's pinyin with language "zh-CN" to the activity's task
            UCropActivity.SpeakTask task = ((TakingWordClickListener) listener).activity.new SpeakTask();
            // SpeakTask is an inner class, so it is created through the listener's activity
            // instance; execute receives an empty String array, leaving the fields set here as the
            // only input passed in.
            task.language = "zh-CN";
            task.text = listBean.getPinYin();
            task.view = view;
            task.execute(new String[0]);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * Marker type for the listener field; callers plug in an implementation, and onClick relies on
     * its concrete class.
     */
    public interface OnWordClickListener {
    }
}
