/*
 * Holds the OCSP object identifiers as Bouncy Castle constants. The base arc is parsed once from
 * its dotted string, and every other constant is derived from it with branch. Changing the base
 * therefore moves all of them; for example, ocspTypeOid becomes 1.3.6.1.5.5.7.48.1.1.
 */
package registry;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * OCSP arcs: id-pkix-ocsp (1.3.6.1.5.5.7.48.1) and its children (RFC 6960, RFC 9654).
 */
public class OidRegistry {

    public static final ASN1ObjectIdentifier ocspOid = new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1");
    /** id-pkix-ocsp-basic, the basic response type */
    public static final ASN1ObjectIdentifier ocspTypeOid = ocspOid.branch("1");
    /**
     * Arc .2 is id-pkix-ocsp-nonce, .3 is id-pkix-ocsp-crl, .4 is id-pkix-ocsp-response
     * (acceptable response types), and .6 is the archive cutoff.
     */
    public static final ASN1ObjectIdentifier ocspNonceOid = ocspOid.branch("2");
    public static final ASN1ObjectIdentifier ocspCrlOid = ocspOid.branch("3");
    public static final ASN1ObjectIdentifier ocspResponseOid = ocspOid.branch("4");
    /** id-pkix-ocsp-nocheck */
    public static final ASN1ObjectIdentifier ocspAccessOid = ocspOid.branch("5");
    public static final ASN1ObjectIdentifier ocspArchiveOid = ocspOid.branch("6");
    /** id-pkix-ocsp-service-locator */
    public static final ASN1ObjectIdentifier ocspServiceOid = ocspOid.branch("7");
    /** id-pkix-ocsp-pref-sig-algs */
    public static final ASN1ObjectIdentifier ocspSigningOid = ocspOid.branch("8");
    /** id-pkix-ocsp-extended-revoke */
    public static final ASN1ObjectIdentifier ocspExtensionOid = ocspOid.branch("9");

}
