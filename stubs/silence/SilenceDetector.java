// Stand-in for the recorder library (an IdealRecorder-like library, not on Maven Central): the
// recording thread. It reads the microphone in 100 ms chunks and ends the recording once voice has
// been heard and silence (chunks below SILENCE_LEVEL) has then lasted the recorder's silenceTimeout.
package silence;

import java.io.IOException;

import audio.AudioSource;
import recordconfig.RecordConfig;
import recorder.RecordListener;
import recorder.Recorder;

public class SilenceDetector {
    /** Chunks quieter than this level (10·log10 of the mean square) count as silence. */
    public static final double SILENCE_LEVEL = 40;

    public Recorder.RecorderCallback callback;
    /** Cleared to end the recording. */
    public volatile boolean active;
    public volatile Thread thread;

    public void start(Recorder recorder, AudioSource microphone) {
        active = true;
        Thread recording = new Thread(() -> record(recorder, microphone), "recorder");
        thread = recording;
        recording.start();
    }

    private void record(Recorder recorder, AudioSource microphone) {
        Recorder.RecorderCallback format = callback != null ? callback
                : recorder.callback != null ? recorder.callback : new Recorder.RecorderCallback();
        int rate = format.sampleRate;
        RecordListener listener = recorder.recordListener;
        RecordConfig output = recorder.recordConfig;
        String path = recorder.saveToFile ? output.outputPath : null;
        String saveError = null;
        if (path != null) {
            try {
                output.open();
            } catch (IOException | RuntimeException e) {
                saveError = String.valueOf(e.getMessage());
                path = null;
            }
        }
        if (listener != null) recorder.report(listener::onStartRecording);
        short[] buffer = new short[rate / 10];
        long samples = 0;
        long silentSamples = 0;
        long lastVolume = -recorder.checkInterval;
        boolean voiceHeard = false;
        while (active && recorder.running.get()) {
            int length = microphone.read(buffer, buffer.length, rate);
            samples += length;
            short[] chunk = buffer.clone();
            if (listener != null) recorder.report(() -> listener.onRecordData(chunk, length));
            if (path != null) {
                try {
                    output.write(buffer, length);
                } catch (IOException e) {
                    saveError = String.valueOf(e.getMessage());
                    path = null;
                }
            }
            double level = level(buffer, length);
            long now = samples * 1000 / rate;
            if (listener != null && now - lastVolume >= recorder.checkInterval) {
                lastVolume = now;
                recorder.report(() -> listener.onVoiceVolume((int) level));
            }
            if (level >= SILENCE_LEVEL) {
                voiceHeard = true;
                silentSamples = 0;
            } else {
                silentSamples += length;
            }
            if (voiceHeard && silentSamples * 1000 / rate >= recorder.silenceTimeout) break;
        }
        active = false;
        boolean closed = output.close();
        recorder.running.set(false);
        if (listener != null) {
            long duration = samples * 1000 / rate;
            String savedPath = path;
            String error = saveError != null ? saveError : closed ? null : "close failed";
            // the stop is reported first; the file's outcome follows once the stop has been handled
            recorder.report(() -> {
                listener.onStopRecording();
                if (savedPath != null && error == null) {
                    recorder.report(() -> listener.onFileSaveSuccess(savedPath, duration));
                } else if (recorder.saveToFile) {
                    String message = error != null ? error : "no output path";
                    recorder.report(() -> listener.onFileSaveFailed(message));
                }
            });
        }
    }

    /** 10·log10 of the mean square of the samples, 0 for silence. */
    private static double level(short[] samples, int length) {
        double sum = 0;
        for (int i = 0; i < length; i++) sum += (double) samples[i] * samples[i];
        return sum > 0 ? Math.max(0, 10 * Math.log10(sum / length)) : 0;
    }
}
