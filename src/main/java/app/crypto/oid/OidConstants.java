/*
 * Collects ASN.1 object identifiers as shared interface constants: the ocsp-named ones come from
 * OidRegistry, and the rest are built from two base arcs with branch. Each branch result is its
 * base with one more component appended.
 */
package app.crypto.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import registry.OidRegistry;

public interface OidConstants {

    /**
     * Each ocsp-named constant takes the value its OidRegistry field holds when this interface is
     * initialised.
     */
    ASN1ObjectIdentifier ocspOid = OidRegistry.ocspOid;
    ASN1ObjectIdentifier ocspNonceOid = OidRegistry.ocspNonceOid;
    ASN1ObjectIdentifier ocspResponseOid = OidRegistry.ocspResponseOid;
    ASN1ObjectIdentifier ocspCrlOid = OidRegistry.ocspCrlOid;
    ASN1ObjectIdentifier ocspServiceOid = OidRegistry.ocspServiceOid;
    ASN1ObjectIdentifier ocspArchiveOid = OidRegistry.ocspArchiveOid;
    ASN1ObjectIdentifier ocspSigningOid = OidRegistry.ocspSigningOid;
    ASN1ObjectIdentifier ocspTypeOid = OidRegistry.ocspTypeOid;
    ASN1ObjectIdentifier ocspAccessOid = OidRegistry.ocspAccessOid;
    ASN1ObjectIdentifier ocspExtensionOid = OidRegistry.ocspExtensionOid;

    ASN1ObjectIdentifier pkixAccessOid = new ASN1ObjectIdentifier("1.3.6.1.5.5.7.16");
    /**
     * branch appends one component, so this is 1.3.6.1.5.5.7.16.2, and the next line gives
     * 1.3.6.1.5.5.7.16.4.
     */
    ASN1ObjectIdentifier pkixOcspOid = pkixAccessOid.branch("2");
    ASN1ObjectIdentifier pkixCaIssuersOid = pkixAccessOid.branch("4");

    ASN1ObjectIdentifier pkixQcOid = new ASN1ObjectIdentifier("1.3.6.1.5.5.7.6");
    /**
     * For example, this is 1.3.6.1.5.5.7.6.30, and qcLimitOid is 1.3.6.1.5.5.7.6.33.
     */
    ASN1ObjectIdentifier qcSyntaxOid = pkixQcOid.branch("30");
    ASN1ObjectIdentifier qcSyntaxV2Oid = pkixQcOid.branch("31");
    ASN1ObjectIdentifier qcStatementsOid = pkixQcOid.branch("32");
    ASN1ObjectIdentifier qcLimitOid = pkixQcOid.branch("33");
}
