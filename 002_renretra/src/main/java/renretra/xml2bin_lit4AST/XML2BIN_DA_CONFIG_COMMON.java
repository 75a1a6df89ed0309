/*
 * Wraps a single renretra.xml2bin_generic converter that has the same simple name as this class in
 * an XML2BIN_Broker, and forwards both conversion calls to that broker.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DA_CONFIG_COMMON implements XML2Binary
{
	private static final int mode = 1;
	private static final int width = 4;
	private static final int level = 1;
	private static final String tag = "st";

	private XML2Binary	genericConverter;
	private XML2BIN_Broker	broker;

	public XML2BIN_DA_CONFIG_COMMON()
	{
		broker = new XML2BIN_Broker();

		// Fully qualified because this class shares the converter's simple name, so an import
		// would clash.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DA_CONFIG_COMMON(mode, width, level, tag);

		broker.add(genericConverter);
	}

	public XML2BIN_DA_CONFIG_COMMON(boolean checkKeyValid)
	{
		broker = new XML2BIN_Broker();

		// Builds the same converter, with checkKeyValid as an extra last argument.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DA_CONFIG_COMMON(mode, width, level, tag,
				checkKeyValid);

		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath)
	{
		return broker.convertFile(xmlFilePath);
	}

	/**
	 * Exceptions from the broker propagate unchanged.
	 */
	@Override
	public byte[] convertContent(SSPDocumentType type, String xmlContent) throws XML2BIN_execption
	{
		return broker.convertContent(type, xmlContent);
	}

}
