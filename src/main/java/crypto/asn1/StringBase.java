/*
 * UTF8String whose contents are the string's UTF-8 bytes, so é takes two.
 */
package crypto.asn1;

import org.bouncycastle.util.Strings;

/**
 * UTF8String (universal tag 12).
 */
public abstract class StringBase extends PrimitiveBase {
    protected StringBase(final String string) {
        super(12, Strings.toUTF8ByteArray(string));
    }
}
