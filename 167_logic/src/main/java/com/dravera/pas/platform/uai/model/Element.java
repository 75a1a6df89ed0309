package com.dravera.pas.platform.uai.model;

import org.eclipse.emf.ecore.EObject;

/**
 * One named value read from a device, e.g. one field of a diagnostic log entry.
 * @model
 */
public interface Element extends EObject {

	String getName();

	void setName(String value);

	String getValue();

	void setValue(String value);
}
