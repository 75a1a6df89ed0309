package renretra.xml2bin_base.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO;
import com.dravera.ssp.xmlmodel.nm.safetynet.ASNETRXPACKETCLCONFIGLISTComplexType;
import com.dravera.ssp.xmlmodel.nm.safetynet.ASNETTXPACKETCLCONFIGlistComplexType;
import com.dravera.ssp.xmlmodel.nm.safetynet.ASNETTXPACKETCLCONFIGtype;
import com.dravera.ssp.xmlmodel.nm.safetynet.ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMMEMCONFIG;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMRXPDOIDMAPPING;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMTXPDOIDMAPPING;
import com.dravera.ssp.xmlmodel.nm.safetynet.XSNETPDOMAPPINGCONFIGlistType;
import com.dravera.ssp.xmlmodel.nm.safetynet.XSNETRXPACKETCOMMUNICATIONCONFIGComplexType;
import com.dravera.ssp.xmlmodel.nm.safetynet.XSNETRXSPDOCOMMUNICATIONCONFIGComplexType;
import com.dravera.ssp.xmlmodel.nm.safetynet.XSNETSHBEXPECTEDRESPONSECONFIGComplexType;
import com.dravera.ssp.xmlmodel.nm.safetynet.XSNETTXSPDOWORKTABLEENTRYComplexType;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import renretra.types.DataType;
import renretra.xml2bin_base.snet.IdentityBuilder;
import renretra.xml2bin_base.snet.ObjectOrderComparator;
import renretra.xml2bin_exception.XML2BIN_execption;

/*
 * Converts the SafetyNet XML configuration into the concentrated configuration
 * data structure: mapping tables, packet configurations and PDO ID mappings.
 */
public class SafetyNetConfigurator {

	// byte order of the generated mapping addresses
	// endianness = 0: big endian (addresses in reverse order)
	// endianness = 1: little endian
	private final int bigEndian;
	/**
	 * Only the value 1 adds the ASNET packet CL lists; any other value builds just the XSNET
	 * tables.
	 */
	public final int variant;
	public final String label;


	/**
	 * @param variant architecture variant (1 also builds the packet CL configuration)
	 * @param label label kept with this configurator
	 * @param endianness flag if processor is big or little endian (big=0,
	 *            little=1)
	 */
	public SafetyNetConfigurator(int variant, String label, int endianness) {
		super();
		this.variant = variant;
		this.label = label;
		this.bigEndian = endianness;
	}

	/**
	 * extracts general configuration data (SID and project ID)
	 * 
	 * @param sspnmconfigsnet    root object of the XML structure
	 * @param sspnmconfiguration root object of the concentrated data structure
	 */

	private void applyGeneralConfig(SSPNMCONFIGSNET sspnmconfigsnet, SSPNMCONFIGURATION sspnmconfiguration) {
		/*
		 * Read the config file from sspnmconfigsnet and map its contents to the data
		 * structure sspnmconfiguration.
		 */
		sspnmconfiguration.getXSNETFSCONFIGURATION().getXSNETGENERALCONFIG()
				.setXSNETU16Sid(sspnmconfigsnet.getSSPNMFSCONFIGURATION().getSSPNMFSU16SafeID().getValue());
		sspnmconfiguration.getXSNETFSCONFIGURATION().getXSNETGENERALCONFIG()
				.setXSNETTProjectId(sspnmconfigsnet.getSSPNMFSCONFIGURATION().getSSPNMFSTProjectID());
	}

	/**
	 * generates the safety production configuration data
	 * 
	 * @param sspnmconfigsnet    root object of the XML structure
	 * @param sspnmconfiguration root object of the concentrated data structure
	 */

