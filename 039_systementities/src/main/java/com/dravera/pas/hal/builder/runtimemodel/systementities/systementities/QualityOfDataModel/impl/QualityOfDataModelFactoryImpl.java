/*
 * EMF factory for the QualityOfDataModel package. create maps an EClass's classifier ID to a new
 * instance of the matching Impl class. init hands out the factory registered for the package URI,
 * falling back to a fresh one. The typed create methods can also be called directly, as the tests
 * do through the factory's eINSTANCE.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HALResourcePointer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBitContainer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Creates the three QualityOfDataModel classes by classifier ID (0, 1 and 2, as in
 * QualityOfDataModelPackageImpl).
 */
public class QualityOfDataModelFactoryImpl extends EFactoryImpl implements QualityOfDataModelFactory {

	/**
	 * The factory registered for the package's namespace URI, else a new one.
	 */
	public static QualityOfDataModelFactory init() {
		// The global EPackage registry is asked first so callers get the factory already
		// registered for this namespace URI; any exception from the lookup or the cast is logged
		// and dropped, leaving a new factory as the result.
		try {
			QualityOfDataModelFactory theQualityOfDataModelFactory = (QualityOfDataModelFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/QualityOfDataModel/1.0.0");
			if (theQualityOfDataModelFactory != null) {
				return theQualityOfDataModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new QualityOfDataModelFactoryImpl();
	}

	public QualityOfDataModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// An EClass of another package, or a class added to this package without a case here,
		// reaches the default branch and throws IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case 0: return createHalProductionValidBit();
			case 1: return createHalProductionValidBitContainer();
			case 2: return createHALResourcePointer();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each create method returns a new instance with no container; it only reaches XMI once added
	 * to a resource or a containing object, as the round-trip test does.
	 */
	public HalProductionValidBit createHalProductionValidBit() {
		HalProductionValidBitImpl halProductionValidBit = new HalProductionValidBitImpl();
		return halProductionValidBit;
	}

	public HalProductionValidBitContainer createHalProductionValidBitContainer() {
		HalProductionValidBitContainerImpl halProductionValidBitContainer = new HalProductionValidBitContainerImpl();
		return halProductionValidBitContainer;
	}

	public HALResourcePointer createHALResourcePointer() {
		HALResourcePointerImpl halResourcePointer = new HALResourcePointerImpl();
		return halResourcePointer;
	}

	public QualityOfDataModelPackage getQualityOfDataModelPackage() {
		return (QualityOfDataModelPackage)getEPackage();
	}

} //QualityOfDataModelFactoryImpl
