/*
 * Lists the diagnostics of one interface in a multi-select table, so the wizard can read back the
 * rows the user selected. The constructor fetches the DiagnosticItem collection, and createControl
 * builds a select-all check box above the table, which holds one row per item. Each row carries
 * its DiagnosticItem as data and an icon picked from whether the diagnostic has a problem marker
 * and whether it is deployed. The page always reports itself complete. It owns four images, which
 * are released in dispose.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.pages;

import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticFilterUtils;
import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diag.ui.aspect.util.Indirect1131AccessUtility;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ListDiagnosticsPage extends WizardPage {
	public static final String PAGE_NAME = "RemoveConnections";
	private static final int _descriptionColumnWidth = 400;
	private static final String _emptyString = "";
	private Collection<DiagnosticItem> _variables = null;
	private Table _table = null;
	private Button _SelectAllButton = null;
	private static final String DIAGNOSTIC_ICON = "/icons/diagnostic.png";
	private static final String DIAGNOSTIC_ERROR_ICON = "/icons/diagnostic_error.PNG";
	private static final String DIAGNOSTIC_UNDEPLOYED_ERROR_ICON = "/icons/diagnostic_blank_with_error.PNG";
	private static final String DIAGNOSTIC_UNDEPLOYED_ICON = "/icons/diagnostic_blank.PNG";

	/**
	 * Field initializers run before the constructor body, so each page instance loads its own four
	 * images on the default Display; dispose releases these same four.
	 */
	private final Image DIAGNOSTIC_ICON_IMG = loadImage(DIAGNOSTIC_ICON);
	private final Image DIAGNOSTIC_ERROR_ICON_IMG = loadImage(DIAGNOSTIC_ERROR_ICON);
	private final Image DIAGNOSTIC_UNDEPLOYED_ICON_IMG = loadImage(DIAGNOSTIC_UNDEPLOYED_ICON);
	private final Image DIAGNOSTIC_UNDEPLOYED_ERROR_ICON_IMG = loadImage(DIAGNOSTIC_UNDEPLOYED_ERROR_ICON);

	/**
	 * The stream is closed in the finally block whether or not the Image is built, and a failure
	 * to close is ignored, so only the Image constructor's outcome decides the result.
	 */
	private Image loadImage(String path) {
		InputStream stream = this.getClass().getResourceAsStream(path);
		try {
			return new Image(Display.getDefault(), stream);
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					// nothing more to do
				}
			}
		}
	}

	/**
	 * Constructor
	 * 
	 */
	public ListDiagnosticsPage(IMInterface imInterface) {
		super(PAGE_NAME);
		// The nested POU cache is cleared before either query below runs.
		DiagnosticFilterUtils.getInstance().clearNestedPOUCache();
		// The kind of interface decides which query fills _variables, and createTableArea then
		// iterates that collection.
		if (Indirect1131AccessUtility.is1131Interface(imInterface)) {
			_variables = DiagnosticFilterUtils.getInstance().getDiagnostics(imInterface);
			
		} else {
			_variables = DiagnosticFilterUtils.getInstance().getTopLevelForDiagnostics(imInterface,false);
		}

		setTitle(Messages.getString("DiagnosticDeletPage_title"));
		setDescription(Messages.getString("DiagnosticDeletPage_description"));

	}

	/**
	 * Create the UI controls
	 */
	@Override
	public void createControl(Composite parent) {
		Composite mainComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		// Two columns let the select-all check box take one cell, while the table composite spans
		// both columns on the row below.
		gridLayout.numColumns = 2;

		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.grabExcessHorizontalSpace = true;
		gridData.heightHint = 150;
		gridData.widthHint = 700;

		mainComposite.setLayout(gridLayout);
		mainComposite.setLayoutData(gridData);

		addSelectAllButton(mainComposite);
		createTableArea(mainComposite);

		setControl(mainComposite);
	}

	private void addSelectAllButton(Composite mainComposite) {

		_SelectAllButton = new Button(mainComposite, SWT.CHECK);
		_SelectAllButton
				.setText(Messages.SelectAllDiagnostics);
		_SelectAllButton.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false,
				false, 1, 1));
		_SelectAllButton.setSelection(false);
		_SelectAllButton.addSelectionListener(new SelectionAdapter() {
			/**
			 * Select all rows when checked, otherwise only the first row
			 * 
			 * @param e
			 *            the event
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				Button button = (Button) e.getSource();
				// Unchecking does not leave an empty selection: it falls back to the first row,
				// the same state createTableArea leaves. On an empty table, SWT ignores select(0)
				// as out of range.
				if (button.getSelection()) {
					_table.selectAll();
				} else {
					_table.deselectAll();
					_table.select(0);
				}
			}
		});
	}

	/**
	 * Create the table area and load its data objects
	 */
	public void createTableArea(Composite mainComposite) {
		// Create the parent composite
		Composite tableComposite = new Composite(mainComposite, SWT.NONE);

		GridLayout tableCompositeGL = new GridLayout();
		tableComposite.setLayout(tableCompositeGL);
		GridData tableCompositeGD = new GridData(GridData.FILL_BOTH);
		// Spanning both columns puts the table on its own row below the check box, using the full
		// width of the main composite.
		tableCompositeGD.horizontalSpan = 2;
		tableCompositeGD.grabExcessHorizontalSpace = true;
		tableCompositeGD.heightHint = 200;
		tableCompositeGD.widthHint = 200;
		tableComposite.setLayoutData(tableCompositeGD);

		_table = new Table(tableComposite, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER);
		_table.setHeaderVisible(true);

		GridData tableGD = new GridData(GridData.FILL_BOTH);
		tableGD.grabExcessHorizontalSpace = true;
		_table.setLayoutData(tableGD);
		_table.setEnabled(true);

		// CREATE column1
		TableColumn descriptionTableColumn = new TableColumn(_table, SWT.NONE);
		descriptionTableColumn.setText(Messages.getString("DiagColumnHeaderText"));
		descriptionTableColumn.setMoveable(true);
		descriptionTableColumn.setWidth(_descriptionColumnWidth);

		TableItem tableItem = null;
		// One row is added per diagnostic, in the collection's iteration order, and the
		// DiagnosticItem is stored as the row's data so callers of getSelectedConnections can
		// recover it with getData.
		for (DiagnosticItem item : _variables) {
			tableItem = new TableItem(_table, SWT.NONE);
			// SWT rejects a null string in setText, so a missing display name becomes an empty
			// cell instead.
			if (item.getDisplayName() != null) {
				tableItem.setText(0, item.getDisplayName());
			} else {
				tableItem.setText(0, _emptyString);
			}
			
			tableItem.setImage(getTableImage(item));
			tableItem.setData(item);

		}

		// Select first row
		_table.select(0);
	}

	/**
	 * Picks one of four icons from two flags, a problem marker and deployment. For example, an
	 * item with no type-4 connections but one type-5 connection counts as deployed, so with a
	 * problem marker it gets DIAGNOSTIC_ERROR_ICON_IMG and without one DIAGNOSTIC_ICON_IMG.
	 */
	private Image getTableImage(DiagnosticItem diag) {
		Image diagnosticIcon = null;

		boolean deployed = false;
		ICMUtilities icm = ICMUtilities.getInstance(diag);

		// A diagnostic counts as deployed if it has connections of type 4 or 5
		if (icm.getConnectionsToDiagItem(diag, 4).size() > 0)
			deployed = true;
		else if (icm.getConnectionsToDiagItem(diag, 5).size() > 0)
			deployed = true;

		// The problem-marker check takes precedence, and deployment only chooses between the plain
		// and undeployed forms of each icon.
		if (DiagProblemMarkerUtils.checkForProblemMarkerOnDiagnosticItem(diag).isProblemMarker()) {
			if (!deployed) {
				diagnosticIcon = DIAGNOSTIC_UNDEPLOYED_ERROR_ICON_IMG;
			} else {
				diagnosticIcon = DIAGNOSTIC_ERROR_ICON_IMG;
			}
		} else if (!deployed) {
			diagnosticIcon = DIAGNOSTIC_UNDEPLOYED_ICON_IMG;
		} else {
			diagnosticIcon = DIAGNOSTIC_ICON_IMG;
		}

		return diagnosticIcon;
	}

	/**
	 * Return the page complete status.
	 */
	@Override
	public boolean isPageComplete() {

		// Returning true without looking at the selection keeps the wizard buttons enabled even
		// when no row is selected.
		boolean pageComplete = true;
		return pageComplete;
	}

	/**
	 * Returns the selected TableItem rows themselves, and each row's getData gives its
	 * DiagnosticItem. This needs createControl to have run first, because _table is null until
	 * then.
	 */
	public TableItem[] getSelectedConnections() {
		TableItem[] items = _table.getSelection();
		return items;
	}

	@Override
	public void dispose() {
		// The page's controls are disposed by super.dispose; the images are not children of any
		// widget, so they are released here.
		super.dispose();
		DIAGNOSTIC_ICON_IMG.dispose();
		DIAGNOSTIC_ERROR_ICON_IMG.dispose();
		DIAGNOSTIC_UNDEPLOYED_ICON_IMG.dispose();
		DIAGNOSTIC_UNDEPLOYED_ERROR_ICON_IMG.dispose();
	}
}
