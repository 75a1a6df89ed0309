package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * @model
 * @generated
 */
public interface MBlock extends EObject {
	String getName();

	void setName(String value);

	String getTypeId();

	void setTypeId(String value);

	String getTypeCategory();

	void setTypeCategory(String value);

	int getX();

	void setX(int value);

	int getY();

	void setY(int value);

	EMap<String, String> getParameters();
}
