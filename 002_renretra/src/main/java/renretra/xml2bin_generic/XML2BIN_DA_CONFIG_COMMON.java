/*
 * Turns a parsed common configuration document into one binary block for a single channel. The
 * constructors store the output parameters and load the block IDs and versions for three required
 * names from a properties file into configEntries. The base class drives the conversion through
 * convertFile and calls back generateBinSpecificContent, which unwraps the document content and
 * passes it to writeCommonConfig. That method writes a size slot, the block header and a fixed
 * sequence of IDs, choosing the entries for the configured channel. It then pads to the alignment
 * and fills in the size.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.da.config.common.DAConfCommon;
import com.dravera.ssp.xmlmodel.da.config.common.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.HashMap;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converter class to generate binaries out of the SFW DAB Common Data Config
 */
@UsageInfo(usage=UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion="0", minorVersion="1", revisionNr="$Revision: 102306 $", revisionAuthor="$Author: devuser $", revisionDate="$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $", revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DA_CONFIG_COMMON.java $")
@SupportedVersionInfo(majorSupVersion="0", lowerVersionBoundary="1", upperVersionBoundary="1")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::sfw.dab.config.v1")
public class XML2BIN_DA_CONFIG_COMMON extends XML2BIN_ConverterBase {

	/**
	 * Endianness and alignment are applied to the serializer at the start of each
	 * writeCommonConfig call.
	 */
	private final int endianes;
	private final int alignment;
	/**
	 * Only list entries whose chid equals this value are written.
	 */
	private final int channel;
	private final String fsst;
	/**
	 * Raw map that loadBlockInfos fills with BlockInfo values keyed by block name; the casts in
	 * writeCommonConfig depend on that value type.
	 */
	private HashMap configEntries = new HashMap();
	private final String propertiesFile = "sfw.properties";
	/**
	 * writeCommonConfig reads all three of these names back from configEntries.
	 */
	private final String[] requiredBlocks = { "SFW_DAB_TDACONFCOMMON", "SFW_DAB_TDASYSTEMINFO",  "SSP_INVALID_SSP_ID" };	
	
	/**
	 * Default constructor to convert a xml source to a binary using the specified parameter
	 * @param endianes - endianess of the resulting binary
	 * @param alignment - data alignment of the resulting binary
	 * @param channel - Channel used to access channel specific content 
	 * @param fsst - fsst of the binary image
	 */
	public XML2BIN_DA_CONFIG_COMMON(int endianes, int alignment, int channel, String fsst) {
		super(ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		BlockInfo.loadBlockInfos(propertiesFile, configEntries, requiredBlocks);
	}	

	public XML2BIN_DA_CONFIG_COMMON(int endianes, int alignment, int channel, String fsst, boolean caseInsensitive) {
		// Same as the constructor above, except that the caseInsensitive flag is passed on to the
		// base class.
		super(caseInsensitive, ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		BlockInfo.loadBlockInfos(propertiesFile, configEntries, requiredBlocks);
	}		

	@Override
	public byte[] convertFile(String sourceFile){
		return super.convertFile(sourceFile);
	}	
	
	protected void generateBinSpecificContent(SSPDocumentType model) {
		// The content reached through getAny() must be a DAConfCommon, or this cast throws
		// ClassCastException.
		writeCommonConfig((DAConfCommon)model.getDocumentContent().getDocumentContentAny().getAny());
	}	
	
	/**
	 * Serialises the whole model to a binary image
	 * @param model - the SFW DAB Common Data Configuration
	 */
	private void writeCommonConfig(DAConfCommon model) {
		// Both settings are made before the first write, so every field of the block uses them.
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);

		/** total size of the block */
		label sizeLabel = new label(m_serializer);
		// Reserves a 32-bit unsigned slot for the block's total size, which resolveLabelAsSize
		// fills in at the end.
		m_serializer.set_INT32ULabel(sizeLabel);

		// Header: the block ID and version loaded from the properties file.
		m_serializer.write_SSP_ID( ((BlockInfo)configEntries.get("SFW_DAB_TDACONFCOMMON")).getId());
		m_serializer.write_INT32U(((BlockInfo)configEntries.get("SFW_DAB_TDACONFCOMMON")).getVersion());	
		m_serializer.write_SSP_ID(model.getLogicalDeviceApplicationID().getSSPIDMD5().getValue()); 
		// iCount records whether a matching entry was written and is reset before each
		// channel-filtered list.
		int iCount = 0;
		// Only the first entry for the channel is written, then the loop breaks. With channel 1
		// and entries of chid 0 and 1, only the chid-1 MD5 is written. The name-suffix check runs
		// only on that matching entry.
		for(int i=0; i<model.getPhysicalDeviceApplicationID().size(); i++){
			if(model.getPhysicalDeviceApplicationID().get(i).getChid() != channel) continue;
			if(!model.getPhysicalDeviceApplicationID().get(i).getSSPIDName().getValue().endsWith("channel_a")&&
			   !model.getPhysicalDeviceApplicationID().get(i).getSSPIDName().getValue().endsWith("channel_b")) throw new XML2BIN_execption("Error: The ID of the device application isn't a physical id");			
			m_serializer.write_SSP_ID(model.getPhysicalDeviceApplicationID().get(i).getSSPIDMD5().getValue()); 
			iCount++;
			break;
		}
		// A missing physical ID for the channel aborts the conversion; the message names the
		// logical ID.
		if(iCount == 0 ) throw new XML2BIN_execption("Error: No physical DeviceApplID found for this " + channel + " channel caused by entity "+ model.getLogicalDeviceApplicationID().getSSPIDName().getValue() + " !!!");
		iCount = 0;
		// The first type ID with a matching chid is written; unlike the physical ID, its name is
		// not checked.
		for(int i=0; i<model.getDeviceApplicationTypeID().size(); i++){
			if(model.getDeviceApplicationTypeID().get(i).getChid() == channel){
			    m_serializer.write_SSP_ID(model.getDeviceApplicationTypeID().get(i).getSSPIDMD5().getValue()); 
			    iCount++;	
			    break;
			}
		}
		if(iCount == 0 ) throw new XML2BIN_execption("Error: No getDeviceApplicationTypeID found for this " + channel + " channel!!!");
		// The diagnostic and project server IDs are written for every channel, with no chid
		// filter.
		m_serializer.write_SSP_ID(model.getDiagnosticRTID().getSSPIDMD5().getValue());
		m_serializer.write_SSP_ID(model.getProjectServerID().getSSPIDMD5().getValue());
		iCount = 0;		
		// The specific document ID is optional. The first entry for the channel is used, and its
		// algorithm must be BY_NAME or BY_CONTENT.
		for(int i=0; i<model.getDAConfigSpecificDocID().getSSPCHID().size(); i++){
			if(model.getDAConfigSpecificDocID().getSSPCHID().get(i).getChid() != channel) continue;				
			if(model.getDAConfigSpecificDocID().getSSPCHID().get(i).getSSPIDAlgorithm().getValue().value().compareTo("BY_NAME")!=0&&
			   model.getDAConfigSpecificDocID().getSSPCHID().get(i).getSSPIDAlgorithm().getValue().value().compareTo("BY_CONTENT")!=0)	throw new XML2BIN_execption("Error: the algorithm of the specific device application document isn't BY_CONTENT or BY_NAME! ");		
			m_serializer.write_SSP_ID( model.getDAConfigSpecificDocID().getSSPCHID().get(i).getSSPIDMD5().getValue() );
			iCount++;			
			break;
		}
		// If no entry matches, the invalid-ID placeholder from the properties file is written
		// instead, so the block keeps the same field count.
		if(iCount == 0){
			m_serializer.write_SSP_ID( ((BlockInfo)configEntries.get("SSP_INVALID_SSP_ID")).getId());
			iCount++;			
		}
		if(iCount != 1)	throw new XML2BIN_execption( iCount + " ID written for DA Config Specific Doc");
		m_serializer.setEndianes(endianes);
		// Padding comes before the size is resolved, so the stored size includes it.
		m_serializer.adjustIndex(alignment);	
		/** update size */
		sizeLabel.resolveLabelAsSize();
	}
    /**
     * Implementation of inherited abstract method generateBinSpecificContent
     */
	@Override
	protected void generateBinSpecificContent(Object model) {
		// The base class calls this with Object; the cast selects the SSPDocumentType overload.
		generateBinSpecificContent((SSPDocumentType)model);
		
	}

    /**
     * Implementation of inherited abstract method getConvParam
     */
	@Override
	protected String getConvParam() {
		// Produces a string such as "endianes=1;alignment=4;channel=0;fsst=X;".
		String retVal = new String();
		retVal = "endianes=" + endianes + ";";
		retVal += "alignment=" + alignment + ";";
		retVal += "channel=" + channel + ";";
		retVal += "fsst=" + fsst + ";";		
		return retVal;
	}

    /**
     * Implementation of inherited abstract method getConverter
     */
	@Override
	protected XML2Binary getConverter() {
		return this;
	}
}
