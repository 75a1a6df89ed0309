package com.dravera.pas.visu.runtime.model.runtimemodel.impl;

import com.dravera.pas.visu.runtime.model.runtimemodel.VisuConfiguration;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuEntity;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuFile;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuRtModelFactory;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuRtModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class VisuRtModelFactoryImpl extends EFactoryImpl implements VisuRtModelFactory {

	/**
	 * Returns the factory registered for the package's namespace URI, or a new one when none is
	 * registered yet (the package itself is created with the new one).
	 */
	public static VisuRtModelFactory init() {
		try {
			VisuRtModelFactory theVisuRtModelFactory = (VisuRtModelFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/visu/runtime/model/1.0.0");
			if (theVisuRtModelFactory != null) {
				return theVisuRtModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new VisuRtModelFactoryImpl();
	}

	
	public VisuRtModelFactoryImpl() {
		super();
	}

	
	@Override
	public EObject create(EClass eClass) {
		// Classifier ids as numbered in VisuRtModelPackage; every class of the package is concrete.
		switch (eClass.getClassifierID()) {
			case VisuRtModelPackage.VISU_ENTITY: return createVisuEntity();
			case VisuRtModelPackage.VISU_FILE: return createVisuFile();
			case VisuRtModelPackage.VISU_CONFIGURATION: return createVisuConfiguration();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	
	public VisuEntity createVisuEntity() {
		VisuEntityImpl visuEntity = new VisuEntityImpl();
		return visuEntity;
	}

	
	public VisuFile createVisuFile() {
		VisuFileImpl visuFile = new VisuFileImpl();
		return visuFile;
	}

	
	public VisuConfiguration createVisuConfiguration() {
		VisuConfigurationImpl visuConfiguration = new VisuConfigurationImpl();
		return visuConfiguration;
	}

	
	public VisuRtModelPackage getVisuRtModelPackage() {
		return (VisuRtModelPackage)getEPackage();
	}

} //VisuRtModelFactoryImpl
