/*
 * Converts an XML document into bytes, and on request yields a separate data object, through one
 * broker that holds both a generic converter and a DpsFsDataflowBuilder. Both are built from the
 * same major, buffer count, minor and tag constants. Binary results are checked by a fresh
 * SafetyLoop before they are returned. A SafetyloopException is rethrown as an unchecked
 * XML2BIN_execption with the original class name and message. The data-object queries are
 * forwarded to the broker only for the DB_CONFIG content name; any other name gives null.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.DpsFsDataflowBuilder;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_DPS_FS_CONFIG implements IXML2BIN_DATAFLOW,XML2Binary {


	private static final int major = 1;
	/**
	 * Four buffers, shared by the converter, the data-flow builder and the SafetyLoop checks.
	 */
	private static final int bufferCount = 4;
	private static final int minor = 1;
	private static final String fsTag = "fs";
	
	private XML2Binary     			genericConverter; 
	
	private XML2BIN_Broker broker = new XML2BIN_Broker();
	/**
	 * Also registered with the broker; this field is kept only as a reference to it.
	 */
	private IXML2BIN_DATAFLOW dataFlow;
	

	/**
	 * default constructor
	 */
	public XML2BIN_RIO_DPS_FS_CONFIG() {
				
		// The converter is registered before the data-flow builder, so the broker holds them in
		// that order.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_DPS_FS_CONFIG(major,bufferCount, minor, fsTag);
		broker.add(genericConverter);

		dataFlow = new DpsFsDataflowBuilder(major, bufferCount, minor, fsTag);
		broker.add(dataFlow);
	}
	
	/**
	 * optional constructor
	 */
	public XML2BIN_RIO_DPS_FS_CONFIG(boolean isP1) {
		
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_DPS_FS_CONFIG(major,bufferCount, minor, fsTag,isP1);
		broker.add(genericConverter);
		
		// In this constructor both the converter and the data-flow builder receive isP1.
		dataFlow = new DpsFsDataflowBuilder(major, bufferCount, minor, fsTag,isP1);
		broker.add(dataFlow);
	}
	
	/**
	 * Converts, then compares the file named by fileName with the produced buffer, which is
	 * returned only if no SafetyloopException occurs.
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
	 * Same check as convertFile, with the XML text wrapped in a StringBuffer as the comparison
	 * source.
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
	 * Only a dataContentName equal to DB_CONFIG's value reaches the broker; any other name returns
	 * null. A null dataContentName throws NullPointerException because equals is called on it.
	 * This result is not checked by a SafetyLoop.
	 */
	@Override
	public Object getDataFile(final String fileName, final String dataContentName) {

		if (dataContentName.equals(ContentType.DB_CONFIG.value())) {

			return broker.getDataFile(fileName, dataContentName);
		}

		return null;	
	}

	/**
	 * Same DB_CONFIG gate as getDataFile, applied to in-memory XML text.
	 */
	@Override
	public Object getDataContent(SSPDocumentType currentDocumentType, String xmlContent,
			String dataContentName) throws XML2BIN_execption {

		if (dataContentName.equals(ContentType.DB_CONFIG.value())) {

			return broker.getDataContent(currentDocumentType, xmlContent, dataContentName);
		}

		return null;
	}

}
