/*
 * Converts RPL configuration XML to binary through a broker that holds one generic converter, then
 * checks each result with a SafetyLoop before returning it. Both the converter and the check use
 * the "st" type string rather than "fs". A failed check surfaces as XML2BIN_execption, which must
 * be unchecked because convertFile declares no throws clause.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_CONFIG implements XML2Binary {

	private static final int ONE = 1;
	private static final int FOUR = 4;
	private static final int TWO = 2;
	private static final String stType = "st";


	private XML2Binary genericConverter;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	public XML2BIN_RPL_CONFIG()
	{
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_CONFIG(ONE, FOUR, TWO, stType);
		broker.add(genericConverter);
	}

	public XML2BIN_RPL_CONFIG(boolean useNewVariant)
	{
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_CONFIG(ONE, FOUR, TWO, stType, useNewVariant);
		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String fileUrl)
	{
		// Conversion runs first, and the bytes are returned only after a SafetyLoop built with the
		// same parameters accepts the file source against them.
		byte[] retBin = broker.convertFile(fileUrl);

		SafetyLoop sl = new SafetyLoop(ONE, FOUR, TWO, stType);
		try
		{
			sl.compare(fileUrl, retBin);
		}
		catch (SafetyloopException ex)
		{
			throw new XML2BIN_execption("Catched Exception from " + ex.getClass().getName() + " - Message: " + ex.getMessage());
		}

		return retBin;
	}

	@Override
	public byte[] convertContent(SSPDocumentType contentType, String content)
			throws XML2BIN_execption
	{
		byte[] retBin = broker.convertContent(contentType, content);

		SafetyLoop sl = new SafetyLoop(ONE, FOUR, TWO, stType);
		try
		{
			// The raw content string is wrapped in a StringBuffer so that the in-memory compare
			// overload is used rather than the file-path one.
			sl.compare(new StringBuffer(content), retBin);
		}
		catch (SafetyloopException ex)
		{
			throw new XML2BIN_execption("Catched Exception from " + ex.getClass().getName() + " - Message: " + ex.getMessage());
		}

		return retBin;
	}
}
