/*
 * Turns a parsed SSP document that holds an EtherNet/IP remote I/O configuration into a binary
 * image, using the serializer inherited from XML2BIN_ConverterBase. generateBinSpecificContent
 * writes an outer block and then calls the cycle time, identity, safety parameter and two assembly
 * list writers in a fixed order. Each of these blocks is aligned, starts with an SSP ID looked up
 * in the converters map filled at construction, and opens a label that is resolved as a size once
 * its content is written. Each assembly in turn calls writeProductionConsumption, writeEndianess
 * and a module list writer. A missing mandatory section, an "fs" value on a list, or an unknown
 * module name or endianness string throws XML2BIN_execption and ends the conversion.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPCONFIGURATIONSTRUCTURE;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPCYCLETIMES;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPIDENTITY;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPINPUTMODULELIST;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPOUTPUTMODULELIST;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPPRODUCTIONCONSUMPTION;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPSAFETYPARAMETERS;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPTUNID;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.INPUTASSEMBLYCONFIG;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.OUTPUTASSEMBLYCONFIG;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.RIOETHIPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.STINPUTASSEMBLYLIST;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.STOUTPUTASSEMBLYLIST;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

 /**
 * XML2BIN Converter for rio.ethernetip.config.
 **/
@UsageInfo(usage=Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion="0", minorVersion="1", revisionNr="$Revision: 102394 $", revisionAuthor="$Author: jdoe $", revisionDate="$Date: 2015-01-07 08:36:05 +0100 (Mi, 07 Jan 2015) $", revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_ETHIP_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion="0", lowerVersionBoundary="1", upperVersionBoundary="1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.ethernetip.config.v1")
public class XML2BIN_RIO_ETHIP_CONFIG extends XML2BIN_ConverterBase
{

  /**
   * Parameters fixed at construction. endianess and alignment configure the serializer, and
   * alignment is applied again before each block. Within this class, channel and fsst are used
   * only to build the getConvParam string.
   */
  private final int endianess;
  private final int alignment;
  private final int channel;
  private final String fsst;

  /**
   * Maps SSP ID keys to BlockInfo objects, filled by BlockInfo.loadBlockInfos from the properties
   * file. Every key this class later looks up in it appears in sspIds, and each lookup casts the
   * value to BlockInfo and calls getId.
   */
  private HashMap converters = new HashMap();

  /** The namen des Property-Files */
  private final String propertiesFile = "rio.properties";

  /** The SSP IDs referenzierten Bloecke */
  private final String[] sspIds = 
  {
    "SSP_ID_RIO_EIP_CONFIG",
    "SSP_ID_RIO_EIP_CYCLETIMES",
    "SSP_ID_RIO_EIP_IDENTITY",
    "SSP_ID_RIO_EIP_SAFETY_PARAMETERS",
    "SSP_ID_RIO_EIP_ASSEMBLY_CONFIG_LIST",
    "SSP_ID_RIO_EIP_ST_OT_ASSEMBLY_CONFIG_LIST",
    "SSP_ID_RIO_EIP_ST_TO_ASSEMBLY_CONFIG_LIST",
  };

  /**
   * Both constructors store the same four parameters and load the same block infos. This one
   * passes only the model package to the base constructor, while the second one also passes the
   * isSSP flag.
   */
  public XML2BIN_RIO_ETHIP_CONFIG( int inEndianess, int inAlignment, int inChannel, String inFsst )
  {
    super( com.dravera.ssp.xmlmodel.rio.ethernetip.config.ObjectFactory.class.getPackage() );
    endianess = inEndianess;
    alignment = inAlignment;
    channel = inChannel;
    fsst = inFsst;
    // Loading in the constructor means the map is filled before any write method looks up an ID in
    // it.
    BlockInfo.loadBlockInfos( propertiesFile, converters, sspIds );
  }

  public XML2BIN_RIO_ETHIP_CONFIG( int inEndianess, int inAlignment, int inChannel, String inFsst, boolean isSSP )
  {
    super( isSSP, com.dravera.ssp.xmlmodel.rio.ethernetip.config.ObjectFactory.class.getPackage() );
    endianess = inEndianess;
    alignment = inAlignment;
    channel = inChannel;
    fsst = inFsst;
    BlockInfo.loadBlockInfos( propertiesFile, converters, sspIds );
  }

