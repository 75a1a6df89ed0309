/*
 * Wraps a single generic diagnostics converter in a broker and forwards file and content
 * conversion to it. It uses a width of 1 rather than the 4 used by the configuration wrappers
 * alongside it.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_MBUS_DIAGNOSTICS implements XML2Binary
{

	private static final int OFFSET = 0x0;
	private static final int WIDTH = 1;
	private static final int UNIT = 1;
	private static final String TAG = "fs";

	private XML2Binary genericDiagnostics;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	/**
	 * Calls the generic converter's four-argument constructor instead of passing a cleanup flag.
	 */
	public XML2BIN_RIO_MBUS_DIAGNOSTICS()
	{
		genericDiagnostics = new renretra.xml2bin_generic.XML2BIN_RIO_MBUS_DIAGNOSTICS(OFFSET, WIDTH,
				UNIT, TAG);
		broker.add(genericDiagnostics);
	}

	public XML2BIN_RIO_MBUS_DIAGNOSTICS(boolean cleanupTransComp)
	{
		genericDiagnostics = new renretra.xml2bin_generic.XML2BIN_RIO_MBUS_DIAGNOSTICS(OFFSET, WIDTH,
				UNIT, TAG, cleanupTransComp);
		broker.add(genericDiagnostics);
	}

	@Override
	public byte[] convertFile(String fileName)
	{
		// The broker holds only genericDiagnostics, so both methods depend on that one component.
		return broker.convertFile(fileName);
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String document)
			throws XML2BIN_execption
	{
		return broker.convertContent(docType, document);
	}

}
