/*
 * Converts an XML file or XML string into bytes, or into a data object, by delegating to a broker
 * with seven members. Three transforms (base, v1, v2) are added first, then three byte converters
 * (generic, v1, v2) and finally a v2 dataflow. The no-argument constructor delegates to the
 * boolean one with false, so all wiring lives in one place. Byte results come straight from the
 * broker with no SafetyLoop comparison, and the data methods answer only for the DB_CONFIG content
 * type.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.v1.transform.ModbusTcpUdpConverter;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.RioMbtcpConfigTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_MBTCP_CONFIG implements IXML2BIN_DATAFLOW,
		XML2Binary {

	private static final int PRIMARY_ID = 1;
	private static final int SECONDARY_ID = 4;
	private static final int TERTIARY_ID = 2;
	private static final String SAFETY_SUFFIX = "fs";

	/**
	 * All three transforms take only isAbsolutePath; the ids and suffix go to the converters and
	 * the dataflow.
	 */
	private IXMLTransform tcpTransform;
	private IXMLTransform tcpTransformV1;
	private IXMLTransform tcpTransformV2;

	private XML2Binary genericConverter;
	private XML2Binary v1Converter;
	private XML2Binary v2Converter;

	private XML2BIN_Broker broker;

	private IXML2BIN_DATAFLOW v2Dataflow;

	public XML2BIN_RIO_MBTCP_CONFIG() {
		// Exactly the boolean form with false, so both constructors build the same broker.
		this(false);
	}

	public XML2BIN_RIO_MBTCP_CONFIG(boolean isAbsolutePath) {
		broker = new XML2BIN_Broker();

		tcpTransform = new RioMbtcpConfigTransform(isAbsolutePath);
		tcpTransformV1 = new ModbusTcpUdpConverter(isAbsolutePath);
		tcpTransformV2 = new renretra.v2.transform.MbtcpConfigConverter(
				isAbsolutePath);

		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(PRIMARY_ID,
				SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX, isAbsolutePath);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(
				PRIMARY_ID, SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX,
				isAbsolutePath);
		v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(
				PRIMARY_ID, SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX,
				isAbsolutePath);

		v2Dataflow = new renretra.v2.dataflow.ModbusTcpUdpDataflow(
				PRIMARY_ID, SECONDARY_ID, TERTIARY_ID, SAFETY_SUFFIX,
				isAbsolutePath);

		// Registration order is transforms first, then the generic, v1 and v2 converters, and the
		// v2 dataflow last.
		broker.add(tcpTransform);
		broker.add(tcpTransformV1);
		broker.add(tcpTransformV2);

		broker.add(genericConverter);
		broker.add(v1Converter);
		broker.add(v2Converter);
		broker.add(v2Dataflow);
	}

	@Override
	public byte[] convertFile(String filepath) {
		// The broker's bytes are returned unchanged; no comparison is made here.
		return broker.convertFile(filepath);
	}

	@Override
	public byte[] convertContent(SSPDocumentType xmlDocType, String content)
			throws XML2BIN_execption {
		return broker.convertContent(xmlDocType, content);
	}

	@Override
	public Object getDataFile(String filepath, String contentType) {
		// Non-DB_CONFIG types return null without calling the broker; a null contentType throws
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
		// Same gate as getDataFile, with the XML passed as a string together with its document
		// type.
		if (contentType.equals(ContentType.DB_CONFIG.value())) {
			Object obj = broker.getDataContent(xmlDocType, xmlContent,
					contentType);
			return obj;
		}

		return null;
	}

}
