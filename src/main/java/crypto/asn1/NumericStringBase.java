package crypto.asn1;

import org.bouncycastle.util.Arrays;

/**
 * NumericString (universal tag 18) from its content bytes.
 */
public abstract class NumericStringBase extends PrimitiveBase {
    protected NumericStringBase(final byte[] string, final boolean clone) {
        super(18, clone ? Arrays.clone(string) : string);
    }
}
