/*
 * Wraps a single renretra.xml2bin_generic converter of the same simple name, built with mode 1, in
 * a private XML2BIN_Broker. Both conversion calls are forwarded to it.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DM_PROJECT_ROOT_EXTEND implements XML2Binary
{
	private static final int mode = 1;
	private static final int width = 4;
	private static final int level = 1;
	private static final String tag = "st";

	private XML2Binary		genericConverter;
	private XML2BIN_Broker	broker;

	public XML2BIN_DM_PROJECT_ROOT_EXTEND()
	{
		broker = new XML2BIN_Broker();

		genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT_EXTEND(mode, width,
				level, tag);

		broker.add(genericConverter);
	}

	/**
	 * Identical to the no-argument constructor, except that checkKeyValid is passed last.
	 */
	public XML2BIN_DM_PROJECT_ROOT_EXTEND(boolean checkKeyValid)
	{
		broker = new XML2BIN_Broker();

		genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT_EXTEND(mode, width,
				level, tag, checkKeyValid);

		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath)
	{
		return broker.convertFile(xmlFilePath);
	}

	/**
	 * Delegates directly; the broker's result and exceptions reach the caller unchanged.
	 */
	@Override
	public byte[] convertContent(SSPDocumentType type, String xmlContent) throws XML2BIN_execption
	{
		return broker.convertContent(type, xmlContent);
	}

}
