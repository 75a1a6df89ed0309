/*
 * Copies the text of SSPIDMD5 elements into the model at three places. A block's access id becomes
 * the current TaskItem's code, an NV variable id becomes the last TaskHeader's id, and a function
 * reference's init-data id becomes the last WatchdogConfig's name. The target is always the most
 * recently appended object at each level, so the containing objects must already exist in the
 * model when these elements are reached.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.varconfig.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.ConfigRoot;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskHeader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.WatchdogConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import java.util.LinkedList;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class IdMd5Handler extends DefaultHandler {

	private static final String ACCESS_ID_PATH = "/Document/DocumentContent" + 
	"/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/tAccess_ID/SSPIDMD5";

	private static final String NV_ID_PATH = "/Document/DocumentContent" + 
	"/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/" + 
	"SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGNVVARIABLE" +
	"/tNVVariable_ID/SSPIDMD5";

	private static final String FUNCTION_ID_PATH = "/Document/DocumentContent" + 
	"/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/" +
	"SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGFUNCTIONREFERENCE" + 
	"/tInitDataAccess_ID/SSPIDMD5";

	private TaskList model;

	public IdMd5Handler( TaskList model ) {
		super();
		this.model = model;
	}

	@Override
	public TraversalAction onStartElement( XMLStreamReader reader, String path )
		throws XMLStreamException {	
		
		if( path.equals( ACCESS_ID_PATH )){
			// getElementText consumes the element through its end tag and fails if the element has
			// child elements.
			String id = reader.getElementText();
			currentBlock().setCode( id );
		}
		else if( path.equals( NV_ID_PATH )){
			String id = reader.getElementText();
			currentNvVariable().setId( id );
					}
		else if( path.equals( FUNCTION_ID_PATH )){
			String id = reader.getElementText();
			currentFunctionRef().setName( id );
		}
		// Continues traversal for every path, including ones that match none of the three
		// constants.
		return TraversalAction.Continue;
	}
	
	private TaskItem currentBlock(){
		LinkedList blocks = model.getItems();
		// getLast throws NoSuchElementException when no block has been accepted yet.
		return (TaskItem)blocks.getLast();
	}
	
	private ConfigRoot currentVarConfig(){
		ConfigRoot result;
		
		TaskItem block = currentBlock();
		LinkedList nodes = block.getEntries();
		// Each lookup walks the chain of block, last entry and last child from the model root.
		result = (ConfigRoot)nodes.getLast();
		
		return result;
	}
	
	private TaskHeader currentNvVariable(){
		TaskHeader result;
		
		ConfigRoot varConfig = currentVarConfig();
		LinkedList ramFields = varConfig.getProducers();
		result = (TaskHeader)ramFields.getLast();
		
		return result;
	}

	private WatchdogConfig currentFunctionRef(){
		WatchdogConfig result;
		
		ConfigRoot varConfig = currentVarConfig();
		LinkedList ramFields = varConfig.getConsumers();
		result = (WatchdogConfig)ramFields.getLast();
		
		return result;
	}
}
