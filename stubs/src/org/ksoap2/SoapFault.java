// Stands in for ksoap2-android's org.ksoap2.SoapFault.
package org.ksoap2;

import java.io.IOException;

/**
 * A fault the server answered instead of a result. faultcode and faultstring are read from a SOAP
 * 1.1 Fault, or from Code/Value and Reason/Text of a SOAP 1.2 one.
 */
public class SoapFault extends IOException {

    public String faultcode;
    public String faultstring;

    /**
     * The library's fault also carries faultactor and detail.
     */
    public SoapFault(String faultcode, String faultstring) {
        super(faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring + "'";
    }
}
