/*
 * Turns DM_CONFIG XML into bytes through a broker holding a current and a v1 converter, then runs
 * a SafetyLoop comparison of the source against the output before returning. A failed comparison
 * reaches the caller as XML2BIN_execption, so a returned array has always passed compare.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DM_CONFIG implements XML2Binary {

	/**
	 * The same four values configure both converters and every SafetyLoop created in the convert
	 * methods.
	 */
	private static final int OFFSET = 0;
	private static final int BYTE_COUNT = 4;
	private static final int GROUP_SIZE = 2;
	private static final String MODE = "fs";

	private XML2Binary converter;
	private XML2Binary v1Converter;

	private XML2BIN_Broker broker = null;
	
	/**
	 * Konstruktor
	 */
	public XML2BIN_DM_CONFIG() {			
		
		broker = new XML2BIN_Broker();

		// Fully qualified because both generic classes share this class's simple name; the current
		// converter is registered before the v1 one.
		converter = new renretra.xml2bin_generic.XML2BIN_DM_CONFIG(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_DM_CONFIG(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE);
		
		broker.add(converter);
		broker.add(v1Converter);
	}

	/**
	 * Konstruktor
	 */
	public XML2BIN_DM_CONFIG(boolean isStrict) {			
		
		broker = new XML2BIN_Broker();

		converter = new renretra.xml2bin_generic.XML2BIN_DM_CONFIG(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE, isStrict);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_DM_CONFIG(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE, isStrict);

		broker.add(converter);
		broker.add(v1Converter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath) {
		byte[] result = broker.convertFile(xmlFilePath);
		
		// A new SafetyLoop is built on every call, so no comparison state carries over between
		// conversions.
		SafetyLoop sl = new SafetyLoop(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE);

		try {
			sl.compare(xmlFilePath, result);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}

		return result;
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String xmlContent) throws XML2BIN_execption {
		byte[] result = broker.convertContent(docType, xmlContent);
		
		SafetyLoop sl = new SafetyLoop(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE);

		try {
			// The XML text goes to compare wrapped in a StringBuffer; only the class name and
			// message of a failure survive in the rethrown XML2BIN_execption.
			sl.compare(new StringBuffer(xmlContent), result);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}

		return result;
	}
}
