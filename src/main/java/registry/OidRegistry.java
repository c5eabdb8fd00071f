package registry;

import crypto.asn1.ObjectIdentifier2;

/**
 * OCSP arcs: id-pkix-ocsp (1.3.6.1.5.5.7.48.1) and its children (RFC 6960, RFC 9654).
 */
public class OidRegistry {

    public static final ObjectIdentifier2 ocspOid = new ObjectIdentifier2("1.3.6.1.5.5.7.48.1");
    /** id-pkix-ocsp-basic, the basic response type */
    public static final ObjectIdentifier2 ocspTypeOid = ocspOid.branch("1");
    public static final ObjectIdentifier2 ocspNonceOid = ocspOid.branch("2");
    public static final ObjectIdentifier2 ocspCrlOid = ocspOid.branch("3");
    public static final ObjectIdentifier2 ocspResponseOid = ocspOid.branch("4");
    /** id-pkix-ocsp-nocheck */
    public static final ObjectIdentifier2 ocspAccessOid = ocspOid.branch("5");
    public static final ObjectIdentifier2 ocspArchiveOid = ocspOid.branch("6");
    /** id-pkix-ocsp-service-locator */
    public static final ObjectIdentifier2 ocspServiceOid = ocspOid.branch("7");
    /** id-pkix-ocsp-pref-sig-algs */
    public static final ObjectIdentifier2 ocspSigningOid = ocspOid.branch("8");
    /** id-pkix-ocsp-extended-revoke */
    public static final ObjectIdentifier2 ocspExtensionOid = ocspOid.branch("9");

}
