/*
 * Converts a parsed network-management configuration document into one binary image through the
 * shared serializer m_serializer, using the byte order and alignment given to the constructor.
 * generateBinSpecificContent writes an outer header and then a table of four 32-bit offsets, each
 * measured from the start of that table. After the table come the common attributes, the standard
 * blocks and then, depending on safety type and channel, the A and X safety sections. Each write
 * helper opens its block with an ID and version looked up by name in blockParams, which the
 * constructor fills from a properties file, and most also reserve a size field they resolve at the
 * end. Standard blocks carry rows only on channel 1 and safety blocks only when the safety type is
 * "fs". Every helper writes at the serializer's current position, so the call order in
 * generateBinSpecificContent fixes the binary layout.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.nm.safetynet.ASNETRXPACKETCLCONFIGLISTComplexType;
import com.dravera.ssp.xmlmodel.nm.safetynet.ASNETTXPACKETCLCONFIGlistComplexType;
import com.dravera.ssp.xmlmodel.nm.safetynet.ASNETTXPACKETCLCONFIGtype;
import com.dravera.ssp.xmlmodel.nm.safetynet.ObjectFactory;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMAPPOBJLIST;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMDCF;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMEVENTROUTELIST;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMMEMCONFIG;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMRXPDOIDMAPPING;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMTXPDOIDMAPPING;
import com.dravera.ssp.xmlmodel.nm.safetynet.XSNETPDOMAPPINGCONFIGlistType;
import com.dravera.ssp.xmlmodel.nm.safetynet.XSNETRXPACKETCOMMUNICATIONCONFIGComplexType;
import com.dravera.ssp.xmlmodel.nm.safetynet.XSNETRXSPDOCOMMUNICATIONCONFIGComplexType;
import com.dravera.ssp.xmlmodel.nm.safetynet.XSNETSHBEXPECTEDRESPONSECONFIGComplexType;
import com.dravera.ssp.xmlmodel.nm.safetynet.XSNETTXSPDOWORKTABLEENTRYComplexType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.HashMap;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;

@UsageInfo(usage = Use.NOENTRYPOINT )

@OwnVersionInfo( majorVersion = "0",
minorVersion = "2", 
revisionNr = "$Revision: 108529 $" , 
revisionAuthor = "$Author: jdoe $", 
revisionDate = "$Date: 2015-10-23 16:19:15 +0200 (Fr, 23 Okt 2015) $", 
revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_NM_CONFIG_SNET.java $")

@SupportedVersionInfo( majorSupVersion ="0",
   lowerVersionBoundary ="2",
   upperVersionBoundary="2")

@DocumentTypeInfo( documentType ="ssp.platform.sw_domain::nm.snet.document.config.v1")

public class XML2BIN_NM_CONFIG_SNET extends XML2BIN_ConverterBase
{
    /**
     * Byte order code handed to the serializer before each block and set again after writes; it is
     * also echoed in getConvParam, and its meaning is defined by the serializer.
     */
    private final int  endianness;
    /**
     * Alignment unit passed to setAlignment and to every adjustIndex call, which moves the write
     * position between fields, rows and blocks.
     */
    private final int  alignment;
    /**
     * Channel 1 is the only value for which the standard blocks carry their rows and the A safety
     * section is written at all; other channels get header-only standard blocks and no A section.
     */
    private final int  channel;
    /**
     * Safety mode string: "st" leaves out both safety sections, and "fs" is the only value for
     * which safety blocks carry rows. It must not be null, since generateBinSpecificContent copies
     * it and calls equals on it.
     */
    private final String safetyType;

   
    
    /**
     * Stores the layout settings and loads the ID and version of every block name in blockIds into
     * blockParams; outputFile is only passed on to the base converter.
     */
    public XML2BIN_NM_CONFIG_SNET(int endianness,
                                 int alignment,
                                 int channel,
                                 String safetyType, 
                                 boolean outputFile)
    {
        super(outputFile,true,ObjectFactory.class.getPackage());
        this.endianness = endianness;
        this.alignment  = alignment;
        this.channel   = channel;
        this.safetyType = safetyType;
        // The field initializers of propertiesFile, blockParams and blockIds run after the super
        // call and before this body, so they are already set when loadBlockInfos reads them.
        BlockInfo.loadBlockInfos(propertiesFile , blockParams,blockIds);
    }
    @Override
    protected void generateBinSpecificContent(Object any)
    {
        // The untyped document is cast to SSPDocumentType, so any other object type fails with a
        // ClassCastException before anything is written.
        generateBinSpecificContent((SSPDocumentType)any);
        
    }
    @Override
    protected String getConvParam()
    {
        // Builds a key=value list with a semicolon after each pair; endianness 1, alignment 4,
        // channel 1 and type "fs" give endianes=1;alignment=4;channel=1;fsst=fs; with the keys
        // spelled as in the code.
        String cs = "endianes="+endianness+";"+
                    "alignment="+alignment+";"+
                    "channel=" +channel+";"+
                    "fsst="+safetyType+";";
        return cs;
    }
    @Override
    protected XML2Binary getConverter()
    {
        // The converter the base class works with is this object itself.
        return this;
    } 
      
    
    /**
     * Layout written here: outer size slot, block ID, version, CRC slot, total-size slot, then
     * four offset slots followed by the blocks they point at. Offsets and total size are counted
     * from the first offset slot, and the CRC covers the same range. Reordering any of the write
     * calls moves every block after it and changes the values the offsets record.
     */
    protected void generateBinSpecificContent(SSPDocumentType docContent)
    {
        // Alignment and byte order are set first because every label placed and every value
        // written below depends on them.
        m_serializer.setAlignment( alignment );
        m_serializer.setEndianes( endianness );
        
        // The outer 32-bit size field is reserved before anything else and filled only at the very
        // end, once the image and its trailing padding are complete.
        label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel); 
        // The configuration root is taken from the document's any-content; if that content is of
        // another type, the cast fails with a ClassCastException.
        SSPNMCONFIGURATION serNMConfig = (SSPNMCONFIGURATION)   docContent.getDocumentContent().getDocumentContentAny().getAny();
                
        // ID and version come from the BlockInfo stored under this name; a name with no entry in
        // blockParams gives null from get and a NullPointerException on getId.
        m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_ID")).getId() ) ;
        m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_ID")).getVersion() ) ;
           
        // The CRC and total-size slots both sit before startIndex, so neither is covered by the
        // CRC nor counted in the total size.
        label crcLabel     = new label(m_serializer)            ; m_serializer.set_INT32ULabel(crcLabel);
        label totalSizeLabel = new label(m_serializer)            ; m_serializer.set_INT32ULabel(totalSizeLabel);

        // basisIndex and startIndex hold the same position, the first offset slot; the offsets are
        // measured from the first, the size and CRC range from the second.
        int basisIndex = m_serializer.getIndex();
        int startIndex = m_serializer.getIndex();

        // Four offset slots in fixed order: common attributes, standard configuration, A safety
        // section, X safety section. Each is filled once its section's start is known, or with
        // 4294967295 when the section is left out.
        label offsetCommonAttributLabel = new label(m_serializer); m_serializer.set_INT32ULabel(offsetCommonAttributLabel); 
        label offsetStConfigurationLabel = new label(m_serializer); m_serializer.set_INT32ULabel(offsetStConfigurationLabel);
        label offsetAFsConfigurationLabel = new label(m_serializer); m_serializer.set_INT32ULabel(offsetAFsConfigurationLabel);
        label offsetXFsConfigurationLabel = new label(m_serializer); m_serializer.set_INT32ULabel(offsetXFsConfigurationLabel);

        // The offset is relative to basisIndex. For example, if the table starts at position 40
        // and its four slots take 16 bytes, the common block begins at 56 and this slot receives
        // 16.
        offsetCommonAttributLabel.resolveLabelAsValue(m_serializer.getIndex()-basisIndex,SerializerTypes.INT32U);
        writeCommonAttrib(serNMConfig);

        // The standard offset points at the header block written by writeStConfiguration; the six
        // blocks after it follow directly and have no slot of their own in the table.
        offsetStConfigurationLabel.resolveLabelAsValue(m_serializer.getIndex()-basisIndex,SerializerTypes.INT32U);
        writeStConfiguration(serNMConfig);
        writeMemConfig(serNMConfig);
        writeAppObjList(serNMConfig);
        writeDcf(serNMConfig);
        writeRxPdoIdMapping(serNMConfig);
        writeTxPdoIdMapping(serNMConfig);
        writeEventRouteList(serNMConfig);
        // A copy is used so that switching to "st" below changes only this local decision; the
        // safetyType field stays as given, and the block writers keep testing that field.
        String effectiveSafetyType = new String(this.safetyType);
        // Example: type "fs" with neither an A nor an X section in the document becomes "st", so
        // both safety offsets get 4294967295 and no safety block is written. A type of "st" stays
        // "st" whatever the document holds.
        if(
           (this.safetyType.equals("st") == false ) &&
           ( serNMConfig.getASNETFSCONFIGRUATION() == null ) &&
           ( serNMConfig.getXSNETFSCONFIGURATION() == null )
          )//if there is no xml configuration for st or fs switch automatically to st mode.
        {
           effectiveSafetyType = "st";
        }
        
        if (effectiveSafetyType.equals("st") ) 
        {
           // 4294967295 is 0xFFFFFFFF, every bit of the 32-bit slot set, and marks a section that
           // is not present in the image.
           offsetAFsConfigurationLabel.resolveLabelAsValue(4294967295L, SerializerTypes.INT32U);
           offsetXFsConfigurationLabel.resolveLabelAsValue(4294967295L, SerializerTypes.INT32U);
        }
        else
        {
          // Channel 1 writes both the A and the X section. Any other channel gets 4294967295 as
          // the A offset and only the X section. A section absent from the document gets
          // 4294967295 as its offset and is not written.
          if( this.channel == 1 && serNMConfig.getASNETFSCONFIGRUATION() != null )//channel A?
          {
             // Only reached on channel 1 with an A section present, so the channel test inside the
             // A writers always passes here; whether they write rows still depends on safetyType
             // being "fs".
             offsetAFsConfigurationLabel.resolveLabelAsValue(m_serializer.getIndex()-basisIndex,SerializerTypes.INT32U);
             //write safety configuration
             writeAFsConfiguration(serNMConfig);
             writeAFsRxPacketConfig(serNMConfig);
             writeAFsTxPacketConfig(serNMConfig);
             writeAFsTxShbResponseConfig(serNMConfig);
          }
          else
          {
            // Any channel other than 1, or a document without an A section, records the 4294967295
            // marker and writes no A block at all.
            offsetAFsConfigurationLabel.resolveLabelAsValue(4294967295L, SerializerTypes.INT32U);
          }
          // The X section does not depend on the channel: any channel writes it when the document
          // has one.
          if( serNMConfig.getXSNETFSCONFIGURATION() == null )
          {
            offsetXFsConfigurationLabel.resolveLabelAsValue(4294967295L, SerializerTypes.INT32U);
          }
          else
          {
            // The X offset is taken after any A blocks, so on channel 1 it lands past the whole A
            // section.
            offsetXFsConfigurationLabel.resolveLabelAsValue(m_serializer.getIndex()-basisIndex,SerializerTypes.INT32U);
            // Twelve X blocks follow in fixed order, each opening with its ID and version; their
            // rows are written only when safetyType is "fs".
            writeXFsConfiguration(serNMConfig);
            writeXFsGeneralConfig(serNMConfig);
            writeXFsRxSpdoCommunicationConfig(serNMConfig);
            writeXFsTxSpdoWorktableConfig(serNMConfig);
            writeXFsRxSpdoMappingConfig(serNMConfig);
            writeXFsTxMappingConfig(serNMConfig);
            writeXFsHeartbeatConsumerConfig(serNMConfig);
            writeXFsShbSendResponseConfig(serNMConfig);
            writeXFsShbExpectedResponseConfig(serNMConfig);
            writeXFsMemConfig(serNMConfig);
            writeXFsRxSpdoIdMapping(serNMConfig);
            writeXFsTxSpdoIdMapping(serNMConfig);
          }
        }
        
        // endIndex is taken before the final alignment, so the padding added by adjustIndex below
        // is neither counted in the total size nor covered by the CRC.
        int endIndex = m_serializer.getIndex();
        // Example: with startIndex 40 and endIndex 400 the total size is 360, covering the offset
        // table and all blocks but none of the header fields before them.
        totalSizeLabel.resolveLabelAsValue(endIndex-startIndex,SerializerTypes.INT32U);
        m_serializer.setEndianes( endianness );
        // All offset slots lie inside the CRC range, which is why every one of them, the
        // 4294967295 markers included, is resolved before the checksum is taken.
        crcLabel.resolveLabelAsCRC32( startIndex, endIndex );
        // Padding goes in before the outer size is resolved, so that size includes it.
        m_serializer.adjustIndex( alignment );
        sizeLabel.resolveLabelAsSize();
    }
    /**
     * Writes the common attribute block on every channel and for every safety type: size slot, ID,
     * version and the base cycle time as one 32-bit value. It runs right after its offset slot is
     * resolved, so that slot points at this block's start.
     */
    private void writeCommonAttrib(SSPNMCONFIGURATION nmConfig)
    {      
        m_serializer.setAlignment( alignment );
        m_serializer.setEndianes( endianness );
        
        label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);
        SSPNMCONFIGURATION.SSPNMCOMMON  serConfigCommon = nmConfig.getSSPNMCOMMON();
        m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_COMMON_ATTRIB_ID")).getId() ) ;
        m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_COMMON_ATTRIB_ID")).getVersion() ) ;
        m_serializer.write_INT32U( serConfigCommon.getU32BaseCycleTime().getValue() );
        
        m_serializer.setEndianes( endianness );
        // The block is padded before its size is resolved, so the recorded size includes the
        // padding and the next block starts aligned.
        m_serializer.adjustIndex( alignment );
        sizeLabel.resolveLabelAsSize();
        
    }
    /**
     * Writes only an ID and version, with no size slot; it heads the standard section that the
     * offset table points at, and the memory, object list, DCF, mapping and route blocks follow
     * it.
     */
    private void writeStConfiguration(SSPNMCONFIGURATION nmConfig)
    {   
        m_serializer.setAlignment( alignment );
        m_serializer.setEndianes( endianness );
        m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_ST_CONFIGURATION_ID")).getId() ) ;
        m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_ST_CONFIGURATION_ID")).getVersion() ) ;
       
        m_serializer.setEndianes( endianness );
        m_serializer.adjustIndex( alignment );
    }
    /**
     * Memory sizes block: on channel 1 it carries the production and consumption sizes as two
     * 32-bit values; other channels write only ID, version and size, so the block still takes its
     * place in the layout.
     */
    private void writeMemConfig(SSPNMCONFIGURATION nmConfig)
    {   
        m_serializer.setAlignment( alignment );
        m_serializer.setEndianes( endianness );
        label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);
        // getSNETSTCONFIGURATION is dereferenced on every channel, so the standard configuration
        // element has to be present even where its values are not written.
        TSSPNMMEMCONFIG serMemConfig = nmConfig.getSNETSTCONFIGURATION().getSSPNMMEMCONFIG();
        
        m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_MEM_CONFIG_ID")).getId() ) ;
        m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_MEM_CONFIG_ID")).getVersion() ) ;
       
        // The channel test wraps only the values; the ID, version, size slot and final padding are
        // written on all channels.
        if(this.channel == 1)//channel A?
        {
           m_serializer.write_INT32U(serMemConfig.getU32ProductionMemSize() );
           m_serializer.write_INT32U(serMemConfig.getU32ConsumptionMemSize() );
           m_serializer.setEndianes( endianness );
        }
        m_serializer.adjustIndex( alignment );
        sizeLabel.resolveLabelAsSize();
    }
    /**
     * Application object list: on channel 1, a count and then one row per object, with each row
     * padded to the alignment so that rows start at aligned positions.
     */
    private void writeAppObjList(SSPNMCONFIGURATION nmConfig)
    {   
        m_serializer.setAlignment( alignment );
        m_serializer.setEndianes( endianness );
        label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);
        TSSPNMAPPOBJLIST serObjList  = nmConfig.getSNETSTCONFIGURATION().getSSPNMAPPOBJLIST();
         
        m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_APP_OBJ_LIST_ID")).getId() ) ;
        m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_APP_OBJ_LIST_ID")).getVersion() ) ;
       
        if(this.channel == 1)//channel A?
        {
           m_serializer.adjustIndex( alignment );
           // The count is written as a 16-bit field although it comes from a 32-bit getter; it is
           // also the loop bound, so the object list must hold at least that many rows.
           m_serializer.write_INT16U(serObjList.getU32ObjCount());
           m_serializer.adjustIndex( alignment );
           for(long i=0; i< serObjList.getU32ObjCount(); i++)
           {
             TSSPNMAPPOBJLIST.SSPNMAPPOBJ serObjRow = serObjList.getSSPNMAPPOBJ().get((int)i);
             
             // Row fields in order: 16-bit index, 8-bit subindex, 32-bit data type, 8-bit data
             // size, 8-bit memory type, 32-bit memory offset; no adjustIndex call separates them
             // within a row.
             m_serializer.write_INT16U(serObjRow.getU16Index() );
             m_serializer.write_INT8U(serObjRow.getU8SubIndex() );
             m_serializer.write_INT32U(serObjRow.getECanOpenDataType() );
             m_serializer.write_INT8U(serObjRow.getU8CanOpenDataSize() );
             m_serializer.write_INT8U(serObjRow.getEMemType() );
             m_serializer.write_INT32U(serObjRow.getU32MemOffset() );

             m_serializer.adjustIndex( alignment );
           }
           m_serializer.setEndianes( endianness );
        }
        m_serializer.adjustIndex( alignment );
        sizeLabel.resolveLabelAsSize();
    }
    /**
     * DCF block: on channel 1, an entry count and then entries, each a 7-byte header followed by
     * its raw data bytes. Entries go out as byte arrays packed back to back, with no alignment
     * between them.
     */
    private void writeDcf(SSPNMCONFIGURATION nmConfig)
    {   
  
        m_serializer.setAlignment( alignment );
        m_serializer.setEndianes( endianness );
        label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);
        TSSPNMDCF serDcf  = nmConfig.getSNETSTCONFIGURATION().getSSPNMDCF();
         
        m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_DCF_ID")).getId() ) ;
        m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_DCF_ID")).getVersion() ) ;
       
        if(this.channel == 1)//channel A?
        {
           m_serializer.adjustIndex( alignment );
           // The entry count is always written with byte order 1, whatever the configured
           // endianness, which is set again right after.
           m_serializer.setEndianes( 1 );
           m_serializer.write_INT32U(serDcf.getU32EntryCount());
           m_serializer.setEndianes( endianness );
           // The loop bound is the declared entry count, so the row list must hold at least that
           // many rows.
           for(long i=0; i< serDcf.getU32EntryCount(); i++)
           {
             TSSPNMDCF.SSPNMAPPDCFROW serDcfRow = serDcf.getSSPNMAPPDCFROW().get((int)i);
                
             //no endian conversion is needed! Serialize df entries like array bytes.
             byte[]  nata = null;
             nata = new byte[7];
             // The header is built by hand, low byte first: index, subindex, then the 32-bit data
             // size. For index 0x1018, subindex 2 and size 4 the bytes are 18 10 02 04 00 00 00.
             nata[0] = (byte)(serDcfRow.getU16Index() & 0xFF);
             nata[1] = (byte)(serDcfRow.getU16Index() >> 8 & 0xFF);
             nata[2] = (byte)serDcfRow.getU8SubIndex();
             
             nata[3] = (byte) (serDcfRow.getU32DataSize() & 0xFF);
             nata[4] = (byte) (serDcfRow.getU32DataSize() >> 8 & 0xFF);
             nata[5] = (byte) (serDcfRow.getU32DataSize() >> 16 & 0xFF);
             nata[6] = (byte) (serDcfRow.getU32DataSize() >> 24 & 0xFF);
             
             m_serializer.write_ByteArr( nata ) ;
             byte[]  nata2 = null;
             // The data array is sized from the declared data size; a size of zero writes an empty
             // array, and a data list with fewer entries makes the copy loop throw
             // IndexOutOfBoundsException.
             nata2 = new byte[(int)serDcfRow.getU32DataSize()];
                 
	     for ( int nIdx = 0; nIdx < serDcfRow.getU32DataSize(); nIdx++ )
             {
	         // Each list element is unboxed as a Byte, so the data list must hold Byte objects.
	         byte val = ( (Byte)serDcfRow.getAu8Data().get( nIdx ) ).byteValue();
	         nata2[ nIdx ] = val;
	     }
                 
             m_serializer.write_ByteArr( nata2 ) ;
           }
           m_serializer.setEndianes( endianness );
        }
        m_serializer.adjustIndex( alignment );
        sizeLabel.resolveLabelAsSize();
    }
    /**
     * Receive PDO ID mapping block: on channel 1, a count and one row per entry. Each row holds
     * PDO number, production ID, PID, memory offset, memory size, sender consumption ID, IP
     * address and SID, aligned after every field but the first and again at the row's end.
     */
    private void writeRxPdoIdMapping(SSPNMCONFIGURATION nmConfig)
    {    
    
        m_serializer.setAlignment( alignment );
        m_serializer.setEndianes( endianness );
        label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);
        TSSPNMRXPDOIDMAPPING serRxPdoIdMapping  = nmConfig.getSNETSTCONFIGURATION().getSSPNMRXPDOIDMAPPING();
         
        m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_RXPDO_ID_MAPPING_ID")).getId() ) ;
        m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_RXPDO_ID_MAPPING_ID")).getVersion() ) ;
       
        if(this.channel == 1)//channel A?
        {
           m_serializer.adjustIndex( alignment );
           // The 32-bit entry count is written as a 16-bit field and also bounds the loop over the
           // rows.
           m_serializer.write_INT16U(serRxPdoIdMapping.getU32EntryCount());
           m_serializer.adjustIndex( alignment );
           for(long i=0; i< serRxPdoIdMapping.getU32EntryCount(); i++)
           {
             TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW serRxPdoIdMappingRow = serRxPdoIdMapping.getSSPNMRXPDOIDMAPPINGROW().get((int)i);             
             m_serializer.write_INT16U(serRxPdoIdMappingRow.getU16PdoNumber() );
             // The ID bytes come from the SSPIDMD5 element of the row's production ID.
             m_serializer.write_SSP_ID(serRxPdoIdMappingRow.getTProductionID().getSSPIDMD5().getValue() ) ; 
             m_serializer.adjustIndex( alignment );
             m_serializer.write_INT32U(serRxPdoIdMappingRow.getU32PID() );
             m_serializer.adjustIndex( alignment );
             m_serializer.write_INT32U(serRxPdoIdMappingRow.getU32MemOffset() );
             m_serializer.adjustIndex( alignment );
             m_serializer.write_INT32U(serRxPdoIdMappingRow.getU32MemSize() );
             m_serializer.adjustIndex( alignment );
             m_serializer.write_SSP_ID(serRxPdoIdMappingRow.getTSenderConsumptionID().getSSPIDMD5().getValue() ) ; 
             m_serializer.adjustIndex( alignment );
             m_serializer.write_INT32U(serRxPdoIdMappingRow.getU32IpAddress() );
             m_serializer.adjustIndex( alignment );
             m_serializer.write_INT16U(serRxPdoIdMappingRow.getU16Sid());           
             m_serializer.adjustIndex( alignment );
           }
           m_serializer.setEndianes( endianness );
        }
        m_serializer.adjustIndex( alignment );
        sizeLabel.resolveLabelAsSize();
    }
    /**
     * Transmit PDO ID mapping block: same pattern as the receive block, but each row holds only
     * PDO number, consumption ID, memory offset and memory size.
     */
    private void writeTxPdoIdMapping(SSPNMCONFIGURATION nmConfig)
    {
        
        m_serializer.setAlignment( alignment );
        m_serializer.setEndianes( endianness );
        label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);
        TSSPNMTXPDOIDMAPPING serTxPdoIdMapping  = nmConfig.getSNETSTCONFIGURATION().getSSPNMTXPDOIDMAPPING();
         
        m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_TXPDO_ID_MAPPING_ID")).getId() ) ;
        m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_TXPDO_ID_MAPPING_ID")).getVersion() ) ;
       
        if(this.channel == 1)//channel A?
        {
           m_serializer.adjustIndex( alignment );
           m_serializer.write_INT16U(serTxPdoIdMapping.getU32EntryCount());
           m_serializer.adjustIndex( alignment );
           for(long i=0; i< serTxPdoIdMapping.getU32EntryCount(); i++)
           {
             TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW serTxPdoIdMappingRow = serTxPdoIdMapping.getSSPNMTXPDOIDMAPPINGROW().get((int)i);
             
             m_serializer.write_INT16U(serTxPdoIdMappingRow.getU16PdoNumber() );
             m_serializer.write_SSP_ID(serTxPdoIdMappingRow.getTConsumptionID().getSSPIDMD5().getValue() ) ; 
             m_serializer.adjustIndex( alignment );
             m_serializer.write_INT32U(serTxPdoIdMappingRow.getU32MemOffset() );
             m_serializer.adjustIndex( alignment );
             m_serializer.write_INT32U(serTxPdoIdMappingRow.getU32MemSize() );
             m_serializer.adjustIndex( alignment );
           }
           m_serializer.setEndianes( endianness );
        }
        m_serializer.adjustIndex( alignment );
        sizeLabel.resolveLabelAsSize();
    }
    /**
     * Event route list: on channel 1, a route count and then, for each route, the event broker ID
     * and a 32-bit IP address, with no alignment between routes.
     */
    private void writeEventRouteList(SSPNMCONFIGURATION nmConfig)
    {
        m_serializer.setAlignment( alignment );
        m_serializer.setEndianes( endianness );
        label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);
        TSSPNMEVENTROUTELIST serEventRouteList  = nmConfig.getSNETSTCONFIGURATION().getSSPNMEVENTROUTELIST();
         
        m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_EVENT_ROUTE_LIST_ID")).getId() ) ;
        m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_EVENT_ROUTE_LIST_ID")).getVersion() ) ;
       
        if(this.channel == 1)//channel A?
        {
           m_serializer.adjustIndex( alignment );
           // Unlike the other standard lists, this count is written as a full 32-bit value.
           m_serializer.write_INT32U(serEventRouteList.getU32RouteCount());

           for(long i=0; i< serEventRouteList.getU32RouteCount(); i++)
           {
             TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW serEventRouteRow = serEventRouteList.getSSPNMEVENTROUTEROW().get((int)i);             
             m_serializer.write_SSP_ID(serEventRouteRow.getTEventBroker().getSSPIDMD5().getValue() ) ; 
             m_serializer.write_INT32U(serEventRouteRow.getU32IpAddress() );
           }
           m_serializer.setEndianes( endianness );
        }
        m_serializer.adjustIndex( alignment );
        sizeLabel.resolveLabelAsSize();
   }
   
   /**
    * Header of the A safety section, with ID and version only and no size slot; the A receive,
    * transmit and response blocks follow it.
    */
   private void writeAFsConfiguration(SSPNMCONFIGURATION nmConfig)
   {
       m_serializer.setAlignment( alignment );
       m_serializer.setEndianes( endianness );

       m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_CONFIGURATION")).getId() ) ;
       m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_CONFIGURATION")).getVersion() ) ;
       
       m_serializer.setEndianes( endianness );
       m_serializer.adjustIndex( alignment );
   }
   
   /**
    * Header of the X safety section, built the same way as the A header but under the X section
    * block name.
    */
   private void writeXFsConfiguration(SSPNMCONFIGURATION nmConfig)
   {
       m_serializer.setAlignment( alignment );
       m_serializer.setEndianes( endianness );

       m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_CONFIGURATION")).getId() ) ;
       m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_CONFIGURATION")).getVersion() ) ;
       
       m_serializer.setEndianes( endianness );
       m_serializer.adjustIndex( alignment );
   }   

   
       
   /**
    * A receive packet block: rows only when safetyType is "fs" and the channel is 1. The row count
    * is the size of the packet list itself, and no count field is written before the rows.
    */
   private void writeAFsRxPacketConfig(SSPNMCONFIGURATION nmConfig)
   {
       m_serializer.setAlignment( alignment );
       m_serializer.setEndianes( endianness );
       label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);

       ASNETRXPACKETCLCONFIGLISTComplexType serRxPacketList = nmConfig.getASNETFSCONFIGRUATION().getASNETRXPACKETCLCONFIGLIST();

       m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_RX_PACKET_CONFIG")).getId() ) ;
       m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_RX_PACKET_CONFIG")).getVersion() ) ;

       if((this.safetyType.equals("fs") == true )&&(this.channel == 1) )//safety configuration and channel A?
       {
           for(long i=0; i< serRxPacketList.getASNETRXPACKETCLCONFIG().size(); i++)
           {
               ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG serRxPacketRow = serRxPacketList.getASNETRXPACKETCLCONFIG().get((int)i);
               
               // Row fields: 16-bit packet number, 32-bit application type, 32-bit PID, CDCL flag,
               // intercell flag, 32-bit IP address, UDP flag, then 16-bit cycle offset and
               // multiplier. Each flag goes out as TBOOL 1 or 0, and the row is padded at its end.
               m_serializer.write_INT16U(serRxPacketRow.getU16PacketNumber() );
               
               m_serializer.write_INT32U(serRxPacketRow.getTApplicationType() );
               m_serializer.write_INT32U(serRxPacketRow.getU32Pid() );
               if ( serRxPacketRow.isBoIsCdclPacket() )
                   m_serializer.write_TBOOL( 1L );
               else
                   m_serializer.write_TBOOL( 0L );
               if(serRxPacketRow.isBoIsIntercellPacket())
                   m_serializer.write_TBOOL( 1L );
               else
                   m_serializer.write_TBOOL( 0L );
               // The mask keeps only the low 32 bits as a non-negative value, so an address of -1
               // is written as 4294967295.
               m_serializer.write_INT32U((serRxPacketRow.getU32IpAddress() & 0xFFFFFFFFl));
               if ( serRxPacketRow.isBoUseUdp() )
                   m_serializer.write_TBOOL( 1L );
               else
                   m_serializer.write_TBOOL( 0L );

               m_serializer.write_INT16U(serRxPacketRow.getU16CycleOffset() );
               m_serializer.write_INT16U(serRxPacketRow.getU16CycleMultiplier() );
                  
               m_serializer.adjustIndex( alignment );
           }
           m_serializer.setEndianes( endianness );
       }
       m_serializer.adjustIndex( alignment );
       sizeLabel.resolveLabelAsSize();
   }
 
 

   /**
    * A transmit packet block: rows only when safetyType is "fs" and the channel is 1, counted by
    * the list's U32Count, which must not exceed the number of list entries; rows are packed with
    * no alignment between them.
    */
   private void writeAFsTxPacketConfig(SSPNMCONFIGURATION nmConfig)
   {
       m_serializer.setAlignment( alignment );
       m_serializer.setEndianes( endianness );
       label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);

       ASNETTXPACKETCLCONFIGlistComplexType serTxPacketList = nmConfig.getASNETFSCONFIGRUATION().getASNETTXPACKETCLCONFIGlist();

       m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_TX_PACKET_CONFIG")).getId() ) ;
       m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_TX_PACKET_CONFIG")).getVersion() ) ;

       if((this.safetyType.equals("fs") == true )&&(this.channel == 1) )//safety configuration and channel A?
       {

           for(long i=0; i< serTxPacketList.getU32Count(); i++)
           {
               ASNETTXPACKETCLCONFIGtype serTxPacketRow = serTxPacketList.getASNETTXPACKETCLCONFIG().get((int)i);
               // Every field comes from the row's SNETTXCDCBUFFERENTRY: intercell flag, net mode,
               // cycle offset, cycle multiplier, semaphore, number of sends, transmit PID, packet
               // length and the 32-bit data dummy pointer value.
               if ( serTxPacketRow.getSNETTXCDCBUFFERENTRY().isBoIsInterCellPacket() )
                   m_serializer.write_TBOOL( 1L );
               else
                   m_serializer.write_TBOOL( 0L );
               
               m_serializer.write_INT32U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getTNetMode() );
               m_serializer.write_INT16U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getU16CycleOffset() );
               m_serializer.write_INT16U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getU16CycleMultiplier() );
               m_serializer.write_INT32U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getTSemaphore() );
               m_serializer.write_INT8U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getU8NumberOfSends() );
               m_serializer.write_INT32U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getU32TxPid() );
               m_serializer.write_INT8U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getU8PacketLength() );
               m_serializer.write_INT32U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getPu8DataDummyPtr() );

           }
           m_serializer.setEndianes( endianness );
       }
       m_serializer.adjustIndex( alignment );
       sizeLabel.resolveLabelAsSize();
   }
   
   /**
    * Same row layout and gating as the A transmit packet block, but fed from the SHB response list
    * and written under its own block name.
    */
   private void writeAFsTxShbResponseConfig(SSPNMCONFIGURATION nmConfig)
   {
       m_serializer.setAlignment( alignment );
       m_serializer.setEndianes( endianness );
       label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);

       ASNETTXPACKETCLCONFIGlistComplexType serTxPacketList = nmConfig.getASNETFSCONFIGRUATION().getASNETTXSHBRESPONSECLCONFIGlist();

       m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_TX_SHB_RESPONSE_CONFIG")).getId() ) ;
       m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_A_FS_TX_SHB_RESPONSE_CONFIG")).getVersion() ) ;

       if((this.safetyType.equals("fs") == true )&&(this.channel == 1) )//safety configuration and channel A?
       {

           for(long i=0; i< serTxPacketList.getU32Count(); i++)
           {
               ASNETTXPACKETCLCONFIGtype serTxPacketRow = serTxPacketList.getASNETTXPACKETCLCONFIG().get((int)i);
               
               if ( serTxPacketRow.getSNETTXCDCBUFFERENTRY().isBoIsInterCellPacket() )
                   m_serializer.write_TBOOL( 1L );
               else
                   m_serializer.write_TBOOL( 0L );
               
               m_serializer.write_INT32U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getTNetMode() );
               m_serializer.write_INT16U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getU16CycleOffset() );
               m_serializer.write_INT16U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getU16CycleMultiplier() );
               m_serializer.write_INT32U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getTSemaphore() );
               m_serializer.write_INT8U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getU8NumberOfSends() );
               m_serializer.write_INT32U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getU32TxPid() );
               m_serializer.write_INT8U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getU8PacketLength() );
               m_serializer.write_INT32U( serTxPacketRow.getSNETTXCDCBUFFERENTRY().getPu8DataDummyPtr() );

           }
           m_serializer.setEndianes( endianness );
       }
       m_serializer.adjustIndex( alignment );
       sizeLabel.resolveLabelAsSize();
   }

   /**
    * X general block, written under the same block name, and so the same ID and version, as the X
    * section header before it. When safetyType is "fs" it holds the 16-bit SID and then the
    * project ID.
    */
   private void writeXFsGeneralConfig(SSPNMCONFIGURATION nmConfig)
   {
     m_serializer.setAlignment( alignment );
     m_serializer.setEndianes( endianness );
     label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);

     XSNETGENERALCONFIG genConfig = nmConfig.getXSNETFSCONFIGURATION().getXSNETGENERALCONFIG();

     m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_CONFIGURATION")).getId() ) ;
     m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_CONFIGURATION")).getVersion() ) ;

     // Only the safety type gates the X blocks; the channel plays no part in them.
     if((this.safetyType.equals("fs") == true ) )//safety configuration?
     {
         m_serializer.write_INT16U( genConfig.getXSNETU16Sid() );
         if(genConfig.getXSNETTProjectId() != null)
         m_serializer.write_SSP_ID( genConfig.getXSNETTProjectId().getSSPIDMD5().getValue() ) ;
         else
         {
             // Without a project ID, an 8-byte array of zeros is written where the ID would go.
             byte[] nata = new  byte[8];
	 	     m_serializer.write_SSP_ID( nata ) ;
         }
         m_serializer.setEndianes( endianness );
     }
     m_serializer.adjustIndex( alignment );
     sizeLabel.resolveLabelAsSize();
   }   
   /**
    * X receive SPDO communication block: when safetyType is "fs", U32Count rows, each holding the
    * packet settings and then the mapped byte count and the row's index in the receive mapping
    * work table; rows follow one another with no alignment.
    */
   private void writeXFsRxSpdoCommunicationConfig(SSPNMCONFIGURATION nmConfig)
   {
       m_serializer.setAlignment( alignment );
       m_serializer.setEndianes( endianness );
       label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);

       XSNETRXSPDOCOMMUNICATIONCONFIGlist serRxSpdoCommunicationList = nmConfig.getXSNETFSCONFIGURATION().getXSNETRXSPDOCOMMUNICATIONCONFIGlist();

       m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_COMMUNICATION_CONFIG")).getId() ) ;
       m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_COMMUNICATION_CONFIG")).getVersion() ) ;

       if((this.safetyType.equals("fs") == true ) )//safety configuration?
       {
           for(long i=0; i< serRxSpdoCommunicationList.getU32Count(); i++)
           {
               XSNETRXSPDOCOMMUNICATIONCONFIGComplexType serRxSpdoCommunicationRow = serRxSpdoCommunicationList.getRxSpdoCommunicationTableEntry().get((int)i);
               // Packet fields: 16-bit packet number, 32-bit PID, CDCL flag, 16-bit SID, 8-bit
               // receive threshold and 32-bit timeout; the heartbeat consumer and expected
               // response blocks use the same sequence.
               m_serializer.write_INT16U(serRxSpdoCommunicationRow.getXSNETRXPACKETCOMMUNICATIONCONFIG().getUl16PacketNumber() );
               m_serializer.write_INT32U(serRxSpdoCommunicationRow.getXSNETRXPACKETCOMMUNICATIONCONFIG().getU32Pid() );

               if(serRxSpdoCommunicationRow.getXSNETRXPACKETCOMMUNICATIONCONFIG().isBoIsCdclPacket() )
                   m_serializer.write_TBOOL( 1L );
               else
                   m_serializer.write_TBOOL( 0L );

               m_serializer.write_INT16U(serRxSpdoCommunicationRow.getXSNETRXPACKETCOMMUNICATIONCONFIG().getU16Sid() );
               
               m_serializer.write_INT8U(serRxSpdoCommunicationRow.getXSNETRXPACKETCOMMUNICATIONCONFIG().getU8NumberOfReceivesThreshold() );
               m_serializer.write_INT32U(serRxSpdoCommunicationRow.getXSNETRXPACKETCOMMUNICATIONCONFIG().getU32TimeOut() );
               m_serializer.write_INT8U(serRxSpdoCommunicationRow.getU8NumberOfMappedBytes() );
               m_serializer.write_INT16U(serRxSpdoCommunicationRow.getU16IndexInRxMappingWorkTable() );
           }
           m_serializer.setEndianes( endianness );
       }
       m_serializer.adjustIndex( alignment );
       sizeLabel.resolveLabelAsSize();
   }

   /**
    * X transmit SPDO work table: rows of SPDO number, four header bytes, CDCL flag, cycle
    * multiplier, cycle offset, mapping table index and mapped byte count. Here the multiplier
    * comes before the offset, the reverse of the A packet blocks.
    */
   private void writeXFsTxSpdoWorktableConfig(SSPNMCONFIGURATION nmConfig)
   {
       m_serializer.setAlignment( alignment );
       m_serializer.setEndianes( endianness );
       label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);

       XSNETTXSPDOWORKTABLEENTRYlist serTxSpdoWorktableList = nmConfig.getXSNETFSCONFIGURATION().getXSNETTXSPDOWORKTABLEENTRYlist();

       m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TX_WORKTABLE_CONFIG")).getId() ) ;
       m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TX_WORKTABLE_CONFIG")).getVersion() ) ;

       if((this.safetyType.equals("fs") == true ) )//safety configuration?
       {
           for(long i=0; i< serTxSpdoWorktableList.getU32Count(); i++)
           {
               XSNETTXSPDOWORKTABLEENTRYComplexType serTxSpdoWorktableRow = serTxSpdoWorktableList.getTxSpdoWorktableEntry().get((int)i);
               m_serializer.write_INT16U(serTxSpdoWorktableRow.getU16SpdoNumber() );
               // The packet header list must hold at least four entries; each is taken as its
               // short value and written as one byte.
               m_serializer.write_INT8U(serTxSpdoWorktableRow.getAu8PacketHeader().get(0).shortValue() );
               m_serializer.write_INT8U(serTxSpdoWorktableRow.getAu8PacketHeader().get(1).shortValue() );
               m_serializer.write_INT8U(serTxSpdoWorktableRow.getAu8PacketHeader().get(2).shortValue() );
               m_serializer.write_INT8U(serTxSpdoWorktableRow.getAu8PacketHeader().get(3).shortValue() );

               if(serTxSpdoWorktableRow.isBoIsCdclPacket() )
                   m_serializer.write_TBOOL( 1L );
               else
                   m_serializer.write_TBOOL( 0L );

               m_serializer.write_INT16U(serTxSpdoWorktableRow.getU16CycleMultiplier() );
               m_serializer.write_INT16U(serTxSpdoWorktableRow.getU16CycleOffset() );
               m_serializer.write_INT16U(serTxSpdoWorktableRow.getU16IndexInMappingTable() );
               m_serializer.write_INT8U(serTxSpdoWorktableRow.getU8NumberOfMappedBytes() );
           }
           m_serializer.setEndianes( endianness );
       }
       m_serializer.adjustIndex( alignment );
       sizeLabel.resolveLabelAsSize();
   }

   /**
    * X receive SPDO mapping block: when safetyType is "fs", U32Count entries from the mapping
    * list, each written as a 32-bit value masked to its low 32 bits.
    */
   private void writeXFsRxSpdoMappingConfig(SSPNMCONFIGURATION nmConfig)
   {
       m_serializer.setAlignment( alignment );
       m_serializer.setEndianes( endianness );
       label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);

       XSNETPDOMAPPINGCONFIGlistType serRxSpdoMappingList = nmConfig.getXSNETFSCONFIGURATION().getXSNETRXSPDOMAPPINGCONFIGlist();

       m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_MAPPING_CONFIG")).getId() ) ;
       m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_MAPPING_CONFIG")).getVersion() ) ;

       if((this.safetyType.equals("fs") == true ) )//safety configuration?
       {
           for(long i=0; i< serRxSpdoMappingList.getU32Count(); i++)
           {
               m_serializer.write_INT32U(serRxSpdoMappingList.getU32Mapping().get((int)i).longValue() & 0xFFFFFFFFl );
           }
           m_serializer.setEndianes( endianness );
       }
       m_serializer.adjustIndex( alignment );
       sizeLabel.resolveLabelAsSize();
   }

   /**
    * X transmit mapping block: same layout as the receive mapping block, but read from the
    * transmit mapping list.
    */
   private void writeXFsTxMappingConfig(SSPNMCONFIGURATION nmConfig)
   {
       m_serializer.setAlignment( alignment );
       m_serializer.setEndianes( endianness );
       label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);

       XSNETPDOMAPPINGCONFIGlistType serTxMappingList = nmConfig.getXSNETFSCONFIGURATION().getXSNETTXMAPPINGCONFIGlist();

       m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TX_MAPPING_CONFIG")).getId() ) ;
       m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TX_MAPPING_CONFIG")).getVersion() ) ;

       if((this.safetyType.equals("fs") == true ) )//safety configuration?
       {
           for(long i=0; i< serTxMappingList.getU32Count(); i++)
           {
               m_serializer.write_INT32U(serTxMappingList.getU32Mapping().get((int)i).longValue()& 0xFFFFFFFFl );
           }
           m_serializer.setEndianes( endianness );
       }
       m_serializer.adjustIndex( alignment );
       sizeLabel.resolveLabelAsSize();
   }

   /**
    * Heartbeat consumer block, written under the SHB consumer block name; each row has the same
    * packet fields as a receive SPDO communication row, without the two mapping fields.
    */
   private void writeXFsHeartbeatConsumerConfig(SSPNMCONFIGURATION nmConfig)
   {
       m_serializer.setAlignment( alignment );
       m_serializer.setEndianes( endianness );
       label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);

       XSNETHEARTBEATCONSUMERCONFIGlist serHeartbeatList = nmConfig.getXSNETFSCONFIGURATION().getXSNETHEARTBEATCONSUMERCONFIGlist();

       m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_CONSUMER_CONFIG")).getId() ) ;
       m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_CONSUMER_CONFIG")).getVersion() ) ;

       if((this.safetyType.equals("fs") == true ) )//safety configuration?
       {
           for(long i=0; i< serHeartbeatList.getU32Count(); i++)
           {
               XSNETRXPACKETCOMMUNICATIONCONFIGComplexType serHeartbeatRow = serHeartbeatList.getRxPacketCommunicationConfig().get((int)i);
               
               m_serializer.write_INT16U(serHeartbeatRow.getUl16PacketNumber() );
               m_serializer.write_INT32U(serHeartbeatRow.getU32Pid() );

               if(serHeartbeatRow.isBoIsCdclPacket() )
                   m_serializer.write_TBOOL( 1L );
               else
                   m_serializer.write_TBOOL( 0L );

               m_serializer.write_INT16U(serHeartbeatRow.getU16Sid() );
               m_serializer.write_INT8U(serHeartbeatRow.getU8NumberOfReceivesThreshold() );
               m_serializer.write_INT32U(serHeartbeatRow.getU32TimeOut() );
           }
           m_serializer.setEndianes( endianness );
       }
       m_serializer.adjustIndex( alignment );
       sizeLabel.resolveLabelAsSize();
   }

   /**
    * SHB send response block: U32Count PIDs, each written as a 32-bit value taken through
    * longValue, with no low-32-bit mask as in the mapping blocks.
    */
   private void writeXFsShbSendResponseConfig(SSPNMCONFIGURATION nmConfig)
   {
       m_serializer.setAlignment( alignment );
       m_serializer.setEndianes( endianness );
       label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);

       XSNETSHBSENDRESPONSECONFIGlist serShbSendResponseList = nmConfig.getXSNETFSCONFIGURATION().getXSNETSHBSENDRESPONSECONFIGlist();

       m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_SEND_RESPONSE_CONFIG")).getId() ) ;
       m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_SEND_RESPONSE_CONFIG")).getVersion() ) ;

       if((this.safetyType.equals("fs") == true ) )//safety configuration?
       {
           for(long i=0; i< serShbSendResponseList.getU32Count(); i++)
           {
               m_serializer.write_INT32U(serShbSendResponseList.getU32ShbSendResponsePid().get((int)i).longValue() );
           }
           m_serializer.setEndianes( endianness );
       }
       m_serializer.adjustIndex( alignment );
       sizeLabel.resolveLabelAsSize();
   }

   /**
    * SHB expected response block: each row holds the receive packet fields followed by a 32-bit
    * maximum delay.
    */
   private void writeXFsShbExpectedResponseConfig(SSPNMCONFIGURATION nmConfig)
   {
       m_serializer.setAlignment( alignment );
       m_serializer.setEndianes( endianness );
       label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);

       XSNETSHBEXPECTEDRESPONSECONFIGlist serShbExpRespList = nmConfig.getXSNETFSCONFIGURATION().getXSNETSHBEXPECTEDRESPONSECONFIGlist();

       m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_EXPECTED_RESPONSE_CONFIG")).getId() ) ;
       m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_SHB_EXPECTED_RESPONSE_CONFIG")).getVersion() ) ;

       if((this.safetyType.equals("fs") == true ) )//safety configuration?
       {
           for(long i=0; i< serShbExpRespList.getU32Count(); i++)
           {
               XSNETSHBEXPECTEDRESPONSECONFIGComplexType serShbExpRespRow = serShbExpRespList.getShbExpectedResponseEntry().get((int)i);
               m_serializer.write_INT16U(serShbExpRespRow.getRxPacketConfig().getUl16PacketNumber() );
               m_serializer.write_INT32U(serShbExpRespRow.getRxPacketConfig().getU32Pid() );

               if(serShbExpRespRow.getRxPacketConfig().isBoIsCdclPacket() )
                   m_serializer.write_TBOOL( 1L );
               else
                   m_serializer.write_TBOOL( 0L );

               m_serializer.write_INT16U(serShbExpRespRow.getRxPacketConfig().getU16Sid() );
               m_serializer.write_INT8U(serShbExpRespRow.getRxPacketConfig().getU8NumberOfReceivesThreshold() );
               m_serializer.write_INT32U(serShbExpRespRow.getRxPacketConfig().getU32TimeOut() );
               m_serializer.write_INT32U(serShbExpRespRow.getU32MaximumDelay() );
           }
           m_serializer.setEndianes( endianness );
       }
       m_serializer.adjustIndex( alignment );
       sizeLabel.resolveLabelAsSize();
   }
   
   /**
    * X memory block: the same two 32-bit sizes as the standard memory block, read from the X
    * section and gated on safetyType "fs" instead of the channel.
    */
   private void writeXFsMemConfig(SSPNMCONFIGURATION nmConfig)
   {
    m_serializer.setAlignment( alignment );
    m_serializer.setEndianes( endianness );
    label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);
    TSSPNMMEMCONFIG serMemConfig = nmConfig.getXSNETFSCONFIGURATION().getXSNETFSMEMCONFIG();
   
    m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_MEM_CONFIG")).getId() ) ;
    m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_MEM_CONFIG")).getVersion() ) ;

    if((this.safetyType.equals("fs") == true ) )//safety configuration?
    {
       m_serializer.write_INT32U(serMemConfig.getU32ProductionMemSize() );
       m_serializer.write_INT32U(serMemConfig.getU32ConsumptionMemSize() );
       m_serializer.setEndianes( endianness );
    }
    m_serializer.adjustIndex( alignment );
    sizeLabel.resolveLabelAsSize();
   }
   
   /**
    * X receive SPDO ID mapping: same row layout and alignment steps as the standard receive
    * mapping block, read from the X section and gated on safetyType "fs" instead of the channel.
    */
   private void writeXFsRxSpdoIdMapping(SSPNMCONFIGURATION nmConfig)
   {
    m_serializer.setAlignment( alignment );
    m_serializer.setEndianes( endianness );
    label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);
    TSSPNMRXPDOIDMAPPING serRxPdoIdMapping  = nmConfig.getXSNETFSCONFIGURATION().getXSNETRXSPDOIDMAPPING();
    
    m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_ID_MAPPING_ID")).getId() ) ;
    m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_RXSPDO_ID_MAPPING_ID")).getVersion() ) ;
    
    if((this.safetyType.equals("fs") == true ) )//safety configuration?
    {
       m_serializer.adjustIndex( alignment );
       // As in the standard block, the count goes out as 16 bits and also bounds the loop, so the
       // row list must hold at least that many rows.
       m_serializer.write_INT16U(serRxPdoIdMapping.getU32EntryCount());
       m_serializer.adjustIndex( alignment );
       for(long i=0; i< serRxPdoIdMapping.getU32EntryCount(); i++)
       {
          TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW serRxPdoIdMappingRow = serRxPdoIdMapping.getSSPNMRXPDOIDMAPPINGROW().get((int)i);
          m_serializer.write_INT16U(serRxPdoIdMappingRow.getU16PdoNumber() );
          m_serializer.write_SSP_ID(serRxPdoIdMappingRow.getTProductionID().getSSPIDMD5().getValue() ) ; 
          m_serializer.adjustIndex( alignment );
          m_serializer.write_INT32U(serRxPdoIdMappingRow.getU32PID() );
          m_serializer.adjustIndex( alignment );
          m_serializer.write_INT32U(serRxPdoIdMappingRow.getU32MemOffset() );
          m_serializer.adjustIndex( alignment );
          m_serializer.write_INT32U(serRxPdoIdMappingRow.getU32MemSize() );
          m_serializer.adjustIndex( alignment );
          m_serializer.write_SSP_ID(serRxPdoIdMappingRow.getTSenderConsumptionID().getSSPIDMD5().getValue() ) ; 
          m_serializer.adjustIndex( alignment );
          m_serializer.write_INT32U(serRxPdoIdMappingRow.getU32IpAddress() );
          m_serializer.adjustIndex( alignment );
          m_serializer.write_INT16U(serRxPdoIdMappingRow.getU16Sid());           
          m_serializer.adjustIndex( alignment );
       }
       m_serializer.setEndianes( endianness );
    }
    m_serializer.adjustIndex( alignment );
    sizeLabel.resolveLabelAsSize();
   }

   /**
    * X transmit SPDO ID mapping: same layout as the standard transmit mapping block, read from the
    * X section and gated on safetyType "fs".
    */
   private void writeXFsTxSpdoIdMapping(SSPNMCONFIGURATION nmConfig)
   {
    m_serializer.setAlignment( alignment );
    m_serializer.setEndianes( endianness );
    label sizeLabel    = new label(m_serializer)            ; m_serializer.set_INT32ULabel(sizeLabel);
    TSSPNMTXPDOIDMAPPING serTxPdoIdMapping  = nmConfig.getXSNETFSCONFIGURATION().getXSNETTXSPDOIDMAPPING();
     
    m_serializer.write_SSP_ID( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TXSPDO_ID_MAPPING_ID")).getId() ) ;
    m_serializer.write_INT32U( ((BlockInfo) blockParams.get("SSP_TBLOCK_NM_SNET_CONFIG_X_FS_TXSPDO_ID_MAPPING_ID")).getVersion() ) ;
    
    if((this.safetyType.equals("fs") == true ) )//safety configuration?
    {
       m_serializer.adjustIndex( alignment );
       m_serializer.write_INT16U(serTxPdoIdMapping.getU32EntryCount());
       m_serializer.adjustIndex( alignment );
       for(long i=0; i< serTxPdoIdMapping.getU32EntryCount(); i++)
       {
          TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW serTxPdoIdMappingRow = serTxPdoIdMapping.getSSPNMTXPDOIDMAPPINGROW().get((int)i);
          
          m_serializer.write_INT16U(serTxPdoIdMappingRow.getU16PdoNumber() );
          m_serializer.write_SSP_ID(serTxPdoIdMappingRow.getTConsumptionID().getSSPIDMD5().getValue() ) ; 
          m_serializer.adjustIndex( alignment );
          m_serializer.write_INT32U(serTxPdoIdMappingRow.getU32MemOffset() );
          m_serializer.adjustIndex( alignment );
          m_serializer.write_INT32U(serTxPdoIdMappingRow.getU32MemSize() );
          m_serializer.adjustIndex( alignment );
       }
       m_serializer.setEndianes( endianness );
    }
    m_serializer.adjustIndex( alignment );
    sizeLabel.resolveLabelAsSize();
   }   
  
    /**
     * Name of the properties file that BlockInfo.loadBlockInfos reads in the constructor.
     */
    private final String propertiesFile = "nm.properties";

    /**
     * Maps each block name to its BlockInfo, which supplies the ID and version that open each
     * block; the constructor fills it once, and the code here only reads it afterwards, casting
     * each value to BlockInfo.
     */
    private HashMap blockParams = new HashMap();
    /**
     * arrray with block identifier.
     */
    private final String[] blockIds = {
                              "SSP_TBLOCK_NM_SNET_CONFIG_ID" ,  
                              "SSP_TBLOCK_NM_SNET_CONFIG_COMMON_ATTRIB_ID" , 
                              "SSP_TBLOCK_NM_SNET_CONFIG_ST_CONFIGURATION_ID", 
                              "SSP_TBLOCK_NM_SNET_CONFIG_MEM_CONFIG_ID" ,
                              "SSP_TBLOCK_NM_SNET_CONFIG_APP_OBJ_LIST_ID" ,
                              "SSP_TBLOCK_NM_SNET_CONFIG_DCF_ID" ,
                              "SSP_TBLOCK_NM_SNET_CONFIG_RXPDO_ID_MAPPING_ID",
                              "SSP_TBLOCK_NM_SNET_CONFIG_TXPDO_ID_MAPPING_ID",
                              "SSP_TBLOCK_NM_SNET_CONFIG_EVENT_ROUTE_LIST_ID" ,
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
                              "SSP_TBLOCK_NM_SNET_CONFIG_X_FS_CONFIGURATION" 
                              };
    
   }
