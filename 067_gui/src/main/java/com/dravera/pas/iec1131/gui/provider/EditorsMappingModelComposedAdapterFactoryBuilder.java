/*
 * Lazily builds one composed EMF adapter factory and hands it out through a static singleton. The
 * composed factory merges the item providers for the program model with those for resources, so
 * one viewer can show both kinds of objects. Two private helpers look up the configuration
 * elements of a named extension point in the Eclipse extension registry.
 */
package com.dravera.pas.iec1131.gui.provider;

import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;

public class EditorsMappingModelComposedAdapterFactoryBuilder {
	private ComposedAdapterFactory factory;
	
	private static EditorsMappingModelComposedAdapterFactoryBuilder builder;
	
	public static EditorsMappingModelComposedAdapterFactoryBuilder getSingleton() {
		if(builder == null) {
			builder = new EditorsMappingModelComposedAdapterFactoryBuilder();
		}
		return builder;
	}
	
	public ComposedAdapterFactory getComposedAdapterFactory() {
		if(factory == null) {
			List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
			
			factories.add(new ProgItemProviderAdapterFactory());
			
			factories.add(new ResourceItemProviderAdapterFactory());
			// Built only on the first call, so every later caller gets the same instance, with the
			// program item providers ahead of the resource ones.
			factory = new ComposedAdapterFactory(factories);
		}
		return factory;
	}
	
	private boolean hasExtensions(String extension) {
		// True when at least one configuration element is registered for the extension point.
		if(getExtensions(extension).length > 0) {
			return true;
		}
		return false;
	}
	
	private IConfigurationElement[] getExtensions(String extension) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint pt = registry.getExtensionPoint(extension);
		return pt.getConfigurationElements();
	}
}
