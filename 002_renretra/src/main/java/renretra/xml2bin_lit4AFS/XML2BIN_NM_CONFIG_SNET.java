/*
 * Converts NM_CONFIG_SNET input into bytes or into a data object and checks each result it obtains
 * from the broker with a SafetyLoop built from the same version 1.4.1 and "fs" tag. The
 * constructor fills the broker with two transforms, two converters and two dataflow converters.
 * Each method returns its result only when the compare throws nothing; SafetyloopException, and
 * JAXBException in the data methods, are rethrown as XML2BIN_execption.
 */
package renretra.xml2bin_lit4AFS;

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

public class XML2BIN_NM_CONFIG_SNET implements IXML2BIN_DATAFLOW,XML2Binary {

	private static final int  majorVersion = 1;
	private static final int  minorVersion = 4;
	private static final int  patchVersion = 1;
	private static final String formatTag    = "fs";	 		//LIT fileformat for AFS

	private IXMLTransform primaryTransform;
	private IXMLTransform secondaryTransform;
	private XML2Binary    genericConverter;
	private XML2Binary    legacyConverter;
	
	private IXML2BIN_DATAFLOW primaryDataflow;
	private IXML2BIN_DATAFLOW secondaryDataflow;
	
	private XML2BIN_Broker broker = new XML2BIN_Broker();
	
	public XML2BIN_NM_CONFIG_SNET()
	{
		// Delegates with false, so a default instance behaves as if verifytag were false.
		this(false);
	}

	public XML2BIN_NM_CONFIG_SNET(boolean verifytag)
	{
		this.genericConverter     = new renretra.xml2bin_generic.XML2BIN_NM_CONFIG_SNET(majorVersion,minorVersion,patchVersion,formatTag, verifytag);
		this.legacyConverter      = new renretra.v1.xml2bin_generic.XML2BIN_NM_CONFIG_SNET(majorVersion,minorVersion,patchVersion,formatTag, verifytag);
		// These transforms take major version, tag and patch version in that order; the minor
		// version is not passed to them.
		this.primaryTransform     = new NmConfigSnetTransform(verifytag, majorVersion, formatTag, patchVersion);
		this.secondaryTransform   = new SnetConfigTransform(verifytag, majorVersion, formatTag, patchVersion);
		// The dataflow converters take no verifytag, so the flag has no effect on them.
		this.primaryDataflow      = new NmConfigSnetConverter(majorVersion,minorVersion,patchVersion,formatTag);
		this.secondaryDataflow    = new renretra.v1.dataflow.SnetDataflowConverter(majorVersion, minorVersion, patchVersion, formatTag);
		
		// Adds all six members in a fixed order: primary then secondary transform, generic then v1
		// converter, then primary and secondary dataflow converter.
		broker.add(primaryTransform);
		broker.add(secondaryTransform);
		broker.add(genericConverter);
		broker.add(legacyConverter);
		broker.add(primaryDataflow);
		broker.add(secondaryDataflow);
	}
		
	@Override
	public byte[] convertFile(String filename) 
	{
		byte[] buffer = broker.convertFile(filename);
		// Cross-check the converted result against the source via the safety loop
		SafetyLoop checker = new SafetyLoop(majorVersion,minorVersion,patchVersion,formatTag);
		try {
			checker.compare(filename, buffer);
		} catch (SafetyloopException e) {
			// The message has the form "Catched Exception from <class name> - Message: <message>",
			// so the original exception type survives only as text.
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
		// Reached only when compare threw nothing, so a returned buffer has passed the check.
		return buffer;
	}

	@Override
	public byte[] convertContent(SSPDocumentType type, String content) throws XML2BIN_execption 
	{
		byte[] buffer = broker.convertContent(type, content);
		SafetyLoop checker = new SafetyLoop(majorVersion,minorVersion,patchVersion,formatTag);
		try {
			// The content string is wrapped in a StringBuffer for compare, whereas convertFile
			// passes the file name.
			checker.compare(new StringBuffer(content), buffer);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return buffer;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Object getDataFile(String filename, String datatype)
	{
		// Only DB_CONFIG is handled; for any other type the broker is never asked and the method
		// returns null. A null datatype throws NullPointerException here.
		if (datatype.equals(ContentType.DB_CONFIG.value()))
		{
			Object data = broker.getDataFile(filename, datatype);
			ISafetyloopDF checker = new SafetyLoop(majorVersion,minorVersion,patchVersion,formatTag);
			try 
			{
				// The raw cast expects the broker to return a JAXBElement; any other object raises
				// ClassCastException, which neither catch block handles.
				checker.compare(filename, XmlMarshaller.marshal((JAXBElement) data).toString());
				return data;
			} catch (SafetyloopException e) 
			{
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			} catch (JAXBException e) {
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			}
		}
		return null;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Object getDataContent(SSPDocumentType type, String content, String dataType) throws XML2BIN_execption
	{
		// Same guard as getDataFile: types other than DB_CONFIG return null without any broker
		// call.
		if (dataType.equals(ContentType.DB_CONFIG.value()))
		{
			// The data comes from content rather than a file; the cast and marshalling follow the
			// same steps as getDataFile.
			Object data = broker.getDataContent(type, content, dataType);
			ISafetyloopDF checker = new SafetyLoop(majorVersion,minorVersion,patchVersion,formatTag);
			try 
			{
				// Unlike getDataFile, the marshalled value is passed to compare as
				// returned, without toString().
				checker.compare(new StringBuffer(content), XmlMarshaller.marshal((JAXBElement) data));
				return data;
				
			} catch (SafetyloopException e) 
			{
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			} catch (JAXBException e) {
				throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
			}
		}
		return null;
	}
	
}
