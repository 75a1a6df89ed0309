package com.dravera.pas.platform.interaspect.interfaceModel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Array Index Var Proxy</b></em>'.
 * Stands for one element of an array variable; the element itself is created on demand by the
 * proxy's {@link IOnDemandArray}.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy#getArrayVar <em>Array Var</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy#isConnected <em>Connected</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy#getElementIndex <em>Element Index</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy#getOnDemandArray <em>On Demand Array</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getArrayIndexVarProxy()
 * @model superTypes="Platform.IMVariable"
 * @generated
 */
public interface ArrayIndexVarProxy extends IMVariable {
	/**
	 * Returns the value of the '<em><b>Array Var</b></em>' reference.
	 * @see #setArrayVar(IMAbstractVariable)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getArrayIndexVarProxy_ArrayVar()
	 * @model
	 * @generated
	 */
	IMAbstractVariable getArrayVar();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy#getArrayVar <em>Array Var</em>}' reference.
	 * @see #getArrayVar()
	 * @generated
	 */
	void setArrayVar(IMAbstractVariable value);

	/**
	 * Returns the value of the '<em><b>Connected</b></em>' attribute.
	 * @see #setConnected(boolean)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getArrayIndexVarProxy_Connected()
	 * @model
	 * @generated
	 */
	boolean isConnected();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy#isConnected <em>Connected</em>}' attribute.
	 * @see #isConnected()
	 * @generated
	 */
	void setConnected(boolean value);

	/**
	 * Returns the value of the '<em><b>Element Index</b></em>' attribute.
	 * @see #setElementIndex(int)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getArrayIndexVarProxy_ElementIndex()
	 * @model
	 * @generated
	 */
	int getElementIndex();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy#getElementIndex <em>Element Index</em>}' attribute.
	 * @see #getElementIndex()
	 * @generated
	 */
	void setElementIndex(int value);

	/**
	 * Returns the value of the '<em><b>On Demand Array</b></em>' reference.
	 * @see #setOnDemandArray(IOnDemandArray)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getArrayIndexVarProxy_OnDemandArray()
	 * @model
	 * @generated
	 */
	IOnDemandArray getOnDemandArray();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy#getOnDemandArray <em>On Demand Array</em>}' reference.
	 * @see #getOnDemandArray()
	 * @generated
	 */
	void setOnDemandArray(IOnDemandArray value);

	/**
	 * Marks the proxy connected and returns the real element, creating it if needed.
	 * @model kind="operation"
	 * @generated
	 */
	IMAbstractVariable getConnectableElement();

	/**
	 * Returns the real element only if it was connected before, else null.
	 * @model kind="operation"
	 * @generated
	 */
	IMAbstractVariable getIfExists();

} // ArrayIndexVarProxy