	private void buildRxSpdoConfig(SSPNMCONFIGSNET sspnmconfigsnet, SSPNMCONFIGURATION sspnmconfiguration) {
		// XML structure: list of RxSPDOs included in XML
		FSRXSPDOlist fslist = sspnmconfigsnet.getSSPNMFSCONFIGURATION().getSSPNMFSSPDOCONFIGURATION().getFSRXSPDOlist();

		// data structure: list of RX packet configurations
		ASNETRXPACKETCLCONFIGLISTComplexType xsnetrxconfiglist = null;
		if (variant == 1)
			xsnetrxconfiglist = sspnmconfiguration.getASNETFSCONFIGRUATION().getASNETRXPACKETCLCONFIGLIST();

		// data structure: list of RX mapping entries
		XSNETPDOMAPPINGCONFIGlistType mappinglist = sspnmconfiguration.getXSNETFSCONFIGURATION()
				.getXSNETRXSPDOMAPPINGCONFIGlist();

		// data structure: list of RX communication configurations
		XSNETRXSPDOCOMMUNICATIONCONFIGlist rxcommlist = sspnmconfiguration.getXSNETFSCONFIGURATION()
				.getXSNETRXSPDOCOMMUNICATIONCONFIGlist();

		// data structure: RX PDO ID mapping
		TSSPNMRXPDOIDMAPPING rxpdoidmapping = sspnmconfiguration.getXSNETFSCONFIGURATION()
				.getXSNETRXSPDOIDMAPPING();

		long index = 0; // index in the mapping list
		int tempIndex = 0; // variable index in the mapping list
		byte actbitindex = 0; // actual bit index for filling up 1 byte
		boolean intercellpacket;
		SSPProductionDC prod;

		// iterates over all RxSPDO within the XML configuration
		for (int i = 0; i < fslist.getU16NumberRXSPDOs().getValue(); ++i) {

			// Counts the mapping entries of this SPDO, header word included. The 117 limit below
			// is checked against this count.
			short mapSize = 0;
			intercellpacket = false;

			// The loop runs on the declared RxSPDO count, not the list size. A count larger than
			// the list throws IndexOutOfBoundsException.
			RXSPDO rxspdo = fslist.getRXSPDO().get(i);

			if (variant == 1) {
				// rx packet CL configuration entry
				ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG rxpacketconfig = createRxPacketConfig(
						rxspdo.getU32PID().getValue(), rxspdo.getU16SPDONumber().getValue(),
						0, (short) 0, (short) 0, rxspdo.getTIPv4Address().getValue(), (short) 0xFF, 0, 0);
				xsnetrxconfiglist.getASNETRXPACKETCLCONFIG().add(rxpacketconfig);
			}

			// finds the production by its production ID
			prod = findProduction(rxspdo.getTProductionID(), sspnmconfigsnet);

			// Captured before the header word is appended, so the communication entry points at
			// the header, not at the first signal. Each entry keeps this index after the sort
			// below.
			int mappingindex = (int) index;
			tempIndex = (int) index;

			// generates the mapping addresses for the SPDO header word
			List<Long> memindexlist = expandTypeAddresses("WORD", index);

			mapSize += memindexlist.size();
			mappinglist.getU32Mapping().addAll(memindexlist);
			// index is re-read from the list size, so it always equals the next free mapping
			// position.
			index = mappinglist.getU32Mapping().size();

			// iterates over all elements within the corresponding production data
			// generates entrys within the memory map, assigns the received signals to the
			// internal image memory
			actbitindex = 0; // bit index for single bits
			boolean isBOOL;
			// prod is null when no production has the ID name, and this access then throws
			// NullPointerException.
			for (int j = 0; j < prod.getListOfElements().getElement().size(); j++) {
				isBOOL = true;

				if (prod.getListOfElements().getElement().get(j).getType().getValue()
						.compareTo(TYPESIEC61131.BOOL) == 0) {
					// Only the first BOOL of each run of eight gets process-image addresses; the
					// next seven share that byte. The counter is not reset by non-BOOL elements,
					// so in BOOL, INT, BOOL the second BOOL still counts as bit 1 and gets no
					// address. With ten BOOLs, addresses are added for the 1st and the 9th only.
					if (actbitindex == 0) {
						isBOOL = true;
					} else {
						isBOOL = false;
					}

					actbitindex++;
					if (actbitindex > 7)
						actbitindex = 0;
				}

				// if the signal is not of type BOOL or is the first of eight bools,
				// memory locations for the type are added
				if (isBOOL) {
					memindexlist = expandTypeAddresses(
							prod.getListOfElements().getElement().get(j).getType().getValue().value(), index);
					mappinglist.getU32Mapping().addAll(memindexlist);
					index = mappinglist.getU32Mapping().size();
					// count number of bytes mapped to this SP-DO
					mapSize += memindexlist.size();
				}
			}

			// 115 data bytes plus the 2 byte header word
			if (mapSize > 117) {
				// The check runs after the addresses were appended. The exception leaves the
				// tables partly filled and ends generateConfig.
				throw new XML2BIN_execption("only 115 bytes allowed per FS production");
			}

			// insert row to SSPNMRXPDOIDMAPPINGROW

			TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW rxpdoidmappingrow = new TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW();
			rxpdoidmappingrow.setU16PdoNumber(rxspdo.getU16SPDONumber().getValue());
			// memory offset is value of temp_index, which is set before iteration
			rxpdoidmappingrow.setU32MemOffset(tempIndex);
			rxpdoidmappingrow.setU32MemSize(mapSize);

			/*************** IPv4 addressing *******************/
			InetAddress iptemp;
			// getByName also resolves host names. An address that cannot be resolved ends the
			// generation with an exception.
			try {
				iptemp = InetAddress.getByName(rxspdo.getTIPv4Address().getValue());

				long rxIP = ((0x00FF & iptemp.getAddress()[3])) + ((0x00FFL & iptemp.getAddress()[2]) << 8)
						+ ((0x00FFL & iptemp.getAddress()[1]) << 16) + ((0x00FFL & iptemp.getAddress()[0]) << 24);
				rxpdoidmappingrow.setU32IpAddress(rxIP);
			} catch (Exception e) {
				throw new XML2BIN_execption("RxSPDO IPv4 address invalid: " + rxspdo.getTIPv4Address().getValue());
			}

			/***************Calculation of Agreement ID **********/
			SSPIDTypeDC pid = IdentityBuilder.createIdentity(
					prod.getTProductionID().getSSPIDAlgorithm().getIdref(),
					prod.getTProductionID().getSSPIDAlgorithm().getValue(),
					prod.getTProductionID(),
					prod.getFsst());
			rxpdoidmappingrow.setTProductionID(pid);

			/************** Calculation of Agreement ID *************/
			pid = IdentityBuilder.createIdentity(
					rxspdo.getTSenderConsumption().getTConsumptionID().getSSPIDAlgorithm().getIdref(),
					rxspdo.getTSenderConsumption().getTConsumptionID().getSSPIDAlgorithm().getValue(),
					rxspdo.getTSenderConsumption().getTConsumptionID(),
					rxspdo.getFsst());
			rxpdoidmappingrow.setTSenderConsumptionID(pid);

			rxpdoidmappingrow.setU32PID(rxspdo.getU32PID().getValue());
			rxpdoidmappingrow.setU16Sid(rxspdo.getU16ProducerSid().getValue());
			rxpdoidmapping.getSSPNMRXPDOIDMAPPINGROW().add(rxpdoidmappingrow);
			/***************** calculate number of receives threshold **********************/
			long nors = sspnmconfigsnet.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE()
					.getU32NumberOfResends().getValue();
			// Above 254 the resend count falls back to 1, so the threshold nors + 1 below stays
			// within one byte (at most 255) and becomes 2 on fallback.
			if (nors > 254) {
				nors = 1;
			}

			// insert row to XSNETRXSPDOCOMMUNICATIONCONFIGlist

			XSNETRXSPDOCOMMUNICATIONCONFIGComplexType rxcommtableentry = new XSNETRXSPDOCOMMUNICATIONCONFIGComplexType();
			rxcommtableentry.setXSNETRXPACKETCOMMUNICATIONCONFIG(new XSNETRXPACKETCOMMUNICATIONCONFIGComplexType());
			rxcommtableentry.getXSNETRXPACKETCOMMUNICATIONCONFIG()
					.setUl16PacketNumber(rxspdo.getU16SPDONumber().getValue());
			rxcommtableentry.getXSNETRXPACKETCOMMUNICATIONCONFIG().setU32Pid(rxspdo.getU32PID().getValue());
			rxcommtableentry.getXSNETRXPACKETCOMMUNICATIONCONFIG().setBoIsCdclPacket(false);
			rxcommtableentry.getXSNETRXPACKETCOMMUNICATIONCONFIG().setU16Sid(rxspdo.getU16ProducerSid().getValue());
			rxcommtableentry.getXSNETRXPACKETCOMMUNICATIONCONFIG()
					.setU8NumberOfReceivesThreshold((short) (nors + 1));
			// Range 1..16384 is checked only after the ID mapping row was added. The exception
			// ends generateConfig with those tables partly filled.
			if (rxspdo.getU16Timeout().getValue() < 1 || rxspdo.getU16Timeout().getValue() > 16384) {
				throw new XML2BIN_execption("RxSPDO (production) Timeout cycle multiplier out of range.");
			}
			long tolerance = sspnmconfigsnet.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE()
					.getU32TimeOutTolerance().getValue();
			long bct = sspnmconfigsnet.getSSPNMCOMMONCONFIGURATION().getU32BaseCycleTime().getValue();

			// Multiplier times base cycle time, raised by the tolerance percentage. The
			// multiplication comes before the division so integer truncation happens once: 10 *
			// 2000 * (100 + 20) / 100 = 24000, in the unit of the base cycle time.
			long timeout = rxspdo.getU16Timeout().getValue() * bct * (100 + tolerance) / 100;
			rxcommtableentry.getXSNETRXPACKETCOMMUNICATIONCONFIG().setU32TimeOut(timeout);
			rxcommtableentry.setU8NumberOfMappedBytes(mapSize);
			rxcommtableentry.setU16IndexInRxMappingWorkTable(mappingindex);
			rxcommlist.getRxSpdoCommunicationTableEntry().add(rxcommtableentry);
		}

		// adds termination for mapping
		mappinglist.getU32Mapping().add(-2l);
		// Taken after the -2 terminator is appended, so the count includes it.
		mappinglist.setU32Count(mappinglist.getU32Mapping().size());

		// sorts packet work table
		Collections.sort(rxcommlist.getRxSpdoCommunicationTableEntry(), new ObjectOrderComparator());

		// The count is taken after the sort. Sorting only reorders the communication entries, each
		// still carrying its own mapping index; the mapping list and the PDO ID rows stay in XML
		// order.
		rxcommlist.setU32Count(rxcommlist.getRxSpdoCommunicationTableEntry().size());

		if (variant == 1)
			xsnetrxconfiglist.setU32Count(xsnetrxconfiglist.getASNETRXPACKETCLCONFIG().size());

		// The production memory size set below is index, the entry count before the terminator;
		// index is not advanced for the -2.
		rxpdoidmapping.setU32EntryCount(rxpdoidmapping.getSSPNMRXPDOIDMAPPINGROW().size());

		// end of PDO mapping

		// adjust memory map size
		sspnmconfiguration.getXSNETFSCONFIGURATION().getXSNETFSMEMCONFIG().setU32ProductionMemSize(index);
	}

