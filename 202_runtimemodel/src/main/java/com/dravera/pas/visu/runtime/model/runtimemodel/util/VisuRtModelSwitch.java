/*
 * Dispatches on an object's classifier id within the visu runtime package and returns the first
 * non-null result of the case methods. It walks from the object's own class to its supertypes and
 * then to defaultCase. Subclasses override only the cases they need; each case here returns null,
 * so an unhandled object ends in defaultCase, which also returns null. The package is looked up
 * once and kept in a static field shared by all instances, and isSwitchFor lets the base Switch
 * hand only this package's objects to doSwitch.
 */
package com.dravera.pas.visu.runtime.model.runtimemodel.util;

import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuConfiguration;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuEntity;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuFile;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuRtModelPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: it calls the case method of the
 * object's own class first, then those of its supertypes, until one returns a non-null result.
 * A VisuEntity goes on to its system-entity supertypes.
 */
public class VisuRtModelSwitch<T> extends Switch<T>
{
    protected static VisuRtModelPackage modelPackage;

    public VisuRtModelSwitch()
    {
        // Lazy one-time lookup; every later instance reuses the same package object.
        if (modelPackage == null)
        {
            modelPackage = VisuRtModelPackage.eINSTANCE;
        }
    }

    @Override
    protected boolean isSwitchFor(EPackage ePackage)
    {
        // Identity comparison: only the package instance held here matches.
        return ePackage == modelPackage;
    }

    @Override
    protected T doSwitch(int classifierID, EObject theEObject)
    {
        switch (classifierID)
        {
            case VisuRtModelPackage.VISU_ENTITY:
            {
                VisuEntity visuEntity = (VisuEntity)theEObject;
                T result = caseVisuEntity(visuEntity);
                // Order matters: ISystemEntity is tried before IEntity, so when both are
                // overridden the more specific handler wins.
                if (result == null) result = caseISystemEntity(visuEntity);
                if (result == null) result = caseIEntity(visuEntity);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case VisuRtModelPackage.VISU_FILE:
            {
                VisuFile visuFile = (VisuFile)theEObject;
                T result = caseVisuFile(visuFile);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case VisuRtModelPackage.VISU_CONFIGURATION:
            {
                VisuConfiguration visuConfiguration = (VisuConfiguration)theEObject;
                T result = caseVisuConfiguration(visuConfiguration);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Classifier ids not listed above go straight to defaultCase.
            default: return defaultCase(theEObject);
        }
    }

    public T caseVisuEntity(VisuEntity object)
    {
        return null;
    }

    public T caseVisuFile(VisuFile object)
    {
        return null;
    }

    public T caseVisuConfiguration(VisuConfiguration object)
    {
        return null;
    }

    public T caseIEntity(IEntity object)
    {
        return null;
    }

    public T caseISystemEntity(ISystemEntity object)
    {
        return null;
    }

    @Override
    public T defaultCase(EObject object)
    {
        return null;
    }

}