  /**
   * Generate a binary file from Document object.
   *
   * @param XMLFileName
   *          Name of Input XML Document File
   */
  public byte[] convertFile( String XMLFileName )
  {
    return super.convertFile( XMLFileName );
  }

  /**
   * The payload is reached through getDocumentContent().getDocumentContentAny().getAny() and cast
   * to RIOETHIPCONFIGCONTENT, so a document that carries another payload type fails with a
   * ClassCastException rather than XML2BIN_execption.
   */
  protected void generateBinSpecificContent( Object inContent )
  {
    SSPDocumentType similoDocument = (SSPDocumentType) inContent;

    // These settings must be in place before the first write, so that the opening alignment and
    // every later field use the configured endianness and alignment.
    m_serializer.setAlignment(alignment);
    m_serializer.setEndianes(endianess);
    m_serializer.adjustIndex( alignment );

    // Here, unlike in the helper blocks, the label is set before the SSP ID, so the ID falls
    // inside the span that the label measures. The label is resolved only after all nested blocks,
    // so it covers the whole configuration.
    label lRioEthipConfig = new label(m_serializer);
    m_serializer.set_INT32ULabel( lRioEthipConfig );
    m_serializer.write_SSP_ID(((BlockInfo)converters.get("SSP_ID_RIO_EIP_CONFIG")).getId());

    RIOETHIPCONFIGCONTENT rio_ethipconfig_content = (RIOETHIPCONFIGCONTENT) similoDocument.getDocumentContent().getDocumentContentAny().getAny();

    // A null payload throws. A payload whose ethipConfiguration is null is accepted and yields
    // only the outer label and ID, with no nested blocks.
    if (rio_ethipconfig_content != null)
    {
      EIPCONFIGURATIONSTRUCTURE ethipcfg = rio_ethipconfig_content.getEthipConfiguration();
      if (ethipcfg != null)
      {
        // Each helper writes one complete block, so this call order is also the order of the
        // blocks in the output.
        writeCycleTimes(ethipcfg.getCycleTimes());
        writeIdentity(ethipcfg.getIdentity());
        writeSafetyParameters(ethipcfg.getSafetyParameters());

        // The assembly config list block wraps both ST lists, and its label lstasmbl is resolved
        // only after both lists are written.
        m_serializer.adjustIndex( alignment );
        m_serializer.write_SSP_ID(((BlockInfo)converters.get("SSP_ID_RIO_EIP_ASSEMBLY_CONFIG_LIST")).getId());

          label lstasmbl = new label(m_serializer);
          m_serializer.set_INT32ULabel(lstasmbl);
          // This list-level check uses exact, case-sensitive equals on "fs". It runs before the
          // input list is written, whereas the output list check runs only after the input list is
          // already in the serializer.
          if (ethipcfg.getStInputAssemblyList().getFsst().equals("fs"))
          {
            throw new XML2BIN_execption("ETHIP: FS attribute not allowed for ST OT assembly");
          }
          writeStInputAssemblyList(ethipcfg.getStInputAssemblyList());
          if (ethipcfg.getStOutputAssemblyList().getFsst().equals("fs"))
          {
            throw new XML2BIN_execption("ETHIP: FS attribute not allowed for ST TO assembly");
          }

          writeStOutputAssemblyList(ethipcfg.getStOutputAssemblyList());        

        lstasmbl.resolveLabelAsSize();
      }
      lRioEthipConfig.resolveLabelAsSize();
    }
    else
    {
      throw new XML2BIN_execption( "ETHIP: no EthernetIP configuration" );
    }
  }

  protected void generateBinSpecificContent(SSPDocumentType inContent)
  {
    // The cast to Object selects the other overload, so this call forwards to the real
    // implementation instead of calling itself.
    generateBinSpecificContent((Object)inContent);
  }

