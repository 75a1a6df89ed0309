/*
 * Builds the main mapping page: a read-only combo of mapping types with a Map button, two tree
 * panes for source and target, and a collapsible table of the existing mappings of the chosen
 * type. Choosing a type re-filters both panes for that type and refills the table from the
 * project's mapper. Pressing Map takes the selected variables of both panes and validates them
 * pair by pair through MappingTableUtils. It shows an error or a warning, creates the connections
 * and refreshes everything. The chosen combo index is kept in a field so saveState can store it,
 * and loadState selects it again.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor.ComposedCommonICMViewerSelectionProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.ICMMappingCommonViewer;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * The first page of the mapping editor: the mapping type, the source pane (left) and the target
 * pane (right), the Map button that maps the selected variables of both panes pairwise, and the
 * mappings of the chosen type below.
 */
public class CompleteMappingEditor {

	/** Viewer ids of the two panes; their navigator content is bound to them. */
	public static final String LHS_VIEWER_ID = "com.dravera.pas.platform.interaspect.mapping.gui.lhs"; //$NON-NLS-1$
	public static final String RHS_VIEWER_ID = "com.dravera.pas.platform.interaspect.mapping.gui.rhs"; //$NON-NLS-1$

	/** Memento key of the chosen mapping type. */
	private static final String MEMENTO_MAPPING_TYPE = "completeMappingEditor.mappingType"; //$NON-NLS-1$

	/** The types offered in the combo: all but IO_IO (the first) and AGREE (the second page). */
	private static final MappingType[] COMBO_TYPES = getComboTypes();

	private final Project project;
	private final IEditorSite site;
	private final Composite control;
	private final Combo mappingTypeCombo;
	/** The combo's chosen index, kept for saveState: the workbench disposes the widgets before the editor. */
	private int mappingTypeIndex;
	private final MappingPane lhsPane;
	private final MappingPane rhsPane;
	private final ExpandableComposite overviewSection;
	private final TableViewer overviewViewer;

