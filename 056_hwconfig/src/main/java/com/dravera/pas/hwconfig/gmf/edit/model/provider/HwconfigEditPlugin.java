package com.dravera.pas.hwconfig.gmf.edit.model.provider;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.provider.InterfaceDataTypesEditPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.provider.InterfaceModelEditPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * This is the central singleton for the Hwconfig edit plugin. <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public final class HwconfigEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public static final HwconfigEditPlugin INSTANCE = new HwconfigEditPlugin();

	/**
	 * Name of the property change event sent to the listeners.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final String HWCONFIG_PROPERTY_CHANGE = "HWCONFIG_PROPERTY_CHANGE";


	/**
	 * Keep track of the singleton. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	private static Implementation plugin;
	
	/**
	 * List with the given property change listener
	 */
	ListenerList _listeners = new ListenerList();

	/**
	 * Create the instance. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public HwconfigEditPlugin() {
		super(new ResourceLocator[] { FrameworkEditPlugin.INSTANCE,
				InterfaceDataTypesEditPlugin.INSTANCE,
				InterfaceModelEditPlugin.INSTANCE, EcoreEditPlugin.INSTANCE });
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Logger getLogger() {
		return PlatformCorePlugin.getLogger(PLUGIN_ID);
	}

	/**
	 * Returns the master resource locator that will include all others as
	 * delegates. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the singleton instance.
	 * @generated
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static HwconfigEditPlugin getDefault() {
		return INSTANCE;
	}

	/**
	 * Stores the plugin ID.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final String PLUGIN_ID = "com.dravera.pas.hwconfig.gmf.edit.model";

	/**
	 * This is the central singleton for the Hwconfig edit plugin. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static class Implementation extends EclipsePlugin {
		/**
		 * Creates an instance. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		public Implementation() {
			super();

			// Remember the static instance.
			//
			plugin = this;
		}
	}

	/**
	 * Adds the given {@link IPropertyChangeListener} to the internal {@link ListenerList}
	 * @param listener
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener)
	{
		_listeners.add(listener);
	}
	
	/**
	 * Removes the given {@link IPropertyChangeListener} from the internal {@link ListenerList}
	 * @param listener
	 */
	public void removePropertyChangeListener(IPropertyChangeListener listener)
	{
		_listeners.remove(listener);
	}
	
	/**
	 * Notifies all listeners that something in the properties has changed.
	 */
	public void notifyHwconfigPropertyChange()
	{
		Object[] listeners = _listeners.getListeners();
		for(Object listener : listeners)
		{
			((IPropertyChangeListener) listener).propertyChange(new PropertyChangeEvent(this, HwconfigEditPlugin.HWCONFIG_PROPERTY_CHANGE, null,null));
		}
	}
}
