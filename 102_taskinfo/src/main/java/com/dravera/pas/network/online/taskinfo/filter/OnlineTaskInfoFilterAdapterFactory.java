package com.dravera.pas.network.online.taskinfo.filter;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.IActionFilter;

/**
 * Adapter factory to filter actions for the task info diagnosis
 * in online mode.
 */
public class OnlineTaskInfoFilterAdapterFactory implements IAdapterFactory
{

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object,
     * java.lang.Class)
     */
    public Object getAdapter(Object adaptableObject, Class adapterType)
    {
    	// Only IActionFilter is supplied; any other adapter type yields null. A new filter is made
    	// per call, since it keeps no state.
    	if (adapterType == IActionFilter.class)
            return new OnlineTaskInfoFilterAdapter();
        
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
     */
    public Class[] getAdapterList()
    {
        return (new Class[] { IActionFilter.class });
    }

}
