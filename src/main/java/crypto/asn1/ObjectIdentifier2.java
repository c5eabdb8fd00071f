package crypto.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * An absolute OID; bcprov's ASN1ObjectIdentifier checks and extends it.
 */
public class ObjectIdentifier2 {

    public final ASN1ObjectIdentifier oid;

    public ObjectIdentifier2(final String identifier) {
        this(new ASN1ObjectIdentifier(identifier));
    }

    private ObjectIdentifier2(final ASN1ObjectIdentifier oid) {
        this.oid = oid;
    }

    /**
     * The arc under this one named by a dotted suffix, e.g. "2.2.1".
     */
    public ObjectIdentifier2 branch(final String suffix) {
        return new ObjectIdentifier2(oid.branch(suffix));
    }

    public String getId() {
        return oid.getId();
    }

    @Override
    public String toString() {
        return getId();
    }

}
