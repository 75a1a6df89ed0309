/*
 * Turns a project server document distribution list into binary. After the base class parses the
 * XML, generateBinSpecificContent writes the number of steps and then, for each step, its device
 * count. Per device it writes the project server ID, its single configuration document ID, the
 * device manager ID, the group ID and a counted list of device root document IDs. Every count
 * comes from a list size and is written ahead of its entries, so no label is needed. A device
 * whose configuration list does not hold exactly one entry, or whose entry is not for channel 1,
 * stops the conversion with XML2BIN_execption.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC.SSPCHID;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList;
import com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import renretra.XML2Binary;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converter for the Project Server document distribution list
 * 
 */
@UsageInfo ( usage=UsageInfo.Use.ENTRYPOINT )
@OwnVersionInfo ( majorVersion="0", 
                  minorVersion="1", 
                  revisionNr="$Revision: 102306 $", 
                  revisionAuthor="$Author: jdoe $",
                  revisionDate="$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
                  revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_PS_DDL.java $"
                 )
@SupportedVersionInfo ( majorSupVersion="0", 
                        lowerVersionBoundary="1", 
                        upperVersionBoundary="1")
@DocumentTypeInfo( documentType="ssp.platform.sw_domain::pst.ddl.v1") 
public class XML2BIN_PS_DDL extends XML2BIN_ConverterBase {

 /* ------------------------------------------------------------ members --- */

    private final int endianness;
    // Minimum alignment, set on the serializer before and after the content and used to pad the
    // end.
    private final int alignment;
    // Not part of the binary layout here, and the channel-1 check below does not consult it; it
    // only shows up in getConvParam.
    private final int channel;
    private final String fsst;
    
    /* ------------------------------------------------------- c'tors/d'tor -- */

