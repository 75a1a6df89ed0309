package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableCellModifier;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableLabelProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.ProjectUtils;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This specialization of a {@link Section} represents a table.
 * <br />
 * Based on the content type given to the constructor, the table columns are titled with the strings of {@link AbstractDiagTableSection#_columnNames}.
 * <br />
 *
 */
public class AbstractDiagTableSection extends Section
{

    /**
     * Main table
     */
    protected Table _table;

    /**
     * Table viewer for {@link AbstractDiagTableSection#_table}
     */
    private TableViewer _tableViewer;

    /**
     * Used for look and feel of the table {@link AbstractDiagTableSection#_table}
     */
    private FormToolkit _toolkit;

    /**
     * Each of them contains a column property name
     */
    protected String[] _columnPropertiesName;

    /**
     * Each of them contains a column name
     */
    protected String[] _columnNames;

    /**
     * Each column width
     */
    protected int[] _columnSizes;

    /**
     * Diagnostic aspect of the current project
     */
    private DiagnosticAspect _diagAspect;

    /**
     * Listener to the project tree, useful to refresh the diagnostic aspect editor
     */
    private Listener _projectListener;

    /**
     * Column name index
     */
    protected final int NAME_COLUMN = 1;

    /**
     * Table type
     */
    private PSRType _contentType;

    /**
     * Constructor.
     * @param parent
     * @param style
     */
    private AbstractDiagTableSection(Composite parent, int style)
    {
        super(parent, style);
    }

    /**
     * Constructor for an expanded section with a title bar and a table inside.<br/>
     * The column titles depend on the given content type.
     */
    public AbstractDiagTableSection(Composite parent, String sectionTitle, boolean modifyAllowed, PSRType contentType)
    {
        this(parent, Section.TITLE_BAR | Section.EXPANDED);
        setText(sectionTitle);

        // _contentType and _toolkit must be set before createComponents runs, because the table is
        // built with the toolkit and the content type is handed to the providers.
        _contentType = contentType;
        _toolkit = new FormToolkit(Display.getDefault());

        // Only the responsibility and scope families set _columnNames; any other content type
        // leaves it null, and table creation then fails.
        if (contentType.equals(PSRType.RESPONSIBILITY) || contentType.equals(PSRType.RESPONSIBILITY_SYSTEM) || contentType.equals(PSRType.RESPONSIBILITY_USER))
        {
            _columnNames = new String[]
            {
                AspectMessages.getString("Responsibility_Number_Table_COLUMN_TITLE"), 
                AspectMessages.getString("Responsibility_Name_Table_COLUMN_TITLE")};
        }
        else if (contentType.equals(PSRType.SCOPE) || contentType.equals(PSRType.SCOPE_SYSTEM) || contentType.equals(PSRType.SCOPE_USER))
        {
            _columnNames = new String[]
            {
                AspectMessages.getString("Scope_Number_Table_COLUMN_TITLE"), 
                AspectMessages.getString("Scope_Name_Table_COLUMN_TITLE")};
        }

        // All three column arrays must have the same length, which createTable checks; here there
        // are two columns, the number at 80 pixels and the name at 400.
        _columnPropertiesName = new String[]
        { "number", "name"};

        _columnSizes = new int[]
        { 80, 400};

        // This runs last because it reads the column arrays, the toolkit and the content type set
        // above.
        createComponents(parent.getFont(), Section.TITLE_BAR | Section.EXPANDED);
    }

    /**
     * Creates the cell editors of the table columns
     * @return cell editors, one per column
     */
    protected CellEditor[] createCellEditors()
    {
        // One slot per column; a slot left null makes that column's cells read-only.
        CellEditor[] cellEditors = new CellEditor[_table.getColumnCount()];

        cellEditors[0] = null; // no editor makes the cell read-only

        // Create editor for the name column
        TextCellEditor cellEditor = new TextCellEditor(_table);
        ((Text) cellEditor.getControl()).setTextLimit(64);
        // NAME_COLUMN is 1, so the table needs at least two columns; names are capped at 64
        // characters.
        cellEditors[NAME_COLUMN] = cellEditor;
        return cellEditors;
    }

    /**
     * Add listener to project tree
     */
    private void createListernerToProjectTree()
    {
        _projectListener = new Listener()
        {
            @Override
            public void handleEvent(final Event event)
            {
                // The refresh is queued to run later on the UI thread, so the section may already
                // be disposed when it runs (at File > Exit, after the window is gone); hence the
                // isDisposed check before anything else.
                Display.getDefault().asyncExec(
                        new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (isDisposed())
                                {
                                    return;
                                }
                                // The aspect is re-read first so that the tab decoration and the
                                // refresh both see the current project's aspect.
                                updateDiagAspect();
                                DiagnosticAspectEditor.refreshDiagnosticEditorTabImageAndTooltip(PlatformLogicPlugin.getProjectManager()
                                        .getCurrentPasProject());
                                // Collapsed sections skip the refresh.
                                if (isExpanded() && !_table.isDisposed())
                                {
                                    refresh();
                                }
                            }
                        });
            }
        };

    }

    /**
     * @param font
     * @param sectionStyle
     */
    private void maintainSectionAspect(Font font, int sectionStyle)
    {
        _toolkit.adapt(this, true, true);
        FormColors colors = _toolkit.getColors();

        // Section creates toggle only for the TWISTIE or TREE_NODE styles; with TITLE_BAR |
        // EXPANDED, as used by the public constructor, it stays null.
        if (toggle != null) // be carefully must be initialized!!!
        {
            toggle.setHoverDecorationColor(colors.getColor(FormColors.TB_TOGGLE_HOVER));
            toggle.setDecorationColor(colors.getColor(FormColors.TB_TOGGLE));
        }

        setFont(font);
        // Title bar colors apply to both full and short title bars.
        if ((sectionStyle & TITLE_BAR) != 0x0 || (sectionStyle & SHORT_TITLE_BAR) != 0x0)
        {
            colors.initializeSectionToolBarColors();
            setTitleBarBackground(colors.getColor(FormColors.TB_BG));
            setTitleBarBorderColor(colors.getColor(FormColors.TB_BORDER));
        }
    }

    /**
     * Creates all gui elements.
     * 
     * @param font
     *            The font for the section
     * @param sectionStyle
     *            The style of the section
     */
    protected void createComponents(Font font, int sectionStyle)
    {
        // createTable needs the column arrays from the constructor; the listener is only created
        // here and is attached later by enableListeners.
        createTable();
        createListernerToProjectTree();
        maintainSectionAspect(font, sectionStyle);
    }

    /**
     * Activate or deactivate the project listener
     * @param isEnable true to activate, false to deactivate
     */
    public void enableListeners(boolean isEnable)
    {
        if (isEnable)
        {
            // The aspect is re-read before attaching, so the next refresh, whether event-driven or
            // called directly, uses the current project.
            updateDiagAspect();
            GUIUtils.addListenersToProjectTree(_projectListener);
        }
        else
        {
            GUIUtils.removeListenersFromProjectTree(_projectListener);
        }
    }

    /**
     * Creates the table widget for the content of the section. The style SWT#FULL_SELECTION | SWT#V_SCROLL is set as default.
     */
    private final void createTable()
    {
        GridData tableLayoutData;

        this.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        // make sure the name size is correct
        if (_columnNames.length != _columnPropertiesName.length || _columnPropertiesName.length != _columnSizes.length)
        {
            // Fails fast when the column arrays are out of step, e.g. two names but three widths.
            throw new RuntimeException("Usage in " + this.getClass().getName() + " is incorrect!");
        }

        int style = SWT.FULL_SELECTION | SWT.V_SCROLL;
        _table = _toolkit.createTable(this, style);
        _table.setHeaderVisible(true);
        _table.setLinesVisible(true);
        tableLayoutData = new GridData(GridData.FILL, GridData.FILL, true, false);
        _table.setLayoutData(tableLayoutData);

        _tableViewer = new TableViewer(_table);

        // Set up table
        TableColumn column;
        // Every column has a fixed width except the last, which is left-aligned and resizable.
        for (int i = 0; i < _columnNames.length; i++)
        {
            new TableColumn(_table, SWT.NONE);
            column = _table.getColumn(i);
            column.setWidth(_columnSizes[i]);
            column.setText(_columnNames[i]);
            column.setResizable(false);
            if (i == _columnNames.length - 1) // last column
            {
                column.setAlignment(SWT.LEFT);
                column.setResizable(true);
            }
        }

        createCellEditors();

        // sets the column objects for the JFace-TableViewer
        _tableViewer.setColumnProperties(_columnPropertiesName);
        // sets the cell editors for the JFace-TableViewer
        _tableViewer.setCellEditors(createCellEditors());

        addContentProviders();

        // The table becomes the section's client, so expanding and collapsing the section shows
        // and hides it.
        setClient(_table);

        _tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
    }

    /**
     * Populate the table
     */
    protected void addContentProviders()
    {
        // A current project must exist here, because _diagAspect is dereferenced below and is null
        // without one.
        updateDiagAspect();

        // add cell modifier which allow some modify in the table
        getTableViewer().setCellModifier(new PSRTableCellModifier(_tableViewer, _contentType));

        getTableViewer().setContentProvider(new PSRTableContentProvider(_contentType, _diagAspect.getProject()));
        getTableViewer().setLabelProvider(new PSRTableLabelProvider(_contentType));
        getTableViewer().setInput(PSRModelObjectRetriever.getInstance().getPSRList(_contentType, _diagAspect.getProject()));
    }

    /**
     * @return table viewer
     */
    protected final TableViewer getTableViewer()
    {
        return _tableViewer;
    }

    /**
     * @return diag aspect
     */
    protected final DiagnosticAspect getDiagnosticAspect()
    {
        return _diagAspect;
    }

    /**
     * Refresh table
     */
    protected final void refresh()
    {
        // The table stays enabled only while the aspect belongs to the active project and the user
        // holds the EDIT_FS_ST_PROJECT feature; the viewer is refreshed either way.
        boolean isEnabled = getDiagnosticsEnable();

        _table.setEnabled(isEnabled);
        _tableViewer.refresh();
    }

    /**
     * Depending on some aspects, enabled or not some elements
     * @return true if the aspect is in the active project and editing is allowed
     */
    private boolean getDiagnosticsEnable()
    {
        IAuthenticationService userService = PASServicePlugin.getPASService(IAuthenticationService.class);
        boolean isEnable = userService.evaluateFeatureExpression(_diagAspect, "EDIT_FS_ST_PROJECT", false);
        if (ProjectUtils.isInActiveProject(_diagAspect) && isEnable)
        {
            return true;
        }
        return false;
    }

    @Override
    public void dispose()
    {
        // The section detaches from the project tree first, so no further refreshes are queued for
        // it.
        GUIUtils.removeListenersFromProjectTree(_projectListener);
        _projectListener = null;
        super.dispose();
        // super.dispose also disposes child widgets, so the table is usually gone already; the
        // check avoids disposing it twice.
        if (!_table.isDisposed())
        {
            _table.dispose();
        }
        _table = null;
        _tableViewer = null;
        _toolkit.dispose();
        _toolkit = null;
        _columnPropertiesName = null;
        _columnNames = null;
        _columnSizes = null;
        _diagAspect = null;
    }

    /**
     * Update the diag aspect
     */
    private void updateDiagAspect()
    {
        IPasProject currentProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
        // With no current project the aspect is cleared to null, so callers that dereference it
        // need a project.
        if (currentProject != null)
        {
            _diagAspect = ((DiagnosticAspectImpl) DiagPersistenceUtils.getDiagnosticsAspect(currentProject.getModel()));
        }
        else
        {
            _diagAspect = null;
        }
    }

}
