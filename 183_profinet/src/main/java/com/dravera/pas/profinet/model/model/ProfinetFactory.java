package com.dravera.pas.profinet.model.model;

import com.dravera.pas.profinet.model.model.impl.ProfinetFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ProfinetFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	ProfinetFactory eINSTANCE = ProfinetFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Configuration</em>'.
	 * @generated
	 */
	ProfinetConfiguration createProfinetConfiguration();

	/**
	 * Returns a new object of class '<em>IO Point</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>IO Point</em>'.
	 * @generated
	 */
	ProfinetIOPoint createProfinetIOPoint();

	/**
	 * Returns a new object of class '<em>IM Variable</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>IM Variable</em>'.
	 * @generated
	 */
	ProfinetIMVariable createProfinetIMVariable();

	/**
	 * Returns a new object of class '<em>Module CCA</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Module CCA</em>'.
	 * @generated
	 */
	ProfinetModuleCCA createProfinetModuleCCA();

	/**
	 * Returns a new object of class '<em>Diagnostic Group</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Diagnostic Group</em>'.
	 * @generated
	 */
	ProfinetDiagnosticGroup createProfinetDiagnosticGroup();

	/**
	 * Returns a new object of class '<em>Diagnostic Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Diagnostic Element</em>'.
	 * @generated
	 */
	ProfinetDiagnosticElement createProfinetDiagnosticElement();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ProfinetPackage getProfinetPackage();

} //ProfinetFactory
