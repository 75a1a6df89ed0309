/*
 * Couples a generic data-interface converter with a DataInterfaceConverter dataflow under one
 * XML2BIN_Broker. Binary conversion forwards straight to the broker. The data-object methods
 * answer only for the DB_CONFIG namespace and return null for any other. For DB_CONFIG they fetch
 * the block and reject a null result. They return "st" blocks unchecked, and otherwise marshal the
 * block back to XML and have a SafetyLoop compare it with the source before returning it.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ISafetyloopDF;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.jaxb.XmlMarshaller;
import renretra.dataflow.DataInterfaceConverter;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_DATAINTERFACE implements IXML2BIN_DATAFLOW, XML2Binary {

	private static final int ONE = 1;
	private static final int FOUR = 4;
	private static final int TWO = 2;
	private static final String fsType = "fs";


	private XML2Binary genericConverter;
	/**
	 * Declared as the concrete DataInterfaceConverter, but like the generic converter it is
	 * reached only through broker.
	 */
	private DataInterfaceConverter dataflow;

	private XML2BIN_Broker broker = new XML2BIN_Broker();


	public XML2BIN_RPL_DATAINTERFACE()
	{
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_DATAINTERFACE(ONE, FOUR, TWO, fsType);
		dataflow = new DataInterfaceConverter(ONE, FOUR, TWO, fsType);

		broker.add(genericConverter);
		broker.add(dataflow);
	}

	public XML2BIN_RPL_DATAINTERFACE(boolean useNewVariant)
	{
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_DATAINTERFACE(ONE, FOUR, TWO, fsType, useNewVariant);
		// useNewVariant is not passed here, so only the generic converter sees it.
		dataflow = new DataInterfaceConverter(ONE, FOUR, TWO, fsType);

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
		Object data = null;
		// ns must not be null, since equals is called on it. Any namespace other than DB_CONFIG
		// skips the broker and returns null.
		if (ns.equals(ContentType.DB_CONFIG.value()))
		{
			data = broker.getDataFile(fileURL, ns);

			@SuppressWarnings("unchecked")
			JAXBElement<SSPDataflowBlockDC> tmpData = (JAXBElement<SSPDataflowBlockDC>)data;
			// A missing block raises an exception instead of returning null, so a DB_CONFIG
			// request yields either an object or an exception.
			if(tmpData == null )
			{
				throw new XML2BIN_execption("got no df object");
			}
			// A block whose fsst is "st" in any letter case, such as "ST", returns here without
			// the SafetyLoop check that other blocks get.
			if(tmpData.getValue().getFsst().compareToIgnoreCase("st")==0)
			{
				return data;
			}
			ISafetyloopDF sl = new SafetyLoop(ONE, FOUR, TWO, fsType);
			try
			{
				JAXBElement<?> tmpContent = (JAXBElement<?>)data;
				// The block is marshalled back to XML text so the SafetyLoop can compare it
				// against the source at fileURL. A marshalling failure is rewrapped the same way
				// as a compare failure.
				String content = XmlMarshaller.marshal(tmpContent).toString();

				sl.compare(fileURL,content);
			}
			catch (SafetyloopException ex)
			{
				throw new XML2BIN_execption("Catched Exception from " + ex.getClass().getName() + " - Message: " + ex.getMessage());
			}
			catch (JAXBException ex)
			{
				throw new XML2BIN_execption("Catched Exception from " + ex.getClass().getName() + " - Message: " + ex.getMessage());
			}
		}
		return data;
	}

	@Override
	public Object getDataContent(SSPDocumentType contentType, String content, String ns)
			throws XML2BIN_execption
	{
		Object data = null;
		if (ns.equals(ContentType.DB_CONFIG.value()))
		{
			data = broker.getDataContent(contentType, content, ns);

			@SuppressWarnings("unchecked")
			JAXBElement<SSPDataflowBlockDC> tmpData = (JAXBElement<SSPDataflowBlockDC>)data;

			if(tmpData == null )
			{
				throw new XML2BIN_execption("got no df object");
			}
			if(tmpData.getValue().getFsst().compareToIgnoreCase("st")==0)
			{
				return data;
			}

			ISafetyloopDF sl = new SafetyLoop(ONE, FOUR, TWO, fsType);
			try
			{
				JAXBElement<?> tmpContent = (JAXBElement<?>)data;

				// Here the comparison is between the caller's content and the freshly marshalled
				// block.
				sl.compare(new StringBuffer(content), XmlMarshaller.marshal(tmpContent));
			}
			catch (SafetyloopException ex)
			{
				throw new XML2BIN_execption("Catched Exception from " + ex.getClass().getName() + " - Message: " + ex.getMessage());
			}
			catch (JAXBException ex)
			{
				throw new XML2BIN_execption("Catched Exception from " + ex.getClass().getName() + " - Message: " + ex.getMessage());
			}
		}
		return data;
	}
}
