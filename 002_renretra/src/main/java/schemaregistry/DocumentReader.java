/*
 * Finds which XML schema a configuration file declares by streaming it with StAX only as far as
 * its first element whose local name is Document, and returning that element's
 * xsi:noNamespaceSchemaLocation attribute. The two public methods differ only in taking a path or
 * a File; both open a stream, delegate to parseSchemaLocation, close the stream, and turn any I/O
 * or parse error into a printed stack trace and an empty result. The rest of the file after the
 * Document element is never read.
 */
package schemaregistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Class to read the schema location of the Document element from an XML
 * configuration file
 *
 */
public class DocumentReader
{

    /**
     * Read the schema location of the Document element from the xml file
     *
     * @param uri
     * @return schema location, or an empty string if none was found
     */
    public static String readSchemaLocation(String uri)
    {
        String schemaLocation = "";
        try
        {
            FileInputStream fileStream = new FileInputStream(uri);
            try
            {
                // The stream is closed in finally even when parsing throws; the exception is then
                // caught below and the empty default is returned.
                schemaLocation = parseSchemaLocation(fileStream);
            }
            finally
            {
                fileStream.close();
            }
            fileStream = null;
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (XMLStreamException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return schemaLocation;
    }

    /**
     * Read the schema location of the Document element from the xml file
     *
     * @param file
     * @return schema location, or an empty string if none was found
     */
    public static String readSchemaLocationFromFile(File file)
    {
        String schemaLocation = "";
        try
        {
            FileInputStream fileStream = new FileInputStream(file);
            try
            {
                schemaLocation = parseSchemaLocation(fileStream);
            }
            finally
            {
                fileStream.close();
            }
            fileStream = null;
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (XMLStreamException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return schemaLocation;
    }

    private static String parseSchemaLocation(InputStream in) throws XMLStreamException
    {
        String schemaLocation = "";
        XMLInputFactory factory = XMLInputFactory.newInstance();
        // External entity references are not replaced with outside content while the stream is
        // read.
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        XMLStreamReader xmlStreamReader = factory.createXMLStreamReader(in);
        while (xmlStreamReader.hasNext())
        {
            // The current event is checked before next is called, so the START_DOCUMENT event the
            // reader starts on is seen too. Elements are matched by local name only, so a prefixed
            // or namespaced Document also counts, even when nested.
            switch (xmlStreamReader.getEventType())
            {
                case XMLStreamConstants.START_ELEMENT:
                    String localName = xmlStreamReader.getLocalName();
                    if (localName.equals("Document"))
                    {
                        // The attribute is looked up in the XML Schema instance namespace; StAX
                        // returns null when the Document element lacks it.
                        schemaLocation = xmlStreamReader.getAttributeValue(
                                "http://www.w3.org/2001/XMLSchema-instance",
                                "noNamespaceSchemaLocation");
                        xmlStreamReader.close();
                        xmlStreamReader = null;
                        return schemaLocation;
                    }
                    break;
                // The whole file held no Document element, so the empty default is returned.
                case XMLStreamConstants.END_DOCUMENT:
                    xmlStreamReader.close();
                    xmlStreamReader = null;
                    return schemaLocation;
                default:
                    break;
            }
            xmlStreamReader.next();
        }
        xmlStreamReader.close();
        xmlStreamReader = null;
        return schemaLocation;
    }
}
