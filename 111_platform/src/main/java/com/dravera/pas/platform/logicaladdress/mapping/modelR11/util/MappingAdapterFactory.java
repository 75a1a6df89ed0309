/*
 * Builds adapters for objects of the mapping package by sending each target through a
 * MappingSwitch whose cases call one overridable create method per model type. Every create method
 * returns null here, so a subclass overrides those it needs; a null result lets the switch fall
 * through to the supertype case and then to createEObjectAdapter. isFactoryForType limits the
 * factory to the package itself and to objects whose class belongs to it.
 */
package com.dravera.pas.platform.logicaladdress.mapping.modelR11.util;

import com.dravera.pas.platform.logicaladdress.mapping.modelR11.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingPackage;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingsContainer;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class MappingAdapterFactory extends AdapterFactoryImpl {

	/**
	 * Static, so all instances share one package reference, set from MappingPackage.eINSTANCE by
	 * the first constructor call.
	 */
	protected static MappingPackage modelPackage;
	
	public MappingAdapterFactory()
	{
		if (modelPackage == null)
			modelPackage = MappingPackage.eINSTANCE;
	}

	@Override
	public boolean isFactoryForType(Object object) 
	{
		// The package object itself counts as a supported type, as does any EObject whose class is
		// defined in the package; anything else, including null, gives false.
		if (object == modelPackage) 
			return true;
		
		if (object instanceof EObject)
			if (((EObject)object).eClass().getEPackage() == modelPackage)
				return true;
			else
				return false;
		else
			return false;
	}
	
	/**
	 * Each case delegates to the matching create method of the enclosing factory, so overriding
	 * that method is enough to change which adapter a type gets.
	 */
	protected MappingSwitch<Adapter> modelSwitch = new MappingSwitch<Adapter>() {
		@Override
        public Adapter caseBaseMapping(BaseMapping object) 
		{
			return MappingAdapterFactory.this.createBaseMappingAdapter();
        }
		
		@Override
		public Adapter caseMapping(Mapping object) 
		{
			return MappingAdapterFactory.this.createMappingAdapter();
		}

		@Override
		public Adapter caseAgreeMapping(AgreeMapping object) 
		{
			return MappingAdapterFactory.this.createAgreeMappingAdapter();
		}

		@Override
		public Adapter caseMappingsContainer(MappingsContainer object) 
		{
			return MappingAdapterFactory.this.createMappingsContainerAdapter();
		}

		@Override
        public Adapter defaultCase(EObject object) 
		{
			return MappingAdapterFactory.this.createEObjectAdapter();
        }
	};

	@Override
	public Adapter createAdapter(Notifier target) 
	{
		return modelSwitch.doSwitch((EObject)target);
	}
	

	/**
	 * Also reached for a Mapping or AgreeMapping whose own create method returns null, because the
	 * switch tries BaseMapping next.
	 */
	public Adapter createBaseMappingAdapter() 
	{ 
		return null; 
	}

	public Adapter createMappingAdapter() 
	{ 
		return null; 
	}

	public Adapter createAgreeMappingAdapter() 
	{ 
		return null; 
	}

	public Adapter createMappingsContainerAdapter() 
	{ 
		return null; 
	}

	/**
	 * The last fallback, reached when no more specific create method gives an adapter.
	 */
	public Adapter createEObjectAdapter() 
	{ 
		return null; 
	}
}
