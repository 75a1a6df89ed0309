package com.dravera.pas.platform.gui.references.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.references.view.CrossReferenceView;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Runs a cross reference: asks every registered {@link ICrossReferenceDataService} for its result
 * data on the request and shows the categories that found something in the cross reference view.
 */
public class CrossReferenceController {

	/**
	 * @return the result data of every registered service on the request that finds something
	 */
	public static List<ICrossReferenceResultData> getResults(CrossReferenceBean bean) {
		List<ICrossReferenceResultData> results = new ArrayList<ICrossReferenceResultData>();
		IConfigurationElement[] elements = Platform.getExtensionRegistry()
				.getConfigurationElementsFor(ICrossReferenceDataService.EXTENSION_POINT_ID);
		for (IConfigurationElement element : elements) {
			try {
				ICrossReferenceDataService service = (ICrossReferenceDataService) element
						.createExecutableExtension("class"); //$NON-NLS-1$
				List<ICrossReferenceResultData> data = service.getCrossReferencesData(bean);
				if (data != null) {
					for (ICrossReferenceResultData resultData : data) {
						if (resultData.hasContents()) {
							results.add(resultData);
						}
					}
				}
			} catch (CoreException e) {
				PlatformCorePlugin.getLogger(CrossReferenceController.class)
						.error("Cross reference service could not be created: " + e.getMessage()); //$NON-NLS-1$
			}
		}
		return results;
	}

	/**
	 * Searches the places the request's target is used and shows them in the cross reference view.
	 */
	public static void runCrossReference(CrossReferenceBean bean) {
		List<ICrossReferenceResultData> results = getResults(bean);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			CrossReferenceView view = (CrossReferenceView) page.showView(CrossReferenceView.ID);
			view.setInput(bean, results);
		} catch (PartInitException e) {
			PlatformCorePlugin.getLogger(CrossReferenceController.class)
					.error("Cross reference view could not be opened: " + e.getMessage()); //$NON-NLS-1$
		}
	}
}
