package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The Class XML2BIN_DSV_TABLE_DRT.
 * For Safetyloop = true and Safetyloop = false.
 */
public class XML2BIN_DSV_TABLE_DRT implements XML2Binary {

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
	 * Instantiates a new xML2BI n_ dsv_ table_ drt.
	 */
	public XML2BIN_DSV_TABLE_DRT() {
		// Fully qualified since the generic class shares this class's simple name. The fs
		// constants are passed in declaration order, without a safety flag.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_TABLE_DRT(initialOffset, blockSize, stepSize, fsKey);
		broker.add(genericConverter);

	}

	/**
	 * Instantiates a new xML2BI n_ dsv_ table_ drt.
	 *
	 * @param withSafety parameter whether to enable the safety loop
	 */
	public XML2BIN_DSV_TABLE_DRT(boolean withSafety) {
		// Mirrors the default constructor, forwarding withSafety to the generic converter.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_TABLE_DRT(initialOffset, blockSize, stepSize, fsKey, withSafety);
		broker.add(genericConverter);
	}
	
	@Override
	public byte[] convertFile(String fileName) {
		// The broker's only converter is the generic one, so its result passes straight through.
		return broker.convertFile(fileName);
	}
	
	@Override
	public byte[] convertContent(SSPDocumentType sspDocumentType, String content) throws XML2BIN_execption {
		return broker.convertContent(sspDocumentType, content);
	}
}
