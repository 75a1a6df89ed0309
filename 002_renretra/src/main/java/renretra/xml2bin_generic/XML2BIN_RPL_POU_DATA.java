package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rpl.pou.data.ObjectFactory;
import com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCKDESCRIPTORDATA;
import com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCKPOUDATA;
import com.dravera.ssp.xmlmodel.rpl.pou.data.TDATAPROXYDATA;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.HashMap;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(
		majorVersion = "0",
		minorVersion = "3",
		revisionNr = "$Revision: 102306 $",
		revisionAuthor = "$Author: jdoe $",
		revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
		revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RPL_POU_DATA.java $")
@SupportedVersionInfo(
		majorSupVersion = "0",
		lowerVersionBoundary = "3",
		upperVersionBoundary = "3")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::rpl.pou.data.61131.v1")
public class XML2BIN_RPL_POU_DATA extends XML2BIN_ConverterBase {
	private final int endianes;
	private final int alignment;
	private final int channel;
	private final String fsst;
	private final byte[] zeroId = {0,0,0,0,0,0,0,0};
	private final HashMap idMap = new HashMap();
	private final String propertiesFile = "rpl.properties";
	private final String[] idNames = {"SSP_TBLOCK_ID", "SSP_TBLOCK_POU_DATA_ID", "SSP_TBLOCK_POU_DATA_DESCRIPTOR_ROW_ID"};
		
	
	public XML2BIN_RPL_POU_DATA(final int endianes, final int alignment, final int channel, final String fsst) {
		super(ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		
		// Fills idMap with one entry for each name in idNames; every write method looks up its
		// block id and version there.
		BlockInfo.loadBlockInfos(propertiesFile, idMap, idNames);
	}

	/**
	 * 
	 * @param endianes		byte order of the target platform
	 * @param alignment		number of bytes to align data in the binary block
	 * @param channel		channel id of the block to convert
	 * @param fsst			fsst value of the block to convert
	 * @param changeId 		flag passed on to the converter base
	 */
	public XML2BIN_RPL_POU_DATA(final int endianes, final int alignment, final int channel, final String fsst, final boolean changeId) {
		super(changeId, ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		
		BlockInfo.loadBlockInfos(propertiesFile, idMap, idNames);
	}
	
	@Override
	public byte[] convertFile(String filename) {
		return super.convertFile(filename);
	}
	
	/**
	 * generates the binary code for the RPL POU DATA 
	 */
	protected void generateBinSpecificContent(final SSPDocumentType srcDoc){
		SSPTBLOCKCONTAINER container;
		SSPTBLOCK tblock;
		int numTblocks;
		
		//type casts
		container = (SSPTBLOCKCONTAINER) (srcDoc.getDocumentContent().getDocumentContentAny().getAny());
		
		//set serializer
		m_serializer.setAlignment(alignment);
		// Alignment and byte order must be set before the first write, because every later write
		// and padding step depends on them.
		m_serializer.setEndianes(endianes);
		
		tblock = null;
		numTblocks = container.getSSPTBLOCK().size();
		boolean found = false;
		for(int i = 0; i<numTblocks; i++){
			 tblock = (SSPTBLOCK) container.getSSPTBLOCK().get(i);
			 if(tblock == null) throw new XML2BIN_execption("no POU DATA block found");
			 // A channel id of 0 is rejected for every block inspected before a match, even if it
			 // would never be written.
			 if(tblock.getChid() == 0) throw new XML2BIN_execption("Invalid channel id found: " + tblock.getChid());
			 // Only the first block matching both channel and fsst is written; later matches are
			 // ignored. If nothing matches, the conversion fails below.
			 if(tblock.getChid() == channel && tblock.getFsst().equals(fsst)){
				 writeTblock(tblock);
				 found = true;
				 break;
			 }
		}

		// An empty list or a list without a matching block raises an error.
		if(!found) throw new XML2BIN_execption("no POU DATA block found");
	}	
			
	
	
	/**
	 * writes the content of a SSP TBlock
	 * @param src	xml file reference to SSP TBlock
	 */
	private void writeTblock(final SSPTBLOCK src){
		label label;
		label lcrc;
		int  index;
		label = new label(m_serializer);
		// Reserves a 32-bit size slot for the whole TBlock; it is filled in only after all nested
		// content is written.
		m_serializer.set_INT32ULabel(label);
		
		m_serializer.write_SSP_ID(((BlockInfo) idMap.get("SSP_TBLOCK_ID")).getId());
		m_serializer.write_INT32U(((BlockInfo) idMap.get("SSP_TBLOCK_ID")).getVersion());
		m_serializer.write_SSP_ID(zeroId);
		m_serializer.write_SSP_ID(src.getTAccessID().getSSPIDMD5().getValue());
		m_serializer.write_SSP_ID(zeroId);
		
		lcrc = new label(m_serializer);
		m_serializer.set_INT32ULabel(lcrc);
		// Zero placeholder for the CRC, overwritten once the checksummed range is known.
		m_serializer.write_INT32U(0);
		
		index = m_serializer.getIndex(); // start index for crc32 calculation
		
		writePouData(src);
		
		// The CRC32 covers everything from just after its own placeholder to the end of the POU
		// data, so the slot never checksums itself and the alignment padding added next is
		// excluded.
		lcrc.resolveLabelAsCRC32(index, m_serializer.getIndex());  // end index for crc32 calculation 
		
		// Padding comes before the size is resolved, so the block size counts the padding bytes.
		m_serializer.adjustIndex(alignment);
		label.resolveLabelAsSize();
		
	}
	
	/**
	 * writes the POU data block
	 * @param src	xml file reference
	 */
	private void writePouData(final SSPTBLOCK src){
		SSPTBLOCKPOUDATA pdata;
		int num;
		label label;
		
		pdata = src.getSSPTBLOCKPOUDATA();
		
		//write size of block
		label = new label(m_serializer);
		m_serializer.set_INT32ULabel(label);
		
		//write block id
		m_serializer.write_SSP_ID(((BlockInfo) idMap.get("SSP_TBLOCK_POU_DATA_ID")).getId());
		m_serializer.write_INT32U(((BlockInfo) idMap.get("SSP_TBLOCK_POU_DATA_ID")).getVersion());
		
		num = pdata.getSSPTBLOCKDESCRIPTORDATA().size();
		// The descriptor count is written before the proxy data, but the descriptor rows follow
		// after it.
		m_serializer.write_INT32U(num);
		
		writeProxyData(pdata.getTDATAPROXYDATA());
		
		writeDescriptors(pdata,num);
		
		//align data
		m_serializer.adjustIndex(alignment);
		
		//resolve size
		label.resolveLabelAsSize();
	}

	/**
	 * writes one descriptor row for each descriptor entry
	 * @param pdata		POU data
	 * @param num		number elements
	 */
	private void writeDescriptors(final SSPTBLOCKPOUDATA pdata, final int num){
		SSPTBLOCKDESCRIPTORDATA src;
		label label;

		for(int i = 0; i < num; i++){
			src = pdata.getSSPTBLOCKDESCRIPTORDATA().get(i);
			
			label = new label(m_serializer);
			// Each descriptor row has its own size slot, resolved after the row is padded to the
			// alignment.
			m_serializer.set_INT32ULabel(label);
			m_serializer.write_SSP_ID(((BlockInfo) idMap.get("SSP_TBLOCK_POU_DATA_DESCRIPTOR_ROW_ID")).getId());
			m_serializer.write_INT32U(((BlockInfo) idMap.get("SSP_TBLOCK_POU_DATA_DESCRIPTOR_ROW_ID")).getVersion());
			
			// ExtHeaderStructeBegin
			//HEADER
			m_serializer.write_INT32U(src.getU32Offset().getValue());
			m_serializer.write_INT32U(src.getU32DataSize().getValue());
			m_serializer.write_INT32U(src.getU32Elements().getValue());
			
			//PROPERTIES
			m_serializer.write_INT8U(src.getU8EDataType().getValue());
			m_serializer.write_INT8U(src.getU8EStorageClass().getValue());
			m_serializer.write_INT8U(src.getU8SymbolClass().getValue());
			m_serializer.write_INT8U(src.getU8Location().getValue());
			m_serializer.write_TBOOL(src.getChannelAonly().getValue());
			// ExtHeaderStructeEnd
			
			m_serializer.adjustIndex(alignment);
			label.resolveLabelAsSize();
		}
	}
	
	/**
	 * writes the data proxy block
	 * @param src	xml file reference to the proxy data
	 */
	private void writeProxyData(final TDATAPROXYDATA src){
		label label;
		label lval;

		//write size of block
		label = new label(m_serializer);
		m_serializer.set_INT32ULabel(label);
		
		lval = new label(m_serializer);
		m_serializer.set_INT32ULabel(lval);
		
		// The second slot receives the value returned by the proxy-data write, stored as INT32U.
		lval.resolveLabelAsValue( m_serializer.write_CODE_INTEL2HEX(src.getData().getValue()), SerializerTypes.INT32U);
		
		m_serializer.adjustIndex(alignment);
		label.resolveLabelAsSize();
	}

	@Override
	protected void generateBinSpecificContent(Object document) {
		generateBinSpecificContent((SSPDocumentType) document);
	}

	@Override
	protected String getConvParam() {
		// For example, channel 2, alignment 4, endianes 1 and fsst "A" give
		// "endianes=1;alignment=4;channel=2;fsst=A;".
		return "endianes=" + endianes + ";" +"alignment=" + alignment + ";" + "channel=" + channel + ";"+ "fsst="+fsst+";";
	}

	@Override
	protected XML2Binary getConverter() {
		return this;
	}
}
