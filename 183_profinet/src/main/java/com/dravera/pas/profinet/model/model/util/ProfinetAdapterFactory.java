/*
 * EMF adapter factory for the Profinet model package. createAdapter runs the target through a
 * ProfinetSwitch whose cases each call a matching create...Adapter method. The switch's fallback
 * order, from the most specific model type up through its platform supertypes to defaultCase,
 * decides which factory method is asked, and the first non-null adapter wins. Every create method
 * here returns null, so this class yields no adapters itself. A subclass supplies them by
 * overriding only the create methods for the types it needs.
 */
package com.dravera.pas.profinet.model.model.util;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup;
import com.dravera.pas.profinet.model.model.ProfinetIMVariable;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class ProfinetAdapterFactory extends AdapterFactoryImpl 
{
    /**
     * Shared by all instances and filled lazily by the first constructor call; isFactoryForType
     * compares against it by identity.
     */
    protected static ProfinetPackage modelPackage;

	public ProfinetAdapterFactory() 
	{
        if (modelPackage == null) 
        {
            modelPackage = ProfinetPackage.eINSTANCE;
        }
    }

	/**
	 * True for the package object itself or for any EObject whose EClass belongs to this package;
	 * objects of other packages, non-EObjects and null give false.
	 */
	@Override
    public boolean isFactoryForType(Object object) 
	{
        if (object == modelPackage) 
        {
            return true;
        }
        if (object instanceof EObject) 
        {
            if (((EObject) object).eClass().getEPackage() == modelPackage) 
            {
            	return true;
            } 
            else 
            {
            	return false;
            }
        }
        return false;
    }

    /**
     * Each case returns its create method's result; a null makes the switch fall back to the next
     * more general case for the object's type.
     */
    protected ProfinetSwitch<Adapter> modelSwitch =
		new ProfinetSwitch<Adapter>() 
		{
			@Override
			public Adapter caseProfinetConfiguration(ProfinetConfiguration object) 
			{
				return createProfinetConfigurationAdapter();
			}
			
			@Override
			public Adapter caseIProfinetModule(IProfinetModule object) 
			{
				return createIProfinetModuleAdapter();
			}
			
			@Override
			public Adapter caseProfinetIOPoint(ProfinetIOPoint object) 
			{
				return createProfinetIOPointAdapter();
			}
			
			@Override
			public Adapter caseProfinetIMVariable(ProfinetIMVariable object) 
			{
				return createProfinetIMVariableAdapter();
			}
			
			@Override
			public Adapter caseProfinetModuleCCA(ProfinetModuleCCA object) 
			{
				return createProfinetModuleCCAAdapter();
			}
			
			@Override
			public Adapter caseProfinetDiagnosticGroup(ProfinetDiagnosticGroup object) 
			{
				return createProfinetDiagnosticGroupAdapter();
			}
			
			@Override
			public Adapter caseProfinetDiagnosticElement(ProfinetDiagnosticElement object) 
			{
				return createProfinetDiagnosticElementAdapter();
			}
			
			@Override
			public Adapter caseSerializable(Serializable object) 
			{
				return createSerializableAdapter();
			}
			
			@Override
			public Adapter casePBaseObject(PBaseObject object) 
			{
				return createPBaseObjectAdapter();
			}
			
			@Override
			public Adapter caseIAdaptable(IAdaptable object) 
			{
				return createIAdaptableAdapter();
			}
			
			@Override
			public Adapter casePObject(PObject object) 
			{
				return createPObjectAdapter();
			}
			
			@Override
			public Adapter caseIVersionable(IVersionable object) 
			{
				return createIVersionableAdapter();
			}
			
			@Override
			public Adapter casePVersionObject(PVersionObject object) 
			{
				return createPVersionObjectAdapter();
			}
			
			@Override
			public Adapter caseChildSideOfReference(ChildSideOfReference object) 
			{
				return createChildSideOfReferenceAdapter();
			}
			
			@Override
			public Adapter caseIMVisitable(IMVisitable object) 
			{
				return createIMVisitableAdapter();
			}
			
			@Override
			public Adapter caseILinkable(ILinkable object) 
			{
				return createILinkableAdapter();
			}
			
			@Override
			public Adapter caseIMInterface(IMInterface object) 
			{
				return createIMInterfaceAdapter();
			}
			
			@Override
			public Adapter caseIMAbstractVariable(IMAbstractVariable object) 
			{
				return createIMAbstractVariableAdapter();
			}
			
			@Override
			public Adapter caseIMVariable(IMVariable object) 
			{
				return createIMVariableAdapter();
			}
			
			// Reached when no more specific case produced an adapter, and for classifiers the
			// switch does not list.
			@Override
			public Adapter defaultCase(EObject object) 
			{
				return createEObjectAdapter();
			}
		};

	/**
	 * The target must be an EObject, because any other Notifier fails the cast with
	 * ClassCastException. Returns null unless a subclass overrides a create method on the target's
	 * fallback chain.
	 */
	@Override
    public Adapter createAdapter(Notifier target) 
	{
        return (Adapter)modelSwitch.doSwitch((EObject)target);
    }

	/**
	 * Returning null here lets a ProfinetConfiguration fall through to the ChildSideOfReference,
	 * PVersionObject and further platform cases.
	 */
	public Adapter createProfinetConfigurationAdapter() 
	{
		return null;
	}

	/**
	 * Overriding this also covers ProfinetModuleCCA objects, whose chain falls back to the module
	 * interface after their own case returns null.
	 */
	public Adapter createIProfinetModuleAdapter() 
	{
		return null;
	}

	public Adapter createProfinetIOPointAdapter() 
	{
		return null;
	}

	/**
	 * Also consulted for ProfinetIOPoint objects when createProfinetIOPointAdapter returns null.
	 */
	public Adapter createProfinetIMVariableAdapter() 
	{
		return null;
	}

	public Adapter createProfinetModuleCCAAdapter() 
	{
		return null;
	}

	public Adapter createProfinetDiagnosticGroupAdapter() 
	{
		return null;
	}

	public Adapter createProfinetDiagnosticElementAdapter() 
	{
		return null;
	}

	public Adapter createSerializableAdapter() 
	{
		return null;
	}

	public Adapter createPBaseObjectAdapter() 
	{
		return null;
	}

	public Adapter createIAdaptableAdapter() 
	{
		return null;
	}

	public Adapter createPObjectAdapter() 
	{
		return null;
	}

	public Adapter createIVersionableAdapter() 
	{
		return null;
	}

	public Adapter createPVersionObjectAdapter() 
	{
		return null;
	}

	public Adapter createChildSideOfReferenceAdapter() 
	{
		return null;
	}

	public Adapter createIMVisitableAdapter() 
	{
		return null;
	}

	public Adapter createILinkableAdapter() 
	{
		return null;
	}

	public Adapter createIMInterfaceAdapter() 
	{
		return null;
	}

	/**
	 * Reached for both IO points and IM variables once their IMVariable case has returned null.
	 */
	public Adapter createIMAbstractVariableAdapter() 
	{
		return null;
	}

	public Adapter createIMVariableAdapter() 
	{
		return null;
	}

	/**
	 * Last resort for every object the switch handles; null here makes createAdapter return null.
	 */
	public Adapter createEObjectAdapter() 
	{
		return null;
	}
}
