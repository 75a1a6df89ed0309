package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.opc_ua.config.OPCUAConfig;
import com.dravera.ssp.xmlmodel.opc_ua.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.HashMap;
import java.util.List;

import renretra.XML2Binary;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

/** 
 * This class implements a XML2BINARY (XML to binary) converter for the
 * opc_ua config domain.<br>
 */
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion="0", minorVersion="1", revisionNr="$Revision: 128830 $", revisionAuthor="$Author: jdoe $", revisionDate="$Date: 2018-03-27 16:04:45 +0200 (Di, 27 Mrz 2018) $", revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_OPC_UA_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion="0", lowerVersionBoundary="1", upperVersionBoundary="1")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::opc_ua.config.v1")
public class XML2BIN_OPC_UA_CONFIG extends XML2BIN_ConverterBase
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
  /** Location of the properties file */
  private final String propertiesFile = "opc_ua.properties";
  /** Task ID of config doc type */
  private final String[] tidNames = { 
    "OPC_UA_TID_SSPDOCUMENT_CONFIG"
  };
  
  public XML2BIN_OPC_UA_CONFIG(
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
   * XML2BIN opc_ua config root converter with constructor mode flag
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
  public XML2BIN_OPC_UA_CONFIG(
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
   * Writes only the SSP IDs of every SSPCHID of every TOC document, in list order. No count or
   * length comes before them.
   */
  protected void generateBinSpecificContent(SSPDocumentType documentType)
  {
    this.m_serializer.setAlignment(this.alignment);
    this.m_serializer.setEndianes(this.endianes);
    
    // Get Main object
    OPCUAConfig config = 
        (OPCUAConfig) (documentType)
          .getDocumentContent()
          .getDocumentContentAny()
          .getAny();


    // Get the table of contents
    List docIds = config.getTableOfDocuments().getTDocumentID();
    // Count available documents
    int nrOfDocs = docIds.size();
    // Error if no documents are available
    if(nrOfDocs < 1)
    {
      // An empty TOC stops the conversion. A document with no SSPCHID entries passes this check
      // but adds no bytes.
      throw new XML2BIN_execption("OPC UA: No documents in TOC");
    }
    // Loop through all documents an stor ID's as SSP ID
    for(int docId = 0; docId < nrOfDocs; docId++)
    {
      SSPDocRefDC theDoc = (SSPDocRefDC)docIds.get(docId);
      // Store all of the possible IDs as SSP-ID
      for(int chId = 0; chId < theDoc.getSSPCHID().size(); chId++)
      {
        SSPDocRefDC.SSPCHID ssp_chId = 
            theDoc.getSSPCHID().get(chId);

        
        // Write MD5 checksum
        this.m_serializer.write_SSP_ID(ssp_chId.getSSPIDMD5().getValue());
      }
    }
  }

  @Override
  protected void generateBinSpecificContent(Object documentType)
  {
    // A document that is not an SSPDocumentType throws ClassCastException here.
    generateBinSpecificContent((SSPDocumentType)documentType);
  }

  @Override
  protected String getConvParam()
  {
    // The alignment shown is the fixed value 1.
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
