package com.dravera.pas.platform.interaspect.interfaceModel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Visitor</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor#isStopVisiting <em>Stop Visiting</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMVisitor()
 * @model superTypes="Platform.IMSwitch"
 * @generated
 */
public interface IMVisitor extends IMSwitch {
	/**
	 * Returns the value of the '<em><b>Stop Visiting</b></em>' attribute.
	 * The default value is <code>"false"</code>.
	 * @see #setStopVisiting(boolean)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMVisitor_StopVisiting()
	 * @model default="false"
	 * @generated
	 */
	boolean isStopVisiting();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor#isStopVisiting <em>Stop Visiting</em>}' attribute.
	 * @see #isStopVisiting()
	 * @generated
	 */
	void setStopVisiting(boolean value);

	/**
	 * @model exec_pRequired="true"
	 * @generated
	 */
	void inExecution(IMAbstractExecution exec_p);

	/**
	 * @model exec_pRequired="true"
	 * @generated
	 */
	void visitExecution(IMAbstractExecution exec_p);

	/**
	 * @model exec_pRequired="true"
	 * @generated
	 */
	void outExecution(IMAbstractExecution exec_p);

	/**
	 * @model var_pRequired="true"
	 * @generated
	 */
	void inVariable(IMAbstractVariable var_p);

	/**
	 * @model var_pRequired="true"
	 * @generated
	 */
	void visitVariable(IMAbstractVariable var_p);

	/**
	 * @model var_pRequired="true"
	 * @generated
	 */
	void outVariable(IMAbstractVariable var_p);

	/**
	 * @model root_pRequired="true"
	 * @generated
	 */
	void inRoot(InterfaceModelRoot root_p);

	/**
	 * @model root_pRequired="true"
	 * @generated
	 */
	void visitRoot(InterfaceModelRoot root_p);

	/**
	 * @model root_pRequired="true"
	 * @generated
	 */
	void outRoot(InterfaceModelRoot root_p);

	/**
	 * @model iface_pRequired="true"
	 * @generated
	 */
	void defaultIn(IMInterface iface_p);

	/**
	 * @model iface_pRequired="true"
	 * @generated
	 */
	void defaultVisit(IMInterface iface_p);

	/**
	 * @model iface_pRequired="true"
	 * @generated
	 */
	void defaultOut(IMInterface iface_p);

} // IMVisitor