	/*
	 * generates the safety heartbeat consumer configuration and the list of
	 * heartbeat responses to send
	 */

	private void buildHeartbeatConsumerConfig(SSPNMCONFIGSNET sspnmconfigsnet,
			SSPNMCONFIGURATION sspnmconfiguration) {
		FSSHBConsumerList fslist = sspnmconfigsnet.getSSPNMFSCONFIGURATION().getSSPNMFSSHEARTBEATCONFIGURATION()
				.getFSSHBConsumerList();
		// Sorts the XML input list in place, so the caller's model is reordered and every table
		// built below follows the sorted order.
		Collections.sort(fslist.getFSSHBConsumer(), new ObjectOrderComparator());

		ASNETRXPACKETCLCONFIGLISTComplexType xsnetrxconfiglist = null;
		ASNETTXPACKETCLCONFIGlistComplexType asnettxconfiglist = null;
		if (variant == 1)
		{
			xsnetrxconfiglist = sspnmconfiguration.getASNETFSCONFIGRUATION().getASNETRXPACKETCLCONFIGLIST();
			asnettxconfiglist = sspnmconfiguration.getASNETFSCONFIGRUATION().getASNETTXSHBRESPONSECLCONFIGlist();
		}

		XSNETHEARTBEATCONSUMERCONFIGlist xsnetshbconflist = sspnmconfiguration.getXSNETFSCONFIGURATION()
				.getXSNETHEARTBEATCONSUMERCONFIGlist();
		XSNETSHBSENDRESPONSECONFIGlist xsnetshbresponsesndlist = sspnmconfiguration.getXSNETFSCONFIGURATION()
				.getXSNETSHBSENDRESPONSECONFIGlist();

		long nors = sspnmconfigsnet.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE()
				.getU32NumberOfResends().getValue();
		// Out-of-range values fall back to 2. Unlike RX SPDOs, the threshold here is nors itself,
		// without adding one.
		if (nors > 255) {
			nors = 2;
		}

		// iterates over all safety heartbeat consumers
		for (int i = 0; i < fslist.getU32NumberOfElements().getValue(); ++i) {
			// Iteration follows the declared element count, not the list size. Extra list entries
			// are ignored, and a count larger than the list throws IndexOutOfBoundsException.
			FSSHBConsumer fssbhconsumer = fslist.getFSSHBConsumer().get(i);

			if (variant == 1)
			{
				ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG xsnetrxpackertconfig = createRxPacketConfig(
						fssbhconsumer.getU32SHBPid().getValue(),
						fssbhconsumer.getU16SHBPacketNumber().getValue(), 1, (short) 0, (short) 0,
						fssbhconsumer.getTIPv4Address().getValue(), (short) 0xFF, 0, 0);
				xsnetrxconfiglist.getASNETRXPACKETCLCONFIG().add(xsnetrxpackertconfig);
			}

			if (variant == 1)
			{
				// One response packet per consumer, with length 1 * 14 + 4 = 18 bytes and the
				// resend count as number of sends.
				ASNETTXPACKETCLCONFIGtype xsnettxpackertconfig = createTxPacketConfig((short) 0, 1, 0, 1, (short) nors,
						fssbhconsumer.getU32ResponsePid().getValue(), (short) (1 * 14 + 4));
				asnettxconfiglist.getASNETTXPACKETCLCONFIG().add(xsnettxpackertconfig);
			}

			/************** shb consumer configuration ********/
			XSNETRXPACKETCOMMUNICATIONCONFIGComplexType shbconscomconfig = new XSNETRXPACKETCOMMUNICATIONCONFIGComplexType();
			shbconscomconfig.setUl16PacketNumber(fssbhconsumer.getU16SHBPacketNumber().getValue());
			shbconscomconfig.setU32Pid(fssbhconsumer.getU32SHBPid().getValue());
			shbconscomconfig.setBoIsCdclPacket(false);
			shbconscomconfig.setU16Sid(fssbhconsumer.getU16ProducerSid().getValue());
			shbconscomconfig.setU8NumberOfReceivesThreshold((short) nors);
			long tolerance = sspnmconfigsnet.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE()
					.getU32TimeOutTolerance().getValue();
			long bct = sspnmconfigsnet.getSSPNMCOMMONCONFIGURATION().getU32BaseCycleTime().getValue();

			// Same formula as for RX SPDOs: multiplier times base cycle time times (100 +
			// tolerance) / 100.
			long timeout = fssbhconsumer.getU16Timeout().getValue() * bct * (100 + tolerance) / 100;
			shbconscomconfig.setU32TimeOut(timeout);

			xsnetshbconflist.getRxPacketCommunicationConfig().add(shbconscomconfig);

			// add heartbeat responder to response send list
			xsnetshbresponsesndlist.getU32ShbSendResponsePid().add(fssbhconsumer.getU32ResponsePid().getValue());
		}

		xsnetshbconflist.setU32Count(xsnetshbconflist.getRxPacketCommunicationConfig().size());

		if (variant == 1)
		{
			asnettxconfiglist.setU32Count(asnettxconfiglist.getASNETTXPACKETCLCONFIG().size());
			xsnetrxconfiglist.setU32Count(xsnetrxconfiglist.getASNETRXPACKETCLCONFIG().size());
		}

		xsnetshbresponsesndlist.setU32Count(xsnetshbresponsesndlist.getU32ShbSendResponsePid().size());
	}

