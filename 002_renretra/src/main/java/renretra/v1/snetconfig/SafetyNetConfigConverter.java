/*
 * Converts a safety-net source configuration (SSPNMCONFIGSNET) into the target configuration tree
 * (SSPNMCONFIGURATION) by filling one section per private apply method. convert first replaces
 * every target container through initConfiguration, then runs the sections in a fixed order, each
 * appending rows to lists in curConfig and then rewriting that list's count field from its size.
 * Rx and Tx SPDO elements are expanded into per-byte index entries through createIndexList, whose
 * order depends on byteOrder, and the running offsets become memory offsets and mapping-table
 * indices. When mode is 1, the same passes also append packet entries to the ASNET lists, which
 * several methods share and recount.
 */
package renretra.v1.snetconfig;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.ASNETRXPACKETCLCONFIGLISTComplexType;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.ASNETTXPACKETCLCONFIGlistComplexType;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.ASNETTXPACKETCLCONFIGtype;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION.ASNETFSCONFIGRUATION;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMMEMCONFIG;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMRXPDOIDMAPPING;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMTXPDOIDMAPPING;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.XSNETPDOMAPPINGCONFIGlistType;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.XSNETRXPACKETCOMMUNICATIONCONFIGComplexType;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.XSNETRXSPDOCOMMUNICATIONCONFIGComplexType;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.XSNETSHBEXPECTEDRESPONSECONFIGComplexType;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.XSNETTXSPDOWORKTABLEENTRYComplexType;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import renretra.types.DataType;
import renretra.xml2bin_base.snet.IdentityBuilder;
import renretra.xml2bin_exception.XML2BIN_execption;

public class SafetyNetConfigConverter {

	/**
	 * Only the value 1 is tested; it makes initConfiguration create the ASNET containers and every
	 * apply method add ASNET packet entries alongside the XSNET tables.
	 */
	public final int mode;
	public final String label;
	/**
	 * Passed to createIndexList: 0 emits each element's byte indices from highest to lowest, and
	 * any other value emits them from lowest to highest.
	 */
	private final int byteOrder;

	public SafetyNetConfigConverter(int eMode, String eLabel, int eByteOrder) {
		mode = eMode;
		label = eLabel;
		byteOrder = eByteOrder;
	}

	/**
	 * Assumes initConfiguration has already created the general-config container; both values are
	 * copied unchanged.
	 */
	private void applyGeneralConfig(SSPNMCONFIGSNET snetConfig, SSPNMCONFIGURATION curConfig) {
		curConfig.getXSNETFSCONFIGURATION().getXSNETGENERALCONFIG()
				.setXSNETU16Sid(snetConfig.getSSPNMFSCONFIGURATION().getSSPNMFSU16SafeID().getValue());
		curConfig.getXSNETFSCONFIGURATION().getXSNETGENERALCONFIG()
				.setXSNETTProjectId(snetConfig.getSSPNMFSCONFIGURATION().getSSPNMFSTProjectID());
	}

	/**
	 * Needs the reconnect container from initConfiguration; the wait time is copied unchanged.
	 */
	private void applyReconnectConfig(SSPNMCONFIGSNET snetConfig, SSPNMCONFIGURATION curConfig) {
		curConfig.getXSNETFSCONFIGURATION().getXSNETRECONNECTCONFIG().setXSNETU32Waittime(snetConfig
				.getSSPNMFSCONFIGURATION().getSSPNMFSRECONNECTCONFIGURATION().getU32Waittime().getValue());
	}

	/**
	 * Collects the packet numbers of heartbeat consumers whose external flag equals exactly 1.
	 * Because convert runs this before applyHeartbeatConsumerConfig sorts the same source list in
	 * place, the numbers appear in source order.
	 */
	private void applyHeartbeatStateCheck(SSPNMCONFIGSNET snetConfig, SSPNMCONFIGURATION curConfig) {
		List<FSSHBConsumer> packetList = snetConfig.getSSPNMFSCONFIGURATION()
				.getSSPNMFSSHEARTBEATCONFIGURATION().getFSSHBConsumerList().getFSSHBConsumer();
		SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATSTATECHECKCONFIGlist consumerList = curConfig
				.getXSNETFSCONFIGURATION().getXSNETHEARTBEATSTATECHECKCONFIGlist();
		// The count is kept separately so U16Count matches only the external entries added, not
		// the size of the source list.
		int idCount = 0;
		for (FSSHBConsumer element : packetList) {
			INT16UFS tempPacketNo = element.getU16SHBPacketNumber();
			boolean isExt = element.getBoIsExternal().getValue() == 1 ? true : false;
			if (isExt) {
				consumerList.getU16PacketNumber().add(tempPacketNo.getValue());
				++idCount;
			}
		}
		consumerList.setU16Count(idCount);
	}

