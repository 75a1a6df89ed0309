/*
 * Converts an RPL config document into a binary block that lists the ids of the documents assigned
 * to one channel. Each constructor loads the block ids and versions from rpl.properties into
 * resourceIds through BlockInfo.loadBlockInfos, with one required key. generateBinSpecificContent
 * checks the fsst tag, then writes a size label and the header id and version. writeChannelDocs
 * then adds a count and one id per matching document, and padding and size resolution close the
 * block.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.rpl.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rpl.config.RPLConfig;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.HashMap;
import java.util.List;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "0", minorVersion = "1", 
		revisionNr = "$Revision: 102306 $", revisionAuthor = "$Author: asmith $", 
		revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $", 
		revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RPL_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rpl.config.v1")
public class XML2BIN_RPL_CONFIG extends XML2BIN_ConverterBase
{
	private final int endianess;
	private final int alignment;
	private final int channel;
	private final String fsst;
	
	/**
	 * Raw map read back through casts to BlockInfo; field initializers run before the constructor
	 * body, so the map already exists when loadBlockInfos fills it.
	 */
	private HashMap resourceIds = new HashMap();
	private final String propertiesFile = "rpl.properties";
	private final String[] requiredIds = new String[] {
			"SSP_TBLOCK_RESOURCE_CONFIG_ID" };
	
	public XML2BIN_RPL_CONFIG(int endianess, int alignment, int channel, String fsst)
	{
		super(ObjectFactory.class.getPackage());
		
		this.endianess = endianess;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		
		BlockInfo.loadBlockInfos(propertiesFile, resourceIds, requiredIds);
	}
	
	public XML2BIN_RPL_CONFIG(int endianess, int alignment, int channel, String fsst, boolean isLittleEndian)
	{
		super(isLittleEndian, ObjectFactory.class.getPackage());
		
		this.endianess = endianess;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		
		BlockInfo.loadBlockInfos(propertiesFile, resourceIds, requiredIds);
	}
	

	@Override
	public byte[] convertFile(String fileName)
	{
		return super.convertFile(fileName);
	}
	
	protected void generateBinSpecificContent(SSPDocumentType node)
	{	
		RPLConfig config = (RPLConfig) node.getDocumentContent().getDocumentContentAny().getAny();
		
		String fsst = config.getFsst();
		// Both sides are lowercased with the default locale before comparing; a null fsst on
		// either side throws NullPointerException instead of the converter's exception.
		if(fsst.toLowerCase().compareTo(this.fsst.toLowerCase()) != 0)
			throw new XML2BIN_execption(
					"Converter for RPL config is " + this.fsst + 
					" but the document is " + fsst);
		
		m_serializer.setAlignment(this.alignment);
		m_serializer.setEndianes(this.endianess);
		
        label root_label = new label(m_serializer);
        m_serializer.set_INT32ULabel(root_label);
        
        // write header
        m_serializer.write_SSP_ID(((BlockInfo)resourceIds.get("SSP_TBLOCK_RESOURCE_CONFIG_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo)resourceIds.get("SSP_TBLOCK_RESOURCE_CONFIG_ID")).getVersion());
        
        writeChannelDocs(config);
		
		// write padding
		m_serializer.adjustIndex(this.alignment);
		
	    // resolve block size
	    root_label.resolveLabelAsSize();
	}
	
	/**
	 * Reserves a count label, then scans each document's channel list in order. In each document,
	 * the first chid equal to channel writes that entry's MD5 id and ends the scan, so a document
	 * adds at most one id. A chid of 0 throws only if it comes before a match. With channel 2,
	 * documents with chids [3,2] and [5] write one id, and the count resolves to 1.
	 */
	private void writeChannelDocs(RPLConfig config) throws XML2BIN_execption
	{
		DocListTypeDC documentList = config.getTDocList();

		long numberOfDocuments = documentList.getTDocumentID().size();
		// An empty list is rejected, but a non-empty list with no entry for this channel is
		// accepted and gives a count of 0.
		if(numberOfDocuments == 0)
			throw new XML2BIN_execption("Number of documents = " + numberOfDocuments);
		
		long numberOfBlocksForUs = 0;
		
		// Reserved ahead of the ids because the count is known only after the loop.
		label nrEventsLabel = new label(m_serializer);
		m_serializer.set_INT32ULabel(nrEventsLabel);
		
		for(int i = 0; i < (int) numberOfDocuments; i++)
		{
			// write the id of the document if it is assigned to our channel
			SSPDocRefDC ref = documentList.getTDocumentID().get(i);
			List chids = ref.getSSPCHID();
			for(int j = 0; j < chids.size(); j++)
			{
				if(((SSPDocRefDC.SSPCHID)chids.get(j)).getChid() == 0)
					throw new XML2BIN_execption(
							"Invalid channel id found: " + 
							((SSPDocRefDC.SSPCHID)chids.get(j)).getChid());
				else if(((SSPDocRefDC.SSPCHID)chids.get(j)).getChid() == this.channel)
				{
					m_serializer.write_SSP_ID(((SSPDocRefDC.SSPCHID)chids.get(j)).getSSPIDMD5().getValue());
					numberOfBlocksForUs++;
					break;
				}
			}
		}
		
		// The long counter fills the reserved slot as an INT32U.
		nrEventsLabel.resolveLabelAsValue(numberOfBlocksForUs, SerializerTypes.INT32U);
	}
	
	@Override
	protected void generateBinSpecificContent(Object compRef)
	{
		generateBinSpecificContent((SSPDocumentType) compRef);
	}
	
	/**
	 * Same format and key order as the sibling converters: endianes, alignment, channel, fsst,
	 * each written as key=value;.
	 */
	@Override
	protected String getConvParam()
	{
		StringBuilder convParm = new StringBuilder();
		
		convParm.append("endianes=");
		convParm.append(this.endianess);
		convParm.append(";");

		convParm.append("alignment=");
		convParm.append(this.alignment);
		convParm.append(";");
		
		convParm.append("channel=");
		convParm.append(this.channel);
		convParm.append(";");		
		
		convParm.append("fsst=");
		convParm.append(this.fsst);
		convParm.append(";");
		
		return convParm.toString();
	}

	@Override
	protected XML2Binary getConverter()
	{
		return this;
	}
}