	/*
	 * Configuration of the expected safety heartbeat responses
	 */
	private void buildExpectedResponseConfig(SSPNMCONFIGSNET sspnmconfigsnet,
			SSPNMCONFIGURATION sspnmconfiguration) {
		FSSHBExpectedResponseList fslist = sspnmconfigsnet.getSSPNMFSCONFIGURATION()
				.getSSPNMFSSHEARTBEATCONFIGURATION().getFSSHBExpectedResponseList();

		ASNETRXPACKETCLCONFIGLISTComplexType xsnetrxconfiglist = null;
		if (variant == 1)
			xsnetrxconfiglist = sspnmconfiguration.getASNETFSCONFIGRUATION().getASNETRXPACKETCLCONFIGLIST();

		XSNETSHBEXPECTEDRESPONSECONFIGlist xsnetshbexpressplist = sspnmconfiguration.getXSNETFSCONFIGURATION()
				.getXSNETSHBEXPECTEDRESPONSECONFIGlist();

		long nors = sspnmconfigsnet.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE()
				.getU32NumberOfResends().getValue();
		if (nors > 255) {
			nors = 2;
		}

		for (int i = 0; i < fslist.getU32NumberOfElements().getValue(); ++i) {
			FSSHBExpectedResponse fssbhexpectedresponse = fslist.getFSSHBExpectedResponse().get(i);

			if (variant == 1)

			{
				ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG xsnetrxpackertconfig = createRxPacketConfig(
						fssbhexpectedresponse.getU32ResponsePID().getValue(),
						fssbhexpectedresponse.getU16SHBPacketNumber().getValue(), 2, (short) 0, (short) 0,
						fssbhexpectedresponse.getU32SenderIPAddress().getValue(), (short) 0xFF, 0, 0);
				xsnetrxconfiglist.getASNETRXPACKETCLCONFIG().add(xsnetrxpackertconfig);
			}

			// add shb expected response
			XSNETSHBEXPECTEDRESPONSECONFIGComplexType shbexpectedresponseconfigentry = new XSNETSHBEXPECTEDRESPONSECONFIGComplexType();
			shbexpectedresponseconfigentry.setRxPacketConfig(new XSNETRXPACKETCOMMUNICATIONCONFIGComplexType());
			shbexpectedresponseconfigentry.getRxPacketConfig()
					.setUl16PacketNumber(fssbhexpectedresponse.getU16SHBPacketNumber().getValue());
			shbexpectedresponseconfigentry.getRxPacketConfig().setBoIsCdclPacket(false);
			shbexpectedresponseconfigentry.getRxPacketConfig()
					.setU32Pid(fssbhexpectedresponse.getU32ResponsePID().getValue());
			shbexpectedresponseconfigentry.getRxPacketConfig()
					.setU16Sid(fssbhexpectedresponse.getU16ResponseSenderSid().getValue());
			shbexpectedresponseconfigentry.getRxPacketConfig().setU8NumberOfReceivesThreshold((short) nors);
			// communication timeout is set to 0
			shbexpectedresponseconfigentry.getRxPacketConfig().setU32TimeOut(0);
			shbexpectedresponseconfigentry
					.setU32MaximumDelay(fssbhexpectedresponse.getU32MaximumDelay().getValue());

			xsnetshbexpressplist.getShbExpectedResponseEntry().add(shbexpectedresponseconfigentry);
		}
		// sort S H B expected response entries
		Collections.sort(xsnetshbexpressplist.getShbExpectedResponseEntry(), new ObjectOrderComparator());

		// The expected response table was sorted after filling, while the RX CL entries added
		// above stay in XML order.
		if (variant == 1)
			xsnetrxconfiglist.setU32Count(xsnetrxconfiglist.getASNETRXPACKETCLCONFIG().size());

		// end of data structure configuration
		xsnetshbexpressplist.setU32Count(xsnetshbexpressplist.getShbExpectedResponseEntry().size());
	}

