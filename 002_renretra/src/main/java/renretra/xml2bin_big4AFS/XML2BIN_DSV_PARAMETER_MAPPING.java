package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The Class XML2BIN_DSV_PARAMETER_MAPPING.
 * For Safetyloop = true and Safetyloop = false.
 */
public class XML2BIN_DSV_PARAMETER_MAPPING implements XML2Binary {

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
	 * Instantiates a new xML2BI n_ dsv_ parameter_ mapping.
	 */
	public XML2BIN_DSV_PARAMETER_MAPPING() {
		// Fully qualified since the generic converter shares this class's simple name. The
		// constants go in declaration order, and no safety flag is passed.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_PARAMETER_MAPPING(initialOffset, blockSize, stepSize, fsKey);
		broker.add(genericConverter);
	}
	
	/**
	 * Instantiates a new xML2BI n_ dsv_ parameter_ mapping.
	 *
	 * @param withSafety parameter whether to enable the safety loop
	 */
	public XML2BIN_DSV_PARAMETER_MAPPING(boolean withSafety) {
		// Mirrors the default constructor but hands withSafety to the generic converter.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_PARAMETER_MAPPING(initialOffset, blockSize, stepSize, fsKey, withSafety);
		broker.add(genericConverter);
	}
	
	@Override
	public byte[] convertFile(String fileName) {
		// Pure delegation to the broker, which has only the generic converter registered.
		return broker.convertFile(fileName);
	}
	
	@Override
	public byte[] convertContent(SSPDocumentType sspDocumentType, String content) throws XML2BIN_execption {
		return broker.convertContent(sspDocumentType, content);
	}
}
