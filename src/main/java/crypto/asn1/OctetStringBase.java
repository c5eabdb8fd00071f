package crypto.asn1;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Strings;

/**
 * OCTET STRING (universal tag 4); a String is taken as its UTF-8 bytes.
 */
public abstract class OctetStringBase extends PrimitiveBase {
    protected OctetStringBase(final String string) {
        this(Strings.toUTF8ByteArray(string), false);
    }

    protected OctetStringBase(final byte[] string, final boolean clone) {
        super(4, clone ? Arrays.clone(string) : string);
    }
}
