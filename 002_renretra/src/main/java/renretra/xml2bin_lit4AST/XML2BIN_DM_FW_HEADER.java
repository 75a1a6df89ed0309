/*
 * Hands one XML2Binary from renretra.xml2bin_generic, built with mode 0, to a private
 * XML2BIN_Broker and forwards both conversion calls to it. Only a no-argument constructor exists,
 * so there is no checkKeyValid option.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DM_FW_HEADER implements XML2Binary
{
	/**
	 * Passed unchanged to the converter together with width, level and tag.
	 */
	private static final int mode = 0;
	private static final int width = 4;
	private static final int level = 1;
	private static final String tag = "st";

	private XML2Binary	genericConverter;
	private XML2BIN_Broker	broker;

	public XML2BIN_DM_FW_HEADER()
	{
		broker = new XML2BIN_Broker();

		genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_FW_HEADER(mode, width, level, tag);

		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath)
	{
		return broker.convertFile(xmlFilePath);
	}

	/**
	 * Exceptions from the broker reach the caller unchanged.
	 */
	@Override
	public byte[] convertContent(SSPDocumentType type, String xmlContent) throws XML2BIN_execption
	{
		return broker.convertContent(type, xmlContent);
	}

}
