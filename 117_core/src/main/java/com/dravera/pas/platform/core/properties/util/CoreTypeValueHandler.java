package com.dravera.pas.platform.core.properties.util;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.viewers.ICellEditorValidator;

/**
 * Converts a property value of an EMF data type to the text a cell editor or dialog shows, turns
 * the entered text back into a value, and validates it. Subclasses add the rules of one property.
 */
public class CoreTypeValueHandler implements IInputValidator, ICellEditorValidator {

	protected EDataType eDataType;

	protected EObject eObject;

	public CoreTypeValueHandler(EDataType eDataType, EObject eObject) {
		this.eDataType = eDataType;
		this.eObject = eObject;
	}

	/**
	 * Returns null when the text converts to a value of the data type, else the reason it does not.
	 */
	public String isValid(String text) {
		try {
			toValue(text);
			return null;
		} catch (RuntimeException e) {
			return e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
		}
	}

	public String isValid(Object value) {
		return isValid(value instanceof String ? (String) value : toString(value));
	}

	public Object toValue(String text) {
		return EcoreUtil.createFromString(eDataType, text);
	}

	public String toString(Object value) {
		return EcoreUtil.convertToString(eDataType, value);
	}
}
