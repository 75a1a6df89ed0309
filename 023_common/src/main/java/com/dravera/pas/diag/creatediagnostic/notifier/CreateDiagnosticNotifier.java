package com.dravera.pas.diag.creatediagnostic.notifier;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Tells every contributed IDiagnosticNotifier that a new diagnostic was created.
 */
public class CreateDiagnosticNotifier
{
	/** The extension point of the notifiers: elements "notifier" with a "class" attribute. */
	public static final String EXTENSION_POINT_ID = "com.dravera.pas.diag.ui.common.diagnosticNotifier"; //$NON-NLS-1$

	public void notifyNewDiagnosticCreated()
	{
		final IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
		{
			return;
		}
		for (final IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT_ID))
		{
			try
			{
				final Object notifier = element.createExecutableExtension("class"); //$NON-NLS-1$
				if (notifier instanceof IDiagnosticNotifier)
				{
					((IDiagnosticNotifier) notifier).newDiagnosticCreated();
				}
			}
			catch (final CoreException ex)
			{
				ExceptionLogger.logException(ex);
			}
		}
	}
}
