/*
 * Combines a generic SIO config converter and an SIO dataflow reader in one XML2BIN_Broker, so
 * binary conversion and data extraction go through the same object. Each constructor creates both
 * delegates with shared fixed parameters before registering them, and every interface method
 * forwards directly to the broker.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioSioConfigDataflow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_SIO_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {

	private static final int ONE = 1;
	private static final int FOUR = 4;
	private static final int TWO = 2;
	private static final String fsType = "fs";


	/**
	 * Held only so they can be registered, and all calls reach them through broker.
	 */
	private XML2Binary genericConverter;
	private IXML2BIN_DATAFLOW dataflow;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	public XML2BIN_RIO_SIO_CONFIG()
	{
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_SIO_CONFIG(ONE, FOUR, TWO, fsType);
		dataflow = new RioSioConfigDataflow(ONE, FOUR, TWO, fsType);

		broker.add(genericConverter);
		broker.add(dataflow);
	}

	public XML2BIN_RIO_SIO_CONFIG(boolean useNewVariant)
	{
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_SIO_CONFIG(ONE, FOUR, TWO, fsType, useNewVariant);
		// The dataflow is built without the variant flag, so useNewVariant affects only the
		// generic converter.
		dataflow = new RioSioConfigDataflow(ONE, FOUR, TWO, fsType);

		broker.add(genericConverter);
		broker.add(dataflow);
	}

	@Override
	public byte[] convertFile(String fileUrl)
	{
		return broker.convertFile(fileUrl);
	}

	@Override
	public byte[] convertContent(SSPDocumentType contentType, String content)
			throws XML2BIN_execption
	{
		return broker.convertContent(contentType, content);
	}

	@Override
	public Object getDataFile(String fileURL, String ns) {
		return broker.getDataFile(fileURL, ns);
	}

	@Override
	public Object getDataContent(SSPDocumentType contentType, String content, String ns)
			throws XML2BIN_execption
	{
		return broker.getDataContent(contentType, content, ns);
	}

}
