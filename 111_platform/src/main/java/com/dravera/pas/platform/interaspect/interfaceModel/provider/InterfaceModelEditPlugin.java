package com.dravera.pas.platform.interaspect.interfaceModel.provider;

import com.dravera.pas.platform.interaspect.datatypes.provider.InterfaceDataTypesEditPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the interface model edit plugin.
 * <!-- begin-user-doc -->
 * The item providers read their labels and icons through {@link #INSTANCE}; other edit plugins
 * name it among their delegate resource locators.
 * <!-- end-user-doc -->
 * @generated
 */
public final class InterfaceModelEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 * @generated
	 */
	public static final InterfaceModelEditPlugin INSTANCE = new InterfaceModelEditPlugin();

	/**
	 * Keep track of the singleton.
	 * @generated
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 * @generated
	 */
	public InterfaceModelEditPlugin() {
		super(new ResourceLocator[] {
			FrameworkEditPlugin.INSTANCE,
			InterfaceDataTypesEditPlugin.INSTANCE,
		});
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin; null until the platform starts it.
	 * @generated
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 * @generated
	 */
	public static class Implementation extends EclipsePlugin {
		/**
		 * Creates an instance.
		 * @generated
		 */
		public Implementation() {
			super();

			// Remember the static instance.
			plugin = this;
		}
	}

}
