// Stand-in for the speech recognizer's microphone capture (no device here): who takes its PCM.
package audio;

public interface AudioListener {
    /** length bytes of little-endian 16-bit mono PCM at 16 kHz. */
    void onAudio(byte[] pcm, int length);
}