	/**
	 * generates the safety consumption configuration data
	 * 
	 * @param sspnmconfigsnet    root object of the XML structure
	 * @param sspnmconfiguration root object of the concentrated data structure
	 */

	private void buildTxSpdoConfig(SSPNMCONFIGSNET sspnmconfigsnet, SSPNMCONFIGURATION sspnmconfiguration) {
		// XML structure: list of TxSPDOs included in XML
		FSTXSPDOlist fslist = sspnmconfigsnet.getSSPNMFSCONFIGURATION().getSSPNMFSSPDOCONFIGURATION().getFSTXSPDOlist();

		// data structure: list of TX packet configurations
		ASNETTXPACKETCLCONFIGlistComplexType asnettxconfiglist = null;
		if (variant == 1)
			asnettxconfiglist = sspnmconfiguration.getASNETFSCONFIGRUATION().getASNETTXPACKETCLCONFIGlist();

		// data structure: list of TX mapping entries
		XSNETPDOMAPPINGCONFIGlistType mappinglist = sspnmconfiguration.getXSNETFSCONFIGURATION()
				.getXSNETTXMAPPINGCONFIGlist();

		// data structure: list of TX work table entries
		XSNETTXSPDOWORKTABLEENTRYlist txcommlist = sspnmconfiguration.getXSNETFSCONFIGURATION()
				.getXSNETTXSPDOWORKTABLEENTRYlist();

		// data structure: TX PDO ID mapping
		TSSPNMTXPDOIDMAPPING txpdoidmapping = sspnmconfiguration.getXSNETFSCONFIGURATION()
				.getXSNETTXSPDOIDMAPPING();

		boolean intercellpacket;
		// Overwritten by the heartbeat producer step, which must run first: it fills mapping
		// positions 0..8 and work table entry 0, so the first TX SPDO starts at index 9.
		long index = 0; // index in mapping list
		int mappingindex = 0;
		int temp_index = 0;
		SSPConsumptionDC cons;
		byte actbitindex = 0;

		// heartbeat processing
		index = buildHeartbeatProducerConfig(sspnmconfigsnet, sspnmconfiguration);

		long nors = sspnmconfigsnet.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE()
				.getU32NumberOfResends().getValue();
		if (nors > 255) {
			nors = 2;
		}

		// iterates over all txspdos
		for (int i = 0; i < fslist.getU16NumberTXSPDOs().getValue(); ++i) {
			short mappingsize = 0;
			intercellpacket = false;

			// The loop runs on the declared TxSPDO count, not the list size. A count larger than
			// the list throws IndexOutOfBoundsException.
			TXSPDO txspdo = fslist.getTXSPDO().get(i);

			cons = findConsumption(txspdo.getTConsumptionID(), sspnmconfigsnet);

			mappingindex = (int) index;
			temp_index = (int) index;

			// generates the mapping addresses for the SPDO header word
			List<Long> memindexlist = expandTypeAddresses("WORD", index);
			mappinglist.getU32Mapping().addAll(memindexlist);
			index = mappinglist.getU32Mapping().size();
			mappingsize += memindexlist.size();

			// iterates over all signals of the consumption
			actbitindex = 0; // bit index for single BOOL bits
			for (int j = 0; j < cons.getListOfElements().getElement().size(); j++) {
				boolean isBOOL = true;

				// special treatment of bools
				if (cons.getListOfElements().getElement().get(j).getType().getValue()
						.compareTo(TYPESIEC61131.BOOL) == 0) {
					// Same BOOL packing as for RX SPDOs: one address set per eight BOOLs, and the
					// counter runs on across non-BOOL elements.
					if (actbitindex == 0) {
						isBOOL = true;
					} else {
						isBOOL = false;
					}
					actbitindex++;
					if (actbitindex > 7)
						actbitindex = 0;
				}

				// if signal is not BOOL or is bit 0 then get address in process image
				if (isBOOL) {
					memindexlist = expandTypeAddresses(
							cons.getListOfElements().getElement().get(j).getType().getValue().value(), index);
					mappinglist.getU32Mapping().addAll(memindexlist);
					index = mappinglist.getU32Mapping().size();

					// count number of bytes mapped to this SP-DO
					mappingsize += memindexlist.size();
				}
			}

			// insert row to SSPNMTXPDOIDMAPPINGROW

			TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW txpdoidmappingrow = new TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW();
			txpdoidmappingrow.setU16PdoNumber(txspdo.getU16SPDONumber().getValue());
			txpdoidmappingrow.setU32MemOffset(temp_index);
			txpdoidmappingrow.setU32MemSize(mappingsize);

			/************** Calculation of Agreement ID *************/
			SSPIDTypeDC pid = IdentityBuilder.createIdentity(
					cons.getTConsumptionID().getSSPIDAlgorithm().getIdref(),
					cons.getTConsumptionID().getSSPIDAlgorithm().getValue(),
					cons.getTConsumptionID(),
					cons.getFsst());
			txpdoidmappingrow.setTConsumptionID(pid);

			txpdoidmapping.getSSPNMTXPDOIDMAPPINGROW().add(txpdoidmappingrow);

			// The TX CL list already starts with the heartbeat producer entry, so TX SPDO entries
			// follow it in XML order.
			if (variant == 1) {
				ASNETTXPACKETCLCONFIGtype xsnettxpackertconfig = createTxPacketConfig((short) 0, 1, 0,
						txspdo.getU16CycleMultiplier().getValue(),
						(short) nors, txspdo.getU32PID().getValue(), (short) (mappingsize * 2 + 4 + 14));
				asnettxconfiglist.getASNETTXPACKETCLCONFIG().add(xsnettxpackertconfig);
			}

			XSNETTXSPDOWORKTABLEENTRYComplexType txsendcommtableentry = new XSNETTXSPDOWORKTABLEENTRYComplexType();

			txsendcommtableentry.setU16SpdoNumber(txspdo.getU16SPDONumber().getValue());
			long pidtemp = txspdo.getU32PID().getValue();

			// packet header: three PID bytes and the packet length
			txsendcommtableentry.getAu8PacketHeader().add((short) ((pidtemp >> 16) & 255));
			txsendcommtableentry.getAu8PacketHeader().add((short) ((pidtemp >> 8) & 255));
			txsendcommtableentry.getAu8PacketHeader().add((short) ((pidtemp) & 255));
			// Packet length is 2 per mapped entry plus 4 plus 14, for example 10 * 2 + 4 + 14 =
			// 38. It is masked to one byte; the 117-entry limit keeps it at most 117 * 2 + 18 =
			// 252.
			txsendcommtableentry.getAu8PacketHeader().add((short) ((mappingsize * 2 + 4 + 14) & 255));
			txsendcommtableentry.setBoIsCdclPacket(false);
			// Range 1..16384 is checked only after the CL entry and the ID row were added. The
			// exception ends generateConfig with those tables partly filled.
			if (txspdo.getU16CycleMultiplier().getValue() < 1 || txspdo.getU16CycleMultiplier().getValue() > 16384) {
				throw new XML2BIN_execption("TxSPDO (consumption) cycle multiplier out of range.");
			}
			txsendcommtableentry.setU16CycleMultiplier(txspdo.getU16CycleMultiplier().getValue());
			txsendcommtableentry.setU16CycleOffset(0);
			txsendcommtableentry.setU8NumberOfMappedBytes(mappingsize);
			txsendcommtableentry.setU16IndexInMappingTable(mappingindex);

			txcommlist.getTxSpdoWorktableEntry().add(txsendcommtableentry);

			// 115 data bytes plus the 2 byte header word
			if (mappingsize > 117) {
				throw new XML2BIN_execption("only 115 bytes allowed per FS consumption");
			}
		}

		// adds termination for mapping
		mappinglist.getU32Mapping().add(-2l);

		if (variant == 1)
			asnettxconfiglist.setU32Count(asnettxconfiglist.getASNETTXPACKETCLCONFIG().size());

		mappinglist.setU32Count(mappinglist.getU32Mapping().size());
		txcommlist.setU32Count(txcommlist.getTxSpdoWorktableEntry().size());

		txpdoidmapping.setU32EntryCount(txpdoidmapping.getSSPNMTXPDOIDMAPPINGROW().size());

		// end of data structure configuration

		// adjust memory map size
		sspnmconfiguration.getXSNETFSCONFIGURATION().getXSNETFSMEMCONFIG().setU32ConsumptionMemSize(index);
	}

