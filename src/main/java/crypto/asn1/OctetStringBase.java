package crypto.asn1;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Strings;

import java.io.IOException;

/**
 * OCTET STRING (universal tag 4); a String is taken as its UTF-8 bytes.
 */
public abstract class OctetStringBase extends Asn1Object {

    public final byte[] string;

    protected OctetStringBase(final String string) {
        this(Strings.toUTF8ByteArray(string), false);
    }

    protected OctetStringBase(final byte[] string, final boolean clone) {
        this.string = clone ? Arrays.clone(string) : string;
    }

    @Override
    public void encode(final Asn1Output out, final boolean includeTag) throws IOException {
        out.writeEncoded(includeTag, 4, string);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(final boolean includeTag) {
        return Asn1Output.encodedSize(includeTag, string.length);
    }

}
