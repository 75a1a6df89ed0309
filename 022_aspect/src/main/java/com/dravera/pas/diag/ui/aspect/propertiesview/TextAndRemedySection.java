/*
 * Builds and drives the "Text and Remedy" property tab: a diagnostic's short text and comment, its
 * remedy table, and the selected remedy's text, scope and responsibility. setInput picks the
 * DiagnosticInformation to show and whether it may be edited. refresh copies that model into the
 * widgets, and showRemedy follows the table selection. Edits go back to the model when a text
 * loses focus, when a button is pressed and when a combo item is chosen. Each change runs as one
 * operation on the workspace editing domain through execute, and the view is refreshed afterwards.
 * createControls must have run before refresh does anything, since refresh returns early while the
 * widgets are missing or disposed.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.propertiesview.remedies.RemedyTreeLabelProvider;
import com.dravera.pas.diag.ui.aspect.propertiesview.saveutils.TextAndRemedySectionSaveUtils;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The "Text and Remedy" tab of the diagnostic editor's properties: the diagnostic text and
 * comment, and the remedies with their text, scope and responsibility. A diagnostic is edited
 * here; a diagnostic instance is shown read only.
 */
public class TextAndRemedySection extends AbstractDiagnosticPropertySection
{
	/**
	 * All widgets are made in createControls and stay null until then.
	 */
	private Text _shortText;
	private Text _comment;
	private TableViewer _remedyViewer;
	private Text _remedyText;
	private Combo _scopeCombo;
	private Combo _responsibilityCombo;
	private Button _addButton;
	private Button _deleteButton;
	private Button _upButton;
	private Button _downButton;

