/*
 * Turns a DM configuration document into a nested binary image for one channel. The top-level
 * block holds its id and version, followed by a common-config block, a system-entity-group list
 * block and a system-entity list block, written in that order. Each block starts with a 32-bit
 * size placeholder on the shared serializer. The list blocks also reserve a count placeholder,
 * which is filled in once the entries matching the configured channel are known. Block ids and
 * versions come from idEntries, which the constructor loads from the properties file for the names
 * in idNameList, and several rule breaks in the input abort the conversion with XML2BIN_execption.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.dm.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMCOMMONCONFIGType;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMCONFIG;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMSEGROUPLISTType;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMSEGROUPType;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMSELISTType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.ArrayList;
import java.util.HashMap;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::sfw.dm.config.v1") //$NON-NLS-1$
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@OwnVersionInfo(
        majorVersion = "0", //$NON-NLS-1$
        minorVersion = "1", //$NON-NLS-1$
        revisionNr = "$Revision: 102306 $", //$NON-NLS-1$
        revisionAuthor = "$Author: asmith $", //$NON-NLS-1$
        revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $", //$NON-NLS-1$
        revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DM_CONFIG.java $")
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
public class XML2BIN_DM_CONFIG extends XML2BIN_ConverterBase
{
    /**
     * These settings are handed to the serializer before every block; channel selects which
     * per-channel entries are written, and fsst is only echoed by getConvParam.
     */
    private final int    endianes;
    private final int    alignment;
    private final int    channel;
    private final String fsst;

    /**
     * Maps each name in idNameList to the BlockInfo read from propertiesFile; every lookup casts
     * the raw value to BlockInfo, and HashMap.get returns null for a name that was not loaded.
     */
    private HashMap      idEntries     = new HashMap();

    /*
     * block info properties
     */
    private final String propertiesFile = "sfw.properties"; //$NON-NLS-1$
    /**
     * Every key looked up in this class appears here; SSP_INVALID_SSP_ID supplies the placeholder
     * id written when no broker document matches the channel.
     */
    private final String[] idNameList  = {
                                               "SFW_DM_TSSPDMCONFIG", //$NON-NLS-1$
                                               "SFW_DM_TCOMMONCONFIG", //$NON-NLS-1$
                                               "SFW_DM_TSEGROUPLIST", //$NON-NLS-1$
                                               "SFW_DM_TSEGROUP", //$NON-NLS-1$
                                               "SFW_DM_TSELIST", //$NON-NLS-1$
                                               "SSP_INVALID_SSP_ID",
                                       };

    /**
     * Creates a converter for the given endianness, alignment, channel and fsst.
     * 
     */
    public XML2BIN_DM_CONFIG(final int endianes, final int alignment, final int channel, final String fsst)
    {
         super(ObjectFactory.class.getPackage());

        this.endianes  = endianes;
        this.alignment = alignment;
        this.channel   = channel;
        this.fsst      = fsst;
            

        // Runs last in the constructor so the map is filled before any block id is looked up
        // during conversion.
        BlockInfo.loadBlockInfos(propertiesFile, idEntries, idNameList);
    }

    /**
     * Identical to the four-argument constructor except that useLoader is passed on to the base
     * class.
     */
    public XML2BIN_DM_CONFIG(final int endianes, final int alignment, final int channel, final String fsst, final boolean useLoader)
    {
         super(useLoader, ObjectFactory.class.getPackage());

        this.endianes  = endianes;
        this.alignment = alignment;
        this.channel   = channel;
        this.fsst      = fsst;
            

        BlockInfo.loadBlockInfos(propertiesFile, idEntries, idNameList);
    }

    @Override
    public byte[] convertFile(final String xmlFilePath)
    {
        return super.convertFile(xmlFilePath);
    }

    protected void generateBinSpecificContent(final SSPDocumentType xmlDocument)
    {
    	this.m_serializer.setAlignment(alignment);
    	this.m_serializer.setEndianes(endianes);
        // The size placeholder for the whole document goes out first and is resolved last, after
        // the three nested blocks and the final padding, so they all lie inside the span it
        // measures.
        final label endLabel = new label(this.m_serializer);
        this.m_serializer.set_INT32ULabel(endLabel);
       	// Throws ClassCastException if the document content is not an SSPDMCONFIG.
       	final SSPDMCONFIG sspdmconfig = (SSPDMCONFIG) xmlDocument.getDocumentContent().getDocumentContentAny().getAny();
       	
        this.m_serializer.write_SSP_ID(((BlockInfo) idEntries.get("SFW_DM_TSSPDMCONFIG")).getId()); //$NON-NLS-1$
        this.m_serializer.write_INT32U(((BlockInfo) idEntries.get("SFW_DM_TSSPDMCONFIG")).getVersion()); //$NON-NLS-1$

    	// This call order fixes the binary layout: common config, then groups, then system
    	// entities.
    	this.writeCommonConfig(sspdmconfig);
    	this.writeSegroupList(sspdmconfig);
    	this.writeSystemEntityList(sspdmconfig);
    	
        // Reapplied after the nested writers return, so the trailing padding is computed with this
        // converter's alignment and endianness before the outer size label is resolved.
        this.m_serializer.setAlignment(alignment);
        this.m_serializer.setEndianes(endianes);
        m_serializer.adjustIndex(this.alignment);
        endLabel.resolveLabelAsSize();
    }

	/**
	 * Writes the system-entity list block: id, version, a count placeholder, then the content id
	 * of every channel entry whose chid equals the configured channel.
	 */
	private void writeSystemEntityList(final SSPDMCONFIG sspdmconfig) 
	{
		this.m_serializer.setAlignment(alignment);
		this.m_serializer.setEndianes(endianes);
		final label endLabel = new label(this.m_serializer);
		this.m_serializer.set_INT32ULabel(endLabel);
		final SSPDMSELISTType sselist = sspdmconfig.getSEList();

		this.m_serializer.write_SSP_ID(((BlockInfo) idEntries.get("SFW_DM_TSELIST")).getId()); //$NON-NLS-1$
		this.m_serializer.write_INT32U(((BlockInfo) idEntries.get("SFW_DM_TSELIST")).getVersion()); //$NON-NLS-1$

		final long numberOfID = sselist.getTSEConfigDocId().size(); // number of system entity DocIDs
		long resolveValue = 0;
		// Reserved before the loop and back-filled with resolveValue, because the number of
		// matching entries is only known after the scan.
		final label resSystemEntities = new label(this.m_serializer);//store the number of system entity IDs
		this.m_serializer.set_INT32ULabel(resSystemEntities);
		
		for (long counter = 0; counter < numberOfID; counter++)
		{
			final SSPDocRefDC tempIdType = sselist.getTSEConfigDocId().get((int)counter);
			
			// There is no break, so a reference with two entries for the same channel writes two
			// ids and counts 2; three references that each have one channel-1 and one channel-2
			// entry, with channel 1, give a count of 3.
			for(int channelCounter = 0; channelCounter < tempIdType.getSSPCHID().size(); channelCounter++)
			{
				if (tempIdType.getSSPCHID().get(channelCounter).getChid() == channel)
				{
					// Only content-derived ids are accepted; a matching entry with any other
					// algorithm aborts the whole conversion, while entries for other channels are
					// never checked.
					if (tempIdType.getSSPCHID().get(channelCounter).getSSPIDAlgorithm().getValue().value().compareTo("BY_CONTENT") == 0)
					{
						this.m_serializer.write_SSP_ID( tempIdType.getSSPCHID().get(channelCounter).getSSPIDMD5().getValue());
						resolveValue++;
					}else
					{
						throw new XML2BIN_execption("Error: The algorithm of the system entity document is not BY_CONTENT!");
					}
				}
			}

		}

		resSystemEntities.resolveLabelAsValue(resolveValue, SerializerTypes.INT32U);

		this.m_serializer.setAlignment(alignment);
		this.m_serializer.setEndianes(endianes);
		this.m_serializer.adjustIndex(this.alignment);
		endLabel.resolveLabelAsSize();
	}

	/**
	 * Writes the group-list block: id, version, a count of the groups whose chid equals the
	 * configured channel, then one nested group block per match from writeSegroup.
	 */
	private void writeSegroupList(final SSPDMCONFIG sspdmconfig) 
	{
		this.m_serializer.setAlignment(alignment);
		this.m_serializer.setEndianes(endianes);
		final label endLabel = new label(this.m_serializer);
		this.m_serializer.set_INT32ULabel(endLabel);
		final SSPDMSEGROUPLISTType segrouplist = sspdmconfig.getSEGroupList();

		this.m_serializer.write_SSP_ID(((BlockInfo) idEntries.get("SFW_DM_TSEGROUPLIST")).getId()); //$NON-NLS-1$
		this.m_serializer.write_INT32U(((BlockInfo) idEntries.get("SFW_DM_TSEGROUPLIST")).getVersion()); //$NON-NLS-1$

		final long numberOfSR = segrouplist.getTSEGroup().size();

		long resolveValue = 0;
		final label resGroups = new label(this.m_serializer);//store the number of groups with matching channel id
		this.m_serializer.set_INT32ULabel(resGroups);

		for (long counter = 0; counter < numberOfSR; counter++)
		{
			final SSPDMSEGROUPType sseGroup = segrouplist.getTSEGroup().get((int)counter);
			if(sseGroup.getChid() == channel)//check if the entry should be written
			{
				// The channel is only validated once a group matches, so a channel other than 1 or
				// 2 passes when no group carries it and yields a count of 0.
				if(channel == 2 || channel == 1)//and if the channel id is a valid one
				{
					// Every written group block adds to the group count, also one without
					// entities.
					this.writeSegroup(sseGroup);
					resolveValue++;
				}else
				{
					throw new XML2BIN_execption("There is no channel id set!");
				}
			}

		}

		resGroups.resolveLabelAsValue(resolveValue, SerializerTypes.INT32U);

		this.m_serializer.setAlignment(alignment);
		this.m_serializer.setEndianes(endianes);
		this.m_serializer.adjustIndex(this.alignment);
		endLabel.resolveLabelAsSize();
	}

	/**
	 * Writes one group block: id, version, the group's content id, an entity-count placeholder and
	 * each system entity's content id, and returns the number of entities written.
	 */
	private long writeSegroup(final SSPDMSEGROUPType sseGroup) 
	{
		long result = 0; // number of entities found in the current group
		this.m_serializer.setAlignment(alignment);
		this.m_serializer.setEndianes(endianes);
		final label endLabel = new label(this.m_serializer);
		this.m_serializer.set_INT32ULabel(endLabel);

		this.m_serializer.write_SSP_ID(((BlockInfo) idEntries.get("SFW_DM_TSEGROUP")).getId()); //$NON-NLS-1$
		this.m_serializer.write_INT32U(((BlockInfo) idEntries.get("SFW_DM_TSEGROUP")).getVersion()); //$NON-NLS-1$

		this.m_serializer.write_SSP_ID(sseGroup.getTSEGroupId().getSSPIDMD5().getValue());

		final label resGroupEntities = new label(this.m_serializer); 
		this.m_serializer.set_INT32ULabel(resGroupEntities);

		final long numberSEs = sseGroup.getTSystemEntityId().size();

		final ArrayList entityIDs = new ArrayList(); //save phyical ids of the system entities
		for (long counter = 0; counter < numberSEs; counter++)
		{
			final SSPIDTypeDC tempIdType = sseGroup.getTSystemEntityId().get((int)counter);
			// The channel test runs per entity, so a group without entities writes a count of 0
			// and never reaches the throw below.
			if (channel == 2 || channel == 1)
			{
				// Names must end in channel_a or channel_b exactly, since endsWith is
				// case-sensitive; for example pump_channel_a passes, while pump_CHANNEL_A or pump
				// aborts.
				if(!tempIdType.getSSPIDName().getValue().endsWith("channel_a") && !tempIdType.getSSPIDName().getValue().endsWith("channel_b"))throw new XML2BIN_execption("Error: Please insert the physical Id of the system entity!");

				// Duplicates are matched on the lower-cased name, so pump_channel_a and
				// Pump_channel_a count as the same entity; the empty-list branch only skips a
				// lookup that could not match anyway.
				if (!entityIDs.isEmpty())
				{
					if(entityIDs.contains(tempIdType.getSSPIDName().getValue().toLowerCase())) throw new XML2BIN_execption("Error: A system entity is been configures twice - please insert it only once!");
					entityIDs.add(tempIdType.getSSPIDName().getValue().toLowerCase());
					this.m_serializer.write_SSP_ID(tempIdType.getSSPIDMD5().getValue());
					result++;
				}
				else
				{
					entityIDs.add(tempIdType.getSSPIDName().getValue().toLowerCase());

					this.m_serializer.write_SSP_ID(tempIdType.getSSPIDMD5().getValue());
					result++;
				}
			}
			else throw new XML2BIN_execption("Error: there is no chid be set");
		}

		// Back-filled after the loop, so it equals the number of names collected in entityIDs.
		resGroupEntities.resolveLabelAsValue(result, SerializerTypes.INT32U);

		this.m_serializer.setAlignment(alignment);
		this.m_serializer.setEndianes(endianes);
		this.m_serializer.adjustIndex(this.alignment);
		endLabel.resolveLabelAsSize();

		return result;
	}

	/**
	 * Writes the common-config block in this field order: event-broker id, data-broker id, boot-up
	 * group id, device cycle time, communication group id and the SNTP settings.
	 */
	private void writeCommonConfig(final SSPDMCONFIG sspdmconfig)
	{
		this.m_serializer.setAlignment(alignment);
		this.m_serializer.setEndianes(endianes);
		final label endLabel = new label(this.m_serializer);
		this.m_serializer.set_INT32ULabel(endLabel);
		final SSPDMCOMMONCONFIGType commonConfig = sspdmconfig.getCommonConfig();
		
		this.m_serializer.write_SSP_ID(((BlockInfo) idEntries.get("SFW_DM_TCOMMONCONFIG")).getId()); //$NON-NLS-1$
		this.m_serializer.write_INT32U(((BlockInfo) idEntries.get("SFW_DM_TCOMMONCONFIG")).getVersion()); //$NON-NLS-1$
		int receivedEb = 0;
		int counter	   = 0;
		
		final int complexEBCounter = commonConfig.getTEbConfigDocId().getSSPCHID().size();
		
		// Takes the first entry for the channel and stops; if none matches, the invalid id from
		// the properties is written instead, so the field is always present.
		for(int loop = 0; loop < complexEBCounter; loop++)
		{
			if(commonConfig.getTEbConfigDocId().getSSPCHID().get(loop).getChid() == channel)
			{
				counter = loop;
				if(commonConfig.getTEbConfigDocId().getSSPCHID().get(counter).getSSPIDAlgorithm().getValue().value().compareTo("BY_CONTENT") == 0)
				{
					this.m_serializer.write_SSP_ID(commonConfig.getTEbConfigDocId().getSSPCHID().get(counter).getSSPIDMD5().getValue());	//write content id to binary
					receivedEb++;
					break;
				}else throw new XML2BIN_execption("Error: the algorithm of eventbroker document is not BY_CONTENT!");
			}
		}
		
		if(receivedEb == 0)
		{
			this.m_serializer.write_SSP_ID(((BlockInfo) this.idEntries.get("SSP_INVALID_SSP_ID")).getId());//$NON-NLS-1$
			receivedEb++;
		}
		if(receivedEb != 1) throw new XML2BIN_execption(receivedEb + " ID written for EB Doc");
		
		int receivedDB = 0;
		final int complexDBCounter = commonConfig.getTDbConfigDocId().getSSPCHID().size();
		
		// Unlike the event-broker loop this one does not break, so two entries for the channel are
		// both written and the check below then throws with a count of 2.
		for(int loop = 0; loop < complexDBCounter; loop++)
		{
			if(commonConfig.getTDbConfigDocId().getSSPCHID().get(loop).getChid() == channel)
			{
				counter = loop;
				if(commonConfig.getTDbConfigDocId().getSSPCHID().get(counter).getSSPIDAlgorithm().getValue().value().compareTo("BY_CONTENT") == 0)
				{
					this.m_serializer.write_SSP_ID(commonConfig.getTDbConfigDocId().getSSPCHID().get(counter).getSSPIDMD5().getValue()); //write content id
					receivedDB++;
				}else throw new XML2BIN_execption("Error: the algorithm of databroker document is not BY_CONTENT!");
			}
		}
		
		if(receivedDB == 0)
		{
			this.m_serializer.write_SSP_ID(((BlockInfo) this.idEntries.get("SSP_INVALID_SSP_ID")).getId());//$NON-NLS-1$
			receivedDB++;
		}
		if(receivedDB != 1) throw new XML2BIN_execption(receivedDB + " ID written for DB Doc");

		receivedEb = 0;
		// First match wins, but unlike the broker ids there is no fallback, so a missing boot-up
		// group for the channel aborts.
		for(int loop = 0; loop < commonConfig.getTBootUpEntityGroupId().size(); loop++)
		{
			if(commonConfig.getTBootUpEntityGroupId().get(loop).getChid() == channel)
			{
				this.m_serializer.write_SSP_ID(commonConfig.getTBootUpEntityGroupId().get(loop).getSSPIDMD5().getValue());
				receivedEb++;
				break;
			}
		}
		
		if(receivedEb == 0)
		{
			throw new XML2BIN_execption("Error: No bootup group found for this " + channel + " channel!!!");
		}

		INT32UDC stdobject = new INT32UDC();
        // An absent cycle time is replaced by 200000, so the field is always written.
        if(commonConfig.getTDeviceCycleTime() != null)
        {
        	stdobject = commonConfig.getTDeviceCycleTime();
        }else stdobject.setValue(200000l);
		
        this.m_serializer.write_INT32U(stdobject.getValue());
        receivedEb = 0;
        
        // Follows the same first-match rule and abort as the boot-up group.
        for(int loop = 0; loop < commonConfig.getTCommunicationEntityGroupId().size(); loop++)
		{
			if(commonConfig.getTCommunicationEntityGroupId().get(loop).getChid() == channel)
			{
				this.m_serializer.write_SSP_ID(commonConfig.getTCommunicationEntityGroupId().get(loop).getSSPIDMD5().getValue());
				receivedEb++;
				break;
			}
		}
        
        if(receivedEb == 0)
		{
			throw new XML2BIN_execption("Error: No comm group found for this " + channel + " channel!!!");
		}
        
        this.m_serializer.write_INT32U(commonConfig.getU32SNTPClientClientIsEnabled().getValue());
        this.m_serializer.write_INT32U(commonConfig.getTSNTPClientIPv4Address().getValue().length());
        this.m_serializer.write_INT32U(commonConfig.getU32SNTPClientPort().getValue());
        this.m_serializer.write_INT32U(commonConfig.getU32SNTPServerServerIsEnabled().getValue());
        this.m_serializer.write_String(commonConfig.getTSNTPClientIPv4Address().getValue().length(), commonConfig.getTSNTPClientIPv4Address().getValue());
        
		// Reset and padded before resolving the size label opened at the top of this method.
		this.m_serializer.setAlignment(alignment);
		this.m_serializer.setEndianes(endianes);
		this.m_serializer.adjustIndex(this.alignment);
		endLabel.resolveLabelAsSize();
	}

    /** @see XML2BIN_ConverterBase#generateBinSpecificContent */
    @Override
    protected void generateBinSpecificContent(final Object binNode)
    {
        // Bridges the base class's untyped hook to the typed overload; a node that is not an
        // SSPDocumentType throws ClassCastException.
        generateBinSpecificContent((SSPDocumentType)binNode);
    }

    /** @see XML2BIN_ConverterBase#getConvParam */
    @Override
    protected String getConvParam()
    {
        // With endianes 1, alignment 4, channel 2 and fsst "abc" this yields
        // "endianes=1;alignment=4;channel=2;fsst=abc;", and a null fsst appears as "fsst=null;".
        return new StringBuilder().append("endianes=").append(this.endianes).append(';') //$NON-NLS-1$
                .append("alignment=").append(this.alignment).append(';') //$NON-NLS-1$
                .append("channel=").append(this.channel).append(';')
                .append("fsst=").append(this.fsst).append(';') //$NON-NLS-1$
                .toString();
    }

    /** @see XML2BIN_ConverterBase#getConverter */
    @Override
    protected XML2Binary getConverter()
    {
        return this;
    }

}
