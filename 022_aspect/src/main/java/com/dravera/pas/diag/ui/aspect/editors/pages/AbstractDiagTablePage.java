/*
 * Base form page for diagnostic aspect editor pages that show a table whose columns subclasses
 * define through three parallel arrays, and whose rows subclasses fill, edit and supply content
 * for. The page tracks the diagnostic aspect of the current active project. A project-tree
 * listener, registered only while the page is active, reloads that aspect, refreshes the editor
 * tab image and tooltip, and refreshes the table when the page is showing. createFormContent
 * builds the table, and refresh refills it and enables it only when the project is active and the
 * user holds the edit feature.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.ProjectUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * This class implements a abstact table page within a
 * DiagnosticAspectEditor. The table should contain variable / dynamic
 * columns.
 * 
 * 
 */
public abstract class AbstractDiagTablePage extends FormPage {

    protected Table _table;
    private TableViewer _tableViewer;
    private ScrolledForm _scrolledForm;
    private FormToolkit _toolkit;
    /**
     * Parallel column arrays that subclasses set before the form content is created; index i of
     * each array describes column i.
     */
    protected String[] _columnPropertiesName;
    protected String[] _columnNames;
    protected int[] _columnSizes;
    protected DiagnosticAspect _diagAspect;
    private Listener _projectListener;

    /**
     * Resolves the aspect at once but only builds the listener, which setActive(true) later
     * attaches to the project tree.
     */
    public AbstractDiagTablePage(FormEditor editor, String ID, String title) {
        super(editor, ID, title);

        updateDiagAspect();
        createListernerToProjectTree();

    }

