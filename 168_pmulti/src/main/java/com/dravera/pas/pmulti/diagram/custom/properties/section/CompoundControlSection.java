/*
 * Edits a block's compound-controller option and its DurationStartPosition parameter.
 * createControls builds a check box and a row made of a label, a length-limited text field and a
 * warning label. The check box gets its command factory in setInput, which therefore must follow
 * createControls. refresh copies both parameter values into the widgets and enables the text field
 * only while the option is true. onCheckBoxSelection either zeroes the duration and removes the
 * compound inputs and outputs, or makes them visible. It then stores the check box state, re-lays
 * out the edit part, marks the editor dirty and refreshes.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class CompoundControlSection extends AbstractSection {
	MultiButton _seqWithCompController;
	MultiText _durStartPosValue;
	MultiLabel _durStartPosWarningLbl;	

	@Override
	public void createControls(final Composite parent,
			final TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage);
		
		final Composite composite = getWidgetFactory().createComposite(parent);
		// Three columns hold the label, text field and warning label on one row.
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(3);
		composite.setLayout(layout);

		_seqWithCompController = (MultiButton)MultiWidgetFactory.getInstance().createMultiCheckBox(composite, PASmultiMessages.BMS_SequenceWithCompoundController);
		_seqWithCompController.setToolTipText("SequenceWithCompoundController");
        GridData comboGridData = MultiWidgetFactory.getInstance().createMultiGridData();
        comboGridData.grabExcessHorizontalSpace = true;
	    // The check box spans the row so the duration row starts below it.
	    comboGridData.horizontalSpan = 4;
	    _seqWithCompController.setLayoutData(comboGridData);
	    
	    Label labelFiled = widgetFactory.createLabel(composite, PASmultiMessages.BMS_DurationStartPosition);	    	    
		labelFiled.setToolTipText("DurationStartPosition");
		// A limit of five characters fits the largest accepted value, 32767.
		_durStartPosValue = createTextField(composite, "DurationStartPosition", 5);
	    _durStartPosWarningLbl = createWarningLabel(composite, "DurationStartPosition");	    
	    
	    // Each edit of the field runs a command for DurationStartPosition with bounds 0 and 32767
	    // and is given the warning label created just above.
	    _durStartPosValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("DurationStartPosition", 0L, 32767L, _durStartPosWarningLbl));

	}
	
    private MultiText createTextField(final Composite valueComposite, final String parameter, final int textLimit) {
        MultiText textField = (MultiText) MultiWidgetFactory.getInstance().createMultiText(valueComposite, textLimit, true);
        textField.setToolTipText(parameter);
        textField.setLayoutData(getTextFieldGridData());
    
        return textField;
    }
    
    /**
     * Created after the text field, so with comment-field grid data this label takes the row's
     * third column.
     */
    private MultiLabel createWarningLabel(final Composite valueComposite, final String parameter) {
        MultiLabel warningLabel = MultiWidgetFactory.getInstance().createMultiLabel(valueComposite);
        warningLabel.setToolTipText(parameter);
        warningLabel.setLayoutData(getCommentFieldGridData());
    
        return warningLabel;
    }	
	
	@Override
	public void refresh() {
	    super.refresh();
		// Boolean.parseBoolean gives false for null or any text other than "true" (case ignored),
		// so a missing parameter shows the check box cleared and the field disabled.
		String strmonCompoundController = getElement().getParameterPointValue("SequenceWithCompoundController");
		boolean monCompoundController = Boolean.parseBoolean(strmonCompoundController);
		_seqWithCompController.setSelection(monCompoundController);
		_durStartPosValue.setText(getElement().getParameterPointValue("DurationStartPosition"));
		_durStartPosValue.setEnabled(monCompoundController);
	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}
		
	@SuppressWarnings("unused")
	public void onCheckBoxSelection(final Object srcWidget){
		boolean changeMade = true;
		final TypesController controller = TypesController.getInstance(getElement());
        final MultiStatus status=StatusManager.getInstance().createOKMultiStatus();

		// Only the check box changes interfaces; any other source goes straight to storing the
		// check box state.
		if (srcWidget == _seqWithCompController) {
			final boolean selected = _seqWithCompController.getSelection();
			if (!selected) {
				// set the timer back to zero
				status.merge(controller.updateParameterPointValue(getElement(),
						"DurationStartPosition", String.valueOf(0)));
				// The text is set directly as well as in the model, so the field shows 0 at once.
				_durStartPosValue.setText(String.valueOf(0));
				_durStartPosValue.setEnabled(false);
				// remove controller input
				PropertyUtils.removeInput("CompoundInPrepurgePosition", getElement());
				PropertyUtils.removeInput("CompoundInIgnitionPosition", getElement());

				// remove controller output
				PropertyUtils.removerOutput("CompoundToPrepurgePosition", getElement());
				PropertyUtils.removerOutput("CompoundToIgnitionPosition", getElement());
				PropertyUtils.removerOutput("CompoundToStartPosition", getElement());
			} else {
				// enable
				_durStartPosValue.setEnabled(true);
				// add controller input
				status.merge(controller.updateInputInterfaceVisible(getElement(),
						"CompoundInPrepurgePosition", true));
				status.merge(controller.updateInputInterfaceVisible(getElement(),
						"CompoundInIgnitionPosition", true));
				// add controller output
				status.merge(controller.updateOutputInterfaceVisible(getElement(),
						"CompoundToPrepurgePosition", true));
				status.merge(controller.updateOutputInterfaceVisible(getElement(),
						"CompoundToIgnitionPosition", true));
				status.merge(controller.updateOutputInterfaceVisible(getElement(),
						"CompoundToStartPosition", true));
			}
		}
		// Stored as "true" or "false" after the interface changes, on both branches.
		status.merge(controller.updateParameterPointValue(getElement(),
				"SequenceWithCompoundController",
				String.valueOf(_seqWithCompController.getSelection())));
		System.out.println("[MultiModelRef] CompoundControlSection.onCheckBoxSelection():"+status);		
		
		if (changeMade) {
			// Re-layout follows the interface changes above, so the edit part reflects the inputs
			// and outputs added or removed.
			PropertyUtils.reLayout(_editPart);
			markEditorDirty();
			_editPart.refresh();
		}
	}
	
	@Override
	public void setInput(final IWorkbenchPart part, final ISelection selection) {
		super.setInput(part, selection);
		// Installed here rather than in createControls: each setInput call sets a new factory that
		// names onCheckBoxSelection by string, and _seqWithCompController must already exist.
		_seqWithCompController.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand(
						"onCheckBoxSelection");
			}
		});
	}

}
