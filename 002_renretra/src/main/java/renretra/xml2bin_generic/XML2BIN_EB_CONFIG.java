/*
 * Converts an event broker configuration document into a nested binary layout of size-prefixed
 * blocks. The converter base calls generateBinSpecificContent, which extracts the EBConfig and
 * hands it to writeConfig. writeConfig writes an outer block that holds the routing table block
 * and then the receiver group list block, and each group and each matching routing row gets its
 * own inner block. Every block reserves a 32-bit size label first, then writes an ID, a version
 * and its content, pads to the alignment and finally resolves the label, so each label must be
 * resolved after everything inside it is written. IDs and versions for three of the blocks come
 * from block infos loaded at construction.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.com.eventbroker.EBConfig;
import com.dravera.ssp.xmlmodel.com.eventbroker.ReceiverGroupListConfig;
import com.dravera.ssp.xmlmodel.com.eventbroker.ReceiverListConfig;
import com.dravera.ssp.xmlmodel.com.eventbroker.RemoteRoutingPreconfiguredTable;
import com.dravera.ssp.xmlmodel.com.eventbroker.RemoteRoutingPreconfiguredTableRow;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.List;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;

/**
 * Converter for the event broker configuration document
 *
 *
 * Implementation version: $Revision: 102306 $
 */
@UsageInfo(usage=UsageInfo.Use.NOENTRYPOINT)
@OwnVersionInfo(majorVersion="0", minorVersion="1", revisionNr="$Revision: 102306 $", revisionAuthor="$Author: jdoe $", revisionDate="$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $", revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_EB_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion="0",lowerVersionBoundary="1",upperVersionBoundary="2")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::sfw.eb.config.v1")
public class XML2BIN_EB_CONFIG extends XML2BIN_ConverterBase
{
    /**
     * Byte order, alignment, channel and fsst are fixed at construction; channel and fsst decide
     * which routing rows are written, and all four are reported by getConvParam.
     */
    private final int   endianes;
    private final int   alignment;
    private final int   channel;
    private final String fsst;
    
    /**
     * Filled by loadBlockInfos with BlockInfo values keyed by the names in blockNames; every
     * lookup casts the value back to BlockInfo.
     */
    private java.util.HashMap properties = new java.util.HashMap();
    private final String propertiesFileName = "sfw.properties";
    /**
     * Keys looked up in properties for the document header, the routing table, each receiver group
     * and each routing row.
     */
    private final String []blockNames = { 
            "EB_TID_SSPDOCUMENT",
            "SFW_SWB_EB_TSSPCMEBSYSTEMENTITYROUTINGINFOS",
            "SFW_SWB_EB_TSSPCMEBEVENTBROKERROUTINGINFOS",
            "SFW_SWB_EB_TSSPEBLOGICALPHYSICALROUTING",
         };
    
    
    public XML2BIN_EB_CONFIG(int endianes, int alignment, int channel, String fsst)
    {
    	// The first argument is false here, while the other constructor passes zipOutput through;
    	// otherwise both constructors do the same work.
    	super(false, true, com.dravera.ssp.xmlmodel.com.eventbroker.ObjectFactory.class.getPackage());
    	this.endianes=endianes;
        this.alignment=alignment;
        this.channel=channel;
        this.fsst=fsst;
        
        // Runs in the constructor so the block infos are present before any conversion reads them.
        renretra.xml2bin_base.BlockInfo.loadBlockInfos( propertiesFileName, properties, blockNames );
    }
    
    public XML2BIN_EB_CONFIG(int endianes, int alignment, int channel, String fsst, boolean zipOutput)
    {
    	super(zipOutput, true, com.dravera.ssp.xmlmodel.com.eventbroker.ObjectFactory.class.getPackage());
    	this.endianes=endianes;
        this.alignment=alignment;
        this.channel=channel;
        this.fsst=fsst;
        
        renretra.xml2bin_base.BlockInfo.loadBlockInfos( propertiesFileName, properties, blockNames );
    }
    
    
    /*
     * (non Javadoc)
     * @see renretra.xml2bin_base.XML2BIN_ConverterBase#convertFile(java.lang.String)
     */
    @Override
    public byte[] convertFile(String fileName)
    {
    	// Only delegates; the flow that reaches generateBinSpecificContent lives in the base
    	// class.
    	return super.convertFile(fileName);
    }
    
