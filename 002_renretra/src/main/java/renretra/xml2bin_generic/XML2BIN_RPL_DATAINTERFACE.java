/*
 * Converts an RPL data interface document, a container of TCT blocks keyed by channel, into the
 * binary block for one channel. generateBinSpecificContent finds the first block whose chid equals
 * channel and passes it to writeTBlock. writeTBlock writes a size label, the header id and
 * version, and the block's access id between two zero ids. It then writes a CRC label over the
 * task config table. A fresh RplDataInterfaceConfigWriter builds that table: it takes the
 * consumption entries first, then the production entries, and is serialized once both are added.
 * Each constructor loads the block ids from rpl.properties into resourceIds.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rpl.di.ObjectFactory;
import com.dravera.ssp.xmlmodel.rpl.di.SSPDATAINTERFACETCT;
import com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.HashMap;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "0", minorVersion = "2", 
		revisionNr = "$Revision: 115399 $", revisionAuthor = "$Author: asmith $", 
		revisionDate = "$Date: 2016-09-26 13:46:31 +0200 (Mo, 26 Sep 2016) $", 
		revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RPL_DATAINTERFACE.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "2")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rpl.di.61131.v1")
public class XML2BIN_RPL_DATAINTERFACE extends XML2BIN_ConverterBase{

	final int endianess;
	/**
	 * alignment for binary config
	 */
	final int alignment;
	/**
	 * channel used to select the matching TCT block
	 */
	final private int	channel;
	final private String fsst;
	
	/**
	 * Eight zero bytes, written as the ids before and after the access id.
	 */
	final private byte[] zeroId = new byte[] {0,0,0,0,0,0,0,0};
	
	/**
	 * Filled by the constructors with entries for the names in requiredIds; values are read back
	 * through casts to BlockInfo.
	 */
	final HashMap resourceIds = new HashMap();
	final private String propertiesFile = "rpl.properties";
	final private String[] requiredIds = new String[] {
			"SSP_TBLOCK_ID",
			"SSP_TBLOCK_DATA_INTERFACE_ID",
			"SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID",
			"SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID"};
	
	/**
	 * Replaced on every writeTctBlock call, so entries from an earlier call never carry over.
	 */
	private RplDataInterfaceConfigWriter tctWriter;

	
	
	public XML2BIN_RPL_DATAINTERFACE(int endianess, int alignment,
		int channel, String fsst) {
		super(ObjectFactory.class.getPackage());
		
		this.endianess = endianess;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		
		BlockInfo.loadBlockInfos(propertiesFile, resourceIds, requiredIds);
	}
	
	public XML2BIN_RPL_DATAINTERFACE(int endianess, int alignment,
		int channel, String fsst, boolean isLittleEndian) {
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
	
	
	protected void generateBinSpecificContent(SSPDocumentType node) {

		/*the document lists TCT blocks per channel; only the block of 
		 * this converter's channel is converted*/
		SSPTBLOCKCONTAINER configNode = ((SSPTBLOCKCONTAINER)node.getDocumentContent()
											.getDocumentContentAny().getAny());
		
    	// Set before the block search, so they take effect even when no block matches and nothing
    	// is written.
    	m_serializer.setAlignment(this.alignment);
    	m_serializer.setEndianes(this.endianess);
    	
    	SSPTBLOCK tctBlock = null;
    	
    	int numTctBlocks = configNode.getSSPTBLOCK().size();
    	
    	/*get TCT matching with current channel and convert it*/
    	for(int i = 0; i < numTctBlocks; i++)
		{
    		tctBlock = configNode.getSSPTBLOCK().get(i);
    		
    		// Checks run in list order and stop at the first match, so a null or chid-0 block
    		// after the matching one is never examined.
    		if(tctBlock == null)
    			throw new XML2BIN_execption("no TCT block found");
			if(tctBlock.getChid() == 0)
				throw new XML2BIN_execption(
						"Invalid channel id found: " + tctBlock.getChid());
			else if (tctBlock.getChid() == this.channel)
			{
				writeTBlock(tctBlock);
				
				break;
			}
		}
    	
    	// Checked after the loop. An empty list skips the loop and throws here. A non-empty list
    	// without a block for channel returns without writing a block.
    	if(numTctBlocks == 0)
    		throw new XML2BIN_execption("no TCT block found");
	}
	
	private void writeTBlock(SSPTBLOCK tctBlock)
	{
		label root_label = new label(m_serializer);
        m_serializer.set_INT32ULabel(root_label);
        
        // write header
        m_serializer.write_SSP_ID(((BlockInfo)resourceIds.get("SSP_TBLOCK_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo)resourceIds.get("SSP_TBLOCK_ID")).getVersion());
        
        // zero id
        m_serializer.write_SSP_ID(zeroId);
        // write access id of the TCT block
        m_serializer.write_SSP_ID(tctBlock.getTAccessID().getSSPIDMD5().getValue());
        // zero id
        m_serializer.write_SSP_ID(zeroId);
        
		// crc label
		label crc_label = new label(m_serializer);
		m_serializer.set_INT32ULabel(crc_label);
		// Placeholder word for the CRC, to be overwritten when crc_label is resolved.
		m_serializer.write_INT32U(0L); // dummy

		// The start is taken after the placeholder, so the CRC range runs from the first byte of
		// the table to its end. It covers neither the header nor the padding.
		int startCrc = m_serializer.getIndex();
		
		writeTctBlock(tctBlock);
		
		crc_label.resolveLabelAsCRC32(startCrc, m_serializer.getIndex());
		
		// write padding
		m_serializer.adjustIndex(this.alignment);
		
	    // resolve block size
	    root_label.resolveLabelAsSize();
	}
	
	private void writeTctBlock(SSPTBLOCK tctBlock)
	{
		SSPDATAINTERFACETCT tctInfos = tctBlock.getSSPDATAINTERFACETCT();
		
		// The writer receives this converter and collects entries until serialize is called.
		tctWriter = new RplDataInterfaceConfigWriter(this);
		
		/*Information about all other sources of consumed data*/
		writeConsumption(tctInfos);
		
		/*Information about all sinks of the produced data*/
		writeProduction(tctInfos);
		
		// Runs only after both entry lists are added; an exception in writeProduction leaves the
		// table unserialized.
		tctWriter.serialize();
	}
	
	private void writeConsumption(SSPDATAINTERFACETCT tctInfos)
	{
		
		int numConsumptionEntries = tctInfos.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().size();
		
		for(int i = 0; i < numConsumptionEntries; i++)
		{
			tctWriter.addConsumption(tctInfos.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().get(i));
		}	
	}
	
	private void writeProduction(SSPDATAINTERFACETCT tctInfos)
	{	
		int numProductionEntries = tctInfos.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().size();
			
		for(int i = 0; i < numProductionEntries; i++)
		{
			// Every production entry must carry this converter's fsst, ignoring case, while
			// consumption entries are not checked. A mismatch aborts the conversion before
			// serialize runs.
			if(!tctInfos.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().get(i).getFsst().equalsIgnoreCase(this.fsst))
				throw new XML2BIN_execption("wrong FSST tag in production");
			
			tctWriter.addProduction(tctInfos.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().get(i));
		}
	}
	
	@Override
	protected void generateBinSpecificContent(Object compRef) {

		generateBinSpecificContent((SSPDocumentType)compRef);
		
	}

	
	/**
	 * With endianess 0, alignment 8, channel 1 and fsst "x", this returns
	 * "endianes=0;alignment=8;channel=1;fsst=x;".
	 */
	@Override
	protected String getConvParam() {
		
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
	protected XML2Binary getConverter() {
	
		return this;
	}

}
