// Stand-in for the microphone (no device here): it "records" the 16 kHz mono 16-bit WAV file the run
// names in the system property recorder.wav, in real time, and silence when none is named or the file
// has been played to its end. Each AudioSource is one microphone stream: reading on after a stop
// continues where it left off; naming another file starts that one from its beginning.
package audio;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

public class AudioSource {
    public static final String PROPERTY = "recorder.wav";

    /** The MediaRecorder.AudioSource the caller asked for. */
    public final int source;
    private String openedPath;
    private DataInputStream data;
    private int channels = 1;
    /** System.nanoTime at which the next sample is due. */
    private long due;

    public AudioSource(int source) {
        this.source = source;
    }

    /** Waits as long as length samples take at sampleRate, then fills buffer with them; returns length. */
    public synchronized int read(short[] buffer, int length, int sampleRate) {
        long now = System.nanoTime();
        // after a pause the stream goes on from now, it does not catch up
        if (due < now - 200_000_000L) due = now;
        due += length * 1_000_000_000L / sampleRate;
        long wait = due - System.nanoTime();
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fill(buffer, length);
        return length;
    }

    /** As read, as little-endian 16-bit PCM bytes: length bytes, a whole number of samples. */
    public int read(byte[] buffer, int length, int sampleRate) {
        short[] samples = new short[length / 2];
        read(samples, samples.length, sampleRate);
        for (int i = 0; i < samples.length; i++) {
            buffer[2 * i] = (byte) samples[i];
            buffer[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        return samples.length * 2;
    }

    private void fill(short[] buffer, int length) {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) {
            close();
            openedPath = null;
        } else if (!path.equals(openedPath)) {
            close();
            openedPath = path;
            data = open(path);
        }
        int filled = 0;
        try {
            while (data != null && filled < length) {
                // the first channel of each frame, the others skipped
                buffer[filled++] = Short.reverseBytes(data.readShort());
                if (data.skipBytes(2 * (channels - 1)) < 2 * (channels - 1)) throw new EOFException();
            }
        } catch (IOException e) {
            close();
        }
        Arrays.fill(buffer, filled, length, (short) 0);
    }

    /** The stream positioned at the WAV's PCM data, or null when it is no 16-bit PCM WAV. */
    private DataInputStream open(String path) {
        DataInputStream in = null;
        try {
            in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
            byte[] id = new byte[4];
            in.readFully(id);
            if (!"RIFF".equals(new String(id, "US-ASCII"))) throw new IOException("not a RIFF file");
            in.skipBytes(4);
            in.readFully(id);
            if (!"WAVE".equals(new String(id, "US-ASCII"))) throw new IOException("not a WAVE file");
            int bits = 0;
            while (true) {
                in.readFully(id);
                int size = Integer.reverseBytes(in.readInt());
                String chunk = new String(id, "US-ASCII");
                if (chunk.equals("fmt ")) {
                    in.skipBytes(2);
                    channels = Math.max(1, Short.reverseBytes(in.readShort()));
                    in.skipBytes(10);
                    bits = Short.reverseBytes(in.readShort());
                    in.skipBytes(size - 16 + (size & 1));
                } else if (chunk.equals("data")) {
                    if (bits != 16) throw new IOException("not 16-bit PCM");
                    return in;
                } else {
                    in.skipBytes(size + (size & 1));
                }
            }
        } catch (IOException e) {
            Log.w("AudioSource", "no audio from " + path + ": " + e);
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing to release
                }
            }
            return null;
        }
    }

    private void close() {
        if (data != null) {
            try {
                data.close();
            } catch (IOException ignored) {
                // nothing to release
            }
            data = null;
        }
    }
}