	public CompleteMappingEditor(Composite parent, Project project, IEditorSite site,
			ComposedCommonICMViewerSelectionProvider selectionProvider) {
		this.project = project;
		this.site = site;
		control = new Composite(parent, SWT.NONE);
		control.setLayout(new GridLayout(1, false));

		Composite top = new Composite(control, SWT.NONE);
		top.setLayout(new GridLayout(3, false));
		new Label(top, SWT.NONE).setText(PluginTexts.CompleteMappingEditor_MappingTypeLabel);
		// Read-only, so the user can only pick a listed type. The combo's item index is the index
		// into COMBO_TYPES, which getMappingType relies on.
		mappingTypeCombo = new Combo(top, SWT.READ_ONLY);
		for (MappingType type : COMBO_TYPES) {
			mappingTypeCombo.add(type.getDisplayName());
		}
		Button mapButton = new Button(top, SWT.PUSH);
		mapButton.setText(PluginTexts.CompleteMappingEditor_MapButton);

		SashForm sash = new SashForm(control, SWT.HORIZONTAL);
		sash.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		lhsPane = new MappingPane(sash, PluginTexts.Mapping_SourceColumnText, LHS_VIEWER_ID, "LHS", //$NON-NLS-1$
				site, selectionProvider);
		rhsPane = new MappingPane(sash, PluginTexts.Mapping_TargetColumnText, RHS_VIEWER_ID, "RHS", //$NON-NLS-1$
				site, selectionProvider);

		// The mappings table sits in a twistie section that does not grab vertical space, so the
		// sash of panes takes the spare height. ensureOverviewSectionExpanded opens it from
		// outside.
		overviewSection = new ExpandableComposite(control, SWT.NONE, ExpandableComposite.TWISTIE);
		overviewSection.setText(PluginTexts.CompleteMappingEditor_OverviewSection);
		overviewSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		overviewViewer = new TableViewer(overviewSection, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL);
		overviewViewer.getTable().setHeaderVisible(true);
		for (String title : new String[] { PluginTexts.Mapping_SourceColumnText, PluginTexts.Mapping_TargetColumnText }) {
			TableColumn column = new TableColumn(overviewViewer.getTable(), SWT.LEFT);
			column.setText(title);
			column.setWidth(300);
		}
		overviewViewer.setContentProvider(ArrayContentProvider.getInstance());
		overviewViewer.setLabelProvider(new OverviewLabelProvider());
		overviewSection.setClient(overviewViewer.getControl());
		// The table is registered with the same shared selection provider as the panes' trees, for
		// both selection changes and focus changes.
		overviewViewer.addSelectionChangedListener(selectionProvider);
		overviewViewer.getControl().addFocusListener(selectionProvider);

		lhsPane.getViewer().setInput(project);
		rhsPane.getViewer().setInput(project);

		mappingTypeCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				mappingTypeChanged();
			}
		});
		mapButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				mapSelection();
			}
		});
		// Runs last because mappingTypeChanged touches both panes and the table, which must exist
		// by now; the page starts on the first combo type.
		selectMappingTypeCombo(0);
	}

	private static MappingType[] getComboTypes() {
		List<MappingType> types = new ArrayList<MappingType>();
		for (MappingType type : MappingType.values()) {
			// Every other MappingType constant ends up in the combo in declaration order, so a new
			// enum constant appears here automatically.
			if (type != MappingType.IO_IO && type != MappingType.AGREE) {
				types.add(type);
			}
		}
		return types.toArray(new MappingType[types.size()]);
	}

	public Control getControl() {
		return control;
	}

	/**
	 * @return the chosen mapping type
	 */
	public MappingType getMappingType() {
		int index = mappingTypeCombo.getSelectionIndex();
		// An index of -1 means nothing is selected and gives null. mapSelection treats null as
		// nothing to do, and setMappingType gives only the text filter.
		return index < 0 ? null : COMBO_TYPES[index];
	}

	/**
	 * Chooses the mapping type at the index of the combo (the type's ordinal less one).
	 */
	public void selectMappingTypeCombo(int index) {
		mappingTypeCombo.select(index);
		// Combo.select sends no selection event, so the listener does not run and this explicit
		// call updates the panes and the table.
		mappingTypeChanged();
	}

	private void mappingTypeChanged() {
		mappingTypeIndex = mappingTypeCombo.getSelectionIndex();
		MappingType type = getMappingType();
		lhsPane.setMappingType(type);
		rhsPane.setMappingType(type);
		updateOverview();
	}

	private IPasProject getPasProject() {
		return PlatformLogicPlugin.getProjectManager().getPasProject(project);
	}

	/**
	 * Shows the mappings of the chosen type.
	 */
	private void updateOverview() {
		IPasProject pasProject = getPasProject();
		List<IMapping> mappings = new ArrayList<IMapping>();
		MappingType type = getMappingType();
		// Without a PAS project for this model project, the table gets an empty list rather than
		// keeping its old rows.
		if (pasProject != null) {
			for (IMapping mapping : MapperFactory.getMapper(pasProject).getMappings().getMappings()) {
				// MappingUtilities classifies each of the mapper's mappings, and a mapping is kept
				// only when its type is identical to the chosen one.
				if (type == MappingUtilities.getMappingType(pasProject, mapping)) {
					mappings.add(mapping);
				}
			}
		}
		overviewViewer.setInput(mappings);
	}

	/**
	 * Maps the selected variables of the left pane to those of the right pane, pairwise, when the
	 * mapping rules allow it; otherwise tells the user why not.
	 */
	void mapSelection() {
		MappingType type = getMappingType();
		List<IMAbstractVariable> lhs = lhsPane.getSelectedVariables();
		List<IMAbstractVariable> rhs = rhsPane.getSelectedVariables();
		// Nothing happens without a chosen type or with an empty side. Unequal non-empty sides go
		// on to validate, which rejects them with the sides-differ text.
		if (type == null || lhs.isEmpty() || rhs.isEmpty()) {
			return;
		}
		// Pairs are formed by position, so the i-th selected source is validated against the i-th
		// selected target; the null monitor is replaced by a NullProgressMonitor.
		ValidationResult result = MappingTableUtils.validate(null, type, lhs, rhs);
		if (!result.isResult()) {
			MessageDialog.openError(control.getShell(), PluginTexts.MappingResultsDialog_Title, result.getErrorString());
			return;
		}
		// A warning does not stop the mapping: after the user closes the dialog, the connections
		// are still created.
		if (result.getWarningString() != null) {
			MessageDialog.openWarning(control.getShell(), PluginTexts.MappingResultsDialog_Title,
					result.getWarningString());
		}
		// apply builds one transfer object per pair and adds them all in a single controller call.
		// An IOException there is logged and rethrown as IllegalStateException, so the refresh
		// below is skipped.
		MappingTableUtils.apply(project, type, lhs, rhs);
		resetViewableStuff();
	}

	public ICMMappingCommonViewer getLHSMappingCommonViewer() {
		return lhsPane.getViewer();
	}

	public ICMMappingCommonViewer getRHSMappingCommonViewer() {
		return rhsPane.getViewer();
	}

	public void setLHSFilterText(String text) {
		lhsPane.setFilterText(text);
	}

	public void setRHSFilterText(String text) {
		rhsPane.setFilterText(text);
	}

	public void ensureOverviewSectionExpanded() {
		overviewSection.setExpanded(true);
		// Lays the page out again so the expanded table gets its space at once.
		control.layout(true, true);
	}

	public void selectMappingInOverviewTable(IMapping mapping) {
		// The true argument scrolls the row into view; a mapping that is not in the table's
		// current input, such as one of another type, cannot be shown as selected.
		overviewViewer.setSelection(new StructuredSelection(mapping), true);
	}

	/**
	 * @return the viewer of this page that owns the focused control, or <code>null</code>
	 */
	public StructuredViewer getFocusedStructuredViewer(FocusEvent e) {
		// Unlike the agree page, this page also counts the mappings table, so focus on the table
		// returns overviewViewer.
		for (StructuredViewer viewer : new StructuredViewer[] { lhsPane.getViewer(), rhsPane.getViewer(),
				overviewViewer }) {
			if (viewer.getControl() == e.widget) {
				return viewer;
			}
		}
		return null;
	}

	/**
	 * @return whether Save All is enabled, i.e. the project has unsaved changes
	 */
	public boolean getCurrentSaveAllState() {
		return PASSaveAllAction.getInstance(site.getWorkbenchWindow()).isEnabled();
	}

	/**
	 * Reads the panes and the mappings again.
	 */
	public void resetViewableStuff() {
		lhsPane.getViewer().refresh();
		rhsPane.getViewer().refresh();
		updateOverview();
	}

	public void loadState(IMemento memento) {
		if (memento != null) {
			Integer index = memento.getInteger(MEMENTO_MAPPING_TYPE);
			// The stored index is used only when it fits COMBO_TYPES, so a -1 saved with no
			// selection, or an index beyond a shorter type list, keeps the current type.
			if (index != null && index.intValue() >= 0 && index.intValue() < COMBO_TYPES.length) {
				selectMappingTypeCombo(index.intValue());
			}
		}
	}

	public void saveState(IMemento memento) {
		if (memento != null) {
			memento.putInteger(MEMENTO_MAPPING_TYPE, mappingTypeIndex);
		}
	}

	/**
	 * Columns of the mappings table: source and target.
	 */
	private class OverviewLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			IMapping mapping = (IMapping) element;
			// Column 0 shows the mapping's first end and every other column its second, each named
			// through MappingUtilities for the current PAS project.
			return MappingUtilities.getName(getPasProject(), columnIndex == 0 ? mapping.getOne() : mapping.getTwo());
		}
	}
}
