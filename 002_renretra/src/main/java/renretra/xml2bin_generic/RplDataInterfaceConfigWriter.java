/*
 * Collects the production and consumption entries of a data interface and writes them as one
 * binary block through the serializer of the XML2BIN_RPL_DATAINTERFACE it is given. Each add
 * method drops any entry whose 8-byte ID matches one already held. Callers add entries first and
 * then call serialize, which writes a header with both counts, then each production and then each
 * consumption as its own nested block. Block IDs and versions come from the parent's resourceIds
 * map, and every write shares the parent's serializer, alignment and endianness.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;

import java.util.ArrayList;
import java.util.List;

import renretra.label;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

class RplDataInterfaceConfigWriter {
	
	/**
	 * Holds the shared serializer, alignment, endianness and resourceIds lookup; this writer keeps
	 * no output state of its own apart from the two lists.
	 */
	final XML2BIN_RPL_DATAINTERFACE dataInterface;
        /**
         * Raw lists keep entries in insertion order with no repeated ID; serialize writes them in
         * that order, and each list's size() is the count written in the header.
         */
        List productions;
        List consumptions;
	
	public RplDataInterfaceConfigWriter (XML2BIN_RPL_DATAINTERFACE dataInterface)
	{
		this.dataInterface = dataInterface;
                this.productions = new ArrayList();
                this.consumptions = new ArrayList();
	}	

	/**
	 * Only the first entry with a given production ID is kept, so a later one with the same ID is
	 * ignored even if its offset or length differs. The scan is linear, so adding n entries costs
	 * about n*n/2 comparisons.
	 */
	public void addProduction(SSPTBLOCKTASKCONFIGTABLEPRODUCTION production)
	{
            // check if already exist
            byte[] ID = production.getTDataItemID().getTProductionID().getSSPIDMD5().getValue();
		for ( SSPTBLOCKTASKCONFIGTABLEPRODUCTION tmp : (List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION>) productions ) 
                {
                    // get ID
                    byte[] direct = tmp.getTDataItemID().getTProductionID().getSSPIDMD5().getValue();
                    // idsEqual throws unless both IDs are 8 bytes long. The first production added
                    // is never compared, so a bad ID length only raises an error once a second
                    // production arrives.
                    if ( idsEqual(ID, direct))
                        return; // already exist -> do nothing
                }
                
                productions.add(production);
	}
	
	/**
	 * Follows the same rule as addProduction, keyed on the consumption ID and kept in a separate
	 * list, so a production and a consumption may share an ID.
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
		label sizelabel = new label(dataInterface.m_serializer);
		// The size label is placed before any header field and is resolved only as the last step,
		// after every nested block and the final padding.
		dataInterface.m_serializer.set_INT32ULabel(sizelabel);
		dataInterface.m_serializer.write_SSP_ID(((BlockInfo) dataInterface.resourceIds.get("SSP_TBLOCK_DATA_INTERFACE_ID")).getId());
		dataInterface.m_serializer.write_INT32U(((BlockInfo) dataInterface.resourceIds.get("SSP_TBLOCK_DATA_INTERFACE_ID")).getVersion());
                // Both counts are written before any entry, and they match the nested blocks that
                // follow because serialize does not change the lists. For example, two productions
                // and no consumptions give counts 2 and 0, followed by two production blocks.
                int productionSize = productions.size();
                dataInterface.m_serializer.write_INT32U(productionSize);
                int consumptionSize = consumptions.size();
                dataInterface.m_serializer.write_INT32U(consumptionSize);
                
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
		// Padding to the parent's alignment comes before the outer label is resolved, matching the
		// order used for each nested block.
		dataInterface.m_serializer.adjustIndex(dataInterface.alignment);
		sizelabel.resolveLabelAsSize();
	}
        
        /**
         * Each production becomes a nested block with its own size label, the production block ID
         * and version, then the 8-byte production ID, the IO area offset and the IO area length,
         * padded to the alignment.
         */
        private void writeProduction(SSPTBLOCKTASKCONFIGTABLEPRODUCTION production)
        {
            // write size label
		label sizelabel = new label(dataInterface.m_serializer);
		dataInterface.m_serializer.set_INT32ULabel(sizelabel);
                dataInterface.m_serializer.write_SSP_ID(((BlockInfo) dataInterface.resourceIds.get("SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID")).getId());
                dataInterface.m_serializer.write_INT32U(((BlockInfo) dataInterface.resourceIds.get("SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID")).getVersion());
		// production ID
                dataInterface.m_serializer.write_SSP_ID(production.getTDataItemID().getTProductionID().getSSPIDMD5().getValue());
		// offset in IO area
                dataInterface.m_serializer.write_INT32U(production.getU32OffsetOfDataPointerInIOArea().getValue());
		// IO area length
                dataInterface.m_serializer.write_INT32U(production.getU32LengthOfDataInIOArea().getValue());
                
                dataInterface.m_serializer.adjustIndex(dataInterface.alignment);
                sizelabel.resolveLabelAsSize();          
        }
        
        /**
         * Uses the same layout as writeProduction, but with the consumption block ID and the
         * consumption's own ID.
         */
        private void writeConsumption(SSPTBLOCKTASKCONFIGTABLECONSUMPTION consumption)
        {
            // write size label
		label sizelabel = new label(dataInterface.m_serializer);
		dataInterface.m_serializer.set_INT32ULabel(sizelabel);
                dataInterface.m_serializer.write_SSP_ID(((BlockInfo) dataInterface.resourceIds.get("SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID")).getId());
                dataInterface.m_serializer.write_INT32U(((BlockInfo) dataInterface.resourceIds.get("SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID")).getVersion());
		// consumption id
                dataInterface.m_serializer.write_SSP_ID(consumption.getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue());
		// offset in IO area
                dataInterface.m_serializer.write_INT32U(consumption.getU32OffsetOfDataPointerInIOArea().getValue());
		// IO area length
                dataInterface.m_serializer.write_INT32U(consumption.getU32LengthOfDataInIOArea().getValue());
                // The serializer's endianness is set from the parent after the consumption fields
                // and before padding; writeProduction has no such step.
                dataInterface.m_serializer.setEndianes(dataInterface.endianess);
                
                dataInterface.m_serializer.adjustIndex(dataInterface.alignment);
                sizelabel.resolveLabelAsSize(); 
        }
        
        /**
         * Compares two IDs byte by byte. Both must be exactly 8 bytes, otherwise XML2BIN_execption
         * is thrown instead of returning false. For example, an 8-byte ID against a 16-byte one
         * throws, while two 8-byte IDs that differ only in the last byte return false after eight
         * comparisons.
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
