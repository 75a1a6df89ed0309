/*
 * Reads SSPTBLOCK sections of an XML document for one channel into a TaskList, then flattens that
 * tree into a list of ConfigEntry records. registerHandlers maps element names to handlers that
 * all share the one TaskList. BlockSelectHandler opens a new TaskItem for each matching block, and
 * the other handlers fill in the most recently added block and its children. buildRecords then
 * walks the blocks, their ConfigRoot entries and each entry's four child lists in a fixed order,
 * appending records after those the base reader returns, and finally drops the model.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.handler;

import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigEntry;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader.DocumentState;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.ConfigRoot;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskEvent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskHeader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskInterval;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.WatchdogConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.varconfig.handler.BlockSelectHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.varconfig.handler.IdMd5Handler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.varconfig.handler.InstanceDataHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.varconfig.handler.ProxyVarValueHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.varconfig.handler.StorageClassHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.varconfig.handler.VarConfigEntryHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.varconfig.handler.VarConfigFieldHandler;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SspTBlockHandlers extends AbstractDocumentReader {

	/**
	 * Tree built during parsing; created lazily by getContext and cleared at the end of
	 * buildRecords.
	 */
	private TaskList model;
	/**
	 * Channel number that a block's chid attribute must equal for the block to be read.
	 */
	private int channel;
	
	public SspTBlockHandlers( int channel ) {
		super();
		this.channel = channel;
	}
	
	@Override
	protected DocumentState getContext() {
		// Lazily creates the TaskList, so each parse after buildRecords starts from an empty
		// model.
		if( model == null ){
			model = new TaskList();
		}
		return model;
	}
	
	@Override
	protected void registerHandlers( Map map ) {
		// Handlers capture the model reference as it is now, so getContext must have run first or
		// each handler gets null.
		map.put( "SSPTBLOCK", new BlockSelectHandler( model, channel ) );
		map.put( "SSPIDMD5", new IdMd5Handler( model ) );
		map.put( "SSPTBLOCKVARCONFIGINSTANCEDATA", new InstanceDataHandler( model ) );

		// One VarConfigFieldHandler instance is shared across all the numeric field element names
		// registered below.
		VarConfigFieldHandler fieldHandler = new VarConfigFieldHandler( model );
		map.put( "u32InstanceNumber", fieldHandler );
		map.put( "u32OffsetInInstance", fieldHandler );
		
		map.put( "u32VarSize", fieldHandler );
		map.put( "u32OffsetInRAMInstance", fieldHandler );
		map.put( "u32VariableSize", fieldHandler );
		map.put( "u32CodeIndex", fieldHandler );
		
		map.put( "u32InitDataOffset", fieldHandler );
		map.put( "u32InitDataSize", fieldHandler );
		
		map.put( "u32OffsetOfSourceInLocalInstance", fieldHandler );
		map.put( "u32OffsetOfDestinationInGlobalInstance", fieldHandler );
		
		// The four variable kinds share one entry handler, keyed by their element names.
		VarConfigEntryHandler entryHandler = new VarConfigEntryHandler( model ) ;
		map.put( "SSPTBLOCKVARCONFIGRAMVARIABLE", entryHandler );
		map.put( "SSPTBLOCKVARCONFIGNVVARIABLE", entryHandler );
		map.put( "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE", entryHandler );
		map.put( "SSPTBLOCKVARCONFIGGLOBALREFERENCE", entryHandler );
		
		map.put( "TDATAPROXYVARVALUE", new ProxyVarValueHandler( model ) );
		map.put( "u8eStorageClass", new StorageClassHandler( model ) );
	}
	
	@Override
	protected List buildRecords() {
		// Starts from the base reader's records, so block records always follow them.
		List list = super.buildRecords();
		LinkedList blocks = model.getItems();
		Iterator iterator = blocks.iterator();
		while( iterator.hasNext() ){
			TaskItem block = (TaskItem)iterator.next();
			// Each block opens with its SSP_ID code record. Example: one block with one entry
			// holding one RAM variable and one NV variable adds 1 + 1 + 3 + 5 = 10 records.
			list.add( new ConfigEntry( "SSP_ID", block.getCode(), "SSPTBlock" ) );
			addBlockEntries( list, block );
		}
		// Dropping the model lets the next getContext call build a fresh, empty TaskList.
		model = null;
		return list;
	}

	private void addBlockEntries( List list, TaskItem block ){
		LinkedList entries = block.getEntries();
		Iterator iterator = entries.iterator();
		while( iterator.hasNext() ){
			ConfigRoot node = (ConfigRoot)iterator.next();
			// The record order is fixed: the period first, then RAM, NV, function and global
			// children; changing the call order below changes the output sequence.
			list.add( new ConfigEntry( "INT32U", Long.toString( node.getPeriod() ), 
				"SSPTBlockVarConfigInstanceData" ) );
			addVarConfigEntries( list, node );
			addNvEntries( list, node );
			addFunctionEntries( list, node );
			addGlobalEntries( list, node );
		}
	}
	
	/**
	 * Emits three records per RAM variable: task number, priority, then label text.
	 */
	private void addVarConfigEntries( List list, ConfigRoot node ){
		LinkedList configs = node.getTasks();
		Iterator iterator = configs.iterator();
		while( iterator.hasNext() ){
			TaskEvent varConfig = (TaskEvent)iterator.next();
			list.add( new ConfigEntry( "INT32U", Long.toString( varConfig.getTaskNumber() ), 
				"SSPTBLOCKVARCONFIGRAMVARIABLE" ) );
			list.add( new ConfigEntry( "INT32U", Long.toString( varConfig.getPriority() ), 
				"SSPTBLOCKVARCONFIGRAMVARIABLE" ) );
			list.add( new ConfigEntry( "CODE", varConfig.getLabel(), 
				"SSPTBLOCKVARCONFIGRAMVARIABLE" ) );
		}
	}

	/**
	 * Emits five records per NV variable: id, offset, type, interval, then name.
	 */
	private void addNvEntries( List list, ConfigRoot node ){
		LinkedList nvs = node.getProducers();
		Iterator iterator = nvs.iterator();
		while( iterator.hasNext() ){
			TaskHeader nvConfig = (TaskHeader)iterator.next();	
			
			list.add( new ConfigEntry( "SSP_ID", nvConfig.getId(), 
				"SSPTBLOCKVARCONFIGNVVARIABLE" ) );
			list.add( new ConfigEntry( "INT32U", Long.toString( nvConfig.getOffset() ),
				"SSPTBLOCKVARCONFIGNVVARIABLE" ) );
			// The type is written as an INT8U record although it is held as a short;
			// StorageClassHandler parses it with Short.parseShort.
			list.add( new ConfigEntry( "INT8U", Short.toString( nvConfig.getType() ), 
				"SSPTBLOCKVARCONFIGNVVARIABLE" ) );
			list.add( new ConfigEntry( "INT32U", Long.toString( nvConfig.getInterval() ), 
				"SSPTBLOCKVARCONFIGNVVARIABLE" ) );
			list.add( new ConfigEntry( "CODE", nvConfig.getName(), 
				"SSPTBLOCKVARCONFIGNVVARIABLE" ) );
		}
	}
	
	/**
	 * Emits six records per function reference: counter, limit, threshold, watchdog period,
	 * timeout, then the name tagged SSP_ID.
	 */
	private void addFunctionEntries( List list, ConfigRoot node ){
		LinkedList nvs = node.getConsumers();
		Iterator iterator = nvs.iterator();
		while( iterator.hasNext() ){
			WatchdogConfig varConfig = (WatchdogConfig)iterator.next();
			list.add( new ConfigEntry( "INT32U", Long.toString( varConfig.getCounter() ), 
				"SSPTBLOCKVARCONFIGFUNCTIONREFERENCE" ) );
			list.add( new ConfigEntry( "INT32U", Long.toString( varConfig.getLimit() ), 
				"SSPTBLOCKVARCONFIGFUNCTIONREFERENCE" ) );
			list.add( new ConfigEntry( "INT32U", Long.toString( varConfig.getThreshold() ), 
				"SSPTBLOCKVARCONFIGFUNCTIONREFERENCE" ) );
			list.add( new ConfigEntry( "INT32U", Long.toString( varConfig.getWatchdogPeriod() ), 
				"SSPTBLOCKVARCONFIGFUNCTIONREFERENCE" ) );
			list.add( new ConfigEntry( "INT32U", Long.toString( varConfig.getTimeout() ), 
				"SSPTBLOCKVARCONFIGFUNCTIONREFERENCE" ) );
			list.add( new ConfigEntry( "SSP_ID", varConfig.getName(), 
				"SSPTBLOCKVARCONFIGFUNCTIONREFERENCE" ) );
		}
	}
	
	/**
	 * Emits two records per global reference: interval time, then watchdog time.
	 */
	private void addGlobalEntries( List list, ConfigRoot node ){
		LinkedList nvs = node.getOutputs();
		Iterator iterator = nvs.iterator();
		while( iterator.hasNext() ){
			TaskInterval varConfig = (TaskInterval)iterator.next();
			list.add( new ConfigEntry( "INT32U", Long.toString( varConfig.getIntervalTime() ), 
				"SSPTBLOCKVARCONFIGGLOBALREFERENCE" ) );
			list.add( new ConfigEntry( "INT32U", Long.toString( varConfig.getWatchdogTime() ), 
				"SSPTBLOCKVARCONFIGGLOBALREFERENCE" ) );
		}
	}
}
