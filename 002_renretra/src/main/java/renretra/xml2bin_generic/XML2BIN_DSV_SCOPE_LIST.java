/*
 * Turns a scope-list SSP document into a binary block. The block is type ID 0x0C, then a 32-bit
 * size label, then one record for each scope: its id and text-reference idref as zero-terminated
 * ASCII, followed by its code byte and a zero pad. The base class parses the file in convertFile
 * and calls generateBinSpecificContent, whose Object overload casts to SSPDocumentType and
 * forwards. The size label is resolved only after every scope record has been written.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList;
import com.dravera.ssp.xmlmodel.dsv.scope.list.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.io.UnsupportedEncodingException;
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
		revisionUrl ="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DSV_SCOPE_LIST.java $")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::dsv.scope.list.v1")
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)	
public class XML2BIN_DSV_SCOPE_LIST extends XML2BIN_ConverterBase {

	/**
	 * Constant serializer settings, applied at the start of each generate call and echoed by
	 * getConvParam.
	 */
	private final int endianness = 0;
	private final int alignment = 1;
	private final int channel = 1;
	private final String fsst = "st";

	/**
	 * Populated in either constructor by BlockInfo.loadBlockInfos, using dsv.properties and the
	 * one block id below.
	 */
	private HashMap <String, BlockInfo> lookupMap = new HashMap <String, BlockInfo>();
	private final String propertiesFile = "dsv.properties";
	private final String [] blockIds = {
		"DSV_TID_SSPDOCUMENT_SCOPE_LIST"};
	
	public XML2BIN_DSV_SCOPE_LIST(int endianess, int alignment, int channel,  String fsst)
	{
		super(ObjectFactory.class.getPackage());
		BlockInfo.loadBlockInfos(propertiesFile, lookupMap, blockIds);
	}
	
	/**
	 * Same setup as the four-argument constructor, plus enabExc handed to the base class.
	 */
	public XML2BIN_DSV_SCOPE_LIST(int endianess, int alignment, int channel,  String fsst, boolean enabExc)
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
		// A document that is not an SSPDocumentType fails this cast with ClassCastException.
		generateBinSpecificContent((SSPDocumentType)documentContent);
	}

	protected void generateBinSpecificContent(SSPDocumentType documentContent)
	{
		// Applied before anything is written, so the header and all records share these settings.
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianness);

		// Start to generate from XML
		int elements = 0;
		label label_0 = new label(m_serializer);

		// write Type ID 1 byte
		m_serializer.write_INT8U(0x0C); // ID - DSV Scope List

		// write size
		m_serializer.set_INT32ULabel(label_0);
		
		// The any-typed payload must be a DSVScopeList, or this cast throws ClassCastException.
		List <DSVScopeList.Scope> listScope = ((DSVScopeList)documentContent.getDocumentContent().getDocumentContentAny().getAny()).getScope();
		elements = listScope.size();
		// Zero scopes raise XML2BIN_execption, with only the type ID and label already written.
		if (!(elements > 0))
		{
			throw new XML2BIN_execption("DSV: No scopes defined");

		}

		for (int i = 0; i < elements; i++)
		{// go through all scopes

			DSVScopeList.Scope dsvSco = listScope.get(i);

			try
			{
				// Example: id "S2", idref "TX", code 3 give 'S' '2' 0 'T' 'X' 0 3 0, eight bytes
				// per record. Characters that ASCII cannot map come out as '?'.
				m_serializer.write_ByteArr(dsvSco.getId().getBytes("ASCII"));
				m_serializer.write_INT8U(0L); // terminate string

				m_serializer.write_ByteArr(dsvSco.getTextRef().getIdref().getBytes("ASCII"));
				m_serializer.write_INT8U(0L); // terminate string

				m_serializer.write_INT8U(dsvSco.getCode());
				m_serializer.write_INT8U(0L); // PAD
			} catch (UnsupportedEncodingException e)
			{
				// Wraps the checked encoding exception in XML2BIN_execption with a "DSV: " prefix.
				throw new XML2BIN_execption("DSV: " + e.getMessage());
			}

		}

		// Resolved after the loop so that the label placed after the type ID covers the finished
		// records.
		label_0.resolveLabelAsSize();
	}
	
	/**
	 * Always "endianes=0;alignment=1;channel=1;fsst=st;", because every field it reads is a final
	 * constant.
	 */
	protected String getConvParam() {
		return 	"endianes=" 	+ this.endianness 	+ ";" + 
				"alignment=" 	+ this.alignment 	+ ";" + 
				"channel=" 		+ this.channel		+ ";" + 
				"fsst="			+ this.fsst 		+ ";";  

  }
	
	/**
	 * Returns this instance as the converter the base class uses.
	 */
	protected XML2Binary getConverter()
	{
		return this;
	}



}
