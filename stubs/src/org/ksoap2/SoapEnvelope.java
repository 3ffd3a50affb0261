// Stands in for ksoap2-android's org.ksoap2.SoapEnvelope.
package org.ksoap2;

/**
 * A SOAP envelope of one version: bodyOut is what is sent, bodyIn what the reply's body held (a
 * serialization.SoapObject, or a SoapFault).
 */
public class SoapEnvelope {

    public static final int VER11 = 110;
    public static final int VER12 = 120;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";

    public Object bodyIn;
    public Object bodyOut;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** The envelope namespace of this version. */
    public String envelopeNamespace() {
        // The library keeps this in its env field instead; VER10 is absent here.
        return version == VER12 ? ENV2003 : ENV;
    }
}
