/*
 * Converts XML to binary through a broker that holds three converters: a generic one, a v1 one and
 * a v2 one, all built from the same four constants. Each convert method takes the broker's bytes,
 * then checks them with a new SafetyLoop against the source, either the named file or the XML text
 * in a StringBuffer. Bytes are returned only after a check that raises nothing. A
 * SafetyloopException is rethrown as XML2BIN_execption with its class name and message.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_TCT implements XML2Binary {
	
	private static final int startIndex = 0;
	private static final int blockSize = 4;
	private static final int alignment = 2;
	private static final String configCode = "fs";
	
	private XML2Binary genericConverter;
	private XML2Binary v1Converter;
	private XML2Binary v2Converter;
	
	private XML2BIN_Broker broker;


	public XML2BIN_RPL_TCT() {
			broker = new XML2BIN_Broker();
			genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_TCT(startIndex, blockSize, alignment, configCode);
			v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_TCT(startIndex, blockSize, alignment, configCode);
			// All three converters are created before any is added, then registered in the order
			// generic, v1, v2.
			v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_RPL_TCT(startIndex, blockSize, alignment, configCode);
			
			broker.add(genericConverter);
			broker.add(v1Converter);
			broker.add(v2Converter);
	}


	/**
	 * The verify flag is forwarded to all three converters, in the same order as the no-argument
	 * constructor.
	 */
	public XML2BIN_RPL_TCT(boolean verify) {

			broker = new XML2BIN_Broker();
			
			genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_TCT(startIndex, blockSize, alignment, configCode, verify);
			v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_TCT(startIndex, blockSize, alignment, configCode, verify);
			v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_RPL_TCT(startIndex, blockSize, alignment, configCode, verify);
			
			broker.add(genericConverter);
			broker.add(v1Converter);
			broker.add(v2Converter);
	}


	@Override
	public byte[] convertFile(String filename) {
		byte[] blobData = broker.convertFile(filename);
		
		// A new checker is built on each call with the converters' own parameters. The bytes are
		// returned only if compare succeeds.
		SafetyLoop checker = new SafetyLoop(startIndex, blockSize, alignment, configCode);
		try {
			// A SafetyloopException here stops the bytes from being returned. XML2BIN_execption is
			// thrown even though the method declares no throws clause, so it is an unchecked
			// exception.
			checker.compare(filename, blobData);
			return blobData;
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String xmlContent) throws XML2BIN_execption {
		// The broker converts the XML text directly, with no file involved.
		byte[] blobData = broker.convertContent(docType, xmlContent);
		
		SafetyLoop checker = new SafetyLoop(startIndex, blockSize, alignment, configCode);
		try {
			// The check compares the original text, wrapped in a StringBuffer, with the bytes just
			// produced.
			checker.compare(new StringBuffer(xmlContent),  blobData);
			return blobData;
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
	}

}
