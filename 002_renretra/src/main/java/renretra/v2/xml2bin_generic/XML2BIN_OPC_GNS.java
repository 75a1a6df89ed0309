/*
 * Turns a parsed GNS configuration document into one binary block: a 32-bit size label, the block
 * id and version loaded from opc.properties, alignment padding, then a body of Cp1252 text lines
 * grouped into bracketed sections. The sections are written in a fixed order: OPCConfiguration,
 * GlobalNSEntityIds, SharedNamespace, Namespace and Options. Each section that has a Length line
 * first writes a zero placeholder of fixed width and records its index. After the section is
 * written, the code seeks back with setIndex, overwrites the placeholder with the measured byte
 * count, and seeks to the end again. writeMembers, writeStruct and writeArray call each other
 * recursively to write namespace trees, one member per line, indented by depth. The inTaskSection
 * and taskDepth fields carry task-section state across that recursion.
 */
package renretra.v2.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v2.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v2.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.v2.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v2.opc.gns.NamespaceArray;
import com.dravera.ssp.xmlmodel.v2.opc.gns.NamespaceStruct;
import com.dravera.ssp.xmlmodel.v2.opc.gns.NamespaceVariable;
import com.dravera.ssp.xmlmodel.v2.opc.gns.ObjectFactory;
import com.dravera.ssp.xmlmodel.v2.opc.gns.Options;
import com.dravera.ssp.xmlmodel.v2.opc.gns.SharedElementRef;
import com.dravera.ssp.xmlmodel.v2.opc.gns.SharedNamespace;
import com.dravera.ssp.xmlmodel.v2.opc.gns.StructMember;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Entry-point converter for one document type. Its fields hold the serializer settings and the
 * block id table, and during conversion it also keeps task-section state in fields, so all
 * conversions on one instance share that state.
 */
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "2",
                minorVersion = "0",
                revisionNr = "$Revision: 132356 $",
                revisionAuthor = "$Author: developer1 $",
                revisionDate = "$Date: 2018-08-09 15:11:32 +0200 (Do, 09 Aug 2018) $",
                revisionUrl = "$HeadURL: https://svn.example/ssp/src/branches/feature/R19_0d_39_gnsopt/platform/compiler/src/renretra/renretra/v1/xml2bin_generic/XML2BIN_OPC_GNS.java $")
@SupportedVersionInfo(majorSupVersion = "2", lowerVersionBoundary = "0", upperVersionBoundary = "0")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::opc.gns.v1")
public class XML2BIN_OPC_GNS extends XML2BIN_ConverterBase{

  /**
   * Serializer settings that generateBinSpecificContent applies to m_serializer before anything is
   * written.
   */
  private final int endianes;
  private final int alignment;
  /**
   * channel and fsst are not read during conversion in this class; they appear only in the text
   * built by getConvParam.
   */
  private final int channel;
  private final String fsst;

  /**
   * Maps a block id string to its BlockInfo. The constructors fill it from the properties file,
   * and generateBinSpecificContent reads it with casts.
   */
  private HashMap documentIds = new HashMap();

  private final String propertiesFileName = "opc.properties";

  // block ids of this converter; their ids and versions are loaded from the
  // properties file into documentIds
  private final String[] blockIds = new String[] { "OPC_TID_SSPDOCUMENT_GNS" };

  // helpers
  private boolean inTaskSection;  
  /**
   * Task-section state shared by the recursive writeMembers calls. Each namespace section resets
   * it to false and 0 before writing its tree.
   */
  private int taskDepth;
  
  /**
   * Stores the settings and loads the id and version for blockIds[0]. This must happen here
   * because generateBinSpecificContent reads documentIds without checking that the entry exists.
   */
  public XML2BIN_OPC_GNS(int endianes, int alignment, int channel, String fsst) {
    super(ObjectFactory.class.getPackage());

    this.endianes = endianes;
    this.alignment = alignment;
    this.channel = channel;
    this.fsst = fsst;
    BlockInfo.loadBlockInfos(this.propertiesFileName, this.documentIds, this.blockIds);
  }

