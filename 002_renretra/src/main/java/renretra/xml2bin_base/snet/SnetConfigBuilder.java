/*
 * Turns a safety-network project model (SSPNMCONFIGSNET) into an SSPNMCONFIGURATION by filling its
 * XSNET containers and, when mode is 1, its ASNET packet lists. buildConfiguration is the only
 * public entry. It first replaces the output containers with fresh ones, then copies the general
 * IDs and runs the RX SPDO, heartbeat consumer, expected response and TX SPDO builders in that
 * order. The TX builder starts its mapping with the heartbeat producer block. The RX and TX
 * builders share expandTypeOffsets, which turns an IEC type into a run of byte offsets in the
 * order set by byteOrder, and they resolve each packet's data block by SSP ID name. Out-of-range
 * values, oversized payloads, unsupported types or unresolvable addresses stop generation with
 * XML2BIN_execption.
 */
package renretra.xml2bin_base.snet;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist;
import com.dravera.ssp.xmlmodel.nm.safetynet.ASNETRXPACKETCLCONFIGLISTComplexType;
import com.dravera.ssp.xmlmodel.nm.safetynet.ASNETTXPACKETCLCONFIGlistComplexType;
import com.dravera.ssp.xmlmodel.nm.safetynet.ASNETTXPACKETCLCONFIGtype;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION;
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

import renretra.dataflow3.IecDataType;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Holds no state between calls other than the three constructor values. Each build writes into the
 * configOut it is given and also reorders the heartbeat consumer list inside projectIn.
 */
public class SnetConfigBuilder {
	/**
	 * Value 1 turns on the ASNET packet lists: initConfiguration creates them and the builders
	 * append to them. Any other value leaves them untouched.
	 */
	public final int mode;
	public final String label;
	/**
	 * 0 makes expandTypeOffsets list each value's byte offsets from highest to lowest; any other
	 * value lists them lowest first.
	 */
	private final int byteOrder;

	public SnetConfigBuilder(int mode, String label, int byteOrder) {
		this.mode = mode;
		this.label = label;
		this.byteOrder = byteOrder;
	}
	
	/**
	 * Copies the safe ID value and the project ID unchanged into the general config; needs
	 * initConfiguration to have created XSNETGENERALCONFIG first.
	 */
	private void applyGeneralConfig(SSPNMCONFIGSNET projectIn, SSPNMCONFIGURATION configOut) {
		configOut.getXSNETFSCONFIGURATION().getXSNETGENERALCONFIG().setXSNETU16Sid(projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSU16SafeID().getValue());
		configOut.getXSNETFSCONFIGURATION().getXSNETGENERALCONFIG().setXSNETTProjectId(projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSTProjectID());
	}

