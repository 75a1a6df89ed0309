/*
 * Converts an RPL instance-table document into a binary image for one channel and fsst value.
 * generateBinSpecificContent picks the first block whose channel id and fsst equal the
 * constructor's values and passes it to writeBlock. writeBlock writes a block header and then
 * calls writeInstanceTable, which writes one writeInstanceTableRow record per row. Each level
 * opens with a 32-bit size label that is resolved only after its nested content and alignment are
 * written, so inner sizes resolve before outer ones. Ids and versions for the three record kinds
 * come from idTable, which the constructor fills from rpl.properties.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rpl.it.ObjectFactory;
import com.dravera.ssp.xmlmodel.rpl.it.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.it.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.it.SSPTBLOCKINSTANCETABLE;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.HashMap;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo( usage= Use.ENTRYPOINT )
@OwnVersionInfo(
        majorVersion  = "0",
        minorVersion  = "2",
        revisionNr    = "$Revision: 102306 $",
        revisionAuthor= "$Author: jdoe $",
        revisionDate  = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
        revisionUrl   = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RPL_IT.java $"
        )
@SupportedVersionInfo
(
        majorSupVersion      = "0",
        lowerVersionBoundary = "3",
        upperVersionBoundary = "3"

)
@DocumentTypeInfo(
        documentType= "ssp.platform.sw_domain::rpl.it.61131.v1")


public class XML2BIN_RPL_IT extends XML2BIN_ConverterBase

{

    // Byte order code set on the serializer before any content is written. getConvParam also
    // echoes it.
    private final int endianness;
    // Used for the serializer setting and for each adjustIndex call that ends a block, table or
    // row.
    private final int alignment;
    // Channel id a block must carry to be written. Blocks with channel id zero are rejected, so a
    // zero here can never select a block.
    private final int channel;
    // Compared with each block's fsst through equals, so only an exact, case-sensitive match
    // selects a block.
    private final String fsst;
    // Eight zero bytes written into the reserved id slots of the block header.
    private final byte [] zeroId = {0,0,0,0,0,0,0,0};
    // Raw map from each name in idNames to its BlockInfo. Every key read by the write methods must
    // be among those names; otherwise get returns null and the following getId or getVersion call
    // throws a NullPointerException.
    private final HashMap idTable = new HashMap();
    // Names passed to loadBlockInfos. They are also the only keys that writeBlock,
    // writeInstanceTable and writeInstanceTableRow look up.
    private final String []idNames =
    {
      "SSP_TBLOCK_ID",
      "SSP_TBLOCK_INSTANCE_TABLE_ID",
      "SSP_TBLOCK_INSTANCE_TABLE_ROW_ID"
    };





    // Properties file name passed to loadBlockInfos by both constructors.
    private final String propertiesFileName = "rpl.properties";







    // Passes only the model package to the base class. It fills idTable here, before any write
    // method can read it.
    public XML2BIN_RPL_IT(int endianness, int alignment, int channel, String fsst)

    {

        super(ObjectFactory.class.getPackage());
        this.endianness = endianness;
        this.alignment = alignment;
        this.channel = channel;
        this.fsst = fsst;
        BlockInfo.loadBlockInfos(propertiesFileName, idTable, idNames);



    }
    
    // Same as the four-argument constructor, except that the validation flag is forwarded to the
    // base class.
    public XML2BIN_RPL_IT( int endianness, int alignment, int channel, String fsst, boolean validation)
    {
        super(validation, ObjectFactory.class.getPackage());
        this.endianness = endianness;
        this.alignment = alignment;
        this.channel = channel;
        this.fsst = fsst;
        BlockInfo.loadBlockInfos(propertiesFileName, idTable, idNames);

        
    }

    public byte[] convertFile(String inputfile)
    {
        return super.convertFile(inputfile);
    }


    


    protected void generateBinSpecificContent(SSPDocumentType documentDom)
    {
        // The document content is cast to the instance-table container, so any other content type
        // fails here with a ClassCastException.
        SSPTBLOCKCONTAINER ssp_docu_root = (SSPTBLOCKCONTAINER) 
          documentDom.getDocumentContent().getDocumentContentAny().getAny();               
        
        // Set before the first write so that every field of the block uses this alignment and byte
        // order.
        m_serializer.setAlignment(alignment);
        m_serializer.setEndianes(endianness);        
        
        SSPTBLOCK ssp_block_it = null;
        
        int it_blocks = ssp_docu_root.getSSPTBLOCK().size();        
        for (int i=0; i < it_blocks; i++)
        {
          ssp_block_it =  ssp_docu_root.getSSPTBLOCK().get(i);
          
          // Entries are checked in list order, so a null or zero-channel entry placed after the
          // first match is never reached.
          if (ssp_block_it == null)
          {
            throw new XML2BIN_execption("no IT block found"); 
          }
          
          if(ssp_block_it.getChid() == 0)
          {
              throw new XML2BIN_execption("Invalid channel id found: " + ssp_block_it.getChid());
          }  
      
          // Example: with channel 2 and fsst "A", the entries (2, "B") and (2, "A") lead to the
          // second one being written, and the loop stops there.
          if( (ssp_block_it.getChid() == this.channel) && (ssp_block_it.getFsst().equals(this.fsst)))
          {
            writeBlock(ssp_block_it);
            break;
          }
        }
       
        // Rejects an empty block list. For zero blocks the loop body never runs, so this check
        // after the loop is the only place that case is caught.
        if (it_blocks == 0)
        {
            throw new XML2BIN_execption("no IT block found");  
        }
        
    }

    private void writeBlock(SSPTBLOCK ssp_block_it)
    {
        // set_INT32ULabel places the block size field at the current position. It is resolved
        // last, after alignment, so the stored size includes any padding.
        label block_siz  = new label(m_serializer);
        m_serializer.set_INT32ULabel(block_siz);
        m_serializer.write_SSP_ID(((BlockInfo)idTable.get("SSP_TBLOCK_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo)idTable.get("SSP_TBLOCK_ID")).getVersion());
        m_serializer.write_SSP_ID(zeroId);     // reserved
        m_serializer.write_SSP_ID(ssp_block_it.getTAccessID().getSSPIDMD5().getValue());
        m_serializer.write_SSP_ID(zeroId);     // reserved
        // The CRC field is written as zero here and patched by resolveLabelAsCRC32 once the
        // instance table is in place.
        label block_crc  = new label(m_serializer);
        m_serializer.set_INT32ULabel(block_crc);
        m_serializer.write_INT32U(0);
        
        // The checksum range starts after the CRC field, so neither the header nor the checksum
        // itself is covered.
        int block_crc_startindex = m_serializer.getIndex();
        writeInstanceTable(ssp_block_it);
        // Resolved before adjustIndex, so alignment bytes fall outside the CRC range but inside
        // the block size.
        block_crc.resolveLabelAsCRC32(block_crc_startindex, m_serializer.getIndex());
        m_serializer.adjustIndex(alignment);
        block_siz.resolveLabelAsSize();
    }

    private void writeInstanceTable(SSPTBLOCK ssp_block_it)
    {
        // Each block carries a single instance table.
        SSPTBLOCKINSTANCETABLE ssptblockinstancetable = ssp_block_it.getSSPTBLOCKINSTANCETABLE();
        
        label siz_instancetable  = new label(m_serializer);
        m_serializer.set_INT32ULabel(siz_instancetable);
        
        m_serializer.write_SSP_ID(((BlockInfo)idTable.get("SSP_TBLOCK_INSTANCE_TABLE_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo)idTable.get("SSP_TBLOCK_INSTANCE_TABLE_ID")).getVersion());
        // The row count written here also drives the loop, so the stored count always equals the
        // number of row records. Zero rows gives a table with only its header.
        int rows = ssptblockinstancetable.getSSPTBLOCKINSTANCETABLEROW().size();
        m_serializer.write_INT32U(rows);
        for (int i =0; i< rows; i++)
        {
          writeInstanceTableRow(ssptblockinstancetable, i);          
        }
        m_serializer.adjustIndex(alignment);
        siz_instancetable.resolveLabelAsSize();
    }

    private void writeInstanceTableRow(SSPTBLOCKINSTANCETABLE ssptblockinstancetable, int ssptblockinstancetableindex)
    {

        // Each row is a self-sized record: a size label, the id and version of the row kind, then
        // the fields in a fixed order that a reader must follow exactly.
        label siz_instancetablerow  = new label(m_serializer);
        m_serializer.set_INT32ULabel(siz_instancetablerow);
        m_serializer.write_SSP_ID(((BlockInfo)idTable.get("SSP_TBLOCK_INSTANCE_TABLE_ROW_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo)idTable.get("SSP_TBLOCK_INSTANCE_TABLE_ROW_ID")).getVersion());
        m_serializer.write_SSP_ID(ssptblockinstancetable.getSSPTBLOCKINSTANCETABLEROW().get(ssptblockinstancetableindex).getTInstanceID().getSSPIDMD5().getValue());
        m_serializer.write_INT32U(ssptblockinstancetable.getSSPTBLOCKINSTANCETABLEROW().get(ssptblockinstancetableindex).getU32InstanceNumber().getValue());
        m_serializer.write_INT32U(ssptblockinstancetable.getSSPTBLOCKINSTANCETABLEROW().get(ssptblockinstancetableindex).getU32ParentInstanceNumber().getValue());
        m_serializer.write_INT32U(ssptblockinstancetable.getSSPTBLOCKINSTANCETABLEROW().get(ssptblockinstancetableindex).getU32OffsetInParentInstance().getValue());
        m_serializer.write_SSP_ID(ssptblockinstancetable.getSSPTBLOCKINSTANCETABLEROW().get(ssptblockinstancetableindex).getTCodeAccessID().getSSPIDMD5().getValue());
        m_serializer.write_INT32U(ssptblockinstancetable.getSSPTBLOCKINSTANCETABLEROW().get(ssptblockinstancetableindex).getU32CodeIndex().getValue());
        m_serializer.write_SSP_ID(ssptblockinstancetable.getSSPTBLOCKINSTANCETABLEROW().get(ssptblockinstancetableindex).getTDataAccessID().getSSPIDMD5().getValue());
        // The task number is the only 16-bit field in a row; the other numeric fields are 32-bit,
        // followed by two boolean flags.
        m_serializer.write_INT16U(ssptblockinstancetable.getSSPTBLOCKINSTANCETABLEROW().get(ssptblockinstancetableindex).getU16TaskNumber().getValue());
        m_serializer.write_INT32U(ssptblockinstancetable.getSSPTBLOCKINSTANCETABLEROW().get(ssptblockinstancetableindex).getU32InitDataOffset().getValue());
        m_serializer.write_INT32U(ssptblockinstancetable.getSSPTBLOCKINSTANCETABLEROW().get(ssptblockinstancetableindex).getU32InitDataSize().getValue());
        m_serializer.write_SSP_ID(ssptblockinstancetable.getSSPTBLOCKINSTANCETABLEROW().get(ssptblockinstancetableindex).getTInitDataAccessID().getSSPIDMD5().getValue());
        m_serializer.write_TBOOL(ssptblockinstancetable.getSSPTBLOCKINSTANCETABLEROW().get(ssptblockinstancetableindex).getChannelAonly().getValue());        
        m_serializer.write_TBOOL(ssptblockinstancetable.getSSPTBLOCKINSTANCETABLEROW().get(ssptblockinstancetableindex).getProtected().getValue());
        // Alignment is applied before the size is resolved, so the stored row size includes the
        // padding.
        m_serializer.adjustIndex(alignment);
        siz_instancetablerow.resolveLabelAsSize();

    }


    @Override
    protected void generateBinSpecificContent(Object input)
    {
        // Any input that is not an SSPDocumentType fails here with a ClassCastException.
        this.generateBinSpecificContent((SSPDocumentType)input);
    }

    @Override
    protected String getConvParam()
    {
        // Example: endianness 0, alignment 4, channel 1 and fsst "A" give
        // "endianes=0;alignment=4;channel=1;fsst=A;".
        String param =
                "endianes=" + endianness + ";" +
                        "alignment=" + alignment  + ";" +
                        "channel=" + channel  + ";" +
                        "fsst=" + fsst  + ";";
        return param;
    }

    @Override
    protected XML2Binary getConverter()
    {
        return this;
    }
}
