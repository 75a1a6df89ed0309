package renretra;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.MapPack2XSD;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

public class XmlDocumentWriter {

	/**
	 * Writes _doc as indented XML under a root element "Document" with no namespace. The schema
	 * location is looked up for packageName in package2xsd.properties. FileNotFoundException is
	 * rethrown as is; other JAXB and I/O errors are thrown wrapped in a RuntimeException.
	 */
	public void writeDocument(String _filename, SSPDocumentType _doc, String packageName) throws FileNotFoundException {
		MapPack2XSD mapp2xsd = new MapPack2XSD("package2xsd.properties");
		try {
			// generate new marschaller
			Marshaller m = JAXBContext.newInstance(packageName).createMarshaller();
			// set XSD as schemalocation du xml ausgabe
			m.setProperty(Marshaller.JAXB_NO_NAMESPACE_SCHEMA_LOCATION, mapp2xsd.getXSDPath(packageName));
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			OutputStream bos = null;
			try {
				bos = new BufferedOutputStream(new FileOutputStream(_filename));
				// The JAXBElement wrapper supplies the root element name and type.
				m.marshal(new JAXBElement(new QName("", "Document"), SSPDocumentType.class, _doc), bos);
				bos.flush();
			} finally {
				if (bos != null) {
					bos.close();
				}
			}
		} catch (JAXBException e) {
			throw new RuntimeException(e);
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
