/*
 * Shows the problems found while importing a library as a table, one row per ImportIssue, and lets
 * the user continue with OK or stop with Cancel. The caller hands over the issues through
 * setImportIssues before the dialog opens. createDialogArea then builds a TableViewer whose
 * content provider returns the dialog's importIssues list, and attaches one label provider per
 * column. Each label provider derives its cell text from the ImportIssue and its issue kind, so a
 * row's meaning depends on which fields are set for that kind.
 */
package com.dravera.pas.librarymanagement.ui.dialogs;

import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.ui.Activator;
import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.wb.swt.layout.grouplayout.GroupLayout;
import org.eclipse.wb.swt.layout.grouplayout.LayoutStyle;

/**
 *
 *The {@link MissingDependenciesDialog} shows missing component dependencies during an import process.
 *
 */
public class MissingDependenciesDialog extends Dialog {

	/**
	 * Kind of issue.
	 *
	 */
	enum Issue {
		/**
		 * The kind decides the row's cells: only CHECKSUM fills both checksum columns, and
		 * CONFLICT shows the dependent element's name instead of the dependency name.
		 */
		CHECKSUM,
        SIGNATURE,
        MISSING,
        CONFLICT,
	}
    
    /**
     * Description of an import issue.
     *
     */
    static class ImportIssue {
	    /** The issue that has been observed during the import of the library. */
	    private Issue issue;
	    /** The element the issue is about. */
	    private LibraryElement element;
	    /** The component dependency that is faulty.*/
	    private Dependency dependency;
	    /** The element to be updated (if any). */
	    private LibraryElement dependentElement;
	    
	    /**
	     * C'tor.
	     * @param issue
	     * @param element
	     * @param dependency
	     * @param dependentElement Will be <code>null</code> if no element matches the expected element
	     */
	    public ImportIssue(Issue issue, LibraryElement element, Dependency dependency, LibraryElement dependentElement) {
            // dependentElement may be null, and the label providers read that as "nothing found"
            // (see the CHECKSUM cases below).
            this.issue = issue;
            this.element = element;
            this.dependency = dependency;
            this.dependentElement = dependentElement;
        }
	    
	    public Issue getIssue() {
            return issue;
        }
	    
	    public LibraryElement getElement() {
            return element;
        }
	    
	    public Dependency getDependency() {
            return dependency;
        }

	    public LibraryElement getDependentElement() {
            return dependentElement;
        }
    }
    
	/**
	 * Every row gets the error icon, whatever its kind; the text comes from the issue kind.
	 */
	private class IssueColumnLabelProvider extends ColumnLabelProvider {
	    @Override
	    public Image getImage(Object element) {
	        return imageError;
	    }
	    
	    @Override
	    public String getText(Object element) {
	        ImportIssue issue = (ImportIssue) element;
	        switch (issue.getIssue()) {
            case CHECKSUM:
                // A checksum issue with no dependent element has nothing to compare against, so it
                // is labelled as missing rather than as a checksum mismatch.
                return issue.getDependentElement() != null ? PluginTexts.DependencyIssues_ISSUE_Checksum
                        : PluginTexts.DependencyIssues_ISSUE_Missing;
            case SIGNATURE:
                return PluginTexts.DependencyIssues_ISSUE_Signature;
            case MISSING:
                return PluginTexts.DependencyIssues_ISSUE_Missing;
            case CONFLICT:
                return PluginTexts.DependencyIssues_ISSUE_Conflict;
            default:
                break;
            }
	        return "";
	    }
	}
	
	private class ElementColumnLabelProvider extends ColumnLabelProvider {
        @Override
        public String getText(Object element) {
            ImportIssue issue = (ImportIssue) element;
            // Shows the id of the element the issue belongs to, so every issue needs a non-null
            // element.
            return issue.getElement().getId();
        }
    }

	private class DependencyColumnLabelProvider extends ColumnLabelProvider {
        @Override
        public String getText(Object element) {
            ImportIssue issue = (ImportIssue) element;
            // For conflicts the column names the clashing dependent element, so a CONFLICT issue
            // needs a non-null dependentElement.
            if (issue.getIssue() == Issue.CONFLICT) {
                return issue.dependentElement.getElementName();
            }
            // Any other kind without a dependency gets an empty cell.
            return issue.getDependency() != null ? issue.getDependency().getName() : "";
        }
    }

	private class ExpectedChecksumColumnLabelProvider extends ColumnLabelProvider {
        @Override
        public String getText(Object element) {
            ImportIssue issue = (ImportIssue) element;
            // Only checksum rows show the expected value, read from the dependency, so a CHECKSUM
            // issue needs a non-null dependency.
            return issue.getIssue() == Issue.CHECKSUM ? issue.getDependency().getFsChecksum() : "";
        }
    }

	private class FoundChecksumColumnLabelProvider extends ColumnLabelProvider {
        @Override
        public String getText(Object element) {
            ImportIssue issue = (ImportIssue) element;
            // Example: a CHECKSUM row with a dependent element shows that element's checksum; the
            // same row without one shows "----"; a MISSING or SIGNATURE row shows nothing.
            return issue.getIssue() == Issue.CHECKSUM
                    ? issue.getDependentElement() != null ? issue.getDependentElement().getFsChecksum() : "----"
                    : "";
        }
    }

	private class ContentProvider implements IStructuredContentProvider {
        @Override
        public Object[] getElements(Object inputElement) {
            // The viewer's input object is ignored; rows always come from the dialog's current
            // importIssues list.
            return importIssues.toArray();
        }

        @Override
        public void dispose() {
            
        }

