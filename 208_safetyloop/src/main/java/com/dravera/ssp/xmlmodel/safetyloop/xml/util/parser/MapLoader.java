/*
 * Parses an XML file or an in-memory buffer with a StAX reader that does not resolve external
 * entities, and hands the event walk to the parseDocument inherited from XMLStreamParserBase. The
 * handler map it supplies to that base is empty. Nothing is returned, and failures are wrapped in
 * SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class MapLoader extends XMLStreamParserBase {



    public void parseFile(String fileName) throws SafetyloopException{
        try {
            FileInputStream file = new FileInputStream(fileName);
            XMLStreamReader reader = null;
            try {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            reader = factory.createXMLStreamReader(file);
            
            parseDocument(reader);
            reader.close();
            reader = null;
            file.close();
            file = null;
            return;
            } finally {
                // The nested finally still closes the file if closing the reader throws. After a
                // normal run both are null, so neither is closed twice.
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } finally {
                    if (file != null) {
                        file.close();
                    }
                }
            }
        } catch (XMLStreamException xse) {
            throw new SafetyloopException(xse);
        } catch (IOException ioe) {
            throw new SafetyloopException(ioe);
        }
    }

    public void parseString(StringBuffer f) throws SafetyloopException {
        try {
            StringReader sb = new StringReader(f.toString());
            XMLInputFactory factory = XMLInputFactory.newInstance();
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            XMLStreamReader reader = factory.createXMLStreamReader(sb);

            parseDocument(reader);
            reader.close();
            reader = null;
            
            sb.close();
            sb = null;
            return;
    } catch (XMLStreamException xse) {
        throw new SafetyloopException(xse);
    }
    }

    /**
     * A new, empty raw HashMap is returned on each call, so the base class gets no element
     * handlers from this subclass.
     */
    @Override
    protected Map createHandlers() {
        return new HashMap();
        
    }
}
