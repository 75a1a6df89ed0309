/*
 * Dispatches a model object to a type-specific case method and returns that method's result,
 * falling back to more general cases in a fixed order whenever a case yields null.
 * doSwitch(EObject) starts from the object's EClass. Classes of this package go straight to the
 * classifier-ID switch. Other classes are walked up through their first supertype until a class of
 * this package is found or no supertype remains. Every case method returns null here, so
 * subclasses override the ones they need, and defaultCase supplies the result for anything left.
 */
package com.dravera.pas.diag.runtime.runtimemodel.util;

import com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder;
import com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class RuntimemodelSwitch<T> {
    /**
     * The first constructor call sets this from RuntimemodelPackage.eINSTANCE; it is compared by
     * identity against each EClass's container.
     */
    protected static RuntimemodelPackage modelPackage;

    public RuntimemodelSwitch() {
        if (modelPackage == null) {
            modelPackage = RuntimemodelPackage.eINSTANCE;
        }
    }

    public T doSwitch(EObject theEObject) {
        return doSwitch(theEObject.eClass(), theEObject);
    }

    protected T doSwitch(EClass theEClass, EObject theEObject) {
        // Only EClasses contained directly in this package instance are dispatched by classifier
        // ID.
        if (theEClass.eContainer() == modelPackage) {
            return doSwitch(theEClass.getClassifierID(), theEObject);
        }
        else {
            // Only the first supertype is followed, so later supertypes of a class with several
            // are never considered; with no supertypes left, the result is defaultCase.
            List<EClass> eSuperTypes = theEClass.getESuperTypes();
            return
              eSuperTypes.isEmpty() ?
                defaultCase(theEObject) :
          doSwitch(eSuperTypes.get(0), theEObject);
        }
    }

    protected T doSwitch(int classifierID, EObject theEObject) {
        // Each branch casts to one model interface, so the ID must match the object's actual type
        // or the cast throws ClassCastException.
        switch (classifierID) {
            case 0: {
                DiagnosticRuntimeEntity diagnosticRuntimeEntity = (DiagnosticRuntimeEntity)theEObject;
                T result = caseDiagnosticRuntimeEntity(diagnosticRuntimeEntity);
                // A null result moves to the inherited interfaces in order, ISystemEntity before
                // IEntity, then defaultCase; the first non-null value is returned.
                if (result == null) result = caseISystemEntity(diagnosticRuntimeEntity);
                if (result == null) result = caseIEntity(diagnosticRuntimeEntity);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1: {
                DiagnosticServerEntity diagnosticServerEntity = (DiagnosticServerEntity)theEObject;
                T result = caseDiagnosticServerEntity(diagnosticServerEntity);
                if (result == null) result = caseISystemEntity(diagnosticServerEntity);
                if (result == null) result = caseIEntity(diagnosticServerEntity);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2: {
                CodeMappingHolder codeMappingHolder = (CodeMappingHolder)theEObject;
                T result = caseCodeMappingHolder(codeMappingHolder);
                // The holder types have no further cases in this chain, so a null goes straight to
                // defaultCase.
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3: {
                LocationInformationHolder locationInformationHolder = (LocationInformationHolder)theEObject;
                T result = caseLocationInformationHolder(locationInformationHolder);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4: {
                ParameterMappingHolder parameterMappingHolder = (ParameterMappingHolder)theEObject;
                T result = caseParameterMappingHolder(parameterMappingHolder);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // IDs outside 0 to 4 skip every specific case and get defaultCase directly.
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Null means "not handled" and passes control to the next case in the chain; an override
     * returns a non-null value to stop it.
     */
    public T caseDiagnosticRuntimeEntity(DiagnosticRuntimeEntity object) {
        return null;
    }

    public T caseDiagnosticServerEntity(DiagnosticServerEntity object) {
        return null;
    }

    public T caseCodeMappingHolder(CodeMappingHolder object) {
        return null;
    }

    public T caseLocationInformationHolder(LocationInformationHolder object) {
        return null;
    }

    public T caseParameterMappingHolder(ParameterMappingHolder object) {
        return null;
    }

    public T caseIEntity(IEntity object) {
        return null;
    }

    public T caseISystemEntity(ISystemEntity object) {
        return null;
    }

    /**
     * Final fallback; whatever it returns, null included, becomes the result of doSwitch.
     */
    public T defaultCase(EObject object) {
        return null;
    }
}
