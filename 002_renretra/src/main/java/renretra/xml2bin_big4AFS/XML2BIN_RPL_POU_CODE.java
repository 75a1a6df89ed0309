/*
 * Converts POU code documents to binary through a broker that holds a base and a v1 generic
 * converter. Each result is verified by a SafetyLoop sharing the converters' offset, width, unit
 * and tag before it is returned. Files and in-memory documents follow the same two steps. A failed
 * comparison turns into an XML2BIN_execption instead of a return value.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_POU_CODE implements XML2Binary {

	private static final int OFFSET = 0x0;
	private static final int WIDTH = 4;
	private static final int UNIT = 1;
	private static final String TAG = "fs";

	private XML2Binary genericPouCode;
	private XML2Binary v1GenericPouCode;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	/**
	 * Both converters are built before being registered, base first. The boolean constructor
	 * differs only in passing cleanupTransComp to each.
	 */
	public XML2BIN_RPL_POU_CODE() {
		genericPouCode = new renretra.xml2bin_generic.XML2BIN_RPL_POU_CODE(OFFSET, WIDTH, UNIT, TAG);
		v1GenericPouCode = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_CODE(
				OFFSET, WIDTH, UNIT, TAG);
		broker.add(genericPouCode);
		broker.add(v1GenericPouCode);
	}

	public XML2BIN_RPL_POU_CODE(boolean cleanupTransComp) {
		genericPouCode = new renretra.xml2bin_generic.XML2BIN_RPL_POU_CODE(OFFSET, WIDTH, UNIT, TAG,
				cleanupTransComp);
		v1GenericPouCode = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_CODE(
				OFFSET, WIDTH, UNIT, TAG, cleanupTransComp);
		broker.add(genericPouCode);
		broker.add(v1GenericPouCode);
	}

	@Override
	public byte[] convertFile(String fileName) {
		// The bytes from the broker are returned only after SafetyLoop.compare has accepted them
		// against the source file.
		byte[] data = broker.convertFile(fileName);
		SafetyLoop sl = new SafetyLoop(OFFSET, WIDTH, UNIT, TAG);
		try {
			sl.compare(fileName, data);
		} catch (SafetyloopException e) {
			// Unchecked rethrow: callers of convertFile see XML2BIN_execption without a declared
			// throws clause. The original exception contributes only its class name and message.
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return data;
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String document)
			throws XML2BIN_execption {
		// Convert first, then check the bytes against the same document text that produced them.
		byte[] data = broker.convertContent(docType, document);
		SafetyLoop sl = new SafetyLoop(OFFSET, WIDTH, UNIT, TAG);
		try {
			// The StringBuffer wrapper selects the in-memory overload of compare rather than the
			// file-name form used in convertFile.
			sl.compare(new StringBuffer(document), data);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}
		// Reached only when compare threw nothing.
		return data;
	}
}
