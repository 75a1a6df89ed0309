/*
 * Builds one side of a mapping editor: a label, a search field and a multi-selection tree viewer
 * that shares the editor's selection provider and context menu. Typing in the field turns the text
 * into the pane's pattern filter and refreshes the tree. setMappingType rebuilds the viewer's
 * filters from the filters contributed for the mapping type and this pane's side, and always adds
 * the pattern filter last. The editors read the chosen variables through getSelectedVariables and
 * save or restore the field's text.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor.ComposedCommonICMViewerSelectionProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.ICMMappingCommonViewer;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.ICMCommonViewerService;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchActionConstants;

/**
 * One pane of a mapping editor: a title, a filter field and the tree of the interfaces that can
 * be mapped on this side.
 */
class MappingPane {

	private final ICMMappingCommonViewer viewer;
	private final Text filterText;
	/** The filter field's text, kept for the editor's saveState after the field is disposed. */
	private String filter = ""; //$NON-NLS-1$
	private final MappingPatternFilter patternFilter = new MappingPatternFilter();
	/**
	 * Side key under which the contributed filters are looked up; the editors pass "LHS" or "RHS",
	 * and it never changes after construction.
	 */
	private final String side;

	/** Id of the context menu of the panes, where the mapping commands are contributed. */
	static final String POPUP_MENU_ID = "com.dravera.pas.platform.interaspect.mapping.gui.editors.popup"; //$NON-NLS-1$

	MappingPane(Composite parent, String title, String viewerId, String side, IEditorSite site,
			ComposedCommonICMViewerSelectionProvider selectionProvider) {
		this.side = side;
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		new Label(composite, SWT.NONE).setText(title);
		filterText = new Text(composite, SWT.BORDER | SWT.SEARCH);
		filterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// SWT.MULTI allows several selected variables, which the Map button pairs by position.
		viewer = new ICMMappingCommonViewer(viewerId, composite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		viewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Added here so text filtering works before any mapping type is set. setMappingType later
		// replaces the whole filter list but adds this same instance again.
		viewer.addFilter(patternFilter);
		viewer.addSelectionChangedListener(selectionProvider);
		viewer.getControl().addFocusListener(selectionProvider);
		MenuManager menuManager = new MenuManager();
		// Contributions to POPUP_MENU_ID are placed in the additions group. Registering the viewer
		// with the site makes its selection the one those contributions act on.
		menuManager.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		viewer.getControl().setMenu(menuManager.createContextMenu(viewer.getControl()));
		site.registerContextMenu(POPUP_MENU_ID, menuManager, viewer);
		filterText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The field is the single source of the filter: setFilterText also ends up here,
				// because setting a Text widget's text sends a modify event.
				filter = filterText.getText();
				patternFilter.setPattern(filter);
				viewer.refresh();
			}
		});
	}

	ICMMappingCommonViewer getViewer() {
		return viewer;
	}

	void setFilterText(String text) {
		// A null text becomes an empty text, which clears the pattern and shows every element.
		filterText.setText(text == null ? "" : text); //$NON-NLS-1$
	}

	String getFilterText() {
		return filter;
	}

	/**
	 * Shows what the mapping type allows on this pane's side: the contributed filters plus the
	 * text filter.
	 */
	void setMappingType(MappingType mappingType) {
		List<ViewerFilter> filters = new ArrayList<ViewerFilter>();
		if (mappingType != null) {
			List<ICMMappingCommonViewerFilter> contributed = ICMCommonViewerService.getInstance().getFilters(mappingType, side);
			filters.addAll(contributed);
		}
		filters.add(patternFilter);
		viewer.setFilters(filters.toArray(new ViewerFilter[filters.size()]));
	}

	/**
	 * The selected variables, in selection order.
	 */
	List<IMAbstractVariable> getSelectedVariables() {
		List<IMAbstractVariable> variables = new ArrayList<IMAbstractVariable>();
		// Elements that are not variables are skipped, so the returned list can be shorter than
		// the selection.
		for (Object element : ((IStructuredSelection) viewer.getSelection()).toArray()) {
			if (element instanceof IMAbstractVariable) {
				variables.add((IMAbstractVariable) element);
			}
		}
		return variables;
	}
}
