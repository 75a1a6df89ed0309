package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Aspect Block Type</b></em>'. <!--
 * end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.AspectBlockType#getAspectBlocks <em>Aspect Blocks</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.AspectBlockType#getAbTypeInterfaces <em>Ab Type Interfaces</em>}</li>
 * <li>
 * {@link com.dravera.pas.pmulti.pmultiModel.AspectBlockType#getParameterValue <em>Parameter Value</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.AspectBlockType#getDomainObject <em>Domain Object</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.AspectBlockType#isErrorFree <em>Error Free</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.AspectBlockType#isExecToExecDiagnosticExists <em>Exec To Exec Diagnostic Exists</em>}</li>
 * </ul>
 * <p>
 * </p>
 *
 * @generated
 */
public interface AspectBlockType extends IMBlock {
	/**
	 * Returns the value of the '<em><b>Aspect Blocks</b></em>' containment reference list. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Aspect Blocks</em>' containment reference list isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Aspect Blocks</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAspectBlockType_AspectBlocks()
	 * @model containment="true" ordered="false"
	 * @generated
	 */
	EList<AspectBlock> getAspectBlocks();

	/**
	 * Returns the value of the '<em><b>Ab Type Interfaces</b></em>' containment reference list. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Ab Type Interfaces</em>' containment reference list isn't clear, there really should be more of a description
	 * here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Ab Type Interfaces</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAspectBlockType_AbTypeInterfaces()
	 * @model containment="true" required="true"
	 * @generated
	 */
	EList<BlockInterface> getAbTypeInterfaces();

	/**
	 * Returns the value of the '<em><b>Parameter Value</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Parameter Value</em>' attribute isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Parameter Value</em>' attribute.
	 * @see #setParameterValue(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAspectBlockType_ParameterValue()
	 * @model transient="true"
	 * @generated
	 */
	String getParameterValue();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AspectBlockType#getParameterValue <em>Parameter Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Parameter Value</em>' attribute.
	 * @see #getParameterValue()
	 * @generated
	 */
	void setParameterValue(String value);

	/**
	 * Returns the value of the '<em><b>Domain Object</b></em>' reference. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Domain Object</em>' containment reference list isn't clear, there really should be more of a description
	 * here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Domain Object</em>' containment reference.
	 * @see #setDomainObject(PObject)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAspectBlockType_DomainObject()
	 * @model transient="true" required="true"
	 * @generated
	 */
	PObject getDomainObject();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AspectBlockType#getDomainObject <em>Domain Object</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Domain Object</em>' reference.
	 * @see #getDomainObject()
	 * @generated
	 */
	void setDomainObject(PObject value);

	/**
	 * Returns the value of the '<em><b>Error Free</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Error Free</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 *
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Error Free</em>' attribute.
	 * @see #setErrorFree(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAspectBlockType_ErrorFree()
	 * @model transient="true"
	 * @generated
	 */
	boolean isErrorFree();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AspectBlockType#isErrorFree <em>Error Free</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Error Free</em>' attribute.
	 * @see #isErrorFree()
	 * @generated
	 */
	void setErrorFree(boolean value);

	/**
	 * Returns the value of the '<em><b>Exec To Exec Diagnostic Exists</b></em>' attribute. <!--
	 * begin-user-doc --> <p> If the meaning of the '<em>Exec To Exec
	 * Diagnostic Exists</em>' attribute isn't clear, there really should be
	 * more of a description here... </p> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Exec To Exec Diagnostic Exists</em>'
	 *         attribute.
	 * @see #setExecToExecDiagnosticExists(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAspectBlockType_ExecToExecDiagnosticExists()
	 * @model transient="true"
	 * @generated
	 */
	boolean isExecToExecDiagnosticExists();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.pmulti.pmultiModel.AspectBlockType#isExecToExecDiagnosticExists
	 * <em>Exec To Exec Diagnostic Exists</em>}
	 * ' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Exec To Exec Diagnostic Exists</em>' attribute.
	 * @see #isExecToExecDiagnosticExists()
	 * @generated
	 */
	void setExecToExecDiagnosticExists(boolean value);

	void pouChanged();

	boolean hasPOU();
} // AspectBlockType
