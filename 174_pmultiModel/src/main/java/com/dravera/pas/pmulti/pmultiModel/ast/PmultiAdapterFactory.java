/*
 * Adapts tree instances to the model object behind them, to their project, or to an
 * interface-model variable, as the Eclipse adapter framework requests. getAdapter picks the answer
 * from the instance kind and the requested class, and returns null when nothing matches.
 * getAdapterList names the three classes it answers for.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.core.runtime.IAdapterFactory;

public class PmultiAdapterFactory  implements IAdapterFactory
{
	/**
	 * The adapter classes are read from the EMF package singletons once, when this class loads.
	 */
	private static final Class<?> _POBJECT__CLASS = FrameworkPackage.eINSTANCE.getPObject().getInstanceClass();
	private static final Class<?> _IM_ABSTRACT_VARIABLE__CLASS = InterfaceModelPackage.eINSTANCE.getIMAbstractVariable().getInstanceClass();
	private static final Class<IPasProject> _PAS_PROJECT__CLASS = IPasProject.class;
    
	public Object getAdapter(final Object adaptableObject, final Class adapterType)
	{
		if (adaptableObject instanceof ITInstance) {
			ITInstance tInstance = (ITInstance)adaptableObject;
			if (adapterType == _POBJECT__CLASS) {
				if (tInstance instanceof TBlockInstance) {			
					TBlockInstance blockInst = (TBlockInstance) tInstance;
					// A block on a top page adapts to its page definition; any other block adapts
					// to its abstract block.
					if (blockInst.getPage() != null && blockInst.getPage().isTopPage())
						return blockInst.getPage().getPageDefinition();
					else
						return blockInst.getAbstractBlock();
				} else {
	    			return tInstance.getDomainObject();
				}				
			}
			if (adapterType == _PAS_PROJECT__CLASS) {
				if (tInstance instanceof TBlockInstance) {			
					// Returns the IPasProject itself.
					return ((TBlockInstance) tInstance).getProject();
				} else if (tInstance instanceof TInterfaceInstance) {
					return ((TInterfaceInstance) tInstance).getProject();
				}
			}
		}
		// Reached by a TBlockInstance whose request was not answered above; it yields its domain
		// object whatever type was requested.
		if (adaptableObject instanceof TBlockInstance) {
			TBlockInstance tInstance = (TBlockInstance)adaptableObject;
			return tInstance.getDomainObject();
		}
		
		if (adaptableObject instanceof TInterfaceInstance) {
			TInterfaceInstance tInstance = (TInterfaceInstance)adaptableObject;
			if (adapterType == _IM_ABSTRACT_VARIABLE__CLASS) {
		        return tInstance.getDomainObject();
			}
		}
        return null;
    }
	
	public Class[] getAdapterList() {
		// A new array is built on each call.
		return new Class[] {_POBJECT__CLASS, _PAS_PROJECT__CLASS, _IM_ABSTRACT_VARIABLE__CLASS};
	}
}
