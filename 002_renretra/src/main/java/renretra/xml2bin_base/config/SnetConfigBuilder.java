/*
 * Fills an SSPNMCONFIGURATION output model from an SSPNMCONFIGSNET input model. build is the entry
 * point and runs the steps in a fixed order. It resets the output sections and copies the base
 * cycle time. It then adds two common DCF rows and walks the productions and consumptions against
 * the configured RX and TX PDOs. For each matching PDO it emits mapping rows, communication rows
 * and one ID mapping row, and it ends with the event routes and entry counts. createObjectEntry
 * hands out object index/subindex slots from per-type counters kept in the instance fields, and
 * addMappingObject keeps a subindex-0 counter entry per index while re-sorting the shared object
 * list on every insert. Invalid input raises XML2BIN_execption, and any rows already appended stay
 * in config.
 */
package renretra.xml2bin_base.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMAPPOBJLIST;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMDCF;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMEVENTROUTELIST;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMMEMCONFIG;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMRXPDOIDMAPPING;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMTXPDOIDMAPPING;

import java.net.InetAddress;
import java.util.Collections;

import renretra.xml2bin_base.snet.IdentityBuilder;
import renretra.xml2bin_base.snet.ObjectOrderComparator;
import renretra.xml2bin_base.snet.AlgorithmTypeMapper;
import renretra.xml2bin_exception.XML2BIN_execption;

public class SnetConfigBuilder {

	/**
	 * Object index bases per type group and direction. Each group uses at most 0x40 indices (base
	 * to base + 0x3f), and every range ends at or before the next base, so TX slots
	 * (0xA000-0xA47F) and RX slots (0xA480-0xA8FF) never share an index.
	 */
	private final int txByteBase = 0xa000;
	private final int txSintBase = 0xa040;
	private final int txWordBase = 0xa0C0;
	private final int txIntBase = 0xa100;
	private final int txDwordBase = 0xa1c0;
	private final int txDintBase = 0xa200;
	private final int txRealBase = 0xa240;
	private final int txLwordBase = 0xa400;
	private final int txLintBase = 0xa440;
	private final int rxByteBase = 0xA480;
	private final int rxSintBase = 0xA4C0;
	private final int rxWordBase = 0xA540;
	private final int rxIntBase = 0xA580;
	private final int rxDwordBase = 0xA640;
	private final int rxDintBase = 0xA680;
	private final int rxRealBase = 0xA6C0;
	private final int rxLwordBase = 0xA880;
	private final int rxLintBase = 0xA8C0;

	/**
	 * Next subindex to hand out per group, cycling from 1 to 0xFF within the group's current
	 * index.
	 */
	private short txByteSubIndex = 0x01;
	private short txSintSubIndex = 0x01;
	private short txWordSubIndex = 0x01;
	private short txIntSubIndex = 0x01;
	private short txDwordSubIndex = 0x01;
	private short txDintSubIndex = 0x01;
	private short txRealSubIndex = 0x01;
	private short txLwordSubIndex = 0x01;
	private short txLintSubIndex = 0x01;

	private short rxByteSubIndex = 0x01;
	private short rxSintSubIndex = 0x01;
	private short rxWordSubIndex = 0x01;
	private short rxIntSubIndex = 0x01;
	private short rxDwordSubIndex = 0x01;
	private short rxDintSubIndex = 0x01;
	private short rxRealSubIndex = 0x01;
	private short rxLwordSubIndex = 0x01;
	private short rxLintSubIndex = 0x01;

	/**
	 * Offset of the current index from its group base, raised by one each time the subindex wraps.
	 * These counters and the subindices are never reset, so they persist for the life of the
	 * instance across build calls.
	 */
	private short txByteCount = 0;
	private short txSintCount = 0;
	private short txWordCount = 0;
	private short txIntCount = 0;
	private short txDwordCount = 0;
	private short txDintCount = 0;
	private short txRealCount = 0;
	private short txLwordCount = 0;
	private short txLintCount = 0;
	private short rxByteCount = 0;
	private short rxSintCount = 0;
	private short rxWordCount = 0;
	private short rxIntCount = 0;
	private short rxDwordCount = 0;
	private short rxDintCount = 0;
	private short rxRealCount = 0;
	private short rxLwordCount = 0;
	private short rxLintCount = 0;


	public SnetConfigBuilder(final int addr, final String sspidSst) {	
	}

	/**
	 * Appends two DCF rows taken from the input: the base cycle time as 4 bytes at 0x100B subindex
	 * 3, and the timeout tolerance as 1 byte at 0x101E subindex 0.
	 */
	private void addCommonParameterRows(SSPNMCONFIGSNET snetConfig,
			SSPNMCONFIGURATION config) {
		TSSPNMDCF.SSPNMAPPDCFROW row = new TSSPNMDCF.SSPNMAPPDCFROW();
		row.setU16Index(0x100B);
		row.setU8SubIndex((short) 3);
		row.setU32DataSize(4L);
		
		long sctBase = (snetConfig.getSSPNMCOMMONCONFIGURATION().getU32BaseCycleTime().getValue());
		// Little-endian byte order: a cycle time of 10000 (0x2710) is written as 0x10, 0x27, 0x00,
		// 0x00.
		row.getAu8Data().add((byte)(sctBase & 0x000000ff));
		row.getAu8Data().add((byte)((sctBase & 0x0000ff00) >> 8));
		row.getAu8Data().add((byte)((sctBase & 0x00ff0000) >> 16));
		row.getAu8Data().add((byte)((sctBase & 0xff000000) >> 24));
		
		config.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW()
				.add(row);
		
		row = new TSSPNMDCF.SSPNMAPPDCFROW();
		row.setU16Index(0x101E);
		row.setU8SubIndex((short) 0);
		row.setU32DataSize(1L);
		
		long tolerance = (snetConfig.getSSPNMSTCONFIGURATION()
				.getSSPNMCOMFRAMEWORKINTERFACE().getU32TimeOutTolerance().getValue());
		// Only the low byte is kept, so a tolerance of 300 (0x12C) is written as 0x2C.
		row.getAu8Data().add((byte)(tolerance));
		
		config.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW()
				.add(row);
	}

