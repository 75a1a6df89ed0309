package com.dravera.pas.iec1131.gui.editor.dialogs;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.TypeContainer;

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
 * Creates a data type (a type definitions POU) in a type container and opens it in its editor: a
 * structure, or a type derived from an elementary type.
 */
public class NewDataTypesDialog extends TitleAreaDialog {

	/** The kinds a new type starts as; STRUCT gets a structure with one element. */
	static final String[] KINDS = { "STRUCT", "BOOL", "INT", "DINT", "WORD", "DWORD", "REAL", "TIME" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

	private final IEC1131Container _container;
	private final A61131NameValidation _nameValidation = new A61131NameValidation();
	private String _ddtName = "DataType"; //$NON-NLS-1$
	private Text _nameText;
	private Combo _kindCombo;
	private Text _commentText;

	public NewDataTypesDialog(Shell parentShell, IEC1131Container container) {
		super(parentShell);
		_container = container;
	}

	/**
	 * Presets the name of the new type (e.g. an undeclared type a quick fix declares).
	 */
	public void setDDTName(String name) {
		_ddtName = name;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(ResourceMessages.NEWDataTypesDialog_TITLE);
		Composite area = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		new Label(composite, SWT.LEFT).setText(ResourceMessages.NEWPOUDialog_NAME_LABEL);
		_nameText = new Text(composite, SWT.BORDER | SWT.SINGLE);
		_nameText.setText(_ddtName);
		_nameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_nameText.addModifyListener(e -> validate());

		new Label(composite, SWT.LEFT).setText("Type:"); //$NON-NLS-1$
		_kindCombo = new Combo(composite, SWT.READ_ONLY);
		_kindCombo.setItems(KINDS);
		_kindCombo.select(0);

		new Label(composite, SWT.LEFT).setText("Comment:"); //$NON-NLS-1$
		_commentText = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.heightHint = 60;
		_commentText.setLayoutData(data);
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		validate();
	}

	/**
	 * Enables OK only for a valid name that is free in the container.
	 */
	private void validate() {
		if (_nameText == null || getButton(IDialogConstants.OK_ID) == null) {
			return;
		}
		boolean valid = _nameValidation.isPathAndNameValid(_nameText.getText(), _container);
		setErrorMessage(valid ? null : _nameValidation.getErrorText());
		getButton(IDialogConstants.OK_ID).setEnabled(valid);
	}

	@Override
	protected void okPressed() {
		getButton(IDialogConstants.OK_ID).setEnabled(false);
		POU type = POUController.newType((TypeContainer) _container, _nameText.getText(), _kindCombo.getText(),
				_commentText.getText());
		new ProblemMarkerUtils().updateProblemMarkers(type.getProject(), type);
		EditorHelper.openEditor(type);
		super.okPressed();
	}
}
