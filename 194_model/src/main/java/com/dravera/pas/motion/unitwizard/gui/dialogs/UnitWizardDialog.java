/*
 * Shows a title-area dialog in which the user picks one of the wizard data's units and types a
 * numerator and a denominator, all three prefilled from the data's Output. On OK both texts are
 * parsed to doubles and checked to be greater than 0 and at most getValidMaxValue(). If either
 * fails, an error message is shown and the dialog stays open. Otherwise the Output is updated and
 * the dialog closes. Every visible text is looked up through the IKeyRetriever passed to the
 * constructor, so the same keys may resolve differently per host.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs;

import com.dravera.pas.motion.unitwizard.gui.keys.IKeyRetriever;
import com.dravera.pas.motion.unitwizard.model.model.Output;
import com.dravera.pas.motion.unitwizard.model.model.Unit;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

import java.text.MessageFormat;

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
 * The unit wizard: the user chooses the unit and the conversion from motor increments to it
 * (numerator over denominator). OK writes them to the wizard data's output; a value that is no
 * number greater than 0 and at most {@link #getValidMaxValue()} keeps the dialog open. The
 * calculators of the mechanical applications are not part of this dialog.
 */
public class UnitWizardDialog extends TitleAreaDialog {

	/**
	 * The text getVersion() returns; it is not shown anywhere in the dialog.
	 */
	private static final String VERSION = "Unit wizard 1.0"; //$NON-NLS-1$

	private final WizardData wizardData;
	private final IKeyRetriever keyRetriever;
	private Combo unitCombo;
	private Text numeratorText;
	private Text denominatorText;

	public UnitWizardDialog(Shell parentShell, WizardData wizardData, IKeyRetriever keyRetriever) {
		super(parentShell);
		this.wizardData = wizardData;
		this.keyRetriever = keyRetriever;
	}

	public String getVersion() {
		return VERSION;
	}

	/** @return the largest numerator or denominator accepted */
	protected double getValidMaxValue() {
		return Double.MAX_VALUE;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// The window title uses the same key as the title area set in createDialogArea.
		newShell.setText(keyRetriever.getResource("GRP_UNIT-WIZARD_Title")); //$NON-NLS-1$
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(keyRetriever.getResource("GRP_UNIT-WIZARD_Title")); //$NON-NLS-1$
		setMessage(keyRetriever.getResource("GRP_UNIT-WIZARD_Message")); //$NON-NLS-1$
		Composite composite = new Composite(area, SWT.NONE);
		// Two columns make each row a label followed by its control.
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		new Label(composite, SWT.NONE).setText(keyRetriever.getResource("GRP_UNIT-WIZARD_Output_Unit")); //$NON-NLS-1$
		unitCombo = new Combo(composite, SWT.READ_ONLY);
		unitCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Output output = wizardData.getOutput();
		// Combo items are added in list order, so a combo index equals the list index that
		// okPressed uses to read the unit back.
		for (Unit unit : wizardData.getUnits()) {
			unitCombo.add(unit.getExternal());
			// A unit is preselected when its internal name equals that of the output's unit. If
			// several match, the last one wins; if none match, nothing is selected.
			if (output.getUnit() != null && unit.getInternal() != null && unit.getInternal().equals(output.getUnit().getInternal())) {
				unitCombo.select(unitCombo.getItemCount() - 1);
			}
		}
		numeratorText = createValueField(composite, "GRP_UNIT-WIZARD_Output_Numerator", output.getResultNumerator()); //$NON-NLS-1$
		denominatorText = createValueField(composite, "GRP_UNIT-WIZARD_Output_Denominator", output.getResultDenominator()); //$NON-NLS-1$
		return area;
	}

	private Text createValueField(Composite composite, String labelKey, double value) {
		new Label(composite, SWT.NONE).setText(keyRetriever.getResource(labelKey));
		Text text = new Text(composite, SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The field shows Java's double text, for example 1 becomes "1.0".
		text.setText(Double.toString(value));
		return text;
	}

	@Override
	protected void okPressed() {
		// Unparseable text yields NaN, which fails the greater-than-0 test in isValid.
		double numerator = parse(numeratorText.getText());
		double denominator = parse(denominatorText.getText());
		if (!isValid(numerator) || !isValid(denominator)) {
			// The current maximum is passed as the first format argument of the localized message.
			setErrorMessage(MessageFormat.format(keyRetriever.getResource("GRP_UNIT-WIZARD_Invalid_Value"), getValidMaxValue())); //$NON-NLS-1$
			return;
		}
		Output output = wizardData.getOutput();
		// Nothing is written to the Output unless both values are valid.
		output.setResultNumerator(numerator);
		output.setResultDenominator(denominator);
		// With no selection the output keeps its previous unit.
		if (unitCombo.getSelectionIndex() >= 0) {
			output.setUnit(wizardData.getUnits().get(unitCombo.getSelectionIndex()));
		}
		super.okPressed();
	}

	private boolean isValid(double value) {
		return value > 0 && value <= getValidMaxValue();
	}

	private static double parse(String text) {
		try {
			// Surrounding spaces are trimmed, so " 2.5 " parses to 2.5.
			return Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}
}
