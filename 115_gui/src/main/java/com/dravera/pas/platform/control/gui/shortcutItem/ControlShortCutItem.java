/*
 * Decides whether this shortcut bar item is shown, and builds the list of class names it filters
 * on. The constructor reads every control filter extension from the platform registry and keeps
 * the elements of those filters that can display. The first call to getValidFilterElements adds
 * the superclass elements plus folder and project class names, then freezes the list into an array
 * that all later calls return. It also supplies a fixed metadata resource path.
 */
package com.dravera.pas.platform.control.gui.shortcutItem;

import com.dravera.pas.platform.control.gui.IExtensionIDs;
import com.dravera.pas.platform.control.gui.internal.shortcutItem.ControlFilter;
import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;
import com.dravera.pas.platform.model.impl.FolderImpl;
import com.dravera.pas.platform.model.impl.ProjectImpl;

import java.util.ArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ControlShortCutItem extends AbstractShortcutBarItem {

	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/platform/control/model/meta/sspobjects.xml"; //$NON-NLS-1$

	/**
	 * Set once trimValidElements has run; after that, elements added to the list no longer reach
	 * the returned array.
	 */
	private boolean _localModelLoaded = false;
	
	private boolean _shouldDisplay;
	
	private String[] _trimmedValidElements;
	
	private ArrayList<String> _validElements;
	
	public ControlShortCutItem() {
		initialise();
	}
	
	private void initialise() 
	{
		this._validElements = new ArrayList<String>();
		this._shouldDisplay = false;
		// With no registry the item stays hidden and starts with an empty element list.
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if(registry != null)
		{
			IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.CONTROL_FILTER_EXTENSION_POINT);
			IConfigurationElement[] configElements = extensionPoint.getConfigurationElements();
			for(int i=0;i<configElements.length;i++)
			{
				ControlFilter conFilter = new ControlFilter(configElements[i]);
				// Any single displayable filter makes the item displayable; elements of filters
				// that cannot display are skipped.
				if(conFilter.canDisplay())
				{
					this._shouldDisplay = true;
					this.addValidElements(conFilter.getControlFilterElements());
				}
			}
		}
	}
	
	public boolean canDisplay() 
	{
		return this._shouldDisplay;
	}
	
	@Override
	public String[] getValidFilterElements() 
	{
		// Built once on first request, then served from the cached array
		if(!_localModelLoaded)
		{
			// The final order is constructor filter elements, then superclass elements, then
			// folder and project names; duplicates are kept.
			this.addValidElements(super.getValidFilterElements());
			this.addValidElements(new String[] { FolderImpl.class.getCanonicalName()});
			this.addValidElements(new String[] { ProjectImpl.class.getCanonicalName()});
			this.trimValidElements();
		}
		return _trimmedValidElements;
	}
	
	private void trimValidElements()
	{
		this._validElements.trimToSize();
		this._trimmedValidElements = new String[_validElements.size()];
		for(int i=0;i<this._trimmedValidElements.length;i++)
		{
			_trimmedValidElements[i] = this._validElements.get(i);
		}
		this._localModelLoaded = true;
	}
	
	private void addValidElements(String[] newElements)
	{
		// A null array adds nothing rather than failing.
		if(newElements == null)
		{
			return;
		}
		for(int j=0;j<newElements.length;j++)
		{
			this._validElements.add(newElements[j]);
		}
	}

	public String getMetaModelUrl() {
		return SSP_OBJECTS_FILE;
	}

}
