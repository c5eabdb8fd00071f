package crypto.asn1;

/**
 * A value that can be encoded: the value a tag wraps.
 */
public interface TagClass {

    Asn1Object toAsn1Object();

}