	/**
	 * Copies the input base cycle time into SSPNMCOMMON as a new INT32UDC tagged "fs". It relies
	 * on initConfiguration having created SSPNMCOMMON first.
	 */
	private void setCommonBaseCycleTime(SSPNMCONFIGSNET snetConfig,
			SSPNMCONFIGURATION config) {
		INT32UDC sct = new INT32UDC();
		sct.setFsst("fs");
		INT32UDC tolerance = new INT32UDC();
		tolerance.setFsst("fs");
		sct.setValue(snetConfig.getSSPNMCOMMONCONFIGURATION()
				.getU32BaseCycleTime().getValue());
		tolerance.setValue(snetConfig.getSSPNMSTCONFIGURATION()
				.getSSPNMCOMFRAMEWORKINTERFACE().getU32TimeOutTolerance()
				.getValue());
		config.getSSPNMCOMMON().setU32BaseCycleTime(sct);
	}

	/**
	 * For each production in the data flow block, finds the RxPDOs with the same ID name and
	 * handles each one. It emits mapping rows at 0x1600+n-1 (a fixed WORD entry first, then one
	 * per mapped element) and the entry count. It adds COB-ID, timeout, IP address and
	 * transmission type rows at 0x1400+n-1, plus an RxPDO ID mapping row. The memory offset runs
	 * on across all productions, and the total becomes the production memory size.
	 */
	private void buildRxPdoMappings(SSPNMCONFIGSNET snetConfig,
			SSPNMCONFIGURATION config) {
		SSPProductionListDC rxlist = snetConfig.getSSPNMSTCONFIGURATION()
				.getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK()
				.getProductionList();
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION pdoconfig = snetConfig.getSSPNMSTCONFIGURATION().getSSPNMPDOCONFIGURATION();
		// The inner loop runs to the declared U16NumberRXPDOs, not to the list size, so the RXPDO
		// list must hold at least that many entries or get throws.
		final int rxpdoCount = pdoconfig.getSTRXPDOList().getU16NumberRXPDOs().getValue();
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList pdoconfiglist = pdoconfig.getSTRXPDOList();

		long totalRxMemSize = 0;
		int currentMemOffset = 0;
		TSSPNMAPPOBJLIST mappinglist = config.getSNETSTCONFIGURATION().getSSPNMAPPOBJLIST();
		
		for (int i = 0; i < rxlist.getProduction().size(); i++) {
			SSPProductionDC rx = rxlist.getProduction().get(i);
						
			// subIndexMapping is reset to 1 in the update clause for every PDO, so each matching
			// PDO's mapping rows start again at subindex 1.
			for (int pdocount = 0, subIndexMapping = 0x01; pdocount < rxpdoCount; pdocount++, subIndexMapping = 0x01) {

				// A production with no matching PDO adds nothing. A PDO whose name matches two
				// productions is emitted once for each of them.
				if (pdoconfiglist.getRXPDO().get(pdocount).getTProductionID()
						.getSSPIDName().getValue()
						.equals(rx.getTProductionID().getSSPIDName().getValue())) {
					
					long memsize = 0;
					long tempoffset = currentMemOffset;
					
					TSSPNMAPPOBJLIST.SSPNMAPPOBJ fixedmapobj = new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();
					// Every mapped PDO starts with one slot from the RX WORD sequence at mapping
					// subindex 1. That slot is 2 bytes and counts toward the PDO's memory region
					// and size limit.
					Parameters fixedparams = createObjectEntry("WORD", Direction.eRx);
					
					TSSPNMDCF.SSPNMAPPDCFROW pdommrow = createMappingRow(
							fixedparams, 
							fixedmapobj, 
							currentMemOffset, 
							pdoParamIndexOf(pdoconfiglist.getRXPDO().get(pdocount).getU16PDONumber().getValue(), Direction.eRx),
							(short) subIndexMapping, 
							Direction.eRx);
					addMappingObject(mappinglist, fixedmapobj);
					subIndexMapping++;
					
					// The running offset, the direction total and this PDO's size all grow by the
					// slot's bytes (channel bits / 8).
					currentMemOffset += fixedparams.getChannel() / 8;
					totalRxMemSize   += fixedparams.getChannel() / 8;
					memsize 		 += fixedparams.getChannel() / 8;
						
					config.getSNETSTCONFIGURATION().getSSPNMDCF()
						.getSSPNMAPPDCFROW().add(pdommrow);
					
					// Starts at 2 for the fixed WORD entry and then adds the bytes of every mapped
					// element.
					long rxmappingsize = 2;
					long bitCount = 0;
					int realsubindexmapping = 0;
					
					for (int mappingCount = 0; mappingCount < rx
							.getListOfElements().getElement().size(); mappingCount++) {
						
						boolean normal = false;
						
						// up to eight consecutive BOOLs share one mapped byte
						if (rx.getListOfElements().getElement().get(mappingCount)
								.getType().getValue().compareTo(TYPESIEC61131.BOOL) == 0) {
							// bitCount counts BOOL elements over the whole element list, and
							// non-BOOL elements leave it unchanged. So the 1st, 9th, 17th... BOOL
							// of the list each create a byte entry and the BOOLs between them add
							// none.
							if (bitCount == 0) {
								normal = true;
							}
							bitCount++;
							if (bitCount > 7)
								bitCount = 0;
						} else {
							normal = true;
						}
						if (normal) {
						
							TSSPNMAPPOBJLIST.SSPNMAPPOBJ mapobj = new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();
							// The IEC type's string value selects the slot group. A BOOL entry
							// lands in the BYTE group and occupies 1 byte.
							Parameters params = createObjectEntry(rx.getListOfElements().getElement().get(mappingCount).getType().getValue().value(), Direction.eRx);
							
							TSSPNMDCF.SSPNMAPPDCFROW mmrow = createMappingRow(
									params,
									mapobj,
									currentMemOffset,
									pdoParamIndexOf(pdoconfiglist.getRXPDO().get(pdocount).getU16PDONumber().getValue(), Direction.eRx),
									(short) subIndexMapping, 
									Direction.eRx
									);
							addMappingObject(mappinglist, mapobj);
							subIndexMapping++;
							
							
							currentMemOffset += params.getChannel() / 8;
							totalRxMemSize   += params.getChannel() / 8;
							rxmappingsize 	 += params.getChannel() / 8;
							memsize 		 += params.getChannel() / 8;
							config.getSNETSTCONFIGURATION().getSSPNMDCF()
									.getSSPNMAPPDCFROW().add(mmrow);
							
						}
					}
					
					// Example: 2 + 30 LWORDs (240 bytes) + 6 BYTEs = 248 passes, and one more BYTE
					// makes 249 and throws. The check runs only after this PDO's mapping rows were
					// already added to config.
					if (rxmappingsize > 248) {
						throw new XML2BIN_execption(
								"only 246 bytes allowed per ST production");
					}
					
					// The PDO number picks both index families: PDO 2 maps at 0x1601 and gets its
					// communication rows at 0x1401.
					int pdoNumber = pdoconfiglist.getRXPDO().get(pdocount)
							.getU16PDONumber().getValue();
					// After the loop subIndexMapping is one past the last subindex used, and
					// createPdoCountRow subtracts 1. A PDO with the WORD entry and three mapped
					// elements therefore writes 4 at subindex 0.
					TSSPNMDCF.SSPNMAPPDCFROW row = createPdoCountRow(pdoParamIndexOf(pdoNumber, Direction.eRx), (short)subIndexMapping);
					config.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
									
					row = createCobIdRow(pdoIndexOf(pdoNumber, Direction.eRx), pdoconfiglist.getRXPDO().get(pdocount)
							.getU32PID().getValue());
					config.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					
					row = createTimeoutRow(pdoIndexOf(pdoNumber, Direction.eRx), pdoconfiglist.getRXPDO().get(pdocount)
							.getU16PDOTimeout().getValue());
					config.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					
					row = createIpAddressRow(pdoIndexOf(pdoNumber, Direction.eRx), pdoconfiglist.getRXPDO().get(pdocount)
							.getTIPv4Address().getValue());
					config.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					
					row = createTransmissionTypeRow(pdoIndexOf(pdoNumber, Direction.eRx), (short) 0xA9);
					config.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					
					TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW rxidmappingrow = new TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW();
					rxidmappingrow.setU16PdoNumber(pdoconfiglist.getRXPDO().get(pdocount)
							.getU16PDONumber().getValue());
					// tempoffset was taken before the fixed WORD was counted, so the region starts
					// at the WORD. Example: a first PDO with one INT and one DINT gets offset 0
					// and size 2+2+4 = 8, and the next PDO starts at 8.
					rxidmappingrow.setU32MemOffset(tempoffset);
					rxidmappingrow.setU32MemSize(memsize);
					// getByName resolves a host name when the value is not a literal. An address
					// that cannot be resolved ends the generation with an exception.
					try {
					InetAddress ip = InetAddress.getByName(pdoconfiglist.getRXPDO().get(pdocount)
							.getTIPv4Address().getValue());
					rxidmappingrow.setU32IpAddress((0xff & ip.getAddress()[3]) +
							((0xff & (long)ip.getAddress()[2]) << 8l) +
							((0xff & (long)ip.getAddress()[1]) << 16l) +
							((0xff & (long)ip.getAddress()[0]) << 24l)
						);
					} catch (Exception ex) {
						throw new XML2BIN_execption("RxPDO IPv4 address invalid: " + pdoconfiglist.getRXPDO().get(pdocount)
							.getTIPv4Address().getValue());
					}
					
					//ProID
					rxidmappingrow.setTProductionID(IdentityBuilder.createIdentity(
							rx.getTProductionID().getSSPIDAlgorithm().getIdref(),
							rx.getTProductionID().getSSPIDAlgorithm().getValue(),
							rx.getTProductionID(),
							rx.getFsst()		
							));
					//ConID
					rxidmappingrow.setTSenderConsumptionID(IdentityBuilder.createIdentity(
							pdoconfiglist.getRXPDO().get(pdocount).getTSenderConsumption().getTConsumptionID().getSSPIDAlgorithm().getIdref(),
							pdoconfiglist.getRXPDO().get(pdocount).getTSenderConsumption().getTConsumptionID().getSSPIDAlgorithm().getValue(),
							pdoconfiglist.getRXPDO().get(pdocount).getTSenderConsumption().getTConsumptionID(),
							pdoconfiglist.getRXPDO().get(pdocount).getFsst()		
							));
					//PID
					rxidmappingrow.setU32PID(pdoconfiglist.getRXPDO().get(pdocount)
							.getU32PID().getValue());
					//SID
					rxidmappingrow.setU16Sid(0);
					
					// Appended last for this PDO. If the address lookup above throws, the DCF rows
					// already added for the PDO stay in config without an ID row.
					config.getSNETSTCONFIGURATION().getSSPNMRXPDOIDMAPPING().getSSPNMRXPDOIDMAPPINGROW().add(rxidmappingrow);
				}
			}
		}

		// Equals the sum of all memsize values of the matched RxPDOs, because every increment of
		// memsize also went into this total.
		config.getSNETSTCONFIGURATION().getSSPNMMEMCONFIG()
				.setU32ProductionMemSize(totalRxMemSize);
	}

