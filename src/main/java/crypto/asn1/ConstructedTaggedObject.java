/*
 * Encodes a context-tagged ASN.1 object whose content comes from the wrapped base object's
 * primitive form. When explicit, the tag is followed by a length and then the inner object's full
 * encoding with its own tag. When implicit, the inner object is written without its own tag, so
 * the outer tag replaces it. encode and encodedLength follow the same branches, so their byte
 * counts must stay in step.
 */
package crypto.asn1;

import java.io.IOException;

/**
 * 结构的上下文标签对象
 */
public class ConstructedTaggedObject extends TaggedBase {

    public ConstructedTaggedObject(final boolean explicit, final int tagNumber,
                                   final Asn1Encodable baseObject) {
        super(explicit, tagNumber, baseObject);
    }

    public ConstructedTaggedObject(final int explicitness, final int tagClassFlags,
                                   final int tagNumber,
                                   final Asn1Encodable baseObject) {
        super(explicitness, tagClassFlags, tagNumber, baseObject);
    }

    @Override
    public SequenceBase wrapObject(final Asn1Object asn1Object) {
        return new SequenceValue(asn1Object);
    }

    @Override
    public void encode(final Asn1Output out, final boolean includeTag) throws IOException {
        final Asn1Object prim = this.baseObject.toAsn1Object().getPrimitive();

        final boolean explicit = isExplicit();
        if (includeTag) {
            int flags = this.tagClassFlags;
            // Explicit tagging always produces a constructed encoding, because it wraps a complete
            // inner TLV. Implicit tagging inherits constructedness from the inner object.
            if (explicit || prim.isConstructed()) {
                // constructed bit
                flags |= 0x20;
            }

            out.writeTag(true, flags, this.tagNumber);
        }

        // Only explicit tagging adds an outer length, measured over the inner encoding including
        // its tag. In the implicit case the inner encode supplies everything after the tag.
        if (explicit) {
            out.writeLength(prim.encodedLength(true));
        }

        prim.encode(out.subStream(), explicit);
    }

    @Override
    public boolean isConstructed() {
        return isExplicit() || this.baseObject.toAsn1Object().getPrimitive().isConstructed();
    }

    @Override
    public int encodedLength(final boolean includeTag) {
        final Asn1Object prim = this.baseObject.toAsn1Object().getPrimitive();

        final boolean explicit = isExplicit();
        int length = prim.encodedLength(explicit);
        if (explicit) {
            // Mirrors the outer length written by encode. Without it, the reported size for
            // explicit tagging would be short by the length field.
            length += Asn1Output.lengthFieldSize(length);
        }
        return length + (includeTag ? Asn1Output.tagFieldSize(this.tagNumber) : 0);
    }

    @Override
    public Asn1Object getPrimitive() {
        return this;
    }

    @Override
    public Asn1Object getDLObject() {
        return this;
    }

}
