package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.gpl.config.GPLConfig;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;

/**
 * This class implements the xml2bin conversion for
 * the gpl configuration document type.
 *
 *
 * Implementation version: $Revision: 102306 $
 */
@UsageInfo(usage=UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion="0", minorVersion="1", revisionNr="$Revision: 102306 $", revisionAuthor="$Author: jdoe $", revisionDate="$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $", revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_GPL_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion="0",lowerVersionBoundary="1",upperVersionBoundary="1")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::gpl.config.v1")
public class XML2BIN_GPL_CONFIG extends XML2BIN_ConverterBase
{
    private final int	endianes;
    private final int	alignment;
    private final int	channel;
    private final String	fsst;
    
    
    /**
		 * public c'tor
		 * 
		 * @param endianes endianess to be used for generating the binary output
		 * @param alignment alignment to be used for generating the binary output
		 * @param channel channel id to be used for generating the binary output
		 * @param fsst fsst to be used for generating the binary output
		 *  
		 */
    public XML2BIN_GPL_CONFIG(int endianes, int alignment, int channel, String fsst)
    {
    	super(com.dravera.ssp.xmlmodel.gpl.config.ObjectFactory.class.getPackage());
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
    public XML2BIN_GPL_CONFIG(int endianes, int alignment, int channel, String fsst, boolean isFS)
    {
    	super(isFS, com.dravera.ssp.xmlmodel.gpl.config.ObjectFactory.class.getPackage());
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
    
    protected void generateBinSpecificContent(SSPDocumentType sspDoc)
    {
    	// The document content must be a GPLConfig, otherwise ClassCastException is thrown.
    	GPLConfig gplConfig = (GPLConfig)sspDoc.getDocumentContent().getDocumentContentAny().getAny();
    	
    	// The chid check runs before anything is written, so a mismatch leaves no output from this
    	// method.
    	if (gplConfig.getChid()!=channel)
    		throw new renretra.xml2bin_exception.XML2BIN_execption("configured channel "+channel+" is not the same as the given one "+gplConfig.getChid());
    	
    	m_serializer.setAlignment( alignment );
    	m_serializer.setEndianes( endianes );
    	
    	label blockSize = new label(m_serializer);
    	// The size placeholder covers the gateway config, and it is resolved after the padding
    	// below.
    	m_serializer.set_INT32ULabel(blockSize);
    	writeGatewayConfig(gplConfig);
    	m_serializer.setAlignment( alignment );
    	m_serializer.setEndianes( endianes );
    	m_serializer.adjustIndex( alignment );
    	blockSize.resolveLabelAsSize();
    	
    }
    
    /**
     * Layout: assigned RPL id, one name server id, max clients as INT16U, and the polling interval
     * in milliseconds.
     */
    private void writeGatewayConfig(GPLConfig gplGatewayConfig)
    {
        
    	m_serializer.write_SSP_ID( gplGatewayConfig.getTGatewayConfig().getConfigAssignedRPL().getSSPIDMD5().getValue());
        
    	// now the name service
    	long numNameServer = gplGatewayConfig.getTGatewayConfig().getConfigNameServer().getSSPCHID().size();
    	
    	// j reaches at most 1 because of the break. Only the first name server whose chid matches
    	// the channel is written.
    	int j = 0;
    	for (int i = 0;i < numNameServer;i++)    {
    		if(gplGatewayConfig.getTGatewayConfig().getConfigNameServer().getSSPCHID().get(i).getChid() == channel)
    		{
    			m_serializer.write_SSP_ID( gplGatewayConfig.getTGatewayConfig().getConfigNameServer().getSSPCHID().get(i).getSSPIDMD5().getValue());
    			j++;
    			break;
    		}
    		
    	}
    	
    	// If no name server matches the channel, the conversion fails after the RPL id has already
    	// been written.
    	if (j == 0)
    		throw new renretra.xml2bin_exception.XML2BIN_execption("No doc ref ID for name service found!!!");
        
    	// Max clients is serialized as a 16-bit unsigned value.
    	m_serializer.write_INT16U(gplGatewayConfig.getTGatewayConfig().getConfigMaxClients().getValue());
    	m_serializer.write_SSP_TTIME_MS(gplGatewayConfig.getTGatewayConfig().getConfigPollingInterval().getValue());
    	
     }
    
    
    
    @Override
    protected void generateBinSpecificContent(Object document)
    {
    	this.generateBinSpecificContent((SSPDocumentType)document);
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
    
    @Override
    protected XML2Binary getConverter() {
   	return this;
   }
}
