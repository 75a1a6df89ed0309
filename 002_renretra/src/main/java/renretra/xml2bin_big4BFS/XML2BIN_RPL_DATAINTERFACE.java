/*
 * Converts XML to binary through a broker that holds a generic converter and a
 * DataInterfaceConverter, and reads dataflow blocks back as JAXB elements. The two convert methods
 * forward straight to the broker with no check. The two getData methods act only when archiveUID
 * equals the DB_CONFIG content type value, and return null in every other case. In the DB_CONFIG
 * case they fetch the element from the broker and return it unchecked when its fsst field reads
 * "st". Otherwise they marshal the element back to XML and compare it with the source through a
 * SafetyLoop before returning it.
 */
package renretra.xml2bin_big4BFS;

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

public class XML2BIN_RPL_DATAINTERFACE implements IXML2BIN_DATAFLOW, XML2Binary {

	private static final int startIndex = 0;
	private static final int blockSize = 4;
	private static final int alignment = 2;
	private static final String configCode = "fs";
	
	private XML2Binary genericConverter;
	private IXML2BIN_DATAFLOW dataflowConverter;
	
	private XML2BIN_Broker broker;
	
	public XML2BIN_RPL_DATAINTERFACE(){
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_DATAINTERFACE(startIndex, blockSize, alignment, configCode);
		dataflowConverter = new DataInterfaceConverter(startIndex, blockSize, alignment, configCode);
		
		broker.add(genericConverter);
		broker.add(dataflowConverter);
	}

	/**
	 * The verify flag goes only to the generic converter. The DataInterfaceConverter is built the
	 * same way in both constructors.
	 */
	public XML2BIN_RPL_DATAINTERFACE(boolean verify) {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_DATAINTERFACE(startIndex, blockSize, alignment, configCode, verify);
		dataflowConverter = new DataInterfaceConverter(startIndex, blockSize, alignment, configCode);
		
		broker.add(genericConverter);
		broker.add(dataflowConverter);
	}


	@Override
	public byte[] convertFile(String filename) {
		return broker.convertFile(filename);
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String xmlContent) throws XML2BIN_execption {
		return broker.convertContent(docType, xmlContent);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object getDataFile(String filename, String archiveUID) {
		// Any other archiveUID skips the broker and returns null. archiveUID must not be null,
		// because equals is called on it.
		if (archiveUID.equals(ContentType.DB_CONFIG.value())){
			Object jobj = broker.getDataFile(filename, archiveUID);
			// This cast is unchecked. A null result passes it and is caught just below, while a
			// non-null result that is not a JAXBElement fails here with ClassCastException.
			JAXBElement<SSPDataflowBlockDC> fillobj = (JAXBElement<SSPDataflowBlockDC>) jobj;
			if (fillobj == null) {
				throw new XML2BIN_execption("got no df object");
			}
			// The fsst value of this block picks the branch below. The match ignores case, so "ST"
			// or "St" also skip the check, while a value such as "fs" goes through the SafetyLoop.
			SSPDataflowBlockDC obj = fillobj.getValue();
			// blocks marked "st" are returned without the safety loop check
			if(obj.getFsst().compareToIgnoreCase("st")==0) {
				return jobj;
			} else {
				ISafetyloopDF checker = new SafetyLoop(startIndex, blockSize, alignment, configCode);
				try {
					// The element is marshalled back into XML text so that compare can check it
					// against the file it came from.
					String _t = XmlMarshaller.marshal(fillobj).toString();

					checker.compare(filename, _t);
					return jobj;
				} catch (SafetyloopException e) {
					// Marshalling errors and failed checks are rewrapped the same way. The new
					// exception keeps the cause's class name and message, but not the cause object
					// itself.
					throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
				} catch (JAXBException e) {
					throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
				}
			}
		}
		return null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object getDataContent(SSPDocumentType docType, String xmlContent, String archiveUID)
			throws XML2BIN_execption {
		// This is the same gate as in getDataFile: only the DB_CONFIG archive is processed, and
		// anything else returns null.
		if (archiveUID.equals(ContentType.DB_CONFIG.value())){
			Object jobj = broker.getDataContent(docType, xmlContent, archiveUID);
			JAXBElement<SSPDataflowBlockDC> fillobj = (JAXBElement<SSPDataflowBlockDC>) jobj;
			if (fillobj == null) {
				throw new XML2BIN_execption("got no df object");
			}
			SSPDataflowBlockDC obj = fillobj.getValue();
			// blocks marked "st" are returned without the safety loop check
			if(obj.getFsst().compareToIgnoreCase("st")==0) {
				return jobj;
			} else {
				ISafetyloopDF checker = new SafetyLoop(startIndex, blockSize, alignment, configCode);
				try {
					// Here the original text, in a StringBuffer, is compared with the marshalled
					// result exactly as marshal returns it, without first turning it into a
					// String.
					checker.compare(new StringBuffer(xmlContent),XmlMarshaller.marshal(fillobj));
					return jobj;
				} catch (SafetyloopException e) {
					throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
				} catch (JAXBException e) {
					throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
				}
			}
		}
		return null;
	}
}
