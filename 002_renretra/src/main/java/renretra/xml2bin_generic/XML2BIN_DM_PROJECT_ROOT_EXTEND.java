package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dm.projectroot.extend.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.projectroot.extend.SSPDMRootExtend;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.HashMap;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * <strong>Special xml2bin converion class for the converion of the
 * FW-FS-Project.</strong>
 * <p>
 * This class specialize the XML2BIN_ConverterBase class.
 *
 */
@UsageInfo(usage=UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion="0", minorVersion="1", 
                revisionNr="$Revision: 102405 $",
                revisionAuthor="$Author: asmith $",
                revisionDate="$Date: 2015-01-07 14:04:48 +0100 (Wed, 07 Jan 2015) $",
                revisionUrl="$HeadURL: https://svn-host.example/ssp/src/branches/feature/R12_0s_45_rtflconfig/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DM_PROJECT_LICENCE.java $")
@SupportedVersionInfo(majorSupVersion="0", lowerVersionBoundary="1", upperVersionBoundary="1")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::sfw.dm.root.extend.v1")
public class XML2BIN_DM_PROJECT_ROOT_EXTEND extends XML2BIN_ConverterBase 
{   
    private final int endianes;
    private final int alignment;
    private final int channel;
    private final String fsst;
    private HashMap tidMap = new HashMap();
    private final String propertiesFile = "sfw.properties";
    private final String[] tidNames = new String[] 
    { 
       "SFW_DM_TSSPPROJECTROOTEXTEND"  
    };     

    
    
    /**
     * Public constructor to initialize the converter.<br>
     * The creation of multiple instances of the converter is supported.
     * 
     * @param endianes      used BIG or LITTLE endian format
     * @param alignment     used alignment within the created binary
     * @param channel       used channel within the binary object (for SSIB)
     * @param fsst          effective state
     */
    public XML2BIN_DM_PROJECT_ROOT_EXTEND(int endianes, int alignment, int channel, String fsst)
    {
        // The ObjectFactory package ties this converter to the XML model of the root extend
        // document, whose content is cast to SSPDMRootExtend in generateBinSpecificContent.
        super(ObjectFactory.class.getPackage()); 
        this.endianes = endianes;
        this.alignment = alignment;
        this.channel = channel;
        this.fsst = fsst;
        
        // Fills tidMap with one BlockInfo per name in tidNames. Every key later read from tidMap
        // must be listed there, or get returns null and the header write throws
        // NullPointerException.
        BlockInfo.loadBlockInfos(propertiesFile, tidMap, tidNames);
    }
    
    
    /**
     * Public constructor to initialize the converter.<br>
     * The creation of multiple instances of the converter is supported.
     * 
     * @param endianes      used BIG or LITTLE endian format
     * @param alignment     used alignment within the created binary
     * @param channel       used channel within the binary object (for SSIB)
     * @param fsst          effective state
     * @param alltags       allow any types
     */
    public XML2BIN_DM_PROJECT_ROOT_EXTEND(int endianes, int alignment, int channel, String fsst, boolean alltags)
    {
        // Same set-up as the other constructor, except that alltags is passed on to the base
        // class.
        super(alltags, ObjectFactory.class.getPackage()); 
        this.endianes = endianes;
        this.alignment = alignment;
        this.channel = channel;
        this.fsst = fsst;
        
        BlockInfo.loadBlockInfos(propertiesFile, tidMap, tidNames);
    }
    
    
    /**
     * Convert the XML file to a binary file content.
     * 
     * @param      fileName  input xml1 file name
     * @return     byte[]    content of the compiled binary file/byte array
     */
    @Override
    public byte[] convertFile(String fileName)
    {
        return super.convertFile(fileName);
    }