  protected String getConvParam()
  {
    // For example, endianess 1, alignment 4, channel 0 and fsst "st" give
    // "endianes=1;alignment=4;channel=0;fsst=st;".
    return "endianes="+endianess+";"+
             "alignment="+alignment+";"+
             "channel="+channel+";"+
             "fsst="+fsst+";";
  }

  protected XML2Binary getConverter()
  {
    return this;
  }

  /**
   * Writes an aligned block: ID, label, then three INT32U values in the order ethip cycle time,
   * minimum task cycle time and minimum supported RPI. A null argument throws after the ID and
   * label are written, so the label is never resolved.
   */
  private void writeCycleTimes( EIPCYCLETIMES ethcycletimesref )
  {
    m_serializer.adjustIndex( alignment );
    m_serializer.write_SSP_ID(((BlockInfo)converters.get("SSP_ID_RIO_EIP_CYCLETIMES")).getId());

    label lcycletimes = new label(m_serializer);
    m_serializer.set_INT32ULabel(lcycletimes);

    if (ethcycletimesref != null)
    {
      m_serializer.write_INT32U( ethcycletimesref.getU32EthipCycleTime().getValue() );
      m_serializer.write_INT32U( ethcycletimesref.getU32TaskCycleTimeMin().getValue() );
      m_serializer.write_INT32U( ethcycletimesref.getU32MinSupportedRPI().getValue() );
    } 
    else
    {
      throw new XML2BIN_execption( "ETHIP: no EthernetIP CycleTimes values" );
    }
    lcycletimes.resolveLabelAsSize();
  }

  /**
   * Writes vendor id, device type and product code as INT16U values. It then writes the product
   * name inside a nested label, using the string's length and value.
   */
  private void writeIdentity( EIPIDENTITY ethidentityref )
  {
    m_serializer.adjustIndex( alignment );
    m_serializer.write_SSP_ID(((BlockInfo)converters.get("SSP_ID_RIO_EIP_IDENTITY")).getId());

    label lidentity = new label(m_serializer);
    m_serializer.set_INT32ULabel(lidentity);

    if (ethidentityref != null)
    {
      m_serializer.write_INT16U( ethidentityref.getU16Vendorid().getValue() );
      m_serializer.write_INT16U( ethidentityref.getU16Devicetype().getValue() );
      m_serializer.write_INT16U( ethidentityref.getU16ProductCode().getValue() );

      label lProductName = new label(m_serializer);
      m_serializer.set_INT32ULabel(lProductName);

      m_serializer.write_String0Term( ethidentityref.getSProductName().getValue().length(),
                                      ethidentityref.getSProductName().getValue() );
      // The inner label is resolved first, so it covers only the name. The outer label, resolved
      // next, covers the three codes plus the name and its label.
      lProductName.resolveLabelAsSize();
      lidentity.resolveLabelAsSize();
    } 
    else
    {
      throw new XML2BIN_execption( "ETHIP: no EthernetIP Identity values" );
    }
  }

  /**
   * A null parameter set is not an error, unlike for cycle times and identity: it writes a count
   * of 0. For example, two TUNIDs give a count of 2 followed by two SDID, TIME and DATE triples.
   */
  private void writeSafetyParameters( EIPSAFETYPARAMETERS ethsafetyparamsref )
  {
    m_serializer.adjustIndex( alignment );
    m_serializer.write_SSP_ID(((BlockInfo)converters.get("SSP_ID_RIO_EIP_SAFETY_PARAMETERS")).getId());
    label labelTunids = new label(m_serializer);
    m_serializer.set_INT32ULabel(labelTunids);
    long numberTunids = 0;
    if (ethsafetyparamsref != null)
    {
      // The list size is written as the count before any entry, so the count always matches the
      // number of entries that writeTunIds writes.
      numberTunids = ethsafetyparamsref.getTUNID().size();
      m_serializer.write_INT32U(numberTunids); // @todo: 32bit?
      if (numberTunids > 0)
      {
        writeTunIds(ethsafetyparamsref.getTUNID());
      }
    } 
    else
    {
      m_serializer.write_INT32U(0); // @todo: 32bit?
    }
    labelTunids.resolveLabelAsSize();
  }
  
