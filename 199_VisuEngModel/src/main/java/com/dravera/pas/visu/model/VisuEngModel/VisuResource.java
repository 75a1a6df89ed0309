package com.dravera.pas.visu.model.VisuEngModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.model.ChildSideOfReference;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Visu Resource</b></em>': the visu entry of a device,
 * with the program deployed to it.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.visu.model.VisuEngModel.VisuResource#getVisuProgram <em>Visu Program</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage#getVisuResource()
 * @model
 * @generated
 */
public interface VisuResource extends ChildSideOfReference, IMAbstractExecution {
	/**
	 * Returns the value of the '<em><b>Visu Program</b></em>' reference.
	 * @see #setVisuProgram(VisuProgram)
	 * @model
	 * @generated
	 */
	VisuProgram getVisuProgram();

	/**
	 * Sets the value of the '{@link com.dravera.pas.visu.model.VisuEngModel.VisuResource#getVisuProgram <em>Visu Program</em>}' reference.
	 * @generated
	 */
	void setVisuProgram(VisuProgram value);

} // VisuResource
