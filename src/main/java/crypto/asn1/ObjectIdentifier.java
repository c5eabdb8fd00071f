/*
 * Represents an ASN.1 object identifier as both a dotted string and its base-128 content bytes.
 * The constructor decodes bytes into the dotted string. getEncoded rebuilds the bytes lazily from
 * the string when the encoded field is null, using the static sub-identifier writers. Equality and
 * hashing use only the dotted string, and the DECODER factory routes incoming bytes through
 * fromEncoding.
 */
package crypto.asn1;

import org.bouncycastle.asn1.OIDTokenizer;
import org.bouncycastle.util.Arrays;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

public class ObjectIdentifier extends Asn1Object {

    /**
     * Decoding factory registered with this tag number. encode also reuses that tag number, so
     * reading and writing use the same tag.
     */
    public static final TypeFactory DECODER =
            new TypeFactory(ObjectIdentifier.class, 13) {
                @Override
                public Asn1Object decode(final Asn1Input input) {
                    return ObjectIdentifier.fromEncoding(input.getBytes(), false);
                }
            };

    public final String identifier;

    /**
     * Mutable and public. When it is null, getEncoded regenerates it from identifier on the next
     * use.
     */
    public byte[] encoded;

    public static ObjectIdentifier fromEncoding(final byte[] input, final boolean clone) {
        return new ObjectIdentifier(input, clone);
    }

    /**
     * Each byte contributes 7 bits, and a clear high bit ends a sub-identifier, which is appended
     * as-is. Example: bytes 0x2A 0x86 0x48 give 42. Then 0x86 gives 6, shifted to 768, and 0x48
     * adds 72 for 840, so the result is "42.840".
     */
    public ObjectIdentifier(final byte[] input, boolean clone) {
        final StringBuffer objId = new StringBuffer();
        long value = 0;
        BigInteger bigValue = null;
        boolean first = true;

        for (int i = 0; i != input.length; i++) {
            final int b = input[i];
            // switch to BigInteger once another 7-bit shift could overflow a long
            if (value <= 72057594037927808L) {
                value += (b & 0x7f);
                if ((b & 0x80) == 0) {
                    if (first) {
                        first = false;
                    } else {
                        objId.append('.');
                    }

                    objId.append(value);

                    value = 0;
                } else {
                    // The shift happens only on continuation bytes, so the final 7 bits of a
                    // sub-identifier are never shifted.
                    value <<= 7;
                }
            } else {
                // Continues the same sub-identifier in BigInteger, seeded from the partial long.
                // The earlier shift left the low 7 bits zero, so or acts as addition.
                if (bigValue == null) bigValue = BigInteger.valueOf(value);

                bigValue = bigValue.or(BigInteger.valueOf(b & 0x7f));
                if ((b & 0x80) == 0) {
                    if (first) {
                        first = false;
                    } else {
                        objId.append('.');
                    }

                    objId.append(bigValue);
                    bigValue = null;
                    value = 0;
                } else {
                    bigValue = bigValue.shiftLeft(7);
                }
            }
        }

        this.identifier = objId.toString();
        // Without cloning, this object shares the caller's array, and later changes to that array
        // alter what encode writes.
        this.encoded = clone ? Arrays.clone(input) : input;
    }

    private void encodeTo(final ByteArrayOutputStream out) {
        final OIDTokenizer tokenizer = new OIDTokenizer(this.identifier);
        while (tokenizer.hasMoreTokens()) {
            final String token = tokenizer.nextToken();
            // Any 18-digit decimal fits in a long, so only longer tokens need BigInteger.
            if (token.length() <= 18) {
                writeSubIdentifier(out, Long.parseLong(token));
            } else {
                writeBigSubIdentifier(out, new BigInteger(token));
            }
        }
    }

    /**
     * Synchronized so concurrent callers build and publish the lazily encoded bytes under one
     * lock.
     */
    private synchronized byte[] getEncoded() {
        if (this.encoded == null) {
            final ByteArrayOutputStream bOut = new ByteArrayOutputStream();

            encodeTo(bOut);

            this.encoded = bOut.toByteArray();
        }

        return this.encoded;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * Scans right to left, from the end down to index from, counting the digits of the current
     * arc. Each arc must be non-empty and, if longer than one digit, must not start with 0.
     * Example: "1.02" fails at the dot because the arc "02" has two digits and starts with '0'.
     */
    public static boolean isValidIdentifier(final String identifier, final int from) {
        int digitCount = 0;

        for (int i = identifier.length() - 1; i >= from; i--) {
            final char ch = identifier.charAt(i);

            if (ch == '.') {
                if (0 == digitCount || (digitCount > 1 && identifier.charAt(i + 1) == '0')) {
                    return false;
                }

                digitCount = 0;
            } else if ('0' <= ch && ch <= '9') {
                digitCount++;
            } else {
                return false;
            }
        }

        // Applies the same empty-arc and leading-zero checks to the leftmost arc, which has no dot
        // before it to trigger them.
        return 0 != digitCount && (digitCount <= 1 || identifier.charAt(from) != '0');
    }


    /**
     * Builds the bytes backwards in a 9-byte buffer. Only the last byte has its high bit clear.
     * Example: 840 writes 72 (0x48) into the last slot, then 6 with 0x80 (0x86) before it, so the
     * output is 0x86 0x48.
     */
    public static void writeSubIdentifier(final ByteArrayOutputStream out, final long value) {
        final byte[] stack = new byte[9];
        int pos = stack.length - 1;
        long val = value;
        stack[pos] = (byte) (val & 0x7F);
        while (val >= 128L) {
            val >>= 7;
            stack[--pos] = (byte) (val & 0x7F | 0x80);
        }
        out.write(stack, pos, stack.length - pos);
    }

    public static void writeBigSubIdentifier(final ByteArrayOutputStream out, BigInteger value) {
        // The byte count is the bit length divided by 7, rounded up. Example: a 64-bit value needs
        // (64+6)/7 = 10 bytes. Zero has bit length 0 and gets a single 0 byte.
        final int i = (value.bitLength() + 6) / 7;
        if (i == 0) {
            out.write(0);
        } else {
            BigInteger val = value;
            final byte[] tmp = new byte[i];
            for (int j = i - 1; j >= 0; j--) {
                tmp[j] = (byte) (val.intValue() | 0x80);
                val = val.shiftRight(7);
            }
            // Every byte was written with the continuation bit, so it is cleared on the final byte
            // to end the sub-identifier.
            tmp[i - 1] &= 0x7F;
            out.write(tmp, 0, tmp.length);
        }
    }

    @Override
    public int hashCode() {
        return this.identifier.hashCode();
    }

    @Override
    public boolean asn1Equals(final Asn1Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ObjectIdentifier)) return false;
        final ObjectIdentifier other = (ObjectIdentifier) obj;
        return this.identifier.equals(other.identifier);
    }

    @Override
    public void encode(final Asn1Output out, final boolean includeTag) throws IOException {
        out.writeEncoded(includeTag, DECODER.tagNumber, getEncoded());
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(final boolean includeTag) {
        return Asn1Output.encodedSize(includeTag, getEncoded().length);
    }

    @Override
    public String toString() {
        return getIdentifier();
    }

}
