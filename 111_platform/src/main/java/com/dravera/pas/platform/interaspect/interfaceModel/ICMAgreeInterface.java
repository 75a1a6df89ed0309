package com.dravera.pas.platform.interaspect.interfaceModel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Agree Interface</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface#getStandard <em>Standard</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface#getSafe <em>Safe</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getICMAgreeInterface()
 * @model
 * @generated
 */
public interface ICMAgreeInterface extends ICMInterface {
	/**
	 * Returns the value of the '<em><b>Standard</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Standard</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Standard</em>' reference.
	 * @see #setStandard(ICMInterface)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getICMAgreeInterface_Standard()
	 * @model
	 * @generated
	 */
	ICMInterface getStandard();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface#getStandard <em>Standard</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Standard</em>' reference.
	 * @see #getStandard()
	 * @generated
	 */
	void setStandard(ICMInterface value);

	/**
	 * Returns the value of the '<em><b>Safe</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Safe</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Safe</em>' reference.
	 * @see #setSafe(ICMInterface)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getICMAgreeInterface_Safe()
	 * @model
	 * @generated
	 */
	ICMInterface getSafe();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface#getSafe <em>Safe</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Safe</em>' reference.
	 * @see #getSafe()
	 * @generated
	 */
	void setSafe(ICMInterface value);

} // ICMAgreeInterface
