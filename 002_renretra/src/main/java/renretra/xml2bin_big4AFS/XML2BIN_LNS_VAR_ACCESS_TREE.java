package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.LnsVarAccessTreeTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The Class XML2BIN_LNS_VAR_ACCESS_TREE. For Safetyloop = true and Safetyloop =
 * false.
 */
public class XML2BIN_LNS_VAR_ACCESS_TREE implements XML2Binary {

	/* Offset in fs */
	private static final int initialOffset = 0;

	/* Blocksize in fs */
	private static final int blockSize = 1;

	/* Pagesize in fs */
	private static final int stepSize = 1;

	/* filesystemkey */
	private static final String fsKey = "fs";

	private IXMLTransform transform;
	private XML2Binary genericConverter;
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	/**
	 * Instantiates a new xML2BI n_ l n s_ va r_ acces s_ tree.
	 */
	public XML2BIN_LNS_VAR_ACCESS_TREE() {
		transform = new LnsVarAccessTreeTransform();
		// Fully qualified because the generic class shares this class's simple name. Its blockSize
		// is 1 here, whereas the sibling converters in this package use 4.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_LNS_VAR_ACCESS_TREE(initialOffset, blockSize, stepSize, fsKey);
		// The transform is registered ahead of the generic converter. The boolean constructor
		// keeps the same order.
		broker.add(transform);
		broker.add(genericConverter);
	}

	/**
	 * Instantiates a new xML2BIN_LNS_VAR_ACCESS_TREE converter.
	 *
	 * @param withCheck parameter if safetyLoop should be performed
	 */
	public XML2BIN_LNS_VAR_ACCESS_TREE(boolean withCheck) {
		// withCheck is forwarded to both the transform and the converter, so they use the same
		// safety setting.
		transform = new LnsVarAccessTreeTransform(withCheck);
		genericConverter = new renretra.xml2bin_generic.XML2BIN_LNS_VAR_ACCESS_TREE(initialOffset, blockSize, stepSize, fsKey, withCheck);
		broker.add(transform);
		broker.add(genericConverter);

	}

	@Override
	public byte[] convertFile(String fileName) {
		// The broker holds the transform and the generic converter, in that order.
		return broker.convertFile(fileName);
	}

	@Override
	public byte[] convertContent(SSPDocumentType sspDocumentType, String content) throws XML2BIN_execption {
		return broker.convertContent(sspDocumentType, content);
	}

}
