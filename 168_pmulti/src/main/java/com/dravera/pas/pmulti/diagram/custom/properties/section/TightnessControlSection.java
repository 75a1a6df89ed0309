/*
 * Edits two boolean parameters of the selected element, TightnessControl and VentingViaVentValve,
 * through two check boxes. refresh copies the stored values into the boxes and enables the venting
 * box only while tightness control is on. setInput routes both boxes to onCheckBoxSelection, which
 * tells them apart by widget identity. Turning tightness control off forces venting to true,
 * removes the VentValve output and resets four step times. Turning it on makes that output visible
 * again. createControls must run before refresh and setInput, because both use the button fields
 * it assigns.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TightnessControlSection extends AbstractSection {
		
    /**
     * Package-private, null until createControls runs; its checked state decides whether the
     * venting box can be edited.
     */
    MultiButton _tightnessControl;
	MultiButton _ventingviaVentvalve;
	
	public TightnessControlSection() {
	}
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createComposite(parent);
		
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);
		
		_tightnessControl = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(
				composite, PASmultiMessages.BMS_TightnessControl);
		// The tooltip text is the same key that refresh and onCheckBoxSelection use for the
		// parameter.
		_tightnessControl.setToolTipText("TightnessControl");
		
		_ventingviaVentvalve = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(
				composite, PASmultiMessages.BMS_VentViaVentingValve);
		_ventingviaVentvalve.setToolTipText("VentingViaVentValve");
	}

	@Override
	public void refresh() {
		super.refresh();
		String strtightnessCtrl = getElement().getParameterPointValue("TightnessControl");
		// Boolean.parseBoolean returns true only for "true" in any letter case, so "TRUE" checks
		// the box while null, "" or "yes" leave it unchecked.
		boolean tightnessCtrl = Boolean.parseBoolean(strtightnessCtrl);
		_tightnessControl.setSelection(tightnessCtrl);
		
		String strventingVentValve = getElement().getParameterPointValue("VentingViaVentValve");
		boolean ventingVentValve = Boolean.parseBoolean(strventingVentValve);
		_ventingviaVentvalve.setSelection(ventingVentValve);
		
		// A disabled venting box still shows its stored value but cannot be toggled until
		// tightness control is checked.
		_ventingviaVentvalve.setEnabled(tightnessCtrl);
	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}
	
	/**
	 * Runs for either check box and writes the changed parameters into one MultiStatus that is
	 * built but never read. A tightness change ends with a relayout, a dirty mark and an edit part
	 * refresh. Any other source widget matches neither branch but still reaches that final block,
	 * because changeMade starts as true.
	 */
	public void onCheckBoxSelection(Object srcWidget) {
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		boolean changeMade = true;

		String signalOutput = "VentValve";
		getElement().getOutputInterfaces().size();

		if (srcWidget == _tightnessControl) {
			boolean selected = _tightnessControl.getSelection();
			// Unchecking sets venting to "true" in both the model and the box. It then removes the
			// VentValve output and writes the step times 15, 3, 15 and 3 as strings.
			if (!selected) {
				status.merge(controller.updateParameterPointValue(getElement(), "VentingViaVentValve",
						String.valueOf(true)));
				_ventingviaVentvalve.setSelection(true);
				
				PropertyUtils.removerOutput(signalOutput, getElement());
				status.merge(controller.updateParameterPointValue(getElement(), "SteptimeTestAirPressure", String.valueOf(15)));
				status.merge(controller.updateParameterPointValue(getElement(), "SteptimeFilling", String.valueOf(3)));	
				status.merge(controller.updateParameterPointValue(getElement(), "SteptimeTestGasPressure", String.valueOf(15)));
				status.merge(controller.updateParameterPointValue(getElement(), "SteptimeVenting", String.valueOf(3)));

			}else {
				// Checking only makes the existing VentValve output visible again; nothing is
				// added here.
				status.merge(controller.updateOutputInterfaceVisible(getElement(), signalOutput, true));
			}
			selected = _tightnessControl.getSelection();
			// Stores "true" or "false" through String.valueOf after the branch-specific writes,
			// then enables the venting box only while tightness control is checked.
			status.merge(controller.updateParameterPointValue(getElement(), "TightnessControl",
					String.valueOf(selected)));
			_ventingviaVentvalve.setEnabled(selected);
		}
		
		if (srcWidget == _ventingviaVentvalve) {
			// A venting-only change writes the parameter and marks the editor dirty, but skips the
			// relayout and edit part refresh below.
			changeMade = false;
			status.merge(controller.updateParameterPointValue(getElement(), "VentingViaVentValve",
					String.valueOf(_ventingviaVentvalve.getSelection())));
			markEditorDirty();
		}

		if (changeMade) {
			PropertyUtils.reLayout(_editPart);
			markEditorDirty();
			_editPart.refresh();
		}		
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		// Both factories name the same handler, so the string "onCheckBoxSelection" must stay in
		// step with the method name if it is renamed.
		_tightnessControl.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckBoxSelection"); 
			}
		});
		
		 _ventingviaVentvalve.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			 @Override
			 public AbstractMultiTransactionalCommand create() {
				 return new ExecuteMethodCommand("onCheckBoxSelection");
			 }
		 });
	}

}
