/*
 * Builds the editor controls for the variable-name-format compliance rule: a label, a text field
 * holding a regular expression, a reset button and a help button, all placed in a two-column
 * composite. The base class calls createAttributesControl to build them. Edits pass through
 * updateOnModification, which checks the text with Pattern.compile and shows or hides an error
 * decoration. setAttribute stores only expressions that compile in the ComplianceController and
 * otherwise restores the stored value. The _isTextDeault flag is true when the text equals the
 * built-in default expression, and setEnabled and updateEnablementState use it to decide whether
 * reset is offered.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.rules;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;

import java.util.function.Consumer;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Widget that automates the creation of all necessarity controls for one
 * compliance checking function.
 */
public class VariableNameFormatWidgetInstance extends ComplianceRuleWidgetInstance {
	/**
	 * Context help identifier passed to LaunchHelpHandler when the help button is pressed.
	 */
	private static final String VARIABLE_NAME_COMPLIANCE_RULE_REGULAR_EXPRESSION_HELP_KEY = "com.dravera.pas.iec1131.compliance.rules.editor";

	private Label _attributeLabel;

	private Text _attributeText;

	/**
	 * True when the text equals the built-in default expression. It is set in createText and again
	 * after each setAttribute, and it keeps the reset button disabled while there is nothing to
	 * reset.
	 */
	private boolean _isTextDeault;

	private Button _resetToDefaultBtn;

	private Button _helpButton;

	/**
	 * Error marker at the top right of the text field, shown while the typed text does not compile
	 * as a regular expression.
	 */
	private ControlDecoration _decoration;
	
	/**
	 * Wraps show and hide of _decoration so callers pass a single boolean. It is assigned in
	 * createText, so any caller must run after createAttributesControl has built the text field.
	 */
	private Consumer<Boolean> _showHideDecoration;

	public VariableNameFormatWidgetInstance(FormToolkit toolkit, ScrolledForm form, String name, String description,
			ComplianceController controller) {
		super(toolkit, form, name, description, controller, CRuleType.VARIABLE_NAME_FORMAT);
	}

	@Override
	protected void createAttributesControl(FormToolkit toolkit, Composite parent, ComplianceController controller,
			CRuleType ruleType) {
		// Label and text each span both columns, so the reset and help buttons end up side by side
		// on the third row.
		Composite attributeComposite = createComposite(toolkit, parent, 2, 1);
		_attributeLabel = createLabel(toolkit, attributeComposite);
		_attributeText = createText(toolkit, attributeComposite, controller, ruleType, ComplianceRuleAttributesEnum.VARIABLE_NAME_FORMAT_REGULAR_EXPRESSION_KEY.name(), 200);
		_resetToDefaultBtn = createResetToDefaultButton(toolkit, attributeComposite, controller, ruleType);
		_helpButton = createHelpButton(toolkit, attributeComposite);
		addSelectionListener(_attributeText, _helpButton);
	}

	private Label createLabel(FormToolkit toolkit, Composite parent) {
		Label label = toolkit.createLabel(parent, ResourceMessages.ComplianceEditor_VariableNameFormatRuleAttributeLabel);
		GridData layoutData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
		layoutData.horizontalSpan = 2;
		label.setLayoutData(layoutData);
		return label;
	}

	private Text createText(FormToolkit toolkit, Composite parent, ComplianceController controller, CRuleType ruleType, String key, int textLimit) {
		// Loads the stored expression for the key; whether it equals the default sets the starting
		// state of the reset button.
		String value = getStringAttributeValue(controller, ruleType, key);
		_isTextDeault = "(G_)?(I_|Q_)?(by|b|wd|dw|lw|si|usi|i|ui|di|udi|li|uli|r|lr|st|s|t|tod|dt|d|e|a)_[_0-9a-zA-Z]+".equals(value);
		Text text = toolkit.createText(parent, value, SWT.BORDER);
		
		// Reuses the standard error image from the JFace decoration registry as the
		// invalid-expression marker.
		FieldDecorationRegistry decRegistry = FieldDecorationRegistry.getDefault();
		FieldDecoration infoField = decRegistry.getFieldDecoration(FieldDecorationRegistry.DEC_ERROR);
		_decoration = new ControlDecoration(text, SWT.RIGHT | SWT.TOP);
		_decoration.setImage(infoField.getImage());
		_decoration.setDescriptionText(ResourceMessages.ComplianceEditor_VariableNameFormatRule_RegularExpressionMessage);
		_showHideDecoration = (e) -> {
			if (e) {
				_decoration.show();
			} else {
				_decoration.hide();
			}
		};
	
		// The loaded value is not checked here, so the marker stays hidden until the first edit.
		_showHideDecoration.accept(false);
		
		
		GridData layoutData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		layoutData.horizontalSpan = 2;
		text.setLayoutData(layoutData);
		// Caps input at textLimit characters, which is 200 for the expression field.
		text.setTextLimit(textLimit);
		
		addListeners(text, controller, ruleType, key);
		return text;
	}
	