  /**
   * Same as the four-argument constructor, but also tells the base class whether an unrecognized
   * XML property is an error.
   */
  public XML2BIN_OPC_GNS(int endianes, int alignment, int channel, String fsst, boolean failOnUnrecognizedProperty) 
  {
    super(failOnUnrecognizedProperty, ObjectFactory.class.getPackage());
    
    this.endianes = endianes;
    this.alignment = alignment;
    this.channel = channel;
    this.fsst = fsst;
    BlockInfo.loadBlockInfos(this.propertiesFileName, this.documentIds, this.blockIds);
  }
  
  public byte[] convertFile(String filename) {
    return super.convertFile(filename);
  }

  /**
   * Writes the whole block for one document. Alignment and byte order are set first so that every
   * following write uses them.
   */
  protected void generateBinSpecificContent(SSPDocumentType document) {
    m_serializer.setAlignment(alignment);
    m_serializer.setEndianes(endianes);
    
    // get the GNSConfig
    GNSConfig gnsConfig = (GNSConfig) document.getDocumentContent().getDocumentContentAny().getAny();

    // write byteLength
    label labelSize = new label(m_serializer);
    // Reserves an unsigned 32-bit size field through a label. resolveLabelAsSize fills it in only
    // at the very end, once the block is complete.
    m_serializer.set_INT32ULabel(labelSize);

    // write all the specific blockIds and versions
    m_serializer.write_SSP_ID(((BlockInfo) documentIds.get(blockIds[0])).getId());
    // Writes the id and then the version of the single block. If opc.properties had no entry for
    // it, the map lookup returns null and this call throws a NullPointerException.
    m_serializer.write_INT32U(((BlockInfo) documentIds.get(blockIds[0])).getVersion());
    
    
    // add padding between common and "blockData"
    m_serializer.adjustIndex(alignment);
    
    // write opc.gns configuration
    int indexBefore = m_serializer.getIndex();
    // indexBefore is taken before the "[OPCConfiguration]" header, so the patched length covers
    // that header and every nested section. writeConfiguration returns the offset of its own
    // Length placeholder.
    int indexForLength = writeConfiguration(gnsConfig);
    int indexAfter = m_serializer.getIndex();
    
    // calculate and write the length
    m_serializer.setIndex(indexForLength);
    // "%08X" of an int always gives eight digits, so the new line is exactly as wide as
    // "Length=0x00000000\r\n" and overwrites it without shifting later bytes; for example, a
    // 300-byte body gives "Length=0x0000012C". Moving back to indexAfter afterwards keeps the size
    // label resolving against the real end of the block.
    writeText("Length=" + String.format("0x%08X", (indexAfter-indexBefore)) + "\r\n");
    // set index to end
    m_serializer.setIndex(indexAfter);

    // resolve the size label
    labelSize.resolveLabelAsSize();
  }
    
  /**
   * Writes the four sub-sections after the outer Length placeholder and returns the placeholder's
   * index so the caller can patch it.
   */
  private int writeConfiguration(GNSConfig gnsConfig)
  {
    writeText("[OPCConfiguration]\r\n");
    int index = m_serializer.getIndex();
    writeText("Length=0x00000000\r\n");
    // write globalNamesSpace
    writeGlobalNamespace(gnsConfig.getGlobalNameservice());
    // write sharedNamespace
    writeSharedNamespace(gnsConfig.getSharedNamespace());
    // write namespace
    writeNamespace(gnsConfig.getNamespace());
    // write options
    writeOptions(gnsConfig.getOptions());
    return index;    
  }
  
