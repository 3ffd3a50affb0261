// Stands in for ksoap2-android's org.ksoap2.serialization.SoapObject.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * An element in a namespace with named properties, in order: a request body, or a parsed reply
 * element whose children are SoapObjects or SoapPrimitives.
 */
public class SoapObject {

    final String namespace;
    final String name;
    /**
     * No getProperty or getPropertyCount here, which the library offers for reading replies.
     */
    final List<String> names = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(name).append('{');
        for (int i = 0; i < names.size(); i++) {
            s.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return s.append('}').toString();
    }
}
