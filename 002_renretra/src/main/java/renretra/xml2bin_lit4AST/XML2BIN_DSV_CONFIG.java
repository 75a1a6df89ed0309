/*
 * Builds one renretra.xml2bin_generic converter sharing this class's simple name and adds it to a
 * private XML2BIN_Broker. Both conversion methods are forwarded to that broker.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_CONFIG implements XML2Binary
{
	private static final int mode = 1;
	private static final int width = 4;
	private static final int level = 1;
	private static final String tag = "st";

	private XML2Binary		genericConverter;
	private XML2BIN_Broker	broker;

	public XML2BIN_DSV_CONFIG()
	{
		broker = new XML2BIN_Broker();

		genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_CONFIG(mode, width, level, tag);

		broker.add(genericConverter);
	}

	/**
	 * Same as the no-argument constructor, plus checkKeyValid passed last.
	 */
	public XML2BIN_DSV_CONFIG(boolean checkKeyValid)
	{
		broker = new XML2BIN_Broker();

		genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_CONFIG(mode, width, level, tag,
				checkKeyValid);

		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath)
	{
		return broker.convertFile(xmlFilePath);
	}

	/**
	 * Any XML2BIN_execption from the broker reaches the caller unchanged.
	 */
	@Override
	public byte[] convertContent(SSPDocumentType type, String xmlContent) throws XML2BIN_execption
	{
		return broker.convertContent(type, xmlContent);
	}

}