  private void writeGlobalNamespace(GlobalNS globalNS)
  {
    writeText("[GlobalNSEntityIds]\r\n");
    List<GlobalNS.EntityInfo> entityInfos = globalNS.getEntityInfo();
    // This section has no Length line, only an Entries count in hex. Each entity then gets five
    // lines prefixed with its decimal position, such as "0_NamespaceRef=" for the first entity and
    // "1_NamespaceRef=" for the second.
    int entries = entityInfos.size();
    writeText("Entries=" + String.format("0x%08X", entries) + "\r\n");
    int index = 0;
    for( GlobalNS.EntityInfo entityInfo : entityInfos ) // Checkstyle: ignore
    {
      writeText(index + "_NamespaceRef=" + entityInfo.getNamespaceRef().getValue() + "\r\n");
      // MD5 byte arrays pass through toHexString, so an n-byte value becomes 2n uppercase hex
      // characters.
      writeText(index + "_LNSConfigIDMD5=" + this.toHexString( entityInfo.getLNSConfigID().getValue()) + "\r\n");
      writeText(index + "_LNSAddressName=" + entityInfo.getLNSAddress().getSSPIDName().getValue() + "\r\n");
      writeText(index + "_LNSAddressAlgorithm=" + entityInfo.getLNSAddress().getSSPIDAlgorithm().getValue() + "\r\n");
      writeText(index + "_LNSAddressMD5=" + this.toHexString( entityInfo.getLNSAddress().getSSPIDMD5().getValue()) + "\r\n");
      index++;
    }
  }

  private void writeSharedNamespace(SharedNamespace sharedNamespace)
  {
    writeText("[SharedNamespace]\r\n");
    int lengthOffset = m_serializer.getIndex();
    writeText("Length=0x00000000\r\n");
    writeText("Root=");
    // The length is measured from just after "Root=", so it counts only the member lines and
    // excludes the header, the Length line and the Root prefix.
    int lengthBefore = m_serializer.getIndex();
    // Resetting here keeps a task section that was still open at the end of one tree from
    // stripping names in the next tree.
    inTaskSection = false;
    taskDepth = 0;
    writeMembers( sharedNamespace.getMember(), 0);
    int lengthAfter = m_serializer.getIndex();
    m_serializer.setIndex(lengthOffset);
    writeText("Length=" + String.format("0x%08X", (lengthAfter-lengthBefore)) + "\r\n");
    // set index to end before exit
    m_serializer.setIndex(lengthAfter);
  }
  
  /**
   * Same layout and length patching as writeSharedNamespace, applied to the namespace tree.
   */
  private void writeNamespace(Namespace namespace)
  {
    writeText("[Namespace]\r\n");
    int lengthOffset = m_serializer.getIndex();
    writeText("Length=0x00000000\r\n");
    writeText("Root=");
    int lengthBefore = m_serializer.getIndex();
    inTaskSection = false;
    taskDepth = 0;
    writeMembers( namespace.getMember(), 0);
    int lengthAfter = m_serializer.getIndex();
    m_serializer.setIndex(lengthOffset);
    writeText("Length=" + String.format("0x%08X", (lengthAfter-lengthBefore)) + "\r\n");
    // set index to end before exit
    m_serializer.setIndex(lengthAfter);
  }

