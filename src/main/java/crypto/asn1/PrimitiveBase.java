/*
 * Holds a universal tag number and its content bytes, kept by reference, and encodes them as tag,
 * length and contents through Asn1Output.writeEncoded.
 */
package crypto.asn1;

import java.io.IOException;

/**
 * A primitive DER value of one universal tag and its content bytes.
 */
public abstract class PrimitiveBase extends Asn1Object {
    public final int tagNumber;
    public final byte[] contents;

    protected PrimitiveBase(final int tagNumber, final byte[] contents) {
        this.tagNumber = tagNumber;
        this.contents = contents;
    }

    @Override
    public void encode(final Asn1Output out, final boolean includeTag) throws IOException {
        out.writeEncoded(includeTag, tagNumber, contents);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    /**
     * For example, three content bytes with the tag give 1 + 1 + 3 = 5.
     */
    @Override
    public int encodedLength(final boolean includeTag) {
        return Asn1Output.encodedSize(includeTag, contents.length);
    }
}
