/*
 * Serializes a text SSP document for one language into a binary block. After type ID 0x04 and a
 * 32-bit size label, it writes the language postfix from the document name as a zero-terminated
 * ASCII string. Then, for each text, it writes the id as zero-terminated ASCII and the value as
 * zero-terminated UTF-8. The base class parses the file in convertFile and calls
 * generateBinSpecificContent, which casts and forwards through its Object overload. The label is
 * resolved only after the final text is written.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.text.DSVText;
import com.dravera.ssp.xmlmodel.dsv.text.ObjectFactory;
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
		revisionUrl ="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DSV_TEXT.java $")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::dsv.text.v1")
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)	
public class XML2BIN_DSV_TEXT extends XML2BIN_ConverterBase {

	/**
	 * Constant serializer settings, applied on each generate call and reported by getConvParam.
	 */
	private final int endianness = 0;
	private final int alignment = 1;
	private final int channel = 1;
	private final String fsst = "st";

	/**
	 * Filled in the constructors by BlockInfo.loadBlockInfos, reading dsv.properties for the id in
	 * blockIds.
	 */
	private HashMap <String, BlockInfo> lookupMap = new HashMap <String, BlockInfo>();
	private final String propertiesFile = "dsv.properties";
	private final String [] blockIds = {
		"DSV_TID_SSPDOCUMENT_TEXT"};
	
	public XML2BIN_DSV_TEXT(int endianess, int alignment, int channel,  String fsst)
	{
		super(ObjectFactory.class.getPackage());
		BlockInfo.loadBlockInfos(propertiesFile, lookupMap, blockIds);
	}
	
	/**
	 * Identical to the four-argument constructor except that enabExc goes to the base class.
	 */
	public XML2BIN_DSV_TEXT(int endianess, int alignment, int channel,  String fsst, boolean enabExc)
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
		// Throws ClassCastException for anything that is not an SSPDocumentType.
		generateBinSpecificContent((SSPDocumentType)documentContent);
	}

	protected void generateBinSpecificContent(SSPDocumentType documentContent)
	{
		// Set first so that the header, the language postfix and every text use these settings.
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianness);

		// Start to generate from XML
		int elements = 0;
		label label_0 = new label(m_serializer);

		// write Type ID 1 byte
		m_serializer.write_INT8U(0x04); // ID - DSV Text

		// write size
		m_serializer.set_INT32ULabel(label_0);
		
		// write the language postfix taken from the document name
		String documentName = documentContent.getDocumentHeader().getDocumentName();
	    // Takes everything after the last underscore, so "dsv_text_de" gives "de". A name with no
	    // underscore has lastIndexOf -1, so the whole name is used.
	    String lcid = documentName.substring(documentName.lastIndexOf("_") + 1);
		
		try
		{
			m_serializer.write_ByteArr(lcid.getBytes("ASCII"));
		} catch (UnsupportedEncodingException e)
		{
			// Turns the checked encoding exception into XML2BIN_execption and names the offending
			// document.
			throw new XML2BIN_execption("DSV: language postfix invalid of" + documentName);
		}
		m_serializer.write_INT8U(0L); // terminate string

		// The payload is cast to DSVText; content of another model type throws ClassCastException.
		List <DSVText.Text> listText = ((DSVText)documentContent.getDocumentContent().getDocumentContentAny().getAny()).getText();
		elements = listText.size();
		// A text list with no entries aborts with XML2BIN_execption naming the document, after the
		// header and postfix are written.
		if (!(elements > 0))
		{
			throw new XML2BIN_execption("DSV: No texts inside file:" + documentName);

		}
		
		for (int i = 0; i < elements; i++)
		{// go through all texts

			DSVText.Text dsvText = listText.get(i);			

			try
			{
				// The id is ASCII with unmappable characters written as '?'. The value is UTF-8,
				// so "é" takes two bytes.
				m_serializer.write_ByteArr(dsvText.getId().getBytes("ASCII"));
				m_serializer.write_INT8U(0L); // terminate string

				// An empty value writes nothing but the terminator below, so id "T1" with value ""
				// gives 'T' '1' 0 0, and value "Hi" gives 'T' '1' 0 'H' 'i' 0.
				if(!dsvText.getValue().isEmpty())
					m_serializer.write_ByteArr(dsvText.getValue().getBytes("UTF-8"));
				
				m_serializer.write_INT8U(0L); // terminate string
				
			} catch (UnsupportedEncodingException e)
			{
				throw new XML2BIN_execption("DSV: " + e.getMessage() + "in file: " + documentName);
			}

		}

		// Resolved once every text is written, so the size label placed after the type ID is
		// filled in last.
		label_0.resolveLabelAsSize();
	}
	
	/**
	 * The result is fixed as "endianes=0;alignment=1;channel=1;fsst=st;", because all four fields
	 * are final constants.
	 */
	protected String getConvParam() {
		return 	"endianes=" 	+ this.endianness 	+ ";" + 
				"alignment=" 	+ this.alignment 	+ ";" + 
				"channel=" 		+ this.channel		+ ";" + 
				"fsst="			+ this.fsst 		+ ";";  

  }
	
	/**
	 * Gives the base class this instance as the converter.
	 */
	protected XML2Binary getConverter()
	{
		return this;
	}



}
