/*
 * Supplies the table for variable cross-reference results, with three columns for reference,
 * location and access. A content provider builds row beans from the result data, and a label
 * provider reads one bean field per column. goTo navigates to the model element behind a row. The
 * data, and its request's project, are captured in the constructor and shared with the inner
 * providers.
 */
package com.dravera.pas.pmulti.diagram.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.AbstractCrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.markers.PmultiMarkerNavigationService;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.crossreference.MultiCrossReferenceLogicUtils;
import com.dravera.pas.pmulti.logic.crossreference.MultiVariableCrossReferenceBean;
import com.dravera.pas.pmulti.logic.crossreference.MultiVariableCrossReferenceResultData;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

public class MultiVariableCrossReferenceTableRenderer extends AbstractCrossReferenceTableRenderer
{
	/**
	 * Project of the cross reference request, returned by getProject()
	 */
	private IPasProject _project;

	/**
	 * ICrossReferenceTableRenderer#getProject()
	 */
	@Override
	public IPasProject getProject()
	{
		return _project;
	}
	/**
	 * Result data shared with the content provider, which rebuilds the row beans from its
	 * contents.
	 */
	ICrossReferenceResultData	_data;

	/**
	 * Constructor to set cross reference data
	 */
	public MultiVariableCrossReferenceTableRenderer(ICrossReferenceResultData data)
	{
		_data = data;
		// The project is read once from the request details, so the data must already carry
		// request details when the renderer is built.
		_project = _data.getCrossReferenceRequestDetails().getProject();
	}

	/**
	 * ICrossReferenceTableRenderer#getActions(TableViewer)
	 */
	@Override
	public List<IAction> getActions(TableViewer tableViewer)
	{

		return Collections.emptyList();
	}

	/**
	 * ICrossReferenceTableRenderer#setInput(TableViewer)
	 */
	@Override
	public void setInput(TableViewer viewer)
	{
	}

	/**
	 * ICrossReferenceTableRenderer#getContentProvider()
	 */
	@Override
	public IStructuredContentProvider getContentProvider()
	{

		return new MultiContentProvider();
	}

	/**
	 * ICrossReferenceTableRenderer#getLabelProvider()
	 */
	@Override
	public ITableLabelProvider getLabelProvider()
	{

		return new MultiLabelProvider();
	}

	/**
	 * ICrossReferenceTableRenderer#createColumns(Composite, TableViewer)
	 */
	@Override
	public void createColumns(Composite parent, TableViewer viewer)
	{
		String[] titles =
		{
			PASmultiMessages.CROSS_REFERENCE_COLUMN_REFERENCE, PASmultiMessages.CROSS_REFERENCE_COLUMN_LOCATION, PASmultiMessages.CROSS_REFERENCE_COLUMN_ACCESS
		};
		// Widths in pixels pair with the titles by index: reference 300, location 100, access 300.
		// This column order must match the indices used by the label provider.
		int[] bounds =
		{
			300, 100, 300
		};
		// First column is for the block name
		createTableViewerColumn(viewer, titles[0], bounds[0], 0);
		// Second column is for the location
		createTableViewerColumn(viewer, titles[1], bounds[1], 1);
		// Third column is for the access
		createTableViewerColumn(viewer, titles[2], bounds[2], 2);
	}

	/**
	 * Creates a column with the given title and width that users can resize and drag to a new
	 * place; columns are appended in call order, so the calls in createColumns fix each index.
	 */
	private TableViewerColumn createTableViewerColumn(TableViewer viewer, String title, int bound, final int colNumber)
	{
		final TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);

		return viewerColumn;
	}

	class MultiContentProvider implements IStructuredContentProvider
	{
		public void dispose()
		{
		}
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
		@Override
		public Object[] getElements(Object inputElement)
		{
			// Rows are produced only when the viewer's input is a renderer of this type; any other
			// input, including null, yields an empty array.
			if(inputElement instanceof MultiVariableCrossReferenceTableRenderer)
		   {
				// Beans are built anew from the data contents on every call, so a refresh does not
				// reuse earlier rows.
				return MultiCrossReferenceLogicUtils.createBeans(_data.getContents()).toArray();
		   }
			return Collections.EMPTY_LIST.toArray();
		}
	}
	class MultiLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		@Override
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}
		@Override
		public String getColumnText(Object element, int columnIndex)
		{
			// Elements come from getElements above, so each one is a variable cross-reference
			// bean.
			MultiVariableCrossReferenceBean bean = (MultiVariableCrossReferenceBean) element;
			if(columnIndex==0)
			{
				return bean.getBlock();
			}
			else
			if(columnIndex==1)
			{
				return bean.getLocation();
			}
			else
			if(columnIndex==2)
			{
				return bean.getAccess();
			}
			// A column index past the three defined ones gets an empty label.
			return "";
		}
	}

	@Override
	public void goTo(Object obj)
	{
		// The row bean wraps a model element, and navigation works on that element, so obj is
		// replaced by it.
		MultiVariableCrossReferenceBean bean = (MultiVariableCrossReferenceBean)obj;
		 obj = bean.getElement();
		// These two checks are independent of each other; a ladder block is opened at its own id.
		if(obj instanceof AbstractLadderBlock)
		{
			AbstractLadderBlock mdb = (AbstractLadderBlock)obj;
			PmultiMarkerNavigationService.navigateTo(mdb, mdb.getId());
		}
		if(obj instanceof MultiVariableCrossReferenceResultData.CallingBlockObject)
		{
			MultiVariableCrossReferenceResultData.CallingBlockObject mdb = (MultiVariableCrossReferenceResultData.CallingBlockObject)obj;
			// A calling block object is opened through its block interface when that value is a
			// BlockInterface; otherwise the value is treated as an abstract block and opened at
			// that block's id.
			if((mdb.getBlockInterface() instanceof BlockInterface))
			{

			PmultiMarkerNavigationService.navigateTo((BlockInterface) mdb.getBlockInterface());
			}
			else
			{
				AbstractBlock abBlk = (AbstractBlock)mdb.getBlockInterface();
				PmultiMarkerNavigationService.navigateTo(abBlk, abBlk.getId());
			}
		}
	}
}
