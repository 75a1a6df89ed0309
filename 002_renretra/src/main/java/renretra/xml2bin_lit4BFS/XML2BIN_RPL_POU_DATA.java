/*
 * Converts RPL POU data XML into binary through a broker fed with a generic converter followed by
 * a v1 converter. Every result is then guarded by a SafetyLoop comparison of source and output.
 * The broker is the only state used after construction. Each call builds its own SafetyLoop, so no
 * check state carries over between conversions.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_POU_DATA implements XML2Binary {

	private static final int ONE = 1;
	private static final int FOUR = 4;
	private static final int TWO = 2;
	private static final String fsType = "fs";


	private XML2Binary genericConverter;
	private XML2Binary v1Converter;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	public XML2BIN_RPL_POU_DATA()
	{
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_POU_DATA(ONE, FOUR, TWO, fsType);
		broker.add(genericConverter);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_DATA(ONE, FOUR, TWO, fsType);
		broker.add(v1Converter);
	}

	public XML2BIN_RPL_POU_DATA(boolean useNewVariant)
	{
		// The variant flag goes to both delegates, but the SafetyLoop built later does not receive
		// it.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_POU_DATA(ONE, FOUR, TWO, fsType, useNewVariant);
		broker.add(genericConverter);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_DATA(ONE, FOUR, TWO, fsType, useNewVariant);
		broker.add(v1Converter);
	}

	@Override
	public byte[] convertFile(String fileUrl)
	{
		byte[] retBin = broker.convertFile(fileUrl);

		SafetyLoop sl = new SafetyLoop(ONE, FOUR, TWO, fsType);
		try
		{
			sl.compare(fileUrl, retBin);
		}
		catch (SafetyloopException ex)
		{
			// Only the exception's class name and message are carried into XML2BIN_execption. That
			// type needs no throws clause here, which shows it is unchecked.
			throw new XML2BIN_execption("Catched Exception from " + ex.getClass().getName() + " - Message: " + ex.getMessage());
		}

		return retBin;
	}

	@Override
	public byte[] convertContent(SSPDocumentType contentType, String content)
			throws XML2BIN_execption
	{
		byte[] retBin = broker.convertContent(contentType, content);

		SafetyLoop sl = new SafetyLoop(ONE, FOUR, TWO, fsType);
		try
		{
			sl.compare(new StringBuffer(content), retBin);
		}
		catch (SafetyloopException ex)
		{
			throw new XML2BIN_execption("Catched Exception from " + ex.getClass().getName() + " - Message: " + ex.getMessage());
		}

		return retBin;
	}

}
