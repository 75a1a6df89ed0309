package renretra.v2.xml2bin_generic;

import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;

import java.util.ArrayList;
import java.util.List;

import renretra.label;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * This class helps in writing and order TCT data.
 * 
 */
class TaskConfigTableWriter {

	/**
	 * parent xml2bin convert
	 */
	final XML2BIN_RPL_TCT tctConverter;

	/**
	 * list of productions for the final TCT
	 */
	List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> productionItems;

	/**
	 * list of consumptions for the final TCT
	 */
	List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> consumptionItems;

	/**
	 * Both lists start empty. Entries keep insertion order, and that is the order in which they
	 * are later written.
	 */
	public TaskConfigTableWriter(XML2BIN_RPL_TCT tct) {
		this.tctConverter = tct;
		this.productionItems = new ArrayList<SSPTBLOCKTASKCONFIGTABLEPRODUCTION>();
		this.consumptionItems = new ArrayList<SSPTBLOCKTASKCONFIGTABLECONSUMPTION>();
	}

	/**
	 * adds the specified production item to the TCT if it doesn't exist yet
	 * in list of TCT item productions - productions are identified by their
	 * IDs.
	 *
	 * @param item
	 */
	public void addProduction(SSPTBLOCKTASKCONFIGTABLEPRODUCTION item) {

		boolean addItem = true;
		byte[] newID = item.getTDataItemID().getTProductionID()
				.getSSPIDMD5().getValue();
		// Linear scan over earlier productions. The first item with a given ID is kept and later
		// duplicates are dropped silently.
		for (SSPTBLOCKTASKCONFIGTABLEPRODUCTION i : this.productionItems) {
			byte[] compID = i.getTDataItemID().getTProductionID()
					.getSSPIDMD5().getValue();
			// The first production is added without any check, because IDs are length-checked only
			// when two of them are compared.
			addItem = !idsEqual(newID, compID);
			if (!addItem) {
				break;
			}
		}
		if (addItem) {
			this.productionItems.add(item);
		}
	}

	/**
	 * adds the specified consumption item to the TCT if it doesn't exist
	 * yet in list of TCT item consumptions - consumptions are identified
	 * by their IDs.
	 *
	 * @param item
	 */
	public void addConsumption(SSPTBLOCKTASKCONFIGTABLECONSUMPTION item) {

		boolean addItem = true;
		byte[] newID = item.getTDataItemID().getTConsumptionID()
				.getSSPIDMD5().getValue();
		// Same rule as for productions: the first consumption per ID is kept and insertion order
		// is preserved.
		for (SSPTBLOCKTASKCONFIGTABLECONSUMPTION i : consumptionItems) {
			byte[] compID = i.getTDataItemID().getTConsumptionID()
					.getSSPIDMD5().getValue();
			addItem = !idsEqual(newID, compID);

			if (!addItem) {
				break;
			}
		}
		if (addItem) {
			this.consumptionItems.add(item);
		}

	}

	/**
	 * orders data items within TCT; write data items to output stream.
	 */
	public void writeTaskConfigTable() {

		// A 32-bit size placeholder is written first and filled in after padding, so the size
		// covers the whole table including trailing padding.
		label offset = new label(tctConverter.m_serializer);
		tctConverter.m_serializer.set_INT32ULabel(offset);
		tctConverter.m_serializer.write_SSP_ID(((BlockInfo) tctConverter.paramMap
				.get("SSP_TBLOCK_DATA_INTERFACE_ID")).getId());
		tctConverter.m_serializer.write_INT32U(((BlockInfo) tctConverter.paramMap
				.get("SSP_TBLOCK_DATA_INTERFACE_ID")).getVersion());

		// Both counts come before any entry: production count, consumption count, all productions,
		// then all consumptions. Empty lists give counts of 0 and no entries.
		int lenSize = this.productionItems.size();
		tctConverter.m_serializer.write_INT32U(lenSize);
		lenSize = this.consumptionItems.size();
		tctConverter.m_serializer.write_INT32U(lenSize);
		for (SSPTBLOCKTASKCONFIGTABLEPRODUCTION prod : this.productionItems) {
			writeProductionEntry(prod);
		}
		for (SSPTBLOCKTASKCONFIGTABLECONSUMPTION cons : this.consumptionItems) {
			writeConsumptionEntry(cons);
		}

		tctConverter.m_serializer.adjustIndex(tctConverter.alignment);
		offset.resolveLabelAsSize();
	}
	
	/**
	 * writes a single production to output stream
	 * 
	 * @param prod
	 */
	private void writeProductionEntry(
			SSPTBLOCKTASKCONFIGTABLEPRODUCTION prod) {

		// Each entry is its own sized block: size, entry type ID and version, data item ID,
		// IO-area offset, IO-area length, then padding to the converter's alignment.
		label offset = new label(tctConverter.m_serializer);
		tctConverter.m_serializer.set_INT32ULabel(offset);
		tctConverter.m_serializer
				.write_SSP_ID(((BlockInfo) tctConverter.paramMap
						.get("SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID")).getId());
		tctConverter.m_serializer
				.write_INT32U(((BlockInfo) tctConverter.paramMap
						.get("SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID"))
						.getVersion());
		tctConverter.m_serializer.write_SSP_ID(prod
				.getTDataItemID().getTProductionID().getSSPIDMD5()
				.getValue());
		tctConverter.m_serializer.write_INT32U(prod
				.getU32OffsetOfDataPointerInIOArea().getValue());
		tctConverter.m_serializer.write_INT32U(prod
				.getU32LengthOfDataInIOArea().getValue());

		tctConverter.m_serializer.adjustIndex(tctConverter.alignment);
		offset.resolveLabelAsSize();
	}
	
	/**
	 * writes a single consumption to output stream
	 * 
	 * @param cons
	 */
	private void writeConsumptionEntry(
			SSPTBLOCKTASKCONFIGTABLECONSUMPTION cons) {

		label offset = new label(tctConverter.m_serializer);
		tctConverter.m_serializer.set_INT32ULabel(offset);
		tctConverter.m_serializer
				.write_SSP_ID(((BlockInfo) tctConverter.paramMap
						.get("SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID"))
						.getId());
		tctConverter.m_serializer
				.write_INT32U(((BlockInfo) tctConverter.paramMap
						.get("SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID"))
						.getVersion());
		tctConverter.m_serializer.write_SSP_ID(cons
				.getTDataItemID().getTConsumptionID().getSSPIDMD5()
				.getValue());
		tctConverter.m_serializer.write_INT32U(cons
				.getU32OffsetOfDataPointerInIOArea().getValue());
		tctConverter.m_serializer.write_INT32U(cons
				.getU32LengthOfDataInIOArea().getValue());
		// Only consumption entries set the serializer endianness, and they do so before padding.
		tctConverter.m_serializer.setEndianes(tctConverter.endianes);
		tctConverter.m_serializer.adjustIndex(tctConverter.alignment);
		offset.resolveLabelAsSize();
	}

	/**
	 * compare DataItemIDs
	 * 
	 * @param id1
	 * @param id2
	 * @return true if DataItemID is identical
	 */
	private boolean idsEqual(byte[] id1, byte[] id2) {
		// Both IDs must be exactly 8 bytes long. Any other length throws instead of returning
		// false.
		boolean eq = id1.length == id2.length && id1.length == 8;
		if (!eq) {
			throw new XML2BIN_execption("Invalid IDs found!");
		}

		for (int i = 0; i < id1.length; i++) {
			if (id1[i] != id2[i]) {
				eq = false;
				break;
			}
		}
		return eq;
	}
}
