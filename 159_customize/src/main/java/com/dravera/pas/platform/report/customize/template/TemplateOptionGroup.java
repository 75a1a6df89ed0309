/*
 * Shows a column of New, Delete, Apply and Revert buttons. New opens NewTemplateDialog and, on OK,
 * asks TemplateManager to create a template, either blank or from an existing one; failures are
 * only logged. Delete confirms, resets the default-template preference when needed, and deletes
 * the template currently selected in TemplateSelectionManager. A selection listener records the
 * chosen template in activeTemplate and enables Delete, Apply and Revert only for non-standard
 * templates. Apply and Revert get no handlers here and are exposed through getters.
 */
package com.dravera.pas.platform.report.customize.template;

import com.dravera.pas.platform.report.customize.dialog.NewTemplateDialog;
import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.ui.TemplateSelectionEvent;
import com.dravera.pas.platform.report.customize.ui.TemplateSelectionListener;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class TemplateOptionGroup extends Composite {

	private Button newBtn;
	private Button deleteBtn;
	private Button applyBtn;
	private Button revertBtn;
	/**
	 * Set only by the deferred selection listener below; Delete uses it to choose the confirmation
	 * text.
	 */
	private ITemplate activeTemplate;
	private final Logger logger = Logger
			.getLogger(TemplateOptionGroup.class.getName());

	public TemplateOptionGroup(final Composite parent, final int style) {
		super(parent, style);

		GridLayout layout = new GridLayout(1, true);
		layout.marginWidth = 10;
		layout.marginHeight = 10;
		layout.verticalSpacing = 10;
		setLayout(layout);
		// When PreviewRailView creates this group, it replaces this layout data right after
		// construction.
		setLayoutData(new GridData(GridData.FILL_BOTH));

		// create button bar
		createButtonBar();

		// add listeners
		addEventListeners();
	}

	private void createButtonBar() {
		// The creation order sets the top-to-bottom order of the buttons.
		newBtn = new Button(this, SWT.PUSH);
		newBtn.setText(Messages.TemplateOptionGroup_Button_New);
		newBtn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		deleteBtn = new Button(this, SWT.PUSH);
		deleteBtn.setText(Messages.TemplateOptionGroup_Button_Delete);
		deleteBtn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		applyBtn = new Button(this, SWT.PUSH);
		applyBtn.setText(Messages.TemplateOptionGroup_Button_Apply);
		applyBtn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		revertBtn = new Button(this, SWT.PUSH);
		revertBtn.setText(Messages.TemplateOptionGroup_Button_Revert);
		revertBtn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}

	private void addEventListeners() {

		newBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {

				NewTemplateDialog templateDialog = new NewTemplateDialog(
						getShell(),
						Messages.NewTemplateDialog_Title_Name);
				templateDialog.create();
				// A JFace dialog blocks by default, so the return code is read after the user
				// closes it.
				templateDialog.open();

				if (templateDialog.getReturnCode() == Window.OK) {
					try {

						TemplateManager templateManager = TemplateManager
								.getTemplateManager();
						templateManager.createNewTemplate(
								templateDialog.getTemplateName(),
								templateDialog.useExistingTemplate(),
								templateDialog.getExistingTemplate());

					} catch (Exception ex) {
						logger.log(
								Level.SEVERE,
								"Error occured while creating new template", ex); //$NON-NLS-1$
					}
				}
			}

		});

		deleteBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {

				final PreviewCanvas activeSelection = TemplateSelectionManager
						.getManager().getActiveSelection();
				// Nothing happens when no thumbnail is selected.
				if (activeSelection == null) {
					return;
				}

				boolean deleteDefault = false;
				String message = Messages.TemplateOptionGroup_Button_DeleteConfirm;

				String defaultTemplate = TemplateUtil.getDefaultTemplate()
						.getName();
				// The message is chosen from activeTemplate, taken from the last selection event,
				// while the template deleted below is read from the manager's current selection.
				if (defaultTemplate.equalsIgnoreCase(activeTemplate.getName())) {
					deleteDefault = true;
					message = Messages.TemplateOptionGroup_Button_DefaultDeleteConfirm;
				}

				boolean confirm = MessageDialog.open(MessageDialog.QUESTION,
						getShell(), Messages.PAS4000_Title, message,
						3);
				if (!confirm) {
					return;
				}

				if (deleteDefault) {
					// reset the default preference to the standard template.
					PlatformUI.getPreferenceStore().setValue(
							"DEFAULT_REPORT_TEMPLATE", "Pilz"); //$NON-NLS-1$ //$NON-NLS-2$
				}

				// The default preference is changed before deleteTemplate is called.
				TemplateManager.getTemplateManager().deleteTemplate(
						activeSelection.getTemplate());

				// disable delete button
				deleteBtn.setEnabled(false);
			}
		});

		TemplateSelectionManager.getManager().addSelectionListener(
				new TemplateSelectionListener() {

					@Override
					public void selectionChanged(
							final TemplateSelectionEvent event) {

						// The button update runs in a later UI event; the group may be disposed by
						// then, hence the check.
						Display.getCurrent().asyncExec(new Runnable() {

							@Override
							public void run() {

								if (isDisposed()) {
									return;
								}

								PreviewCanvas tumbNail = (PreviewCanvas) event
										.getNewValue();
								// Example: selecting a standard template disables all three
								// buttons, and selecting a custom one enables them.
								activeTemplate = tumbNail.getTemplate();
								deleteBtn
										.setEnabled(!TemplateUtil
												.isStandardTemplate(activeTemplate));

								applyBtn
										.setEnabled(!TemplateUtil
												.isStandardTemplate(activeTemplate));

								revertBtn
										.setEnabled(!TemplateUtil
												.isStandardTemplate(activeTemplate));
							}
						});
					}
				});

	}

	/**
	 * Exposed so that other code can attach the Apply and Revert handlers.
	 */
	public Button getApplyBtn() {
		return applyBtn;
	}

	public Button getRevertBtn() {
		return revertBtn;
	}
}
