/*
 * Wraps a broker that holds four members, in this order: a transform, a generic converter and two
 * dataflow converters. The byte methods convert through the broker and then hand the source and
 * the bytes to a SafetyLoop built from the same ids and suffix. For the DB_CONFIG content type,
 * the data methods take the broker's object, marshal it back to XML with XmlMarshaller and compare
 * that XML with the source through the ISafetyloopDF view of SafetyLoop. SafetyloopException and
 * JAXBException both reach callers as XML2BIN_execption. When no exception is thrown, the object
 * is returned unchanged; other content types get null.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ISafetyloopDF;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.jaxb.XmlMarshaller;
import renretra.dataflow.RioGenericDataFlow;
import renretra.v1.transform.RioGenericTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_GENERIC implements IXML2BIN_DATAFLOW,
		XML2Binary {

	private static final int PRIMARY_ID = 1;
	private static final int SECONDARY_ID = 4;
	private static final int TERTIARY_ID = 2;
	private static final String SAFETY_SUFFIX = "fs";

	private XML2BIN_Broker broker;

	private XML2Binary genericConverter;
	private IXML2BIN_DATAFLOW dataflowConverter;

	/**
	 * A second dataflow member, registered after dataflowConverter.
	 */
	private IXML2BIN_DATAFLOW secondDataflowConverter;


	/**
	 * Registered first in the broker, ahead of the converters.
	 */
	private IXMLTransform transformConverter;

	public XML2BIN_RIO_GENERIC() {
		broker = new XML2BIN_Broker();

		transformConverter = new RioGenericTransform(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX);
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_GENERIC(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX);
		dataflowConverter = new RioGenericDataFlow(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX);
		secondDataflowConverter = new renretra.v1.dataflow.GenericDataFlowConverter(PRIMARY_ID, SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX);

		
		// Both constructors use this same registration order: transform, generic converter, then
		// the two dataflow converters.
		broker.add(transformConverter);
		broker.add(genericConverter);
		broker.add(dataflowConverter);
		broker.add(secondDataflowConverter);
	}

	/**
	 * isAbsolutePath reaches only the transform and the generic converter; both dataflow
	 * converters are built with the four-argument form, as in the no-argument constructor.
	 */
	public XML2BIN_RIO_GENERIC(boolean isAbsolutePath) {
		broker = new XML2BIN_Broker();

		transformConverter = new RioGenericTransform(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX, isAbsolutePath);
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_GENERIC(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX, isAbsolutePath);
		dataflowConverter = new RioGenericDataFlow(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX);
		secondDataflowConverter = new renretra.v1.dataflow.GenericDataFlowConverter(PRIMARY_ID, SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX);

		broker.add(transformConverter);
		broker.add(genericConverter);
		broker.add(dataflowConverter);
		broker.add(secondDataflowConverter);
	}

	@Override
	public byte[] convertFile(String filepath) {
		byte[] result = broker.convertFile(filepath);
		SafetyLoop safetyloop = new SafetyLoop(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX);

		try {

			safetyloop.compare(filepath, result);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return result;
	}

	@Override
	public byte[] convertContent(SSPDocumentType xmlDocType, String content)
			throws XML2BIN_execption {

		byte[] result = broker.convertContent(xmlDocType, content);

		SafetyLoop safetyloop = new SafetyLoop(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX);
		try {
			// The content is wrapped in a StringBuffer, which selects a different compare overload
			// from the path-based call in convertFile.
			safetyloop.compare(new StringBuffer(content), result);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return result;
	}

	@Override
	public Object getDataFile(String filepath, String contentType) {

		// Any type other than DB_CONFIG returns null without touching the broker or SafetyLoop; a
		// null contentType throws NullPointerException.
		if (contentType.equals(ContentType.DB_CONFIG.value())) {
			Object obj = broker.getDataFile(filepath, contentType);
			// Declared through ISafetyloopDF, so compare is resolved against that interface rather
			// than SafetyLoop's byte overloads.
			ISafetyloopDF safetyloop = new SafetyLoop(PRIMARY_ID,
					SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX);
			try {

				// The broker's object must be a JAXBElement; any other type throws
				// ClassCastException, which neither catch clause handles. The marshalled XML is
				// converted to a String so it can be compared with the file at filepath.
				String data = XmlMarshaller.marshal(((JAXBElement) obj))
						.toString();

				safetyloop.compare(filepath, data);

			} catch (SafetyloopException e) {
				throw new XML2BIN_execption("Catched Exception from "
						+ e.getClass().getName() + " - Message: "
						+ e.getMessage());
			} catch (JAXBException e) {
				throw new XML2BIN_execption("Catched Exception from "
						+ e.getClass().getName() + " - Message: "
						+ e.getMessage());
			}

			// The object from the broker is returned as is; the marshalled copy serves only the
			// comparison.
			return obj;
		}

		return null;
	}

	@Override
	public Object getDataContent(SSPDocumentType xmlDocType, String xmlContent,
			String contentType) throws XML2BIN_execption {
		if (contentType.equals(ContentType.DB_CONFIG.value())) {
			Object obj = broker.getDataContent(xmlDocType, xmlContent,
					contentType);
			// Same gate, cast and exception wrapping as getDataFile, but the source is the XML
			// string itself, wrapped in a StringBuffer.
			ISafetyloopDF safetyloop = new SafetyLoop(PRIMARY_ID,
					SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX);
			try {

				// Here the marshal result is passed to compare directly, without the
				// toString() used in getDataFile.
				safetyloop.compare(new StringBuffer(xmlContent), XmlMarshaller.marshal(((JAXBElement) obj)));

			} catch (SafetyloopException e) {
				throw new XML2BIN_execption("Catched Exception from "
						+ e.getClass().getName() + " - Message: "
						+ e.getMessage());
			} catch (JAXBException e) {
				throw new XML2BIN_execption("Catched Exception from "
						+ e.getClass().getName() + " - Message: "
						+ e.getMessage());
			}
			// The object is returned only if neither the comparison nor the marshalling throws.
			return obj;
		}

		return null;
	}

}
