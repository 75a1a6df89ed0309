/*
 * Builds one converter for this configuration kind and forwards every call to a single
 * XML2BIN_Broker. The constructor registers seven components with that broker: three transforms,
 * three generic configuration converters (base, v1 and v2 packages) and a ModbusTcpUdpDataflow.
 * Binary conversion passes through unchanged. The two dataflow lookups reach the broker only when
 * the content type equals the DB_CONFIG value, and return null for any other type. Every component
 * gets the same offset, width, unit and tag constants.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.v1.transform.ModbusTcpUdpConverter;
import renretra.v2.dataflow.ModbusTcpUdpDataflow;
import renretra.v2.transform.MbtcpConfigConverter;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.RioMbtcpConfigTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_MBTCP_CONFIG implements IXML2BIN_DATAFLOW,
		XML2Binary {

	/**
	 * Layout parameters handed unchanged to every component built below, so the transform, generic
	 * and dataflow paths are all configured alike.
	 */
	private static final int OFFSET = 0x0;
	private static final int WIDTH = 4;
	private static final int UNIT = 1;
	private static final String TAG = "fs";

	private IXMLTransform baseTransform;
	private IXMLTransform v1Transform;
	private IXMLTransform v2Transform;

	private XML2Binary genericConfig;
	private XML2Binary v1GenericConfig;
	private XML2Binary v2GenericConfig;

	private IXML2BIN_DATAFLOW dataflow;
	/**
	 * The only object the public methods call, so a component that is not added to it in the
	 * constructor is never reached.
	 */
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	public XML2BIN_RIO_MBTCP_CONFIG() {
		// Same as the boolean constructor with cleanupTransComp set to false.
		this(false);
	}

	public XML2BIN_RIO_MBTCP_CONFIG(boolean cleanupTransComp) {
		baseTransform = new RioMbtcpConfigTransform(cleanupTransComp);
		v1Transform = new ModbusTcpUdpConverter(cleanupTransComp);
		v2Transform = new MbtcpConfigConverter(cleanupTransComp);

		genericConfig = new renretra.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(
				OFFSET, WIDTH, UNIT, TAG, cleanupTransComp);
		v1GenericConfig = new renretra.v1.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(
				OFFSET, WIDTH, UNIT, TAG, cleanupTransComp);
		v2GenericConfig = new renretra.v2.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(
				OFFSET, WIDTH, UNIT, TAG, cleanupTransComp);

		dataflow = new ModbusTcpUdpDataflow(OFFSET, WIDTH, UNIT, TAG,
				cleanupTransComp);
		// Each of the seven components built above is registered here, in this order. Dropping an
		// add call cuts that component off from every method of this class.
		broker.add(baseTransform);
		broker.add(v1Transform);
		broker.add(v2Transform);
		broker.add(genericConfig);
		broker.add(v1GenericConfig);
		broker.add(v2GenericConfig);
		broker.add(dataflow);
	}

	@Override
	public byte[] convertFile(String fileName) {
		return broker.convertFile(fileName);
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String document)
			throws XML2BIN_execption {
		return broker.convertContent(docType, document);
	}

	@Override
	public Object getDataFile(String xmlFileName, String contentType) {
		// equals is called on contentType, so a null type throws NullPointerException. Any type
		// other than DB_CONFIG returns null without consulting the broker.
		if (contentType.equals(ContentType.DB_CONFIG.value()))
			return broker.getDataFile(xmlFileName, contentType);
		return null;
	}

	@Override
	public Object getDataContent(SSPDocumentType docType, String content,
			String contentType) throws XML2BIN_execption {
		// Same DB_CONFIG gate as getDataFile, applied to in-memory content instead of a file name.
		if (contentType.equals(ContentType.DB_CONFIG.value()))
			return broker.getDataContent(docType, content, contentType);
		return null;
	}

}
