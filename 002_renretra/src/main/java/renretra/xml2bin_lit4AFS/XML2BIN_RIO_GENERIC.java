/*
 * Converts an XML document into bytes, or extracts a DB_CONFIG data object from it, through one
 * broker. The broker holds four components, all built from the same major, buffer count, minor and
 * tag constants: an XML transform, a generic converter, a RioGenericDataFlow and a v1
 * GenericDataFlowConverter. Every result is checked against its source by a fresh SafetyLoop
 * before it is returned. Byte results are compared directly. Data objects are first marshalled
 * back to XML with XmlMarshaller, so the broker must return a JAXBElement for DB_CONFIG.
 * SafetyloopException and JAXBException are both rethrown as an unchecked XML2BIN_execption
 * carrying the original class name and message.
 */
package renretra.xml2bin_lit4AFS;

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
import renretra.v1.dataflow.GenericDataFlowConverter;
import renretra.v1.transform.RioGenericTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_GENERIC implements IXML2BIN_DATAFLOW,XML2Binary {


	private static final int major = 1;
	/**
	 * Four buffers, shared by all four broker entries and by every SafetyLoop check.
	 */
	private static final int bufferCount = 4;
	private static final int minor = 1;
	private static final String fsTag = "fs";
	
	
	/**
	 * Registered with the broker like the other three entries.
	 */
	private IXMLTransform        	transform;
	private XML2Binary     			genericConverter;
	private IXML2BIN_DATAFLOW		dataFlow;

	/**
	 * The v1 data-flow converter, registered last.
	 */
	private IXML2BIN_DATAFLOW     	v1DataFlow;
	
	private XML2BIN_Broker broker = new XML2BIN_Broker();
	

	/**
	 * default constructor
	 */
	public XML2BIN_RIO_GENERIC() {
				
		// Registration order is transform, generic converter, data flow, then v1 data flow.
		transform = new RioGenericTransform(major,bufferCount, minor, fsTag);
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_GENERIC(major,bufferCount, minor, fsTag);
		dataFlow = new RioGenericDataFlow(major, bufferCount, minor, fsTag);
		v1DataFlow = new GenericDataFlowConverter(major, bufferCount, minor, fsTag);
		
		broker.add(transform);
		broker.add(genericConverter);
		broker.add(dataFlow);
		broker.add(v1DataFlow);
	}
	
	/**
	 * optional constructor
	 */
	public XML2BIN_RIO_GENERIC(boolean isP1) {
		
		// Only the transform and the generic converter receive isP1. The two data-flow objects are
		// built exactly as in the default constructor.
		transform = new RioGenericTransform(major,bufferCount, minor, fsTag,isP1);
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_GENERIC(major,bufferCount, minor, fsTag,isP1);
		dataFlow = new RioGenericDataFlow(major, bufferCount, minor, fsTag);
		v1DataFlow = new GenericDataFlowConverter(major, bufferCount, minor, fsTag);
		
		broker.add(transform);
		broker.add(genericConverter);
		broker.add(dataFlow);
		broker.add(v1DataFlow);
	}
	
	/**
	 * Converts first, because the check compares the file named by fileName with the produced
	 * buffer. The buffer is returned only if compare does not throw.
	 */
	@Override
	public byte[] convertFile(final String fileName) {
		
		byte[] buffer = broker.convertFile(fileName);
		SafetyLoop safetyloopDF = new SafetyLoop(major,bufferCount, minor, fsTag);
		try {
			safetyloopDF.compare(fileName, buffer);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}			
		return buffer;				
	}
	
	/**
	 * Same as convertFile, but the source for the check is the XML text wrapped in a StringBuffer.
	 */
	@Override
	public byte[] convertContent(SSPDocumentType currentDocumentType, String xmlContent)
			throws XML2BIN_execption {
		
		byte[] buffer = broker.convertContent(currentDocumentType, xmlContent);
		SafetyLoop safetyloopDF = new SafetyLoop(major,bufferCount, minor, fsTag);
		try {
			safetyloopDF.compare(new StringBuffer(xmlContent), buffer);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}			
		return buffer;				
	}

	/**
	 * For DB_CONFIG, the broker's object is cast to JAXBElement, which throws ClassCastException
	 * if it is another type. It is then marshalled, turned into a string with toString and
	 * compared with the file. The caller receives the original object, not the marshalled text.
	 * Any other content name returns null without a check, and a null name throws
	 * NullPointerException from equals.
	 */
	@Override
	public Object getDataFile(final String fileName, final String dataContentName) {

		if (dataContentName.equals(ContentType.DB_CONFIG.value())) {

			Object dataFile =  broker.getDataFile(fileName, dataContentName);

			ISafetyloopDF safetyloopDF= new SafetyLoop(major,bufferCount, minor, fsTag);
	    	  try {
				safetyloopDF.compare(fileName, XmlMarshaller.marshal((JAXBElement<?>)dataFile).toString());
			} catch (SafetyloopException e) {
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			} catch (JAXBException e) {
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			}
			return dataFile;					
		}

		return null;	
	}

	/**
	 * Mirrors getDataFile, but compares the XML text, in a StringBuffer, with the marshalled
	 * result passed as is rather than through toString. JAXB and SafetyLoop failures are wrapped
	 * in the same way.
	 */
	@Override
	public Object getDataContent(SSPDocumentType currentDocumentType, String xmlContent,
			String dataContentName) throws XML2BIN_execption {

		if (dataContentName.equals(ContentType.DB_CONFIG.value())) {

			Object dataContent =  broker.getDataContent(currentDocumentType, xmlContent, dataContentName);

			ISafetyloopDF safetyloopDF= new SafetyLoop(major,bufferCount, minor, fsTag);
	    	  try {
				safetyloopDF.compare(new StringBuffer(xmlContent), XmlMarshaller.marshal((JAXBElement<?>)dataContent));
			} catch (SafetyloopException e) {
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			} catch (JAXBException e) {
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			}
			return dataContent;					
		}
		
		return null;
	}
	
}