	/**
	 * Builds the Rx side: one mapping-list run, one ID-mapping row and one communication-table row
	 * per RXSPDO, plus an ASNET Rx packet in mode 1. nextRxOffset tracks memory bytes, while
	 * fsPacketCounter tracks positions in the Rx mapping table; the two differ by one for each
	 * external SPDO.
	 */
	private void applyRxSpdoConfig(SSPNMCONFIGSNET snetConfig, SSPNMCONFIGURATION curConfig) {
		FSRXSPDOlist consumerList = snetConfig.getSSPNMFSCONFIGURATION().getSSPNMFSSPDOCONFIGURATION()
				.getFSRXSPDOlist();
		// Stays null outside mode 1; every later use is guarded by the same mode test.
		ASNETRXPACKETCLCONFIGLISTComplexType asnetRxPacketEntry = null;
		if (this.mode == 1) {
			asnetRxPacketEntry = curConfig.getASNETFSCONFIGRUATION().getASNETRXPACKETCLCONFIGLIST();
		}
		XSNETPDOMAPPINGCONFIGlistType rxMappingList = curConfig.getXSNETFSCONFIGURATION()
				.getXSNETRXSPDOMAPPINGCONFIGlist();
		XSNETRXSPDOCOMMUNICATIONCONFIGlist rxPacketCommunicationTable = curConfig.getXSNETFSCONFIGURATION()
				.getXSNETRXSPDOCOMMUNICATIONCONFIGlist();
		TSSPNMRXPDOIDMAPPING rxPacketIdTable = curConfig.getXSNETFSCONFIGURATION().getXSNETRXSPDOIDMAPPING();

		// ############### initialize dummy ProductionID ##############
		// ##Bytefolge in Hexadezimal interpretiert: 9BED494DE721AFCA
		final byte[] keyBytes = new byte[] { (byte) 0x9B, (byte) 0xED, 0x49, 0x4D, (byte) 0xE7, 0x21, (byte) 0xAF,
				(byte) 0xCA };
		// Built once per call and shared by every external SPDO's row as its sender consumption
		// ID.
		SSPTSSPIDDC tmpId = new SSPTSSPIDDC();
		tmpId.setValue(keyBytes);
		tmpId.setFsst("fs");
		SSPIDTypeDC dummyId = new SSPIDTypeDC();
		dummyId.setSSPIDMD5(tmpId);
		// Sum of mapped bytes of all earlier SPDOs, so each communication entry records where its
		// run starts in the Rx mapping table.
		int fsPacketCounter = 0;
		// Memory offset of the next production byte; written as the production memory size at the
		// end.
		long nextRxOffset = 0;
		SSPProductionDC tmpRxSpdoProdType = null;
		// ###########################################################
		for (int i = 0; i < consumerList.getU16NumberRXSPDOs().getValue(); i++) {
			short tmpRxSpdoMappingByteCount = 0;
			int fd = 0;
			long byteCount = 0;
			RXSPDO rxSpdoElement = consumerList.getRXSPDO().get(i);
			// Any non-zero external flag counts here, unlike the heartbeat state check, which
			// requires exactly 1.
			boolean fakeSpdo = (0 != rxSpdoElement.getBoIsExternal().getValue()) ? true : false;

			// Application type 0 marks these Rx packets; the other arguments are fixed values, and
			// the IP string is parsed inside createRxPacketConfig.
			if (this.mode == 1) {
				asnetRxPacketEntry.getASNETRXPACKETCLCONFIG()
						.add(this.createRxPacketConfig(rxSpdoElement.getU32PID().getValue(),
								rxSpdoElement.getU16SPDONumber().getValue(), 0, (short) 0, (short) 0,
								rxSpdoElement.getTIPv4Address().getValue(), (short) 255, 0, 0));
			}
			// Matches by SSPIDName only; if several productions share a name, findProduction
			// returns the last one.
			tmpRxSpdoProdType = this.findProduction(rxSpdoElement.getTProductionID(), snetConfig);

			// Captured before the leading WORD or the reserved byte is added, so the row's memory
			// offset covers them.
			long startMemOffset = nextRxOffset;

			List<Long> indexList = null;
			long memSize = 0;
			// Internal SPDOs get a leading WORD whose indices count toward the memory size and
			// toward the mapped-byte total.
			if (!fakeSpdo) {
				// ############### only if no fake SPDO: a leading WORD is mapped
				indexList = this.createIndexList("WORD", nextRxOffset);
				rxMappingList.getU32Mapping().addAll(indexList);
				nextRxOffset += indexList.size();
				memSize += indexList.size();
				tmpRxSpdoMappingByteCount += indexList.size();
			} else {
				// External SPDOs reserve one memory byte without any mapping entry, and fd = 1
				// makes the element loop skip element 0 of the production. Example: an external
				// SPDO with three mapped bytes advances nextRxOffset by 4 but fsPacketCounter by
				// 3.
				++nextRxOffset;
				++memSize;
				fd = 1;
			}

			// Each element maps as many indices as its IEC 61131 type size, except BOOLs, which
			// are handled by the counter below.
			for (int j = fd; j < tmpRxSpdoProdType.getListOfElements().getElement().size(); j++) {
				boolean addByteToList = true;

				// up to eight consecutive BOOLs share one byte
				if (tmpRxSpdoProdType.getListOfElements().getElement().get(j).getType().getValue()
						.compareTo(TYPESIEC61131.BOOL) == 0) {
					// Only the first BOOL of each group of eight adds a mapping. The counter is
					// reset only after the eighth BOOL, not by other types, so in BOOL, INT, BOOL
					// only the first BOOL is mapped.
					addByteToList = (byteCount == 0) ? true : false;
					++byteCount;
					if (byteCount > 7) {
						byteCount = 0;
					}
				}

				if (addByteToList == true) {
					indexList = this.createIndexList(
							tmpRxSpdoProdType.getListOfElements().getElement().get(j).getType().getValue().value(),
							nextRxOffset);
					rxMappingList.getU32Mapping().addAll(indexList);
					nextRxOffset += indexList.size();
					memSize += indexList.size();
					tmpRxSpdoMappingByteCount += indexList.size();
				}
			}
			// Checked after the whole SPDO is expanded; the exception ends the conversion with
			// this SPDO's mapping entries already in rxMappingList.
			if (tmpRxSpdoMappingByteCount > 118) {
				throw new XML2BIN_execption("only 118 bytes allowed per FS production");
			}
			TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW rxIDElement = new TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW();
			rxIDElement.setU16PdoNumber(rxSpdoElement.getU16SPDONumber().getValue());
			rxIDElement.setU32MemOffset(startMemOffset);
			// memSize includes the reserved byte of an external SPDO, so it can be one larger than
			// the mapped-byte count.
			rxIDElement.setU32MemSize(memSize);
			// need to convert IP address to long value
			try {
				InetAddress address = InetAddress.getByName(rxSpdoElement.getTIPv4Address().getValue());
				rxIDElement
						.setU32IpAddress((address.getAddress()[3] & 0xFF) + ((address.getAddress()[2] & 0xFFL) << 8)
								+ ((address.getAddress()[1] & 0xFFL) << 16) + ((address.getAddress()[0] & 0xFFL) << 24));
			} catch (Exception e1) {
				// unresolvable address: IP address stays unset
			}
			// The production identity is rebuilt from the matched production's algorithm
			// reference, value and fsst, not from the SPDO's own production ID.
			rxIDElement.setTProductionID(IdentityBuilder.createIdentity(
					tmpRxSpdoProdType.getTProductionID().getSSPIDAlgorithm().getIdref(),
					tmpRxSpdoProdType.getTProductionID().getSSPIDAlgorithm().getValue(),
					tmpRxSpdoProdType.getTProductionID(), tmpRxSpdoProdType.getFsst()));
			if (false == fakeSpdo) {
				// ############### only if no fake SPDO
				rxIDElement.setTSenderConsumptionID(IdentityBuilder.createIdentity(
						rxSpdoElement.getTSenderConsumption().getTConsumptionID().getSSPIDAlgorithm().getIdref(),
						rxSpdoElement.getTSenderConsumption().getTConsumptionID().getSSPIDAlgorithm().getValue(),
						rxSpdoElement.getTSenderConsumption().getTConsumptionID(), rxSpdoElement.getFsst()));
			} else {
				rxIDElement.setTSenderConsumptionID(dummyId);
			}
			rxIDElement.setU32PID(rxSpdoElement.getU32PID().getValue());
			rxIDElement.setU16Sid(rxSpdoElement.getU16ProducerSid().getValue());
			rxIDElement.setBoIsExternal(rxSpdoElement.getBoIsExternal().getValue());

			rxPacketIdTable.getSSPNMRXPDOIDMAPPINGROW().add(rxIDElement);

			// Resend counts above 254 fall back to 1, and the threshold below is resends plus one,
			// so 3 resends gives 4 and 300 gives 2.
			long persCount = snetConfig.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE()
					.getU32NumberOfResends().getValue();
			if (persCount > 254) {
				persCount = 1;
			}
			XSNETRXSPDOCOMMUNICATIONCONFIGComplexType entry = new XSNETRXSPDOCOMMUNICATIONCONFIGComplexType();
			entry.setXSNETRXPACKETCOMMUNICATIONCONFIG(new XSNETRXPACKETCOMMUNICATIONCONFIGComplexType());
			entry.getXSNETRXPACKETCOMMUNICATIONCONFIG().setUl16PacketNumber(rxSpdoElement.getU16SPDONumber().getValue());
			entry.getXSNETRXPACKETCOMMUNICATIONCONFIG().setU32Pid(rxSpdoElement.getU32PID().getValue());
			entry.getXSNETRXPACKETCOMMUNICATIONCONFIG().setBoIsCdclPacket(false);
			entry.getXSNETRXPACKETCOMMUNICATIONCONFIG().setU16Sid(rxSpdoElement.getU16ProducerSid().getValue());
			entry.getXSNETRXPACKETCOMMUNICATIONCONFIG().setU8NumberOfReceivesThreshold((short) (persCount + 1));
			// Multipliers outside 1 to 16384 abort the conversion; this check runs after the ID
			// row has been added.
			if ((rxSpdoElement.getU16Timeout().getValue() < 1)
					|| (rxSpdoElement.getU16Timeout().getValue() > 16384)) {
				throw new XML2BIN_execption("RxSPDO (production) Timeout cycle multiplier out of range.");
			}
			long fwTol = snetConfig.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getU32TimeOutTolerance()
					.getValue();
			long baseCycle = snetConfig.getSSPNMCOMMONCONFIGURATION().getU32BaseCycleTime().getValue();
			// Timeout is multiplier times base cycle, scaled by the tolerance percentage and
			// truncated. Example: multiplier 4, base cycle 1000 and tolerance 20 give 4 * 1000 *
			// 120 / 100 = 4800.
			long timeout = (rxSpdoElement.getU16Timeout().getValue() * baseCycle * (100 + fwTol)) / 100;
			entry.getXSNETRXPACKETCOMMUNICATIONCONFIG().setU32TimeOut(timeout);

			entry.setU8NumberOfMappedBytes(tmpRxSpdoMappingByteCount);
			entry.setU16IndexInRxMappingWorkTable(fsPacketCounter);
			// Advanced after the entry takes its index, so the first SPDO starts at 0 and the next
			// at the first SPDO's byte count.
			fsPacketCounter += tmpRxSpdoMappingByteCount;
			rxPacketCommunicationTable.getRxSpdoCommunicationTableEntry().add(entry);
		}

		// end marker of the mapping table
		rxMappingList.getU32Mapping().add(-2L);
		// The count includes the -2 end marker.
		rxMappingList.setU32Count(rxMappingList.getU32Mapping().size());

		// Sorting happens after each entry has stored its mapping-table index, so reordering rows
		// does not change which run an entry points to.
		Collections.sort(
				rxPacketCommunicationTable.getRxSpdoCommunicationTableEntry(),
				new ElementComparator());

		rxPacketCommunicationTable.setU32Count(rxPacketCommunicationTable.getRxSpdoCommunicationTableEntry().size());
		if (this.mode == 1) {
			asnetRxPacketEntry.setU32Count(asnetRxPacketEntry.getASNETRXPACKETCLCONFIG().size());
		}

		rxPacketIdTable.setU32EntryCount(rxPacketIdTable.getSSPNMRXPDOIDMAPPINGROW().size());

		// Includes the reserved bytes of external SPDOs, so it can exceed the number of index
		// entries in the mapping list.
		curConfig.getXSNETFSCONFIGURATION().getXSNETFSMEMCONFIG().setU32ProductionMemSize(nextRxOffset);
	}

