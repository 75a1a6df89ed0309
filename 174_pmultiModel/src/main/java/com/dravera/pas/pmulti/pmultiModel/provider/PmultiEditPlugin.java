package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.deployment.model.provider.DeploymentEditPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.provider.InterfaceModelEditPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;

/**
 * This is the central singleton for the multi-program model edit plugin: it locates the
 * plug-in's strings and images, in Eclipse through {@link Implementation}, outside it
 * from the classpath.
 */
public final class PmultiEditPlugin extends EMFPlugin {

	/** Keep track of the singleton. */
	public static final PmultiEditPlugin INSTANCE = new PmultiEditPlugin();

	/** Keep track of the singleton. */
	private static Implementation plugin;

	/** Create the instance. */
	public PmultiEditPlugin() {
		// Strings and images of the features and classes this model inherits are looked up in their models' plugins.
		super(new ResourceLocator[] { EcoreEditPlugin.INSTANCE, FrameworkEditPlugin.INSTANCE, InterfaceModelEditPlugin.INSTANCE,
				DeploymentEditPlugin.INSTANCE });
	}

	/** Returns the singleton instance of the Eclipse plugin. */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	/** Returns the singleton instance of the Eclipse plugin. */
	public static Implementation getPlugin() {
		return plugin;
	}

	/** The actual implementation of the Eclipse <b>Plugin</b>. */
	public static class Implementation extends EclipsePlugin {

		/** Creates an instance. */
		public Implementation() {
			super();
			// Remember the static instance.
			plugin = this;
		}
	}
}
