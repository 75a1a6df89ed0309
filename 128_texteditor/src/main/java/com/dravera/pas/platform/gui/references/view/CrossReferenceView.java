package com.dravera.pas.platform.gui.references.view;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.part.ViewPart;

/**
 * Cross Reference: the places where the element of a cross reference request is used, one
 * category (result data) a branch and one place a row. A row shows its block (the POU or diagram
 * holding the place), its location (line, rung or path) and its access kind, from the row's
 * properties of those names (a row without a block shows its name).
 */
public class CrossReferenceView extends ViewPart {

	public static final String ID = "com.dravera.pas.platform.gui.references.view.CrossReferenceView"; //$NON-NLS-1$

	private static final String[] COLUMNS = { "block", "location", "access" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static final String[] COLUMN_TITLES = { "Element", "Location", "Access" };

	private TreeViewer viewer;

	private CrossReferenceBean bean;

	private List<ICrossReferenceResultData> results = Collections.emptyList();

	@Override
	public void createPartControl(Composite parent) {
		viewer = new TreeViewer(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.getTree().setHeaderVisible(true);
		for (String title : COLUMN_TITLES) {
			TreeColumn column = new TreeColumn(viewer.getTree(), SWT.LEFT);
			column.setText(title);
			column.setWidth(200);
		}
		viewer.setContentProvider(new ResultContentProvider());
		viewer.setLabelProvider(new ResultLabelProvider());
		getSite().setSelectionProvider(viewer);
		if (bean != null) {
			showInput();
		}
	}

	/**
	 * Shows the results of the request.
	 */
	public void setInput(CrossReferenceBean request, List<ICrossReferenceResultData> resultData) {
		bean = request;
		results = resultData;
		if (viewer != null && !viewer.getControl().isDisposed()) {
			showInput();
		}
	}

	/**
	 * @return the request whose results are shown, or null before any
	 */
	public CrossReferenceBean getRequest() {
		return bean;
	}

	private void showInput() {
		setContentDescription(bean.getName() == null ? "" : bean.getName()); //$NON-NLS-1$
		viewer.setInput(results);
		viewer.expandToLevel(2);
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	/**
	 * @return the text of the row's property of the given name, or null without one
	 */
	static String getProperty(Object row, String name) {
		try {
			for (PropertyDescriptor descriptor : Introspector.getBeanInfo(row.getClass()).getPropertyDescriptors()) {
				if (descriptor.getName().equals(name) && descriptor.getReadMethod() != null) {
					Object value = descriptor.getReadMethod().invoke(row);
					return value == null ? null : value.toString();
				}
			}
		} catch (IntrospectionException | ReflectiveOperationException e) {
			return null;
		}
		return null;
	}

	private final class ResultContentProvider implements ITreeContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			return results.toArray();
		}

		@Override
		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof ICrossReferenceResultData) {
				return ((ICrossReferenceResultData) parentElement).getContents().toArray();
			}
			return new Object[0];
		}

		@Override
		public Object getParent(Object element) {
			return null;
		}

		@Override
		public boolean hasChildren(Object element) {
			return element instanceof ICrossReferenceResultData;
		}

		@Override
		public void inputChanged(Viewer changedViewer, Object oldInput, Object newInput) {
		}

		@Override
		public void dispose() {
		}
	}

	private static final class ResultLabelProvider extends LabelProvider implements ITableLabelProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof ICrossReferenceResultData) {
				return columnIndex == 0 ? ((ICrossReferenceResultData) element).getName() : ""; //$NON-NLS-1$
			}
			String text = getProperty(element, COLUMNS[columnIndex]);
			if (text == null && columnIndex == 0) {
				// a row without a block (a diagnostic, a watched variable) shows its name
				text = getProperty(element, "name"); //$NON-NLS-1$
				text = text == null ? getProperty(element, "varName") : text; //$NON-NLS-1$
				text = text == null ? String.valueOf(element) : text;
			}
			return text == null ? "" : text; //$NON-NLS-1$
		}
	}
}
