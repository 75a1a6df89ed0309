package com.dravera.pas.opcserver.runtime.runtimemodel.impl;

import com.dravera.pas.opcserver.runtime.runtimemodel.OPCServerEntity;
import com.dravera.pas.opcserver.runtime.runtimemodel.OPCUAServerEntity;
import com.dravera.pas.opcserver.runtime.runtimemodel.RuntimemodelFactory;
import com.dravera.pas.opcserver.runtime.runtimemodel.RuntimemodelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class RuntimemodelFactoryImpl extends EFactoryImpl implements RuntimemodelFactory {

	/**
	 * Returns the factory registered for the package's namespace URI, or a new one when none is
	 * registered yet (the package itself is created with the new one).
	 */
	public static RuntimemodelFactory init() {
		try {
			RuntimemodelFactory theRuntimemodelFactory = (RuntimemodelFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/opcserver/runtime/model/1.0.0");
			if (theRuntimemodelFactory != null) {
				return theRuntimemodelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new RuntimemodelFactoryImpl();
	}

	public RuntimemodelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier ids as numbered in RuntimemodelPackage; both classes of the package are concrete.
		switch (eClass.getClassifierID()) {
			case RuntimemodelPackage.OPC_SERVER_ENTITY: return createOPCServerEntity();
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY: return createOPCUAServerEntity();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public OPCServerEntity createOPCServerEntity() {
		OPCServerEntityImpl opcServerEntity = new OPCServerEntityImpl();
		return opcServerEntity;
	}

	public OPCUAServerEntity createOPCUAServerEntity() {
		OPCUAServerEntityImpl opcuaServerEntity = new OPCUAServerEntityImpl();
		return opcuaServerEntity;
	}

	public RuntimemodelPackage getRuntimemodelPackage() {
		return (RuntimemodelPackage)getEPackage();
	}

} //RuntimemodelFactoryImpl