	/**
	 * One communication row and one send-response PID per heartbeat consumer; in mode 1 it also
	 * adds an ASNET Rx packet with application type 1 and an ASNET Tx response packet per
	 * consumer.
	 */
	private void applyHeartbeatConsumerConfig(SSPNMCONFIGSNET snetConfig, SSPNMCONFIGURATION curConfig) {

		// Sort Elements first
		FSSHBConsumerList shbConsumerList = snetConfig.getSSPNMFSCONFIGURATION()
				.getSSPNMFSSHEARTBEATCONFIGURATION().getFSSHBConsumerList();

		// Sorts the source list in place, so later readers of snetConfig see the sorted order.
		Collections.sort(shbConsumerList.getFSSHBConsumer(), new ElementComparator());

		ASNETRXPACKETCLCONFIGLISTComplexType asnetRxConsumerList = null;
		ASNETTXPACKETCLCONFIGlistComplexType asnetTxProducerList = null;

		if (this.mode == 1) {
			asnetRxConsumerList = curConfig.getASNETFSCONFIGRUATION()
					.getASNETRXPACKETCLCONFIGLIST();
			asnetTxProducerList = curConfig.getASNETFSCONFIGRUATION()
					.getASNETTXSHBRESPONSECLCONFIGlist();
		}

		XSNETHEARTBEATCONSUMERCONFIGlist consumerList = curConfig.getXSNETFSCONFIGURATION()
				.getXSNETHEARTBEATCONSUMERCONFIGlist();
		XSNETSHBSENDRESPONSECONFIGlist producerList = curConfig.getXSNETFSCONFIGURATION()
				.getXSNETSHBSENDRESPONSECONFIGlist();
		long persCount = snetConfig.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getU32NumberOfResends()
				.getValue();
		// #######CHeck if more resends are allowed#####
		if (persCount > 255) {
			// Here resend counts above 255 fall back to 2, and the threshold is the count itself,
			// with no plus one as on the Rx SPDO side.
			persCount = 2;
		}

		// Iterates up to U32NumberOfElements, not the list size, so the declared count must not
		// exceed the list length.
		for (int i = 0; i < (shbConsumerList.getU32NumberOfElements().getValue()); i++) {
			FSSHBConsumer element = shbConsumerList.getFSSHBConsumer().get(i);

			if (this.mode == 1) {
				asnetRxConsumerList.getASNETRXPACKETCLCONFIG()
						.add(this.createRxPacketConfig(element.getU32SHBPid().getValue(),
								element.getU16SHBPacketNumber().getValue(), 1, (short) 0, (short) 0,
								element.getTIPv4Address().getValue(), (short) 255, 0, 0));
			}
			if (this.mode == 1) {
				// Goes to the separate SHB response list, not to the Tx packet list used by the
				// heartbeat producer and the Tx SPDOs; the packet length is fixed at 18.
				asnetTxProducerList.getASNETTXPACKETCLCONFIG()
						.add(this.createTxPacketConfig((short) 0, 1, 0, 1, (short) persCount,
								element.getU32ResponsePid().getValue(), (short) 18));
			}

			XSNETRXPACKETCOMMUNICATIONCONFIGComplexType element2 = new XSNETRXPACKETCOMMUNICATIONCONFIGComplexType();
			element2.setUl16PacketNumber(element.getU16SHBPacketNumber().getValue());
			element2.setU32Pid(element.getU32SHBPid().getValue());
			element2.setBoIsCdclPacket(false);
			element2.setU16Sid(element.getU16ProducerSid().getValue());
			element2.setU8NumberOfReceivesThreshold((short) persCount);

			long fwTol = snetConfig.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE()
					.getU32TimeOutTolerance().getValue();
			long baseCycle = snetConfig.getSSPNMCOMMONCONFIGURATION().getU32BaseCycleTime().getValue();
			// Same formula as for Rx SPDOs, but no range check is applied to this timeout
			// multiplier.
			long timeout = (element.getU16Timeout().getValue() * baseCycle * (100 + fwTol)) / 100;
			element2.setU32TimeOut(timeout);

			consumerList.getRxPacketCommunicationConfigRow().add(element2);
			// Added in the same order as consumer rows, so both lists stay index-aligned after the
			// source sort.
			producerList.getU32ShbSendResponsePid().add(element.getU32ResponsePid().getValue());
		}

		consumerList.setU32Count(consumerList.getRxPacketCommunicationConfigRow().size());
		if (this.mode == 1) {
			asnetTxProducerList.setU32Count(asnetTxProducerList.getASNETTXPACKETCLCONFIG().size());
			asnetRxConsumerList.setU32Count(asnetRxConsumerList.getASNETRXPACKETCLCONFIG().size());
		}
		producerList.setU32Count(producerList.getU32ShbSendResponsePid().size());
	}

