/*
 * Converts an XML file or XML string to bytes by delegating to a broker with a single generic
 * converter. The output is then compared, together with its source, by a SafetyLoop created from
 * the same ids and suffix. A failed comparison surfaces as XML2BIN_execption carrying the original
 * exception's class name and message.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_CONFIG_MBUS_PARAMETER implements XML2Binary {

	/**
	 * The converter and every SafetyLoop receive these same values, so both sides of the
	 * comparison work from one configuration.
	 */
	private static final int PRIMARY_ID = 1;
	private static final int SECONDARY_ID = 1;
	private static final int TERTIARY_ID = 2;
	private static final String SAFETY_SUFFIX = "fs";

	
	private XML2Binary genericConverter;
	private XML2BIN_Broker broker;

	public XML2BIN_RIO_CONFIG_MBUS_PARAMETER() {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_PARAMETER(PRIMARY_ID,
				SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX);
		broker.add(genericConverter);
	}

	/**
	 * Identical to the no-argument constructor apart from passing isAbsolutePath on to the
	 * converter.
	 */
	public XML2BIN_RIO_CONFIG_MBUS_PARAMETER(boolean isAbsolutePath) {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_PARAMETER(PRIMARY_ID,
				SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX, isAbsolutePath);
		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String filepath) {
		byte[] result = broker.convertFile(filepath);

		SafetyLoop safetyloop = new SafetyLoop(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX);
		try {
			// A new SafetyLoop is created on every call, so no comparison state carries over
			// between conversions.
			safetyloop.compare(filepath, result);
		} catch (SafetyloopException e) {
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
			// The content string goes to compare inside a StringBuffer, which picks the overload
			// meant for content instead of the String one convertFile passes a path to.
			safetyloop.compare(new StringBuffer(content), result);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());

		}
		return result;

	}
}
