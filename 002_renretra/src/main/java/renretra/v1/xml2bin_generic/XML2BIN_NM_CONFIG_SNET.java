/*
 * Builds a binary image from a parsed safety-net network-management configuration document, using
 * the inherited serializer, which appends at a running index and lets placeholder labels be
 * back-filled. The constructor loads each block's id and version into blockMap.
 * generateBinSpecificContent writes a size slot, a header with checksum and length slots, four
 * offset slots, the standard blocks, then the optional A and X fail-safe sections. Each writer
 * appends one block at the current index, so call order fixes the layout. The channel and fsst
 * settings decide which blocks carry data and which carry only id and version.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.ASNETRXPACKETCLCONFIGLISTComplexType;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.ASNETTXPACKETCLCONFIGlistComplexType;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.ASNETTXPACKETCLCONFIGtype;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATSTATECHECKCONFIGlist;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMAPPOBJLIST;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMDCF;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMEVENTROUTELIST;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMMEMCONFIG;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMRXPDOIDMAPPING;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMTXPDOIDMAPPING;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.XSNETPDOMAPPINGCONFIGlistType;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.XSNETRXPACKETCOMMUNICATIONCONFIGComplexType;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.XSNETRXSPDOCOMMUNICATIONCONFIGComplexType;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.XSNETSHBEXPECTEDRESPONSECONFIGComplexType;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.XSNETTXSPDOWORKTABLEENTRYComplexType;

import java.util.HashMap;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;

/**
 * Declares the document type this converter handles and a supported range of major version 1 with
 * both boundaries at 0.
 */
