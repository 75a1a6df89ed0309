/*
 * Parses the u8eStorageClass element of an NV variable as a decimal short and stores it as the
 * type of the NV variable most recently added to the current block entry.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.varconfig.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.ConfigRoot;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskHeader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import java.util.LinkedList;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class StorageClassHandler extends DefaultHandler {

	private static final String STORAGE_CLASS_PATH = "/Document/DocumentContent" + 
	"/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/" +
	"SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGNVVARIABLE/u8eStorageClass";
	
	private TaskList model;
	
	public StorageClassHandler( TaskList model ) {
		super();
		this.model = model;
	}

	@Override
	public TraversalAction onStartElement( XMLStreamReader reader, String path )
		throws XMLStreamException {
		
		if( path.equals( STORAGE_CLASS_PATH )){
			// Example: text 3 is stored as type 3 and later emitted as an INT8U record; text
			// outside the short range, or text that is not a number, throws NumberFormatException.
			short result = parseStorageClass( reader );	
			currentNvVariable().setType( result );
		}
		return TraversalAction.Continue;
	}
	
	private short parseStorageClass( XMLStreamReader reader )throws NumberFormatException, XMLStreamException {
		// getElementText returns the text as it is, and parseShort does not trim it, so
		// surrounding whitespace makes the parse fail.
		return Short.parseShort( reader.getElementText() );
	}
	
	private TaskHeader currentNvVariable(){
		TaskHeader result;
		
		LinkedList blocks = model.getItems();
		TaskItem block = (TaskItem)blocks.getLast();
		LinkedList nodes = block.getEntries();
		ConfigRoot node = (ConfigRoot)nodes.getLast();
		
		LinkedList producers = node.getProducers();
		// Throws NoSuchElementException if no block, entry or NV variable exists yet.
		result = (TaskHeader)producers.getLast();
		return result;
	}
}
