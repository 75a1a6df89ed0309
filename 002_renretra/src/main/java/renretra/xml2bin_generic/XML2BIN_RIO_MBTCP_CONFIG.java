/*
 * Converts a parsed Modbus TCP and raw UDP configuration document into a flat binary image. It
 * walks the document tree depth first and hands each field to the inherited m_serializer in a
 * fixed order. The base class reaches generateBinSpecificContent through its Object overload. That
 * method applies the endianness and alignment given to the constructor, places a 32-bit size
 * label, writes the tree and then resolves the label. Each private writer covers one XML
 * structure: it calls adjustIndex with the configured alignment, checks that each required child
 * is present, writes primitives and passes nested structures to the next writer. A missing element
 * or a wrong element count stops the conversion with XML2BIN_execption, and changing the order of
 * any write call changes the byte layout.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.RIOMBTCPCONFIGDESTFORMATCONTENT;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TCOMMUNICATIONDIRECTIONRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TCOMMUNICATIONTIMEOUTRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TCONNECTIONTIMINGVALUESRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TGLOBALCONFIGURATIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TIPADDRESSRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TIPCOMMPARTNERRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSCLIENTDATAACCESSRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSCLIENTFUNCTIONCODESRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSCLIENTRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSGLOBALRMDCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSMAPPINGTABLERMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSPROTOCOLRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE0RMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE1RMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE3RMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE4RMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSTCPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSTCPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TMULTICASTLISTENRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TRAWPROTOCOLRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TRAWUDPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TRAWUDPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TSSPPRODUCTIONCONSUMPTIONRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TSYSTEMCONFIGURATIONRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TSYSTEMGLOBALRMDCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TTCPCONNECTIONEXTENSIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TTCPIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TTCPKEEPALIVERMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TUDPCONNECTIONEXTENSIONRMDBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat.TUDPIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * This class converts a Modbus Udp or TCP Configuration XML file into a corresponding Modbus Udp or TCP configuration bin file
 */
