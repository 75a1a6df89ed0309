package com.dravera.pas.hal;

import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;

public class ContentAdapterManager {

	/**
	 * Registration order matters: getAdapter returns the first match.
	 */
	private final ArrayList<IContentAdapter> adapters = new ArrayList<>();
	
	private static final ContentAdapterManager instance= new ContentAdapterManager();
	
	/**
	 * Get instance.
	 * @return the shared ContentAdapterManager
	 */
	public static ContentAdapterManager getDefault()
	{
		return instance;
	}	
	
	/**
	 * get adapter for the PObject type 
	 * @param pObject
	 * @return platform element adapter
	 */
	public IContentAdapter getAdapter(PObject pObject)
	{
		for(IContentAdapter adapter : adapters)
		{
			// The earliest registered adapter that can adapt wins; null is returned if none can.
			if(adapter.canAdapt(pObject))
			{
				return adapter;
			}
		}		
		return null;
	}
	
	/**
	 * register platform element Iadapater
	 * @param adapter
	 */
	public void registerAdapter(IContentAdapter adapter)
	{
		// Equal adapters are not registered twice.
		if(!adapters.contains(adapter))
		{
			adapters.add(adapter);
		}
	}
	
	/**
	 * deregister platform element Iadapater from the list of registered adapters
	 * @param adapter
	 */
	public void deregisterAdapter(IContentAdapter adapter)
	{
		if(adapters.contains(adapter))
		{
			adapters.remove(adapter);
		}
	}	
}
