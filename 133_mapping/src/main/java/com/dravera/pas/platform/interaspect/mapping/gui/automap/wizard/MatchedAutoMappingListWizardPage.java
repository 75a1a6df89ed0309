/*
 * Shows matched auto-mappings in a filterable checkbox table where the user picks which ones to
 * keep, and the match column can be edited through its editing support. setMatchedAutoMappings
 * must be called after createControl, because it feeds the viewer that createControl builds. It
 * checks entries that have exactly one match and hands out distinct matches to entries that have
 * several. checkedMatchedAutoMappings records which entries are selected: the initial load, row
 * check events and the header check box all update it, and the filter restores visible check marks
 * from it. getSelectedMatchedAutoMappings reads it back in input order, and the page is complete
 * only while it is non-empty.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.NamedVariable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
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
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.ui.internal.WorkbenchMessages;

public class MatchedAutoMappingListWizardPage extends WizardPage {
    
    /**
     * Definition of the tables columns. 
     *
     */
    private static enum Column {
        /**
         * Each constant's ordinal is also its table column index, so the order of the constants
         * fixes the column order.
         */
        CHECKED(PluginTexts.MatchedAutoMappingListWizardPage_CheckBoxColumnText, 29),
        SOURCE(PluginTexts.MatchedAutoMappingListWizardPage_SourceColumnText, 300),
        TARGET(PluginTexts.MatchedAutoMappingListWizardPage_TargetColumnText, 150),
        MATCH(PluginTexts.MatchedAutoMappingListWizardPage_MatchColumnText, 300);
        private final String name;
        private final int width;
        private Column(String name, int width) {
            this.name = name;
            this.width = width;
        }
    }
    
    /**
     * The viewer's input is this list object itself, so it is refilled in place rather than
     * replaced.
     */
    private final List<MatchedAutoMapping> matchedAutoMappings = new ArrayList<MatchedAutoMapping>();
    /**
     * Selection state is kept here and not only in the table, so checks on rows hidden by the
     * filter survive. Membership depends on MatchedAutoMapping's equals and hashCode.
     */
    private final Set<MatchedAutoMapping> checkedMatchedAutoMappings = new HashSet<MatchedAutoMapping>(); 
    private CheckboxTableViewer viewer;
    private Button checkButton;
    
    public MatchedAutoMappingListWizardPage() {
        // The same text serves as the page name and the title.
        super(PluginTexts.MatchedAutoMappingListWizardPage_Title);
        
        setTitle(PluginTexts.MatchedAutoMappingListWizardPage_Title);
        setDescription(PluginTexts.MatchedAutoMappingListWizardPage_Description);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void createControl(Composite parent) {
        
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new FormLayout());
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        final Text filterText = new Text(composite, SWT.BORDER);
        FormData data = new FormData();
        data.top = new FormAttachment(composite, 0);
        data.left = new FormAttachment(composite, 0);
        data.right = new FormAttachment(100, 0);
        filterText.setLayoutData(data);
        filterText.setMessage(WorkbenchMessages.FilteredTree_FilterMessage);
        
        
        int style = SWT.BORDER | SWT.CHECK | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL;
        final Table table = new Table(composite, style);
        table.setLayout(new GridLayout());
        data = new FormData();
        data.top = new FormAttachment(filterText, 0);
        data.left = new FormAttachment(filterText, 0, SWT.LEFT);
        data.right = new FormAttachment(100, 0);
        data.bottom = new FormAttachment(100, 0);
        table.setLayoutData(data);
        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        // The viewer is used inside this listener but is assigned further down; that is fine
        // because the listener only runs on user clicks after createControl returns.
        table.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Only checkbox toggles are handled; plain row selections are ignored.
                if (e.detail == SWT.CHECK) {
                    TableItem item = (TableItem) e.item;
                    MatchedAutoMapping matchedAutoMapping = (MatchedAutoMapping) item.getData();
                    boolean checked = item.getChecked();
                    matchedAutoMapping.setChecked(checked);
                    if (checked) {
                        checkedMatchedAutoMappings.add(matchedAutoMapping);
                    } else {
                        checkedMatchedAutoMappings.remove(matchedAutoMapping);
                    }
                    // Refreshes just this row so its labels are redrawn for the new checked state.
                    viewer.refresh(matchedAutoMapping);
                    updateCheckButtonState();
                    updatePageComplete();
                }
            }
        });
        
        for (Column column : Column.values()) {
            // Passing the ordinal as the index keeps table columns aligned with Column, which the
            // filter, the tooltip and the MATCH lookup below rely on.
            TableColumn tableColumn = new TableColumn(table, SWT.PUSH, column.ordinal());
            tableColumn.setText(column.name);
            tableColumn.setWidth(column.width);
        }
        
        this.viewer = new CheckboxTableViewer(table);
        
        MatchedAutoMappingEditingSupport editingSupport = new MatchedAutoMappingEditingSupport(this.viewer);
        // Only the MATCH column gets editing support; the other columns are display-only.
        final TableColumn column = table.getColumn(Column.MATCH.ordinal());
        final TableViewerColumn editableColumn = new TableViewerColumn(viewer, column);
        editableColumn.setEditingSupport(editingSupport);
        
        viewer.setContentProvider(ArrayContentProvider.getInstance());
        viewer.setLabelProvider(new MatchedAutoMappingTableLabelProvider());
        
        final ToolTip tip = new ToolTip(getShell(), SWT.BALLOON);
        tip.setMessage(PluginTexts.MatchedAutoMappingListWizardPage_WaringIconToolTipText);
        viewer.getTable().addMouseTrackListener(new MouseTrackListener() {
            @Override
            public void mouseHover(MouseEvent e) {
                // Finds the row under the pointer; null when hovering over empty space below the
                // last row.
                TableItem item = viewer.getTable().getItem(new Point(e.x, e.y));
                if (item != null && tip != null && !tip.isDisposed()) {
                    MatchedAutoMapping mapping = (MatchedAutoMapping) item.getData();
                    // The warning tooltip applies only to ambiguous entries, those with more than
                    // one candidate match.
                    if (mapping.getMatches().size() > 1) {
                        // Finds which column's image contains the pointer. If no image is hit,
                        // column stays 0 (CHECKED), which never equals MATCH's ordinal 3, so no
                        // tip is shown.
                        int column = 0;
                        for (int i = 0; i < viewer.getTable().getColumnCount(); i++) {
                            Rectangle bounds = item.getImageBounds(i);
                            if (bounds.contains(new Point (e.x, e.y))) {
                                column = i;
                                break;
                            }
                        }
                        // Once the row is checked the warning is suppressed.
                        if (column == Column.MATCH.ordinal() && !item.getChecked()) {
                            tip.setVisible(true);
                        }
                    }
                }
            }
            @Override
            public void mouseExit(MouseEvent e) {
                // The tip stays visible until the pointer leaves the table.
                tip.setVisible(false);
            }
            @Override
            public void mouseEnter(MouseEvent e) {}
        });
        

        filterText.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Re-applies the filter on every key release. Check marks on the now-visible items
                // are then reset from the set, so a row that reappears shows its remembered state.
                viewer.refresh();
                
                for (TableItem item : viewer.getTable().getItems()) {
                    MatchedAutoMapping matchedAutoMapping = (MatchedAutoMapping) item.getData();
                    item.setChecked(checkedMatchedAutoMappings.contains(matchedAutoMapping));
                }
                // The header box is recomputed only over the rows now visible.
                updateCheckButtonState();
            }
        });
        viewer.addFilter(new ViewerFilter() {
            @Override
            public boolean select(Viewer viewer, Object parentElement, Object element) {
                // Matching ignores case and is a substring test across every column's label text.
                // For example, "ab" keeps a row whose target reads "xABy". An empty filter keeps
                // every row.
                String textString = filterText.getText().toLowerCase();
                if (!textString.isEmpty()) {
                    TableViewer tableViewer = (TableViewer) viewer;
                    ITableLabelProvider labelProvider = (ITableLabelProvider) tableViewer.getLabelProvider();
                    for (Column column : Column.values()) {
                        String text = labelProvider.getColumnText(element, column.ordinal());
                        if (text != null && text.toLowerCase().contains(textString)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
        });

        // This box acts as a tri-state "check all" control for the visible rows.
        checkButton = new Button(composite, SWT.CHECK);
        data = new FormData();
        // Offsets of 6 and 7 pixels from the table's top-left corner place the box over the table.
        // moveAbove puts it above the table in z-order so it is not drawn underneath.
        data.top = new FormAttachment(table, 6, SWT.TOP);
        data.left = new FormAttachment(table, 7, SWT.LEFT);
        checkButton.setLayoutData(data);
        checkButton.moveAbove(table);
        checkButton.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // Clicking a mixed (grayed) box clears the mixed state. The new check state is
                // whatever SWT toggled the selection to.
                if (checkButton.getGrayed()) {
                    checkButton.setGrayed(false);
                }
                boolean selection = checkButton.getSelection();
                // getItems returns only the rows the filter lets through, so entries hidden by the
                // filter keep their current state.
                for (TableItem item : viewer.getTable().getItems()) {
                    item.setChecked(selection);
                    Object data = item.getData();
                    if (data instanceof MatchedAutoMapping) {
                        MatchedAutoMapping matchedAutoMapping = (MatchedAutoMapping) data;
                        matchedAutoMapping.setChecked(selection);
                        if (selection) {
                            checkedMatchedAutoMappings.add(matchedAutoMapping);
                        } else {
                            checkedMatchedAutoMappings.remove(matchedAutoMapping);
                        }
                    }
                }
                viewer.refresh();
                updatePageComplete();
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }
            
        });

        setControl(composite);

        // The set is empty at this point, so the page starts incomplete until entries are loaded
        // and checked.
        updatePageComplete();
    }

    /**
     * viewer must already exist, so createControl has to have run first. Any previous selections
     * are discarded.
     */
    public void setMatchedAutoMappings(List<MatchedAutoMapping> list) {
        matchedAutoMappings.clear();
        matchedAutoMappings.addAll(list);
        
        // The input is set before the loop so that viewer.setChecked below finds the table items
        // for these elements.
        viewer.setInput(matchedAutoMappings);
        
        checkedMatchedAutoMappings.clear();
        Iterator<MatchedAutoMapping> iterator = matchedAutoMappings.iterator();
        Set<NamedVariable> usedMatches = new HashSet<NamedVariable>();
        // Every entry is visited in list order, including entries hidden by the filter, and checks
        // are set through the viewer. Each entry with more than one match gets the first match that no
        // earlier such entry has taken. For example, A {x,y} gets x and B {x,y} gets y; a third C
        // {x,y} finds none free and keeps its current match. Matches of single-match entries are
        // not recorded as taken.
        while (iterator.hasNext()) {
            MatchedAutoMapping matchedAutoMapping = iterator.next();
            int matches = matchedAutoMapping.getMatches().size();
            if (matches > 1) {
                for (NamedVariable match : matchedAutoMapping.getMatches()) {
                    if (!usedMatches.contains(match)) {
                        matchedAutoMapping.setMatch(match);
                        usedMatches.add(match);
                        break;
                    }
                }
            }
            // Only entries with exactly one match start checked. Entries with none or several
            // start unchecked and must be chosen by the user.
            boolean checked = matches == 1;
            matchedAutoMapping.setChecked(checked);
            if (checked) {
                checkedMatchedAutoMappings.add(matchedAutoMapping);
                viewer.setChecked(matchedAutoMapping, checked);
            }
        }

        // Runs after the loop so the header box reflects the initial checks, for example mixed
        // when some entries have several matches.
        updateCheckButtonState();
        
        viewer.refresh();
        updatePageComplete();
    }
    
    /**
     * Checked entries come back in input order, including ones the filter currently hides. The set
     * only decides membership.
     */
    public List<MatchedAutoMapping> getSelectedMatchedAutoMappings() {
        List<MatchedAutoMapping> matchedAutoMappings = new ArrayList<MatchedAutoMapping>(checkedMatchedAutoMappings.size());
        // Assumes setMatchedAutoMappings has already set a List as the input.
        List<?> list = (List<?>)this.viewer.getInput();
        for (Object object: list) {
            MatchedAutoMapping matchedAutoMapping = (MatchedAutoMapping) object;
            if (checkedMatchedAutoMappings.contains(matchedAutoMapping)) {
                matchedAutoMappings.add(matchedAutoMapping);
            }
        }
        return matchedAutoMappings;
    }

    /**
     * Derives the header box state from the visible rows. For example, checks [true, false] give
     * selection TRUE, the second row differs, so the box is checked and grayed. All unchecked
     * gives an unchecked box that is not grayed. No rows leaves selection null, giving unchecked
     * and not grayed.
     */
    private void updateCheckButtonState() {
        Boolean selection = null;
        boolean grayed = false;
        for (TableItem item : viewer.getTable().getItems()) {
            if (selection == null) {
                selection = Boolean.valueOf(item.getChecked());
            } else if (item.getChecked() ^ selection.booleanValue()) {
              grayed = true;
              break;
            }
        }
        // The identity comparison works because Boolean.valueOf returns the shared Boolean.TRUE
        // instance. A grayed box is also shown as selected.
        this.checkButton.setSelection(selection == Boolean.TRUE || grayed);
        this.checkButton.setGrayed(grayed);
    }

    private void updatePageComplete() {
        // Counts every checked entry, hidden ones included, so the wizard can advance whenever at
        // least one entry is checked.
        setPageComplete(!checkedMatchedAutoMappings.isEmpty());
    }
}
