package com.dravera.pas.iec1131.model.extension.impl;

import com.dravera.pas.iec1131.model.ProgPackage;

import org.eclipse.emf.ecore.EPackage;

/**
 * The Class ModelPackageProvider. provides the iec1131 model package for persistence
 *  
 */
public class ModelPackageProvider{
	
	/**
	 * Gets the model package.
	 * 
	 * @return the model package
	 */
	public EPackage getModelPackage(){
		// Returns the shared package singleton, not a new instance per call.
		return ProgPackage.eINSTANCE;
	}
}
