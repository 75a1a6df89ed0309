/*
 * Bundle activator for the IEC 1131 logic plug-in. The constructor stores the one shared instance
 * in a static field, and `stop` clears it, so `getDefault` answers only while the bundle is
 * active. A logger is taken from the platform core plug-in when the activator is built, and is
 * fetched again lazily if it is ever null. The string constants are keys into the plug-in's image
 * registry, and `initializeImageRegistry` binds each key to a GIF under `images/`.
 */
package com.dravera.pas.iec1131.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {
	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.iec1131.logic";
	/**
	 * Shared instance returned by `getDefault`. It is null before the constructor runs and again
	 * once `stop` has begun.
	 */
	private static Activator plugin;
	/**
	 * Filled in by the constructor. `getLogger` refetches it if it is still null, so callers never
	 * need their own null check.
	 */
	private Logger _log = null;
	
	/** Images */
	public static final String PROJECT_ICON = "images.top_project.gif"; //$NON-NLS-1$
	public static final String POUS_FOLDER_ICON = "images.application.gif"; //$NON-NLS-1$
	public static final String GLOBAL_VARIABLES_ICON = "images.folder.gif"; //$NON-NLS-1$
	public static final String TYPES_FOLDER_ICON = "images.type_container.gif"; //$NON-NLS-1$
	public static final String PBASEOBBJECT_ICON = "images.pbaseobject.gif"; //$NON-NLS-1$
	public static final String POU_CALL_ICON = "images.poucall.gif"; //$NON-NLS-1$
	public static final String IL_POU_ICON = "images.il_editor_standard.gif"; //$NON-NLS-1$
	public static final String IL_MIX_POU_ICON = "images.il_editor_mixed.gif"; //$NON-NLS-1$
	public static final String ST_POU_ICON = "images.st_editor_standard.gif"; //$NON-NLS-1$
	public static final String GLOBAL_VAR = "images.global_editor.gif"; //$NON-NLS-1$
	public static final String MAPPED_VAR = "images.mappedvariable.gif"; //$NON-NLS-1$
	/**
	 * The four certified keys differ along two axes. `_FS_` keys point at the `safe_certified`
	 * images and the others at `standard_certified`. A trailing `_ST` selects the `st_editor`
	 * images instead of the `il_editor` ones.
	 */
	public static final String PILZ_CERTIFIED_ST_IMAGE_NAME = "images.il_editor_pilz_standard_certified.gif"; //$NON-NLS-1$
	public static final String PILZ_CERTIFIED_FS_IMAGE_NAME = "images.il_editor_pilz_safe_certified.gif"; //$NON-NLS-1$
	public static final String PILZ_CERTIFIED_ST_IMAGE_NAME_ST = "images.st_editor_pilz_standard_certified.gif"; //$NON-NLS-1$
	public static final String PILZ_CERTIFIED_FS_IMAGE_NAME_ST = "images.st_editor_pilz_safe_certified.gif"; //$NON-NLS-1$
	public static final String DATA_TYPES = "images.type_editor.gif"; //$NON-NLS-1$
	public static final String DATA_TYPES_SAFE = "images.type_editor_safe.gif"; //$NON-NLS-1$
	
	/**
	 * The constructor
	 */
	public Activator() {
		// The instance is published before anything else runs, so `getDefault` works even during
		// construction of dependent objects.
		plugin = this;
		_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
	}

	/**
	 * Return the {@link Logger} instance associated with this Bundle
	 */
	public Logger getLogger() {
		// Falls back to a fresh lookup with the same plug-in ID, so the returned logger is never
		// left null by this class.
		if( _log == null ) {
			_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		}
		return _log;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// No bundle-specific start-up work is done here. The image registry is filled lazily by
		// the base class on first use, not at start.
		super.start(context);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before delegating, so any code reached during shutdown sees `getDefault()`
		// return null rather than a stopping plug-in.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#initializeImageRegistry(org.eclipse.jface.resource.ImageRegistry)
	 */
	protected void initializeImageRegistry(ImageRegistry registry) {
		// Each registry key is the image path with `.` in place of `/`. A new image therefore
		// needs both a constant and a matching `put` here, or lookups by that key find nothing.
		registry.put(PROJECT_ICON, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/top_project.gif")); //$NON-NLS-1$
		registry.put(POUS_FOLDER_ICON, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/application.gif")); //$NON-NLS-1$
		registry.put(GLOBAL_VARIABLES_ICON, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/folder.gif")); //$NON-NLS-1$
		registry.put(PBASEOBBJECT_ICON, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/pbaseobject.gif")); //$NON-NLS-1$
		registry.put(POU_CALL_ICON, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/poucall.gif")); //$NON-NLS-1$
		registry.put(IL_POU_ICON, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/il_editor_standard.gif")); //$NON-NLS-1$
		registry.put(IL_MIX_POU_ICON, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/il_editor_mixed.gif")); //$NON-NLS-1$
		registry.put(ST_POU_ICON, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/st_editor_standard.gif")); //$NON-NLS-1$
		registry.put(GLOBAL_VAR, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/global_editor.gif")); //$NON-NLS-1$
		registry.put(MAPPED_VAR, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/mappedvariable.gif")); //$NON-NLS-1$		
		registry.put(PILZ_CERTIFIED_ST_IMAGE_NAME, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/il_editor_pilz_standard_certified.gif")); //$NON-NLS-1$
		registry.put(PILZ_CERTIFIED_FS_IMAGE_NAME, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/il_editor_pilz_safe_certified.gif")); //$NON-NLS-1$			
		registry.put(PILZ_CERTIFIED_ST_IMAGE_NAME_ST, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/st_editor_pilz_standard_certified.gif")); //$NON-NLS-1$
		registry.put(PILZ_CERTIFIED_FS_IMAGE_NAME_ST, imageDescriptorFromPlugin(
				PLUGIN_ID, "images/st_editor_pilz_safe_certified.gif")); //$NON-NLS-1$
		// Registration order does not matter because entries are looked up by key. This one is
		// declared earlier among the constants but registered near the end.
		registry.put(TYPES_FOLDER_ICON, imageDescriptorFromPlugin(PLUGIN_ID, "images/type_container.gif")); //$NON-NLS-1$ 
		registry.put(DATA_TYPES, imageDescriptorFromPlugin(PLUGIN_ID, "images/type_editor.gif")); //$NON-NLS-1$ 
		registry.put(DATA_TYPES_SAFE, imageDescriptorFromPlugin(PLUGIN_ID, "images/type_editor_safe.gif")); //$NON-NLS-1$ 		
	}
}
