/*
 * Tests the ASN.1 classes by encoding to hex DER through the der helper, which also checks that
 * encodedLength matches the bytes written. It covers relative object identifiers, including an arc
 * larger than a long, decoded and then encoded again from cached bytes or from the dotted form. It
 * also covers identifier syntax checks, explicit and implicit context and application tagging with
 * long tag numbers and lengths, several string types, and the dotted values of OID table
 * constants.
 */
package crypto.asn1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class Asn1Test {

    /**
     * Passing true encodes with tag and length, and the size check catches any disagreement
     * between encodedLength and encode.
     */
    private static String der(Asn1Object o) throws Exception {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        o.encode(new Asn1Output(bOut), true);
        assertEquals(bOut.size(), o.encodedLength(true));
        return Hex.toHexString(bOut.toByteArray()).toUpperCase();
    }

    @Test
    public void relativeOidDecodesAndEncodesBack() throws Exception {
        ObjectIdentifier oid = (ObjectIdentifier) ObjectIdentifier.DECODER.decode(
                new Asn1Input(Hex.decode("C27B0302")));
        assertEquals("8571.3.2", oid.getIdentifier());
        assertEquals("0D04C27B0302", der(oid));
        assertEquals(5, oid.encodedLength(false));

        // an arc of 2^64 goes past a long
        byte[] big = Hex.decode("82808080808080808000" + "05");
        ObjectIdentifier bigOid = ObjectIdentifier.fromEncoding(big, true);
        assertEquals("18446744073709551616.5", bigOid.toString());

        // encoding again from the dotted form gives the same bytes
        oid.encoded = null;
        bigOid.encoded = null;
        assertEquals("0D04C27B0302", der(oid));
        assertEquals("0D0B" + Hex.toHexString(big).toUpperCase(), der(bigOid));
        // Reading the same bytes with false still yields an identifier equal to the one read with
        // true.
        assertEquals(bigOid, ObjectIdentifier.fromEncoding(big, false));
    }

    @Test
    public void validIdentifiers() {
        // Arcs are decimal digits with no leading zero except a lone 0, separated by single dots,
        // with no empty arc; with 2 as the second argument the leading "x." is not checked.
        assertTrue(ObjectIdentifier.isValidIdentifier("8571.3.2", 0));
        assertTrue(ObjectIdentifier.isValidIdentifier("1.0", 0));
        assertTrue(ObjectIdentifier.isValidIdentifier("x.10", 2));
        assertFalse(ObjectIdentifier.isValidIdentifier("1.02", 0));
        assertFalse(ObjectIdentifier.isValidIdentifier("01", 0));
        assertFalse(ObjectIdentifier.isValidIdentifier("1..2", 0));
        assertFalse(ObjectIdentifier.isValidIdentifier("1.", 0));
        assertFalse(ObjectIdentifier.isValidIdentifier(".1", 0));
        assertFalse(ObjectIdentifier.isValidIdentifier("1.a", 0));
        assertFalse(ObjectIdentifier.isValidIdentifier("", 0));
    }

    @Test
    public void contextTagging() throws Exception {
        StringValue a = new StringValue("a");
        // Explicit tagging wraps the whole inner encoding, while implicit tagging replaces the
        // inner tag, so the result is shorter and not constructed.
        assertEquals("A0030C0161", der(new ConstructedTaggedObject(true, 0, a)));
        ConstructedTaggedObject implicit = new ConstructedTaggedObject(false, 0, a);
        assertEquals("800161", der(implicit));
        assertFalse(implicit.isConstructed());

        // implicit around a constructed value keeps the constructed bit
        ConstructedTaggedObject seq = new ConstructedTaggedObject(false, 2, implicit.wrapObject(a));
        assertTrue(seq.isConstructed());
        assertEquals("A2030C0161", der(seq));

        // long tag number, long length, application class
        assertEquals("BF1F030C0161", der(new ConstructedTaggedObject(true, 31, a)));
        // 200 content bytes exceed 127, so DER needs the long length form, for the inner value and
        // again for the explicit wrapper.
        String big = der(new ConstructedTaggedObject(true, 1, new ByteStringValue(new byte[200], false)));
        assertTrue(big.startsWith("A181CB0481C80000"));
        // The four-argument form takes the class bits directly; 0x40 gives application class, and
        // class 0 is rejected with IllegalArgumentException.
        assertEquals("410161", der(new ConstructedTaggedObject(TaggedBase.IMPLICIT, 0x40, 1, a)));
        assertThrows(IllegalArgumentException.class,
                () -> new ConstructedTaggedObject(TaggedBase.IMPLICIT, 0, 1, a));
    }

    @Test
    public void stringValues() throws Exception {
        byte[] bits = {0x0A};
        BitStringValue bitString = new BitStringValue(bits, true);
        // Changing the caller's array after construction does not change the encoding, which keeps
        // the value at construction time.
        bits[0] = 0;
        assertEquals("0302000A", der(bitString));
        assertEquals("04026162", der(new ByteStringValue("ab")));
        assertEquals("12023132", der(new NumericStringValue("12".getBytes(), false)));
        // The character é becomes two UTF-8 bytes in the string's content.
        assertEquals("0C02C3A9", der(new StringValue("\u00e9")));
    }

    @Test
    public void oidTables() {
        // Each table constant must carry exactly the dotted identifier given.
        assertEquals("1.2.643.2.2.9", oid.registry.OidConstants.oid9.getId());
        assertEquals("1.2.643.2.2.35.1", oid.registry.OidConstants.oid35_1.getId());
        assertEquals("1.2.643.2.2.36.0", oid.registry.OidConstants.oid36_0Alias.getId());
        assertEquals("0.4.0.127.0.7.2.2.2.2.3", oid.extended.ExtOidConstants.arc2_2_2_2_3.getId());
        assertEquals("0.4.0.127.0.7.3.1.2.1", oid.extended.ExtOidConstants.arc3_1_2_1.getId());
        assertEquals("1.3.6.1.5.5.7.48.1", app.crypto.oid.OidConstants.ocspOid.getId());
        assertEquals("1.3.6.1.5.5.7.48.1.2", app.crypto.oid.OidConstants.ocspNonceOid.getId());
        assertEquals("1.3.6.1.5.5.7.48.1.6", app.crypto.oid.OidConstants.ocspArchiveOid.getId());
        assertEquals("1.3.6.1.5.5.7.6.32", app.crypto.oid.OidConstants.qcStatementsOid.getId());
    }
}
