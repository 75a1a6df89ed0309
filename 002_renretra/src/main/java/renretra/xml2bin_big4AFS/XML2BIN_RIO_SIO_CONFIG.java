/*
 * Combines a generic SIO configuration converter and a RioSioConfigDataflow in one broker and
 * forwards every call to it without filtering by content type. Both components get the same
 * offset, width, unit and tag constants. Each constructor registers the generic converter before
 * the dataflow.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioSioConfigDataflow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_SIO_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {
	private static final int OFFSET = 0x0;
	private static final int WIDTH = 4;
	private static final int UNIT = 1;
	private static final String TAG = "fs";

	private XML2Binary genericConfig;

	private IXML2BIN_DATAFLOW dataflow;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	public XML2BIN_RIO_SIO_CONFIG() {
		genericConfig = new renretra.xml2bin_generic.XML2BIN_RIO_SIO_CONFIG(OFFSET, WIDTH, UNIT, TAG);
		dataflow = new RioSioConfigDataflow(OFFSET, WIDTH, UNIT, TAG);
		broker.add(genericConfig);
		broker.add(dataflow);
	}

	/**
	 * The cleanup flag reaches only the generic converter. The dataflow is built with the same
	 * four arguments as in the no-argument constructor.
	 */
	public XML2BIN_RIO_SIO_CONFIG(boolean cleanupTransComp) {
		genericConfig = new renretra.xml2bin_generic.XML2BIN_RIO_SIO_CONFIG(OFFSET, WIDTH, UNIT, TAG,
				cleanupTransComp);
		dataflow = new RioSioConfigDataflow(OFFSET, WIDTH, UNIT, TAG);
		broker.add(genericConfig);
		broker.add(dataflow);
	}

	@Override
	public byte[] convertFile(String fileName) {
		return broker.convertFile(fileName);
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String document)
			throws XML2BIN_execption {
		return broker.convertContent(docType, document);
	}

	@Override
	public Object getDataFile(String xmlFileName, String contentType) {
		// Any content type, null included, is passed on, and the broker's answer is returned
		// unchanged.
		return broker.getDataFile(xmlFileName, contentType);
	}

	@Override
	public Object getDataContent(SSPDocumentType docType, String content,
			String contentType) throws XML2BIN_execption {
		return broker.getDataContent(docType, content, contentType);
	}

}
