package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.DefaultResolveMarkerAction;
import com.dravera.pas.platform.gui.internal.marker.actions.OpenProblemPropertiesAction;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.ProblemViewActionProviders;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldFolder;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldLineNumber;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldResource;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldSeverityAndMessage;
import com.dravera.pas.platform.gui.internal.view.problems.actions.CategorySelectionAction;
import com.dravera.pas.platform.gui.internal.view.problems.filters.MenuOptionFilter;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.MarkerConstants;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.IField;
import org.eclipse.ui.views.markers.internal.ActionOpenMarker;
import org.eclipse.ui.views.markers.internal.MarkerView;
import org.eclipse.ui.views.markers.internal.MarkerFilter;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * The problems view of the platform: the problem markers of the active project in a table whose
 * columns are the view's fields, narrowed by the view's filter and by the marker categories chosen
 * in the category dialog.
 */
public class PlatformProblemView extends MarkerView {

	public static final String ID = "com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView"; //$NON-NLS-1$

	private static PlatformProblemView reference;

	private TreeViewer viewer;

	private MarkerFilterDialog.FiltersTransferObject categoryFilters = MarkerFilterDialog.loadSavedFilters();

	private final IResourceChangeListener markerListener = new IResourceChangeListener() {
		@Override
		public void resourceChanged(IResourceChangeEvent event) {
			if (event.findMarkerDeltas(IMarker.PROBLEM, true).length > 0 && viewer != null) {
				viewer.getControl().getDisplay().asyncExec(() -> refreshViewer());
			}
		}
	};