	/**
	 * Mirror of buildRxPdoMappings for consumptions and TxPDOs. It matches on consumption ID
	 * names, allocates from the TX counters and writes mapping rows at 0x1A00+n-1. It sets the
	 * consumption memory size instead of the production one, and its ID row carries only the
	 * consumption ID.
	 */
	private void buildTxPdoMappings(SSPNMCONFIGSNET snetConfig,
			SSPNMCONFIGURATION config) {
		SSPConsumptionListDC txlist = snetConfig.getSSPNMSTCONFIGURATION()
				.getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK()
				.getConsumptionList();
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION pdoconfig = snetConfig.getSSPNMSTCONFIGURATION().getSSPNMPDOCONFIGURATION();
		final int txpdoCount = pdoconfig.getSTTXPDOList().getU16NumberTXPDOs().getValue();
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList pdoconfiglist = pdoconfig.getSTTXPDOList();
				
		// Starts at 0 independently of the RX side, so RX and TX memory offsets each count from 0.
		int currentMemOffset = 0;
		long totalTxMemSize = 0;
		TSSPNMAPPOBJLIST mappinglist = config.getSNETSTCONFIGURATION().getSSPNMAPPOBJLIST();
		
		for (int i = 0; i < txlist.getConsumption().size(); i++) {
			SSPConsumptionDC tx = txlist.getConsumption().get(i);
						
			for (int pdocount = 0, subIndexMapping = 0x01; pdocount < txpdoCount; pdocount++, subIndexMapping = 0x01) {

				// Same name matching as on the RX side: no match adds nothing, and a duplicate
				// name emits the PDO again.
				if (pdoconfiglist.getTXPDO().get(pdocount).getTConsumptionID()
						.getSSPIDName().getValue()
						.equals(tx.getTConsumptionID().getSSPIDName().getValue())) {

					long memsize = 0;
					long tempoffset = currentMemOffset;
					
					TSSPNMAPPOBJLIST.SSPNMAPPOBJ fixedmapobj = new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();
					Parameters fixedparams = createObjectEntry("WORD", Direction.eTx);
					
					TSSPNMDCF.SSPNMAPPDCFROW pdommrow = createMappingRow(
							fixedparams, 
							fixedmapobj, 
							currentMemOffset, 
							pdoParamIndexOf(pdoconfiglist.getTXPDO().get(pdocount).getU16PDONumber().getValue(), Direction.eTx),
							(short) subIndexMapping, 
							Direction.eTx);
					addMappingObject(mappinglist, fixedmapobj);
					subIndexMapping++;
					
					currentMemOffset += fixedparams.getChannel() / 8;
					totalTxMemSize   += fixedparams.getChannel() / 8;
					memsize 		 += fixedparams.getChannel() / 8;
						
					config.getSNETSTCONFIGURATION().getSSPNMDCF()
						.getSSPNMAPPDCFROW().add(pdommrow);
					
					// Tracks this TxPDO's byte length, with the same 2-byte start and 248-byte
					// limit as the RX side.
					long rxmappingsize = 2;
					long bitCount = 0;
					int realsubindexmapping = 0;
					
					for (int mappingCount = 0; mappingCount < tx
							.getListOfElements().getElement().size(); mappingCount++) {
						
						boolean valid = false;
						
						// up to eight consecutive BOOLs share one mapped byte
						if (tx.getListOfElements().getElement().get(mappingCount)
								.getType().getValue().compareTo(TYPESIEC61131.BOOL) == 0) {
							if (bitCount == 0) { valid = true; }
							bitCount++;
							if (bitCount > 7)
								bitCount = 0;
						} else {
							valid = true;
						}
						if (valid) {
						
							TSSPNMAPPOBJLIST.SSPNMAPPOBJ mapobj = new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();
							Parameters params = createObjectEntry(tx.getListOfElements().getElement().get(mappingCount).getType().getValue().value(), Direction.eTx);
							
							TSSPNMDCF.SSPNMAPPDCFROW mmrow = createMappingRow(
									params,
									mapobj,
									currentMemOffset,
									pdoParamIndexOf(pdoconfiglist.getTXPDO().get(pdocount).getU16PDONumber().getValue(), Direction.eTx),
									(short) subIndexMapping, 
									Direction.eTx
									);
							addMappingObject(mappinglist, mapobj);
							subIndexMapping++;
							
							currentMemOffset += params.getChannel() / 8;
							totalTxMemSize   += params.getChannel() / 8;
							rxmappingsize 	 += params.getChannel() / 8;
							memsize 		 += params.getChannel() / 8;
							config.getSNETSTCONFIGURATION().getSSPNMDCF()
									.getSSPNMAPPDCFROW().add(mmrow);
							
						}
					}
					
					
					if (rxmappingsize > 248) {
						throw new XML2BIN_execption(
								"only 246 bytes allowed per ST consumption");
					}
					
					int pdoNumber = pdoconfiglist.getTXPDO().get(pdocount)
							.getU16PDONumber().getValue();
					TSSPNMDCF.SSPNMAPPDCFROW row = createPdoCountRow(pdoParamIndexOf(pdoNumber, Direction.eTx), (short)subIndexMapping);
					config.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
									
					// The TX communication rows are the COB-ID at subindex 2, the cycle multiplier
					// at subindex 7 and the transmission type, with no timeout or IP address row.
					row = createCobIdRow(pdoIndexOf(pdoNumber, Direction.eTx), pdoconfiglist.getTXPDO().get(pdocount)
							.getU32PID().getValue());
					config.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					
					row = createCycleMultiplierRow(pdoIndexOf(pdoNumber, Direction.eTx), pdoconfiglist.getTXPDO().get(pdocount)
							.getU16CycleMultiplier().getValue());
					config.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					
					row = createTransmissionTypeRow(pdoIndexOf(pdoNumber, Direction.eTx), (short) 0xA9);
					config.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					
					TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW txidmappingrow = new TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW();
					txidmappingrow.setU16PdoNumber(pdoconfiglist.getTXPDO().get(pdocount)
							.getU16PDONumber().getValue());
					// Offset and size locate this TxPDO's bytes in the consumption memory, using
					// the same WORD-first layout as the RX side.
					txidmappingrow.setU32MemOffset(tempoffset);
					txidmappingrow.setU32MemSize(memsize);
					
					//ConID
					txidmappingrow.setTConsumptionID(IdentityBuilder.createIdentity(
							tx.getTConsumptionID().getSSPIDAlgorithm().getIdref(),
							tx.getTConsumptionID().getSSPIDAlgorithm().getValue(),
							tx.getTConsumptionID(),
							tx.getFsst()		
							));
					
					config.getSNETSTCONFIGURATION().getSSPNMTXPDOIDMAPPING().getSSPNMTXPDOIDMAPPINGROW().add(txidmappingrow);
				}
			}
		}

		// Equals the sum of the memsize values of all matched TxPDOs.
		config.getSNETSTCONFIGURATION().getSSPNMMEMCONFIG()
				.setU32ConsumptionMemSize(totalTxMemSize);

	}

	
	/**
	 * Fills obj from the allocated slot and returns the 4-byte DCF row that maps the slot at
	 * (index, subindex). Only the passed offset is written into obj, and callers advance their own
	 * running offset by channel/8.
	 */
	private TSSPNMDCF.SSPNMAPPDCFROW createMappingRow(Parameters entry,
			TSSPNMAPPOBJLIST.SSPNMAPPOBJ obj, 
			int offset, 
			int index, 
			short subindex,
			Direction dir) {
		
		obj.setEMemType(dir.getCode());
		obj.setU16Index(entry.getBufferSize());
		obj.setU8SubIndex(entry.getPriority());
		obj.setECanOpenDataType(entry.getDeadline());
		// Stored as a byte count, e.g. a 64-bit slot gives 8.
		obj.setU8CanOpenDataSize((short) (entry.getChannel() / 8));
		obj.setU32MemOffset(offset);
		offset    += entry.getChannel() / 8;
		
		TSSPNMDCF.SSPNMAPPDCFROW row = new TSSPNMDCF.SSPNMAPPDCFROW();
		// The data bytes are the bit length, the subindex, the index low byte and the index high
		// byte. A 16-bit slot at 0xA540 subindex 3 gives 0x10, 0x03, 0x40, 0xA5.
		row.getAu8Data().add((byte) (entry.getChannel()));		
		row.getAu8Data().add((byte) (entry.getPriority() & 0xff));		
		row.getAu8Data().add((byte) ((entry.getBufferSize() & 0x000000ff)));		
		row.getAu8Data().add((byte) ((entry.getBufferSize() & 0x0000ff00) >> 8));
			
		row.setU16Index(index);
		row.setU8SubIndex(subindex);
		row.setU32DataSize(4);
		return row;

	}
	
