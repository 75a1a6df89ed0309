package com.dravera.pas.iec1131.debug.gui;

import com.dravera.pas.iec1131.gui.onlinechange.bnr.BNRManager;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the debugger plug-in: its images, colors and fonts under the keys the views
 * look up, and the backup-and-restore manager of online changes.
 */
public class DebugUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.iec1131.debug.gui"; //$NON-NLS-1$

	private static DebugUIPlugin plugin;

	private ColorRegistry colorRegistry;

	private FontRegistry fontRegistry;

	private final BNRManager bnrManager = new BNRManager();

	public DebugUIPlugin() {
		plugin = this;
	}

	public static DebugUIPlugin getDefault() {
		return plugin;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public BNRManager getBNRManager() {
		return bnrManager;
	}

	public ColorRegistry getColorRegistry() {
		if (colorRegistry == null) {
			colorRegistry = new ColorRegistry();
			colorRegistry.put("black", new RGB(0, 0, 0)); //$NON-NLS-1$
			colorRegistry.put("darkblack", new RGB(32, 32, 32)); //$NON-NLS-1$
			colorRegistry.put("white", new RGB(255, 255, 255)); //$NON-NLS-1$
			colorRegistry.put("gray", new RGB(133, 133, 133)); //$NON-NLS-1$
			colorRegistry.put("pink", new RGB(255, 192, 203)); //$NON-NLS-1$
			colorRegistry.put("brightred", new RGB(255, 0, 0)); //$NON-NLS-1$
		}
		return colorRegistry;
	}

	public FontRegistry getFontRegistry() {
		if (fontRegistry == null) {
			fontRegistry = new FontRegistry();
			// the system font, which PreferenceConverter.FONTDATA_DEFAULT_DEFAULT holds only once the
			// display has run its first events (a view restored at start is made before that)
			final FontData defaultFData = FontDescriptor.copy(Display.getDefault().getSystemFont().getFontData()[0]);
			fontRegistry.put("defaultFont", new FontData[] { defaultFData }); //$NON-NLS-1$
		}
		return fontRegistry;
	}

	/**
	 * Each key maps to the file icons/&lt;name&gt;.gif of this bundle, where the key is
	 * "icon.&lt;name&gt;" or "image.&lt;name&gt;".
	 */
	@Override
	protected void initializeImageRegistry(final ImageRegistry registry) {
		final String[] keys = { "icon.error", "icon.warning", "icon.info", "icon.removelist", "icon.trigger", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"icon.stop", "icon.references", "icon.forcevariable", "icon.forcelist", "icon.controlvariable", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"icon.showvariablepart", "icon.refresh", "icon.powerflow", "icon.defaultdisplayer", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"icon.createdisplayer", "icon.cleanup", "icon.changedisplayersformat", "icon.addvar", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"icon.varWatch", "icon.stoppedlist", "icon.runninglist", "icon.network", "icon.errorlog", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"image.darkled", "image.greenled", "image.plaindisplayerhober" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (final String key : keys) {
			registry.put(key, imageDescriptorFromPlugin(PLUGIN_ID,
					"icons/" + key.substring(key.indexOf('.') + 1) + ".gif")); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
