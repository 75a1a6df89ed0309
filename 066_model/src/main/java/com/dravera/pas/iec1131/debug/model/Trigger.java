package com.dravera.pas.iec1131.debug.model;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * A named trigger of the variable watch; a watched variable may name the trigger it belongs to.
 * Its id (e.g. "EndOfCycle") is fixed, its name is shown; the call path is the instance path of
 * the POU call the trigger fires on.
 *
 * @model
 */
public interface Trigger extends PBaseObject {

	/**
	 * @model
	 */
	String getTriggerName();

	void setTriggerName(String value);

	/**
	 * The segments of the call path, from the root of the call tree down to the call.
	 *
	 * @model
	 */
	EList<String> getCallPath();
}
