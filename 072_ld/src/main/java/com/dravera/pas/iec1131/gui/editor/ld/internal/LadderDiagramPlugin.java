package com.dravera.pas.iec1131.gui.editor.ld.internal;

import com.dravera.pas.iec1131.gui.editor.ld.preferences.LadderEditorPreferences;
import com.dravera.pas.iec1131.logic.ld.logicUtil.ImagesConstants;
import com.dravera.pas.iec1131.logic.library.IconPair;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Controls the plug-in life cycle
 *
 */
public class LadderDiagramPlugin extends AbstractUIPlugin {

	// The plug-in ID
	public static final String ID = "com.dravera.pas.iec1131.gui.editor.ld"; //$NON-NLS-1$

	// Specialized icon for folding comment on all diagram
	public static final String FOLD_COMMENT_ICON_ID = "icon.foldComment"; //$NON-NLS-1$
	public static final String UNFOLD_COMMENT_ICON_ID = "icon.unfoldComment"; //$NON-NLS-1$
	public static final String COMMENT_ICON_ID = "icon.Comment"; //$NON-NLS-1$
	public static final String CONNECTION_TOOL_ICON_16_ID = "icon.connection.tool.16"; //$NON-NLS-1$
	public static final String CONNECTION_TOOL_ICON_24_ID = "icon.connection.tool.24"; //$NON-NLS-1$

	// The shared instance
	private static LadderDiagramPlugin plugin;

	/**
	 * The constructor
	 */
	public LadderDiagramPlugin() {
		// The shared instance is set here, so getDefault() returns it from construction until
		// stop().
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * {@link org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)} @Override
	 * 
	 * @param context @throws Exception
	 */
	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);

		// Preferences are initialised in the workbench preference store, not in this plug-in's own
		// store. This runs after super.start() so the bundle is already active.
		final IPreferenceStore prefStore = PlatformUI.getPreferenceStore();
		LadderEditorPreferences.initPreferences(prefStore);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * {@link org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)} @Override
	 * 
	 * @param context @throws Exception
	 */
	@Override
	public void stop(final BundleContext context) throws Exception {
		// Cleared before super.stop(), so getDefault() returns null once shutdown has begun.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static LadderDiagramPlugin getDefault() {
		// Null before construction and after stop().
		return plugin;
	}

	/**
	 * Called lazily by AbstractUIPlugin the first time getImageRegistry() is used. The fixed
	 * editor icons are registered from this bundle's icons folder.
	 */
	@Override
	protected void initializeImageRegistry(final ImageRegistry reg) {
		reg.put(FOLD_COMMENT_ICON_ID, imageDescriptorFromPlugin(ID, "icons/collapse.png")); //$NON-NLS-1$
		reg.put(UNFOLD_COMMENT_ICON_ID, imageDescriptorFromPlugin(ID, "icons/expand.png")); //$NON-NLS-1$
		reg.put(COMMENT_ICON_ID, imageDescriptorFromPlugin(ID, "icons/comment.png")); //$NON-NLS-1$
		reg.put(CONNECTION_TOOL_ICON_16_ID, imageDescriptorFromPlugin(ID, "icons/userdefined/connection_line_16a.png")); //$NON-NLS-1$
		reg.put(CONNECTION_TOOL_ICON_24_ID, imageDescriptorFromPlugin(ID, "icons/userdefined/connection_line_24a.png")); //$NON-NLS-1$

		// Library icons are registered under their IMAGES_MAP keys, which makes them retrievable
		// through getBundledImage(key).
		for (String target : ImagesConstants.IMAGES_MAP.keySet()) {
			reg.put(target, ImagesConstants.IMAGES_MAP.get(target).getSmallIcon());
		}
	}

	/**
	 * The method is to be called when an image form a lib has to be loaded. These images are referenced by key.
	 * 
	 * @param key the key.
	 * @return the image contained by this plugin registry.
	 */
	public Image getBundledImage(final String key) {
		// Resolves a key in three ways. A registry hit is returned unless IMAGES_MAP now holds a
		// different descriptor for that key. A library key is registered from IMAGES_MAP. Any
		// other key is taken as a resource path inside this bundle.
		Image img = getImageRegistry().get(key);
		IconPair value = ImagesConstants.IMAGES_MAP.get(key);
		if (img == null) {
			if (value != null) {
				getImageRegistry().put(key, value.getSmallIcon());
			} else {
				// The key is not a library icon, so it is treated as a bundle-relative path.
				getImageRegistry().put(key, getBundledImageDescriptor(key));
			}
			img = getImageRegistry().get(key);
		} else {
			if (value != null) {
				ImageDescriptor descriptor = getImageRegistry().getDescriptor(key);
				if (!descriptor.equals(value.getSmallIcon())) {
					// JFace refuses a put for a key whose image has already been created, so the
					// stale entry is removed first.
					getImageRegistry().remove(key);
					getImageRegistry().put(key, value.getSmallIcon());
					img = getImageRegistry().get(key);
				}
			}

		}

		return img;
	}

	/**
	 * The method is to be called when an image form a library or bundle is to be loaded. The images are referenced by
	 * path of the resource with respect to this plugin.
	 * 
	 * @param key the path of the resource, with repsect to this plugin.
	 * @return the image contained by this plugin
	 */
	public static ImageDescriptor getBundledImageDescriptor(final String key) {
		// Static, so callers can get a descriptor without the shared instance.
		return AbstractUIPlugin.imageDescriptorFromPlugin(ID, key);
	}

}
