/*
 * Looks up a text key in the plugin's own resource texts first. When the key is missing there, it
 * logs the handled exception and falls back to an InternalKeyRetriever.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.motion.unitwizard.gui.keys.IKeyRetriever;
import com.dravera.pas.motion.unitwizard.gui.keys.InternalKeyRetriever;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;

public class PASKeyRetriever implements IKeyRetriever {

	/**
	 * Created once for each instance and used only on the fallback path.
	 */
	private IKeyRetriever _internal_kr = new InternalKeyRetriever();

	@Override
	public String getResource(String key) {
		try {
			return PluginTexts.getString(key);
		} catch (MissingResourceException mre) {
			ExceptionLogger.handledException(String.format("Use the UnitLizard translation for this key %s.", key), mre);
			
			return _internal_kr.getResource(key);
		}
	}
}