    /*
     * (non Javadoc)
     * @see renretra.xml2bin_base.XML2BIN_ConverterBase#generateBinSpecificContent(java.lang.Object)
     */
    public void generateBinSpecificContent(SSPDocumentType sspDoc)
    {
    	// Assumes the document content is an EBConfig; any other content makes this cast fail.
    	EBConfig ebConfig = (EBConfig)sspDoc.getDocumentContent().getDocumentContentAny().getAny();
    	writeConfig(ebConfig);
    }
    
    private void writeConfig(EBConfig ebConfig)
    {
        RemoteRoutingPreconfiguredTable RoutingTable = ebConfig.getRemoteRoutingPreconfiguredTable();
        List RecvGrpList = ebConfig.getReceiverGroupListConfig();
        
        m_serializer.setAlignment(alignment);
        m_serializer.setEndianes(endianes);
        // The label reserves a 32-bit slot now, and that slot is filled with the outer block's
        // size at the end of this method.
        label blockLabel = new label(m_serializer);
        m_serializer.set_INT32ULabel(blockLabel);
        
        // write the document type id
        m_serializer.write_SSP_ID(((BlockInfo) properties.get("EB_TID_SSPDOCUMENT")).getId());
        
        // write the document type version
        m_serializer.write_INT32U(((BlockInfo) properties.get("EB_TID_SSPDOCUMENT")).getVersion());
        
        
        // The routing table is written before the receiver group list, so a reader must parse the
        // blocks in this order.
        writeRoutingTable(RoutingTable);
        
        writeReceiverGroupList(RecvGrpList);
        
        m_serializer.setEndianes(endianes);
        // Padding before resolving makes the stored size cover the aligned end of the block.
        m_serializer.adjustIndex(alignment);
        blockLabel.resolveLabelAsSize();
    }
    
    private void writeReceiverGroupList(List ReceiverGroupList)
    {
        m_serializer.setAlignment(alignment);
        m_serializer.setEndianes(endianes);
        
        label blockLabel = new label(m_serializer);
        m_serializer.set_INT32ULabel(blockLabel);
        
        // Unlike the other blocks, this block's ID and version are fixed here instead of coming
        // from the block infos.
        byte id[] = {0x11,0x12,0x13,0x14,0x15,0x16,0x17,0x18};  
        
        // write the document type id
        m_serializer.write_SSP_ID(id);
        
        // write document type version
        m_serializer.write_INT32U( 0x0000000000000001 );
        
        // write the receiver group list size
        m_serializer.write_INT32U(ReceiverGroupList.size());
        
        // An empty list still produces a block, holding only the header and a count of 0.
        for (int i = 0; i < ReceiverGroupList.size();i++)
        {
            writeReceiverGroup((ReceiverGroupListConfig) ReceiverGroupList.get(i));
        }
        
        m_serializer.setEndianes(endianes);
        m_serializer.adjustIndex(alignment);
        blockLabel.resolveLabelAsSize();
    }
    
