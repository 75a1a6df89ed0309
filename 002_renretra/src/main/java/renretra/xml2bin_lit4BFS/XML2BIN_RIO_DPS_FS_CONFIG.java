/*
 * Serves two kinds of request through one broker, which holds a generic byte converter and, after
 * it, a DpsFsDataflowBuilder. Byte requests, from a file path or an XML string, go to the broker,
 * and the result is then compared with its source by a SafetyLoop built from the same ids and
 * suffix. Data requests are answered only for the DB_CONFIG content type, by returning the
 * broker's object unchanged; every other type gets null. The two constructors build the same pair
 * of members, differing only in forwarding isAbsolutePath to both.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.DpsFsDataflowBuilder;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_DPS_FS_CONFIG implements IXML2BIN_DATAFLOW,
		XML2Binary {

	private static final int PRIMARY_ID = 1;
	private static final int SECONDARY_ID = 4;
	private static final int TERTIARY_ID = 2;
	private static final String SAFETY_SUFFIX = "fs";

	private XML2Binary genericConverter;
	private XML2BIN_Broker broker;
	/**
	 * Reached only through the broker, to which it is added right after genericConverter.
	 */
	private IXML2BIN_DATAFLOW dataflowConverter;

	public XML2BIN_RIO_DPS_FS_CONFIG() {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_DPS_FS_CONFIG(PRIMARY_ID,
				SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX);
		broker.add(genericConverter);
		dataflowConverter = new DpsFsDataflowBuilder(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX);
		broker.add(dataflowConverter);
	}

	/**
	 * isAbsolutePath is forwarded to both the generic converter and the dataflow builder.
	 */
	public XML2BIN_RIO_DPS_FS_CONFIG(boolean isAbsolutePath) {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_DPS_FS_CONFIG(PRIMARY_ID,
				SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX, isAbsolutePath);
		broker.add(genericConverter);
		dataflowConverter = new DpsFsDataflowBuilder(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX, isAbsolutePath);
		broker.add(dataflowConverter);

	}

	@Override
	public byte[] convertFile(String filepath) {
		byte[] result = broker.convertFile(filepath);

		SafetyLoop safetyloop = new SafetyLoop(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX);
		try {
			// A SafetyloopException here is rethrown unchecked, so convertFile needs no throws
			// clause.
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
			safetyloop.compare(new StringBuffer(content), result);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from "
					+ e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return result;
	}

	@Override
	public Object getDataFile(String filepath, String contentType) {
		// Any content type other than DB_CONFIG returns null without calling the broker; a null
		// contentType throws NullPointerException from the equals call.
		if (contentType.equals(ContentType.DB_CONFIG.value())) {
			Object obj = broker.getDataFile(filepath, contentType);
			return obj;
		}

		return null;
	}

	@Override
	public Object getDataContent(SSPDocumentType xmlDocType, String xmlContent,
			String contentType) throws XML2BIN_execption {
		// Same gate as getDataFile; the broker's object is returned without any SafetyLoop
		// comparison, unlike the byte conversions.
		if (contentType.equals(ContentType.DB_CONFIG.value())) {
			Object obj = broker.getDataContent(xmlDocType, xmlContent,
					contentType);

			return obj;
		}

		return null;
	}
}