	/*********************************************************************************
	 * buildHeartbeatProducerConfig: generates the safety heartbeat producer
	 * configuration at the start of the TX mapping list and work table.
	 * 
	 * @param sspnmconfigsnet    root object of the XML structure
	 * @param sspnmconfiguration root object of the concentrated data structure
	 * @return next free index in the TX mapping list
	 */
	private long buildHeartbeatProducerConfig(SSPNMCONFIGSNET sspnmconfigsnet,
			SSPNMCONFIGURATION sspnmconfiguration) {
		FSSHBProducerConfiguration fshbp = sspnmconfigsnet.getSSPNMFSCONFIGURATION()
				.getSSPNMFSSHEARTBEATCONFIGURATION().getFSSHBProducerConfiguration();

		ASNETTXPACKETCLCONFIGlistComplexType asnettxconfiglist = null;
		if (variant == 1)
			asnettxconfiglist = sspnmconfiguration.getASNETFSCONFIGRUATION().getASNETTXPACKETCLCONFIGlist();

		XSNETPDOMAPPINGCONFIGlistType mappinglist = sspnmconfiguration.getXSNETFSCONFIGURATION()
				.getXSNETTXMAPPINGCONFIGlist();
		XSNETTXSPDOWORKTABLEENTRYlist txcommlist = sspnmconfiguration.getXSNETFSCONFIGURATION()
				.getXSNETTXSPDOWORKTABLEENTRYlist();

		// Position 0 holds the -1 marker, so the heartbeat bytes start at 1. index steps by one
		// per BYTE call, so the method always returns 9.
		long index = 1; // index in mapping list

		// first mapping entry is -1, followed by eight BYTE entries
		mappinglist.getU32Mapping().add(-1l);

		for (int i = 0; i < 8; i++) {
			mappinglist.getU32Mapping().addAll(expandTypeAddresses("BYTE", index));
			index++;
		}

		long nors = sspnmconfigsnet.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE()
				.getU32NumberOfResends().getValue();
		if (nors > 255) {
			nors = 2;
		}

		if (variant == 1) {
			ASNETTXPACKETCLCONFIGtype xsnettxpackertconfig = createTxPacketConfig((short) 0, 1, 0,
					fshbp.getU16CycleMultiplier().getValue(),
					(short) nors, fshbp.getU32Pid().getValue(), (short) 36);
			asnettxconfiglist.getASNETTXPACKETCLCONFIG().add(xsnettxpackertconfig);
		}

		XSNETTXSPDOWORKTABLEENTRYComplexType txsendcommtableentry = new XSNETTXSPDOWORKTABLEENTRYComplexType();

		txsendcommtableentry.setU16SpdoNumber(0); // heartbeat producer set to spdo number 0
		long pidtemp = fshbp.getU32Pid().getValue();

		// packet header: three PID bytes and the packet length
		txsendcommtableentry.getAu8PacketHeader().add((short) ((pidtemp >> 16) & 255));
		txsendcommtableentry.getAu8PacketHeader().add((short) ((pidtemp >> 8) & 255));
		txsendcommtableentry.getAu8PacketHeader().add((short) ((pidtemp) & 255));
		// Same fixed length 36 as in the CL configuration above; both must change together.
		txsendcommtableentry.getAu8PacketHeader().add((short) 36);
		txsendcommtableentry.setBoIsCdclPacket(false);
		if (fshbp.getU16CycleMultiplier().getValue() < 1 || fshbp.getU16CycleMultiplier().getValue() > 16384) {
			throw new XML2BIN_execption("SHB Producer cycle multiplier out of range.");
		}
		txsendcommtableentry.setU16CycleMultiplier(fshbp.getU16CycleMultiplier().getValue());
		txsendcommtableentry.setU16CycleOffset(0);
		// The -1 marker plus eight heartbeat bytes, 1 * 8 + 1 = 9 entries starting at mapping
		// index 0.
		txsendcommtableentry.setU8NumberOfMappedBytes((short) (1 * 8 + 1));
		txsendcommtableentry.setU16IndexInMappingTable(0);
		txcommlist.getTxSpdoWorktableEntry().add(txsendcommtableentry);

		// end of data structure configuration

		if (variant == 1)
			asnettxconfiglist.setU32Count(asnettxconfiglist.getASNETTXPACKETCLCONFIG().size());

		mappinglist.setU32Count(mappinglist.getU32Mapping().size());
		txcommlist.setU32Count(txcommlist.getTxSpdoWorktableEntry().size());

		return index; // this is the offset for the remaining SPDOs
	}

