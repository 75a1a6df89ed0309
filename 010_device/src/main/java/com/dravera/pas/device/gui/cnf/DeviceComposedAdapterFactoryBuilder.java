/*
 * Builds two EMF composed adapter factories once each, caches them, and serves them to the device
 * tree's providers. Both begin with the factories contributed through an extension point, in the
 * registry's order, followed by fixed model factories. The full factory adds the container,
 * device, deployment, framework and resource factories; the ICM mapping one adds only the
 * container and device factories. A ComposedAdapterFactory delegates to the first factory in its
 * list that supports a type, so contributed factories take precedence over the fixed ones.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.gui.internal.provider.AddAdapterFactoryWrapper;
import com.dravera.pas.device.model.container.provider.ContainerItemProviderAdapterFactory;
import com.dravera.pas.device.model.device.provider.DeviceItemProviderAdapterFactory;
import com.dravera.pas.platform.deployment.model.provider.DeploymentItemProviderAdapterFactory;
import com.dravera.pas.platform.model.provider.FrameworkItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;

public class DeviceComposedAdapterFactoryBuilder { 
    
    /**
     * Created on the first getSingleton call and never replaced afterwards.
     */
    private static DeviceComposedAdapterFactoryBuilder builder;
    
    private ComposedAdapterFactory factory;
    
    private ComposedAdapterFactory icmfactory;

    public static DeviceComposedAdapterFactoryBuilder getSingleton(){
        if(builder==null){
            builder = new DeviceComposedAdapterFactoryBuilder();
        }
        return builder;
    }
    
    public ComposedAdapterFactory getComposedAdapterFactory(){
        if(factory==null){
            
            List<AdapterFactory> factories = new ArrayList<AdapterFactory>();

            // When the extension point is not declared or has no contributions, getExtensions
            // returns an empty array and this block is skipped, leaving only the fixed factories.
            if ( hasExtensions ("com.dravera.pas.platform.deployment.logic.addAdapterFactory" ) ){
                
    			IConfigurationElement[] elems = getExtensions("com.dravera.pas.platform.deployment.logic.addAdapterFactory");
    			for (int i = 0; i < elems.length; i++)
    			{
    				AddAdapterFactoryWrapper adapterControlFilter = new AddAdapterFactoryWrapper(elems[i]);
    				AdapterFactory result = adapterControlFilter.getAdapterFactory();
    				// A contribution whose wrapper yields no factory is skipped, so no null enters
    				// the composed list.
    				if (result != null ) 
    					factories.add(adapterControlFilter.getAdapterFactory());
    			}
            }
            
            
            factories.add(new ContainerItemProviderAdapterFactory());
            factories.add(new DeviceItemProviderAdapterFactory());
            factories.add(new DeploymentItemProviderAdapterFactory());
            factories.add(new FrameworkItemProviderAdapterFactory());
            factories.add(new ResourceItemProviderAdapterFactory());
            
            factory = new ComposedAdapterFactory(factories);
        }
        return factory;
    }

    /**
     * Cached separately from getComposedAdapterFactory, so the extension registry is read again
     * the first time this one is built.
     */
    public ComposedAdapterFactory getICMMappingComposedAdapterFactory(){
            if(icmfactory==null){
                    
                    List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
                    
                    if ( hasExtensions ("com.dravera.pas.platform.deployment.logic.addAdapterFactory" ) ){
                            
                            IConfigurationElement[] elems = getExtensions("com.dravera.pas.platform.deployment.logic.addAdapterFactory");
                            for (int i = 0; i < elems.length; i++)
                            {
                                    AddAdapterFactoryWrapper adapterControlFilter = new AddAdapterFactoryWrapper(elems[i]);
                                    AdapterFactory result = adapterControlFilter.getAdapterFactory();
                                    if (result != null ) 
                                            factories.add(adapterControlFilter.getAdapterFactory());
                            }
                    }
                    factories.add(new ContainerItemProviderAdapterFactory());
            	    factories.add(new DeviceItemProviderAdapterFactory());
            	    
                    icmfactory = new ComposedAdapterFactory(factories);
            }
            return icmfactory;
    }
    
	private boolean hasExtensions(String extension) {
		if (getExtensions(extension).length > 0) {
			return true;
		}
		return false;
	}
	
	private IConfigurationElement[] getExtensions(String extension) {
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = registry.getExtensionPoint(extension);
        // Returns an empty array instead of null when the point is not declared, so callers can
        // read the length and loop without a null check.
        if(extensionPoint==null)
            return new IConfigurationElement[0];
        return extensionPoint.getConfigurationElements();
    }

}