  private void writeTunIds( List tunidref )
  {
    EIPTUNID iter;

    // Alignment is applied once before the first entry and not between entries. Each entry is two
    // INT32U values followed by one INT16U value.
    m_serializer.adjustIndex( alignment );

     for( Iterator ith = tunidref.iterator(); ith.hasNext();)
     {
       iter = (EIPTUNID) ith.next();
       m_serializer.write_INT32U( iter.getU32SDID().getValue() );
       m_serializer.write_INT32U( iter.getU32TIME().getValue() );
       m_serializer.write_INT16U( iter.getU16DATE().getValue() );
     }
  }


  /**
   * Writes an aligned block with a count followed by one record per assembly. A null list writes a
   * count of 0 instead of throwing.
   */
  private void writeStInputAssemblyList( STINPUTASSEMBLYLIST stinputassemblylistRef )
  {
    m_serializer.adjustIndex( alignment );
    m_serializer.write_SSP_ID(((BlockInfo)converters.get("SSP_ID_RIO_EIP_ST_OT_ASSEMBLY_CONFIG_LIST")).getId());
    
    label labelStInputAsslist = new label(m_serializer);
    m_serializer.set_INT32ULabel(labelStInputAsslist);
    
    if (stinputassemblylistRef != null)
    {
      // The int size is written as INT32U and also bounds the loop, so the count always equals the
      // number of records written.
      int nrTemp = stinputassemblylistRef.getAssemblyObject().size();
      m_serializer.write_INT32U(nrTemp);
      for (int i = 0; i < nrTemp; i++)
      {
        INPUTASSEMBLYCONFIG tmpInputAsmbleCfg = stinputassemblylistRef.getAssemblyObject().get(i);
        // Each record is aligned, then holds the instance number and the production data. It is
        // aligned again before the flag bytes, because the production block can end unaligned
        // after its INT16U length.
        m_serializer.adjustIndex( alignment );
        m_serializer.write_INT16U( tmpInputAsmbleCfg.getU16InstanceNumber().getValue() );                                                          
        writeProductionConsumption( tmpInputAsmbleCfg.getProduction() );
        m_serializer.adjustIndex( alignment );
        m_serializer.write_TBOOL( 1 );                   // 1 == segmented
        
        // This per-assembly check ignores case, so "fs" and "FS" both give 1 and any other value
        // gives 0.
        long isFs = tmpInputAsmbleCfg.getFsst().equalsIgnoreCase("fs") ? 1 : 0;
        m_serializer.write_TBOOL( isFs );                // fak force safe state
        
        // Writes one byte taken from this assembly's own endianness string, separate from the
        // serializer's configured endianness.
        writeEndianess( tmpInputAsmbleCfg.getSEndianess().getValue() );
        
        writeInputModuleList(tmpInputAsmbleCfg.getVirtualModuleList());
      }
    } 
    else
    {
      m_serializer.write_INT32U(0); // @todo: 32bit?
    }
    labelStInputAsslist.resolveLabelAsSize();
  }