	/**
	 * Adds one route row per configured event route. Each row carries a rebuilt broker ID and the
	 * route's IPv4 address as a 32-bit value.
	 */
	private void buildEventRoutes(SSPNMCONFIGSNET snetConfig,
			SSPNMCONFIGURATION config) {
		long size = snetConfig.getSSPNMSTCONFIGURATION().getSSPNMEVENTROUTINGINFORMATION().getU32NumberOfEventRoutes().getValue();
		// Loops by the declared U32NumberOfEventRoutes, not by the list size, so the list must
		// hold at least that many entries. A count of zero adds no rows.
		for (long i = 0; i < size; i++) {
			SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo er = snetConfig.getSSPNMSTCONFIGURATION().getSSPNMEVENTROUTINGINFORMATION().getTEventRoutingInfo().get((int)i);
			TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW rtRow = new TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW();
			// A new ID object is built with every part marked "st" instead of reusing the broker
			// ID. The algorithm value passes through AlgorithmTypeMapper.
			SSPIDTypeDC id = new SSPIDTypeDC();
			SSPIDAlgorithmTypeDC algo = new SSPIDAlgorithmTypeDC();
			algo.setIdref(er.getTEventBroker().getSSPIDAlgorithm()
					.getIdref());
			algo.setValue(AlgorithmTypeMapper.mapAlgorithm(er.getTEventBroker().getSSPIDAlgorithm().getValue()));
			algo.setFsst("st");
			SSPTSSPIDDC md5 = new SSPTSSPIDDC();
			StringDC name = new StringDC();
			md5.setValue(er.getTEventBroker().getSSPIDMD5().getValue());
			md5.setFsst("st");
			name.setValue(er.getTEventBroker().getSSPIDName().getValue());
			name.setFsst("st");

			id.setSSPIDAlgorithm(algo);
			id.setSSPIDMD5(md5);
			id.setSSPIDName(name);
			id.setFsst("st");
			rtRow.setTEventBroker(id);

			try {
				InetAddress ip = InetAddress.getByName(er.getTIPAddress().getValue());
				rtRow.setU32IpAddress((0xff & ip.getAddress()[3]) +
						((0xff & (long)ip.getAddress()[2]) << 8l) +
						((0xff & (long)ip.getAddress()[1]) << 16l) +
						((0xff & (long)ip.getAddress()[0]) << 24l)
					);
			} catch (Exception ex) {
				throw new XML2BIN_execption("event route IPv4 address invalid: " + er.getTIPAddress().getValue());
			}

			config.getSNETSTCONFIGURATION().getSSPNMEVENTROUTELIST()
					.getSSPNMEVENTROUTEROW().add(rtRow);
		}
	}
	