    private void writeReceiverGroup(ReceiverGroupListConfig ReceiverGroupListConfig)
    {
        m_serializer.setAlignment(alignment);
        m_serializer.setEndianes(endianes);
        
        label blockLabel = new label(m_serializer);
        m_serializer.set_INT32ULabel(blockLabel);
        
        // write the document type id
        m_serializer.write_SSP_ID( ((BlockInfo) properties.get("SFW_SWB_EB_TSSPCMEBEVENTBROKERROUTINGINFOS")).getId() );
        
        // write document type version
        m_serializer.write_INT32U( ((BlockInfo) properties.get("SFW_SWB_EB_TSSPCMEBEVENTBROKERROUTINGINFOS")).getVersion() );
        
        // A null entry aborts the whole conversion after this group's label and header have
        // already been written.
        if (ReceiverGroupListConfig != null)
        {
            ReceiverGroupListConfig RecvGroup = ReceiverGroupListConfig;
            
            m_serializer.write_SSP_ID(RecvGroup.getTReceiverGroupId().getSSPIDMD5().getValue());
            ReceiverListConfig list = RecvGroup.getReceiverListConfig();
            
            // The count is written before the loop; since each receiver ID is either written or
            // throws, the count matches the IDs in any finished output.
            m_serializer.write_INT32U(list.getTReceiverId().size());
            
            // The suffix test is case-sensitive, so a name ending in "Channel_A" throws.
            for (int m = 0; m < list.getTReceiverId().size();m++)
            {
                /* every receiver id has to be a physical id, i.e. it must end
                   with channel_a or channel_b
                */
                if ( list.getTReceiverId().get(m).getSSPIDName().getValue().endsWith("channel_a") ||
                		list.getTReceiverId().get(m).getSSPIDName().getValue().endsWith("channel_b")) {
                        m_serializer.write_SSP_ID(list.getTReceiverId().get(m).getSSPIDMD5().getValue());
                    
                } else {
                	throw new renretra.xml2bin_exception.XML2BIN_execption("Error: The physical system entity is not a physical id the suffix channel_a or channel_b is missing ");
                }
            }
            
        } else {
        	throw new renretra.xml2bin_exception.XML2BIN_execption("ReceiverGroupList is empty!"); 
        }
        
        m_serializer.setEndianes(endianes);
        m_serializer.adjustIndex(alignment);
        blockLabel.resolveLabelAsSize();
    }
    
    private void writeRoutingTable(RemoteRoutingPreconfiguredTable RoutingTable)
    {
        List table = RoutingTable.getRemoteRoutingPreconfiguredTableRow() ;
        
        m_serializer.setAlignment(alignment);
        m_serializer.setEndianes(endianes);
        
        // write the size of the block
        label blockSize = new label(m_serializer);
        // write the number of entries in the table
        label routingTableEntriesSize = new label(m_serializer);
        
        // reserve the block size
        m_serializer.set_INT32ULabel(blockSize);
        
        // write the document type id
        m_serializer.write_SSP_ID(((BlockInfo) properties.get("SFW_SWB_EB_TSSPCMEBSYSTEMENTITYROUTINGINFOS")).getId());
        
        // write document type version
        m_serializer.write_INT32U(((BlockInfo) properties.get("SFW_SWB_EB_TSSPCMEBSYSTEMENTITYROUTINGINFOS")).getVersion());
        
        // Counts only the rows writeRoutingRow actually wrote, which can be fewer than the table
        // size.
        int numberOfTableRows = 0;
        
        int numberOfRoutingRows = table.size();
        
        // set label for the number of entries
        m_serializer.set_INT32ULabel(routingTableEntriesSize);
        // Example: a table of 5 rows, all with the configured fsst and 2 with the configured
        // channel, produces 2 row blocks and a count of 2; a single row with another fsst throws
        // regardless of its channel.
        for (int i = 0; i < numberOfRoutingRows; i++)
        {
            
            RemoteRoutingPreconfiguredTableRow entry = (RemoteRoutingPreconfiguredTableRow) table.get(i) ;
            
            // if here a problem occurs we stop, because this is a logical error in the xml
            if (entry != null)        {                
                // A false result means the row's channel differed, so the row is skipped without
                // output.
                if (writeRoutingRow(entry)) {
                	 ++numberOfTableRows;
                }
            } else {
                // A null row stops the conversion because it is treated as a logical error in the
                // XML.
                throw new renretra.xml2bin_exception.XML2BIN_execption("Row is empty!");
            }
        }
        
        m_serializer.setEndianes(endianes);
        m_serializer.adjustIndex(alignment);
        // set the value of the label
        routingTableEntriesSize.resolveLabelAsValue(numberOfTableRows, renretra.SerializerTypes.INT32U);
        // The entry count is resolved as a plain value, because rows are filtered and the count
        // cannot be derived from a size; the block size is resolved last, once the count is in
        // place.
        blockSize.resolveLabelAsSize();
       
    }
    
