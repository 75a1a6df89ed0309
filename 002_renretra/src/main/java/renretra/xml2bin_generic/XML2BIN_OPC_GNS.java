/*
 * Converts a GNS configuration document into a binary file: a small binary header (size label, SSP
 * ID and version taken from the tidMap entry) followed by INI-style text sections for the
 * configuration, the global name service entities and the namespace tree. Each text Length line is
 * first written as a zero placeholder. After the section body is written, the serializer index is
 * moved back, the real value is written over the placeholder, and the index is restored.
 * writeNamespaceNodes walks the namespace tree recursively and shares inTaskSection and taskLevel
 * across calls, which is how it renames the children of TASK: folders. Nodes are removed from the
 * document's lists as they are written.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.opc.gns.DynamicInfo;
import com.dravera.ssp.xmlmodel.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.opc.gns.NamespaceNode;
import com.dravera.ssp.xmlmodel.opc.gns.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

/** 
 * This class implements a XML2BINARY (XML to binary) converter for the
 * gns domain.<br>
 */
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion="0", minorVersion="1", revisionNr="$Revision: 128830 $", revisionAuthor="$Author: jdoe $", revisionDate="$Date: 2018-03-27 16:04:45 +0200 (Di, 27 Mrz 2018) $", revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_OPC_GNS.java $")
@SupportedVersionInfo(majorSupVersion="0", lowerVersionBoundary="1", upperVersionBoundary="1")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::opc.gns.v1")
public class XML2BIN_OPC_GNS extends XML2BIN_ConverterBase
{

  /**  Endianess of the bin file */
  private final int endianes;
  /**  Alignment of sub lines in the bin file*/
  private final int alignment;
  /**  Channel of the source xml file*/
  private final int channel;
  /**  File sub version of the xml file*/
  private final String fsst;
  /**  Mapping of the task names and the task IDs given in the properties file*/
  private HashMap tidMap = new HashMap();
  /** Location of the opc properties file */
  private final String propertiesFile = "opc.properties";

  /** Stores all available Task IDs from the properties file */
  private final String[] tidNames = { 
  "OPC_TID_SSPDOCUMENT_GNS"
  };
  
  /** Indicates if a "task:" namespace node was found */
  private boolean inTaskSection;
  
  /** Level of the last "task:" namespace node */
  private int taskLevel;
  
  /**
   * Stores the parameters, clears the task state and fills tidMap from opc.properties for the
   * names in tidNames; generateBinSpecificContent later looks up the OPC_TID_SSPDOCUMENT_GNS entry
   * there.
   */
  public XML2BIN_OPC_GNS(
      int endianes, int alignment, int channel, String fsst)
  {
    super(ObjectFactory.class.getPackage());
    this.endianes = endianes;
    this.alignment = alignment;
    this.channel = channel;
    this.fsst = fsst;
    this.inTaskSection = false;
    this.taskLevel = 0;
    BlockInfo.loadBlockInfos(this.propertiesFile, this.tidMap, this.tidNames);
  }
  
  /**
   *  XML2BIN gns root converter with contrucor mode flag
   *  
   * @param endianes
   * Endianess of the bin file
   * 
   * @param alignment
   * Alignment of sub lines in the bin file
   * 
   * @param channel
   * Channel of the source xml file
   * 
   * @param fsst
   * File sub version of the xml file
   * 
   * @param isConstructorMode
   * Constructor mode flag
   */
  public XML2BIN_OPC_GNS(
      int endianes, int alignment, int channel, String fsst,
      boolean isConstructorMode)
  {
    // Same as the four-argument constructor, except that the constructor-mode flag is passed to
    // the base class.
    super(isConstructorMode, ObjectFactory.class.getPackage());
    this.endianes = endianes;
    this.alignment = alignment;
    this.channel = channel;
    this.fsst = fsst;
    this.inTaskSection = false;
    this.taskLevel = 0;
    BlockInfo.loadBlockInfos(this.propertiesFile, this.tidMap, this.tidNames);
  }
  
  @Override
  public byte[] convertFile(String fileName)
  {
    return super.convertFile(fileName);
  }


