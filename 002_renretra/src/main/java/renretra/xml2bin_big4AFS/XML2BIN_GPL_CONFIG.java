package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The Class XML2BIN_GPL_CONFIG. For Safetyloop = true and Safetyloop = false.
 */
public class XML2BIN_GPL_CONFIG implements XML2Binary {

	/* Offset in fs */
	private static final int initialOffset = 0;

	/* Blocksize in fs */
	private static final int blockSize = 4;

	/* Pagesize in fs */
	private static final int stepSize = 1;

	/* filesystemkey */
	private static final String fsKey = "fs";
	
	private XML2Binary genericConverter;
	private XML2Binary v1Converter;
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	/**
	 * Instantiates a new xML2BI n_ gp l_ config.
	 */
	public XML2BIN_GPL_CONFIG() {
		// Fully qualified because both the generic and the v1 converter share this class's simple
		// name. Both get the same fs constants and no check flag.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_GPL_CONFIG(initialOffset, blockSize, stepSize, fsKey);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_GPL_CONFIG(initialOffset, blockSize, stepSize, fsKey);
		// The generic converter is registered before v1. Keep this order identical in both
		// constructors.
		broker.add(genericConverter);
		broker.add(v1Converter);
	}

	/**
	 * Instantiates a new xML2BIN_GPL_CONFIG converter.
	 *
	 * @param withCheck parameter if safetyLoop should be performed
	 */
	public XML2BIN_GPL_CONFIG(boolean withCheck) {
		// withCheck goes to both converters, so they agree on whether the safety loop runs.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_GPL_CONFIG(initialOffset, blockSize, stepSize, fsKey, withCheck);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_GPL_CONFIG(initialOffset, blockSize, stepSize, fsKey, withCheck);
		broker.add(genericConverter);
		broker.add(v1Converter);
	}

	@Override
	public byte[] convertFile(String fileName) {
		// The broker holds both the generic and the v1 converter.
		return broker.convertFile(fileName);
	}

	@Override
	public byte[] convertContent(SSPDocumentType sspDocumentType, String content) throws XML2BIN_execption {
		return broker.convertContent(sspDocumentType, content);
	}

}
