// Stands in for ksoap2-android's org.ksoap2.transport.HttpTransportSE.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Posts an envelope's request to one URL over HttpURLConnection (SOAP 1.1: text/xml and a
 * SOAPAction header; 1.2: application/soap+xml with the action as a parameter) and puts the
 * reply's body into envelope.bodyIn. With debug on, requestDump and responseDump keep the texts.
 */
public class HttpTransportSE {

    private final String url;
    public boolean debug;
    public String requestDump;
    public String responseDump;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /** Sends the request; a fault reply is stored in bodyIn and thrown. */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        byte[] request = ((SoapSerializationEnvelope) envelope).write().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        byte[] reply;
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // A null action is sent here as the text null in quotes; the library sends an empty
            // quoted action instead.
            if (envelope.version == SoapEnvelope.VER12) {
                connection.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8;action=\"" + soapAction + "\"");
            } else {
                connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
                connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            }
            connection.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            reply = in == null ? new byte[0] : readAll(in);
            if (debug) {
                requestDump = new String(request, StandardCharsets.UTF_8);
                responseDump = new String(reply, StandardCharsets.UTF_8);
            }
            if (status != 200 && status != 500) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
        } finally {
            connection.disconnect();
        }
        envelope.bodyIn = parseBody(reply, envelope.envelopeNamespace());
        if (envelope.bodyIn instanceof SoapFault) {
            throw (SoapFault) envelope.bodyIn;
        }
    }

    /** The first element of the reply's Body, as a SoapObject or a SoapFault. */
    private static Object parseBody(byte[] reply, String envelopeNamespace) throws IOException, XmlPullParserException {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // This parser does not know the feature; it resolves no external entities either.
            }
            root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(reply)).getDocumentElement();
        } catch (ParserConfigurationException | org.xml.sax.SAXException e) {
            throw new XmlPullParserException("Unreadable SOAP reply: " + e.getMessage());
        }
        Element body = child(root, "Body");
        if (!"Envelope".equals(root.getLocalName()) || !envelopeNamespace.equals(root.getNamespaceURI()) || body == null) {
            throw new XmlPullParserException("Not a SOAP envelope of " + envelopeNamespace);
        }
        Element first = child(body, null);
        if (first == null) {
            return null;
        }
        if ("Fault".equals(first.getLocalName())) {
            Element code = child(first, "Code");
            Element reason = child(first, "Reason");
            // A SOAP 1.2 fault is read into a plain SoapFault here, while the library makes a
            // SoapFault12 holding Code, Reason, Node, Role and Detail.
            return new SoapFault(code != null ? text(child(code, "Value")) : text(child(first, "faultcode")),
                    reason != null ? text(child(reason, "Text")) : text(child(first, "faultstring")));
        }
        return toObject(first);
    }

    private static SoapObject toObject(Element element) {
        // Attributes of reply elements are dropped here, though the library's SoapObject keeps
        // them.
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element e = (Element) n;
                object.addProperty(e.getLocalName(), child(e, null) != null ? toObject(e)
                        : new SoapPrimitive(e.getNamespaceURI(), e.getLocalName(), e.getTextContent()));
            }
        }
        return object;
    }

    /** The first child element with that local name (any for null), or null. */
    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String text(Element e) {
        return e == null ? null : e.getTextContent().trim();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