  /**
   * Writes the binary header, aligns the index, then writes the text body and patches its Length
   * line; the serializer must be configured first because every following write depends on
   * alignment and endianness.
   */
  protected void generateBinSpecificContent(SSPDocumentType documentType)
  {
    this.m_serializer.setAlignment(this.alignment);
    this.m_serializer.setEndianes(this.endianes);
    
    // The document's any-content is cast to GNSConfig, so any other content type fails here with a
    // ClassCastException.
    GNSConfig gnsConfig = (GNSConfig) (documentType)
        .getDocumentContent()
        .getDocumentContentAny()
        .getAny();
    
    // Label for the overall file size
    label OverallFileSize = new label(this.m_serializer);
    // Store the size label
    this.m_serializer.set_INT32ULabel(OverallFileSize);
    // Store the SSP TID
    this.m_serializer.write_SSP_ID(((BlockInfo) tidMap.get("OPC_TID_SSPDOCUMENT_GNS")).
        getId());
    // Store the version as a binary
    this.m_serializer.write_INT32U(((BlockInfo) tidMap.get("OPC_TID_SSPDOCUMENT_GNS")).
        getVersion());
    
    // The text body starts on an alignment boundary; startIndexGNS is taken after this, so the
    // header and any padding are not counted in the GNS length.
    this.m_serializer.adjustIndex(this.alignment);
    
    int startIndexGNS = this.m_serializer.getIndex();
    
    // Reset per conversion so that task state left over from an earlier conversion on this
    // instance does not affect the renaming of folders.
    this.inTaskSection = false;
    
    // Write the configuration body
    int lengthPosition = writeConfig(gnsConfig);
    
    // Set length of the GNS block
    int endOfGNS = this.m_serializer.getIndex();
    
    // Seek back to the Length placeholder of the [OPCConfiguration] header, which was returned by
    // writeConfig.
    this.m_serializer.setIndex(lengthPosition);
    
    // Covers everything from the [OPCConfiguration] heading to the end of the namespace section;
    // for example, start 16 and end 116 give 100, written as Length=0x00000064.
    int gnsFileSize = endOfGNS - startIndexGNS;
    
    String str = "Length="              + 
                 String.format("0x%08X", gnsFileSize)  + 
                 "\r\n";
    System.out.println(str);
    // The %08X format always yields eight digits, so this line has exactly the width of the zero
    // placeholder and no following bytes are shifted.
    writeText(str);
    
    // Restores the write position to the end of the data before the size label is resolved.
    this.m_serializer.setIndex(endOfGNS);
    
    
    // Resolve calculated label OverallFileSize
    OverallFileSize.resolveLabelAsSize();
  }

  /**
   * The order matters: the header reserves the Length line, then the entities and the namespaces
   * follow; the position of the header placeholder is handed back to the caller for patching.
   */
  private int writeConfig(GNSConfig gnsConfig)
  {
    int lengthPosition = writeConfigHeader(gnsConfig);
    
    writeEntityInfos(gnsConfig);
    
    writeNamespaces(gnsConfig);
    
    return lengthPosition;
  }

