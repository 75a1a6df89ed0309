package com.dravera.pas.platform.gui.pasNotifier;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.PlatformUI;

/**
 * Tells the notifiers registered at the pasNotifier point that the program has opened (once the
 * workbench has started) and that it is closing down (before the workbench shuts down).
 */
public class PasNotifiers implements IStartup {

	public static final String EXTENSION_POINT_ID = "com.dravera.pas.platform.gui.pasNotifier"; //$NON-NLS-1$

	@Override
	public void earlyStartup() {
		final List<IPasNotifier> notifiers = new ArrayList<IPasNotifier>();
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			try {
				notifiers.add((IPasNotifier) element.createExecutableExtension("class")); //$NON-NLS-1$
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
		for (IPasNotifier notifier : notifiers) {
			notifier.notifyPasOpening();
		}
		PlatformUI.getWorkbench().addWorkbenchListener(new IWorkbenchListener() {
			@Override
			public boolean preShutdown(IWorkbench workbench, boolean forced) {
				for (IPasNotifier notifier : notifiers) {
					notifier.notifyPasClosingDown();
				}
				return true;
			}

			@Override
			public void postShutdown(IWorkbench workbench) {
			}
		});
	}
}
