/*
 * Fetches the points of interest in a small square around a position from a SOAP GIS service, off
 * the main thread. doInBackground first logs in to get a session id. It then builds a RunXML
 * envelope whose data part asks for features intersecting the square, posts it, and parses the
 * reply into PoiModel records. onPostExecute then hands the list, or null after any failure, to
 * the callback on the main thread.
 */
package com.alvovio.ui.ar;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.alvovio.data.callback.TaskCallback;
import com.alvovio.util.PrefsUtils;
import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xmlpull.v1.XmlPullParserException;

public class GetPoiListTask extends AsyncTask<Void, Void, List<PoiModel>> {

    private static final String SERVICE_URL = "http://gis.example/netgis5/NCWebgisService.asmx";
    private static final String USER_NAME = "YOUR_USER_NAME";
    private static final String USER_PASSWORD = "YOUR_PASSWORD";

    private static final String NAMESPACE = "http://tempuri.org/";
    private static final String LOGIN_METHOD = "Login";
    private static final String SOAP_SESSION_ACTION = NAMESPACE + "Login";

    private static final String SOAP_ENVELOPE_START = "<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\" xmlns:c=\"http://www.w3.org/2003/05/soap-encoding\" xmlns:v=\"http://www.w3.org/2003/05/soap-envelope\"><v:Header /><v:Body><RunXML xmlns=\"http://tempuri.org/\"><WorkSpace>MIS</WorkSpace><ServiceName>CONMAN.GETINFO</ServiceName><SessionID>";
    private static final String SESSION_ID_END = "</SessionID>";
    private static final String SOAP_ENVELOPE_END = "<ServiceDependency>null</ServiceDependency></RunXML></v:Body></v:Envelope>";
    /**
     * Half the side of the query square, in degrees of longitude and latitude.
     */
    private static final double kDistanceLoc = 0.003;
    /**
     * The setting that points the task at another GIS service; SERVICE_URL by default.
     */
    private static final String SERVICE_URL_PROPERTY = "alvovio.gis.url";

    /**
     * Used only to reach the preferences where the session id is saved.
     */
    private Context context;
    private LatLng location;
    private TaskCallback<List<PoiModel>> taskCallback;


    public GetPoiListTask(Context context, LatLng location, TaskCallback<List<PoiModel>> taskCallback){
        this.context = context;
        this.location = location;
        this.taskCallback = taskCallback;
    }

