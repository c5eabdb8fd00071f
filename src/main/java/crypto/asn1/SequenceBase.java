/*
 * Encodes a SEQUENCE of elements, built here with exactly one. It first sums each element's full
 * tagged encoding to get the length, then writes each element after that length.
 */
package crypto.asn1;

import java.io.IOException;

/**
 * SEQUENCE (universal tag 16, constructed).
 */
public abstract class SequenceBase extends Asn1Object {

    public final Asn1Encodable[] elements;

    protected SequenceBase(final Asn1Encodable element) {
        this.elements = new Asn1Encodable[]{element};
    }

    private int contentLength() {
        int length = 0;
        // For example, one 5-byte element gives a content length of 5 and a total of 7 with the
        // tag.
        for (Asn1Encodable e : elements) length += e.toAsn1Object().encodedLength(true);
        return length;
    }

    @Override
    public void encode(final Asn1Output out, final boolean includeTag) throws IOException {
        // 0x20 is the constructed bit, so the identifier octet becomes 0x30.
        out.writeTag(includeTag, 0x20, 16);
        out.writeLength(contentLength());
        for (Asn1Encodable e : elements) e.toAsn1Object().encode(out.subStream(), true);
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public int encodedLength(final boolean includeTag) {
        return Asn1Output.encodedSize(includeTag, contentLength());
    }

}
