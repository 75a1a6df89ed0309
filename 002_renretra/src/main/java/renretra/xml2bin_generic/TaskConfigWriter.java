/*
 * Gathers production and consumption entries, dropping any whose eight-byte id matches one already
 * held, then serializes them as one task config table through the data interface's serializer.
 * Callers add entries first and call writeTable last. The table holds a length label, the block id
 * and version, the two counts, every production record, then every consumption record. The table
 * and each record are padded to the interface alignment before their length label is resolved, and
 * the block keys are looked up in resourceIds each time.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import renretra.label;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

class TaskConfigWriter
{
	List producations;
	List consumtions;
	final  XML2BIN_RPL_DATAINTERFACE dataInterface;
	
	public TaskConfigWriter( XML2BIN_RPL_DATAINTERFACE dataInterface )
	{
		this.dataInterface = dataInterface;
		producations = new ArrayList();
		consumtions = new ArrayList();
	}
	
	/**
	 * Scans the kept productions one by one. The first entry with a given id stays and later
	 * duplicates are dropped without error, so the list keeps unique ids in insertion order.
	 */
	public void addProduction( SSPTBLOCKTASKCONFIGTABLEPRODUCTION production )
	{
		byte[] cmp = production.getTDataItemID().getTProductionID().getSSPIDMD5().getValue();
		SSPTBLOCKTASKCONFIGTABLEPRODUCTION next;
		
		for( Iterator iter = producations.iterator(); iter.hasNext(); )
		{
			next = (SSPTBLOCKTASKCONFIGTABLEPRODUCTION) iter.next();
			if (isSameId( cmp, next.getTDataItemID().getTProductionID().getSSPIDMD5().getValue() ))
				return;
		}
		
		producations.add( production );
	}
	
	/**
	 * Follows the same rule as addProduction but checks consumption ids against their own list, so
	 * a production and a consumption may share an id.
	 */
	public void addConsumption( SSPTBLOCKTASKCONFIGTABLECONSUMPTION consumption )
	{
		byte[] cmp = consumption.getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue();
		SSPTBLOCKTASKCONFIGTABLECONSUMPTION next;
		
		for( Iterator iter = consumtions.iterator(); iter.hasNext(); )
		{
			next = (SSPTBLOCKTASKCONFIGTABLECONSUMPTION) iter.next();
			if (isSameId( cmp, next.getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue() ))
				return;
		}
		
		consumtions.add( consumption );
	}
	
	public void writeTable()
	{
		SSPTBLOCKTASKCONFIGTABLEPRODUCTION prod;
		SSPTBLOCKTASKCONFIGTABLECONSUMPTION cons;
		
		// The label is set as a 32-bit field here and resolved as a size only after adjustIndex
		// pads the output at the end.
		label taskconfigtable_len_l = new label( dataInterface.m_serializer );
		dataInterface.m_serializer.set_INT32ULabel( taskconfigtable_len_l );
		dataInterface.m_serializer.write_SSP_ID( ((BlockInfo) dataInterface.resourceIds.get( "SSP_TBLOCK_DATA_INTERFACE_ID" )).getId() );
		dataInterface.m_serializer.write_INT32U( ((BlockInfo) dataInterface.resourceIds.get( "SSP_TBLOCK_DATA_INTERFACE_ID" )).getVersion() );
		// Both counts are written before any record, so they reflect the de-duplicated lists at
		// the time writeTable is called.
		int count = producations.size();
		dataInterface.m_serializer.write_INT32U( count );
		count = consumtions.size();
		dataInterface.m_serializer.write_INT32U( count );
		
		for( Iterator iter = producations.iterator(); iter.hasNext(); )
		{
			prod = (SSPTBLOCKTASKCONFIGTABLEPRODUCTION) iter.next();
			writeProduction( prod );
		}
		
		for( Iterator iter = consumtions.iterator(); iter.hasNext(); )
		{
			cons = (SSPTBLOCKTASKCONFIGTABLECONSUMPTION) iter.next();
			writeConsumption( cons );
		}
		
		dataInterface.m_serializer.adjustIndex( dataInterface.alignment );
		taskconfigtable_len_l.resolveLabelAsSize();
	}
	
	/**
	 * Writes one production record: its own length label, the production block id and version, the
	 * entry id, and the IO-area offset and length as 32-bit values, padded and closed like the
	 * table.
	 */
	private void writeProduction( SSPTBLOCKTASKCONFIGTABLEPRODUCTION production )
	{
		label production_len_l = new label( dataInterface.m_serializer );
		dataInterface.m_serializer.set_INT32ULabel( production_len_l );
		dataInterface.m_serializer.write_SSP_ID( ((BlockInfo) dataInterface.resourceIds.get( "SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID" )).getId() );
		dataInterface.m_serializer.write_INT32U( ((BlockInfo) dataInterface.resourceIds.get( "SSP_TBLOCK_DATA_INTERFACE_PRODUCTION_ID" )).getVersion() );
		dataInterface.m_serializer.write_SSP_ID( production.getTDataItemID().getTProductionID().getSSPIDMD5().getValue() );
		dataInterface.m_serializer.write_INT32U( production.getU32OffsetOfDataPointerInIOArea().getValue() );
		dataInterface.m_serializer.write_INT32U( production.getU32LengthOfDataInIOArea().getValue() );
		dataInterface.m_serializer.adjustIndex( dataInterface.alignment );
		production_len_l.resolveLabelAsSize();
	}
	
	/**
	 * Uses the same layout as writeProduction with the consumption block id, and also sets the
	 * serializer's endianness to the interface setting before padding.
	 */
	private void writeConsumption( SSPTBLOCKTASKCONFIGTABLECONSUMPTION consumption )
	{
		label consumption_len_l = new label( dataInterface.m_serializer );
		dataInterface.m_serializer.set_INT32ULabel( consumption_len_l );
		dataInterface.m_serializer.write_SSP_ID( ((BlockInfo) dataInterface.resourceIds.get( "SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID" )).getId() );
		dataInterface.m_serializer.write_INT32U( ((BlockInfo) dataInterface.resourceIds.get( "SSP_TBLOCK_DATA_INTERFACE_CONSUMPTION_ID" )).getVersion() );
		dataInterface.m_serializer.write_SSP_ID( consumption.getTDataItemID().getTConsumptionID().getSSPIDMD5().getValue() );
		dataInterface.m_serializer.write_INT32U( consumption.getU32OffsetOfDataPointerInIOArea().getValue() );
		dataInterface.m_serializer.write_INT32U( consumption.getU32LengthOfDataInIOArea().getValue() );
		dataInterface.m_serializer.setEndianes( dataInterface.endianess );
		dataInterface.m_serializer.adjustIndex( dataInterface.alignment );
		consumption_len_l.resolveLabelAsSize();
	}
	
	/**
	 * Both ids must be exactly eight bytes, or XML2BIN_execption is thrown even when they would
	 * match. The loop stops at the first byte that differs.
	 */
	private boolean isSameId( byte[] byte1, byte[] byte2 )
	{
		boolean retval;
		
		if( byte1.length != byte2.length || byte1.length != 8 )
			throw new XML2BIN_execption( "Invalid IDs found!" );
		
		retval = true;
		
		for (int i=0; i<byte1.length; ++i)
		{
		    if (byte1[i] != byte2[i])
		    {
		    	retval = false;
		    	break;
		    }
		}
		    
		return retval;
	}
}
