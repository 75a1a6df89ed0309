package com.dravera.pas.iec1131.debug.model;

import com.dravera.pas.platform.model.PVersionObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Watch List Root</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 *
 * @model
 */
public interface WatchListRoot extends PVersionObject {
	/**
	 * Returns the value of the '<em><b>WLists</b></em>' containment reference list. The list contents are of type
	 * {@link com.dravera.pas.iec1131.debug.model.WatchList}. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>WLists</em>' containment reference list isn't clear, there really should be more of a
	 * description here...
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>WLists</em>' containment reference list.
	 * @model containment="true"
	 */
	EList<WatchList> getWLists();

} // WatchListRoot
