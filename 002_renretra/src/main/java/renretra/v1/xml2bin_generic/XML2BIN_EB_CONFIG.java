/*
 * Converts an event broker configuration document into a binary image made of nested,
 * size-prefixed blocks. The constructor loads an id and version for each name in blockNames from
 * sfw.properties into configEntries. generateBinSpecificContent takes the EBConfig from the
 * document and writes an outer block: the routing table block comes first, then the receiver
 * groups block, with one sub-block per routing row and per receiver group. Every block follows the
 * same pattern: reserve a 32-bit size label, write the header and content, align the index, then
 * resolve the label. Only routing rows whose channel and fsst match the configured ones are
 * written.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v1.com.eventbroker.EBConfig;
import com.dravera.ssp.xmlmodel.v1.com.eventbroker.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.com.eventbroker.ReceiverGroupListConfig;
import com.dravera.ssp.xmlmodel.v1.com.eventbroker.ReceiverListConfig;
import com.dravera.ssp.xmlmodel.v1.com.eventbroker.RemoteRoutingPreconfiguredTable;
import com.dravera.ssp.xmlmodel.v1.com.eventbroker.RemoteRoutingPreconfiguredTableRow;

import java.util.HashMap;
import java.util.List;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage=UsageInfo.Use.NOENTRYPOINT)
@OwnVersionInfo(majorVersion = "1", minorVersion = "0",
			revisionNr = "$Revision: 62550 $",
			revisionAuthor= "$Author: jdoe $",
            revisionDate = "$Date: 2010-04-21 10:54:29 +0200 (Mi, 21 Apr 2010) $",
            revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_EB_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion = "1",
					lowerVersionBoundary = "0",
					upperVersionBoundary = "0")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::sfw.eb.config.v1")
public class XML2BIN_EB_CONFIG extends XML2BIN_ConverterBase 
{
	/**
	 * Endianness and alignment are reapplied to the shared m_serializer at the start and end of
	 * every block writer, so each block is written with the same settings.
	 */
	private final int endianes;
	private final int alignment;
	private final int channel;
	/**
	 * Each routing row's fsst is compared with this value, ignoring case; it also appears in
	 * getConvParam.
	 */
	private final String fsst;
	/**
	 * Maps a block name to its BlockInfo, filled by the constructor. If a name has no entry, get
	 * returns null and the getId call that follows throws NullPointerException.
	 */
	private HashMap configEntries = new HashMap();
	private final String propertiesFile = "sfw.properties";
	/**
	 * The writers look these names up by index, so order matters: 0 is the outer block, 1 the
	 * routing table, 2 each receiver group, and 3 each routing row. Entry 4 supplies the id
	 * written when a row has no network manager.
	 */
	private final String[] blockNames =
		{
			"EB_TID_SSPDOCUMENT",
			"SFW_SWB_EB_TSSPCMEBSYSTEMENTITYROUTINGINFOS",
			"SFW_SWB_EB_TSSPCMEBEVENTBROKERROUTINGINFOS",
			"SFW_SWB_EB_TSSPEBLOGICALPHYSICALROUTING",
			"SSP_INVALID_SSP_ID"
		};


	/**
	 * Behaves the same as the five-argument constructor with isStandalone set to false.
	 */
	public XML2BIN_EB_CONFIG(int endianes, int alignment, int channel, String fsst)
	{
		super(false, true, ObjectFactory.class.getPackage());

		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		BlockInfo.loadBlockInfos(propertiesFile, configEntries, blockNames);
	}
	
	public XML2BIN_EB_CONFIG(int endianes, int alignment, int channel, String fsst, boolean isStandalone)
	{
		super(isStandalone, true, ObjectFactory.class.getPackage());

		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		BlockInfo.loadBlockInfos(propertiesFile, configEntries, blockNames);
	}

	/**
	 * Delegates to the inherited convertFile with the path of the XML instance.
	 */
	public byte[] convert(String xmlInstanceFile)
	{
		return convertFile(xmlInstanceFile);
	}

	public void generateBinSpecificContent(SSPDocumentType doc)
	{
		// The document's any-content must be an EBConfig; any other type fails the cast with
		// ClassCastException.
		this.writeEventBrokerConfig((EBConfig)doc.getDocumentContent().getDocumentContentAny().getAny());
	}
	
	/**
	 * The outer block is laid out as size, id, version, routing table block, then receiver groups
	 * block; changing the order of these calls changes the binary layout.
	 */
	private void writeEventBrokerConfig(EBConfig eventbroker) 
	{
		RemoteRoutingPreconfiguredTable bufferRoutingTable = eventbroker.getRemoteRoutingPreconfiguredTable();
		List receiverGroups = eventbroker.getReceiverGroupListConfig();

		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		// The size placeholder is reserved before any content, so it sits at the start of the
		// block it measures.
		label block1Size = new label(m_serializer);
		m_serializer.set_INT32ULabel(block1Size);
		m_serializer.write_SSP_ID(((BlockInfo)configEntries.get(this.blockNames[0])).getId());
		m_serializer.write_INT32U(((BlockInfo)configEntries.get(this.blockNames[0])).getVersion());
		this.writeRoutingTable(bufferRoutingTable);
		this.writeReceiverGroups(receiverGroups);

		m_serializer.setEndianes(endianes);
		m_serializer.adjustIndex(alignment);
		block1Size.resolveLabelAsSize();
		
		
	}

	private void writeReceiverGroups(List receiverGroupList) 
	{
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		label block2Size = new label(m_serializer);
		m_serializer.set_INT32ULabel(block2Size);
		// Unlike the other blocks, this header is a fixed 8-byte id and a literal version 1 rather
		// than values from configEntries. The group count comes after the header.
		byte[] dummySSPID = new byte[]{17,18,19,20,21,22,23,24};
		m_serializer.write_SSP_ID(dummySSPID);
		m_serializer.write_INT32U(1);
		m_serializer.write_INT32U(receiverGroupList.size());
				
		// Each group becomes its own sized sub-block, written in list order; an empty list writes
		// a count of 0 and no sub-blocks.
		int receiverGroupCount = -1;
		for(receiverGroupCount = 0; receiverGroupCount<receiverGroupList.size(); receiverGroupCount++)
		{
			this.writeReceiverGroup((ReceiverGroupListConfig)receiverGroupList.get(receiverGroupCount));
		}

		// After all groups are written, the index is aligned and the block size is resolved.
		m_serializer.setEndianes(endianes);
		m_serializer.adjustIndex(alignment);
		block2Size.resolveLabelAsSize();
	}

	private void writeReceiverGroup(ReceiverGroupListConfig receiverGroupList) 
	{
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		// The header id and version come from blockNames[2].
		label block3Size = new label(m_serializer);
		m_serializer.set_INT32ULabel(block3Size);	
		m_serializer.write_SSP_ID(((BlockInfo)configEntries.get(this.blockNames[2])).getId());
		m_serializer.write_INT32U(((BlockInfo)configEntries.get(this.blockNames[2])).getVersion());
		
		// When this throws, the block header has already been written to the serializer.
		if (receiverGroupList != null)
		{
			ReceiverGroupListConfig receiverGroupListConfig = receiverGroupList;
			m_serializer.write_SSP_ID(receiverGroupListConfig.getTReceiverGroupId().getSSPIDMD5().getValue());
			ReceiverListConfig receiverList = receiverGroupListConfig.getReceiverListConfig();
			// The receiver count is written before the ids. The loop either writes every id or
			// throws, so the count matches what follows.
			m_serializer.write_INT32U(receiverList.getTReceiverId().size());
			
			int receiverCount = -1;
			for(receiverCount = 0; receiverCount<receiverList.getTReceiverId().size(); receiverCount++)
			{
				// The match is case-sensitive: a name ending in "x_channel_a" passes, while one
				// ending in "x_Channel_A" throws.
				if(receiverList.getTReceiverId().get(receiverCount).getSSPIDName().getValue().endsWith("channel_a")
					|| (receiverList.getTReceiverId().get(receiverCount)).getSSPIDName().getValue().endsWith("channel_b"))
				m_serializer.write_SSP_ID(receiverList.getTReceiverId().get(receiverCount).getSSPIDMD5().getValue());
				else
					throw new XML2BIN_execption("Error: The physical system entity is not a physical id " +
												"the suffix channel_a or channel_b is missing ");
			}
		}
		else
		{
			throw new XML2BIN_execption("ReceiverGroupList is empty!");
		}
		
		m_serializer.setEndianes(endianes);
		m_serializer.adjustIndex(alignment);
		block3Size.resolveLabelAsSize();
		
	}

	private void writeRoutingTable(RemoteRoutingPreconfiguredTable bufferRoutingTable) 
	{
		// Writes a sized block with the header from blockNames[1], then a row-count placeholder,
		// then one sub-block per matching row.
		int rowCount = -1;
		int size = -1;
		List rowList = bufferRoutingTable.getRemoteRoutingPreconfiguredTableRow();	
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		label block2Size = new label(m_serializer);
		label sizeRows = new label(m_serializer);
		m_serializer.set_INT32ULabel(block2Size);
		m_serializer.write_SSP_ID(((BlockInfo)configEntries.get(this.blockNames[1])).getId());
		m_serializer.write_INT32U(((BlockInfo)configEntries.get(this.blockNames[1])).getVersion());
		rowCount = 0;
		size = rowList.size();
		int sumCount = 0;
		// This reserves a placeholder for the row count, which is filled after the loop with the
		// number of rows actually written. For example, 5 rows, of which 2 are on this channel
		// with the configured fsst, give a count of 2.
		m_serializer.set_INT32ULabel(sizeRows);

		// A null row throws. Otherwise sumCount is increased only when writeRoutingRow returns
		// true, that is, when the row was written.
		while(rowCount<size)
		{
			RemoteRoutingPreconfiguredTableRow row = (RemoteRoutingPreconfiguredTableRow) rowList.get(rowCount);
			if(row == null)
			throw new XML2BIN_execption("Row is empty!");
			else
				if(this.writeRoutingRow(row))
				sumCount ++;
			rowCount ++;
		}

		m_serializer.setEndianes(endianes);
		m_serializer.adjustIndex(alignment);
		// The row count is filled in before the enclosing block size is resolved.
		sizeRows.resolveLabelAsValue(sumCount, SerializerTypes.INT32U);
		block2Size.resolveLabelAsSize();	
	}
	
	
	/**
	 * Returns true only when the row is on this channel and its fsst equals the configured fsst,
	 * ignoring case. Such a row on another channel returns false and writes nothing. Any other
	 * fsst throws.
	 */
	private boolean writeRoutingRow(Object obj)
	{
		// With channel 1 and fsst "ABC": a row with chid 1 and fsst "abc" is written; chid 2 with
		// "Abc" is skipped; chid 1 with "xyz" throws.
		if (((RemoteRoutingPreconfiguredTableRow)obj).getChid() == channel 
				&& ((RemoteRoutingPreconfiguredTableRow)obj).getFsst().toLowerCase().compareTo(this.fsst.toLowerCase()) == 0)
		{
			RemoteRoutingPreconfiguredTableRow routingRow = (RemoteRoutingPreconfiguredTableRow)obj;
			m_serializer.setAlignment(alignment);
			m_serializer.setEndianes(endianes);
			label block3Size = new label(m_serializer);
			m_serializer.set_INT32ULabel(block3Size);	
			m_serializer.write_SSP_ID(((BlockInfo)configEntries.get(this.blockNames[3])).getId());
			m_serializer.write_INT32U(((BlockInfo)configEntries.get(this.blockNames[3])).getVersion());
			// The row sub-block holds the receiver system entity id, the network manager id, the
			// receiver event broker id, the system entity type id, and finally a 16-bit snapshot
			// number.
			m_serializer.write_SSP_ID(routingRow.getTReceiverSystemEntityId().getSSPIDMD5().getValue());

			// Without a network manager, the id of the blockNames[4] entry is written in its
			// place, so the row keeps a fixed layout.
			if (routingRow.getTNetworkManagerId() == null)
				m_serializer.write_SSP_ID(((BlockInfo)configEntries.get(this.blockNames[4])).getId());
			else
				m_serializer.write_SSP_ID(routingRow.getTNetworkManagerId().getSSPIDMD5().getValue());
			m_serializer.write_SSP_ID(routingRow.getTReceiverEventBrokerId().getSSPIDMD5().getValue());
			m_serializer.write_SSP_ID(routingRow.getTSystemEntityType().getSSPIDMD5().getValue());
			m_serializer.write_INT16U(routingRow.getU16ServiceVersionSnapshotNr().getValue());
			m_serializer.setEndianes(endianes);
			m_serializer.adjustIndex(alignment);
			block3Size.resolveLabelAsSize();
			return true;			
		}
		else if(((RemoteRoutingPreconfiguredTableRow)obj).getFsst().toLowerCase().compareTo(this.fsst.toLowerCase()) == 0)
		{
			return false;
		}
		else throw new XML2BIN_execption("There is an error to generate the Routing Table with the the " +
				"fsst attribute, row fsst=" + ((RemoteRoutingPreconfiguredTableRow)obj).getFsst() + " but m_fsst expects " + this.fsst +"!");					
	}
	
	/** {@inheritDoc} */
	@Override
	protected void generateBinSpecificContent(Object doc)
	{ 
		// Connects the base class's Object hook to the typed overload; a document that is not an
		// SSPDocumentType throws ClassCastException.
		generateBinSpecificContent((SSPDocumentType)doc); 
	}

	/** {@inheritDoc} */
	@Override
	protected String getConvParam()
	{
		// For endianes 0, alignment 4, channel 1 and fsst "a", this returns
		// "endianes=0;alignment=4;channel=1;fsst=a;".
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
