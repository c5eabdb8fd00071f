/*
 * Concrete bit-string type that hands the bytes and clone flag straight to its base.
 */
package crypto.asn1;

public class BitStringValue extends BitStringBase {

    public BitStringValue(final byte[] string, final boolean clone) {
        super(string, clone);
    }

}
