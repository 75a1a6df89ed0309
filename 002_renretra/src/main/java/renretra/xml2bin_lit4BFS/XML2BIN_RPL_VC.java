/*
 * Converts RPL VC XML into binary through a broker holding a single generic converter, and
 * verifies each result with a SafetyLoop before returning it. The two constructors differ only in
 * whether the variant flag is passed to the converter. The check itself is built the same way in
 * both cases.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_VC implements XML2Binary {

	private static final int ONE = 1;
	private static final int FOUR = 4;
	private static final int TWO = 2;
	private static final String fsType = "fs";


	private XML2Binary genericConverter;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	public XML2BIN_RPL_VC()
	{
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_VC(ONE, FOUR, TWO, fsType);
		broker.add(genericConverter);
	}

	public XML2BIN_RPL_VC(boolean useNewVariant)
	{
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_VC(ONE, FOUR, TWO, fsType, useNewVariant);
		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String fileUrl)
	{
		byte[] retBin = broker.convertFile(fileUrl);

		// The SafetyLoop uses the same fixed parameters and fs type as the converter, so the check
		// is set up like the conversion it verifies.
		SafetyLoop sl = new SafetyLoop(ONE, FOUR, TWO, fsType);
		try
		{
			sl.compare(fileUrl, retBin);
		}
		catch (SafetyloopException ex)
		{
			// The failure becomes XML2BIN_execption carrying only the source class name and
			// message. convertFile declares no throws, so this exception type is unchecked.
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
