package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.ecore.EObject;

/**
 * @model
 * @generated
 */
public interface MInterfaceDecoration extends EObject {
	String getPath();

	void setPath(String value);

	boolean isInterRes();

	void setInterRes(boolean value);

	boolean isLoopBack();

	void setLoopBack(boolean value);
}
