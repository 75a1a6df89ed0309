/*
 * Serializes a document distribution list into a flat binary sequence of unsigned 32-bit counts
 * and SSP ids, with no text, block id or length header. generateBinSpecificContent walks the
 * steps, then each step's devices. For every device it writes the project server id, exactly one
 * configuration document on channel 1, the device manager and group ids, the counted root
 * documents, the counted manager configuration documents and a bind-to-station-data value. Each
 * count comes directly before the ids it counts. Alignment padding follows the last device.
 */
package renretra.v2.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v2.ps.ddl.DocumentDistributionList;
import com.dravera.ssp.xmlmodel.v2.ps.ddl.ObjectFactory;

import renretra.XML2Binary;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Entry-point converter that holds only its settings; all document data is read from the document
 * passed to generateBinSpecificContent.
 */
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "2", minorVersion = "1", revisionNr = "$Revision: 121792 $", revisionAuthor = "$Author: developer2 $", revisionDate = "$Date: 2017-06-08 18:24:29 +0200 (Do, 08 Jun 2017) $",
  revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/v2/xml2bin_generic/XML2BIN_PS_DDL.java $")
@SupportedVersionInfo(majorSupVersion = "2", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::pst.ddl.v1")
public class XML2BIN_PS_DDL extends XML2BIN_ConverterBase   {

  /**
   * channel and fsst are not read during conversion; they appear only in getConvParam's text.
   */
  private final int endianes;
  private final int alignment;
  private final int channel;
  private final String fsst;
  
  public XML2BIN_PS_DDL(int endianes, int alignment, int channel, String fsst) {
    super(ObjectFactory.class.getPackage());
    
    this.endianes = endianes;
    this.alignment = alignment;
    this.channel = channel;
    this.fsst = fsst;
  }
  
  public XML2BIN_PS_DDL(int endianes, int alignment, int channel, String fsst, boolean failOnUnrecognizedProperties)
  {
    // Same as the four-argument constructor, but also tells the base class whether an unrecognized
    // XML property is an error.
    super(failOnUnrecognizedProperties, ObjectFactory.class.getPackage());
    this.endianes = endianes;
    this.alignment = alignment;
    this.channel = channel;
    this.fsst = fsst;
  }
  
  public byte[] convertFile(String filename) {
    return super.convertFile(filename);
  }
  
  
  protected void generateBinSpecificContent(SSPDocumentType document) {
    
    m_serializer.setAlignment(alignment);
    m_serializer.setEndianes(endianes);
    
    // Write Content Specific Data into sequence:
    DocumentDistributionList documentContent = (DocumentDistributionList) document.getDocumentContent().getDocumentContentAny().getAny();
    
    //write the steps
    int stepsSize = documentContent.getStep().size();    
    // Example: two steps, the first with one device, start the body with INT32U 2, then INT32U 1,
    // then that device's fields. Zero steps write only a single 0.
    this.m_serializer.write_INT32U( stepsSize );
    for( int currentStep = 0; currentStep < stepsSize; currentStep++ ){
      //write the devicelist size
      int devicelistSize = documentContent.getStep().get( currentStep ).getDeviceList().getDevice().size();
      this.m_serializer.write_INT32U( devicelistSize );
      //write the devicelist devices
      for( int currentDevice = 0; currentDevice < devicelistSize; currentDevice++ ){
        //write the projectServerID
        SSPIDTypeDC projectServerId = documentContent.getStep().get( currentStep ).getDeviceList().getDevice().get( currentDevice ).getProjectServerId();
        // Only the MD5 value of each id is written; names never reach the output.
        this.m_serializer.write_SSP_ID( projectServerId.getSSPIDMD5().getValue() );
        
        //check that there is exactly one document in the sequence
        if( 1 != documentContent.getStep().get( currentStep ).getDeviceList().getDevice().get( currentDevice ).getProjectServerConfigurationDocumentId().getSSPCHID().size() ) {
          // The configuration list must hold exactly one entry, so the loop below always writes
          // one id. Zero or two or more entries abort the conversion, with the project server's
          // name in the message.
          throw new XML2BIN_execption( "there has to be 1 document in the sequenz of docuemnts for the projectserver: " + projectServerId.getSSPIDName() );
        }
        
        //write the project server configuration document
        for( int currentDocument = 0; currentDocument < documentContent.getStep().get( currentStep ).getDeviceList().getDevice().get( currentDevice ).getProjectServerConfigurationDocumentId().getSSPCHID().size(); currentDocument++ ){
          SSPDocRefDC.SSPCHID document_channel = null;
          
          document_channel =  documentContent.getStep().get( currentStep ).getDeviceList().getDevice().get( currentDevice ).getProjectServerConfigurationDocumentId().getSSPCHID().get( currentDocument );
          //only allow configuration document in channel 0x1
          if( 0x1 != document_channel.getChid() ) {
            // Only channel 1 is accepted here; the channel number itself is not written, only the
            // document's MD5.
            throw new XML2BIN_execption( "at the moment only documents for channel 1 are allowed. Exception was thrown at: " + projectServerId.getSSPIDName() );
          }
          this.m_serializer.write_SSP_ID( document_channel.getSSPIDMD5().getValue() );
        }
        
        //write the device manager
        this.m_serializer.write_SSP_ID( documentContent.getStep().get( currentStep ).getDeviceList().getDevice().get( currentDevice ).getDeviceManagerId().getSSPIDMD5().getValue() );
        
        
        //write the group
        this.m_serializer.write_SSP_ID( documentContent.getStep().get( currentStep ).getDeviceList().getDevice().get( currentDevice ).getGroupId().getSSPIDMD5().getValue() );
        
        //write the device root documents
        int device_document_size = documentContent.getStep().get( currentStep ).getDeviceList().getDevice().get( currentDevice ).getDeviceRootDocumentId().getSSPCHID().size();
        // The root document count comes before the ids, so an empty list writes just 0. Unlike the
        // configuration document, root documents get no channel check, and their channels are not
        // written.
        this.m_serializer.write_INT32U( device_document_size );
        for( int currentDocument = 0; currentDocument < device_document_size; currentDocument++ ){
          SSPDocRefDC.SSPCHID document_channel = null;

          document_channel =  documentContent.getStep().get( currentStep ).getDeviceList().getDevice().get( currentDevice ).getDeviceRootDocumentId().getSSPCHID().get( currentDocument );

          this.m_serializer.write_SSP_ID( document_channel.getSSPIDMD5().getValue() );
        }
        
        //write the manager config_documents
        int manager_config_size = documentContent.getStep().get( currentStep ).getDeviceList().getDevice().get( currentDevice ).getDeviceManagerConfigId().getSSPCHID().size();
        this.m_serializer.write_INT32U( manager_config_size );
        // Manager configuration documents follow the same count-then-ids pattern, also without a
        // channel check.
        for( SSPDocRefDC.SSPCHID document_channel : documentContent.getStep().get( currentStep ).getDeviceList().getDevice().get( currentDevice ).getDeviceManagerConfigId().getSSPCHID() ){
          this.m_serializer.write_SSP_ID( document_channel.getSSPIDMD5().getValue() );
        }
        
        //write the device bound to station data
        this.m_serializer.write_INT32U( documentContent.getStep().get( currentStep ).getDeviceList().getDevice().get( currentDevice ).getBindToSd().getValue() );
      }
    }
    
    
    m_serializer.setAlignment(alignment);
    m_serializer.setEndianes(endianes);
    
    // add padding in document for block-aligned section.
    m_serializer.adjustIndex(alignment);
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
    // Builds "key=value;" pairs for all four settings in fixed order, as in
    // "endianes=1;alignment=4;channel=1;fsst=x;".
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
