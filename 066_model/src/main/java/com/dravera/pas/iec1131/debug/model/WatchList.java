package com.dravera.pas.iec1131.debug.model;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * 
 *
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Watch List</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 *
 * @model
 */
public interface WatchList extends PBaseObject {
	/**
	 * Returns the value of the '<em><b>Variables</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.iec1131.debug.model.WatchedVariable}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Variables</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Variables</em>' containment reference list.
	 * @model containment="true"
	 */
	EList<WatchedVariable> getVariables();

	/**
	 * Returns the value of the '<em><b>List Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>List Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>List Name</em>' attribute.
	 * @see #setListName(String)
	 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getWatchList_ListName()
	 * @model
	 */
	String getListName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.debug.model.WatchList#getListName <em>List Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>List Name</em>' attribute.
	 * @see #getListName()
	 */
	void setListName(String value);

	/**
	 * Returns the value of the '<em><b>Is Powerflow</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Is Powerflow</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Is Powerflow</em>' attribute.
	 * @see #setIsPowerflow(boolean)
	 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getWatchList_IsPowerflow()
	 * @model
	 */
	boolean isIsPowerflow();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.debug.model.WatchList#isIsPowerflow <em>Is Powerflow</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Is Powerflow</em>' attribute.
	 * @see #isIsPowerflow()
	 */
	void setIsPowerflow(boolean value);

	// Adds a variable to this list.
	void addVariable(WatchedVariable usedVariable);

	// Adds a variable to this list at the given position.
	void addVariable(WatchedVariable usedVariable, int pos);

} // WatchList