	/**
	 * For each received SPDO, lays out the production's bytes in the RX mapping table and adds an
	 * ID mapping row and a communication entry; at the end it records the total production memory
	 * size. offset is both the next free memory offset and the current length of the mapping list,
	 * since each mapped byte takes one slot.
	 */
	private void buildRxSpdoConfig(SSPNMCONFIGSNET projectIn, SSPNMCONFIGURATION configOut) {
		FSRXSPDOlist inRxList = projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSSPDOCONFIGURATION().getFSRXSPDOlist();
		// Stays null unless mode is 1; every later use is guarded by the same check.
		ASNETRXPACKETCLCONFIGLISTComplexType outRxList = null;
		if(mode == 1)   outRxList = configOut.getASNETFSCONFIGRUATION().getASNETRXPACKETCLCONFIGLIST();
		
		XSNETPDOMAPPINGCONFIGlistType outMapping = configOut.getXSNETFSCONFIGURATION().getXSNETRXSPDOMAPPINGCONFIGlist();
		XSNETRXSPDOCOMMUNICATIONCONFIGlist outCommunicationList = configOut.getXSNETFSCONFIGURATION().getXSNETRXSPDOCOMMUNICATIONCONFIGlist();
		TSSPNMRXPDOIDMAPPING outRxIdList = configOut.getXSNETFSCONFIGURATION().getXSNETRXSPDOIDMAPPING();
		
		// Starts at 0: the RX table has no leading marker or heartbeat block, unlike the TX table.
		long offset = 0;
		
		//loop through all rx packets
		for(int i=0; i<inRxList.getU16NumberRXSPDOs().getValue(); i++) {
			// The loop bound is the declared SPDO count, not the list size, so the list must hold
			// at least that many entries or get throws IndexOutOfBoundsException.
			FSRXSPDOlist.RXSPDO inRx = inRxList.getRXSPDO().get(i);

			// len counts the mapped byte entries of this SPDO, including the leading WORD. It
			// becomes the mapped size and is checked against the limit below.
			short len = 0;
			int bitcount = 0; //used for BOOL mapping
			
			//add RX packet to SNET configuration
			if(mode == 1) outRxList.getASNETRXPACKETCLCONFIG().add(createRxPacketConfig(inRx.getU32PID().getValue(), inRx.getU16SPDONumber().getValue(), 0, (short)0, (short)0, inRx.getTIPv4Address().getValue(), (short)255, 0, 0));
						
			//get DFIO to this RX packet
			SSPProductionDC inPro = findProduction(inRx.getTProductionID(), projectIn);
						
			// Both record where this SPDO's data starts: rxMapOffset indexes the mapping list and
			// pdoOffset is the memory offset. They are equal because offset is reread from the
			// list size after each append.
			int rxMapOffset =  (int)offset;
			long pdoOffset = offset;
			//map a leading WORD in front of the element data
			List wordOffsets = expandTypeOffsets("WORD", offset);
			outMapping.getU32Mapping().addAll(wordOffsets);
			// Re-reading the list size instead of adding to offset keeps offset and list length in
			// step whatever size the type expands to.
			offset = outMapping.getU32Mapping().size();
			len += wordOffsets.size();
						
			//get offset overlay for DFIO
			for(int j=0; j<inPro.getListOfElements().getElement().size(); j++) {
				boolean boIsMapped = true;
											
				//check if current data is of type BOOL for correct offset calculation
				if(inPro.getListOfElements().getElement().get(j).getType().getValue().compareTo(TYPESIEC61131.BOOL) == 0) {
					//only map the first BOOL of each group of 8, the following ones share its byte
					boIsMapped = !(bitcount != 0);
					// bitcount counts BOOL elements across the whole production, not only
					// neighbouring ones. With elements BOOL, INT, BOOL the second BOOL is not
					// mapped; with nine BOOLs the 1st and the 9th are mapped.
					bitcount++;
					
					//reset counter, after a byte got mapped
					if(bitcount > 7) bitcount = 0;
				}
				
				//map if checks were ok
				if(boIsMapped) {
					// Expands the element's IEC type name into its byte offsets starting at the
					// current offset; a type that IecDataType does not support ends generation.
					List elementOffsets = expandTypeOffsets(inPro.getListOfElements().getElement().get(j).getType().getValue().value(), offset);
					outMapping.getU32Mapping().addAll(elementOffsets);
					offset = outMapping.getU32Mapping().size();
					len += elementOffsets.size();
				}
			}
			
			// Checked only after the whole production has been appended, so the limit applies to
			// the total including the leading WORD entries.
			if(len > 117)
				throw new XML2BIN_execption("only 115 bytes allowed per FS production");
			
			//create mapping data
			TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW mapping = new TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW();
			mapping.setU16PdoNumber(inRx.getU16SPDONumber().getValue());
			// MemOffset is the offset of the leading WORD, not of the first element.
			mapping.setU32MemOffset(pdoOffset);
			mapping.setU32MemSize(len);
			
			InetAddress IPv4 = null;
			try {
				IPv4 = InetAddress.getByName(inRx.getTIPv4Address().getValue());
				long ip = ((IPv4.getAddress()[3] & 0xFF) + ((IPv4.getAddress()[2] & 0xFFL) << 8) + ((IPv4.getAddress()[1] & 0xFFL) << 16) + ((IPv4.getAddress()[0] & 0xFFL) << 24));
				mapping.setU32IpAddress(ip);
			} catch (Exception e) {
				// Any failure while resolving or packing, including an unknown host, is rethrown
				// as XML2BIN_execption carrying the configured text.
				throw new XML2BIN_execption("RxSPDO IPv4 address invalid: " + inRx.getTIPv4Address().getValue());
			}

			// The production identity is built from the matched production's own algorithm idref,
			// algorithm value and fsst, while the sender consumption identity below comes from the
			// RX SPDO itself.
			mapping.setTProductionID(IdentityBuilder.createIdentity(inPro.getTProductionID().getSSPIDAlgorithm().getIdref(), inPro.getTProductionID().getSSPIDAlgorithm().getValue(), inPro.getTProductionID(), inPro.getFsst()));
			mapping.setTSenderConsumptionID(IdentityBuilder.createIdentity(inRx.getTSenderConsumption().getTConsumptionID().getSSPIDAlgorithm().getIdref(), inRx.getTSenderConsumption().getTConsumptionID().getSSPIDAlgorithm().getValue(), inRx.getTSenderConsumption().getTConsumptionID(), inRx.getFsst()));
			mapping.setU32PID(inRx.getU32PID().getValue());
			mapping.setU16Sid(inRx.getU16ProducerSid().getValue());
			outRxIdList.getSSPNMRXPDOIDMAPPINGROW().add(mapping);
			
			//add RX packet to SNET mapping
			long rx_retries = projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getU32NumberOfResends().getValue();
			// Resend counts above 254 fall back to 1, which keeps rx_retries+1 within a byte: 3
			// resends give a receive threshold of 4, and 300 give 2.
			if(rx_retries > 254) rx_retries = 1;
			
			XSNETRXSPDOCOMMUNICATIONCONFIGComplexType outRx = new XSNETRXSPDOCOMMUNICATIONCONFIGComplexType();
			outRx.setXSNETRXPACKETCOMMUNICATIONCONFIG(new XSNETRXPACKETCOMMUNICATIONCONFIGComplexType());
			
			//create general packet infos and connect them to their enclosed local structs
			outRx.getXSNETRXPACKETCOMMUNICATIONCONFIG().setUl16PacketNumber(inRx.getU16SPDONumber().getValue());
			outRx.getXSNETRXPACKETCOMMUNICATIONCONFIG().setU32Pid(inRx.getU32PID().getValue());
			outRx.getXSNETRXPACKETCOMMUNICATIONCONFIG().setBoIsCdclPacket(false);
			outRx.getXSNETRXPACKETCOMMUNICATIONCONFIG().setU16Sid(inRx.getU16ProducerSid().getValue());
			outRx.getXSNETRXPACKETCOMMUNICATIONCONFIG().setU8NumberOfReceivesThreshold((short)(rx_retries+1));
			
			//check if producer timeout is within valid range before continuing with configuration
			if(inRx.getU16Timeout().getValue() < 1 || inRx.getU16Timeout().getValue() > 16384)
				throw new XML2BIN_execption("RxSPDO (production) Timeout cycle multiplier out of range.");
			
			// Tolerance and base cycle time are project-wide, so every RX SPDO and heartbeat
			// consumer uses the same values and differs only by its own timeout multiplier.
			long timeOut = projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getU32TimeOutTolerance().getValue();	
			long cycleTime = projectIn.getSSPNMCOMMONCONFIGURATION().getU32BaseCycleTime().getValue();
			
			// The tolerance acts as a percentage on top of cycleTime times the multiplier, with
			// integer division truncating: tolerance 20, cycle time 4 and multiplier 10 give
			// (120*4*10)/100 = 48.
			timeOut = ((100 + timeOut) * cycleTime * inRx.getU16Timeout().getValue()) / 100;
			outRx.getXSNETRXPACKETCOMMUNICATIONCONFIG().setU32TimeOut(timeOut);
			
			//final settings
			outRx.setU8NumberOfMappedBytes(len);
			// Points the communication entry at this SPDO's first mapping-list slot, which is its
			// leading WORD.
			outRx.setU16IndexInRxMappingWorkTable(rxMapOffset);
			
			//add Rx entry
			outCommunicationList.getRxSpdoCommunicationTableEntry().add(outRx);
		}

		// -2 is appended once, after all SPDOs, as an end marker. It is counted in U32Count but
		// not in the production memory size, which uses offset from before it was added.
		outMapping.getU32Mapping().add(-2L);
		outMapping.setU32Count(outMapping.getU32Mapping().size());		
		// Sorting happens after all entries are built, so the entry order may differ from the
		// input order while each entry keeps its own mapping index. The mapping table and ID rows
		// stay in input order.
		Collections.sort(outCommunicationList.getRxSpdoCommunicationTableEntry(), new ObjectOrderComparator());
		outCommunicationList.setU32Count(outCommunicationList.getRxSpdoCommunicationTableEntry().size());

		if(mode == 1) outRxList.setU32Count(outRxList.getASNETRXPACKETCLCONFIG().size());
		
		outRxIdList.setU32EntryCount(outRxIdList.getSSPNMRXPDOIDMAPPINGROW().size());
		
		// Equals the number of mapped byte entries across all RX SPDOs.
		configOut.getXSNETFSCONFIGURATION().getXSNETFSMEMCONFIG().setU32ProductionMemSize(offset);
	}
	