	@Override
	protected void updateOnModification(Control control) {
		// Any edit offers reset, even one that leaves the text equal to the default.
		setEnabled(true, _resetToDefaultBtn);
		Object widgetValue = getWidgetValue(control);
		// Starts true so that a non-String value or a failed compile leaves the marker shown. The
		// finally block applies the result on every path, including the early return from the
		// catch.
		boolean showErrorDecoration = true;
		try {
			if (widgetValue instanceof String) {
				// Compiled only to test the syntax, and the Pattern is discarded. For example, an
				// unclosed group such as "(a" throws, so the marker stays visible.
				Pattern.compile((String)widgetValue);
				showErrorDecoration = false;
			}
		} catch (PatternSyntaxException e) {
			return;
		} finally {
			_showHideDecoration.accept(showErrorDecoration);
		}
	}

	private Button createResetToDefaultButton(FormToolkit toolkit, Composite parent, ComplianceController controller, CRuleType ruleType) {
		Button button = toolkit.createButton(parent, ResourceMessages.ComplianceEditor_VariableNameFormatRuleResetButtonLabel, SWT.PUSH);

		GridData layoutData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		button.setLayoutData(layoutData);

		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Writes the default to both the field and the controller at once, then clears the
				// background and disables the button because the value is now the default.
				_attributeText.setText("(G_)?(I_|Q_)?(by|b|wd|dw|lw|si|usi|i|ui|di|udi|li|uli|r|lr|st|s|t|tod|dt|d|e|a)_[_0-9a-zA-Z]+");
				controller.setAttribute(ruleType, ComplianceRuleAttributesEnum.VARIABLE_NAME_FORMAT_REGULAR_EXPRESSION_KEY.name(),
						"(G_)?(I_|Q_)?(by|b|wd|dw|lw|si|usi|i|ui|di|udi|li|uli|r|lr|st|s|t|tod|dt|d|e|a)_[_0-9a-zA-Z]+");
				_attributeText.setBackground(null);
				button.setEnabled(false);
			}
		});

		return button;
	}

	private Button createHelpButton(FormToolkit toolkit, Composite parent) {
		Button button = toolkit.createButton(parent, null, SWT.PUSH);

		GridData layoutData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		button.setLayoutData(layoutData);

		// The help icon comes from the platform plugin's bundled images; the button has no text
		// label.
		Image helpImage = PlatformUIPlugin.getDefault().getBundledImage("/icons/full/etool16/help_contents.gif");
		button.setImage(helpImage);
		
		button.setToolTipText(PASMessages.helpToolTip);

		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				LaunchHelpHandler.launchContextSensitiveHelp(VARIABLE_NAME_COMPLIANCE_RULE_REGULAR_EXPRESSION_HELP_KEY);
			}
		});

		return button;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setEnabled(enabled, _attributeLabel);
		// Text and help are usable only when the whole widget is enabled and the rule's severity
		// is not ignore. Reset also needs a non-default expression.
		boolean enabledAndNotIgnore = enabled && !isIgnoreSeverity();
		setEnabled(enabledAndNotIgnore, _attributeText, _helpButton);
		setEnabled(enabledAndNotIgnore && !_isTextDeault, _resetToDefaultBtn);
	}
	
	@Override
	protected void updateEnablementState(Control... controls) {
		super.updateEnablementState(controls);
		// After the base class updates the given controls, this reapplies the reset rule, which
		// depends only on severity and the default flag.
		_resetToDefaultBtn.setEnabled(!isIgnoreSeverity() && !_isTextDeault);
	}
	
	@Override
	protected void setAttribute(ComplianceController controller, CRuleType ruleType, String key, Control control) {
		// The cast assumes the control is the Text built in createText.
		Text text = (Text) control;
		String regexText = text.getText();
		try {
			// Only an expression that compiles is passed on to the controller.
			Pattern.compile(regexText);
			setAttribute(controller, ruleType, key, regexText, control);
		} catch (PatternSyntaxException ex) {
			// An invalid expression is logged, and the field goes back to the value still stored
			// in the controller, so it never shows unsaved text. The marker is hidden because the
			// restored text is the saved one.
			ExceptionLogger.logException(ex);
			text.setText(getStringAttributeValue(controller, ruleType, key));
			text.setBackground(null);
			
			_showHideDecoration.accept(false);
		}
		
		// Recomputed from the field after either branch. For example, after reverting to a stored
		// default the flag becomes true, and setEnabled below keeps reset disabled.
		_isTextDeault = "(G_)?(I_|Q_)?(by|b|wd|dw|lw|si|usi|i|ui|di|udi|li|uli|r|lr|st|s|t|tod|dt|d|e|a)_[_0-9a-zA-Z]+".equals(text.getText());
		setEnabled(true);
	}
}
