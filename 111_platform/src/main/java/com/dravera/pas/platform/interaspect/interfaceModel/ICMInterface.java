package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Interface</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface#getTypeRef <em>Type Ref</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface#getInstances <em>Instances</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface#getContainedDomainObject <em>Contained Domain Object</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface#getEditorID <em>Editor ID</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface#getContainedDomainObjectID <em>Contained Domain Object ID</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface#getIMInterfaceType <em>IM Interface Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface#getConnectedInterfaces <em>Connected Interfaces</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface#getConnections <em>Connections</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface#getAgreeConnections <em>Agree Connections</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getICMInterface()
 * @model
 * @generated
 */
public interface ICMInterface extends PBaseObject, IMAbstractExecution, IMAbstractVariable {
	/**
	 * Returns the value of the '<em><b>Type Ref</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type Ref</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type Ref</em>' reference.
	 * @see #setTypeRef(IMInterface)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getICMInterface_TypeRef()
	 * @model
	 * @generated
	 */
	IMInterface getTypeRef();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface#getTypeRef <em>Type Ref</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type Ref</em>' reference.
	 * @see #getTypeRef()
	 * @generated
	 */
	void setTypeRef(IMInterface value);

	/**
	 * Returns the value of the '<em><b>Instances</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Instances</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Instances</em>' reference list.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getICMInterface_Instances()
	 * @model
	 * @generated
	 */
	EList<IMInterface> getInstances();

	/**
	 * Returns the value of the '<em><b>Contained Domain Object</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Contained Domain Object</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Contained Domain Object</em>' reference.
	 * @see #setContainedDomainObject(IMInterface)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getICMInterface_ContainedDomainObject()
	 * @model
	 * @generated
	 */
	IMInterface getContainedDomainObject();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface#getContainedDomainObject <em>Contained Domain Object</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Contained Domain Object</em>' reference.
	 * @see #getContainedDomainObject()
	 * @generated
	 */
	void setContainedDomainObject(IMInterface value);

	/**
	 * Returns the value of the '<em><b>Editor ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Editor ID</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Editor ID</em>' attribute.
	 * @see #setEditorID(String)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getICMInterface_EditorID()
	 * @model
	 * @generated
	 */
	String getEditorID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface#getEditorID <em>Editor ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Editor ID</em>' attribute.
	 * @see #getEditorID()
	 * @generated
	 */
	void setEditorID(String value);

	/**
	 * Returns the value of the '<em><b>Contained Domain Object ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Contained Domain Object ID</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Contained Domain Object ID</em>' attribute.
	 * @see #setContainedDomainObjectID(String)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getICMInterface_ContainedDomainObjectID()
	 * @model
	 * @generated
	 */
	String getContainedDomainObjectID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface#getContainedDomainObjectID <em>Contained Domain Object ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Contained Domain Object ID</em>' attribute.
	 * @see #getContainedDomainObjectID()
	 * @generated
	 */
	void setContainedDomainObjectID(String value);

	/**
	 * Returns the value of the '<em><b>IM Interface Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterfaceType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>IM Interface Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>IM Interface Type</em>' attribute.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMInterfaceType
	 * @see #setIMInterfaceType(IMInterfaceType)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getICMInterface_IMInterfaceType()
	 * @model
	 * @generated
	 */
	IMInterfaceType getIMInterfaceType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface#getIMInterfaceType <em>IM Interface Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>IM Interface Type</em>' attribute.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMInterfaceType
	 * @see #getIMInterfaceType()
	 * @generated
	 */
	void setIMInterfaceType(IMInterfaceType value);

	/**
	 * Returns the value of the '<em><b>Connected Interfaces</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Connected Interfaces</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connected Interfaces</em>' reference list.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getICMInterface_ConnectedInterfaces()
	 * @model
	 * @generated
	 */
	EList<ICMInterface> getConnectedInterfaces();

	/**
	 * Returns the value of the '<em><b>Connections</b></em>' reference list.
	 * The list contents are of type {@link org.eclipse.emf.ecore.EObject}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Connections</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connections</em>' reference list.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getICMInterface_Connections()
	 * @model
	 * @generated
	 */
	EList<EObject> getConnections();

	/**
	 * Returns the value of the '<em><b>Agree Connections</b></em>' reference list.
	 * The list contents are of type {@link org.eclipse.emf.ecore.EObject}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Agree Connections</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Agree Connections</em>' reference list.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getICMInterface_AgreeConnections()
	 * @model
	 * @generated
	 */
	EList<EObject> getAgreeConnections();

} // ICMInterface
