/*
 * Produces a PDF report built from all registered report providers, at a caller-given or default
 * location. startCommand reads the optional Path parameter, resolves it with getDefaultPath, then
 * generateReport builds a PASReportConfiguration and hands it to ReportUtils. The boolean
 * ReportUtils returns becomes MethodResult. Any exception in either step, including an
 * unresolvable default location, is logged and turned into MethodResult false with the exception's
 * message.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.jna.Windows;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.util.ReportUtils;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.platform.report.customize.dialog.IReportConfiguration;
import com.dravera.pas.platform.report.customize.dialog.PASReportConfiguration;
import com.dravera.pas.platform.report.customize.utils.ReportProviderUtil;
import com.dravera.pas.platform.report.templates.events.TemplateManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.ui.PlatformUI;

/**
 * API command that generates a report using the default settings, as a PDF
 * with the first available template. The command returns a boolean to say
 * whether the report was generated.
 */
public class PAS_generateReport extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.generateReport"; //$NON-NLS-1$
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		System.err.println("Got to the start of PAS_generateReport"); //$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// Path may be absent or empty; getDefaultPath then supplies one, so a null here is not an
		// error.
		String path = (String) getParamData().get("Path"); //$NON-NLS-1$
		try {
			path = getDefaultPath(path);
			boolean result = generateReport(path);
			// Both branches leave MethodMessage empty, so a false from ReportUtils carries no
			// reason; only the exception path fills in a message.
			if (result) {
				methodResult.put("MethodResult", true); //$NON-NLS-1$
				methodResult.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				methodResult.put("MethodResult", false); //$NON-NLS-1$
				methodResult.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} catch (Exception re) {
			ExceptionLogger.logException(re);
			re.printStackTrace();
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", re.getMessage()); //$NON-NLS-1$
		}
		return methodResult;
	}

	/**
	 * Generate a report using the default settings and to the given location.
	 * 
	 * @param path the report location
	 * @return true if the report was created successfully
	 */
	private boolean generateReport(String path) {
		IReportConfiguration reportConfig = new PASReportConfiguration();
		reportConfig.setReportLocation(path);
		reportConfig.setReportType(ReportType.PDF);
		// Providers come from the named extension point and attribute, keyed by ReportOrder; the
		// loop copies them into a list in whatever order the returned map iterates.
		Map<IReportProvider.ReportOrder, IReportProvider> providerMap = ReportProviderUtil
				.getReportProviders("com.dravera.pas.platform.report.core.reportProvider", "reportProviderClass"); //$NON-NLS-1$ //$NON-NLS-2$
		Collection<IReportProvider> values = providerMap.values();
		List<IReportProvider> reportProviders = new ArrayList<IReportProvider>();
		for (IReportProvider provider : values) {
			reportProviders.add(provider);
		}
		reportConfig.setReportContents(reportProviders);
		// The first template is always used; if none exist, the index access throws and
		// startCommand reports failure with that exception's message.
		reportConfig.setTemplate(TemplateManager.getTemplateManager().getAllTemplates()[0]);
		ReportUtils reportUtils = new ReportUtils(reportConfig);
		return reportUtils.generateReport();
	}

	/**
	 * Resolution order: the given path if non-empty, else the REPORT_OUTPUT_LOCATION preference,
	 * else a fixed subfolder of the user's documents folder, created when missing. For example,
	 * null with an empty preference and documents folder D gives D plus that subfolder. If the
	 * documents folder cannot be found the method throws IllegalStateException, which startCommand
	 * turns into a failure result.
	 */
	private String getDefaultPath(String path) {
		if (path == null || path.isEmpty()) {
			// An unset preference comes back from IPreferenceStore.getString as an empty string,
			// which the isEmpty check below relies on.
			path = PlatformUI.getPreferenceStore().getString("REPORT_OUTPUT_LOCATION"); //$NON-NLS-1$
			if (path.isEmpty()) {
				File pasDirectory = null;
				String myDocs = Windows.getMyDocumentsDir();
				if (myDocs != null && !myDocs.isEmpty()) {
					pasDirectory = new File(myDocs, "PAS4000"); //$NON-NLS-1$
					if (!pasDirectory.exists()) {
						pasDirectory.mkdirs();
					}
				}
				if (pasDirectory == null) {
					throw new IllegalStateException("No report location given and the documents folder could not be found"); //$NON-NLS-1$
				}
				path = pasDirectory.getAbsolutePath();
			}
		}
		return path;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {
		return null;
	}

}
