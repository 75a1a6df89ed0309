package com.dravera.pas.iec1131.debug.model;

import com.dravera.pas.platform.model.PVersionObject;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Trigger Root</b></em>': the versioned root, a child
 * of the project, that holds all triggers of a project.
 *
 * @model
 */
public interface TriggerRoot extends PVersionObject {
	/**
	 * Returns the value of the '<em><b>Triggers</b></em>' containment reference list. The list
	 * contents are of type {@link com.dravera.pas.iec1131.debug.model.Trigger}.
	 *
	 * @model containment="true"
	 */
	EList<Trigger> getTriggers();

} // TriggerRoot
