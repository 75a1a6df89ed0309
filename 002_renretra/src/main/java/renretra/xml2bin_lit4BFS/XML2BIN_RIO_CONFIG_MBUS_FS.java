/*
 * Converts an XML file or XML string to bytes through a broker that holds one generic converter.
 * The source and the resulting bytes then go to a SafetyLoop built from the same ids and suffix.
 * Any SafetyloopException from that step reaches callers as XML2BIN_execption. The two
 * constructors differ only in whether isAbsolutePath is forwarded to the converter.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_CONFIG_MBUS_FS implements XML2Binary {

	/**
	 * Shared by the converter and by each SafetyLoop, so a change here changes both sides of the
	 * comparison.
	 */
	private static final int PRIMARY_ID = 1;
	private static final int SECONDARY_ID = 1;
	private static final int TERTIARY_ID = 2;
	private static final String SAFETY_SUFFIX = "fs";
	private XML2Binary genericConverter;
	private XML2BIN_Broker broker;

	public XML2BIN_RIO_CONFIG_MBUS_FS() {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_FS(PRIMARY_ID,
				SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX);
		broker.add(genericConverter);
	}

	public XML2BIN_RIO_CONFIG_MBUS_FS(boolean isAbsolutePath) {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_FS(PRIMARY_ID,
				SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX, isAbsolutePath);
		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String filepath) {
		byte[] result = broker.convertFile(filepath);

		SafetyLoop safetyloop = new SafetyLoop(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX);
		try {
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
			// Wrapping the XML text in a StringBuffer selects a different compare overload from
			// the String one that convertFile uses with a path.
			safetyloop.compare(new StringBuffer(content), result);

		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return result;
	}
}
