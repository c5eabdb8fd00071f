/*
 * Declares object identifiers directly under rootOid, each made by branch, which appends the given
 * arcs to the root's identifier. Fields are implicitly public static final and initialised in
 * order, so rootOid must stay first. The declaration order does not follow numeric order.
 */
package oid.registry;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {
   ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier("1.2.643.2.2");
   ASN1ObjectIdentifier oid9 = rootOid.branch("9");
   ASN1ObjectIdentifier oid10 = rootOid.branch("10");
   /**
    * "13.0" adds two arcs, giving 1.2.643.2.2.13.0.
    */
   ASN1ObjectIdentifier oid13_0 = rootOid.branch("13.0");
   ASN1ObjectIdentifier oid13_1 = rootOid.branch("13.1");
   ASN1ObjectIdentifier oid21 = rootOid.branch("21");
   ASN1ObjectIdentifier oid31_0 = rootOid.branch("31.0");
   ASN1ObjectIdentifier oid31_1 = rootOid.branch("31.1");
   ASN1ObjectIdentifier oid31_2 = rootOid.branch("31.2");
   ASN1ObjectIdentifier oid31_3 = rootOid.branch("31.3");
   ASN1ObjectIdentifier oid31_4 = rootOid.branch("31.4");
   ASN1ObjectIdentifier oid20 = rootOid.branch("20");
   ASN1ObjectIdentifier oid19 = rootOid.branch("19");
   ASN1ObjectIdentifier oid4 = rootOid.branch("4");
   ASN1ObjectIdentifier oid3 = rootOid.branch("3");
   ASN1ObjectIdentifier oid30_1 = rootOid.branch("30.1");
   ASN1ObjectIdentifier oid32_2 = rootOid.branch("32.2");
   ASN1ObjectIdentifier oid32_3 = rootOid.branch("32.3");
   ASN1ObjectIdentifier oid32_4 = rootOid.branch("32.4");
   ASN1ObjectIdentifier oid32_5 = rootOid.branch("32.5");
   ASN1ObjectIdentifier oid33_1 = rootOid.branch("33.1");
   ASN1ObjectIdentifier oid33_2 = rootOid.branch("33.2");
   ASN1ObjectIdentifier oid33_3 = rootOid.branch("33.3");
   ASN1ObjectIdentifier oid35_1 = rootOid.branch("35.1");
   ASN1ObjectIdentifier oid35_2 = rootOid.branch("35.2");
   ASN1ObjectIdentifier oid35_3 = rootOid.branch("35.3");
   ASN1ObjectIdentifier oid36_0 = rootOid.branch("36.0");
   ASN1ObjectIdentifier oid36_1 = rootOid.branch("36.1");
   /**
    * Built from the same arcs as oid36_0 and oid36_1, so these alias fields hold the same
    * identifiers and compare equal to them.
    */
   ASN1ObjectIdentifier oid36_0Alias = rootOid.branch("36.0");
   ASN1ObjectIdentifier oid36_1Alias = rootOid.branch("36.1");
   ASN1ObjectIdentifier oid96 = rootOid.branch("96");
   ASN1ObjectIdentifier oid98 = rootOid.branch("98");
}
