/*
 * Holds what a tag needs, namely explicitness, class bits, number and the wrapped value, and
 * refuses the universal class; encoding and wrapObject are left to subclasses.
 */
package crypto.asn1;

/**
 * A tag around a value, explicit (the inner tag kept) or implicit (the inner tag replaced).
 */
public abstract class TaggedBase extends Asn1Object {

    public static final int EXPLICIT = 1;
    public static final int IMPLICIT = 2;

    /**
     * Class bits as they sit in the top two bits of the identifier octet.
     */
    public static final int APPLICATION = 0x40;
    public static final int CONTEXT_SPECIFIC = 0x80;
    public static final int PRIVATE = 0xC0;

    public final int explicitness;
    public final int tagClassFlags;
    public final int tagNumber;
    public final Asn1Encodable baseObject;

    /**
     * The boolean form always uses the context-specific class.
     */
    protected TaggedBase(final boolean explicit, final int tagNumber, final Asn1Encodable baseObject) {
        this(explicit ? EXPLICIT : IMPLICIT, CONTEXT_SPECIFIC, tagNumber, baseObject);
    }

    protected TaggedBase(final int explicitness, final int tagClassFlags, final int tagNumber,
                         final Asn1Encodable baseObject) {
        // Only these three classes pass; 0 (universal) or any other value throws.
        if (tagClassFlags != APPLICATION && tagClassFlags != CONTEXT_SPECIFIC
                && tagClassFlags != PRIVATE) {
            throw new IllegalArgumentException("invalid tag class: " + tagClassFlags);
        }
        this.explicitness = explicitness;
        this.tagClassFlags = tagClassFlags;
        this.tagNumber = tagNumber;
        this.baseObject = baseObject;
    }

    public boolean isExplicit() {
        // explicitness is stored unchecked, so any value other than EXPLICIT reads as not
        // explicit.
        return explicitness == EXPLICIT;
    }

    public abstract SequenceBase wrapObject(Asn1Object asn1Object);

}
