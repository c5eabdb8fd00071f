package crypto.asn1;

/**
 * The content octets of one value read from an encoding.
 */
public class Asn1Input {

    private final byte[] bytes;

    public Asn1Input(final byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

}
