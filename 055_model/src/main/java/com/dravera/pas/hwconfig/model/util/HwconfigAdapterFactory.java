package com.dravera.pas.hwconfig.model.util;

import com.dravera.pas.hwconfig.model.BSWPowerModule;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.BaseWirelessModule;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.Dimension;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.PDModule;
import com.dravera.pas.hwconfig.model.PPSModule;
import com.dravera.pas.hwconfig.model.PowerModule;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.RemoteWirelessModule;
import com.dravera.pas.hwconfig.model.RouterLinkModule;
import com.dravera.pas.hwconfig.model.RouterModule;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for
 * each class of the model. <!-- end-user-doc -->
 *
 * @see com.dravera.pas.hwconfig.model.HwconfigPackage
 * @generated
 */
public class HwconfigAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * 
	 * @generated
	 */
	protected static HwconfigPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * 
	 * @generated
	 */
	public HwconfigAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = HwconfigPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc --> This implementation
	 * returns <code>true</code> if the object is either the model's package or is an instance object of the model. <!--
	 * end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * 
	 * @generated
	 */
	protected HwconfigSwitch<Adapter> modelSwitch = new HwconfigSwitch<Adapter>() {
		@Override
		public Adapter caseHardwareDevice(HardwareDevice object) {
			return createHardwareDeviceAdapter();
		}

		@Override
		public Adapter caseDimension(Dimension object) {
			return createDimensionAdapter();
		}

		@Override
		public Adapter caseModule(Module object) {
			return createModuleAdapter();
		}

		@Override
		public Adapter caseModuleMetaData(ModuleMetaData object) {
			return createModuleMetaDataAdapter();
		}

		@Override
		public Adapter caseIOModule(IOModule object) {
			return createIOModuleAdapter();
		}

		@Override
		public Adapter caseHeadModule(HeadModule object) {
			return createHeadModuleAdapter();
		}

		@Override
		public Adapter casePDModule(PDModule object) {
			return createPDModuleAdapter();
		}

		@Override
		public Adapter casePPSModule(PPSModule object) {
			return createPPSModuleAdapter();
		}

		@Override
		public Adapter caseModuleContainer(ModuleContainer object) {
			return createModuleContainerAdapter();
		}

		@Override
		public Adapter casePowerModule(PowerModule object) {
			return createPowerModuleAdapter();
		}

		@Override
		public Adapter caseBaseWirelessModule(BaseWirelessModule object) {
			return createBaseWirelessModuleAdapter();
		}

		@Override
		public Adapter caseRemoteWirelessModule(RemoteWirelessModule object) {
			return createRemoteWirelessModuleAdapter();
		}

		@Override
		public Adapter caseRouterModule(RouterModule object) {
			return createRouterModuleAdapter();
		}

		@Override
		public Adapter caseRouterLinkModule(RouterLinkModule object) {
			return createRouterLinkModuleAdapter();
		}

		@Override
		public Adapter caseBaseModule(BaseModule object) {
			return createBaseModuleAdapter();
		}

		@Override
		public Adapter caseBaseExtensionModule(BaseExtensionModule object) {
			return createBaseExtensionModuleAdapter();
		}

		@Override
		public Adapter caseRemoteExtensionModule(RemoteExtensionModule object) {
			return createRemoteExtensionModuleAdapter();
		}

		@Override
		public Adapter caseBSWPowerModule(BSWPowerModule object) {
			return createBSWPowerModuleAdapter();
		}

		@Override
		public Adapter caseIOPoint(IOPoint object) {
			return createIOPointAdapter();
		}

		@Override
		public Adapter caseInput(Input object) {
			return createInputAdapter();
		}

		@Override
		public Adapter caseOutput(Output object) {
			return createOutputAdapter();
		}

		@Override
		public Adapter caseProcessImage(ProcessImage object) {
			return createProcessImageAdapter();
		}

		@Override
		public Adapter caseHwconfigIMVariable(HwconfigIMVariable object) {
			return createHwconfigIMVariableAdapter();
		}

		@Override
		public Adapter caseHwconfigIMVariableExtension(HwconfigIMVariableExtension object) {
			return createHwconfigIMVariableExtensionAdapter();
		}

		@Override
		public Adapter caseStructure(Structure object) {
			return createStructureAdapter();
		}

		@Override
		public Adapter caseCommunication(Communication object) {
			return createCommunicationAdapter();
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
		public Adapter caseIVersionable(IVersionable object) {
			return createIVersionableAdapter();
		}

		@Override
		public Adapter casePVersionObject(PVersionObject object) {
			return createPVersionObjectAdapter();
		}

		@Override
		public Adapter caseChildSideOfReference(ChildSideOfReference object) {
			return createChildSideOfReferenceAdapter();
		}

		@Override
		public Adapter caseIMVisitable(IMVisitable object) {
			return createIMVisitableAdapter();
		}

		@Override
		public Adapter caseILinkable(ILinkable object) {
			return createILinkableAdapter();
		}

		@Override
		public Adapter caseIMInterface(IMInterface object) {
			return createIMInterfaceAdapter();
		}

		@Override
		public Adapter caseIMAbstractVariable(IMAbstractVariable object) {
			return createIMAbstractVariableAdapter();
		}

		@Override
		public Adapter caseIMVariable(IMVariable object) {
			return createIMVariableAdapter();
		}

		@Override
		public Adapter caseIMAbstractVariableExtension(IMAbstractVariableExtension object) {
			return createIMAbstractVariableExtensionAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.HardwareDevice <em>Device</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.HardwareDevice
	 * @generated
	 */
	public Adapter createHardwareDeviceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.Dimension <em>Dimension</em>}'. <!--
	 * begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.Dimension
	 * @generated
	 */
	public Adapter createDimensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.Module <em>Module</em>}'. <!--
	 * begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.Module
	 * @generated
	 */
	public Adapter createModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.IOModule <em>IO Module</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code> so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.IOModule
	 * @generated
	 */
	public Adapter createIOModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.HeadModule <em>Head Module</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code> so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.HeadModule
	 * @generated
	 */
	public Adapter createHeadModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.ModuleContainer <em>Module Container</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.ModuleContainer
	 * @generated
	 */
	public Adapter createModuleContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.PowerModule <em>Power Module</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.PowerModule
	 * @generated
	 */
	public Adapter createPowerModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.BaseWirelessModule <em>Base Wireless
	 * Module</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.BaseWirelessModule
	 * @generated
	 */
	public Adapter createBaseWirelessModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.RemoteWirelessModule <em>Remote
	 * Wireless Module</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.RemoteWirelessModule
	 * @generated
	 */
	public Adapter createRemoteWirelessModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.RouterModule <em>Router
	 * Module</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.RouterModule
	 * @generated
	 */
	public Adapter createRouterModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.RouterLinkModule <em>Router Link
	 * Module</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.RouterLinkModule
	 * @generated
	 */
	public Adapter createRouterLinkModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.BaseModule <em>Base Module</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.BaseModule
	 * @generated
	 */
	public Adapter createBaseModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.ModuleMetaData <em>Module Meta Data</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.ModuleMetaData
	 * @generated
	 */
	public Adapter createModuleMetaDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.BaseExtensionModule <em>Base Extension
	 * Module</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.BaseExtensionModule
	 * @generated
	 */
	public Adapter createBaseExtensionModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.RemoteExtensionModule <em>Remote
	 * Extension Module</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.RemoteExtensionModule
	 * @generated
	 */
	public Adapter createRemoteExtensionModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.BSWPowerModule <em>BSW Power
	 * Module</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.BSWPowerModule
	 * @generated
	 */
	public Adapter createBSWPowerModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.Input <em>Input</em>}'. <!--
	 * begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.Input
	 * @generated
	 */
	public Adapter createInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.Output <em>Output</em>}'. <!--
	 * begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.Output
	 * @generated
	 */
	public Adapter createOutputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.IOPoint <em>IO Point</em>}'. <!--
	 * begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.IOPoint
	 * @generated
	 */
	public Adapter createIOPointAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.HwconfigIMVariable <em>IM Variable</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.HwconfigIMVariable
	 * @generated
	 */
	public Adapter createHwconfigIMVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension <em>IM
	 * Variable Extension</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension
	 * @generated
	 */
	public Adapter createHwconfigIMVariableExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.Structure <em>Structure</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.Structure
	 * @generated
	 */
	public Adapter createStructureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.Communication <em>Communication</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.Communication
	 * @generated
	 */
	public Adapter createCommunicationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.ProcessImage <em>Process Image</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.ProcessImage
	 * @generated
	 */
	public Adapter createProcessImageAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.PPSModule <em>PPS Module</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code> so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.PPSModule
	 * @generated
	 */
	public Adapter createPPSModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.hwconfig.model.PDModule <em>PD Module</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.hwconfig.model.PDModule
	 * @generated
	 */
	public Adapter createPDModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.io.Serializable <em>Serializable</em>}'. <!--
	 * begin-user-doc --> This default implementation simply returns <code>null</code> so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see java.io.Serializable
	 * @generated
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PBaseObject
	 * @generated
	 */
	public Adapter createPBaseObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @generated
	 */
	public Adapter createIAdaptableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PObject <em>PObject</em>}'. <!--
	 * begin-user-doc --> This default implementation simply returns <code>null</code> so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PObject
	 * @generated
	 */
	public Adapter createPObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.IVersionable <em>IVersionable</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.IVersionable
	 * @generated
	 */
	public Adapter createIVersionableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PVersionObject <em>PVersion
	 * Object</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code> so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PVersionObject
	 * @generated
	 */
	public Adapter createPVersionObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.ChildSideOfReference <em>Child Side Of
	 * Reference</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.ChildSideOfReference
	 * @generated
	 */
	public Adapter createChildSideOfReferenceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable <em>IM
	 * Visitable</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable
	 * @generated
	 */
	public Adapter createIMVisitableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.ILinkable <em>ILinkable</em>}'.
	 * <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.ILinkable
	 * @generated
	 */
	public Adapter createILinkableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface <em>IM
	 * Interface</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!-- end-user-doc
	 * -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMInterface
	 * @generated
	 */
	public Adapter createIMInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable <em>IM
	 * Abstract Variable</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable
	 * @generated
	 */
	public Adapter createIMAbstractVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariable <em>IM
	 * Variable</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code>. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMVariable
	 * @generated
	 */
	public Adapter createIMVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension <em>IM
	 * Abstract Variable Extension</em>}'. <!-- begin-user-doc --> This default implementation simply returns <code>null</code>.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension
	 * @generated
	 */
	public Adapter createIMAbstractVariableExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation simply returns
	 * <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
