package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldFolder;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldLineNumber;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldResource;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldSeverityAndMessage;
import com.dravera.pas.platform.gui.internal.view.problems.actions.CategorySelectionAction;
import com.dravera.pas.platform.gui.internal.view.problems.filters.MenuOptionFilter;
import com.dravera.pas.platform.logic.marker.util.MarkerConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.IField;
import org.eclipse.ui.views.markers.internal.MarkerFilter;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * The problems view of the platform: the problem markers of the active project in a table whose
 * columns are the view's fields, narrowed by the view's filter and by the marker categories chosen
 * in the category dialog.
 */
public class PlatformProblemView extends ViewPart {

	public static final String ID = "com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView"; //$NON-NLS-1$

	private static PlatformProblemView reference;

	private TableViewer viewer;

	private MarkerFilterDialog.FiltersTransferObject categoryFilters = MarkerFilterDialog.loadSavedFilters();

	private final IResourceChangeListener markerListener = new IResourceChangeListener() {
		@Override
		public void resourceChanged(IResourceChangeEvent event) {
			if (event.findMarkerDeltas(IMarker.PROBLEM, true).length > 0 && viewer != null) {
				viewer.getControl().getDisplay().asyncExec(() -> refreshViewer());
			}
		}
	};

	/**
	 * @return the problems view that was opened last; while none is open a view without a viewer,
	 *         whose refresh does nothing
	 */
	public static PlatformProblemView getReferenceToProblemsView() {
		if (reference == null) {
			reference = new PlatformProblemView();
		}
		return reference;
	}

	@Override
	public void createPartControl(Composite parent) {
		viewer = new TableViewer(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.getTable().setHeaderVisible(true);
		viewer.getTable().setLinesVisible(true);
		for (final IField field : getAllFields()) {
			TableViewerColumn column = new TableViewerColumn(viewer, SWT.LEFT);
			column.getColumn().setText(field.getColumnHeaderText());
			column.getColumn().setWidth(field.getPreferredWidth());
			column.setLabelProvider(new ColumnLabelProvider() {
				@Override
				public String getText(Object element) {
					return field.getValue(element);
				}

				@Override
				public Image getImage(Object element) {
					return field.getImage(element);
				}
			});
		}
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		getSite().setSelectionProvider(viewer);
		getViewSite().getActionBars().getToolBarManager().add(new CategorySelectionAction(this));
		ResourcesPlugin.getWorkspace().addResourceChangeListener(markerListener, IResourceChangeEvent.POST_CHANGE);
		reference = this;
		refreshViewer();
	}

	/**
	 * Reads the markers again and shows those the filters select.
	 */
	public void refreshViewer() {
		if (viewer == null || viewer.getControl().isDisposed()) {
			return;
		}
		categoryFilters = categoryFilters == null ? MarkerFilterDialog.loadSavedFilters() : categoryFilters;
		MarkerFilter filter = createFilter(getPartName());
		List<ConcreteMarker> shown = new ArrayList<ConcreteMarker>();
		try {
			for (IMarker marker : ResourcesPlugin.getWorkspace().getRoot().findMarkers(IMarker.PROBLEM, true,
					IResource.DEPTH_INFINITE)) {
				ProblemMarker problem = new ProblemMarker(marker);
				String category = marker.getAttribute(MarkerConstants.MARKER_CATEGORY_KEY,
						MarkerConstants.MARKER_CATEGORY_KEY_VALUE_GENERAL);
				if (((MenuOptionFilter) filter).selectMarker(problem) && isCategoryShown(category)) {
					shown.add(problem);
				}
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		viewer.setInput(shown);
		setContentDescription(shown.size() + " items"); //$NON-NLS-1$
	}

	private boolean isCategoryShown(String category) {
		// the category dialog lists the categories it knows; any other category is always shown
		return !MarkerFilterDialog.categories.contains(category) || categoryFilters.getSelectedCategories().contains(category);
	}

	/**
	 * @param filters the marker categories to show, as chosen in the category dialog
	 */
	public void setCategoryFiltersSet(MarkerFilterDialog.FiltersTransferObject filters) {
		categoryFilters = filters;
	}

	/**
	 * @return whether the property sheet takes this view's selection as its source
	 */
	public boolean isIncludedAsPropertySource() {
		return false;
	}

	/**
	 * @return the filter of this view's markers
	 */
	public MarkerFilter createFilter(String name) {
		return new MenuOptionFilter(name);
	}

	/**
	 * @return the columns of the view
	 */
	protected IField[] getAllFields() {
		return new IField[] { new PlatformFieldSeverityAndMessage(), new PlatformFieldResource(), new PlatformFieldFolder(),
				new PlatformFieldLineNumber() };
	}

	public String[] getRootTypes() {
		return new String[] { IMarker.PROBLEM };
	}

	protected String[] getMarkerTypes() {
		return getRootTypes();
	}

	@Override
	public void setFocus() {
		if (viewer != null) {
			viewer.getControl().setFocus();
		}
	}

	@Override
	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(markerListener);
		if (reference == this) {
			reference = null;
		}
		super.dispose();
	}
}
