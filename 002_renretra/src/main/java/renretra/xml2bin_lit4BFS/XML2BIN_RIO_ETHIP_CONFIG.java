/*
 * Turns an XML file or XML string into bytes, or into a data object, by delegating to a broker
 * that holds a generic converter followed by a RioEthipDataFlow. The byte methods return the
 * broker's output directly, with no SafetyLoop comparison. The data methods answer only for the
 * DB_CONFIG content type and return null for every other type.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioEthipDataFlow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_ETHIP_CONFIG implements IXML2BIN_DATAFLOW,
		XML2Binary {

	private static final int PRIMARY_ID = 1;
	private static final int SECONDARY_ID = 4;
	private static final int TERTIARY_ID = 2;
	private static final String SAFETY_SUFFIX = "fs";

	private XML2Binary genericConverter;
	private XML2BIN_Broker broker;
	private IXML2BIN_DATAFLOW dataflowConverter;

	public XML2BIN_RIO_ETHIP_CONFIG() {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_ETHIP_CONFIG(PRIMARY_ID,
				SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX);

		broker.add(genericConverter);
		dataflowConverter = new RioEthipDataFlow(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX);

		broker.add(dataflowConverter);
	}

	/**
	 * Differs from the no-argument constructor only in forwarding isAbsolutePath to both broker
	 * members.
	 */
	public XML2BIN_RIO_ETHIP_CONFIG(boolean isAbsolutePath) {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_ETHIP_CONFIG(PRIMARY_ID,
				SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX, isAbsolutePath);
		broker.add(genericConverter);
		dataflowConverter = new RioEthipDataFlow(PRIMARY_ID, SECONDARY_ID,
				TERTIARY_ID, SAFETY_SUFFIX, isAbsolutePath);

		broker.add(dataflowConverter);

	}

	@Override
	public byte[] convertFile(String filepath) {
		// The broker's bytes, and any exception it raises, pass through unchanged; no comparison
		// step follows.
		return broker.convertFile(filepath);
	}

	@Override
	public byte[] convertContent(SSPDocumentType xmlDocType, String content)
			throws XML2BIN_execption {
		return broker.convertContent(xmlDocType, content);
	}

	@Override
	public Object getDataFile(String filepath, String contentType) {
		// Only DB_CONFIG reaches the broker; other types yield null, and a null contentType throws
		// NullPointerException from equals.
		if (contentType.equals(ContentType.DB_CONFIG.value())) {
			Object obj = broker.getDataFile(filepath, contentType);
			return obj;
		}

		return null;
	}

	@Override
	public Object getDataContent(SSPDocumentType xmlDocType, String xmlContent,
			String contentType) throws XML2BIN_execption {
		// Same DB_CONFIG gate as getDataFile, applied to XML supplied as a string.
		if (contentType.equals(ContentType.DB_CONFIG.value())) {
			Object obj = broker.getDataContent(xmlDocType, xmlContent,
					contentType);

			return obj;
		}

		return null;
	}

}
