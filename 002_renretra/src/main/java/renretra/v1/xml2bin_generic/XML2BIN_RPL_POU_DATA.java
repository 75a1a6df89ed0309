package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.LNSARRAY;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.LNSLOOKUP;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.LNSNODE;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.LNSNODELIST;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.LNSRANGE;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.SSPTBLOCKDESCRIPTORDATA;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.SSPTBLOCKPOUDATA;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.TDATAPROXYDATA;

import java.util.HashMap;
import java.util.Iterator;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converts one RPL POU data document into a binary TBLOCK for the channel and fsst given at
 * construction. The TBLOCK holds proxy data, descriptor rows and an LNS blob that has its own
 * string table.
 */
@UsageInfo(usage=Use.ENTRYPOINT)
@OwnVersionInfo(
    majorVersion = "1",
    minorVersion = "0",
    revisionNr   = "$Revision: 102306 $",
    revisionAuthor = "$Author: rroe $",
    revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
    revisionUrl="$HeadURL: https://svn.example/ssp/src/branches/feature/R18_0a_6_lnstests/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RPL_POU_DATA.java $"
)
@SupportedVersionInfo(
    majorSupVersion = "1",
    lowerVersionBoundary = "0",
    upperVersionBoundary = "0"
)
@DocumentTypeInfo( documentType = "ssp.platform.sw_domain::rpl.pou.data.61131.v1" )
public class XML2BIN_RPL_POU_DATA extends XML2BIN_ConverterBase {

  private final int         endianes;
  private final int         alignment;
  private final int         channel;
  private final String      fsst;
  private final byte []     zeroId = { 0x00,0x00,0x00,0x00, 0x00,0x00,0x00,0x00 };
  private final HashMap     properties = new HashMap();
  private final String      PROPERTIES_FILE = "rpl.properties";
  private final String   [] blockNames = {  "SSP_TBLOCK_ID",
                                            "SSP_TBLOCK_POU_DATA_ID_V2",
                                            "SSP_TBLOCK_POU_DATA_DESCRIPTOR_ROW_ID",
                                            "SSP_TBLOCK_POU_DATA_LNS_ID"
                                         };

  // --- string table fuer LNS
  private StringBuilder stringTable = new StringBuilder();
  /**
   * Maps each string already in stringTable to its offset. A repeated name is stored once, and
   * every node using it shares that offset.
   */
  private HashMap stringOffsets = new HashMap();


  public XML2BIN_RPL_POU_DATA( int endianes, int alignment, int channel, String fsst ) {
    super( ObjectFactory.class.getPackage() );
    this.endianes = endianes;
    this.alignment = alignment;
    this.channel = channel;
    this.fsst = fsst;
    BlockInfo.loadBlockInfos ( PROPERTIES_FILE, properties, blockNames );
  }

  public XML2BIN_RPL_POU_DATA( int endianes, int alignment, int channel, String fsst, boolean validate ) {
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
    // reset string table
    stringTable = new StringBuilder();
    // Both are reset for each document. Without this, a reused converter would keep strings from
    // an earlier run and write offsets into a table that is not in this output.
    stringOffsets  = new HashMap();

    SSPTBLOCKCONTAINER SSPTBLOCKCONTAINER = ( ( SSPTBLOCKCONTAINER )docType.getDocumentContent().getDocumentContentAny().getAny() );
    SSPTBLOCK           SSPTBLOCK;
    m_serializer.setAlignment( alignment );
    m_serializer.setEndianes( endianes );
    label timeStamp = null;
    boolean found = false;

    int nrOfTBlocks = SSPTBLOCKCONTAINER.getSSPTBLOCK().size();
    for( int i = 0;i < nrOfTBlocks; ++i  ) {
      SSPTBLOCK = ( SSPTBLOCKCONTAINER.getSSPTBLOCK().get( i ) );
      if( SSPTBLOCK == null ) {
          throw new XML2BIN_execption( "no POU DATA block found" );
      }

      // check if TBlock ids are valid
      if( SSPTBLOCK.getChid() == 0L ) {
        throw new XML2BIN_execption( "Invalid channel id found: " + SSPTBLOCK.getChid() );
      }
      // The first match wins. Later TBLOCKs are neither written nor checked.
      if( SSPTBLOCK.getChid() == channel && SSPTBLOCK.getFsst().equals( fsst ) ){
        writeTblock( SSPTBLOCK );
        found = true;
        break;
      }
    }// for

    // check if tblock was found in the input xml
    if( !found ) {
      throw new XML2BIN_execption( "no POU DATA block found" );
    }
  }

