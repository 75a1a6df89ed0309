/*
 * Parses a binary block holding a production table and a consumption table from the shared
 * IReader, then cross-checks both tables against each other. readContent checks the outer length,
 * and readTables reads both tables in order before running validate. Every read advances the
 * reader's index, which is the only cursor. Each length-prefixed record remembers where it
 * started, reads its fields, calls setIndex2(getAlignment()), and then requires the consumed span
 * to equal its declared length. Rows are kept twice: in read-order lists and in TreeMaps keyed by
 * their hex id string.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.ByteUtils;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class SafetyloopTableReader extends AbstractBinReader {
	
	/**
	 * Keyed by the hex string of a production's id bytes. A later row with the same key replaces
	 * the earlier one here, while the list below keeps both, so map sizes can be smaller than the
	 * lists.
	 */
	private TreeMap productionsById = new TreeMap();
	private TreeMap consumptionsById = new TreeMap();
	private List productions = new ArrayList();
	private List consumptions = new ArrayList();
	/**
	 * Declared total of all production data, read before the tables and compared in
	 * checkProductionLength.
	 */
	private long productionDataLength;
	private static Logger log = Logger.getLogger(LoggerConfig.class);

	public SafetyloopTableReader(IReader reader) throws SafetyloopException {
		super(reader);
	}

	@Override
	public void readContent() throws SafetyloopException {
		checkContentLength();
		readTables();
		log.trace("ende gelaende\n\n");
	}
	
	/**
	 * The length field counts from its own first byte, so offset is the index after the read minus
	 * the INT32U size. For example, if the field starts at 8 and the range code is 200, the field
	 * must hold 192.
	 */
	private void checkContentLength() throws SafetyloopException {
		final long unsignedLength = reader.readUInt32();
		final long range = getTransSuppRange().getCode();
		final long offset = reader.getIndex() - BinaryType.INT32U.getSize();
		final long expected = range - offset;
		
		if(unsignedLength != expected) {
			throw new SafetyloopException("read content length: "
					+ unsignedLength + " differ from real length: " + expected + "!");
		}
		
		log.trace(Long.valueOf(unsignedLength));
	}
	
	private void readTables() throws SafetyloopException {
		
		// A byte block and one 32-bit value are consumed unchecked before the declared production
		// data length; the tables start right after it.
		reader.readBytes();
		reader.readUInt32();	
		productionDataLength = reader.readUInt32();

		readProductionTable();
		readConsumptionTable();
		// Runs only once both tables are fully in memory, because the checks relate productions to
		// consumptions.
		validate();
		
		reader.setIndex2(getAlignment());
	}

	private void readProductionTable() throws SafetyloopException {
		// The start is taken before the length field, so the declared length includes the field
		// itself. For example, a table starting at 100 with length 60 must leave the index at 160
		// after alignment; with a count of zero only the header is read.
		int statusBegin = reader.getIndex();
		long u32Length = reader.readUInt32();
		reader.readBytes(); // skipped
		reader.readUInt32(); // skipped
		long u32ElementCount = reader.readUInt32();
		long index;



		log.trace("Number of Production Rows = " + u32ElementCount);
		for (index = 0; index < u32ElementCount; index++)
		{
			readProductionRow();
		}

		reader.setIndex2(getAlignment());


		if (reader.getIndex() - statusBegin != u32Length)
		{
			throw new SafetyloopException("Error: readProductionTableConfig wrong size");	
		}
	}

	private void readConsumptionTable() throws SafetyloopException {
		int statusBegin = reader.getIndex();
		long u32Length = reader.readUInt32();
		reader.readBytes(); // skipped
		reader.readUInt32(); // skipped
		long u32ElementCount = reader.readUInt32();
		long index;

		log.trace("Number of Consumption Rows = " + u32ElementCount);
		for (index = 0; index < u32ElementCount; index++)
		{
			readConsumptionRow();
		}

		reader.setIndex2(getAlignment());

		if (reader.getIndex() - statusBegin != u32Length)
		{
			throw new SafetyloopException("Error: readConsumptionTableConfig wrong size");	    
		}

	}

	private void readProductionRow() throws SafetyloopException {
		// Fields are read in fixed order. The row enters the map before its links are read and
		// enters the list after them.
		ConfigInfo configInfo = new ConfigInfo(this);
		long linkedConsumptionCount = 0;
		long index;


		int startPosition = reader.getIndex();
		
		long length = reader.readUInt32();
		reader.readBytes(); // skipped
		reader.readUInt32(); // skipped
		configInfo.name = ByteUtils.toHexString(reader.readBytes());
		configInfo.versionA = reader.readUInt32();
		configInfo.versionB = reader.readUInt32();
		configInfo.sizeB = reader.readUInt32();
		configInfo.sizeC = reader.readUInt32();
		configInfo.sizeA = reader.readUInt32();
		configInfo.count = reader.readUInt32();	      
		
		productionsById.put(configInfo.name, configInfo);

		linkedConsumptionCount = reader.readUInt32();
		// Each linked-consumption record must declare 12 bytes, which is three 32-bit fields: the
		// length, then the two values that checkConsumptionOffsets treats as a consumption index
		// and a link offset.
		for (index = 0; index < linkedConsumptionCount; index++)
		{
			LengthTracker entry = new LengthTracker(this);
			
			if (12 != reader.readUInt32())
			{
				throw new SafetyloopException("Error: readProductionTableConfigRow.linkedConsumption wrong size");	    
			}
			entry.contentLength = reader.readUInt32();
			entry.crc = reader.readUInt32();
			configInfo.entries.add(entry);
		}
		
		productions.add(configInfo);
		
		reader.setIndex2(getAlignment());
		
		if (reader.getIndex() - startPosition != length)
		{
			throw new SafetyloopException("Error: readProductionTableConfigRow wrong size");	    
		}	    
	}

	private void readConsumptionRow() throws SafetyloopException {
		ConsumptionTableConfigRow row = new ConsumptionTableConfigRow(this);

		long linkedProductionCount;
		long elementCount;
		long index;
		
		int startPosition = reader.getIndex();
		
		long u32Length = reader.readUInt32();
		reader.readBytes(); // skipped
		reader.readUInt32(); // skipped
		row.sspId = ByteUtils.toHexString(reader.readBytes());
		row.identificationCrc = reader.readUInt32();
		row.dataLengthInBytes = reader.readUInt32();
		row.graceTime = reader.readUInt32();
		row.consumptionFlags = reader.readUInt32();

		consumptionsById.put(row.sspId, row);
		
		// Both counts are read before the linked-production block, which sits between them and the
		// elements in the stream.
		linkedProductionCount = reader.readUInt32();
		elementCount = reader.readUInt32();

		readLinkedProductionRows(linkedProductionCount, row.producerLinks);

		for (index = 0; index < elementCount; index++)
		{
			readConsumptionElement(row.elements);
		}

		
		consumptions.add(row);
		
		reader.setIndex2(getAlignment());
		
		if (reader.getIndex() - startPosition != u32Length)
		{
			throw new SafetyloopException("Error: readProductionTableConfigRow wrong size");	    
		}
	}

	/**
	 * The block has its own length prefix covering all links, so even with a count of zero its
	 * length field is read and checked.
	 */
	private void readLinkedProductionRows(long u32Count, ArrayList liste) throws SafetyloopException {
		long     index;
		int startPosition = reader.getIndex();
		long u32Length = reader.readUInt32();
		
		for (index = 0; index < u32Count; index++)
		{
			readLinkedProductionConfig(liste);
		}
		
		reader.setIndex2(getAlignment());
		
		if (reader.getIndex() - startPosition != u32Length)
		{
			throw new SafetyloopException("Error: readLinkedProductionTableConfigRows wrong size");	    
		}
		
	}

	
	private void readConsumptionElement(ArrayList liste) throws SafetyloopException {
		ConfigNodeHolder node = new ConfigNodeHolder(this);
		
		long childCount;
		int startPosition = reader.getIndex();

		long length = reader.readUInt32();
		
		node.offsetA = reader.readUInt32();
		node.offsetB = reader.readUInt32();
		node.sizeA = reader.readUInt32();
		node.sizeB = reader.readUInt32();
		node.count = reader.readUInt32();
		childCount = reader.readUInt32();

		// The default value lies between the fixed fields and the children, so it must be consumed
		// before the 36-byte child records.
		readDefaultValue(node);
		
		for (long i = 0; i < childCount; i++)
		{
			RecordInfo child = new RecordInfo(this);
			readProductionElement(child);
			node.children.add(child);
		}
		
		liste.add(node);
		
		reader.setIndex2(getAlignment());
		
		if (reader.getIndex() - startPosition != length)
		{
			throw new SafetyloopException("Error: readConsumptionElement wrong size");	    
		}
	}

	private void readLinkedProductionConfig(ArrayList liste) throws SafetyloopException {
		ProducerLink link  = new ProducerLink(this);
		
		// Each link must declare 12 bytes: the length field, mappingIndex and productionIndex.
		if (12 != reader.readUInt32())
		{
			throw new SafetyloopException("Error: readLinkedProductionTableConfig wrong size");	    
		}

		link.mappingIndex = reader.readUInt32();
		link.productionIndex = reader.readUInt32();
		liste.add(link);
		
		reader.setIndex2(getAlignment());
	}

	private void readProductionElement(RecordInfo element) throws SafetyloopException {
		
		// Nine 32-bit fields in total: this length, the five values below, and the three header
		// fields read by readProductionElementInfo. No per-element size check follows, so this
		// constant is the only guard.
		if (36 != reader.readUInt32()) // Length of ProductionElement
		{
			throw new  SafetyloopException("Error: readProductionElement wrong size");	    
		}

		element.cycleTime = reader.readUInt32();
		element.ownTime = reader.readUInt32();
		element.flags = reader.readUInt32();
		element.mode = reader.readUInt32();
		element.checksum = reader.readUInt32();

		readProductionElementInfo(element);
		reader.setIndex2(getAlignment());
	}

	private void readDefaultValue(ConfigNodeHolder node) throws SafetyloopException {
		// The first value is skipped. A default is present only when the flag equals 1; any other
		// flag reads nothing but still applies the alignment step.
		reader.readUInt32();
		node.helper.defaultFlag = reader.readUInt32();
		
		ConfigWord cw = new ConfigWord(node.offsetB);
		
		if (1L == node.helper.defaultFlag) {
			cw.getType();
			// The low word of a ConfigWord built from offsetB selects the read: 1 reads a signed
			// 16-bit value, 2 an unsigned byte, 4 an unsigned 32-bit value, and 8 a big unsigned
			// value, but only when the type is 0xF. Any other low word throws.
			switch((int)cw.getLowWord())	{

				case 1:
					node.helper.defaultValue = BigInteger.valueOf( reader.readInt16());
					break;

				case 2:
					node.helper.defaultValue =  BigInteger.valueOf(reader.readUInt8());
					break;

				case 4:
					node.helper.defaultValue =  BigInteger.valueOf( reader.readUInt32());
					break;

				case 8:
					if (cw.getType() == 0xF)
					{
						node.helper.defaultValue = reader.readBigUnsigned();
					}else {
						throw new SafetyloopException("Error: cannot store DefaultValue");
					}
					break;
					
				default:
					throw new SafetyloopException("Error: cannot serialize default value 1");
			}
		}
		
		reader.setIndex2(getAlignment());
	}

	private void readProductionElementInfo(RecordInfo element) throws SafetyloopException {
		element.header.validBitFlag = reader.readUInt32();
		element.header.validBitIndex = reader.readUInt32();
		element.header.validBitMask = reader.readUInt32();
	}

	private void writeConfig() throws SafetyloopException {
		String key;
		ConfigInfo productionData = new ConfigInfo(this);
		ConsumptionTableConfigRow consumptionData = new ConsumptionTableConfigRow(this);

		if(productionsById.size() > 0) {
			key = (String) productionsById.firstKey();
			while (null != key) {
				productionData = (ConfigInfo) productionsById.get(key);
				
				reader.readEntry(BinaryType.SSP_ID.getName(), productionData.name + "", "");
				reader.readEntry(BinaryType.INT32U.getName(), productionData.versionB + "", "");
				key = (String) productionsById.higherKey(key);
			}
		}

		if(consumptionsById.size() > 0) {
			key = (String) consumptionsById.firstKey();
			while (null != key) {
				consumptionData = (ConsumptionTableConfigRow) consumptionsById.get(key);
				reader.readEntry(BinaryType.SSP_ID.getName(), consumptionData.sspId + "", "");
				reader.readEntry(BinaryType.INT32U.getName(), consumptionData.dataLengthInBytes + "", "");
				
				key = (String) consumptionsById.higherKey(key);
			}
		}
		
		
		if(productionsById.size() > 0) {
			key = (String) productionsById.firstKey();
			while (null != key) {
				productionData = (ConfigInfo) productionsById.get(key);
				
				reader.readEntry(BinaryType.SSP_ID.getName(), productionData.name + "", "");
				reader.readEntry(BinaryType.INT32U.getName(), productionData.sizeA + "", "");
				key = (String) productionsById.higherKey(key);
			}
		}
		
		
		if(consumptionsById.size() > 0) {
			key = (String) consumptionsById.firstKey();
			while (null != key) {
				consumptionData = (ConsumptionTableConfigRow) consumptionsById.get(key);
				reader.readEntry(BinaryType.SSP_ID.getName(), consumptionData.sspId + "", "");
				reader.readEntry(BinaryType.INT32U.getName(), consumptionData.graceTime + "", "");
				
				key = (String) consumptionsById.higherKey(key);
			}
		}
	}

	
	private void validate() throws SafetyloopException {
		// The writer gets the read-order lists, not the maps. The checks then run in a fixed
		// order, and the first failing one throws.
		TableConfigWriter tableConfigWriter = new TableConfigWriter(productions, consumptions);
		tableConfigWriter.writeConfig(reader);
		
		checkProductionLength();
		checkProductionLayout();
		checkConsumptionOffsets();
		checkProductionExchange();
		checkBaseIds();
	}
	
	/**
	 * For each producer link, walks productions in read order, keeping a running offset that is
	 * the sum of the preceding versionB values. mappingIndex must equal one of these offsets, and
	 * productionIndex must be the position where it first matches. With versionB values 8, 4 and
	 * 16, the offsets are 0, 8 and 12: mappingIndex 12 requires productionIndex 2, and
	 * mappingIndex 10 matches nothing and throws.
	 */
	private void checkProductionExchange() throws SafetyloopException {
		long offset;
		long producerOffset;
		long foundFlag = 0;
		long index;
		long u32IndexProductionInDataExchange;

		for(Iterator it = consumptions.iterator(); it.hasNext(); ) {
			ConsumptionTableConfigRow current = (ConsumptionTableConfigRow) it.next();
			
			
			for (ProducerLink current_Exchange: (ArrayList<ProducerLink>) current.producerLinks)	{
				offset = 0;
				index  = 0;

				u32IndexProductionInDataExchange = current_Exchange.productionIndex;

				foundFlag = 0;
				for(Iterator it_P = productions.iterator(); it_P.hasNext(); ) {
					ConfigInfo it_P_current= (ConfigInfo) it_P.next();

					producerOffset = it_P_current.versionB;

					if (current_Exchange.mappingIndex == offset) {
						foundFlag = 1;

						if (u32IndexProductionInDataExchange != index) {
							throw new SafetyloopException("Error: IndexProductionInDataExchange invalid");
						}
						break;
					}
					offset += producerOffset;
					index++;
				}
				if (0 == foundFlag) {
					throw new SafetyloopException("Error: u32OffsetProductionInDataExchange invalid");
				}
			}
		}
	}
	
	/**
	 * For each linked-consumption entry, contentLength acts as a consumption index, and crc must
	 * equal the total producer-link count of all consumptions before that index. With link counts
	 * 2, 1 and 3, index 2 expects 3. An index equal to the list size is allowed and sums every
	 * row.
	 */
	private void checkConsumptionOffsets() throws SafetyloopException {
		long offset = 0;
		long index;
		long linkedProductionCount;
		long u32IndexConsumptionInDataExchange;
		long u32OffsetConsumptionInDataExchange;
		
		for(Iterator it_p = productions.iterator(); it_p.hasNext(); ) {
			ConfigInfo current_array = (ConfigInfo) it_p.next();
			for(Iterator it = current_array.entries.iterator(); it.hasNext(); ) {
				LengthTracker current_entry = (LengthTracker) it.next();
				
				offset = 0;
				u32IndexConsumptionInDataExchange = current_entry.contentLength;
				u32OffsetConsumptionInDataExchange = current_entry.crc;

				if (u32IndexConsumptionInDataExchange > consumptions.size()) {
					throw new SafetyloopException("Error: u32IndexConsumptionInDataExchange invalid at " + current_array.name);
				}

				for (index = 0; index < u32IndexConsumptionInDataExchange; index++) {
					linkedProductionCount = ((ConsumptionTableConfigRow) consumptions.get((int) index)).producerLinks.size();
					offset += linkedProductionCount;
				}
				if (offset != u32OffsetConsumptionInDataExchange) {
					throw new SafetyloopException("Error: u32OffsetConsumptionInDataExchange " 
						 + u32OffsetConsumptionInDataExchange + " invalid at " + current_array.name 
						 + " Index " + u32IndexConsumptionInDataExchange);
				}
			}
		}
	}
	
	
	/**
	 * consumptionFlags of each consumption and count of each production share one id range, from 0
	 * to the number of keyed rows in both maps. With 2 consumptions and 3 productions the maximum
	 * is 5, so the array has 6 slots. A value above the maximum, or one whose slot already holds a
	 * nonzero mark, throws.
	 */
	private void checkBaseIds() throws SafetyloopException {
		ConfigInfo production;
		ConsumptionTableConfigRow consumption;
		String key;
		int baseID_Max = 0;
		int[] occurrenceA;
		
		production = new ConfigInfo(this);
		consumption = new ConsumptionTableConfigRow(this);

		baseID_Max = consumptionsById.size() + productionsById.size() ;

		occurrenceA = new int[baseID_Max+1];

		for (int i=0; i<=baseID_Max; i++) {
			occurrenceA[i] = 0;
		}
		
		if(consumptionsById.size() > 0) {
			key = (String) consumptionsById.firstKey();
			while (null != key) {
				
				consumption = (ConsumptionTableConfigRow) consumptionsById.get(key);
				
				if (consumption.consumptionFlags > baseID_Max  || occurrenceA[(int) consumption.consumptionFlags] != 0) {
					throw new SafetyloopException("Error: IccBaseID not allowed");
				}
				// The slot stores the id itself, so the mark is nonzero only for ids above 0.
				occurrenceA[(int) consumption.consumptionFlags] = (int) consumption.consumptionFlags;
				key = (String) consumptionsById.higherKey(key);
			}
		}

		if(productionsById.size() > 0) {
			key = (String) productionsById.firstKey();
			while (null != key) {
				
				production = (ConfigInfo) productionsById.get(key);
				
				if (production.count > baseID_Max  || occurrenceA[(int) production.count] != 0) {
					throw new SafetyloopException("Error: IccBaseID not allowed");
				}
				occurrenceA[(int) production.count] = (int) production.count;
				key = (String) productionsById.higherKey(key);
			}
		}
	}

	/**
	 * Sums versionB over the keyed productions and compares the total with the declared
	 * productionDataLength. An empty map skips the comparison entirely.
	 */
	private void checkProductionLength() throws SafetyloopException {
		long totalLength = 0;
		String key;
		ConfigInfo productionData = new ConfigInfo(this);
		
		if(productionsById.size() > 0)
		{
			key = (String) productionsById.firstKey();
			while (null != key) {
				productionData = (ConfigInfo) productionsById.get(key);
				totalLength += productionData.versionB;
				key = (String) productionsById.higherKey(key);
			}
			if (productionDataLength != totalLength) {
				throw new SafetyloopException("Error: LengthOfAllProductionData wrong");
			}
		}
	}
	
	/**
	 * In read order, each production's sizeB must equal the sum of the preceding versionB values,
	 * and its sizeC must equal its position. With versionB values 8 and 4, the second row needs
	 * sizeB 8 and sizeC 1.
	 */
	private void checkProductionLayout() throws SafetyloopException {
		long offset = 0;
		int index = 0;
		
		for(Iterator it = productions.iterator(); it.hasNext(); ) {
			ConfigInfo current_Production = (ConfigInfo) it.next();
			if (current_Production.sizeB != offset) {
				throw new SafetyloopException("Error: wrong offset at " + current_Production.name);
			}
			if (current_Production.sizeC != index) {
				throw new SafetyloopException("Error: wrong index at " + current_Production.name);
			}
			offset += current_Production.versionB;
			index++;
		}
	}
	
	
}