	/**
	 * initConfiguration must run first, because every later step appends to the lists it creates,
	 * and any earlier content of config is replaced. The allocation counters in the fields are not
	 * reset, so a second build on the same instance continues from the indices the first one used.
	 */
	public void build(SSPNMCONFIGSNET snetConf, SSPNMCONFIGURATION config) {
		initConfiguration(config);
		setCommonBaseCycleTime(snetConf, config);
		addCommonParameterRows(snetConf, config);
		// Running RX before TX fixes the order of the DCF rows. The object list is re-sorted on
		// every insert, so its order does not depend on this.
		buildRxPdoMappings(snetConf, config);
		buildTxPdoMappings(snetConf, config);
		buildEventRoutes(snetConf, config);
		// Counts are read from the final list sizes once every step has run. The object count
		// includes the subindex-0 counter entry that addMappingObject adds for each used index.
		config.getSNETSTCONFIGURATION().getSSPNMAPPOBJLIST().setU32ObjCount(config.getSNETSTCONFIGURATION().getSSPNMAPPOBJLIST().getSSPNMAPPOBJ().size());
		config.getSNETSTCONFIGURATION().getSSPNMDCF().setU32EntryCount(config.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().size());
		config.getSNETSTCONFIGURATION().getSSPNMRXPDOIDMAPPING().setU32EntryCount(config.getSNETSTCONFIGURATION().getSSPNMRXPDOIDMAPPING().getSSPNMRXPDOIDMAPPINGROW().size());
		config.getSNETSTCONFIGURATION().getSSPNMTXPDOIDMAPPING().setU32EntryCount(config.getSNETSTCONFIGURATION().getSSPNMTXPDOIDMAPPING().getSSPNMTXPDOIDMAPPINGROW().size());
		config.getSNETSTCONFIGURATION().getSSPNMEVENTROUTELIST().setU32RouteCount(config.getSNETSTCONFIGURATION().getSSPNMEVENTROUTELIST().getSSPNMEVENTROUTEROW().size());
	}
	
	
	/**
	 * Replaces the common section and all ST lists with empty objects, so each build starts from
	 * empty lists.
	 */
	private void initConfiguration(SSPNMCONFIGURATION config) {
		config.setSSPNMCOMMON(new SSPNMCONFIGURATION.SSPNMCOMMON());
		config.setSNETSTCONFIGURATION(new SSPNMCONFIGURATION.SNETSTCONFIGURATION());
		config.getSNETSTCONFIGURATION().setSSPNMDCF(new TSSPNMDCF());
		config.getSNETSTCONFIGURATION().setSSPNMAPPOBJLIST(new TSSPNMAPPOBJLIST());
		config.getSNETSTCONFIGURATION().setSSPNMMEMCONFIG(new TSSPNMMEMCONFIG());
		config.getSNETSTCONFIGURATION().setSSPNMRXPDOIDMAPPING(new TSSPNMRXPDOIDMAPPING());
		config.getSNETSTCONFIGURATION().setSSPNMTXPDOIDMAPPING(new TSSPNMTXPDOIDMAPPING());
		config.getSNETSTCONFIGURATION().setSSPNMEVENTROUTELIST(new TSSPNMEVENTROUTELIST());
	}
	