  /**
   * The layout and CRC handling are the same as in the code converter. The CRC range excludes the
   * final padding, and the size is resolved last so it includes it.
   */
  private void writeTblock( SSPTBLOCK SSPTBLOCK ) {
    // create a label and set it as first one in the label list
    label tBlockSizeLabel = new label( m_serializer );
    m_serializer.set_INT32ULabel( tBlockSizeLabel );
    m_serializer.write_SSP_ID( ( (BlockInfo)properties.get( "SSP_TBLOCK_ID" ) ).getId() );
    m_serializer.write_INT32U( ( (BlockInfo)properties.get( "SSP_TBLOCK_ID" ) ).getVersion() );
    m_serializer.write_SSP_ID( zeroId );
    m_serializer.write_SSP_ID( SSPTBLOCK.getTAccessID().getSSPIDMD5().getValue() );
    m_serializer.write_SSP_ID( zeroId );     //zero

    // crc32 label
    // set 4 bytes crc
    label crc32label = new label( m_serializer );
    m_serializer.set_INT32ULabel( crc32label );
    m_serializer.write_INT32U( 0x00000000 );
    // remember the start of crc body
    int crcStart = m_serializer.getIndex();
    //write the pou data block
    writePouDataBlock( SSPTBLOCK );
    // resolve crc
    crc32label.resolveLabelAsCRC32( crcStart, m_serializer.getIndex() );
    // apply alignment to tblock
    m_serializer.adjustIndex( alignment );

    // set global block length
    tBlockSizeLabel.resolveLabelAsSize();
  }

  /**
   * POU data block layout is size, id, version, descriptor row count, proxy data, sorted
   * descriptor rows, padding, then the LNS blob. The block size is resolved after the blob, so it
   * includes it.
   */
  private void writePouDataBlock( SSPTBLOCK SSPTBLOCK ) {
    SSPTBLOCKPOUDATA pouData = SSPTBLOCK.getSSPTBLOCKPOUDATA();

    // label for block size
    label pouDataBlockSizeLabel = new label( m_serializer );
    // set label at the first entry to capture the entire block
    m_serializer.set_INT32ULabel( pouDataBlockSizeLabel );
    // write the id and version of the pou data block
    m_serializer.write_SSP_ID( ( (BlockInfo)properties.get( "SSP_TBLOCK_POU_DATA_ID_V2" ) ).getId() );
    m_serializer.write_INT32U( ( (BlockInfo)properties.get( "SSP_TBLOCK_POU_DATA_ID_V2" ) ).getVersion() );

    // write nr of descriptor rows
    int nrOfDescriptorRowRows = pouData.getSSPTBLOCKDESCRIPTORDATA().size();
    // The rows are counted before writeDescriptorRows sorts the list. Sorting keeps the size, so
    // the count still matches the rows written.
    m_serializer.write_INT32U( nrOfDescriptorRowRows );

    // write pou data proxy
    writeProxyData( pouData.getTDATAPROXYDATA() );
    // write descriptor entries
    writeDescriptorRows( pouData, nrOfDescriptorRowRows );

    // apply alignment to pou data block
    m_serializer.adjustIndex( alignment );

    // --- schreiben der lns block.
    {
        // -- Anfang des Lns Blobs
        label lnsBlobSize = new label( m_serializer );
        m_serializer.set_INT32ULabel( lnsBlobSize );
        m_serializer.write_SSP_ID( ( (BlockInfo)properties.get( "SSP_TBLOCK_POU_DATA_LNS_ID" ) ).getId() );
        // schreiben der lns version
        m_serializer.write_INT32U( ( (BlockInfo)properties.get( "SSP_TBLOCK_POU_DATA_LNS_ID" ) ).getVersion() );

        // schreiben der Struktur, baue vorher erst die textstrings
        LNSLOOKUP lnslookup = SSPTBLOCK.getLNSLOOKUP();

        // -1 marks a missing pouTypeName. That is why this offset is written as INT32S, while node
        // name offsets use INT32U.
        long offset = -1;
        if( lnslookup.getPouTypeName() != null ) {
            // The table is empty at this point, because it is reset per document and only one
            // TBLOCK is written. A present name therefore always gets offset 0.
            offset = this.addString( lnslookup.getPouTypeName().getValue() );
        }

        // pouTypeName als string
        m_serializer.write_INT32S( offset );

        // String table labeln fuer laenge
        label stringTableSize = new label( m_serializer );
        // Both slots are reserved ahead of the nodes. The string table only reaches its final
        // length once writeLnsNodes has added every name.
        m_serializer.set_INT32ULabel( stringTableSize );

        // label fuer laenge der lns knoten
        label totalLnsSize = new label( m_serializer );
        m_serializer.set_INT32ULabel( totalLnsSize );

        this.writeLnsNodes( lnslookup.getLNSNODELIST() );
        // apply alignment to pou data block
        m_serializer.adjustIndex( alignment );
        // This is resolved after the node padding and before any string bytes are written, so the
        // string table is not part of this size.
        totalLnsSize.resolveLabelAsSize();

        // Each string is stored with a trailing NUL. Adding "A" then "BC" gives A, NUL, B, C, NUL:
        // length 5, with offsets 0 and 2.
        String stringTable = this.stringTable.toString();
        // schreiben der stringtable.
        stringTableSize.resolveLabelAsValue( stringTable.length(), SerializerTypes.INT32U );

        // With no pouTypeName and no nodes the table is empty. Length 0 is still written, and no
        // string bytes follow.
        if( stringTable.length() > 0 ) {
            m_serializer.write_String_ASCII( stringTable.length(), stringTable );
        }
        // apply alignment to pou data block
        m_serializer.adjustIndex( alignment );
        // Laenge des lns blobs resolven
        lnsBlobSize.resolveLabelAsSize();
    }

    // set the block length
    pouDataBlockSizeLabel.resolveLabelAsSize();
  }

