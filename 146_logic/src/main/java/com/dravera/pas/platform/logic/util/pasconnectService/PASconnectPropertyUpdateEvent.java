package com.dravera.pas.platform.logic.util.pasconnectService;

import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * An Event to inform that the PAS connect settings have been changed. 
 * 
 */
public class PASconnectPropertyUpdateEvent extends PasEvent {
	
	/**
	 * An Identifier for the event
	 */
	public static final String PASCONNECT_PROPERTY_UPDATE_EVENT = "com.dravera.pas.platform.logic.util.pasconnectService.pasconnectpropertyupdateevent" ; //$NON-NLS-1$


	/**
	 * Create an new event on the given source
	 * 
	 * @param source
	 * 				The Source
	 */
	public PASconnectPropertyUpdateEvent( IPasProject source) {
		// The fixed identifier tags this event, and the changed project is its source.
		super( PASCONNECT_PROPERTY_UPDATE_EVENT, source);
	}
}