	/**
	 * generates a address list used for the mapping table
	 * 
	 * @param type       XML name of the data type
	 * @param startindex Index on which the mapping list is filled
	 * @return List of generated Mapping entries
	 */
	private List expandTypeAddresses(String type, long startindex) {
		List resultlist = new ArrayList();

		// get the size of the requested type
		if (!DataType.valueOf(type).isSupported())
			throw new XML2BIN_execption("type not supported");
		int typesize = DataType.valueOf(type).getSize(); // typesize is length of every type

		// writes new posistions to the mapping list
		long position = startindex;
		// bigEndian 0 lists the addresses high to low; any other value lists them low to high. A
		// four-byte type at 10 gives 13, 12, 11, 10 or 10, 11, 12, 13. The result always has
		// typesize entries, so callers advance by the list size.
		if (bigEndian == 0) {
			for (int i = typesize - 1; i >= 0; i--) {
				resultlist.add(new Long(position + i));
			}
		} else {
			for (int i = 0; i < typesize; i++) {
				resultlist.add(new Long(position + i));
			}
		}
		return resultlist;
	}

	/*
	 * returns the last production whose ID name matches the given ID, or null
	 */
	private SSPProductionDC findProduction(SSPIDTypeDC actPID, SSPNMCONFIGSNET sspnmconfigsnet) {
		SSPProductionDC gefundeneproduktion = null;
		SSPProductionListDC productionslist = sspnmconfigsnet.getSSPNMFSCONFIGURATION()
				.getSSPNMFSCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK().getProductionList();
		for (int i = 0; i < productionslist.getProduction().size(); i++) {
			// Matches on the ID name only; a later entry with the same name replaces an earlier
			// match. The name of actPID must not be null, since equals is called on it.
			if (actPID.getSSPIDName().getValue()
					.equals(productionslist.getProduction().get(i).getTProductionID().getSSPIDName().getValue())) {
				gefundeneproduktion = productionslist.getProduction().get(i);
			}
		}
		return (gefundeneproduktion);
	}

	/***
	 * returns the last consumption whose ID name matches the given ID, or null
	 * 
	 */
	private SSPConsumptionDC findConsumption(SSPIDTypeDC actPID, SSPNMCONFIGSNET sspnmconfigsnet) {
		SSPConsumptionDC gefundeneconsumption = null;
		SSPConsumptionListDC consumptionslist = sspnmconfigsnet.getSSPNMFSCONFIGURATION()
				.getSSPNMFSCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK().getConsumptionList();
		for (int i = 0; i < consumptionslist.getConsumption().size(); i++) {
			if (actPID.getSSPIDName().getValue()
					.equals(consumptionslist.getConsumption().get(i).getTConsumptionID().getSSPIDName().getValue())) {
				gefundeneconsumption = consumptionslist.getConsumption().get(i);

			}
		}
		return (gefundeneconsumption);
	}

	/**
	 * builds an rx packet cl config entry from the given parameters
	 */
	private ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG createRxPacketConfig(long pid,
			int packetnumber, long packettype, short isCdclPacket, short isIntercellpacket, String ipAddress,
			short useUDP, int cycleOffset, int cycleMultiplier) {
		ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG rxpackertconfig = new ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG();
		rxpackertconfig.setU16PacketNumber(packetnumber);
		rxpackertconfig.setTApplicationType(packettype);
		rxpackertconfig.setU32Pid(pid);
		rxpackertconfig.setBoIsCdclPacket((isCdclPacket) != 0);
		rxpackertconfig.setBoIsIntercellPacket((isIntercellpacket) != 0);
		InetAddress iptemp;
		// An address that cannot be resolved ends the generation with an exception.
		try {
			iptemp = InetAddress.getByName(ipAddress);
			long rxIP = ((iptemp.getAddress()[0] << 24) & 0xFF000000L) + ((iptemp.getAddress()[1] << 16) & 0xFF0000)
					+ ((iptemp.getAddress()[2] << 8) & 0xFF00) + (iptemp.getAddress()[3] & 0xFF);
			rxpackertconfig.setU32IpAddress(rxIP);
		} catch (Exception e) {
			throw new XML2BIN_execption("packet IPv4 address invalid: " + ipAddress);
		}
		// 0xFF, as passed by all list entries, sets UDP; the terminating entry passes 0.
		rxpackertconfig.setBoUseUdp(useUDP != 0);
		rxpackertconfig.setU16CycleOffset(cycleOffset);
		rxpackertconfig.setU16CycleMultiplier(cycleMultiplier);

		return rxpackertconfig;
	}