  /**
   * Writes one tree level depth-first: a node count, then for each node its name offset,
   * descriptor, array info and its children's level. A null or empty list writes only a count of
   * 0, which is also how a leaf's child level ends.
   */
  private void writeLnsNodes( LNSNODELIST nodelist ) {
      // ok wenn keine vorhanden sind schreiben wir 0 saetze
      if(     nodelist      == null
              || nodelist.getLNSNODE().isEmpty() ) {
          m_serializer.write_INT32U( 0 );
          return;
      }
      // anzahl schreiben
      m_serializer.write_INT32U( ( nodelist ).getLNSNODE().size() );

      Iterator<LNSNODE>it = ( nodelist ).getLNSNODE().iterator();

      while( it.hasNext() ) {
          LNSNODE child = it.next();

          // name
          long offset = this.addString( child.getStName().getValue() );
          m_serializer.write_INT32U( offset );

          // descriptor
          if( child.getU32NoDescriptor() != null )
          { // wir haben ein descriptor flag gegeben
              m_serializer.write_INT32U(  child.getU32NoDescriptor().getValue() );
          }
          else
          {
              // 0xFFFFFFFF marks a node without a descriptor. The long literal keeps it at
              // 4294967295 rather than int -1.
              m_serializer.write_INT32U( 0xFFFFFFFFL );
          }
          // eventuelle array
          if(    child.getARRAYINFO() == null
                  || child.getARRAYINFO().isEmpty() ) {
              m_serializer.write_INT32U( 0 );
          }
          else {
              // For each array this writes the descriptor, the range count, then a signed lower
              // and upper bound per range.
              m_serializer.write_INT32U( child.getARRAYINFO().size() );

              Iterator<LNSARRAY>ait = child.getARRAYINFO().iterator();

              while( ait.hasNext() ) {
                  LNSARRAY arrayelem = ait.next();
                  // descriptor mitgeben
                  m_serializer.write_INT32U( arrayelem.getU32NoDescriptor().getValue() );
                  // anzahl grenzen
                  m_serializer.write_INT32U( arrayelem.getRANGE().size() );

                  Iterator<LNSRANGE>rit = arrayelem.getRANGE().iterator();
                  while( rit.hasNext() ) {
                      LNSRANGE range = rit.next();
                      // untere und obere grenze
                      m_serializer.write_INT32S( range.getS32Lower().getValue() );
                      m_serializer.write_INT32S( range.getS32Upper().getValue() );
                  }
              }
          }

          // jetzt koennen noch children kommen
          // wenn kein element dran haengt muesste ein leeres listen element dran haengen
          if(    child.getCHILDNODES() == null
                  || child.getCHILDNODES().getLNSNODE() == null
                  || child.getCHILDNODES().getLNSNODE().isEmpty() ) {
              // jetzt kommt ein leerer block fuer die children
              m_serializer.write_INT32U( 0 );
          }
          else {
              // The recursive call writes the children's count itself. It fills the same field as
              // the 0 written for a leaf.
              this.writeLnsNodes( child.getCHILDNODES() );
          }
      }
  }