	/**
	 * For each heartbeat consumer, builds a receive config with a timeout and records a response
	 * PID to send. In mode 1 it also adds an ASNET RX packet (application type 1) and an ASNET
	 * response TX packet of length 18.
	 */
	private void buildHeartbeatConsumerConfig(SSPNMCONFIGSNET projectIn, SSPNMCONFIGURATION configOut) {
		FSSHBConsumerList inConsumerList = projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSSHEARTBEATCONFIGURATION().getFSSHBConsumerList();
		// Sorts the input list in place, so projectIn is reordered and every output follows the
		// comparator order rather than document order.
		Collections.sort(inConsumerList.getFSSHBConsumer(), new ObjectOrderComparator());
		
		ASNETRXPACKETCLCONFIGLISTComplexType outRxList = null;
		ASNETTXPACKETCLCONFIGlistComplexType outTxResponseList = null;
		if(mode == 1) {
			outRxList = configOut.getASNETFSCONFIGRUATION().getASNETRXPACKETCLCONFIGLIST();
			outTxResponseList = configOut.getASNETFSCONFIGRUATION().getASNETTXSHBRESPONSECLCONFIGlist();	
		}
		
		XSNETHEARTBEATCONSUMERCONFIGlist outConsumerList = configOut.getXSNETFSCONFIGURATION().getXSNETHEARTBEATCONSUMERCONFIGlist();
		XSNETSHBSENDRESPONSECONFIGlist outSHBResponseList = configOut.getXSNETFSCONFIGURATION().getXSNETSHBSENDRESPONSECONFIGlist();
		
		long shb_retries = projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getU32NumberOfResends().getValue();
		// Resend counts above 255 fall back to 2. The value is used unchanged as receive threshold
		// and number of sends, whereas the RX SPDO threshold adds 1.
		if(shb_retries > 255) shb_retries = 2;
			
		//loop through all consumers
		for(int i=0; i<inConsumerList.getU32NumberOfElements().getValue(); i++) {
			FSSHBConsumerList.FSSHBConsumer inConsumer = inConsumerList.getFSSHBConsumer().get(i);
			
			//add RX packet
			if(mode == 1) outRxList.getASNETRXPACKETCLCONFIG().add(createRxPacketConfig(inConsumer.getU32SHBPid().getValue(), inConsumer.getU16SHBPacketNumber().getValue(), 1, (short)0, (short)0, inConsumer.getTIPv4Address().getValue(), (short)255, 0, 0));
			
			//add SHB response packet config for heartbeat consumer
			if(mode == 1) outTxResponseList.getASNETTXPACKETCLCONFIG().add(createTxPacketConfig((short)0, 1L, 0, 1, (short)shb_retries, inConsumer.getU32ResponsePid().getValue(),  (short)18));
			
			//create main heartbeat configuration
			XSNETRXPACKETCOMMUNICATIONCONFIGComplexType outConsumer = new XSNETRXPACKETCOMMUNICATIONCONFIGComplexType();
			outConsumer.setUl16PacketNumber(inConsumer.getU16SHBPacketNumber().getValue());
			outConsumer.setU32Pid(inConsumer.getU32SHBPid().getValue());
			outConsumer.setBoIsCdclPacket(false);
			outConsumer.setU16Sid(inConsumer.getU16ProducerSid().getValue());
			outConsumer.setU8NumberOfReceivesThreshold((short)shb_retries);
			
			long timeOut = projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getU32TimeOutTolerance().getValue();	
			long cycleTime = projectIn.getSSPNMCOMMONCONFIGURATION().getU32BaseCycleTime().getValue();
			
			// Same formula as for RX SPDOs, using the consumer's own timeout multiplier; no range
			// check is applied to it here.
			timeOut = ((100 + timeOut) * cycleTime * inConsumer.getU16Timeout().getValue()) / 100;
			outConsumer.setU32TimeOut(timeOut);
			outConsumerList.getRxPacketCommunicationConfig().add(outConsumer);
			
			//add SHB response packet for consumer
			outSHBResponseList.getU32ShbSendResponsePid().add(inConsumer.getU32ResponsePid().getValue());
		}
		
		// Counts are set once after the loop. In mode 1 the shared RX packet list count now also
		// includes the RX SPDO packets added earlier.
		outConsumerList.setU32Count(outConsumerList.getRxPacketCommunicationConfig().size());
				
		if(mode == 1) {
			outTxResponseList.setU32Count(outTxResponseList.getASNETTXPACKETCLCONFIG().size());
			outRxList.setU32Count(outRxList.getASNETRXPACKETCLCONFIG().size());
		}
		outSHBResponseList.setU32Count(outSHBResponseList.getU32ShbSendResponsePid().size());
	}
	
