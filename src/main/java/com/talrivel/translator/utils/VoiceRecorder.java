/*
 * Records 8 kHz 16-bit microphone audio on a background thread and sends an estimated loudness to
 * a WaveLineView on the UI thread roughly every 100 ms. startRecording creates an AudioRecord,
 * stores it in recorder and sets recording. The worker loop runs until recording is cleared or
 * recorder points to another instance, then stops and releases its own AudioRecord.
 */
package com.talrivel.translator.utils;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.talrivel.translator.ui.MainActivity;

import jaygoo.widget.wlv.WaveLineView;

public final class VoiceRecorder {

    /**
     * The minimum size in bytes, also used as the sample count of the short buffer, so that buffer
     * is twice as many bytes.
     */
    public final static int BUFFER_SIZE = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    public final WaveLineView waveView;
    public AudioRecord recorder;
    public final Object lock = new Object();
    public boolean recording;
    public final Activity activity;

    public VoiceRecorder(MainActivity activity, WaveLineView waveView) {
        this.waveView = waveView;
        this.activity = activity;
    }

    public final void startRecording() {
        waveView.c();
        // A second call while recording creates nothing new and returns.
        if (recording) {
            return;
        }
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        recorder = audioRecord;
        recording = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                audioRecord.startRecording();
                long sum;
                short[] buffer = new short[BUFFER_SIZE];

                // Runs while recording is true and this thread's recorder is current; that
                // recorder is stopped and released on this thread only after the loop exits.
                while (recording && recorder == audioRecord) {
                    int size = audioRecord.read(buffer, 0, buffer.length);
                    sum = 0;
                    for (short b : buffer) {
                        sum += b * b;
                    }
                    // Mean-square energy in decibels: a sum of 1e9 over 1,000 samples gives
                    // 10·log10(1e6) = 60 dB.
                    double db = (10 * Math.log10((double) sum / size));
                    synchronized (lock) {
                        try {
                            // The timed wait paces the loop to about ten volume updates per
                            // second; no code in this class calls notify on lock.
                            lock.wait(100);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Maps dB to wave volume: 60 dB gives (60 − 40) × 4 = 80, and
                                    // anything under 40 dB gives a negative value.
                                    waveView.setVolume((int) ((db - 40) * 4));
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                audioRecord.stop();
                audioRecord.release();
                synchronized (lock) {
                    // Clears recorder only if no newer AudioRecord has replaced it, so a recording
                    // started later is left untouched.
                    if (recorder == audioRecord) {
                        recorder = null;
                    }
                }
            }
        }).start();
    }
}
