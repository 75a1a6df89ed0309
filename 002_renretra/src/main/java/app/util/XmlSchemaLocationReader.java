/*
 * Opens an XML file, given as a path or a File, and streams it with StAX up to the first element
 * whose local name is "Document". It returns that element's xsi:noNamespaceSchemaLocation
 * attribute. Both public methods share findSchemaLocation. They print any file or parse error and
 * then return the empty string they started with.
 */
package app.util;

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
 * Utility class with methods to read the schema location of an XML document.
 *
 */

public class XmlSchemaLocationReader {

	/**
	 * The stream is closed in the try and then set to null, so finally does not close it a second
	 * time. On an exception, finally closes it instead. Errors are printed, never rethrown.
	 */
	public static String readSchemaLocation(final String filePath) {
		FileInputStream fil = null;
		String schemaLocation = "";
		try {
			fil = new FileInputStream(filePath);
			schemaLocation = findSchemaLocation(fil);
			fil.close();
			fil = null;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (XMLStreamException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fil != null) {
				try {
					fil.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return schemaLocation;
	}
	
	/**
	 * Same flow as the path overload, starting from a File.
	 */
	public static String readSchemaLocation(final File file) {
		FileInputStream fil = null;
		String schemaLocation = "";
		try {
			fil = new FileInputStream(file);
			schemaLocation = findSchemaLocation(fil);
			fil.close();
			fil = null;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (XMLStreamException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fil != null) {
				try {
					fil.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return schemaLocation;
	}

	private static String findSchemaLocation(final InputStream fil)
			throws XMLStreamException {
		XMLStreamReader parser = null;
		XMLInputFactory factory = XMLInputFactory.newInstance();
		// do not resolve external entities of the parsed document
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		String schemaLocation = "";
		parser = factory.createXMLStreamReader(fil);
		// The current event is examined before advancing. The match uses only the local name, so
		// the first "Document" element at any depth or in any namespace wins. StAX's
		// getAttributeValue returns null when that element lacks the attribute.
		while (parser.hasNext()) {
			switch (parser.getEventType()) {
			case XMLStreamConstants.START_ELEMENT:
				if (parser.getLocalName().equals("Document")) {
					schemaLocation = parser.getAttributeValue(
							"http://www.w3.org/2001/XMLSchema-instance",
							"noNamespaceSchemaLocation");
					parser.close();
					parser = null;
					return schemaLocation;
				}
				break;
			// When no Document element is found, either this case or the code after the loop
			// closes the parser and returns "".
			case XMLStreamConstants.END_DOCUMENT:
				parser.close();
				parser = null;
				return schemaLocation;
			default:
				break;
			}
			parser.next();
		}
		parser.close();
		parser = null;
		return schemaLocation;

	}

}
