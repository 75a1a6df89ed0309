/*
 * Serializes a responsibility-list SSP document into one binary block. The block is a one-byte
 * type ID, then a 32-bit size label, then one record per responsibility: its id and text reference
 * as zero-terminated ASCII strings, its code byte and a zero pad byte. The base class drives
 * conversion through convertFile and calls back into generateBinSpecificContent with the parsed
 * document, and the Object overload casts and forwards to the typed one. The label is set right
 * after the type ID and resolved as a size only after the last record is written.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.DSVResponsibilityList;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.ObjectFactory;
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
		revisionUrl ="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DSV_RESPONSIBILITY_LIST.java $")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::dsv.responsibility.list.v1")
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)	
public class XML2BIN_DSV_RESPONSIBILITY_LIST extends XML2BIN_ConverterBase {

	/**
	 * Fixed serializer settings that every generate call applies; getConvParam reports these same
	 * four values.
	 */
	private final int endianness = 0;
	private final int alignment = 1;
	private final int channel = 1;
	private final String fsst = "st";

	/**
	 * Filled by BlockInfo.loadBlockInfos in both constructors from dsv.properties, for the single
	 * id listed in blockIds.
	 */
	private HashMap <String, BlockInfo> lookupMap = new HashMap <String, BlockInfo>();
	private final String propertiesFile = "dsv.properties";
	private final String [] blockIds = {
		"DSV_TID_SSPDOCUMENT_RESPONSIBILITY_LIST"};
	
	public XML2BIN_DSV_RESPONSIBILITY_LIST(int endianess, int alignment, int channel,  String fsst)
	{
		super(ObjectFactory.class.getPackage());
		BlockInfo.loadBlockInfos(propertiesFile, lookupMap, blockIds);
	}
	
	/**
	 * Differs from the four-argument constructor only in passing enabExc on to the base class.
	 */
	public XML2BIN_DSV_RESPONSIBILITY_LIST(int endianess, int alignment, int channel,  String fsst, boolean enabExc)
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
		// Casts the untyped document from the base class; anything that is not an SSPDocumentType
		// throws ClassCastException here.
		generateBinSpecificContent((SSPDocumentType)documentContent);
	}

	protected void generateBinSpecificContent(SSPDocumentType documentContent)
	{
		// Set before the first write so the type ID, the label and every record are laid out with
		// these settings.
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianness);

		// Start to generate from XML
		int elements = 0;
		label label_0 = new label(m_serializer);

		// write Type ID 1 byte
		m_serializer.write_INT8U(0x0D); // ID - DSV Responsibility List

		// write size
		m_serializer.set_INT32ULabel(label_0);
		
		// Unwraps the any-typed content as a DSVResponsibilityList; content of another model type
		// fails this cast with ClassCastException.
		List <DSVResponsibilityList.Responsibility> listResps = ((DSVResponsibilityList)documentContent.getDocumentContent().getDocumentContentAny().getAny()).getResponsibility();
		elements = listResps.size();
		// An empty list aborts with XML2BIN_execption, after the type ID and label are written but
		// before any record.
		if (!(elements > 0))
		{
			throw new XML2BIN_execption("DSV: No responsibilities defined");

		}

		for (int i = 0; i < elements; i++)
		{// go through all responsibilities

			DSVResponsibilityList.Responsibility dsvResp = listResps.get(i);

			try
			{
				// For id "R1", idref "T1" and code 5 the record is the eight bytes 'R' '1' 0 'T'
				// '1' 0 5 0. String.getBytes puts '?' in place of characters ASCII cannot
				// represent.
				m_serializer.write_ByteArr(dsvResp.getId().getBytes("ASCII"));
				m_serializer.write_INT8U(0L); // terminate string

				m_serializer.write_ByteArr(dsvResp.getTextRef().getIdref().getBytes("ASCII"));
				m_serializer.write_INT8U(0L); // terminate string

				m_serializer.write_INT8U(dsvResp.getCode());
				m_serializer.write_INT8U(0L); // PAD
			} catch (UnsupportedEncodingException e)
			{
				// Rethrows the checked encoding error as XML2BIN_execption, keeping its message
				// behind a "DSV: " prefix.
				throw new XML2BIN_execption("DSV: " + e.getMessage());
			}

		}

		// Must run after the loop, so that every record is written before the label placed after
		// the type ID is resolved as a size.
		label_0.resolveLabelAsSize();
	}
	
	/**
	 * Built only from the final fields, so it always yields
	 * "endianes=0;alignment=1;channel=1;fsst=st;".
	 */
	protected String getConvParam() {
		return 	"endianes=" 	+ this.endianness 	+ ";" + 
				"alignment=" 	+ this.alignment 	+ ";" + 
				"channel=" 		+ this.channel		+ ";" + 
				"fsst="			+ this.fsst 		+ ";";  

  }
	
	/**
	 * Hands the base class this instance as the converter.
	 */
	protected XML2Binary getConverter()
	{
		return this;
	}



}
