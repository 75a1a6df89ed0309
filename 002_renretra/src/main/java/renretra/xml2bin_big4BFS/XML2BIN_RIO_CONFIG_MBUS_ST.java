/*
 * Turns an XML input into bytes by delegating to a generic converter registered in a broker, then
 * hands the original input and those bytes to a SafetyLoop built with the same three integers and
 * device tag. A SafetyloopException from that check is rethrown as XML2BIN_execption, so callers
 * get the bytes only when the check raised nothing.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_CONFIG_MBUS_ST implements XML2Binary {

	/**
	 * These values and the tag feed both the generic converter and every SafetyLoop, so editing
	 * one keeps both sides matched.
	 */
	private static final int firstArg = 0;
	private static final int secondArg = 1;
	private static final int thirdArg = 2;
	private static final String deviceTag = "fs";

	private XML2Binary genericConverter;
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	public XML2BIN_RIO_CONFIG_MBUS_ST() {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ST(
				firstArg, secondArg, thirdArg, deviceTag);
		broker.add(genericConverter);
	}

	/**
	 * Same wiring as the default constructor, plus the 64 KB flag passed on.
	 */
	public XML2BIN_RIO_CONFIG_MBUS_ST(boolean is64KBConstraintActive) {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ST(
				firstArg, secondArg, thirdArg, deviceTag,
				is64KBConstraintActive);
		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String value) {
		byte[] data = broker.convertFile(value);
		// A fresh SafetyLoop per call keeps no state between conversions.
		SafetyLoop safetyLoop = new SafetyLoop(firstArg, secondArg, thirdArg,
				deviceTag);
		try {
			safetyLoop.compare(value, data);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return data;
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String value)
			throws XML2BIN_execption {
		byte[] data = broker.convertContent(docType, value);
		SafetyLoop safetyLoop = new SafetyLoop(firstArg, secondArg, thirdArg,
				deviceTag);
		try {
			// Unlike convertFile, the content is wrapped in a StringBuffer, selecting the other
			// compare overload.
			safetyLoop.compare(new StringBuffer(value), data);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return data;
	}

}
