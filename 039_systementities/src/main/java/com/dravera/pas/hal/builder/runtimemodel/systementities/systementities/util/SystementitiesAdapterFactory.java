package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.util;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalDeploymentInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalExtensionInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSourceLoader;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage
 * @generated
 */
public class SystementitiesAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static SystementitiesPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SystementitiesAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = SystementitiesPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch the delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SystementitiesSwitch<Adapter> modelSwitch =
		new SystementitiesSwitch<Adapter>() {
			@Override
			public Adapter caseHalGatewayEntity(HalGatewayEntity object) {
				return createHalGatewayEntityAdapter();
			}
			@Override
			public Adapter caseHalRuntimeEntity(HalRuntimeEntity object) {
				return createHalRuntimeEntityAdapter();
			}
			@Override
			public Adapter caseHalPouSourceLoader(HalPouSourceLoader object) {
				return createHalPouSourceLoaderAdapter();
			}
			@Override
			public Adapter caseHalPouSource(HalPouSource object) {
				return createHalPouSourceAdapter();
			}
			@Override
			public Adapter casePOUProtectionProperty(POUProtectionProperty object) {
				return createPOUProtectionPropertyAdapter();
			}
			@Override
			public Adapter caseHalTask(HalTask object) {
				return createHalTaskAdapter();
			}
			@Override
			public Adapter caseHalDeploymentInformation(HalDeploymentInformation object) {
				return createHalDeploymentInformationAdapter();
			}
			@Override
			public Adapter caseHalExtensionInformation(HalExtensionInformation object) {
				return createHalExtensionInformationAdapter();
			}
			@Override
			public Adapter casePLCResource(PLCResource object) {
				return createPLCResourceAdapter();
			}
			@Override
			public Adapter caseIEntity(IEntity object) {
				return createIEntityAdapter();
			}
			@Override
			public Adapter caseISystemEntity(ISystemEntity object) {
				return createISystemEntityAdapter();
			}
			@Override
			public Adapter caseSSPSystemEntity(SSPSystemEntity object) {
				return createSSPSystemEntityAdapter();
			}
			@Override
			public Adapter caseSSPEndPointSystemEntity(SSPEndPointSystemEntity object) {
				return createSSPEndPointSystemEntityAdapter();
			}
			@Override
			public Adapter caseSerializable(Serializable object) {
				return createSerializableAdapter();
			}
			@Override
			public Adapter casePBaseObject(PBaseObject object) {
				return createPBaseObjectAdapter();
			}
			@Override
			public Adapter caseIAdaptable(IAdaptable object) {
				return createIAdaptableAdapter();
			}
			@Override
			public Adapter casePObject(PObject object) {
				return createPObjectAdapter();
			}
			@Override
			public Adapter caseTask(Task object) {
				return createTaskAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity <em>Hal Gateway Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity
	 * @generated
	 */
	public Adapter createHalGatewayEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity <em>Hal Runtime Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity
	 * @generated
	 */
	public Adapter createHalRuntimeEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSourceLoader <em>Hal Pou Source Loader</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSourceLoader
	 * @generated
	 */
	public Adapter createHalPouSourceLoaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource <em>Hal Pou Source</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource
	 * @generated
	 */
	public Adapter createHalPouSourceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty <em>POU Protection Property</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty
	 * @generated
	 */
	public Adapter createPOUProtectionPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask <em>Hal Task</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask
	 * @generated
	 */
	public Adapter createHalTaskAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalDeploymentInformation <em>Hal Deployment Information</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalDeploymentInformation
	 * @generated
	 */
	public Adapter createHalDeploymentInformationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalExtensionInformation <em>Hal Extension Information</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalExtensionInformation
	 * @generated
	 */
	public Adapter createHalExtensionInformationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.deployment2.logic.PLCResource <em>PLC Resource</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.deployment2.logic.PLCResource
	 * @generated
	 */
	public Adapter createPLCResourceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.IEntity <em>IEntity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.IEntity
	 * @generated
	 */
	public Adapter createIEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.ISystemEntity <em>ISystem Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.ISystemEntity
	 * @generated
	 */
	public Adapter createISystemEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity <em>SSP System Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.SSPSystemEntity
	 * @generated
	 */
	public Adapter createSSPSystemEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity <em>SSP End Point System Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity
	 * @generated
	 */
	public Adapter createSSPEndPointSystemEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.io.Serializable <em>Serializable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.io.Serializable
	 * @generated
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PBaseObject
	 * @generated
	 */
	public Adapter createPBaseObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @generated
	 */
	public Adapter createIAdaptableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PObject <em>PObject</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PObject
	 * @generated
	 */
	public Adapter createPObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.Task <em>Task</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.Task
	 * @generated
	 */
	public Adapter createTaskAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //SystementitiesAdapterFactory
