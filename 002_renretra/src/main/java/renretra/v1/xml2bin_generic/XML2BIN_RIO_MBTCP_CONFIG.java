/*
 * Serializes a Modbus TCP/UDP configuration document into a flat binary image. It walks the
 * document's object tree depth-first and writes each field through the inherited m_serializer.
 * generateBinSpecificContent sets the serializer's alignment and endianness from the constructor
 * values, reserves a 32-bit label ahead of the body, and resolves that label as a size after the
 * body is written. The body holds four sections in a fixed order: global configuration, Modbus TCP
 * connections, raw UDP connections and raw TCP connections, and each list is prefixed by its
 * element count. Most structure writers first call adjustIndex(alignment) and then write their
 * fields in a fixed sequence, so the call order is the binary layout. A missing required element
 * throws XML2BIN_execption naming it, and any bytes written before the throw stay in the
 * serializer.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.RIOMBTCPCONFIGDESTFORMATCONTENT;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TCOMMUNICATIONDIRECTIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TCOMMUNICATIONTIMEOUTRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TCONNECTIONTIMINGVALUESRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TGLOBALCONFIGURATIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TIPADDRESSRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TIPCOMMPARTNERRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSCLIENTDATAACCESSRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSCLIENTFUNCTIONCODESRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSCLIENTRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSGLOBALRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSMAPPINGTABLERMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSPROTOCOLRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE0RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE1RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE3RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE4RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSTCPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSTCPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMULTICASTLISTENRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWPROTOCOLRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWTCPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWTCPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWUDPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWUDPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSENDRECEIVEBEHAVIOURRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSSPPRODUCTIONCONSUMPTIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSYSTEMCONFIGURATIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSYSTEMGLOBALRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TTCPCONNECTIONEXTENSIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TTCPIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TTCPKEEPALIVERMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TUDPIPCONNECTIONRMDEXTENDED;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converts a RIO Modbus TCP/UDP configuration document into its binary form.
 */

@OwnVersionInfo(majorVersion = "1", minorVersion = "0", 
				revisionNr = "$Revision: $", 
				revisionAuthor = "$Author: $", 
				revisionDate = "$Date: $",
				revisionUrl = "$HeadURL: $")

@SupportedVersionInfo(majorSupVersion="1", lowerVersionBoundary="0", upperVersionBoundary="0")

@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.mbtcp.udp.st")

@UsageInfo(usage=Use.NOENTRYPOINT)
public class XML2BIN_RIO_MBTCP_CONFIG extends XML2BIN_ConverterBase
{			
	// members
	private final int endianness; 
	/**
	 * Used for every adjustIndex call in this class and applied to the serializer with
	 * setAlignment. Changing it moves the padding between structures throughout the image.
	 */
	private final int alignment;
	/**
	 * Within this class, read only by getConvParam, where it is reported in the conversion
	 * parameter string. It does not affect the bytes written here.
	 */
	private final int channel;
	/**
	 * Like channel, read only by getConvParam. A null value appears there as the text "null"
	 * through Java string concatenation.
	 */
	private final String fsst;
	
	
	/**
	 * Non-strict variant: it passes false as the first base-class flag, where the other
	 * constructor passes the caller's strict value. The generated model's ObjectFactory package
	 * goes to the base class.
	 */
	public XML2BIN_RIO_MBTCP_CONFIG(int endianness, int alignment, int channel, String fsst)
	{
		// The base-class call must come first in a Java constructor. The final fields can only be
		// assigned after it.
		super(false, true, ObjectFactory.class.getPackage());
		this.endianness = endianness;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
	}
	/**
	 * Same as the four-argument constructor, but forwards the caller's strict flag to the base
	 * class instead of false.
	 */
	public XML2BIN_RIO_MBTCP_CONFIG(int endianness, int alignment, int channel, String fsst, boolean strict)
	{
		super(strict, true, ObjectFactory.class.getPackage());
		this.endianness = endianness;
		this.alignment = alignment;
		this.channel = channel;	
		this.fsst = fsst;
	}
	
	/**
	 * Adds no behaviour of its own. It delegates straight to the base implementation, which is
	 * declared here so the converter exposes it directly.
	 */
	@Override
	public byte[] convertFile(String filename)
	{
		return super.convertFile(filename);
	}

	/**
	 * Writes the complete binary body for one document. It returns true only when the document
	 * carries a Modbus TCP/UDP configuration and that configuration was written. An absent
	 * configuration yields false, but the size label is still written and resolved.
	 */
	protected boolean generateBinSpecificContent(SSPDocumentType doc) 
	{
	    boolean ok = false;
	    
		// Set before the label is created, so the placeholder itself is written with this
		// converter's alignment and byte order.
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianness);
		
		// Unwraps the document's any-content and casts it to the generated content class. Content
		// of any other type fails here with a ClassCastException before anything but the
		// serializer settings has been touched.
		RIOMBTCPCONFIGDESTFORMATCONTENT content = (RIOMBTCPCONFIGDESTFORMATCONTENT)doc.getDocumentContent().getDocumentContentAny().getAny();
		
		// The label is bound to the serializer and registered as a 32-bit unsigned slot before any
		// body bytes are written. It must therefore be placed ahead of the first write it is meant
		// to measure.
		label Size = new label(m_serializer);
		m_serializer.set_INT32ULabel(Size);

		// Write ModbusTcpUdpConfig
		if(content.getTModbusTcpUdpConfiguration() != null)
		{
		    // Write failures surface almost entirely as thrown XML2BIN_execption from the nested
		    // writers. This check adds one more message for the case where the writer reports
		    // false.
		    if(writeModbusTcpUdpConfig(content.getTModbusTcpUdpConfiguration()) == false)
		    {
		        throw new XML2BIN_execption("Error: ModbusTcpUdpConfig invalid");
		    }
		    // Set only after a successful write. A document without the configuration element
		    // falls through with ok still false.
		    ok = true;		    
	    }

		// Resolved only after the whole body has been written, so the size it takes covers
		// everything written since the label was registered. With no configuration present, it
		// resolves over an empty body.
		Size.resolveLabelAsSize();

		// Alignment and byte order are re-applied before the closing adjustIndex. This makes the
		// trailing padding use this converter's settings regardless of the state the nested writes
		// left behind.
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianness);
		m_serializer.adjustIndex(alignment);

		return ok;
	}
	
	/**
	 * Writes the top-level configuration in a fixed order: global configuration, Modbus TCP
	 * connection list, raw UDP connection list, then raw TCP connection list. Each section is
	 * required. A missing one throws, but only after the earlier sections have already been
	 * written to the serializer.
	 */
	private boolean writeModbusTcpUdpConfig(TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL tModbusTcpUdpConfiguration)
	{
	    boolean ok = false;
	  //Write GlobalConfiguration
       if(tModbusTcpUdpConfiguration.getTGlobalConfiguration() != null)
       {
           // The global configuration is written before any connection list, so everything after
           // it in the image depends on its length.
           if(writeGlobalConfiguration(tModbusTcpUdpConfiguration.getTGlobalConfiguration()))
           {
               // Write TModbusTcpConnectionList
               if(tModbusTcpUdpConfiguration.getTModbusTcpConnectionList() != null)
               {
                  // Reached only after the global configuration has been written completely.
                  if(writeModbusTcpConnectionList(tModbusTcpUdpConfiguration.getTModbusTcpConnectionList()))
                  {
                     //Write RawUdpConnection
                     if(tModbusTcpUdpConfiguration.getTRawUdpConnectionList() != null)
                     {
                         // The raw UDP list precedes the raw TCP list in the image, even though
                         // both lists use the same count-then-records format.
                         if(writeRawUdpConnectionList(tModbusTcpUdpConfiguration.getTRawUdpConnectionList()))
                         {
                             //Write RawTcpConnection
                             if(tModbusTcpUdpConfiguration.getTRawTcpConnectionList() == null)
                             {
                                 // Unlike the other sections, the raw TCP null check stands before
                                 // the call rather than in an else branch. The effect is the same:
                                 // a throw after the global configuration, Modbus TCP list and raw
                                 // UDP list have been written.
                                 throw new XML2BIN_execption("Error: RawTcpConnectionList missing");
                             }
                             if(writeRawTcpConnectionList(tModbusTcpUdpConfiguration.getTRawTcpConnectionList()))
                             {
                                 // Set only when all four sections were written in order.
                                 ok = true;
                             }
                         }
                     }
                     else
                     {
                         throw new XML2BIN_execption("Error: RawUdpConnectionList missing");
                     }
                  }
               }
               else
               {
                   throw new XML2BIN_execption("Error: ModbusTcpConnectionList missing");
               }   
           }
       }
       else
       {
           // A missing global configuration throws before anything of the configuration body is
           // written. Only the size label is in place at that point.
           throw new XML2BIN_execption("Error: GlobalConfiguration missing");
       }
       
	    return ok;
	}
    
    /**
     * Writes a raw TCP connection list as an INT32U element count followed by one raw TCP
     * connection record per entry. The list starts on an alignment boundary.
     */
    private boolean writeRawTcpConnectionList(TRAWTCPCONNECTIONLISTRMDCOMBINED rawTcpConList)
    {
        boolean ok = false;
        
        // Aligns the start of the list, so the count field begins on a boundary.
        m_serializer.adjustIndex(alignment);
        
        // A missing count element throws after only the alignment padding has been produced for
        // this list.
        if(rawTcpConList.getU32ElementCount() != null)
        {
            // The declared count is written before it is compared with the list, so a mismatch
            // still leaves the count in the output.
            m_serializer.write_INT32U(rawTcpConList.getU32ElementCount().getValue());
            
            int it = 0;
            // The loop runs on the written count, not on the list size. If the count is larger
            // than the list, the check before the loop throws. If it is smaller, the loop stops
            // early and the check after it throws, after the count and the first entries are
            // already written. Example: a count of 2 with 3 entries writes 2 records, then throws
            // "ElementCount wrong".
            if(rawTcpConList.getU32ElementCount().getValue() > rawTcpConList.getTRawTcpConnection().size())
            {
                throw new XML2BIN_execption("Error: RawTcpConnList ElementCount wrong");
            }
            for(it = 0; it < rawTcpConList.getU32ElementCount().getValue(); it++)
            {                
                // The boolean result of each record write is not checked here. Failures inside a
                // record surface as thrown exceptions instead.
                writeRawTcpConnection(rawTcpConList.getTRawTcpConnection().get(it));
            }
            
            // After the loop, it equals the declared count. This comparison therefore checks that
            // the count did not undercut the number of entries.
            if(it == rawTcpConList.getTRawTcpConnection().size())
            {
                ok = true;
            }
            else
            {
                throw new XML2BIN_execption("Error: RawTcpConnList ElementCount wrong");
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: RawTcpConnList ElementCount missing");  
        }
        return ok;
    }
    
    /**
     * Writes one raw TCP connection in this order: ConnectionId as INT32U, TCP/IP connection,
     * send/receive behaviour, raw protocol, timing values. It differs from the raw UDP record only
     * in its second structure, which is a TCP/IP connection with keep-alive and server settings.
     */
    private boolean writeRawTcpConnection(TRAWTCPCONNECTIONRMDCOMBINED rawTcpCon)
    {
        boolean ok = false;
        
        // Aligns each record's start, so consecutive records in the list each begin on a boundary.
        m_serializer.adjustIndex(alignment);
        
        //Write TcpConnectionID
        if(rawTcpCon.getTConnectionId() != null)
        {
            // The connection id is written before the nested structures are validated. A later
            // missing element throws with the id already in the output.
            m_serializer.write_INT32U(rawTcpCon.getTConnectionId().getValue());
            
            //Write TcpIpConnection
            if(rawTcpCon.getTTcpIpConnection() != null)
            {
                if(writeTcpIpConnection(rawTcpCon.getTTcpIpConnection()))
                {
                    //Write TcpSendReceiveBehavoiour
                    if(rawTcpCon.getTSndRcvBehavoiur() != null)
                    {
                        if(writeSendReceiveBehaviour(rawTcpCon.getTSndRcvBehavoiur()))
                        {
                            //Write TcpRawProtocol
                            if(rawTcpCon.getTRawProtocol() != null)
                            {
                                if(writeRawProtocol(rawTcpCon.getTRawProtocol()))
                                {
                                    //Write TcpTimingValues
                                    if(rawTcpCon.getTTimingValues() != null)
                                    {
                                        if(writeTimingValues(rawTcpCon.getTTimingValues()))
                                        {
                                            // ok becomes true only if every nested writer returned
                                            // true. A writer that returns false leaves ok false
                                            // without throwing.
                                            ok = true;
                                        }
                                    }
                                    else
                                    {
                                        throw new XML2BIN_execption("Error: RawTcp TimingValues missing");    
                                    }
                                }
                            }
                            else
                            {
                                throw new XML2BIN_execption("Error: RawTcp RawProtocol missing");
                            }
                        }
                    }
                    else
                    {
                        throw new XML2BIN_execption("Error: RawTcp SndRcvBehavoiur missing");   
                    }      
                }   
            }
            else
            {
                throw new XML2BIN_execption("Error: RawTcp TcpIpConnection missing");
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: RawTcp ConnectionId missing");
        }
        
        return ok;
    }
	
	/**
	 * Writes a raw UDP connection list in the same format as the raw TCP list: an aligned INT32U
	 * count, then one record per entry. The count is checked against the list size before and
	 * after the loop.
	 */
	private boolean writeRawUdpConnectionList(TRAWUDPCONNECTIONLISTRMDCOMBINED rawUdpConList)
    {
        boolean ok = false;
        
        m_serializer.adjustIndex(alignment);
        
        if(rawUdpConList.getU32ElementCount() != null)
        {
            // The count is written first. For example, a count of 3 with one entry writes the 3,
            // then throws at the check below before any record is written.
            m_serializer.write_INT32U(rawUdpConList.getU32ElementCount().getValue());
            
            int it = 0;
            // Rejects a declared count larger than the list before any index past its end is read
            // with get(it).
            if(rawUdpConList.getU32ElementCount().getValue() > rawUdpConList.getTRawUdpConnection().size())
            {
                throw new XML2BIN_execption("Error: RawUdpConnList ElementCount wrong");
            }
            for(it = 0; it < rawUdpConList.getU32ElementCount().getValue(); it++)
            {                
                // Records are taken by index in list order, so the document's order is the binary
                // order.
                writeRawUdpConnection(rawUdpConList.getTRawUdpConnection().get(it));
            }
            
            // Catches a declared count smaller than the list. For example, a count of 1 with two
            // entries writes one record and then throws here.
            if(it == rawUdpConList.getTRawUdpConnection().size())
            {
                ok = true;
            }
            else
            {
                throw new XML2BIN_execption("Error: RawUdpConnList ElementCount wrong");
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: RawUdpConnList ElementCount missing");  
        }
        return ok;
    }

    /**
     * Writes one raw UDP connection: ConnectionId as INT32U, UDP/IP connection, send/receive
     * behaviour, raw protocol, timing values. It shares the last three writers with the raw TCP
     * and Modbus TCP records.
     */
    private boolean writeRawUdpConnection(TRAWUDPCONNECTIONRMDCOMBINED rawUdpCon)
    {
        boolean ok = false;
        
        // Aligns each record's start, so every list element begins on a boundary.
        m_serializer.adjustIndex(alignment);
        
        //Write ConnectionID
        if(rawUdpCon.getTConnectionId() != null)
        {
            m_serializer.write_INT32U(rawUdpCon.getTConnectionId().getValue());
            
            //Write UdpIpConnection
            if(rawUdpCon.getTUdpIpConnection() != null)
            {
                // The UDP/IP part carries only the generic IP connection, with no TCP-specific
                // extension.
                if(writeUdpIpConnection(rawUdpCon.getTUdpIpConnection()))
                {
                    //Write SendReceiveBehaviour
                    if(rawUdpCon.getTSndRcvBehavoiur() != null)
                    {
                        if(writeSendReceiveBehaviour(rawUdpCon.getTSndRcvBehavoiur()))
                        {
                            //Write RawProtocol
                            if(rawUdpCon.getTRawProtocol() != null)
                            {
                                if(writeRawProtocol(rawUdpCon.getTRawProtocol()))
                                {
                                    //Write TimingValues
                                    if(rawUdpCon.getTTimingValues() != null)
                                    {
                                        if(writeTimingValues(rawUdpCon.getTTimingValues()))
                                        {
                                            ok = true;
                                        }
                                    }
                                    else
                                    {
                                        throw new XML2BIN_execption("Error: RawUdp TimingValues missing");    
                                    }
                                }
                            }
                            else
                            {
                                throw new XML2BIN_execption("Error: RawUdp RawProtocol missing");
                            }
                        }
                    }
                    else
                    {
                        throw new XML2BIN_execption("Error: RawUdp SndRcvBehavoiur missing");   
                    }      
                }   
            }
            else
            {
                throw new XML2BIN_execption("Error: RawUdp UdpIpConnection missing");
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: RawUdp ConnectionId missing");
        }
        
        return ok;
    }

    /**
     * Writes a raw protocol block: communication direction as INT32U, the data production record,
     * the data consumption record, then the communication timeout. Production and consumption are
     * both single production/consumption records written by the same method, in that order.
     */
    private boolean writeRawProtocol(TRAWPROTOCOLRMDEXTENDED tRawProtocol)
    {
        boolean ok = false;
        
        // The direction value is written directly after this alignment. writeCommDirection
        // performs no alignment of its own.
        m_serializer.adjustIndex(alignment);
        
        //Write TCOMMUNICATIONDIRECTIONRMDBASIC
        if(tRawProtocol.getECommDirection() != null)
        {
            if(writeCommDirection(tRawProtocol.getECommDirection()))
            {
                //Write TSSPPRODUCTIONCONSUMPTIONRMDBASIC DataProduction
                if(tRawProtocol.getTDataProduction() != null)
                {
                    // The production record is written before the consumption check, so a missing
                    // consumption throws after production bytes are in the output.
                    if(writeProductionConsumption(tRawProtocol.getTDataProduction()))
                    {
                        //Write TSSPPRODUCTIONCONSUMPTIONRMDBASIC DataConsumption
                        if(tRawProtocol.getTDataConsumption() != null)
                        {
                            if(writeProductionConsumption(tRawProtocol.getTDataConsumption()))
                            {
                                //Write TCOMMUNICATIONTIMEOUTRMDBASIC Timeout
                                if(tRawProtocol.getTTimeout() != null)
                                {
                                    // Shares writeCommTimeout with the Modbus protocol block, so
                                    // both protocols lay out their timeout identically.
                                    if(writeCommTimeout(tRawProtocol.getTTimeout()))
                                    {
                                        ok = true;
                                    }
                                }
                                else
                                {
                                    throw new XML2BIN_execption("Error: RawProtocol Timeout missing");
                                }
                            }
                        }
                        else
                        {
                            throw new XML2BIN_execption("Error: RawProtocol DataConsumption missing");
                        }
                    }
                }
                else
                {
                    throw new XML2BIN_execption("Error: RawProtocol DataProduction missing");
                }  
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: RawProtocol CommDirection missing");
        }
        
        return ok;
    }

    /**
     * Writes the communication direction's value as a single INT32U and returns true whenever
     * getValue succeeds. The null check is left to the caller, and alignment to the caller's
     * preceding adjustIndex.
     */
    private boolean writeCommDirection(TCOMMUNICATIONDIRECTIONRMDBASIC eCommDirection)
    {
        boolean ok = false;
		m_serializer.write_INT32U(eCommDirection.getValue());
		ok = true;
        return ok;
    }

    /**
     * Wraps only the generic IP connection. It adds no UDP-specific fields and writes nothing
     * after it.
     */
    private boolean writeUdpIpConnection(TUDPIPCONNECTIONRMDEXTENDED tUdpIpConnection)
    {
        boolean ok = false;
        
        m_serializer.adjustIndex(alignment);
        
        //Write TIPCONNECTIONRMDEXTENDED
        if(tUdpIpConnection.getTIpConnection() != null)
        {
            // ok follows the IP connection writer's result directly.
            if(writeIpConnection(tUdpIpConnection.getTIpConnection()))
            {
                ok = true;
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: UdpIp IpConnection missing");
        }
        
        return ok;
    }

    /**
     * Writes two booleans back to back, ReceiveInSequence then SendOnlyIfModified, after aligning
     * the structure start. Both are required, and ReceiveInSequence is written before
     * SendOnlyIfModified is checked.
     */
    private boolean writeSendReceiveBehaviour(
            TSENDRECEIVEBEHAVIOURRMDBASIC eSndRcvBehavoiur)
    {
        boolean ok = false;
        
        m_serializer.adjustIndex(alignment);
        
        if(eSndRcvBehavoiur.getBReceiveInSequence() != null)
        {
            // Both booleans are written without alignment between them, so they sit in consecutive
            // TBOOL slots.
            m_serializer.write_TBOOL((eSndRcvBehavoiur.getBReceiveInSequence().getValue()));
            
            if(eSndRcvBehavoiur.getBSendOnlyIfModified() != null)
            {
                m_serializer.write_TBOOL((eSndRcvBehavoiur.getBSendOnlyIfModified().getValue()));
                ok = true;
            }
            else
            {
                throw new XML2BIN_execption("Error: SndRcvBehaviour SendOnlyIfModified missing");
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: SndRcvBehaviour ReceiveInSequence missing");
        }
        return ok;
    }

    /**
     * Writes CycleMultiplier then CycleOffset as two INT32U values after aligning the structure
     * start. It is used by the raw TCP, raw UDP and Modbus TCP connection records, so a change
     * here changes all three layouts.
     */
    private boolean writeTimingValues(TCONNECTIONTIMINGVALUESRMDBASIC tTimingValues)
    {
        boolean ok = false;
        
        m_serializer.adjustIndex(alignment);
        
        //Write CycleMultiplier
        if(tTimingValues.getU32CycleMultiplier() != null)
        {
            // The multiplier is written before the offset is checked, so a missing offset throws
            // with one field already output.
            m_serializer.write_INT32U(tTimingValues.getU32CycleMultiplier().getValue());
            
            //Write CycleOffset
            if(tTimingValues.getU32CycleOffset() != null)
            {
                m_serializer.write_INT32U(tTimingValues.getU32CycleOffset().getValue());
                ok = true;
            }
            else
            {
                throw new XML2BIN_execption("Error: TimingValues CycleOffset missing");
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: TimingValues CycleMultiplier missing");
        }
        
        return ok;
    }
	
	/**
	 * Writes the Modbus TCP connection list as an aligned INT32U count followed by one Modbus TCP
	 * connection record per entry. An empty list with count 0 writes only the count and succeeds.
	 */
	private boolean writeModbusTcpConnectionList(TMODBUSTCPCONNECTIONLISTRMDCOMBINED modTcpConList)
	{
	    boolean ok = false;
	    
	    m_serializer.adjustIndex(alignment);
	    
	    if(modTcpConList.getU32ElementCount() != null)
	    {
	        // The count is written before the bounds checks run.
	        m_serializer.write_INT32U(modTcpConList.getU32ElementCount().getValue());
	        
	        int it = 0;
	        // The declared count drives the loop. If the count exceeds the list size, the check
	        // before the loop throws; if it is smaller, the size check after the loop throws.
	        if(modTcpConList.getU32ElementCount().getValue() > modTcpConList.getTModbusTcpConnection().size())
	        {
	            throw new XML2BIN_execption("Error: ModbusTcpConnList ElementCount wrong");
	        }
	        for(it = 0; it < modTcpConList.getU32ElementCount().getValue(); it++)
	        {
	               
	            // Each record's result is discarded. Problems inside a record propagate as
	            // exceptions.
	            writeModbusTcpConnection(modTcpConList.getTModbusTcpConnection().get(it));
	        }
	        // After the loop, it holds the declared count, so this detects a count smaller than
	        // the list.
	        if(it == modTcpConList.getTModbusTcpConnection().size())
	        {
	            ok = true;
	        }
	        else
	        {
	            throw new XML2BIN_execption("Error: ModbusTcpConnList ElementCount wrong"); 
	        }
	    }
	    else
	    {
	        throw new XML2BIN_execption("Error: ModbusTcpConnList ElementCount missing");  
	    }
	    return ok;
	}

    /**
     * Writes one Modbus TCP connection in this order: ConnectionId as INT32U, TCP/IP connection,
     * Modbus protocol, timing values, the IsClient boolean, then the Modbus client block. The
     * client block is required and written whatever value IsClient holds.
     */
    private boolean writeModbusTcpConnection(TMODBUSTCPCONNECTIONRMDCOMBINED modTcpCon)
    {
        boolean ok = false;
        
        m_serializer.adjustIndex(alignment);
        
        //Write TcpConnectionID
        if(modTcpCon.getTConnectionId() != null)
        {
            // The id is output before any nested element is validated.
            m_serializer.write_INT32U(modTcpCon.getTConnectionId().getValue());
            
            //Write TcpIpConnection
            if(modTcpCon.getTTcpIpConnection() != null)
            {
                if(writeTcpIpConnection(modTcpCon.getTTcpIpConnection()))
                {
                    // Write ModbusProtocol
                    if(modTcpCon.getTModbusProtocol() != null)
                    {
                        if(writeModbusProtocol(modTcpCon.getTModbusProtocol()))
                        {
                            //Write TcpTimingValues
                            if(modTcpCon.getTTimingValues() != null)
                            {
                                if(writeTimingValues(modTcpCon.getTTimingValues()))
                                {
                                    // Write TBool IsClient
                                    if(modTcpCon.getBIsClient() != null)
                                    {
                                        // Realigns after the timing values so the IsClient boolean
                                        // starts on a boundary.
                                        m_serializer.adjustIndex(alignment);
                                        m_serializer.write_TBOOL((modTcpCon.getBIsClient().getValue()));
                                        
                                        // Write ModbusClient
                                        if(modTcpCon.getTModbusClient() != null)
                                        {
                                            // The client writer's boolean is ignored. ok is set
                                            // once it returns, and any missing part inside it
                                            // throws rather than returning false.
                                            writeModbusClient(modTcpCon.getTModbusClient());
                                            
                                            ok = true;
                                        }
                                        else
                                        {
                                            throw new XML2BIN_execption("Error: ModbusClientData missing");
                                        }
                                     }
                                    else
                                    {
                                        throw new XML2BIN_execption("Error: Modbus IsClient missing");
                                    }
                                }
                            }
                            else
                            {
                                throw new XML2BIN_execption("Error: Modbus TimingValues missing");     
                            }
                        }
                    }
                    else
                    {
                        throw new XML2BIN_execption("Error: Modbus Protocol missing");
                    }
                }   
            }
            else
            {
                throw new XML2BIN_execption("Error: Modbus TcpIpConnection missing");
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: ModbusTcp ConnectionId missing");
        }
        
        return ok;
	}

    /**
     * Writes a TCP/IP connection as the generic IP connection followed by the TCP connection
     * extension, which holds keep-alive parameters and IsServer. It is used by both raw TCP and
     * Modbus TCP connections.
     */
    private boolean writeTcpIpConnection(TTCPIPCONNECTIONRMDEXTENDED tTcpIpConnection)
    {
        boolean ok = false;
        
        m_serializer.adjustIndex(alignment);
        
        //Write TIPCONNECTIONRMDEXTENDED
        if(tTcpIpConnection.getTIpConnection() != null)
        {
            if(writeIpConnection(tTcpIpConnection.getTIpConnection()))
            {
                //Write TTCPCONNECTIONEXTENSIONRMDEXTENDED
                if(tTcpIpConnection.getTTcpConnection() != null)
                {
                    // The extension is written only after the IP connection succeeded, keeping IP
                    // fields ahead of TCP fields in the image.
                    if(writeTcpConnectionExtension(tTcpIpConnection.getTTcpConnection()))
                    {
                        ok = true;
                    }
                }
                else
                {
                    throw new XML2BIN_execption("Error: TcpIp TcpConnection missing");
                }
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: TcpIp IpConnection missing");
        }
        
        return ok;
    }

    /**
     * Writes the Modbus client block: function code as one INT8U, then a reception data-access
     * record and a transmission data-access record, in that order. Both records are required.
     */
    private boolean writeModbusClient(TMODBUSCLIENTRMDEXTENDED tModbusClient)
    {
        boolean ok = false;
        
        m_serializer.adjustIndex(alignment);
        
        //Write FunctionCode
        if(tModbusClient.getEFunctionCode() != null)
        {
            // writeFunctionCode always returns true, so this branch is taken whenever a function
            // code is present.
            if(writeFunctionCode(tModbusClient.getEFunctionCode()))
            {
                // ok is set before the two data-access records are written. Their failures surface
                // as thrown exceptions, not through this flag.
                ok = true;
                // Write ReceptionDataAccess
                if(tModbusClient.getTReceptionDataAccess() != null)
                {
                    // The reception record precedes the transmission record. Both use the same
                    // writer and layout.
                    writeClientDataAccess(tModbusClient.getTReceptionDataAccess());
                }
                else
                {
                    throw new XML2BIN_execption("Error: ModbusClient ReceptionDataAccess missing");
                }
                
                // Write TransmissionDataAccess
                if(tModbusClient.getTTransmissionDataAccess() != null)
                {
                    writeClientDataAccess(tModbusClient.getTTransmissionDataAccess());
                }
                else
                {
                    throw new XML2BIN_execption("Error: ModbusClient TransmissionDataAccess missing");
                }
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: ModbusClient FunctionCode missing");
        }
        
        return ok;
    }

    /**
     * Writes one data-access record: SSP id, ModbusAddressRemote as INT16U, ModbusQuantity as
     * INT16U. Despite its parameter name, it writes both the reception and the transmission
     * record.
     */
    private boolean writeClientDataAccess(
            TMODBUSCLIENTDATAACCESSRMDEXTENDED tReceptionDataAccess)
    {
        boolean ok = false;
        
        m_serializer.adjustIndex(alignment);
        
        //Write SSPID
        if(tReceptionDataAccess.getTSSPID() != null)
        {
            // The SSP id goes through the serializer's dedicated write_SSP_ID, whose width is
            // defined by the serializer.
            m_serializer.write_SSP_ID(tReceptionDataAccess.getTSSPID().getValue());
            
            // Write ModbusAddressRemote
            if(tReceptionDataAccess.getU16ModbusAddressRemote() != null)
            {
                // Address and quantity follow the id without realignment.
                m_serializer.write_INT16U(tReceptionDataAccess.getU16ModbusAddressRemote().getValue());
                
                // Write ModbusQuantity
                if(tReceptionDataAccess.getU16ModbusQuantity() != null)
                {
                    m_serializer.write_INT16U(tReceptionDataAccess.getU16ModbusQuantity().getValue());
                    ok = true;
                }
                else
                {
                    throw new XML2BIN_execption("Error: ClientDataAccess ModbusQuantity missing");
                }
            }
            else
            {
                throw new XML2BIN_execption("Error: ClientDataAccess ModbusAddressRemote missing");
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: ClientDataAccess SSPID missing");
        }
        
        return ok;
    }

    /**
     * Writes the function code's value as a single INT8U and always returns true. It does no
     * alignment and relies on the adjustIndex at the start of writeModbusClient.
     */
    private boolean writeFunctionCode(
            TMODBUSCLIENTFUNCTIONCODESRMDBASIC eFunctionCode)
    {
        boolean ok = false;

        m_serializer.write_INT8U(eFunctionCode.getValue());
        ok = true;
        return ok;
    }

    /**
     * Writes the Modbus protocol block: UnitID as INT8U, the MultipleFramesBurstRequests boolean,
     * then the communication timeout structure. The two scalars are written unaligned, back to
     * back.
     */
    private boolean writeModbusProtocol(TMODBUSPROTOCOLRMDBASIC tModbusProtocol)
    {
        boolean ok = false;
        
        m_serializer.adjustIndex(alignment);
        
        //Write UnitId
        if(tModbusProtocol.getU8UnitID() != null)
        {
            m_serializer.write_INT8U((tModbusProtocol.getU8UnitID().getValue()));
            
            //write MultipleFramesBurstRequests
            if(tModbusProtocol.getBMultipleFramesBurstRequests() != null)
            {
                m_serializer.write_TBOOL((tModbusProtocol.getBMultipleFramesBurstRequests().getValue()));
                
                //Write TCOMMUNICATIONTIMEOUTRMDBASIC
                if(tModbusProtocol.getTTimeout() != null)
                {
                    // The timeout writer aligns its own start, so padding may appear between the
                    // burst flag and the timeout.
                    if(writeCommTimeout(tModbusProtocol.getTTimeout()))
                    {
                        ok = true;
                    }
                }
                else
                {
                    throw new XML2BIN_execption("Error: ModbusProtocol Timeout missing");
                }
            }
            else
            {
                throw new XML2BIN_execption("Error: ModbusProtocol BurstRequests missing");
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: ModbusProtocol UnitId missing");
        }
        
        return ok;
    }
	
	/**
	 * Writes the Modbus global block, which consists only of the mapping table after aligning the
	 * block start.
	 */
	private boolean writeModbusGlobal(TMODBUSGLOBALRMDCOMBINED tModbusGlobal)
	{
	    boolean ok = false;
	    
	    m_serializer.adjustIndex(alignment);
	    
	    // Write ModbusMappingTable
	    if(tModbusGlobal.getTModbusMappingTable() != null) 
	    {
	        if(writeMappingTable(tModbusGlobal.getTModbusMappingTable()))
	        {
	            ok = true;
	        }
	    }
	    else
	    {
	        throw new XML2BIN_execption("Error: ModbusGlobal MappingTable missing");
	    }
	    
	    return ok;
	}

    /**
     * Writes the Modbus mapping table as register ranges 0, 1, 3 and 4, in that order. Ranges 0
     * and 4 each hold a production list followed by a consumption list, while ranges 1 and 3 hold
     * only a consumption list.
     */
    private boolean writeMappingTable(TMODBUSMAPPINGTABLERMDEXTENDED mappingTable)
	{
		boolean ok = false;
		
		m_serializer.adjustIndex(alignment);
		
		if(mappingTable.getTRegisterRange0() != null)
		{
			// Each range is written before the next one is checked. A missing later range
			// therefore throws after the earlier ranges are already in the output.
			if(writeRegisterRange0(mappingTable.getTRegisterRange0()))
			{
				if(mappingTable.getTRegisterRange1() != null)
				{
					if(writeRegisterRange1(mappingTable.getTRegisterRange1()))
					{
						if(mappingTable.getTRegisterRange3() != null)
						{
							if(writeRegisterRange3(mappingTable.getTRegisterRange3()))
							{
								if(mappingTable.getTRegisterRange4() != null)
								{
									if(writeRegisterRange4(mappingTable.getTRegisterRange4()))
									{
										ok = true;
									}
								}
								else
								{
									throw new XML2BIN_execption("Error: MappintTable RegisterRange4 missing");
								}
							}
						}
						else
						{
							throw new XML2BIN_execption("Error: MappintTable RegisterRange3 missing");
						}
					}
				}
				else
				{
					throw new XML2BIN_execption("Error: MappintTable RegisterRange1 missing");
				}
			}
		}
		else
		{
			throw new XML2BIN_execption("Error: MappintTable RegisterRange0 missing");
		}
		
		return ok;
	}
	
	/**
	 * Writes register range 0 as a production list followed by a consumption list. Each list is
	 * count-prefixed and written by writeProductionConsumptionList.
	 */
	private boolean writeRegisterRange0(TMODBUSREGISTERRANGE0RMDEXTENDED range0)
	{
		boolean ok = false;
		
		m_serializer.adjustIndex(alignment);

		if(range0.getAtProductionList() != null)
		{
			if(writeProductionConsumptionList(range0.getAtProductionList()))
			{
				if(range0.getAtConsumptionList() != null)
				{
					if(writeProductionConsumptionList(range0.getAtConsumptionList()))
					{
						ok = true;
					}
				}
				else
				{
					throw new XML2BIN_execption("Error: Range0 ConsumptionList missing");
				}
			}
		}
		else
		{
			throw new XML2BIN_execption("Error: Range0 ProductionList missing");
		}
		
		return ok;
	}
	
	/**
	 * Writes register range 1, which contains only a consumption list.
	 */
	private boolean writeRegisterRange1(TMODBUSREGISTERRANGE1RMDEXTENDED range1)
	{
		boolean ok = false;
		m_serializer.adjustIndex(alignment);
				
		if(range1.getAtConsumptionList() != null)
		{
			if(writeProductionConsumptionList(range1.getAtConsumptionList()))
			{
				ok = true;
			}
		}
		else
		{
			throw new XML2BIN_execption("Error: Range1 ConsumptionList missing");
		}
		return ok;
	}
	
	/**
	 * Writes register range 3, which contains only a consumption list, with the same layout as
	 * range 1.
	 */
	private boolean writeRegisterRange3(TMODBUSREGISTERRANGE3RMDEXTENDED range3)
	{
		boolean ok = false;
		m_serializer.adjustIndex(alignment);
		
		if(range3.getAtConsumptionList() != null)
		{
			if(writeProductionConsumptionList(range3.getAtConsumptionList()))
			{
				ok = true;
			}
		}
		else
		{
			throw new XML2BIN_execption("Error: Range3 ConsumptionList missing");
		}
		return ok;
	}
	
	/**
	 * Writes register range 4 as a production list followed by a consumption list, with the same
	 * layout as range 0.
	 */
	private boolean writeRegisterRange4(TMODBUSREGISTERRANGE4RMDEXTENDED range4)
	{
		boolean ok = false;
		m_serializer.adjustIndex(alignment);

		if(range4.getAtProductionList() != null)
		{
			if(writeProductionConsumptionList(range4.getAtProductionList()))
			{
				if(range4.getAtConsumptionList() != null)
				{
					if(writeProductionConsumptionList(range4.getAtConsumptionList()))
					{
						ok = true;
					}
				}
				else
				{
					throw new XML2BIN_execption("Error: Range4 ConsumptionList missing");
				}
			}
		}
		else
		{
			throw new XML2BIN_execption("Error: Range4 ProductionList missing");  
		}
		return ok;
	}
	
	/**
	 * Writes a production/consumption list as an aligned INT32U count followed by one
	 * production/consumption record per entry. A count of 0 with an empty list writes only the
	 * count and returns true.
	 */
	private boolean writeProductionConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodConsList)
	{
	    int it = 0;
	    
		boolean ok = false;
		m_serializer.adjustIndex(alignment);
		if(prodConsList.getU32ElementCount() != null)
		{
			// The count is output before it is validated against the list size.
			m_serializer.write_INT32U(prodConsList.getU32ElementCount().getValue());
			// This loop is shared by every production and consumption list. A count that does not
			// match the number of entries throws, from the check before or after the loop.
			if(prodConsList.getU32ElementCount().getValue() > prodConsList.getTProductionConsumption().size())
			{
			    throw new XML2BIN_execption("Error: ProdConsList ElementCount wrong");
			}
			for(it = 0; it < prodConsList.getU32ElementCount().getValue(); it++)
			{
				// Records are written in list order, and their boolean results are not checked.
				writeProductionConsumption(prodConsList.getTProductionConsumption().get(it));
			}
			// After the loop, it equals the declared count, so this catches a count smaller than
			// the list. For example, a count of 0 with two entries writes 0 and then throws here.
			if(it == prodConsList.getTProductionConsumption().size())
			{
				ok = true;
			}
			else
			{
			    throw new XML2BIN_execption("Error: ProdConsList ElementCount wrong"); 
			}
		}
		else
		{
		    throw new XML2BIN_execption("Error: ProdConsList ElementCount missing");  
		}
		return ok;
	}

	/**
	 * Writes one production/consumption record: SSP id, DataLength as INT16U, DataOffset as
	 * INT16U. It is used both for list entries and directly for the single DataProduction and
	 * DataConsumption records in the raw protocol block.
	 */
	private boolean writeProductionConsumption(TSSPPRODUCTIONCONSUMPTIONRMDBASIC prodCons)
	{
	    boolean ok = false;
        m_serializer.adjustIndex(alignment);
        if(prodCons.getTSSPID() != null)
        {
            // Each field is written before the next one is checked. A missing DataOffset therefore
            // throws with the id and length already output.
            m_serializer.write_SSP_ID(prodCons.getTSSPID().getValue());
            if(prodCons.getU16DataLength() != null)
            {
                m_serializer.write_INT16U(prodCons.getU16DataLength().getValue());
                if(prodCons.getU16DataOffset() != null)
                {
                    m_serializer.write_INT16U(prodCons.getU16DataOffset().getValue());
                    ok = true;
                }
                else
                {
                    throw new XML2BIN_execption("Error: ProdCons DataOffset missing");
                }
            }
            else
            {
                throw new XML2BIN_execption("Error: ProdCons DataLength missing");
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: ProdCons SSPID missing");
        }
        return ok;
	}

    /**
     * Writes the system global block, which consists only of the system configuration after
     * aligning the block start.
     */
    private boolean writeSystemGlobal(TSYSTEMGLOBALRMDCOMBINED sysGlobal)
	{
	    boolean ok = false;
        
        m_serializer.adjustIndex(alignment);
        
        if(sysGlobal.getTSystemConfiguration() != null)
        {
            if(writeSystemConfiguration(sysGlobal.getTSystemConfiguration()))
            {
                ok = true;
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: SysGlobal SystemConfiguration missing");  
        }
        return ok;
	}
	
	/**
	 * Writes the system configuration, which is the single BaseCycleTime value as INT32U.
	 */
	private boolean writeSystemConfiguration(TSYSTEMCONFIGURATIONRMDBASIC sysConfig)
	{
		boolean ok = false;
		m_serializer.adjustIndex(alignment);
		if(sysConfig.getU32BaseCycleTime() != null)
		{
			m_serializer.write_INT32U(sysConfig.getU32BaseCycleTime().getValue());
			ok = true;
		}
		else
		{
			throw new XML2BIN_execption("Error: SysConfig BaseCycleTime missing");
		}
		return ok;
	}
	
	/**
	 * Writes the global configuration as the system global block followed by the Modbus global
	 * block. This makes the base cycle time the first configuration value in the body.
	 */
	private boolean writeGlobalConfiguration(TGLOBALCONFIGURATIONRMDCOMBINED tGlobalConfiguration)
	{
	    boolean ok = false;
        
        m_serializer.adjustIndex(alignment);
        
        //Write SysGlobal
        if(tGlobalConfiguration.getTSystemGlobal() != null)
        {
            // The Modbus global block is checked only after the system block has been written.
            if(writeSystemGlobal(tGlobalConfiguration.getTSystemGlobal()))
            {
                //Write ModGlobal
                if(tGlobalConfiguration.getTModbusGlobal() != null)
                {
                    if(writeModbusGlobal(tGlobalConfiguration.getTModbusGlobal()))
                    {
                        ok = true;
                    }
                }
                else
                {
                    throw new XML2BIN_execption("Error: GlobalConfig ModbusGlobal missing");  
                }
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: GlobalConfig SystemGlobal missing");  
        }
        return ok;
    }

    /**
     * Writes the TCP connection extension: keep-alive parameters, then an aligned IsServer
     * boolean. Both are required.
     */
    private boolean writeTcpConnectionExtension(TTCPCONNECTIONEXTENSIONRMDEXTENDED tTcpConnection)
    {
        boolean ok = false;
        
        m_serializer.adjustIndex(alignment);
        
        //Write TTCPKEEPALIVERMDBASIC
        if(tTcpConnection.getTKeepAliveParameters() != null)
        {
            if(writeTcpKeepAlive(tTcpConnection.getTKeepAliveParameters()))
            {
                //write Bool IsServer
                if(tTcpConnection.getBIsServer() != null)
                {
                    // Realigns after the keep-alive block so IsServer starts on a boundary.
                    m_serializer.adjustIndex(alignment);
                    m_serializer.write_TBOOL(tTcpConnection.getBIsServer().getValue());
                    ok = true;
                }
                else
                {
                    throw new XML2BIN_execption("Error: TcpConn IsServer missing");  
                }
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: TcpConn KeepAliveParam missing");
        }
        
        return ok;
    }

    /**
     * Writes keep-alive parameters: the KeepAliveEnabled boolean, then KeepAliveTimeout and
     * KeepAliveInterval as INT32U. No alignment is applied between the three fields.
     */
    private boolean writeTcpKeepAlive(TTCPKEEPALIVERMDBASIC keepalive)
    {
        boolean ok = false;
        m_serializer.adjustIndex(alignment);
        
        //Write KeepAliveEnabled
        if(keepalive.getBKeepAliveEnabled() != null)
        {
            // The boolean is followed directly by the timeout value, with no adjustIndex between
            // them.
            m_serializer.write_TBOOL((keepalive.getBKeepAliveEnabled().getValue()));
            //Write KeepAliveTimeout
            if(keepalive.getU32KeepAliveTimeout() != null)
            {
                m_serializer.write_INT32U(keepalive.getU32KeepAliveTimeout().getValue());
                //Write KeepAliveInterval
                if(keepalive.getU32KeepAliveInterval() != null)
                {
                    m_serializer.write_INT32U(keepalive.getU32KeepAliveInterval().getValue());
                    ok = true;
                }
                else
                {
                    throw new XML2BIN_execption("Error: TcpConn KeepAliveInterval missing");  
                }
            }
            else
            {
                throw new XML2BIN_execption("Error: TcpConn KeepAliveTimeout missing");  
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: KeepAliveEnabled missing");  
        }
        
        return ok;
    }

    /**
     * Writes a generic IP connection. The sequence is the local IP address as INT32S, LocalPort as
     * INT16U, then the communication partner. After that come the aligned
     * BroadcastReceptionEnabled boolean, the multicast block, and the aligned
     * LoopbackReceptionEnabled boolean. It is shared by TCP/IP and UDP/IP connections.
     */
    private boolean writeIpConnection(TIPCONNECTIONRMDEXTENDED tIpConnection)
    {
        boolean ok = false;
        
        m_serializer.adjustIndex(alignment);
      
        
        //Write IPAddress
        if(tIpConnection.getTIPAddress() != null)
        {
            if(writeIpAddress(tIpConnection.getTIPAddress()))
            {
                //Write LocalPort
                if(tIpConnection.getU16LocalPort() != null)
                {
                    // The port follows the 32-bit address directly, without realignment.
                    m_serializer.write_INT16U(tIpConnection.getU16LocalPort().getValue());
                    
                    //Write CommunicationPartner
                    if(tIpConnection.getTCommunicationPartner() != null)
                    {
                        if(writeCommPartner(tIpConnection.getTCommunicationPartner()))
                        {
                            // Aligns before the broadcast flag so it starts on a boundary after
                            // the partner block.
                            m_serializer.adjustIndex(alignment);
                            // This null check runs after the communication partner has been
                            // written, so a missing flag throws with the address, port and partner
                            // already output.
                            if(tIpConnection.getBBroadcastReceptionEnabled() == null)
                            {
                                throw new XML2BIN_execption("Error: IpConn BroadcastRecEnabled missing");
                            }
                            m_serializer.write_TBOOL(tIpConnection.getBBroadcastReceptionEnabled().getValue());
                            
                            //write MulticastListen
                            if(tIpConnection.getTMulticast() != null)
                            {
                                if(writeMulticastListen(tIpConnection.getTMulticast()))
                                {
                                    //write Bool IsLoopbackReceiptionEnabled
                                    if(tIpConnection.getBLoopbackReceptionEnabled() != null)
                                    {
                                        // Realigns after the multicast block so the loopback flag
                                        // starts on a boundary.
                                        m_serializer.adjustIndex(alignment);
                                        m_serializer.write_TBOOL(tIpConnection.getBLoopbackReceptionEnabled().getValue());
                                        ok = true;
                                    }
                                    else
                                    {
                                        throw new XML2BIN_execption("Error: IpConn LoopBackRecEnabled missing");  
                                    }
                                }
                            }
                            else
                            {
                                throw new XML2BIN_execption("Error: IpConn Multicast missing");  
                            }
                        }
                    }
                    else
                    {
                        throw new XML2BIN_execption("Error: IpConn CommPartner missing");  
                    }
                }
                else
                {
                    throw new XML2BIN_execption("Error: IpConn LocalPort missing");  
                }
           }
       }
       else
       {
           throw new XML2BIN_execption("Error: IpConn IPAddress missing");
       }
       
       return ok;
    }

    private boolean writeIpAddress(TIPADDRESSRMDBASIC ipAddress)
    {
        boolean ok = false;
        
        int ipNumber = 0;
        
        // Only a four-element list is accepted. An empty list or a list of any other length throws
        // before anything is written.
        if(ipAddress.getU8Byte().size() == 4)
        {
            ipNumber = (ipAddress.getU8Byte().get(0).getValue() << 24)
                     + (ipAddress.getU8Byte().get(1).getValue() << 16)
                     + (ipAddress.getU8Byte().get(2).getValue() << 8)
                     + (ipAddress.getU8Byte().get(3).getValue() << 0);
            
            m_serializer.write_INT32S(ipNumber);
            ok = true;
        }
        else
        {
            throw new XML2BIN_execption("Error: IPAddress size invalid");  
        }
        return ok;
    }

    /**
     * Writes a communication partner as its IP address as INT32S followed by Port as INT16U, after
     * aligning the structure start.
     */
    private boolean writeCommPartner(TIPCOMMPARTNERRMDBASIC commPartner)
    {
        boolean ok = false;
        m_serializer.adjustIndex(alignment);
       
        //Write IPAddress
        if(commPartner.getTIPAddress() != null)
        {
            if(writeIpAddress(commPartner.getTIPAddress()))
            {
                //Write Port
                if(commPartner.getU16Port() != null)
                {
                    // The port is written directly after the address, without realignment.
                    m_serializer.write_INT16U(commPartner.getU16Port().getValue());
                    ok = true;
                }
                else
                {
                    throw new XML2BIN_execption("Error: CommPartner PortId missing");
                }
           }
       }
       else
       {
           throw new XML2BIN_execption("Error: CommPartner IPAddress missing");
       }
       
       return ok;
    }

    /**
     * Writes the multicast block: the MulticastReceptionEnabled boolean, MulticastTTL as INT8U,
     * then the group, source and destination IP addresses, each as INT32S. All five fields are
     * required and are written without alignment between them.
     */
    private boolean writeMulticastListen(TMULTICASTLISTENRMDEXTENDED tMulticast)
    {
        boolean ok = false;
        m_serializer.adjustIndex(alignment);
        
        if(tMulticast.getBMulticastReceptionEnabled() != null)
        {
            m_serializer.write_TBOOL(tMulticast.getBMulticastReceptionEnabled().getValue());
            
            if(tMulticast.getU8MulticastTTL() != null)
            {
                m_serializer.write_INT8U(tMulticast.getU8MulticastTTL().getValue());
                
                //write GroupIP
                if(tMulticast.getTMulticastGroupIP() != null)
                {
                    // The three addresses are written in a fixed order: group, source,
                    // destination.
                    if(writeIpAddress(tMulticast.getTMulticastGroupIP()))
                    {
                        //write MulticastSourceIP
                        if(tMulticast.getTMulticastSourceIP() != null)
                        {
                            if(writeIpAddress(tMulticast.getTMulticastSourceIP()))
                            {
                                // write MulticastDestIP
                                if(tMulticast.getTMulticastDestIP() != null)
                                {
                                    if(writeIpAddress(tMulticast.getTMulticastDestIP()))
                                    {
                                        ok = true;
                                    }
                                }
                                else
                                {
                                    throw new XML2BIN_execption("Error: Multicast DestIP missing");  
                                }
                            }
                        }
                        else
                        {
                            throw new XML2BIN_execption("Error: Multicast SourceIP missing");
                        }
                     }
                }
                else
                {
                    throw new XML2BIN_execption("Error: Multicast GroupIP missing");  
                }
            }
            else
            {
                throw new XML2BIN_execption("Error: Multicast TTL missing");  
            }
        }
        else
        {
            throw new XML2BIN_execption("Error: Multicast ReceptionEnabled missing");  
        }
       
       return ok;
    }
	
	/**
	 * Writes a communication timeout: the TimeoutEnabled boolean followed by TimeoutValue as
	 * INT32U, after aligning the start. It is shared by the raw protocol and Modbus protocol
	 * blocks.
	 */
	private boolean writeCommTimeout(TCOMMUNICATIONTIMEOUTRMDBASIC tTimeout)
	{
		boolean ok = false;
		m_serializer.adjustIndex(alignment);
		if(tTimeout.getBTimeoutEnabled() != null)
		{
		    // The value field follows the boolean directly, with no adjustIndex between them.
		    m_serializer.write_TBOOL(tTimeout.getBTimeoutEnabled().getValue());
		    if(tTimeout.getU32TimeoutValue() != null)
		    {
		        m_serializer.write_INT32U(tTimeout.getU32TimeoutValue().getValue());
		        ok = true;
		    }
		    else
		    {
		         throw new XML2BIN_execption("Error: TimeoutValue missing");
		    }
		}
		else
		{
			throw new XML2BIN_execption("Error: TimeoutEnabled missing");
		}
		
		return ok;
	}

	/**
	 * Bridges the base class's Object-typed hook to the typed overload and discards its boolean
	 * result.
	 */
	@Override
	protected void generateBinSpecificContent(Object content)
	{
		// The cast is required for overload resolution. Without it, the call would select this
		// Object overload again and recurse until the stack overflows.
		generateBinSpecificContent((SSPDocumentType)content);	
	}
	
	@Override
	protected String getConvParam()
	{
		// Builds the parameter text from all four constructor values. For example, endianness 1,
		// alignment 4, channel 0 and fsst "X" give "endianes=1;alignment=4;channel=0;fsst=X;".
		return "endianes="+endianness+";"+"alignment="+alignment+";"+"channel="+channel+";"+"fsst="+fsst+";";	
	}

	/**
	 * Returns this instance, since the converter itself serves as the XML2Binary the base class
	 * asks for.
	 */
	@Override
	protected XML2Binary getConverter()
	{
		return this;
	}
}
