/*
 * Lays out the template option buttons beside a horizontally scrolling rail with one PreviewCanvas
 * per template. At start it loads all templates from TemplateManager, sorted case-insensitively by
 * name, and keeps each canvas in a map keyed by template name. Add and delete notifications from
 * NotificationManager create or dispose thumbnails and recompute the scroll size. Selection events
 * from TemplateSelectionManager recolour the new and old thumbnails and refresh the split viewer's
 * current preview. Resizing scrolls the default template's thumbnail into view.
 */
package com.dravera.pas.platform.report.customize.template;

import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.ui.TemplateSelectionEvent;
import com.dravera.pas.platform.report.customize.ui.TemplateSelectionListener;
import com.dravera.pas.platform.report.customize.ui.TemplateSplitViewer;
import com.dravera.pas.platform.report.templates.core.INotificationManager;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.events.NotificationManager;
import com.dravera.pas.platform.report.templates.events.TemplateAdapter;
import com.dravera.pas.platform.report.templates.events.TemplateEvent;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;

public class PreviewRailView extends Composite {

	private Composite container;
	private ScrolledComposite scrollComposite;
	/**
	 * Keyed by template name; a second template with the same name replaces the entry while its
	 * earlier canvas stays in the container. Created in createTemplateRail, either through
	 * addPreviewTemplates or directly when there are no templates.
	 */
	private Map<String, PreviewCanvas> previewInstances;
	private final Color selectedColor;
	private final Color unSelectedColor;
	/**
	 * A system colour, so it is owned by the display and is not disposed here.
	 */
	private final Color bgColor;
	private final Logger logger = Logger
			.getLogger(PreviewRailView.class.getName());
	private TemplateOptionGroup optionsMenu;

	public PreviewRailView(final Composite parent, final int style) {
		// The options menu is created before the rail so that it takes the left column of the
		// two-column grid.
		super(parent, style);

		this.selectedColor = Display.getDefault().getSystemColor(
				SWT.COLOR_LIST_SELECTION);
		this.unSelectedColor = Display.getDefault().getSystemColor(
				SWT.COLOR_WIDGET_BACKGROUND);

		bgColor = Display.getDefault().getSystemColor(16);
		setLayout(new GridLayout(2, false));

		// create options menu
		this.createOptionsMenu();

		// create template rail
		this.createTemplateRail();

		// add listeners
		this.addEventListeners();
	}

	private void createOptionsMenu() {
		optionsMenu = new TemplateOptionGroup(this, SWT.NONE);
		optionsMenu
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
	}

	private void createTemplateRail() {
		final Group group = new Group(PreviewRailView.this, SWT.NONE);
		group.setText(Messages.PreviewRailView_Group_Name);
		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Only horizontal scrolling is used; expandVertical is false, so the content keeps its own
		// height.
		scrollComposite = new ScrolledComposite(group, SWT.H_SCROLL
				| SWT.BORDER);
		scrollComposite.setExpandHorizontal(true);
		scrollComposite.setExpandVertical(false);
		scrollComposite.setShowFocusedControl(true);
		// A width hint of 1 combined with horizontal grab keeps the rail's preferred width tiny,
		// so the grid gives it the remaining space instead of widening to fit every thumbnail.
		GridDataFactory.fillDefaults().hint(1, -1).grab(true, false)
				.applyTo(scrollComposite);

		final RowLayout layout = new RowLayout(SWT.HORIZONTAL);
		layout.marginWidth = 5;
		layout.marginHeight = 5;
		// No wrapping, so all thumbnails stay on one row.
		layout.wrap = false;

		container = new Composite(scrollComposite, SWT.NONE);
		container.setBackground(bgColor);
		container.setLayout(layout);

		scrollComposite.setContent(container);

		ITemplate[] allTemplates = TemplateManager.getTemplateManager()
				.getAllTemplates();
		if (allTemplates != null && allTemplates.length > 0) {
			// addPreviewTemplates sorts this list in place, which also reorders the array behind
			// it.
			this.addPreviewTemplates(Arrays.asList(allTemplates));
		} else {
			// addPreviewTemplates returns early on an empty list without creating the map, so it
			// is created here.
			previewInstances = new HashMap<String, PreviewCanvas>();
		}

		scrollComposite.addControlListener(new ControlAdapter() {

			@Override
			public void controlResized(final ControlEvent e) {

				// The lookup uses the exact name, so the default template must match a map key in
				// case as well.
				String templateName = TemplateUtil.getDefaultTemplate().getName();

				PreviewCanvas previewCanvas = previewInstances
						.get(templateName);
				if (previewCanvas != null && !previewCanvas.isDisposed()) {
					scrollComposite.setOrigin(previewCanvas.getLocation());
				}
			}
		});

		// The minimum size comes from the container's preferred size so that scrolling reaches
		// every thumbnail; it is recomputed whenever thumbnails are added or removed.
		scrollComposite.setMinSize(container.computeSize(SWT.DEFAULT,
				SWT.DEFAULT));
		container.layout();
		container.pack();
	}

