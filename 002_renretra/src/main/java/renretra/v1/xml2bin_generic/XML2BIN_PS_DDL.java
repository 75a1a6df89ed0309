/*
 * Serializes a document distribution list into binary: a step count, then for each step a device
 * count, and for each device a fixed sequence of SSP ids and counted id lists, followed by padding
 * to the alignment. Everything goes through the base class's m_serializer after the configured
 * alignment and endianness are applied. Each device must reference exactly one project-server
 * configuration document, and that document must be on channel 1, or the conversion aborts with
 * XML2BIN_execption. getConvParam reports the four constructor parameters as a key=value string.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC.SSPCHID;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v1.ps.ddl.DocumentDistributionList;
import com.dravera.ssp.xmlmodel.v1.ps.ddl.ObjectFactory;

import renretra.XML2Binary;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage=Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "1", minorVersion = "1", revisionNr = "$Revision: 89219 $", revisionAuthor="$Author: asmith $", revisionDate="$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $", revisionUrl="$HeadURL: https://svn.example/ssp/src/branches/feature/R11_0c_13_downloadrelief/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_PS_DDL.java $")
@SupportedVersionInfo(majorSupVersion = "1", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::pst.ddl.v1")
public class XML2BIN_PS_DDL extends XML2BIN_ConverterBase
{
	/**
	 * These configure the serializer and appear in getConvParam; channel and fsst are used only in
	 * that parameter string.
	 */
	private final int endianes;
	private final int alignment;
	private final int channel;
	private final String fsst;
    
    public XML2BIN_PS_DDL(int endianes, int alignment, int channel,String fsst)
	{
    	super(ObjectFactory.class.getPackage());
    	this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
	}

	/**
	 * Same as the first constructor, but passes setListening on to the base converter.
	 */
	public XML2BIN_PS_DDL(int endianes, int alignment, int channel, String fsst, boolean setListening)
	{
		super(setListening, ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
	}

    @Override
    public byte[] convertFile(String xmlFileName) 
    {
    	return super.convertFile(xmlFileName);
	}
    
	/**
	 * For each device, in order: the project server id, its single configuration document id, the
	 * device manager id, the group id, a count and then each device root document id, and a count
	 * and then each manager configuration id. Zero steps writes only a 0 count before the padding.
	 * E.g. one step with one device that has two root documents and no manager configs writes 1,
	 * 1, four ids, 2, two ids, 0.
	 */
	protected void generateBinSpecificContent(SSPDocumentType jaxbDocument) 
	{
		this.m_serializer.setAlignment(this.alignment);
        this.m_serializer.setEndianes(this.endianes);
        
        DocumentDistributionList ddl = (DocumentDistributionList) jaxbDocument.getDocumentContent().getDocumentContentAny().getAny();
        
        int numberOfSteps = ddl.getStep().size();
        this.m_serializer.write_INT32U(numberOfSteps);
        
        for (int actualStep = 0; actualStep < numberOfSteps; actualStep++)
        {        
      	  int numberOfDevices = ddl.getStep().get(actualStep).getDeviceList().getDevice().size();
          this.m_serializer.write_INT32U(numberOfDevices);
	        for (int actualDevice = 0; actualDevice < numberOfDevices; actualDevice++)
	        {  
	      	    SSPIDTypeDC actualProjectServer = ddl.getStep().get(actualStep).getDeviceList().getDevice().get(actualDevice).getProjectServerId();
		        //write ProjectServerID
		        this.m_serializer.write_SSP_ID(actualProjectServer.getSSPIDMD5().getValue());
		        // Exactly one entry is required, so the loop below runs once; zero or several
		        // entries abort the conversion, naming the project server.
		        if(1!=ddl.getStep().get(actualStep).getDeviceList().getDevice().get(actualDevice).getProjectServerConfigurationDocumentId().getSSPCHID().size())
		        {
		        	  throw new XML2BIN_execption("there has to be 1 document in the sequenz of docuemnts for the projectserver: "+actualProjectServer.getSSPIDName());	
		        }
		        
		        for (int actualDoc = 0; actualDoc < ddl.getStep().get(actualStep).getDeviceList().getDevice().get(actualDevice).getProjectServerConfigurationDocumentId().getSSPCHID().size(); actualDoc++)
				{
		          SSPCHID actualDocID  = ddl.getStep().get(actualStep).getDeviceList().getDevice().get(actualDevice).getProjectServerConfigurationDocumentId().getSSPCHID().get(actualDoc);
			       //check if docuemnTID is valid
		          if(1!=actualDocID.getChid())
		          {
		        	  throw new XML2BIN_execption("at the moment only documents for channel 1 are allowed. Exception was thrown at: "+actualProjectServer.getSSPIDName());	
		          }
		          this.m_serializer.write_SSP_ID(actualDocID.getSSPIDMD5().getValue());
				}
	            //write deviceManagerId
	            this.m_serializer.write_SSP_ID(ddl.getStep().get(actualStep).getDeviceList().getDevice().get(actualDevice).getDeviceManagerId().getSSPIDMD5().getValue());
	            //write GroupId
	            this.m_serializer.write_SSP_ID(ddl.getStep().get(actualStep).getDeviceList().getDevice().get(actualDevice).getGroupId().getSSPIDMD5().getValue());
	            //write deviceRootDocument        
	           int numberOfdeviceRoot = ddl.getStep().get(actualStep).getDeviceList().getDevice().get(actualDevice).getDeviceRootDocumentId().getSSPCHID().size();
	           // Each count comes just before its ids, so a reader can take the count first and
	           // then read that many ids.
	           this.m_serializer.write_INT32U(numberOfdeviceRoot);
	           for (int actualdeviceRoot = 0; actualdeviceRoot < numberOfdeviceRoot; actualdeviceRoot++)
			   {
	        	    SSPCHID actualdeviceRootID = ddl.getStep().get(actualStep).getDeviceList().getDevice().get(actualDevice).getDeviceRootDocumentId().getSSPCHID().get(actualdeviceRoot);
	        	    this.m_serializer.write_SSP_ID(actualdeviceRootID.getSSPIDMD5().getValue());	        	    
	           }
	           int numberOfManagerConfigDocuments = ddl.getStep().get(actualStep).getDeviceList().getDevice().get(actualDevice).getDeviceManagerConfigId().getSSPCHID().size();
	           this.m_serializer.write_INT32U(numberOfManagerConfigDocuments);
	           for(SSPCHID managerConfigChid : ddl.getStep().get(actualStep).getDeviceList().getDevice().get(actualDevice).getDeviceManagerConfigId().getSSPCHID())
	           {
	        	   this.m_serializer.write_SSP_ID(managerConfigChid.getSSPIDMD5().getValue());
	           }
	        }
        }

        
 		// Re-applies the alignment and endianness already set at the start, before the end of the
 		// block is padded to the alignment.
 		this.m_serializer.setAlignment(this.alignment);
 		this.m_serializer.setEndianes(this.endianes);
 		//pad the index to the alignment
 		this.m_serializer.adjustIndex(this.alignment);
	}

	@Override
	protected void generateBinSpecificContent(Object jaxbDocument) {
		// Casts to SSPDocumentType, so any other document object throws ClassCastException.
		generateBinSpecificContent((SSPDocumentType)jaxbDocument);
		
	}

	@Override
	protected String getConvParam() {
		// E.g. endianes 0, alignment 8, channel 1, fsst "a" gives
		// "endianes=0;alignment=8;channel=1;fsst=a;".
		return new StringBuilder()
			.append("endianes=").append(this.endianes).append(";")
			.append("alignment=").append(this.alignment).append(";")
			.append("channel=").append(this.channel).append(";")
			.append("fsst=").append(this.fsst).append(";")
		.toString();
	}

	@Override
	protected XML2Binary getConverter() {
		return this;
	}
}
