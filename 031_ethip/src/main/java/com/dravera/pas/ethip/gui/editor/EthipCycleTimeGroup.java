/*
 * Builds the cycle time controls (an auto-calculate checkbox, a label and a text field) and keeps
 * them in step with an EthipConfiguration. Typed values are committed through EthipEditUtil on
 * Enter or on focus loss, and only after EthipValidationUtils.canSetCycleTime accepts them.
 * Invalid text turns red and files a "cycleTimeRange" error with the error manager, and losing
 * focus then reverts it. The checkbox swaps the text between "Auto" and the stored number and
 * writes auto mode to the model. refreshCycleTime re-reads the model into all three widgets.
 */
package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.device.utils.ui.Tag;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.ethip.ui.newEditor.EthipTags;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class EthipCycleTimeGroup {

	private Label _cycleTimeLabel;
	private Text _cycleTimeText;
	private Button _cycleTimeAutoButton;
	private EthipErrorManager _errorManager;
	private EthipConfiguration _ethipConfiguration;

	/**
	 * Must run before any other method: it stores the error manager and the configuration and
	 * creates the widgets that the listeners and refreshCycleTime use. The returned map is keyed
	 * by each control's text at creation time, that is, the checkbox label and the stored cycle
	 * time as a string.
	 */
	public Map<String, Control> createCycleTimeGroup(final EthipErrorManager errorManager, FormToolkit toolkit,
			Composite cycletimeComposite, final EthipConfiguration ethipConfiguration) {

		Map<String, Control> mapOfGUIComponents = new HashMap<>();
		_errorManager = errorManager;
		_ethipConfiguration = ethipConfiguration;

		_cycleTimeAutoButton = toolkit.createButton(cycletimeComposite, Messages.EthipCalculateAutomatically,
				SWT.CHECK);
		final GridData buttonLayoutData = new GridData();
		buttonLayoutData.horizontalSpan = 2;
		_cycleTimeAutoButton.setLayoutData(buttonLayoutData);

		Composite cycleTimeTextComposite = toolkit.createComposite(cycletimeComposite);
		GridLayout cycleTimeTextCompositeGL = new GridLayout(2, false);
		cycleTimeTextCompositeGL.marginHeight = 0;
		cycleTimeTextCompositeGL.marginWidth = 0;
		cycleTimeTextCompositeGL.marginTop = 0;
		cycleTimeTextCompositeGL.marginBottom = 0;
		cycleTimeTextCompositeGL.marginRight = 0;
		cycleTimeTextCompositeGL.marginLeft = 0;
		cycleTimeTextComposite.setLayout(cycleTimeTextCompositeGL);

		Tag tag = EthipTags.CycleTimeCheck;
		tag.tag(0, _cycleTimeAutoButton);
		_cycleTimeAutoButton.setData("name", Tag.getTagName(tag));

		_cycleTimeLabel = toolkit.createLabel(cycleTimeTextComposite, Messages.EthipSlaveCycleTime);
		// Starts from the stored cycle time even when auto calculation is on; the checkbox is set
		// below without adjusting this text.
		_cycleTimeText = toolkit.createText(cycleTimeTextComposite, String.valueOf(ethipConfiguration.getConfigCycleTime()), SWT.BORDER);
		GridData cycleTimeTextLayoutData = new GridData();
		cycleTimeTextLayoutData.widthHint = 40;
		_cycleTimeText.setLayoutData(cycleTimeTextLayoutData);
		// Six characters at most, whether digits or the word Auto.
		_cycleTimeText.setTextLimit(6);

		tag = EthipTags.CycleTime;
		tag.tag(0, _cycleTimeText);
		_cycleTimeText.setData("name", Tag.getTagName(tag));
		_cycleTimeText.addModifyListener(new CycleTimeModifyListener());

		_cycleTimeText.addFocusListener(new CycleFocusListener());

		// Captured once at creation. Unchecking the box later restores the cycle time currently
		// held by the configuration.
		final String cycleTime = String.valueOf(ethipConfiguration.getConfigCycleTime());

		Assert.isNotNull(cycleTime);

		_cycleTimeAutoButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				boolean chkBoxSelection = _cycleTimeAutoButton.getSelection();
				if (chkBoxSelection) {
					// setText fires the modify listener, which treats exactly "Auto" as unchanged
					// and so gives it a white background.
					_cycleTimeText.setText("Auto");
				} else {
					_cycleTimeText.setText(String.valueOf(ethipConfiguration.getConfigCycleTime()));
				}

				_cycleTimeText.setEnabled(!chkBoxSelection);
				_cycleTimeLabel.setEnabled(!chkBoxSelection);
				// Writes auto mode to the model on every toggle; unchecking restores the stored
				// number to the text but does not write it back.
				EthipEditUtil.setAutoCycleTime(ethipConfiguration, chkBoxSelection);

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		_cycleTimeText.addKeyListener(new ReturnKeyListener());
		// A programmatic setSelection fires no selection event, so the text keeps the number and
		// stays enabled until refreshCycleTime runs.
		_cycleTimeAutoButton.setSelection(ethipConfiguration.isAutoCalcCycleTimeEnabled());

		mapOfGUIComponents.put(_cycleTimeAutoButton.getText(), _cycleTimeAutoButton);
		mapOfGUIComponents.put(_cycleTimeText.getText(), _cycleTimeText);

		return mapOfGUIComponents;
	}

	private class ReturnKeyListener implements KeyListener {
		@Override
		public void keyPressed(KeyEvent e) {
			// Accepts both the keypad Enter key code and the carriage return from the main Enter
			// key. Invalid text is ignored here because the modify listener has already flagged
			// it.
			if (e.keyCode == SWT.KEYPAD_CR || e.character == '\r') {
				if (isValidCycleTime(_cycleTimeText.getText())) {
					_cycleTimeText.setBackground(_cycleTimeText.getDisplay().getSystemColor(SWT.COLOR_WHITE));
					setCycleTimeValueCommand(_ethipConfiguration, _cycleTimeText.getText());
				}
			}
		}

		@Override
		public void keyReleased(KeyEvent e) {
		}
	}

	private class CycleTimeModifyListener implements ModifyListener {
		@Override
		public void modifyText(ModifyEvent e) {
			if (e.getSource() instanceof Text) {
				Text sourceCycleTimeText = (Text) e.getSource();
				String cycleTimeUserInput = sourceCycleTimeText.getText();
				// The background marks an uncommitted edit: with 10 stored, "12" turns colonial
				// white and "10" turns back to white. "Auto" is matched case-sensitively here,
				// while setCycleTimeValueCommand accepts any case.
				if ((String.valueOf(_ethipConfiguration.getConfigCycleTime())).equalsIgnoreCase(cycleTimeUserInput)
						|| cycleTimeUserInput.equals("Auto")) {
					sourceCycleTimeText.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
				} else {
					sourceCycleTimeText.setBackground(DeviceGUIPlugin.getDefault()
							.getCachedColor(DeviceGUIPlugin.DeviceColorPalette.colonialWhite));
				}
				if (!isValidCycleTime(cycleTimeUserInput)) {
					sourceCycleTimeText.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
					// Uses one fixed key, so repeated invalid edits replace a single error entry
					// and one valid edit clears it.
					_errorManager.addMessage("cycleTimeRange", 3, getInvalidCycleTimeMessage(cycleTimeUserInput));
				} else {
					sourceCycleTimeText.setForeground(Display.getCurrent().getSystemColor(24));
					_errorManager.removeMessage("cycleTimeRange", 3);
				}
			}
		}
	}

	private class CycleFocusListener implements FocusListener {
		@Override
		public void focusLost(FocusEvent e) {
			_cycleTimeText.setBackground(_cycleTimeText.getDisplay().getSystemColor(SWT.COLOR_WHITE));
			if (isValidCycleTime(_cycleTimeText.getText())) {
				setCycleTimeValueCommand(_ethipConfiguration, _cycleTimeText.getText());
			} else {
				// reset cycletime to default value (prevents that user can
				// enter wrong value and switch to other component)
				if (_ethipConfiguration.isAutoCalcCycleTimeEnabled()) {
					setCycleTimeValueCommand(_ethipConfiguration, "Auto");
				} else {
					// setText re-runs the modify listener on the stored value, which clears the
					// range error if that value validates.
					_cycleTimeText.setText(String.valueOf(_ethipConfiguration.getConfigCycleTime()));
				}

			}
			// Re-syncs the checkbox, the enabled state and the text with the model after either
			// branch.
			refreshCycleTime();
		}

		@Override
		public void focusGained(FocusEvent e) {
		}
	}

	/**
	 * Reads the model and rewrites the widgets. The checkbox change fires no event, so nothing is
	 * written back, but setText still runs the modify listener.
	 */
	public void refreshCycleTime() {
		boolean autoCycleStatus = _ethipConfiguration.isAutoCalcCycleTimeEnabled();
		_cycleTimeAutoButton.setSelection(autoCycleStatus);
		String cycleTimeText = String.valueOf(_ethipConfiguration.getConfigCycleTime());
		if (autoCycleStatus) {
			cycleTimeText = "Auto";
		} else {
			_cycleTimeText.setBackground(_cycleTimeText.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		}
		_cycleTimeText.setEnabled(!autoCycleStatus);
		_cycleTimeLabel.setEnabled(!autoCycleStatus);
		_cycleTimeText.setText(cycleTimeText);
	}

	/**
	 * Callers pass only text that isValidCycleTime accepted, or the literal "Auto"; any other
	 * value goes through Integer.parseInt.
	 */
	private void setCycleTimeValueCommand(EthipConfiguration ethipConfiguration, String value) {
		if (value.equalsIgnoreCase("Auto")) {
			EthipEditUtil.setAutoCycleTime(ethipConfiguration, true);
		} else {
			EthipEditUtil.setCycleTime(ethipConfiguration, Integer.parseInt(value));
		}
	}

	private boolean isValidCycleTime(String cycleTime) {
		List<BaseValidator.ValidationResult> results = EthipValidationUtils.canSetCycleTime(_ethipConfiguration, cycleTime);
		return EthipValidationUtils.isValidResult(results);
	}

	/**
	 * Repeats the validation and returns its first error-severity message.
	 */
	private String getInvalidCycleTimeMessage(String cycleTime) {
		List<BaseValidator.ValidationResult> results = EthipValidationUtils.canSetCycleTime(_ethipConfiguration, cycleTime);
		return EthipValidationUtils.getFirstMessage(results, BaseValidator.Severity.error);
	}

	protected Text getCycleTimeText() {
		return _cycleTimeText;

	}

	protected void setFocusToWidget() {
		if (_cycleTimeText.isEnabled()) {
			_cycleTimeText.setFocus();
		} else {
			// A disabled text field cannot take focus, so forceFocus puts it on the checkbox
			// instead.
			_cycleTimeAutoButton.forceFocus();
		}
	}

}
