/*
 * Converts configuration XML of this type either to file-system bytes or to a dataflow object by
 * handing it to one broker that holds current and v1 transforms, converters and dataflow
 * converters, all built with offset 0, block size 4, step size 1 and key "fs". Each result is then
 * checked against the source text by a SafetyLoop built from those same four values, and is
 * returned only if that comparison raises no SafetyloopException. The two dataflow methods act
 * only for the DB_CONFIG content type and return null for any other.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ISafetyloopDF;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.jaxb.XmlMarshaller;
import renretra.dataflow.NmConfigSnetConverter;
import renretra.v1.transform.SnetConfigTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.NmConfigSnetTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The Class XML2BIN_NM_CONFIG_SNET. For Safetyloop = true and Safetyloop =
 * false.
 */
public class XML2BIN_NM_CONFIG_SNET implements IXML2BIN_DATAFLOW, XML2Binary {

	/* Offset in fs */
	private static final int initialOffset = 0;

	/* Blocksize in fs */
	private static final int blockSize = 4;

	/* Pagesize in fs */
	private static final int stepSize = 1;

	/* filesystemkey */
	private static final String fsKey = "fs";
	
	/**
	 * Current and v1 variants are kept side by side; after construction these fields are used only
	 * by being added to the broker.
	 */
	private IXMLTransform transform;
	private IXMLTransform v1Transform;
	private XML2Binary genericConverter;
	private XML2Binary v1Converter;
	private XML2BIN_Broker broker = new XML2BIN_Broker();
	private IXML2BIN_DATAFLOW dataflow;
	private IXML2BIN_DATAFLOW v1Dataflow;
	
	

	/**
	 * Instantiates a new xML2BIN_NM_CONFIG_SNET converter.
	 * @param withCheck parameter if safetyLoop should be performed
	 */
	public XML2BIN_NM_CONFIG_SNET(boolean withCheck) {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_NM_CONFIG_SNET(initialOffset, blockSize, stepSize, fsKey, withCheck);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_NM_CONFIG_SNET(initialOffset, blockSize, stepSize, fsKey, withCheck);
		// The transforms take their arguments in a different order (check flag, step, key, offset)
		// and get no block size, unlike the converters.
		transform = new NmConfigSnetTransform(withCheck, stepSize, fsKey, initialOffset);
		v1Transform = new SnetConfigTransform(withCheck, stepSize, fsKey, initialOffset);
		// The dataflow converters get no withCheck flag; their results are compared in getDataFile
		// and getDataContent instead.
		dataflow = new NmConfigSnetConverter(initialOffset, blockSize, stepSize, fsKey);
		v1Dataflow = new renretra.v1.dataflow.SnetDataflowConverter(initialOffset, blockSize, stepSize, fsKey);
		broker.add(transform);
		broker.add(v1Transform);
		broker.add(genericConverter);
		broker.add(v1Converter);
		broker.add(dataflow);
		broker.add(v1Dataflow);
	}
	
	/**
	 * Instantiates a new xML2BIN_NM_CONFIG_SNET converter.
	 */
	public XML2BIN_NM_CONFIG_SNET() {
		// The handlers receive false here, but the SafetyLoop comparisons in this class run either
		// way.
		this(false);
	}

	@Override
	public byte[] convertFile(String fileName) {
		byte[] fsBytes = broker.convertFile(fileName);
		// A fresh SafetyLoop per call uses the same geometry as the converters; a mismatch is
		// rethrown as XML2BIN_execption carrying the original exception's class name and message.
		SafetyLoop sf = new SafetyLoop(initialOffset, blockSize, stepSize, fsKey);
		try {
			sf.compare(fileName, fsBytes);
			return fsBytes;
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
	}

	@Override
	public byte[] convertContent(SSPDocumentType sspDocumentType, String content) throws XML2BIN_execption {
		byte[] fsBytes = broker.convertContent(sspDocumentType, content);
		SafetyLoop sf = new SafetyLoop(initialOffset, blockSize, stepSize, fsKey);
		try {
			// Wrapping the content in a StringBuffer selects the compare overload for in-memory
			// text rather than the file-name form used in convertFile.
			sf.compare(new StringBuffer(content), fsBytes);
			return fsBytes;
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
	}

	@Override
	public Object getDataFile(String file, String contentType) {
		// Any other content type skips the broker and returns null; a null contentType throws
		// NullPointerException here.
		if (contentType.equals(ContentType.DB_CONFIG.value())) {
			Object obj = broker.getDataFile(file, contentType);
			ISafetyloopDF sf = new SafetyLoop(initialOffset, blockSize, stepSize, fsKey);
			try {
				// The broker's object must be a JAXBElement; it is marshalled back to XML text and
				// that text is compared with the file.
				sf.compare(file, XmlMarshaller.marshal((JAXBElement<?>) obj).toString());
				return obj;
			} catch (SafetyloopException e) {
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			} catch (JAXBException e) {
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			}
		}
		return null;
	}

	@Override
	public Object getDataContent(SSPDocumentType sspDocumentType, String contentString, String contentType) throws XML2BIN_execption {
		if (contentType.equals(ContentType.DB_CONFIG.value())) {
			Object obj = broker.getDataContent(sspDocumentType, contentString, contentType);
			ISafetyloopDF sf = new SafetyLoop(initialOffset, blockSize, stepSize, fsKey);
			try {
				// Here the marshal result is passed as is, where getDataFile first converts it
				// with toString.
				sf.compare(new StringBuffer(contentString), XmlMarshaller.marshal((JAXBElement<?>) obj));
				return obj;
			} catch (SafetyloopException e) {
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			} catch (JAXBException e) {
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			}
		}
		return null;
	}

}
