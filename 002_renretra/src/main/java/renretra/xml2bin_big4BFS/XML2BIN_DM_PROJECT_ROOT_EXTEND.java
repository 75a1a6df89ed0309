/*
 * Turns DM_PROJECT_ROOT_EXTEND XML into bytes by registering one generic converter with a broker;
 * both convert methods return the broker's bytes with no SafetyLoop comparison. The two
 * constructors differ only in whether isStrict is passed on.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DM_PROJECT_ROOT_EXTEND implements XML2Binary {

	private static final int OFFSET = 0;
	private static final int BYTE_COUNT = 4;
	private static final int GROUP_SIZE = 2;
	private static final String MODE = "fs";

	private XML2Binary converter;

	private XML2BIN_Broker broker = null;
	
	/**
	 * Konstruktor
	 */
	public XML2BIN_DM_PROJECT_ROOT_EXTEND() {			
		
		broker = new XML2BIN_Broker();

		// The fully qualified name selects the generic class, which shares this wrapper's simple
		// name.
		converter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT_EXTEND(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE);

		broker.add(converter);
	}

	/**
	 * Konstruktor
	 */
	public XML2BIN_DM_PROJECT_ROOT_EXTEND(boolean isStrict) {			
		
		broker = new XML2BIN_Broker();

		converter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT_EXTEND(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE, isStrict);

		broker.add(converter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath) {
		// The file path is passed straight through; reading and converting the file happen beyond
		// this class.
		byte[] result = broker.convertFile(xmlFilePath);
				
		return result;
		
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String xmlContent) throws XML2BIN_execption {
		byte[] result = broker.convertContent(docType, xmlContent);
		
		return result;
		
	}

}
