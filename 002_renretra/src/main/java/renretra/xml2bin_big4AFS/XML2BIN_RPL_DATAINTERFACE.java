/*
 * Converts data-interface documents through a broker holding a generic interface converter and a
 * DataInterfaceConverter dataflow. Binary conversion passes straight through. For the DB_CONFIG
 * content type, the dataflow lookups unwrap the returned JAXBElement as an SSPDataflowBlockDC and
 * read its fsst value. If that value is "st" (ignoring case), the object is returned as is.
 * Otherwise the object is marshalled back to XML and compared with the source by a SafetyLoop
 * tagged "fs" before it is returned. Any other content type yields null.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ISafetyloopDF;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.jaxb.XmlMarshaller;
import renretra.dataflow.DataInterfaceConverter;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_DATAINTERFACE implements IXML2BIN_DATAFLOW,
		XML2Binary {

	private static final int OFFSET = 0x0;
	private static final int WIDTH = 4;
	private static final int UNIT = 1;
	private static final String TAG = "fs";

	private XML2Binary genericInterface;
	private IXML2BIN_DATAFLOW dataflow;
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	public XML2BIN_RPL_DATAINTERFACE() {
		genericInterface = new renretra.xml2bin_generic.XML2BIN_RPL_DATAINTERFACE(OFFSET, WIDTH, UNIT,
				TAG);
		dataflow = new DataInterfaceConverter(OFFSET, WIDTH, UNIT, TAG);
		broker.add(genericInterface);
		broker.add(dataflow);
	}

	/**
	 * The cleanup flag goes only to the generic converter. DataInterfaceConverter gets the same
	 * four arguments in both constructors.
	 */
	public XML2BIN_RPL_DATAINTERFACE(boolean cleanupTransComp) {
		genericInterface = new renretra.xml2bin_generic.XML2BIN_RPL_DATAINTERFACE(OFFSET, WIDTH, UNIT,
				TAG, cleanupTransComp);
		dataflow = new DataInterfaceConverter(OFFSET, WIDTH, UNIT, TAG);
		broker.add(genericInterface);
		broker.add(dataflow);
	}

	@Override
	public byte[] convertFile(String xmlFileName) {
		return broker.convertFile(xmlFileName);
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String document)
			throws XML2BIN_execption {
		return broker.convertContent(docType, document);
	}

	@Override
	public Object getDataFile(String xmlFileName, String contentType) {
		// contentType must not be null, since equals is called on it. Only DB_CONFIG requests
		// reach the broker at all.
		if (contentType.equals(ContentType.DB_CONFIG.value())) {
			Object dfObject = broker.getDataFile(xmlFileName, contentType);
			// A raw JAXBElement cast. A null broker result passes the cast and is caught by the
			// check below, while a result of any other type throws ClassCastException.
			JAXBElement object = (JAXBElement) dfObject;
			if (object != null) {
				SSPDataflowBlockDC df = (SSPDataflowBlockDC) object.getValue();
				// A case-insensitive match: "ST" or "st" returns the object with no further check,
				// while "fs" or any other value goes through the SafetyLoop comparison.
				if (df.getFsst().compareToIgnoreCase("st") == 0) {
					return dfObject;
				} else {
					// Uses the literal "fs" rather than TAG, which holds the same value in this
					// class.
					ISafetyloopDF sl = new SafetyLoop(OFFSET, WIDTH, UNIT, "fs");
					try {
						// The marshalled XML is turned into a String and compared against the file
						// named by xmlFileName. The object is returned only if compare does not
						// throw.
						sl.compare(xmlFileName, XmlMarshaller
								.marshal((JAXBElement) dfObject).toString());
						return dfObject;
					} catch (SafetyloopException e) {
						// Both checked exceptions are rethrown as XML2BIN_execption with just the
						// class name and message, and this method throws it without declaring it.
						throw new XML2BIN_execption("Catched Exception from "
								+ e.getClass().getName() + " - Message: "
								+ e.getMessage());
					} catch (JAXBException e) {
						throw new XML2BIN_execption("Catched Exception from "
								+ e.getClass().getName() + " - Message: "
								+ e.getMessage());
					}
				}
			} else
				throw new XML2BIN_execption("got no df object");
		}
		return null;
	}

	@Override
	public Object getDataContent(SSPDocumentType docType, String content,
			String contentType) throws XML2BIN_execption {
		if (contentType.equals(ContentType.DB_CONFIG.value())) {
			// Same flow as getDataFile, but the source is the content string instead of a file.
			Object dfObject = broker.getDataContent(docType, content,
					contentType);
			JAXBElement object = (JAXBElement) dfObject;
			if (object != null) {
				SSPDataflowBlockDC df = (SSPDataflowBlockDC) object.getValue();
				if (df.getFsst().compareToIgnoreCase("st") == 0) {
					return dfObject;
				} else {
					ISafetyloopDF sl = new SafetyLoop(OFFSET, WIDTH, UNIT, "fs");
					try {
						// Here the marshalled result is passed without toString, and the source
						// text is wrapped in a StringBuffer, so a different compare overload from
						// getDataFile's runs.
						sl.compare(new StringBuffer(content), XmlMarshaller
								.marshal((JAXBElement) dfObject));
						return dfObject;
					} catch (SafetyloopException e) {
						throw new XML2BIN_execption("Catched Exception from "
								+ e.getClass().getName() + " - Message: "
								+ e.getMessage());
					} catch (JAXBException e) {
						throw new XML2BIN_execption("Catched Exception from "
								+ e.getClass().getName() + " - Message: "
								+ e.getMessage());
					}
				}
			} else
				throw new XML2BIN_execption("got no df object");
		}
		// Content types other than DB_CONFIG never reach the broker.
		return null;
	}

}
