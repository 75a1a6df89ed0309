/*
 * Creates EMF adapters for objects of the runtime model. createAdapter hands each target to an
 * anonymous RuntimemodelSwitch, whose cases forward to one create…Adapter method per type. The
 * switch's fallback order decides which create method is tried next when one returns null. Every
 * create method here returns null, so an adapter exists only when a subclass overrides one.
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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class RuntimemodelAdapterFactory extends AdapterFactoryImpl {
    /**
     * Static, so it is shared by every instance; the first constructor call fills it from
     * RuntimemodelPackage.eINSTANCE, and later instances keep that reference.
     */
    protected static RuntimemodelPackage modelPackage;

    public RuntimemodelAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = RuntimemodelPackage.eINSTANCE;
        }
    }

    public boolean isFactoryForType(Object object) {
        // The package object itself counts as a supported type, in addition to instances of its
        // classes.
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            // Identity comparison: an object qualifies only if its EClass belongs to this exact
            // package instance, so classes from other packages return false even if they extend
            // model types.
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

  /**
   * A null from a case makes the switch try the next, more general case. For a
   * DiagnosticServerEntity the order is createDiagnosticServerEntityAdapter,
   * createISystemEntityAdapter, createIEntityAdapter, then createEObjectAdapter.
   */
  protected RuntimemodelSwitch<Adapter> modelSwitch =
        new RuntimemodelSwitch<Adapter>() {
            @Override
      public Adapter caseDiagnosticRuntimeEntity(DiagnosticRuntimeEntity object) {
                return createDiagnosticRuntimeEntityAdapter();
            }
            @Override
            public Adapter caseDiagnosticServerEntity(DiagnosticServerEntity object) {
                return createDiagnosticServerEntityAdapter();
            }
            @Override
            public Adapter caseCodeMappingHolder(CodeMappingHolder object) {
                return createCodeMappingHolderAdapter();
            }
            @Override
            public Adapter caseLocationInformationHolder(LocationInformationHolder object) {
                return createLocationInformationHolderAdapter();
            }
            @Override
            public Adapter caseParameterMappingHolder(ParameterMappingHolder object) {
                return createParameterMappingHolderAdapter();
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
            public Adapter defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

  public Adapter createAdapter(Notifier target) {
        // The cast requires the target to be an EObject; any other Notifier throws
        // ClassCastException.
        return modelSwitch.doSwitch((EObject)target);
    }


    /**
     * Returning null lets the switch fall through to the next case; override to supply an adapter
     * for this type.
     */
    public Adapter createDiagnosticRuntimeEntityAdapter() {
        return null;
    }

    public Adapter createDiagnosticServerEntityAdapter() {
        return null;
    }

    public Adapter createCodeMappingHolderAdapter() {
        return null;
    }

    public Adapter createLocationInformationHolderAdapter() {
        return null;
    }

    public Adapter createParameterMappingHolderAdapter() {
        return null;
    }

    public Adapter createIEntityAdapter() {
        return null;
    }

    public Adapter createISystemEntityAdapter() {
        return null;
    }

    /**
     * Last fallback for any object that no earlier case handled; a null here means no adapter is
     * created.
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

}
