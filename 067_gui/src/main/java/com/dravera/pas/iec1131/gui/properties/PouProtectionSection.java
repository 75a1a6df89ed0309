/*
 * Shows a program's protection state and its certification details as rows of a property/value
 * table. setInput and refresh resolve the Program and call populatePropertySection. That method
 * writes the status and protected-by rows and then calls populateCertifySection for the five
 * certification rows. Rows are created on the first fill; later calls only rewrite their value
 * column, so row order is fixed and the code addresses rows by hard-coded indexes 0–6. The program
 * last shown is held in a static field shared by all instances.
 */
package com.dravera.pas.iec1131.gui.properties;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PouProtectionSection extends AbstractPropertySection {
	private Table table;

	public static final String[] COLUMNS = new String[] { ResourceMessages.Property_Column_Property,
			ResourceMessages.Property_Column_Value };
	TableEditor editor = null;

	public PouProtectionSection() {
		super();
	}

	/**
	 * Static, so every instance of this section reads and writes the same program reference.
	 */
	private static Program _program;

	@Override
	public void createControls(final Composite _parent,
			final TabbedPropertySheetPage _tabbedPropertySheetPage) {
		super.createControls(_parent, _tabbedPropertySheetPage);

		final Composite composite = getWidgetFactory().createFlatFormComposite(_parent);

		FormData _data;
		_data = new FormData();
		_data.left = new FormAttachment(0, 0);
		_data.right = new FormAttachment(100, 0);
		_data.top = new FormAttachment(0, 0);		

		table = getWidgetFactory().createTable(composite, SWT.FULL_SELECTION);
		table.setLayoutData(_data);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// Create columns
		for (int i = 0; i < COLUMNS.length; i++) {
			final TableColumn _tblCol = new TableColumn(table, SWT.CENTER);
			_tblCol.setText(COLUMNS[i]);
		}
		table.getColumn(0).setWidth(200);
		table.getColumn(1).setWidth(200);
		
		table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
	}

	@Override
	public void setInput(final IWorkbenchPart _part, final ISelection _selection) {
		super.setInput(_part, _selection);

		Object input = ((IStructuredSelection) _selection).getFirstElement();

		if (input instanceof Program) {
			_program = (Program) input;
			populatePropertySection(_program);
		} else {
			// For a non-program selection, the part's POU adapter is cast to Program.
			_program = (Program) _part.getAdapter(POU.class);
			populatePropertySection(_program);
		}
	}

	private void populatePropertySection(final Program program) {
		_program = program;

		// The protection property is dereferenced immediately, so the program must supply one.
		final POUProtectionProperty property = program.getPouProtectionProperty();

		// Stays empty for a status value outside 0–3; for example, a value of 4 leaves the status
		// cell blank.
		String prStatus = "";

		// Protection status values: none, read, write, read + certify
		switch (property.getProtectionStatus().getValue()) {
		case 0:
			prStatus = ResourceMessages.PouProtection_Status_None;
			break;
		case 1:
			prStatus = ResourceMessages.PouProtection_Status_Read;
			break;
		case 2:
			prStatus = ResourceMessages.PouProtection_Status_Write;
			break;
		case 3:
			prStatus = ResourceMessages.PouProtection_Status_Read_Certify;
			break;
		default:
			break;
		}

		TableItem[] items = null;
		// First fill: rows 0 and 1 are created. Later fills: only column 1 of those rows is
		// updated.
		if (table.getItemCount() == 0) {
			TableItem item = new TableItem(table, SWT.None);
			item.setText(new String[] { ResourceMessages.PouProtection_State, prStatus });

			item = new TableItem(table, SWT.None);
			// On creation the protected-by value is written as returned, while the update branch
			// maps null to "".
			item.setText(new String[] { ResourceMessages.PouProtection_Protected_By2, property.getProtectedBy() });
			items = table.getItems();
		} else {
			items = table.getItems();
			items[0].setText(1, prStatus);
			final String protBy = property.getProtectedBy();
			items[1].setText(1, (protBy == null) ? "" : protBy);
		}

		// Must run after the protection rows exist, because populateCertifySection decides whether
		// to add rows from the item count.
		this.populateCertifySection(program);
	}

	private void populateCertifySection(final Program program) {
		final CertifyProperty property = program.getCertifyProperty();

		// Create the certification rows if they are missing
		if ((table.getItemCount() == 0) || (table.getItemCount() == 2)) {
			TableItem item = new TableItem(table, SWT.None);
			item.setText(new String[] { ResourceMessages.Certification_Certified_By2, "" });

			item = new TableItem(table, SWT.None);
			item.setText(new String[] { ResourceMessages.Certification_Company, "" });

			item = new TableItem(table, SWT.None);
			item.setText(new String[] { ResourceMessages.Certification_Authority, "" });

			item = new TableItem(table, SWT.None);
			item.setText(new String[] { ResourceMessages.Certification_Number, "" });

			item = new TableItem(table, SWT.None);
			item.setText(new String[] { ResourceMessages.Certification_Justification, "" });
		}
		// Without a certify property, the value cells of rows 2–6 are blanked so no stale data
		// from a previous program remains.
		if (property == null) {
			final TableItem[] items = table.getItems();
			items[2].setText(1, "");
			items[3].setText(1, "");
			items[4].setText(1, "");
			items[5].setText(1, "");
			items[6].setText(1, "");
		} else {
			final TableItem[] items = table.getItems();
			items[2].setText(1, (property.getCertifiedBy() == null) ? "" : property.getCertifiedBy());
			items[3].setText(1, (property.getCompanyName() == null) ? "" : property.getCompanyName());
			items[4].setText(1, (property.getCertifyAuthority() == null) ? "" : property.getCertifyAuthority());
			items[5].setText(1, (property.getCertificateNumber() == null) ? "" : property.getCertificateNumber());
			items[6].setText(1, (property.getJustification() == null) ? "" : property.getJustification());
		}
	}

	/**
	 * Has an empty body; calling it changes nothing.
	 */
	public static void refreshPropertyStatus() {

	}

	@Override
	public void refresh() {
		final ISelection selection = getSelection();
		final Object input = ((IStructuredSelection) selection).getFirstElement();
		// Only a direct Program selection triggers an update; any other input leaves the table as
		// it was.
		if (input instanceof Program) {
			final Program program = (Program) input;
			_program = program;

			populatePropertySection(_program);
		}
	}

}
