/*
 * Shows the resolutions offered for one marker in a single-selection list, and the marker itself
 * as the only row of a two-column table. The selection listener keeps selectedResolution and the
 * OK button's enabled state in step with the list; a double-click acts like OK. The first
 * resolution is preselected while the dialog area is built, before the button bar exists;
 * createButtonsForButtonBar then repeats updateSelection so OK takes the right state. Subclasses
 * can replace the table's columns by overriding createMarkersTableLabelProvider.
 */
package com.dravera.pas.platform.gui.internal.marker.actions;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolution2;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * The quick fix dialog: the resolutions offered for a marker, and a table of the marker they apply
 * to, whose two columns a domain's label provider fills.
 */
public class DefaultMarkerResolutionDialog extends TitleAreaDialog {

	private final IMarker marker;

	private final IMarkerResolution[] resolutions;

	/**
	 * The marker view the dialog was opened from; it is exposed to subclasses.
	 */
	protected final MarkerView markerView;

	private ListViewer resolutionsList;

	/**
	 * The field stays readable through getSelectedResolution after the dialog closes and its
	 * widgets are disposed; it is null when nothing is selected.
	 */
	private IMarkerResolution selectedResolution;

	public DefaultMarkerResolutionDialog(Shell shell, IMarker marker, IMarkerResolution[] resolutions,
			MarkerView view) {
		super(shell);
		this.marker = marker;
		this.resolutions = resolutions;
		this.markerView = view;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Quick Fix"); //$NON-NLS-1$
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle("Quick Fix"); //$NON-NLS-1$
		// The marker's MESSAGE attribute becomes the title area message, or "" when the marker has
		// no such attribute.
		setMessage(marker.getAttribute(IMarker.MESSAGE, "")); //$NON-NLS-1$
		Composite area = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		new Label(composite, SWT.NONE).setText("Select a fix:"); //$NON-NLS-1$
		// SWT.SINGLE allows at most one resolution to be selected, so the first element of the
		// selection is the whole choice.
		resolutionsList = new ListViewer(composite, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL);
		resolutionsList.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		resolutionsList.setContentProvider(ArrayContentProvider.getInstance());
		resolutionsList.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IMarkerResolution) element).getLabel();
			}

			@Override
			public Image getImage(Object element) {
				// Only IMarkerResolution2 supplies an image; plain resolutions are listed without
				// one.
				return element instanceof IMarkerResolution2 ? ((IMarkerResolution2) element).getImage() : null;
			}
		});
		resolutionsList.setInput(resolutions);
		// This listener also fires for the preselection at the end of this method, at a time when
		// the OK button does not exist yet.
		resolutionsList.addSelectionChangedListener(event -> updateSelection());
		// A double-click closes the dialog with OK right away, using the resolution it selected.
		resolutionsList.addDoubleClickListener(event -> okPressed());

		new Label(composite, SWT.NONE).setText("Problem:"); //$NON-NLS-1$
		TableViewer markersTable = new TableViewer(composite, SWT.BORDER | SWT.FULL_SELECTION);
		markersTable.getTable().setHeaderVisible(true);
		markersTable.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		// Two left-aligned columns, 220 pixels wide each; the header row is shown, but the columns
		// get no titles.
		for (int i = 0; i < 2; i++) {
			new TableColumn(markersTable.getTable(), SWT.LEFT).setWidth(220);
		}
		markersTable.setContentProvider(ArrayContentProvider.getInstance());
		markersTable.setLabelProvider(createMarkersTableLabelProvider());
		// The table's input is a one-element array, so it always shows a single row for this
		// dialog's marker.
		markersTable.setInput(new IMarker[] { marker });

		// With an empty resolutions array nothing is selected, so selectedResolution stays null
		// and OK is disabled once the buttons exist.
		if (resolutions.length > 0) {
			resolutionsList.setSelection(new StructuredSelection(resolutions[0]));
		}
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The button bar is built after the dialog area, so at this point OK exists and takes its
		// state from the preselection.
		updateSelection();
	}

	private void updateSelection() {
		selectedResolution = (IMarkerResolution) ((IStructuredSelection) resolutionsList.getSelection())
				.getFirstElement();
		// The null check covers calls made before the button bar exists, such as the one triggered
		// by the preselection.
		if (getButton(IDialogConstants.OK_ID) != null) {
			getButton(IDialogConstants.OK_ID).setEnabled(selectedResolution != null);
		}
	}

	/**
	 * @return the label provider of the markers table: the marker's resource and its location
	 */
	protected ITableLabelProvider createMarkersTableLabelProvider() {
		return new MarkerTableLabelProvider();
	}

	/**
	 * @return the resolution chosen when the dialog closed with OK
	 */
	public IMarkerResolution getSelectedResolution() {
		return selectedResolution;
	}

	/**
	 * Column 0 shows the name of the marker's resource; any other column shows the marker's
	 * LOCATION attribute, or "" when it has none.
	 */
	private static final class MarkerTableLabelProvider extends LabelProvider implements ITableLabelProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			IMarker theMarker = (IMarker) element;
			return columnIndex == 0 ? theMarker.getResource().getName()
					: theMarker.getAttribute(IMarker.LOCATION, ""); //$NON-NLS-1$
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// The table shows no images in any column.
			return null;
		}
	}
}
