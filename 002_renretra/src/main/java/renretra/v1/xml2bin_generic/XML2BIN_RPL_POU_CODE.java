/*
 * Converts a parsed POU code document into a binary image by scanning the block container for the
 * first block whose channel id and fsst equal the constructor values, then writing that block's
 * header, a CRC32 slot and the nested POU code block. Each nested section reserves its size label
 * before its content and resolves it only after the content and its alignment step are written.
 * Block ids and versions come from the properties map, which each constructor fills from
 * rpl.properties for the names in blockNames. All write methods append to the inherited
 * m_serializer, so the call order sets the byte layout.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.code.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.code.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.code.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.code.SSPTBLOCKPOUCODE;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.code.SSPTBLOCKPOUCODERESOLVEROW;

import java.util.HashMap;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage=Use.ENTRYPOINT)
@OwnVersionInfo(
    majorVersion = "1",
    minorVersion = "2",
    revisionNr   = "$Revision: 105235 $",
    revisionAuthor = "$Author: jdoe $",
    revisionDate = "$Date: 2015-05-27 16:17:12 +0200 (Mi, 27 Mai 2015) $",
    revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/v1/xml2bin_generic/XML2BIN_RPL_POU_CODE.java $"
)
@SupportedVersionInfo(
    majorSupVersion = "1",
    lowerVersionBoundary = "2",
    upperVersionBoundary = "2"
)
@DocumentTypeInfo( documentType = "ssp.platform.sw_domain::rpl.pou.code.61131.v1" )
public class XML2BIN_RPL_POU_CODE extends XML2BIN_ConverterBase {

  private final int         endianes;
  private final int         alignment;
  private final int         channel;
  private final String      fsst;
  /**
   * Eight zero bytes written into the two unused id fields of the block header.
   */
  private final byte []     zeroId     = { 0x00,0x00,0x00,0x00, 0x00,0x00,0x00,0x00 };
  private HashMap           properties = new HashMap();
  private final String      PROPERTIES_FILE = "rpl.properties";

  /**
   * The writers look up only these three keys in properties, so each one must be loaded for its
   * block to be written.
   */
  private final String   [] blockNames = {  "SSP_TBLOCK_ID",
                                            "SSP_TBLOCK_POU_CODE_ID_V2",
                                            "SSP_TBLOCK_POU_CODE_RESOLVE_ROW_ID"
                                         };
  /**
   * Same setup as the validating constructor, but the validation setting is left to the base class
   * default.
   */
  public XML2BIN_RPL_POU_CODE( int endianes, int alignment, int channel, String fsst ) {
    super( ObjectFactory.class.getPackage() );
    this.endianes = endianes;
    this.alignment = alignment;
    this.channel = channel;
    this.fsst = fsst;
    BlockInfo.loadBlockInfos ( PROPERTIES_FILE, properties, blockNames );
  }

  public XML2BIN_RPL_POU_CODE( int endianes, int alignment, int channel, String fsst, boolean validate ) {
    super( validate, ObjectFactory.class.getPackage() );
    this.endianes = endianes;
    this.alignment = alignment;
    this.channel = channel;
    this.fsst = fsst;
    BlockInfo.loadBlockInfos ( PROPERTIES_FILE, properties, blockNames );
  }

  @Override
  public byte[] convertFile( String fileName ) {
    return super.convertFile( fileName );
  }

  protected void generateBinSpecificContent( SSPDocumentType docType ) {
    // The document content must be a block container; any other content type fails this cast with
    // a ClassCastException.
    SSPTBLOCKCONTAINER  SSPTBLOCKCONTAINER = ( ( SSPTBLOCKCONTAINER )docType.getDocumentContent().getDocumentContentAny().getAny() );
    SSPTBLOCK           SSPTBLOCK;
    // Alignment and byte order are set before any write because every later write and padding step
    // uses them.
    m_serializer.setAlignment( alignment );
    m_serializer.setEndianes( endianes );
    label timeStamp = null;
    boolean found = false;

    int nrOfTBlocks = SSPTBLOCKCONTAINER.getSSPTBLOCK().size();
    // Stops at the first match, so later blocks with the same channel and fsst are ignored; a null
    // entry or a zero channel id before the match aborts the conversion.
    for( int i = 0;i < nrOfTBlocks; ++i  ) {
      SSPTBLOCK = ( SSPTBLOCKCONTAINER.getSSPTBLOCK().get( i ) );
      if( SSPTBLOCK == null ) {
          throw new XML2BIN_execption( "no POU CODE block found" );
      }

      // check if TBlock ids are valid
      if( SSPTBLOCK.getChid() == 0L ) {
        throw new XML2BIN_execption( "Invalid channel id found: " + SSPTBLOCK.getChid() );
      }
      // Example: with channel 2 and fsst "A", a block (chid 1, "A") is skipped and a block (chid
      // 2, "A") is written.
      if( SSPTBLOCK.getChid() == channel && SSPTBLOCK.getFsst().equals( fsst ) ){
        writeTblock( SSPTBLOCK );
        found = true;
        break;
      }
    }// for

    // check if tblock was found in the input xml
    if( !found ) {
      // Also reached when the container holds no blocks.
      throw new XML2BIN_execption( "no POU CODE block found" );
    }
  }

  /**
   * Writes the block header (size, id, version, zero id, access id, zero id), then the CRC slot
   * and the POU code block.
   */
  private void writeTblock( SSPTBLOCK SSPTBLOCK ) {
    // create a label and set it as first one in the label list
    label tBlockSizeLabel = new label( m_serializer );
    // The size label is set before the first field so its size covers the whole block header and
    // body.
    m_serializer.set_INT32ULabel( tBlockSizeLabel );
    m_serializer.write_SSP_ID( ( (BlockInfo)properties.get( "SSP_TBLOCK_ID" ) ).getId() );
    m_serializer.write_INT32U( ( (BlockInfo)properties.get( "SSP_TBLOCK_ID" ) ).getVersion() );
    m_serializer.write_SSP_ID( zeroId );
    m_serializer.write_SSP_ID( SSPTBLOCK.getTAccessID().getSSPIDMD5().getValue() );
    m_serializer.write_SSP_ID( zeroId );     //zero

    // crc32 label
    // set 4 bytes crc
    label crc32label = new label( m_serializer );
    // The CRC field is written as zero here and patched later by resolveLabelAsCRC32, which covers
    // only bytes from crcStart to the end of the POU code block, so the header, the CRC field
    // itself and the trailing padding are excluded.
    m_serializer.set_INT32ULabel( crc32label );
    m_serializer.write_INT32U( 0x00000000 );
    // remember the start of crc body
    int crcStart = m_serializer.getIndex();
    //write the pou code block
    writePouCodeBlock( SSPTBLOCK );
    // resolve crc
    crc32label.resolveLabelAsCRC32(crcStart, m_serializer.getIndex() );
    // apply alignment to tblock
    m_serializer.adjustIndex( alignment );

    // set global block length
    tBlockSizeLabel.resolveLabelAsSize();
  }

  private void writePouCodeBlock( SSPTBLOCK SSPTBLOCK ) {
    SSPTBLOCKPOUCODE pouCode = SSPTBLOCK.getSSPTBLOCKPOUCODE();

    // label for block size
    label pouCodeBlockSizeLabel = new label( m_serializer );
    // set label at the first entry to capture the entire block
    m_serializer.set_INT32ULabel( pouCodeBlockSizeLabel );
    // write the id and version of the pou code block
    m_serializer.write_SSP_ID( ( (BlockInfo)properties.get( "SSP_TBLOCK_POU_CODE_ID_V2" ) ).getId() );
    m_serializer.write_INT32U( ( (BlockInfo)properties.get( "SSP_TBLOCK_POU_CODE_ID_V2" ) ).getVersion() );

    // The order of these fields sets the binary layout: type CRC, stack usage, then a 16-bit code
    // type.
    m_serializer.write_INT32U( pouCode.getPOUTypeCrc().getValue() );
    m_serializer.write_INT32U( pouCode.getPOUStackUsage().getValue() );
    m_serializer.write_INT16U( pouCode.getU16EPOUCodeType().getValue() );

    // write nr of resolve rows
    int nrOfResolveRows = pouCode.getSSPTBLOCKPOUCODERESOLVEROW().size();
    // The count goes out before the rows, and writeResolveRows gets the same number, so the count
    // and the rows written always agree.
    m_serializer.write_INT32U( nrOfResolveRows );

    // write the code block
    writePouCode( pouCode );
    //write the resolve rows
    writeResolveRows( pouCode, nrOfResolveRows );

    // apply alignment to pou code block
    m_serializer.adjustIndex( alignment );

    // set the block length
    pouCodeBlockSizeLabel.resolveLabelAsSize();

  }//writePouCodeBlock

  private void writePouCode( SSPTBLOCKPOUCODE pouCode ) {
    label pouCodeDataBlockSizeLabel = new label( m_serializer );
    // Two labels are nested: the outer one holds the size of the whole code data block, the inner
    // one the length of the code array.
    m_serializer.set_INT32ULabel( pouCodeDataBlockSizeLabel );
    // write the length of the pou code array
    label pouCodeArraySizeLabel = new label( m_serializer );
    m_serializer.set_INT32ULabel( pouCodeArraySizeLabel );
    // convert the pou code intel to hex
    pouCodeArraySizeLabel.resolveLabelAsValue( m_serializer.write_CODE_INTEL2HEX  ( pouCode.getTDATAPROXYCODE().getCode().getValue() ), SerializerTypes.INT32U );
    // apply alignment to pou code block
    m_serializer.adjustIndex( alignment );
    // set the data block length
    pouCodeDataBlockSizeLabel.resolveLabelAsSize();
  }

  private void writeResolveRows( SSPTBLOCKPOUCODE pouCode, int nrOfResolveRows ) {
    SSPTBLOCKPOUCODERESOLVEROW resolveRow;

    // Each row is its own sized sub-block holding an id, a version, the offset in code, a signed
    // addendum, the algorithm and a function id.
    for( int i = 0; i < nrOfResolveRows; ++i ) {
      resolveRow = pouCode.getSSPTBLOCKPOUCODERESOLVEROW().get( i );
      // create a label and set it as first entry
      label ResolveRowSizeLabel = new label( m_serializer );
      m_serializer.set_INT32ULabel( ResolveRowSizeLabel );
      // write the id and version of the resolve row
      m_serializer.write_SSP_ID( ( (BlockInfo)properties.get( "SSP_TBLOCK_POU_CODE_RESOLVE_ROW_ID" ) ).getId() );
      m_serializer.write_INT32U( ( (BlockInfo)properties.get( "SSP_TBLOCK_POU_CODE_RESOLVE_ROW_ID" ) ).getVersion() );

      m_serializer.write_INT32U( resolveRow.getU32OffsetInCode().getValue() );
      m_serializer.write_INT32S( resolveRow.getS32Addendum().getValue() );
      m_serializer.write_INT32U( resolveRow.getU32Algorithm().getValue() );
      m_serializer.write_SSP_ID( resolveRow.getTFunctionID().getSSPIDMD5().getValue() );

      // apply alignment to resolve row
      m_serializer.adjustIndex( alignment );

      // set the block length
      ResolveRowSizeLabel.resolveLabelAsSize();
    }//for
  }//writeResolveRows

  @Override
  protected void generateBinSpecificContent( Object param ) {
    // Untyped entry point; any parameter that is not an SSPDocumentType fails the cast.
    generateBinSpecificContent( (SSPDocumentType)param );
  }

  @Override
  protected String getConvParam() {
    // Example result for endianes 1, alignment 4, channel 2, fsst "A":
    // "endianes=1;alignment=4;channel=2;fsst=A;".
    return (   "endianes="  + endianes  + ";"
             + "alignment=" + alignment + ";"
             + "channel="   + channel   + ";"
             + "fsst="      + fsst      + ";"
           );
  }

  @Override
  protected XML2Binary getConverter()  {
    // Returns this instance as the converter.
    return XML2BIN_RPL_POU_CODE.this;
  }
}
