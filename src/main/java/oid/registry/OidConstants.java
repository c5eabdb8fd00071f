package oid.registry;

import crypto.asn1.ObjectIdentifier2;

public interface OidConstants {
   /**
    * Interface fields are static and initialised in declaration order, so rootOid must stay above
    * every constant built from it with branch.
    */
   ObjectIdentifier2 rootOid = new ObjectIdentifier2("1.2.643.2.2");
   ObjectIdentifier2 oid9 = rootOid.branch("9");
   ObjectIdentifier2 oid10 = rootOid.branch("10");
   ObjectIdentifier2 oid13_0 = rootOid.branch("13.0");
   ObjectIdentifier2 oid13_1 = rootOid.branch("13.1");
   ObjectIdentifier2 oid21 = rootOid.branch("21");
   ObjectIdentifier2 oid31_0 = rootOid.branch("31.0");
   ObjectIdentifier2 oid31_1 = rootOid.branch("31.1");
   ObjectIdentifier2 oid31_2 = rootOid.branch("31.2");
   ObjectIdentifier2 oid31_3 = rootOid.branch("31.3");
   ObjectIdentifier2 oid31_4 = rootOid.branch("31.4");
   ObjectIdentifier2 oid20 = rootOid.branch("20");
   ObjectIdentifier2 oid19 = rootOid.branch("19");
   ObjectIdentifier2 oid4 = rootOid.branch("4");
   ObjectIdentifier2 oid3 = rootOid.branch("3");
   ObjectIdentifier2 oid30_1 = rootOid.branch("30.1");
   ObjectIdentifier2 oid32_2 = rootOid.branch("32.2");
   ObjectIdentifier2 oid32_3 = rootOid.branch("32.3");
   ObjectIdentifier2 oid32_4 = rootOid.branch("32.4");
   ObjectIdentifier2 oid32_5 = rootOid.branch("32.5");
   ObjectIdentifier2 oid33_1 = rootOid.branch("33.1");
   ObjectIdentifier2 oid33_2 = rootOid.branch("33.2");
   ObjectIdentifier2 oid33_3 = rootOid.branch("33.3");
   ObjectIdentifier2 oid35_1 = rootOid.branch("35.1");
   ObjectIdentifier2 oid35_2 = rootOid.branch("35.2");
   ObjectIdentifier2 oid35_3 = rootOid.branch("35.3");
   ObjectIdentifier2 oid36_0 = rootOid.branch("36.0");
   ObjectIdentifier2 oid36_1 = rootOid.branch("36.1");
   /**
    * Built from the same suffixes as oid36_0 and oid36_1, so these aliases stand for the same arcs
    * under another name.
    */
   ObjectIdentifier2 oid36_0Alias = rootOid.branch("36.0");
   ObjectIdentifier2 oid36_1Alias = rootOid.branch("36.1");
   ObjectIdentifier2 oid96 = rootOid.branch("96");
   ObjectIdentifier2 oid98 = rootOid.branch("98");
}
