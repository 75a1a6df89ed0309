/*
 * Gathers production and consumption entries for a task config table, drops any entry whose ID
 * matches one already held, and writes the rest through the serializer of the shared
 * XML2BIN_RPL_TCT. serialize writes a header first: the data interface ID, its version, the
 * production count and the consumption count. Then each production and each consumption follows as
 * its own sub-block. Every block registers a size label before its fields and resolves it after
 * padding to the table alignment. All entries must be added before serialize runs, because the
 * counts are read there.
 */
package renretra.v1.xml2bin_generic;

import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import renretra.label;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

class TaskConfigTableWriter {
    /**
     * Supplies the serializer, the property entries that hold block IDs and versions, the
     * alignment and the endianness used by every write below.
     */
    final XML2BIN_RPL_TCT table;
    /**
     * Kept in insertion order, which is the order serialize writes them in.
     */
    List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> productions;
    List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> consumptions;

    public TaskConfigTableWriter(XML2BIN_RPL_TCT tct) {
        this.table = tct;
        this.productions = new ArrayList();
        this.consumptions = new ArrayList();
    }

    // Adds the production unless one with the same ID is already registered.
    public void addProduction(SSPTBLOCKTASKCONFIGTABLEPRODUCTION production) {
        // Every existing entry is compared against this ID with isSameId. A non-8-byte ID on
        // either side therefore throws and aborts the add.
        byte[] id = production.getTDataItemID().getTProductionID().getSSPIDMD5().getValue();
        Iterator iterator = this.productions.iterator();

        SSPTBLOCKTASKCONFIGTABLEPRODUCTION existing;
        // The only way out that adds is running off the end of the list. A match ends the loop and
        // returns without adding. With an empty list the entry is added at once, so its ID is not
        // checked for length.
        do {
            if(!iterator.hasNext()) {
                this.productions.add(production);
                return;
            }

            existing = (SSPTBLOCKTASKCONFIGTABLEPRODUCTION)iterator.next();
        } while(!this.isSameId(id, existing.getTDataItemID().getTProductionID().getSSPIDMD5().getValue()));

    }

    // Adds the consumption unless one with the same ID is already registered.
    public void addConsumption(SSPTBLOCKTASKCONFIGTABLECONSUMPTION consumption) {
        byte[] id = consumption.getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue();
        Iterator iterator = this.consumptions.iterator();

        SSPTBLOCKTASKCONFIGTABLECONSUMPTION existing;
        do {
            if(!iterator.hasNext()) {
                this.consumptions.add(consumption);
                return;
            }

            // Same scan as for productions, keyed on the consumption ID instead.
            existing = (SSPTBLOCKTASKCONFIGTABLECONSUMPTION)iterator.next();
        } while(!this.isSameId(id, existing.getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue()));

    }

    public void serialize() {
        // The label is registered before any header field, so the size resolved on the final line
        // covers the header, all sub-blocks and trailing padding.
        label sizeLabel = new label(this.table.m_serializer);
        this.table.m_serializer.set_INT32ULabel(sizeLabel);
        this.table.m_serializer.write_SSP_ID(((BlockInfo)this.table.propertyEntries.get("SSP_TBLOCK_DATA_INTERFACE_ID")).getId());
        this.table.m_serializer.write_INT32U(((BlockInfo)this.table.propertyEntries.get("SSP_TBLOCK_DATA_INTERFACE_ID")).getVersion());
        // Both counts are written ahead of the entries, so the lists must not change after this
        // point.
        int productionCount = this.productions.size();
        this.table.m_serializer.write_INT32U(productionCount);
        int consumptionCount = this.consumptions.size();
        this.table.m_serializer.write_INT32U(consumptionCount);
        Iterator iterator = this.productions.iterator();

        SSPTBLOCKTASKCONFIGTABLEPRODUCTION production;
        SSPTBLOCKTASKCONFIGTABLECONSUMPTION consumption;
        while(iterator.hasNext()) {
            production = (SSPTBLOCKTASKCONFIGTABLEPRODUCTION)iterator.next();
            this.writeProduction(production);
        }

        iterator = this.consumptions.iterator();

        while(iterator.hasNext()) {
            consumption = (SSPTBLOCKTASKCONFIGTABLECONSUMPTION)iterator.next();
            this.writeConsumption(consumption);
        }

        // Padding comes before resolving the label, so the padding bytes count toward the block
        // size.
        this.table.m_serializer.adjustIndex(this.table.alignment);
        sizeLabel.resolveLabelAsSize();
    }

    private void writeProduction(SSPTBLOCKTASKCONFIGTABLEPRODUCTION production) {
        // Each production gets its own nested size label, resolved once its fields and padding are
        // written.
        label sizeLabel = new label(this.table.m_serializer);
        this.table.m_serializer.set_INT32ULabel(sizeLabel);
        this.table.m_serializer.write_SSP_ID(((BlockInfo)this.table.propertyEntries.get("SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID")).getId());
        this.table.m_serializer.write_INT32U(((BlockInfo)this.table.propertyEntries.get("SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID")).getVersion());
        this.table.m_serializer.write_SSP_ID(production.getTDataItemID().getTProductionID().getSSPIDMD5().getValue());
        this.table.m_serializer.write_INT32U(production.getU32OffsetOfDataPointerInIOArea().getValue());
        this.table.m_serializer.write_INT32U(production.getU32LengthOfDataInIOArea().getValue());
        this.table.m_serializer.adjustIndex(this.table.alignment);
        sizeLabel.resolveLabelAsSize();
    }

    private void writeConsumption(SSPTBLOCKTASKCONFIGTABLECONSUMPTION consumption) {
        label sizeLabel = new label(this.table.m_serializer);
        this.table.m_serializer.set_INT32ULabel(sizeLabel);
        this.table.m_serializer.write_SSP_ID(((BlockInfo)this.table.propertyEntries.get("SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID")).getId());
        this.table.m_serializer.write_INT32U(((BlockInfo)this.table.propertyEntries.get("SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID")).getVersion());
        this.table.m_serializer.write_SSP_ID(consumption.getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue());
        this.table.m_serializer.write_INT32U(consumption.getU32OffsetOfDataPointerInIOArea().getValue());
        this.table.m_serializer.write_INT32U(consumption.getU32LengthOfDataInIOArea().getValue());
        // Sets the serializer endianness to the table's value after the consumption fields and
        // before padding. writeProduction has no such step.
        this.table.m_serializer.setEndianes(this.table.endianess);
        this.table.m_serializer.adjustIndex(this.table.alignment);
        sizeLabel.resolveLabelAsSize();
    }

    // IDs must both be 8 bytes long; anything else is rejected.
    private boolean isSameId(byte[] first, byte[] second) {
        // Both lengths must equal 8. Two 8-byte arrays that differ only at index 7 give false,
        // while two equal 16-byte arrays throw instead of matching.
        if(first.length == second.length && first.length == 8) {
            for(int i = 0; i < first.length; ++i) {
                if(first[i] != second[i]) {
                    return false;
                }
            }

            return true;
        } else {
            throw new XML2BIN_execption("Invalid IDs found!");
        }
    }
}
