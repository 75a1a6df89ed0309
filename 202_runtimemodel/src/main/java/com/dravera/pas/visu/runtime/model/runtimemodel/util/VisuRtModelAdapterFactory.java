package com.dravera.pas.visu.runtime.model.runtimemodel.util;

import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuConfiguration;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuEntity;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuFile;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuRtModelPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The Adapter Factory for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * 
 */
public class VisuRtModelAdapterFactory extends AdapterFactoryImpl
{
    /**
     * Shared by all instances and assigned once, by the first constructor call, so every factory
     * compares against the same package object.
     */
    protected static VisuRtModelPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     */
    public VisuRtModelAdapterFactory()
    {
        if (modelPackage == null)
        {
            modelPackage = VisuRtModelPackage.eINSTANCE;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFactoryForType(Object object)
    {
        // Identity comparison, so only the package singleton itself matches, not an equal copy.
        if (object == modelPackage)
        {
            return true;
        }
        if (object instanceof EObject)
        {
            // Only objects whose EClass belongs to this package qualify; EObjects from other
            // packages are rejected.
            if (((EObject)object).eClass().getEPackage() == modelPackage)
            {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     */
    protected VisuRtModelSwitch<Adapter> modelSwitch = new VisuRtModelSwitch<Adapter>()
    {
        @Override
        public Adapter caseVisuEntity(VisuEntity object)
        {
            return createVisuEntityAdapter();
        }

        @Override
        public Adapter caseVisuFile(VisuFile object)
        {
            return createVisuFileAdapter();
        }

        @Override
        public Adapter caseVisuConfiguration(VisuConfiguration object)
        {
            return createVisuConfigurationAdapter();
        }

        @Override
        public Adapter caseIEntity(IEntity object)
        {
            return createIEntityAdapter();
        }

        @Override
        public Adapter caseISystemEntity(ISystemEntity object)
        {
            return createISystemEntityAdapter();
        }

        @Override
        public Adapter defaultCase(EObject object)
        {
            // Used for objects that no case above handled; it also returns null unless overridden.
            return createEObjectAdapter();
        }
    };

    @Override
    public Adapter createAdapter(Notifier target)
    {
        // The cast assumes every target is an EObject; any other Notifier throws
        // ClassCastException here.
        return modelSwitch.doSwitch((EObject)target);
    }

    /**
     * Creates a new adapter for VisuEntity
     */
    public Adapter createVisuEntityAdapter()
    {
        // Returns null, so no adapter is made for this type unless a subclass overrides the
        // method.
        return null;
    }

    /**
     * Creates a new adapter for VisuFile
     */
    public Adapter createVisuFileAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for VisuConfiguration
     */
    public Adapter createVisuConfigurationAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for IEntity
     */
    public Adapter createIEntityAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for ISystemEntity
     */
    public Adapter createISystemEntityAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for default case
     */
    public Adapter createEObjectAdapter()
    {
        return null;
    }

}
