/*
 * Builds a properties tab of seven check boxes, IN2 to IN8, each showing whether the element has
 * an input interface of that name. Selecting a box runs onCheckBoxSelection through a command.
 * That method adds or removes inputs so the checked boxes stay a run without gaps: unchecking a
 * box also drops every later checked box, and checking one also adds every earlier unchecked box.
 * refresh rebuilds the boxes from the model's inputs. Both paths end in validateCheckboxSelection,
 * which shows a warning when a checked box follows an unchecked one.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBox;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class MuxSection extends AbstractSection {

	MultiButton IN_2;
	MultiButton _IN3;
	MultiButton _IN4;
	MultiButton _IN5;
	MultiButton _IN6;
	MultiButton _IN7;
	MultiButton _IN8;

	/**
	 * Seven slots, one per box from IN2 to IN8 in that order; createInputGroup fills them, and the
	 * loops below rely on this order to tell earlier boxes from later ones.
	 */
	MultiButton[] buttons = new MultiButton[] { IN_2, _IN3, _IN4, _IN5, _IN6,
			_IN7, _IN8 };
	/**
	 * Maps each box label, such as "IN4", to its box so refresh can find the box by an input's
	 * exact name.
	 */
	Map<String, Object> checkboxMap = new HashMap<String, Object>();	

	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);

		// The group has three columns, which is why the warning label added after the boxes is
		// given a horizontal span of three to take a full row.
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.ACTIVATE_INPUT, 3);

		createInputGroup(group);
	}

	private void createInputGroup(final Group InputsGroup) {
		int arrayIndex = 0;
		// i runs from 2 to 8 while arrayIndex runs from 0 to 6, so the box for "IN" + i lands at
		// buttons[i - 2].
		for (int i = 2; i <= 8; i++) {
			String inputName = "IN" + i; //$NON-NLS-1$

			buttons[arrayIndex] = (MultiButton)MultiWidgetFactory.getInstance().createMultiCheckBox(InputsGroup, inputName);
			buttons[arrayIndex].setExecuteCommandOnSelection(new PropertyCommandFactory() {
				public AbstractMultiTransactionalCommand create() {
					return new ExecuteMethodCommand("onCheckBoxSelection"); //$NON-NLS-1$
				}
			});

			checkboxMap.put(inputName, buttons[arrayIndex]);
			arrayIndex = arrayIndex + 1;
		}
		_warningLabel = MultiWidgetFactory.getInstance().createMultiLabel(InputsGroup);
		GridData warningGridData = new GridData(SWT.FILL, SWT.LEFT, true, false);
		warningGridData.horizontalSpan = 3;
		_warningLabel.setLayoutData(warningGridData);
	}
	public void onCheckBoxSelection(Object srcWidget) {
		Button srcBtn = (Button) srcWidget;
		String name = srcBtn.getText();
		// Unchecking removes the box's own input, then clears every later checked box along with
		// its input. Example: with IN2 to IN5 checked, unchecking IN3 also clears IN4 and IN5,
		// leaving only IN2.
		if (srcBtn.getSelection() == false) {
			PropertyUtils.removeInput(name, getElement());
			boolean found = false;
			for (MultiButton button : buttons) {
				// Boxes before the source are passed over; found flips at the source, so only the
				// boxes after it are touched.
				if (button == srcBtn) {
					found = true;
					continue;
				} else if (found && button.getSelection()) {
					button.setSelection(false);					
					PropertyUtils.removeInput(button.getText(), getElement());
				}
			}

		} else {
			InputInterface in = null;
			// New inputs copy the type of the input named IN1, matched ignoring case; if several
			// inputs match, the last one wins.
			for (InputInterface inf : getElement().getInputInterfaces()) {
				if (inf.getName().equalsIgnoreCase("IN1")) //$NON-NLS-1$
					in = inf;
			}

			// Checking marks every earlier unchecked box as checked and adds its input, then adds
			// the source's input and stops at the source box. Example: with only IN2 checked,
			// checking IN5 also adds IN3 and IN4.
			for (MultiButton button : buttons) {
				if (button == srcBtn) {
					PropertyUtils.addInput(getElement(), name, in.getType(),
							InterfaceCategory.CONNECTION_POINTS);
					break;
				}

				if (!button.getSelection()) {
					button.setSelection(true);
					PropertyUtils.addInput(getElement(), button.getText(), in
							.getType(), InterfaceCategory.CONNECTION_POINTS);
				}
			}
		}
		
		// Runs after the model change so the figure shows the new inputs; the warning is
		// recomputed last, from the boxes' final states.
		PropertyUtils.reLayout(_editPart);
		markEditorDirty();
		validateCheckboxSelection();
	}

	private void validateCheckboxSelection() {
		// Turns false at the first unchecked box, and any checked box after that sets the warning
		// and ends the scan, e.g. IN2 and IN4 checked with IN3 unchecked. The empty message set
		// first clears an earlier warning.
		boolean nextInputAllowed = true;
		setWarningmessage(""); //$NON-NLS-1$
		for(MultiButton mb:buttons){
			if(mb.getSelection() == true && !nextInputAllowed){
				setWarningmessage(PASmultiMessages.InputSelectionWarning); 
				break;
			}else if(mb.getSelection() != true){
				nextInputAllowed = false;
			}

		}
	}



	public void refresh() {
		super.refresh();
		List<InputInterface> inputs = getElement().getInputInterfaces();
		// Every box is cleared first so that a box whose input was removed elsewhere ends up
		// unchecked. Then only inputs whose names match a key exactly are checked, so IN1 and any
		// other name are ignored.
		for (MultiButton button : buttons) {
			button.setSelection(false);
		}
		for (InputInterface in : inputs) {
			String name = in.getName();
			if (checkboxMap.containsKey(name)) {
				((MultiCheckBox) checkboxMap.get(name)).setSelection(true);
			}
		}
		validateCheckboxSelection();
	}

	void addListeners() {

	}

	void removeListeners() {

	}

}
