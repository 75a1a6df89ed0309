package com.dravera.pas.platform.interaspect.interfaceModel;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IM Abstract Variable Extension</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension#getExtensionType <em>Extension Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension#getExtendedFrom <em>Extended From</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMAbstractVariableExtension()
 * @model abstract="true" superTypes="Platform.IMAbstractVariable"
 * @generated
 */
public interface IMAbstractVariableExtension extends IMAbstractVariable {
	/**
	 * Returns the value of the '<em><b>Extension Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType}.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType
	 * @see #setExtensionType(ExtensionType)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMAbstractVariableExtension_ExtensionType()
	 * @model
	 * @generated
	 */
	ExtensionType getExtensionType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension#getExtensionType <em>Extension Type</em>}' attribute.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType
	 * @see #getExtensionType()
	 * @generated
	 */
	void setExtensionType(ExtensionType value);

	/**
	 * Returns the value of the '<em><b>Extended From</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable}.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMAbstractVariableExtension_ExtendedFrom()
	 * @model
	 * @generated
	 */
	EList<IMAbstractVariable> getExtendedFrom();

} // IMAbstractVariableExtension
