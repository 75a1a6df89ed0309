package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IM Abstract Variable</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getDatatype <em>Datatype</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#isInput <em>Input</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#isOutput <em>Output</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getPath <em>Path</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getSubVariables <em>Sub Variables</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getVariableParent <em>Variable Parent</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMAbstractVariable()
 * @model abstract="true" superTypes="Platform.IMInterface"
 * @generated
 */
public interface IMAbstractVariable extends IMInterface {
	/**
	 * Returns the value of the '<em><b>Datatype</b></em>' containment reference.
	 * @see #setDatatype(AIfaceDataType)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMAbstractVariable_Datatype()
	 * @model containment="true"
	 * @generated
	 */
	AIfaceDataType getDatatype();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getDatatype <em>Datatype</em>}' containment reference.
	 * @see #getDatatype()
	 * @generated
	 */
	void setDatatype(AIfaceDataType value);

	/**
	 * Returns the value of the '<em><b>Input</b></em>' attribute.
	 * @see #setInput(boolean)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMAbstractVariable_Input()
	 * @model
	 * @generated
	 */
	boolean isInput();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#isInput <em>Input</em>}' attribute.
	 * @see #isInput()
	 * @generated
	 */
	void setInput(boolean value);

	/**
	 * Returns the value of the '<em><b>Output</b></em>' attribute.
	 * @see #setOutput(boolean)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMAbstractVariable_Output()
	 * @model
	 * @generated
	 */
	boolean isOutput();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#isOutput <em>Output</em>}' attribute.
	 * @see #isOutput()
	 * @generated
	 */
	void setOutput(boolean value);

	/**
	 * Returns the value of the '<em><b>Path</b></em>' attribute.
	 * @see #setPath(String)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMAbstractVariable_Path()
	 * @model
	 * @generated
	 */
	String getPath();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getPath <em>Path</em>}' attribute.
	 * @see #getPath()
	 * @generated
	 */
	void setPath(String value);

	/**
	 * Returns the value of the '<em><b>Extensions</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable}.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMAbstractVariable_Extensions()
	 * @model
	 * @generated
	 */
	EList<IMAbstractVariable> getExtensions();

	/**
	 * Returns the value of the '<em><b>Sub Variables</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable}.
	 * It is bidirectional and its opposite is '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getVariableParent <em>Variable Parent</em>}'.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMAbstractVariable_SubVariables()
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getVariableParent
	 * @model opposite="variableParent"
	 * @generated
	 */
	EList<IMAbstractVariable> getSubVariables();

	/**
	 * Returns the value of the '<em><b>Variable Parent</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getSubVariables <em>Sub Variables</em>}'.
	 * @see #setVariableParent(IMAbstractVariable)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMAbstractVariable_VariableParent()
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getSubVariables
	 * @model opposite="subVariables"
	 * @generated
	 */
	IMAbstractVariable getVariableParent();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getVariableParent <em>Variable Parent</em>}' reference.
	 * @see #getVariableParent()
	 * @generated
	 */
	void setVariableParent(IMAbstractVariable value);

	/**
	 * An array-typed variable, or one with sub variables, is complex.
	 * @model kind="operation"
	 * @generated
	 */
	boolean isComplexVariable();

	/**
	 * A variable with a variable parent is part of a complex variable.
	 * @model kind="operation"
	 * @generated
	 */
	boolean isPartOfComplexVariable();

} // IMAbstractVariable
