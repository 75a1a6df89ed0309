/*
 * Converts this configuration kind to binary through a broker holding one generic converter, then
 * checks the result with a SafetyLoop before returning it. The check uses the same offset, width,
 * unit and tag constants as the converter. Here the tag is "st" rather than the "fs" used by the
 * other wrappers. The bytes are compared against the source file or document text.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_CONFIG implements XML2Binary {

	private static final int OFFSET = 0x0;
	private static final int WIDTH = 4;
	private static final int UNIT = 1;
	private static final String TAG = "st";

	private XML2Binary genericConfig;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	public XML2BIN_RPL_CONFIG() {
		genericConfig = new renretra.xml2bin_generic.XML2BIN_RPL_CONFIG(OFFSET, WIDTH, UNIT, TAG);
		broker.add(genericConfig);
	}

	public XML2BIN_RPL_CONFIG(boolean cleanupTransComp) {
		genericConfig = new renretra.xml2bin_generic.XML2BIN_RPL_CONFIG(OFFSET, WIDTH, UNIT, TAG,
				cleanupTransComp);
		broker.add(genericConfig);
	}

	@Override
	public byte[] convertFile(String xmlFileName) {
		// The broker's bytes are checked as produced. If compare throws SafetyloopException, they
		// are never returned.
		byte[] data = broker.convertFile(xmlFileName);
		SafetyLoop sl = new SafetyLoop(OFFSET, WIDTH, UNIT, TAG);
		try {
			sl.compare(xmlFileName, data);
		} catch (SafetyloopException e) {
			// XML2BIN_execption is thrown here without a throws clause, so it must be unchecked.
			// The wrapped exception keeps only its class name and message, not its stack trace.
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return data;
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String document)
			throws XML2BIN_execption {
		byte[] data = broker.convertContent(docType, document);
		SafetyLoop sl = new SafetyLoop(OFFSET, WIDTH, UNIT, TAG);
		try {
			// Wrapping the document in a StringBuffer selects the compare overload for in-memory
			// text instead of the one taking a file name.
			sl.compare(new StringBuffer(document), data);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return data;
	}

}