@UsageInfo(usage = UsageInfo.Use.NOENTRYPOINT)
@OwnVersionInfo(majorVersion = "1", minorVersion = "0", revisionNr = "$Revision: 115029 $", revisionAuthor = "$Author: jdoe $", revisionDate = "$Date: 2016-09-07 09:00:39 +0200 (Mi, 07 Sep 2016) $", revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/v1/xml2bin_generic/XML2BIN_NM_CONFIG_SNET.java $")
@SupportedVersionInfo(majorSupVersion = "1", lowerVersionBoundary = "0", upperVersionBoundary = "0")
@DocumentTypeInfo( documentType = "ssp.platform.sw_domain::nm.snet.document.config.v1")
public class XML2BIN_NM_CONFIG_SNET extends XML2BIN_ConverterBase {

	/**
	 * Byte-order code handed to the serializer. Each block writer re-applies it at its start, so a
	 * temporary change, such as the DCF entry count being written with order 1, cannot carry over
	 * into later blocks.
	 */
	private final int endianes;
	/**
	 * Alignment boundary handed to setAlignment and adjustIndex. Every block is padded to it
	 * before its size is resolved, and several row layouts also pad between single fields.
	 */
	private final int alignment;
	/**
	 * Only the value 1 lets the standard blocks from mem config to event route write their
	 * content, and lets the A fail-safe section be written at all. On any other channel those
	 * standard blocks hold just their size slot, id and version.
	 */
	private final int channel;
	/**
	 * Output mode: "st" writes only the standard part, while "fs" also fills the fail-safe blocks
	 * with data. With any other value, the fail-safe blocks that are present are still emitted,
	 * but only with id and version.
	 */
	private final String fsst;
	/**
	 * Filled once by the constructor and keyed by block id strings, with BlockInfo values that
	 * supply each block's id and version. Because it is a raw map, every lookup casts. A key with
	 * no entry makes get return null, and the following getId or getVersion call then throws
	 * NullPointerException.
	 */
	private HashMap blockMap = new HashMap();
	/**
	 * Name of the properties source that BlockInfo.loadBlockInfos reads the block infos from.
	 */
	private final String propertiesFile = "nm.properties";
	/**
	 * Keys handed to loadBlockInfos together with blockMap; the writers below look up these same
	 * strings.
	 */
	private final String[] blockIds = {
			"SSP_TBLOCK_NM_SNET_CONFIG_ID",
			"SSP_TBLOCK_NM_SNET_CONFIG_COMMON_ATTRIB_ID",
			"SSP_TBLOCK_NM_SNET_CONFIG_ST_CONFIGURATION_ID",
			"SSP_TBLOCK_NM_SNET_CONFIG_MEM_CONFIG_ID",
			"SSP_TBLOCK_NM_SNET_CONFIG_APP_OBJ_LIST_ID",
			"SSP_TBLOCK_NM_SNET_CONFIG_DCF_ID",
			"SSP_TBLOCK_NM_SNET_CONFIG_RXPDO_ID_MAPPING_ID",
			"SSP_TBLOCK_NM_SNET_CONFIG_TXPDO_ID_MAPPING_ID",
			"SSP_TBLOCK_NM_SNET_CONFIG_EVENT_ROUTE_LIST_ID",
			"SSP_TBLOCK_NM_SNET_CONFIG_A_FS_CONFIGURATION",
			"SSP_TBLOCK_NM_SNET_CONFIG_A_FS_TX_PACKET_CONFIG",
			"SSP_TBLOCK_NM_SNET_CONFIG_A_FS_RX_PACKET_CONFIG",
			"SSP_TBLOCK_NM_SNET_CONFIG_A_FS_TX_SHB_RESPONSE_CONFIG",
			"SSP_TBLOCK_NM_SNET_CONFIG_X_FS_CONFIGURATION",
			"SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_COMMUNICATION_CONFIG",
			"SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TX_WORKTABLE_CONFIG",
			"SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_MAPPING_CONFIG",
			"SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TX_MAPPING_CONFIG",
			"SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_CONSUMER_CONFIG",
			"SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_SEND_RESPONSE_CONFIG",
			"SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_EXPECTED_RESPONSE_CONFIG",
			"SSP_TBLOCK_NM_SNET_CONFIG_X_FS_MEM_CONFIG",
			"SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_ID_MAPPING_ID",
			"SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TXSPDO_ID_MAPPING_ID",
			"SSP_TBLOCK_NM_SNET_CONFIG_X_FS_CONFIGURATION",
			"SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RECONNECT_CONFIG",
			"SSP_TBLOCK_NM_SNET_CONFIG_X_FS_HEARTBEAT_STATE_CHECK_CONFIG"
	};
	
	/**
	 * Stores the layout settings and loads the block table. No binary is written here, and because
	 * the fields are final the settings stay fixed for the object's lifetime.
	 */
	public XML2BIN_NM_CONFIG_SNET(int endianes, 
								  int alignment, 
								  int channel, 
								  String fsst,
								  boolean useConfig) {
		
		// Passes useConfig and the package of the generated model classes, taken from
		// ObjectFactory, to the base converter.
		super(useConfig, true, ObjectFactory.class.getPackage());
		
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		
		// Runs in the constructor so that blockMap is populated before any generate call looks up
		// a block id.
		BlockInfo.loadBlockInfos(propertiesFile, blockMap, blockIds);
	}	
	
	/**
	 * The base class hands the document over as Object. The cast selects the SSPDocumentType
	 * overload below rather than recursing into this method, and any other document type fails
	 * with ClassCastException.
	 */
	@Override
	protected void generateBinSpecificContent(Object doc) {
		generateBinSpecificContent((SSPDocumentType) doc);
	}	

	/**
	 * Lists the four settings as key=value pairs, each closed by a semicolon. For example,
	 * endianes 1, alignment 4, channel 1 and fsst "fs" give
	 * "endianes=1;alignment=4;channel=1;fsst=fs;".
	 */
	@Override
	protected String getConvParam() {		
		return "endianes=" + endianes
		+ ";alignment=" + alignment
		+ ";channel=" + channel
		+ ";fsst=" + fsst
		+ ";";
	}

	/**
	 * The converter serves as its own XML2Binary implementation, so the base class gets this same
	 * instance back.
	 */
	@Override
	protected XML2Binary getConverter() {
		return this;
	}


	/**
	 * Writes the whole document in one pass. Slots whose values are not yet known (file size,
	 * checksum, length and block offsets) are reserved as labels and resolved once the serializer
	 * index has moved past the data they describe. The body must be complete before length and
	 * checksum are filled in.
	 */
	protected void generateBinSpecificContent(SSPDocumentType inputDoc) {
		
		/******************************************************************/
		/**               initialize binary generation                    ***/
		/******************************************************************/
		
		label fileSize;
		
		// Applied before the first write so the header uses the configured byte order and
		// alignment; each block writer applies them again.
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		

		// The file size slot is reserved first, ahead of the header, and resolved as the very last
		// step after the final padding.
		fileSize = new label(m_serializer);
		m_serializer.set_INT32ULabel(fileSize);
		
		// Unwraps the document's any-content, which must be an SSPNMCONFIGURATION. Otherwise the
		// cast throws ClassCastException after only the size slot has been written.
		SSPNMCONFIGURATION nmContentIn = (SSPNMCONFIGURATION) inputDoc.getDocumentContent().getDocumentContentAny().getAny();
		
		/********************************************************************/
		/******************** 	  DOCUMENT HEADER          						*****************/
		/********************************************************************/
		
		/* SSP_ID of Document Block */
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_ID")).getId());
		
		/* Version of Document Block */
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_ID")).getVersion());

		/* Checksum of document block */
		label cksum = new label(m_serializer);
		// Placeholder for the CRC32 resolved at the end. It sits before the body start index, so
		// it lies outside the range the checksum covers.
		m_serializer.set_INT32ULabel(cksum);
		
		/* Length of the document block */
		label length = new label(m_serializer);
		// Placeholder for the body length. It also sits before the body start, so neither the
		// header slots nor the size slot count toward the length.
		m_serializer.set_INT32ULabel(length);
		
		/* Start of the document body, used for length and checksum */
		int config_amb_highpriority_bin_start_ix = m_serializer.getIndex();
		/* Base index of the block offsets below */
		int config_amb_highpriority_bin_start_ix0 = m_serializer.getIndex();
		
		
		/******************************************************************/
		/*   Document Specific Data / Body                                */
		/******************************************************************/
		
		/* Offsets of the single blocks, relative to the start of the body */
		label blocklen = new label(m_serializer);
		// First of four offset slots at the body start. All four hold distances from the body
		// start index, not absolute positions.
		m_serializer.set_INT32ULabel(blocklen);
		label stConfigOffset = new label(m_serializer);
		m_serializer.set_INT32ULabel(stConfigOffset);
		label AFsOffset = new label(m_serializer);
		// AFsOffset and XFsOffset stay unresolved until the fail-safe decision below. Each ends up
		// either at its section's relative start or at the not-present marker.
		m_serializer.set_INT32ULabel(AFsOffset);
		label XFsOffset = new label(m_serializer);
		m_serializer.set_INT32ULabel(XFsOffset);
		
			/* 1.a)   COMMON ATTRIB BLOCK */
			blocklen.resolveLabelAsValue(m_serializer.getIndex() - config_amb_highpriority_bin_start_ix0, SerializerTypes.INT32U);	
			// blocklen has just been set to the distance from the body start to here, which is the
			// space taken by the four offset slots. With 4-byte slots and no padding that would be
			// 16.
			writeCommonAttribBlock(nmContentIn);
			
			// Resolved after the common attribute block, so this offset points at the ST config
			// marker that follows. Its value equals blocklen plus the common block's length,
			// padding included.
			stConfigOffset.resolveLabelAsValue(m_serializer.getIndex() - config_amb_highpriority_bin_start_ix0, SerializerTypes.INT32U);
			
			/* 1.b)   ST SNET CONFIG */
			writeStConfigBlock(nmContentIn);

			/* 1.c)   MEM CONFIG BLOCK */
			writeMemConfigBlock(nmContentIn);
			
			/* 1.d)   APP OBJ LIST BLOCK */
			writeAppObjListBlock(nmContentIn);
			
			/* 1.e)   DCF BLOCK */
			writeDcfBlock(nmContentIn);
			
			/* 1.f)  RXPDO ID MAPPING BLOCK**/
			writeRxPdoIdMappingBlock(nmContentIn);
			
			/* 1.g) TXPDO ID MAPPING BLOCK*/
			writeTxPdoIdMappingBlock(nmContentIn);
			
			/* 1.h)  EVENT ROUTE LIST BLOCK */
			writeEventRouteListBlock(nmContentIn);
		
			/* Without any fail safe configuration in the input only the standard part is written */
			String fsstGen = new String(fsst);
			// The fallback to "st" happens only when both the A and the X fail safe sections are
			// absent. If only one is present, the other one's offset marks it as not present. A
			// null fsst throws at the copy just above.
			if (!fsst.equals("st") 
					&& nmContentIn.getASNETFSCONFIGRUATION() == null 
					&& nmContentIn.getXSNETFSCONFIGURATION() == null) {
				//correct fsst to match the content of the input config xml
				fsstGen = "st";
			}
		
		// Worked cases. With fsst "fs", channel 1 and only the X section present, AFsOffset gets
		// the marker and the X section is written with data. With fsst "fs" and neither section
		// present, fsstGen was rewritten to "st" above, so both offsets get the marker and no
		// fail-safe block is written.
		if (fsstGen.equals("st")) {
			/* 0xFFFFFFFF marks a block that is not present */
			AFsOffset.resolveLabelAsValue(4294967295L, SerializerTypes.INT32U);
			XFsOffset.resolveLabelAsValue(4294967295L, SerializerTypes.INT32U);
			
		} else {
			/* The A FS blocks are only written on channel 1, the X FS blocks always; each only when present */
			if (channel == 1 && nmContentIn.getASNETFSCONFIGRUATION() != null) {
				// The A section starts here, and its offset is measured from the same body start
				// as the other offsets.
				AFsOffset.resolveLabelAsValue(m_serializer.getIndex() - config_amb_highpriority_bin_start_ix0, SerializerTypes.INT32U);
				// These four are written back to back. Their content is filled only when fsst is
				// "fs"; otherwise each carries id and version only, and the first one has no size
				// slot either.
				writeAFsConfigBlock(nmContentIn);
				writeAFsRxPacketConfigBlock(nmContentIn);
				writeAFsTxPacketConfigBlock(nmContentIn);
				writeAFsTxShbResponseConfigBlock(nmContentIn);
				
			} else {
				// Reached on any channel other than 1, and on channel 1 when the A section is
				// absent; in both cases no A block is written.
				AFsOffset.resolveLabelAsValue(4294967295L, SerializerTypes.INT32U);
			}
			
			// The X section does not depend on the channel: its blocks are written on every
			// channel whenever the section is present.
			if (nmContentIn.getXSNETFSCONFIGURATION() == null) {
				XFsOffset.resolveLabelAsValue(4294967295L, SerializerTypes.INT32U);
			} else {
				// Measured after any A blocks, so this offset grows by the A section's length when
				// that section was written.
				XFsOffset.resolveLabelAsValue(m_serializer.getIndex() - config_amb_highpriority_bin_start_ix0, SerializerTypes.INT32U);
				// Fourteen writers in fixed order. writeXFsConfigBlock emits only id and version
				// with no size slot, while each of the other thirteen reserves a size slot and
				// fills in data only when fsst is "fs".
				writeXFsConfigBlock(nmContentIn);
				writeXFsGeneralConfigBlock(nmContentIn);
				writeXFsReconnectConfigBlock(nmContentIn);
				writeXFsHeartbeatStateCheckBlock(nmContentIn);
				writeXFsRxSpdoCommunicationBlock(nmContentIn);
				writeXFsTxSpdoWorktableBlock(nmContentIn);
				writeXFsRxSpdoMappingBlock(nmContentIn);
				writeXFsTxMappingBlock(nmContentIn);
				writeXFsHeartbeatConsumerBlock(nmContentIn);
				writeXFsShbSendResponseBlock(nmContentIn);
				writeXFsShbExpectedResponseBlock(nmContentIn);
				writeXFsMemConfigBlock(nmContentIn);
				writeXFsRxSpdoIdMappingBlock(nmContentIn);
				writeXFsTxSpdoIdMappingBlock(nmContentIn);
			}
		}
		
	
		/* End of the document body */
		int config_amb_highpriority_bin_end_ix = m_serializer.getIndex();
		
		/* Calculation of the document block size and write it to the 
		 * document header */
		length.resolveLabelAsValue(config_amb_highpriority_bin_end_ix - config_amb_highpriority_bin_start_ix, SerializerTypes.INT32U);			
		
		/** CHECKSUM CALCULATION **/
		m_serializer.setEndianes(endianes);
		// The CRC32 covers exactly the body range from the start index to the end index, the same
		// range the length counts. All header fields, including this checksum slot, fall outside
		// it. The byte order is re-applied just before resolving.
		cksum.resolveLabelAsCRC32(config_amb_highpriority_bin_start_ix, config_amb_highpriority_bin_end_ix);
		
		// The final padding is added after the body end index was taken, so the file size includes
		// it while the body length above does not.
		m_serializer.adjustIndex(alignment);
		fileSize.resolveLabelAsSize();
		
	}
		
	/**
	 * Writes a size-prefixed block with id, version, base cycle time and protocol version. Unlike
	 * the other standard blocks, its data is written regardless of channel or fsst.
	 */
	private void writeCommonAttribBlock(SSPNMCONFIGURATION nmContentIn){
		
		label fileSize;
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);                           
		
		// Reserves the block size slot first. Because resolveLabelAsSize is called only after the
		// closing adjustIndex, the size it back-fills includes the trailing padding. Most writers
		// below follow this slot-first, resolve-last order.
		m_serializer.set_INT32ULabel(fileSize);
		
		/********************* COMMON ATTRIB ************************/
		SSPNMCONFIGURATION.SSPNMCOMMON nmCommonContentIn = nmContentIn.getSSPNMCOMMON();
			
		
		/* SSP_ID of Attrib Block */
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_COMMON_ATTRIB_ID")).getId());
		
		/* Version of Attrib Block */
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_COMMON_ATTRIB_ID")).getVersion());
		
		/* Document Data (SSPNMCOMMON) */
		m_serializer.write_INT32U((nmCommonContentIn.getU32BaseCycleTime().getValue()));
		
		m_serializer.write_INT32U(nmCommonContentIn.getU32SnetProtocolVersion().getValue());
		
		m_serializer.setEndianes(endianes);
				
		// Pads the block end to the alignment boundary so the next block starts aligned.
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
		
	}
	
	/**
	 * Emits only an id and version, padded to the alignment, with no size slot and no data. The
	 * stConfigOffset resolved just before the call points at this marker.
	 */
	private void writeStConfigBlock(SSPNMCONFIGURATION nmContentIn) {
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/********************* ST CONFIGURATION ************************/
		
		/* SSP_ID of ST config block */
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_ST_CONFIGURATION_ID")).getId());
		
		/* Version of ST config block */
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_ST_CONFIGURATION_ID")).getVersion());
		
		m_serializer.setEndianes(endianes);
		m_serializer.adjustIndex(alignment);
		
	}
	
	/**
	 * Writes the standard memory configuration: production memory size, then consumption memory
	 * size, read from the ST configuration element. On channels other than 1 the block holds only
	 * its size slot, id and version.
	 */
	private void writeMemConfigBlock(SSPNMCONFIGURATION nmContentIn) {
		
		label fileSize;
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);	
		
		/* Block size label */
		fileSize = new label(m_serializer);             
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - MEM CONFIG ********************/
		
		TSSPNMMEMCONFIG nmMemConfigContentIn = nmContentIn.getSNETSTCONFIGURATION().getSSPNMMEMCONFIG();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_MEM_CONFIG_ID")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_MEM_CONFIG_ID")).getVersion());
				
		if (channel == 1) {
			
			m_serializer.write_INT32U(nmMemConfigContentIn.getU32ProductionMemSize());
			m_serializer.write_INT32U(nmMemConfigContentIn.getU32ConsumptionMemSize());
			
			m_serializer.setEndianes(endianes);
		}
				
		// Padding runs on every channel, so a header-only block on channel 2 still ends aligned.
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
		
	}
	
	/**
	 * Writes the application object list: a 16-bit count padded on both sides, then one padded row
	 * per object holding index, sub index, data type, data size, memory type and memory offset.
	 */
	private void writeAppObjListBlock(SSPNMCONFIGURATION nmContentIn) {		
				
		label fileSize;
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - APPOBJ LIST ************************/
		
		TSSPNMAPPOBJLIST nmAppObjListContentIn = nmContentIn.getSNETSTCONFIGURATION().getSSPNMAPPOBJLIST();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_APP_OBJ_LIST_ID")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_APP_OBJ_LIST_ID")).getVersion());
		
		if (channel == 1) {
			
			// The count sits between two adjustIndex calls, so both the count and the first row
			// start on an alignment boundary.
			m_serializer.adjustIndex(alignment);
			m_serializer.write_INT16U(nmAppObjListContentIn.getU32ObjCount());
			m_serializer.adjustIndex(alignment);
			
			// The loop runs to the count value rather than the list size, so the list must hold at
			// least that many entries; otherwise List.get throws IndexOutOfBoundsException.
			for(long i=0;i<nmAppObjListContentIn.getU32ObjCount();i++) {
				TSSPNMAPPOBJLIST.SSPNMAPPOBJ nmAppObjListTableContentIn = nmAppObjListContentIn.getSSPNMAPPOBJ().get((int)i);
				
				m_serializer.write_INT16U(nmAppObjListTableContentIn.getU16Index());
				m_serializer.write_INT8U(nmAppObjListTableContentIn.getU8SubIndex());
				m_serializer.write_INT32U(nmAppObjListTableContentIn.getECanOpenDataType());
				m_serializer.write_INT8U(nmAppObjListTableContentIn.getU8CanOpenDataSize());
				m_serializer.write_INT8U(nmAppObjListTableContentIn.getEMemType());
				m_serializer.write_INT32U(nmAppObjListTableContentIn.getU32MemOffset());
			
				// alignment adjustment
				m_serializer.adjustIndex(alignment);
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();

	}
	
	/**
	 * Writes the DCF block: a padded entry count, then for each row a 7-byte header followed by
	 * the row's raw data bytes, with no padding between rows.
	 */
	private void writeDcfBlock(SSPNMCONFIGURATION nmContentIn) {		
				
		label fileSize;
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - DCF ************************/
		
		TSSPNMDCF nmDcfContentIn = nmContentIn.getSNETSTCONFIGURATION().getSSPNMDCF();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_DCF_ID")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_DCF_ID")).getVersion());
		
		if (channel == 1) {
			
			m_serializer.adjustIndex(alignment);
			
			//the dcf entry count is written as a 32 bit field with endianes 1
			m_serializer.setEndianes(1);
			m_serializer.write_INT32U(nmDcfContentIn.getU32EntryCount());
			
			// Byte order is restored before the rows. The rows do not depend on it, because their
			// multi-byte fields are split into bytes by hand.
			m_serializer.setEndianes(endianes);
			
			for(long i=0;i<nmDcfContentIn.getU32EntryCount();i++) {
				TSSPNMDCF.SSPNMAPPDCFROW nmAppDcfRowContentIn = nmDcfContentIn.getSSPNMAPPDCFROW().get((int)i);
				//row header: index (2 bytes), sub index (1 byte), data size (4 bytes), low byte first
				byte[] data3rdStep = new byte[7];
				// Example: index 0x1018, sub index 1 and data size 3 give the header bytes 18 10
				// 01 03 00 00 00.
				data3rdStep[0] = (byte)(nmAppDcfRowContentIn.getU16Index() & 0xFF);
				data3rdStep[1] = (byte)(nmAppDcfRowContentIn.getU16Index() >> 8 & 0xFF);
				data3rdStep[2] = (byte)(nmAppDcfRowContentIn.getU8SubIndex());
				data3rdStep[3] = (byte)(int)(nmAppDcfRowContentIn.getU32DataSize() & 0xFFL);
				data3rdStep[4] = (byte)(int)(nmAppDcfRowContentIn.getU32DataSize() >> 8 & 0xFFL);
				data3rdStep[5] = (byte)(int)(nmAppDcfRowContentIn.getU32DataSize() >> 16 & 0xFFL);
				data3rdStep[6] = (byte)(int)(nmAppDcfRowContentIn.getU32DataSize() >> 24 & 0xFFL);
								
				m_serializer.write_ByteArr(data3rdStep);
				
				// The payload length comes from U32DataSize, not from the data list, so the list
				// must hold at least that many entries.
				byte[] dcfValue = new byte[(int)nmAppDcfRowContentIn.getU32DataSize()];
				for(int k=0;k<nmAppDcfRowContentIn.getU32DataSize();k++) {
					dcfValue[k] = (byte) nmAppDcfRowContentIn.getAu8Data().get(k);					
				}
				m_serializer.write_ByteArr(dcfValue);
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
			
	}
	
	/**
	 * Writes the standard RX PDO id mapping: a 16-bit entry count padded on both sides, then per
	 * row the PDO number, production id, external flag, PID, memory offset, memory size, sender
	 * consumption id, IP address and sid.
	 */
	private void writeRxPdoIdMappingBlock(SSPNMCONFIGURATION nmContentIn) {
		
		label fileSize;
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - RX PDO ID MAPPING *****************/
		TSSPNMRXPDOIDMAPPING nmRxPdoIdMappingContentIn = nmContentIn.getSNETSTCONFIGURATION().getSSPNMRXPDOIDMAPPING();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_RXPDO_ID_MAPPING_ID")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_RXPDO_ID_MAPPING_ID")).getVersion());
		
		if (channel == 1) {
			
			m_serializer.adjustIndex(alignment);
			m_serializer.write_INT16U(nmRxPdoIdMappingContentIn.getU32EntryCount());
			m_serializer.adjustIndex(alignment);
			
			// Rows are read up to U32EntryCount, so the row list needs at least that many entries.
			for(long i=0;i<nmRxPdoIdMappingContentIn.getU32EntryCount();i++) {
				
				TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW nmRxPdoIdMappingRowContentIn = nmRxPdoIdMappingContentIn.getSSPNMRXPDOIDMAPPINGROW().get((int)i);
				
				m_serializer.write_INT16U(nmRxPdoIdMappingRowContentIn.getU16PdoNumber());
				m_serializer.write_SSP_ID(nmRxPdoIdMappingRowContentIn.getTProductionID().getSSPIDMD5().getValue());
				m_serializer.write_INT8U(nmRxPdoIdMappingRowContentIn.getBoIsExternal());
				// From the external flag on, each field is followed by adjustIndex, so every later
				// field starts on an alignment boundary and each row ends padded.
				m_serializer.adjustIndex(alignment);
				m_serializer.write_INT32U(nmRxPdoIdMappingRowContentIn.getU32PID());
				m_serializer.adjustIndex(alignment);
				m_serializer.write_INT32U(nmRxPdoIdMappingRowContentIn.getU32MemOffset());
				m_serializer.adjustIndex(alignment);
				m_serializer.write_INT32U(nmRxPdoIdMappingRowContentIn.getU32MemSize());
				m_serializer.adjustIndex(alignment);
				m_serializer.write_SSP_ID(nmRxPdoIdMappingRowContentIn.getTSenderConsumptionID().getSSPIDMD5().getValue());
				m_serializer.adjustIndex(alignment);
				m_serializer.write_INT32U(nmRxPdoIdMappingRowContentIn.getU32IpAddress());
				m_serializer.adjustIndex(alignment);
				m_serializer.write_INT16U(nmRxPdoIdMappingRowContentIn.getU16Sid());
				m_serializer.adjustIndex(alignment);
				
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
	}
	
	
	/**
	 * Same framing as the RX mapping block, but each row holds only the PDO number, consumption
	 * id, external flag, memory offset and memory size.
	 */
	private void writeTxPdoIdMappingBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - TX PDO ID MAPPING *****************/
		TSSPNMTXPDOIDMAPPING nmTxPdoIdMappingContentIn = nmContentIn.getSNETSTCONFIGURATION().getSSPNMTXPDOIDMAPPING();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_TXPDO_ID_MAPPING_ID")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_TXPDO_ID_MAPPING_ID")).getVersion());
		
		if (channel == 1) {
			
			m_serializer.adjustIndex(alignment);
			m_serializer.write_INT16U(nmTxPdoIdMappingContentIn.getU32EntryCount());
			m_serializer.adjustIndex(alignment);
			
			for(long i=0;i<nmTxPdoIdMappingContentIn.getU32EntryCount();i++) {
				
				TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW nmTxPdoIdMappingRowContentIn = nmTxPdoIdMappingContentIn.getSSPNMTXPDOIDMAPPINGROW().get((int)i);
				
				m_serializer.write_INT16U(nmTxPdoIdMappingRowContentIn.getU16PdoNumber());
				m_serializer.write_SSP_ID(nmTxPdoIdMappingRowContentIn.getTConsumptionID().getSSPIDMD5().getValue());
				m_serializer.write_INT8U(nmTxPdoIdMappingRowContentIn.getBoIsExternal());
				m_serializer.adjustIndex(alignment);
				m_serializer.write_INT32U(nmTxPdoIdMappingRowContentIn.getU32MemOffset());
				m_serializer.adjustIndex(alignment);
				m_serializer.write_INT32U(nmTxPdoIdMappingRowContentIn.getU32MemSize());
				m_serializer.adjustIndex(alignment);
				
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
		
	}
	
	/**
	 * Writes the event route list: a 32-bit count after padding, then per route an event broker id
	 * and an IP address. Unlike the PDO mappings, nothing pads between rows; only the block end is
	 * aligned.
	 */
	private void writeEventRouteListBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - EVENT ROUTE LIST *****************/
		TSSPNMEVENTROUTELIST nmEventRouteListContentIn = nmContentIn.getSNETSTCONFIGURATION().getSSPNMEVENTROUTELIST();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_EVENT_ROUTE_LIST_ID")).getId());
		
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_EVENT_ROUTE_LIST_ID")).getVersion());
		
		if (channel == 1) {
			
			m_serializer.adjustIndex(alignment);
			m_serializer.write_INT32U(nmEventRouteListContentIn.getU32RouteCount());
			
			// The loop runs to U32RouteCount, so the row list needs at least that many entries.
			for(long i=0;i<nmEventRouteListContentIn.getU32RouteCount();i++) {
				
				TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW nmEventRouteListRowContentIn = nmEventRouteListContentIn.getSSPNMEVENTROUTEROW().get((int)i);
				
				m_serializer.write_SSP_ID(nmEventRouteListRowContentIn.getTEventBroker().getSSPIDMD5().getValue());
				m_serializer.write_INT32U(nmEventRouteListRowContentIn.getU32IpAddress());
				
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
		
	}
	
	/**
	 * Emits only id and version as the A section marker, with no size slot and no data; AFsOffset
	 * points here.
	 */
	private void writeAFsConfigBlock(SSPNMCONFIGURATION nmContentIn) {
			
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/**************** NET CONFIG - A-FS CONFIG           *************/
				
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_CONFIGURATION")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_CONFIGURATION")).getVersion());
				
		m_serializer.setEndianes(endianes);
		
		m_serializer.adjustIndex(alignment);
		
	}
	
	/**
	 * Emits only id and version as the X section marker, with no size slot and no data; XFsOffset
	 * points here.
	 */
	private void writeXFsConfigBlock(SSPNMCONFIGURATION nmContentIn) {

		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/**************** NET CONFIG - X-FS CONFIG           *************/
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_CONFIGURATION")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_CONFIGURATION")).getVersion());
				
		m_serializer.setEndianes(endianes);
		
		m_serializer.adjustIndex(alignment);
		
	}
	
	/**
	 * Writes the A RX packet list. No count field is written, and the loop runs over the list's
	 * own size, unlike the writers that loop to a stored count.
	 */
	private void writeAFsRxPacketConfigBlock(SSPNMCONFIGURATION nmContentIn) {
			
		label fileSize;
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - A-FS RX PACKET        *********************/
				
		ASNETRXPACKETCLCONFIGLISTComplexType nmAFsRxPacketConfigContentIn = nmContentIn.getASNETFSCONFIGRUATION().getASNETRXPACKETCLCONFIGLIST();
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_RX_PACKET_CONFIG")).getId());
		
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_RX_PACKET_CONFIG")).getVersion());
		
		// With fsst other than "fs", the block keeps just its size slot, id and version.
		if ((fsst.equals("fs")) && (channel == 1)) {
			
			for (long i=0;i<nmAFsRxPacketConfigContentIn.getASNETRXPACKETCLCONFIG().size();i++) {
				ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG nmAFsRxPacketContentIn = nmAFsRxPacketConfigContentIn.getASNETRXPACKETCLCONFIG().get((int)i);
				
				m_serializer.write_INT16U(nmAFsRxPacketContentIn.getU16PacketNumber());
				m_serializer.write_INT32U(nmAFsRxPacketContentIn.getTApplicationType());
				m_serializer.write_INT32U(nmAFsRxPacketContentIn.getU32Pid());
				
				
				// for bool as INT8T case handling
				if (nmAFsRxPacketContentIn.isBoIsCdclPacket()) {
					m_serializer.write_TBOOL(1L);
				} else {
					m_serializer.write_TBOOL(0L);
				}
				
				if (nmAFsRxPacketContentIn.isBoIsIntercellPacket()) {
					m_serializer.write_TBOOL(1L);
				} else {
					m_serializer.write_TBOOL(0L);
				}
				
				// The mask keeps the low 32 bits as a non-negative long, so a stored -1 is written
				// as 4294967295.
				m_serializer.write_INT32U(nmAFsRxPacketContentIn.getU32IpAddress() & 0xFFFFFFFFL);
				if (nmAFsRxPacketContentIn.isBoUseUdp()) {
					m_serializer.write_TBOOL(1L);
				} else {
					m_serializer.write_TBOOL(0L);
				}
				
				m_serializer.write_INT16U(nmAFsRxPacketContentIn.getU16CycleOffset());
				m_serializer.write_INT16U(nmAFsRxPacketContentIn.getU16CycleMultiplier());
				
				// Each row is padded to alignment at its end; the TX packet writers below add no
				// such per-row padding.
				m_serializer.adjustIndex(alignment);
				
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
		
	}
	
	/**
	 * Writes the A TX packet list: per entry the inter-cell flag, net mode, cycle offset, cycle
	 * multiplier, semaphore, send count, TX PID, packet length and a data pointer value, all taken
	 * from the entry's buffer entry. Rows are not padded individually.
	 */
	private void writeAFsTxPacketConfigBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - A-FS TX PACKET        *********************/
				
		ASNETTXPACKETCLCONFIGlistComplexType nmAFsTxPacketConfigContentIn = nmContentIn.getASNETFSCONFIGRUATION().getASNETTXPACKETCLCONFIGlist();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_TX_PACKET_CONFIG")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_TX_PACKET_CONFIG")).getVersion());
		
		if ((fsst.equals("fs")) && (channel == 1)) {
			
			// The loop runs to U32Count rather than the list size, and no count is written into
			// the block.
			for (long i=0;i<nmAFsTxPacketConfigContentIn.getU32Count();i++) {
				ASNETTXPACKETCLCONFIGtype nmTxPacketClTypeContentIn = nmAFsTxPacketConfigContentIn.getASNETTXPACKETCLCONFIG().get((int)i);
				
				// for bool as INT8T case handling
				if (nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().isBoIsInterCellPacket()) {
					m_serializer.write_TBOOL(1L);
				} else {
					m_serializer.write_TBOOL(0L);
				}
				m_serializer.write_INT32U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getTNetMode());
				m_serializer.write_INT16U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getU16CycleOffset());
				m_serializer.write_INT16U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getU16CycleMultiplier());
				m_serializer.write_INT32U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getTSemaphore());
				m_serializer.write_INT8U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getU8NumberOfSends());
				m_serializer.write_INT32U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getU32TxPid());
				m_serializer.write_INT8U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getU8PacketLength());
				m_serializer.write_INT32U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getPu8DataDummyPtr());				
				
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
		
	}
	
	/**
	 * Same row layout as the A TX packet block, taken from the SHB response list, which uses the
	 * same list type.
	 */
	private void writeAFsTxShbResponseConfigBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - A-FS TX SHB RESPONSE        *********************/
				
		ASNETTXPACKETCLCONFIGlistComplexType nmAFsTxShbResponseConfigContentIn = nmContentIn.getASNETFSCONFIGRUATION().getASNETTXSHBRESPONSECLCONFIGlist();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_TX_SHB_RESPONSE_CONFIG")).getId());
		
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_TX_SHB_RESPONSE_CONFIG")).getVersion());
		
		if ((fsst.equals("fs")) && (channel == 1)) {
			
			for (long i=0;i<nmAFsTxShbResponseConfigContentIn.getU32Count();i++) {
				ASNETTXPACKETCLCONFIGtype nmTxPacketClTypeContentIn = nmAFsTxShbResponseConfigContentIn.getASNETTXPACKETCLCONFIG().get((int)i);
				
				// for bool as INT8T case handling
				if (nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().isBoIsInterCellPacket()) {
					m_serializer.write_TBOOL(1L);
				} else {
					m_serializer.write_TBOOL(0L);
				}

				m_serializer.write_INT32U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getTNetMode());
				m_serializer.write_INT16U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getU16CycleOffset());
				m_serializer.write_INT16U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getU16CycleMultiplier());
				m_serializer.write_INT32U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getTSemaphore());
				m_serializer.write_INT8U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getU8NumberOfSends());
				m_serializer.write_INT32U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getU32TxPid());
				m_serializer.write_INT8U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getU8PacketLength());
				m_serializer.write_INT32U(nmTxPacketClTypeContentIn.getSNETTXCDCBUFFERENTRY().getPu8DataDummyPtr());				
				
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
	}
	
	/**
	 * Writes the X general config, a 16-bit sid and the project id, only when fsst is "fs". It is
	 * looked up under the X FS configuration key, the same one writeXFsConfigBlock uses, so both
	 * blocks carry the same id and version.
	 */
	private void writeXFsGeneralConfigBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - General CONFIG           *************/
				
		SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG xsnetGeneralConfigContentIn = nmContentIn.getXSNETFSCONFIGURATION().getXSNETGENERALCONFIG();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_CONFIGURATION")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_CONFIGURATION")).getVersion());
		
		if (fsst.equals("fs")) {
			
			m_serializer.write_INT16U(xsnetGeneralConfigContentIn.getXSNETU16Sid());
			
			//checking occurence of the project id to avoid NullpointerException
			if (xsnetGeneralConfigContentIn.getXSNETTProjectId() != null) {
			m_serializer.write_SSP_ID(xsnetGeneralConfigContentIn.getXSNETTProjectId().getSSPIDMD5().getValue());
			} else {
				// An 8-byte filler array is written in place of the missing project id, so the
				// field is still present in the block.
				byte[] filler = new byte[8];
				m_serializer.write_SSP_ID(filler);
			}
			
			m_serializer.setEndianes(endianes);
		}
			
		m_serializer.adjustIndex(alignment);
		fileSize.resolveLabelAsSize();
		
	}
	
	/**
	 * Writes the X reconnect config, which holds only a 32-bit wait time when fsst is "fs".
	 */
	private void writeXFsReconnectConfigBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - Reconnect CONFIG           *************/
				
		SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRECONNECTCONFIG xsnetReconnectConfigContentIn = nmContentIn.getXSNETFSCONFIGURATION().getXSNETRECONNECTCONFIG();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RECONNECT_CONFIG")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RECONNECT_CONFIG")).getVersion());
		
		if (fsst.equals("fs")) {
			
			m_serializer.write_INT32U(xsnetReconnectConfigContentIn.getXSNETU32Waittime());
			m_serializer.setEndianes(endianes);
		}
			
		m_serializer.adjustIndex(alignment);
		fileSize.resolveLabelAsSize();
		
	}
	
	/**
	 * Writes the heartbeat state check list: a 16-bit count followed by that many 16-bit packet
	 * numbers, with no padding between them.
	 */
	private void writeXFsHeartbeatStateCheckBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - XS NET HEARTBEAT STATECHECK *********************/
				
		XSNETHEARTBEATSTATECHECKCONFIGlist xsnetHeartbeatStatecheckConfigListIn = nmContentIn.getXSNETFSCONFIGURATION().getXSNETHEARTBEATSTATECHECKCONFIGlist();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_HEARTBEAT_STATE_CHECK_CONFIG")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_HEARTBEAT_STATE_CHECK_CONFIG")).getVersion());
		
		if (fsst.equals("fs")) {

			m_serializer.write_INT16U(xsnetHeartbeatStatecheckConfigListIn.getU16Count());
			// The packet number list must hold at least U16Count entries, or get throws
			// IndexOutOfBoundsException.
			for (long k=0;k<xsnetHeartbeatStatecheckConfigListIn.getU16Count();k++) {

				m_serializer.write_INT16U(xsnetHeartbeatStatecheckConfigListIn.getU16PacketNumber().get((int)k));
			}
				
			m_serializer.setEndianes(endianes);
		}
			
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
		
	}
	
	/**
	 * Writes one row per RX SPDO communication entry. Each row holds packet number, PID, CDCL
	 * flag, sid, receive threshold and timeout from the nested RX packet config, then the mapped
	 * byte count and the index into the RX mapping work table. The row count comes from U32Count
	 * and is not written.
	 */
	private void writeXFsRxSpdoCommunicationBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
				
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - RX SPDO COMMUNICATION *******************/
				
		XSNETRXSPDOCOMMUNICATIONCONFIGlist xsNetRxSpdoComContentIn = nmContentIn.getXSNETFSCONFIGURATION().getXSNETRXSPDOCOMMUNICATIONCONFIGlist();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_COMMUNICATION_CONFIG")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_COMMUNICATION_CONFIG")).getVersion());
		
		if (fsst.equals("fs")) {
			
			for (long i=0;i<xsNetRxSpdoComContentIn.getU32Count();i++) {
				XSNETRXSPDOCOMMUNICATIONCONFIGComplexType xsnetRxspdoComTypeContentIn = xsNetRxSpdoComContentIn.getRxSpdoCommunicationTableEntry().get((int)i);
				
				m_serializer.write_INT16U(xsnetRxspdoComTypeContentIn.getXSNETRXPACKETCOMMUNICATIONCONFIG().getUl16PacketNumber());
				m_serializer.write_INT32U(xsnetRxspdoComTypeContentIn.getXSNETRXPACKETCOMMUNICATIONCONFIG().getU32Pid());
				
				// for bool as INT8T case handling
				if (xsnetRxspdoComTypeContentIn.getXSNETRXPACKETCOMMUNICATIONCONFIG().isBoIsCdclPacket()) {
					m_serializer.write_TBOOL(1L);
				} else {
					m_serializer.write_TBOOL(0L);
				}
				
				m_serializer.write_INT16U(xsnetRxspdoComTypeContentIn.getXSNETRXPACKETCOMMUNICATIONCONFIG().getU16Sid());
				m_serializer.write_INT8U(xsnetRxspdoComTypeContentIn.getXSNETRXPACKETCOMMUNICATIONCONFIG().getU8NumberOfReceivesThreshold());
				m_serializer.write_INT32U(xsnetRxspdoComTypeContentIn.getXSNETRXPACKETCOMMUNICATIONCONFIG().getU32TimeOut());
				m_serializer.write_INT8U(xsnetRxspdoComTypeContentIn.getU8NumberOfMappedBytes());
				m_serializer.write_INT16U(xsnetRxspdoComTypeContentIn.getU16IndexInRxMappingWorkTable());
				
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);
		fileSize.resolveLabelAsSize();
		
	}

	/**
	 * Writes the TX SPDO worktable: per entry the SPDO number, four packet header bytes, CDCL
	 * flag, cycle multiplier, cycle offset, mapping table index and mapped byte count. Here the
	 * multiplier comes before the offset, the reverse of the A TX packet rows.
	 */
	private void writeXFsTxSpdoWorktableBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);		
		
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - TX SPDO WORKTABLE *******************/
				
		XSNETTXSPDOWORKTABLEENTRYlist xsNetTxSpdoWorktableListIn = nmContentIn.getXSNETFSCONFIGURATION().getXSNETTXSPDOWORKTABLEENTRYlist();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TX_WORKTABLE_CONFIG")).getId());
		
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TX_WORKTABLE_CONFIG")).getVersion());
		
		if (fsst.equals("fs")) {
			
			for (long i=0;i<xsNetTxSpdoWorktableListIn.getU32Count();i++) {
				XSNETTXSPDOWORKTABLEENTRYComplexType xsnetTxSpdoWorktableTypeContentIn = xsNetTxSpdoWorktableListIn.getTxSpdoWorktableEntry().get((int)i);
				
				m_serializer.write_INT16U(xsnetTxSpdoWorktableTypeContentIn.getU16SpdoNumber());
				// Only the first four header entries are written, so the header list must hold at
				// least four, or get throws IndexOutOfBoundsException.
				m_serializer.write_INT8U(xsnetTxSpdoWorktableTypeContentIn.getAu8PacketHeader().get(0));
				m_serializer.write_INT8U(xsnetTxSpdoWorktableTypeContentIn.getAu8PacketHeader().get(1));
				m_serializer.write_INT8U(xsnetTxSpdoWorktableTypeContentIn.getAu8PacketHeader().get(2));
				m_serializer.write_INT8U(xsnetTxSpdoWorktableTypeContentIn.getAu8PacketHeader().get(3));
				// for bool as INT8T case handling
				if (xsnetTxSpdoWorktableTypeContentIn.isBoIsCdclPacket()) {
					m_serializer.write_TBOOL(1L);
				} else {
					m_serializer.write_TBOOL(0L);
				}
				m_serializer.write_INT16U(xsnetTxSpdoWorktableTypeContentIn.getU16CycleMultiplier());
				m_serializer.write_INT16U(xsnetTxSpdoWorktableTypeContentIn.getU16CycleOffset());
				m_serializer.write_INT16U(xsnetTxSpdoWorktableTypeContentIn.getU16IndexInMappingTable());
				m_serializer.write_INT8U(xsnetTxSpdoWorktableTypeContentIn.getU8NumberOfMappedBytes());
				
			}
			
			m_serializer.setEndianes(endianes);
		}
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
		
	}
	
	/**
	 * Writes the RX SPDO mapping list as U32Count plain 32-bit words, with no count field and no
	 * padding between words.
	 */
	private void writeXFsRxSpdoMappingBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
				
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - RX SPDO MAPPING *******************/
				
		XSNETPDOMAPPINGCONFIGlistType xsNetRxSpdoMappingListIn = nmContentIn.getXSNETFSCONFIGURATION().getXSNETRXSPDOMAPPINGCONFIGlist();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_MAPPING_CONFIG")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_MAPPING_CONFIG")).getVersion());
		
		if (fsst.equals("fs")) {
			
			for (long i=0;i<xsNetRxSpdoMappingListIn.getU32Count();i++) {
				
				// The mask turns the value into its unsigned 32-bit form; for example, -2 is
				// written as 4294967294.
				m_serializer.write_INT32U((xsNetRxSpdoMappingListIn.getU32Mapping().get((int)i) & 0xFFFFFFFFL));
				
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
		
	}

	/**
	 * Same layout as the RX SPDO mapping block, fed from the TX mapping list, which has the same
	 * list type.
	 */
	private void writeXFsTxMappingBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - TX MAPPING *******************/
				
		XSNETPDOMAPPINGCONFIGlistType xsNetTxMappingListIn = nmContentIn.getXSNETFSCONFIGURATION().getXSNETTXMAPPINGCONFIGlist();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TX_MAPPING_CONFIG")).getId());
		
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TX_MAPPING_CONFIG")).getVersion());
		
		if (fsst.equals("fs")) {
			
			for (long i=0;i<xsNetTxMappingListIn.getU32Count();i++) {
				
				m_serializer.write_INT32U((xsNetTxMappingListIn.getU32Mapping().get((int)i) & 0xFFFFFFFFL));
				
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
		
	}
	
	/**
	 * Writes the heartbeat consumer list: per row the packet number, PID, CDCL flag, sid, receive
	 * threshold and timeout. These are the same fields the RX SPDO communication rows take from
	 * their nested packet config, without the mapping fields.
	 */
	private void writeXFsHeartbeatConsumerBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - HEARTBEAT CONSUMER  *************/
				
		XSNETHEARTBEATCONSUMERCONFIGlist xsNetHeartbeatConsumerListIn = nmContentIn.getXSNETFSCONFIGURATION().getXSNETHEARTBEATCONSUMERCONFIGlist();
				
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_CONSUMER_CONFIG")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_CONSUMER_CONFIG")).getVersion());
		
		if (fsst.equals("fs")) {
			
			for (long i=0;i<xsNetHeartbeatConsumerListIn.getU32Count();i++) {
				XSNETRXPACKETCOMMUNICATIONCONFIGComplexType xsnetRxPacketCommunicationConfig = xsNetHeartbeatConsumerListIn.getRxPacketCommunicationConfigRow().get((int)i);
				
				m_serializer.write_INT16U(xsnetRxPacketCommunicationConfig.getUl16PacketNumber());
				m_serializer.write_INT32U(xsnetRxPacketCommunicationConfig.getU32Pid());
				
				// for bool as INT8T case handling
				if (xsnetRxPacketCommunicationConfig.isBoIsCdclPacket()) {
					m_serializer.write_TBOOL(1L);
				} else {
					m_serializer.write_TBOOL(0L);
				}
				
				m_serializer.write_INT16U(xsnetRxPacketCommunicationConfig.getU16Sid());
				m_serializer.write_INT8U(xsnetRxPacketCommunicationConfig.getU8NumberOfReceivesThreshold());
				m_serializer.write_INT32U(xsnetRxPacketCommunicationConfig.getU32TimeOut());
				
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
		
	}
	
	/**
	 * Writes U32Count send-response PIDs as 32-bit values, with no count field and no mask.
	 */
	private void writeXFsShbSendResponseBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - SHB SEND RESPONSE *******************/
				
		XSNETSHBSENDRESPONSECONFIGlist xsNetShbSendResponseListIn = nmContentIn.getXSNETFSCONFIGURATION().getXSNETSHBSENDRESPONSECONFIGlist();
				
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_SEND_RESPONSE_CONFIG")).getId());
		
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_SEND_RESPONSE_CONFIG")).getVersion());
		
		if (fsst.equals("fs")) {
			
			for (long i=0;i<xsNetShbSendResponseListIn.getU32Count();i++) {
				
				// get((int) i) needs the PID list to hold at least U32Count entries.
				m_serializer.write_INT32U(xsNetShbSendResponseListIn.getU32ShbSendResponsePid().get((int)i));
				
			}
			m_serializer.setEndianes(endianes);
		}
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
		
	}
	
	/**
	 * Each expected response row repeats the RX packet fields of the heartbeat consumer rows and
	 * appends a 32-bit maximum delay.
	 */
	private void writeXFsShbExpectedResponseBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
				
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - SHB EXPECTED RESPONSE *******************/
		XSNETSHBEXPECTEDRESPONSECONFIGlist xsNetShbExpectedResponseListIn = nmContentIn.getXSNETFSCONFIGURATION().getXSNETSHBEXPECTEDRESPONSECONFIGlist();
				
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_EXPECTED_RESPONSE_CONFIG")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_EXPECTED_RESPONSE_CONFIG")).getVersion());
		
		if (fsst.equals("fs")) {
			
			for (long i=0;i<xsNetShbExpectedResponseListIn.getU32Count();i++) {
			
				XSNETSHBEXPECTEDRESPONSECONFIGComplexType xsnetShbExpectedResponseConfigIn = xsNetShbExpectedResponseListIn.getShbExpectedResponseEntry().get((int)i);

				m_serializer.write_INT16U(xsnetShbExpectedResponseConfigIn.getRxPacketConfig().getUl16PacketNumber());
				m_serializer.write_INT32U(xsnetShbExpectedResponseConfigIn.getRxPacketConfig().getU32Pid());
				
				// for bool as INT8T case handling
				if (xsnetShbExpectedResponseConfigIn.getRxPacketConfig().isBoIsCdclPacket()) {
					m_serializer.write_TBOOL(1L);
				} else {
					m_serializer.write_TBOOL(0L);
				}
				
				m_serializer.write_INT16U(xsnetShbExpectedResponseConfigIn.getRxPacketConfig().getU16Sid());
				m_serializer.write_INT8U(xsnetShbExpectedResponseConfigIn.getRxPacketConfig().getU8NumberOfReceivesThreshold());
				m_serializer.write_INT32U(xsnetShbExpectedResponseConfigIn.getRxPacketConfig().getU32TimeOut());
				m_serializer.write_INT32U(xsnetShbExpectedResponseConfigIn.getU32MaximumDelay());
				
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
		
	}
	
	/**
	 * Writes the X fail-safe memory configuration with the same two fields as the standard mem
	 * config block, but gated by fsst being "fs" rather than by channel.
	 */
	private void writeXFsMemConfigBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
				
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - XS MEM CONFIG *******************/		
		
		TSSPNMMEMCONFIG cfgmem = nmContentIn.getXSNETFSCONFIGURATION().getXSNETFSMEMCONFIG();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_MEM_CONFIG")).getId());
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_MEM_CONFIG")).getVersion());
		
		if (fsst.equals("fs")) {
			
			m_serializer.write_INT32U(cfgmem.getU32ProductionMemSize());
			m_serializer.write_INT32U(cfgmem.getU32ConsumptionMemSize());
					
			m_serializer.setEndianes(endianes);
		}
					
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();		
	}

	/**
	 * Same row layout and per-field padding as writeRxPdoIdMappingBlock, read from the X section
	 * and gated by fsst being "fs" instead of by channel 1.
	 */
	private void writeXFsRxSpdoIdMappingBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - XS NET RX SPDO ID MAPPING *******************/
				
		TSSPNMRXPDOIDMAPPING  xsnetRxSpdoIdList = nmContentIn.getXSNETFSCONFIGURATION().getXSNETRXSPDOIDMAPPING();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_ID_MAPPING_ID")).getId());
		
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_ID_MAPPING_ID")).getVersion());
		
		if (fsst.equals("fs")) {
			
			m_serializer.adjustIndex(alignment);
			m_serializer.write_INT16U(xsnetRxSpdoIdList.getU32EntryCount());
			m_serializer.adjustIndex(alignment);
			
			// The row list must hold at least U32EntryCount rows.
			for (long i=0;i<xsnetRxSpdoIdList.getU32EntryCount();i++) {
				
				TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW rxSpdoRowIn = xsnetRxSpdoIdList.getSSPNMRXPDOIDMAPPINGROW().get((int)i);
				
				m_serializer.write_INT16U(rxSpdoRowIn.getU16PdoNumber());
				m_serializer.write_SSP_ID(rxSpdoRowIn.getTProductionID().getSSPIDMD5().getValue());
				m_serializer.write_INT8U(rxSpdoRowIn.getBoIsExternal());
				m_serializer.adjustIndex(alignment);
				m_serializer.write_INT32U(rxSpdoRowIn.getU32PID());
				m_serializer.adjustIndex(alignment);
				m_serializer.write_INT32U(rxSpdoRowIn.getU32MemOffset());
				m_serializer.adjustIndex(alignment);
				m_serializer.write_INT32U(rxSpdoRowIn.getU32MemSize());
				m_serializer.adjustIndex(alignment);
				m_serializer.write_SSP_ID(rxSpdoRowIn.getTSenderConsumptionID().getSSPIDMD5().getValue()); 
				m_serializer.adjustIndex(alignment);
				
				m_serializer.write_INT32U(rxSpdoRowIn.getU32IpAddress());
				m_serializer.adjustIndex(alignment);
				m_serializer.write_INT16U(rxSpdoRowIn.getU16Sid());
				
				m_serializer.adjustIndex(alignment);
				
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);		
		fileSize.resolveLabelAsSize();
		
	}

	/**
	 * Same row layout as writeTxPdoIdMappingBlock, read from the X section and gated by fsst being
	 * "fs" instead of by channel 1.
	 */
	private void writeXFsTxSpdoIdMappingBlock(SSPNMCONFIGURATION nmContentIn) {

		label fileSize;
		
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);		
		
		/* Block size label */
		fileSize = new label(m_serializer);
		
		m_serializer.set_INT32ULabel(fileSize);
		
		/**************** NET CONFIG - XS NET TX SPDO ID MAPPING *******************/
				
		TSSPNMTXPDOIDMAPPING  xsnetTxSpdoIdList = nmContentIn.getXSNETFSCONFIGURATION().getXSNETTXSPDOIDMAPPING();
		
		m_serializer.write_SSP_ID(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TXSPDO_ID_MAPPING_ID")).getId());
		
		
		m_serializer.write_INT32U(((BlockInfo) blockMap.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TXSPDO_ID_MAPPING_ID")).getVersion());
		
		if (fsst.equals("fs")) {
			
			m_serializer.adjustIndex(alignment);
			m_serializer.write_INT16U(xsnetTxSpdoIdList.getU32EntryCount());
			m_serializer.adjustIndex(alignment);
			
			for (long i=0;i<xsnetTxSpdoIdList.getU32EntryCount();i++) {
						
				TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW spdoRow = xsnetTxSpdoIdList.getSSPNMTXPDOIDMAPPINGROW().get((int)i);				
				
				m_serializer.write_INT16U(spdoRow.getU16PdoNumber());
				m_serializer.write_SSP_ID(spdoRow.getTConsumptionID().getSSPIDMD5().getValue());
				m_serializer.write_INT8U(spdoRow.getBoIsExternal());
				m_serializer.adjustIndex(alignment);
				m_serializer.write_INT32U(spdoRow.getU32MemOffset());
				m_serializer.adjustIndex(alignment);
				m_serializer.write_INT32U(spdoRow.getU32MemSize());
				m_serializer.adjustIndex(alignment);
				
			}
			
			m_serializer.setEndianes(endianes);
		}
		
		m_serializer.adjustIndex(alignment);
		
		fileSize.resolveLabelAsSize();
		
	}
}
