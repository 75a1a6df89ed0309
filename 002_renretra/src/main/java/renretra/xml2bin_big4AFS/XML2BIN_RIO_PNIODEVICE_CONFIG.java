/*
 * Pairs a generic PNIO device configuration converter with a RioPnioDeviceDataflow under one
 * broker and passes all four calls straight through to it. Unlike the MBTCP wrapper, getDataFile
 * and getDataContent apply no content-type check, so every type reaches the broker. Both
 * constructors register the generic converter before the dataflow. The boolean form passes
 * cleanupTransComp to both components.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioPnioDeviceDataflow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_PNIODEVICE_CONFIG implements IXML2BIN_DATAFLOW,
		XML2Binary {
	private static final int OFFSET = 0x0;
	private static final int WIDTH = 4;
	private static final int UNIT = 1;
	private static final String TAG = "fs";

	private XML2Binary genericConfig;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	private IXML2BIN_DATAFLOW dataflow;

	/**
	 * Builds both components with their constructors that take no cleanup flag.
	 */
	public XML2BIN_RIO_PNIODEVICE_CONFIG() {
		genericConfig = new renretra.xml2bin_generic.XML2BIN_RIO_PNIODEVICE_CONFIG(OFFSET, WIDTH, UNIT,
				TAG);
		broker.add(genericConfig);

		dataflow = new RioPnioDeviceDataflow(OFFSET, WIDTH, UNIT, TAG);
		broker.add(dataflow);
	}

	public XML2BIN_RIO_PNIODEVICE_CONFIG(boolean cleanupTransComp) {
		genericConfig = new renretra.xml2bin_generic.XML2BIN_RIO_PNIODEVICE_CONFIG(OFFSET, WIDTH, UNIT,
				TAG, cleanupTransComp);
		broker.add(genericConfig);

		dataflow = new RioPnioDeviceDataflow(OFFSET, WIDTH, UNIT, TAG,
				cleanupTransComp);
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
		// The content type is forwarded unchanged, and the broker's result, null included, is
		// returned as is.
		return broker.getDataFile(xmlFileName, contentType);
	}

	@Override
	public Object getDataContent(SSPDocumentType docType, String content,
			String contentType) throws XML2BIN_execption {
		// Same pass-through as getDataFile, for a document already held in memory.
		return broker.getDataContent(docType, content, contentType);
	}

}