    /**
     * Generate the binary by exploring the XMLType and write
     * the result using the m_serializer.
     * 
     * @param XMLTypes      XMLTypes
     */
    protected void generateBinSpecificContent(SSPDocumentType XMLTypes)
    {
        // Alignment and byte order are set before the first write so that the whole block,
        // including the size field, uses the configured format.
        m_serializer.setAlignment(this.alignment);
        m_serializer.setEndianes(this.endianes);

        // A 32-bit size field is reserved at the start of the block. It is filled in only at the
        // end, once the length of the content is known.
        label bin_lab_size = new label(m_serializer);

        m_serializer.set_INT32ULabel(bin_lab_size);
                
        // get access to the unmarshalled XML object        
        SSPDMRootExtend root = (SSPDMRootExtend)XMLTypes.getDocumentContent().getDocumentContentAny().getAny();

        // The block header is the SSP id followed by the version, both taken from the single entry
        // in tidMap. The cast is needed because tidMap is a raw HashMap.
        m_serializer.write_SSP_ID(((BlockInfo)this.tidMap.get("SFW_DM_TSSPPROJECTROOTEXTEND")).getId());
        m_serializer.write_INT32U(((BlockInfo)this.tidMap.get("SFW_DM_TSSPPROJECTROOTEXTEND")).getVersion());    

        // Adds exactly three 32-bit checksums, or throws before finishing.
        writeChecksums(root);
        
        // The configured byte order is applied again before the final alignment and size
        // resolution.
        m_serializer.setEndianes(this.endianes);
        // The index is aligned before the size label is resolved. Swapping these two calls would
        // change which bytes the resolved size covers.
        m_serializer.adjustIndex(this.alignment);
        bin_lab_size.resolveLabelAsSize();
    }

    /**
     * write checksums for static and application parameters of FS device project
     * @param root
     */
    private void writeChecksums(SSPDMRootExtend root) {
    	
    	// All three checksums are mandatory and are written in a fixed order: static
    	// configuration, application parameters, then without application parameters. The first
    	// missing one, in that order, raises XML2BIN_execption. Any checksums before it are
    	// already written to the serializer when the exception is thrown.
    	if (root.getProjectFSChecksumStaticConfiguration() != null){
	    	//write checksum static configuration
	    	m_serializer.write_INT32U(root.getProjectFSChecksumStaticConfiguration().getValue());
   		
	    	if (root.getApplicationParametersProjectFSChecksum() != null){
    		
            	//write checksum application parameters
        		m_serializer.write_INT32U(root.getApplicationParametersProjectFSChecksum().getValue());
        		
        		if (root.getProjectFSChecksumWithoutApplicationParameters() != null){
        		
	            	//write checksum without application parameters
	        		m_serializer.write_INT32U(root.getProjectFSChecksumWithoutApplicationParameters().getValue());
        		}
        		else{
        			throw new XML2BIN_execption("Error: invalid checksum for FS device project without application parameters!");
        		}
        	}
	    	else{
        		throw new XML2BIN_execption("Error: invalid checksum for application parameters of FS device project!");
        	}
    	}
    	else{
    		throw new XML2BIN_execption("Error: invalid checksum for FS device project!");
    	}

	}


	/**
	 * Bridges the base class's Object signature to the typed overload. A non-SSPDocumentType
	 * argument fails with ClassCastException.
	 */
	@Override
	protected void generateBinSpecificContent(Object obj) {
		generateBinSpecificContent((SSPDocumentType) obj);
	}
    
    /**
     * Returns the configuration parameters used by this converter.
     * 
     * @return xml1 converter configuration parameters
     */
    @Override
    protected String getConvParam()
    {
        // Yields a string such as "endianes=1;alignment=4;channel=2;fsst=x;", built from the
        // constructor arguments.
        return "endianes=" + endianes + ";" + "alignment=" + alignment + ";" + "channel=" + channel + ";" + "fsst=" + fsst + ";";        
    }


	@Override
	protected XML2Binary getConverter() {
		// The converter is its own XML2Binary, so the base class calls back into this instance.
		return this;
	}
}
