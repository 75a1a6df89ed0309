/*
 * Turns an XML file or XML string into bytes through a broker that holds two converters, a generic
 * one and a v1 one. After each conversion it builds a SafetyLoop from the same ids and suffix and
 * passes it the source together with the bytes. A SafetyloopException raised by that comparison is
 * rethrown as XML2BIN_execption. Both constructors register the converters in the same order,
 * generic before v1.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_CONFIG_MBUS_ADRESS implements XML2Binary {

	/**
	 * These three ids and the suffix are passed to both converters and to every SafetyLoop, so all
	 * of them are built from one set of values.
	 */
	private static final int PRIMARY_ID = 1;
	private static final int SECONDARY_ID = 1;
	private static final int TERTIARY_ID = 2;
	private static final String SAFETY_SUFFIX = "fs";

	private XML2Binary genericConverter;
	private XML2Binary v1Converter;
	private XML2BIN_Broker broker;

	public XML2BIN_RIO_CONFIG_MBUS_ADRESS() {
		broker = new XML2BIN_Broker();

		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(PRIMARY_ID,
				SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(
				PRIMARY_ID, SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX);

		broker.add(genericConverter);
		broker.add(v1Converter);

	}

	/**
	 * Same wiring as the no-argument constructor, except that isAbsolutePath is forwarded to both
	 * converters through their five-argument constructors.
	 */
	public XML2BIN_RIO_CONFIG_MBUS_ADRESS(boolean isAbsolutePath) {
		broker = new XML2BIN_Broker();

		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(PRIMARY_ID,
				SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX, isAbsolutePath);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(
				PRIMARY_ID, SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX,
				isAbsolutePath);

		broker.add(genericConverter);
		broker.add(v1Converter);

	}

	@Override
	public byte[] convertFile(String filepath) {
		byte[] result = broker.convertFile(filepath);

		SafetyLoop safetyloop = new SafetyLoop(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX);

		try {
			safetyloop.compare(filepath, result);
		} catch (SafetyloopException e) {
			// XML2BIN_execption must be unchecked, since convertFile throws it without a throws
			// clause; the message keeps the class name and text of the caught exception but not
			// the exception itself.
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return result;
	}

	@Override
	public byte[] convertContent(SSPDocumentType xmlDocType, String content)
			throws XML2BIN_execption {
		byte[] result = broker.convertContent(xmlDocType, content);
		SafetyLoop safetyloop = new SafetyLoop(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX);

		try {
			safetyloop.compare(new StringBuffer(content), result);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}

		return result;

	}
}