	/**
	 * Allocates the next slot for one variable of an IEC type in the given direction and returns
	 * it as a Parameters. bufferSize holds the object index, priority the subindex, deadline the
	 * code later stored as ECanOpenDataType, and channel the size in bits. Each type group has its
	 * own base, subindex and index counter, so UINT and WORD share one slot sequence and BOOL and
	 * USINT share the BYTE one. Type names must match exactly.
	 */
	protected Parameters createObjectEntry(final String type, Direction dir) {
		Parameters res = new Parameters();
		
		if (dir == Direction.eRx) { 
			// Bytes fuer Objectelement generieren
			if (type.equals("BYTE") || type.equals("USINT") || type.equals("BOOL")) {
				if (rxByteCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(rxByteBase + rxByteCount);
				res.setPriority(rxByteSubIndex);
				
				// When the subindex reaches 0xFF, the next entry moves to the following object
				// index at subindex 1, so each index holds subindices 1 to 0xFF. Example: the
				// 255th RX BYTE gets 0xA480 subindex 0xFF and the 256th gets 0xA481 subindex 1.
				// An entry that would need index base + 0x40 raises the error instead.
				if (rxByteSubIndex == 0xff) {
					if (rxByteCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					rxByteSubIndex = 0x01; rxByteCount++;
				} else {
					rxByteSubIndex++;
				}
				// Every BYTE-group slot is 8 bits, so the callers count it as 1 byte.
				res.setChannel((short) 8);
				res.setDeadline(5L);
			// Sints fuer Objectelement generieren
			} else if (type.equals("SINT")) { 
				if (rxSintCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(rxSintBase + rxSintCount);
				res.setPriority(rxSintSubIndex);
				
				if (rxSintSubIndex == 0xff) {
					if (rxSintCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					rxSintSubIndex = 0x01; rxSintCount++;
				} else {
					rxSintSubIndex++;
				}
				res.setChannel((short) 8);
				res.setDeadline(2L);
			// Words fuer Objectelement generieren
			} else if (type.equals("UINT") || type.equals("WORD")) { 
				if (rxWordCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(rxWordBase + rxWordCount);
				res.setPriority(rxWordSubIndex);
				
				if (rxWordSubIndex == 0xff) {
					if (rxWordCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					rxWordSubIndex = 0x01; rxWordCount++;
				} else {
					rxWordSubIndex++;
				}
				res.setChannel((short) 16);
				res.setDeadline(6L);
			// Int fuer Objectelement generieren
			} else if (type.equals("INT")) { 
				if (rxIntCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(rxIntBase + rxIntCount);
				res.setPriority(rxIntSubIndex);
				
				if (rxIntSubIndex == 0xff) {
					if (rxIntCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					rxIntSubIndex = 0x01; rxIntCount++;
				} else {
					rxIntSubIndex++;
				}
				res.setChannel((short) 16);
				res.setDeadline(3L);
			// Dwords fuer Objectelement generieren
			} else if (type.equals("UDINT") || type.equals("DWORD")) { 
				if (rxDwordCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(rxDwordBase + rxDwordCount);
				res.setPriority(rxDwordSubIndex);
				
				if (rxDwordSubIndex == 0xff) {
					if (rxDwordCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					rxDwordSubIndex = 0x01; rxDwordCount++;
				} else {
					rxDwordSubIndex++;
				}
				res.setChannel((short) 32);
				res.setDeadline(7L);
			// Dints fuer Objectelement generieren
			} else if (type.equals("DINT")) { 
				if (rxDintCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(rxDintBase + rxDintCount);
				res.setPriority(rxDintSubIndex);
				
				if (rxDintSubIndex == 0xff) {
					if (rxDintCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					rxDintSubIndex = 0x01; rxDintCount++;
				} else {
					rxDintSubIndex++;
				}
				res.setChannel((short) 32);
				res.setDeadline(4L);
			// Lints fuer Objectelement generieren
			} else if (type.equals("LINT") || type.equals("DATE") || 
					   type.equals("TIME") || type.equals("DATE_AND_TIME") || 		//TIME EQUALS DATE_AND_TIME EQUALS TIME_OF_DAY EQUALS LINT MIT DL=21 
					   type.equals("TIME_OF_DAY")) {  
				// LINT, DATE, TIME, DATE_AND_TIME and TIME_OF_DAY all share this 64-bit sequence
				// and code 21.
				if (rxLintCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(rxLintBase + rxLintCount);
				res.setPriority(rxLintSubIndex);
				
				if (rxLintSubIndex == 0xff) {
					if (rxLintCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					rxLintSubIndex = 0x01; rxLintCount++;
				} else {
					rxLintSubIndex++;
				}
				res.setChannel((short) 64);
				res.setDeadline(21L);
			// Lwords fuer Objectelement generieren
			} else if (type.equals("ULINT") || type.equals("LWORD") || type.equals("LREAL")) {   //LREAL EQUALS LWORD MIT DL=27
				// ULINT, LWORD and LREAL share this 64-bit sequence and code 27.
				if (rxLwordCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(rxLwordBase + rxLwordCount);
				res.setPriority(rxLwordSubIndex);
				
				if (rxLwordSubIndex == 0xff) {
					if (rxLwordCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					rxLwordSubIndex = 0x01; rxLwordCount++;
				} else {
					rxLwordSubIndex++;
				}
				res.setChannel((short) 64);
				res.setDeadline(27L);
			// Reals fuer Objectelement generieren
			} else if (type.equals("REAL")) { 
				if (rxRealCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(rxRealBase + rxRealCount);
				res.setPriority(rxRealSubIndex);
				
				if (rxRealSubIndex == 0xff) {
					if (rxRealCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					rxRealSubIndex = 0x01; rxRealCount++;
				} else {
					rxRealSubIndex++;
				}
				res.setChannel((short) 32);
				res.setDeadline(8L);
			} else { 
				// Reached for any type string not listed above; no counter is changed.
				throw new XML2BIN_execption("no recognized data type"); 
			}
		} else if (dir == Direction.eTx) {
			// Bytes fuer Objectelement generieren
			if (type.equals("BYTE") || type.equals("USINT") || type.equals("BOOL")) {
				// The TX branch repeats the RX table with the TX bases and counters, using the
				// same bit sizes and codes per type.
				if (txByteCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(txByteBase + txByteCount);
				res.setPriority(txByteSubIndex);
				
				if (txByteSubIndex == 0xff) {
					if (txByteCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					txByteSubIndex = 0x01; txByteCount++;
				} else {
					txByteSubIndex++;
				}
				res.setChannel((short) 8);
				res.setDeadline(5L);
			// Sints fuer Objectelement generieren
			} else if (type.equals("SINT")) { 
				if (txSintCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(txSintBase + txSintCount);
				res.setPriority(txSintSubIndex);
				
				if (txSintSubIndex == 0xff) {
					if (txSintCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					txSintSubIndex = 0x01; txSintCount++;
				} else {
					txSintSubIndex++;
				}
				res.setChannel((short) 8);
				res.setDeadline(2L);
			// Words fuer Objectelement generieren
			} else if (type.equals("UINT") || type.equals("WORD")) { 
				if (txWordCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(txWordBase + txWordCount);
				res.setPriority(txWordSubIndex);
				
				if (txWordSubIndex == 0xff) {
					if (txWordCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					txWordSubIndex = 0x01; txWordCount++;
				} else {
					txWordSubIndex++;
				}
				res.setChannel((short) 16);
				res.setDeadline(6L);
			// Int fuer Objectelement generieren
			} else if (type.equals("INT")) { 
				if (txIntCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(txIntBase + txIntCount);
				res.setPriority(txIntSubIndex);
				
				if (txIntSubIndex == 0xff) {
					if (txIntCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					txIntSubIndex = 0x01; txIntCount++;
				} else {
					txIntSubIndex++;
				}
				res.setChannel((short) 16);
				res.setDeadline(3L);
			// Dwords fuer Objectelement generieren
			} else if (type.equals("UDINT") || type.equals("DWORD")) { 
				if (txDwordCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(txDwordBase + txDwordCount);
				res.setPriority(txDwordSubIndex);
				
				if (txDwordSubIndex == 0xff) {
					if (txDwordCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					txDwordSubIndex = 0x01; txDwordCount++;
				} else {
					txDwordSubIndex++;
				}
				res.setChannel((short) 32);
				res.setDeadline(7L);
			// Dints fuer Objectelement generieren
			} else if (type.equals("DINT")) { 
				if (txDintCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(txDintBase + txDintCount);
				res.setPriority(txDintSubIndex);
				if (txDintSubIndex == 0xff) {
					if (txDintCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					txDintSubIndex = 0x01; txDintCount++;
				} else {
					txDintSubIndex++;
				}
				res.setChannel((short) 32);
				res.setDeadline(4L);
			// Lints fuer Objectelement generieren
			} else if (type.equals("LINT") || type.equals("DATE") || 
					   type.equals("TIME") || type.equals("DATE_AND_TIME") || 
					   type.equals("TIME_OF_DAY")) { 
				if (txLintCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(txLintBase + txLintCount);
				res.setPriority(txLintSubIndex);
				
				if (txLintSubIndex == 0xff) {
					if (txLintCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					txLintSubIndex = 0x01; txLintCount++;
				} else {
					txLintSubIndex++;
				}
				res.setChannel((short) 64);
				res.setDeadline(21L);
			// Lwords fuer Objectelement generieren
			} else if (type.equals("ULINT") || type.equals("LWORD") || type.equals("LREAL")) {   //LREAL EQUALS LWORD MIT DL=27
				if (txLwordCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(txLwordBase + txLwordCount);
				res.setPriority(txLwordSubIndex);
				
				if (txLwordSubIndex == 0xff) {
					if (txLwordCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					txLwordSubIndex = 0x01; txLwordCount++;
				} else {
					txLwordSubIndex++;
				}
				res.setChannel((short) 64);
				res.setDeadline(27L);
			// Reals fuer Objectelement generieren
			} else if (type.equals("REAL")) { 
				if (txRealCount > 0x3f)
					throw new XML2BIN_execption("too many variables of this type");
				res.setBufferSize(txRealBase + txRealCount);
				res.setPriority(txRealSubIndex);
				
				if (txRealSubIndex == 0xff) {
					if (txRealCount > 0x3f)
						throw new XML2BIN_execption("too many variables of this type");
					txRealSubIndex = 0x01; txRealCount++;
				} else {
					txRealSubIndex++;
				}
				res.setChannel((short) 32);
				res.setDeadline(8L);
			} else { 
				throw new XML2BIN_execption("no recognized data type"); 
			}
		} else {
			// A direction that is neither eRx nor eTx, including null, allocates nothing.
			throw new XML2BIN_execption("no recognized PDO type");			
		}
		return res;
	}

	/**
	 * Mapping eines Objects hinzufuegen.
	 * 
	 * @param globalObjectList
	 * 		Globale Liste der Mappingobjekte.
	 * @param newMappingObject
	 * 		Lokales Mappingobjekt.
	 */
	void addMappingObject(TSSPNMAPPOBJLIST globalObjectList, TSSPNMAPPOBJLIST.SSPNMAPPOBJ newMappingObject) {

		// Subindex 1 means the first slot of a new index, either fresh or after a wrap. A
		// subindex-0 entry is created for that index, and its memOffset of 1 counts this first
		// object.
		if (newMappingObject.getU8SubIndex() == 0x01) {
			TSSPNMAPPOBJLIST.SSPNMAPPOBJ fillerobj = new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();
			fillerobj.setECanOpenDataType((long)5);
			fillerobj.setEMemType((short) 0x0003);
			fillerobj.setU16Index(newMappingObject.getU16Index());
			fillerobj.setU8SubIndex((short) 0);
			fillerobj.setU32MemOffset(1);
			fillerobj.setU8CanOpenDataSize((short)1);
			globalObjectList.getSSPNMAPPOBJ().add(fillerobj);
		} else {
			// Zaehler im Subindex-0-Eintrag desselben Index erhoehen
			// (steht im Memoffset dieses Eintrags).
			for(int idx = 0; idx < globalObjectList.getSSPNMAPPOBJ().size(); idx++) {
				// Later slots raise that counter: three WORD slots at 0xA540 leave its subindex-0
				// memOffset at 3. Matching on the index alone is enough because RX and TX index
				// ranges never overlap.
				if((globalObjectList.getSSPNMAPPOBJ().get(idx).getU16Index() == newMappingObject.getU16Index()) && (globalObjectList.getSSPNMAPPOBJ().get(idx).getU8SubIndex() == 0x00)) {

					globalObjectList.getSSPNMAPPOBJ().get(idx).setU32MemOffset((globalObjectList.getSSPNMAPPOBJ().get(idx).getU32MemOffset()) + 1);
				}
			}
		}
		
		globalObjectList.getSSPNMAPPOBJ().add(newMappingObject);
		// The whole list is re-sorted with ObjectOrderComparator after every insert, so a list
		// position is not stable from one call to the next.
		Collections.sort(globalObjectList.getSSPNMAPPOBJ(), new ObjectOrderComparator());		
	}
	
	/**
	 * Writes the number of mapping entries as one byte at subindex 0 of the mapping index. unum is
	 * one past the last subindex used, hence the -1.
	 */
	private TSSPNMDCF.SSPNMAPPDCFROW createPdoCountRow(int param, short unum) {
		TSSPNMDCF.SSPNMAPPDCFROW row = new TSSPNMDCF.SSPNMAPPDCFROW();
		row.setU16Index(param);
		row.setU8SubIndex((short) 0);
		row.setU32DataSize(1);
		row.getAu8Data().add((byte)(unum-1));
		return row;
	}

	/**
	 * Stores the 32-bit PID little-endian at subindex 2, so PID 0x181 gives 0x81, 0x01, 0x00,
	 * 0x00.
	 */
	private TSSPNMDCF.SSPNMAPPDCFROW createCobIdRow(int param, long pid) {
		TSSPNMDCF.SSPNMAPPDCFROW row = new TSSPNMDCF.SSPNMAPPDCFROW();
		row.setU16Index(param);
		row.setU8SubIndex((short) 2);
		row.setU32DataSize(4);
		row.getAu8Data().add((byte)(pid & 0x000000ff));
		row.getAu8Data().add((byte)((pid & 0x0000ff00) >> 8));
		row.getAu8Data().add((byte)((pid & 0x00ff0000) >> 16));
		row.getAu8Data().add((byte)((pid & 0xff000000) >> 24));
		return row;
	}

	/**
	 * Only the low 16 bits are written, little-endian at subindex 6. A timeout of 70000 (0x11170)
	 * is stored as 0x70, 0x11, which reads back as 4464.
	 */
	private TSSPNMDCF.SSPNMAPPDCFROW createTimeoutRow(int param, long to) {
		TSSPNMDCF.SSPNMAPPDCFROW row = new TSSPNMDCF.SSPNMAPPDCFROW();
		row.setU16Index(param);
		row.setU8SubIndex((short) 6);
		row.setU32DataSize(2);
		row.getAu8Data().add((byte)(to & 0x000000ff));
		row.getAu8Data().add((byte)((to & 0x0000ff00) >> 8));
		return row;
	}

	private TSSPNMDCF.SSPNMAPPDCFROW createIpAddressRow(int param, String ip) {
		TSSPNMDCF.SSPNMAPPDCFROW row = new TSSPNMDCF.SSPNMAPPDCFROW();
		row.setU16Index(param);
		row.setU8SubIndex((short) 11);
		row.setU32DataSize(4);
		try {
			InetAddress ipbuf = InetAddress.getByName(ip);

			row.getAu8Data().add((byte) (0xff & ipbuf.getAddress()[3]));
			row.getAu8Data().add((ipbuf.getAddress()[2]));
			row.getAu8Data().add((ipbuf.getAddress()[1]));
			row.getAu8Data().add((ipbuf.getAddress()[0]));
		} catch (Exception ex) {
			throw new XML2BIN_execption("RxPDO IPv4 address invalid: " + ip);
		}
		return row;
	}

	/**
	 * One byte at subindex 4; both callers pass 0xA9.
	 */
	private TSSPNMDCF.SSPNMAPPDCFROW createTransmissionTypeRow(int param, short type) {
		TSSPNMDCF.SSPNMAPPDCFROW row = new TSSPNMDCF.SSPNMAPPDCFROW();
		row.setU16Index(param);
		row.setU8SubIndex((short) 4);
		row.setU32DataSize(1);
		row.getAu8Data().add((byte)(type));
		return row;
	}

	/**
	 * The low 16 bits of the multiplier are written little-endian at subindex 7; only TxPDOs get
	 * this row.
	 */
	private TSSPNMDCF.SSPNMAPPDCFROW createCycleMultiplierRow(int param, long multiplier) {
		TSSPNMDCF.SSPNMAPPDCFROW row = new TSSPNMDCF.SSPNMAPPDCFROW();
		row.setU16Index(param);
		row.setU8SubIndex((short) 7);
		row.setU32DataSize(2);
		row.getAu8Data().add((byte)(multiplier & 0x000000ff));
		row.getAu8Data().add((byte)((multiplier & 0x0000ff00) >> 8));
		return row;
	}
	
	/**
	 * Maps a 1-based PDO number to its communication-row index: RX PDO 1 gives 0x1400 and TX PDO 3
	 * gives 0x1802. Any other direction gives pdoNumber - 1 with no base.
	 */
	private int pdoIndexOf(int pdoNumber, Direction direction) {
		int paramIndex = 0;
		if (direction == Direction.eRx) {
			paramIndex = 0x1400; 
		} else if (direction == Direction.eTx) {
			paramIndex = 0x1800;
		}
		return pdoNumber - 1 + paramIndex;
	}
	
	/**
	 * Same arithmetic with the mapping bases: RX PDO 1 gives 0x1600 and TX PDO 2 gives 0x1A01. The
	 * mapping rows and the count row use this index.
	 */
	private int pdoParamIndexOf(int pdoNumber, Direction direction) {
		int paramIndex = 0;
		if (direction == Direction.eRx) {
			paramIndex = 0x1600; 
		} else if (direction == Direction.eTx) {
			paramIndex = 0x1a00;
		}
		return pdoNumber - 1 + paramIndex;
	}
}
