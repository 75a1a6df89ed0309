package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model
 * @generated
 */
public interface MProject extends EObject {
	String getName();

	void setName(String value);

	EList<MProgram> getPrograms();
}
