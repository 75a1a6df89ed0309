package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Root</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot#getInterfaces <em>Interfaces</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getInterfaceModelRoot()
 * @model superTypes="Platform.PBaseObject Platform.IMInterface"
 * @generated
 */
public interface InterfaceModelRoot extends PBaseObject, IMInterface {
	/**
	 * Returns the value of the '<em><b>Interfaces</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface}.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getInterfaceModelRoot_Interfaces()
	 * @model containment="true"
	 * @generated
	 */
	EList<IMInterface> getInterfaces();

	/**
	 * Adds the interface unless it is null or already held; false only for null.
	 * @model iface_pRequired="true"
	 * @generated
	 */
	boolean addInterface(IMInterface iface_p);

	/**
	 * Removes the interface, or the first one with the same id.
	 * @model iface_pRequired="true"
	 * @generated
	 */
	void removeInterface(IMInterface iface_p);

} // InterfaceModelRoot