    /**
     * C'tor
     * @param endianness
     * @param alignment 
     *          min. alignment used in the binary file
     * @param channel
     * @param fsst
     */
    public XML2BIN_PS_DDL(int     endianness, int alignment, int channel, 
                   String  fsst){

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
    public XML2BIN_PS_DDL(int endianness, int alignment, int channel, 
             String  fsst, boolean xmlValidation) {

      super(xmlValidation, ObjectFactory
	        .class.getPackage() );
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
    
    
	/* -------------------------------------------- overrides/implements --- */
    
    protected void generateBinSpecificContent(SSPDocumentType xmlContentRoot) {

      m_serializer.setAlignment( alignment ); 
      // Unlike the configuration converter, this one writes the content itself with the configured
      // endianness.
      m_serializer.setEndianes( endianness );      

      // The document content must hold a DocumentDistributionList; any other payload makes this
      // cast throw ClassCastException.
      DocumentDistributionList fsContentRoot = 
          (DocumentDistributionList) xmlContentRoot.getDocumentContent().getDocumentContentAny().getAny();         

      // add number of steps
      long nbrOfSteps = fsContentRoot.getStep().size();
      // Step count goes out first as unsigned 32 bits; an empty step list writes 0 and nothing
      // more before the final alignment.
      m_serializer.write_INT32U( nbrOfSteps ); 
      
      // Example: one step with two devices whose root lists hold 2 and 0 IDs writes 1 and 2. The
      // first device then gets its server, config, manager and group IDs, 2, and two root IDs; the
      // second gets its server, config, manager and group IDs and 0.
      for ( int stepIndex=0; 
            stepIndex < nbrOfSteps;
            stepIndex++ ){

        long nbrOfDevices = fsContentRoot.getStep().get( stepIndex ).getDeviceList().getDevice().size();
        m_serializer.write_INT32U( nbrOfDevices );
  
        for ( int deviceIndex=0; 
              deviceIndex < nbrOfDevices;
              deviceIndex++ ){
  
          SSPIDTypeDC projectServerId = 
            fsContentRoot.getStep().get( stepIndex ).getDeviceList().getDevice().get( deviceIndex ).getProjectServerId();
          // The project server ID is written before the check below, so a failing device has
          // already put it into the serializer when the exception is thrown.
          m_serializer.write_SSP_ID( projectServerId.getSSPIDMD5().getValue() );
          
          // Exactly one configuration document per device is required, so the loop below runs once
          // per device; zero or several entries throw.
          if ( 1 != fsContentRoot.getStep().get( stepIndex ).getDeviceList().getDevice().get( deviceIndex ).
              getProjectServerConfigurationDocumentId().getSSPCHID().size())  {
            // projectserver must have only one document
            throw new XML2BIN_execption( 
              "there has to be 1 document in the sequenz of docuemnts for the projectserver: " + 
              projectServerId.getSSPIDName() );
          }
          for ( int chidIndex = 0;
                chidIndex < fsContentRoot.getStep().get( stepIndex ).getDeviceList().getDevice().get( deviceIndex ).
                    getProjectServerConfigurationDocumentId().getSSPCHID().size(); 
                chidIndex++ ){
            SSPCHID xmlChid =
                fsContentRoot.getStep().get( stepIndex ).getDeviceList().getDevice().get( deviceIndex ).
                getProjectServerConfigurationDocumentId().getSSPCHID().get( chidIndex );
            // Only channel 1 documents pass, whatever the converter's channel field holds; the
            // message names the project server by its SSP ID name.
            if(xmlChid.getChid() != 1L) {
              // only channel 1 is allowed
              throw new XML2BIN_execption( 
                 "at the moment only documents for channel 1 are allowed. Exception was thrown at: " + 
                 projectServerId.getSSPIDName() );
            }
            m_serializer.write_SSP_ID( xmlChid.getSSPIDMD5().getValue() );  
          }
          // Device manager and group IDs follow the configuration document ID in this fixed order.
          m_serializer.write_SSP_ID( fsContentRoot.getStep().get( stepIndex ).getDeviceList().getDevice().get( deviceIndex ).
              getDeviceManagerId().getSSPIDMD5().getValue() );  
          m_serializer.write_SSP_ID( fsContentRoot.getStep().get( stepIndex ).getDeviceList().getDevice().get( deviceIndex ).
              getGroupId().getSSPIDMD5().getValue() );  

          // number of device root documents
          long nbrOfDeviceRootDocs = fsContentRoot.getStep().get( stepIndex ).getDeviceList().getDevice().get( deviceIndex ).
              getDeviceRootDocumentId().getSSPCHID().size();
          // The root document count comes before the IDs, so the list can vary in length; an empty
          // list writes 0 and no IDs.
          m_serializer.write_INT32U( nbrOfDeviceRootDocs );
          for( int rootIdx = 0; rootIdx < nbrOfDeviceRootDocs; rootIdx++ ) {  
            SSPCHID sspchid = 
              fsContentRoot.getStep().get( stepIndex ).getDeviceList().getDevice().get( deviceIndex ).
              getDeviceRootDocumentId().getSSPCHID().get( rootIdx );
            m_serializer.write_SSP_ID( sspchid.getSSPIDMD5().getValue() );  
          }
        }
      }
      // restore alignment & endianess;
      m_serializer.setAlignment( alignment );
      // Setting the same values again leaves the serializer in the configured state before
      // adjustIndex pads the position to the alignment.
      m_serializer.setEndianes( endianness );
      // adjust index to the alignment
      m_serializer.adjustIndex( alignment );
    }
    
    @Override
    protected void generateBinSpecificContent(Object xmlContentRoot) {
      // Entry point from the base class: casts the untyped root to SSPDocumentType and runs the
      // typed overload above.
      generateBinSpecificContent( (SSPDocumentType)xmlContentRoot );
      
    }    
    
    @Override
    protected String getConvParam(){
      // Builds a key=value list such as endianes=1;alignment=4;channel=1;fsst=fs; from the
      // constructor arguments.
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
