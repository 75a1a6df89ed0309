/*
 * Shows the collected auto mappings in a checkable, filterable table and tracks which ones the
 * user keeps. The set of checked mappings is the single record of the selection: row checkbox
 * clicks and the select-all box update it, and the table rows are re-synced from it after each
 * refilter. The page is complete only while at least one mapping is checked.
 * getSelectedAutoMappings reports the checked mappings in the original list order, including rows
 * currently hidden by the filter.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.WorkbenchMessages;

public class AutoMappingListWizardPage extends WizardPage {

    /**
     * Column order fixes the column index used both when building the table and by the filter when
     * it asks the label provider for each cell's text.
     */
    private static enum Column {
        CHECKED(PluginTexts.AutoMappingListWizardPage_CheckBoxColumnText, 29),
        SOURCE(PluginTexts.AutoMappingListWizardPage_SourceColumnText, 375),
        TARGET(PluginTexts.AutoMappingListWizardPage_TargetColumnText, 375);
        private final String name;
        private final int width;
        private Column(String name, int width) {
            this.name = name;
            this.width = width;
        }
    }

    private final List<AutoMapping> autoMappings;
    /**
     * Holds check state apart from the table rows, so rows hidden by the filter keep their state;
     * it starts with every mapping checked.
     */
    private final Set<AutoMapping> checkedAutoMappings = new HashSet<AutoMapping>();
    private CheckboxTableViewer viewer;
    private Button checkButton;

    public AutoMappingListWizardPage(List<AutoMapping> autoMappings) {
        super(PluginTexts.AutoMappingListWizardPage_Title);
        // Copied so later changes to the caller's list don't alter the rows or the order of the
        // result.
        this.autoMappings = new ArrayList<AutoMapping>(autoMappings);
        this.checkedAutoMappings.addAll(autoMappings);
        setTitle(PluginTexts.AutoMappingListWizardPage_Title);
        setDescription(PluginTexts.AutoMappingListWizardPage_Description);
    }

    public void createControl(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new FormLayout());
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        composite.forceFocus();
        final Text filterText = new Text(composite, SWT.BORDER);
        FormData formData = new FormData();
        formData.top = new FormAttachment(composite, 0);
        formData.left = new FormAttachment(composite, 0);
        formData.right = new FormAttachment(100, 0);
        filterText.setLayoutData(formData);
        filterText.setMessage(WorkbenchMessages.FilteredTree_FilterMessage);
        int style = SWT.BORDER |
                    SWT.FULL_SELECTION |
                    SWT.CHECK |
                    SWT.H_SCROLL |
                    SWT.V_SCROLL;
        final Table table = new Table(composite, style);
        table.setLayout(new GridLayout());
        formData = new FormData();
        formData.top = new FormAttachment(filterText, 0);
        formData.left = new FormAttachment(filterText, 0, SWT.LEFT);
        formData.right = new FormAttachment(100, 0);
        formData.bottom = new FormAttachment(100, 0);
        table.setLayoutData(formData);
        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        table.addSelectionListener(new SelectionAdapter() {
        	@Override
        	public void widgetSelected(SelectionEvent e) {
        		// Only checkbox toggles update the set; plain row selection is ignored.
        		if (e.detail == SWT.CHECK ) {
        			TableItem item = (TableItem) e.item;
        			AutoMapping autoMapping = (AutoMapping) item.getData();
        			if (item.getChecked()) {
        				checkedAutoMappings.add(autoMapping);
        			} else {
        				checkedAutoMappings.remove(autoMapping);
        			}
        			updateCheckButtonState();
        			updatePageComplete();
        		}
        	}
		});
        for (Column column : Column.values()) {
            TableColumn tableColumn = new TableColumn(table, 8, column.ordinal());
            tableColumn.setText(column.name);
            tableColumn.setWidth(column.width);
        }
        viewer = new CheckboxTableViewer(table);
        viewer.setContentProvider(ArrayContentProvider.getInstance());
        viewer.setLabelProvider(new AutoMappingTableLabelProvider());
        viewer.setInput(autoMappings);
        // Agrees with the initial contents of checkedAutoMappings, which the constructor filled
        // with every mapping.
        viewer.setAllChecked(true);
        filterText.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Refreshing reapplies the filter to the typed text; the rows then take their
                // check state from the set so they match the stored selection.
                viewer.refresh();
                // restore checking state
                for (TableItem item : viewer.getTable().getItems()) {
                    AutoMapping autoMapping = (AutoMapping) item.getData();
                    item.setChecked(checkedAutoMappings.contains(autoMapping));
                }
                updateCheckButtonState();
            }
        });
        viewer.addFilter(new ViewerFilter() {
            @Override
            public boolean select(Viewer viewer, Object parentElement, Object element) {
                // Matching is a case-insensitive substring search over every column's label text;
                // for example, the filter "temp" keeps a row whose source reads
                // "Motor.Temperature". An empty filter keeps all rows.
                String textString = filterText.getText().toLowerCase();
                if (!textString.isEmpty()) {
                    ITableLabelProvider labelProvider = (ITableLabelProvider) ((TableViewer) viewer).getLabelProvider();
                    for (Column column : Column.values()) {
                        String columnText = labelProvider.getColumnText(element, column.ordinal());
                        if (columnText != null && columnText.toLowerCase().contains(textString)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
        });
        // A tri-state select-all box, placed 7 and 9 pixels in from the table's top-left corner
        // and raised above the table in drawing order so it sits over the first column's header.
        checkButton = new Button(composite, SWT.CHECK);
        formData = new FormData();
        formData.top = new FormAttachment(table, 7, SWT.TOP);
        formData.left = new FormAttachment(table, 9, SWT.LEFT);
        checkButton.setLayoutData(formData);
        checkButton.setSelection(true);
        checkButton.moveAbove(table);
        checkButton.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // A click on a grayed (mixed) box first clears the gray, and the new selection is
                // then applied to the rows.
                if (checkButton.getGrayed()) {
                    checkButton.setGrayed(false);
                }
                boolean selection = checkButton.getSelection();
                // Only rows currently shown by the filter are changed; hidden mappings keep their
                // stored check state.
                for (TableItem item : viewer.getTable().getItems()) {
                    item.setChecked(selection);
                    Object data = item.getData();
                    if (data instanceof AutoMapping) {
                        if (selection) {
                            checkedAutoMappings.add((AutoMapping) data);
                        } else {
                            checkedAutoMappings.remove(data);
                        }
                    }
                }
                updatePageComplete();
            }
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }
        });
        setControl(composite);
        // Sets the initial completion from the constructor's preselection, so an empty mapping
        // list leaves the page incomplete.
        updatePageComplete();
    }

    public List<AutoMapping> getSelectedAutoMappings() {
        // Iterates the original list rather than the set so that the result keeps the collection
        // order.
        List<AutoMapping> selectedAutoMappings = new ArrayList<AutoMapping>(checkedAutoMappings.size());
        for (AutoMapping autoMapping : autoMappings) {
            if (checkedAutoMappings.contains(autoMapping)) {
                selectedAutoMappings.add(autoMapping);
            }
        }
        return selectedAutoMappings;
    }

    /**
     * Derives the select-all box from the visible rows: checked if all rows are checked, unchecked
     * if all are unchecked or there are no rows, and checked and grayed as soon as two rows
     * differ. Example: for rows checked, checked, unchecked, the loop sets grayed at the third row
     * and stops.
     */
    private void updateCheckButtonState() {
        Boolean selection = null;
        boolean grayed = false;
        for (TableItem item : viewer.getTable().getItems()) {
            if (selection == null) {
                selection = item.getChecked();
            } else if (item.getChecked() ^ selection) {
                grayed = true;
                break;
            }
        }
        checkButton.setSelection(selection == Boolean.TRUE || grayed);
        checkButton.setGrayed(grayed);
    }

    private void updatePageComplete() {
        setPageComplete(!checkedAutoMappings.isEmpty());
    }
}
