/*
 * Converts XML to binary through a broker that holds a generic converter and a v1 converter, then
 * checks the produced bytes with a SafetyLoop. convertFile checks against the named file, and
 * convertContent checks against the XML string wrapped in a StringBuffer. The bytes reach the
 * caller only if compare raises nothing. A SafetyloopException is turned into XML2BIN_execption
 * with the cause's class name and message. The same four constants are used for every converter
 * and every checker.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_POU_DATA implements XML2Binary {
	
	private static final int startIndex = 0;
	private static final int blockSize = 4;
	private static final int alignment = 2;
	private static final String configCode = "fs";
	
	private XML2Binary genericConverter;
	private XML2Binary v1Converter;
	
	private XML2BIN_Broker broker;
	
	public XML2BIN_RPL_POU_DATA(){
		broker = new XML2BIN_Broker();
		// Each converter is added right after it is created, which gives the registration order
		// generic, then v1.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_POU_DATA(startIndex, blockSize, alignment, configCode);
		broker.add(genericConverter);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_DATA(startIndex, blockSize, alignment, configCode);
		broker.add(v1Converter);
	}

	/**
	 * The verify flag reaches both converters. The checkers in the convert methods are built
	 * without it.
	 */
	public XML2BIN_RPL_POU_DATA(boolean verify) {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_POU_DATA(startIndex, blockSize, alignment, configCode, verify);
		broker.add(genericConverter);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_DATA(startIndex, blockSize, alignment, configCode, verify);
		broker.add(v1Converter);
	}


	@Override
	public byte[] convertFile(String filename) {
		byte[] blobData = broker.convertFile(filename);
		
		// The checker is rebuilt on every call from the shared constants, so it always matches the
		// converters' settings.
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
		
		// Here compare receives the XML text in a StringBuffer instead of a file name, and the
		// same rewrapping applies on failure.
		SafetyLoop checker = new SafetyLoop(startIndex, blockSize, alignment, configCode);
		try {
			checker.compare(new StringBuffer(xmlContent),  blobData);
			return blobData;
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
	}

}
