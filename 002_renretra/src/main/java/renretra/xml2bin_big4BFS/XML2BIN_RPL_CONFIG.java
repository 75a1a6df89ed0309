/*
 * Converts XML to binary through a broker that holds one generic converter, then checks each
 * result with a SafetyLoop before returning it. Both convert methods run in the same order:
 * convert first, then compare the bytes against the input, which is either the named file or the
 * XML text wrapped in a StringBuffer. A failed comparison is rethrown as XML2BIN_execption, which
 * carries the class name and message of the original exception.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_CONFIG implements XML2Binary {
	
	private static final int startIndex = 0;
	private static final int blockSize = 4;
	private static final int alignment = 2;
	/**
	 * The converter and the checkers in both convert methods all read this one constant, so they
	 * always agree. The other classes in this package use "fs".
	 */
	private static final String configCode = "st";
	
	private XML2Binary genericConverter;
	
	private XML2BIN_Broker broker;
	
	
	public XML2BIN_RPL_CONFIG() {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_CONFIG(startIndex, blockSize, alignment, configCode);
		
		broker.add(genericConverter);
	}

	/**
	 * The verify flag is handed only to the generic converter. The checkers built in the convert
	 * methods never receive it.
	 */
	public XML2BIN_RPL_CONFIG(boolean verify) {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_CONFIG(startIndex, blockSize, alignment, configCode,verify);
		
		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String filename) {
		byte[] blobData = broker.convertFile(filename);
		
		// A new checker is built on each call from the same constants as the converter. The bytes
		// are returned only if compare raises nothing.
		SafetyLoop checker = new SafetyLoop(startIndex, blockSize, alignment, configCode);
		try {
			checker.compare(filename, blobData);
			return blobData;
		} catch (SafetyloopException e) {
			// The method declares no throws clause yet throws XML2BIN_execption, so that exception
			// type must be unchecked.
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String xmlContent) throws XML2BIN_execption {
		byte[] blobData = broker.convertContent(docType, xmlContent);
		
		// This is the same check as in convertFile, but compare gets the XML text itself instead
		// of a file name.
		SafetyLoop checker = new SafetyLoop(startIndex, blockSize, alignment, configCode);
		try {
			checker.compare(new StringBuffer(xmlContent),  blobData);
			return blobData;
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
	}
}
