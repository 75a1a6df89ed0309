/*
 * Converts an SNET input configuration into the SSPNMCONFIGURATION output model. convert drives
 * the steps in a fixed order: it replaces dst's containers with empty ones, copies the base cycle
 * time, writes the timing DCF rows, maps every RX and TX PDO that matches a production or
 * consumption by name, adds event routes, and finally stores each list's entry count. To map a
 * variable, allocateVariable hands out an index and sub index pair from per-type, per-direction
 * counters held in the instance. buildMappingRow and addMappingObject then record that variable
 * both as a DCF row and as a sorted application object. Running byte offsets place each mapped
 * variable in production or consumption memory, and the totals go into the memory configuration.
 */
package renretra.xml2bin_base.snet;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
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

import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Builder class which extends the output object (SSPNMCONFIGURATION) with the
 * information of the SNET-input object (SSPNMCONFIGSNET)
 */
public class SNETConfigBuilder {

	// Values of the first variable indices
	private final int txByteBase = 0xa000;
	/**
	 * The index of an allocated variable is its type's base plus the group number. Groups run from
	 * 0 to 0x3F, so transmit BYTE indices span 0xa000 to 0xa03F and stay below txSintBase.
	 * Example: the 300th transmit BYTE falls in group 1 and gets index 0xa001 with sub index 45.
	 */
	private final int txSintBase = 0xa040;
	private final int txWordBase = 0xa0c0;
	private final int txIntBase = 0xa100;
	private final int txDwordBase = 0xa1c0;
	private final int txDintBase = 0xa200;
	private final int txRealBase = 0xa240;
	private final int txQwordBase = 0xa400;
	private final int txTimeBase = 0xa440;
	/**
	 * All receive ranges start at 0xa480, above the last transmit range (txTimeBase + 0x3F =
	 * 0xa47F), so receive and transmit variables never share an index.
	 */
	private final int rxByteBase = 0xa480;
	private final int rxSintBase = 0xa4c0;
	private final int rxWordBase = 0xa540;
	private final int rxIntBase = 0xa580;
	private final int rxDwordBase = 0xa640;
	private final int rxDintBase = 0xa680;
	private final int rxRealBase = 0xa6c0;
	private final int rxQwordBase = 0xa880;
	private final int rxTimeBase = 0xa8c0;

	// Values of the next needed element index
	private short txByteIndex = 0x01;
	/**
	 * Sub index that the next allocation of each type receives. allocateVariable raises it up to
	 * 0xFF and then restarts it at 1 in the next group, so it is never 0, the sub index
	 * addMappingObject uses for its count entries.
	 */
	private short txSintIndex = 0x01;
	private short txWordIndex = 0x01;
	private short txIntIndex = 0x01;
	private short txDwordIndex = 0x01;
	private short txDintIndex = 0x01;
	private short txRealIndex = 0x01;
	private short txQwordIndex = 0x01;
	private short txTimeIndex = 0x01;
	private short rxByteIndex = 0x01;
	private short rxSintIndex = 0x01;
	private short rxWordIndex = 0x01;
	private short rxIntIndex = 0x01;
	private short rxDwordIndex = 0x01;
	private short rxDintIndex = 0x01;
	private short rxRealIndex = 0x01;
	private short rxQwordIndex = 0x01;
	private short rxTimeIndex = 0x01;
	
	// Values of the group elements that are needed for multiple allocation of
	// the same type
	private short txByteGroup = 0;
	/**
	 * Group offset added to the type's base; it only rises, by one each time the matching index
	 * counter passes 0xFF.
	 */
	private short txSintGroup = 0;
	private short txWordGroup = 0;
	private short txIntGroup = 0;
	private short txDwordGroup = 0;
	private short txDintGroup = 0;
	private short txRealGroup = 0;
	private short txQwordGroup = 0;
	private short txTimeGroup = 0;
	private short rxByteGroup = 0;
	private short rxSintGroup = 0;
	private short rxWordGroup = 0;
	private short rxIntGroup = 0;
	private short rxDwordGroup = 0;
	private short rxDintGroup = 0;
	private short rxRealGroup = 0;
	private short rxQwordGroup = 0;
	private short rxTimeGroup = 0;


	private final int nodeNumber;
	private final String deviceName;

	/**
	 * The allocation counters belong to the instance and nothing resets them. A second convert on
	 * the same builder therefore continues numbering where the first stopped instead of restarting
	 * at sub index 1.
	 */
	public SNETConfigBuilder(int nodeNumber, String deviceName) {
		this.nodeNumber = nodeNumber;
		this.deviceName = deviceName;
	}

	/**
	 * Writes two DCF rows from the source timing: index 0x100b sub index 3 holds the base cycle
	 * time as four little-endian bytes, and index 0x101e sub index 0 holds one byte of the
	 * time-out tolerance. The DCF list must already exist, which initSnetConfiguration ensures.
	 */
	private void addTimingRows(final SSPNMCONFIGSNET src,
			final SSPNMCONFIGURATION dst) {
		TSSPNMDCF.SSPNMAPPDCFROW row;

		// Add the first parameter row (4107,3)
		row = new TSSPNMDCF.SSPNMAPPDCFROW();
		row.setU16Index(0x100b);
		row.setU8SubIndex((short) 3);
		row.setU32DataSize(4);
		long time = src.getSSPNMCOMMONCONFIGURATION().getU32BaseCycleTime()
				.getValue();
		// Least significant byte first: a cycle time of 100000 (0x000186A0) becomes A0 86 01 00,
		// and any bits above 32 are dropped.
		row.getAu8Data().add((byte) (time & 0xFF));
		row.getAu8Data().add((byte) ((time >> 8) & 0xFF));
		row.getAu8Data().add((byte) ((time >> 16) & 0xFF));
		row.getAu8Data().add((byte) ((time >> 24) & 0xFF));
		dst.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW()
				.add(row);

		// Add the second parameter row (4126,0)
		row = new TSSPNMDCF.SSPNMAPPDCFROW();
		row.setU16Index(0x101e);
		row.setU8SubIndex((short) 0);
		row.setU32DataSize(1);
		// Only the low eight bits survive the byte cast. A tolerance of 300 is stored as 44, and
		// values from 128 to 255 appear as negative Java bytes with the same bit pattern.
		row.getAu8Data().add(
				(byte) src.getSSPNMSTCONFIGURATION()
						.getSSPNMCOMFRAMEWORKINTERFACE()
						.getU32TimeOutTolerance().getValue());
		dst.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW()
				.add(row);
	}

