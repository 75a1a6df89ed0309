package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.config.mbus.adress.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.config.mbus.adress.RIOMBUSADRESSCONTENT;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converter for the riommbusadresscontent
 * 
 */
@UsageInfo ( usage=UsageInfo.Use.ENTRYPOINT )
@OwnVersionInfo ( majorVersion="0", 
                  minorVersion="1", 
                  revisionNr="$Revision: 111055 $", 
                  revisionAuthor="$Author: mmuster $",
                  revisionDate="$Date: 2016-03-04 16:47:47 +0100 (Fr, 04 Mrz 2016) $",
                  revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_CONFIG_MBUS_ADRESS.java $"
                 )
@SupportedVersionInfo ( majorSupVersion="0", 
                        lowerVersionBoundary="2", 
                        upperVersionBoundary="2")
@DocumentTypeInfo( documentType="ssp.platform.sw_domain::rio.mbus.adr.config.v1") 
public class XML2BIN_RIO_CONFIG_MBUS_ADRESS extends XML2BIN_ConverterBase {

 /* ------------------------------------------------------------ members --- */
  final private short moduleListTag    = 0x4;

  final private short fsCycleTimeTag   = 0x5;
  final private short stCycleTimeTag   = 0x6;
  
  /* widely used flags */
  final private short fsFlag = 1;
  // The flags are OR-ed into moduleTag: 1 means FS modules only, 2 means ST modules only, 3 means
  // mixed, 0 means an empty list.
  final private short stFlag = 2;
  
  
  final private short fsModuleTypeTag  = 0x14;
  final private short stModuleTypeTag  = 0x15;
  
  // The module count is written as INT8U, and this limit keeps it within that range.
  final private short maxModules = 64;
  
  private final int endianness;
  private final int alignment;
  private final int channel;
  private final String fsst;
  // These hold the highest module type found. They are reset for each conversion and only raised within it.
  private int fsModuleType = 0;
  private int stModuleType = 0;
  
  /* ------------------------------------------------------- c'tors/d'tor -- */

    /**
     * C'tor
     * @param endianness
     * @param alignment 
     *          min. alignment used in the binary file
     * @param channel
     * @param fsst
     */
    public XML2BIN_RIO_CONFIG_MBUS_ADRESS(int         endianness, int alignment, int channel, 
                                     String      fsst                                          ){

        super(ObjectFactory.class.getPackage());

        this.endianness= endianness;
        this.alignment = alignment;
        this.channel   = channel;
        this.fsst      = fsst;

    }
    /**
     * C'tor
     * @param endianness
     * @param alignment 
     *          min. alignment used in the binary file
     * @param channel
     * @param fsst
     * @param xmlValidation
     *          <code>true</code> -> the XML content is validated against the XSD
     */
    
    public XML2BIN_RIO_CONFIG_MBUS_ADRESS(int endianness, int alignment, int channel, 
                                     String  fsst, boolean xmlValidation){
        super(xmlValidation, ObjectFactory.class.getPackage());
                                        
        this.endianness= endianness;
        this.alignment = alignment;
        this.channel   = channel;
        this.fsst      = fsst;

    }
	
    /* --------------------------------------------------------- interface -- */

    /**
     * Converts the given XML file into its binary representation.
     * @throws XML2BIN_execption
     */
    @Override
    public byte[] convertFile(String pathToXMLFile) {
      return super.convertFile(pathToXMLFile);
    }
    
