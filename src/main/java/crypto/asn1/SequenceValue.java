/*
 * A concrete SEQUENCE that holds the single value it is given.
 */
package crypto.asn1;

public class SequenceValue extends SequenceBase {

    public SequenceValue(final Asn1Object element) {
        super(element);
    }

}
