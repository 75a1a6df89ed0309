package com.dravera.pas.visu.model.VisuEngModel.impl;

import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class VisuEngModelFactoryImpl extends EFactoryImpl implements VisuEngModelFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static VisuEngModelFactory init() {
		try {
			VisuEngModelFactory theVisuEngModelFactory = (VisuEngModelFactory)EPackage.Registry.INSTANCE.getEFactory(VisuEngModelPackage.eNS_URI);
			if (theVisuEngModelFactory != null) {
				return theVisuEngModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new VisuEngModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public VisuEngModelFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case VisuEngModelPackage.VISU_RESOURCE: return createVisuResource();
			case VisuEngModelPackage.VISU_PROGRAM: return createVisuProgram();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public VisuResource createVisuResource() {
		VisuResourceImpl visuResource = new VisuResourceImpl();
		return visuResource;
	}

	/**
	 * @generated
	 */
	public VisuProgram createVisuProgram() {
		VisuProgramImpl visuProgram = new VisuProgramImpl();
		return visuProgram;
	}

	/**
	 * @generated
	 */
	public VisuEngModelPackage getVisuEngModelPackage() {
		return (VisuEngModelPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static VisuEngModelPackage getPackage() {
		return VisuEngModelPackage.eINSTANCE;
	}

} //VisuEngModelFactoryImpl
