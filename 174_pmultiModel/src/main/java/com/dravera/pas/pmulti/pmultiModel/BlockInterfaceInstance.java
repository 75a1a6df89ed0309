package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PObject;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Block Interface Instance</b></em>'. <!--
 * begin-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getBlockInterface <em>Block
 * Interface</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getParamName <em>Param Name</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#isIsLookBackBreak
 * <em>Is Look Back Break</em>}</li>
 * <li>
 * {@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#isIsInterResource
 * <em>Is Inter Resource</em>}</li>
 * <li>
 * {@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getParametervalue <em>Parametervalue</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getStructNameForSubInstances
 * <em>Struct Name For Sub Instances</em>}</li>
 * <li>
 * {@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getSubInterfaceInstances
 * <em>Sub Interface Instances</em>}</li>
 * </ul>
 * 
 * @noimplement This interface is not intended to be implemented by clients. Clients should use
 *              the generated implementation of the interface.
 * 
 *              <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterfaceInstance()
 * @model
 * @generated
 */
public interface BlockInterfaceInstance extends PObject, IMVariable {
	/**
	 * Returns the value of the '<em><b>Block Interface</b></em>' reference. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Block Interface</em>' reference isn't clear, there really should be
	 * more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Block Interface</em>' reference.
	 * @see #setBlockInterface(BlockInterface)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterfaceInstance_BlockInterface()
	 * @model required="true"
	 * @generated
	 */
	BlockInterface getBlockInterface();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getBlockInterface
	 * <em>Block Interface</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Block Interface</em>' reference.
	 * @see #getBlockInterface()
	 * @generated
	 */
	void setBlockInterface(BlockInterface value);

	/**
	 * Returns the value of the '<em><b>Param Name</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Param Name</em>' attribute isn't clear, there really should be more
	 * of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Param Name</em>' attribute.
	 * @see #setParamName(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterfaceInstance_ParamName()
	 * @model
	 * @generated
	 */
	String getParamName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getParamName <em>Param
	 * Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Param Name</em>' attribute.
	 * @see #getParamName()
	 * @generated
	 */
	void setParamName(String value);

	/**
	 * Returns the value of the '<em><b>Parametervalue</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Parametervalue</em>' attribute isn't clear, there really should be
	 * more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Parametervalue</em>' attribute.
	 * @see #setParametervalue(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterfaceInstance_Parametervalue()
	 * @model
	 * @generated
	 */
	String getParametervalue();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getParametervalue
	 * <em>Parametervalue</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Parametervalue</em>' attribute.
	 * @see #getParametervalue()
	 * @generated
	 */
	void setParametervalue(String value);

	/**
	 * Returns the value of the '<em><b>Struct Name For Sub Instances</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Struct Name For Sub Instances</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Struct Name For Sub Instances</em>' attribute.
	 * @see #setStructNameForSubInstances(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterfaceInstance_StructNameForSubInstances()
	 * @model
	 * @generated
	 */
	String getStructNameForSubInstances();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getStructNameForSubInstances
	 * <em>Struct Name For Sub Instances</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param value the new value of the '<em>Struct Name For Sub Instances</em>' attribute.
	 * @see #getStructNameForSubInstances()
	 * @generated
	 */
	void setStructNameForSubInstances(String value);

	/**
	 * Returns the value of the '<em><b>Is Look Back Break</b></em>' attribute. <!-- begin-user-doc
	 * -->
	 * <p>
	 * If the meaning of the '<em>Is Look Back Break</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Is Look Back Break</em>' attribute.
	 * @see #setIsLookBackBreak(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterfaceInstance_IsLookBackBreak()
	 * @model default="false"
	 * @generated
	 */
	boolean isIsLookBackBreak();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#isIsLookBackBreak
	 * <em>Is Look Back Break</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Is Look Back Break</em>' attribute.
	 * @see #isIsLookBackBreak()
	 * @generated
	 */
	void setIsLookBackBreak(boolean value);

	/**
	 * Returns the value of the '<em><b>Is Inter Resource</b></em>' attribute. <!-- begin-user-doc
	 * -->
	 * <p>
	 * If the meaning of the '<em>Is Inter Resource</em>' attribute isn't clear, there really should
	 * be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Is Inter Resource</em>' attribute.
	 * @see #setIsInterResource(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterfaceInstance_IsInterResource()
	 * @model default="false"
	 * @generated
	 */
	boolean isIsInterResource();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#isIsInterResource
	 * <em>Is Inter Resource</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Is Inter Resource</em>' attribute.
	 * @see #isIsInterResource()
	 * @generated
	 */
	void setIsInterResource(boolean value);

	/**
	 * Returns the value of the '<em><b>Sub Interface Instances</b></em>' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc --> <!--
	 * begin-model-doc -->
	 * 
	 * <ul>
	 * <li>only feature of abstract block interface instances (interface type)</li>
	 * <li>back navigation used in PMultiXtextImpl</li>
	 * </ul>
	 * 
	 * <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Sub Interface Instances</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterfaceInstance_SubInterfaceInstances()
	 * @model containment="true"
	 * @generated
	 */
	EList<BlockInterfaceInstance> getSubInterfaceInstances();

	/**
	 * @param o
	 * @return
	 * @generated NOT
	 */
	public boolean equalsWithParamName(Object o);

	/**
	 * @return
	 * @generated NOT
	 */
	public List<String> getInstancePath();

	/**
	 * @return
	 * @generated NOT
	 */
	public String getParentInstanceName();
} // BlockInterfaceInstance
