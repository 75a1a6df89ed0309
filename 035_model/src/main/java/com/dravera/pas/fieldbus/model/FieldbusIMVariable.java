package com.dravera.pas.fieldbus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Fieldbus IM Variable</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable#getDefinedNameNamespace <em>Defined Name Namespace</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable#getDefinednamePASApplication <em>Definedname PAS Application</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.fieldbus.model.ModelPackage#getFieldbusIMVariable()
 * @model
 * @generated
 */
public interface FieldbusIMVariable extends IMVariable, PObject
{
	/**
	 * Returns the value of the '<em><b>Defined Name Namespace</b></em>' attribute.
	 * @see #setDefinedNameNamespace(String)
	 * @model
	 * @generated
	 */
	String getDefinedNameNamespace();

	/**
	 * Sets the value of the '{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable#getDefinedNameNamespace <em>Defined Name Namespace</em>}' attribute.
	 * @generated
	 */
	void setDefinedNameNamespace(String value);

	/**
	 * Returns the value of the '<em><b>Definedname PAS Application</b></em>' attribute.
	 * @see #setDefinednamePASApplication(String)
	 * @model
	 * @generated
	 */
	String getDefinednamePASApplication();

	/**
	 * Sets the value of the '{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable#getDefinednamePASApplication <em>Definedname PAS Application</em>}' attribute.
	 * @generated
	 */
	void setDefinednamePASApplication(String value);

} // FieldbusIMVariable