	/**
	 * Builds one expected-response row per source entry with a zero timeout; in mode 1 it adds an
	 * ASNET Rx packet with application type 2, whose address comes from the sender IP string.
	 */
	private void applyExpectedResponseConfig(SSPNMCONFIGSNET snetConfig, SSPNMCONFIGURATION curConfig) {
		// extract expected response list
		FSSHBExpectedResponseList snetExpectedResponse = snetConfig.getSSPNMFSCONFIGURATION()
				.getSSPNMFSSHEARTBEATCONFIGURATION().getFSSHBExpectedResponseList();

		// get the list of this element in the confignet
		ASNETRXPACKETCLCONFIGLISTComplexType asnetRxConsumerList = null;
		if (this.mode == 1) {
			asnetRxConsumerList = curConfig.getASNETFSCONFIGRUATION().getASNETRXPACKETCLCONFIGLIST();
		}
		XSNETSHBEXPECTEDRESPONSECONFIGlist curExpectedList = curConfig.getXSNETFSCONFIGURATION()
				.getXSNETSHBEXPECTEDRESPONSECONFIGlist();
		// Now iterate through all entries of the snet and write them into the confignet
		long persCount = snetConfig.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getU32NumberOfResends()
				.getValue();
		// #######CHeck if more resends are allowed#####
		if (persCount > 255) {
			persCount = 2;
		}
		// ####################################
		for (int i = 0; i < (snetExpectedResponse.getU32NumberOfElements().getValue()); i++) {
			// take the current element
			FSSHBExpectedResponse elementResponse = snetExpectedResponse.getFSSHBExpectedResponse().get(i);
			// ###########Insert Element in RxPacketTable###########
			if (this.mode == 1) {
				asnetRxConsumerList.getASNETRXPACKETCLCONFIG()
						.add(this.createRxPacketConfig(elementResponse.getU32ResponsePID().getValue(),
								elementResponse.getU16SHBPacketNumber().getValue(), 2, (short) 0, (short) 0,
								elementResponse.getU32SenderIPAddress().getValue(), (short) 255, 0, 0));
			}
			// #############################################
			XSNETSHBEXPECTEDRESPONSECONFIGComplexType element = new XSNETSHBEXPECTEDRESPONSECONFIGComplexType();

			/*******************
			 * RXPACKETCOMUNICATIONCONFIG
			 *******************/

			element.setRxPacketConfig(new XSNETRXPACKETCOMMUNICATIONCONFIGComplexType());
			element.getRxPacketConfig().setUl16PacketNumber(elementResponse.getU16SHBPacketNumber().getValue());
			element.getRxPacketConfig().setBoIsCdclPacket(false);
			element.getRxPacketConfig().setU32Pid(elementResponse.getU32ResponsePID().getValue());
			element.getRxPacketConfig().setU16Sid(elementResponse.getU16ResponseSenderSid().getValue());
			element.getRxPacketConfig().setU8NumberOfReceivesThreshold((short) persCount);
			// Expected responses carry no timeout; U32MaximumDelay below holds their time limit.
			element.getRxPacketConfig().setU32TimeOut(0);

			element.setU32MaximumDelay(elementResponse.getU32MaximumDelay().getValue());

			curExpectedList.getShbExpectedResponseEntry().add(element);
		}

		// at the end of snet parsing, we need to sort the resulting
		// confignet list
		Collections.sort(curExpectedList.getShbExpectedResponseEntry(),
				new ElementComparator());

		// In mode 1, update the element count of the rx packet list
		if (this.mode == 1) {
			asnetRxConsumerList.setU32Count(asnetRxConsumerList.getASNETRXPACKETCLCONFIG().size());
		}
		// The ASNET Rx count written above includes entries from the Rx SPDO and heartbeat
		// consumer passes, since all three append to the same list.
		curExpectedList.setU32Count(curExpectedList.getShbExpectedResponseEntry().size());
	}

