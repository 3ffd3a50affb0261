// Stands in for ksoap2-android's org.ksoap2.serialization.SoapPrimitive.
package org.ksoap2.serialization;

/**
 * A reply element that holds only text; toString gives the text.
 */
public class SoapPrimitive {

    final String namespace;
    final String name;
    /**
     * Unlike the library, no getValue accessor.
     */
    final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
