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
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @generated
 * @see com.dravera.pas.hwconfig.model.HwconfigPackage
 */
public class HwconfigSwitch<T> extends Switch<T> {
    /**
     * The cached model package
     * @generated
     */
	protected static HwconfigPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * @generated
     */
	public HwconfigSwitch() {
        if (modelPackage == null) {
            modelPackage = HwconfigPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * This implementation returns true only when the given package is the {@link HwconfigPackage}.
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @see org.eclipse.emf.ecore.util.Switch#isSwitchFor(org.eclipse.emf.ecore.EPackage)
     * @generated
     */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
        if (ePackage == modelPackage) {
            return true;
        }
        return false;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @see org.eclipse.emf.ecore.util.Switch#doSwitch(org.eclipse.emf.ecore.EClass, org.eclipse.emf.ecore.EObject)
     * @generated
     */
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 0: {
                HardwareDevice hardwareDevice = (HardwareDevice)theEObject;
                T result = caseHardwareDevice(hardwareDevice);
                if (result == null) result = caseChildSideOfReference(hardwareDevice);
                if (result == null) result = casePVersionObject(hardwareDevice);
                if (result == null) result = casePObject(hardwareDevice);
                if (result == null) result = caseIVersionable(hardwareDevice);
                if (result == null) result = casePBaseObject(hardwareDevice);
                if (result == null) result = caseIAdaptable(hardwareDevice);
                if (result == null) result = caseSerializable(hardwareDevice);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1: {
                Dimension dimension = (Dimension)theEObject;
                T result = caseDimension(dimension);
                if (result == null) result = casePBaseObject(dimension);
                if (result == null) result = caseSerializable(dimension);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2: {
                Module module = (Module)theEObject;
                T result = caseModule(module);
                if (result == null) result = casePObject(module);
                if (result == null) result = casePBaseObject(module);
                if (result == null) result = caseIAdaptable(module);
                if (result == null) result = caseSerializable(module);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3: {
                ModuleMetaData moduleMetaData = (ModuleMetaData)theEObject;
                T result = caseModuleMetaData(moduleMetaData);
                if (result == null) result = casePBaseObject(moduleMetaData);
                if (result == null) result = caseSerializable(moduleMetaData);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4: {
                IOModule ioModule = (IOModule)theEObject;
                T result = caseIOModule(ioModule);
                if (result == null) result = caseModule(ioModule);
                if (result == null) result = casePObject(ioModule);
                if (result == null) result = casePBaseObject(ioModule);
                if (result == null) result = caseIAdaptable(ioModule);
                if (result == null) result = caseSerializable(ioModule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 5: {
                HeadModule headModule = (HeadModule)theEObject;
                T result = caseHeadModule(headModule);
                if (result == null) result = casePowerModule(headModule);
                if (result == null) result = caseModule(headModule);
                if (result == null) result = casePObject(headModule);
                if (result == null) result = casePBaseObject(headModule);
                if (result == null) result = caseIAdaptable(headModule);
                if (result == null) result = caseSerializable(headModule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 6: {
                PDModule pdModule = (PDModule)theEObject;
                T result = casePDModule(pdModule);
                if (result == null) result = caseModule(pdModule);
                if (result == null) result = casePObject(pdModule);
                if (result == null) result = casePBaseObject(pdModule);
                if (result == null) result = caseIAdaptable(pdModule);
                if (result == null) result = caseSerializable(pdModule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 7: {
                PPSModule ppsModule = (PPSModule)theEObject;
                T result = casePPSModule(ppsModule);
                if (result == null) result = caseModule(ppsModule);
                if (result == null) result = casePObject(ppsModule);
                if (result == null) result = casePBaseObject(ppsModule);
                if (result == null) result = caseIAdaptable(ppsModule);
                if (result == null) result = caseSerializable(ppsModule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 8: {
                ModuleContainer moduleContainer = (ModuleContainer)theEObject;
                T result = caseModuleContainer(moduleContainer);
                if (result == null) result = casePObject(moduleContainer);
                if (result == null) result = casePBaseObject(moduleContainer);
                if (result == null) result = caseIAdaptable(moduleContainer);
                if (result == null) result = caseSerializable(moduleContainer);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 9: {
                PowerModule powerModule = (PowerModule)theEObject;
                T result = casePowerModule(powerModule);
                if (result == null) result = caseModule(powerModule);
                if (result == null) result = casePObject(powerModule);
                if (result == null) result = casePBaseObject(powerModule);
                if (result == null) result = caseIAdaptable(powerModule);
                if (result == null) result = caseSerializable(powerModule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 10: {
                BaseWirelessModule baseWirelessModule = (BaseWirelessModule)theEObject;
                T result = caseBaseWirelessModule(baseWirelessModule);
                if (result == null) result = caseModule(baseWirelessModule);
                if (result == null) result = casePObject(baseWirelessModule);
                if (result == null) result = casePBaseObject(baseWirelessModule);
                if (result == null) result = caseIAdaptable(baseWirelessModule);
                if (result == null) result = caseSerializable(baseWirelessModule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 11: {
                RemoteWirelessModule remoteWirelessModule = (RemoteWirelessModule)theEObject;
                T result = caseRemoteWirelessModule(remoteWirelessModule);
                if (result == null) result = caseModule(remoteWirelessModule);
                if (result == null) result = casePObject(remoteWirelessModule);
                if (result == null) result = casePBaseObject(remoteWirelessModule);
                if (result == null) result = caseIAdaptable(remoteWirelessModule);
                if (result == null) result = caseSerializable(remoteWirelessModule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 12: {
                RouterModule routerModule = (RouterModule)theEObject;
                T result = caseRouterModule(routerModule);
                if (result == null) result = caseModule(routerModule);
                if (result == null) result = casePObject(routerModule);
                if (result == null) result = casePBaseObject(routerModule);
                if (result == null) result = caseIAdaptable(routerModule);
                if (result == null) result = caseSerializable(routerModule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 13: {
                RouterLinkModule routerLinkModule = (RouterLinkModule)theEObject;
                T result = caseRouterLinkModule(routerLinkModule);
                if (result == null) result = caseModule(routerLinkModule);
                if (result == null) result = casePObject(routerLinkModule);
                if (result == null) result = casePBaseObject(routerLinkModule);
                if (result == null) result = caseIAdaptable(routerLinkModule);
                if (result == null) result = caseSerializable(routerLinkModule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 14: {
                BaseModule baseModule = (BaseModule)theEObject;
                T result = caseBaseModule(baseModule);
                if (result == null) result = casePBaseObject(baseModule);
                if (result == null) result = caseSerializable(baseModule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 15: {
                BaseExtensionModule baseExtensionModule = (BaseExtensionModule)theEObject;
                T result = caseBaseExtensionModule(baseExtensionModule);
                if (result == null) result = caseModule(baseExtensionModule);
                if (result == null) result = casePObject(baseExtensionModule);
                if (result == null) result = casePBaseObject(baseExtensionModule);
                if (result == null) result = caseIAdaptable(baseExtensionModule);
                if (result == null) result = caseSerializable(baseExtensionModule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 16: {
                RemoteExtensionModule remoteExtensionModule = (RemoteExtensionModule)theEObject;
                T result = caseRemoteExtensionModule(remoteExtensionModule);
                if (result == null) result = caseModule(remoteExtensionModule);
                if (result == null) result = casePObject(remoteExtensionModule);
                if (result == null) result = casePBaseObject(remoteExtensionModule);
                if (result == null) result = caseIAdaptable(remoteExtensionModule);
                if (result == null) result = caseSerializable(remoteExtensionModule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 17: {
                BSWPowerModule bswPowerModule = (BSWPowerModule)theEObject;
                T result = caseBSWPowerModule(bswPowerModule);
                if (result == null) result = casePowerModule(bswPowerModule);
                if (result == null) result = caseModule(bswPowerModule);
                if (result == null) result = casePObject(bswPowerModule);
                if (result == null) result = casePBaseObject(bswPowerModule);
                if (result == null) result = caseIAdaptable(bswPowerModule);
                if (result == null) result = caseSerializable(bswPowerModule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 18: {
                IOPoint ioPoint = (IOPoint)theEObject;
                T result = caseIOPoint(ioPoint);
                if (result == null) result = casePObject(ioPoint);
                if (result == null) result = casePBaseObject(ioPoint);
                if (result == null) result = caseIAdaptable(ioPoint);
                if (result == null) result = caseSerializable(ioPoint);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 19: {
                Input input = (Input)theEObject;
                T result = caseInput(input);
                if (result == null) result = caseIOPoint(input);
                if (result == null) result = casePObject(input);
                if (result == null) result = casePBaseObject(input);
                if (result == null) result = caseIAdaptable(input);
                if (result == null) result = caseSerializable(input);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 20: {
                Output output = (Output)theEObject;
                T result = caseOutput(output);
                if (result == null) result = caseIOPoint(output);
                if (result == null) result = casePObject(output);
                if (result == null) result = casePBaseObject(output);
                if (result == null) result = caseIAdaptable(output);
                if (result == null) result = caseSerializable(output);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 21: {
                ProcessImage processImage = (ProcessImage)theEObject;
                T result = caseProcessImage(processImage);
                if (result == null) result = casePObject(processImage);
                if (result == null) result = casePBaseObject(processImage);
                if (result == null) result = caseIAdaptable(processImage);
                if (result == null) result = caseSerializable(processImage);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 22: {
                HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable)theEObject;
                T result = caseHwconfigIMVariable(hwconfigIMVariable);
                if (result == null) result = casePObject(hwconfigIMVariable);
                if (result == null) result = caseIMVariable(hwconfigIMVariable);
                if (result == null) result = caseIAdaptable(hwconfigIMVariable);
                if (result == null) result = caseIMAbstractVariable(hwconfigIMVariable);
                if (result == null) result = caseSerializable(hwconfigIMVariable);
                if (result == null) result = caseIMInterface(hwconfigIMVariable);
                if (result == null) result = casePBaseObject(hwconfigIMVariable);
                if (result == null) result = caseIMVisitable(hwconfigIMVariable);
                if (result == null) result = caseILinkable(hwconfigIMVariable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 23: {
                HwconfigIMVariableExtension hwconfigIMVariableExtension = (HwconfigIMVariableExtension)theEObject;
                T result = caseHwconfigIMVariableExtension(hwconfigIMVariableExtension);
                if (result == null) result = casePObject(hwconfigIMVariableExtension);
                if (result == null) result = caseIMAbstractVariableExtension(hwconfigIMVariableExtension);
                if (result == null) result = caseIAdaptable(hwconfigIMVariableExtension);
                if (result == null) result = caseIMAbstractVariable(hwconfigIMVariableExtension);
                if (result == null) result = caseSerializable(hwconfigIMVariableExtension);
                if (result == null) result = caseIMInterface(hwconfigIMVariableExtension);
                if (result == null) result = casePBaseObject(hwconfigIMVariableExtension);
                if (result == null) result = caseIMVisitable(hwconfigIMVariableExtension);
                if (result == null) result = caseILinkable(hwconfigIMVariableExtension);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 24: {
                Structure structure = (Structure)theEObject;
                T result = caseStructure(structure);
                if (result == null) result = caseHwconfigIMVariable(structure);
                if (result == null) result = casePObject(structure);
                if (result == null) result = caseIMVariable(structure);
                if (result == null) result = caseIAdaptable(structure);
                if (result == null) result = caseIMAbstractVariable(structure);
                if (result == null) result = caseSerializable(structure);
                if (result == null) result = caseIMInterface(structure);
                if (result == null) result = casePBaseObject(structure);
                if (result == null) result = caseIMVisitable(structure);
                if (result == null) result = caseILinkable(structure);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 25: {
                Communication communication = (Communication)theEObject;
                T result = caseCommunication(communication);
                if (result == null) result = casePObject(communication);
                if (result == null) result = casePBaseObject(communication);
                if (result == null) result = caseIAdaptable(communication);
                if (result == null) result = caseSerializable(communication);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Hardware Device</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Hardware Device</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseHardwareDevice(HardwareDevice object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Dimension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Dimension</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseDimension(Dimension object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseModule(Module object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Head Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Head Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseHeadModule(HeadModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Module Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Module Container</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseModuleContainer(ModuleContainer object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Power Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Power Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T casePowerModule(PowerModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Base Wireless Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Base Wireless Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseBaseWirelessModule(BaseWirelessModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Remote Wireless Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Remote Wireless Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseRemoteWirelessModule(RemoteWirelessModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Router Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Router Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseRouterModule(RouterModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Router Link Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Router Link Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseRouterLinkModule(RouterLinkModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Base Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Base Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseBaseModule(BaseModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Meta Data</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Meta Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseModuleMetaData(ModuleMetaData object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IO Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IO Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseIOModule(IOModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Base Extension Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Base Extension Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseBaseExtensionModule(BaseExtensionModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Remote Extension Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Remote Extension Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseRemoteExtensionModule(RemoteExtensionModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>BSW Power Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>BSW Power Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseBSWPowerModule(BSWPowerModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Input</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseInput(Input object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Output</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Output</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseOutput(Output object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IO Point</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IO Point</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseIOPoint(IOPoint object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Hwconfig IM Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Hwconfig IM Variable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseHwconfigIMVariable(HwconfigIMVariable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Hwconfig IM Variable Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Hwconfig IM Variable Extension</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseHwconfigIMVariableExtension(HwconfigIMVariableExtension object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Structure</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Structure</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseStructure(Structure object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Communication</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Communication</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseCommunication(Communication object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Process Image</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Process Image</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseProcessImage(ProcessImage object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PPS Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>PPS Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T casePPSModule(PPSModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PD Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>PD Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T casePDModule(PDModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Serializable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseSerializable(Serializable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>PBase Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T casePBaseObject(PBaseObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseIAdaptable(IAdaptable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>PObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T casePObject(PObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IVersionable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IVersionable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseIVersionable(IVersionable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PVersion Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>PVersion Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T casePVersionObject(PVersionObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Child Side Of Reference</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Child Side Of Reference</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseChildSideOfReference(ChildSideOfReference object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IM Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IM Interface</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseIMInterface(IMInterface object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IM Abstract Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IM Abstract Variable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseIMAbstractVariable(IMAbstractVariable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IM Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IM Variable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseIMVariable(IMVariable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IM Abstract Variable Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IM Abstract Variable Extension</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseIMAbstractVariableExtension(IMAbstractVariableExtension object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IM Visitable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IM Visitable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseIMVisitable(IMVisitable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ILinkable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ILinkable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseILinkable(ILinkable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
	public T defaultCase(EObject object) {
        return null;
    }

} //HwconfigSwitch