	/**
	 * create a tx packet configuration element
	 * 
	 * @param isInterCell     0/1 flag for an intercell packet
	 * @param netMode         net mode of the packet
	 * @param cycleOffset     cycle offset
	 * @param cycleMultiplier cycle multiplier
	 * @param numberOfSends   number of sends
	 * @param txPid           Sender PID
	 * @param packetLength    packet length in bytes
	 * @return the new tx packet configuration element
	 */
	private ASNETTXPACKETCLCONFIGtype createTxPacketConfig(short isInterCell, long netMode, int cycleOffset,
			int cycleMultiplier, short numberOfSends, long txPid, short packetLength) {
		ASNETTXPACKETCLCONFIGtype txpackertconfig = new ASNETTXPACKETCLCONFIGtype();
		// assure that element exists
		txpackertconfig.setSNETTXCDCBUFFERENTRY(new SNETTXCDCBUFFERENTRY());

		txpackertconfig.getSNETTXCDCBUFFERENTRY().setBoIsInterCellPacket((isInterCell) != 0);
		txpackertconfig.getSNETTXCDCBUFFERENTRY().setTNetMode(netMode);
		txpackertconfig.getSNETTXCDCBUFFERENTRY().setU16CycleOffset(cycleOffset);
		txpackertconfig.getSNETTXCDCBUFFERENTRY().setU16CycleMultiplier(cycleMultiplier);
		txpackertconfig.getSNETTXCDCBUFFERENTRY().setTSemaphore(0);

		txpackertconfig.getSNETTXCDCBUFFERENTRY().setU8NumberOfSends(numberOfSends);
		txpackertconfig.getSNETTXCDCBUFFERENTRY().setU32TxPid(txPid);
		txpackertconfig.getSNETTXCDCBUFFERENTRY().setU8PacketLength(packetLength);
		return txpackertconfig;
	}

	/**
	 * generates the whole SafetyNet configuration
	 * 
	 * @param sspnmconfigsnet    root object of the XML structure
	 * @param sspnmconfiguration root object of the concentrated data structure
	 */
	public void generateConfig(SSPNMCONFIGSNET sspnmconfigsnet,
			SSPNMCONFIGURATION sspnmconfiguration) {
		// generates the instances of the different configuration data for the runtime
		// system
		initConfigurationContainers(sspnmconfiguration);

		// filling configuration containers
		applyGeneralConfig(sspnmconfigsnet, sspnmconfiguration);

		// Order matters. The RX SPDO, heartbeat consumer and expected response steps append to the
		// same RX CL list with application types 0, 1 and 2 in that order.
		buildRxSpdoConfig(sspnmconfigsnet, sspnmconfiguration);

		buildHeartbeatConsumerConfig(sspnmconfigsnet, sspnmconfiguration);

		buildExpectedResponseConfig(sspnmconfigsnet, sspnmconfiguration);

		buildTxSpdoConfig(sspnmconfigsnet, sspnmconfiguration);

		// adds a final rx packet entry of application type 8 with zero values
		if (variant == 1) {
			// U32Count of the RX CL list was last set by the expected response step and is not
			// updated here, so it excludes this terminating entry.
			sspnmconfiguration.getASNETFSCONFIGRUATION().getASNETRXPACKETCLCONFIGLIST().getASNETRXPACKETCLCONFIG()
					.add(createRxPacketConfig(0, 0, 8, (short) 0, (short) 0,
							"0.0.0.0", (short) 0, 0, 0));
		}
	}

	/**
	 * creates the instances of the different configuration data for the runtime
	 * system
	 * 
	 * @param sspnmconfiguration root object of the concentrated data structure
	 */
	private void initConfigurationContainers(SSPNMCONFIGURATION sspnmconfiguration) {
		// Every builder fetches these containers through getters, so this must run before them.
		// Each call replaces any lists from an earlier run. Only variant 1 creates the ASNET
		// containers, and only variant 1 paths use them.
		if (variant == 1) {
			sspnmconfiguration.setASNETFSCONFIGRUATION(new SSPNMCONFIGURATION.ASNETFSCONFIGRUATION());
			sspnmconfiguration.getASNETFSCONFIGRUATION()
					.setASNETTXPACKETCLCONFIGlist(new ASNETTXPACKETCLCONFIGlistComplexType());
			sspnmconfiguration.getASNETFSCONFIGRUATION()
					.setASNETRXPACKETCLCONFIGLIST(new ASNETRXPACKETCLCONFIGLISTComplexType());
			sspnmconfiguration.getASNETFSCONFIGRUATION()
					.setASNETTXSHBRESPONSECLCONFIGlist(new ASNETTXPACKETCLCONFIGlistComplexType());
		}

		sspnmconfiguration
				.setXSNETFSCONFIGURATION(new SSPNMCONFIGURATION.XSNETFSCONFIGURATION());
		sspnmconfiguration.getXSNETFSCONFIGURATION()
				.setXSNETGENERALCONFIG(new XSNETGENERALCONFIG());
		sspnmconfiguration.getXSNETFSCONFIGURATION()
				.setXSNETRXSPDOCOMMUNICATIONCONFIGlist(
						new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist());
		sspnmconfiguration.getXSNETFSCONFIGURATION()
				.setXSNETTXSPDOWORKTABLEENTRYlist(
						new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist());
		sspnmconfiguration.getXSNETFSCONFIGURATION()
				.setXSNETRXSPDOMAPPINGCONFIGlist(new XSNETPDOMAPPINGCONFIGlistType());
		sspnmconfiguration.getXSNETFSCONFIGURATION()
				.setXSNETTXMAPPINGCONFIGlist(new XSNETPDOMAPPINGCONFIGlistType());
		sspnmconfiguration.getXSNETFSCONFIGURATION()
				.setXSNETHEARTBEATCONSUMERCONFIGlist(
						new XSNETHEARTBEATCONSUMERCONFIGlist());
		sspnmconfiguration.getXSNETFSCONFIGURATION()
				.setXSNETSHBSENDRESPONSECONFIGlist(
						new XSNETSHBSENDRESPONSECONFIGlist());
		sspnmconfiguration.getXSNETFSCONFIGURATION()
				.setXSNETSHBEXPECTEDRESPONSECONFIGlist(
						new XSNETSHBEXPECTEDRESPONSECONFIGlist());
		sspnmconfiguration.getXSNETFSCONFIGURATION()
				.setXSNETFSMEMCONFIG(new TSSPNMMEMCONFIG());
		sspnmconfiguration.getXSNETFSCONFIGURATION()
				.setXSNETRXSPDOIDMAPPING(new TSSPNMRXPDOIDMAPPING());
		sspnmconfiguration.getXSNETFSCONFIGURATION()
				.setXSNETTXSPDOIDMAPPING(new TSSPNMTXPDOIDMAPPING());
	}

}
