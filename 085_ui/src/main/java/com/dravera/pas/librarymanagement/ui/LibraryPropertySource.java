package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.properties.PlatformPropertySource;

import org.apache.log4j.Logger;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**
 * The PropertySource for selecting LibraryElements
 *
 */
public class LibraryPropertySource extends PlatformPropertySource{

	private static Logger logger = null;
	
	/**
	 * The logger is created on first use and reused after that.
	 */
	public static Logger getLogger()  {		
		if (logger == null) {
			logger = PlatformCorePlugin.
						getLogger(LibraryPropertySource.class);
		}
		return logger;
	}
	
	public LibraryPropertySource(Object object, IItemPropertySource itemPropertySource) {
		super(object, itemPropertySource);
	}

	/**
	 * Gets all the property descriptors for the property source.
	 * @return property descriptor array
	 */
	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {

		// The unfiltered descriptors are returned, so every descriptor from the item property
		// source is listed instead of what the base getPropertyDescriptors would return.
		IPropertyDescriptor[] itemPropertyDescriptors = super.
									getUnfilteredPropertyDescriptors();  
		
		// Return the item property descriptors 
		return itemPropertyDescriptors;
	}

}
