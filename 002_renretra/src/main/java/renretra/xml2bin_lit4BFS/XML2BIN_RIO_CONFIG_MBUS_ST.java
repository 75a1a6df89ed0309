/*
 * Produces bytes from an XML file or XML string through a broker that holds one generic converter,
 * then runs the source and the bytes through a SafetyLoop built from the same ids and suffix. A
 * SafetyloopException thrown there is turned into XML2BIN_execption. The constructors differ only
 * in forwarding isAbsolutePath.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_CONFIG_MBUS_ST implements XML2Binary {

	/**
	 * The same ids and suffix feed both the converter and each SafetyLoop, keeping the two in
	 * step.
	 */
	private static final int PRIMARY_ID = 1;
	private static final int SECONDARY_ID = 1;
	private static final int TERTIARY_ID = 2;
	private static final String SAFETY_SUFFIX = "fs";
	private XML2Binary genericConverter;
	private XML2BIN_Broker broker;

	public XML2BIN_RIO_CONFIG_MBUS_ST() {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ST(PRIMARY_ID,
				SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX);
		broker.add(genericConverter);
	}

	/**
	 * Builds the same single-converter broker as the no-argument constructor, with isAbsolutePath
	 * forwarded to the converter.
	 */
	public XML2BIN_RIO_CONFIG_MBUS_ST(boolean isAbsolutePath) {

		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ST(PRIMARY_ID,
				SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX, isAbsolutePath);
		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String filepath) {
		byte[] result = broker.convertFile(filepath);

		SafetyLoop safetyloop = new SafetyLoop(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX);
		try {
			// The bytes are returned only after compare finishes without throwing; an exception
			// replaces the result.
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
			// For string input the text is wrapped in a StringBuffer, which selects the content
			// overload of compare rather than the path one.
			safetyloop.compare(new StringBuffer(content), result);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return result;
	}
}
