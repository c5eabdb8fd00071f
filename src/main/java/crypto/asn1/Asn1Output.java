/*
 * Writes DER identifier octets, definite lengths and primitive contents to a wrapped stream. The
 * static size helpers give byte counts before anything is written, which constructed values need
 * because their length comes before their contents.
 */
package crypto.asn1;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes DER tags, definite lengths and contents.
 */
public class Asn1Output {

    private final OutputStream out;

    public Asn1Output(final OutputStream out) {
        this.out = out;
    }

    /**
     * flags carries the class bits and the constructed bit; numbers above 30 take the long form.
     */
    public void writeTag(final boolean includeTag, final int flags, final int tagNumber)
            throws IOException {
        // When includeTag is false no identifier octet is written; the caller still writes the
        // length and contents.
        if (!includeTag) return;
        if (tagNumber < 31) {
            out.write(flags | tagNumber);
            return;
        }
        // Long form: the low five bits are all set, then the number follows in base-128, most
        // significant group first, with the high bit set on every byte but the last; for example
        // tag 200 gives flags|0x1F, 0x81, 0x48.
        out.write(flags | 0x1F);
        final byte[] stack = new byte[5];
        int pos = stack.length;
        int val = tagNumber;
        stack[--pos] = (byte) (val & 0x7F);
        while ((val >>>= 7) != 0) {
            stack[--pos] = (byte) (val & 0x7F | 0x80);
        }
        out.write(stack, pos, stack.length - pos);
    }

    public void writeLength(final int length) throws IOException {
        if (length < 128) {
            out.write(length);
            return;
        }
        // Long form: 0x80 plus the count of length bytes, then those bytes big-endian, each write
        // keeping the low 8 bits; for example 300 gives 0x82, 0x01, 0x2C.
        final int count = lengthFieldSize(length) - 1;
        out.write(0x80 | count);
        for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
            out.write(length >> shift);
        }
    }

    /**
     * A universal primitive value: tag (when asked), length and contents.
     */
    public void writeEncoded(final boolean includeTag, final int tagNumber, final byte[] contents)
            throws IOException {
        writeTag(includeTag, 0, tagNumber);
        writeLength(contents.length);
        out.write(contents);
    }

    /**
     * DER has one form, so nested values go to this same stream.
     */
    public Asn1Output subStream() {
        return this;
    }

    /**
     * Lengths under 128 take one octet; larger ones take one octet plus one per byte used, so 300
     * gives 3.
     */
    public static int lengthFieldSize(final int length) {
        int size = 1;
        if (length > 127) {
            for (int val = length; val != 0; val >>>= 8) size++;
        }
        return size;
    }

    /**
     * Counts the same way in 7-bit groups for long-form tags, so 200 gives 3.
     */
    public static int tagFieldSize(final int tagNumber) {
        int size = 1;
        if (tagNumber >= 31) {
            for (int val = tagNumber; val != 0; val >>>= 7) size++;
        }
        return size;
    }

    /**
     * Counts a single tag octet, which matches writeTag for tag numbers below 31.
     */
    public static int encodedSize(final boolean includeTag, final int contentLength) {
        return (includeTag ? 1 : 0) + lengthFieldSize(contentLength) + contentLength;
    }

}