	/**
	 * Copies the base cycle time into a new value object marked "fs" and stores it in dst's common
	 * section. dst.getSSPNMCOMMON() must already exist, which convert ensures by calling
	 * initSnetConfiguration before this.
	 */
	private void fillCommonSettings(final SSPNMCONFIGSNET src,
			final SSPNMCONFIGURATION dst) {
		INT32UDC time;
		INT32UDC timeout;

		time = new INT32UDC();
		time.setFsst("fs");
		timeout = new INT32UDC();
		timeout.setFsst("fs");

		time.setValue(src.getSSPNMCOMMONCONFIGURATION().getU32BaseCycleTime()
				.getValue());
		timeout.setValue(src.getSSPNMSTCONFIGURATION()
				.getSSPNMCOMFRAMEWORKINTERFACE().getU32TimeOutTolerance()
				.getValue());

		dst.getSSPNMCOMMON().setU32BaseCycleTime(time);
	}

	/**
	 * Handles each RX PDO whose production ID name equals a production's name. It maps a leading
	 * WORD plus that production's elements into consecutive production memory, writes the mapping,
	 * size and parameter DCF rows, and records an RX PDO ID mapping row. Memory follows the
	 * production list order, not the PDO order.
	 */
	private void addRxPdoMappings(final SSPNMCONFIGSNET src,
			final SSPNMCONFIGURATION dst) {
		final SSPProductionListDC productionList;
		int pdoCount;
		// Running byte offset inside the production memory, shared by every PDO mapped in this
		// call; its final value becomes the production memory size.
		int memoryOffset = 0;
		int memorySize = 0;

		TSSPNMAPPOBJLIST.SSPNMAPPOBJ mapObj;
		TSSPNMDCF.SSPNMAPPDCFROW row;
		TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW pdoRow;
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION pdoConfig;
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList pdoList;

		productionList = src.getSSPNMSTCONFIGURATION()
				.getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK()
				.getProductionList();

		pdoConfig = src.getSSPNMSTCONFIGURATION().getSSPNMPDOCONFIGURATION();
		// The declared RXPDO count, not the list size, bounds the inner loop, so the RXPDO list
		// must hold at least this many entries or get(j) throws IndexOutOfBoundsException.
		pdoCount = pdoConfig.getSTRXPDOList().getU16NumberRXPDOs().getValue();
		pdoList = pdoConfig.getSTRXPDOList();

		TSSPNMAPPOBJLIST mappingObjList = dst.getSNETSTCONFIGURATION()
				.getSSPNMAPPOBJLIST();

		// If one production matches several PDOs, its elements are mapped once per match, each
		// time taking new object indices and new memory.
		for (int i = 0; i < productionList.getProduction().size(); i++) {
			for (int j = 0; j < pdoCount; j++) {
				// Variable SubIndex in ROW of DCF
				int varSubIndex = 1;
				// Size of the PDO
				long pdoSize = 0x0000;
				// Start of this PDO's block, saved before any variable advances memoryOffset; the
				// ID mapping row records it as the PDO's memory offset.
				long pdoOffset = memoryOffset;

				// Names are compared with equals, so the match is exact and case-sensitive.
				if (pdoList.getRXPDO().get(j).getTProductionID().getSSPIDName()
						.getValue()
						.equals(src.getSSPNMSTCONFIGURATION()
								.getSSPNMCOMFRAMEWORKINTERFACE()
								.getDATAFLOWBLOCK().getProductionList()
								.getProduction().get(i).getTProductionID()
								.getSSPIDName().getValue())) {
					// First: map variable of size 2, since size should be at
					// the beginning of the mapping
					mapObj = new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();

					// The leading WORD takes sub index 1 of the PDO's mapping index and occupies
					// the first 2 bytes of the PDO block.
					ObjectKey objectKey = allocateVariable("WORD",
							PacketDirection.eRx);

					row = buildMappingRow(objectKey, mapObj, memoryOffset,
							memoryIndexBase(pdoList.getRXPDO().get(j)
									.getU16PDONumber().getValue(),
									PacketDirection.eRx), (short) varSubIndex,
							PacketDirection.eRx);

					// Add inside the search-order based mapping object
					addMappingObject(mappingObjList, mapObj);

					// increment the memory offset
					memorySize = (objectKey.getSubIndex() / 8);
					// objectKey.getSubIndex() holds the size in bits, so dividing by 8 gives the
					// bytes to advance: the WORD's 16 bits move the offset by 2.
					memoryOffset = memoryOffset + memorySize;
					pdoSize += objectKey.getSubIndex() / 8;
					varSubIndex++;
					dst.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					// Start with two for the leading WORD
					int pdosize = 2;
					// Count the BOOLs packed within one byte
					long bitOrderCnt = 0;
					int bitOptimizationHigh = 0;
					// Now go through all variables in this PDO and add the
					// data type and variable to the map
					for (int k = 0x00; k < productionList.getProduction()
							.get(i).getListOfElements().getElement().size(); k++) {
						boolean bit = false;
						// Only the first BOOL of every run of eight counted BOOLs allocates a
						// BYTE. The counter restarts per PDO but is not reset by non-BOOL elements
						// in between. Example: ten BOOLs give bytes for the 1st and 9th, since the
						// counter climbs from 0 to 7, wraps to 0 after the eighth, and the ninth
						// sees 0 again.
						if (productionList.getProduction().get(i)
								.getListOfElements().getElement().get(k)
								.getType().getValue()
								.compareTo(TYPESIEC61131.BOOL) == 0) {
							// Only the first of every eight BOOLs gets a byte
							bit = bitOrderCnt == 0;
							bitOrderCnt++;
							if (bitOrderCnt > 0x07)
								bitOrderCnt = 0x00;
						} else {
							bit = true;
						}
						if (bit == true) {
							mapObj = new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();

							// The element type's name string selects the type group in
							// allocateVariable. BOOL is allocated there as a BYTE, and a name with
							// no branch makes it throw.
							objectKey = allocateVariable(
									productionList.getProduction().get(i)
											.getListOfElements().getElement()
											.get(k).getType().getValue().value(),
									PacketDirection.eRx);

							row = buildMappingRow(objectKey, mapObj,
									memoryOffset,
									memoryIndexBase(pdoList.getRXPDO().get(j)
											.getU16PDONumber().getValue(),
											PacketDirection.eRx),
									(short) varSubIndex, PacketDirection.eRx);

							// Add inside the search-order based mapping object
							addMappingObject(mappingObjList, mapObj);

							// increment the memory offset
							memorySize = (objectKey.getSubIndex() / 8);
							memoryOffset = memoryOffset + memorySize;
							// pdosize and pdoSize grow in step and both end at the PDO's byte
							// total. pdosize counts the leading WORD through its starting value of
							// 2, and pdoSize through the WORD's own increment above.
							pdosize += objectKey.getSubIndex() / 8;
							pdoSize += objectKey.getSubIndex() / 8;
							varSubIndex++;

							dst.getSNETSTCONFIGURATION().getSSPNMDCF()
									.getSSPNMAPPDCFROW().add(row);
						}
					}

					// The limit is checked only after the PDO's rows and objects were added, so a
					// throw leaves dst partly filled. Example: the WORD plus 62 DWORDs gives 2 +
					// 248 = 250 and throws, while 61 DWORDs give 246 and pass.
					if (pdosize > 248) {
						throw new XML2BIN_execption(
								"only 246 bytes allowed per ST production");
					}

					int getPdoIndex = pdoList.getRXPDO().get(j)
							.getU16PDONumber().getValue();
					int getPdoMapIndex = memoryIndexBase(getPdoIndex,
							PacketDirection.eRx);
					// Sub index 0 of the mapping index receives varSubIndex - 1, which is the
					// number of mapped objects. A WORD plus three variables leaves varSubIndex at
					// 5, so 4 is written.
					row = buildSizeRow(
							getPdoMapIndex,
							(short) (varSubIndex));// = number of objects + 1,
													// the sub index counts
													// from 1
					dst.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					// PDO parameters go to a different index range than the variable mapping: RX
					// PDO number 2 maps its variables at 0x1601 and its parameters at 0x1401.
					getPdoMapIndex = mappingIndexBase(getPdoIndex,
							PacketDirection.eRx);
					row = buildIdRow(
							getPdoMapIndex,
							pdoList.getRXPDO().get(j).getU32PID().getValue());
					dst.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					row = buildTimeoutRow(getPdoMapIndex, pdoList.getRXPDO()
							.get(j).getU16PDOTimeout().getValue());
					dst.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					// buildIpRow returns an empty data list when the address does not resolve.
					// Only rows carrying the four address bytes are written.
					row = buildIpRow(getPdoMapIndex, pdoList.getRXPDO().get(j)
							.getTIPv4Address().getValue());
					if (!row.getAu8Data().isEmpty())
						dst.getSNETSTCONFIGURATION().getSSPNMDCF()
								.getSSPNMAPPDCFROW().add(row);
					// PDOs always get the length 0xA9 (169)
					row = buildLengthRow(getPdoMapIndex, (short) 0xA9);
					dst.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);

					// Now save the Rx ID mapping (in a different table of the
					// BIN format)
					pdoRow = new TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW();
					pdoRow.setU16PdoNumber(pdoList.getRXPDO().get(j)
							.getU16PDONumber().getValue());
					pdoRow.setU32MemOffset(pdoOffset);
					pdoRow.setU32MemSize(pdoSize);

					try {
						InetAddress bb = InetAddress.getByName(pdoList
								.getRXPDO().get(j).getTIPv4Address().getValue());
						byte[] IPBytes = bb.getAddress();

						long IP = (0xFF & (int) IPBytes[3]) + ((0xFFL & (int) IPBytes[2]) << 8)
								+ ((0xFFL & (int) IPBytes[1]) << 16)
								+ ((0xFFL & (int) IPBytes[0]) << 24);
						pdoRow.setU32IpAddress(IP);
					} catch (Exception e) {
						// For optional InetAddresses, nothing needs to be done
						// in case of error
					}
					// IdentityBuilder builds the production identity from the matched production's
					// algorithm reference, algorithm value, ID and fsst. The sender consumption
					// identity below comes from the RX PDO itself.
					pdoRow.setTProductionID(IdentityBuilder.createIdentity(
							productionList.getProduction().get(i)
									.getTProductionID().getSSPIDAlgorithm()
									.getIdref(), productionList.getProduction()
									.get(i).getTProductionID()
									.getSSPIDAlgorithm().getValue(),
							productionList.getProduction().get(i)
									.getTProductionID(), productionList
									.getProduction().get(i).getFsst()));
					pdoRow.setTSenderConsumptionID(IdentityBuilder
							.createIdentity(
									pdoList.getRXPDO().get(j)
											.getTSenderConsumption()
											.getTConsumptionID()
											.getSSPIDAlgorithm().getIdref(),
									pdoList.getRXPDO().get(j)
											.getTSenderConsumption()
											.getTConsumptionID()
											.getSSPIDAlgorithm().getValue(),
									pdoList.getRXPDO().get(j)
											.getTSenderConsumption()
											.getTConsumptionID(), pdoList
											.getRXPDO().get(j).getFsst()));
					pdoRow.setU32PID(pdoList.getRXPDO().get(j)
							.getU32PID().getValue());
					pdoRow.setU16Sid(0);

					dst.getSNETSTCONFIGURATION().getSSPNMRXPDOIDMAPPING()
							.getSSPNMRXPDOIDMAPPINGROW().add(pdoRow);
				}// if
			}// for RXPDO
		}// for production

