package com.dravera.pas.iec1131.debug.model;

import org.eclipse.emf.ecore.EObject;

/**
 * A named trigger of the variable watch; a watched variable may name the trigger it belongs to.
 */
public interface Trigger extends EObject {

	String getTriggerName();

	void setTriggerName(String value);
}
