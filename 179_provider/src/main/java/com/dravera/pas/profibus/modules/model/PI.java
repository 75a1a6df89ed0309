package com.dravera.pas.profibus.modules.model;

import org.eclipse.emf.ecore.EObject;

/**
 * A process image entry of a PROFIBUS module: its namespace and PAS names, safety type, data
 * type and aspect id.
 */
public interface PI extends EObject {

	String getNamespaceName();

	void setNamespaceName(String value);

	String getPasName();

	void setPasName(String value);

	String getSafetyType();

	void setSafetyType(String value);

	String getDataType();

	void setDataType(String value);

	int getAspectId();

	void setAspectId(int value);
}
