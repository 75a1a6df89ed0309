/*
 * Edits the DynamicCamOperation parameter of the selected element through a single checkbox.
 * refresh reads the stored parameter value into the checkbox. A selection change runs
 * onCheckboxSelectionChange, which shows or removes the DynamicCam input and stores the new value,
 * then re-lays out the edit part and marks the editor dirty.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBox;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * <!-- begin-user-doc --> The section presents the configuration panel
 * for the Fail Safe CAM EValuation.
 * <!-- end-user-doc -->
 * 
 */
public class FSCamEvaluationSection extends AbstractSection {

	/**
	 * Checkbox mirroring the DynamicCamOperation parameter; it is created as a MultiCheckBox, the
	 * type the selection handler casts it back to.
	 */
	MultiButton _dynamicCamOperation;

	/**
	 * <!-- begin-user-doc --> Create the UI for this section. <!--
	 * end-user-doc -->
	 */
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage);

		/** Add composite to select Fail Safe CAM EValuation values. */
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance()
				.createMultiGridLayout(1);
		composite.setLayout(layout);

		Composite groupComposite = MultiWidgetFactory.getInstance()
				.createMultiCompositeWithGridLayout(composite, 1);

		_dynamicCamOperation = (MultiButton) MultiWidgetFactory.getInstance()
				.createMultiCheckBox(
						groupComposite,
						PASmultiMessages.PropertiesView_TAB_selections_LABEL_DYNAMIC_CAM_OPERATION);
		_dynamicCamOperation
				.setToolTipText("DynamicCamOperation");
		// On each selection the factory builds a fresh command that names
		// onCheckboxSelectionChange as a string, so that method's name must keep matching it.
		_dynamicCamOperation.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckboxSelectionChange");
			}

		});
	}

	@Override
	public void refresh() {
		super.refresh();

		_dynamicCamOperation.setSelection(false);
		String strDynCamOper = getElement().getParameterPointValue(
				"DynamicCamOperation");
		// parseBoolean yields false for a null value or for anything other than "true" ignoring
		// case, so an unset parameter shows unchecked.
		boolean dynamicCamSelected = Boolean.parseBoolean(strDynCamOper);
		if (dynamicCamSelected) {
			_dynamicCamOperation.setSelection(true);
		} else {
			_dynamicCamOperation.setSelection(false);
		}
	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}

	/**
	 * srcWidget is the checkbox that fired; it must be a MultiCheckBox or the cast fails.
	 */
	public void onCheckboxSelectionChange(Object srcWidget) {

		TypesController controller = TypesController.getInstance(this
				.getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		boolean changesMade = false;
		MultiCheckBox srcChkBx = (MultiCheckBox) srcWidget;
		if (srcChkBx.getSelection()) {
			// Checking makes the DynamicCam input visible and stores "true", the form that refresh
			// parses back.
			status.merge(controller.updateInputInterfaceVisible(
					this.getElement(), "DynamicCam", true));
			status.merge(controller.updateParameterPointValue(this.getElement(),
					"DynamicCamOperation", String.valueOf(true)));
			changesMade = true;
		} else {
			// Unchecking removes the DynamicCam input outright rather than hiding it, then stores
			// "false".
			PropertyUtils.removeInput("DynamicCam", this.getElement());
			status.merge(controller.updateParameterPointValue(this.getElement(),
					"DynamicCamOperation", String.valueOf(false)));
			changesMade = true;
		}

		// Both branches set changesMade, so every toggle re-lays out the edit part, because an
		// input was shown or removed, and marks the editor dirty.
		if (changesMade) {
			PropertyUtils.reLayout(_editPart);
			markEditorDirty();
		}
	}

}