  /**
   * Mirrors the input list writer, but each assembly writes its consumption data and a
   * use-status-word flag where the input records write a constant 1. A null list again writes a
   * count of 0.
   */
  private void writeStOutputAssemblyList( STOUTPUTASSEMBLYLIST stoutputassemblylistRef )
  {
    m_serializer.adjustIndex( alignment );
    m_serializer.write_SSP_ID(((BlockInfo)converters.get("SSP_ID_RIO_EIP_ST_TO_ASSEMBLY_CONFIG_LIST")).getId());
    
    label labelStOutputAsslist = new label(m_serializer);
    m_serializer.set_INT32ULabel(labelStOutputAsslist);
    
    if (stoutputassemblylistRef != null)
    {
      int i;
      int nrTemp = stoutputassemblylistRef.getAssemblyObject().size();
      m_serializer.write_INT32U(nrTemp);
      for (i = 0; i < nrTemp; i++)
      {
        OUTPUTASSEMBLYCONFIG tmpOutputAssembleCfg = stoutputassemblylistRef.getAssemblyObject().get(i);
        m_serializer.adjustIndex( alignment );
        m_serializer.write_INT16U( tmpOutputAssembleCfg.getU16InstanceNumber().getValue() );
        writeProductionConsumption( tmpOutputAssembleCfg.getConsumption() );
        m_serializer.adjustIndex(alignment);
        // true maps to 1 and false to 0, as a TBOOL value.
        long useStatusWord =  tmpOutputAssembleCfg.getBUseStatusWord().isValue() ? 1 : 0;
        m_serializer.write_TBOOL( useStatusWord );                  // use status word flag
        long isFs =  tmpOutputAssembleCfg.getFsst().equalsIgnoreCase("fs") ? 1 : 0;
        m_serializer.write_TBOOL( isFs );                  // force safe state flag
        writeEndianess( tmpOutputAssembleCfg.getSEndianess().getValue() );
        writeOutputModuleList(tmpOutputAssembleCfg.getVirtualModuleList());
      }
    } 
    else
    {
      m_serializer.write_INT32U(0); // @todo: 32bit?
    }
    labelStOutputAsslist.resolveLabelAsSize();
  }

 
  /**
   * Writes an SSP ID from the element's SSPIDMD5 value, followed by an INT16U data length.
   */
  private void writeProductionConsumption( EIPPRODUCTIONCONSUMPTION prodconsumpref )
  {
    m_serializer.adjustIndex(alignment);
    if (prodconsumpref != null)
    {
      m_serializer.write_SSP_ID(prodconsumpref.getSSPID().getSSPIDMD5().getValue());
      m_serializer.write_INT16U(prodconsumpref.getU16DataLength().getValue());
    } 
    else
    {
      // When the element is absent, a local map, not the converters field, is loaded from
      // sfw.properties on each such call. The invalid SSP ID from that map is written with length
      // 0, so the record keeps the same shape as a present element.
      HashMap converters = new HashMap();
      BlockInfo.loadBlockInfos( "sfw.properties", converters, "SSP_INVALID_SSP_ID");  
      m_serializer.write_SSP_ID(((BlockInfo)converters.get("SSP_INVALID_SSP_ID")).getId());
      m_serializer.write_INT16U(0);
    }
  }

