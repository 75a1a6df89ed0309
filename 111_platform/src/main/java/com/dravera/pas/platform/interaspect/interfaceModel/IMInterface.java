package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Interface</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#getContainingICMInterface <em>Containing ICM Interface</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#isInLibrary <em>In Library</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMInterface()
 * @model abstract="true"
 * @generated
 */
public interface IMInterface extends PBaseObject, IMVisitable, ILinkable {
	/**
	 * Returns the value of the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Interface Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Interface Name</em>' attribute.
	 * @see #setInterfaceName(String)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMInterface_InterfaceName()
	 * @model
	 * @generated
	 */
	String getInterfaceName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#getInterfaceName <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Interface Name</em>' attribute.
	 * @see #getInterfaceName()
	 * @generated
	 */
	void setInterfaceName(String value);

	/**
	 * Returns the value of the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Aspect ID</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Aspect ID</em>' attribute.
	 * @see #setAspectID(int)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMInterface_AspectID()
	 * @model
	 * @generated
	 */
	int getAspectID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#getAspectID <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Aspect ID</em>' attribute.
	 * @see #getAspectID()
	 * @generated
	 */
	void setAspectID(int value);

	/**
	 * Returns the value of the '<em><b>Safetytype</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.platform.interaspect.interfaceModel.Safetytype}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Safetytype</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Safetytype</em>' attribute.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.Safetytype
	 * @see #setSafetytype(Safetytype)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMInterface_Safetytype()
	 * @model required="true"
	 * @generated
	 */
	Safetytype getSafetytype();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#getSafetytype <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Safetytype</em>' attribute.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.Safetytype
	 * @see #getSafetytype()
	 * @generated
	 */
	void setSafetytype(Safetytype value);

	/**
	 * Returns the value of the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Display Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Display Name</em>' attribute.
	 * @see #setDisplayName(String)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMInterface_DisplayName()
	 * @model
	 * @generated
	 */
	String getDisplayName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#getDisplayName <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Display Name</em>' attribute.
	 * @see #getDisplayName()
	 * @generated
	 */
	void setDisplayName(String value);

	/**
	 * Returns the value of the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Instance Tree</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Instance Tree</em>' attribute.
	 * @see #setInstanceTree(Object)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMInterface_InstanceTree()
	 * @model transient="true" changeable="false" volatile="true" derived="true"
	 * @generated
	 */
	Object getInstanceTree();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#getInstanceTree <em>Instance Tree</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Instance Tree</em>' attribute.
	 * @see #getInstanceTree()
	 * @generated
	 */
	void setInstanceTree(Object value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" required="true" recursiveRequired="true"
	 * @generated
	 */
	Object getInstanceTree(boolean recursive);

	/**
	 * Returns the value of the '<em><b>Containing ICM Interface</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Containing ICM Interface</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Containing ICM Interface</em>' reference.
	 * @see #setContainingICMInterface(ICMInterface)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMInterface_ContainingICMInterface()
	 * @model
	 * @generated
	 */
	ICMInterface getContainingICMInterface();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#getContainingICMInterface <em>Containing ICM Interface</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Containing ICM Interface</em>' reference.
	 * @see #getContainingICMInterface()
	 * @generated
	 */
	void setContainingICMInterface(ICMInterface value);



	/**
	 * Returns the value of the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>In Library</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>In Library</em>' attribute.
	 * @see #setInLibrary(boolean)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMInterface_InLibrary()
	 * @model changeable="false" volatile="true" derived="true"
	 * @generated
	 */
	boolean isInLibrary();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface#isInLibrary <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>In Library</em>' attribute.
	 * @see #isInLibrary()
	 * @generated
	 */
	void setInLibrary(boolean value);

	/**
	 * The logical address of the interface. The interfaces of each domain that have one give it;
	 * the others don't support it.
	 */
	@Override
	default Link getLink() {
		throw new UnsupportedOperationException();
	}

} // IMInterface
