/*
 * Shows one report template as a bordered thumbnail: a JavaScript-enabled browser loads the
 * template file and a centred label below it shows the name. When each page finishes loading, it
 * runs the page's zoomContent script. A mouse-up anywhere on the thumbnail makes it the shared
 * TemplateSelectionManager selection. Releasing Delete on a non-standard template asks for
 * confirmation and deletes it through TemplateManager. A listener registered with BlockEditorCache
 * prefixes the label with an asterisk while the cache reports the template dirty, and dispose
 * unregisters it.
 */
package com.dravera.pas.platform.report.customize.template;

import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.ui.TemplateChangeListener;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.net.URL;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.ProgressAdapter;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.ui.PlatformUI;

public class PreviewCanvas extends Canvas {

	private Label label;
	/**
	 * Holds whatever was last passed to setTemplateURL, including null, even though null loads
	 * nothing.
	 */
	private URL templateURL;
	private Browser browser;
	private final ITemplate template;
	/**
	 * Kept in a field so that dispose can remove the same instance from the shared editor cache.
	 */
	private TemplateChangeListener templateChangeListener;

	public PreviewCanvas(final ITemplate template, final Composite parent,
			final int style) {
		// Controls are created before listeners are added, because addEventListeners attaches to
		// the browser and label fields.
		super(parent, style);

		// set template
		this.template = template;

		// set layout
		final GridLayout layout = new GridLayout(1, true);
		layout.marginWidth = 2;
		layout.marginHeight = 2;
		setLayout(layout);

		// create widgets
		createControls();

		// add listeners
		addEventListeners();

	}

	private void createControls() {

		// create composite
		final Composite composite = new Composite(this, 16);
		final GridLayout layout = new GridLayout(1, true);
		composite.setLayout(layout);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// getVerticalBar returns null when the composite was built without a vertical scroll
		// style, hence the null check.
		ScrollBar compositeVertBar = composite.getVerticalBar();
		if (compositeVertBar != null) {
			compositeVertBar.setEnabled(false);
			compositeVertBar.setVisible(false);
		}

		// create browser
		browser = new Browser(composite, 16777300);
		browser.setJavascriptEnabled(true);
		// The browser's own bars are hidden so the thumbnail never shows scroll bars; the null
		// checks have the same reason as above.
		ScrollBar horizontalBar = browser.getHorizontalBar();
		if (horizontalBar != null) {
			horizontalBar.setVisible(false);
			horizontalBar.setEnabled(false);
		}
		ScrollBar verticalBar = browser.getVerticalBar();
		if (verticalBar != null) {
			verticalBar.setVisible(false);
			verticalBar.setEnabled(false);
		}
		browser.setLayoutData(new GridData(SWT.FILL));

		// create label
		label = new Label(composite, SWT.NONE);
		label.setAlignment(SWT.CENTER);
		final GridData layoutData = new GridData(GridData.FILL_BOTH);
		label.setLayoutData(layoutData);

	}

	private void addEventListeners() {

		// completed fires after every page load, so the zoom is applied again each time
		// setTemplateURL loads a new page.
		browser.addProgressListener(new ProgressAdapter() {

			@Override
			public void completed(ProgressEvent event) {

				// The script runs in a later UI event rather than inside the progress callback; a
				// false result from execute is only printed.
				Display.getCurrent().asyncExec(new Runnable() {

					@Override
					public void run() {
						String jsMethod = "zoomContent('10%')"; //$NON-NLS-1$
						boolean result = browser.execute(jsMethod);
						if (!result) {
							System.out.println("Failed to execute javascript method : " + jsMethod); //$NON-NLS-1$
						}
					}
				});
			}
		});

		templateChangeListener = new TemplateChangeHandler();
		BlockEditorCache editorCache = BlockEditorCache.getEditorCache();
		editorCache.addTemplateChangeListener(templateChangeListener);

		// SWT does not pass a child's mouse events to its parent, so the same listener goes on the
		// canvas, browser and label to make a click anywhere select this thumbnail.
		MouseListener listener = new TemplateClickListener();
		browser.addMouseListener(listener);
		addMouseListener(listener);
		label.addMouseListener(listener);

		KeyAdapter deleteKeyListener = new DeleteKeyListener();
		browser.addKeyListener(deleteKeyListener);
		addKeyListener(deleteKeyListener);
		label.addKeyListener(deleteKeyListener);
	}

