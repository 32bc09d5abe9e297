// Stand-in for the recorder library (an IdealRecorder-like library, not on Maven Central): a
// recording's file output. outputPath names the WAV file, callback its format; open, write and
// close write a PCM WAV whose sizes are kept up to date after every write.
package recordconfig;

import android.media.AudioFormat;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import recorder.Recorder;

public class RecordConfig {
    public String outputPath;
    public Recorder.RecorderCallback callback;
    private RandomAccessFile file;
    private long dataSize;

    public void open() throws IOException {
        close();
        Recorder.RecorderCallback format = callback != null ? callback : new Recorder.RecorderCallback();
        int channels = format.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int bits = format.audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        RandomAccessFile out = new RandomAccessFile(outputPath, "rw");
        out.setLength(0);
        out.write(ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".getBytes("US-ASCII")).putInt(36).put("WAVE".getBytes("US-ASCII"))
                .put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(format.sampleRate).putInt(format.sampleRate * channels * bits / 8)
                .putShort((short) (channels * bits / 8)).putShort((short) bits)
                .put("data".getBytes("US-ASCII")).putInt(0).array());
        file = out;
        dataSize = 0;
    }

    /** Appends length 16-bit samples. */
    public void write(short[] samples, int length) throws IOException {
        if (file == null) throw new IOException("not open");
        ByteBuffer bytes = ByteBuffer.allocate(length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < length; i++) bytes.putShort(samples[i]);
        file.seek(44 + dataSize);
        file.write(bytes.array());
        dataSize += length * 2L;
        file.seek(4);
        file.write(littleEndian(36 + dataSize));
        file.seek(40);
        file.write(littleEndian(dataSize));
    }

    /** Closes the file; false when it could not be closed cleanly. */
    public boolean close() {
        if (file == null) return true;
        try {
            file.close();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            file = null;
        }
    }

    private static byte[] littleEndian(long value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) value).array();
    }
}
