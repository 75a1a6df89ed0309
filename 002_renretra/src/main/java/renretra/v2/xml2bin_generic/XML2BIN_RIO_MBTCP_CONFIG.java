/*
 * Serializes a Modbus TCP/UDP configuration document into a binary image, with a byte order and
 * alignment set by the caller. generateBinSpecificContent pulls the typed content out of the
 * document and reserves a 32-bit length label. It then walks the model from the top down: global
 * configuration, Modbus TCP connections, raw UDP connections, raw TCP connections, and finally
 * using-block instances. Each write method checks that its required children are present and
 * throws XML2BIN_execption naming any missing element. It then writes its fields in a fixed order
 * through the shared m_serializer, mostly after aligning the write position. The order of the
 * calls is the binary layout, so reordering them changes the output format.
 */
package renretra.v2.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.ObjectFactory;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.RIOMBTCPCONFIGDESTFORMATCONTENT;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TCOMMUNICATIONDIRECTIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TCOMMUNICATIONTIMEOUTRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TCONNECTIONTIMINGVALUESRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TGLOBALCONFIGURATIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TIPADDRESSRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TIPCOMMPARTNERRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSCLIENTDATAACCESSRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSCLIENTFUNCTIONCODESRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSCLIENTRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSGLOBALRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSMAPPINGTABLERMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSPROTOCOLRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE0RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE1RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE3RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE4RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSTCPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSTCPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMULTICASTLISTENRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TRAWPROTOCOLRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TRAWTCPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TRAWTCPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TRAWUDPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TRAWUDPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TSENDRECEIVEBEHAVIOURRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TSSPPRODUCTIONCONSUMPTIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TSYSTEMCONFIGURATIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TSYSTEMGLOBALRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TTCPCONNECTIONEXTENSIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TTCPIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TTCPKEEPALIVERMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TUDPIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TUSINGBLOCKSINSTANCELISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TUSINGBLOCKSINSTANCERMDCOMBINED;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The class-level annotations mark this as a converter of major version 2, minor version 0,
 * supporting major version 2 with both version boundaries at 0, for the document type string given
 * below; the base class or tooling can read them at runtime.
 */
@UsageInfo (usage = Use.NOENTRYPOINT)
@OwnVersionInfo (
				majorVersion = "2",
				minorVersion = "0",
				revisionNr = "$Revision: $",
				revisionAuthor = "$Author: $",
				revisionDate = "$Date: $",
				revisionUrl = "$HeadURL: $")
@SupportedVersionInfo (majorSupVersion = "2", lowerVersionBoundary = "0", upperVersionBoundary = "0")
@DocumentTypeInfo (documentType = "ssp.platform.sw_domain::rio.mbtcp.udp.st")
public class XML2BIN_RIO_MBTCP_CONFIG extends XML2BIN_ConverterBase {

	// Passed to m_serializer at the start and at the end of generateBinSpecificContent; it selects
	// the byte order of every multi-byte value written.
	private final int endianes;
	// Used both to configure the serializer and as the argument of every adjustIndex call, so one
	// value controls all padding in the image.
	private final int alignment;
	// Read only by getConvParam in this class, where it becomes part of the parameter string; it
	// does not affect the bytes written here.
	private final int channel;
	// Like channel, this appears only in getConvParam; a null value is printed there as the text
	// "null".
	private final String fsst;


	// Convenience constructor that delegates with strict set to false.
	public XML2BIN_RIO_MBTCP_CONFIG (int endianes,  int alignment, int channel, String fsst) {
		this(endianes, alignment, channel, fsst, false );
	}
	// Passes strict straight to the base class along with a fixed true flag and the package of the
	// destination-format ObjectFactory, which holds the model classes this converter casts the
	// document content to.
	public XML2BIN_RIO_MBTCP_CONFIG (int endianes,  int alignment, int channel, String fsst, boolean strict ) {
		super(strict, true, ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
	}

	// Adds no behaviour; it delegates to the base implementation, which in turn drives the
	// generateBinSpecificContent override below.
	@Override
	public byte[] convertFile (String inputXML_filePath) {
		return super.convertFile(inputXML_filePath);
	}

	// Returns true only when a Modbus TCP/UDP configuration is present and fully written. If it is
	// absent, no content is written but the length label is still resolved, and the method returns
	// false.
	protected boolean generateBinSpecificContent (SSPDocumentType inDocument) {
		// Byte order and alignment must be set before the first write, because the label below is
		// already written under these settings.
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);

		boolean retVal = false;

		// Assumes the document's "any" content is the destination-format root; content of any
		// other type fails this cast with a ClassCastException before anything is written.
		RIOMBTCPCONFIGDESTFORMATCONTENT docCnt = (RIOMBTCPCONFIGDESTFORMATCONTENT) inDocument.getDocumentContent()
						.getDocumentContentAny().getAny();

		// The label is registered as a 32-bit unsigned field before any content. It is resolved as
		// a size only after the whole configuration has been written, so every content write must
		// stay between these two calls.
		label lenLabel = new label(m_serializer);
		m_serializer.set_INT32ULabel(lenLabel);
		// An absent configuration is allowed and simply leaves the image empty apart from the
		// label; a configuration that is present but fails to write is reported as an exception
		// rather than a false return.
		if (docCnt.getTModbusTcpUdpConfiguration() != null) {
			if (writeModbusTcpUdpConfig(docCnt.getTModbusTcpUdpConfiguration())) {
				retVal = true;
			} else {
				throw new XML2BIN_execption("Error: ModbusTcpUdpConfig invalid");
			}
		}
		// Runs after all nested writes, so the label covers everything written in between. Any
		// exception thrown above skips this call entirely.
		lenLabel.resolveLabelAsSize();
		// Settings are applied again and the index is padded to the alignment, so the image ends
		// on an alignment boundary whatever the last field's size was.
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		m_serializer.adjustIndex(alignment);

		return retVal;
	}

