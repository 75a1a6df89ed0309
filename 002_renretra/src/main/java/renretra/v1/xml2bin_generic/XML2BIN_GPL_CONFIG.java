/*
 * Converts a gateway configuration document into binary for one channel.
 * generateBinSpecificContent first checks that the document's chid equals the configured channel.
 * It then writes one block, prefixed with a 32-bit size label, that writeGplConfig fills with: the
 * assigned RPL id, the name server id for this channel, max clients, polling interval, the global
 * name server id and the device id for the CRC service. For each of the three per-channel lists,
 * the first entry whose chid matches is written; if none matches, the conversion throws.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v1.gpl.config.GPLConfig;
import com.dravera.ssp.xmlmodel.v1.gpl.config.ObjectFactory;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage=UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "1", minorVersion = "1",
			revisionNr = "$Revision: 102306 $",
			revisionAuthor= "$Author: msmith $",
            revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
            revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/v1/xml2bin_generic/XML2BIN_GPL_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion = "1",
					lowerVersionBoundary = "1",
					upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::gpl.config.v1")
public class XML2BIN_GPL_CONFIG extends XML2BIN_ConverterBase 
{
	/**
	 * The serializer is set to these values before the block is written and again before its size
	 * is resolved.
	 */
	private final int endianes;
	private final int alignment;
	private final int channel;
	/**
	 * fsst is used only when building getConvParam.
	 */
	private final String fsst;

	
	/**
	 * Passes only the model package to the base constructor; the other constructor also passes
	 * isStandalone.
	 */
	public XML2BIN_GPL_CONFIG(int endianes, int alignment, int channel, String fsst)
	{
		super(ObjectFactory.class.getPackage());
		
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
	}
	
	public XML2BIN_GPL_CONFIG(int endianes, int alignment, int channel, String fsst, boolean isStandalone)
	{
		super(isStandalone, ObjectFactory.class.getPackage());
		
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
	}
	
	@Override
	public byte[] convertFile(String xmlInstanceFile)
	{
		// Does nothing beyond the inherited conversion.
		return super.convertFile(xmlInstanceFile);
	}
	
    /** 
     * Creates the content of the binary file, which field is written to which value
     * 
     * @param doc the XML content, which shall be converted
     */		
    protected void generateBinSpecificContent(SSPDocumentType doc)
	{
    	// The document's any-content must be a GPLConfig; otherwise the cast throws
    	// ClassCastException.
    	GPLConfig gplConfig = (GPLConfig)doc.getDocumentContent().getDocumentContentAny().getAny();
		
		// A channel mismatch throws before anything is written to the serializer.
		if (gplConfig.getChid() != this.channel)
		{
			throw new XML2BIN_execption("configured channel " + this.channel + " is not the same as the given one " + gplConfig.getChid());	
		}
		
		m_serializer.setAlignment(this.alignment);
		m_serializer.setEndianes(this.endianes);
		
		// The size placeholder comes first, so the whole gateway config is written inside the
		// block it measures.
		label rplSysEntityInfo = new label(m_serializer);
		m_serializer.set_INT32ULabel(rplSysEntityInfo);
		writeGplConfig(gplConfig);
		
		// Settings are reapplied and the index aligned before the size label is resolved.
		m_serializer.setAlignment(this.alignment);
		m_serializer.setEndianes(this.endianes);
		m_serializer.adjustIndex(this.alignment);
		rplSysEntityInfo.resolveLabelAsSize();
        
	}
	
    /**
     * Writes the gpl config to the serializer.
     * 
     * @param gplConfig gpl config object to write
     */
	private void writeGplConfig(GPLConfig gplConfig)
    {
    	// The assigned RPL id is written without any channel filter.
    	m_serializer.write_SSP_ID(gplConfig.getTGatewayConfig().getConfigAssignedRPL().getSSPIDMD5().getValue());
    	
    	long maxListSize = gplConfig.getTGatewayConfig().getConfigNameServer().getSSPCHID().size();
    	int cnt = 0;
    	// Only the first match is written: with entries of chid 2, 1, 1 and channel 1, the second
    	// entry's id is written and the third is ignored.
    	for(int i = 0; i < maxListSize; i++)
    	{
    		if(gplConfig.getTGatewayConfig().getConfigNameServer().getSSPCHID().get(i).getChid() == this.channel)
    		{
    			m_serializer.write_SSP_ID(gplConfig.getTGatewayConfig().getConfigNameServer().getSSPCHID().get(i).getSSPIDMD5().getValue());
    			cnt = cnt +1;
    			break;
    		}
    	}
    	// After the loop cnt is 0 or 1. When it is 0 this throws, but the RPL id has already been
    	// written.
    	if(cnt == 0)
    	{
    		throw new XML2BIN_execption("No doc ref ID for name service found!!!");
    	}
    	
    	// Max clients (16-bit) and the polling interval (millisecond time) sit between the name
    	// server id and the global name server id.
    	m_serializer.write_INT16U(gplConfig.getTGatewayConfig().getConfigMaxClients().getValue());
    	m_serializer.write_SSP_TTIME_MS(gplConfig.getTGatewayConfig().getConfigPollingInterval().getValue());
    	// cnt is reset before each lookup so a match in an earlier list cannot satisfy the check
    	// for this one.
    	cnt = 0;
    	maxListSize = gplConfig.getTGatewayConfig().getConfigGlobalNameServer().getSSPCHID().size();
    	for(int i = 0; i < maxListSize; i++)
    	{
    		if(gplConfig.getTGatewayConfig().getConfigGlobalNameServer().getSSPCHID().get(i).getChid() == this.channel)
    		{
    			m_serializer.write_SSP_ID(gplConfig.getTGatewayConfig().getConfigGlobalNameServer().getSSPCHID().get(i).getSSPIDMD5().getValue());
    			cnt = cnt +1;
    			break;
    		}
    	}
    	if(cnt == 0)
    	{
    		throw new XML2BIN_execption("No doc ref ID for global name service found!!!");
    	}
    	
    	cnt = 0;
    	maxListSize = gplConfig.getTGatewayConfig().getConfigDevicesForGetFSCRC().getSSPCHID().size();
    	for(int i = 0; i < maxListSize; i++)
    	{
    		if(gplConfig.getTGatewayConfig().getConfigDevicesForGetFSCRC().getSSPCHID().get(i).getChid() == this.channel)
    		{
    			m_serializer.write_SSP_ID(gplConfig.getTGatewayConfig().getConfigDevicesForGetFSCRC().getSSPCHID().get(i).getSSPIDMD5().getValue());
    			cnt = cnt +1;
    			break;
    		}
    	}
    	if(cnt == 0)
    	{
    		throw new XML2BIN_execption("No doc ref ID for gpl config crc service found!!!");
    	}
    }

	/** {@inheritDoc} */
	@Override
	protected void generateBinSpecificContent(Object doc)
	{ 
		// Passes the base class's Object document to the typed overload, with the same cast as in
		// the event broker converter.
		generateBinSpecificContent((SSPDocumentType)doc); 
	}
 
	/** {@inheritDoc} */
	@Override
	protected String getConvParam()
	{
		// Produces the same "key=value;" string as the event broker converter, including fsst.
		return 	"endianes=" + this.endianes + ";" +
				"alignment=" + this.alignment + ";" +
				"channel=" + this.channel + ";" +
				"fsst=" + this.fsst + ";";
	}
	
	/** {@inheritDoc} */
	@Override
    protected XML2Binary getConverter()
    {
    	// The converter returned is this instance itself.
    	return this;
    }

}