		// The sum of all mapped RX PDO blocks; it stays 0 when no PDO matched.
		dst.getSNETSTCONFIGURATION().getSSPNMMEMCONFIG()
				.setU32ProductionMemSize(memoryOffset);
	}

	/**
	 * Handles consumptions the same way the RX method handles productions. A TX PDO is mapped when
	 * its consumption ID name equals a consumption's name, using the transmit counters and the
	 * 0x1800/0x1a00 index ranges. Its parameter rows are the PID, the cycle multiplier and the
	 * fixed length, with no time-out or IP row.
	 */
	private void addTxPdoMappings(final SSPNMCONFIGSNET src,
			final SSPNMCONFIGURATION dst) {
		final SSPConsumptionListDC consumptionList;
		int pdoCount;
		// Separate from the production offset, so consumption memory starts again at 0.
		int memoryOffset = 0;
		int memorySize = 0;

		TSSPNMAPPOBJLIST.SSPNMAPPOBJ mapObj;
		TSSPNMDCF.SSPNMAPPDCFROW row;
		TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW pdoRow;
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION pdoConfig;
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList pdoList;

		consumptionList = src.getSSPNMSTCONFIGURATION()
				.getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK()
				.getConsumptionList();

		pdoConfig = src.getSSPNMSTCONFIGURATION().getSSPNMPDOCONFIGURATION();
		// As with RX PDOs, the declared count bounds the loop, and the TXPDO list must be at least
		// that long.
		pdoCount = pdoConfig.getSTTXPDOList().getU16NumberTXPDOs().getValue();
		pdoList = pdoConfig.getSTTXPDOList();

		TSSPNMAPPOBJLIST mappingObjList = dst.getSNETSTCONFIGURATION()
				.getSSPNMAPPOBJLIST();

		for (int i = 0; i < consumptionList.getConsumption().size(); i++) {
			for (int j = 0; j < pdoCount; j++) {
				// Variable SubIndex in ROW of DCF
				int varSubIndex = 1;
				// Size of the PDO
				long pdoSize = 0x0000;
				// Block start for this PDO, kept for the ID mapping row.
				long pdoOffset = memoryOffset;

				if (pdoList.getTXPDO().get(j).getTConsumptionID()
						.getSSPIDName()
						.getValue()
						.equals(src.getSSPNMSTCONFIGURATION()
								.getSSPNMCOMFRAMEWORKINTERFACE()
								.getDATAFLOWBLOCK().getConsumptionList()
								.getConsumption().get(i).getTConsumptionID()
								.getSSPIDName().getValue())) {
					// First: map variable of size 2, since size should be at the
					// beginning of the mapping
					mapObj = new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();

					// This draws on the transmit WORD counter, so on a fresh builder the first
					// matched TX PDO's leading WORD gets index 0xa0c0 sub index 1, however many
					// receive WORDs were allocated.
					ObjectKey objectKey = allocateVariable("WORD",
							PacketDirection.eTx);

					row = buildMappingRow(objectKey, mapObj, memoryOffset,
							memoryIndexBase(pdoList.getTXPDO().get(j)
									.getU16PDONumber().getValue(),
									PacketDirection.eTx), (short) varSubIndex,
							PacketDirection.eTx);

					// Add inside the search-order based mapping object
					addMappingObject(mappingObjList, mapObj);

					// increment the memory offset
					memorySize = (objectKey.getSubIndex() / 8);
					memoryOffset = memoryOffset + memorySize;
					pdoSize += objectKey.getSubIndex() / 8;
					varSubIndex++;
					dst.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					// Start with two for the leading WORD
					int pdosize = 2;

					// Count the BOOLs packed within one byte
					long bitOrderCnt = 0;
					int bitOptimizationHigh = 0;
					// Now go through all variables in this PDO and add the
					// data type and variable to the map
					for (int k = 0x00; k < consumptionList.getConsumption()
							.get(i).getListOfElements().getElement().size(); k++) {
						boolean bit = false;
						// BOOL packing works as on the receive side: a BYTE for the first of each
						// eight counted BOOLs, with the count restarting for every PDO.
						if (consumptionList.getConsumption().get(i)
								.getListOfElements().getElement().get(k)
								.getType().getValue()
								.compareTo(TYPESIEC61131.BOOL) == 0) {
							// Only the first of every eight BOOLs gets a byte
							bit = bitOrderCnt == 0;
							bitOrderCnt++;
							if (bitOrderCnt > 0x07)
								bitOrderCnt = 0x00;
						} else {
							bit = true;
						}
						if (bit == true) {
							mapObj = new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();

							objectKey = allocateVariable(
									consumptionList.getConsumption().get(i)
											.getListOfElements().getElement()
											.get(k).getType().getValue()
											.value(), PacketDirection.eTx);

							row = buildMappingRow(objectKey, mapObj,
									memoryOffset,
									memoryIndexBase(pdoList.getTXPDO().get(j)
											.getU16PDONumber().getValue(),
											PacketDirection.eTx),
									(short) varSubIndex, PacketDirection.eTx);

							// Add inside the search-order based mapping object
							addMappingObject(mappingObjList, mapObj);

							// increment the memory offset
							memorySize = (objectKey.getSubIndex() / 8);
							memoryOffset = memoryOffset + memorySize;
							pdosize += objectKey.getSubIndex() / 8;
							pdoSize += objectKey.getSubIndex() / 8;
							varSubIndex++;

							dst.getSNETSTCONFIGURATION().getSSPNMDCF()
									.getSSPNMAPPDCFROW().add(row);
						}
					}

					// Same 248-byte limit as for RX, including the leading WORD. It is checked
					// after the rows were added, so a throw leaves dst partly built.
					if (pdosize > 248) {
						throw new XML2BIN_execption(
								"only 246 bytes allowed per ST consumption");
					}

					int getPdoIndex = pdoList.getTXPDO().get(j)
							.getU16PDONumber().getValue();
					int getPdoMapIndex = memoryIndexBase(getPdoIndex,
							PacketDirection.eTx);
					// = number of objects + 1, the sub index counts from 1
					row = buildSizeRow(getPdoMapIndex, (short) (varSubIndex));
					dst.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					getPdoMapIndex = mappingIndexBase(getPdoIndex,
							PacketDirection.eTx);
					row = buildIdRow(
							getPdoMapIndex,
							pdoList.getTXPDO().get(j).getU32PID().getValue());
					dst.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					// Sub index 7 of the parameter index holds the cycle multiplier; TX PDOs get
					// this row instead of a time-out.
					row = buildCycleRow(getPdoMapIndex, pdoList.getTXPDO()
							.get(j).getU16CycleMultiplier().getValue());
					dst.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);
					// PDOs always get the length 0xA9 (169)
					row = buildLengthRow(getPdoMapIndex, (short) 0xA9);
					dst.getSNETSTCONFIGURATION().getSSPNMDCF()
							.getSSPNMAPPDCFROW().add(row);

					// Now save the Tx ID mapping (in a different table of the
					// BIN format)
					pdoRow = new TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW();
					pdoRow.setU16PdoNumber(pdoList.getTXPDO().get(j)
							.getU16PDONumber().getValue());
					pdoRow.setU32MemOffset(pdoOffset);
					pdoRow.setU32MemSize(pdoSize);
					// Only the consumption identity is set here; this code gives the row no IP
					// address, PID or sender identity.
					pdoRow.setTConsumptionID(IdentityBuilder.createIdentity(
							consumptionList.getConsumption().get(i)
									.getTConsumptionID().getSSPIDAlgorithm()
									.getIdref(), consumptionList
									.getConsumption().get(i)
									.getTConsumptionID().getSSPIDAlgorithm()
									.getValue(), consumptionList
									.getConsumption().get(i)
									.getTConsumptionID(), consumptionList
									.getConsumption().get(i).getFsst()));
					dst.getSNETSTCONFIGURATION().getSSPNMTXPDOIDMAPPING()
							.getSSPNMTXPDOIDMAPPINGROW().add(pdoRow);
				}// if
			}// for TXPDO
		}// for consumption

		// Total bytes of all mapped TX PDO blocks, or 0 if none matched.
		dst.getSNETSTCONFIGURATION().getSSPNMMEMCONFIG()
				.setU32ConsumptionMemSize(memoryOffset);
	}

	/**
	 * Fills mapObj from the key and returns the DCF row for one mapped variable. The key's
	 * subIndex carries the size in bits, priority the object sub index, and pid the data type
	 * code, so mapObj gets size = bits / 8 and the offset passed in. The row data is the entry
	 * index << 16 | sub index << 8 | bit length, little-endian: a WORD at 0xa540 sub index 1 gives
	 * 10 01 40 A5.
	 */
	private TSSPNMDCF.SSPNMAPPDCFROW buildMappingRow(ObjectKey objectKey,
			TSSPNMAPPOBJLIST.SSPNMAPPOBJ mapObj, int memoryOffset, int index,
			short varSubIndex, PacketDirection packetDirection) {
		TSSPNMDCF.SSPNMAPPDCFROW row;

		mapObj.setEMemType(packetDirection.getCode());
		mapObj.setU16Index(objectKey.getIndex());
		mapObj.setU8SubIndex(objectKey.getPriority());
		mapObj.setECanOpenDataType(objectKey.getPid());
		mapObj.setU8CanOpenDataSize((short) (objectKey.getSubIndex() / 8));
		mapObj.setU32MemOffset(memoryOffset);
		memoryOffset += (objectKey.getSubIndex() / 8);

		row = new TSSPNMDCF.SSPNMAPPDCFROW();
		row.getAu8Data().add((byte) objectKey.getSubIndex());
		row.getAu8Data().add((byte) objectKey.getPriority());
		row.getAu8Data().add((byte) (objectKey.getIndex() & 0x00ff));
		row.getAu8Data().add((byte) ((objectKey.getIndex() & 0xff00) >> 8));

		row.setU16Index(index);
		row.setU8SubIndex(varSubIndex);
		row.setU32DataSize(4);

		return row;
	}

	/**
	 * Adds one event route row per declared route. Each row gets a rebuilt event broker identity
	 * marked "st" and, when the route's address resolves, its IPv4 address as a number. The
	 * declared count must not exceed the size of the TEventRoutingInfo list, because each route is
	 * fetched with get.
	 */
	private void addEventRoutes(SSPNMCONFIGSNET src, SSPNMCONFIGURATION dst) {
		TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW row;
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo routeInfo;

		long count = src.getSSPNMSTCONFIGURATION()
				.getSSPNMEVENTROUTINGINFORMATION().getU32NumberOfEventRoutes()
				.getValue();

		for (long i = 0; i < count; i++) {
			routeInfo = src.getSSPNMSTCONFIGURATION()
					.getSSPNMEVENTROUTINGINFORMATION().getTEventRoutingInfo()
					.get((int) i);
			row = new TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW();

			SSPIDTypeDC tEventBroker = new SSPIDTypeDC();
			SSPIDAlgorithmTypeDC tEventBrokerAlgorithm = new SSPIDAlgorithmTypeDC();
			tEventBrokerAlgorithm.setIdref(routeInfo.getTEventBroker()
					.getSSPIDAlgorithm().getIdref());

			// The algorithm value goes through AlgorithmTypeMapper, while the idref, MD5 value and
			// name are copied unchanged.
			tEventBrokerAlgorithm
					.setValue(AlgorithmTypeMapper.mapAlgorithm(routeInfo
							.getTEventBroker().getSSPIDAlgorithm().getValue()));
			tEventBrokerAlgorithm.setFsst("st");
			SSPTSSPIDDC tEventBrokerMD5 = new SSPTSSPIDDC();
			StringDC tEventBrokerName = new StringDC();
			tEventBrokerMD5.setValue(routeInfo.getTEventBroker()
					.getSSPIDMD5().getValue());
			tEventBrokerMD5.setFsst("st");
			tEventBrokerName.setValue(routeInfo.getTEventBroker()
					.getSSPIDName().getValue());
			tEventBrokerName.setFsst("st");
			tEventBroker.setSSPIDAlgorithm(tEventBrokerAlgorithm);
			tEventBroker.setSSPIDMD5(tEventBrokerMD5);
			tEventBroker.setSSPIDName(tEventBrokerName);
			tEventBroker.setFsst("st");
			row.setTEventBroker(tEventBroker);
			
			// Convert the IP address bytes into a long value
			try {
				InetAddress bb = InetAddress.getByName(routeInfo.getTIPAddress().getValue());
				byte[] IPBytes = bb.getAddress();
				
				long IP = (0xff & (int) IPBytes[3]) + ((0xff & (int) IPBytes[2]) << 8)
                + ((0xff & (int) IPBytes[1]) << 16)
                + ((long) (0xff & (int) IPBytes[0]) << 24);
				row.setU32IpAddress(IP);
			}
			catch (Exception e){
				// For optional InetAddresses, nothing needs to be done in case of error
			}

			// The row is added whether or not the address resolved; an unresolved address just
			// leaves setU32IpAddress uncalled.
			dst.getSNETSTCONFIGURATION().getSSPNMEVENTROUTELIST()
					.getSSPNMEVENTROUTEROW().add(row);
		}
	}

	/**
	 * The steps must run in this order because every later step dereferences the containers
	 * initSnetConfiguration creates. The counts at the end are read from the lists only after all
	 * rows and objects are in. Any XML2BIN_execption from the mapping steps propagates and leaves
	 * dst partly filled.
	 */
	public void convert(SSPNMCONFIGSNET src, SSPNMCONFIGURATION dst) {
		// Create basic data structures
		initSnetConfiguration(dst);

		// Start to feed the filled dst structure
		fillCommonSettings(src, dst);

		// Create the required DCF entries for timings
		addTimingRows(src, dst);

		// Add the data for RX-PDOs
		addRxPdoMappings(src, dst);

		// Add the data for TX-PDOs
		addTxPdoMappings(src, dst);

		// Add the event routes
		addEventRoutes(src, dst);

		// Each count is the final list size; the application object count includes the sub index 0
		// count entries that addMappingObject adds.
		dst.getSNETSTCONFIGURATION()
				.getSSPNMAPPOBJLIST()
				.setU32ObjCount(
						dst.getSNETSTCONFIGURATION().getSSPNMAPPOBJLIST()
								.getSSPNMAPPOBJ().size());

		dst.getSNETSTCONFIGURATION()
				.getSSPNMDCF()
				.setU32EntryCount(
						dst.getSNETSTCONFIGURATION().getSSPNMDCF()
								.getSSPNMAPPDCFROW().size());
		dst.getSNETSTCONFIGURATION()
				.getSSPNMRXPDOIDMAPPING()
				.setU32EntryCount(
						dst.getSNETSTCONFIGURATION().getSSPNMRXPDOIDMAPPING()
								.getSSPNMRXPDOIDMAPPINGROW().size());
		dst.getSNETSTCONFIGURATION()
				.getSSPNMTXPDOIDMAPPING()
				.setU32EntryCount(
						dst.getSNETSTCONFIGURATION().getSSPNMTXPDOIDMAPPING()
								.getSSPNMTXPDOIDMAPPINGROW().size());

		dst.getSNETSTCONFIGURATION()
				.getSSPNMEVENTROUTELIST()
				.setU32RouteCount(
						dst.getSNETSTCONFIGURATION().getSSPNMEVENTROUTELIST()
								.getSSPNMEVENTROUTEROW().size());
	}

	/**
	 * Helper function which creates and initializes all preliminarily created
	 * objects.
	 */
	private void initSnetConfiguration(SSPNMCONFIGURATION dst) {
		// Replaces whatever dst held with new empty containers, so a convert call never appends to
		// the output of an earlier call.
		dst.setSSPNMCOMMON(new SSPNMCONFIGURATION.SSPNMCOMMON());
		dst.setSNETSTCONFIGURATION(new SSPNMCONFIGURATION.SNETSTCONFIGURATION());
		dst.getSNETSTCONFIGURATION().setSSPNMDCF(new TSSPNMDCF());
		dst.getSNETSTCONFIGURATION().setSSPNMAPPOBJLIST(
				new TSSPNMAPPOBJLIST());
		dst.getSNETSTCONFIGURATION().setSSPNMMEMCONFIG(new TSSPNMMEMCONFIG());
		dst.getSNETSTCONFIGURATION().setSSPNMRXPDOIDMAPPING(
				new TSSPNMRXPDOIDMAPPING());
		dst.getSNETSTCONFIGURATION().setSSPNMTXPDOIDMAPPING(
				new TSSPNMTXPDOIDMAPPING());
		dst.getSNETSTCONFIGURATION().setSSPNMEVENTROUTELIST(
				new TSSPNMEVENTROUTELIST());
	}

	/**
	 * Now assign CAN open IDs individually to the datatypes and the indices
	 */
	protected ObjectKey allocateVariable(String type,
			PacketDirection packetDirection) {
		// Returns a key whose index is base + group and whose priority is the type's current
		// counter, then advances that counter; subIndex gets the size in bits and pid the type
		// code. Names sharing a counter: BYTE, USINT, BOOL; UINT, WORD; UDINT, DWORD; ULINT,
		// LWORD, LREAL; LINT, DATE, TIME, DATE_AND_TIME, TIME_OF_DAY. Each allows 64 groups of
		// 255, 16320 variables per direction. Names are case-sensitive; any other name or
		// direction throws.
		ObjectKey objectKey = new ObjectKey();

		if (packetDirection == PacketDirection.eRx) {
			if (type.equals("BYTE") || type.equals("USINT")
					|| type.equals("BOOL")) {
				if (rxByteGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(rxByteBase + rxByteGroup);
				objectKey.setPriority(rxByteIndex);
				// A group holds sub indices 1 to 0xFF. The call that hands out 0xFF moves the
				// counter to group + 1, index 1, so the 256th BYTE gets base + 1 with sub index 1.
				// Groups run from 0 to 0x3F; an entry that would need group 0x40, the next type's
				// first index, throws instead.
				if (rxByteIndex == 0xFF) {
					if (rxByteGroup <= 0x3F) {
						rxByteIndex = 1;
						rxByteGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					rxByteIndex++;
				// 8 bits, one byte of memory; pid 5 is the same data type code that
				// addMappingObject gives its count entries.
				objectKey.setSubIndex((short) 0x08);
				objectKey.setPid(5);
			} else if (type.equals("SINT")) {
				if (rxSintGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(rxSintBase + rxSintGroup);
				objectKey.setPriority(rxSintIndex);
				if (rxSintIndex == 0xFF) {
					if (rxSintGroup <= 0x3F) {
						rxSintIndex = 1;
						rxSintGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					rxSintIndex++;
				objectKey.setSubIndex((short) 0x08);
				objectKey.setPid(2);
			} else if (type.equals("UINT") || type.equals("WORD")) {
				if (rxWordGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(rxWordBase + rxWordGroup);
				objectKey.setPriority(rxWordIndex);
				if (rxWordIndex == 0xFF) {
					if (rxWordGroup <= 0x3F) {
						rxWordIndex = 1;
						rxWordGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					rxWordIndex++;
				// 16 bits, so two bytes of memory and a mapping size byte of 0x10.
				objectKey.setSubIndex((short) 0x10);
				objectKey.setPid(6);
			} else if (type.equals("INT")) {
				if (rxIntGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(rxIntBase + rxIntGroup);
				objectKey.setPriority(rxIntIndex);
				if (rxIntIndex == 0xFF) {
					if (rxIntGroup <= 0x3F) {
						rxIntIndex = 1;
						rxIntGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					rxIntIndex++;
				objectKey.setSubIndex((short) 0x10);
				objectKey.setPid(3);
			} else if (type.equals("UDINT") || type.equals("DWORD")) {
				if (rxDwordGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(rxDwordBase + rxDwordGroup);
				objectKey.setPriority(rxDwordIndex);
				if (rxDwordIndex == 0xFF) {
					if (rxDwordGroup <= 0x3F) {
						rxDwordIndex = 1;
						rxDwordGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					rxDwordIndex++;
				objectKey.setSubIndex((short) 0x20);
				objectKey.setPid(7);
			} else if (type.equals("DINT")) {
				if (rxDintGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(rxDintBase + rxDintGroup);
				objectKey.setPriority(rxDintIndex);
				if (rxDintIndex == 0xFF) {
					if (rxDintGroup <= 0x3F) {
						rxDintIndex = 1;
						rxDintGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					rxDintIndex++;
				objectKey.setSubIndex((short) 0x20);
				objectKey.setPid(4);
			} else if (type.equals("REAL")) {
				if (rxRealGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(rxRealBase + rxRealGroup);
				objectKey.setPriority(rxRealIndex);
				if (rxRealIndex == 0xFF) {
					if (rxRealGroup <= 0x3F) {
						rxRealIndex = 1;
						rxRealGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					rxRealIndex++;
				objectKey.setSubIndex((short) 0x20);
				objectKey.setPid(8);
			} else if (type.equals("ULINT") || type.equals("LWORD")
					|| type.equals("LREAL")) {
				if (rxQwordGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(rxQwordBase + rxQwordGroup);
				objectKey.setPriority(rxQwordIndex);
				if (rxQwordIndex == 0xFF) {
					if (rxQwordGroup <= 0x3F) {
						rxQwordIndex = 1;
						rxQwordGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					rxQwordIndex++;
				// 64-bit types take eight bytes each, so at most 30 fit after the leading WORD in
				// one PDO: 2 + 30 * 8 = 242, while 31 would reach 250.
				objectKey.setSubIndex((short) 0x40);
				objectKey.setPid(27);
			} else if (type.equals("LINT") || type.equals("DATE")
					|| type.equals("TIME") || type.equals("DATE_AND_TIME")
					|| type.equals("TIME_OF_DAY")) {
				if (rxTimeGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(rxTimeBase + rxTimeGroup);
				objectKey.setPriority(rxTimeIndex);
				if (rxTimeIndex == 0xFF) {
					if (rxTimeGroup <= 0x3F) {
						rxTimeIndex = 1;
						rxTimeGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					rxTimeIndex++;
				objectKey.setSubIndex((short) 0x40);
				objectKey.setPid(21);
			} else
				throw new XML2BIN_execption("no recognized data type");
		} else if (packetDirection == PacketDirection.eTx) {
			if (type.equals("BYTE") || type.equals("USINT")
					|| type.equals("BOOL")) {
				if (txByteGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(txByteBase + txByteGroup);
				objectKey.setPriority(txByteIndex);
				if (txByteIndex == 0xFF) {
					if (txByteGroup <= 0x3F) {
						txByteIndex = 1;
						txByteGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					txByteIndex++;
				objectKey.setSubIndex((short) 0x08);
				objectKey.setPid(5);
			} else if (type.equals("SINT")) {
				if (txSintGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(txSintBase + txSintGroup);
				objectKey.setPriority(txSintIndex);
				if (txSintIndex == 0xFF) {
					if (txSintGroup <= 0x3F) {
						txSintIndex = 1;
						txSintGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					txSintIndex++;
				objectKey.setSubIndex((short) 0x08);
				objectKey.setPid(2);
			} else if (type.equals("UINT") || type.equals("WORD")) {
				if (txWordGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(txWordBase + txWordGroup);
				objectKey.setPriority(txWordIndex);
				if (txWordIndex == 0xFF) {
					if (txWordGroup <= 0x3F) {
						txWordIndex = 1;
						txWordGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					txWordIndex++;
				objectKey.setSubIndex((short) 0x10);
				objectKey.setPid(6);
			} else if (type.equals("INT")) {
				if (txIntGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(txIntBase + txIntGroup);
				objectKey.setPriority(txIntIndex);
				if (txIntIndex == 0xFF) {
					if (txIntGroup <= 0x3F) {
						txIntIndex = 1;
						txIntGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					txIntIndex++;
				objectKey.setSubIndex((short) 0x10);
				objectKey.setPid(3);
			} else if (type.equals("UDINT") || type.equals("DWORD")) {
				if (txDwordGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(txDwordBase + txDwordGroup);
				objectKey.setPriority(txDwordIndex);
				if (txDwordIndex == 0xFF) {
					if (txDwordGroup <= 0x3F) {
						txDwordIndex = 1;
						txDwordGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					txDwordIndex++;
				objectKey.setSubIndex((short) 0x20);
				objectKey.setPid(7);
			} else if (type.equals("DINT")) {
				if (txDintGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(txDintBase + txDintGroup);
				objectKey.setPriority(txDintIndex);
				if (txDintIndex == 0xFF) {
					if (txDintGroup <= 0x3F) {
						txDintIndex = 1;
						txDintGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					txDintIndex++;
				objectKey.setSubIndex((short) 0x20);
				objectKey.setPid(4);
			} else if (type.equals("REAL")) {
				if (txRealGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(txRealBase + txRealGroup);
				objectKey.setPriority(txRealIndex);
				if (txRealIndex == 0xFF) {
					if (txRealGroup <= 0x3F) {
						txRealIndex = 1;
						txRealGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					txRealIndex++;
				objectKey.setSubIndex((short) 0x20);
				objectKey.setPid(8);
			} else if (type.equals("ULINT") || type.equals("LWORD")
					|| type.equals("LREAL")) {
				if (txQwordGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(txQwordBase + txQwordGroup);
				objectKey.setPriority(txQwordIndex);
				if (txQwordIndex == 0xFF) {
					if (txQwordGroup <= 0x3F) {
						txQwordIndex = 1;
						txQwordGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					txQwordIndex++;
				objectKey.setSubIndex((short) 0x40);
				objectKey.setPid(27);
			} else if (type.equals("LINT") || type.equals("DATE")
					|| type.equals("TIME") || type.equals("DATE_AND_TIME")
					|| type.equals("TIME_OF_DAY")) {
				if (txTimeGroup > 0x3F)
					throw new XML2BIN_execption(
							"too many variables of this type");
				objectKey.setIndex(txTimeBase + txTimeGroup);
				objectKey.setPriority(txTimeIndex);
				if (txTimeIndex == 0xFF) {
					if (txTimeGroup <= 0x3F) {
						txTimeIndex = 1;
						txTimeGroup += 1;
					} else
						throw new XML2BIN_execption(
								"too many variables of this type");
				} else
					txTimeIndex++;
				objectKey.setSubIndex((short) 0x40);
				objectKey.setPid(21);
			} else
				throw new XML2BIN_execption("no recognized data type");
		} else
			throw new XML2BIN_execption("no recognized PDO type");

		return objectKey;
	}

	/**
	 * Now add the new generated object in the correct position of the list.
	 */
	void addMappingObject(TSSPNMAPPOBJLIST dst,
			TSSPNMAPPOBJLIST.SSPNMAPPOBJ mapObj) {
		// Objects sharing an index get a sub index 0 entry that counts
		// them; it is created with the first object of the index
		if (mapObj.getU8SubIndex() == 0x01) {
			TSSPNMAPPOBJLIST.SSPNMAPPOBJ add = new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();
			add.setECanOpenDataType(0x05);	// CAN open data type = BYTE
			add.setEMemType((short) 0x03);
			add.setU16Index(mapObj.getU16Index());
			add.setU8SubIndex((short) 0x00);	// Subindex 0 holds the count
			// The count lives in U32MemOffset and starts at 1 for this first object. With three
			// WORDs at 0xa540 (sub indices 1, 2, 3) the entry ends at 3.
			add.setU32MemOffset(1);
			add.setU8CanOpenDataSize((short) 1);
			dst.getSSPNMAPPOBJ().add(add);
		} else {
			// Element with subindex > 0x01 was added, increment size of subindex 0
			for (int i = 0; i < dst.getSSPNMAPPOBJ().size(); i++) {
				// Matches on the same index with sub index 0. If no such entry exists in this
				// list, for example because sub index 1 of the index went to an earlier output
				// list, nothing is counted.
				if (dst.getSSPNMAPPOBJ().get(i).getU16Index() == mapObj
						.getU16Index()
						&& dst.getSSPNMAPPOBJ().get(i).getU8SubIndex() == 0x00) {
					dst.getSSPNMAPPOBJ()
							.get(i)
							.setU32MemOffset(
									dst.getSSPNMAPPOBJ().get(i)
											.getU32MemOffset() + 1);
				}
			}
		}

		dst.getSSPNMAPPOBJ().add(mapObj);

		// Order the entries by the index and subindex
		Collections.sort(dst.getSSPNMAPPOBJ(), new ObjectOrderComparator());
	}

	/**
	 * The byte cast keeps only the low eight bits of size - 1.
	 */
	private TSSPNMDCF.SSPNMAPPDCFROW buildSizeRow(int memoryObjectIndex,
			short size) {
		// Size of the Pdo in the MapRow in the dcf
		// = (number of objects) - 1 as one byte
		TSSPNMDCF.SSPNMAPPDCFROW row = new TSSPNMDCF.SSPNMAPPDCFROW();

		row.setU16Index(memoryObjectIndex);
		row.setU8SubIndex((short) 0x00);
		row.setU32DataSize(1);
		row.getAu8Data().add((byte) (size - 1));

		return row;
	}

	/**
	 * Writes the PID at sub index 2 of the PDO parameter index as four little-endian bytes:
	 * 0x12345678 becomes 78 56 34 12, and bits above 32 are dropped.
	 */
	private TSSPNMDCF.SSPNMAPPDCFROW buildIdRow(int memoryObjectIndex, long pid) {
		TSSPNMDCF.SSPNMAPPDCFROW row;
		INT16UDC TPDOIndex = new INT16UDC();
		INT8UDC TPDOSubindex = new INT8UDC();
		INT32UDC ProductionIndex = new INT32UDC();

		row = new TSSPNMDCF.SSPNMAPPDCFROW();

		row.setU16Index(memoryObjectIndex);
		row.setU8SubIndex((short) 0x02);
		row.setU32DataSize(0x04);
		row.getAu8Data().add((byte) (pid & 0x00ff)); // U32 as byte list
		row.getAu8Data().add((byte) ((pid >> 8) & 0x00ff));
		row.getAu8Data().add((byte) ((pid >> 16) & 0x00ff));
		row.getAu8Data().add((byte) ((pid >> 24) & 0x00ff));

		return row;
	}

	/**
	 * Sub index 6 holds the time-out as two little-endian bytes: 500 (0x01F4) is written as F4 01,
	 * and anything above 0xFFFF loses its upper bits.
	 */
	private TSSPNMDCF.SSPNMAPPDCFROW buildTimeoutRow(int memoryObjectIndex,
			long u16PDOTimeout) {
		TSSPNMDCF.SSPNMAPPDCFROW row;
		// PDOTimeout (U16)
		row = new TSSPNMDCF.SSPNMAPPDCFROW();

		row.setU16Index(memoryObjectIndex);
		row.setU8SubIndex((short) 0x06);
		row.setU32DataSize(0x02);
		row.getAu8Data().add((byte) (u16PDOTimeout & 0x00ff)); // U16 as byte
																// list
		row.getAu8Data().add((byte) ((u16PDOTimeout >> 8) & 0x00ff));

		return row;
	}

	private TSSPNMDCF.SSPNMAPPDCFROW buildIpRow(int memoryObjectIndex,
			String value) {
		// IP (U32)
		TSSPNMDCF.SSPNMAPPDCFROW row = new TSSPNMDCF.SSPNMAPPDCFROW();

		row.setU16Index(memoryObjectIndex);
		row.setU8SubIndex((short) 0x0B);
		row.setU32DataSize(0x04);

		// If the lookup fails, the row is returned with data size 4 but no data bytes, and the
		// caller leaves it out.
		try {
			final InetAddress ip4 = InetAddress.getByName(value);
			final byte[] bytes = ip4.getAddress();
			byte direction = (byte) (0xff & bytes[3]);
			row.getAu8Data().add(direction); // U32 as byte list, little endian
												// (reverse order)
			row.getAu8Data().add(bytes[2]);
			row.getAu8Data().add(bytes[1]);
			row.getAu8Data().add(bytes[0]);
		} catch (Exception e) {
			// For IP addresses, the check can be omitted since the address
			// is optional
			// If it is not defined, just ignore it
		}

		return row;
	}

	/**
	 * Sub index 4, one byte; both callers pass 0xA9.
	 */
	private TSSPNMDCF.SSPNMAPPDCFROW buildLengthRow(int memoryObjectIndex,
			short u8AmountBytes) {
		TSSPNMDCF.SSPNMAPPDCFROW row = new TSSPNMDCF.SSPNMAPPDCFROW();

		row.setU16Index(memoryObjectIndex);
		row.setU8SubIndex((short) 0x04);
		row.setU32DataSize(1);
		row.getAu8Data().add((byte) u8AmountBytes);

		return row;
	}

	/**
	 * Sub index 7 holds the cycle multiplier as two little-endian bytes, so a multiplier of 3
	 * gives 03 00.
	 */
	private TSSPNMDCF.SSPNMAPPDCFROW buildCycleRow(int memoryObjectIndex,
			long u16CycleMultiplier) {
		TSSPNMDCF.SSPNMAPPDCFROW row;

		// Cycle Multiplier (U16)
		row = new TSSPNMDCF.SSPNMAPPDCFROW();

		row.setU16Index(memoryObjectIndex);
		row.setU8SubIndex((short) 0x07);
		row.setU32DataSize(2);
		row.getAu8Data().add((byte) (u16CycleMultiplier & 0x00ff)); // U16 as byte
																	// list
		row.getAu8Data().add((byte) ((u16CycleMultiplier >> 8) & 0x00ff));

		return row;
	}

	/*
	 * DCF index of the PDO parameters; it increases with the PDO number
	 * starting with 1.
	 */
	private int mappingIndexBase(int PDONumber, PacketDirection packetDirection) {
		// RX parameters start at 0x1400 and TX parameters at 0x1800, so PDO 1 maps to the base
		// itself and TX PDO 3 to 0x1802. A PDO number of 0 would give base - 1, and any other
		// direction leaves the base at 0.
		int row = 0x00;
		int mappingIndexRxBase = 0x1400;
		int mappingIndexTxBase = 0x1800;
		if (packetDirection == PacketDirection.eRx) {
			row = mappingIndexRxBase;
		} else if (packetDirection == PacketDirection.eTx) {
			row = mappingIndexTxBase;
		}
		return row + PDONumber - 1;
	}

	// DCF index of the PDO variable mapping, by PDO number
	private int memoryIndexBase(int PDONumber, PacketDirection packetDirection) {
		// Variable mappings start at 0x1600 for RX and 0x1a00 for TX, always 0x200 above the
		// parameter index of the same PDO.
		int row = 0x0000;
		int memoryIndexRxBase = 0x1600;
		int memoryIndexTxBase = 0x1a00;
		if (packetDirection == PacketDirection.eRx) {
			row = memoryIndexRxBase;
		} else if (packetDirection == PacketDirection.eTx) {
			row = memoryIndexTxBase;
		}
		return row + PDONumber - 1;
	}
}
