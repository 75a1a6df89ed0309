/*
 * Builds three XML2Binary converters with the same simple name, taken from the base, v1 and v2
 * generic packages, all with mode 0, width 4, level 1 and tag "st". It adds all three to one
 * private XML2BIN_Broker. Both conversion methods only forward to that broker.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DM_PROJECT_ROOT implements XML2Binary
{
	private static final int mode = 0;
	private static final int width = 4;
	private static final int level = 1;
	private static final String tag = "st";

	private XML2Binary		genericConverter;
	private XML2Binary		v1GenericConverter;
	private XML2Binary		v2GenericConverter;

	/**
	 * Holds the three converters after construction; every conversion goes through it.
	 */
	private XML2BIN_Broker	broker;

	public XML2BIN_DM_PROJECT_ROOT()
	{
		broker = new XML2BIN_Broker();

		genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(mode, width, level, tag);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(mode, width, level, tag);
		v2GenericConverter = new renretra.v2.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(mode, width, level, tag);


		// Added in the order base, v1, v2; the fields refer to the same objects.
		broker.add(genericConverter);
		broker.add(v1GenericConverter);
		broker.add(v2GenericConverter);
	}

	/**
	 * Builds the same three converters, each with checkKeyValid appended to its arguments.
	 */
	public XML2BIN_DM_PROJECT_ROOT(boolean checkKeyValid)
	{
		broker = new XML2BIN_Broker();

		genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(mode, width, level, tag, checkKeyValid);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(mode, width, level, tag,
				checkKeyValid);
		v2GenericConverter = new renretra.v2.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(mode, width, level, tag,
				checkKeyValid);

		broker.add(genericConverter);
		broker.add(v1GenericConverter);
		broker.add(v2GenericConverter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath)
	{
		return broker.convertFile(xmlFilePath);
	}

	/**
	 * An XML2BIN_execption from the broker is not caught here.
	 */
	@Override
	public byte[] convertContent(SSPDocumentType type, String xmlContent) throws XML2BIN_execption
	{
		return broker.convertContent(type, xmlContent);
	}

}