	// Writes the five top-level blocks in a fixed order. Each block is present-checked just before
	// it is written, so a missing block throws only after the earlier blocks have already been
	// written to the serializer. A nested writer that returns false stops the chain and makes this
	// method return false without an exception.
	private boolean writeModbusTcpUdpConfig (TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL inDataModel) {
		boolean retVal = false;

		if (inDataModel.getTGlobalConfiguration() != null) {
			if (writeGlobalConfiguration(inDataModel.getTGlobalConfiguration())) {
				if (inDataModel.getTModbusTcpConnectionList() != null) {
					if (writeModbusTcpConnectionList(inDataModel.getTModbusTcpConnectionList())) {
						if (inDataModel.getTRawUdpConnectionList() != null) {
							if (writeRawUdpConnectionList(inDataModel.getTRawUdpConnectionList())) {
								// The raw TCP list and the using-blocks list are both checked
								// here, before either of them is written, so a missing
								// using-blocks list throws before any raw TCP bytes are written.
								if (inDataModel.getTRawTcpConnectionList() == null) {
									throw new XML2BIN_execption("Error: RawTcpConnectionList missing");
								}
								if (inDataModel.getTUdpUsingBlocksInstanceList() == null) {
									throw new XML2BIN_execption("Error: UsingBlocksInstanceList missing");
								}
								if (writeRawTcpConnectionList(inDataModel.getTRawTcpConnectionList())) {
									if (writeUsingBlocksInstanceList(inDataModel.getTUdpUsingBlocksInstanceList())) {
										retVal = true;
									}
								}
							}
						} else {
							throw new XML2BIN_execption("Error: RawUdpConnectionList missing");
						}
					}
				} else {
					throw new XML2BIN_execption("Error: ModbusTcpConnectionList missing");
				}
			}
		} else {
			throw new XML2BIN_execption("Error: GlobalConfiguration missing");
		}

		return retVal;
	}