  /**
   * Returns the character offset of str in stringTable. The string is appended with a NUL
   * terminator only the first time it is seen.
   */
  private long addString( String str ) {
      Long offset = null;

      if( ( offset = (Long)this.stringOffsets.get( str ) ) == null ) {
          // neuer noch nicht vorhandter String
          offset = (long)this.stringTable.length();
          this.stringTable.append( str ).append( '\0' );

          stringOffsets.put( str, offset );
      }

      return offset;
  }

  private void writeDescriptorRows( SSPTBLOCKPOUDATA dataBlock, int nrOfDescriptorRowRows ) {
    
    
    //sort the data descriptors
    dataBlock.getSSPTBLOCKDESCRIPTORDATA().sort( new DescriptorIndexComparator( this ) );
    
    SSPTBLOCKDESCRIPTORDATA descriptorRow;

    for( int i = 0; i < nrOfDescriptorRowRows; ++i ) {
      descriptorRow = dataBlock.getSSPTBLOCKDESCRIPTORDATA().get( i );
      // create label and set it at the start entry
      label descriptorRowSizeLabel = new label( m_serializer );
      m_serializer.set_INT32ULabel( descriptorRowSizeLabel );
      // write the id and version information of the descriptor row
      m_serializer.write_SSP_ID( ( (BlockInfo)properties.get( "SSP_TBLOCK_POU_DATA_DESCRIPTOR_ROW_ID" ) ).getId() );
      m_serializer.write_INT32U( ( (BlockInfo)properties.get( "SSP_TBLOCK_POU_DATA_DESCRIPTOR_ROW_ID" ) ).getVersion() );

      m_serializer.write_INT32U( descriptorRow.getU32Offset().getValue() );
      m_serializer.write_INT32U( descriptorRow.getU32DataSize().getValue() );
      m_serializer.write_INT32U( descriptorRow.getU32Elements().getValue() );

      // Four one-byte fields come next, followed by a TBOOL. The padding below realigns the end of
      // the row.
      m_serializer.write_INT8U( descriptorRow.getU8EDataType().getValue() );
      m_serializer.write_INT8U( descriptorRow.getU8EStorageClass().getValue() );
      m_serializer.write_INT8U( descriptorRow.getU8SymbolClass().getValue() );
      m_serializer.write_INT8U( descriptorRow.getU8Location().getValue() );

      m_serializer.write_TBOOL( descriptorRow.getChannelAonly().getValue() );

      // apply alignment to descriptor row
      m_serializer.adjustIndex( alignment );

      // set the block length
      descriptorRowSizeLabel.resolveLabelAsSize();
    }
  }

  /**
   * Uses the same nested sizes as the POU code. The outer size includes padding; the inner one is
   * the value returned by write_CODE_INTEL2HEX.
   */
  private void writeProxyData( TDATAPROXYDATA dataProxyBlock ) {
    // create label and set it as first one
    label dataProxyBlockSizeLabel = new label( m_serializer );
    m_serializer.set_INT32ULabel( dataProxyBlockSizeLabel );

    // write the code
    label dataProxyDataSizeLabel = new label( m_serializer );
    m_serializer.set_INT32ULabel( dataProxyDataSizeLabel );
    // convert the intel code to hex
    dataProxyDataSizeLabel.resolveLabelAsValue( m_serializer.write_CODE_INTEL2HEX  ( dataProxyBlock.getData().getValue() ), SerializerTypes.INT32U );
    // apply alignment to pou data block
    m_serializer.adjustIndex( alignment );
    //set block length
    dataProxyBlockSizeLabel.resolveLabelAsSize();
  }//writeProxyData

  @Override
  protected void generateBinSpecificContent( Object param ) {
    // A param that is not an SSPDocumentType throws ClassCastException here.
    generateBinSpecificContent( (SSPDocumentType)param );
  }

  @Override
  protected String getConvParam() {
    return (   "endianes="  + endianes  + ";"
             + "alignment=" + alignment + ";"
             + "channel="   + channel   + ";"
             + "fsst="      + fsst      + ";"
          );
  }

  @Override
  protected XML2Binary getConverter()  {
      return XML2BIN_RPL_POU_DATA.this;
  }
}
