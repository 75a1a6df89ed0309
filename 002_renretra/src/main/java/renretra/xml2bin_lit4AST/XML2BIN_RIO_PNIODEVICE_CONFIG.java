/*
 * Converts device configuration XML to binary by adding a generic converter and a dataflow
 * converter to one broker and forwarding all calls to it. Both constructors build the same pair
 * from the same four default settings; the flagged constructor also passes the pointer-size flag
 * to both.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioPnioDeviceDataflow;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * 
 * File to convert from XML for PnioDevices to
 * binary data.
 * <p>
 * type-Tag : st
 */

public class XML2BIN_RIO_PNIODEVICE_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {

	// Use Major of 1
	private final static int DEFAULT_MAJOR = 1;
	private final static int DEFAULT_WIDTH = 4;
	private final static int DEFAULT_STEP = 1;
	private final static String DEFAULT_TAG = "st";

	private XML2Binary genericConverter;
	private XML2BIN_Broker broker;
	private IXML2BIN_DATAFLOW dataflowConverter;

	/**
	 * Unlike the flagged constructor, this one passes no pointer-size flag, so both components use
	 * their four-argument constructors.
	 */
	public XML2BIN_RIO_PNIODEVICE_CONFIG() {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_PNIODEVICE_CONFIG(
				DEFAULT_MAJOR, DEFAULT_WIDTH, DEFAULT_STEP, DEFAULT_TAG);
		broker.add(genericConverter);
		dataflowConverter = new RioPnioDeviceDataflow(DEFAULT_MAJOR, 
				DEFAULT_WIDTH, DEFAULT_STEP, DEFAULT_TAG);
		broker.add(dataflowConverter);
	}

	public XML2BIN_RIO_PNIODEVICE_CONFIG(boolean has32BitPtrSize) {
		broker = new XML2BIN_Broker();

		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_PNIODEVICE_CONFIG(
				DEFAULT_MAJOR, DEFAULT_WIDTH, DEFAULT_STEP, DEFAULT_TAG, has32BitPtrSize);
		broker.add(genericConverter);
		
		dataflowConverter = new RioPnioDeviceDataflow(DEFAULT_MAJOR, 
				DEFAULT_WIDTH, DEFAULT_STEP, DEFAULT_TAG, has32BitPtrSize);
		broker.add(dataflowConverter);
	}

	@Override
	public byte[] convertFile(String xmlfilename) {
		// Use broker
		return broker.convertFile(xmlfilename);
	}

	@Override
	public byte[] convertContent(SSPDocumentType sspDocType,
			String xmlfilecontent) throws XML2BIN_execption {
		return broker.convertContent(sspDocType, xmlfilecontent);
	}

	/**
	 * Passes every content type to the broker. Unlike the MBTCP and data-interface classes, which
	 * accept only DB_CONFIG, there is no content-type filter here.
	 */
	@Override
	public Object getDataFile(String filename, String contentType) {
		return broker.getDataFile(filename, contentType);
	}

	@Override
	public Object getDataContent(SSPDocumentType sspDocType,
			String xmlfilecontent, String contentType)
			throws XML2BIN_execption {
		return broker.getDataContent(sspDocType, xmlfilecontent, contentType);
	}

}
