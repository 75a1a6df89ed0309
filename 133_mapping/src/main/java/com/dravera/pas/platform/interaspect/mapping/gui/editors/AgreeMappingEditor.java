/*
 * Builds the agree page as a button above three side-by-side tree panes for the standard input,
 * the failsafe input and the agree output. All three panes get the same project and are filtered
 * for the AGREE mapping type. Pressing the button takes one selected variable from each pane and
 * runs the two agree validators on them in turn. If both pass, it has the project's services
 * controller create the agree connection and then refreshes all three trees. The panes' filter
 * texts are stored in and restored from an editor memento, each under its own key.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor.ComposedCommonICMViewerSelectionProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.ICMMappingCommonViewer;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.interaspect.mapping.rules.IMultipleValidator;
import com.dravera.pas.platfrom.interaspect.mapping.rules.agree.AgreeAvailabilityValidation;
import com.dravera.pas.platfrom.interaspect.mapping.rules.agree.AgreeBasicValidation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IMemento;

/**
 * The second page of the mapping editor: agree mappings, which bring a standard input and a
 * failsafe input together on a failsafe output.
 */
public class AgreeMappingEditor {

	/** Viewer ids of the three panes; "agree" in the id makes them show agree connections. */
	public static final String STANDARD_VIEWER_ID = "com.dravera.pas.platform.interaspect.mapping.gui.agree.standard"; //$NON-NLS-1$
	public static final String FAILSAFE_VIEWER_ID = "com.dravera.pas.platform.interaspect.mapping.gui.agree.failsafe"; //$NON-NLS-1$
	public static final String AGREE_VIEWER_ID = "com.dravera.pas.platform.interaspect.mapping.gui.agree.output"; //$NON-NLS-1$

	/**
	 * Prefix of the memento keys: saveState and loadState append the pane's position in the
	 * standard, failsafe, agree order. The standard pane's key is therefore
	 * agreeMappingEditor.filter0.
	 */
	private static final String MEMENTO_FILTERS = "agreeMappingEditor.filter"; //$NON-NLS-1$

	private final Project project;
	private final Composite control;
	private final MappingPane standardPane;
	private final MappingPane failsafePane;
	private final MappingPane agreePane;

	public AgreeMappingEditor(Composite parent, Project project, IEditorSite site,
			ComposedCommonICMViewerSelectionProvider selectionProvider) {
		this.project = project;
		control = new Composite(parent, SWT.NONE);
		control.setLayout(new GridLayout(1, false));
		Button agreeButton = new Button(control, SWT.PUSH);
		agreeButton.setText(PluginTexts.AgreeMappingEditor_AgreeButton);
		SashForm sash = new SashForm(control, SWT.HORIZONTAL);
		sash.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		standardPane = new MappingPane(sash, PluginTexts.AgreeMappingEditor_Standard, STANDARD_VIEWER_ID, "LHS", //$NON-NLS-1$
				site, selectionProvider);
		failsafePane = new MappingPane(sash, PluginTexts.AgreeMappingEditor_Failsafe, FAILSAFE_VIEWER_ID, "LHS", //$NON-NLS-1$
				site, selectionProvider);
		// Only the output pane uses the "RHS" side, so the filters contributed for that side
		// decide what it lists; both input panes share the "LHS" filters.
		agreePane = new MappingPane(sash, PluginTexts.AgreeMappingEditor_Agree, AGREE_VIEWER_ID, "RHS", //$NON-NLS-1$
				site, selectionProvider);
		// Each pane gets the AGREE filters for its side, kept together with its text filter. It
		// then gets the project as input, which also opens the nodes marked as expanded by
		// default.
		for (MappingPane pane : new MappingPane[] { standardPane, failsafePane, agreePane }) {
			pane.setMappingType(CompleteMappingEditorConstants.MappingType.AGREE);
			pane.getViewer().setInput(project);
		}
		agreeButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				agreeSelection();
			}
		});
	}

	public Control getControl() {
		return control;
	}

	/**
	 * Creates the agree mapping of the selected standard input, failsafe input and failsafe output
	 * when the agree rules allow it; otherwise tells the user why not.
	 */
	void agreeSelection() {
		List<IMAbstractVariable> standard = standardPane.getSelectedVariables();
		List<IMAbstractVariable> failsafe = failsafePane.getSelectedVariables();
		List<IMAbstractVariable> outputs = agreePane.getSelectedVariables();
		// Exactly one variable must be selected in each pane; with none or several in any pane the
		// button does nothing and shows no message. Selected elements that are not variables are
		// dropped by getSelectedVariables, so they do not count here.
		if (standard.size() != 1 || failsafe.size() != 1 || outputs.size() != 1) {
			return;
		}
		// The validators receive the inputs as a two-element list, standard first and failsafe
		// second, and the single output in a list of its own.
		List<IMAbstractVariable> inputs = new ArrayList<IMAbstractVariable>();
		inputs.add(standard.get(0));
		inputs.add(failsafe.get(0));
		// The validators run in this order, and the first result that is false shows its error
		// text and ends the action before anything is created. Warnings in a passing result are
		// not shown here.
		for (IMultipleValidator validator : new IMultipleValidator[] { new AgreeBasicValidation(),
				new AgreeAvailabilityValidation() }) {
			ValidationResult result = validator.validate(inputs, outputs);
			if (!result.isResult()) {
				MessageDialog.openError(control.getShell(), PluginTexts.MappingResultsDialog_Title,
						result.getErrorString());
				return;
			}
		}
		// Creates the connection from the same three variables that passed validation; an
		// IOException is only logged, and the trees are refreshed either way.
		try {
			IAMServicesControllerImpl.getInstance(project).addAgreeConnectionWithExecute(standard.get(0),
					failsafe.get(0), outputs.get(0));
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
		resetViewableStuff();
	}

	public ICMMappingCommonViewer getStandardCommonViewer() {
		return standardPane.getViewer();
	}

	public ICMMappingCommonViewer getFailsafeCommonViewer() {
		return failsafePane.getViewer();
	}

	public ICMMappingCommonViewer getAgreeCommonViewer() {
		return agreePane.getViewer();
	}

	/**
	 * @return the viewer of this page that owns the focused control, or <code>null</code>
	 */
	public StructuredViewer getFocusedStructuredViewer(FocusEvent e) {
		// Matches the focus event's widget by identity against each pane's tree control; focus on
		// the button gives null.
		for (MappingPane pane : new MappingPane[] { standardPane, failsafePane, agreePane }) {
			if (pane.getViewer().getControl() == e.widget) {
				return pane.getViewer();
			}
		}
		return null;
	}

	public void resetViewableStuff() {
		standardPane.getViewer().refresh();
		failsafePane.getViewer().refresh();
		agreePane.getViewer().refresh();
	}

	public void loadState(IMemento memento) {
		if (memento != null) {
			MappingPane[] panes = { standardPane, failsafePane, agreePane };
			for (int i = 0; i < panes.length; i++) {
				// A pane whose key is missing from the memento keeps its current filter. A text
				// that is found goes through setFilterText, which also filters and refreshes that
				// pane.
				String text = memento.getString(MEMENTO_FILTERS + i);
				if (text != null) {
					panes[i].setFilterText(text);
				}
			}
		}
	}

	public void saveState(IMemento memento) {
		if (memento != null) {
			MappingPane[] panes = { standardPane, failsafePane, agreePane };
			for (int i = 0; i < panes.length; i++) {
				memento.putString(MEMENTO_FILTERS + i, panes[i].getFilterText());
			}
		}
	}
}
