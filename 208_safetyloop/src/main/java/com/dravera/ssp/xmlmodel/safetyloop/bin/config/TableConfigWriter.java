/*
 * Turns production and consumption rows into a flat stream of typed, labelled values through
 * reader.addValue. writeConfig first emits each production's header and each consumption's header.
 * While doing so it fills four sorted maps in tables, keyed by SSP id: producer names from links
 * (entriesByName), producer names from element mappings (entriesById), consumption elements by bit
 * address (entriesByOffset), and production records by bit address per production name
 * (entriesByCode). The four write methods then emit these maps in ascending key order. Their call
 * order at the end of writeConfig fixes the output layout.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class TableConfigWriter {

	private List productions = new ArrayList();
	private List consumptions = new ArrayList();
	
	private ConfigIndexMaps tables = new ConfigIndexMaps(this);

	/**
	 * Stores the given lists as they are, without copying. The production list's positions are the
	 * indexes that ownTime and productionIndex refer to.
	 */
	public TableConfigWriter (List productions, List consumptions) {
		this.productions = productions;
		this.consumptions = consumptions;
	}

	public void writeConfig(IReader reader) throws SafetyloopException {
		
		for (Iterator iter = productions.iterator(); iter.hasNext();) {
			ConfigInfo item = (ConfigInfo) iter.next();
            reader.addValue(BinaryType.SSP_ID.getName(), String.valueOf(item.name), "prodTableConfigRow.sspID");
			reader.addValue(BinaryType.INT32U.getName(), String.valueOf(item.sizeA), "prodTableConfigRow.lDefaultValidTime");
			reader.addValue(BinaryType.INT32U.getName(), String.valueOf(item.versionB), "prodTableConfigRow.lDataLengthInBytes");
			// The check runs after this row's three values are already added, so a rejected row
			// still leaves its values in the reader before the exception.
			if (item.versionA != 0xABCDDCBAL) {
				throw new SafetyloopException("Error: ProductionTableConfigRow IdentificationCRC not 0xABCDDCBA ");
			}
		}

		for (Iterator cta = consumptions.iterator(); cta.hasNext();) {
			ConsumptionTableConfigRow item = (ConsumptionTableConfigRow) cta.next();
 
			ArrayList val = new ArrayList();
			ArrayList param = new ArrayList();
			TreeMap cdi = new TreeMap();
			reader.addValue(BinaryType.SSP_ID.getName(), String.valueOf(item.sspId), "consTableConfigRow.sspID");
			// Only the low 16 bits are written as the length. The upper bits carry the flag tested
			// below, so 0x80000010 writes 16 and selects "fs".
			reader.addValue(BinaryType.INT32U.getName(), String.valueOf(item.dataLengthInBytes & 0xffffL), "consTableConfigRow.lDataLengthInBytes");
			reader.addValue(BinaryType.INT32U.getName(), String.valueOf(item.graceTime), "consTableConfigRow.lGraceTime");

			if (item.identificationCrc != 0xDCBAABCDL) {
				throw new SafetyloopException("Error: ConsumptionTableConfigRow IdentificationCRC not 0xDCBAABCD ");
			}
			
			String fsst = "st";
			// The masked result is positive only when a bit from 31 to 62 is set and bit 63 is
			// clear. With bit 63 set, the signed result is negative and "st" stays.
			if ((item.dataLengthInBytes & 0xFFFFFFFF80000000L) > 0)
			    fsst = "fs";
			reader.addValue(DataType.STRING.getName(), fsst, "cons " + item.sspId + " fsst");

			for (Iterator iter = item.elements.iterator(); iter.hasNext();) {
				ConfigNodeHolder celm = (ConfigNodeHolder) iter.next();
				// The key is a bit address: the lowest set bit of sizeA plus sizeB bytes times
				// eight. sizeA 0x04 with sizeB 3 gives 2 + 24 = 26. A second element with the same
				// address replaces the first in cdi.
				cdi.put(trailingZeroBits(celm.sizeA) + celm.sizeB*8, celm);

				for (Iterator iterator = celm.children.iterator(); iterator.hasNext();) {
					RecordInfo pdi = (RecordInfo) iterator.next();
					// ownTime is used as a position in productions here and in addProductionEntry.
					// An index outside the list throws IndexOutOfBoundsException.
					ConfigInfo p = (ConfigInfo) productions.get((int) pdi.ownTime);
					param.add(p.name);
					addProductionEntry(pdi);
				}
			}

			for (Iterator ca = item.producerLinks.iterator(); ca.hasNext();) {
				ProducerLink s = (ProducerLink) ca.next();
				ConfigInfo b = (ConfigInfo) productions.get((int) s.productionIndex);
				val.add(b.name);
			}

			// The names are sorted so each consumer's producer ids come out in a fixed order,
			// whatever order the links or mappings were listed in.
			Collections.sort(val);
			Collections.sort(param);
			
			// Consumers without links or mappings get no entry in those two maps and are left out
			// of those lists. entriesByOffset always receives a map, possibly empty, which
			// writeConsumptionElements handles with its size check.
			if (val.size() > 0)
				tables.entriesByName.put(item.sspId, val);
			if (param.size() > 0)
				tables.entriesById.put(item.sspId, param);
			tables.entriesByOffset.put(item.sspId, cdi);
		}

		writeConsumptionProductionList(reader);
		writeConsumptionMappingList(reader);
		writeConsumptionElements(reader);
		writeProductionElements(reader);
	}

	private void writeConsumptionProductionList(IReader reader) throws SafetyloopException {
		String key;
		ArrayList values;
		// firstKey throws on an empty sorted map, so the size is checked first and a null key
		// skips the loop.
		long size = tables.entriesByName.size();
		if (size > 0) {
			key = (String) tables.entriesByName.firstKey();
		} else {
			key = null;
		}

		while (key != null) {
			reader.addValue(BinaryType.SSP_ID.getName(), String.valueOf(key), "CONSUMPTIONPRODUCTIONDEPENENCYLIST:consSSPID");
			values = (ArrayList) tables.entriesByName.get(key);

			for (Iterator iter = values.iterator(); iter.hasNext();) {
				String item = (String) iter.next();
				reader.addValue(BinaryType.SSP_ID.getName(), String.valueOf(item), "CONSUMPTIONPRODUCTIONDEPENENCYLIST:prodSSPID");
			}
			// higherKey returns null after the last key, which ends the walk in ascending order.
			key = (String) tables.entriesByName.higherKey(key);
		}
	}

	private void writeConsumptionElements(IReader reader) throws SafetyloopException {
		String key;
		TreeMap values;
		long size = tables.entriesByOffset.size();
		if (size > 0) {
			key = (String) tables.entriesByOffset.firstKey();
		} else {
			key = null;
		}

		while (key != null) {
			values = (TreeMap) tables.entriesByOffset.get(key);
			long size_entry = values.size();

			Long key_value;
			int index = 0;
			if (size_entry > 0) {
				key_value = (Long) values.firstKey();
			} else {
				key_value = null;
			}

			while (index < size_entry) {
				ConfigNodeHolder item = (ConfigNodeHolder) values.get(key_value);

				// The labels do not follow the field names: sizeB is written as Offset, the low 16
				// bits of offsetB as Size, and the lowest set bit of sizeA as BitOffset.
				reader.addValue(BinaryType.INT32U.getName(), String.valueOf(item.sizeB), "cons " + key + " Offset");
				reader.addValue(BinaryType.INT32U.getName(), String.valueOf(item.offsetB & 0xffffL), "cons " + key + " Size");
				reader.addValue(BinaryType.INT32U.getName(), String.valueOf(trailingZeroBits(item.sizeA)), "cons " + key + " BitOffset");
				reader.addValue(BinaryType.INT32U.getName(), String.valueOf(item.helper.invalidityReaction), "cons " + key + " InvalidityReaction");
				reader.addValue(DataType.STRING.getName(), getDefaultValueText(item), "DefaultValue");
                String fsst = "st";
                if (2L == item.offsetA)
                    fsst = "fs";
                reader.addValue(DataType.STRING.getName(), fsst, "cons " + key + " fsst");
                
                // Like the header checks, this rejects the element only after its values are
                // emitted.
                if (item.count != 0L)
					throw new SafetyloopException("Error: ConsumptionElement ConsumeOnChange not 0 ");

				key_value = (Long) values.higherKey(key_value);
				index += 1;
			}

			key = (String) tables.entriesByOffset.higherKey(key);
		}
	}

    private void writeConsumptionMappingList(IReader reader) throws SafetyloopException {
        String key;
        ArrayList values;
        long size = tables.entriesById.size();
        if (size > 0) {
            key = (String) tables.entriesById.firstKey();
        } else {
            key = null;
        }

        while (key != null) {
            reader.addValue(BinaryType.SSP_ID.getName(), String.valueOf(key), "CONSUMPTIONMAPPINGLIST:consSSPID");
            values = (ArrayList) tables.entriesById.get(key);

            for (Iterator iter = values.iterator(); iter.hasNext();) {
                String item = (String) iter.next();
                reader.addValue(BinaryType.SSP_ID.getName(), String.valueOf(item), "CONSUMPTIONMAPPINGLIST:prodSSPID");
            }
            key = (String) tables.entriesById.higherKey(key);
        }
        
    }
    
	private void writeProductionElements(IReader reader) throws SafetyloopException {
		String key;
		TreeMap values;
		long size = tables.entriesByCode.size();
		if (size > 0) {
			key = (String) tables.entriesByCode.firstKey();
		} else {
			key = null;
		}

		while (key != null) {
			values = (TreeMap) tables.entriesByCode.get(key);
			long size_entry = values.size();

			Long key_value;
			int index = 0;
			if (size_entry > 0) {
				key_value = (Long) values.firstKey();
			} else {
				key_value = null;
			}

			while (index < size_entry) {
				RecordInfo item = (RecordInfo) values.get(key_value);
	            // Repeats the whole block item.nextSequence times. addProductionEntry raises that
	            // count by one for each further mapping to the same bit address of the same
	            // production.
	            for (int z=0; z < item.nextSequence; z++) {
	            	reader.addValue(DataType.STRING.getName(), findSspIdByKey(item.ownTime), "production SSPID");
					reader.addValue(BinaryType.INT32U.getName(), String.valueOf(item.checksum), "prod " + key + " Offset");
					reader.addValue(BinaryType.INT32U.getName(), String.valueOf(item.flags & 0xffffL), "prod " + key + " Size");
					reader.addValue(BinaryType.INT32U.getName(), String.valueOf(trailingZeroBits(item.mode)), "prod " + key + " BitOffset");
					long tmp = -1;
					if (item.header.validBitIndex != -1)
						tmp = item.header.validBitIndex;
					String fsst = "st";
					if (2L == item.header.validBitFlag)
					    fsst = "fs";
					reader.addValue(DataType.STRING.getName(), fsst, "prod " + key + " lValidBit" + item.header.validBitFlag);
					reader.addValue(BinaryType.INT32U.getName(), String.valueOf(tmp), "prod " + key + " lValidBit" + item.header.validBitIndex);
					reader.addValue(BinaryType.INT32U.getName(), String.valueOf(trailingZeroBits(item.header.validBitMask)), "prod " + key + " lValidBit" + item.header.validBitMask);
				}
				key_value = (Long) values.higherKey(key_value);
				index += 1;
			}

			key = (String) tables.entriesByCode.higherKey(key);
		}
	}
	
	/**
	 * Counts the zero bits below the lowest set bit: 0x08 gives 3 and 0x01 gives 0. The x > 0
	 * guard returns 0 for zero, which would otherwise loop forever, and also for any negative
	 * value.
	 */
	private long trailingZeroBits(long x) {
		long n = 0;
		if (x > 0) {
        while ((x & 1) == 0) {
            n += 1;
            x >>= 1;
        }
		}
        return n;
	}

	private void addProductionEntry(RecordInfo item) {
		ConfigInfo p = (ConfigInfo) productions.get((int) item.ownTime);
		TreeMap previous_entry_same_value;

		if (null == tables.entriesByCode.get(p.name)) {
			previous_entry_same_value = new TreeMap();
		} else {
			previous_entry_same_value = (TreeMap) tables.entriesByCode.get(p.name);
		}

		// bit address: byte offset * 8 + bit position
		long addr_key = item.checksum * 8 + trailingZeroBits(item.mode);

		// On a duplicate address, the stored record keeps its fields and only its count grows. The
		// newly passed record is dropped, and the stored one is put back at the same key.
		if ((null != previous_entry_same_value.get(addr_key))) {
		    item = (RecordInfo) previous_entry_same_value.get(addr_key);
			item.nextSequence += 1;
			// already present at this address, count it once more
		}

		previous_entry_same_value.put(addr_key, item);
		// Putting the map back is required when it was newly created above. For an existing map it
		// stores the same object again.
		tables.entriesByCode.put(p.name, previous_entry_same_value);
	}

	/**
	 * A linear search matching the key against each production's sizeC, not its list position. If
	 * no production matches, the empty initial string is returned and emitted.
	 */
	private String findSspIdByKey(long key) {
        String ssp = ""; 
        for (Iterator iter = productions.iterator(); iter.hasNext();) {
            ConfigInfo item = (ConfigInfo) iter.next();
            if (item.sizeC == key) {
                ssp = item.name;
                break;
            }
        }
        return ssp; 
    }

	private String getDefaultValueText(ConfigNodeHolder item) {
		return String.valueOf(item.helper.defaultValue);
	}
	
}
