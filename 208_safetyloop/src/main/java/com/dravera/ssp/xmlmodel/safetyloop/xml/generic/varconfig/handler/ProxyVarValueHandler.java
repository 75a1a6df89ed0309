/*
 * Copies TDATAPROXYVARVALUE text into the model: under a RAM variable it becomes the last
 * TaskEvent's label, and under an NV variable it becomes the last TaskHeader's name. Both targets
 * are found by walking from the TaskList to its last block, then that block's last entry, then the
 * last item of the relevant child list.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.varconfig.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.ConfigRoot;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskEvent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskHeader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import java.util.LinkedList;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ProxyVarValueHandler extends DefaultHandler {

	private static final String RAM_VALUE_PATH = "/Document/DocumentContent/DocumentContentAny" +
	"/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA" +
	"/SSPTBLOCKVARCONFIGRAMVARIABLE/TDATAPROXYVARVALUE";

	private static final String NV_VALUE_PATH = "/Document/DocumentContent/DocumentContentAny" +
	"/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA" +
	"/SSPTBLOCKVARCONFIGNVVARIABLE/TDATAPROXYVARVALUE";
	
	private TaskList model;
	
	public ProxyVarValueHandler( TaskList model ) {
		super();
		this.model = model;
	}

	@Override
	public TraversalAction onStartElement( XMLStreamReader reader, String path )
		throws XMLStreamException {
		
		// Only these two exact paths are handled; a TDATAPROXYVARVALUE anywhere else is skipped,
		// but traversal still continues.
		if( path.equals( RAM_VALUE_PATH )){
			currentRamVariable().setLabel( reader.getElementText() );
		}
		else if( path.equals( NV_VALUE_PATH )){
			// This name is the value later emitted as the CODE record of an NV variable.
			currentNvVariable().setName( reader.getElementText() );
		}
		return TraversalAction.Continue;
	}

	private ConfigRoot currentVarConfig(){
		ConfigRoot result;
		
		LinkedList blocks = model.getItems();
		// Any empty list on the way makes getLast throw NoSuchElementException, so the block,
		// entry and variable must be in place first.
		TaskItem block = (TaskItem)blocks.getLast();
		LinkedList nodes = block.getEntries();
		result = (ConfigRoot)nodes.getLast();
		
		return result;
	}
	
	private TaskEvent currentRamVariable(){
		TaskEvent result;
		
		ConfigRoot varConfig = currentVarConfig();
		LinkedList ramFields = varConfig.getTasks();
		// The RAM variable's label ends up as its CODE record in buildRecords.
		result = (TaskEvent)ramFields.getLast();
		
		return result;
	}
	
	
	private TaskHeader currentNvVariable(){
		TaskHeader result;
		
		ConfigRoot varConfig = currentVarConfig();
		LinkedList ramFields = varConfig.getProducers();
		result = (TaskHeader)ramFields.getLast();
		
		return result;
	}
}
