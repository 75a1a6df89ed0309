package com.dravera.pas.platform.gui.texteditor.rcp;

import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the source editor plug-in. It holds the colours the source editors share.
 */
public class SourceEditorPlugin extends AbstractUIPlugin {

	/**
	 * The shared instance
	 */
	private static SourceEditorPlugin plugin;

	/**
	 * Created on first use, disposed when the plug-in stops.
	 */
	private SSPTextEditorColorProvider _colorProvider;

	/**
	 * The constructor
	 */
	public SourceEditorPlugin() {
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		if (_colorProvider != null) {
			_colorProvider.dispose();
			_colorProvider = null;
		}
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * @return the shared instance
	 */
	public static SourceEditorPlugin getDefault() {
		return plugin;
	}

	/**
	 * @return the colour provider the source editors share
	 */
	public synchronized SSPTextEditorColorProvider getColorProvider() {
		if (_colorProvider == null) {
			_colorProvider = new SSPTextEditorColorProvider();
		}
		return _colorProvider;
	}
}
