package crypto.asn1;

import org.bouncycastle.util.Strings;

import java.io.IOException;

/**
 * UTF8String (universal tag 12).
 */
public abstract class StringBase extends Asn1Object {

    public final byte[] contents;

    protected StringBase(final String string) {
        this.contents = Strings.toUTF8ByteArray(string);
    }

    @Override
    public void encode(final Asn1Output out, final boolean includeTag) throws IOException {
        out.writeEncoded(includeTag, 12, contents);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(final boolean includeTag) {
        return Asn1Output.encodedSize(includeTag, contents.length);
    }

}
