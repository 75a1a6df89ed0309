package com.dravera.pas.iec1131.gui.quickfix.dialogs;

import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixGUIHelper;
import com.dravera.pas.iec1131.model.Program;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Quick fix of an undeclared variable: asks for the variable class, type and initial value of its
 * declaration and hands the declaration to the helper, which inserts it into the POU when the
 * user pressed Fix.
 */
public class QuickFixVariableDialog extends TitleAreaDialog {

	/** The variable classes a declaration can be added to (as QuickFixGUIHelper finds them). */
	static final String[] VARIABLE_CLASSES = { "VAR", "VAR CONSTANT", "VAR RETAIN", "VAR RETAIN PERSISTENT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"VAR_INPUT", "VAR_OUTPUT", "VAR_IN_OUT", "VAR_EXTERNAL", "VAR_TEMP" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	private static final String EOL = System.getProperty("line.separator"); //$NON-NLS-1$

	private final String _varName;
	private final Program _pou;
	private final QuickFixGUIHelper _helper;
	private Combo _classCombo;
	private Text _typeText;
	private Text _initText;

	public QuickFixVariableDialog(Shell parentShell, IMarker marker, String varName, Program pou,
			PVariableReference reference, QuickFixGUIHelper helper) {
		super(parentShell);
		_varName = varName;
		_pou = pou;
		_helper = helper;
	}

	/**
	 * The declaration line of the variable, e.g. "abc : BOOL := TRUE;".
	 */
	static String declaration(String name, String type, String initialValue) {
		StringBuilder sb = new StringBuilder("\t").append(name).append(" : ").append(type.trim()); //$NON-NLS-1$ //$NON-NLS-2$
		if (initialValue != null && !initialValue.trim().isEmpty()) {
			sb.append(" := ").append(initialValue.trim()); //$NON-NLS-1$
		}
		return sb.append(';').toString();
	}

	/**
	 * A whole variable block holding only the declaration.
	 */
	static String block(String variableClass, String declaration) {
		return variableClass + EOL + declaration + EOL + "END_VAR" + EOL; //$NON-NLS-1$
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle("Declare " + _varName + " in " + _pou.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		Composite area = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		new Label(composite, SWT.NONE).setText("Variable class:"); //$NON-NLS-1$
		_classCombo = new Combo(composite, SWT.READ_ONLY);
		_classCombo.setItems(VARIABLE_CLASSES);
		_classCombo.select(0);
		new Label(composite, SWT.NONE).setText("Type:"); //$NON-NLS-1$
		_typeText = new Text(composite, SWT.BORDER);
		_typeText.setText("BOOL"); //$NON-NLS-1$
		_typeText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_typeText.addModifyListener(e -> getButton(IDialogConstants.OK_ID).setEnabled(!_typeText.getText().trim().isEmpty()));
		new Label(composite, SWT.NONE).setText("Initial value:"); //$NON-NLS-1$
		_initText = new Text(composite, SWT.BORDER);
		_initText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "Fix", true); //$NON-NLS-1$
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void okPressed() {
		String variableClass = _classCombo.getText();
		String declaration = declaration(_varName, _typeText.getText(), _initText.getText());
		_helper.setVariableClassDefinition(variableClass);
		_helper.setVarDefinition(declaration);
		_helper.setFullBlockDefinition(block(variableClass, declaration));
		_helper.setFix(true);
		super.okPressed();
	}

	/**
	 * Closes the dialog if it is still open.
	 */
	public void dispose() {
		if (getShell() != null && !getShell().isDisposed()) {
			close();
		}
	}
}