  /**
   * Writes an aligned INT16U count followed by three bytes per module: a constant 0x80 and then
   * two bytes chosen by a case-insensitive match on the module name.
   */
  private void writeInputModuleList( EIPINPUTMODULELIST inputmodulelistref )
  {
    m_serializer.adjustIndex(alignment);

    // Anzahl der input-module
    int nrInputMd = inputmodulelistref.getInputModule().size();

    m_serializer.write_INT16U(nrInputMd);

    // There is no alignment between modules. For example, "IWA4" writes 0x80, 4, 2 and "iba8"
    // writes 0x80, 8, 1.
    for(int i = 0; i < nrInputMd; i++)
    {
      m_serializer.write_INT8U(0x80); // immer 0x80

      String temp = inputmodulelistref.getInputModule().get(i).getSName().getValue();

      // The cases fall into groups: byte arrays set the second byte to 1, word arrays to 2, ID to
      // 4, IL to 8, and only 16IX writes 0x10 followed by 0.
      if(temp.equalsIgnoreCase("16IX"))
      {
        m_serializer.write_INT8U(0x10); // 16 Bit
        m_serializer.write_INT8U(0x0); // 0: not segmented
      }
      else if(temp.equalsIgnoreCase("IBA2"))
      {
        m_serializer.write_INT8U(2); // 2 byte
        m_serializer.write_INT8U(1); // 1: attach virtual slave. kein segmentieren
      }
      else if(temp.equalsIgnoreCase("IBA4"))
      {
        m_serializer.write_INT8U(4); // 4 byte
        m_serializer.write_INT8U(1); // 1: attach virtual slave. kein segmentieren
      }
      else if(temp.equalsIgnoreCase("IBA8"))
      {
        m_serializer.write_INT8U(8); // 8 byte
        m_serializer.write_INT8U(1); // 1: attach virtual slave. kein segmentieren
      }
      else if(temp.equalsIgnoreCase("IBA16"))
      {
        m_serializer.write_INT8U(16); // 16 byte
        m_serializer.write_INT8U(1); // 1: attach virtual slave. kein segmentieren
      }
      else if(temp.equalsIgnoreCase("IBA32"))
      {
        m_serializer.write_INT8U(32); // 32 byte
        m_serializer.write_INT8U(1); // 1: attach virtual slave. kein segmentieren
      }
      else if(temp.equalsIgnoreCase("IBA64"))
      {
        m_serializer.write_INT8U(64); // 64 byte
        m_serializer.write_INT8U(1); // 1: attach virtual slave. kein segmentieren
      }
      else if(temp.equalsIgnoreCase("IW"))
      {        
        m_serializer.write_INT8U(1); // 1 Wort
        m_serializer.write_INT8U(2); // 2 keine weiteren wortgranularitaeten definiert
      }
      else if(temp.equalsIgnoreCase("IWA2"))
      {    
        m_serializer.write_INT8U(2); // 2 Wort
        m_serializer.write_INT8U(2); // 2 keine weiteren wortgranularitaeten definiert
      }
      else if(temp.equalsIgnoreCase("IWA4"))
      {    
        m_serializer.write_INT8U(4); // 4 Wort
        m_serializer.write_INT8U(2); // 2 keine weiteren wortgranularitaeten definiert
      }
      else if(temp.equalsIgnoreCase("IWA8"))
      {    
        m_serializer.write_INT8U(8); // 8 Worte
        m_serializer.write_INT8U(2); // 2 keine weiteren wortgranularitaeten definiert
      }
      else if(temp.equalsIgnoreCase("IWA16"))
      {    
        m_serializer.write_INT8U(16); // 16 Worte
        m_serializer.write_INT8U(2); // 2 keine weiteren wortgranularitaeten definiert
      }
      else if(temp.equalsIgnoreCase("IWA32"))
      {    
        m_serializer.write_INT8U(32); // 32 Worte
        m_serializer.write_INT8U(2); // 2 keine weiteren wortgranularitaeten definiert
      }
      else if(temp.equalsIgnoreCase("IWA64"))
      {    
        m_serializer.write_INT8U(64); // 64 Worte
        m_serializer.write_INT8U(2); // 2 keine weiteren wortgranularitaeten definiert
      }
      else if(temp.equalsIgnoreCase("ID"))
      {    
        m_serializer.write_INT8U(1); // 1 longwort
        m_serializer.write_INT8U(4); // 4: dwort
      }
      else if(temp.equalsIgnoreCase("IL"))
      {    
        m_serializer.write_INT8U(1); // 1 longwort
        m_serializer.write_INT8U(8); // 8: lwort
      }
      else
      {
        // An unknown name throws after the count and all earlier modules have already been
        // written.
        throw new XML2BIN_execption("ETHIP: invalid input module name " + inputmodulelistref.getInputModule().get(i).getSName().getValue());
      }
    }
  }