	/**
	 * Builds one receive config per expected heartbeat response, with the configured maximum
	 * delay. In mode 1 it also adds an ASNET RX packet of application type 2, addressed to the
	 * response sender.
	 */
	private void buildExpectedResponseConfig(SSPNMCONFIGSNET projectIn, SSPNMCONFIGURATION configOut) {
		FSSHBExpectedResponseList inResponseList = projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSSHEARTBEATCONFIGURATION().getFSSHBExpectedResponseList();
		ASNETRXPACKETCLCONFIGLISTComplexType outRxList = null;
		if(mode == 1)  outRxList = configOut.getASNETFSCONFIGRUATION().getASNETRXPACKETCLCONFIGLIST();
		
		XSNETSHBEXPECTEDRESPONSECONFIGlist outList = configOut.getXSNETFSCONFIGURATION().getXSNETSHBEXPECTEDRESPONSECONFIGlist();
		
		long shb_retries = projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getU32NumberOfResends().getValue();
		// Same fallback as for consumers: more than 255 resends become 2.
		if(shb_retries > 255) shb_retries = 2;
		
		//loop through all SHBs
		for(int i=0; i<inResponseList.getU32NumberOfElements().getValue(); i++) {
			FSSHBExpectedResponseList.FSSHBExpectedResponse inResponse = inResponseList.getFSSHBExpectedResponse().get(i);
			
			//add expected response packet
			if(mode == 1) outRxList.getASNETRXPACKETCLCONFIG().add(createRxPacketConfig(inResponse.getU32ResponsePID().getValue(), inResponse.getU16SHBPacketNumber().getValue(), 2, (short)0, (short)0, inResponse.getU32SenderIPAddress().getValue(), (short)255, 0, 0));
			
			XSNETSHBEXPECTEDRESPONSECONFIGComplexType shb = new XSNETSHBEXPECTEDRESPONSECONFIGComplexType();
			
			shb.setRxPacketConfig(new XSNETRXPACKETCOMMUNICATIONCONFIGComplexType());
			shb.getRxPacketConfig().setUl16PacketNumber(inResponse.getU16SHBPacketNumber().getValue());
			shb.getRxPacketConfig().setBoIsCdclPacket(false);
			shb.getRxPacketConfig().setU32Pid(inResponse.getU32ResponsePID().getValue());
			shb.getRxPacketConfig().setU16Sid(inResponse.getU16ResponseSenderSid().getValue());
			shb.getRxPacketConfig().setU8NumberOfReceivesThreshold((short)shb_retries);
			// Timeout is left at 0 for every expected response, unlike consumers and RX SPDOs,
			// whose timeout is computed from the cycle time.
			shb.getRxPacketConfig().setU32TimeOut(0);
			
			shb.setU32MaximumDelay(inResponse.getU32MaximumDelay().getValue());
			
			outList.getShbExpectedResponseEntry().add(shb);
		}
		
		// Only the XSNET entries are sorted; the ASNET packets were added in input order and stay
		// that way.
		Collections.sort(outList.getShbExpectedResponseEntry(),  new ObjectOrderComparator());		
		if(mode == 1) outRxList.setU32Count(outRxList.getASNETRXPACKETCLCONFIG().size());		
		outList.setU32Count(outList.getShbExpectedResponseEntry().size());
	}
	