  private void writeEntityInfos(GNSConfig gnsConfig)
  {
    // Write GlobalNSEntities
    writeText("[GlobalNSEntityIds]\r\n");
    
    GlobalNS gns = gnsConfig.getGlobalNameservice();
    
    List GlobalNSEntityInfos = gns.getEntityInfo();
    
    // The entry count is written before the per-entity lines so that a reader knows how many
    // indexed groups follow.
    int numberOfentities = GlobalNSEntityInfos.size();
    
    writeText("Entries=" + String.format("0x%08X", numberOfentities) + "\r\n");

    Iterator it = GlobalNSEntityInfos.iterator();
    int c = 0;
    
    while(it.hasNext())
    {
      // Initialize the entities string
      String prefix = String.format("%d", c) + "_";
      
      GlobalNS.EntityInfo entityInfo = (GlobalNS.EntityInfo)it.next();

      String namespaceRef = prefix + "NamespaceRef=" + 
          entityInfo.getNamespaceRef().getValue() + "\r\n";
      writeText(namespaceRef);

      // The config ID bytes are rendered as uppercase hex with two digits per byte.
      String lnsConfigIdMD5 = toHexString(entityInfo.getLNSConfigID().getValue());
      lnsConfigIdMD5 = prefix + "LNSConfigIDMD5=" + lnsConfigIdMD5 + "\r\n";
      writeText(lnsConfigIdMD5);
      
      String lnsAddressName = prefix + "LNSAddressName=" +
          entityInfo.getLNSAddress().getSSPIDName().getValue() + "\r\n";
      writeText(lnsAddressName);

      String lnsAddressAlgorithm = prefix + "LNSAddressAlgorithm=" +
          entityInfo.getLNSAddress().getSSPIDAlgorithm().getValue() + "\r\n";
      writeText(lnsAddressAlgorithm);
      
      String lnsAddressMD5 = toHexString(entityInfo.getLNSAddress().getSSPIDMD5().getValue());
      lnsAddressMD5 = prefix + "LNSAddressMD5=" + lnsAddressMD5 + "\r\n";
      writeText(lnsAddressMD5);
      
      c++;
    }
  }

  /**
   * Write Header for the configuration block
   */
  private int writeConfigHeader(GNSConfig gnsConfig)
  {
    writeText("[OPCConfiguration]\r\n");
    // The position is recorded before the placeholder is written, so a later seek here overwrites
    // the whole Length line.
    int lengthPosition = this.m_serializer.getIndex();
    writeText("Length=" + String.format("0x%08X", 0x00000000) + "\r\n");
    writeText("Version=1.2.0\r\n");
    return lengthPosition;
  }

