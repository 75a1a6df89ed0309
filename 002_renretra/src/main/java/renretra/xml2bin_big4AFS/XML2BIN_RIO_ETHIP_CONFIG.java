/*
 * Converts XML to bytes or to a data object through one XML2BIN_Broker holding the generic
 * XML2BIN_RIO_ETHIP_CONFIG converter and a RioEthipDataFlow, both built with the same fixed
 * offset, block size, step and file system name. Byte conversion returns the broker's result
 * directly, with no safety loop comparison. Data requests are passed on only for the DB_CONFIG
 * content type.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioEthipDataFlow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_ETHIP_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {


	private static final int offset = 0;
	private static final int blockSize = 4;
	private static final int step = 1;
	private static final String fsName = "fs";
	

	private XML2Binary generic;

	private XML2BIN_Broker broker = new XML2BIN_Broker();
	
	private IXML2BIN_DATAFLOW dataflow;

	public XML2BIN_RIO_ETHIP_CONFIG() {

		generic = new renretra.xml2bin_generic.XML2BIN_RIO_ETHIP_CONFIG(offset, blockSize, step, fsName);
		broker.add(generic);
		
		dataflow = new RioEthipDataFlow(offset, blockSize, step, fsName);
		broker.add(dataflow);
	}

	/**
	 * checkXsd reaches both the converter and the dataflow here. The no-argument constructor
	 * passes it to neither.
	 */
	public XML2BIN_RIO_ETHIP_CONFIG(boolean checkXsd) {

		generic = new renretra.xml2bin_generic.XML2BIN_RIO_ETHIP_CONFIG(offset, blockSize, step, fsName, checkXsd);
		broker.add(generic);
		
		dataflow = new RioEthipDataFlow(offset, blockSize, step, fsName, checkXsd);
		broker.add(dataflow);
	
	}

	@Override
	public byte[] convertFile(String xmlFile) {
		byte[] out = broker.convertFile(xmlFile);
		return out;
	}

	@Override
	public byte[] convertContent(SSPDocumentType sspDocumentType, String xmlContent) throws XML2BIN_execption {
		byte[] out = broker.convertContent(sspDocumentType, xmlContent);
		return out;
	}
	
	@Override
	public Object getDataFile(String xmlFile, String contentType) {
		// For any other content type the result is null, so callers must handle null. contentType
		// itself must not be null, or equals throws NullPointerException.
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