  /**
   * Writes one line per member, indented by level spaces: the name, then the options, then a type
   * or reference suffix, or a newline followed by nested members at level+1. The first option is
   * prefixed with "'" and later options with ";". For example, a not-browsable, read-only variable
   * with type ordinal 3 at level 2 becomes "  name'NB;RO;T:3\r\n". Each member is removed from the
   * model's list after it is written, so after the loop the list is empty.
   */
  private void writeMembers(List<StructMember> members, int level)
  {
    ListIterator<StructMember> li = members.listIterator();
    while( li.hasNext() )
    {
      StructMember m = li.next();
      // write identation
      writePadding(level);
      String name = m.getName().getValue();
      // A name starting with "TASK:" in any letter case opens a task section at this level. The
      // section is left once a member at that level or shallower has been written.
      if( name.toUpperCase().startsWith("TASK:") )
      {
        inTaskSection = true;
        // Example: "Task:Main" at level 1 sets taskDepth to 1. Its direct members at level 2, such
        // as "t1_Speed", are written as "Speed", while members at level 3 keep their full names. A
        // task nested inside another task replaces taskDepth.
        taskDepth = level;
      }
      else
      {
        if( inTaskSection )
        {
          if( level == (taskDepth+1) )
          {
            // strip the first three characters from the direct task members
            name = name.substring(3);
          }
        }
      }
      // write name
      writeText(name);
      
      /** write opt */ 
      String delim = "'";
      if( m.getNotBrowsable() != null )
      {
        writeText(delim + "NB");
        delim = ";";
      }

      if( m.getResource() != null )
      {
        // Resource adds a code only for FS and ST. Any other value adds nothing and leaves delim
        // unchanged, so the next option still gets the correct separator.
        switch( m.getResource().getValue() )
        {
        case FS:
          writeText(delim + "FS");
          delim = ";";
          break;
        case ST:
          writeText(delim + "ST");
          delim = ";";
          break;
        default:
          // nothing to do, none is ignored
          break;
        }
      }
      
      if( m.getWriteMode() != null )
      {
        switch( m.getWriteMode().getValue() )
        {
        case READ_ONLY:
          writeText(delim + "RO");
          delim = ";";
          break;
        // CONTROL_IF_ST is written as RW.
        case CONTROL_IF_ST:
          writeText(delim + "RW");
          delim = ";";
          break;
        default:
          // nothing to do, none is ignored
          break;
        }
      }
      
      if( m.getLNSAccessString() != null )
      {
        // The LNS access string is written verbatim after the "L:" prefix.
        writeText(delim + "L:" + m.getLNSAccessString().getValue()); 
        delim = ";";
      }
      
      // The branches are checked in this order, so if several are set only the first is used, and
      // if none is set the conversion aborts. Struct and array end the name line here because
      // their content follows on later lines. Variable and shared end the line themselves after
      // their suffix.
      if( m.getStruct() != null )
      {
        // write opt & endline
        writeText("\r\n");
        writeStruct(m.getStruct(), level+1);
      }
      else if( m.getArray() != null )
      {
        // write opt & endline
        writeText("\r\n");
        writeArray(m.getArray(), level+1);
      }
      else if ( m.getVariable() != null )
      {
        // write opt & variable info (datatype, addr, etc.)
        writeVariable(m.getVariable(), delim );
      }
      else if ( m.getShared() != null )
      {
        // write opt & shared info (refname, etc.)
        writeSharedRef(m.getShared(), delim );
      }
      else
      {
        throw new XML2BIN_execption("GNS: none is set of Struct, Array, Variable, Shared"); 
      }
      // This check runs after the nested members are written, so the task member's own children
      // were processed with the section still open. Only a member at the task's level or shallower
      // closes it.
      if( inTaskSection )
      {
        if( level <= taskDepth )
        {
          inTaskSection = false;
        }        
      }
      // Removes the written member from the model's list through the iterator; the list must
      // support removal.
      li.remove();
      
    }
  }

  /**
   * A struct writes no line of its own; its members follow at the level passed in, one deeper than
   * the owning name.
   */
  private void writeStruct(NamespaceStruct struct, int level)
  {
    // just continue with the members 
    writeMembers( struct.getMember(), level );
  }

