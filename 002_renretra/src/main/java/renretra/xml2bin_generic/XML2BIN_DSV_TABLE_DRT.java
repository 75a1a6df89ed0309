/*
 * Writes a DRT table SSP document as a binary block. The block is type ID 0x03, then a 32-bit size
 * label, then the SSP ID of each table entry in list order, with no count or separator between
 * entries. convertFile in the base class parses the XML and calls generateBinSpecificContent,
 * whose Object overload casts and forwards to the typed overload. The label is resolved as a size
 * once the last ID is written.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.dsv.config.drttable.DSVTableDRT;
import com.dravera.ssp.xmlmodel.dsv.config.drttable.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.HashMap;
import java.util.List;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@SupportedVersionInfo(lowerVersionBoundary = "1", upperVersionBoundary = "1", majorSupVersion = "0")
@OwnVersionInfo(
		majorVersion = "0", 
		minorVersion = "1", 
		revisionNr = "$Revision: 102306 $", 
		revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $", 
		revisionAuthor = "$Author: jdoe $", 
		revisionUrl ="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DSV_TABLE_DRT.java $")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::dsv.config.tabledrt.v1")
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)	
public class XML2BIN_DSV_TABLE_DRT extends XML2BIN_ConverterBase {

	/**
	 * Fixed settings used for every conversion; getConvParam reports these values.
	 */
	private final int endianness = 0;
	private final int alignment = 1;
	private final int channel = 1;
	private final String fsst = "st";

	/**
	 * Loaded in both constructors by BlockInfo.loadBlockInfos from dsv.properties for the id in
	 * blockIds.
	 */
	private HashMap <String, BlockInfo> lookupMap = new HashMap <String, BlockInfo>();
	private final String propertiesFile = "dsv.properties";
	private final String [] blockIds = {
		"DSV_TID_SSPDOCUMENT_CONFIG_DRTTABLE"};
	
	public XML2BIN_DSV_TABLE_DRT(int endianess, int alignment, int channel,  String fsst)
	{
		super(ObjectFactory.class.getPackage());
		BlockInfo.loadBlockInfos(propertiesFile, lookupMap, blockIds);
	}
	
	/**
	 * Like the four-argument constructor, but also passes enabExc to the base class.
	 */
	public XML2BIN_DSV_TABLE_DRT(int endianess, int alignment, int channel,  String fsst, boolean enabExc)
	{
		super(enabExc, ObjectFactory.class.getPackage());
		BlockInfo.loadBlockInfos(propertiesFile, lookupMap, blockIds);
	}
	
	public byte[] convertFile(String xmlFileName)
	{
		return super.convertFile(xmlFileName);
	}

	protected void generateBinSpecificContent(Object documentContent)
	{
		// Throws ClassCastException if the base class passes anything other than an
		// SSPDocumentType.
		generateBinSpecificContent((SSPDocumentType)documentContent);
	}

	protected void generateBinSpecificContent(SSPDocumentType documentContent)
	{
		// Must be set before the type ID is written, so the whole block uses this alignment and
		// endianness.
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianness);

		// Start to generate from XML
		label label_0 = new label(m_serializer);

		// write Type ID 1 byte
		m_serializer.write_INT8U(0x03); // ID - dsv drt table

		// write size
		m_serializer.set_INT32ULabel(label_0);

		// Fails with ClassCastException unless the any-typed content is a DSVTableDRT.
		DSVTableDRT drtTab = ((DSVTableDRT)documentContent.getDocumentContent().getDocumentContentAny().getAny());
				
		List <SSPIDTypeDC> listDRT = drtTab.getDRT();
		int elements = listDRT.size();
		// An empty DRT list raises XML2BIN_execption after the header bytes are written but before
		// any ID.
		if (!(elements > 0))
		{
			throw new XML2BIN_execption("DSV: No Runtimes in DRT table");
		}

		for (int i = 0; i < elements; i++)
		{// go through all table items

			SSPIDTypeDC sspId = listDRT.get(i);
			// Each entry contributes only its MD5-form SSP ID value, so consecutive IDs follow one
			// another directly in the output.
			m_serializer.write_SSP_ID(sspId.getSSPIDMD5().getValue());

		}
		
		// Resolved after the loop so that every ID is in place before the size label is filled in.
		label_0.resolveLabelAsSize();
	}
	
	/**
	 * Always yields "endianes=0;alignment=1;channel=1;fsst=st;", since only final constants are
	 * read.
	 */
	protected String getConvParam() {
		return 	"endianes=" 	+ this.endianness 	+ ";" + 
				"alignment=" 	+ this.alignment 	+ ";" + 
				"channel=" 		+ this.channel		+ ";" + 
				"fsst="			+ this.fsst 		+ ";";  

  }
	
	/**
	 * Returns this object as the converter for the base class.
	 */
	protected XML2Binary getConverter()
	{
		return this;
	}



}
