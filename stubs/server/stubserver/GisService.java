// Stands in for the GIS SOAP web service (NCWebgisService.asmx) that the AR radar's
// GetPoiListTask calls: Login and RunXML.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Answers SOAP 1.1 or 1.2 posts in the request's own envelope version. Login hands out a new
 * session id (the user name and password are not checked). RunXML with a known SessionID answers
 * the data's "arPlaces" whose centre lies inside the polygon of its DataXML ("lon,lat,0" corners)
 * as one escaped XML document of Record elements, the text of RunXMLResult, the reply's last
 * element. A place's OBJ_CENTREOFMASS_X is its latitude and _Y its longitude, as ui/ar/XmlParser
 * reads them; dizi_1..dizi_22 are always all sent, empty past the place's "diziler". Anything
 * else, an unknown session included, gets a SOAP fault with HTTP 500.
 */
final class GisService implements HttpHandler {

    private static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";
    private static final String TEMPURI = "http://tempuri.org/";
    private static final Pattern COORDINATES = Pattern.compile("<(?:\\w+:)?coordinates[^>]*>([^<]*)<");
    private static final String[] FIELDS = {"objectid", "adi", "adres_adi", "dizi", "fotograf",
            "OBJ_CENTREOFMASS_X", "OBJ_CENTREOFMASS_Y"};

    private final JsonArray places;
    private final String base;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();

    GisService(JsonArray places, String base) {
        this.places = places;
        this.base = base;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String ns = SOAP12;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element envelope = f.newDocumentBuilder()
                    .parse(new InputSource(new StringReader(StubServers.readBody(ex)))).getDocumentElement();
            ns = SOAP11.equals(envelope.getNamespaceURI()) ? SOAP11 : SOAP12;
            Element call = child(child(envelope, "Body"), null);
            String reply;
            if ("Login".equals(call.getLocalName())) {
                String session = UUID.randomUUID().toString();
                sessions.add(session);
                reply = "<LoginResponse xmlns=\"" + TEMPURI + "\"><LoginResult>" + session + "</LoginResult></LoginResponse>";
            } else if ("RunXML".equals(call.getLocalName())) {
                if (!sessions.contains(child(call, "SessionID").getTextContent().trim())) {
                    throw new IllegalArgumentException("Invalid or expired session");
                }
                reply = "<RunXMLResponse xmlns=\"" + TEMPURI + "\"><RunXMLResult>"
                        + escape(records(child(call, "DataXML").getTextContent())) + "</RunXMLResult></RunXMLResponse>";
            } else {
                throw new IllegalArgumentException("Unknown operation " + call.getLocalName());
            }
            send(ex, 200, ns, reply.replace("{base}", base));
        } catch (Exception e) {
            String why = escape(String.valueOf(e.getMessage()));
            send(ex, 500, ns, SOAP11.equals(ns)
                    ? "<s:Fault><faultcode>s:Client</faultcode><faultstring>" + why + "</faultstring></s:Fault>"
                    : "<s:Fault><s:Code><s:Value>s:Sender</s:Value></s:Code><s:Reason><s:Text xml:lang=\"en\">"
                    + why + "</s:Text></s:Reason></s:Fault>");
        }
    }

    /** The XML document of the places inside the DataXML's polygon. */
    private String records(String dataXml) {
        Matcher m = COORDINATES.matcher(dataXml);
        if (!m.find()) {
            throw new IllegalArgumentException("DataXML has no coordinates");
        }
        String[] corners = m.group(1).trim().split("\\s+");
        if (corners.length < 3) {
            throw new IllegalArgumentException("The polygon needs at least 3 corners");
        }
        double[] lon = new double[corners.length];
        double[] lat = new double[corners.length];
        for (int i = 0; i < corners.length; i++) {
            String[] c = corners[i].split(",");
            lon[i] = Double.parseDouble(c[0]);
            lat[i] = Double.parseDouble(c[1]);
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><Records>");
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            if (!inside(lon, lat, p.get("OBJ_CENTREOFMASS_Y").getAsDouble(), p.get("OBJ_CENTREOFMASS_X").getAsDouble())) {
                continue;
            }
            xml.append("<Record>");
            for (String field : FIELDS) {
                element(xml, field, p.get(field).getAsString());
            }
            JsonArray series = p.getAsJsonArray("diziler");
            for (int i = 0; i < 22; i++) {
                element(xml, "dizi_" + (i + 1), i < series.size() ? series.get(i).getAsString() : "");
            }
            xml.append("</Record>");
        }
        return xml.append("</Records>").toString();
    }

    /** Ray casting; the ring is closed implicitly. */
    private static boolean inside(double[] xs, double[] ys, double x, double y) {
        boolean in = false;
        for (int i = 0, j = xs.length - 1; i < xs.length; j = i++) {
            if ((ys[i] > y) != (ys[j] > y) && x < (xs[j] - xs[i]) * (y - ys[i]) / (ys[j] - ys[i]) + xs[i]) {
                in = !in;
            }
        }
        return in;
    }

    /** The first child element with that local name, or the first child element for null. */
    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("Missing element " + (localName == null ? "in " + parent.getLocalName() : localName));
    }

    private static void element(StringBuilder xml, String name, String text) {
        xml.append('<').append(name).append('>').append(escape(text)).append("</").append(name).append('>');
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int status, String ns, String body) throws IOException {
        String type = SOAP11.equals(ns) ? "text/xml; charset=utf-8" : "application/soap+xml; charset=utf-8";
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"" + ns + "\"><s:Body>"
                + body + "</s:Body></s:Envelope>";
        StubServers.send(ex, status, type, xml.getBytes(StandardCharsets.UTF_8));
    }
}
