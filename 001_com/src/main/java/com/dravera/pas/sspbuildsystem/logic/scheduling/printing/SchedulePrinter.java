package com.dravera.pas.sspbuildsystem.logic.scheduling.printing;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.scheduling.ISchedulingPrinter;

import java.io.BufferedWriter;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Prints the schedule information of one contribution to the scheduling printer extension point.
 */
public class SchedulePrinter {

	/** The contribution; its "class" attribute names the {@link ISchedulingPrinter}. */
	private final IConfigurationElement _element;

	public SchedulePrinter(IConfigurationElement element) {
		_element = element;
	}

	/**
	 * Creates the contributed printer and lets it write to the writer. A contribution that cannot
	 * be created is logged and skipped, so the other printers still write.
	 */
	public void printSchedule(IPasProject project, BufferedWriter writer) {
		try {
			Object printer = _element.createExecutableExtension("class"); //$NON-NLS-1$
			if (printer instanceof ISchedulingPrinter) {
				((ISchedulingPrinter) printer).printSchedule(project, writer);
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(SchedulePrinter.class).error(e.getMessage(), e);
		}
	}
}