        @Override
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            
        }
	}
	
	/**
	 * Both images come from the plugin's image registry, which owns and disposes them.
	 */
	private final Image imageWarning = Activator.getImage("/icons/warning.gif", "/icons/warning.gif");

	private final Image imageError = Activator.getImage("/icons/error.gif", "/icons/error.gif");

	/**
	 * Starts empty, so the table has no rows if setImportIssues is never called.
	 */
	private List<ImportIssue> importIssues = new ArrayList<>();
    private Table table;
    private TableViewer tableViewer;

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public MissingDependenciesDialog(Shell parentShell) {
		super(parentShell);
		// Replaces the default shell style with a title-bar trim plus a resizable border.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(PluginTexts.DependencyIssues_TITLE);
		parent.setToolTipText("");
		Composite container = (Composite) super.createDialogArea(parent);

		Label dependenciesErrorLabel = new Label(container, SWT.WRAP);
		dependenciesErrorLabel
				.setText(PluginTexts.DependencyIssues_MESSAGE);
		
		// TableColumnLayout sizes the table's columns from the ColumnPixelData registered in
		// createTableViewerColumn, so the table is the only child of this composite.
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(tableColumnLayout);
		
		ContentProvider tableContentProvider = new ContentProvider();
		
		tableViewer = new TableViewer(composite, SWT.BORDER | SWT.FULL_SELECTION);
		table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		
        tableViewer.setContentProvider(tableContentProvider);
		
		// The label sits above the table at a fixed 60 px height, and the table takes the
		// remaining vertical space; both stretch horizontally from a default width of 422.
		GroupLayout gl_container = new GroupLayout(container);
		gl_container.setHorizontalGroup(
			gl_container.createParallelGroup(GroupLayout.LEADING)
				.add(GroupLayout.TRAILING, gl_container.createSequentialGroup()
					.addContainerGap()
					.add(gl_container.createParallelGroup(GroupLayout.TRAILING)
						.add(GroupLayout.LEADING, composite, GroupLayout.DEFAULT_SIZE, 422, Short.MAX_VALUE)
						.add(GroupLayout.LEADING, dependenciesErrorLabel, GroupLayout.DEFAULT_SIZE, 422, Short.MAX_VALUE))
					.addContainerGap())
		);
		gl_container.setVerticalGroup(
			gl_container.createParallelGroup(GroupLayout.LEADING).add(
					gl_container
							.createSequentialGroup()
							.addContainerGap()
							.add(dependenciesErrorLabel,
									GroupLayout.PREFERRED_SIZE, 60,
									GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(composite, GroupLayout.DEFAULT_SIZE, 127,
									Short.MAX_VALUE).addContainerGap()));
		container.setLayout(gl_container);

        // Columns appear in creation order: issue 350, element 120, dependency 120, expected
        // checksum 70, found checksum 70 pixels. Users may drag them into another order.
        TableViewerColumn colIssue = createTableViewerColumn(tableViewer, tableColumnLayout,
                PluginTexts.DependencyIssues_COL_Issue, 350);
        colIssue.setLabelProvider(new IssueColumnLabelProvider());
        TableViewerColumn colElement = createTableViewerColumn(tableViewer, tableColumnLayout,
                PluginTexts.DependencyIssues_COL_Element, 120);
        colElement.setLabelProvider(new ElementColumnLabelProvider());
        TableViewerColumn colDependency = createTableViewerColumn(tableViewer, tableColumnLayout,
                PluginTexts.DependencyIssues_COL_Dependency, 120);
        colDependency.setLabelProvider(new DependencyColumnLabelProvider());
        TableViewerColumn colExpectedChecksum = createTableViewerColumn(tableViewer, tableColumnLayout,
                PluginTexts.DependencyIssues_COL_ExpectedChecksum, 70);
        colExpectedChecksum.setLabelProvider(new ExpectedChecksumColumnLabelProvider());
        TableViewerColumn colFoundChecksum = createTableViewerColumn(tableViewer, tableColumnLayout,
                PluginTexts.DependencyIssues_COL_FoundChecksum, 70);
        colFoundChecksum.setLabelProvider(new FoundChecksumColumnLabelProvider());

		// The input is a placeholder whose only job is to make the viewer ask the content provider
		// for rows. It comes after the providers are attached so each cell is labelled on the
		// first fill.
		tableViewer.setInput(new Object());
		
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(table);
		return container;
	}
	
    /**
     * The width is set both on the column and as layout data, because TableColumnLayout recomputes
     * widths from the layout data whenever the composite is resized.
     */
    public TableViewerColumn createTableViewerColumn(TableViewer viewer, TableColumnLayout tableColumnLayout,
            String title, int width) {
        TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.LEFT);
        TableColumn column = viewerColumn.getColumn();
        column.setText(title);
        column.setWidth(width);
        column.setResizable(true);
        column.setMoveable(true);
        tableColumnLayout.setColumnData(column, new ColumnPixelData(width));
        return viewerColumn;
    }

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is labelled as continue and is the default button, so Enter returns OK and the caller
		// can go on with the import.
		createButton(parent, IDialogConstants.OK_ID, PluginTexts.DependencyIssues_BUTTON_Continue, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed starting size of 790 by 300 pixels, independent of the number of rows.
		return new Point(790, 300);
	}

	/**
	 * Set the issues to be shown in this dialog.
	 */
	public void setImportIssues(List<ImportIssue> importIssues) {
		// Stores the caller's list itself. It must be set before the dialog is opened, because the
		// table reads the list only when its input is set in createDialogArea.
		this.importIssues  = importIssues;
	}
}