	/** the markers shown are the active project's: those of the project activated now */
	private final IPasEventListener activationListener = event -> Display.getDefault().asyncExec(() -> refreshViewer());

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
		// a tree, as the marker view was: the marker actions read its tree selection
		viewer = new TreeViewer(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.getTree().setHeaderVisible(true);
		viewer.getTree().setLinesVisible(true);
		for (final IField field : getAllFields()) {
			TreeViewerColumn column = new TreeViewerColumn(viewer, SWT.LEFT);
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
		viewer.setContentProvider(new ITreeContentProvider() {
			@Override
			public Object[] getElements(Object input) {
				return ((List<?>) input).toArray();
			}

			@Override
			public Object[] getChildren(Object parentElement) {
				return new Object[0];
			}

			@Override
			public Object getParent(Object element) {
				return null;
			}

			@Override
			public boolean hasChildren(Object element) {
				return false;
			}

			@Override
			public void inputChanged(Viewer changedViewer, Object oldInput, Object newInput) {
			}

			@Override
			public void dispose() {
			}
		});
		getSite().setSelectionProvider(viewer);
		hookMarkerActions();
		getViewSite().getActionBars().getToolBarManager().add(new CategorySelectionAction(this));
		ResourcesPlugin.getWorkspace().addResourceChangeListener(markerListener, IResourceChangeEvent.POST_CHANGE);
		PasNotifier.getInstance().addListener(activationListener, IProjectNotifier.EVENT_PROJECT_ACTIVATE);
		reference = this;
		refreshViewer();
	}

	/**
	 * The context menu (Go To, Quick Fix, Properties, Delete) and double-click (Go To) on the
	 * markers. A marker claimed by a problem view action provider gets the provider's action
	 * wherever the provider does not ask for the default.
	 */
	private void hookMarkerActions() {
		MenuManager menu = new MenuManager();
		final Action goTo = new MarkerAction("Go To") { //$NON-NLS-1$
			@Override
			void run(IProblemViewActionProvider provider) {
				if (provider != null && !provider.runDefaultOpenMarkerAction()) {
					provider.runOpenMarkerAction(PlatformProblemView.this, viewer);
				} else {
					new ActionOpenMarker(PlatformProblemView.this, viewer).run();
				}
			}
		};
		menu.add(goTo);
		menu.add(new MarkerAction("Quick Fix") { //$NON-NLS-1$
			@Override
			void run(IProblemViewActionProvider provider) {
				if (provider != null && !provider.runDefaultResolveMarkerAction()) {
					provider.runResolveMarkerAction(PlatformProblemView.this, viewer);
				} else {
					new DefaultResolveMarkerAction(PlatformProblemView.this, viewer).run();
				}
			}
		});
		menu.add(new MarkerAction("Properties") { //$NON-NLS-1$
			@Override
			void run(IProblemViewActionProvider provider) {
				if (provider != null && !provider.runDefaultOpenProblemPropertiesAction()) {
					provider.runOpenProblemPropertiesAction(PlatformProblemView.this, viewer);
				} else {
					new OpenProblemPropertiesAction(PlatformProblemView.this, viewer).run();
				}
			}
		});
		menu.add(new MarkerAction("Delete") { //$NON-NLS-1$
			@Override
			void run(IProblemViewActionProvider provider) {
				IMarker marker = getSelectedMarker();
				try {
					if (provider != null && !provider.runDefaultRemoveMarkerAction()) {
						provider.runRemoveMarkerAction(PlatformProblemView.this, viewer, marker.getType());
					} else {
						marker.delete();
					}
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
				}
			}
		});
		viewer.getControl().setMenu(menu.createContextMenu(viewer.getControl()));
		viewer.addDoubleClickListener(event -> goTo.run());
		viewer.addSelectionChangedListener(event -> {
			IMarker marker = getSelectedMarker();
			IProblemViewActionProvider provider = marker == null ? null : ProblemViewActionProviders.getProviderFor(marker);
			if (provider != null) {
				provider.runExpandMarkerAction(marker);
			}
		});
	}

	/**
	 * @return the marker of the single selected row, or null
	 */
	private IMarker getSelectedMarker() {
		Object element = viewer.getStructuredSelection().size() == 1 ? viewer.getStructuredSelection().getFirstElement() : null;
		return element instanceof ConcreteMarker && ((ConcreteMarker) element).getMarker().exists()
				? ((ConcreteMarker) element).getMarker() : null;
	}

	/**
	 * An action on the selected marker, given the provider that claims it (null for none).
	 */
	private abstract class MarkerAction extends Action {
		MarkerAction(String text) {
			super(text);
		}

		@Override
		public void run() {
			IMarker marker = getSelectedMarker();
			if (marker != null) {
				run(ProblemViewActionProviders.getProviderFor(marker));
			}
		}

		abstract void run(IProblemViewActionProvider provider);
	}

	/**
	 * @return the viewer of the markers (the view's selection provider), null before the part
	 *         control is made
	 */
	public TreeViewer getProblemViewer() {
		return viewer;
	}

	/**
	 * Selects the given markers in the viewer, revealing them when asked.
	 */
	public void setSelection(IStructuredSelection selection, boolean reveal) {
		if (viewer != null && !viewer.getControl().isDisposed()) {
			viewer.setSelection(selection, reveal);
		}
	}

	/**
	 * Reads the markers again and shows those the filters select.
	 */
	public void refreshViewer() {
		if (viewer == null || viewer.getControl().isDisposed()) {
			return;
		}
		// the category dialog saves its choice in the active project: read it for the project active now
		categoryFilters = MarkerFilterDialog.loadSavedFilters();
		MarkerFilter filter = createFilter(getPartName());
		List<ConcreteMarker> shown = new ArrayList<ConcreteMarker>();
		try {
			// the filters ask for the active project, which a view restored at start may not have yet
			IMarker[] markers = PlatformLogicPlugin.getProjectManager().getActivePasProject() == null ? new IMarker[0]
					: ResourcesPlugin.getWorkspace().getRoot().findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
			for (IMarker marker : markers) {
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
		PasNotifier.getInstance().removeListener(activationListener, IProjectNotifier.EVENT_PROJECT_ACTIVATE);
		if (reference == this) {
			reference = null;
		}
		super.dispose();
	}
}
