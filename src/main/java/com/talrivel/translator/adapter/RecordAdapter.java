/*
 * Lists saved SubsetBean records, each row showing the record type, its time as year-month-day
 * hours:minutes, the original text and the translation. A tap on a row reaches onClick, which
 * finds the position through the attached RecyclerView and passes the bean to onItemClickListener.
 */
package com.talrivel.translator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;
import com.talrivel.translator.bean.SubsetBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Row roots go to onClick. The row's delete button instead gets its own listener, created per
 * position in onBindViewHolder.
 */
public class RecordAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * The caller's list, kept without a copy; getItemCount and every lookup read it directly.
     */
    public List<SubsetBean> records;
    public RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;
    public RecordItemListener onItemDeleteListener;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing before attachment or while onItemClickListener is null.
        if (recyclerView != null && onItemClickListener != null) {
            int position = recyclerView.getChildAdapterPosition(view);
            // A row tapped after its delete, before the next layout, has no adapter position.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The bean is looked up at tap time, so the listener gets whatever record now sits at
            // that position.
            SubsetBean bean = records.get(position);
            onItemClickListener.onItemClick(recyclerView, view, position, bean);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position, SubsetBean bean);
    }

    public interface RecordItemListener {
        void onItemDelete(View view, int position, SubsetBean bean);
    }

    // ViewHolder 类（缓存 View 组件）
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView typeText;
        public final TextView timeText;
        public final TextView originalText;
        public final TextView translationText;

        public final TextView playButton;

        public MyViewHolder(View view) {
            super(view);
            typeText = view.findViewById(R.id.typeText);
            timeText = view.findViewById(R.id.timeText);
            originalText = view.findViewById(R.id.originalText);
            translationText = view.findViewById(R.id.translationText);
            playButton = view.findViewById(R.id.playButton);
        }
    }

    public RecordAdapter(List<SubsetBean> list) {
        this.records = new ArrayList<>();
        this.records = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.typeText.setText(this.records.get(position).getType());
        // getTime is read as epoch milliseconds. Date and SimpleDateFormat then render it in the
        // device's default time zone and locale.
        long l = Long.valueOf(this.records.get(position).getTime());
        Date d = new Date(l);
        // The pattern stops at minutes, so two times within the same minute print alike: 0 ms and
        // 59999 ms give the same string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = sdf.format(d);
        viewHolder.timeText.setText(date);

        // equals is called on getType, so every record needs a non-null type. Records of this one
        // type get a fixed hint in place of their original text.
        if (this.records.get(position).getType().equals("听声识字")) {
            viewHolder.originalText.setText("（语音点击查看详情复听）");
        } else {
            viewHolder.originalText.setText(this.records.get(position).getOriginaltext());
        }
        String translation = this.records.get(position).getTranslation();
        viewHolder.translationText.setText(translation);
        // The listener reads the row's position when tapped, so rows shifted by a delete remove themselves.
        viewHolder.playButton.setOnClickListener(new RecordItemClickListener(this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item, parent, false);
        // Every row root reports to this adapter's onClick, which resolves the row from the view.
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
        return records.size();
    }

}