	/**
	 * Builds the TX side. The heartbeat producer block is written first and takes the -1 marker,
	 * eight BYTE values and the first work table entry, so offset continues from the value it
	 * returns. Each TX SPDO then gets a leading WORD and its consumption's elements with the same
	 * BOOL packing as RX. It also gets an ID mapping row, a work table entry and, in mode 1, an
	 * ASNET TX packet.
	 */
	private void buildTxSpdoConfig(SSPNMCONFIGSNET projectIn, SSPNMCONFIGURATION configOut) {
		//set pointers to proper data input
		FSTXSPDOlist inTxList = projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSSPDOCONFIGURATION().getFSTXSPDOlist();
		ASNETTXPACKETCLCONFIGlistComplexType outTxList = null;
		if(mode == 1)  outTxList = configOut.getASNETFSCONFIGRUATION().getASNETTXPACKETCLCONFIGlist();
			
		//get SNET mapping and configuration list
		XSNETPDOMAPPINGCONFIGlistType mappingList = configOut.getXSNETFSCONFIGURATION().getXSNETTXMAPPINGCONFIGlist();
		XSNETTXSPDOWORKTABLEENTRYlist workTableList = configOut.getXSNETFSCONFIGURATION().getXSNETTXSPDOWORKTABLEENTRYlist();
		TSSPNMTXPDOIDMAPPING outTxIdList = configOut.getXSNETFSCONFIGURATION().getXSNETTXSPDOIDMAPPING();
		
		//create SHB producer config
		long offset = buildHeartbeatProducerConfig(projectIn, configOut);
		
		long tx_retries = projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getU32NumberOfResends().getValue();
		// Resend counts above 255 fall back to 2 before being cast to a short for the send count.
		if(tx_retries > 255) tx_retries = 2;
		
		//loop through all TX packets
		for(int i=0; i<inTxList.getU16NumberTXSPDOs().getValue(); i++) {
			FSTXSPDOlist.TXSPDO inTx = inTxList.getTXSPDO().get(i);
			
			short len = 0;
			int bitcount = 0; //used for BOOL mapping
			
			// Looks up the data block by SSP ID name; the result is null when no consumption
			// matches.
			SSPConsumptionDC inCon = findConsumption(inTx.getTConsumptionID(), projectIn);
			
			// mapOffset and pdoOffset coincide as on the RX side, since offset is reread from the
			// list size after each append.
			int mapOffset = (int)offset;
			long pdoOffset = offset;
			//map a leading WORD in front of the element data
			List wordOffsets = expandTypeOffsets("WORD", offset);
			mappingList.getU32Mapping().addAll(wordOffsets);
			offset = mappingList.getU32Mapping().size();
			len += wordOffsets.size();

			//get offset overlay for DFIO
			for(int j=0; j<inCon.getListOfElements().getElement().size(); j++) {
				boolean boIsMapped = true;
											
				//check if current data is of type BOOL for correct offset calculation
				if(inCon.getListOfElements().getElement().get(j).getType().getValue().compareTo(TYPESIEC61131.BOOL) == 0) {
					//only map the first BOOL of each group of 8, the following ones share its byte
					boIsMapped = !(bitcount != 0);
					// Same BOOL packing as RX: one mapped entry for the 1st, 9th, 17th and so on
					// BOOL of the consumption.
					bitcount++;
					
					//reset counter, after a byte got mapped
					if(bitcount > 7) bitcount = 0;
				}
				
				//map if checks were ok
				if(boIsMapped) {
					List elementOffsets = expandTypeOffsets(inCon.getListOfElements().getElement().get(j).getType().getValue().value(), offset);
					mappingList.getU32Mapping().addAll(elementOffsets);
					offset = mappingList.getU32Mapping().size();
					len += elementOffsets.size();
				}
			}
						
			//create mapping data
			TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW mapping = new TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW();
			mapping.setU16PdoNumber(inTx.getU16SPDONumber().getValue());
			mapping.setU32MemOffset(pdoOffset);
			mapping.setU32MemSize(len);
			mapping.setTConsumptionID(IdentityBuilder.createIdentity(inCon.getTConsumptionID().getSSPIDAlgorithm().getIdref(), inCon.getTConsumptionID().getSSPIDAlgorithm().getValue(), inCon.getTConsumptionID(), inCon.getFsst()));
			outTxIdList.getSSPNMTXPDOIDMAPPINGROW().add(mapping);
						
			//add TX packet
			if(mode == 1) outTxList.getASNETTXPACKETCLCONFIG().add(createTxPacketConfig((short)0, 1L, 0, inTx.getU16CycleMultiplier().getValue(), (short)tx_retries, inTx.getU32PID().getValue(), (short)(2*len + 4 + 14)));
			
			XSNETTXSPDOWORKTABLEENTRYComplexType wt = new XSNETTXSPDOWORKTABLEENTRYComplexType();
			wt.setU16SpdoNumber(inTx.getU16SPDONumber().getValue());
			
			// The header holds the low three bytes of the PID, highest first, followed by the
			// packet length. PID 0x123456 gives 0x12, 0x34, 0x56; bits above 23 are dropped.
			long pid = inTx.getU32PID().getValue();
			wt.getAu8PacketHeader().add((short)((pid >> 16) & 0xFF));
			wt.getAu8PacketHeader().add((short)((pid >> 8) & 0xFF));
			wt.getAu8PacketHeader().add((short)(pid & 0xFF));
			
			// The length is two per mapped entry plus 18, the same value passed to the ASNET TX
			// packet: len 10 gives 38, and len 117 gives 252, which still fits the byte mask.
			wt.getAu8PacketHeader().add((short)((2*len + 4 + 14) & 0xFF));//packet length
			
			wt.setBoIsCdclPacket(false);
			
			//check if cycle multiplier is within valid range before continuing with configuration
			if(inTx.getU16CycleMultiplier().getValue() < 1 || inTx.getU16CycleMultiplier().getValue() > 16384)
				throw new XML2BIN_execption("TxSPDO (consumption) cycle multiplier out of range.");
			
			wt.setU16CycleMultiplier(inTx.getU16CycleMultiplier().getValue());
			wt.setU16CycleOffset(0);
			wt.setU8NumberOfMappedBytes(len);
			wt.setU16IndexInMappingTable(mapOffset);
			workTableList.getTxSpdoWorktableEntry().add(wt);
			
			// This check runs after the work table entry has been added, unlike on the RX side,
			// but a throw ends generation either way.
			if(len > 117)
				throw new XML2BIN_execption("only 115 bytes allowed per FS consumption");
		}
		// -2 end marker as on the RX side; the consumption memory size uses offset from before it
		// was added.
		mappingList.getU32Mapping().add(-2L);
		if(mode == 1) outTxList.setU32Count(outTxList.getASNETTXPACKETCLCONFIG().size());		

		// These counts overwrite the ones set by buildHeartbeatProducerConfig, so they include the
		// heartbeat block.
		mappingList.setU32Count(mappingList.getU32Mapping().size());
		workTableList.setU32Count(workTableList.getTxSpdoWorktableEntry().size());
		outTxIdList.setU32EntryCount(outTxIdList.getSSPNMTXPDOIDMAPPINGROW().size());
		
		configOut.getXSNETFSCONFIGURATION().getXSNETFSMEMCONFIG().setU32ConsumptionMemSize(offset);
	}
	