	private void addEventListeners() {

		final TemplateSelectionManager templateMgr = TemplateSelectionManager
				.getManager();
		templateMgr.addSelectionListener(new TemplateSelectionListener() {

			@Override
			public void selectionChanged(final TemplateSelectionEvent event) {

				// Either value may be null or already disposed, for example a thumbnail deleted
				// while it was selected.
				PreviewCanvas newSelection = (PreviewCanvas) event.getNewValue();
				if (newSelection != null && !newSelection.isDisposed()) {
					newSelection.setBackground(selectedColor);
				}

				PreviewCanvas oldSelection = (PreviewCanvas) event.getOldValue();
				if (oldSelection != null && !oldSelection.isDisposed()) {
					oldSelection.setBackground(unSelectedColor);
				}

				TemplateSplitViewer.getCurrentPreview().refresh();
			}
		});

		final INotificationManager notificationMgr = NotificationManager
				.getManager();
		notificationMgr.addTemplateListener(new TemplateAdapter() {

			@Override
			public void templateAdded(final TemplateEvent event) {

				// Unlike the initial load, templates added later are placed in sorted position and
				// selected.
				addPreviewThumbNail(event.getTemplate(), true);
			}

			@Override
			public void templateDeleted(final TemplateEvent event) {

				removePreviewThumbNail(event.getTemplate());
			}

		});
	}

	/**
	 * Sorts the caller's list in place; null or empty input does nothing and does not create the
	 * map.
	 */
	public void addPreviewTemplates(final List<ITemplate> templates) {

		if (templates == null || templates.isEmpty()) {
			return;
		}

		// sort template names in ascending order.
		Collections.sort(templates, new Comparator<ITemplate>() {

			@Override
			public int compare(final ITemplate o1, final ITemplate o2) {
				// Case-insensitive: "beta" sorts before "Gamma".
				return o1.getName().compareToIgnoreCase(o2.getName());
			}
		});

		// create storage if it doesn't exist
		if (previewInstances == null) {
			previewInstances = new HashMap<String, PreviewCanvas>(
					templates.size());
		}

		for (ITemplate template : templates) {
			addPreviewThumbNail(template, false);
		}
	}

	/**
	 * If the URL cannot be built, the canvas stays in the container but is not put in the map, so
	 * removePreviewThumbNail cannot find it.
	 */
	private void addPreviewThumbNail(final ITemplate template, boolean active) {

		// Notifications can still arrive after this view's container has been disposed.
		if (container.isDisposed()) {
			return;
		}

		final PreviewCanvas templateUI = new PreviewCanvas(template, container,
				SWT.BORDER);
		try {

			templateUI.setTemplateName(template.getName());
			templateUI.setTemplateURL(template.getFile().toURI().toURL());
			previewInstances.put(template.getName(), templateUI);
		} catch (MalformedURLException e) {
			logger.log(Level.WARNING, "Invalid template URL", e); //$NON-NLS-1$
		}

		// The new canvas was appended last. The code sorts a copy of the children by label text,
		// then applies that order with moveAbove and moveBelow. Example: B, C, a gives a, B, C; a
		// moves above B, then B below a and C below B.
		if (active) {

			Control[] children = container.getChildren();

			PreviewCanvas oldFirst = (PreviewCanvas) children[0];

			// sort in ascending order.
			Arrays.sort(children, new Comparator<Control>() {

				// Compares label text, so names longer than eight characters sort by their
				// shortened form.
				@Override
				public int compare(final Control o1, final Control o2) {
					return ((PreviewCanvas) o1).getName().compareToIgnoreCase(
							((PreviewCanvas) o2).getName());
				}
			});

			PreviewCanvas newFirst = (PreviewCanvas) children[0];
			newFirst.moveAbove(oldFirst);

			for (int i = 1; i < children.length; i++) {
				children[i].moveBelow(children[i - 1]);
			}

			// The size and layout are updated before getLocation is read, so the origin uses the
			// canvas's new position.
			scrollComposite.setMinSize(container.computeSize(SWT.DEFAULT,
					SWT.DEFAULT));
			container.layout();

			scrollComposite.setOrigin(templateUI.getLocation());
			// The selection event recolours the thumbnails and updates the option buttons.
			TemplateSelectionManager.getManager().setSelection(templateUI);
		}
	}

	private void removePreviewThumbNail(final ITemplate template) {

		if (template == null) {
			return;
		}

		// Null templates and names not in the map are ignored.
		PreviewCanvas thumbNail = previewInstances.get(template.getName());
		if (thumbNail == null) {
			return;
		}

		// remove from screen.
		thumbNail.dispose();
		// The canvas is disposed before its entry is removed from the map.
		previewInstances.remove(template.getName());

		// Relayout is skipped when the whole view is already disposed.
		if (!isDisposed()) {
			scrollComposite.setMinSize(container.computeSize(SWT.DEFAULT,
					SWT.DEFAULT));
			container.layout();
		}
	}

	// select the particular preview instance
	public void setSelection(final ITemplate template) {

		// Null templates and unknown names do nothing; reselecting the current canvas sends no
		// event.
		if (template == null) {
			return;
		}

		String templateName = template.getName();
		PreviewCanvas preview = previewInstances.get(templateName);

		// select the new one.
		if (preview != null) {
			TemplateSelectionManager.getManager().setSelection(preview);
		}
	}

	public TemplateOptionGroup getOptionsMenu() {
		return optionsMenu;
	}
}