	// Global configuration is the system block followed by the Modbus block. Both are required; a
	// missing one throws with a message that names it.
	private boolean writeGlobalConfiguration (TGLOBALCONFIGURATIONRMDCOMBINED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getTSystemGlobal() != null) {
			if (writeSystemGlobal(inDataModel.getTSystemGlobal())) {
				if (inDataModel.getTModbusGlobal() != null) {
					if (writeModbusGlobal(inDataModel.getTModbusGlobal())) {
						retVal = true;
					}
				} else {
					throw new XML2BIN_execption("Error: GlobalConfig ModbusGlobal missing");
				}
			}
		} else {
			throw new XML2BIN_execption("Error: GlobalConfig SystemGlobal missing");
		}
		return retVal;
	}

	// The system global block contains only the system configuration; the method just aligns,
	// checks for it and delegates.
	private boolean writeSystemGlobal (TSYSTEMGLOBALRMDCOMBINED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getTSystemConfiguration() != null) {
			if (writeSystemConfiguration(inDataModel.getTSystemConfiguration())) {
				retVal = true;
			}
		} else {
			throw new XML2BIN_execption("Error: SysGlobal SystemConfiguration missing");
		}

		return retVal;
	}

	// Writes the base cycle time as a single aligned 32-bit unsigned value; it is the only field
	// of this structure.
	private boolean writeSystemConfiguration (TSYSTEMCONFIGURATIONRMDBASIC inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getU32BaseCycleTime() != null) {
			m_serializer.write_INT32U(inDataModel.getU32BaseCycleTime().getValue());
			retVal = true;
		} else {
			throw new XML2BIN_execption("Error: SysConfig BaseCycleTime missing");
		}

		return retVal;
	}

	// Modbus global contains only the mapping table. The extra adjustIndex here and in the callee
	// is harmless, because re-aligning an index that is already aligned should leave it unchanged.
	private boolean writeModbusGlobal (TMODBUSGLOBALRMDCOMBINED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getTModbusMappingTable() != null) {
			if (writeModbusMappingTable(inDataModel.getTModbusMappingTable())) {
				retVal = true;
			}
		} else {
			throw new XML2BIN_execption("Error: ModbusGlobal MappingTable missing");
		}

		return retVal;
	}

	// Writes register ranges 0, 1, 3 and 4 in that order; there is no range 2 in this model. All
	// four are required, and each is checked only after the ones before it have been written.
	private boolean writeModbusMappingTable (TMODBUSMAPPINGTABLERMDEXTENDED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getTRegisterRange0() != null) {
			if (writeRegisterRange0(inDataModel.getTRegisterRange0())) {
				if (inDataModel.getTRegisterRange1() != null) {
					if (writeRegisterRange1(inDataModel.getTRegisterRange1())) {
						if (inDataModel.getTRegisterRange3() != null) {
							if (writeRegisterRange3(inDataModel.getTRegisterRange3())) {
								if (inDataModel.getTRegisterRange4() != null) {
									if (writeRegisterRange4(inDataModel.getTRegisterRange4())) {
										retVal = true;
									}
								} else {
									throw new XML2BIN_execption("Error: MappintTable RegisterRange4 missing");
								}
							}
						} else {
							throw new XML2BIN_execption("Error: MappintTable RegisterRange3 missing");
						}
					}
				} else {
					throw new XML2BIN_execption("Error: MappintTable RegisterRange1 missing");
				}
			}
		} else {
			throw new XML2BIN_execption("Error: MappintTable RegisterRange0 missing");
		}

		return retVal;
	}

	// Ranges 0 and 4 carry a production list followed by a consumption list. Ranges 1 and 3 carry
	// only a consumption list. Each list is written by writeProductionConsumptionList.
	private boolean writeRegisterRange0 (TMODBUSREGISTERRANGE0RMDEXTENDED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getAtProductionList() != null) {
			if (writeProductionConsumptionList(inDataModel.getAtProductionList())) {
				if (inDataModel.getAtConsumptionList() != null) {
					if (writeProductionConsumptionList(inDataModel.getAtConsumptionList())) {
						retVal = true;
					}
				} else {
					throw new XML2BIN_execption("Error: Range0 ConsumptionList missing");
				}
			}
		} else {
			throw new XML2BIN_execption("Error: Range0 ProductionList missing");
		}

		return retVal;
	}

	// Consumption list only; a missing list throws even when the range itself is present.
	private boolean writeRegisterRange1 (TMODBUSREGISTERRANGE1RMDEXTENDED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getAtConsumptionList() != null) {
			if (writeProductionConsumptionList(inDataModel.getAtConsumptionList())) {
				retVal = true;
			}
		} else {
			throw new XML2BIN_execption("Error: Range1 ConsumptionList missing");
		}

		return retVal;
	}

	// Same shape as range 1: the consumption list alone is required and written.
	private boolean writeRegisterRange3 (TMODBUSREGISTERRANGE3RMDEXTENDED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getAtConsumptionList() != null) {
			if (writeProductionConsumptionList(inDataModel.getAtConsumptionList())) {
				retVal = true;
			}
		} else {
			throw new XML2BIN_execption("Error: Range3 ConsumptionList missing");
		}

		return retVal;
	}

	// Same layout as range 0: the production list is written first, then the consumption list.
	private boolean writeRegisterRange4 (TMODBUSREGISTERRANGE4RMDEXTENDED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getAtProductionList() != null) {
			if (writeProductionConsumptionList(inDataModel.getAtProductionList())) {
				if (inDataModel.getAtConsumptionList() != null) {
					if (writeProductionConsumptionList(inDataModel.getAtConsumptionList())) {
						retVal = true;
					}
				} else {
					throw new XML2BIN_execption("Error: Range4 ConsumptionList missing");
				}
			}
		} else {
			throw new XML2BIN_execption("Error: Range4 ProductionList missing");
		}

		return retVal;
	}

	// The count is written as a 32-bit unsigned value before it is validated, so a wrong count
	// throws after its own bytes are already in the serializer. Example: a count of 3 with 3
	// entries writes the count, writes 3 entries of SSP_ID, length and offset each, then returns
	// true.
	private boolean writeProductionConsumptionList (TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getU32ElementCount() != null) {
			m_serializer.write_INT32U(inDataModel.getU32ElementCount().getValue());
			int curIdx = 0;
			// The loop is driven by ElementCount, not by the list size. A count above the list
			// size throws "ElementCount wrong" before the loop. A count below it writes only the
			// first elements and then throws "ElementCount wrong".
			if (inDataModel.getU32ElementCount().getValue() > inDataModel.getTProductionConsumption().size()) {
				throw new XML2BIN_execption("Error: ProdConsList ElementCount wrong");
			}
			for (curIdx = 0; curIdx < inDataModel.getU32ElementCount().getValue(); curIdx++) {
				writeProductionConsumption(inDataModel.getTProductionConsumption().get(curIdx));
			}
			if (curIdx == inDataModel.getTProductionConsumption().size()) {
				retVal = true;
			} else {
				throw new XML2BIN_execption("Error: ProdConsList ElementCount wrong");
			}
		} else {
			throw new XML2BIN_execption("Error: ProdConsList ElementCount missing");
		}

		return retVal;
	}

	// A production or consumption entry is an SSP ID followed by two 16-bit unsigned values, data
	// length then data offset. The same layout is reused by register ranges, raw protocols and
	// using-block instances.
	private boolean writeProductionConsumption (TSSPPRODUCTIONCONSUMPTIONRMDBASIC inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getTSSPID() != null) {
			m_serializer.write_SSP_ID(inDataModel.getTSSPID().getValue());
			if (inDataModel.getU16DataLength() != null) {
				m_serializer.write_INT16U(inDataModel.getU16DataLength().getValue());
				if (inDataModel.getU16DataOffset() != null) {
					m_serializer.write_INT16U(inDataModel.getU16DataOffset().getValue());
					retVal = true;
				} else {
					throw new XML2BIN_execption("Error: ProdCons DataOffset missing");
				}
			} else {
				throw new XML2BIN_execption("Error: ProdCons DataLength missing");
			}
		} else {
			throw new XML2BIN_execption("Error: ProdCons SSPID missing");
		}

		return retVal;
	}

	// Follows the same count-driven scheme as the production/consumption lists. For example, a
	// count of 2 with 3 connections writes the count and 2 connections, then throws, because the
	// loop index 2 differs from the list size 3.
	private boolean writeModbusTcpConnectionList (TMODBUSTCPCONNECTIONLISTRMDCOMBINED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getU32ElementCount() != null) {
			m_serializer.write_INT32U(inDataModel.getU32ElementCount().getValue());
			int curIdx = 0;
			if (inDataModel.getU32ElementCount().getValue() > inDataModel.getTModbusTcpConnection().size()) {
				throw new XML2BIN_execption("Error: ModbusTcpConnList ElementCount wrong");
			}
			for (curIdx = 0; curIdx < inDataModel.getU32ElementCount().getValue(); curIdx++) {
				writeModbusTcpConnection(inDataModel.getTModbusTcpConnection().get(curIdx));
			}
			if (curIdx == inDataModel.getTModbusTcpConnection().size()) {
				retVal = true;
			} else {
				throw new XML2BIN_execption("Error: ModbusTcpConnList ElementCount wrong");
			}
		} else {
			throw new XML2BIN_execption("Error: ModbusTcpConnList ElementCount missing");
		}

		return retVal;
	}

	// Layout: 32-bit connection id, TCP/IP connection, Modbus protocol, timing values, an aligned
	// boolean client flag, and then the client block. The client block is required and written
	// whatever the flag's value is.
	private boolean writeModbusTcpConnection (TMODBUSTCPCONNECTIONRMDCOMBINED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getTConnectionId() != null) {
			m_serializer.write_INT32U(inDataModel.getTConnectionId().getValue());

			if (inDataModel.getTTcpIpConnection() != null) {
				if (writeTcpIpConnection(inDataModel.getTTcpIpConnection())) {
					if (inDataModel.getTModbusProtocol() != null) {
						if (writeModbusProtocol(inDataModel.getTModbusProtocol())) {
							if (inDataModel.getTTimingValues() != null) {
								if (writeConnectionTimingValues(inDataModel.getTTimingValues())) {
									if (inDataModel.getBIsClient() != null) {
										// Alignment is redone before the flag because the timing
										// values just written end at whatever offset their last
										// field left.
										m_serializer.adjustIndex(alignment);
										m_serializer.write_TBOOL(inDataModel.getBIsClient().getValue());
										if (inDataModel.getTModbusClient() != null) {
											writeModbusClient(inDataModel.getTModbusClient());
											retVal = true;
										} else {
											throw new XML2BIN_execption("Error: ModbusClientData missing");
										}
									} else {
										throw new XML2BIN_execption("Error: Modbus IsClient missing");
									}
								}
							} else {
								throw new XML2BIN_execption("Error: Modbus TimingValues missing");
							}
						}
					} else {
						throw new XML2BIN_execption("Error: Modbus Protocol missing");
					}
				}
			} else {
				throw new XML2BIN_execption("Error: Modbus TcpIpConnection missing");
			}
		} else {
			throw new XML2BIN_execption("Error: ModbusTcp ConnectionId missing");
		}

		return retVal;
	}

	// A TCP/IP connection is a plain IP connection followed by the TCP extension, which holds the
	// keep-alive settings and the server flag. The UDP variant writes only the IP connection part.
	private boolean writeTcpIpConnection (TTCPIPCONNECTIONRMDEXTENDED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getTIpConnection() != null) {
			if (writeIpConnection(inDataModel.getTIpConnection())) {
				if (inDataModel.getTTcpConnection() != null) {
					if (writeTcpConnectionExtension(inDataModel.getTTcpConnection())) {
						retVal = true;
					}
				} else {
					throw new XML2BIN_execption("Error: TcpIp TcpConnection missing");
				}
			}
		} else {
			throw new XML2BIN_execption("Error: TcpIp IpConnection missing");
		}

		return retVal;
	}

	// Writes no alignment of its own and writes nothing when the list is not exactly four bytes;
	// any other size, including an empty list, throws.
	private boolean writeIpAddress (TIPADDRESSRMDBASIC inDataModel) {
		boolean retVal = false;

		if (inDataModel.getU8Byte().size() == 4) {
			// pack the four address bytes into one 32-bit value, first byte most significant
			int ipAddStr = 0;
			// Worked example: bytes 192, 168, 1, 10 give 0xC0A8010A. Because the top bit is set,
			// the int is negative, which is why the value goes out through the signed 32-bit
			// writer.
			ipAddStr = inDataModel.getU8Byte().get(0).getValue() << 24;
			ipAddStr += inDataModel.getU8Byte().get(1).getValue() << 16;
			ipAddStr += inDataModel.getU8Byte().get(2).getValue() << 8;
			ipAddStr += inDataModel.getU8Byte().get(3).getValue() << 0;

			m_serializer.write_INT32S(ipAddStr);
			retVal = true;
		} else {
			throw new XML2BIN_execption("Error: IPAddress size invalid");
		}

		return retVal;
	}

	// The communication partner is an IPv4 address as one 32-bit value, followed by a 16-bit
	// unsigned port.
	private boolean writeCommPartner (TIPCOMMPARTNERRMDBASIC inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getTIPAddress() != null) {
			if (writeIpAddress(inDataModel.getTIPAddress())) {
				if (inDataModel.getU16Port() != null) {
					m_serializer.write_INT16U(inDataModel.getU16Port().getValue());
					retVal = true;
				} else {
					throw new XML2BIN_execption("Error: CommPartner PortId missing");
				}
			}
		} else {
			throw new XML2BIN_execption("Error: CommPartner IPAddress missing");
		}

		return retVal;
	}

	// Layout: boolean reception flag, 8-bit unsigned TTL, then the group, source and destination
	// addresses. No alignment step runs between these fields, so the three addresses directly
	// follow the TTL byte.
	private boolean writeMulticastListen (TMULTICASTLISTENRMDEXTENDED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getBMulticastReceptionEnabled() != null) {
			m_serializer.write_TBOOL(inDataModel.getBMulticastReceptionEnabled().getValue());
			if (inDataModel.getU8MulticastTTL() != null) {
				m_serializer.write_INT8U(inDataModel.getU8MulticastTTL().getValue());
				if (inDataModel.getTMulticastGroupIP() != null) {
					if (writeIpAddress(inDataModel.getTMulticastGroupIP())) {
						if (inDataModel.getTMulticastSourceIP() != null) {
							if (writeIpAddress(inDataModel.getTMulticastSourceIP())) {
								if (inDataModel.getTMulticastDestIP() != null) {
									if (writeIpAddress(inDataModel.getTMulticastDestIP())) {
										retVal = true;
									}
								} else {
									throw new XML2BIN_execption("Error: Multicast DestIP missing");
								}
							}
						} else {
							throw new XML2BIN_execption("Error: Multicast SourceIP missing");
						}
					}
				} else {
					throw new XML2BIN_execption("Error: Multicast GroupIP missing");
				}
			} else {
				throw new XML2BIN_execption("Error: Multicast TTL missing");
			}
		} else {
			throw new XML2BIN_execption("Error: Multicast ReceptionEnabled missing");
		}

		return retVal;
	}

	// Writes the keep-alive block first; the server flag is then written after a fresh alignment,
	// because the keep-alive block ends on a 32-bit value.
	private boolean writeTcpConnectionExtension (TTCPCONNECTIONEXTENSIONRMDEXTENDED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getTKeepAliveParameters() != null) {
			if (writeTcpKeepAlive(inDataModel.getTKeepAliveParameters())) {
				if (inDataModel.getBIsServer() != null) {
					m_serializer.adjustIndex(alignment);
					m_serializer.write_TBOOL(inDataModel.getBIsServer().getValue());
					retVal = true;
				} else {
					throw new XML2BIN_execption("Error: TcpConn IsServer missing");
				}
			}
		} else {
			throw new XML2BIN_execption("Error: TcpConn KeepAliveParam missing");
		}

		return retVal;
	}

	// Writes a boolean enable flag followed by two 32-bit unsigned values, timeout then interval.
	// All three are required even when keep-alive is disabled.
	private boolean writeTcpKeepAlive (TTCPKEEPALIVERMDBASIC inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getBKeepAliveEnabled() != null) {
			m_serializer.write_TBOOL(inDataModel.getBKeepAliveEnabled().getValue());
			if (inDataModel.getU32KeepAliveTimeout() != null) {
				m_serializer.write_INT32U(inDataModel.getU32KeepAliveTimeout().getValue());
				if (inDataModel.getU32KeepAliveInterval() != null) {
					m_serializer.write_INT32U(inDataModel.getU32KeepAliveInterval().getValue());
					retVal = true;
				} else {
					throw new XML2BIN_execption("Error: TcpConn KeepAliveInterval missing");
				}
			} else {
				throw new XML2BIN_execption("Error: TcpConn KeepAliveTimeout missing");
			}
		} else {
			throw new XML2BIN_execption("Error: KeepAliveEnabled missing");
		}

		return retVal;
	}

	// Writes an 8-bit unit id, a boolean burst-request flag and then the communication timeout
	// block. All three are required.
	private boolean writeModbusProtocol (TMODBUSPROTOCOLRMDBASIC inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getU8UnitID() != null) {
			m_serializer.write_INT8U(inDataModel.getU8UnitID().getValue());
			if (inDataModel.getBMultipleFramesBurstRequests() != null) {
				m_serializer.write_TBOOL(inDataModel.getBMultipleFramesBurstRequests().getValue());
				if (inDataModel.getTTimeout() != null) {
					if (writeCommunicationTimeout(inDataModel.getTTimeout())) {
						retVal = true;
					}
				} else {
					throw new XML2BIN_execption("Error: ModbusProtocol Timeout missing");
				}
			} else {
				throw new XML2BIN_execption("Error: ModbusProtocol BurstRequests missing");
			}
		} else {
			throw new XML2BIN_execption("Error: ModbusProtocol UnitId missing");
		}

		return retVal;
	}

	// Same count handling as the Modbus TCP list. A count larger than the list size throws before
	// any connection is written, but after the count itself has been written.
	private boolean writeRawUdpConnectionList (TRAWUDPCONNECTIONLISTRMDCOMBINED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getU32ElementCount() != null) {
			m_serializer.write_INT32U(inDataModel.getU32ElementCount().getValue());
			int curIdx = 0;
			if (inDataModel.getU32ElementCount().getValue() > inDataModel.getTRawUdpConnection().size()) {
				throw new XML2BIN_execption("Error: RawUdpConnList ElementCount wrong");
			}
			for (curIdx = 0; curIdx < inDataModel.getU32ElementCount().getValue(); curIdx++) {
				writeRawUdpConnection(inDataModel.getTRawUdpConnection().get(curIdx));
			}
			if(curIdx == inDataModel.getTRawUdpConnection().size()){
				retVal = true;
			} else {
				throw new XML2BIN_execption("Error: RawUdpConnList ElementCount wrong");
			}
		} else {
			throw new XML2BIN_execption("Error: RawUdpConnList ElementCount missing");
		}

		return retVal;
	}

	// Layout: 32-bit connection id, UDP/IP connection, send/receive behaviour, raw protocol,
	// timing values. The getter names use the model's own spelling, Behavoiur.
	private boolean writeRawUdpConnection (TRAWUDPCONNECTIONRMDCOMBINED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);


		if (inDataModel.getTConnectionId() != null) {
			m_serializer.write_INT32U(inDataModel.getTConnectionId().getValue());
			if (inDataModel.getTUdpIpConnection() != null) {
				if (writeUdpIpConnection(inDataModel.getTUdpIpConnection())) {
					if (inDataModel.getTSndRcvBehavoiur() != null) {
						if (writeSendReceiveBehaviour(inDataModel.getTSndRcvBehavoiur())) {
							if (inDataModel.getTRawProtocol() != null) {
								if (writeRawProtocol(inDataModel.getTRawProtocol())) {
									if (inDataModel.getTTimingValues() != null) {
										if (writeConnectionTimingValues(inDataModel.getTTimingValues())) {
											retVal = true;
										}
									} else {
										throw new XML2BIN_execption("Error: RawUdp TimingValues missing");
									}
								}
							} else {
								throw new XML2BIN_execption("Error: RawUdp RawProtocol missing");
							}
						}
					} else {
						throw new XML2BIN_execption("Error: RawUdp SndRcvBehavoiur missing");
					}
				}
			} else {
				throw new XML2BIN_execption("Error: RawUdp UdpIpConnection missing");
			}
		} else {
			throw new XML2BIN_execption("Error: RawUdp ConnectionId missing");
		}

		return retVal;
	}

	// Same count scheme as the raw UDP list; for example, a count of 0 with an empty list writes
	// only the count and returns true.
	private boolean writeRawTcpConnectionList (TRAWTCPCONNECTIONLISTRMDCOMBINED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getU32ElementCount() != null) {
			m_serializer.write_INT32U(inDataModel.getU32ElementCount().getValue());
			int curIdx = 0;
			if (inDataModel.getU32ElementCount().getValue() > inDataModel.getTRawTcpConnection().size()) {
				throw new XML2BIN_execption("Error: RawTcpConnList ElementCount wrong");
			}
			for (curIdx = 0; curIdx < inDataModel.getU32ElementCount().getValue(); curIdx++) {
				writeRawTcpConnection(inDataModel.getTRawTcpConnection().get(curIdx));
			}
			if(curIdx == inDataModel.getTRawTcpConnection().size()){
				retVal = true;
			} else {
				throw new XML2BIN_execption("Error: RawTcpConnList ElementCount wrong");
			}
		} else {
			throw new XML2BIN_execption("Error: RawTcpConnList ElementCount missing");
		}

		return retVal;
	}

	// Identical to the raw UDP layout except that the second block is a TCP/IP connection, which
	// adds the keep-alive settings and server flag after the IP part.
	private boolean writeRawTcpConnection (TRAWTCPCONNECTIONRMDCOMBINED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);


		if (inDataModel.getTConnectionId() != null) {
			m_serializer.write_INT32U(inDataModel.getTConnectionId().getValue());
			if (inDataModel.getTTcpIpConnection() != null) {
				if (writeTcpIpConnection(inDataModel.getTTcpIpConnection())) {
					if (inDataModel.getTSndRcvBehavoiur() != null) {
						if (writeSendReceiveBehaviour(inDataModel.getTSndRcvBehavoiur())) {
							if (inDataModel.getTRawProtocol() != null) {
								if (writeRawProtocol(inDataModel.getTRawProtocol())) {
									if (inDataModel.getTTimingValues() != null) {
										if (writeConnectionTimingValues(inDataModel.getTTimingValues())) {
											retVal = true;
										}
									} else {
										throw new XML2BIN_execption("Error: RawTcp TimingValues missing");
									}
								}
							} else {
								throw new XML2BIN_execption("Error: RawTcp RawProtocol missing");
							}
						}
					} else {
						throw new XML2BIN_execption("Error: RawTcp SndRcvBehavoiur missing");
					}
				}
			} else {
				throw new XML2BIN_execption("Error: RawTcp TcpIpConnection missing");
			}
		} else {
			throw new XML2BIN_execption("Error: RawTcp ConnectionId missing");
		}

		return retVal;
	}

	// The UDP/IP connection wraps only the IP connection, so its binary form is exactly the IP
	// connection block.
	private boolean writeUdpIpConnection (TUDPIPCONNECTIONRMDEXTENDED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getTIpConnection() != null) {
			if (writeIpConnection(inDataModel.getTIpConnection())) {
				retVal = true;
			}
		} else {
			throw new XML2BIN_execption("Error: UdpIp IpConnection missing");
		}

		return retVal;
	}

	// Layout: local address, 16-bit local port, communication partner, aligned broadcast flag,
	// multicast block, aligned loopback flag. The two booleans are each preceded by adjustIndex
	// because the fields before them end at varying offsets.
	private boolean writeIpConnection (TIPCONNECTIONRMDEXTENDED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getTIPAddress() != null) {
			if (writeIpAddress(inDataModel.getTIPAddress())) {
				if (inDataModel.getU16LocalPort() != null) {
					m_serializer.write_INT16U(inDataModel.getU16LocalPort().getValue());
					if (inDataModel.getTCommunicationPartner() != null) {
						if (writeCommPartner(inDataModel.getTCommunicationPartner())) {
							// The null check comes before the alignment and the write, so a
							// missing flag throws without adding padding.
							if (inDataModel.getBBroadcastReceptionEnabled() == null) {
								throw new XML2BIN_execption("Error: IpConn BroadcastRecEnabled missing");
							}
							m_serializer.adjustIndex(alignment);
							m_serializer.write_TBOOL(inDataModel.getBBroadcastReceptionEnabled().getValue());
							if (inDataModel.getTMulticast() != null) {
								if (writeMulticastListen(inDataModel.getTMulticast())) {
									if (inDataModel.getBLoopbackReceptionEnabled() != null) {
										m_serializer.adjustIndex(alignment);
										m_serializer.write_TBOOL(inDataModel.getBLoopbackReceptionEnabled().getValue());
										retVal = true;
									} else {
										throw new XML2BIN_execption("Error: IpConn LoopBackRecEnabled missing");
									}
								}
							} else {
								throw new XML2BIN_execption("Error: IpConn Multicast missing");
							}

						}
					} else {
						throw new XML2BIN_execption("Error: IpConn CommPartner missing");
					}
				} else {
					throw new XML2BIN_execption("Error: IpConn LocalPort missing");
				}
			}
		} else {
			throw new XML2BIN_execption("Error: IpConn IPAddress missing");
		}

		return retVal;
	}

	// Three booleans are written back to back with no alignment between them: receive in sequence,
	// send only if modified, accept short data.
	private boolean writeSendReceiveBehaviour (TSENDRECEIVEBEHAVIOURRMDBASIC inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getBReceiveInSequence() != null) {
			m_serializer.write_TBOOL(inDataModel.getBReceiveInSequence().getValue());
			if (inDataModel.getBSendOnlyIfModified() != null) {
				m_serializer.write_TBOOL(inDataModel.getBSendOnlyIfModified().getValue());
				if (inDataModel.getBAcceptShortData() != null) {
					m_serializer.write_TBOOL(inDataModel.getBAcceptShortData().getValue());
					retVal = true;
				} else {
					throw new XML2BIN_execption("Error: SndRcvBehaviour AcceptShortData missing");
				}
			} else {
				throw new XML2BIN_execption("Error: SndRcvBehaviour SendOnlyIfModified missing");
			}
		} else {
			throw new XML2BIN_execption("Error: SndRcvBehaviour ReceiveInSequence missing");
		}

		return retVal;
	}

	// Layout: communication direction as a 32-bit value, a production entry, a consumption entry,
	// then the timeout block. The alignment here also serves the direction write, which does not
	// align itself.
	private boolean writeRawProtocol (TRAWPROTOCOLRMDEXTENDED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getECommDirection() != null) {
			if (writeCommunicationDirection(inDataModel.getECommDirection())) {
				if (inDataModel.getTDataProduction() != null) {
					if (writeProductionConsumption(inDataModel.getTDataProduction())) {
						if (inDataModel.getTDataConsumption() != null) {
							if (writeProductionConsumption(inDataModel.getTDataConsumption())) {
								if (inDataModel.getTTimeout() != null) {
									if (writeCommunicationTimeout(inDataModel.getTTimeout())) {
										retVal = true;
									}
								} else {
									throw new XML2BIN_execption("Error: RawProtocol Timeout missing");
								}
							}
						} else {
							throw new XML2BIN_execption("Error: RawProtocol DataConsumption missing");
						}
					}
				} else {
					throw new XML2BIN_execption("Error: RawProtocol DataProduction missing");
				}
			}
		} else {
			throw new XML2BIN_execption("Error: RawProtocol CommDirection missing");
		}

		return retVal;
	}

	// Has no null check of its own and always returns true; the caller checks for null before
	// calling and aligns first.
	private boolean writeCommunicationDirection (TCOMMUNICATIONDIRECTIONRMDBASIC inDataModel) {
		boolean retVal = false;

		m_serializer.write_INT32U(inDataModel.getValue());
		retVal = true;

		return retVal;
	}

	// A boolean enable flag followed by a 32-bit unsigned timeout. Both are required whether or
	// not the timeout is enabled.
	private boolean writeCommunicationTimeout (TCOMMUNICATIONTIMEOUTRMDBASIC inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getBTimeoutEnabled() != null) {
			m_serializer.write_TBOOL(inDataModel.getBTimeoutEnabled().getValue());
			if (inDataModel.getU32TimeoutValue() != null) {
				m_serializer.write_INT32U(inDataModel.getU32TimeoutValue().getValue());
				retVal = true;
			} else {
				throw new XML2BIN_execption("Error: TimeoutValue missing");
			}
		} else {
			throw new XML2BIN_execption("Error: TimeoutEnabled missing");
		}

		return retVal;
	}

	// Writes two 32-bit unsigned values, cycle multiplier then cycle offset; the same block ends
	// Modbus, raw UDP, raw TCP and using-block records.
	private boolean writeConnectionTimingValues (TCONNECTIONTIMINGVALUESRMDBASIC inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getU32CycleMultiplier() != null) {
			m_serializer.write_INT32U(inDataModel.getU32CycleMultiplier().getValue());
			if (inDataModel.getU32CycleOffset() != null) {
				m_serializer.write_INT32U(inDataModel.getU32CycleOffset().getValue());
				retVal = true;
			} else {
				throw new XML2BIN_execption("Error: TimingValues CycleOffset missing");
			}
		} else {
			throw new XML2BIN_execption("Error: TimingValues CycleMultiplier missing");
		}

		return retVal;
	}

	// Writes an 8-bit function code, then reception and then transmission data access, each as SSP
	// ID plus two 16-bit values. retVal is set before the access blocks, but a missing block still
	// throws.
	private boolean writeModbusClient (TMODBUSCLIENTRMDEXTENDED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getEFunctionCode() != null) {
			if (writeModbusClientFunctionCode(inDataModel.getEFunctionCode())) {
				retVal = true;
				if (inDataModel.getTReceptionDataAccess() != null) {
					writeModbusClientDataAccess(inDataModel.getTReceptionDataAccess());
				} else {
					throw new XML2BIN_execption("Error: ModbusClient ReceptionDataAccess missing");
				}
				if (inDataModel.getTTransmissionDataAccess() != null) {
					writeModbusClientDataAccess(inDataModel.getTTransmissionDataAccess());
				} else {
					throw new XML2BIN_execption("Error: ModbusClient TransmissionDataAccess missing");
				}
			}
		} else {
			throw new XML2BIN_execption("Error: ModbusClient FunctionCode missing");
		}

		return retVal;
	}

	// Writes the code's value as one unsigned byte without aligning first, so it lands right after
	// the alignment done by writeModbusClient.
	private boolean writeModbusClientFunctionCode (TMODBUSCLIENTFUNCTIONCODESRMDBASIC inDataModel) {
		boolean retVal = false;

		m_serializer.write_INT8U(inDataModel.getValue());
		retVal = true;

		return retVal;
	}

	// The data-access block is an SSP ID followed by a 16-bit remote Modbus address and a 16-bit
	// quantity; all three are required.
	private boolean writeModbusClientDataAccess (TMODBUSCLIENTDATAACCESSRMDEXTENDED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getTSSPID() != null) {
			m_serializer.write_SSP_ID(inDataModel.getTSSPID().getValue());
			if (inDataModel.getU16ModbusAddressRemote() != null) {
				m_serializer.write_INT16U(inDataModel.getU16ModbusAddressRemote().getValue());
				if (inDataModel.getU16ModbusQuantity() != null) {
					m_serializer.write_INT16U(inDataModel.getU16ModbusQuantity().getValue());
					retVal = true;
				} else {
					throw new XML2BIN_execption("Error: ClientDataAccess ModbusQuantity missing");
				}
			} else {
				throw new XML2BIN_execption("Error: ClientDataAccess ModbusAddressRemote missing");
			}
		} else {
			throw new XML2BIN_execption("Error: ClientDataAccess SSPID missing");
		}

		return retVal;
	}

	// Header: a 32-bit element count, then a 32-bit maximum socket count, and then the instances.
	// The socket count is required even when the list is empty.
	private boolean writeUsingBlocksInstanceList (TUSINGBLOCKSINSTANCELISTRMDCOMBINED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);


		if (inDataModel.getU32ElementCount() != null) {
			m_serializer.write_INT32U(inDataModel.getU32ElementCount().getValue());
			if (inDataModel.getU32MaxNumberOfSockets() != null) {
				m_serializer.write_INT32U(inDataModel.getU32MaxNumberOfSockets().getValue());
				int curIdx = 0;
				// Unlike the other lists, this loop walks the whole list. The check below requires
				// ElementCount to equal the number of instances.
				for (TUSINGBLOCKSINSTANCERMDCOMBINED insTmp : inDataModel.getTUdpUsingBlocksInstance()) {
					writeUsingBlocksInstance(insTmp);
					curIdx++;
				}
				// Example: a count of 3 with 2 instances writes both instances and then throws
				// here, because the loop index 2 differs from the count 3.
				if(curIdx == inDataModel.getTUdpUsingBlocksInstance().size() && curIdx == inDataModel.getU32ElementCount().getValue()){
					retVal = true;
				} else {
					throw new XML2BIN_execption("Error: UsingBlocksInstanceList ElementCount wrong");
				}
			} else {
				throw new XML2BIN_execption("Error: UsingBlocksInstanceList MaxNumberOfSockets missing, element count was " + inDataModel.getU32ElementCount().getValue());
			}
		} else {
			throw new XML2BIN_execption("Error: UsingBlocksInstanceList ElementCount missing");
		}

		return retVal;
	}

	// Layout: 32-bit instance id, boolean resource flag, production entry, consumption entry,
	// timing values. The production entry aligns itself, so padding may follow the flag.
	private boolean writeUsingBlocksInstance (TUSINGBLOCKSINSTANCERMDCOMBINED inDataModel) {
		boolean retVal = false;
		m_serializer.adjustIndex(alignment);

		if (inDataModel.getU32InstanceId() != null) {
			m_serializer.write_INT32U(inDataModel.getU32InstanceId().getValue());
			if (inDataModel.getBFSRessource() != null) {
				m_serializer.write_TBOOL(inDataModel.getBFSRessource().getValue());
				if (inDataModel.getTDataProduction() != null) {
					if (writeProductionConsumption(inDataModel.getTDataProduction())) {
						if (inDataModel.getTDataConsumption() != null) {
							if (writeProductionConsumption(inDataModel.getTDataConsumption())) {
								if (inDataModel.getTTimingValues() != null) {
									if (writeConnectionTimingValues(inDataModel.getTTimingValues())) {
										retVal = true;
									}
								} else {
									throw new XML2BIN_execption("Error: UsingBlocksInstance TimingValues missing");
								}
							}
						} else {
							throw new XML2BIN_execption("Error: UsingBlocksInstance DataConsumption missing");
						}
					}
				} else {
					throw new XML2BIN_execption("Error: UsingBlocksInstance DataProduction missing");
				}
			} else {
				throw new XML2BIN_execption("Error: UsingBlocksInstance IsFSRessource");
			}
		} else {
			throw new XML2BIN_execption("Error: UsingBlocksInstance InstanceId missing");
		}

		return retVal;
	}

	// Casting to SSPDocumentType makes Java pick the more specific overload above instead of
	// calling this method again, and its boolean result is dropped here.
	@Override
	protected void generateBinSpecificContent (Object inDocument) {
		// casting automatically checks for the correct type
		generateBinSpecificContent((SSPDocumentType) inDocument);
	}

	// Builds a key=value string with semicolons, in a fixed field order; for example, endianes 1,
	// alignment 4, channel 0 and fsst "abc" give endianes=1;alignment=4;channel=0;fsst=abc;.
	@Override
	protected String getConvParam () {
		StringBuilder retVal = new StringBuilder();

		retVal.append("endianes=").append(this.endianes).append(";");
		retVal.append("alignment=").append(this.alignment).append(";");
		retVal.append("channel=").append(this.channel).append(";");
		retVal.append("fsst=").append(this.fsst).append(";");

		return retVal.toString();
	}

	// Returns this instance, so the base class drives the conversion through this object's
	// overrides.
	@Override
	protected XML2Binary getConverter () {
		return this;
	}
	}
