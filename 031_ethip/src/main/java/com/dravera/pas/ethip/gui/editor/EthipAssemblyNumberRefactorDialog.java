/*
 * Dialog that shows an assembly's current instance number read-only beside an editable field for
 * the new one, and on OK renumbers the assembly through EthipEditUtil.refactorInstanceNo. A modify
 * listener parses and validates each edit against the configuration that directly contains the
 * assembly. It colours the field and switches the OK button and the title-area message to match.
 * okPressed parses the field without a guard, so it depends on that listener having disabled OK
 * for empty or non-numeric text.
 */
package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.device.utils.ui.Tag;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.ethip.ui.newEditor.EthipTags;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class EthipAssemblyNumberRefactorDialog extends PilzTitleAreaDialog {

	private String _instanceNumber;
	private EthipAssembly _assembly;
	private Text instanceNumberTxt;

	public EthipAssemblyNumberRefactorDialog(Shell shell, String shellName, Object data, EthipAssembly assembly) {
		super(shell, shellName);
		// data must be a String holding the current number; it fills both fields and is the
		// reference for the unchanged-value check.
		this._instanceNumber = (String) data;
		this._assembly = assembly;
	}

	@Override
	protected void okPressed() {
		String text = instanceNumberTxt.getText();

		// Parses unguarded: edited text reaches here only after the listener enabled OK for a
		// successful parse, and the unedited initial text is never checked because the listener is
		// attached after that text is set.
		EthipEditUtil.refactorInstanceNo(_assembly, Integer.parseInt(text));

		super.okPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons by default
		super.createButtonsForButtonBar(parent);
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {
		// Type 1 is the JFace information level; the listener switches to 3, error, for rejected
		// numbers.
		this.setMessage(Messages.Refactor_Instance_Number_Dialog_Message, 1);
		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();

		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 10;
		layout.numColumns = 2;
		GridData gd = new GridData();
		gd.widthHint = 40;
		composite.setLayout(layout);

		Label deviceLabel = new Label(composite, SWT.LEFT);
		deviceLabel.setText(Messages.Refactor_Instance_Number_Current);

		Text text = new Text(composite, SWT.BORDER);
		text.setText(_instanceNumber);
		text.setEnabled(false);
		text.setLayoutData(gd);

		Label name_lbl = new Label(composite, SWT.NONE);
		name_lbl.setText(Messages.Refactor_Instance_Number_New);

		instanceNumberTxt = new Text(composite, SWT.BORDER);
		instanceNumberTxt.setText(_instanceNumber);
		instanceNumberTxt.setLayoutData(gd);

		Tag tag = EthipTags.ChangeInstanceNumber;
		tag.tag(0, instanceNumberTxt);
		instanceNumberTxt.setData("name", Tag.getTagName(tag));
		instanceNumberTxt.addModifyListener(new EthipRefactorDialogModListener());
		// At most four characters, so the largest number that can be typed is 9999.
		instanceNumberTxt.setTextLimit(4);

		return composite;

	}

	private final class EthipRefactorDialogModListener implements ModifyListener {

		@Override
		public void modifyText(ModifyEvent e) {
			String instNoTxt = instanceNumberTxt.getText();

			if (!instNoTxt.isEmpty()) {
				try {
					Integer potentialValue = Integer.parseInt(instNoTxt);
					List<BaseValidator.ValidationResult> results = EthipValidationUtils
							.canUseInstanceNbr((EthipConfiguration) _assembly.eContainer(), potentialValue);

					// The unchanged value is accepted whatever the validator returns: with current
					// "5", typing "57" and then deleting back to "5" re-enables OK.
					if (_instanceNumber.equals(instNoTxt) || EthipValidationUtils.isValidResult(results)) {
						getButton(OK).setEnabled(true);
						instanceNumberTxt.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
						setMessage(Messages.Refactor_Instance_Number_Dialog_Message, 1);
					} else {
						getButton(OK).setEnabled(false);
						instanceNumberTxt.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
						// Shows the first result's message at error level 3.
						setMessage(results.get(0).getMessage(), 3);
					}

				} catch (NumberFormatException e1) {
					// Text such as "12a" turns red and disables OK but leaves the previous message
					// in place.
					instanceNumberTxt.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
					getButton(OK).setEnabled(false);
				}
			} else {
				// an empty field cannot be parsed in okPressed
				getButton(OK).setEnabled(false);
			}
		}
	}
}
