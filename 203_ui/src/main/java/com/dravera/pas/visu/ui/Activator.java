/*
 * Eclipse UI plugin lifecycle class. It keeps a static reference to the running instance between
 * start and stop, so other code can reach the plugin through getDefault. It also fills the
 * plugin's image registry with two icons under public keys, each loaded from a path inside this
 * plugin.
 */
package com.dravera.pas.visu.ui;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * <p>
 * Lifecycle class
 * </p>
 * 
 */
public class Activator extends AbstractUIPlugin
{

	/**
	 * Plugin id
	 */
	public static final String PLUGIN_ID = "com.dravera.pas.visu.ui"; //$NON-NLS-1$

	/**
	 * Plugin instance
	 */
	private static Activator plugin;

	/**
	 * Icon files
	 */
	private static final String VISU_RESOURCE_PROPERTY_ICON_FILE = "/icons/full/obj16/image.png";
	
	private static final String VISU_PROGRAM_PROPERTY_ICON_FILE = "/icons/full/obj16/build_exec.gif";

	/**
	 * Image keys
	 */
	public static final  String VISU_RESOURCE_PROPERTY_ICON = "icons.16X16.visuimage.png";
	
	public static final String VISU_PROGRAM_PROPERTY_ICON = "icons.16X16.visuapp.gif";

	/**
	 * The constructor
	 */
	public Activator()
	{
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext
	 * )
	 */
	public void start( BundleContext context ) throws Exception
	{
		// The instance is published only after the superclass start has finished, so getDefault
		// returns null until the plugin is fully started.
		super.start( context );
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	public void stop( BundleContext context ) throws Exception
	{
		// The reference is cleared before the superclass stop, so getDefault returns null during
		// and after shutdown.
		plugin = null;
		super.stop( context );
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault()
	{
		// Null before start and after stop; callers must allow for that.
		return plugin;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#initializeImageRegistry(org.eclipse
	 * .jface.resource.ImageRegistry)
	 */
	protected void initializeImageRegistry( ImageRegistry reg )
	{
		// AbstractUIPlugin calls this when the image registry is first used, so each key is bound
		// to its icon file before any lookup by key.
		reg.put( VISU_RESOURCE_PROPERTY_ICON, imageDescriptorFromPlugin( PLUGIN_ID,VISU_RESOURCE_PROPERTY_ICON_FILE ) );
		reg.put( VISU_PROGRAM_PROPERTY_ICON, imageDescriptorFromPlugin( PLUGIN_ID,VISU_PROGRAM_PROPERTY_ICON_FILE ) );
	}

}