  /**
   * Same layout as the input module list, but with a constant first byte of 0x40 and the
   * O-prefixed names. For example, "OBA8" writes 0x40, 8, 1.
   */
  private void writeOutputModuleList( EIPOUTPUTMODULELIST outputmodulelistref )
  {
    m_serializer.adjustIndex(alignment);

    // Anzahl der output-module
    int nrOutputMd = outputmodulelistref.getOutputModule().size();

    m_serializer.write_INT16U(nrOutputMd);

    for(int i = 0; i < nrOutputMd; i++)
    {
      m_serializer.write_INT8U( 0x40 ); // immer 0x40

      String temp = outputmodulelistref.getOutputModule().get(i).getSName().getValue();

      // The groups match the input list: 16OX writes 0x10 then 0, byte arrays end in 1, word
      // arrays in 2, OD in 4 and OL in 8.
      if(temp.equalsIgnoreCase("16OX"))
      {
        m_serializer.write_INT8U(0x10); // 16 Bit
        m_serializer.write_INT8U(0x0); // 0: not segmented
      }
      else if(temp.equalsIgnoreCase("OBA2"))
      {
        m_serializer.write_INT8U(2); // 2 byte
        m_serializer.write_INT8U(1); // 1: no segementation
      }
      else if(temp.equalsIgnoreCase("OBA4"))
      {
        m_serializer.write_INT8U(4); // 4 byte
        m_serializer.write_INT8U(1); // 1: no segementation
      }
      else if(temp.equalsIgnoreCase("OBA8"))
      {
        m_serializer.write_INT8U(8); // 8 byte
        m_serializer.write_INT8U(1); // 1: no segementation
      }
      else if(temp.equalsIgnoreCase("OBA16"))
      {
        m_serializer.write_INT8U(16); // 16 byte
        m_serializer.write_INT8U(1); // 1: no segementation
      }
      else if(temp.equalsIgnoreCase("OBA32"))
      {
        m_serializer.write_INT8U(32); // 32 byte
        m_serializer.write_INT8U(1); // 1: no segementation
      }
      else if(temp.equalsIgnoreCase("OBA64"))
      {
        m_serializer.write_INT8U(64); // 64 byte
        m_serializer.write_INT8U(1); // 1: no segementation
      }
      else if(temp.equalsIgnoreCase("OW"))
      {
        m_serializer.write_INT8U(1); // 1 Wort
        m_serializer.write_INT8U(2); // 2 keine weiteren wortgranularitaeten
      }
      else if(temp.equalsIgnoreCase("OWA2"))
      {
        m_serializer.write_INT8U(2); // 2 Wort
        m_serializer.write_INT8U(2); // 2 keine weiteren wortgranularitaeten
      }
      else if(temp.equalsIgnoreCase("OWA4"))
      {
        m_serializer.write_INT8U(4); // 4 Wort
        m_serializer.write_INT8U(2); // 2 keine weiteren wortgranularitaeten
      }
      else if(temp.equalsIgnoreCase("OWA8"))
      {
        m_serializer.write_INT8U(8); // 8 Wort
        m_serializer.write_INT8U(2); // 2 keine weiteren wortgranularitaeten
      }
      else if(temp.equalsIgnoreCase("OWA16"))
      {
        m_serializer.write_INT8U(16); // 16 Wort
        m_serializer.write_INT8U(2); // 2 keine weiteren wortgranularitaeten
      }
      else if(temp.equalsIgnoreCase("OWA32"))
      {
        m_serializer.write_INT8U(32); // 32 Wort
        m_serializer.write_INT8U(2); // 2 keine weiteren wortgranularitaeten
      }
      else if(temp.equalsIgnoreCase("OWA64"))
      {
        m_serializer.write_INT8U(64); // 64 Wort
        m_serializer.write_INT8U(2); // 2 keine weiteren wortgranularitaeten
      }
      else if(temp.equalsIgnoreCase("OD"))
      {
        m_serializer.write_INT8U(1); // 1 longwort
        m_serializer.write_INT8U(4); // 4: dwort
      }
      else if(temp.equalsIgnoreCase("OL"))
      {
        m_serializer.write_INT8U(1); // 1 longwort
        m_serializer.write_INT8U(8); // 8: lwort
      }
      else
      {
        // As with inputs, modules that come before the unknown name are already written when this
        // throws.
        throw new XML2BIN_execption("ETHIP: invalid output module name " + outputmodulelistref.getOutputModule().get(i).getSName().getValue());
      }
    }
  }

  /**
   * @param endianess Endianess as string - little or big.
   */
  private void writeEndianess( String endianess )
  {
    // The match is case-sensitive: "little" gives 0 and "big" gives 1, while "Little", an empty
    // string or any other value throws. The parameter hides the endianess field, so the byte comes
    // from the assembly's setting.
    if (endianess.contentEquals("little"))
    {
      m_serializer.write_INT8U(0x0);
    }
    else if (endianess.contentEquals("big"))
    {
      m_serializer.write_INT8U(0x1);
    }
    else
    {
      throw new XML2BIN_execption("Ethip Error: invalid endianess: " + endianess);
    }
  }

}
