package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.PVersionObject;

import org.eclipse.emf.common.util.EList;

/**
 * Container for all the Pages which represents the programs.
 * 
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> Container for all the Pages which represents the
 * programs. <!-- end-model-doc -->
 *
 */
public interface ProgramsContainer extends PVersionObject {
	/**
	 * A representation of the model object '<em><b>Page Definitions</b></em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Page Definitions</em>' containment
	 *         reference.
	 * @generated
	 */
	EList<PageDefinition> getPageDefinitions();

	/**
	 * Returns the value of the '<em><b>Pas Multi Program</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Pas Multi Program</em>' container reference.
	 * @see #setPasMultiProgram(PasMultiProgram)
	 * @generated
	 */
	PasMultiProgram getPasMultiProgram();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.pmulti.pmultiModel.ProgramsContainer#getPasMultiProgram
	 * <em>Pas Multi Program</em>}' container reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Pas Multi Program</em>' container
	 *            reference.
	 * @see #getPasMultiProgram()
	 * @generated
	 */
	void setPasMultiProgram(PasMultiProgram value);

	/**
	 * Returns the value of the '<em><b>Last Symbolic IO Num</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Last Symbolic IO Num</em>' attribute.
	 * @see #setLastSymbolicIONum(int)
	 * @generated
	 */
	int getLastSymbolicIONum();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.pmulti.pmultiModel.ProgramsContainer#getLastSymbolicIONum
	 * <em>Last Symbolic IO Num</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Last Symbolic IO Num</em>' attribute.
	 * @see #getLastSymbolicIONum()
	 * @generated
	 */
	void setLastSymbolicIONum(int value);

	/**
	 * <!-- begin-user-doc --> method which returns if there is something in this
	 * PasMulti that would make the generation error out. Usually errors here
	 * should be prevented before this point. <!-- end-user-doc -->
	 * 
	 * @model
	 * @generated
	 */
	boolean hasError();

} // ProgramsContainer
