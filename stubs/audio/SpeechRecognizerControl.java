// Stand-in for the speech recognizer's microphone capture (no device here): started by a
// RecognizerStartTask posted to its handler, it records the microphone stand-in (AudioSource) at
// 16 kHz mono 16-bit in 100 ms chunks, keeps them in wavFile as a WAV, and hands each chunk to the
// listeners registered with addListener (the ASR engine while a session is connected).
package audio;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.SpeechLogger;
import recordconfig.RecordConfig;
import recorder.Recorder;

public class SpeechRecognizerControl {
    private static final List<AudioListener> LISTENERS = new CopyOnWriteArrayList<>();

    public final AudioSource audioSource;
    public final File wavFile;
    public final File cacheDir;
    public final SpeechLogger logger;
    /** The capture thread's handler; a RecognizerStartTask posted here runs the capture. */
    public final Handler handler;
    public volatile boolean isRunning;

    public SpeechRecognizerControl(AudioSource audioSource, File wavFile, File cacheDir, SpeechLogger logger) {
        this.audioSource = audioSource;
        this.wavFile = wavFile;
        this.cacheDir = cacheDir;
        this.logger = logger;
        HandlerThread thread = new HandlerThread("speech-recognizer");
        thread.setDaemon(true);
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public static void addListener(AudioListener listener) {
        if (!LISTENERS.contains(listener)) LISTENERS.add(listener);
    }

    public static void removeListener(AudioListener listener) {
        LISTENERS.remove(listener);
    }

    /** Captures until isRunning is cleared; runs on the handler's thread. */
    void capture() {
        isRunning = true;
        Recorder.RecorderCallback format = new Recorder.RecorderCallback();
        RecordConfig output = new RecordConfig();
        output.callback = format;
        output.outputPath = wavFile.getAbsolutePath();
        try {
            output.open();
        } catch (IOException e) {
            logger.log("cannot write " + wavFile + ": " + e);
            output.outputPath = null;
        }
        logger.log("capture started");
        byte[] chunk = new byte[format.sampleRate / 10 * 2];
        short[] samples = new short[chunk.length / 2];
        try {
            while (isRunning) {
                int length = audioSource.read(chunk, chunk.length, format.sampleRate);
                if (output.outputPath != null) {
                    for (int i = 0; i < samples.length; i++) {
                        samples[i] = (short) ((chunk[2 * i] & 0xff) | (chunk[2 * i + 1] << 8));
                    }
                    output.write(samples, samples.length);
                }
                for (AudioListener listener : LISTENERS) {
                    listener.onAudio(chunk, length);
                }
            }
        } catch (IOException e) {
            logger.log("capture failed: " + e);
        } finally {
            output.close();
            isRunning = false;
            logger.log("capture stopped");
        }
    }
}