	/**
	 * Builds the Tx side after the heartbeat producer entry, which always occupies the start of
	 * the Tx mapping list and the first work-table row. nextTxOffet is reset to the mapping list
	 * size after each addition, so offsets and indices both count the -1 start marker.
	 */
	private void applyTxSpdoConfig(SSPNMCONFIGSNET snetConfig, SSPNMCONFIGURATION curConfig) {
		FSTXSPDOlist safetyTXCdcList = snetConfig.getSSPNMFSCONFIGURATION().getSSPNMFSSPDOCONFIGURATION()
				.getFSTXSPDOlist();
		ASNETTXPACKETCLCONFIGlistComplexType snetTxPacketList = null;
		if (this.mode == 1) {
			snetTxPacketList = curConfig.getASNETFSCONFIGRUATION().getASNETTXPACKETCLCONFIGlist();
		}
		XSNETPDOMAPPINGCONFIGlistType txMappingList = curConfig.getXSNETFSCONFIGURATION()
				.getXSNETTXMAPPINGCONFIGlist();
		XSNETTXSPDOWORKTABLEENTRYlist cdcCommunicationTable = curConfig.getXSNETFSCONFIGURATION()
				.getXSNETTXSPDOWORKTABLEENTRYlist();
		TSSPNMTXPDOIDMAPPING cdcIDTable = curConfig.getXSNETFSCONFIGURATION().getXSNETTXSPDOIDMAPPING();
		long nextTxOffet = 0;
		// Must run before any Tx SPDO is added: it writes the -1 marker and eight byte entries and
		// returns 9, the offset where the first SPDO begins.
		nextTxOffet = this.applyHeartbeatProducerConfig(snetConfig, curConfig);

		long persCount = snetConfig.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getU32NumberOfResends()
				.getValue();
		// #######CHeck if more resends are allowed#####
		if (persCount > 255) {
			persCount = 2;
		}
		// ##############################################
		for (int i = 0; i < safetyTXCdcList.getU16NumberTXSPDOs().getValue(); i++) {
			short tmpTxSpdoMappingByteCount = 0;
			int fd = 0;
			long byteCount = 0;
			TXSPDO curTxSpdo = safetyTXCdcList.getTXSPDO().get(i);
			SSPConsumptionDC tmpTxCdcConType = this.findConsumption(curTxSpdo.getTConsumptionID(), snetConfig);
			List<Long> indexList = null;
			// The SPDO's starting position in the mapping table, stored as U16IndexInMappingTable;
			// the cast assumes the offset fits in an int.
			int curIndex = (int) nextTxOffet;
			long startMemOffset = nextTxOffet;
			// Only internal SPDOs get the leading WORD. fd stays 0 here, so no consumption element
			// is skipped for external ones, unlike on the Rx side.
			if (0 == curTxSpdo.getBoIsExternal().getValue()) {
				indexList = this.createIndexList("WORD", nextTxOffet);
				txMappingList.getU32Mapping().addAll(indexList);
				nextTxOffet = txMappingList.getU32Mapping().size();
				tmpTxSpdoMappingByteCount += indexList.size();
			}
			for (int j = fd; j < tmpTxCdcConType.getListOfElements().getElement().size(); j++) {

				boolean addByteToList = true;
				// up to eight consecutive BOOLs share one byte
				if (tmpTxCdcConType.getListOfElements().getElement().get(j).getType().getValue()
						.compareTo(TYPESIEC61131.BOOL) == 0) {
					addByteToList = (byteCount == 0) ? true : false;
					++byteCount;
					if (byteCount > 7) {
						byteCount = 0;
					}
				}
				if (addByteToList == true) {
					indexList = this.createIndexList(
							tmpTxCdcConType.getListOfElements().getElement().get(j).getType().getValue().value(),
							nextTxOffet);
					txMappingList.getU32Mapping().addAll(indexList);
					nextTxOffet = txMappingList.getU32Mapping().size();
					tmpTxSpdoMappingByteCount += indexList.size();
				}
			}
			/******************
			 * TSSPNMTXPDOIDMAPPING
			 ******************/
			TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW txIDElement = new TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW();
			txIDElement.setU16PdoNumber(curTxSpdo.getU16SPDONumber().getValue());
			txIDElement.setU32MemOffset(startMemOffset);
			// Memory size equals the mapped byte count, including the WORD when present.
			txIDElement.setU32MemSize(tmpTxSpdoMappingByteCount);
			txIDElement.setTConsumptionID(IdentityBuilder.createIdentity(
					tmpTxCdcConType.getTConsumptionID().getSSPIDAlgorithm().getIdref(),
					tmpTxCdcConType.getTConsumptionID().getSSPIDAlgorithm().getValue(),
					tmpTxCdcConType.getTConsumptionID(), tmpTxCdcConType.getFsst()));
			txIDElement.setBoIsExternal(curTxSpdo.getBoIsExternal().getValue());
			cdcIDTable.getSSPNMTXPDOIDMAPPINGROW().add(txIDElement);

			if (this.mode == 1) {
				// Packet length is 2 * mapped bytes + 18, so 10 mapped bytes give 38.
				snetTxPacketList.getASNETTXPACKETCLCONFIG().add(this.createTxPacketConfig((short) 0, 1, 0,
						curTxSpdo.getU16CycleMultiplier().getValue(), (short) persCount,
						curTxSpdo.getU32PID().getValue(),
						(short) (2 * tmpTxSpdoMappingByteCount + 4 + 14)));
			}

			XSNETTXSPDOWORKTABLEENTRYComplexType cdcCommunicationElement = new XSNETTXSPDOWORKTABLEENTRYComplexType();
			cdcCommunicationElement.setU16SpdoNumber(curTxSpdo.getU16SPDONumber().getValue());
			// ##########packet header: PID bytes and packet length#########
			long tmpPid = curTxSpdo.getU32PID().getValue();
			// The three header bytes take bits 23 to 16, 15 to 8 and 7 to 0 of the PID, so any
			// higher PID bits are dropped.
			cdcCommunicationElement.getAu8PacketHeader().add((short) ((tmpPid >> 16) & 0xff));
			cdcCommunicationElement.getAu8PacketHeader().add((short) ((tmpPid >> 8) & 0xff));
			cdcCommunicationElement.getAu8PacketHeader().add((short) ((tmpPid >> 0) & 0xff));
			// Addition binds tighter than &, so this is (2 * count + 18) & 0xFF; at the 118-byte
			// limit it is 254 and still fits.
			cdcCommunicationElement.getAu8PacketHeader()
					.add((short) (2 * tmpTxSpdoMappingByteCount + 4 + 14 & 0xFF));
			cdcCommunicationElement.setBoIsCdclPacket(false);
			// The range check runs after the ID row and the mode 1 Tx packet are added, so a
			// failure leaves them in curConfig.
			if ((curTxSpdo.getU16CycleMultiplier().getValue() < 1)
					|| (curTxSpdo.getU16CycleMultiplier().getValue() > 16384)) {
				throw new XML2BIN_execption("TxSPDO (consumption) cycle multiplier out of range.");
			}
			cdcCommunicationElement.setU16CycleMultiplier(curTxSpdo.getU16CycleMultiplier().getValue());
			cdcCommunicationElement.setU16CycleOffset(0);
			cdcCommunicationElement.setU8NumberOfMappedBytes(tmpTxSpdoMappingByteCount);
			cdcCommunicationElement.setU16IndexInMappingTable(curIndex);

			cdcCommunicationTable.getTxSpdoWorktableEntry().add(cdcCommunicationElement);

			// Checked after the work-table entry is added; the thrown exception leaves that entry
			// in the table.
			if (tmpTxSpdoMappingByteCount > 118) {
				throw new XML2BIN_execption("only 118 bytes allowed per FS consumption");
			}
		}

		// end marker of the mapping table
		txMappingList.getU32Mapping().add(-2L);
		if (this.mode == 1) {
			snetTxPacketList.setU32Count(snetTxPacketList.getASNETTXPACKETCLCONFIG().size());
		}
		// Recomputed here because the count set by applyHeartbeatProducerConfig no longer includes
		// the SPDO entries or the -2 marker.
		txMappingList.setU32Count(txMappingList.getU32Mapping().size());
		cdcCommunicationTable.setU32Count(cdcCommunicationTable.getTxSpdoWorktableEntry().size());
		cdcIDTable.setU32EntryCount(cdcIDTable.getSSPNMTXPDOIDMAPPINGROW().size());

		// nextTxOffet was not advanced for the -2 marker, so the size counts every mapping entry
		// except that marker, including the leading -1.
		curConfig.getXSNETFSCONFIGURATION().getXSNETFSMEMCONFIG().setU32ConsumptionMemSize(nextTxOffet);
	}

