package com.dravera.pas.librarymanagement;

import org.eclipse.emf.ecore.EObject;

/**
 * A variable of a library element's POU as it shows on a block: its point type, whether it is
 * visible, its default value and how it extends or is extended by another variable.
 */
public interface AttachPoint extends EObject {

	String getVarName();

	void setVarName(String value);

	String getVarType();

	void setVarType(String value);

	PointType getPointType();

	void setPointType(PointType value);

	boolean isVisible();

	void setVisible(boolean value);

	String getDefaultValue();

	void setDefaultValue(String value);

	String getExtensionOf();

	void setExtensionOf(String value);

	String getExtendedBy();

	void setExtendedBy(String value);

	String getSafetyType();

	void setSafetyType(String value);

	String getArrayBounds();

	void setArrayBounds(String value);
}
