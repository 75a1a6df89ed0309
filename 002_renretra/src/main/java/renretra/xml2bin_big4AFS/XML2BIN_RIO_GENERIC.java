package renretra.xml2bin_big4AFS;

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

/*
 * 
 * For BigFileSystem Safety Loop is used to compare the output
 * internal use the normal converter and compare the result
 */
public class XML2BIN_RIO_GENERIC implements IXML2BIN_DATAFLOW, XML2Binary {

	private static final int offset = 0;
	private static final int blockSize = 4;
	private static final int step = 1;
	private static final String fsName = "fs";

	private XML2Binary generic;
	private IXMLTransform transform;

	private XML2BIN_Broker broker = new XML2BIN_Broker();
	
	private IXML2BIN_DATAFLOW dataflow;
	private IXML2BIN_DATAFLOW v1Dataflow;

	/**
	 * Registers the v1 transform, the generic converter and two dataflow converters, all with the
	 * same layout constants the safety loop checks against.
	 */
	public XML2BIN_RIO_GENERIC() {

		transform = new RioGenericTransform(offset, blockSize, step, fsName);
		generic = new renretra.xml2bin_generic.XML2BIN_RIO_GENERIC(offset, blockSize, step, fsName);
		dataflow = new RioGenericDataFlow(offset, blockSize, step, fsName);
		v1Dataflow = new GenericDataFlowConverter(offset, blockSize, step, fsName);

		broker.add(transform);
		broker.add(generic);
		broker.add(dataflow);
		broker.add(v1Dataflow);

	}
	
	/**
	 * checkXsd reaches only the transform and the generic converter. Both dataflow converters are
	 * built the same way as in the default constructor.
	 */
	public XML2BIN_RIO_GENERIC(boolean checkXsd) {

		transform = new RioGenericTransform(offset, blockSize, step, fsName, checkXsd);
		generic = new renretra.xml2bin_generic.XML2BIN_RIO_GENERIC(offset, blockSize, step,

				fsName, checkXsd);
		dataflow = new RioGenericDataFlow(offset, blockSize, step, fsName);
		v1Dataflow = new GenericDataFlowConverter(offset, blockSize, step, fsName);

		
		broker.add(transform);
		broker.add(generic);
		broker.add(dataflow);
		broker.add(v1Dataflow);

	}

	@Override
	public byte[] convertFile(String xmlFile) {
		byte[] out = broker.convertFile(xmlFile);
		//compare the converted output with the safety loop
		SafetyLoop sl = new SafetyLoop(offset, blockSize, step, fsName);
		try {
			sl.compare(xmlFile, out);
		} catch (SafetyloopException e) {
			//wrap the safety loop failure
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
	
		return out;
	}

	@Override
	public byte[] convertContent(SSPDocumentType sspDocumentType, String xmlContent) throws XML2BIN_execption {
		byte[] out = broker.convertContent(sspDocumentType, xmlContent);
		//compare the converted output with the safety loop
		SafetyLoop sl = new SafetyLoop(offset, blockSize, step, fsName);
		try {
			sl.compare(new StringBuffer(xmlContent), out);
		} catch (SafetyloopException e) {
			//wrap the safety loop failure
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return out;
	}
	
	@Override
	public Object getDataFile(String xmlFile, String contentType) {
		// Only DB_CONFIG data is produced and checked. Other content types return null without
		// calling the broker, and a null contentType throws NullPointerException.
		if(contentType.equals(ContentType.DB_CONFIG.value())) {
			Object out = broker.getDataFile(xmlFile, contentType);
			//compare the marshalled data with the safety loop
			ISafetyloopDF sl = new SafetyLoop(offset, blockSize, step, fsName);
			try {
				// The broker result must be a JAXBElement, or the cast throws ClassCastException
				// before any comparison. It is marshalled and turned into a String for
				// compare.
				sl.compare(xmlFile, XmlMarshaller.marshal((JAXBElement<?>) out).toString());			
			} catch (SafetyloopException e) {
				//wrap the safety loop failure
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			} catch (JAXBException e) {
				// Marshalling failures are wrapped the same way as safety loop failures, so
				// callers see only XML2BIN_execption.
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			}
			return out;
		}	
		return null;
	}

	@Override
	public Object getDataContent(SSPDocumentType sspDocumentType, String xmlContent, String contentType) throws XML2BIN_execption {
		if(contentType.equals(ContentType.DB_CONFIG.value())) {
			Object out = broker.getDataContent(sspDocumentType, xmlContent, contentType);
			//compare the marshalled data with the safety loop
			ISafetyloopDF sl = new SafetyLoop(offset, blockSize, step, fsName);
			try {
				// This is the same check for content, but the marshalled result goes to
				// compare without toString.
				sl.compare(new StringBuffer(xmlContent), XmlMarshaller.marshal((JAXBElement<?>) out));
			} catch (SafetyloopException e) {
				//wrap the safety loop failure
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			} catch (JAXBException e) {
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			}
			return out;
		}
		return null;
	}


}
