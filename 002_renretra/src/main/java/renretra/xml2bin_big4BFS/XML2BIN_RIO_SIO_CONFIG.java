/*
 * Turns XML into binary, and reads dataflow objects back from it, by forwarding every call to a
 * broker. Each constructor registers two converters with that broker, a generic one and a
 * RioSioConfigDataflow, and both are built from the same four constants. The four interface
 * methods pass their arguments through unchanged and return whatever the broker returns, and no
 * safety loop check runs on any result here.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioSioConfigDataflow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_SIO_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {
	
	/**
	 * Each of these constants goes to both converters, so the two always get the same values.
	 * Changing one here changes both of them at once.
	 */
	private static final int startIndex = 0;
	private static final int blockSize = 4;
	private static final int alignment = 2;
	private static final String configCode = "fs";
	
	private XML2Binary genericConverter;
	private IXML2BIN_DATAFLOW dataflowConverter;
	
	private XML2BIN_Broker broker;
	
	public XML2BIN_RIO_SIO_CONFIG(){
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_SIO_CONFIG(startIndex, blockSize, alignment, configCode);
		dataflowConverter = new RioSioConfigDataflow(startIndex, blockSize, alignment, configCode);
		
		broker.add(genericConverter);
		broker.add(dataflowConverter);
	}

	/**
	 * The verify flag reaches only the generic converter. The dataflow converter is built exactly
	 * as in the no-argument constructor.
	 */
	public XML2BIN_RIO_SIO_CONFIG(boolean verify) {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_SIO_CONFIG(startIndex, blockSize, alignment, configCode, verify);
		dataflowConverter = new RioSioConfigDataflow(startIndex, blockSize, alignment, configCode);
		
		broker.add(genericConverter);
		broker.add(dataflowConverter);
	}


	@Override
	public byte[] convertFile(String filename) {
		// The broker holds both converters added in the constructor, and its result is returned as
		// is.
		return broker.convertFile(filename);
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String xmlContent) throws XML2BIN_execption {
		return broker.convertContent(docType, xmlContent);
	}

	@Override
	public Object getDataFile(String filename, String archiveUID) {
		return broker.getDataFile(filename, archiveUID);
	}


	@Override
	public Object getDataContent(SSPDocumentType docType, String xmlContent, String archiveUID)
			throws XML2BIN_execption {
		return broker.getDataContent(docType, xmlContent, archiveUID);
	}
}