	/**
	 * Writes the start of the Tx mapping list and the first work-table row for the heartbeat
	 * producer, and returns the offset where Tx SPDO data starts.
	 */
	private long applyHeartbeatProducerConfig(SSPNMCONFIGSNET snetConfig, SSPNMCONFIGURATION curConfig) {
		// Starts at 1 because position 0 of the mapping list is taken by the -1 marker.
		long ret = 1;
		FSSHBProducerConfiguration safetyHeartbeatProducer = snetConfig.getSSPNMFSCONFIGURATION()
				.getSSPNMFSSHEARTBEATCONFIGURATION().getFSSHBProducerConfiguration();
		ASNETTXPACKETCLCONFIGlistComplexType snetTxPacketList = null;
		if (this.mode == 1) {
			snetTxPacketList = curConfig.getASNETFSCONFIGRUATION().getASNETTXPACKETCLCONFIGlist();
		}
		XSNETPDOMAPPINGCONFIGlistType txMappingList = curConfig.getXSNETFSCONFIGURATION()
				.getXSNETTXMAPPINGCONFIGlist();
		XSNETTXSPDOWORKTABLEENTRYlist cdcCommunicationTable = curConfig.getXSNETFSCONFIGURATION()
				.getXSNETTXSPDOWORKTABLEENTRYlist();

		// start marker followed by eight single bytes
		txMappingList.getU32Mapping().add(-1L);
		// Each pass maps one BYTE starting at ret and advances ret by one, so the eight bytes
		// start at 1 through 8 and ret ends at 9.
		for (int i = 0; i < 8; i++) {
			List<Long> indexList = this.createIndexList("BYTE", ret);
			txMappingList.getU32Mapping().addAll(indexList);
			++ret;
		}
		long persCount = snetConfig.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getU32NumberOfResends()
				.getValue();
		// #######CHeck if more resends are allowed#####
		if (persCount > 255) {
			persCount = 2;
		}
		// ##############################################
		if (this.mode == 1) {
			// The heartbeat producer is the first entry in the mode 1 Tx packet list, with a fixed
			// length of 36.
			snetTxPacketList.getASNETTXPACKETCLCONFIG().add(this.createTxPacketConfig((short) 0, 1, 0,
					safetyHeartbeatProducer.getU16CycleMultiplier().getValue(), (short) persCount,
					safetyHeartbeatProducer.getU32Pid().getValue(),
					(short) 36));
		}
		XSNETTXSPDOWORKTABLEENTRYComplexType cdcCommunicationElement = new XSNETTXSPDOWORKTABLEENTRYComplexType();
		cdcCommunicationElement.setU16SpdoNumber(0);
		// ##########packet header: PID bytes and packet length#########
		long tmpPid = safetyHeartbeatProducer.getU32Pid().getValue();
		cdcCommunicationElement.getAu8PacketHeader().add((short) ((tmpPid >> 16) & 0xff));
		cdcCommunicationElement.getAu8PacketHeader().add((short) ((tmpPid >> 8) & 0xff));
		cdcCommunicationElement.getAu8PacketHeader().add((short) ((tmpPid >> 0) & 0xff));
		// The fourth header byte is the fixed length 36, the same value given to the ASNET entry.
		cdcCommunicationElement
				.getAu8PacketHeader()
				.add((short) 36);
		cdcCommunicationElement.setBoIsCdclPacket(false);
		if ((safetyHeartbeatProducer.getU16CycleMultiplier().getValue() < 1)
				|| (safetyHeartbeatProducer.getU16CycleMultiplier().getValue() > 16384)) {
			throw new XML2BIN_execption("SHB Producer cycle multiplier out of range.");
		}
		cdcCommunicationElement.setU16CycleMultiplier(safetyHeartbeatProducer.getU16CycleMultiplier().getValue());
		cdcCommunicationElement.setU16CycleOffset(0);
		// Nine mapped bytes cover the start marker and the eight byte entries.
		cdcCommunicationElement.setU8NumberOfMappedBytes((short) 9);
		// Index 0 points at the -1 start marker.
		cdcCommunicationElement.setU16IndexInMappingTable(0);

		cdcCommunicationTable.getTxSpdoWorktableEntry().add(cdcCommunicationElement);

		if (this.mode == 1) {
			snetTxPacketList.setU32Count(snetTxPacketList.getASNETTXPACKETCLCONFIG().size());
		}
		txMappingList.setU32Count(txMappingList.getU32Mapping().size());
		cdcCommunicationTable.setU32Count(cdcCommunicationTable.getTxSpdoWorktableEntry().size());
		// Returned as 9, the first offset for the Tx SPDO loop.
		return ret;
	}

