/*
 * Edits the inputs of a logic block. One group of checkboxes switches the optional inputs IN3 to
 * IN8 on and off, and another negates OUT and IN1 to IN8. Each checkbox runs onCheckBoxSelection
 * or onNegateCheckBoxSelection by name through an ExecuteMethodCommand, and those handlers push
 * the change into the model through TypesController. The checkbox label also serves as the
 * interface name, and that is how the handlers and the two maps link a widget to its
 * InputInterface. refresh rebuilds the state of the checkboxes from the element's input and output
 * interfaces.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.TypesControllerPropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBox;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class AndOrInputSection extends AbstractSection {

	MultiButton _IN3;
	MultiButton _IN4;
	MultiButton _IN5;
	MultiButton _IN6;
	MultiButton _IN7;
	MultiButton _IN8;

	MultiButton[] buttons = { _IN3, _IN4, _IN5, _IN6, _IN7, _IN8 };

	/**
	 * Maps an input name such as IN3 to its activation checkbox; createInputSection fills it and
	 * refresh reads it.
	 */
	Map<String, Object> checkboxMap = new HashMap<String, Object>();

	MultiButton _negateIN1;
	MultiButton _negateIN2;
	MultiButton _negateIN3;
	MultiButton _negateIN4;
	MultiButton _negateIN5;
	MultiButton _negateIN6;
	MultiButton _negateIN7;
	MultiButton _negateIN8;

	MultiButton _output;

	MultiButton[] negateButtons = { _negateIN1, _negateIN2, _negateIN3,
			_negateIN4, _negateIN5, _negateIN6, _negateIN7, _negateIN8 };

	/**
	 * Maps IN1 to IN8 to their negate checkboxes, so that turning an input on or off can enable,
	 * disable or clear the matching negate box.
	 */
	Map<String, Object> negatecheckboxMap = new HashMap<String, Object>();

	/**
	 * Holds only the input negate checkboxes and not OUT, so onNegateCheckBoxSelection can tell
	 * input negation from output negation.
	 */
	List<Button> _inputButtons = new ArrayList<Button>();

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);	
		composite.setLayout(layout);
		createInputSection(composite);
		createNegateSection(composite);
	}

	private void createInputSection(Composite composite) {
		Group InputsGroup = MultiWidgetFactory.getInstance()
				.createMultiGroupWithGridLayout(composite, PASmultiMessages.ACTIVATE_INPUT, 3);

		int arrayIndex = 0;
		// Starts at 3 because IN1 and IN2 have no activation checkbox; arrayIndex runs from 0 to 5
		// alongside i, so IN3 goes into slot 0 and IN8 into slot 5.
		for (int i = 3; i <= 8; i++) {
			final String inputName = "IN" + i;
			buttons[arrayIndex] = (MultiButton) MultiWidgetFactory.getInstance()
					.createMultiCheckBox(InputsGroup,inputName);
			buttons[arrayIndex]
					.setExecuteCommandOnSelection(new PropertyCommandFactory() {
						@Override
						public AbstractMultiTransactionalCommand create() {
							return new ExecuteMethodCommand("onCheckBoxSelection");
						}
					});
		
			checkboxMap.put(inputName, buttons[arrayIndex]);
			arrayIndex++;
		}
	}

	private void createNegateSection(Composite composite) {
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.NEGATE, 3);
		((GridLayout)group.getLayout()).makeColumnsEqualWidth = true;
		_output = (MultiButton) MultiWidgetFactory.getInstance()
				.createMultiCheckBox(group, "OUT");
		_output.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onNegateCheckBoxSelection");
			}
		});
	
		int arrayIndex = 0;
		for (int i = 1; i <= 8; i++) {
			final String inputName = "IN" + i;
			negateButtons[arrayIndex] = (MultiButton) MultiWidgetFactory.getInstance()
			.createMultiCheckBox(group, inputName);
			negateButtons[arrayIndex]
			.setExecuteCommandOnSelection(new PropertyCommandFactory() {
				@Override
				public AbstractMultiTransactionalCommand create() {
					return new ExecuteMethodCommand(
					"onNegateCheckBoxSelection");
				}
			});
		
			negatecheckboxMap.put(inputName, negateButtons[arrayIndex]);
			_inputButtons.add(negateButtons[arrayIndex]);
		
			arrayIndex++;
		}
	}

	public void onCheckBoxSelection(Object srcWidget) {
		TypesController controller = TypesController.getInstance(getElement());
		final MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		boolean changeMade = true;
		Button srcBtn = (Button) srcWidget;
		String name = srcBtn.getText();
		if (!(srcBtn instanceof MultiCheckBox)) {
			// it is not real input modification, it is abstract model modification..
		}
		else if (!((MultiCheckBox) srcBtn).getSelection()) {
			// the checkbox has been deselected: turn the input off
			status.merge(TypesControllerPropertyUtils.turnOffInputInterface(getElement(),name));
			// A failed turn-off leaves changeMade false, which skips the negation reset here and
			// also the relayout and dirty marking at the end.
			changeMade = status.isOK();
			if (changeMade){
				// The input that was turned off loses its negation in the model, and its negate
				// box is cleared and disabled to match what refresh shows for unused inputs.
				status.merge(controller.updateInputInterfaceNegated(getElement(), name, false));
				// unselect negate
				Button negateBtn = (Button) negatecheckboxMap.get(name);
				negateBtn.setSelection(false);
				negateBtn.setEnabled(false);
				MultiInstanceController.getInstance(getElement().getProject()).refreshTree();
			}
			else {
				// Re-checks the box, which the click has already unchecked, because the model kept
				// the input.
				srcBtn.setSelection(true);
			}
		}
		else {
			// selected button has changed.
			EList<InputInterface> interfaces = getElement().getInputInterfaces();

			status.merge(controller.updateInputInterfaceVisible(getElement(), name, true, getElement().getSafety()));
			
			// A newly activated input takes the datatype of the first existing input, so IN5, for
			// example, gets IN1's type; with no inputs its type is left as it is.
			if (interfaces.size() != 0) {
				InputInterface in = interfaces.get(0);
				status.merge(controller.updateInputInterfaceType(getElement(), name, StructUtils.getDatatypeForString(getElement(), in.getType())));
			}
			((Button) negatecheckboxMap.get(name)).setEnabled(true);
			PageUpdater.updateRowsForBlock(getElement(), false);
		}
		
		// Reached after a successful change and also when the source is not a MultiCheckBox,
		// because changeMade starts out true.
		if (changeMade) {
			PropertyUtils.reLayout(_editPart); 
			markEditorDirty();
		}
	}
		
	
	@Override
	public void refresh() {
		super.refresh();
		// Show the non required input interfaces as disabled and unselected
		for (int i = 0; i < negateButtons.length; i++) {
			if ((i > 1)  /* IN1,IN2 always enabled */)
				negateButtons[i].setEnabled(false);
			// Every negate box, including those for IN1 and IN2, starts unselected; the loop below
			// reselects the boxes whose interface is negated.
			negateButtons[i].setSelection(false);
		}

		for (MultiButton button : buttons) {
			button.setSelection(false);			
		}

		// Show the number of input interfaces, set enabled and selected
		EList<InputInterface> inputs = getElement().getInputInterfaces();
		// Position in the interface list decides the handling: the first two entries are treated
		// as IN1 and IN2, which have no activation checkbox, so only later entries select one by
		// name.
		for (int i = 0; i < inputs.size(); i++) {			
			InputInterface in = inputs.get(i);
			if (i > 1)
				((Button) checkboxMap.get(in.getName())).setSelection(true);

			// Each existing input, including IN1 and IN2, gets its negate box enabled.
			Button negateBtn = (Button) negatecheckboxMap.get(in.getName());
			negateBtn.setEnabled(true);
			
			if (in.isNegated())	negateBtn.setSelection(true);			
		}

		// Expects at least one output interface, and only the first one's negation is shown on
		// OUT.
		OutputInterface output = getElement().getOutputInterfaces().get(0);
		_output.setSelection(output.isNegated());
	}

	@Override
	void addListeners() {
		// nop
		
	}

	@Override
	void removeListeners() {
		// nop
		
	}

	// Reminder: The SRC Widget already contains the shown state meaning the radio button or checkbox already has a new value!
	public void onNegateCheckBoxSelection(Object srcWidget) {
		Button srcChkBx = (Button) srcWidget;
		  TypesController controller = TypesController.getInstance(getElement());
		  MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		// Input negate boxes are matched by membership in _inputButtons and OUT by identity; in
		// both cases the button label gives the interface name.
		if (_inputButtons.contains(srcChkBx)) {
			String interfaceName = srcChkBx.getText();
			status.merge(controller.updateInputInterfaceNegated(getElement(), interfaceName, srcChkBx.getSelection()));
				System.out.println("[MultiModelRef] AndOrInputSection.onNegateCheckBoxSelection():"+interfaceName+":"+status);
		} else if (srcChkBx == _output) {				    
			String interfaceName = srcChkBx.getText();
			status.merge(controller.updateOutputInterfaceNegated(getElement(), interfaceName, _output.getSelection()));
			System.out.println("[MultiModelRef] AndOrInputSection.onNegateCheckBoxSelection():"+interfaceName+":"+status);
				}
		// Runs even when the source matched neither branch.
		markEditorDirty();
						}
}
