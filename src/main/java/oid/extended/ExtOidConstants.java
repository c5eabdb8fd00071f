/*
 * Declares a tree of object identifiers under rootArc, each built by branch from its parent, which
 * appends the given arcs to the parent's identifier. Interface fields are static and initialised
 * in textual order, so every parent is declared above its children.
 */
package oid.extended;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ExtOidConstants {
   ASN1ObjectIdentifier rootArc = new ASN1ObjectIdentifier("0.4.0.127.0.7");
   /**
    * A branch may add several arcs at once: this gives 0.4.0.127.0.7.2.2.1.
    */
   ASN1ObjectIdentifier arc2_2_1 = rootArc.branch("2.2.1");
   ASN1ObjectIdentifier arc2_2_1_1 = arc2_2_1.branch("1");
   ASN1ObjectIdentifier arc2_2_1_2 = arc2_2_1.branch("2");
   ASN1ObjectIdentifier arc2_2_3 = rootArc.branch("2.2.3");
   ASN1ObjectIdentifier arc2_2_3_1 = arc2_2_3.branch("1");
   /**
    * Built in two steps from arc2_2_3, this yields 0.4.0.127.0.7.2.2.3.1.1.
    */
   ASN1ObjectIdentifier arc2_2_3_1_1 = arc2_2_3_1.branch("1");
   ASN1ObjectIdentifier arc2_2_3_2 = arc2_2_3.branch("2");
   ASN1ObjectIdentifier arc2_2_3_2_1 = arc2_2_3_2.branch("1");
   ASN1ObjectIdentifier arc2_2_2 = rootArc.branch("2.2.2");
   ASN1ObjectIdentifier arc2_2_2_1 = arc2_2_2.branch("1");
   ASN1ObjectIdentifier arc2_2_2_1_1 = arc2_2_2_1.branch("1");
   ASN1ObjectIdentifier arc2_2_2_1_2 = arc2_2_2_1.branch("2");
   ASN1ObjectIdentifier arc2_2_2_1_3 = arc2_2_2_1.branch("3");
   ASN1ObjectIdentifier arc2_2_2_1_4 = arc2_2_2_1.branch("4");
   ASN1ObjectIdentifier arc2_2_2_1_5 = arc2_2_2_1.branch("5");
   ASN1ObjectIdentifier arc2_2_2_1_6 = arc2_2_2_1.branch("6");
   ASN1ObjectIdentifier arc2_2_2_2 = arc2_2_2.branch("2");
   ASN1ObjectIdentifier arc2_2_2_2_1 = arc2_2_2_2.branch("1");
   ASN1ObjectIdentifier arc2_2_2_2_2 = arc2_2_2_2.branch("2");
   ASN1ObjectIdentifier arc2_2_2_2_3 = arc2_2_2_2.branch("3");
   ASN1ObjectIdentifier arc2_2_2_2_4 = arc2_2_2_2.branch("4");
   ASN1ObjectIdentifier arc2_2_2_2_5 = arc2_2_2_2.branch("5");
   ASN1ObjectIdentifier arc3_1_2_1 = rootArc.branch("3.1.2.1");
}
