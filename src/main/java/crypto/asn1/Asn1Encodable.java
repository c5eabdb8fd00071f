package crypto.asn1;

/**
 * A value that can be encoded: the value a tag wraps.
 */
public interface Asn1Encodable {

    Asn1Object toAsn1Object();

}