	/**
	 * A null URL still overwrites the stored URL but leaves the currently loaded page in the
	 * browser.
	 */
	public void setTemplateURL(final URL templateURL) {

		this.templateURL = templateURL;
		if (templateURL != null) {
			browser.setUrl(templateURL.toExternalForm());
		}
	}

	// set label with the template name, shortened if too long
	public void setTemplateName(String templateName) {

		// Null or empty names leave both the label and the tooltip unchanged. Example: "Customer
		// Layout" (15 chars) shows "Customer..." with the full name in the tooltip.
		if (templateName != null && !templateName.isEmpty()) {

			label.setToolTipText(templateName);

			if (templateName.length() > 8) {
				templateName = templateName.substring(0, 8) + "..."; //$NON-NLS-1$
			}

			label.setText(templateName);
		}
	}

	public ITemplate getTemplate() {
		return template;
	}

	public URL getTemplateURL() {

		return templateURL;
	}

	/**
	 * Clicking a thumbnail that is already selected sends no event, because the manager ignores
	 * the same instance.
	 */
	private class TemplateClickListener extends MouseAdapter {

		@Override
		public void mouseUp(final MouseEvent e) {

			TemplateSelectionManager.getManager().setSelection(
					PreviewCanvas.this);
		}
	}

	private class DeleteKeyListener extends KeyAdapter {

		@Override
		public void keyReleased(final KeyEvent e) {

			if (e.keyCode != SWT.DEL) {
				return;
			}

			// Standard templates return here, before any dialog is shown.
			if (TemplateUtil.isStandardTemplate(getTemplate())) {
				// can't delete standard template
				return;
			}

			boolean deleteDefault = false;
			String message = Messages.TemplateOptionGroup_Button_DeleteConfirm;

			// Compared case-insensitively; a match switches to the default-template confirmation
			// text and later resets the preference.
			String defaultTemplate = TemplateUtil.getDefaultTemplate().getName();
			if (defaultTemplate.equalsIgnoreCase(getTemplate().getName())) {
				deleteDefault = true;
				message = Messages.TemplateOptionGroup_Button_DefaultDeleteConfirm;
			}

			// MessageDialog.open returns true only when the user confirms.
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

			// The canvas does not dispose itself here.
			TemplateManager.getTemplateManager().deleteTemplate(getTemplate());
		}
	}

	private class TemplateChangeHandler implements TemplateChangeListener {

		@Override
		public void templateChanged() {

			// Posted to the default display, so the callback may arrive from any thread; the
			// canvas may be disposed before the runnable runs, hence the isDisposed check.
			Display.getDefault().asyncExec(new Runnable() {

				@Override
				public void run() {

					if (label.isDisposed()) {
						return;
					}

					BlockEditorCache editorCache = BlockEditorCache
							.getEditorCache();
					boolean isDirty = editorCache.isTemplateDirty(template);
					if (isDirty) {
						// The full name is used here without the eight-character shortening, e.g.
						// a dirty "Custom" shows "*Custom".
						label.setText("*" + template.getName()); //$NON-NLS-1$
					} else {
						label.setText(template.getName());
					}
				}
			});
		}
	}

	/**
	 * Returns the label text, not the template name, so it may be shortened with "..." or start
	 * with "*"; PreviewRailView sorts thumbnails by this value.
	 */
	public String getName() {
		return label.getText();
	}

	@Override
	public void dispose() {
		// templateChangeListener is always set by the constructor, so it is never null here.
		super.dispose();
		BlockEditorCache editorCache = BlockEditorCache.getEditorCache();
		editorCache.removeTemplateChangeListener(templateChangeListener);
	}
}
