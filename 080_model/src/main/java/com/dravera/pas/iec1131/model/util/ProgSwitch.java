package com.dravera.pas.iec1131.model.util;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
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
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the
 * switch. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.iec1131.model.ProgPackage
 * @generated
 */
public class ProgSwitch<T> extends Switch<T> {
    /**
     * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected static ProgPackage modelPackage;

    /**
     * Creates an instance of the switch. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    public ProgSwitch() {
        if (modelPackage == null) {
            modelPackage = ProgPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param ePackage
     *            the package in question.
     * @return whether this is a switch for the given package.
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
     * Calls <code>caseXXX</code> for each class of the model until one returns a
     * non null result; it yields that result. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
        case 0: {
            POU pou = (POU)theEObject;
            T result = casePOU(pou);
            if (result == null) result = casePVersionObject(pou);
            if (result == null) result = caseIMAbstractExecution(pou);
            if (result == null) result = casePObject(pou);
            if (result == null) result = caseIVersionable(pou);
            if (result == null) result = caseIMInterface(pou);
            if (result == null) result = casePBaseObject(pou);
            if (result == null) result = caseIAdaptable(pou);
            if (result == null) result = caseIMVisitable(pou);
            if (result == null) result = caseILinkable(pou);
            if (result == null) result = caseSerializable(pou);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 1: {
            Program program = (Program)theEObject;
            T result = caseProgram(program);
            if (result == null) result = casePOU(program);
            if (result == null) result = caseHalPouSource(program);
            if (result == null) result = casePVersionObject(program);
            if (result == null) result = caseIMAbstractExecution(program);
            if (result == null) result = casePObject(program);
            if (result == null) result = caseIVersionable(program);
            if (result == null) result = caseIMInterface(program);
            if (result == null) result = casePBaseObject(program);
            if (result == null) result = caseIAdaptable(program);
            if (result == null) result = caseIMVisitable(program);
            if (result == null) result = caseILinkable(program);
            if (result == null) result = caseSerializable(program);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 2: {
            TypeDefinitions typeDefinitions = (TypeDefinitions)theEObject;
            T result = caseTypeDefinitions(typeDefinitions);
            if (result == null) result = caseProgram(typeDefinitions);
            if (result == null) result = casePOU(typeDefinitions);
            if (result == null) result = caseHalPouSource(typeDefinitions);
            if (result == null) result = casePVersionObject(typeDefinitions);
            if (result == null) result = caseIMAbstractExecution(typeDefinitions);
            if (result == null) result = casePObject(typeDefinitions);
            if (result == null) result = caseIVersionable(typeDefinitions);
            if (result == null) result = caseIMInterface(typeDefinitions);
            if (result == null) result = casePBaseObject(typeDefinitions);
            if (result == null) result = caseIAdaptable(typeDefinitions);
            if (result == null) result = caseIMVisitable(typeDefinitions);
            if (result == null) result = caseILinkable(typeDefinitions);
            if (result == null) result = caseSerializable(typeDefinitions);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 3: {
            GlobalVariables globalVariables = (GlobalVariables)theEObject;
            T result = caseGlobalVariables(globalVariables);
            if (result == null) result = casePOU(globalVariables);
            if (result == null) result = casePVersionObject(globalVariables);
            if (result == null) result = caseIMAbstractExecution(globalVariables);
            if (result == null) result = casePObject(globalVariables);
            if (result == null) result = caseIVersionable(globalVariables);
            if (result == null) result = caseIMInterface(globalVariables);
            if (result == null) result = casePBaseObject(globalVariables);
            if (result == null) result = caseIAdaptable(globalVariables);
            if (result == null) result = caseIMVisitable(globalVariables);
            if (result == null) result = caseILinkable(globalVariables);
            if (result == null) result = caseSerializable(globalVariables);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 4: {
            POUContainer pouContainer = (POUContainer)theEObject;
            T result = casePOUContainer(pouContainer);
            if (result == null) result = caseIEC1131Container(pouContainer);
            if (result == null) result = caseIMAbstractExecution(pouContainer);
            if (result == null) result = casePVersionObject(pouContainer);
            if (result == null) result = caseIMInterface(pouContainer);
            if (result == null) result = casePObject(pouContainer);
            if (result == null) result = caseIVersionable(pouContainer);
            if (result == null) result = caseIMVisitable(pouContainer);
            if (result == null) result = caseILinkable(pouContainer);
            if (result == null) result = casePBaseObject(pouContainer);
            if (result == null) result = caseIAdaptable(pouContainer);
            if (result == null) result = caseSerializable(pouContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 5: {
            POUContainerFolder pouContainerFolder = (POUContainerFolder)theEObject;
            T result = casePOUContainerFolder(pouContainerFolder);
            if (result == null) result = casePOUContainer(pouContainerFolder);
            if (result == null) result = caseIEC1131Container(pouContainerFolder);
            if (result == null) result = caseIMAbstractExecution(pouContainerFolder);
            if (result == null) result = casePVersionObject(pouContainerFolder);
            if (result == null) result = caseIMInterface(pouContainerFolder);
            if (result == null) result = casePObject(pouContainerFolder);
            if (result == null) result = caseIVersionable(pouContainerFolder);
            if (result == null) result = caseIMVisitable(pouContainerFolder);
            if (result == null) result = caseILinkable(pouContainerFolder);
            if (result == null) result = casePBaseObject(pouContainerFolder);
            if (result == null) result = caseIAdaptable(pouContainerFolder);
            if (result == null) result = caseSerializable(pouContainerFolder);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 6: {
            CertifyProperty certifyProperty = (CertifyProperty)theEObject;
            T result = caseCertifyProperty(certifyProperty);
            if (result == null) result = casePBaseObject(certifyProperty);
            if (result == null) result = caseSerializable(certifyProperty);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 7: {
            LibraryInfo libraryInfo = (LibraryInfo)theEObject;
            T result = caseLibraryInfo(libraryInfo);
            if (result == null) result = casePVersionObject(libraryInfo);
            if (result == null) result = casePObject(libraryInfo);
            if (result == null) result = caseIVersionable(libraryInfo);
            if (result == null) result = casePBaseObject(libraryInfo);
            if (result == null) result = caseIAdaptable(libraryInfo);
            if (result == null) result = caseSerializable(libraryInfo);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 8: {
            IEC1131Container iec1131Container = (IEC1131Container)theEObject;
            T result = caseIEC1131Container(iec1131Container);
            if (result == null) result = casePVersionObject(iec1131Container);
            if (result == null) result = casePObject(iec1131Container);
            if (result == null) result = caseIVersionable(iec1131Container);
            if (result == null) result = casePBaseObject(iec1131Container);
            if (result == null) result = caseIAdaptable(iec1131Container);
            if (result == null) result = caseSerializable(iec1131Container);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 9: {
            TypeContainer typeContainer = (TypeContainer)theEObject;
            T result = caseTypeContainer(typeContainer);
            if (result == null) result = caseIEC1131Container(typeContainer);
            if (result == null) result = caseIMAbstractExecution(typeContainer);
            if (result == null) result = casePVersionObject(typeContainer);
            if (result == null) result = caseIMInterface(typeContainer);
            if (result == null) result = casePObject(typeContainer);
            if (result == null) result = caseIVersionable(typeContainer);
            if (result == null) result = caseIMVisitable(typeContainer);
            if (result == null) result = caseILinkable(typeContainer);
            if (result == null) result = casePBaseObject(typeContainer);
            if (result == null) result = caseIAdaptable(typeContainer);
            if (result == null) result = caseSerializable(typeContainer);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 10: {
            TypeContainerFolder typeContainerFolder = (TypeContainerFolder)theEObject;
            T result = caseTypeContainerFolder(typeContainerFolder);
            if (result == null) result = caseTypeContainer(typeContainerFolder);
            if (result == null) result = caseIEC1131Container(typeContainerFolder);
            if (result == null) result = caseIMAbstractExecution(typeContainerFolder);
            if (result == null) result = casePVersionObject(typeContainerFolder);
            if (result == null) result = caseIMInterface(typeContainerFolder);
            if (result == null) result = casePObject(typeContainerFolder);
            if (result == null) result = caseIVersionable(typeContainerFolder);
            if (result == null) result = caseIMVisitable(typeContainerFolder);
            if (result == null) result = caseILinkable(typeContainerFolder);
            if (result == null) result = casePBaseObject(typeContainerFolder);
            if (result == null) result = caseIAdaptable(typeContainerFolder);
            if (result == null) result = caseSerializable(typeContainerFolder);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        default:
            return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>POU</em>
     * '. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>POU</em>
     *         '.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePOU(POU object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Program
     * </em>'. <!-- begin-user-doc --> This implementation returns null; returning
     * a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Program
     *         </em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProgram(Program object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Type
     * Definitions</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Type
     *         Definitions</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTypeDefinitions(TypeDefinitions object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Global
     * Variables</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Global
     *         Variables</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseGlobalVariables(GlobalVariables object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>POU
     * Container</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>POU
     *         Container</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePOUContainer(POUContainer object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>POU
     * Container Folder</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>POU
     *         Container Folder</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePOUContainerFolder(POUContainerFolder object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Certify
     * Property</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Certify
     *         Property</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCertifyProperty(CertifyProperty object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Library
     * Info</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Library
     *         Info</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLibraryInfo(LibraryInfo object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IEC1131
     * Container</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IEC1131
     *         Container</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIEC1131Container(IEC1131Container object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Type
     * Container</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Type
     *         Container</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTypeContainer(TypeContainer object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Type
     * Container Folder</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Type
     *         Container Folder</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTypeContainerFolder(TypeContainerFolder object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IM
     * Abstract Execution</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IM
     *         Abstract Execution</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseIMAbstractExecution(IMAbstractExecution object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Hal Pou
     * Source</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Hal Pou
     *         Source</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseHalPouSource(HalPouSource object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IM
     * Interface</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of
     *         '<em>IMInterface</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIMInterface(IMInterface object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ILinkable</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of
     *         '<em>ILinkable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
     public T caseILinkable(ILinkable object) {
        return null;
     }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IM
     * Visitable</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of
     *         '<em>IMVisitable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIMVisitable(IMVisitable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PVersion
     * Object</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>PVersion Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePVersionObject(PVersionObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IVersionable
     * </em>'. <!-- begin-user-doc --> This implementation returns null; returning
     * a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IVersionable
     *         </em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIVersionable(IVersionable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PObject
     * </em>'. <!-- begin-user-doc --> This implementation returns null; returning
     * a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>PObject
     *         </em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePObject(PObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PBase
     * Object</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>PBase
     *         Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePBaseObject(PBaseObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IAdaptable
     * </em>'. <!-- begin-user-doc --> This implementation returns null; returning
     * a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IAdaptable
     *         </em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIAdaptable(IAdaptable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Serializable</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of
     *         '<em>Serializable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSerializable(Serializable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch, but this is the last case anyway. <!--
     * end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of
     *         '<em>EObject</em>'.
     * @see org.eclipse.emf.ecore.util.Switch#doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object) {
        return null;
    }

} //ProgSwitch
