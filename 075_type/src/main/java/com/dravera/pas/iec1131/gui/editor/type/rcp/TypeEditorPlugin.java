package com.dravera.pas.iec1131.gui.editor.type.rcp;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the type editor's plug-in; its image registry holds the editor's title icons.
 */
public class TypeEditorPlugin extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.iec1131.gui.editor.type";

	public static final String INACTIVE_POU_ICON = "icons/inactive_pou.gif";

	// The shared instance
	private static TypeEditorPlugin _plugin;

	public TypeEditorPlugin() {
		_plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		_plugin = null;
		super.stop(context);
	}

	public static TypeEditorPlugin getDefault() {
		return _plugin;
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		registry.put(INACTIVE_POU_ICON, imageDescriptorFromPlugin(PLUGIN_ID, INACTIVE_POU_ICON));
	}
}
