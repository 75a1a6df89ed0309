/*
 * Converts POU data documents to binary using two generic converters, from the base and v1
 * packages, both registered with one broker. Every conversion is followed by a SafetyLoop check
 * built from the same four constants. The bytes are returned only if that check passes. The
 * file-name and in-memory paths differ only in what they hand to compare.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_POU_DATA implements XML2Binary {

	private static final int OFFSET = 0x0;
	private static final int WIDTH = 4;
	private static final int UNIT = 1;
	private static final String TAG = "fs";

	private XML2Binary genericPouData;
	private XML2Binary v1GenericPouData;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	/**
	 * Each converter is added to the broker right after it is built, base before v1. The other
	 * constructor keeps that order and adds the cleanup flag.
	 */
	public XML2BIN_RPL_POU_DATA() {
		genericPouData = new renretra.xml2bin_generic.XML2BIN_RPL_POU_DATA(OFFSET, WIDTH, UNIT, TAG);
		broker.add(genericPouData);
		v1GenericPouData = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_DATA(OFFSET, WIDTH, UNIT, TAG);
		broker.add(v1GenericPouData);
	}

	public XML2BIN_RPL_POU_DATA(boolean cleanupTransComp) {
		genericPouData = new renretra.xml2bin_generic.XML2BIN_RPL_POU_DATA(OFFSET, WIDTH, UNIT, TAG, cleanupTransComp);
		broker.add(genericPouData);
		v1GenericPouData = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_DATA(OFFSET, WIDTH, UNIT, TAG, cleanupTransComp);
		broker.add(v1GenericPouData);
	}

	@Override
	public byte[] convertFile(String fileName) {
		// No bytes leave this method until the SafetyLoop has compared them with the file they
		// came from.
		byte[] data = broker.convertFile(fileName);
		SafetyLoop sl = new SafetyLoop(OFFSET, WIDTH, UNIT, TAG);
		try {
			sl.compare(fileName, data);
		} catch (SafetyloopException e) {
			// SafetyloopException becomes the unchecked XML2BIN_execption. Only the class name and
			// message are kept in the new text, with no cause chained.
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return data;
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String document)
			throws XML2BIN_execption {
		// Same two steps as convertFile, but the source is the document string, not a file.
		byte[] data = broker.convertContent(docType, document);
		SafetyLoop sl = new SafetyLoop(OFFSET, WIDTH, UNIT, TAG);
		try {
			// Passing a StringBuffer instead of a String picks the text overload of compare, so
			// the document is not treated as a file name.
			sl.compare(new StringBuffer(document), data);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}
		// Reached only when the comparison found no mismatch to throw.
		return data;
	}
}
