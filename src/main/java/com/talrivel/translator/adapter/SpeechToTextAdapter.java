/*
 * Lists recorded speech messages, each row showing the recording length, the recognized text or a
 * progress bar while recognition is pending, and buttons to copy or delete the message. The
 * adapter owns the messages list, which callers fill and which the click listeners read by
 * position. For each bound row, onBindViewHolder creates three listeners that all receive this
 * adapter and the row's position: one for playing audio on the voice layout, one for copying and
 * one for deleting.
 */
package com.talrivel.translator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.R;
import com.talrivel.translator.bean.RealTimeBean;

import java.util.ArrayList;

public class SpeechToTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Created empty and never replaced; getItemCount and the click listeners read this same list,
     * so changes to it reach the screen only after an adapter notify call.
     */
    public final ArrayList<RealTimeBean> messages = new ArrayList<>();

    public SpeechToTextAdapter(Context context) {
        this.context = context;
    }

    public final class SpeechViewHolder extends RecyclerView.ViewHolder {
        //语音子布局控件
        public final ImageView playIcon;
        public final TextView timeText;//语音录制时长
        public final TextView contentText;//转换文字描述
        public final ProgressBar progressBar;//转换文字进度条
        public final RelativeLayout root;//语音子布局
        public final ImageView voiceIcon;//识别到说话人的音频动画
        //功能菜单控件
        public final LinearLayout copyButton;//复制控件
        public final LinearLayout deleteButton;
        public SpeechViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.voice_layout);
            timeText = itemView.findViewById(R.id.time_text);
            voiceIcon = itemView.findViewById(R.id.voice_view);
            contentText = itemView.findViewById(R.id.time_content);
            copyButton = itemView.findViewById(R.id.copy_linearlayout);
            deleteButton = itemView.findViewById(R.id.delete_linearlayout);
            playIcon = itemView.findViewById(R.id.voice_icon);
            progressBar = itemView.findViewById(R.id.speech_progress_bar);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root element's layout_ attributes from the XML are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.list_realtime_speech, null);
        return new SpeechViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are marked not recyclable, so RecyclerView does not put them in its pool for
        // reuse at other positions.
        holder.setIsRecyclable(false);
        SpeechViewHolder speechViewHolder = (SpeechViewHolder) holder;
        ArrayList<RealTimeBean> list = messages;
        // An empty list or a null entry leaves the row showing its freshly inflated layout, with
        // no listeners attached.
        if (list.size() == 0 || position > list.size() || list.get(position) == null) {
            return; // 提前退出方法，避免后续操作
        }
        //语音录制时长
        String time = list.get(position).getAudioTime() + "”";
        // The time is shown with a closing quotation mark appended, e.g. an audio time of 5
        // becomes 5”.
        speechViewHolder.timeText.setText(time);
        //转换文字描述
        if (list.get(position).getAfterText().equals("&&&&&")) {
            // The text "&&&&&" marks a message still being recognized: the progress bar replaces
            // the text until afterText changes and the row is bound again.
            speechViewHolder.progressBar.setVisibility(View.VISIBLE);
            speechViewHolder.contentText.setVisibility(View.GONE);
        } else {
            speechViewHolder.progressBar.setVisibility(View.GONE);
            speechViewHolder.contentText.setVisibility(View.VISIBLE);
            // The failure message 语音无法被识别 is shown in red; any other text is set without touching
            // the color.
            if (list.get(position).getAfterText().equals("语音无法被识别")) {
                speechViewHolder.contentText.setText(list.get(position).getAfterText());
                speechViewHolder.contentText.setTextColor(context.getColor(R.color.red));
            } else {
                speechViewHolder.contentText.setText(list.get(position).getAfterText());
            }
        }
        //识别到说话人的音频动画，识别不到隐藏
        list.get(position).isVoiceStatus();
        // The voice icon is only ever hidden here (INVISIBLE keeps its space); this method never
        // makes it visible again.
        if (!list.get(position).isVoiceStatus()) {
            speechViewHolder.voiceIcon.setVisibility(View.INVISIBLE);
        }
        // Listeners capture the position at bind time, so when clicked they act on that index of
        // messages.
        AudioPlayClickListener playClickListener = new AudioPlayClickListener(this, position, speechViewHolder);
        speechViewHolder.root.setOnClickListener(playClickListener);
        // 复制点击事件
        SpeechCopyClickListener copyClickListener = new SpeechCopyClickListener(this, position);
        speechViewHolder.copyButton.setOnClickListener(copyClickListener);
        speechViewHolder.deleteButton.setOnClickListener(new SpeechDeleteClickListener(this, position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override

    public int getItemCount() {
        return messages.size();
    }
}
