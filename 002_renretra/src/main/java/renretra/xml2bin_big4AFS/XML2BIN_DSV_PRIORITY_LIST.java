package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The Class XML2BIN_DSV_PRIORITY_LIST.
 * For Safetyloop = true and Safetyloop = false.
 */
public class XML2BIN_DSV_PRIORITY_LIST implements XML2Binary {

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
	 * Instantiates a new xML2BI n_ dsv_ priority_ list.
	 */
	public XML2BIN_DSV_PRIORITY_LIST() {
		// Fully qualified because the generic class has the same simple name as this one. The fs
		// constants are passed in declaration order, with no safety flag.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_PRIORITY_LIST(initialOffset, blockSize, stepSize, fsKey);
		broker.add(genericConverter);
	}

	/**
	 * Instantiates a new xML2BI n_ dsv_ priority_ list.
	 *
	 * @param withSafety parameter whether to enable the safety loop
	 */
	public XML2BIN_DSV_PRIORITY_LIST(boolean withSafety) {
		// Same as the default constructor, with withSafety forwarded to the generic converter.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_PRIORITY_LIST(initialOffset, blockSize, stepSize, fsKey, withSafety);
		broker.add(genericConverter);
	}
	
	@Override
	public byte[] convertFile(String fileName) {
		// Delegates to the broker, whose single registered converter is the generic one.
		return broker.convertFile(fileName);
	}
	
	@Override
	public byte[] convertContent(SSPDocumentType sspDocumentType, String content) throws XML2BIN_execption {
		return broker.convertContent(sspDocumentType, content);
	}
	
}
