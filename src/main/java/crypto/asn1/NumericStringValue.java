/*
 * Concrete numeric-string type that passes the bytes and clone flag to its base unchanged.
 */
package crypto.asn1;

public class NumericStringValue extends NumericStringBase {

    public NumericStringValue(final byte[] string, boolean clone) {
        super(string, clone);
    }

}
