package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipIMVariable;
import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class EthipFactoryImpl extends EFactoryImpl implements EthipFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public static EthipFactory init() {
		try {
			EthipFactory theEthipFactory = (EthipFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.dravera.com/pas/ethip/model/1.0.0");
			if (theEthipFactory != null) {
				return theEthipFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new EthipFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public EthipFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case 0:
			return createEthipConfiguration();
		case 2:
			return createEthipModule();
		case 3:
			return createEthipIOPoint();
		case 4:
			return createStInputAssembly();
		case 5:
			return createStOutputAssembly();
		case 6:
			return createEthipIMVariable();
		case 7:
			return createEthipIMVariableExtension();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName()
					+ "' is not a valid classifier");
		}
	}

	@Override
	public EthipConfiguration createEthipConfiguration() {
		EthipConfigurationImpl ethipConfiguration = new EthipConfigurationImpl();
		return ethipConfiguration;
	}

	@Override
	public EthipModule createEthipModule() {
		EthipModuleImpl ethipModule = new EthipModuleImpl();
		return ethipModule;
	}

	@Override
	public EthipIOPoint createEthipIOPoint() {
		EthipIOPointImpl ethipIOPoint = new EthipIOPointImpl();
		return ethipIOPoint;
	}

	@Override
	public StInputAssembly createStInputAssembly() {
		StInputAssemblyImpl stInputAssembly = new StInputAssemblyImpl();
		return stInputAssembly;
	}

	@Override
	public StOutputAssembly createStOutputAssembly() {
		StOutputAssemblyImpl stOutputAssembly = new StOutputAssemblyImpl();
		return stOutputAssembly;
	}

	@Override
	public EthipIMVariable createEthipIMVariable() {
		EthipIMVariableImpl ethipIMVariable = new EthipIMVariableImpl();
		return ethipIMVariable;
	}

	@Override
	public EthipIMVariableExtension createEthipIMVariableExtension() {
		EthipIMVariableExtensionImpl ethipIMVariableExtension = new EthipIMVariableExtensionImpl();
		return ethipIMVariableExtension;
	}

	@Override
	public EthipPackage getEthipPackage() {
		return (EthipPackage) getEPackage();
	}

	@Deprecated
	public static EthipPackage getPackage() {
		return EthipPackage.eINSTANCE;
	}

} // EthipFactoryImpl
