/*
 * Base of the DER value tree. Subclasses supply encode, isConstructed and encodedLength, and
 * equality and hashing are built on encode by writing the whole value, tag included, into a byte
 * buffer. toAsn1Object, getPrimitive and getDLObject each return the value itself.
 */
package crypto.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * A DER value. Unless a subclass says otherwise, two values are equal when their encodings are.
 */
public abstract class Asn1Object implements Asn1Encodable {

    public abstract void encode(Asn1Output out, boolean includeTag) throws IOException;

    public abstract boolean isConstructed();

    public abstract int encodedLength(boolean includeTag);

    @Override
    public Asn1Object toAsn1Object() {
        return this;
    }

    public Asn1Object getPrimitive() {
        return this;
    }

    public Asn1Object getDLObject() {
        return this;
    }

    public boolean asn1Equals(final Asn1Object obj) {
        return Arrays.equals(der(this), der(obj));
    }

    @Override
    public boolean equals(final Object o) {
        // Accepts any Asn1Encodable and compares the encoding of the value it yields, so two
        // values equal here also share a hashCode.
        return o instanceof Asn1Encodable && asn1Equals(((Asn1Encodable) o).toAsn1Object());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(der(this));
    }

    /**
     * Encodes into memory and rethrows encode's IOException unchecked, so equals and hashCode
     * declare no exception.
     */
    private static byte[] der(final Asn1Object obj) {
        final ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        try {
            obj.encode(new Asn1Output(bOut), true);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bOut.toByteArray();
    }

}
