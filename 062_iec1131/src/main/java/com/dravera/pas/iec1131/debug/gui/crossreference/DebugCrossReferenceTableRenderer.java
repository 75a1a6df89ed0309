/*
 * Renders debug cross-reference results as a two-column table of watched variables, showing each
 * variable's watch list name and prepared control/force value. The result contents become the
 * viewer input through an ArrayContentProvider, and the inner label provider fills the columns.
 * goTo opens the watch list view, refreshes the variable's list and selects the variable there.
 */
package com.dravera.pas.iec1131.debug.gui.crossreference;

import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.AbstractCrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class DebugCrossReferenceTableRenderer extends AbstractCrossReferenceTableRenderer
{
    private IPasProject _project;
    ICrossReferenceResultData _data;
	
	/**
	 * Id of the view opened by openWatchedVariable.
	 */
	private static String VW_VIEW_ID = "com.dravera.pas.iec1131.debug.gui.views.watchlistview"; //$NON-NLS-1$

	
    public DebugCrossReferenceTableRenderer(IPasProject project, ICrossReferenceResultData data)
    {
        _project = project;
        _data = data;
    }

    public IPasProject getProject()
    {
        return _project;
    }

    public void setInput(TableViewer viewer)
    {
        // ArrayContentProvider expects the contents to be an array or a collection.
        viewer.setInput(_data.getContents());
    }

    public IStructuredContentProvider getContentProvider()
    {
        return new ArrayContentProvider();
    }

    public ITableLabelProvider getLabelProvider()
    {
        return new DebugLabelProvider();
    }

    public void createColumns(Composite parent, TableViewer viewer)
    {
        String[] titles = {ResourceMessages.CROSS_REF_COLUMN_LIST_NAME, ResourceMessages.CROSS_REF_COLUMN_CTRL_FORCE_VALUE};
        // Widths in pixels; the column indices 0 and 1 match those read by DebugLabelProvider.
        int[] bounds = { 200, 200 };

        createTableViewerColumn(viewer, titles[0], bounds[0], 0);
        createTableViewerColumn(viewer, titles[1], bounds[1], 1);
    }

    private TableViewerColumn createTableViewerColumn(TableViewer viewer, String title, int bound, int colNumber)
    {
        TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.NONE);
        final TableColumn column = viewerColumn.getColumn();
        column.setText(title);
        column.setWidth(bound);
        column.setResizable(true);
        column.setMoveable(true);
        return viewerColumn;
    }

    /**
     * Inner class, so it can compare each variable against the request's target link held in
     * _data.
     */
    class DebugLabelProvider extends LabelProvider implements ITableLabelProvider
    {
        public Image getColumnImage(Object element, int columnIndex)
        {
            return null;
        }

        public String getColumnText(Object element, int columnIndex)
        {
            if (element != null && element instanceof WatchedVariable)
            {
                WatchedVariable wv = (WatchedVariable) element;

                if (columnIndex == 0)
                    return DebugLogicUtilities.getWatchListNameForId(wv.getContainingListID());
                if (columnIndex == 1)
                {
                    // Show only value for the correct instance value
                    String val = wv.getControlForcePrepareVal();
                    // The value is shown only if the variable's link tail equals the target link's
                    // tail; otherwise "N/A" appears, as it does when no value has been prepared.
                    if (!wv.getLink().getTail().equals(_data.getCrossReferenceRequestDetails().getTargetLink().getTail()))
                        return "N/A"; //$NON-NLS-1$
                    return (val == null) ? "N/A" : val; //$NON-NLS-1$
                }
            }
            // Elements that are not watched variables, and columns other than 0 and 1, get empty
            // text.
            return ""; //$NON-NLS-1$
        }
    }

    public void goTo(Object object)
    {
        // Objects other than watched variables are ignored.
        if (object instanceof WatchedVariable)
        {
            WatchedVariable wv = (WatchedVariable) object;
            openWatchedVariable(wv);
        }
    }

    public List<IAction> getActions(TableViewer tableViewer)
    {
        // This table contributes no extra actions.
        return Collections.emptyList();
    }

    private void openWatchedVariable(WatchedVariable wv)
    {
        // The list is identified to updateView by its name, looked up from the containing list id.
        String id = DebugLogicUtilities.getWatchListNameForId(wv.getContainingListID());
        List<String> affectedLists = new ArrayList<String>();
        affectedLists.add(id);
        try
        {
            // The view is shown before the controller is asked to refresh the list and select the
            // variable.
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(VW_VIEW_ID);
            WatchViewController.getInstance().updateView(affectedLists);
            ArrayList<WatchedVariable> vars = new ArrayList<WatchedVariable>();
            vars.add(wv);
            List<WatchList> lists = new ArrayList<WatchList>();
            lists.add(DebugGUIUtilities.getList(wv));
            WatchViewController.getInstance().getView().selectVariable(vars, true);
        }
        catch (PartInitException e)
        {
        	 // showView raises PartInitException if the view cannot be created; it is logged and
        	 // the selection steps are skipped.
        	 ExceptionLogger.logException(e);
             e.printStackTrace();
        }
    }

}
