package com.dravera.pas.platform.gui.compare.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * The compare actions contributed to the extension point {@value #EXTENSION_POINT_ID} (element
 * "compareAction", attribute "class"), and the compare configuration's flags they read.
 */
public final class CompareActionRegistry {

	public static final String EXTENSION_POINT_ID = "com.dravera.pas.platform.gui.compareAction"; //$NON-NLS-1$

	/**
	 * Configuration property: true when the compare runs without a user interface.
	 */
	public static final String HEADLESS = "com.dravera.pas.platform.gui.compare.headless"; //$NON-NLS-1$

	/**
	 * Configuration property: true when the compare is between the safety (FS) parts only.
	 */
	public static final String FS_COMPARISON = "com.dravera.pas.platform.gui.compare.fsComparison"; //$NON-NLS-1$

	private static List<ICompareAction> actions;

	private CompareActionRegistry() {
	}

	public static synchronized List<ICompareAction> getCompareActions() {
		if (actions == null) {
			actions = new ArrayList<ICompareAction>();
			if (Platform.getExtensionRegistry() != null) {
				for (IConfigurationElement element : Platform.getExtensionRegistry()
						.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
					try {
						actions.add((ICompareAction) element.createExecutableExtension("class")); //$NON-NLS-1$
					} catch (CoreException e) {
						ExceptionLogger.logException(e);
					}
				}
			}
		}
		return actions;
	}

	/**
	 * @return the first contributed action enabled for the two elements, or null
	 */
	public static ICompareAction getCompareAction(Object left, Object right) {
		for (ICompareAction action : getCompareActions()) {
			if (action.isEnabled(left, right)) {
				return action;
			}
		}
		return null;
	}

	public static boolean isHeadless(CompareConfiguration config) {
		return config != null && Boolean.TRUE.equals(config.getProperty(HEADLESS));
	}

	public static boolean isFSComparison(CompareConfiguration config) {
		return config != null && Boolean.TRUE.equals(config.getProperty(FS_COMPARISON));
	}
}
