/*
 * Creates the model's entity, file and configuration objects, and reaches their package through
 * one shared instance.
 */
package com.dravera.pas.visu.runtime.model.runtimemodel;

import com.dravera.pas.visu.runtime.model.runtimemodel.impl.VisuRtModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface VisuRtModelFactory extends EFactory {
	
	/**
	 * Built by VisuRtModelFactoryImpl.init() when this interface is first initialized.
	 */
	VisuRtModelFactory eINSTANCE = VisuRtModelFactoryImpl.init();

	
	VisuEntity createVisuEntity();

	
	VisuFile createVisuFile();

	VisuConfiguration createVisuConfiguration();
	
	VisuRtModelPackage getVisuRtModelPackage();

} //VisuRtModelFactory
