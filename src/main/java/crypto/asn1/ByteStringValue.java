/*
 * Concrete octet-string type that forwards either a String or bytes with a clone flag to its base.
 */
package crypto.asn1;

public class ByteStringValue extends OctetStringBase {

    public ByteStringValue(final String string) {
        super(string);
    }

    public ByteStringValue(final byte[] string, final boolean clone) {
        super(string, clone);
    }

}
