/*
 * Turns the first length bytes of data into hex text, two output bytes per input byte, by looking
 * up each byte's high and then low four bits in HEX_TABLE's encoding table. Chunks are collected
 * in a byte stream, and any failure is rethrown as a HexEncodingException of kind 1.
 */
package app.hex;

import encoding.Encoder;

import java.io.ByteArrayOutputStream;

public abstract class HexEncoder {
    public static final Encoder HEX_TABLE = new Encoder(6);

    public static byte[] encodeHex(int length, byte[] data) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            Encoder encoder = HEX_TABLE;
            int inPos = 0;
            int remaining = length;
            // A negative or zero length skips the loop, so an empty array is returned.
            if (remaining >= 0) {
                // Input is encoded in chunks of up to 36 bytes, each giving 72 hex characters
                byte[] buffer = new byte[72];
                int bufferOffset = 0;
                while (remaining > 0) {
                    // Example: a length of 80 gives chunks of 36, 36 and 8, which write 72, 72 and
                    // 16 bytes.
                    int chunk = Math.min(36, remaining);
                    int chunkEnd = inPos + chunk;
                    // outPos starts again at zero for each chunk, so the buffer is reused and only
                    // its first outPos bytes are written.
                    int outPos = 0;
                    while (inPos < chunkEnd) {
                        byte b = data[inPos];
                        int next = outPos + 1;
                        buffer[outPos] = ((byte[]) encoder.encodingTable)[(b & 0xff) >>> 4];
                        outPos += 2;
                        buffer[next] = ((byte[]) encoder.encodingTable)[b & 15];
                        inPos++;
                    }
                    byteArrayOutputStream.write(buffer, bufferOffset, outPos);
                    remaining -= chunk;
                    inPos = chunkEnd;
                }
            }
        } catch (Exception e) {
            // This also catches an out-of-range index when data holds fewer than length bytes.
            HexEncodingException exception = new HexEncodingException("exception encoding Hex string: " + e.getMessage(), 1);
            exception.cause = e;
            throw exception;
        }
        return byteArrayOutputStream.toByteArray();
    }

}