    /**
     * Both the login and the RunXML post read the address here, so a system property set before
     * the task runs redirects both.
     */
    private static String serviceUrl() {
        return System.getProperty(SERVICE_URL_PROPERTY, SERVICE_URL);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<PoiModel> doInBackground(Void... voids) {
        // Stays null if any step below throws, which the caller reads as a failed fetch.
        List<PoiModel> arRecords = null;

        // The ring lists the corners of a square 2 × kDistanceLoc wide as lon,lat pairs. For lon
        // 10.0 and lat 50.0 it is roughly 9.997,50.003 then 10.003,50.003, 10.003,49.997 and
        // 9.997,49.997.
        final String locStr = String.format("<coordinates> %s,%s,0.00000000 %s,%s,0.00000000 %s,%s,0.00000000 %s,%s,0.00000000 </coordinates>",
                location.longitude - kDistanceLoc, location.latitude + kDistanceLoc,
                location.longitude + kDistanceLoc, location.latitude + kDistanceLoc,
                location.longitude + kDistanceLoc, location.latitude - kDistanceLoc,
                location.longitude - kDistanceLoc, location.latitude - kDistanceLoc);
        // The filter sits in a CDATA section, so the inner GetInfo document travels as text inside
        // the DataXML element instead of being parsed as part of the envelope.
        String dataRequest = "<DataXML><![CDATA[<?xml version=\"1.0\"?>"
                + "<GetInfo version=\"2.0\">"
                + "<FAD>hollykoz_diziler.Bağlantı1.hollykoz_diziler</FAD>"
                + "<Filter xmlns:gml=\"http://www.opengis.net/gml\">"
                + "<And><Intersects><PropertyName>Geometry</PropertyName>"
                + "<Polygon srsName=\"EPSG:4326\"><outerBoundaryIs><LinearRing>"
                + locStr
                + "</LinearRing></outerBoundaryIs></Polygon></Intersects></And>"
                + "</Filter></GetInfo>]]></DataXML>";

        // The login runs first, on this same background thread, because its id goes into the
        // SessionID element. A failed login leaves it null, which string concatenation writes as
        // the text null.
        final String sessionId = getSessionId();
        Log.d("ARService", "request= " + dataRequest);
        final String soapRequest = SOAP_ENVELOPE_START + sessionId + SESSION_ID_END + dataRequest + SOAP_ENVELOPE_END;

        try {
            final InputStream responseIs = sendRequest(soapRequest);
            final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // A null stream from a failed request makes parseXML throw, and the catch below turns
            // that into a null result.
            arRecords = parseXML(responseIs);
            final Object result = envelope.bodyIn;
            if (result instanceof SoapFault) {
                throw (SoapFault) result;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return arRecords;
    }

    /**
     * Posts the hand-built envelope with the RunXML action and returns the response body stream.
     * It returns null when the post or the response read fails, and returns the stream for any
     * status code, including 500.
     */
    private InputStream sendRequest(final String requestContent) throws Exception {
        HttpPost httpPost = null;
        final HttpClient httpClient = new DefaultHttpClient();
        try {
            httpPost = new HttpPost(serviceUrl());
            httpPost.addHeader("SOAPAction", NAMESPACE + "RunXML");
            httpPost.addHeader("Content-Type", "text/xml; charset=utf-8");
            httpPost.addHeader("Host", "gis.example");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final HttpEntity postEntity = new StringEntity(requestContent, HTTP.UTF_8);
            httpPost.setEntity(postEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpResponse httpResponse = null;
        try {
            httpResponse = httpClient.execute(httpPost);
        } catch (Throwable e) {
            Log.d("ARService", "Error sending SOAP request", e);
        }
        InputStream content = null;
        try {
            final int responseStatusCode = httpResponse.getStatusLine().getStatusCode();
            if (responseStatusCode != 200 && responseStatusCode != 500) {
                final String message = "Got SOAP response code " + responseStatusCode + " "
                        + httpResponse.getStatusLine().getReasonPhrase();
            }
            final HttpEntity httpEntity = httpResponse.getEntity();
            content = httpEntity.getContent();
        } catch (Throwable e) {
            Log.d("ARService", "Error getting SOAP response", e);
        }
        return content;
    }

    /**
     * Parses in two passes with the same handler. The first pass over the service reply leaves
     * collected text in parser.builder, and the second parses that text as a document of its own.
     * The list in parser.records after both passes is returned, and it must be an ArrayList for
     * the cast to hold.
     */
    public ArrayList<PoiModel> parseXML(InputStream inStream) throws XmlPullParserException, IOException {

        final XmlParser parser = new XmlParser();
        final SAXParserFactory spf = SAXParserFactory.newInstance();
        // XmlParser matches on localName, which a parser fills in only with namespace processing on
        spf.setNamespaceAware(true);
        // do not resolve external entities from the server response
        try {
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SAXParser sp = null;
        try {
            sp = spf.newSAXParser();
        } catch (ParserConfigurationException | SAXException e) {
            e.printStackTrace();
        }
        XMLReader reader = null;
        try {
            reader = sp.getXMLReader();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        reader.setContentHandler(parser);

        try {
            final InputSource source = new InputSource(inStream);
            reader.parse(source);
        } catch (SAXException e) {
            e.printStackTrace();
        } finally {
            // The reply stream is closed here even when parsing fails, and the second pass reads
            // from memory.
            inStream.close();
        }
        final String xml = parser.builder.toString();
        final InputStream stream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
        final InputSource inpSource = new InputSource(stream);

        try {
            reader.parse(inpSource);
        } catch (SAXException e) {
            e.printStackTrace();
        }

        return (ArrayList<PoiModel>) parser.records;
    }

    /**
     * Calls the Login operation with ksoap2 and takes the response text as the id. The id, or null
     * after a failure, is saved under arsessionid in the app's preferences each time.
     */
    private String getSessionId() {
        String sessionId = null;
        final SoapObject sessionRequest = new SoapObject(NAMESPACE, LOGIN_METHOD);
        sessionRequest.addProperty("UserName", USER_NAME);
        sessionRequest.addProperty("Password", USER_PASSWORD);
        final SoapSerializationEnvelope envelope = addToEnvelope(sessionRequest);
        final HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl());
        httpTransport.debug = true;
        try {
            httpTransport.call(SOAP_SESSION_ACTION, envelope);
            sessionId = envelope.getResponse().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        PrefsUtils.getInstance(this.context).put("arsessionid", sessionId);
        return sessionId;
    }

    private SoapSerializationEnvelope addToEnvelope(final SoapObject request) {
        final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapSerializationEnvelope.VER12);
        // Login goes out as SOAP 1.2 with ksoap2's .NET settings, while the RunXML call is built
        // by hand in sendRequest.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);
        return envelope;
    }

    @Override
    protected void onPostExecute(List<PoiModel> poiModels) {
        super.onPostExecute(poiModels);

        // Runs on the main thread. poiModels is null after any failure in doInBackground, and the
        // callback must handle that.
        taskCallback.onFinished(poiModels);
    }
}
