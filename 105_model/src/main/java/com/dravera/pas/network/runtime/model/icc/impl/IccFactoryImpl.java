package com.dravera.pas.network.runtime.model.icc.impl;

import com.dravera.pas.network.runtime.model.icc.IccFactory;
import com.dravera.pas.network.runtime.model.icc.IccPackage;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b> of the ICC runtime model.
 */
public class IccFactoryImpl extends EFactoryImpl implements IccFactory {

	/**
	 * ICC entities are only built for devices with more than one channel, so reflective creation
	 * (loading a resource) starts from the two-channel entity; the loaded values then replace the
	 * identifying fields.
	 */
	private static final int DEFAULT_NUMBER_OF_CHANNELS = 2;

	/**
	 * Creates the default factory implementation, or returns the one registered for the
	 * package's namespace URI.
	 */
	public static IccFactory init() {
		try {
			IccFactory theIccFactory = (IccFactory)EPackage.Registry.INSTANCE.getEFactory(IccPackage.eNS_URI);
			if (theIccFactory != null) {
				return theIccFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new IccFactoryImpl();
	}

	public IccFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case IccPackage.ICC_SYSTEM_ENTITY: return createIccSystemEntity(DEFAULT_NUMBER_OF_CHANNELS);
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public IccSystemEntity createIccSystemEntity(int numberOfChannels) {
		IccSystemEntityImpl iccSystemEntity = new IccSystemEntityImpl(numberOfChannels);
		return iccSystemEntity;
	}

	public IccPackage getIccPackage() {
		return (IccPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static IccPackage getPackage() {
		return IccPackage.eINSTANCE;
	}

} //IccFactoryImpl
