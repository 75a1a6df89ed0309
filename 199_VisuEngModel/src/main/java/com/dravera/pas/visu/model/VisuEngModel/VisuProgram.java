package com.dravera.pas.visu.model.VisuEngModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.model.PObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Visu Program</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.visu.model.VisuEngModel.VisuProgram#getProgramName <em>Program Name</em>}</li>
 *   <li>{@link com.dravera.pas.visu.model.VisuEngModel.VisuProgram#getProgramPath <em>Program Path</em>}</li>
 *   <li>{@link com.dravera.pas.visu.model.VisuEngModel.VisuProgram#getComment <em>Comment</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage#getVisuProgram()
 * @model
 * @generated
 */
public interface VisuProgram extends PObject, IMAbstractExecution {
	/**
	 * Returns the value of the '<em><b>Program Name</b></em>' attribute.
	 * @see #setProgramName(String)
	 * @model
	 * @generated
	 */
	String getProgramName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.visu.model.VisuEngModel.VisuProgram#getProgramName <em>Program Name</em>}' attribute.
	 * @generated
	 */
	void setProgramName(String value);

	/**
	 * Returns the value of the '<em><b>Program Path</b></em>' attribute.
	 * @see #setProgramPath(String)
	 * @model
	 * @generated
	 */
	String getProgramPath();

	/**
	 * Sets the value of the '{@link com.dravera.pas.visu.model.VisuEngModel.VisuProgram#getProgramPath <em>Program Path</em>}' attribute.
	 * @generated
	 */
	void setProgramPath(String value);

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * @see #setComment(String)
	 * @model
	 * @generated
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link com.dravera.pas.visu.model.VisuEngModel.VisuProgram#getComment <em>Comment</em>}' attribute.
	 * @generated
	 */
	void setComment(String value);

} // VisuProgram
