package crypto.asn1;

/**
 * Builds values of one universal type from their content octets.
 */
public abstract class TypeFactory {

    public final Class<?> type;
    public final int tagNumber;

    protected TypeFactory(final Class<?> type, final int tagNumber) {
        this.type = type;
        this.tagNumber = tagNumber;
    }

    public abstract Asn1Object decode(Asn1Input input);

}