    protected void generateBinSpecificContent(SSPDocumentType xmlContentRoot) {
      m_serializer.setAlignment( alignment ); 
      m_serializer.setEndianes( endianness );      

      RIOMBUSADRESSCONTENT fsContentRoot = (RIOMBUSADRESSCONTENT) xmlContentRoot.getDocumentContent().getDocumentContentAny().getAny();    
      
      int nbrOfModules = fsContentRoot.getAu16ReferenceModuleNumber().size();
      int moduleTag = 0;
      fsModuleType = 0;
      stModuleType = 0;
      
      // 0) fsst-attributes in xml must be compatible to converter-mode
      if ( !this.fsst.equalsIgnoreCase( fsContentRoot.getFsst() ) ){
    	  throw new XML2BIN_execption( "MbusAddress error: incompatible FSST attributes for ContentRoot " + fsContentRoot.getFsst().toString() + " and converter mode " + this.fsst); 
      }

      // 0.1) illegal combination
      if ( this.fsst.equalsIgnoreCase( "st" ) && this.channel == 2 ){
    	  throw new XML2BIN_execption( "MbusAddress error: ST converter for channel 2 not allowed");
      }
      
      // 0.2) illegal combination
      if ( this.fsst.equalsIgnoreCase( "st" ) && this.channel == 2 ){
    	  throw new XML2BIN_execption( "MbusAddress error: ST converter for channel 2 not allowed");
      }
      
      // 1) check boundaries
      if(  nbrOfModules > maxModules ) {
        throw new XML2BIN_execption( "MbusAddress error: nbr of modules" + nbrOfModules 
                                                                         + "exceeds limit ("+ maxModules +").");          	  
      }
      
      // 2) are FS / ST modules (module list) really consistent to FS / ST tags in XML file ?        
      for(int index = 0; index < nbrOfModules; index++ ) {
        // Bit 0x0800 of the module number decides FS or ST. Each module's own fsst attribute must
        // agree with it.
        if( (fsContentRoot.getAu16ReferenceModuleNumber().get( index ).getValue() & 0x0800) == 0x0800 ) {
          moduleTag |= fsFlag;
          
          if ( false == fsContentRoot.getAu16ReferenceModuleNumber().get( index ).getFsst().equalsIgnoreCase( "fs" ) ) {
            throw new XML2BIN_execption( "MbusAddress error: ST attribute for FS module type at module list index " + index);        	  
          } 
                  	  
        } else { 
          moduleTag |= stFlag;

          if ( false == fsContentRoot.getAu16ReferenceModuleNumber().get( index ).getFsst().equalsIgnoreCase( "st" ) ) {
            throw new XML2BIN_execption( "MbusAddress error: FS attribute for ST module type at module list index " + index);        	  
          } 
        }
      }
      
      // 3) converter mode and fs/st modules are consistent ?
      // 3.1) FS modules require the FS converter
      if( ((moduleTag & fsFlag) == fsFlag) && !this.fsst.equalsIgnoreCase( "fs" ) ){
        throw new XML2BIN_execption( "MbusAddress error: wrong ST converter although FS modules in module list");        	  
      }

      // 3.2) a pure ST module list requires the ST converter
      if( (moduleTag == stFlag) && !this.fsst.equalsIgnoreCase( "st" ) ){
        throw new XML2BIN_execption( "MbusAddress error: wrong FS converter although pure ST module list");        	  
      }
      
      // 4) module type supported ? only supported type are mapped
      for(int index = 0; index < nbrOfModules; index++ ) {
        // An unlisted module number throws before anything is written, so every check from 0) to
        // 4) runs before any output.
        switch(fsContentRoot.getAu16ReferenceModuleNumber().get( index ).getValue()) {
    	  // ST modules
          case 0x0200:
          case 0x0300:
          case 0x0301:
          case 0x0310:
          case 0x0320:
          case 0x0321:
          case 0x0323:
          case 0x0324:
          case 0x0400:
          case 0x0401:
          case 0x0500:
          case 0x0501:
          case 0x0510:
          case 0x0720:
            if(stModuleType < 1) {
              stModuleType = 1;
            }
            break;
          // ST module with module type 2
          case 0x0630:
            // 0x0630 raises the ST module type to 2; the other ST cases raise it only to 1.
            if(stModuleType < 2) {
              stModuleType = 2;
            }
            break;

            // FS modules
          case 0x0800:
          case 0x0801:
          case 0x0802:
          case 0x0A00:
          case 0x0B00:
          case 0x0B10:
          case 0x0C00:
          case 0x0C01:
          case 0x0C03:
          case 0x0E00:
          case 0x0F01:
          case 0x0F11:
            if(fsModuleType < 1) {
              fsModuleType = 1;
            }
            break;
          default:
            throw new XML2BIN_execption( "MbusAddress error: not supported module type " + 
                                         fsContentRoot.getAu16ReferenceModuleNumber().get( index ).getValue() );          
        }
      }
      // we need a label for the length
      label theLabel = new label(m_serializer); 
      // A size label is placed before the tagged data and resolved only at the very end.
      m_serializer.set_INT32ULabel(theLabel);
      
      // 5) write the module list
      m_serializer.write_INT8U( moduleListTag );
      // The body is a tag, a count and one INT16U per module. An empty list writes tag 4 and count
      // 0 only.
      m_serializer.write_INT8U( nbrOfModules );
      
      for(int index = 0; index < nbrOfModules; index++ ) {              
        m_serializer.write_INT16U( fsContentRoot.getAu16ReferenceModuleNumber().get( index ).getValue() );              
      }
      
      // 6) fs present ? -> add FS cycletime
      if(( moduleTag & fsFlag ) == fsFlag ) {
        m_serializer.write_INT8U( fsCycleTimeTag );
        // The cycle time is divided by 1000 into a single byte; for example, 5000 is written as 5.
        m_serializer.write_INT8U( fsContentRoot.getU32FSCycleTime().getValue() / 1000 );
      }
      // 7) st present & channel 1-> add ST cycletime
      if( this.channel == 1 && ( moduleTag & stFlag ) == stFlag ) {
        m_serializer.write_INT8U( stCycleTimeTag );
        m_serializer.write_INT8U( (fsContentRoot.getU32STCycleTime().getValue()) / 1000 );
      }
      // 8) fs present ? -> FS module type tag
      if(( moduleTag & fsFlag ) == fsFlag ){
        m_serializer.write_INT8U( fsModuleTypeTag );
        m_serializer.write_INT8U( fsModuleType );              
      }
     
      // 9)  st present & channel 1-> add ST module type tag
      if(  this.channel == 1 &&  ( moduleTag & stFlag ) == stFlag ) {
        m_serializer.write_INT8U( stModuleTypeTag );
        m_serializer.write_INT8U( stModuleType );              
      }

      // restore alignment & endianess;
      m_serializer.setAlignment( alignment );
      m_serializer.setEndianes( endianness );
      // adjust index to the alignment
      m_serializer.adjustIndex( alignment );
      
      // the label is resolved here
      theLabel.resolveLabelAsSize();
        
    }
    
    @Override
    protected void generateBinSpecificContent(Object xmlContentRoot) {
      generateBinSpecificContent( (SSPDocumentType)xmlContentRoot );
      
    }    
    
    @Override
    protected String getConvParam(){
      return "endianes="   + endianness + ";" + 
             "alignment="  + alignment  + ";" + 
             "channel="    + channel    + ";" + 
             "fsst="       + fsst       + ";" ;
    }    
    
    @Override
    protected XML2Binary getConverter(){
      return this;
    }    
}
