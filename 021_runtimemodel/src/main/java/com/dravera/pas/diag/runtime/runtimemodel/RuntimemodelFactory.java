package com.dravera.pas.diag.runtime.runtimemodel;

import com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage
 * @generated
 */
public interface RuntimemodelFactory extends EFactory
{
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  RuntimemodelFactory eINSTANCE = RuntimemodelFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Diagnostic Runtime Entity</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Diagnostic Runtime Entity</em>'.
   * @generated
   */
  DiagnosticRuntimeEntity createDiagnosticRuntimeEntity();

  /**
   * Returns a new object of class '<em>Diagnostic Server Entity</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Diagnostic Server Entity</em>'.
   * @generated
   */
  DiagnosticServerEntity createDiagnosticServerEntity();

  /**
   * Returns a new object of class '<em>Code Mapping Holder</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Code Mapping Holder</em>'.
   * @generated
   */
  CodeMappingHolder createCodeMappingHolder();

  /**
   * Returns a new object of class '<em>Location Information Holder</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Location Information Holder</em>'.
   * @generated
   */
  LocationInformationHolder createLocationInformationHolder();

  /**
   * Returns a new object of class '<em>Parameter Mapping Holder</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Parameter Mapping Holder</em>'.
   * @generated
   */
  ParameterMappingHolder createParameterMappingHolder();

  /**
   * Returns the package supported by this factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the package supported by this factory.
   * @generated
   */
  RuntimemodelPackage getRuntimemodelPackage();

} //RuntimemodelFactory
