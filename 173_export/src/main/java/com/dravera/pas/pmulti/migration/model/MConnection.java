package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.ecore.EObject;

/**
 * @model
 * @generated
 */
public interface MConnection extends EObject {
	MBlock getSource();

	void setSource(MBlock value);

	String getSourceInterface();

	void setSourceInterface(String value);

	MBlock getTarget();

	void setTarget(MBlock value);

	String getTargetInterface();

	void setTargetInterface(String value);
}
