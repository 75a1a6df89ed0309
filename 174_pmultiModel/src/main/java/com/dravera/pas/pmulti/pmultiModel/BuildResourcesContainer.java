package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.PObject;

/**
 * A representation of the model object '<em><b>Build Resources Container</b></em>'. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * 
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBuildResourcesContainer()
 * @model
 * @generated
 */
public interface BuildResourcesContainer extends PObject {
	/**
	 * Returns the value of the '<em><b>Pas Multi Program</b></em>' reference. <!-- begin-user-doc
	 * --> <p> If the meaning of the '<em>Pas Multi Program</em>' reference isn't clear, there
	 * really should be more of a description here... </p> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Pas Multi Program</em>' reference.
	 * @see #setPasMultiProgram(PasMultiProgram)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBuildResourcesContainer_PasMultiProgram()
	 * @model container="true" required="true" transient="true"
	 * @generated
	 */
	PasMultiProgram getPasMultiProgram();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BuildResourcesContainer#getPasMultiProgram <em>Pas Multi Program</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Pas Multi Program</em>' reference.
	 * @see #getPasMultiProgram()
	 * @generated
	 */
	void setPasMultiProgram(PasMultiProgram value);

} // BuildResourcesContainer