	/**
	 * Writes the heartbeat producer's part of the TX tables: a -1 marker and eight BYTE values in
	 * the mapping list, and a work table entry with SPDO number 0 and 9 mapped bytes from index 0.
	 * In mode 1 it also adds a 36-byte ASNET TX packet. Returns the next free offset for the TX
	 * SPDOs.
	 */
	private long buildHeartbeatProducerConfig(SSPNMCONFIGSNET projectIn, SSPNMCONFIGURATION configOut) {
		FSSHBProducerConfiguration inSHBProducer = projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSSHEARTBEATCONFIGURATION().getFSSHBProducerConfiguration();
		
		ASNETTXPACKETCLCONFIGlistComplexType outTxList = null;
		if(mode == 1) outTxList = configOut.getASNETFSCONFIGRUATION().getASNETTXPACKETCLCONFIGlist();
		
		XSNETPDOMAPPINGCONFIGlistType mappingList = configOut.getXSNETFSCONFIGURATION().getXSNETTXMAPPINGCONFIGlist();
		XSNETTXSPDOWORKTABLEENTRYlist workTableList = configOut.getXSNETFSCONFIGURATION().getXSNETTXSPDOWORKTABLEENTRYlist();
		
		// Starts at 1 because slot 0 holds the -1 marker; after the loop it is 9, and the caller
		// continues from there.
		long offset = 1;
		
		//create mapping data
		mappingList.getU32Mapping().add(-1L);
		for(int i=0; i<8; i++) {
			mappingList.getU32Mapping().addAll(expandTypeOffsets("BYTE", offset));
			// Advances by one per BYTE, so it matches the list length only while expandTypeOffsets
			// yields one entry for BYTE.
			offset++;
		}
		
		long tx_retries = projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getU32NumberOfResends().getValue();
		if(tx_retries > 255) tx_retries = 2;
		
		//add SHB TX packet
		if(mode == 1) outTxList.getASNETTXPACKETCLCONFIG().add(createTxPacketConfig((short)0, 1L, 0, inSHBProducer.getU16CycleMultiplier().getValue(), (short)tx_retries, inSHBProducer.getU32Pid().getValue(), (short)36));
			
		//add worktable entry
		XSNETTXSPDOWORKTABLEENTRYComplexType wt = new XSNETTXSPDOWORKTABLEENTRYComplexType();
		wt.setU16SpdoNumber(0);
		
		// Same header layout as the TX SPDOs: the three low PID bytes, highest first, then the
		// fixed length 36.
		long pid = inSHBProducer.getU32Pid().getValue();
		wt.getAu8PacketHeader().add((short)((pid >> 16) & 0xFF));
		wt.getAu8PacketHeader().add((short)((pid >> 8) & 0xFF));
		wt.getAu8PacketHeader().add((short)(pid & 0xFF));

		wt.getAu8PacketHeader().add((short)36);//packet length
		wt.setBoIsCdclPacket(false);
				
		//check if SHB cycle multiplier is within valid range before continuing with configuration
		if(inSHBProducer.getU16CycleMultiplier().getValue() < 1 || inSHBProducer.getU16CycleMultiplier().getValue() > 16384)
			throw new XML2BIN_execption("SHB Producer cycle multiplier out of range.");
		
		wt.setU16CycleMultiplier(inSHBProducer.getU16CycleMultiplier().getValue());
		wt.setU16CycleOffset(0);
		// 9 covers the marker slot plus the eight BYTE values, starting at mapping index 0.
		wt.setU8NumberOfMappedBytes((short)9);
		wt.setU16IndexInMappingTable(0);
		workTableList.getTxSpdoWorktableEntry().add(wt);
		
		if(mode == 1) outTxList.setU32Count(outTxList.getASNETTXPACKETCLCONFIG().size());
		
		mappingList.setU32Count(mappingList.getU32Mapping().size());
		workTableList.setU32Count(workTableList.getTxSpdoWorktableEntry().size());
		
		return offset;
	}
	
