/*
 * Plays one SpeechToTextAdapter row's recorded audio when the row is tapped, using the adapter,
 * row position and view holder given to the constructor. A tap clears the row's voice flag, starts
 * a frame animation on the play icon, hides the voice icon and passes the row's audio path to
 * AudioPlayer.play. The completion callback clears the flag again and puts a still image back on
 * the icon.
 */
package com.talrivel.translator.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.talrivel.translator.R;
import com.talrivel.translator.bean.RealTimeBean;
import com.talrivel.translator.utils.AudioPlayer;

public final class AudioPlayClickListener implements View.OnClickListener {
    public final SpeechToTextAdapter adapter;
    public final int position;
    public final SpeechToTextAdapter.SpeechViewHolder holder;

    @Override
    public final void onClick(View view) {
        ((RealTimeBean) adapter.messages.get(position)).setVoiceStatus(false);
        holder.playIcon.setBackgroundResource(R.drawable.paly_img);
        ((AnimationDrawable) holder.playIcon.getBackground()).start();

        holder.voiceIcon.setVisibility(View.INVISIBLE);
        AudioPlayer.play(((RealTimeBean) adapter.messages.get(position)).getAudioPath(), new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer player) {
                // A position that is no longer below the list's size when playback ends is
                // skipped, which also covers an empty list.
                if (position < AudioPlayClickListener.this.adapter.messages.size()) {
                    ((RealTimeBean) AudioPlayClickListener.this.adapter.messages.get(position)).setVoiceStatus(false);
                }

                // This runs even when the position check above fails. The voice icon hidden on tap
                // is not shown again here.
                holder.playIcon.setBackgroundResource(R.mipmap.right_img_multilingual_color);
            }
        });
    }

    public AudioPlayClickListener(SpeechToTextAdapter adapter, int position, SpeechToTextAdapter.SpeechViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
