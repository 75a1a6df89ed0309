/*
 * Collects the task config table's production and consumption entries, keeping one per 8-byte ID,
 * and writes them as one binary block through the serializer of the XML2BIN_RPL_TCT it is given.
 * The add methods must run before serialize, which writes the header and counts, then every
 * production block, then every consumption block. IDs and versions for the outer and nested blocks
 * are looked up in the parent's idProperties map by key.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;

import java.util.ArrayList;
import java.util.List;

import renretra.label;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

class RplTctConfigWriter {
	
	/**
	 * Supplies the serializer, alignment, endianes setting and idProperties map shared by every
	 * write below.
	 */
	final XML2BIN_RPL_TCT tct;
        /**
         * Raw lists in insertion order; their sizes become the header counts, and their order is
         * the output order.
         */
        List productions;
        List consumptions;
	
	public RplTctConfigWriter (XML2BIN_RPL_TCT tct)
	{
		this.tct = tct;
                this.productions = new ArrayList();
                this.consumptions = new ArrayList();
	}	

	/**
	 * If an entry's production ID is already present, the call returns without adding, so the
	 * earliest entry's offset and length win. Each call scans the whole list.
	 */
	public void addProduction(SSPTBLOCKTASKCONFIGTABLEPRODUCTION production)
	{
            // check if already exist
            byte[] ID = production.getTDataItemID().getTProductionID().getSSPIDMD5().getValue();
		for ( SSPTBLOCKTASKCONFIGTABLEPRODUCTION tmp : (List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION>) productions ) 
                {
                    // get ID
                    byte[] direct = tmp.getTDataItemID().getTProductionID().getSSPIDMD5().getValue();
                    // This throws XML2BIN_execption for an ID that is not 8 bytes, but only when
                    // the list already holds at least one entry to compare against.
                    if ( idsEqual(ID, direct))
                        return; // already exist -> do nothing
                }
                
                productions.add(production);
	}
	
	/**
	 * Deduplicates on the consumption ID, independently of the productions list.
	 */
	public void addConsumption(SSPTBLOCKTASKCONFIGTABLECONSUMPTION consumption)
	{
            // check if already exist
            byte[] ID = consumption.getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue();
		for ( SSPTBLOCKTASKCONFIGTABLECONSUMPTION tmp : (List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION>) consumptions ) 
                {
                    // get ID
                    byte[] direct = tmp.getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue();
                    if ( idsEqual(ID, direct))
                        return; // already exist -> do nothing
                }
                
                consumptions.add(consumption);
	}
	
	/**
	 * serialize the data interface block with all productions and consumptions
	 */
	public void serialize()
	{
		// write size label
		label sizelabel = new label(tct.m_serializer);
		// Label first, resolution last: the outer size field precedes the block ID, version and
		// counts, and is resolved after everything below has been written and aligned.
		tct.m_serializer.set_INT32ULabel(sizelabel);
		tct.m_serializer.write_SSP_ID(((BlockInfo) tct.idProperties.get("SSP_TBLOCK_DATA_INTERFACE_ID")).getId());
		tct.m_serializer.write_INT32U(((BlockInfo) tct.idProperties.get("SSP_TBLOCK_DATA_INTERFACE_ID")).getVersion());
                // The counts go out before the entries and match the entries written, since the
                // lists stay unchanged during the loops. For example, with one production and
                // three consumptions the header carries 1 and 3, followed by four nested blocks.
                int productionSize = productions.size();
                tct.m_serializer.write_INT32U(productionSize);
                int consumptionSize = consumptions.size();
                tct.m_serializer.write_INT32U(consumptionSize);
		// serialize all production
                for(SSPTBLOCKTASKCONFIGTABLEPRODUCTION tmp : (List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION>) productions )
                {
                    writeProduction(tmp);
                }
                
                // serialize all consumption
                for(SSPTBLOCKTASKCONFIGTABLECONSUMPTION tmp : (List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION>) consumptions )
                {
                    writeConsumption(tmp);
                }
		// The final padding is part of the outer block, written before its label is resolved.
		tct.m_serializer.adjustIndex(tct.alignment);
		sizelabel.resolveLabelAsSize();
	}
        
        /**
         * Writes a nested block in this order: size label, production block ID and version, the
         * production's ID, IO area offset and IO area length, then padding and label resolution.
         */
        private void writeProduction(SSPTBLOCKTASKCONFIGTABLEPRODUCTION production)
        {
            // write size label
		label sizelabel = new label(tct.m_serializer);
		tct.m_serializer.set_INT32ULabel(sizelabel);
                tct.m_serializer.write_SSP_ID(((BlockInfo) tct.idProperties.get("SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID")).getId());
                tct.m_serializer.write_INT32U(((BlockInfo) tct.idProperties.get("SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID")).getVersion());
		// production ID
                tct.m_serializer.write_SSP_ID(production.getTDataItemID().getTProductionID().getSSPIDMD5().getValue());
		// offset in IO area
                tct.m_serializer.write_INT32U(production.getU32OffsetOfDataPointerInIOArea().getValue());
		// IO area length
                tct.m_serializer.write_INT32U(production.getU32LengthOfDataInIOArea().getValue());
                
                tct.m_serializer.adjustIndex(tct.alignment);
                sizelabel.resolveLabelAsSize();          
        }
        
        /**
         * Uses the same layout as writeProduction with the consumption block key and ID.
         */
        private void writeConsumption(SSPTBLOCKTASKCONFIGTABLECONSUMPTION consumption)
        {
            // write size label
		label sizelabel = new label(tct.m_serializer);
		tct.m_serializer.set_INT32ULabel(sizelabel);
                tct.m_serializer.write_SSP_ID(((BlockInfo) tct.idProperties.get("SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID")).getId());
                tct.m_serializer.write_INT32U(((BlockInfo) tct.idProperties.get("SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID")).getVersion());
		// consumption id
                tct.m_serializer.write_SSP_ID(consumption.getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue());
		// offset in IO area
                tct.m_serializer.write_INT32U(consumption.getU32OffsetOfDataPointerInIOArea().getValue());
		// IO area length
                tct.m_serializer.write_INT32U(consumption.getU32LengthOfDataInIOArea().getValue());
                // Endianness is set from tct.endianes after the consumption fields and before
                // padding; the production path has no such call.
                tct.m_serializer.setEndianes(tct.endianes);
                
                tct.m_serializer.adjustIndex(tct.alignment);
                sizelabel.resolveLabelAsSize(); 
        }
        
        /**
         * Returns true only when all 8 bytes match, and throws instead of returning false when
         * either ID is not exactly 8 bytes long.
         */
        private boolean idsEqual(byte[] ID1, byte[] ID2)
        {
            if(ID1.length != ID2.length || ID1.length != 8)
                throw new XML2BIN_execption("Invalid IDs found!");
            
            for (int i = 0; i < ID1.length; i++)
            {
                if(ID1[i] != ID2[i])
                    return false;
            }
            return true;
        }
}
