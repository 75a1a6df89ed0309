/*
 * Creates PROFIBUS diagnostic objects; eINSTANCE is built by DiagnosticsFactoryImpl.init the first
 * time the interface is used.
 */
package com.dravera.pas.profibus.diagnostics.model;

import com.dravera.pas.profibus.diagnostics.model.impl.DiagnosticsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of the PROFIBUS diagnostics model.
 */
public interface DiagnosticsFactory extends EFactory {

	DiagnosticsFactory eINSTANCE = DiagnosticsFactoryImpl.init();

	ProfibusDiagnostic createProfibusDiagnostic();

	DiagnosticsPackage getDiagnosticsPackage();
}
