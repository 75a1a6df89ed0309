package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.gpl.config.crc.GPLConfigCRC;
import com.dravera.ssp.xmlmodel.gpl.config.crc.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;

/**
 * XML2BIN converter for gpl device configuration crc sum
 *
 * $Revision: 102306 $
 */
@OwnVersionInfo(majorVersion="0", minorVersion="1", revisionNr="$Revision: 102306 $", revisionAuthor="$Author: jdoe $", revisionDate="$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $", revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_GPL_CONFIG_CRC.java $")
@UsageInfo(usage=UsageInfo.Use.ENTRYPOINT)
@SupportedVersionInfo(majorSupVersion="0",lowerVersionBoundary="1",upperVersionBoundary="1")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::gpl.config.crc.v1")
public class XML2BIN_GPL_CONFIG_CRC extends XML2BIN_ConverterBase
{
    private final int endianes;
    private final int alignment;
    private final int channel;
    private final String fsst;
    
    /**
		 * public c'tor
		 * 
		 * @param endianes endianess to be used for generating the binary output
		 * @param alignment alignment to be used for generating the binary output
		 * @param channel channel id to be used for generating the binary output
		 * @param fsst fsst to be used for generating the binary output
		 *  
		 */
    public XML2BIN_GPL_CONFIG_CRC(int endianes, int alignment, int channel, String fsst)
    {
    	super(ObjectFactory.class.getPackage());
    	this.endianes=endianes;
    	this.alignment=alignment;
    	this.channel=channel;
    	this.fsst=fsst;
    }
    
    /**
		 * public c'tor
		 * 
		 * @param endianes endianess to be used for generating the binary output
		 * @param alignment alignment to be used for generating the binary output
		 * @param channel channel id to be used for generating the binary output
		 * @param fsst fsst to be used for generating the binary output
		 * @param isFS flag passed on to the converter base
		 * 
		 */
    public XML2BIN_GPL_CONFIG_CRC(int endianes, int alignment, int channel, String fsst, boolean isFS)
    {
    	super(isFS, ObjectFactory.class.getPackage());
    	this.endianes=endianes;
    	this.alignment=alignment;
    	this.channel=channel;
    	this.fsst=fsst;
    }
    
    /*
     * (non Javadoc)
     * @see renretra.xml2bin_base.XML2BIN_ConverterBase#convertFile(java.lang.String)
     */
    @Override
    public byte[] convertFile(String fileName)
    {
    	return super.convertFile(fileName);
    } 
	
    /*
     * (non Javadoc)
     * @see renretra.xml2bin_base.XML2BIN_ConverterBase#generateBinSpecificContent(java.lang.Object)
     */
    @Override
    protected void generateBinSpecificContent(Object doc)
    {
    	generateBinSpecificContent((SSPDocumentType)doc);
    }
    
    protected void generateBinSpecificContent(SSPDocumentType sspDoc)
    {
    	// The document content must be a GPLConfigCRC, otherwise ClassCastException is thrown.
    	GPLConfigCRC conf = (GPLConfigCRC)sspDoc.getDocumentContent().getDocumentContentAny().getAny();
    	
		  m_serializer.setAlignment( alignment );
		  m_serializer.setEndianes( endianes );
	
		  label blockSize = new label(m_serializer);
		  // Reserves the block size. It is resolved after the checksum data and padding are
		  // written.
		  m_serializer.set_INT32ULabel(blockSize);
		
    	  generateGplConfigCRC(conf);
    	  
    	  m_serializer.adjustIndex( alignment );
    	  blockSize.resolveLabelAsSize();
    } 
    
    /**
     * Layout: FS project checksum (INT32U), entry count (INT32U), then per entry: name length, the
     * name's ASCII characters, and the device checksum (INT32U).
     */
    protected void generateGplConfigCRC(GPLConfigCRC conf)
    {
    	// serialize the FS project checksum
    	m_serializer.write_INT32U(conf.getFSProjectChecksum().getValue());
    	// serialize the size of the following device project checksum list
    	label numberOfDeviceProjectsTag = new label(m_serializer);
    	// The count placeholder is patched after the loop. An empty list gives 0 with no entries.
    	m_serializer.set_INT32ULabel(numberOfDeviceProjectsTag);
    	// counting the number of device project checksums
    		long numberOfDeviceProjects = 0;
    		for(int i = 0,max = conf.getDeviceProjectChecksumList().getTGatewayConfigCRC().size(); i < max; ++i )
    		{
    		String tempOne = conf.getDeviceProjectChecksumList().getTGatewayConfigCRC().get(i).getFQNOfChecksum().getValue();
    		// The length prefix is String.length(). For example, "a.b" writes 3 and then 3
    		// characters, with no terminator after them.
    		m_serializer.write_INT32U( tempOne.length() );
    		m_serializer.write_String_ASCII(tempOne.length(),tempOne);
    		m_serializer.write_INT32U(
    				conf.getDeviceProjectChecksumList().
    				getTGatewayConfigCRC().
    				get(i).
    				getFSDeviceProjectChecksum().
    				getValue());
    			// Incremented once per list element, so it always equals the list size.
    			++numberOfDeviceProjects;
    		}
    	// generate deserializer label 
    	numberOfDeviceProjectsTag.resolveLabelAsValue(numberOfDeviceProjects, renretra.SerializerTypes.INT32U);
    } 
  
	@Override
	protected XML2Binary getConverter()
	{
		return this;
	}
	
	@Override
	protected String getConvParam()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("endianes=" + endianes + ";");
		buf.append("alignment=" + alignment + ";");
		buf.append("channel=" + channel + ";");
		buf.append("fsst=" + fsst + ";");
		return buf.toString();
	}
}