  /**
   * Writes the range line indented at its own level as "[min..max]" followed directly by the
   * maximum browsable count; min 0, max 9 and count 5 give "[0..9]5". A variable or shared element
   * continues this line with "'" as the first delimiter, as in "[0..9]5'T:2\r\n". A struct or
   * nested array starts a new line one level deeper.
   */
  private void writeArray(NamespaceArray array, int level)
  {
    // write identation
    writePadding(level);
    // write [..] and flag
    String arrayDef = "[" + array.getRangeMin().getValue() + ".." + array.getRangeMax().getValue() + "]"
                      + array.getMaxBrowsable().getValue();
    
    writeText( arrayDef );
    if( array.getStruct() != null )
    {
      // write endline
      writeText("\r\n");
      writeStruct(array.getStruct(), level+1);
    }
    else if( array.getArray() != null )
    {
      // write endline
      writeText("\r\n");
      writeArray(array.getArray(), level+1);
    }
    else if ( array.getVariable() != null )
    {
      // write opt & variable info (datatype, addr, etc.)
      writeVariable(array.getVariable(), "'" );
    }
    else if ( array.getShared() != null )
    {
      // write opt & shared info (refname, etc.)
      writeSharedRef(array.getShared(), "'" );
    }
    else
    {
      throw new XML2BIN_execption("GNS: none is set of Struct, Array, Variable, Shared"); 
    }
  }
  
  private void writeVariable(NamespaceVariable variable, String delim)
  {
    // The type is written as the enum constant's ordinal, so the number depends on the declaration
    // order of the type enum. This also ends the member's line.
    writeText(delim + "T:"+ variable.getIEC61131Type().getValue().ordinal() + "\r\n");
  }
  
  private void writeSharedRef(SharedElementRef sharedRef, String delim)
  {
    // Ends the member's line with the referenced element's name.
    writeText(delim + "R:"+ sharedRef.getRefName().getValue() + "\r\n");
  }
  
  /**
   * Writes EnableArrays=1 only when options, its EnableArrays element and a non-zero value are all
   * present. Otherwise it writes 0, so a missing Options element is accepted.
   */
  private void writeOptions(Options options)
  {
    writeText("[Options]\r\n");
    String val = "0";
    if( (options != null) &&
        (options.getEnableArrays() != null) &&
         (options.getEnableArrays().getValue() != 0)) 
    {
      val = "1";
    }
    writeText("EnableArrays=" + val + "\r\n");
   
  }
  
  /**
   * Two uppercase hex digits per byte; the formatter treats negative bytes as unsigned, so {0x0A,
   * (byte)0xFF} gives "0AFF" and an empty array gives "".
   */
  private String toHexString( byte[] byteArr )
  {
    String s = "";
    for( int i=0; i<byteArr.length; i++)
    {
      s = s + String.format("%02X", byteArr[i]);
    }
    return s;
  }
  
  /**
   * Cp1252 is a single-byte code page, so each character becomes one byte and the index
   * differences used for the Length lines count characters written. An empty string writes
   * nothing.
   */
  private void writeText(String s)
  {
    if( s.length() > 0 )
    {
      try
      {
        byte [] b = s.getBytes("Cp1252");
        m_serializer.write_ByteArr(b);
      }
      catch (UnsupportedEncodingException e)
      {
        throw new XML2BIN_execption("GNS: Cannot convert string to Cp1252");
      }
    }
  }
  
  /**
   * Writes the given number of ASCII spaces as indentation; zero or a negative count writes
   * nothing.
   */
  private void writePadding(int padding)
  {
    if( padding > 0 )
    {
      byte [] arr = new byte[padding];
      for( int i=0; i<padding; i++)
      {
        arr[i] = 0x20; // space
      }
      m_serializer.write_ByteArr(arr);      
    }
  }
  
  @Override
  protected void generateBinSpecificContent(Object arg0)
  {
    // The generic entry casts its argument to SSPDocumentType; any other type throws a
    // ClassCastException.
    generateBinSpecificContent((SSPDocumentType)arg0);
  }
  
  protected String getConvParam()
  {
    // Builds "key=value;" pairs; for example, endianes 1, alignment 4, channel 2 and fsst "a" give
    // "endianes=1;alignment=4;channel=2;fsst=a;".
    return    "endianes="+ endianes + ";"
    + "alignment="  + alignment + ";"
    + "channel="    + channel   + ";"
    + "fsst="       + fsst      + ";"
    ;
  }
  
  protected XML2Binary getConverter()
  {
      return this;
  }
  
}
