package crypto.asn1;

import org.bouncycastle.util.Arrays;

import java.io.IOException;

/**
 * BIT STRING (universal tag 3) of whole bytes: the contents are a 0 (no unused bits) and the bytes.
 */
public abstract class BitStringBase extends Asn1Object {

    public final byte[] string;

    protected BitStringBase(final byte[] string, final boolean clone) {
        this.string = clone ? Arrays.clone(string) : string;
    }

    @Override
    public void encode(final Asn1Output out, final boolean includeTag) throws IOException {
        out.writeEncoded(includeTag, 3, Arrays.prepend(string, (byte) 0));
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(final boolean includeTag) {
        return Asn1Output.encodedSize(includeTag, string.length + 1);
    }

}
