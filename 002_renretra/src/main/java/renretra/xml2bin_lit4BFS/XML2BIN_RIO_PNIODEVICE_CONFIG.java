/*
 * Wraps a generic PNIO device config converter and a matching dataflow reader behind one
 * XML2BIN_Broker, so binary conversion and data-object extraction share one entry point. Each
 * constructor builds both delegates with the same fixed parameters and registers them with the
 * broker. Every interface method then forwards unchanged to the broker, which holds the only state
 * used after construction.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioPnioDeviceDataflow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_PNIODEVICE_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {

	/**
	 * Fixed parameters passed the same way to both delegates, so a change here changes both and
	 * keeps them in step.
	 */
	private static final int ONE = 1;
	private static final int FOUR = 4;
	private static final int TWO = 2;
	private static final String fsType = "fs";


	/**
	 * Both delegates are kept only for registration, and every call reaches them through broker.
	 */
	private XML2Binary genericConverter;
	private IXML2BIN_DATAFLOW dataflow;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	public XML2BIN_RIO_PNIODEVICE_CONFIG()
	{
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_PNIODEVICE_CONFIG(ONE, FOUR, TWO, fsType);
		broker.add(genericConverter);

		dataflow = new RioPnioDeviceDataflow(ONE, FOUR, TWO, fsType);
		broker.add(dataflow);
	}

	public XML2BIN_RIO_PNIODEVICE_CONFIG(boolean useNewVariant)
	{
		// The variant flag goes to both delegates here.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_PNIODEVICE_CONFIG(ONE, FOUR, TWO, fsType, useNewVariant);
		broker.add(genericConverter);

		dataflow = new RioPnioDeviceDataflow(ONE, FOUR, TWO, fsType, useNewVariant);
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
