package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The Class XML2BIN_DSV_EVENTLOG_ASSIGN. For Safetyloop = true and Safetyloop =
 * false.
 */
public class XML2BIN_DSV_EVENTLOG_ASSIGN implements XML2Binary {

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
	 * Instantiates a new xML2BI n_ dsv_ eventlog assign.
	 */
	public XML2BIN_DSV_EVENTLOG_ASSIGN() {
		// Fully qualified because the generic converter has the same simple name as this class.
		// The four fs constants go in declaration order, with no safety flag.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_EVENTLOG_ASSIGN(initialOffset, blockSize, stepSize, fsKey);
		broker.add(genericConverter);
	}

	/**
	 * Instantiates a new xML2BI n_ dsv_ eventlog assign.
	 * 
	 * @param withSafety parameter whether to enable the safety loop
	 */
	public XML2BIN_DSV_EVENTLOG_ASSIGN(boolean withSafety) {
		// Same layout as the default constructor, but withSafety is forwarded to the generic
		// converter.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_EVENTLOG_ASSIGN(initialOffset, blockSize, stepSize, fsKey, withSafety);
		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String fileName) {
		// The result comes from the broker, whose only registered converter is the generic one.
		return broker.convertFile(fileName);
	}

	@Override
	public byte[] convertContent(SSPDocumentType sspDocumentType, String content) throws XML2BIN_execption {
		return broker.convertContent(sspDocumentType, content);
	}
}
