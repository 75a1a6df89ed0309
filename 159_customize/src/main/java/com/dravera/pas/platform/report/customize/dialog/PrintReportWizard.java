package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.customize.resources.Messages;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * The Wizard for accepting report properties
 *
 *
 */
public class PrintReportWizard extends Wizard implements INewWizard {

	/** The layout page. */
	private final ReportLayoutPage layoutPage;

	/** The content page. */
	private final ReportContentPage contentPage;

	/** The preview page. */
	private final ReportPreviewPage previewPage;

	/** The report config. */
	private final IReportConfiguration reportConfig;

	/**
	 * Instantiates a new custom print report wizard.
	 */
	public PrintReportWizard() {
		setWindowTitle(Messages.PAS4000_Title);
		// create a pas report config object. We will be populating it as we go
		// through the controls.
		reportConfig = new PASReportConfiguration();
		// Each page is named after its class, which gives every page a distinct name within the
		// wizard.
		layoutPage = new ReportLayoutPage(ReportLayoutPage.class.getName());
		contentPage = new ReportContentPage(ReportContentPage.class.getName());
		previewPage = new ReportPreviewPage(ReportPreviewPage.class.getName());
	}

	/**
	 * Opened from the workbench's New wizards, the wizard needs neither workbench nor selection.
	 */
	@Override
	public void init(final IWorkbench workbench, final IStructuredSelection selection) {
	}

	@Override
	public void addPages() {
		// The order of the addPage calls sets the navigation order: layout, then content, then
		// preview.
		addPage(layoutPage);// layout page.
		addPage(contentPage);// content page.
		addPage(previewPage);// report preview page.
	}

	@Override
	public boolean performFinish() {
		// save all the data that we have collected.
		final boolean finish = layoutPage.isPageComplete() && contentPage.isPageComplete()
				&& previewPage.isPageComplete();

		// The configuration is filled only when all three pages are complete. Otherwise it is left
		// unchanged, and returning false keeps the wizard open.
		if (finish) {
			// filter through each page and populate the configuration data.
			// page1.
			reportConfig.setReportLocation(layoutPage.getReportLocation());
			reportConfig.setReportType(layoutPage.getReportType());
			// page 2.
			reportConfig.setReportContents(contentPage.getReportContents());
			// page 3.
			reportConfig.setTemplate(previewPage.getSelectedTemplate());

			reportConfig.setReportName(layoutPage.getReportName());
		}
		return finish;
	}

	/**
	 * Gets the report configuration object.
	 *
	 * @return {@link IReportConfiguration} configuration object.
	 */
	public IReportConfiguration getReportConfiguration() {
		// Holds the user's choices only after performFinish has succeeded; before that its fields
		// are null.
		return reportConfig;
	}
}
