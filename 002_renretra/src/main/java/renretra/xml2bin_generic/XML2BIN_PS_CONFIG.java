/*
 * Turns a project server configuration document into binary. The base class parses the XML and
 * calls generateBinSpecificContent with the document root. That method writes a fixed content
 * count of 1 and the local and remote project server IDs. It then writes a channel count, followed
 * by one ID and one storage flag for each channel ID of every listed document. The count goes out
 * first as a label placeholder and is resolved once the loop has counted the entries. Content is
 * written with endianness 0, and the configured endianness and alignment are set on the serializer
 * only afterwards, followed by an index adjustment to the alignment.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.HashMap;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converter for the Project Server configuration document
 * 
 */
@UsageInfo ( usage=UsageInfo.Use.ENTRYPOINT )
@OwnVersionInfo ( majorVersion="0", 
                  minorVersion="1", 
                  revisionNr="$Revision: 102306 $", 
                  revisionAuthor="$Author: jdoe $",
                  revisionDate="$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
                  revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_PS_CONFIG.java $"
                 )
@SupportedVersionInfo ( majorSupVersion="0", 
                        lowerVersionBoundary="1", 
                        upperVersionBoundary="1")
@DocumentTypeInfo( documentType="ssp.platform.sw_domain::pst.config.v1") 
public class XML2BIN_PS_CONFIG extends XML2BIN_ConverterBase {

 /* ------------------------------------------------------------ members --- */

    private final int endianness;
    // Minimum alignment, set on the serializer before and after the content and used for the final
    // index adjustment.
    private final int alignment;
    // Not part of the binary layout in this class; it only shows up in the parameter string from
    // getConvParam.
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
    public XML2BIN_PS_CONFIG(int     endianness, int alignment, int channel, 
                   String  fsst){

        // Hands the base the package of the configuration model's ObjectFactory; the second
        // constructor does the same but also passes the XSD validation flag.
        super(com.dravera.ssp.xmlmodel.ps.config.ObjectFactory.class.getPackage());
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
    public XML2BIN_PS_CONFIG(int endianness, int alignment, int channel, 
             String  fsst, boolean xmlValidation) {

      super(xmlValidation, 
		        com.dravera.ssp.xmlmodel.ps.config.ObjectFactory.class.getPackage()
	     );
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
      // Content is written with endianness 0 whatever the endianness field holds; the field is
      // only given to the serializer at the end of this method.
      m_serializer.setEndianes( 0 );      

      // The document content must hold a ProjectServerConfiguration; any other payload makes this
      // cast throw ClassCastException.
      com.dravera.ssp.xmlmodel.ps.config.ProjectServerConfiguration fsContentRoot = 
          (com.dravera.ssp.xmlmodel.ps.config.ProjectServerConfiguration) xmlContentRoot.getDocumentContent().getDocumentContentAny().getAny();         

      // add number of contents
      m_serializer.write_INT32U( 1L );
      
      // id of local project server
      m_serializer.write_SSP_ID(
          fsContentRoot.getProjectServerId().getSSPIDMD5().getValue() );  
      
      // Without a remote server, the ID found under SSP_INVALID_SSP_ID in sfw.properties is
      // written instead, so the record always carries two IDs.
      if(null != fsContentRoot.getRemoteProjectServerId()) {
        m_serializer.write_SSP_ID( 
          fsContentRoot.getRemoteProjectServerId().getSSPIDMD5().getValue() ); 
      } else { 
          // remote project server not defined -> use invalid ID
          HashMap<String, BlockInfo> namedBlockInfos = new HashMap<String, BlockInfo>();
          BlockInfo.loadBlockInfos( "sfw.properties", namedBlockInfos, 
                                    "SSP_INVALID_SSP_ID" );
          m_serializer.write_SSP_ID( namedBlockInfos.get( "SSP_INVALID_SSP_ID" ).getId() );
      }
      // create label for the nbr of remote documents
      label documentNbrLabel = new label( m_serializer );      
      // Reserves an unsigned 32-bit slot for the channel count, which is only known after the loop
      // below; resolveLabelAsValue fills it in.
      m_serializer.set_INT32ULabel( documentNbrLabel );

      // Counts channel IDs, not document descriptions: two descriptions holding 2 and 1 channel
      // IDs give 3.
      int nbrOfChannels = 0;
      for ( int documentDescriptionIdx = 0;
            documentDescriptionIdx < fsContentRoot.getDocumentList().getDocumentDescription().size();
            documentDescriptionIdx++ ){
        
        com.dravera.ssp.xmlmodel.ps.config.ProjectServerConfiguration.DocumentList.DocumentDescription
          documentDescription = 
              fsContentRoot.getDocumentList().getDocumentDescription().get( documentDescriptionIdx );
        for ( int documentChidIdx = 0;
              documentChidIdx < documentDescription.getDocumentId().getSSPCHID().size();
              documentChidIdx++ ){
          nbrOfChannels++;
          SSPDocRefDC.SSPCHID chid =
              documentDescription.getDocumentId().getSSPCHID().get( documentChidIdx );
          m_serializer.write_SSP_ID( chid.getSSPIDMD5().getValue() );  
          // Storage type is matched case-sensitively: temporary writes 0, remanent writes 1, and
          // any other text throws XML2BIN_execption after this entry's ID has already been
          // written.
          if( documentDescription.getStorageType().equals( "temporary" ) ) {
            m_serializer.write_INT32U( 0L );           
          } else if ( documentDescription.getStorageType().equals( "remanent" ) ) {
              m_serializer.write_INT32U( 1L );           
          } else {
            throw new XML2BIN_execption( "unknown storage type " + documentDescription.getStorageType() );
          }            
        }
      }
      // resolve the number od remote documents
      documentNbrLabel.resolveLabelAsValue( nbrOfChannels, SerializerTypes.INT32U );
      
      // restore alignment & endianess;
      m_serializer.setAlignment( alignment );
      // Only here is the configured endianness handed to the serializer, for whatever it writes
      // after this content.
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
