/*
 * Concrete string type that forwards its String to the base unchanged.
 */
package crypto.asn1;

public class StringValue extends StringBase {

    public StringValue(final String string) {
        super(string);
    }

}
