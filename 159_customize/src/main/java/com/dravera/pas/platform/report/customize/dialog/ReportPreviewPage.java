package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.template.BlockEditorCache;
import com.dravera.pas.platform.report.customize.template.PreviewCanvas;
import com.dravera.pas.platform.report.customize.template.PreviewRailView;
import com.dravera.pas.platform.report.customize.template.TemplateSelectionManager;
import com.dravera.pas.platform.report.customize.ui.TemplateSplitViewer;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.events.NotificationManager;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.ProgressAdapter;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The third wizard page: the template rail with its options, above the block editors and the
 * preview of the selected template. Apply writes the selected template's edited blocks into its
 * file; Revert drops the edits.
 */
public class ReportPreviewPage extends WizardPage {

	private PreviewRailView railView;
	private TemplateSplitViewer splitViewer;
	private final Logger logger = Logger.getLogger(ReportPreviewPage.class.getName());

	public ReportPreviewPage(final String pageName) {
		super(pageName);
		setTitle(Messages.ReportPreviewPage_Title_Name);
		setMessage(Messages.ReportPreviewPage_Label_SelectTemplate);
	}

	@Override
	public void createControl(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, true));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		railView = new PreviewRailView(composite, SWT.NONE);
		railView.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		splitViewer = new TemplateSplitViewer(composite, SWT.HORIZONTAL);
		splitViewer.setLayoutData(new GridData(GridData.FILL_BOTH));

		railView.getOptionsMenu().getApplyBtn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				applyChanges();
			}
		});
		railView.getOptionsMenu().getRevertBtn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				revertChanges();
			}
		});

		// The preview page loads (and reloads on each selection) empty, so the blocks are filled once
		// it has loaded.
		splitViewer.getPreview().addProgressListener(new ProgressAdapter() {
			@Override
			public void completed(final ProgressEvent event) {
				splitViewer.getPreview().previewContents(getSelectedTemplate());
			}
		});

		setControl(composite);
		// Both views listen to the selection, so it is made once they exist.
		railView.setSelection(TemplateUtil.getDefaultTemplate());
	}

	private void applyChanges() {
		final PreviewCanvas activeSelection = TemplateSelectionManager.getManager().getActiveSelection();
		if (activeSelection == null || activeSelection.isDisposed()) {
			return;
		}
		final ITemplate template = activeSelection.getTemplate();
		final BlockEditorCache editorCache = BlockEditorCache.getEditorCache();
		if (!editorCache.isTemplateDirty(template)) {
			return;
		}
		try {
			TemplateManager.getTemplateManager().saveTemplate(template, editorCache.getDirtyBlocks(template));
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Error occured while saving template", e); //$NON-NLS-1$
			MessageDialog.openError(getShell(), Messages.PAS4000_Title, e.getLocalizedMessage());
			return;
		}
		// Drops the saved edits from the cache and their marks from the tabs.
		splitViewer.getEditorFolder().clearDirtyTabs();
		refreshThumbnail(activeSelection);
	}

	private void revertChanges() {
		final PreviewCanvas activeSelection = TemplateSelectionManager.getManager().getActiveSelection();
		if (activeSelection == null || activeSelection.isDisposed()) {
			return;
		}
		final ITemplate template = activeSelection.getTemplate();
		splitViewer.getEditorFolder().clearDirtyTabs();
		splitViewer.getEditorFolder().setContent(template);
		splitViewer.getPreview().previewContents(template);
		refreshThumbnail(activeSelection);
	}

	/**
	 * Clears the thumbnail's edit mark and reloads its page.
	 */
	private void refreshThumbnail(final PreviewCanvas thumbnail) {
		thumbnail.setTemplateName(thumbnail.getTemplate().getName());
		thumbnail.setTemplateURL(thumbnail.getTemplateURL());
	}

	/**
	 * The template of the selected thumbnail, else the default template.
	 */
	public ITemplate getSelectedTemplate() {
		final PreviewCanvas activeSelection = TemplateSelectionManager.getManager().getActiveSelection();
		if (activeSelection != null && !activeSelection.isDisposed()) {
			return activeSelection.getTemplate();
		}
		return TemplateUtil.getDefaultTemplate();
	}

	/**
	 * The views registered listeners with the shared managers; they go with the page, as do
	 * unsaved edits.
	 */
	@Override
	public void dispose() {
		final TemplateSelectionManager selectionManager = TemplateSelectionManager.getManager();
		selectionManager.clearListeners();
		selectionManager.setSelection(null);
		NotificationManager.getManager().clearListeners();
		BlockEditorCache.getEditorCache().cleanUp();
		super.dispose();
	}
}
