/*
 * Decides which SSPTBLOCK elements are read. A block is accepted only when its chid attribute
 * equals the configured channel and its fsst attribute is fs; in that case a new empty TaskItem is
 * appended for later handlers to fill.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.varconfig.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class BlockSelectHandler extends DefaultHandler {

	private static final String BLOCK_PATH = "/Document/DocumentContent" + 
	"/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK";

	private TaskList model;
	private int channel;
	
	public BlockSelectHandler( TaskList model, int channel ){
		super();
		this.model = model;
		this.channel = channel;
	}
	
	@Override
	public TraversalAction onStartElement( XMLStreamReader reader, String path ) 
		throws XMLStreamException {
		
		// Anything not accepted returns NO_TRAVERSAL, including elements at other paths.
		TraversalAction action = TraversalAction.NO_TRAVERSAL;
		
		if( path.equals( BLOCK_PATH )){
			// A missing or non-numeric chid makes parseInt throw NumberFormatException.
			int channelId = Integer.parseInt( reader.getAttributeValue( null, "chid" ));
			String sspPhase = reader.getAttributeValue( null, "fsst" );
			if( ( channelId == channel ) && ( sspPhase.equals( "fs" ))){
				model.getItems().add( new TaskItem() );
				action = TraversalAction.Continue;
			}
		}
		return action;
	}
}
