// Stand-in for the Youdao streaming ASR SDK's WAV writer (sdk.asr.core; no Maven artifact): a PCM
// WAV file whose sizes are filled in on close.
package sdk.asr.core.wav

import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * open writes a 44-byte header; write counts the bytes appended; close puts 36 plus the count at
 * offset 4, the count at offset 40.
 */
class WavWriter {
    private var file: RandomAccessFile? = null
    private var dataSize = 0L

    fun open(path: String, sampleRate: Int, channels: Int, bits: Int) {
        close()
        dataSize = 0
        file = RandomAccessFile(path, "rw").apply {
            setLength(0)
            write(ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36).put("WAVE".toByteArray())
                .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort())
                .putInt(sampleRate).putInt(sampleRate * channels * bits / 8)
                .putShort((channels * bits / 8).toShort()).putShort(bits.toShort())
                .put("data".toByteArray()).putInt(0).array())
        }
    }

    fun write(data: ByteArray, offset: Int, length: Int) {
        file?.write(data, offset, length)
        dataSize += length
    }

    fun close() {
        file?.apply {
            seek(4)
            write(littleEndian(36 + dataSize))
            seek(40)
            write(littleEndian(dataSize))
            close()
        }
        file = null
    }

    private fun littleEndian(value: Long) =
        ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value.toInt()).array()
}
