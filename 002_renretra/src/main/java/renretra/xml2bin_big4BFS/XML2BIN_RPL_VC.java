/*
 * Converts XML to binary through a broker that holds a single generic converter, then confirms
 * each result with a SafetyLoop built from the same constants. convertFile checks against the
 * named file, and convertContent checks against the XML text in a StringBuffer. Only bytes that
 * pass compare are returned. A SafetyloopException becomes XML2BIN_execption carrying the cause's
 * class name and message.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_VC implements XML2Binary {
	
	private static final int startIndex = 0;
	private static final int blockSize = 4;
	private static final int alignment = 2;
	private static final String configCode = "fs";
	
	private XML2Binary genericConverter;
	
	private XML2BIN_Broker broker;
	
	public XML2BIN_RPL_VC() {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_VC(startIndex, blockSize, alignment, configCode);
		
		broker.add(genericConverter);
	}

	/**
	 * The verify flag goes only to the generic converter, because it is the only one here. The
	 * checkers never see it.
	 */
	public XML2BIN_RPL_VC(boolean verify) {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_VC(startIndex, blockSize, alignment, configCode, verify);
		broker.add(genericConverter);
		
	}


	@Override
	public byte[] convertFile(String filename) {
		byte[] blobData = broker.convertFile(filename);
		
		// A new checker is built on each call, using the same four constants as the converter.
		SafetyLoop checker = new SafetyLoop(startIndex, blockSize, alignment, configCode);
		try {
			checker.compare(filename, blobData);
			return blobData;
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String xmlContent) throws XML2BIN_execption {
		byte[] blobData = broker.convertContent(docType, xmlContent);
		
		SafetyLoop checker = new SafetyLoop(startIndex, blockSize, alignment, configCode);
		try {
			// Same check as convertFile, with the XML text in place of a file name.
			checker.compare(new StringBuffer(xmlContent),  blobData);
			return blobData;
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
	}

}
