package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariable;
import com.dravera.ssp.xmlmodel.opc_ua.base.OPCUABase;
import com.dravera.ssp.xmlmodel.opc_ua.base.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import renretra.XML2Binary;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

/** 
 * This class implements a XML2BINARY (XML to binary) converter for the
 * opc_ua base domain.<br>
 */
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion="0", minorVersion="1", revisionNr="$Revision: 128830 $", revisionAuthor="$Author: jdoe $", revisionDate="$Date: 2018-03-27 16:04:45 +0200 (Di, 27 Mrz 2018) $", revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_OPC_UA_BASE.java $")
@SupportedVersionInfo(majorSupVersion="0", lowerVersionBoundary="1", upperVersionBoundary="1")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::opc_ua.base.v1")
public class XML2BIN_OPC_UA_BASE extends XML2BIN_ConverterBase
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
  /** Location of the opc_ua properties file */
  private final String propertiesFile = "opc_ua.properties";

  /** Stores all available Task IDs from the properties file */
  private final String[] tidNames = {
    "OPC_UA_TID_SSPDOCUMENT_BASE"
  };
  
  
  public XML2BIN_OPC_UA_BASE(
      int endianes, int alignment, int channel, String fsst)
  {
    super(ObjectFactory.class.getPackage());
    this.endianes = endianes;
    // The alignment parameter is ignored, alignment is always 1
    this.alignment = 1;
    this.channel = channel;
    this.fsst = fsst;
    BlockInfo.loadBlockInfos(this.propertiesFile, this.tidMap, this.tidNames);
  }
  
  /**
   *  XML2BIN opc_ua base root converter with contrucor mode flag
   *  
   * @param endianes
   * Endianess of the bin file
   * 
   * @param alignment
   * Ignored; the alignment is always 1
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
  public XML2BIN_OPC_UA_BASE(
      int endianes, int alignment, int channel, String fsst,
      boolean isConstructorMode)
  {
    super(isConstructorMode, ObjectFactory.class.getPackage());
    this.endianes = endianes;
    // The alignment parameter is ignored, alignment is always 1
    this.alignment = 1;
    this.channel = channel;
    this.fsst = fsst;
    BlockInfo.loadBlockInfos(this.propertiesFile, this.tidMap, this.tidNames);
  }
  
  @Override
  public byte[] convertFile(String fileName)
  {
    return super.convertFile(fileName);
  }
  
  /**
   * Writes a 4-byte length followed by the bytes, with no terminator, so "abc" becomes a length of
   * 3 followed by 3 bytes. getBytes replaces characters outside ASCII instead of failing. The
   * exception is raised only if the charset itself is not available.
   */
  protected void writeAsciiString(String string)
  {
    try
    {
      byte[] strArr=string.getBytes("ASCII");
      // Write Length
      m_serializer.write_INT32U(strArr.length);
      // Write String body
      m_serializer.write_ByteArr(strArr);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new XML2BIN_execption("OPC UA: Cannot convert string to ASCII");
    }
  }

  /**
   * Field order is hostname, port (INT16U), locale, variable count, and then for each variable:
   * calculation (INT32U), FQN, source count and source FQNs. A reader must use this same order.
   */
  protected void generateBinSpecificContent(SSPDocumentType documentType)
  {
    this.m_serializer.setAlignment(this.alignment);
    this.m_serializer.setEndianes(this.endianes);
    // Get the main object
    OPCUABase config = (OPCUABase) (documentType)
        .getDocumentContent()
        .getDocumentContentAny()
        .getAny();

    // Loop through all of the elements and add them to the Binary

    // Hostname
    writeAsciiString(config.getHostName().getValue());
    // Port
    this.m_serializer.write_INT16U(config.getPort().getValue());
    // Locale
    writeAsciiString(config.getDefaultLocale().getValue());
    // Calculated Variables
    List cVars = config.getCalculatedVariables().getCalculatedVariable();
    // An empty variable list still writes a count of 0, so the record layout stays fixed.
    int nrOfCalculatedVariables = cVars.size();
    // Nr of Variables
    this.m_serializer.write_INT32U(nrOfCalculatedVariables);
    // Calculated Variables <nVar * m_cVar>
    for(int iVar = 0; iVar < nrOfCalculatedVariables; iVar++)
    {
      // Get Calc Var
      CalculatedVariable cVar = (CalculatedVariable)cVars.get(iVar);
      // Calculation (UINT32)
      this.m_serializer.write_INT32U(
          cVar.getCalculation().getValue());
      // FQN Ascii
      writeAsciiString(cVar.getFqn().getValue());
      // Get Source variables
      List sVars = cVar.getSourceVariables().getFqn();
      // A count of 0 is written for a variable with no sources, and no names follow.
      int nrOfSourceVariables = sVars.size();
      // Nr of Source Variables <nSVar (INT32U)>
      this.m_serializer.write_INT32U(nrOfSourceVariables);
      // Source Variables <nSVar * s_Var (Ascii)>
      for(int iSVar = 0; iSVar < nrOfSourceVariables; iSVar++)
      {
        writeAsciiString(((StringDC)sVars.get(iSVar)).getValue());
      }
    }
  }

  @Override
  protected void generateBinSpecificContent(Object documentType)
  {
    generateBinSpecificContent((SSPDocumentType)documentType);
  }

  @Override
  protected String getConvParam()
  {
    // This reports the alignment actually used, which is always 1, not the constructor argument.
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
