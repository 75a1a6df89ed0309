package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The Class XML2BIN_GPL_CONFIG_CRC. For Safetyloop = true and Safetyloop =
 * false.
 */
public class XML2BIN_GPL_CONFIG_CRC implements XML2Binary {

	/* Offset in fs */
	private static final int initialOffset = 0;

	/* Blocksize in fs */
	private static final int blockSize = 4;

	/* Pagesize in fs */
	private static final int stepSize = 1;

	/* filesystemkey */
	private static final String fsKey = "fs";

	private XML2Binary genericConverter;
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	/**
	 * Instantiates a new xML2BI n_ gp l_ confi g_ crc.
	 */
	public XML2BIN_GPL_CONFIG_CRC() {
		// Fully qualified since the generic converter shares this class's simple name. The fs
		// constants are passed in declaration order, with no check flag.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_GPL_CONFIG_CRC(initialOffset, blockSize, stepSize, fsKey);
		broker.add(genericConverter);

	}

	/**
	 * Instantiates a new xML2BIN_GPL_CONFIG_CRC converter.
	 *
	 * @param withCheck parameter if the safety loop should be performed
	 */
	public XML2BIN_GPL_CONFIG_CRC(boolean withCheck) {
		// Same as the default constructor, with withCheck forwarded to the generic converter.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_GPL_CONFIG_CRC(initialOffset, blockSize, stepSize, fsKey, withCheck);
		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String fileName) {
		// Delegates to the broker, which holds only the generic converter.
		return broker.convertFile(fileName);
	}

	@Override
	public byte[] convertContent(SSPDocumentType sspDocumentType, String content) throws XML2BIN_execption {
		return broker.convertContent(sspDocumentType, content);
	}
}
