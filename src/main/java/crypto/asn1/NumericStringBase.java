package crypto.asn1;

import org.bouncycastle.util.Arrays;

import java.io.IOException;

/**
 * NumericString (universal tag 18) from its content bytes.
 */
public abstract class NumericStringBase extends Asn1Object {

    public final byte[] string;

    protected NumericStringBase(final byte[] string, final boolean clone) {
        this.string = clone ? Arrays.clone(string) : string;
    }

    @Override
    public void encode(final Asn1Output out, final boolean includeTag) throws IOException {
        out.writeEncoded(includeTag, 18, string);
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