@UsageInfo(usage = Use.NOENTRYPOINT)
@OwnVersionInfo (
	majorVersion = "0",
	minorVersion = "1",
	revisionNr = "$Revision: 102306 $", 
	revisionAuthor = "$Author: developer $", 
	revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $", 
	revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_MBTCP_CONFIG.java $")
@SupportedVersionInfo
(
		majorSupVersion    = "0",  
		lowerVersionBoundary = "1", 
		upperVersionBoundary = "1"
)
@DocumentTypeInfo (documentType = "ssp.platform.sw_domain::rio.mbtcp.udp.st")
public class XML2BIN_RIO_MBTCP_CONFIG extends XML2BIN_ConverterBase {
	// parameter
	private final int endianness;
	// Endianness and alignment are applied to m_serializer when generation starts, and alignment
	// is also the boundary passed to every adjustIndex call below.
	private final int alignment;
	// Within this class, only getConvParam reads this value, reporting it alongside the other
	// parameters.
	private final int channel;
	// Within this class, only getConvParam reads this value; a null fsst shows up there as the
	// text null, by Java string concatenation.
	private final String fsstValue;

	/**
	 * Constructor with all parameters set by param list
	 * @param endian
	 * 			endianness
	 * @param align
	 * 			alignment
	 * @param rioChan
	 * 			channel number of component
	 * @param fsst
	 * 			fsst value
	 */
	public XML2BIN_RIO_MBTCP_CONFIG(int endian, int align, int rioChan, String fsst) {
		// Passes false as the relax flag, which matches the second constructor with forceRelax set
		// to false. It also gives the base the package of the destination-format model classes
		// that the document content is cast to below.
		super(false, true, ObjectFactory.class.getPackage());
		this.endianness = endian;
		this.alignment = align;
		this.channel = rioChan;
		this.fsstValue = fsst;
	}
	
	/**
	 * Constructor with all parameters set by param list, force relax
	 * @param endian
	 * 			endianness
	 * @param align
	 * 			alignment
	 * @param rioChan
	 * 			channel number of component
	 * @param fsst
	 * 			fsst value
	 * @param forceRelax
	 * 			   true: Relax allowed, false: relax not allowed
	 */
	public XML2BIN_RIO_MBTCP_CONFIG(int endian, int align, int rioChan, String fsst, boolean forceRelax) {
		// Identical to the four-argument constructor, except that the relax flag passed to the
		// base comes from forceRelax.
		super(forceRelax, true, ObjectFactory.class.getPackage());
		this.endianness = endian;
		this.alignment = align;
		this.channel = rioChan;
		this.fsstValue = fsst;
	}
		
/**
 * Convert input file to binary file
 * 
 * @param xmlFilePath
 *       file path to XML file (input)
 * @return
 * 		bin data
 */
@Override
public  byte[] convertFile(String xmlFilePath) {
	// Delegates unchanged to the base implementation with the same path.
	return super.convertFile(xmlFilePath);
}
	/********************************************************************************************
	 * Bin generation
	 * @param man Document type
	 * @return
	 * 	true: generation ok false: generation failed
	 */
	
	protected boolean generateBinSpecificContent(SSPDocumentType man) {
		// Serialize
		m_serializer.setAlignment(alignment);
		// The settings are placed on the serializer before the size label is written, so the label
		// and all content after it use this converter's byte order and alignment.
		m_serializer.setEndianes(endianness);
		// Defaultretval
		boolean retval = false;

		// Get source data
		RIOMBTCPCONFIGDESTFORMATCONTENT inputData = (RIOMBTCPCONFIGDESTFORMATCONTENT) man
				.getDocumentContent().getDocumentContentAny().getAny();
		// Set a label for the config size
		label lb_confSize = new label(m_serializer);
		// The label is written before any content and resolved only after the whole tree has been
		// written. If the configuration element is absent, the label is still written and resolved
		// with nothing written in between, and the method returns false.
		m_serializer.set_INT32ULabel(lb_confSize);

		// Now cycle through the whole tree and write the serialize vector
		if (inputData.getTModbusTcpUdpConfiguration() != null) {
			// A false result from the tree writer is turned into an exception, so this method
			// returns false only when the configuration element itself is missing.
			if (this.writeModbusTcpUdpConfiguration(inputData
					.getTModbusTcpUdpConfiguration()) == false) {
				throw new XML2BIN_execption(
						"Error: ModbusTcpUdpConfig invalid");
			}

			// Reached only after the full tree was written without an exception.
			retval = true;
		}

		// Resolve the size label
		lb_confSize.resolveLabelAsSize();
		
		// Set alignment and endianess
		m_serializer.setAlignment(alignment);
		// The settings are applied again before the closing adjustIndex, so any trailing padding
		// is added after the size label has been resolved.
		m_serializer.setEndianes(endianness);
		// Adjust end of structure
		m_serializer.adjustIndex(alignment);
		// Return OK
		return (retval);
	}

	// Writes the three top-level blocks in a fixed order: global configuration, Modbus TCP
	// connection list, raw UDP connection list. Each block is checked for presence just before it
	// is written, so a missing later block throws after the earlier blocks' bytes are already in
	// the serializer. A false result from a block stops the sequence and is passed up.
	private boolean writeModbusTcpUdpConfiguration(TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL inputData) {
		boolean retval = false;

		if (inputData.getTGlobalConfiguration() == null) {
			throw new XML2BIN_execption("Error: GlobalConfiguration missing");
		}
		if (this.writeGlobalConfiguration(inputData.getTGlobalConfiguration()) == false) {
			return (retval);
		}
		if (inputData.getTModbusTcpConnectionList() == null) {
			throw new XML2BIN_execption("Error: ModbusTcpConnectionList missing");
		}
		if (this.writeModbusTcpConnectionList(inputData.getTModbusTcpConnectionList()) == false) {
			return (retval);
		}
		if (inputData.getTRawUdpConnectionList() == null) {
			throw new XML2BIN_execption("Error: RawUdpConnectionList missing");
		}
		if (this.writeRawUdpConnectionList(inputData.getTRawUdpConnectionList()) == false) {
			return (retval);
		}

		retval = true;
		return (retval);
	}
	
	// The global configuration is the system block followed by the Modbus block, and both are
	// required.
	private boolean writeGlobalConfiguration(TGLOBALCONFIGURATIONRMDCOMBINED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getTSystemGlobal() == null) {
			throw new XML2BIN_execption("Error: GlobalConfig SystemGlobal missing");
		}
		if (this.writeSystemGlobal(inputData.getTSystemGlobal()) == false) {
			return (retval);
		}
		if (inputData.getTModbusGlobal() == null) {
			throw new XML2BIN_execption("Error: GlobalConfig ModbusGlobal missing");
		}
		if (this.writeModbusGlobal(inputData.getTModbusGlobal()) == false) {
			return (retval);
		}
		retval = true;

		return (retval);
	}

	// The system global block wraps a single system configuration, which holds only the base cycle
	// time.
	private boolean writeSystemGlobal(TSYSTEMGLOBALRMDCOMBINED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getTSystemConfiguration() == null) {
			throw new XML2BIN_execption("Error: SysGlobal SystemConfiguration missing");
		}
		if (this.writeSystemConfiguration(inputData.getTSystemConfiguration()) == false) {
			return (retval);
		}

		retval = true;
		return (retval);
	}

	private boolean writeSystemConfiguration(TSYSTEMCONFIGURATIONRMDBASIC inputData) {
		boolean retval = false;
		int i;
		m_serializer.adjustIndex(alignment);
		
		if (inputData.getU32BaseCycleTime() == null) {
			throw new XML2BIN_execption("Error: SysConfig BaseCycleTime missing");
		}			
		// The base cycle time is written as a 32-bit unsigned value directly after the alignment
		// step.
		m_serializer.write_INT32U(inputData.getU32BaseCycleTime().getValue());

		retval = true;
		return (retval);
	}

	// The Modbus global block consists only of the register mapping table.
	private boolean writeModbusGlobal(TMODBUSGLOBALRMDCOMBINED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getTModbusMappingTable() == null) {
			throw new XML2BIN_execption("Error: ModbusGlobal MappingTable missing");
		}
		if (this.writeModbusMappingTable(inputData.getTModbusMappingTable()) == false) {
			return (retval);
		}

		retval = true;
		return (retval);
	}
	
	// Writes the register ranges in the order 0, 1, 3, 4, and all four are required. Ranges 0 and
	// 4 carry a production list followed by a consumption list, while ranges 1 and 3 carry only a
	// consumption list.
	private boolean writeModbusMappingTable(TMODBUSMAPPINGTABLERMDEXTENDED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		
		if (inputData.getTRegisterRange0() == null) {
			throw new XML2BIN_execption("Error: MappintTable RegisterRange0 missing");
		}
		if (this.writeRegisterRange0(inputData.getTRegisterRange0()) == false) {
			return retval;
		}
		if (inputData.getTRegisterRange1() == null) {
			throw new XML2BIN_execption("Error: MappintTable RegisterRange1 missing");
		}
		if (this.writeRegisterRange1(inputData.getTRegisterRange1()) == false) {
			return retval;
		}
		if (inputData.getTRegisterRange3() == null) {
			throw new XML2BIN_execption("Error: MappintTable RegisterRange3 missing");
		}		
		if (this.writeRegisterRange3(inputData.getTRegisterRange3()) == false) {
			return retval;
		}
		if (inputData.getTRegisterRange4() == null) {
			throw new XML2BIN_execption("Error: MappintTable RegisterRange4 missing");
		}
		if (this.writeRegisterRange4(inputData.getTRegisterRange4()) == false) {
			return retval;
		}

		retval = true;
		return (retval);
	}	
	
	// The production list comes first, then the consumption list, both through
	// writeProductionConsumptionList with its count rules.
	private boolean writeRegisterRange0(TMODBUSREGISTERRANGE0RMDEXTENDED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getAtProductionList() == null) {
			throw new XML2BIN_execption("Error: Range0 ProductionList missing");
		}
		if (this.writeProductionConsumptionList(inputData.getAtProductionList()) == false) {
			return (retval);
		}
		if (inputData.getAtConsumptionList() == null) {
			throw new XML2BIN_execption("Error: Range0 ConsumptionList missing");
		}
		if (this.writeProductionConsumptionList(inputData.getAtConsumptionList()) == false) {
			return (retval);
		}
		
		retval = true;
		return (retval);
	}
	
	// Only a consumption list is written for this range.
	private boolean writeRegisterRange1(TMODBUSREGISTERRANGE1RMDEXTENDED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);

		if (inputData.getAtConsumptionList() == null) {
			throw new XML2BIN_execption("Error: Range1 ConsumptionList missing");
		}
		if (this.writeProductionConsumptionList(inputData.getAtConsumptionList()) == false) {
			return (retval);
		}
		
		retval = true;
		return (retval);
	}
		
	// Same layout as range 1: a single consumption list.
	private boolean writeRegisterRange3(TMODBUSREGISTERRANGE3RMDEXTENDED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);

		if (inputData.getAtConsumptionList() == null) {
			throw new XML2BIN_execption("Error: Range3 ConsumptionList missing");
		}
		if (this.writeProductionConsumptionList(inputData.getAtConsumptionList()) == false) {
			return (retval);
		}
		
		retval = true;
		return (retval);
	}
	
	// Same layout as range 0, production list then consumption list, with error texts that name
	// range 4.
	private boolean writeRegisterRange4(TMODBUSREGISTERRANGE4RMDEXTENDED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getAtProductionList() == null) {
			throw new XML2BIN_execption("Error: Range4 ProductionList missing");
		}
		if (this.writeProductionConsumptionList(inputData.getAtProductionList()) == false) {
			return (retval);
		}
		if (inputData.getAtConsumptionList() == null) {
			throw new XML2BIN_execption("Error: Range4 ConsumptionList missing");
		}
		if (this.writeProductionConsumptionList(inputData.getAtConsumptionList()) == false) {
			return (retval);
		}
		
		retval = true;
		return (retval);
	}
	
	
	// Writes the declared element count as a 32-bit unsigned value, then that many entries. The
	// count must equal the list size. A count above the size throws before any entry is written. A
	// count below the size throws after the counted entries are written. For example, a count of 2
	// with three entries writes the count and two entries, then fails. A count of 0 with an empty
	// list writes only the count.
	private boolean writeProductionConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED inputData) {
		boolean retval = false;
		int i;
		m_serializer.adjustIndex(alignment);
		
		if (inputData.getU32ElementCount() == null) {
			throw new XML2BIN_execption("Error: ProdConsList ElementCount missing");
		}
		// The count is written before it is compared with the list, so on a mismatch the
		// serializer already holds it when the exception is thrown.
		m_serializer.write_INT32U(inputData.getU32ElementCount().getValue());

		if (inputData.getU32ElementCount().getValue() > inputData.getTProductionConsumption().size()) {
			throw new XML2BIN_execption("Error: ProdConsList ElementCount wrong");
		}
		for (i = 0; i < inputData.getU32ElementCount().getValue(); i++ ){
			writeProductionConsumption(inputData.getTProductionConsumption().get(i));
		}
		// After the loop, i equals the declared count, so this check catches a declared count
		// smaller than the list.
		if (i != inputData.getTProductionConsumption().size()) {
			throw new XML2BIN_execption("Error: ProdConsList ElementCount wrong");
		}
		retval = true;
		return (retval);
	}	
	
	// Writes one production or consumption entry as the SSP ID, then a 16-bit data length, then a
	// 16-bit data offset, and all three are required. writeRawProtocol also uses this method for
	// its single production entry and single consumption entry.
	private boolean writeProductionConsumption(TSSPPRODUCTIONCONSUMPTIONRMDBASIC inputData) {
		boolean retval = false;
		int i;
		m_serializer.adjustIndex(alignment);
		if (inputData.getTSSPID() == null) {
			throw new XML2BIN_execption("Error: ProdCons SSPID missing");
		}
		m_serializer.write_SSP_ID(inputData.getTSSPID().getValue());
		if (inputData.getU16DataLength() == null) {
			throw new XML2BIN_execption("Error: ProdCons DataLength missing");
		}
		m_serializer.write_INT16U(inputData.getU16DataLength().getValue());		
		if (inputData.getU16DataOffset() == null) {
			throw new XML2BIN_execption("Error: ProdCons DataOffset missing");
		}
		m_serializer.write_INT16U(inputData.getU16DataOffset().getValue());		
		retval = true;
		return (retval);
	}
	
	// Follows the same count-then-entries rule as writeProductionConsumptionList. The declared
	// count must equal the number of connection elements. A count that is too large throws before
	// any connection is written, and a count that is too small throws after the counted
	// connections are written.
	private boolean writeModbusTcpConnectionList(
			TMODBUSTCPCONNECTIONLISTRMDCOMBINED inputData) {
		boolean retval = false;
		int i;
		m_serializer.adjustIndex(alignment);
		
		if (inputData.getU32ElementCount() == null) {
			throw new XML2BIN_execption("Error: ModbusTcpConnList ElementCount missing");
		}
		m_serializer.write_INT32U(inputData.getU32ElementCount().getValue());
		
		if (inputData.getU32ElementCount().getValue() > inputData.getTModbusTcpConnection().size()) {
			throw new XML2BIN_execption("Error: ModbusTcpConnList ElementCount wrong");
		}
		for (i = 0; i < inputData.getU32ElementCount().getValue(); i++ ){
			writeModbusTcpConnection(inputData.getTModbusTcpConnection().get(i));
		}
		if (i != inputData.getTModbusTcpConnection().size()) {
			throw new XML2BIN_execption("Error: ModbusTcpConnList ElementCount wrong");
		}
		retval = true;
		return (retval);
	}	
	
	// Layout of one Modbus TCP connection: a 32-bit connection ID, the TCP/IP connection block,
	// the Modbus protocol block, the timing values, the client flag and the client data. The
	// client data block is required and written whatever the value of the client flag.
	private boolean writeModbusTcpConnection(TMODBUSTCPCONNECTIONRMDCOMBINED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getTConnectionId() == null) {
			throw new XML2BIN_execption("Error: ModbusTcp ConnectionId missing");
		}
		m_serializer.write_INT32U(inputData.getTConnectionId().getValue());
		if (inputData.getTTcpIpConnection() == null) {
			throw new XML2BIN_execption("Error: Modbus TcpIpConnection missing");
		}
		if (this.writeTcpIpConnection(inputData.getTTcpIpConnection()) == false) {
			return (retval);
		}
		if (inputData.getTModbusProtocol() == null) {
			throw new XML2BIN_execption("Error: Modbus Protocol missing");
		}
		if (this.writeModbusProtocol(inputData.getTModbusProtocol()) == false) {
			return (retval);
		}
		if (inputData.getTTimingValues() == null) {
			throw new XML2BIN_execption("Error: Modbus TimingValues missing");
		}
		if (this.writeConnectionTimingValues(inputData.getTTimingValues()) == false) {
			return (retval);
		}
		if (inputData.getBIsClient() == null) {
			throw new XML2BIN_execption("Error: Modbus IsClient missing");
		}
		// The client flag starts at a freshly aligned index after the timing values, not directly
		// behind them.
		m_serializer.adjustIndex(alignment);
		m_serializer.write_TBOOL(inputData.getBIsClient().getValue());
		
		if (inputData.getTModbusClient() == null) {
			throw new XML2BIN_execption("Error: ModbusClientData missing");
		}
		this.writeModbusClient(inputData.getTModbusClient());
		
		retval = true;
		return (retval);
	}

	// A TCP/IP connection is the shared IP connection block followed by the TCP-specific
	// extension; writeUdpIpConnection uses the same IP block.
	private boolean writeTcpIpConnection(TTCPIPCONNECTIONRMDEXTENDED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getTIpConnection() == null) {
			throw new XML2BIN_execption("Error: TcpIp IpConnection missing");
		}
		if (this.writeIpConnection(inputData.getTIpConnection()) == false) {
			return (retval);
		}
		if (inputData.getTTcpConnection() == null) {
			throw new XML2BIN_execption("Error: TcpIp TcpConnection missing");
		}
		if (this.writeTcpConnectionExtension(inputData.getTTcpConnection()) == false) {
			return (retval);
		}

		retval = true;
		return (retval);
	}
	
	// Packs exactly four byte values into one signed 32-bit word, with the first byte most
	// significant. There is no adjustIndex step, so the word goes at the current write index.
	private boolean writeIpAddress(TIPADDRESSRMDBASIC inputData) {
		boolean retval = false;
		int i;
		// A list with any size other than four is rejected before anything is written.
		if (inputData.getU8Byte().size() != 4) {
			throw new XML2BIN_execption("Error: IPAddress size invalid");
		}	
		// Bytes 1, 2, 3, 4 give 0x01020304, which is 16909060. A first byte of 128 or more makes
		// the int negative after the shift, but the 32-bit pattern stays the same one the signed
		// writer receives.
		m_serializer.write_INT32S( (inputData.getU8Byte().get(0).getValue() << 24) + (inputData.getU8Byte().get(1).getValue() << 16)
								+ (inputData.getU8Byte().get(2).getValue() << 8) + (inputData.getU8Byte().get(3).getValue()<<0) );
		retval = true;
		return (retval);
	}
	
	// The communication partner is its IP address followed by a 16-bit port, and both are
	// required.
	private boolean writeCommPartner(TIPCOMMPARTNERRMDBASIC inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getTIPAddress() == null) {
			throw new XML2BIN_execption("Error: CommPartner IPAddress missing");
		}
		if (this.writeIpAddress(inputData.getTIPAddress()) == false) {
			return (retval);
		}
		if (inputData.getU16Port() == null) {
			throw new XML2BIN_execption("Error: CommPartner PortId missing");
		}
		m_serializer.write_INT16U(inputData.getU16Port().getValue());
		retval = true;
		return (retval);
	}	
	
	// Writes the reception flag, then the group, source and destination addresses as three
	// consecutive 32-bit words from writeIpAddress.
	private boolean writeMulticastListen(TMULTICASTLISTENRMDEXTENDED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getBMulticastReceptionEnabled() == null) {
			throw new XML2BIN_execption("Error: Multicast ReceptionEnabled missing");
		}
		m_serializer.write_TBOOL(inputData.getBMulticastReceptionEnabled().getValue());
		
		if (inputData.getTMulticastGroupIP() == null) {
			throw new XML2BIN_execption("Error: Multicast GroupIP missing");
		}
		if (this.writeIpAddress(inputData.getTMulticastGroupIP()) == false) {
			return (retval);
		}
		if (this.writeIpAddress(inputData.getTMulticastSourceIP()) == false) {
			return (retval);
		}
		if (this.writeIpAddress(inputData.getTMulticastDestIP()) == false) {
			return (retval);
		}
		retval = true;
		return (retval);
	}
	
	// The keep-alive parameters come first, then the server flag at a newly aligned index.
	private boolean writeTcpConnectionExtension(
			TTCPCONNECTIONEXTENSIONRMDEXTENDED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getTKeepAliveParameters() == null) {
			throw new XML2BIN_execption("Error: TcpConn KeepAliveParam missing");
		}
		if (this.writeTcpKeepAlive(inputData.getTKeepAliveParameters()) == false) {
			return (retval);
		}
		if (inputData.getBIsServer() == null) {
			throw new XML2BIN_execption("Error: TcpConn IsServer missing");
		}
		m_serializer.adjustIndex(alignment);
		m_serializer.write_TBOOL(inputData.getBIsServer().getValue());

		retval = true;
		return (retval);
	}
	
	// Layout: enabled flag, 32-bit keep-alive timeout, then 32-bit keep-alive interval; all three
	// are required.
	private boolean writeTcpKeepAlive(TTCPKEEPALIVERMDBASIC inputData) {
		boolean retval = false;
		int i;
		m_serializer.adjustIndex(alignment);
		if (inputData.getBKeepAliveEnabled() == null) {
			throw new XML2BIN_execption("Error: KeepAliveEnabled missing");
		}
		m_serializer.write_TBOOL(inputData.getBKeepAliveEnabled().getValue());
		
		if (inputData.getU32KeepAliveTimeout() == null) {
			throw new XML2BIN_execption("Error: TcpConn KeepAliveTimeout missing");
		}
		m_serializer.write_INT32U(inputData.getU32KeepAliveTimeout().getValue());
		if (inputData.getU32KeepAliveInterval() == null) {
			throw new XML2BIN_execption("Error: TcpConn KeepAliveInterval missing");
		}
		m_serializer.write_INT32U(inputData.getU32KeepAliveInterval().getValue());
		
		retval = true;
		return (retval);
	}

	
	// The unit ID is written as one unsigned byte, then the burst-request flag, then the timeout
	// block; all three are required.
	private boolean writeModbusProtocol(TMODBUSPROTOCOLRMDBASIC inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getU8UnitID() == null) {
			throw new XML2BIN_execption("Error: ModbusProtocol UnitId missing");
		}
		m_serializer.write_INT8U(inputData.getU8UnitID().getValue());
		
		if (inputData.getBMultipleFramesBurstRequests() == null) {
			throw new XML2BIN_execption("Error: ModbusProtocol BurstRequests missing");
		}
		m_serializer.write_TBOOL(inputData.getBMultipleFramesBurstRequests().getValue());

		if (inputData.getTTimeout() == null) {
			throw new XML2BIN_execption("Error: ModbusProtocol Timeout missing");
		}
		if (this.writeCommunicationTimeout(inputData.getTTimeout()) == false) {
			return (retval);
		}

		retval = true;
		return (retval);
	}

	
	// Follows the same count rules as the other lists: the declared count must equal the number of
	// raw UDP connection elements, or an exception is thrown.
	private boolean writeRawUdpConnectionList(
			TRAWUDPCONNECTIONLISTRMDCOMBINED inputData) {
		boolean retval = false;
		int i;
		m_serializer.adjustIndex(alignment);
		
		if (inputData.getU32ElementCount() == null) {
			throw new XML2BIN_execption("Error: RawUdpConnList ElementCount missing");
		}
		m_serializer.write_INT32U(inputData.getU32ElementCount().getValue());

		if (inputData.getU32ElementCount().getValue() > inputData.getTRawUdpConnection().size()) {
			throw new XML2BIN_execption("Error: RawUdpConnList ElementCount wrong");
		}
		for (i = 0; i < inputData.getU32ElementCount().getValue(); i++ ){
			writeRawUdpConnection(inputData.getTRawUdpConnection().get(i));
		}
		if (i != inputData.getTRawUdpConnection().size()) {
			throw new XML2BIN_execption("Error: RawUdpConnList ElementCount wrong");
		}
		retval = true;
		return (retval);
	}	
	
	// Layout of one raw UDP connection: a 32-bit connection ID, the UDP/IP connection block, the
	// raw protocol block and the timing values. Unlike a Modbus TCP connection, it has no client
	// flag and no client data.
	private boolean writeRawUdpConnection(TRAWUDPCONNECTIONRMDCOMBINED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getTConnectionId() == null) {
			throw new XML2BIN_execption("Error: RawUdp ConnectionId missing");
		}
		m_serializer.write_INT32U(inputData.getTConnectionId().getValue());
		
		if (inputData.getTUdpIpConnection() == null) {
			throw new XML2BIN_execption("Error: RawUdp UdpIpConnection missing");
		}
		if (this.writeUdpIpConnection(inputData.getTUdpIpConnection()) == false) {
			return (retval);
		}
		if (inputData.getTRawProtocol() == null) {
			throw new XML2BIN_execption("Error: RawUdp RawProtocol missing");
		}
		if (this.writeRawProtocol(inputData.getTRawProtocol()) == false) {
			return (retval);
		}
		if (inputData.getTTimingValues() == null) {
			throw new XML2BIN_execption("Error: RawUdp TimingValues missing");
		}
		if (this.writeConnectionTimingValues(inputData.getTTimingValues()) == false) {
			return (retval);
		}

		retval = true;
		return (retval);
	}
	
	// The shared IP connection block comes first, then the UDP extension holding the in-sequence
	// reception flag.
	private boolean writeUdpIpConnection(
			TUDPIPCONNECTIONRMDEXTENDED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getTIpConnection() == null) {
			throw new XML2BIN_execption("Error: UdpIp IpConnection missing");
		}
		if (this.writeIpConnection(inputData.getTIpConnection()) == false) {
			return (retval);
		}
		if (inputData.getTUdpConnection() == null) {
			throw new XML2BIN_execption("Error: UdpIp UdpConnection missing");
		}
		if (this.writeUdpConnectionExtension(inputData.getTUdpConnection()) == false) {
			return (retval);
		}

		retval = true;
		return (retval);
	}
	
	// IP connection layout shared by the TCP and UDP paths: local IP address, 16-bit local port,
	// communication partner, broadcast flag, multicast block, then loopback flag. Each element is
	// required.
	private boolean writeIpConnection(TIPCONNECTIONRMDEXTENDED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getTIPAddress() == null) {
			throw new XML2BIN_execption("Error: IpConn IPAddress missing");
		}
		if (this.writeIpAddress(inputData.getTIPAddress()) == false) {
			return (retval);
		}
		if (inputData.getU16LocalPort() == null) {
			throw new XML2BIN_execption("Error: IpConn LocalPort missing");
		}
		m_serializer.write_INT16U(inputData.getU16LocalPort().getValue());
		if (inputData.getTCommunicationPartner() == null) {
			throw new XML2BIN_execption("Error: IpConn CommPartner missing");
		}
		if (this.writeCommPartner(inputData.getTCommunicationPartner()) == false) {
			return (retval);
		}
		if (inputData.getBBroadcastReceptionEnabled() == null) {
			throw new XML2BIN_execption("Error: IpConn BroadcastRecEnabled missing");
		}
		// Each of the two flags in this method has its own adjustIndex call, so each starts at an
		// aligned index after the nested block before it.
		m_serializer.adjustIndex(alignment);
		m_serializer.write_TBOOL(inputData.getBBroadcastReceptionEnabled().getValue());
		if (inputData.getTMulticast() == null) {
			throw new XML2BIN_execption("Error: IpConn Multicast missing");
		}
		if (this.writeMulticastListen(inputData.getTMulticast()) == false) {
			return (retval);
		}
		if (inputData.getBLoopbackReceptionEnabled() == null) {
			throw new XML2BIN_execption("Error: IpConn LoopBackRecEnabled missing");
		}
		m_serializer.adjustIndex(alignment);
		m_serializer.write_TBOOL(inputData.getBLoopbackReceptionEnabled().getValue());
		
		retval = true;
		return (retval);
	}
	
	// The UDP extension is a single flag written after an alignment step.
	private boolean writeUdpConnectionExtension(
			TUDPCONNECTIONEXTENSIONRMDBASIC inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getBReceiveInSequence() == null) {
			throw new XML2BIN_execption("Error: UdpConn ReceiveInSequence missing");
		}
		m_serializer.write_TBOOL(inputData.getBReceiveInSequence().getValue());
		retval = true;
		return (retval);
	}
	
	// Raw protocol layout: communication direction as a 32-bit value, the production entry, the
	// consumption entry and then the timeout block; all four are required.
	private boolean writeRawProtocol(TRAWPROTOCOLRMDEXTENDED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getECommDirection() == null) {
			throw new XML2BIN_execption("Error: RawProtocol CommDirection missing");
		}
		if (this.writeCommunicationDirection(inputData.getECommDirection()) == false) {
			return (retval);
		}
		if (inputData.getTDataProduction() == null) {
			throw new XML2BIN_execption("Error: RawProtocol DataProduction missing");
		}
		if (this.writeProductionConsumption(inputData.getTDataProduction()) == false) {
			return (retval);
		}
		if (inputData.getTDataConsumption() == null) {
			throw new XML2BIN_execption("Error: RawProtocol DataConsumption missing");
		}
		if (this.writeProductionConsumption(inputData.getTDataConsumption()) == false) {
			return (retval);
		}
		if (inputData.getTTimeout() == null) {
			throw new XML2BIN_execption("Error: RawProtocol Timeout missing");
		}
		if (this.writeCommunicationTimeout(inputData.getTTimeout()) == false) {
			return (retval);
		}

		retval = true;
		return (retval);
	}
	
	// Writes the direction value as one 32-bit unsigned word at the current index, without an
	// alignment step.
	private boolean writeCommunicationDirection(TCOMMUNICATIONDIRECTIONRMDBASIC inputData) {
		boolean retval = false;
		int i;
		m_serializer.write_INT32U(inputData.getValue());
		retval = true;
		return (retval);
	}
	
	// The timeout-enabled flag is followed by a 32-bit timeout value; the Modbus protocol block
	// and the raw protocol block both use this layout.
	private boolean writeCommunicationTimeout(TCOMMUNICATIONTIMEOUTRMDBASIC inputData) {
		boolean retval = false;
		int i;
		m_serializer.adjustIndex(alignment);
		if (inputData.getBTimeoutEnabled() == null) {
			throw new XML2BIN_execption("Error: TimeoutEnabled missing");
		}
		m_serializer.write_TBOOL(inputData.getBTimeoutEnabled().getValue());
		if (inputData.getU32TimeoutValue() == null) {
			throw new XML2BIN_execption("Error: TimeoutValue missing");
		}
		m_serializer.write_INT32U(inputData.getU32TimeoutValue().getValue());
		retval = true;
		return (retval);
	}
	
	// The cycle multiplier comes first, then the cycle offset, both 32-bit unsigned; Modbus TCP
	// and raw UDP connections both use this layout.
	private boolean writeConnectionTimingValues(TCONNECTIONTIMINGVALUESRMDBASIC inputData) {
		boolean retval = false;
		int i;
		m_serializer.adjustIndex(alignment);
		if (inputData.getU32CycleMultiplier() == null) {
			throw new XML2BIN_execption("Error: TimingValues CycleMultiplier missing");
		}
		m_serializer.write_INT32U(inputData.getU32CycleMultiplier().getValue());
		if (inputData.getU32CycleOffset() == null) {
			throw new XML2BIN_execption("Error: TimingValues CycleOffset missing");
		}
		m_serializer.write_INT32U(inputData.getU32CycleOffset().getValue());
		
		retval = true;
		return (retval);
	}
	
	// Writes the function code as one byte, then the reception data access block, then the
	// transmission data access block. The result is set to true once the function code has been
	// written, and later problems surface as exceptions.
	private boolean writeModbusClient(TMODBUSCLIENTRMDEXTENDED inputData) {
		boolean retval = false;
		m_serializer.adjustIndex(alignment);
		if (inputData.getEFunctionCode() == null) {
			throw new XML2BIN_execption("Error: ModbusClient FunctionCode missing");
		}
		if (this.writeModbusClientFunctionCode(inputData.getEFunctionCode()) == false) {
			return (retval);
		}
		retval = true;
		if (inputData.getTReceptionDataAccess() == null) {
			throw new XML2BIN_execption("Error: ModbusClient ReceptionDataAccess missing");
		}
		this.writeModbusClientDataAccess(inputData.getTReceptionDataAccess());
		if (inputData.getTTransmissionDataAccess() == null) {
			throw new XML2BIN_execption("Error: ModbusClient TransmissionDataAccess missing");
		}
		this.writeModbusClientDataAccess(inputData.getTTransmissionDataAccess());
		
		return (retval);
	}
	
	// Writes the function code as one unsigned byte directly at the current index, without an
	// alignment step.
	private boolean writeModbusClientFunctionCode(TMODBUSCLIENTFUNCTIONCODESRMDBASIC inputData) {
		boolean retval = false;
		int i;
		m_serializer.write_INT8U(inputData.getValue());
		retval = true;
		return (retval);
	}
	// Writes the SSP ID, the 16-bit remote Modbus address and the 16-bit quantity, and all three
	// are required. The same layout serves both the reception and the transmission direction.
	private boolean writeModbusClientDataAccess(TMODBUSCLIENTDATAACCESSRMDEXTENDED inputData) {
		boolean retval = false;
		int i;
		m_serializer.adjustIndex(alignment);
		if (inputData.getTSSPID() == null) {
			throw new XML2BIN_execption("Error: ClientDataAccess SSPID missing");
		}
		m_serializer.write_SSP_ID(inputData.getTSSPID().getValue());
		if (inputData.getU16ModbusAddressRemote() == null) {
			throw new XML2BIN_execption("Error: ClientDataAccess ModbusAddressRemote missing");
		}
		m_serializer.write_INT16U(inputData.getU16ModbusAddressRemote().getValue());
		if (inputData.getU16ModbusQuantity() == null) {
			throw new XML2BIN_execption("Error: ClientDataAccess ModbusQuantity missing");
		}
		m_serializer.write_INT16U(inputData.getU16ModbusQuantity().getValue());
		
		retval = true;
		return (retval);
	}


	@Override
	protected void generateBinSpecificContent(Object objDocType) {
		// Casts the document object and calls the typed overload, dropping its boolean result. A
		// document without configuration content therefore produces no exception here, while an
		// argument that is not an SSPDocumentType fails with ClassCastException.
		this.generateBinSpecificContent((SSPDocumentType)objDocType);
	}

	/*********************************************************************************************************
	 * Return conversion parameters
	 * 
	 * @return
	 * String with the conversion parameters
	 */
	@Override
	protected String getConvParam() {
		String convParams = "";
		
		// With endianness 1, alignment 4, channel 2 and fsst "x", the result is
		// "endianes=1;alignment=4;channel=2;fsst=x;". The empty initial value is always replaced.
		convParams = "endianes=" + endianness + ";"
				   + "alignment=" + alignment + ";" 
				   + "channel=" + channel + ";" 
				   + "fsst=" + fsstValue + ";";
		return (convParams);
	}
	 @Override
		protected XML2Binary getConverter() {
	    	// Returns this converter itself as the XML2Binary that the base class requests.
	    	return this;
	    }

}