	/**
	 * Returns one Long offset per byte of the named IEC type, starting at offset. For a type of
	 * size 2 at offset 5, byteOrder 0 gives [6, 5] and any other byteOrder gives [5, 6]. valueOf
	 * throws IllegalArgumentException for a name that is not an enum constant; a known but
	 * unsupported type ends generation with XML2BIN_execption.
	 */
	private List expandTypeOffsets(String typeName, long offset) {
		List userTypeOffsets = new ArrayList();

		// create types and add them if they are supported
		if (IecDataType.valueOf(typeName).isSupported()) {
			int dataSize = IecDataType.valueOf(typeName).getSize();

			// byte order 0 lists the byte offsets of a value from highest to lowest
			if (byteOrder == 0) {
				for (int i = dataSize - 1; i >= 0; i--) {
					userTypeOffsets.add(new Long(offset + i));
				}
			} else {
				for (int i = 0; i < dataSize; i++) {
					userTypeOffsets.add(new Long(offset + i));
				}
			}
		} else {
			throw new XML2BIN_execption("type not supported");
		}

		return userTypeOffsets;
	}
	
	/**
	 * Scans every production and keeps the last one whose SSP ID name equals the requested one;
	 * returns null when none matches.
	 */
	private SSPProductionDC findProduction(SSPIDTypeDC productionID, SSPNMCONFIGSNET projectIn) {
		SSPProductionDC production = null;
		SSPProductionListDC dfioList =  projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK().getProductionList();
		
		//find matching DFIO by its SSP ID name to be able to create mapping table
		for(int i=0; i<dfioList.getProduction().size(); i++) {
			if(productionID.getSSPIDName().getValue().equals(dfioList.getProduction().get(i).getTProductionID().getSSPIDName().getValue())) {
				production = dfioList.getProduction().get(i);
			}
		}
		
		return production;
	}
	
	/**
	 * Scans every consumption and keeps the last one whose SSP ID name equals the requested one;
	 * returns null when none matches.
	 */
	private SSPConsumptionDC findConsumption(SSPIDTypeDC consumptionID, SSPNMCONFIGSNET projectIn) {
		SSPConsumptionDC consumption = null;
		SSPConsumptionListDC dfioList =  projectIn.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK().getConsumptionList();
		
		//find matching DFIO from TxSPDO to be able to create mapping table
		for(int i=0; i<dfioList.getConsumption().size(); i++) {
			if(consumptionID.getSSPIDName().getValue().equals(dfioList.getConsumption().get(i).getTConsumptionID().getSSPIDName().getValue())) {
				consumption = dfioList.getConsumption().get(i);
			}
		}
		
		return consumption;
	}
	
	/**
	 * Builds one ASNET RX packet entry. The second parameter is stored as the packet number and
	 * protocol as the application type. Each short flag becomes true when nonzero, so callers
	 * passing 255 for useUdp enable UDP and the trailing entry, which passes 0, disables it.
	 */
	private ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG createRxPacketConfig(long pid, int numberOfSends, long protocol, short isCdcl, short isInterCell, String ip, short useUdp, int offset, int multiplier) {
		ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG clObj = new ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG();
		
		clObj.setU16PacketNumber(numberOfSends);
		clObj.setTApplicationType(protocol);
		clObj.setU32Pid(pid);
		clObj.setBoIsCdclPacket(isCdcl != 0);
		clObj.setBoIsIntercellPacket(isInterCell != 0);
		
		//create network byte ordered IP
		try {
			InetAddress IPv4 = InetAddress.getByName(ip);
			long tempIP = 0;
			// tempIP holds the same value as the long built in buildRxSpdoConfig, also when the
			// first octet is 128 or more. An address that cannot be resolved ends the generation
			// with an exception.
			tempIP += (IPv4.getAddress()[0] << 24) & 0xFF000000L;
			tempIP += (IPv4.getAddress()[1] << 16) & 0x00FF0000;
			tempIP += (IPv4.getAddress()[2] << 8) & 0x0000FF00;
			tempIP += IPv4.getAddress()[3] & 0x000000FF;
			clObj.setU32IpAddress(tempIP);
		} catch (Exception e) {
			throw new XML2BIN_execption("packet IPv4 address invalid: " + ip);
		}

		clObj.setBoUseUdp(useUdp != 0);
		clObj.setU16CycleOffset(offset);
		clObj.setU16CycleMultiplier(multiplier);
		return clObj;
	}
	
