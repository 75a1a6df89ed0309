/*
 * Converts XML to binary through a broker that holds two converters, a generic one and a v1 one,
 * then checks each result with a SafetyLoop built from the same constants. convertFile compares
 * the bytes against the named file, and convertContent compares them against the XML text in a
 * StringBuffer. The bytes are returned only when compare raises nothing. A SafetyloopException is
 * rethrown as XML2BIN_execption, carrying its class name and message.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_IT implements XML2Binary {
	
	private static final int startIndex = 0;
	private static final int blockSize = 4;
	private static final int alignment = 2;
	private static final String configCode = "fs";
	
	private XML2Binary genericConverter;
	private XML2Binary v1Converter;
	
	private XML2BIN_Broker broker;
	
	public XML2BIN_RPL_IT(){
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_IT(startIndex, blockSize, alignment, configCode);
		broker.add(genericConverter);
		// Each converter is added to the broker right after it is built, so they are registered
		// generic first, then v1.
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_IT(startIndex, blockSize, alignment, configCode);
		broker.add(v1Converter);
	}

	/**
	 * Here the verify flag is passed to both converters, not just the generic one.
	 */
	public XML2BIN_RPL_IT(boolean verify) {
		broker = new XML2BIN_Broker();
		
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_IT(startIndex, blockSize, alignment, configCode, verify);
		broker.add(genericConverter);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_IT(startIndex, blockSize, alignment, configCode, verify);
		broker.add(v1Converter);
	}


	@Override
	public byte[] convertFile(String filename) {
		byte[] blobData = broker.convertFile(filename);
		
		// The checker takes the same four constants as the converters, so a change to any constant
		// affects both the conversion and its check.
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
		
		// A fresh checker is made for content too. The XML string is wrapped in a StringBuffer for
		// compare.
		SafetyLoop checker = new SafetyLoop(startIndex, blockSize, alignment, configCode);
		try {
			checker.compare(new StringBuffer(xmlContent),  blobData);
			return blobData;
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
	}

}
