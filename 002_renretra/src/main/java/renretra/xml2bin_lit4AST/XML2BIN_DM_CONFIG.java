/*
 * Builds a base-package XML2Binary converter and a v1-package XML2Binary converter, both with the
 * same simple name as this class. It adds both to a private XML2BIN_Broker and forwards file and
 * string conversions to that broker, returning its byte array as is.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DM_CONFIG implements XML2Binary
{
	/**
	 * Passed unchanged to both converters in either constructor.
	 */
	private static final int mode = 1;
	private static final int width = 4;
	private static final int level = 1;
	private static final String tag = "st";

	private XML2Binary	genericConverter;
	private XML2Binary	v1GenericConverter;
	private XML2BIN_Broker	broker;

	public XML2BIN_DM_CONFIG()
	{
		broker = new XML2BIN_Broker();

		genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_CONFIG(mode, width, level, tag);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_DM_CONFIG(mode, width, level, tag);

		// The base converter is added before the v1 converter.
		broker.add(genericConverter);
		broker.add(v1GenericConverter);
	}

	/**
	 * Both converters also receive checkKeyValid as their final argument.
	 */
	public XML2BIN_DM_CONFIG(boolean checkKeyValid)
	{
		broker = new XML2BIN_Broker();

		genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_CONFIG(mode, width, level, tag,
				checkKeyValid);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_DM_CONFIG(mode, width, level, tag,
				checkKeyValid);

		broker.add(genericConverter);
		broker.add(v1GenericConverter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath)
	{
		return broker.convertFile(xmlFilePath);
	}

	@Override
	public byte[] convertContent(SSPDocumentType type, String xmlContent) throws XML2BIN_execption
	{
		return broker.convertContent(type, xmlContent);
	}

}