    /**
     * Rule: the row's fsst must equal the configured fsst ignoring case, otherwise it throws
     * whatever the chid. With that fsst, a matching chid writes the block and returns true, and any
     * other chid returns false with nothing written.
     */
    private boolean writeRoutingRow(RemoteRoutingPreconfiguredTableRow RoutingRow)
    {   boolean wroteBlock = false;
        /* only rows of the configured channel with the configured fsst are written,
         a row with another fsst is an error
        */
                
        //test of fsst and chid
        if ((RoutingRow.getChid() == channel) && (RoutingRow.getFsst().toLowerCase().compareTo(fsst.toLowerCase())==0))
        {
            // Each written row is its own block: a size label, an ID and version from the block
            // infos, then the MD5 values of the receiver system entity, network manager and
            // receiver event broker IDs, in that order.
            m_serializer.setAlignment(alignment);
            m_serializer.setEndianes(endianes);
            
            // write the size of the block
            label blockSize = new label(m_serializer);
            m_serializer.set_INT32ULabel(blockSize);
            
            RemoteRoutingPreconfiguredTableRow row = RoutingRow;
            
            // write the document type id
            m_serializer.write_SSP_ID(((BlockInfo) properties.get("SFW_SWB_EB_TSSPEBLOGICALPHYSICALROUTING")).getId());
            
            // write document type version
            m_serializer.write_INT32U(((BlockInfo) properties.get("SFW_SWB_EB_TSSPEBLOGICALPHYSICALROUTING")).getVersion());
            
            m_serializer.write_SSP_ID(row.getTReceiverSystemEntityId().getSSPIDMD5().getValue());
            m_serializer.write_SSP_ID(row.getTNetworkManagerId().getSSPIDMD5().getValue());
            
            m_serializer.write_SSP_ID(row.getTReceiverEventBrokerId().getSSPIDMD5().getValue());
            
            m_serializer.setEndianes(endianes);
            m_serializer.adjustIndex(alignment);
            // set the value of the label
            blockSize.resolveLabelAsSize();
            wroteBlock = true;
        } 
        else {
        	// Both sides are lowercased before comparing, so "FS1" and "fs1" count as the same
        	// fsst.
        	if (RoutingRow.getFsst().toLowerCase().compareTo(fsst.toLowerCase()) != 0) {
        		throw new renretra.xml2bin_exception.XML2BIN_execption("There is an error to generate the Routing Table with the the fsst attribute, row fsst=" + RoutingRow.getFsst()+ " but m_fsst expects " + fsst + "!");
        	}
        }
    return wroteBlock;
    }
    
    @Override
    protected void generateBinSpecificContent(Object document)
    {
    	// The base class calls this overload; the cast fails for any document that is not an
    	// SSPDocumentType.
    	this.generateBinSpecificContent((SSPDocumentType)document);
		}
    
    @Override
    protected String getConvParam()
    {
			// Example: endianes 1, alignment 4, channel 2 and fsst "a" give
			// "endianes=1;alignment=4;channel=2;fsst=a;".
			StringBuffer buf = new StringBuffer();
			buf.append("endianes=" + endianes + ";");
			buf.append("alignment=" + alignment + ";");
			buf.append("channel=" + channel + ";");
			buf.append("fsst=" + fsst + ";");
			return buf.toString();
		}
    
    @Override
    protected XML2Binary getConverter() {
    	// Hands the base class this same instance as the XML2Binary converter it works with.
    	return this;
    }
}
