package app.crypto.oid;

import crypto.asn1.ObjectIdentifier2;
import registry.OidRegistry;

public interface OidConstants {

    /**
     * Interface fields are implicitly public static final and are read from OidRegistry when this
     * interface initialises.
     */
    ObjectIdentifier2 ocspOid = OidRegistry.ocspOid;
    ObjectIdentifier2 ocspNonceOid = OidRegistry.ocspNonceOid;
    ObjectIdentifier2 ocspResponseOid = OidRegistry.ocspResponseOid;
    ObjectIdentifier2 ocspCrlOid = OidRegistry.ocspCrlOid;
    ObjectIdentifier2 ocspServiceOid = OidRegistry.ocspServiceOid;
    ObjectIdentifier2 ocspArchiveOid = OidRegistry.ocspArchiveOid;
    ObjectIdentifier2 ocspSigningOid = OidRegistry.ocspSigningOid;
    ObjectIdentifier2 ocspTypeOid = OidRegistry.ocspTypeOid;
    ObjectIdentifier2 ocspAccessOid = OidRegistry.ocspAccessOid;
    ObjectIdentifier2 ocspExtensionOid = OidRegistry.ocspExtensionOid;

    ObjectIdentifier2 pkixAccessOid = new ObjectIdentifier2("1.3.6.1.5.5.7.16");
    /**
     * Each child is derived from the base declared above, so changing the base changes every
     * child. Interface fields initialise in textual order, and a forward reference would not
     * compile.
     */
    ObjectIdentifier2 pkixOcspOid = pkixAccessOid.branch("2");
    ObjectIdentifier2 pkixCaIssuersOid = pkixAccessOid.branch("4");

    ObjectIdentifier2 pkixQcOid = new ObjectIdentifier2("1.3.6.1.5.5.7.6");
    ObjectIdentifier2 qcSyntaxOid = pkixQcOid.branch("30");
    ObjectIdentifier2 qcSyntaxV2Oid = pkixQcOid.branch("31");
    ObjectIdentifier2 qcStatementsOid = pkixQcOid.branch("32");
    ObjectIdentifier2 qcLimitOid = pkixQcOid.branch("33");
}