	/**
	 * For an instance selection this is the instance's parent item; it supplies the project for
	 * the combo lists and is passed to the scope and responsibility save.
	 */
	private DiagnosticItem _diagnosticItem;
	/**
	 * The information being shown; null until setInput has seen a usable selection.
	 */
	private DiagnosticInformation _information;
	/**
	 * True only when the selection was a DiagnosticItem; refresh also requires _information to be
	 * present before it enables anything.
	 */
	private boolean _editable;

	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage page)
	{
		super.createControls(parent, page);
		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
		final Composite body = factory.createComposite(parent);
		// Three columns: a label, then widgets spanning the other two. In the remedy row the table
		// and the button column take those two cells.
		body.setLayout(new GridLayout(3, false));

		factory.createLabel(body, AspectMessages.getString("diagnosticText_LABEL")); //$NON-NLS-1$
		_shortText = createText(factory, body, 2);
		factory.createLabel(body, AspectMessages.getString("comment_LABEL")); //$NON-NLS-1$
		_comment = createText(factory, body, 2);

		factory.createLabel(body, AspectMessages.getString("Remedy_PROPERTY_SHEET_TITLE")); //$NON-NLS-1$
		_remedyViewer = new TableViewer(body, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
		_remedyViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_remedyViewer.setContentProvider(ArrayContentProvider.getInstance());
		_remedyViewer.setLabelProvider(new RemedyTreeLabelProvider());
		// A new table selection reloads the remedy text and both combos and re-enables the remedy
		// controls to match.
		_remedyViewer.addSelectionChangedListener(event -> showRemedy(getSelectedRemedy()));

		final Composite buttons = factory.createComposite(body);
		buttons.setLayout(new GridLayout(1, true));
		buttons.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		// Each button runs its Runnable on selection; the move buttons differ only in the step
		// they pass.
		_addButton = createButton(factory, buttons, "Add_Remedy_Button_LABEL", this::addRemedy); //$NON-NLS-1$
		_deleteButton = createButton(factory, buttons, "RemedyProperties_DeleteButton", this::deleteRemedy); //$NON-NLS-1$
		_upButton = createButton(factory, buttons, "Move_Remedy_Up", () -> moveRemedy(-1)); //$NON-NLS-1$
		_downButton = createButton(factory, buttons, "Move_Remedy_Down", () -> moveRemedy(1)); //$NON-NLS-1$

		factory.createLabel(body, AspectMessages.getString("RemedyText_LABEL")); //$NON-NLS-1$
		_remedyText = createText(factory, body, 2);
		factory.createLabel(body, AspectMessages.getString("DiagnosticItemDetailsPage_scope_COMBO_BOX_LABEL")); //$NON-NLS-1$
		_scopeCombo = createCombo(body, PSRTableContentProvider.PSRType.SCOPE);
		factory.createLabel(body, AspectMessages.getString("DiagnosticItemDetailsPage_responsibility_COMBO_BOX_LABEL")); //$NON-NLS-1$
		_responsibilityCombo = createCombo(body, PSRTableContentProvider.PSRType.RESPONSIBILITY);
		// Controls start read only until refresh has seen an editable input.
		setEditable(false);
	}

	private Text createText(final TabbedPropertySheetWidgetFactory factory, final Composite body, final int span)
	{
		final Text text = factory.createText(body, ""); //$NON-NLS-1$
		final GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.horizontalSpan = span;
		text.setLayoutData(data);
		// Whichever of the three texts loses focus, saveTexts writes the short text, the comment
		// and the remedy text together. It does this even when nothing changed.
		text.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(final FocusEvent e)
			{
				saveTexts();
			}
		});
		return text;
	}

	private Button createButton(final TabbedPropertySheetWidgetFactory factory, final Composite parent, final String key,
			final Runnable action)
	{
		final Button button = factory.createButton(parent, AspectMessages.getString(key), SWT.PUSH);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		button.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				action.run();
			}
		});
		return button;
	}

	private Combo createCombo(final Composite body, final PSRTableContentProvider.PSRType type)
	{
		final Combo combo = new Combo(body, SWT.READ_ONLY | SWT.DROP_DOWN);
		final GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.horizontalSpan = 2;
		combo.setLayoutData(data);
		combo.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				final Remedy remedy = getSelectedRemedy();
				// The combo saves only for an editable diagnostic with a remedy selected and a
				// real item chosen; index -1 means no item is chosen.
				if (_editable && remedy != null && combo.getSelectionIndex() >= 0)
				{
					new TextAndRemedySectionSaveUtils().savePSRItem(combo, _diagnosticItem, remedy, type);
				}
			}
		});
		return combo;
	}

	@Override
	public void setInput(final IWorkbenchPart part, final ISelection selection)
	{
		super.setInput(part, selection);
		// An empty or non-structured selection keeps the previous item, information and editable
		// flag.
		if (!(selection instanceof IStructuredSelection) || selection.isEmpty())
		{
			return;
		}
		final Object selected = ((IStructuredSelection) selection).getFirstElement();
		if (selected instanceof DiagnosticItem)
		{
			_diagnosticItem = (DiagnosticItem) selected;
			_information = _diagnosticItem.getDiagnosticInformationForType();
			_editable = true;
		}
		else if (selected instanceof DiagnosticTreeInstanceWrapper)
		{
			final DiagnosticTreeInstanceWrapper instance = (DiagnosticTreeInstanceWrapper) selected;
			_diagnosticItem = instance.getParentDiagnosticItem();
			// An instance without its own model object falls back to the parent item's type-level
			// information, still read only.
			_information = instance.getDiagInstanceModelObject() != null
					? instance.getDiagInstanceModelObject().getDiagnosticInformation()
					: _diagnosticItem.getDiagnosticInformationForType();
			_editable = false;
		}
	}

	@Override
	public void refresh()
	{
		// Guards against calls before createControls or after the widgets are disposed.
		if (_shortText == null || _shortText.isDisposed())
		{
			return;
		}
		// The combos are refilled on every refresh, before showRemedy selects in them, so that
		// their entries follow the project's current lists.
		fillCombo(_scopeCombo, PSRTableContentProvider.PSRType.SCOPE);
		fillCombo(_responsibilityCombo, PSRTableContentProvider.PSRType.RESPONSIBILITY);
		_shortText.setText(_information == null ? "" : nonNull(_information.getShortText())); //$NON-NLS-1$
		_comment.setText(_information == null ? "" : nonNull(_information.getComment())); //$NON-NLS-1$
		// The viewer gets an array snapshot of the remedies, so every model change below is
		// followed by a refresh to show it.
		_remedyViewer.setInput(getRemedies().toArray());
		showRemedy(getSelectedRemedy());
		// Editing needs both an editable selection and information to edit.
		setEditable(_editable && _information != null);
	}

	/** Selects the remedy whose shown text is the given one (used by the cross reference). */
	public void selectRemedyText(final String text)
	{
		final RemedyTreeLabelProvider labels = (RemedyTreeLabelProvider) _remedyViewer.getLabelProvider();
		for (final Remedy remedy : getRemedies())
		{
			// The first remedy whose column-0 label equals the text is selected and revealed; with
			// no match the selection is left as it was.
			if (labels.getColumnText(remedy, 0).equals(text))
			{
				_remedyViewer.setSelection(new StructuredSelection(remedy), true);
				return;
			}
		}
	}

	private void fillCombo(final Combo combo, final PSRTableContentProvider.PSRType type)
	{
		// Cleared first, so without a diagnostic item the combo stays empty.
		combo.removeAll();
		if (_diagnosticItem == null)
		{
			return;
		}
		for (final PSRListItem item : PSRModelObjectRetriever.getInstance().getPSRList(type, _diagnosticItem.getProject()))
		{
			combo.add(item.getName());
			// Each entry's number is stored as a string, keyed by the shown name; for two items
			// with the same name the later number replaces the earlier one.
			combo.setData(item.getName(), String.valueOf(item.getNumber()));
		}
	}

	private List<Remedy> getRemedies()
	{
		if (_information == null || _information.getRemedyList() == null)
		{
			// Missing information or a missing remedy list both show as an empty table.
			return Collections.emptyList();
		}
		return _information.getRemedyList().getRemedies();
	}

	private Remedy getSelectedRemedy()
	{
		final Object selected = _remedyViewer.getStructuredSelection().getFirstElement();
		// The table allows single selection only, so the first element is the whole selection.
		return selected instanceof Remedy ? (Remedy) selected : null;
	}

	private void showRemedy(final Remedy remedy)
	{
		_remedyText.setText(remedy == null ? "" : nonNull(remedy.getText())); //$NON-NLS-1$
		select(_scopeCombo, remedy == null ? null : remedy.getScope());
		select(_responsibilityCombo, remedy == null ? null : remedy.getResponsibility());
		// Remedy controls are live only for an editable diagnostic with a remedy selected; the add
		// button is handled in setEditable.
		final boolean remedyEditable = _editable && remedy != null;
		_remedyText.setEditable(remedyEditable);
		_scopeCombo.setEnabled(remedyEditable);
		_responsibilityCombo.setEnabled(remedyEditable);
		_deleteButton.setEnabled(remedyEditable);
		_upButton.setEnabled(remedyEditable);
		_downButton.setEnabled(remedyEditable);
	}

	private static void select(final Combo combo, final PSRListItem item)
	{
		if (item == null)
		{
			combo.deselectAll();
		}
		else
		{
			combo.select(combo.indexOf(item.getName()));
		}
	}

	private void setEditable(final boolean editable)
	{
		_shortText.setEditable(editable);
		_comment.setEditable(editable);
		_addButton.setEnabled(editable);
		// Calls showRemedy so the remedy controls follow the new editable state as well.
		showRemedy(getSelectedRemedy());
	}

	private static String nonNull(final String s)
	{
		return s == null ? "" : s; //$NON-NLS-1$
	}

	private void saveTexts()
	{
		// Copied to a local so the operation below writes to the information shown now, even if
		// setInput changes the field before it runs.
		final DiagnosticInformation information = _information;
		if (!_editable || information == null)
		{
			return;
		}
		// Widget texts and the selected remedy are read here, before the operation, and only plain
		// values go into the operation.
		final String shortText = _shortText.getText();
		final String comment = _comment.getText();
		final Remedy remedy = getSelectedRemedy();
		final String remedyText = _remedyText.getText();
		execute(() -> {
			information.setShortText(shortText);
			information.setComment(comment);
			if (remedy != null)
			{
				// The remedy text goes to the remedy selected at the moment of saving.
				remedy.setText(remedyText);
			}
		});
		// Refreshes the table so a changed remedy text shows in its label.
		_remedyViewer.refresh();
	}

	private void addRemedy()
	{
		final DiagnosticInformation information = _information;
		if (!_editable || information == null)
		{
			return;
		}
		// The remedy is built outside the operation; only linking it into the model happens
		// inside.
		final Remedy remedy = DiagnosticFactory.eINSTANCE.createRemedy();
		remedy.setText(""); //$NON-NLS-1$
		execute(() -> {
			if (information.getRemedyList() == null)
			{
				// The remedy list is created on first use, so a diagnostic with no list gains one
				// with this first remedy.
				information.setRemedyList(DiagnosticFactory.eINSTANCE.createRemedyList());
			}
			information.getRemedyList().getRemedies().add(remedy);
		});
		refresh();
		// Selecting the new remedy fills the remedy fields for it and enables their controls.
		_remedyViewer.setSelection(new StructuredSelection(remedy), true);
	}

	private void deleteRemedy()
	{
		final Remedy remedy = getSelectedRemedy();
		if (!_editable || remedy == null)
		{
			return;
		}
		// The selected remedy came from this list, so the list exists here.
		final EList<Remedy> remedies = _information.getRemedyList().getRemedies();
		execute(() -> remedies.remove(remedy));
		refresh();
	}

	private void moveRemedy(final int step)
	{
		final Remedy remedy = getSelectedRemedy();
		if (!_editable || remedy == null)
		{
			return;
		}
		final EList<Remedy> remedies = _information.getRemedyList().getRemedies();
		// Example: remedies [A, B, C] with B selected and step -1 give target 0, and the move
		// yields [B, A, C]. C with step +1 gives target 3, which equals the size, so nothing
		// happens.
		final int target = remedies.indexOf(remedy) + step;
		if (target < 0 || target >= remedies.size())
		{
			return;
		}
		execute(() -> remedies.move(target, remedy));
		refresh();
		// The moved remedy is selected again so the remedy fields stay on it after the refresh.
		_remedyViewer.setSelection(new StructuredSelection(remedy), true);
	}

	private static void execute(final Runnable change)
	{
		try
		{
			// Each change becomes one operation on the workspace editing domain, run with no
			// progress monitor and no info.
			new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
					"Edit diagnostic text and remedies") //$NON-NLS-1$
			{
				@Override
				protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
				{
					change.run();
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		}
		catch (final ExecutionException ex)
		{
			// A failed operation is only logged. Callers carry on and refresh, so the view shows
			// whatever the model then holds.
			ExceptionLogger.logException(ex);
		}
	}
}
