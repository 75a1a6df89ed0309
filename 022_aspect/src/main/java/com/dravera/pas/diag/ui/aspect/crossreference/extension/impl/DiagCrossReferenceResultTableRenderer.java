/*
 * Renders the matched diagnostic items in a three-column table of block, condition variable and
 * item name, and jumps to an item on request. The viewer's input is the full result of the data
 * object's getContents, fed through an ArrayContentProvider. Each row's cells are produced by the
 * inner label provider from the DiagnosticItem. goTo resolves the diagnostics aspect of the
 * renderer's project and hands over to the static navigation in DiagCrossReferenceProvider.
 */
package com.dravera.pas.diag.ui.aspect.crossreference.extension.impl;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.AbstractCrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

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

/**
 * Implementation of {@link com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer}. Renders
 * the results for Cross Reference UI for Diagnostics
 * 
 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer
 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.AbstractCrossReferenceTableRenderer
 */
public class DiagCrossReferenceResultTableRenderer extends AbstractCrossReferenceTableRenderer {

    private IPasProject _project;

    ICrossReferenceResultData _data;

    public DiagCrossReferenceResultTableRenderer(IPasProject project, ICrossReferenceResultData data) {
        _project = project;
        _data = data;
    }

    @Override
    public IPasProject getProject() {
        return this._project;
    }

    @Override
    public List<IAction> getActions(TableViewer tableViewer) {
        return Collections.emptyList();
    }

    @Override
    public void setInput(TableViewer viewer) {
        // Runs the full search again each time the input is set; the result of the category's
        // earlier hasContents check is not reused.
        viewer.setInput(_data.getContents());
    }

    @Override
    public IStructuredContentProvider getContentProvider() {
        return new ArrayContentProvider();
    }

    @Override
    public ITableLabelProvider getLabelProvider() {
        return new DiagLabelProvider();
    }

    @Override
    public void createColumns(Composite parent, TableViewer viewer) {
        String[] titles = { AspectMessages.Cross_Reference_Column_Block, AspectMessages.Cross_Reference_Column_Variable,
                AspectMessages.Cross_Reference_Column_Name, };

        // These are initial widths in pixels; the order of titles and widths must follow the
        // column indices 0, 1 and 2 that the label provider switches on.
        int[] bounds = { 200, 250, 250 };

        createTableViewerColumn(viewer, titles[0], bounds[0], 0);
        createTableViewerColumn(viewer, titles[1], bounds[1], 1);
        createTableViewerColumn(viewer, titles[2], bounds[2], 2);

    }

    /**
     * Columns appear in the order they are created, and the user can resize each one and drag it
     * to a new position.
     */
    private TableViewerColumn createTableViewerColumn(TableViewer viewer, String title, int bound, final int colNumber) {
        final TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.NONE);
        final TableColumn column = viewerColumn.getColumn();
        column.setText(title);
        column.setWidth(bound);
        column.setResizable(true);
        column.setMoveable(true);
        return viewerColumn;
    }

    class DiagLabelProvider extends LabelProvider implements ITableLabelProvider {

        @Override
        public Image getColumnImage(Object element, int columnIndex) {
            // Rows carry text only; no column shows an image.
            return null;
        }

        @Override
        public String getColumnText(Object element, int columnIndex) {
            // Elements other than DiagnosticItem, a missing block or variable address, and any
            // column index past 2 all render as an empty string.
            if (element instanceof DiagnosticItem) {
                DiagnosticItem item = (DiagnosticItem) element;

                // The project is looked up from the item on each cell request, so addresses are
                // resolved in the item's own project rather than the renderer's field.
                IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(item);
                LinkResolverService service = LinkResolverService.getInstance();
                if (columnIndex == 0) {
                    if (item.getPouLogicalAddress() != null) {
                        // Both address columns use the instance-path display format of the link
                        // resolver service.
                        return service.getDisplayableFormat(project, ILinkResolver.DisplayFormat.INSTANCE_PATH,
                                item.getPouLogicalAddress());
                    }
                } else if (columnIndex == 1) {
                    if (item.getSetCondition().getVariableLogicalAddress() != null) {
                        Link var = item.getSetCondition().getVariableLogicalAddress();
                        return service.getDisplayableFormat(project, ILinkResolver.DisplayFormat.INSTANCE_PATH, var);
                    }
                } else if (columnIndex == 2) {
                    return item.getName();
                }

            }
            return "";
        }
    }

    @Override
    public void goTo(Object object) {

        // The object is a row element of this table, which holds only DiagnosticItem objects from
        // getContents.
        DiagnosticItem item = (DiagnosticItem) object;

        DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) DiagPersistenceUtils.getDiagnosticsAspect(this.getProject()
                .getModel());

        // No decider config is passed, so navigation selects just the item.
        DiagCrossReferenceProvider.goTo(diagAspect, item, null);

    }

}
