/*
 * Converts an RPL POU code document into a binary image for one channel and fsst value.
 * generateBinSpecificContent selects the matching block, and writeBlock wraps writePouCode with a
 * header and a checksum. writePouCode writes the code type and the resolve row count, then the
 * code section through writeCode, then one record per resolve row through writeResolveRows. Each
 * level starts with a 32-bit size label that is resolved after its content and alignment. The code
 * section also carries a label filled with the value the code writer returns. Ids and versions
 * come from idTable, which both constructors load from rpl.properties.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rpl.pou.code.ObjectFactory;
import com.dravera.ssp.xmlmodel.rpl.pou.code.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.pou.code.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.pou.code.SSPTBLOCKPOUCODE;
import com.dravera.ssp.xmlmodel.rpl.pou.code.SSPTBLOCKPOUCODERESOLVEROW;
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
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo( usage= Use.ENTRYPOINT )
@OwnVersionInfo(
        majorVersion  = "0",
        minorVersion  = "1",
        revisionNr    = "$Revision: 105235 $",
        revisionAuthor= "$Author: asmith $",
        revisionDate  = "$Date: 2015-05-27 16:17:12 +0200 (Mi, 27 Mai 2015) $",
        revisionUrl   = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RPL_POU_CODE.java $"
        )
@SupportedVersionInfo
(
        majorSupVersion      = "0",
        lowerVersionBoundary = "1",
        upperVersionBoundary = "1"
)
@DocumentTypeInfo(
        documentType= "ssp.platform.sw_domain::rpl.pou.code.61131.v1")


public class XML2BIN_RPL_POU_CODE extends XML2BIN_ConverterBase

{

    // Byte order code set on the serializer before writing. getConvParam also echoes it.
    private final int endianness;
    // Applied to the serializer and again at the end of each block, POU code record, code section
    // and resolve row.
    private final int alignment;
    private final int channel;
    private final String fsst;
    private final byte [] zeroId = {0,0,0,0,0,0,0,0};
    // Maps each name in idNames to its BlockInfo and is filled only by the constructors. A key
    // missing from it makes the cast lookups in the write methods fail with a
    // NullPointerException.
    private HashMap        idTable = new HashMap();
    // Names passed to loadBlockInfos. They are the only keys the write methods look up.
    private final String [] idNames =
        {
        "SSP_TBLOCK_ID",
        "SSP_TBLOCK_POU_CODE_ID",
        "SSP_TBLOCK_POU_CODE_RESOLVE_ROW_ID"
        };

    // Properties file name passed to loadBlockInfos by both constructors.
    private final String propertiesFileName = "rpl.properties";






    // Fills idTable before any write method can read it.
    public XML2BIN_RPL_POU_CODE(int endianness, int alignment, int channel, String fsst)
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
    public XML2BIN_RPL_POU_CODE( int endianness, int alignment, int channel, String fsst, boolean validation)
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




    // Only the first matching block is written, because the loop stops there. Later blocks are not
    // checked for a zero channel id. A block list without a matching block is rejected after the
    // loop.
    protected void generateBinSpecificContent(SSPDocumentType documentDom)
    {
        // The content must be the POU code container; any other type fails with a
        // ClassCastException.
        SSPTBLOCKCONTAINER ssp_docu_root = (SSPTBLOCKCONTAINER)
                documentDom.getDocumentContent().getDocumentContentAny().getAny();

        // Set before the first write so that every field uses this alignment and byte order.
        m_serializer.setAlignment(alignment);
        m_serializer.setEndianes(endianness);

        SSPTBLOCK ssp_block_pouCode = null;

        int pouCode_blocks = ssp_docu_root.getSSPTBLOCK().size();
        boolean found = false;
        for (int i=0; i < pouCode_blocks; i++)
        {
            ssp_block_pouCode =  ssp_docu_root.getSSPTBLOCK().get(i);

            // A null entry ends the conversion even if a matching block follows it.
            if (ssp_block_pouCode == null)
            {
                throw new XML2BIN_execption("no POU CODE block found");
            }

            if(ssp_block_pouCode.getChid() == 0)
            {
                throw new XML2BIN_execption("Invalid channel id found: " + ssp_block_pouCode.getChid());
            }

            // Example: with channel 3 and fsst "B", the entries (3, "A") and (3, "B") lead to the
            // second entry being written and found being set.
            if( (ssp_block_pouCode.getChid() == this.channel) && (ssp_block_pouCode.getFsst().equals(this.fsst)))
            {
                writeBlock(ssp_block_pouCode);
                found = true;
                break;
            }
        }

        if (!found)
        {
            throw new XML2BIN_execption("no POU CODE block found");
        }

    }

    private void writeBlock(SSPTBLOCK ssp_block_pouCode)
    {
        // Block size field. It is resolved last, so it covers the aligned content.
        label block_siz  = new label(m_serializer);
        m_serializer.set_INT32ULabel(block_siz);
        m_serializer.write_SSP_ID(((BlockInfo)idTable.get("SSP_TBLOCK_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo)idTable.get("SSP_TBLOCK_ID")).getVersion());
        m_serializer.write_SSP_ID(zeroId);     // reserved
        m_serializer.write_SSP_ID(ssp_block_pouCode.getTAccessID().getSSPIDMD5().getValue());
        m_serializer.write_SSP_ID(zeroId);     // reserved
        label block_crc  = new label(m_serializer);
        m_serializer.set_INT32ULabel(block_crc);
        // Zero placeholder for the checksum, patched after writePouCode returns.
        m_serializer.write_INT32U(0);

        // The checksum covers only what writePouCode writes, not the header or the CRC field.
        int block_crc_startindex = m_serializer.getIndex();
        writePouCode(ssp_block_pouCode);
        block_crc.resolveLabelAsCRC32(block_crc_startindex, m_serializer.getIndex());
        // Alignment comes after the CRC is resolved, so padding counts in the block size but not
        // in the checksum.
        m_serializer.adjustIndex(alignment);
        block_siz.resolveLabelAsSize();
    }

    private void writePouCode(SSPTBLOCK ssp_block_pouCode)
    {
        // Each block carries a single POU code record.
        SSPTBLOCKPOUCODE pouCode = ssp_block_pouCode.getSSPTBLOCKPOUCODE();


        label siz_pouCode  = new label(m_serializer);
        m_serializer.set_INT32ULabel(siz_pouCode);

        m_serializer.write_SSP_ID(((BlockInfo)idTable.get("SSP_TBLOCK_POU_CODE_ID")).getId());
        m_serializer.write_INT32U(((BlockInfo)idTable.get("SSP_TBLOCK_POU_CODE_ID")).getVersion());
        // The code type is this record's only 16-bit field.
        m_serializer.write_INT16U(pouCode.getU16EPOUCodeType().getValue());

        // The count precedes the variable-length code section, and writeResolveRows writes exactly
        // this many rows after it. Both therefore come from the same list.
        int rows = pouCode.getSSPTBLOCKPOUCODERESOLVEROW().size();
        m_serializer.write_INT32U(rows);           

        writeCode(pouCode);
        writeResolveRows(pouCode, rows);

        m_serializer.adjustIndex(alignment);
        siz_pouCode.resolveLabelAsSize();
    }

    private void writeCode(SSPTBLOCKPOUCODE pouCode )
    {
        // label for length
        label lengthLabel = new label(m_serializer);
        m_serializer.set_INT32ULabel(lengthLabel);        

        // resolved with the value returned by the code writer
        label codeCRCLabel = new label(m_serializer);
        m_serializer.set_INT32ULabel(codeCRCLabel);        

        // The writer's result is stored as an unsigned 32-bit value and is resolved before the
        // alignment step below.
        codeCRCLabel.resolveLabelAsValue( m_serializer.write_CODE_INTEL2HEX( 
                pouCode.getTDATAPROXYCODE().getCode().getValue() ), SerializerTypes.INT32U);  

        m_serializer.adjustIndex(alignment);
        // Resolved after alignment, so the length includes any padding after the code.
        lengthLabel.resolveLabelAsSize();

    }
    
    private void writeResolveRows (SSPTBLOCKPOUCODE pouCode, int arrayLength)
    {

        // arrayLength is the count that writePouCode already wrote, and zero writes no rows. Each
        // row is read by index from the same list the count came from.
        for(int row=0; row < arrayLength; row++)
        {
            SSPTBLOCKPOUCODERESOLVEROW pouCodeResolverRow = 
                        pouCode.getSSPTBLOCKPOUCODERESOLVEROW().get(row);

       
        
        
        
        // Each row gets its own size label, id and version, which makes every row a self-sized
        // record.
        label siz_instancetablerow  = new label(m_serializer);
        m_serializer.set_INT32ULabel(siz_instancetablerow);
        m_serializer.write_SSP_ID((
                (BlockInfo)idTable.get("SSP_TBLOCK_POU_CODE_RESOLVE_ROW_ID")).getId());
        m_serializer.write_INT32U((
                (BlockInfo)idTable.get("SSP_TBLOCK_POU_CODE_RESOLVE_ROW_ID")).getVersion());
                
        m_serializer.write_INT32U(pouCodeResolverRow.getU32OffsetInCode().getValue());
        // The addendum is the only signed field in a row; the offset and the algorithm are
        // unsigned.
        m_serializer.write_INT32S(pouCodeResolverRow.getS32Addendum().getValue());
        m_serializer.write_INT32U(pouCodeResolverRow.getU32Algorithm().getValue());
        m_serializer.write_SSP_ID(pouCodeResolverRow.getTFunctionID().getSSPIDMD5().getValue());
      
        
        // Alignment is applied before the size is resolved, so each row size includes its padding.
        m_serializer.adjustIndex(alignment);
        siz_instancetablerow.resolveLabelAsSize();
        }
    }


    @Override
    protected void generateBinSpecificContent(Object input)
    {
        // Input that is not an SSPDocumentType fails here with a ClassCastException.
        this.generateBinSpecificContent((SSPDocumentType)input);
    }

    @Override
    protected String getConvParam()
    {
        // Example: endianness 1, alignment 8, channel 3 and fsst "B" give
        // "endianes=1;alignment=8;channel=3;fsst=B;".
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
