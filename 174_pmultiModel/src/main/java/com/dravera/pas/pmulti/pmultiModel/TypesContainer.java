package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.ecore.EObject;

/**
 * This holds the actual types for one of PMulti's content. This is for example the pou pach.log
 * List File. It holds the types for usage in any PasMulti program. It brings along an id and a 
 * name for every type registered in it. It is used in the View PasMulti outline. To show the types
 * a PasMulti possesses, this class and it's subclasses will be used.
 * 
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> This holds the actual types for one of PMulti's
 * content. This is for example the pou pach.log List File. It holds the types
 * for usage in any PasMulti program. It brings along an id and a name for every
 * type registered in it. It is used in the View PasMulti outline. To show the
 * types a PasMulti possesses, this class and it's subclasses will be used.
 * <!-- end-model-doc -->
 *
 * @generated
 */
public interface TypesContainer extends EObject {
	/**
	 * <!-- begin-user-doc --> operation for the type identifier of this type container
	 * <!-- end-user-doc -->
	 * 
	 * @model kind="operation"
	 * @generated
	 */
	void getTypeId();

	/**
	 * <!-- begin-user-doc --> operation for the human-readable name of this type container
	 * <!-- end-user-doc -->
	 * 
	 * @model kind="operation"
	 * @generated
	 */
	void getTypeName();

	/**
	 * <!-- begin-user-doc --> adds this type to the types lookup
	 * <!-- end-user-doc -->
	 * 
	 * @model kind="operation"
	 * @generated
	 */
	void addToLookup();

	/**
	 * <!-- begin-user-doc --> updates this type at the types lookup
	 * <!-- end-user-doc -->
	 * 
	 * @model kind="operation"
	 * @generated
	 */
	void updateLookup();

	/**
	 * <!-- begin-user-doc --> deletes this type from the types lookup
	 * <!-- end-user-doc -->
	 * 
	 * @model kind="operation"
	 * @generated
	 */
	void deleteFromLookup();
} // TypesContainer