    private void createListernerToProjectTree() {
        _projectListener = new Listener() {
            @Override
            public void handleEvent(Event event) {
                // The update is queued with asyncExec on the display thread instead of running
                // inside the project-tree event.
                Display.getDefault().asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        updateDiagAspect();
                        DiagnosticAspectEditor
                                .refreshDiagnosticEditorTabImageAndTooltip(PlatformLogicPlugin.getProjectManager()
                                        .getCurrentPasProject());
                        // An inactive page still gets a fresh aspect but skips rebuilding the
                        // table until setActive(true) refreshes it.
                        if (isActive()) {
                            refresh();
                        }
                    }
                });
            }
        };

    }

    /**
     * Registers and deregisters the listeners to the project tree.
     * 
     * @param active
     *            boolean if true, activates the listener, if false deactivate
     *            the listener
     */
    public void setActive(boolean active) {
        super.setActive(active);
        enableListeners(active);

        // Activation refreshes after the listener is attached and the aspect is reloaded, so
        // changes made while the page was hidden show up.
        if (active) {
            refresh();
        }

    }

    private void enableListeners(boolean active) {
        if (active) {
            // The aspect is reloaded before the listener is registered, because events missed
            // while the page was inactive may have changed the current project.
            updateDiagAspect();
            GUIUtils.addListenersToProjectTree(_projectListener);
        } else {
            GUIUtils.removeListenersFromProjectTree(_projectListener);
        }
    }

    /**
     * For internal use only. Do not call directly. Creates the content of the
     * form.
     */
    public final void createFormContent(IManagedForm managedForm) {
        _scrolledForm = managedForm.getForm();
        _scrolledForm.setAlwaysShowScrollBars(false);
        _scrolledForm.setMinWidth(70);
        _toolkit = managedForm.getToolkit();

        createTable();

    }

    /**
     * Creates the table and cell editors.
     */
    private final void createTable() {
        // column names, properties and sizes must have the same length
        if ((_columnNames.length != _columnPropertiesName.length)
                || (_columnPropertiesName.length != _columnSizes.length)) {
            // For example, 3 names, 3 property names and 2 sizes stop table creation here with a
            // RuntimeException that names the subclass.
            throw new RuntimeException("Usage in " + this.getClass().getName() + " is incorrect!");
        }

        int tableStyle = SWT.FULL_SELECTION | SWT.V_SCROLL;

        Composite composite = _scrolledForm.getBody();
        composite.setLayout(new GridLayout());
        composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        _table = _toolkit.createTable(composite, tableStyle);
        _table.setHeaderVisible(true);
        _table.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        _tableViewer = new TableViewer(_table);

        // Creating the table
        for (int columnIndex = 0; columnIndex < _columnNames.length; columnIndex++) {
            TableColumn tableColumn = new TableColumn(_table, SWT.NONE);
            tableColumn.setWidth(_columnSizes[columnIndex]);
            tableColumn.setText(_columnNames[columnIndex]);
            tableColumn.setResizable(true);
            // Only the last column gets an explicit left alignment.
            if (columnIndex == _columnNames.length - 1) {
                tableColumn.setAlignment(SWT.LEFT);
            }
        }

        // creating cell editors that will be used for the modification of table
        // lines
        createCellEditors();

        // Set the table column property names
        _tableViewer.setColumnProperties(_columnPropertiesName);
        _tableViewer.setCellEditors(createCellEditors());

        // Set LookAndFeelListener
        _tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

        _scrolledForm.setContent(_table);

        // Content providers are added last, after the columns, property names and cell editors are
        // in place.
        addContentProviders();

    }

    /**
     * @return the cell editors which will be used for the modification of table
     *         entries
     */
    protected abstract CellEditor[] createCellEditors();

    /**
     * Fill the Table with Diagnostic Items
     */
    protected abstract void fillTable();

    /**
     * Called by createTable after the viewer has its columns and cell editors.
     */
    protected abstract void addContentProviders();

    /**
     * @return tableviewer which is used for this page
     */
    protected final TableViewer getTableViewer() {
        return _tableViewer;
    }

    protected final DiagnosticAspect getDiagnosticAspect() {
        return _diagAspect;
    }

    /**
     * Refresh of the diagnostic page, which is recreating the content of the
     * tree and re-loading objects from model.
     */
    protected final void refresh() {
        // Rows are refilled from the model first and the enabled state is evaluated afterwards, so
        // a project that became inactive still shows its rows, but in a disabled table.
        fillTable();
        boolean diagnosticsEnable = getDiagnosticsEnable();
        _table.setEnabled(diagnosticsEnable);
        _tableViewer.refresh();
    }

    private boolean getDiagnosticsEnable() {
        boolean diagnosticsEnable;

        // The table is enabled only when the aspect belongs to the active project and the
        // authentication service grants the EDIT_FS_ST_PROJECT feature for it; otherwise the table
        // is shown disabled.
        IAuthenticationService authenticationService = PASServicePlugin
                .getPASService(IAuthenticationService.class);
        boolean isEnable = authenticationService.evaluateFeatureExpression(_diagAspect,
                "EDIT_FS_ST_PROJECT", false);

        if (ProjectUtils.isInActiveProject(_diagAspect) && isEnable) {
            diagnosticsEnable = true;
        } else {
            diagnosticsEnable = false;
        }
        return diagnosticsEnable;
    }

    @Override
    public void dispose() {
        // The listener is removed before the widgets are disposed, so later project-tree events no
        // longer queue refreshes for this page.
        GUIUtils.removeListenersFromProjectTree(_projectListener);
        _projectListener = null;

        super.dispose();
        // Widgets are disposed only while they are still alive, and every reference is cleared so
        // the page holds no UI or model objects after disposal.
        if (_table != null) {
            if (!_table.isDisposed()) {
                _table.dispose();
            }
        }
        _table = null;
        _tableViewer = null;
        _toolkit = null;
        if (_scrolledForm != null) {
            if (!_scrolledForm.isDisposed()) {
                _scrolledForm.dispose();
            }
            _scrolledForm = null;
        }
        _columnPropertiesName = null;
        _columnNames = null;
        _columnSizes = null;
        _diagAspect = null;
    }

    private void updateDiagAspect() {
        IPasProject currentPasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
        // With no current project, or with an inactive one, the aspect becomes null.
        if (currentPasProject != null && currentPasProject.isActive()) {
            _diagAspect = (DiagnosticAspectImpl) DiagPersistenceUtils.getDiagnosticsAspect(currentPasProject.getModel());
        } else {
            _diagAspect = null;
        }

    }

}
