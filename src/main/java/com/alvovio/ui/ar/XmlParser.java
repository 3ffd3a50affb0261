/*
 * Builds a list of PoiModel objects from a SAX parse, one object per Record element. The parser
 * calls startDocument once, then startElement, characters and endElement for each element in
 * document order. Between those calls the handler keeps the record being filled and a text buffer.
 * Each leaf's text is converted at its end tag and stored on the current record or in its 22-slot
 * string array. The record joins the list when its Record end tag arrives, and callers read
 * records once the parse is done.
 */
package com.alvovio.ui.ar;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParser extends DefaultHandler {

    /**
     * Stays null until startDocument runs; after that it holds each finished record in document
     * order.
     */
    List<PoiModel> records = null;
    PoiModel record = null;
    /**
     * Replaced with a new 22-slot array at each Record start; slots whose dizi_N tag never appears
     * stay null.
     */
    String[] diziler = new String[22];

    StringBuilder builder;

    @Override
    public void startDocument() throws SAXException {
        records = new ArrayList<PoiModel>();
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {

        // Reset on every start tag, so at an end tag the buffer holds only the text seen since the
        // latest start, which for a leaf element is its full text.
        builder = new StringBuilder();

        if (localName.equals("Record")) {
            record = new PoiModel();
            // A fresh array per record matters because endElement hands this same array object to
            // the record; reusing one array would make every record share the same values.
            diziler = new String[22];
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        if (localName.equalsIgnoreCase("Record")) {
            //kayit bitti
            record.diziler = diziler;
            // A record is added only here, when its Record end tag arrives.
            records.add(record);
        } else if (localName.equalsIgnoreCase("objectid")) {
            // Integer.parseInt throws NumberFormatException on empty, padded or non-numeric text,
            // and that runtime exception ends the parse.
            record.objectId = Integer.parseInt(builder.toString());
        } else if (localName.equalsIgnoreCase("adi")) {
            record.adi = Integer.parseInt(builder.toString());
        } else if (localName.equalsIgnoreCase("adres_adi")) {
            record.adresAdi = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi")) {
            record.dizi = builder.toString();
        } else if (localName.equalsIgnoreCase("fotograf")) {
            record.fotograf = builder.toString();
        } else if (localName.equalsIgnoreCase("OBJ_CENTREOFMASS_X")) {
            // Double.parseDouble trims surrounding whitespace first, so padded coordinates still
            // parse; the X value goes to lat and the Y value to lon.
            record.lat = Double.parseDouble(builder.toString());
        } else if (localName.equalsIgnoreCase("OBJ_CENTREOFMASS_Y")) {
            record.lon = Double.parseDouble(builder.toString());
        } else if (localName.equalsIgnoreCase("dizi_1")) {
            // Each dizi_N tag fills index N-1, so dizi_1 fills slot 0 and dizi_22 fills slot 21;
            // tags that match no branch are ignored.
            diziler[0] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_2")) {
            diziler[1] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_3")) {
            diziler[2] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_4")) {
            diziler[3] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_5")) {
            diziler[4] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_6")) {
            diziler[5] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_7")) {
            diziler[6] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_8")) {
            diziler[7] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_9")) {
            diziler[8] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_10")) {
            diziler[9] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_11")) {
            diziler[10] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_12")) {
            diziler[11] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_13")) {
            diziler[12] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_14")) {
            diziler[13] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_15")) {
            diziler[14] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_16")) {
            diziler[15] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_17")) {
            diziler[16] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_18")) {
            diziler[17] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_19")) {
            diziler[18] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_20")) {
            diziler[19] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_21")) {
            diziler[20] = builder.toString();
        } else if (localName.equalsIgnoreCase("dizi_22")) {
            diziler[21] = builder.toString();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may split one element's text across several calls, so chunks are appended rather
        // than assigned.
        builder.append(new String(ch, start, length));
    }

}
