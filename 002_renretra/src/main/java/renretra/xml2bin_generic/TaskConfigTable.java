/*
 * Collects production and consumption entries for a task config table, dropping any entry whose
 * 8-byte ID is already held, then writes them as one binary block through the serializer owned by
 * tct. The block starts with a size label, the data interface ID and version, and the two counts,
 * followed by all productions and then all consumptions, each as its own sub-block. Every block
 * and sub-block is padded to tct.alignment before its size label is resolved.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import renretra.label;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

class TaskConfigTable
{
    /**
     * Raw list of SSPTBLOCKTASKCONFIGTABLEPRODUCTION entries in insertion order, unique by
     * production ID; consumptions below follows the same rule for consumption IDs.
     */
    List productions;
    List consumptions;
    /**
     * Shared source of the serializer, the idProperties map of BlockInfo entries, the alignment
     * and the endianness used by every write.
     */
    final XML2BIN_RPL_TCT tct;

    public TaskConfigTable (XML2BIN_RPL_TCT tct)
    {
        this.tct = tct;
        productions = new ArrayList();
        consumptions = new ArrayList();
    }

    /**
     * A duplicate ID is ignored silently and the first entry is kept. The first entry added never
     * reaches sameId, so its ID length is only checked once a second entry arrives.
     */
    public void addProduction (SSPTBLOCKTASKCONFIGTABLEPRODUCTION t)
    {
        byte []id = t.getTDataItemID().getTProductionID().getSSPIDMD5().getValue();
        for(Iterator it = productions.iterator(); it.hasNext();)
        {
            SSPTBLOCKTASKCONFIGTABLEPRODUCTION tproduction = (SSPTBLOCKTASKCONFIGTABLEPRODUCTION)it.next();
            byte []celem = tproduction.getTDataItemID().getTProductionID().getSSPIDMD5().getValue();
            if(sameId(id, celem))
                return;
        }
        productions.add(t);
    }

    /**
     * Deduplicates only against other consumptions, so one ID may appear in both lists.
     */
    public void addConsumption (SSPTBLOCKTASKCONFIGTABLECONSUMPTION t) 
    {
        byte []id = t.getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue();
        Iterator it;
        for (it=consumptions.iterator(); it.hasNext();)
        {
            SSPTBLOCKTASKCONFIGTABLECONSUMPTION tcons = (SSPTBLOCKTASKCONFIGTABLECONSUMPTION)it.next();
            byte []celem = tcons.getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue();
            if(sameId(id, celem))
                return;
        }
        consumptions.add(t);
    }

	public void serialize()
    {
        label l = new label(tct.m_serializer);
        tct.m_serializer.set_INT32ULabel(l);
        tct.m_serializer.write_SSP_ID(((BlockInfo)tct.idProperties.get("SSP_TBLOCK_DATA_INTERFACE_ID")).getId());
        tct.m_serializer.write_INT32U(((BlockInfo)tct.idProperties.get("SSP_TBLOCK_DATA_INTERFACE_ID")).getVersion());

        // Counts go before the entries, so a block with 2 productions and 1 consumption writes 2
        // and 1, then three sub-blocks with the productions first.
        int prod = productions.size();
        tct.m_serializer.write_INT32U(prod);
        int cons = consumptions.size();
        tct.m_serializer.write_INT32U(cons);

        //register productions and consumptions
        Iterator it;
        for (it = productions.iterator(); it.hasNext();)
            writeProduction((SSPTBLOCKTASKCONFIGTABLEPRODUCTION)it.next());
        for (it = consumptions.iterator(); it.hasNext();)
            writeConsumption((SSPTBLOCKTASKCONFIGTABLECONSUMPTION)it.next());

        // Padding comes before the label is resolved, so the resolved size includes it.
        tct.m_serializer.adjustIndex(tct.alignment);
        l.resolveLabelAsSize();
    }

    /**
     * Sub-block layout: own size label, production interface ID and version, the entry's MD5 ID,
     * then its IO-area offset and length as INT32U.
     */
    private void writeProduction(SSPTBLOCKTASKCONFIGTABLEPRODUCTION prod)
    {
        label l = new label(tct.m_serializer);
        tct.m_serializer.set_INT32ULabel(l);
        tct.m_serializer.write_SSP_ID(((BlockInfo)tct.idProperties.get("SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID")).getId());
        tct.m_serializer.write_INT32U(((BlockInfo)tct.idProperties.get("SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID")).getVersion());

        tct.m_serializer.write_SSP_ID(prod.getTDataItemID().getTProductionID().getSSPIDMD5().getValue());
        tct.m_serializer.write_INT32U(prod.getU32OffsetOfDataPointerInIOArea().getValue());
        tct.m_serializer.write_INT32U(prod.getU32LengthOfDataInIOArea().getValue());
        tct.m_serializer.adjustIndex(tct.alignment);
        l.resolveLabelAsSize();
    }

    /**
     * Same layout as writeProduction, but with the consumption interface ID and the consumption
     * ID.
     */
    private void writeConsumption(SSPTBLOCKTASKCONFIGTABLECONSUMPTION cons)
    {
        label l = new label(tct.m_serializer);
        tct.m_serializer.set_INT32ULabel(l);
        tct.m_serializer.write_SSP_ID(((BlockInfo)tct.idProperties.get("SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID")).getId());
        tct.m_serializer.write_INT32U(((BlockInfo)tct.idProperties.get("SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID")).getVersion());

        tct.m_serializer.write_SSP_ID(cons.getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue());
        tct.m_serializer.write_INT32U(cons.getU32OffsetOfDataPointerInIOArea().getValue());
        tct.m_serializer.write_INT32U(cons.getU32LengthOfDataInIOArea().getValue());
        tct.m_serializer.setEndianes(tct.endianes);
        tct.m_serializer.adjustIndex(tct.alignment);
        l.resolveLabelAsSize();
    }
    
    /**
     * Byte-by-byte comparison that stops at the first mismatch.
     */
    private boolean sameId (byte[] id1, byte[] id2)
    {
        boolean sameId = true;
        // Both IDs must be exactly 8 bytes, otherwise conversion is aborted with
        // XML2BIN_execption.
        if (id1.length != id2.length || id1.length != 8)
            throw new XML2BIN_execption ("Invalid IDs found!");
        for (int i = 0; i < id1.length; i++)
            if (id1[i] != id2[i]) {
                sameId = false;
                break;
            }
        return sameId;
    }

}