	/**
	 * method which performs a convertion of the SafeNet XML to the configNet
	 *
	 * @param snetConfig
	 *            current snet configNet
	 * @param curConfig
	 *            current confignet
	 */
	public void convert(SSPNMCONFIGSNET snetConfig, SSPNMCONFIGURATION curConfig) {

		// The order matters: initConfiguration must come first because every apply method reads
		// containers it creates, and the heartbeat state check reads the consumer list before
		// applyHeartbeatConsumerConfig sorts it.
		this.initConfiguration(curConfig);
		this.applyGeneralConfig(snetConfig, curConfig);
		this.applyReconnectConfig(snetConfig, curConfig);
		this.applyHeartbeatStateCheck(snetConfig, curConfig);
		this.applyRxSpdoConfig(snetConfig, curConfig);
		this.applyHeartbeatConsumerConfig(snetConfig, curConfig);
		this.applyExpectedResponseConfig(snetConfig, curConfig);
		this.applyTxSpdoConfig(snetConfig, curConfig);
		if (this.mode == 1) {
			curConfig.getASNETFSCONFIGRUATION().getASNETRXPACKETCLCONFIGLIST().getASNETRXPACKETCLCONFIG()
					.add(this.createRxPacketConfig(0, 0, 8, (short) 0, (short) 0, "0.0.0.0", (short) 0, 0, 0));
		}
	}

	/**
	 * Replaces existing sections with new empty objects, so a second conversion into the same
	 * curConfig starts from empty lists rather than adding to old ones.
	 */
	private void initConfiguration(SSPNMCONFIGURATION curConfig) {
		if (this.mode == 1) {
			curConfig.setASNETFSCONFIGRUATION(new ASNETFSCONFIGRUATION());
			curConfig.getASNETFSCONFIGRUATION().setASNETTXPACKETCLCONFIGlist(new ASNETTXPACKETCLCONFIGlistComplexType());
			curConfig.getASNETFSCONFIGRUATION()
					.setASNETRXPACKETCLCONFIGLIST(new ASNETRXPACKETCLCONFIGLISTComplexType());
			curConfig.getASNETFSCONFIGRUATION().setASNETTXSHBRESPONSECLCONFIGlist(new ASNETTXPACKETCLCONFIGlistComplexType());
		}

		// Outside mode 1 the ASNET section is left as it was, and the apply methods do not touch
		// it.
		curConfig.setXSNETFSCONFIGURATION(new XSNETFSCONFIGURATION());
		curConfig.getXSNETFSCONFIGURATION().setXSNETGENERALCONFIG(new XSNETFSCONFIGURATION.XSNETGENERALCONFIG());
		curConfig.getXSNETFSCONFIGURATION().setXSNETRECONNECTCONFIG(new XSNETFSCONFIGURATION.XSNETRECONNECTCONFIG());
		curConfig.getXSNETFSCONFIGURATION()
				.setXSNETHEARTBEATSTATECHECKCONFIGlist(new XSNETFSCONFIGURATION.XSNETHEARTBEATSTATECHECKCONFIGlist());
		curConfig.getXSNETFSCONFIGURATION()
				.setXSNETRXSPDOCOMMUNICATIONCONFIGlist(new XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist());
		curConfig.getXSNETFSCONFIGURATION()
				.setXSNETTXSPDOWORKTABLEENTRYlist(new XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist());
		curConfig.getXSNETFSCONFIGURATION().setXSNETRXSPDOMAPPINGCONFIGlist(new XSNETPDOMAPPINGCONFIGlistType());
		curConfig.getXSNETFSCONFIGURATION().setXSNETTXMAPPINGCONFIGlist(new XSNETPDOMAPPINGCONFIGlistType());
		curConfig.getXSNETFSCONFIGURATION()
				.setXSNETHEARTBEATCONSUMERCONFIGlist(new XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist());
		curConfig.getXSNETFSCONFIGURATION()
				.setXSNETSHBSENDRESPONSECONFIGlist(new XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist());
		curConfig.getXSNETFSCONFIGURATION()
				.setXSNETSHBEXPECTEDRESPONSECONFIGlist(new XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist());
		curConfig.getXSNETFSCONFIGURATION().setXSNETFSMEMCONFIG(new TSSPNMMEMCONFIG());
		curConfig.getXSNETFSCONFIGURATION().setXSNETRXSPDOIDMAPPING(new TSSPNMRXPDOIDMAPPING());
		curConfig.getXSNETFSCONFIGURATION().setXSNETTXSPDOIDMAPPING(new TSSPNMTXPDOIDMAPPING());
	}
	
