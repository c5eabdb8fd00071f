package crypto.asn1;

import org.bouncycastle.util.Arrays;

/**
 * BIT STRING (universal tag 3) of whole bytes: the contents are a 0 (no unused bits) and the bytes.
 */
public abstract class BitStringBase extends PrimitiveBase {
    protected BitStringBase(final byte[] string, final boolean clone) {
        super(3, Arrays.prepend(string, (byte) 0));
    }
}
