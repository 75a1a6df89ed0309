package com.dravera.pas.platform.gui.internal.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.platform.report.customize.dialog.IReportConfiguration;
import com.dravera.pas.platform.report.templates.extn.FreeMarkerReplacementExtn;
import com.dravera.pas.platform.report.logic.IReportTask;
import com.dravera.pas.platform.report.logic.internal.PASReportBuilder;
import com.dravera.pas.platform.report.logic.internal.PASReportCustomizer;

import com.ibm.icu.util.ULocale;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Makes the report of the active project that a report configuration describes: the template's
 * header and footer around the contents of the chosen report providers, as PDF or the chosen type,
 * in the chosen folder; the report is opened when it is made. The report resources (designs and
 * libraries) come from the PASConfig/resources folder of the installation.
 */
public class ReportUtils implements IProperties {

	/** How long to wait between two looks at the running report task, in ms. */
	private static final long POLL_INTERVAL = 200;

	private final IReportConfiguration configuration;

	public ReportUtils(IReportConfiguration configuration) {
		this.configuration = configuration;
	}

	/**
	 * Makes the report and waits for it.
	 * 
	 * @return true when the report file was written
	 */
	public boolean generateReport() {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		PASReportBuilder builder = new PASReportBuilder(new PASReportCustomizer(configuration.getTemplate(), new FreeMarkerReplacementExtn(true)));
		try {
			builder.setResourcePath(new File(DEFAULT_RESOURCE_LOCATION));
			builder.setOutputFolderPath(new File(configuration.getOutputDirectory()));
			builder.setReportType(configuration.getReportType());
			builder.setReportName(configuration.getReportName());
			builder.setProject(project);
			builder.setPaperProperty(configuration.getPageProperty(), configuration.getPaperMargin());
			List<URL> contents = new ArrayList<URL>();
			for (IReportProvider provider : configuration.getReportContents()) {
				URL url = provider.getReportURL(project);
				if (url != null) {
					contents.add(url);
				}
			}
			builder.setReportProviderURL(contents);
			builder.configureReportEngine(ULocale.getDefault());
			// the providers' data sets read the project from the report's app context
			builder.getReportEngineConfig().getAppContext().put(PAS_PROJECT_KEY, project);
			// a leading '/' resolves the design in the resource folder
			IReportTask task = builder.createReportTask("/" + PLATFORM_DESIGN_FILE_WITH_HEADER_PAGE); //$NON-NLS-1$
			task.generateReport();
			while (!task.isGenerationProcessComplete()) {
				Thread.sleep(POLL_INTERVAL);
			}
			if (task.isReportGenerated()) {
				task.openReport();
				return true;
			}
			showError(PASMessages.Report_MESSAGE_NotGenerated);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(ReportUtils.class).error("The report could not be made", e); //$NON-NLS-1$
			showError(e.getLocalizedMessage());
		} finally {
			builder.shutdown();
		}
		return false;
	}

	private static void showError(String message) {
		if (Display.getCurrent() != null) {
			MessageDialog.openError(Display.getCurrent().getActiveShell(), PASMessages.Report_UnsavedChangesDialog_TITLE, message);
		}
	}
}