	/**
	 * builds a list of index values for the confignet mapping table coresponding
	 * to the type size. Depending on the byte order the indices are generated
	 * in reverse order.
	 *
	 * @param type type name of the current mapping value
	 * @param start first index
	 * @return list of index values
	 */
	private List createIndexList(final String type, final long start) {
		// The type name must be a DataType constant; valueOf throws for unknown names before the
		// supported check is reached.
		List<Long> retList = new ArrayList<Long>();
		if (DataType.valueOf(type).isSupported() == true) {
			final int typeSize = DataType.valueOf(type).getSize();

			// Example: start 10 and a type size of 4 give 13, 12, 11, 10 for byte order 0, and 10,
			// 11, 12, 13 otherwise; either way exactly typeSize indices from start upward are
			// used.
			if (this.byteOrder == 0) {
				// byte order 0: indices in reverse order
				for (int i = typeSize - 1; i >= 0; i--) {
					retList.add(new Long(start + i));
				}
			} else {
				for (int i = 0; i < typeSize; i++) {
					retList.add(new Long(start + i));
				}
			}
		} else {
			throw new XML2BIN_execption("type not supported");
		}
		return retList;
	}

	/**
	 * searches for a production in the SSPNMCONFIGSNET list which has the correct ID
	 *
	 * @param productionID
	 *            currently searched production id
	 * @param snetConfig
	 *            currently active SSPNMCONFIGSNET
	 *
	 * @return production with the correct ID or null if ID was not found
	 */
	private SSPProductionDC findProduction(SSPIDTypeDC productionID, SSPNMCONFIGSNET snetConfig) {
		// Stays null if no production name matches.
		SSPProductionDC retVal = null;
		SSPProductionListDC searchList = snetConfig.getSSPNMFSCONFIGURATION()
				.getSSPNMFSCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK().getProductionList();
		// The loop does not stop at the first match, so with duplicate names the last matching
		// production is returned.
		for (int i = 0; i < searchList.getProduction().size(); i++) {
			if ((productionID.getSSPIDName().getValue()
					.equals(searchList.getProduction().get(i).getTProductionID().getSSPIDName().getValue()) == true)) {
				retVal = searchList.getProduction().get(i);
			}
		}

		return retVal;
	}

	/**
	 * searches for a consumption in the SSPNMCONFIGSNET list which has the correct ID
	 *
	 * @param consumptionID
	 *            currently searched consumption
	 * @param snetConfig
	 *            currently active SSPNMCONFIGSNET
	 *
	 * @return consumption with the correct ID or null if ID was not found
	 */
	private SSPConsumptionDC findConsumption(SSPIDTypeDC consumptionID, SSPNMCONFIGSNET snetConfig) {
		// Stays null if no consumption name matches.
		SSPConsumptionDC retVal = null;
		SSPConsumptionListDC searchList = snetConfig.getSSPNMFSCONFIGURATION()
				.getSSPNMFSCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK().getConsumptionList();
		// As in findProduction, the loop runs to the end, so the last consumption with a matching
		// name wins.
		for (int i = 0; i < searchList.getConsumption().size(); i++) {
			if ((consumptionID.getSSPIDName().getValue()
					.equals(searchList.getConsumption().get(i).getTConsumptionID().getSSPIDName().getValue()) == true)) {
				retVal = searchList.getConsumption().get(i);
			}
		}

		return retVal;
	}

	/**
	 * Short flags are turned into booleans by comparing with zero, so any non-zero value means
	 * true.
	 */
	private ASNETRXPACKETCLCONFIG createRxPacketConfig(long tmpPid, int tmpPacketNumber, long application,
			short isCDCL, short isITC, String ipAddress, short protocoll, int cycleOffset, int cycleMultiplier) {
		ASNETRXPACKETCLCONFIG retVal = new ASNETRXPACKETCLCONFIG();

		// set packet number
		retVal.setU16PacketNumber(tmpPacketNumber);

		// set application ID
		retVal.setTApplicationType(application);

		// set the PID
		retVal.setU32Pid(tmpPid);

		// Set Cdcl flag
		retVal.setBoIsCdclPacket(isCDCL != 0);

		// set ICT flag
		retVal.setBoIsIntercellPacket(isITC != 0);

		// need to convert IP address to long value
		try {
			InetAddress address;
			address = InetAddress.getByName(ipAddress);
			retVal.setU32IpAddress(
					((address.getAddress()[0] & 0xFFL) << 24) + ((address.getAddress()[1] & 0xFFL) << 16)
							+ ((address.getAddress()[2] & 0xFFL) << 8) + (address.getAddress()[3] & 0xFFL));
		} catch (Exception e) {
			// unresolvable address: IP address stays unset
		}

		// selection of UDP or TCP communication protocol
		retVal.setBoUseUdp((protocoll != 0));
		retVal.setU16CycleOffset(cycleOffset);
		retVal.setU16CycleMultiplier(cycleMultiplier);
		return retVal;
	}

	/**
	 * Wraps all values in a new buffer entry; the short flag becomes true for any non-zero value,
	 * and numberOfSends is the already-capped resend count passed in by the callers.
	 */
	private ASNETTXPACKETCLCONFIGtype createTxPacketConfig(short isIntercell, long netMode, int cycleOffset,
			int cycleMultiplier, short numberOfSends, long txPid, short packetLength) {
		ASNETTXPACKETCLCONFIGtype retVal = new ASNETTXPACKETCLCONFIGtype();

		retVal.setSNETTXCDCBUFFERENTRY(new ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY());
		retVal.getSNETTXCDCBUFFERENTRY().setBoIsInterCellPacket(isIntercell != 0);
		retVal.getSNETTXCDCBUFFERENTRY().setTNetMode(netMode);
		retVal.getSNETTXCDCBUFFERENTRY().setU16CycleOffset(cycleOffset);
		retVal.getSNETTXCDCBUFFERENTRY().setU16CycleMultiplier(cycleMultiplier);
		// The semaphore always starts at 0 for every entry built here.
		retVal.getSNETTXCDCBUFFERENTRY().setTSemaphore(0);
		retVal.getSNETTXCDCBUFFERENTRY().setU8NumberOfSends(numberOfSends);
		retVal.getSNETTXCDCBUFFERENTRY().setU32TxPid(txPid);
		retVal.getSNETTXCDCBUFFERENTRY().setU8PacketLength(packetLength);

		return retVal;
	}

}
