/*
 * Turns COM_CONFIG_DB XML, given as a file path or as text, into bytes by handing it to a broker
 * that holds two transform/converter pairs, one from the current packages and one from the v1
 * packages. It then compares the bytes against the source XML with a SafetyLoop before returning
 * them. Both constructors build the same four objects and register them in the same order; the
 * boolean form also passes isStrict to each of them.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.dbconfig.DbConfigTransform;
import renretra.xml2bin_exception.XML2BIN_execption;
import renretra.xml2bin_generic.XML2BIN_DB_CONFIG;

public class XML2BIN_COM_CONFIG_DB implements XML2Binary {

	/**
	 * OFFSET, BYTE_COUNT, GROUP_SIZE and MODE go unchanged to all four handlers and to each
	 * SafetyLoop, so conversion and comparison get identical values.
	 */
	private static final int OFFSET = 0;
	private static final int BYTE_COUNT = 4;
	private static final int GROUP_SIZE = 2;
	private static final String MODE = "fs";

	private IXMLTransform dbTransform;
	private XML2Binary dbConverter;
	private IXMLTransform dbV1Transform;
	private XML2Binary dbV1Converter;

	private XML2BIN_Broker broker = null;
	
	/**
	 * Konstruktor
	 */
	public XML2BIN_COM_CONFIG_DB() {			
		
		broker = new XML2BIN_Broker();
		
		dbTransform = new DbConfigTransform(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE);
		dbConverter = new XML2BIN_DB_CONFIG(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE);
		dbV1Transform = new renretra.v1.dbconfig.DbConfigTransform(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE);
		dbV1Converter = new renretra.v1.xml2bin_generic.XML2BIN_DB_CONFIG(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE);

		// Registration order is current transform, current converter, v1 transform, v1 converter;
		// the second constructor repeats it exactly.
		broker.add(dbTransform);
		broker.add(dbConverter);
		broker.add(dbV1Transform);
		broker.add(dbV1Converter);
	}

	/**
	 * Konstruktor
	 */
	public XML2BIN_COM_CONFIG_DB(boolean isStrict) {			
		
		broker = new XML2BIN_Broker();
		
		dbTransform = new DbConfigTransform(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE, isStrict);
		dbConverter = new XML2BIN_DB_CONFIG(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE, isStrict);
		dbV1Transform = new renretra.v1.dbconfig.DbConfigTransform(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE, isStrict);
		dbV1Converter = new renretra.v1.xml2bin_generic.XML2BIN_DB_CONFIG(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE, isStrict);

		broker.add(dbTransform);
		broker.add(dbConverter);
		broker.add(dbV1Transform);
		broker.add(dbV1Converter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath) {
		byte[] result = broker.convertFile(xmlFilePath);
		
		SafetyLoop sl = new SafetyLoop(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE);
		
		// A SafetyloopException becomes an XML2BIN_execption carrying only the original class name
		// and message; this method declares no throws clause, so that exception type must be
		// unchecked.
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
			// Here the SafetyLoop gets the XML text itself, wrapped in a StringBuffer, whereas
			// convertFile hands it the file path.
			sl.compare(new StringBuffer(xmlContent), result);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}

		return result;
	}
}
