/*
 * Turns an XML file or content into bytes or into a data object through one XML2BIN_Broker, which
 * holds the generic XML2BIN_RIO_DPS_FS_CONFIG converter and a DpsFsDataflowBuilder. After each
 * byte conversion, a SafetyLoop built from the same offset, block size, step and file system name
 * compares input with output. A failed comparison becomes an XML2BIN_execption. Data requests are
 * served only for the DB_CONFIG content type, with no safety loop check.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.DpsFsDataflowBuilder;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_DPS_FS_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {


	private static final int offset = 0;
	private static final int blockSize = 4;
	private static final int step = 1;
	private static final String fsName = "fs";

	private XML2Binary generic;
	
	private XML2BIN_Broker broker = new XML2BIN_Broker();
	
	private IXML2BIN_DATAFLOW dataflow;

	
	public XML2BIN_RIO_DPS_FS_CONFIG() {

		generic = new renretra.xml2bin_generic.XML2BIN_RIO_DPS_FS_CONFIG(offset, blockSize, step, fsName);
		broker.add(generic);
		
		// The dataflow builder goes into the same broker as the byte converter, so data requests
		// are answered through the broker and not through this field.
		dataflow = new DpsFsDataflowBuilder(offset, blockSize, step,fsName);
		broker.add(dataflow);
	}

	public XML2BIN_RIO_DPS_FS_CONFIG(boolean checkXsd) {

		generic = new renretra.xml2bin_generic.XML2BIN_RIO_DPS_FS_CONFIG(offset, blockSize, step, fsName, checkXsd);
		broker.add(generic);
		
		dataflow = new DpsFsDataflowBuilder(offset, blockSize, step,fsName, checkXsd);
		broker.add(dataflow);
	}
	
	@Override
	public byte[] convertFile(String xmlFile) {
		byte[] out = broker.convertFile(xmlFile);
		//compare the converted output with the safety loop
		SafetyLoop sl = new SafetyLoop(offset, blockSize, step, fsName);
		try {
			// convertFile declares no checked exception, so the XML2BIN_execption thrown below
			// must be unchecked. The bytes are returned only when compare ends without a
			// SafetyloopException.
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
		// Any other content type returns null without calling the broker. A null contentType
		// throws NullPointerException here.
		if(contentType.equals(ContentType.DB_CONFIG.value()))
			return broker.getDataFile(xmlFile, contentType);
			
		return null;
	}

	@Override
	public Object getDataContent(SSPDocumentType sspDocumentType, String xmlContent, String contentType) throws XML2BIN_execption {
		if(contentType.equals(ContentType.DB_CONFIG.value()))
			return broker.getDataContent(sspDocumentType, xmlContent, contentType);
		return null;
	}
}