	/**
	 * Builds one ASNET TX packet entry around a fresh CDC buffer entry. The semaphore is set to 0
	 * and the intercell flag is true when nonzero. Every caller passes 0 as intercell flag, 1 as
	 * packet type and 0 as cycle offset.
	 */
	private ASNETTXPACKETCLCONFIGtype createTxPacketConfig(short isInterCellPacket, long packetType, int cycleOffset, int cycleMultiplier, short numberOfSends, long pid, short len) {
		ASNETTXPACKETCLCONFIGtype clObj = new ASNETTXPACKETCLCONFIGtype();
		
		clObj.setSNETTXCDCBUFFERENTRY(new ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY());
		clObj.getSNETTXCDCBUFFERENTRY().setBoIsInterCellPacket(isInterCellPacket != 0);
		clObj.getSNETTXCDCBUFFERENTRY().setTNetMode(packetType);
		clObj.getSNETTXCDCBUFFERENTRY().setU16CycleOffset(cycleOffset);
		clObj.getSNETTXCDCBUFFERENTRY().setU16CycleMultiplier(cycleMultiplier);
		clObj.getSNETTXCDCBUFFERENTRY().setTSemaphore(0);
		clObj.getSNETTXCDCBUFFERENTRY().setU8NumberOfSends(numberOfSends);
		clObj.getSNETTXCDCBUFFERENTRY().setU32TxPid(pid);
		clObj.getSNETTXCDCBUFFERENTRY().setU8PacketLength(len);
		
		
		return clObj;
	}
	
	/**
	 * initConfiguration must run first because every builder fetches its containers from
	 * configOut. buildTxSpdoConfig calls the heartbeat producer builder itself, so that builder
	 * must not be called again separately.
	 */
	public void buildConfiguration(SSPNMCONFIGSNET projectIn, SSPNMCONFIGURATION configOut) {
		initConfiguration(configOut);

		applyGeneralConfig(projectIn, configOut);
		buildRxSpdoConfig(projectIn, configOut);
		buildHeartbeatConsumerConfig(projectIn, configOut);
		buildExpectedResponseConfig(projectIn, configOut);
		buildTxSpdoConfig(projectIn, configOut);
			
		// The trailing entry is appended after the RX packet count was last set in
		// buildExpectedResponseConfig, so that count does not include it.
		if(mode == 1) {
			//add trailing RX packet entry (application type 8, IP 0.0.0.0)
			configOut.getASNETFSCONFIGRUATION().getASNETRXPACKETCLCONFIGLIST().getASNETRXPACKETCLCONFIG().add(createRxPacketConfig(0, 0, 8, (short)0, (short)0, "0.0.0.0", (short)0, 0, 0));
		}
	}

	/**
	 * Replaces each listed output container with a new empty one, so earlier content is discarded
	 * and repeated builds do not accumulate entries. The ASNET part is created only in mode 1, the
	 * only case in which the builders touch it.
	 */
	private void initConfiguration(SSPNMCONFIGURATION configOut) {
		if(mode == 1) {
			configOut.setASNETFSCONFIGRUATION(new SSPNMCONFIGURATION.ASNETFSCONFIGRUATION());
			configOut.getASNETFSCONFIGRUATION().setASNETTXPACKETCLCONFIGlist(new ASNETTXPACKETCLCONFIGlistComplexType());
			configOut.getASNETFSCONFIGRUATION().setASNETRXPACKETCLCONFIGLIST(new ASNETRXPACKETCLCONFIGLISTComplexType());
			configOut.getASNETFSCONFIGRUATION().setASNETTXSHBRESPONSECLCONFIGlist(new ASNETTXPACKETCLCONFIGlistComplexType());	
		}
		
		configOut.setXSNETFSCONFIGURATION(new SSPNMCONFIGURATION.XSNETFSCONFIGURATION());
		configOut.getXSNETFSCONFIGURATION().setXSNETGENERALCONFIG(new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG());
		configOut.getXSNETFSCONFIGURATION().setXSNETRXSPDOCOMMUNICATIONCONFIGlist(new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist());
		configOut.getXSNETFSCONFIGURATION().setXSNETTXSPDOWORKTABLEENTRYlist(new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist());
		configOut.getXSNETFSCONFIGURATION().setXSNETRXSPDOMAPPINGCONFIGlist(new XSNETPDOMAPPINGCONFIGlistType());
		configOut.getXSNETFSCONFIGURATION().setXSNETTXMAPPINGCONFIGlist(new XSNETPDOMAPPINGCONFIGlistType());
		configOut.getXSNETFSCONFIGURATION().setXSNETHEARTBEATCONSUMERCONFIGlist(new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist());
		configOut.getXSNETFSCONFIGURATION().setXSNETSHBSENDRESPONSECONFIGlist(new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist());
		configOut.getXSNETFSCONFIGURATION().setXSNETSHBEXPECTEDRESPONSECONFIGlist(new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist());		
		configOut.getXSNETFSCONFIGURATION().setXSNETFSMEMCONFIG(new TSSPNMMEMCONFIG());
		configOut.getXSNETFSCONFIGURATION().setXSNETRXSPDOIDMAPPING(new TSSPNMRXPDOIDMAPPING());
		configOut.getXSNETFSCONFIGURATION().setXSNETTXSPDOIDMAPPING(new TSSPNMTXPDOIDMAPPING());
	}
}
