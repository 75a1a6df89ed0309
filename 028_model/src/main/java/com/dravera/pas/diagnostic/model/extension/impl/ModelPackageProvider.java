/*
 * Hands out the diagnostic model's EPackage singleton to callers needing its metamodel.
 */
package com.dravera.pas.diagnostic.model.extension.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;

import org.eclipse.emf.ecore.EPackage;

public class ModelPackageProvider {
	public EPackage getModelPackage(){
		return DiagnosticPackage.eINSTANCE;
	}
}
