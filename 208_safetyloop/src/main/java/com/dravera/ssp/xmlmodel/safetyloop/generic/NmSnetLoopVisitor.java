/*
 * Turns a JDOM configuration document for a safety network node into a flat, ordered list of
 * ConfigEntry records, each holding a type tag, a value as text and a label; collect returns that
 * list. collect starts the walk through accept on a new NmSnetConfig, and visit(NmSnetConfig)
 * reads the document header, common settings, the optional data-flow block and the SPDO and SHB
 * lists, appending entries in a fixed order. The data-flow block is parsed first into a
 * DataInterface through the element visit methods, so packet allocation can match packet IDs
 * against its productions and consumptions. Shared running counters (productionMemSize,
 * consumptionMemSize, boolBitOffset) assign each packet a byte range and mapping offsets, so the
 * order of the process calls decides every offset.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigEntry;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionItem;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowBlockReader;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowVisitor;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionElement;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionItem;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.jdom.Element;

public class NmSnetLoopVisitor implements DataFlowVisitor {
	private Element document;
	/**
	 * Cursor on the XML element the nested visit methods read; each item visit points it at a
	 * child while visiting that child's elements and then sets it back.
	 */
	private Element currentElement;
	private static Logger logger = Logger.getLogger(LoggerConfig.class);
	/**
	 * Output of collect; entries are only appended, so their order is the output format.
	 */
	private Vector configEntries;
	/**
	 * Rx packets in document order; the mapping table and packet entries rely on this order, and
	 * only a sorted copy is used for the rx table.
	 */
	private Vector rxPackets;
	/**
	 * Tx packets, holding the SHB producer first when one exists, then the TXSPDO packets in
	 * document order.
	 */
	private Vector txPackets;
	private Vector shbConsumers;
	private Vector shbResponses;
	private ShbProducer shbProducer;
	private Common common;
	private DataInterface dataInterface;
	private DataFlowBlockReader blockReader;

	/**
	 * Field copy of the data-flow block that visit(DataInterface) reads; visit(NmSnetConfig) must
	 * set it before building the DataInterface.
	 */
	private Element dataFlowBlock;

	/**
	 * Running byte totals: rx packets are placed in production memory and the SHB producer and tx
	 * packets in consumption memory, each new allocation starting at the current total.
	 */
	private long productionMemSize;
	private long consumptionMemSize;
	/**
	 * Counts BOOL elements seen since the last reset so that eight BOOLs take one byte; it is
	 * reset at the start of each packet.
	 */
	private long boolBitOffset;

	/**
	 * allocationOrder 0 makes addMappings list a byte range from high offset to low, 1 from low to
	 * high; channel is written as the "chid" entry.
	 */
	private int allocationOrder;
	private int channel;
	
	public NmSnetLoopVisitor(int allocationOrder, int channel){
		this.allocationOrder = allocationOrder;
		this.channel = channel;
	}

	/**
	 * Resets the entry list, packet lists and data interface so a reused visitor starts again from
	 * zero, then runs the whole walk and returns the filled list.
	 */
	public List collect(Element document) throws SafetyloopException {
		this.document = document;
		configEntries = new Vector();
		rxPackets = null;
		txPackets = null;
		dataInterface = null;
		new NmSnetConfig().accept(this);
		return configEntries;
	}

	/**
	 * Text copy of every entry, one "type,value; //comment" line each, built up by addEntry.
	 */
	private StringBuffer listing = new StringBuffer();

	public void visit(NmSnetConfig nmSnetConfig) throws SafetyloopException {
		// DocumentContent, DocumentContentAny, SSP_NM_CONFIG_SNET and the common configuration
		// must all be present; only the FS configuration and its sub-blocks are optional here.
		Element documentContent = document.getChild("DocumentContent");
		Element nmConfig = documentContent.getChild("DocumentContentAny").getChild("SSP_NM_CONFIG_SNET");
		Element commonConfig = nmConfig.getChild("SSP_NM_COMMON_CONFIGURATION");
		Element fsConfig = nmConfig.getChild("SSP_NM_FS_CONFIGURATION");
		Element comFrameworkInterface = null;
		Element dataFlowBlock = null;
		Element commFw = null;
		Element fsRxSpdos = null;
		Element fsTxSpdos = null;
		Element fsShartBeat = null;
		Element shbConsumers = null;
		Element shbProducer = null;
		Element shbResponses = null;
		if (fsConfig != null) {
			comFrameworkInterface = fsConfig
					.getChild("SSP_NM_FS_COM_FRAMEWORK_INTERFACE");
			if (comFrameworkInterface != null) {
				dataFlowBlock = comFrameworkInterface
						.getChild("DATAFLOWBLOCK");
			}
			commFw = fsConfig.getChild("SSP_NM_FS_SPDO_CONFIGURATION");
			if (commFw != null) {
				fsRxSpdos = commFw.getChild("FS_RX_SPDOlist");
				fsTxSpdos = commFw.getChild("FS_TX_SPDOlist");
			}
			fsShartBeat = fsConfig.getChild("SSP_NM_FS_SHEARTBEAT_CONFIGURATION");
			if (fsShartBeat != null) {
				shbConsumers = fsShartBeat.getChild("FS_SHBConsumerList");
				shbProducer = fsShartBeat.getChild("FS_SHBProducerConfiguration");
				shbResponses = fsShartBeat.getChild("FS_SHBExpectedResponseList");
			}
		}
		// Identity entries come first: MD5 IDs and block versions of the root, header and content
		// blocks, in this exact sequence; a non-numeric version makes Long.parseLong throw.
		addEntry("SSP_ID", document.getChild("DocumentRootInfo").getChild(
				"BlockID").getChild("SSPIDMD5").getTextTrim(),
				"DocumentRootInfo");
		addNumberEntry("INT32U", Long.parseLong(document.getChild(
				"DocumentRootInfo").getChild("BlockVersion").getTextTrim()),
				"DocumentRootInfo");
		addEntry("SSP_ID", document.getChild("DocumentHeader").getChild(
				"DocumentHeaderBlockInfo").getChild("BlockID").getChild(
				"SSPIDMD5").getTextTrim(), "DocumentHeaderInfo");
		addNumberEntry("INT32U", Long.parseLong(document.getChild(
				"DocumentHeader").getChild("DocumentHeaderBlockInfo").getChild(
				"BlockVersion").getTextTrim()), "DocumentHeaderInfo");
		addEntry(
				"SSP_ID",
				document.getChild("DocumentHeader").getChild("DocumentType")
						.getChild("SSPIDMD5").getTextTrim(), "DocumentTypeID");
		// The document name is written with "_trans" appended, for example "Plant" becomes
		// "Plant_trans".
		addEntry("STRING", document.getChild("DocumentHeader").getChild(
				"DocumentName").getTextTrim()
				+ "_trans", "DocumentName");
		addEntry("SSP_ID",
				documentContent.getChild("DocumentContentRootInfo").getChild(
						"BlockID").getChild("SSPIDMD5").getTextTrim(),
				"DocumentRootInf");
		addNumberEntry("INT32U", Long.parseLong(documentContent.getChild(
				"DocumentContentRootInfo").getChild("BlockVersion").getTextTrim()),
				"DocumentRootInf");
		addEntry("STRING", "fs", "fsst");
		addEntry("STRING", Long.toString(channel), "chid");
		// Both memory counters start at zero for each walk, so the first packet allocated in each
		// direction gets offset 0.
		productionMemSize = 0;
		consumptionMemSize = 0;
		processCommon(commonConfig, fsConfig, comFrameworkInterface, fsShartBeat);
		// The field must be set before visit(dataInterface), which reads the field rather than
		// this local variable.
		this.dataFlowBlock = dataFlowBlock;
		if (dataFlowBlock != null) {
			dataInterface = new DataInterface();
			visit(dataInterface);
		}
		// Rx packets, then the SHB producer, then tx packets: the producer thus takes consumption
		// bytes 0 to 8 ahead of any tx packet, and processTxPackets writes the producer's table
		// entries together with the tx packets.
		processRxPackets(fsRxSpdos);
		processShbProducer(shbProducer);
		processTxPackets(fsTxSpdos);
		// Mapping tables are written only when the FS configuration exists, after all allocations
		// so every packet's mappings are complete.
		if (fsConfig != null) {
			writeMappingEntries();
		}
		processShbConsumers(shbConsumers);
		processShbResponses(shbResponses);
		// The memory totals are written only with a data-flow block, since without one no bytes
		// are allocated beyond the SHB producer's.
		if (dataFlowBlock != null) {
			addNumberEntry("INT32U", productionMemSize, "production mem size");
			addNumberEntry("INT32U", consumptionMemSize, "consumption mem size");
		}
		writePacketEntries();
	}

	/**
	 * Reads the cycle time and, when the FS configuration exists, the safe ID, timeout tolerance,
	 * resend count and project ID into Common, then writes the cycle time, SID and project ID
	 * entries.
	 */
	private void processCommon(Element commonConfig, Element fsConfig,
			Element comFrameworkInterface, Element fsShartBeat) {
		common = new Common(this);
		common.baseCycleTime = Long.parseLong(commonConfig
				.getChild("u32BaseCycleTime").getTextTrim());
		if (fsConfig != null) {
			common.safeId = Long.parseLong(fsConfig.getChild(
					"SSP_NM_FS_u16SafeID").getTextTrim());
			if (comFrameworkInterface != null) {
				common.timeoutTolerance = Long
						.parseLong(comFrameworkInterface.getChild(
								"u32TimeOutTolerance").getTextTrim());
				// The receive threshold is one more than the resend count, for example 2 resends
				// give 3; without a framework interface it and the tolerance stay 0.
				common.receiveThreshold = 1 + Long
						.parseLong(comFrameworkInterface.getChild(
								"u32NumberOfResends").getTextTrim());
			}
			common.projectId = fsConfig.getChild("SSP_NM_FS_tProject_ID")
					.getChild("SSPIDMD5").getTextTrim();
		}
		addNumberEntry("INT32U", common.baseCycleTime, "Base cycle time");
		if (fsConfig != null) {
			addNumberEntry("INT16U", common.safeId, "SID");
			addEntry("SSP_ID", common.projectId, "ProjectID");
		}
	}

	/**
	 * Builds rx packets only when the declared count is above zero, allocates each one in
	 * production memory and writes one eight-entry record per packet in ascending pid order.
	 */
	private void processRxPackets(Element fsRxSpdos) {
		if (fsRxSpdos != null
				&& 0 < Long.parseLong(fsRxSpdos.getChild("u16NumberRXSPDOs")
						.getTextTrim())) {
			rxPackets = new Vector();
			for (Iterator it = fsRxSpdos.getChildren("RXSPDO").iterator(); it
					.hasNext();) {
				Element rxSpDo = (Element) it.next();
				RxPacketConfig config = new RxPacketConfig(this);
				config.packetNumber = Long.parseLong(rxSpDo.getChild(
						"u16SPDONumber").getTextTrim());
				config.pid = Long.parseLong(rxSpDo.getChild("u32PID")
						.getTextTrim());
				config.lastRxTime = Long.parseLong(rxSpDo.getChild(
						"u16ProducerSid").getTextTrim());
				// Timeout scaled by cycle time plus the tolerance percentage, multiplied before
				// dividing to keep precision: 10 cycles of 5000 with tolerance 20 give
				// 10*5000*120/100 = 60000.
				config.rxErrorCount = 
						Long.parseLong(rxSpDo.getChild("u16Timeout").getTextTrim())
						* common.baseCycleTime
						* (100 + common.timeoutTolerance) / 100;
				config.id = rxSpDo.getChild("tProduction_ID").getChild(
						"SSPIDMD5").getTextTrim();
				// Allocation needs config.id, so the ID must be read before this call; memOffset,
				// memSize and mappings stay empty when no production matches.
				allocatePacket(config, "prod");
				config.dataSetName = rxSpDo.getChild("tSenderConsumption")
						.getChild("tConsumption_ID").getChild("SSPIDMD5")
						.getTextTrim();
				config.dataTag = rxSpDo.getChild("tIPv4Address").getTextTrim();
				rxPackets.add(config);
			}
			// Sorting a copy keeps rxPackets in document order for writeMappingEntries and
			// writePacketEntries.
			Vector sortedRxPackets = (Vector) rxPackets.clone();
			Collections.sort(sortedRxPackets, new PacketComparator(this));
			for (Iterator it = sortedRxPackets.iterator(); it.hasNext();) {
				RxPacketConfig config = (RxPacketConfig) it.next();
				addNumberEntry("INT16U", config.packetNumber, "packet number");
				addNumberEntry("INT32U", config.pid, "pid");
				addNumberEntry("TBOOL", 0, "is cdcl");
				addNumberEntry("INT16U", config.lastRxTime, "sid");
				addNumberEntry("INT8U", common.receiveThreshold,
						"number of receivethreshold");
				addNumberEntry("INT32U", config.rxErrorCount, "timeout");
				addNumberEntry("INT8U", config.memSize, "number of mapped bytes");
				addNumberEntry("INT16U", config.memOffset,
						"index in rx mapping work table");
			}
		}
	}

	/**
	 * Allocates TXSPDO packets in consumption memory after any SHB producer, then writes a record
	 * for every tx packet, producer included, in list order; records are written even when no
	 * TXSPDO list exists as long as a producer was added.
	 */
	private void processTxPackets(Element fsTxSpdos) {
		if (fsTxSpdos != null
				&& 0 < Long.parseLong(fsTxSpdos.getChild("u16NumberTXSPDOs")
						.getTextTrim())) {
			if (txPackets == null) {
				txPackets = new Vector();
			}
			for (Iterator it = fsTxSpdos.getChildren("TXSPDO").iterator(); it
					.hasNext();) {
				Element txSpDo = (Element) it.next();
				TxPacketConfig config = new TxPacketConfig(this);
				config.packetNumber = Long.parseLong(txSpDo.getChild(
						"u16SPDONumber").getTextTrim());
				config.pid = Long
						.parseLong(txSpDo.getChild("u32PID").getTextTrim());
				config.txSequence = Long.parseLong(txSpDo.getChild(
						"u16CycleMultiplier").getTextTrim());
				config.txRetryCount = 0;
				config.id = txSpDo.getChild("tConsumption_ID").getChild(
						"SSPIDMD5").getTextTrim();
				allocatePacket(config, "cons");
				txPackets.add(config);
			}

		}
		if (txPackets != null) {
			for (Iterator it = txPackets.iterator(); it.hasNext();) {
				TxPacketConfig config = (TxPacketConfig) it.next();
				addNumberEntry("INT16U", config.packetNumber, "packet number");
				// The three low bytes of the pid, high to low: pid 0x123456 gives 0x12, 0x34 and
				// 0x56; bits above 24 are not written.
				addNumberEntry("INT8U", (config.pid >> 16) & 0xFF,
						"packet header");
				addNumberEntry("INT8U", (config.pid >> 8) & 0xFF,
						"packet header");
				addNumberEntry("INT8U", (config.pid & 0xFF), "packet header");
				// Header length derived from the mapped byte count: memSize 6 gives (6+2+1+4)*2+4
				// = 30.
				addNumberEntry("INT8U",
						(((config.memSize + 2 + 1 + 4) * 2) + 4),
						"packet header");
				addNumberEntry("TBOOL", 0, "is cdcl");
				addNumberEntry("INT16U", config.txSequence, "multiplier");
				addNumberEntry("INT16U", config.txRetryCount, "offset");
				addNumberEntry("INT16U", config.memOffset,
						"index in tx mapping work table");
				addNumberEntry("INT8U", config.memSize, "number of mapped bytes");
			}
		}
	}

	/**
	 * Reads consumer SHBs when the count is above zero, sorts them in place by pid and writes a
	 * six-entry block per consumer, followed by all their response pids together in the same
	 * order.
	 */
	private void processShbConsumers(Element shbConsumers) {
		if (shbConsumers != null
				&& 0 < Long
						.parseLong(shbConsumers.getChild("u32NumberOfElements")
								.getTextTrim())) {
			this.shbConsumers = new Vector();
			for (Iterator it = shbConsumers.getChildren("FS_SHBConsumer")
					.iterator(); it.hasNext();) {
				Element shbConsumer = (Element) it.next();
				ShbConsumer config = new ShbConsumer(this);
				config.packetNumber = Long.parseLong(shbConsumer.getChild(
						"u16SHBPacketNumber").getTextTrim());
				config.pid = Long.parseLong(shbConsumer
						.getChild("u32SHBPid").getTextTrim());
				config.consumedCount = Long.parseLong(shbConsumer.getChild(
						"u16ProducerSid").getTextTrim());
				// Same scaling as the rx timeout; consumedCount holds the producer SID and
				// consumeTimeout the response pid.
				config.lastConsumedTime = 
					Long.parseLong(shbConsumer.getChild("u16Timeout").getTextTrim())
					* common.baseCycleTime
					* (100 + common.timeoutTolerance) / 100;
				config.consumeTimeout = Long.parseLong(shbConsumer.getChild(
						"u32ResponsePid").getTextTrim());
				this.shbConsumers.add(config);
			}
			Collections.sort(this.shbConsumers, new PacketComparator(this));
			for (Iterator it = this.shbConsumers.iterator(); it.hasNext();) {
				ShbConsumer config = (ShbConsumer) it.next();
				addNumberEntry("INT16U", config.packetNumber, "packet number");
				addNumberEntry("INT32U", config.pid, "pid");
				addNumberEntry("TBOOL", 0, "is cdcl");
				addNumberEntry("INT16U", config.consumedCount, "sid");
				// SHB records use the receive threshold minus one, i.e. the resend count itself.
				addNumberEntry("INT8U", common.receiveThreshold-1,
						"number of receivethreshold");
				addNumberEntry("INT32U", config.lastConsumedTime, "timeout");
			}
			for (Iterator it = this.shbConsumers.iterator(); it.hasNext();) {
				ShbConsumer config = (ShbConsumer) it.next();
				addNumberEntry("INT32U", config.consumeTimeout, "shb send response pid");
			}
		}
	}
	
	/**
	 * Adds the SHB producer as packet number 0 in consumption memory and gives it nine one-byte
	 * slots: the first mapping is the 0xFFFFFFFF marker, the other eight are single offsets.
	 */
	private void processShbProducer(Element fsShbProducer) {
		if (fsShbProducer != null) {
			if (txPackets == null) {
				txPackets = new Vector();
			}
			shbProducer = new ShbProducer(this);
			shbProducer.packetNumber = 0;
			shbProducer.pid = Long.parseLong(fsShbProducer.getChild("u32Pid").getTextTrim());
			shbProducer.txSequence = Long.parseLong(fsShbProducer.getChild("u16CycleMultiplier").getTextTrim());
			shbProducer.txRetryCount= 0;
			shbProducer.memOffset= consumptionMemSize;
			boolBitOffset = 0;

			// Starting from consumptionMemSize 0, the mappings become 0xFFFFFFFF, 1, 2, ... 8 and
			// memSize ends at 9 with the counter advanced to 9.
			for(int i = 0; i < 9; i += 1) {
				if (i == 0) {
					addMappings(0xFFFFFFFFL, shbProducer, consumptionMemSize);
				} else {
					addMappings(1, shbProducer, consumptionMemSize);
				}
				consumptionMemSize += 1;
				shbProducer.memSize += 1;
			}
			txPackets.add(shbProducer);
		}

		
	}

	/**
	 * Reads expected SHB responses when the count is above zero, sorts them by pid and writes a
	 * seven-entry record for each.
	 */
	private void processShbResponses(Element shbResponses) {
		if (shbResponses != null
				&& 0 < Long
						.parseLong(shbResponses.getChild("u32NumberOfElements")
								.getTextTrim())) {
			this.shbResponses = new Vector();
			for (Iterator it = shbResponses.getChildren("FS_SHBExpectedResponse")
					.iterator(); it.hasNext();) {
				Element shbResponse = (Element) it.next();
				ShbExpectedResponse response = new ShbExpectedResponse(this);
				response.packetNumber = Long.parseLong(shbResponse.getChild(
						"u16SHBPacketNumber").getTextTrim());
				response.pid = Long.parseLong(shbResponse
						.getChild("u32ResponsePID").getTextTrim());
				response.expectedCount = Long.parseLong(shbResponse.getChild(
						"u16ResponseSenderSid").getTextTrim());
				response.responseDeadline = Long.parseLong(shbResponse.getChild(
						"u32MaximumDelay").getTextTrim());
				this.shbResponses.add(response);
			}
			Collections.sort(this.shbResponses, new PacketComparator(this));
			for (Iterator it = this.shbResponses.iterator(); it.hasNext();) {
				ShbExpectedResponse response = (ShbExpectedResponse) it.next();
				addNumberEntry("INT16U", response.packetNumber, "packet number");
				addNumberEntry("INT32U", response.pid, "pid");
				addNumberEntry("TBOOL", 0, "is cdcl");
				addNumberEntry("INT16U", response.expectedCount, "sid");
				addNumberEntry("INT8U", common.receiveThreshold-1,
						"number of receivethreshold");
				// The timeout slot is always written as 0 for responses; the configured delay
				// follows as its own entry.
				addNumberEntry("INT32U", 0, "timeout");
				addNumberEntry("INT32U", response.responseDeadline, "maximum delay");
			}
		}	
	}
	
	/**
	 * Writes the per-packet detail records: every rx packet in document order, then each tx packet
	 * with a packet number above zero.
	 */
	private void writePacketEntries() {
		if (rxPackets != null) {
			for (Iterator it = rxPackets.iterator(); it.hasNext();) {
				RxPacketConfig config = (RxPacketConfig) it.next();
				addNumberEntry("INT16U", config.packetNumber, "packet number");
				addEntry("SSP_ID", config.id,
						"Production ID");
				addNumberEntry("INT32U", config.pid, "pid");
				addNumberEntry("INT32U", config.memOffset, "mem offset");
				addNumberEntry("INT32U", config.memSize, "mem size");
				addEntry("SSP_ID", config.dataSetName,
						"sender consumption ID");
				addEntry("IPv4address", config.dataTag, "ip address");
				addNumberEntry("INT16U", config.lastRxTime, "sid");

			}

		}
		if (txPackets != null) {
			for (Iterator it = txPackets.iterator(); it.hasNext();) {
				TxPacketConfig config = (TxPacketConfig) it.next();
				// packets numbered 0 (the heartbeat producer) are left out
				if(config.packetNumber > 0) {
					addNumberEntry("INT16U", config.packetNumber, "packet number");
					addEntry("SSP_ID", config.id, "consumption id");
					addNumberEntry("INT32U", config.memOffset, "mem offset");
					addNumberEntry("INT32U", config.memSize, "mem size");
				}
			}

		}
		
	}

	/**
	 * Writes every mapping offset of every rx packet, then of every tx packet, each table closed
	 * by 0xfffffffe even when it is empty.
	 */
	private void writeMappingEntries() {
		if (rxPackets != null) {
			for (Iterator it = rxPackets.iterator(); it.hasNext();) {
				RxPacketConfig config = (RxPacketConfig) it.next();
				for (Iterator sub = config.mappings.iterator(); sub.hasNext();) {
					Long mapping = (Long) sub.next();
					addNumberEntry("INT32U", mapping, "mapping");
				}
			}
		}
        // end marker of the rx mapping table
        addNumberEntry("INT32U", 0xfffffffeL, "mapping");
		if (txPackets != null) {
			for (Iterator it = txPackets.iterator(); it.hasNext();) {
				TxPacketConfig config = (TxPacketConfig) it.next();
				for (Iterator sub = config.mappings.iterator(); sub.hasNext();) {
					Long mapping = (Long) sub.next();
					addNumberEntry("INT32U", mapping, "mapping");
				}
			}
		}
        // end marker of the tx mapping table
        addNumberEntry("INT32U", 0xfffffffeL, "mapping");
	}

	/**
	 * Finds the data-interface item whose ID equals the packet's, then reserves a two-byte header
	 * followed by each element's width at the running counter for that direction and records the
	 * byte count in memSize.
	 */
	private void allocatePacket(PacketBase packet, String orientation) {
		long memAllocationIndex = 0;
		boolBitOffset = 0;
		if (dataInterface != null) {
			if (orientation.equals("prod")) {
				for (Iterator it = dataInterface.getProductions().iterator(); it
						.hasNext();) {
					ProductionItem production = (ProductionItem) it.next();
					if (production.getID().equals(packet.id)) {
						packet.memOffset = productionMemSize;
						// The two header bytes get mappings too, so a packet with one DINT element
						// gets 6 mappings and memSize 6.
						addMappings(2, packet, productionMemSize);
						productionMemSize += 2;
						memAllocationIndex += 2;
						for (Iterator elements = production.getItems()
								.iterator(); elements.hasNext();) {
							ProductionElement element = (ProductionElement) elements
									.next();
							long dataWidth = sizeOf(element.getType());
							dataWidth = addMappings(dataWidth, packet, productionMemSize);
							productionMemSize += dataWidth;
							memAllocationIndex += dataWidth;
						}
						// If several items share the ID, each one re-sets memOffset and memSize
						// while mappings keep accumulating.
						packet.memSize = memAllocationIndex;
					}
				}
			} else if (orientation.equals("cons")) {
				for (Iterator it = dataInterface.getConsumptions().iterator(); it
						.hasNext();) {
					ConsumptionItem consumption = (ConsumptionItem) it.next();
					if (consumption.getID().equals(packet.id)) {
						packet.memOffset = consumptionMemSize;
						addMappings(2, packet, consumptionMemSize);
						consumptionMemSize += 2;
						memAllocationIndex += 2;
						for (Iterator elements = consumption.getElements()
								.iterator(); elements.hasNext();) {
							ConsumptionElement element = (ConsumptionElement) elements
									.next();
							long dataWidth = sizeOf(element.getType());
							dataWidth = addMappings(dataWidth, packet, consumptionMemSize);
							consumptionMemSize += dataWidth;
							memAllocationIndex += dataWidth;
						}
						packet.memSize = memAllocationIndex;
					}
				}
			}
		}
	}

	/**
	 * Appends one mapping entry per byte of the range starting at offset and returns how many
	 * bytes the caller should advance its counter.
	 */
	private long addMappings(long count, PacketBase packet, long offset) {
		// 0xFFFFFFFF is stored as is and takes a single slot
		if (count == 0xFFFFFFFFL) {
			packet.mappings.add(count);
			return 1;
		} else {
			// Order 0 with count 4 and offset 10 appends 13, 12, 11, 10; order 1 appends 10, 11,
			// 12, 13; any other order appends nothing but still returns count.
			if (allocationOrder == 0) {
				for (long i = count; i > 0; i -= 1) {
					packet.mappings.add((offset + i - 1));
				}
			} else if (allocationOrder == 1) {
				for (long i = 0; i < count; i += 1) {
					packet.mappings.add(offset + i);
				}
			}
			return count;
		}
	}

	/**
	 * Byte width of an element type; any type not listed gets 0, so it takes no memory and gets no
	 * mappings.
	 */
	private long sizeOf(String type) {
		long result = 0;
		if (type.equals("SINT")) {
			result = 1;
		} else if (type.equals("INT")) {
			result = 2;
		} else if (type.equals("DINT")) {
			result = 4;
		} else if (type.equals("LINT")) {
			result = 8;
		} else if (type.equals("USINT")) {
			result = 1;
		} else if (type.equals("UINT")) {
			result = 2;
		} else if (type.equals("UDINT")) {
			result = 4;
		} else if (type.equals("ULINT")) {
			result = 8;
		} else if (type.equals("REAL")) {
			result = 4;
		} else if (type.equals("LREAL")) {
			result = 8;
		} else if (type.equals("BOOL")) {
			// eight consecutive BOOLs share one byte
			if ((boolBitOffset % 8) == 0) {
				result = 1;
			} else {
				result = 0;
			}
			// Only BOOLs advance this counter, so BOOL, INT, BOOL yields widths 1, 2 and 0, the
			// second BOOL sharing the first one's byte.
			boolBitOffset += 1;
		} else if (type.equals("BYTE")) {
			result = 1;
		} else if (type.equals("WORD")) {
			result = 2;
		} else if (type.equals("DWORD")) {
			result = 4;
		} else if (type.equals("LWORD")) {
			result = 8;
		} else if (type.equals("DATE")) {
			result = 4;
		} else if (type.equals("TIME")) {
			result = 4;
		} else if (type.equals("DATE_AND_TIME")) {
			result = 4;
		} else if (type.equals("TIME_OF_DAY")) {
			result = 4;
		}
		return result;
	}

	@Override
	public void visit(ConsumptionElement consumptionElement) {
		consumptionElement.setIndex(currentElement.getChild("Index")
				.getTextTrim());
		consumptionElement.setType(currentElement.getChild("Type")
				.getTextTrim());
		consumptionElement.setName(currentElement.getChild("Name")
				.getTextTrim());
		consumptionElement.setFsst(
			currentElement.getAttributeValue("fsst").trim()
		);
		String invalidityReaction = "";
		Element e = currentElement.getChild("InvalidityReaction");
		if (e != null) {
			invalidityReaction = e.getTextTrim();
		}
		consumptionElement.setInvalidityReaction(invalidityReaction);
		String defaultValue = "";
		e = currentElement.getChild("DefaultValue");
		if (e != null) {
			defaultValue = e.getTextTrim();
		}
		consumptionElement.setDefaultValue(defaultValue);
	}

	@Override
	public void visit(ProductionElement productionElement) {
		productionElement.setIndex(currentElement.getChild("Index")
				.getTextTrim());
		productionElement.setType(currentElement.getChild("Type")
				.getTextTrim());
		productionElement.setName(currentElement.getChild("Name")
				.getTextTrim());
		productionElement.setValidBit(currentElement.getChild("ValidBit")
				.getTextTrim());
		productionElement.setFsst(
			currentElement.getAttributeValue("fsst").trim()
		);
	}

	@Override
	public void visit(ConsumptionItem consumptionItem)
			throws SafetyloopException {
		consumptionItem.setIdName(currentElement.getChild("tConsumption_ID")
				.getChild("SSPIDName").getTextTrim());
		consumptionItem.setID(currentElement.getChild("tConsumption_ID")
				.getChild("SSPIDMD5").getTextTrim());
		consumptionItem.setFsst(
			currentElement.getAttributeValue("fsst").trim()
		);

		List managedObjectAdapters = currentElement.getChild(
				"ListOfElements").getChildren();
		Element parent = currentElement;
		for (Iterator it = managedObjectAdapters.iterator(); it.hasNext();) {
			currentElement = (Element) it.next();
			ConsumptionElement object = new ConsumptionElement();
			object.accept(this);
			consumptionItem.getElements().add(object);
		}
		// Restores the cursor so it names the item element again when control returns.
		currentElement = parent;
	}

	@Override
	public void visit(ProductionItem productionItem)
			throws SafetyloopException {
		productionItem.setIdName(currentElement.getChild("tProduction_ID")
				.getChild("SSPIDName").getTextTrim());
		productionItem.setID(currentElement.getChild("tProduction_ID")
				.getChild("SSPIDMD5").getTextTrim());
		productionItem.setFsst(
			currentElement.getAttributeValue("fsst").trim()
		);

		List managedObjectAdapters = currentElement.getChild(
				"ListOfElements").getChildren();
		Element parent = currentElement;
		for (Iterator it = managedObjectAdapters.iterator(); it.hasNext();) {
			currentElement = (Element) it.next();
			ProductionElement object = new ProductionElement();
			object.accept(this);
			productionItem.getItems().add(object);
		}
		currentElement = parent;
	}

	@Override
	public void visit(DataInterface dataInterface) throws SafetyloopException {
		Element consumptions = dataFlowBlock.getChild("ConsumptionList");
		Element productions = dataFlowBlock.getChild("ProductionList");
		if (consumptions != null) {
			final List cObjects = dataInterface.getConsumptions();
			for (Iterator it = consumptions.getChildren().iterator(); it
					.hasNext();) {
				Element object = (Element) it.next();
				if(0 == "st".compareTo(object.getAttributeValue("fsst").toLowerCase())) {
					continue;
				}
				currentElement = object;
				ConsumptionItem cI = new ConsumptionItem();
				cI.accept(this);
				cObjects.add(cI);
			}
		}
		if (productions != null) {
			final List pObjects = dataInterface.getProductions();
			for (Iterator it = productions.getChildren().iterator(); it
					.hasNext();) {
				Element object = (Element) it.next();
				if(0 == "st".compareTo(object.getAttributeValue("fsst").toLowerCase())) {
					continue;
				}
				currentElement = object;
				ProductionItem pI = new ProductionItem();
				pI.accept(this);
				pObjects.add(pI);
			}
		}
	}

	long ipToLong(String i) {
		long result = 0;
		try {
			InetAddress inetAddress = InetAddress.getByName(i);
			result = (inetAddress.getAddress()[3] &0xff)
			+ ((inetAddress.getAddress()[2]&0xffL) << 8)
			+ ((inetAddress.getAddress()[1]&0xffL) << 16)
			+ ((inetAddress.getAddress()[0]&0xffL) << 24);
		} catch (Exception e) {
			result = 0;
		}
		return result;
	}

	/**
	 * Stores the entry and mirrors it as one text line in listing.
	 */
	void addEntry(String type, String value, String comment) {
		ConfigEntry entry = new ConfigEntry(type, value, comment);
		configEntries.add(entry);
		listing.append(type);
		listing.append(",");
		listing.append(value);
		listing.append("; //");
		listing.append(comment);
		listing.append("\n");
	}

	/**
	 * Numbers are written in decimal, so the end marker 0xfffffffe becomes "4294967294".
	 */
	void addNumberEntry(String type, long value, String comment) {
		addEntry(type, Long.toString(value), comment);
	}

	/**
	 * Settings shared by all packet tables; fields left unset when the FS configuration or
	 * framework interface is missing remain 0, and projectId an empty string.
	 */
	static class Common
	{
		final NmSnetLoopVisitor visitor;
		long baseCycleTime;
		long safeId;
		String projectId;
		long timeoutTolerance;
		long receiveThreshold;
		
		Common(final NmSnetLoopVisitor visitor) {
			this.visitor = visitor;
			this.projectId = new String();
		}
	}

	/**
	 * State shared by all packet kinds: pid is the sort key, memOffset and memSize describe the
	 * allocated byte range, and mappings holds the Long offsets added by addMappings.
	 */
	static class PacketBase
	{
		final NmSnetLoopVisitor visitor;
		long pid;
		long packetNumber;
		String id;
		long reserved;
		long memSize;
		long memOffset;
		Vector mappings;
		
		PacketBase(final NmSnetLoopVisitor visitor) {
			this.visitor = visitor;
			this.id = new String();
			this.mappings = new Vector();
		}
	}

	public static class PacketComparator implements Comparator
	{
		final NmSnetLoopVisitor visitor;

		public PacketComparator(final NmSnetLoopVisitor visitor) {
			this.visitor = visitor;
		}
		
		@Override
		public int compare(final Object a, final Object b) {
			// Ascending pid order; Collections.sort is stable, so equal pids keep their document
			// order.
			return Long.compare(((PacketBase)a).pid, ((PacketBase)b).pid);
		}
	}

	/**
	 * This class harvests the Rx-Packet configuration definition data
	 */
	static class RxPacketConfig extends PacketBase {

		/**
		 * dataSetName holds the sender consumption ID, dataTag the IPv4 address text, rxErrorCount
		 * the scaled timeout and lastRxTime the producer SID.
		 */
		String dataSetName;
		String dataTag;
		long rxErrorCount;
		long lastRxTime;

		RxPacketConfig(NmSnetLoopVisitor parent) {
			super(parent);
			dataSetName = new String();
			dataTag = new String();
		}
	}

	/**
	 * Representation of Consumer-SHBs
	 */
	static class ShbConsumer extends PacketBase {

		/**
		 * consumeTimeout holds the response pid, consumedCount the producer SID and
		 * lastConsumedTime the scaled timeout.
		 */
		long consumeTimeout;
		long consumedCount;
		long lastConsumedTime;
		long expectedSeq;

		ShbConsumer(NmSnetLoopVisitor parent) {
			super(parent);
		}
	}

	/**
	 * Representation of ExpecetedResponse-SHBs
	 */
	static class ShbExpectedResponse extends PacketBase {

		long responseTimeout;
		/**
		 * expectedCount holds the response sender SID and responseDeadline the maximum delay.
		 */
		long expectedCount;
		long responseDeadline;

		ShbExpectedResponse(NmSnetLoopVisitor parent) {
			super(parent);
		}
	}

	/**
	 * Representation of Producer-SHBs
	 */
	static class ShbProducer extends TxPacketConfig {

		/**
		 * Extending TxPacketConfig lets the producer sit in txPackets and be emitted by
		 * processTxPackets and writeMappingEntries.
		 */
		ShbProducer(NmSnetLoopVisitor parent) {
			super(parent);
		}

	}

	/**
	 * This class harvests the Tx-Packet configuration definition data
	 */
	static class TxPacketConfig extends PacketBase {
		/**
		 * txSequence holds the cycle multiplier; txRetryCount is set to 0 and written as the
		 * "offset" entry.
		 */
		long txSequence;
		long txRetryCount;
		long txTimeout;

		TxPacketConfig(NmSnetLoopVisitor parent) {
			super(parent);
		}
	}
}