  /**
   * Writes the [Namespace] section; its Length line is patched in place the same way as the
   * configuration header's.
   */
  private void writeNamespaces(GNSConfig gnsConfig)
  {
    // [Namespace] -> Hardcoded
    String Namespace = "[Namespace]\r\n";
    try
    {
      // This heading is encoded as US-ASCII while the other lines use Cp1252; for these plain
      // ASCII characters the bytes are identical.
      byte[] strArr=Namespace.getBytes("US-ASCII");
      m_serializer.write_ByteArr(strArr);
      
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    
    // Length=... -> Label
    // Write namespace section
    int lengthPosition = this.m_serializer.getIndex();
    writeText("Length=" + String.format("0x%08X", 0x00000000) + "\r\n");
    
    // Root -> Hardcoded
    writeText("Root=");
    
    
    // Measured after "Root=", so the section length counts only the root names and the tree, not
    // the Length line or the Root= prefix.
    int startIndex = this.m_serializer.getIndex();
    
    String str;
    Namespace namespace = gnsConfig.getNamespace();
    
    // Without a namespace the section stays empty and its Length is patched to 0.
    if(namespace != null)
    {
      List namespaceRootNodes = namespace.getNamespaceRoots();
      
      int nrOfMinimalNotBrowsableStandardNames = namespaceRootNodes.size();

      ++nrOfMinimalNotBrowsableStandardNames;
      
      ListIterator iter = namespaceRootNodes.listIterator();
      
      while(iter.hasNext())
      {
        NamespaceNode namespaceRootNode = (NamespaceNode)iter.next();
        
        // The first root name directly follows "Root=" on the same line; each later root starts a
        // new line with no prefix.
        str = namespaceRootNode.getNodeName().getValue() + "\r\n";
        writeText(str);
        
        // Check if there are browse objects available, there needs to be
        List subNamespaceNode = namespaceRootNode.getSubNamespaceNode();
        // A root without children aborts the whole conversion with an exception.
        if(subNamespaceNode.size() == 0)
        {
          throw new XML2BIN_execption("OPC: No browse elements available");
        }
        int relativePosition = 0;
        // Depth 0 is passed so that the root's children get one space of indentation.
        writeNamespaceNodes(subNamespaceNode, relativePosition);
        // Removes the root from the document's list once it has been written, so the model is
        // consumed during conversion.
        iter.remove();
      }
      
    }
    
    int endOfOPCConfiguration = this.m_serializer.getIndex();  
    
    this.m_serializer.setIndex(lengthPosition);
    
    int sectionLenth = endOfOPCConfiguration - startIndex;
    
    str = "Length="              + 
          String.format("0x%08X", sectionLenth)  + 
          "\r\n";
    writeText(str);
    
    this.m_serializer.setIndex(endOfOPCConfiguration);
  }

  /**
   * Recursively writes one level of nodes, indented by depth+1 spaces: the children of a root get
   * one space and their children two. A folder's line comes before its subtree, while a typed
   * node's line comes after its subtree.
   */
  private void writeNamespaceNodes(List subNamespaceNode, int relativePos)
  {
    if(subNamespaceNode.size() == 0)
    {
      return;
    }  
    relativePos = relativePos + 1;
    String relPos = "";  
    for (int i = 0; i < relativePos; i++)
    {
      relPos = relPos + " ";
    }
    
    ListIterator namespaceNodes = subNamespaceNode.listIterator();
    while(namespaceNodes.hasNext())
    {
      NamespaceNode namespaceNode = (NamespaceNode)namespaceNodes.next();
      
      String nodeName = namespaceNode.getNodeName().getValue();
      
      // Check if Folder or Symbolic IO Reference
      if(namespaceNode.getIEC61131Type() == null)
      {
        // L'ns folder
        DynamicInfo dynamicInfo = namespaceNode.getDynamicInfo();
        
        // A folder without dynamic info writes its name; a folder with dynamic info writes its
        // browse and access ranges instead, e.g. [0..9][0..3].
        if(dynamicInfo == null)
        {
          // regular folder
          if(nodeName.toUpperCase().startsWith("TASK:"))
          {
            // Remembers the depth of the TASK: folder so that only its direct children are
            // renamed.
            this.inTaskSection = true;
            this.taskLevel = relativePos;
          }
          else if(this.inTaskSection && (relativePos == (this.taskLevel + 1)))
          {
            // Drops the first three characters of names one level below a TASK: folder, e.g.
            // "abcMain" becomes "Main"; a name shorter than three characters throws.
            nodeName = nodeName.substring(3);
          }
          
          StringDC isNotBrowsable = namespaceNode.getIsNotBrowsable();
          if(isNotBrowsable != null)
          {
            // The flag must parse as an integer, otherwise a NumberFormatException ends the
            // conversion; only values above zero add the NBW marker.
            if(Integer.valueOf(isNotBrowsable.getValue()).intValue() > 0)
            {
              nodeName += "\u00c2\u00a7NBW";
            }
          }
          
          String str = relPos + 
              nodeName + 
              "\r\n";
          writeText(str);
        }
        else
        {
          // L'ns folder with dynamic elements
          String str = relPos + 
              "[" +
              dynamicInfo.getBrowseRange().getRangeMin().getValue() +
              ".." +
              dynamicInfo.getBrowseRange().getRangeMax().getValue()+
              "]" +
              "[" +
              dynamicInfo.getAccessRange().getRangeMin().getValue()+
              ".." +
              dynamicInfo.getAccessRange().getRangeMax().getValue() +
              "]" +
              "\r\n";
          writeText(str);
        }
      }
      
      // The task section ends when a node at or above the TASK: level, other than a TASK: folder,
      // is visited. That node's own name has already been written by then.
      if(this.inTaskSection && ((relativePos < this.taskLevel) ||
          ((relativePos == this.taskLevel) && !nodeName.toUpperCase().startsWith("TASK:"))))
      {
        this.inTaskSection = false;
      }
      
      // Recurses with the current depth, so the children are indented one space more than this
      // node.
      int relPosTest = relativePos;
      
      writeNamespaceNodes(namespaceNode.getSubNamespaceNode(), relPosTest);
      
      // A node with an IEC 61131 type is a symbolic I/O reference; it is written after its
      // children, in the form name'TYPE;SERVICE followed by the LNS and NBW markers.
      if(namespaceNode.getIEC61131Type() != null)
      {
        // Symbolic I/O Access
        String PLCType = namespaceNode.getIEC61131Type().getValue();
        
        String serviceType;
        if(namespaceNode.getServiceType() == null)
        {
          // Without an explicit service type, the value 1 is written.
          serviceType = "1";
        }
        else
        {
          serviceType = namespaceNode.getServiceType().getValue();
        }
        
        // Add Dynamic info
        DynamicInfo dynamicInfo = namespaceNode.getDynamicInfo();
        String str;
        if(dynamicInfo != null)
        {
          str = relPos + 
              "[" +
              dynamicInfo.getBrowseRange().getRangeMin().getValue() +
              ".." +
              dynamicInfo.getBrowseRange().getRangeMax().getValue()+
              "]" +
              "[" +
              dynamicInfo.getAccessRange().getRangeMin().getValue()+
              ".." +
              dynamicInfo.getAccessRange().getRangeMax().getValue() +
              "]";
        }
        else
        {
          // Here nodeName is always the raw name, because the TASK: renaming only happens in the
          // folder branch.
          str = relPos +
              nodeName;
        }

        // '<PLCTYPE>;<SERVICETYPE>Â§LNS:<LNSACCESSSTRING>Â§NBW\r\n
        str = str + "'" + 
              PLCType +
              ";" +
              serviceType ;

        // Add LNS Access strings
        Iterator iter = namespaceNode.getLNSAccessString().iterator();
        while(iter.hasNext())
        {
          // Each LNS access string is appended behind the same separator, in list order.
          str = str + "\u00c2\u00a7LNS:" + ((StringDC)iter.next()).getValue();
        }
        
        StringDC isNotBrowsable = namespaceNode.getIsNotBrowsable();
        if(isNotBrowsable != null)
        {
          if(Integer.valueOf(isNotBrowsable.getValue()).intValue() > 0)
          {
            str += "\u00c2\u00a7NBW";
          }
        }
        
        str +="\r\n";
        
        writeText(str);
      }
      
      // Removes the node from its parent's list once it is written, including all of its
      // already-consumed subtree.
      namespaceNodes.remove();
    }
  }
  
  /**
   * Converts bytes to uppercase hex, two digits per byte; an empty array gives "".
   */
  private String toHexString(byte[] bytes)
  {
    String result = "";
    String temp = "";
    for (int i = 0; i < bytes.length; i++)
    {
      // For a negative byte, Integer.toHexString returns eight digits (-1 gives "ffffffff"), and
      // substring(6) keeps "ff"; 10 gives "a", which is padded to "0a", so {-1, 10} becomes
      // "FF0A".
      temp = Integer.toHexString(bytes[i]);
      // Negative bytes are sign-extended, keep the last two digits
      if (temp.length() > 2)
      {
        temp = temp.substring(6);
      }
      if (temp.length() < 2)
      {
        result = result.concat("0");
      }
      result = result.concat(temp);
      
    }
    return result.toUpperCase();
  }
  
  
  /**
   * All section text goes through this method, encoded as Cp1252 and written raw without a length
   * prefix.
   */
  private void writeText(String string)
  {
    try
    {
      byte[] strArr=string.getBytes( "Cp1252" );
      this.m_serializer.write_ByteArr(strArr);
      
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Entry point used by the base class; it casts to SSPDocumentType and calls the typed overload.
   */
  @Override
  protected void generateBinSpecificContent(Object documentType)
  {
    generateBinSpecificContent((SSPDocumentType)documentType);
  }


  /**
   * Produces, for example, "endianes=1;alignment=4;channel=0;fsst=x;", with every key followed by
   * a semicolon.
   */
  @Override
  protected String getConvParam()
  {
    StringBuilder convertParam = new StringBuilder();
    convertParam.append("endianes=").append(this.endianes).append(";");
    convertParam.append("alignment=").append(this.alignment).append(";");
    convertParam.append("channel=").append(this.channel).append(";");
    convertParam.append("fsst=").append(this.fsst).append(";");
    return convertParam.toString();
  }


  @Override
  protected XML2Binary getConverter()
  {
    return this;
  }
}
