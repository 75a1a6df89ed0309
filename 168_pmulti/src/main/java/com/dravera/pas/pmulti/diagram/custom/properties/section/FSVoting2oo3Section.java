/*
 * Shows the 2oo3 voting block's auto-reset checkbox and delay-time field for the selected element.
 * refresh loads both from the stored AutoReset and DelayTime parameter points. Ticking the box
 * removes the element's Reset input and stores AutoReset as true; unticking adds a BOOL Reset
 * input back and stores false. Either way the element is then re-laid out and the editor marked
 * dirty. A delay is written only when isValid accepts it for the bounds 0 and 3000.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class is responsible for handling the 2oo3 voting function block in
 * property tab view.
 * 
 */
public class FSVoting2oo3Section extends AbstractSection {

	MultiButton _autoReset;
	MultiText _delayTime;

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance()
				.createMultiGridLayout(1);
		composite.setLayout(layout);

		Composite groupComposite = MultiWidgetFactory.getInstance()
				.createMultiCompositeWithGridLayout(composite, 1);

		createResetGroup(groupComposite);
		createDelayGroup(groupComposite);
	}

	private void createResetGroup(Composite composite) {
		final Group resetTypesGroup = MultiWidgetFactory
				.getInstance()
				.createMultiGroupWithGridLayout(
						composite,
						PASmultiMessages.PropertiesView_TAB_ParameterPoint_Reset,
						1);
		_autoReset = (MultiButton) MultiWidgetFactory.getInstance()
				.createMultiCheckBox(resetTypesGroup,
						PASmultiMessages.FS_VOTING_2OO3_AUTO_RESET);
		_autoReset.setToolTipText("AutoReset");
		// The factory builds a new ExecuteMethodCommand on each create call, and its method name
		// matches onResetSelectionChange below.
		_autoReset.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onResetSelectionChange");
			}
		});
	}

	private void createDelayGroup(Composite composite) {
		final Group group = MultiWidgetFactory.getInstance()
				.createMultiGroupWithGridLayout(composite,
						PASmultiMessages.FS_VOTING_TIME, 3);

		Label delayTimeLbl = widgetFactory.createLabel(group,
				PASmultiMessages.FS_VOTING_DELAY_TIME);
		delayTimeLbl.setToolTipText("DelayTime");

		_delayTime = (MultiText) MultiWidgetFactory.getInstance()
				.createMultiText(group, 4, true);

		_delayTime.setToolTipText("DelayTime");
		_delayTime.setExecuteCommandOnModification(new ExecuteMethodCommand(
				"onDelayChange", "onDelayChangeValidate"));
		_delayTime.setLayoutData(getTextFieldGridData());

		// The warning label is stored in the inherited _warningLabel field, not in a field
		// declared in this class.
		_warningLabel = MultiWidgetFactory.getInstance()
				.createMultiLabel(group);
		_warningLabel.setLayoutData(getCommentFieldGridData());

	}

	@Override
	public void refresh() {

		super.refresh();

		// This is null until createControls has built the controls, and until then refresh has
		// nothing to fill.
		if (_autoReset == null) {
			return;
		}

		String strResetType = getElement().getParameterPointValue("AutoReset");
		// Boolean.parseBoolean gives true only for "true" in any letter case, so null or any other
		// text unticks the box.
		boolean value = Boolean.parseBoolean(strResetType);

		if (value) {
			_autoReset.setSelection(true);

		} else {
			_autoReset.setSelection(false);
		}

		String valueStr = getElement().getParameterPointValue("DelayTime");
		_delayTime.setText(valueStr);
	}

	@Override
	void addListeners() {

	}

	@Override
	void removeListeners() {

	}

	public void onResetSelectionChange(Object srcWidget) {
		MultiButton srcCheckBox = (MultiButton) srcWidget;

		if (srcCheckBox.getSelection()) {

			// If the Reset input cannot be removed, the tick is undone and the method returns
			// before AutoReset is stored, the element is re-laid out or the editor is marked
			// dirty, so the checkbox keeps matching the element's inputs.
			if (!PropertyUtils.removeInput("Reset", getElement())) {
				srcCheckBox.setSelection(false);
				return;
			}

			TypesController controller = TypesController
					.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance()
					.createOKMultiStatus();

			status.merge(controller.updateParameterPointValue(getElement(),
					"AutoReset", String.valueOf(true)));
		} else {

			// Unticking adds Reset back as a STANDARD BOOL input before AutoReset is stored as
			// false.
			PropertyUtils.addInput(getElement(), "Reset", "BOOL",
					Safetytype.STANDARD);

			TypesController controller = TypesController
					.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance()
					.createOKMultiStatus();

			status.merge(controller.updateParameterPointValue(getElement(),
					"AutoReset", String.valueOf(false)));
		}

		// Both branches reach this point once the input has been added or removed; only the early
		// return above skips it.
		PropertyUtils.reLayout(_editPart);
		markEditorDirty();

	}

	public void onDelayChange(Object srcWidget) {
		boolean isChanged = false;

		if (srcWidget == _delayTime) {
			String strValue = _delayTime.getText();
			// Only a value that isValid accepts for the bounds 0 and 3000 is written. isChanged is
			// then set to true whatever status the controller returned, so the editor is marked
			// dirty.
			if (isValid(strValue, 0, 3000)) {
				TypesController controller = TypesController
						.getInstance(getElement());

				MultiStatus status = StatusManager.getInstance()
						.createOKMultiStatus();

				status.merge(controller.updateParameterPointValue(
						getElement(), "DelayTime", strValue));


				System.out.println("[MultiModelRef] FSVoting2oo3Section.onDelayChange():"+ status);
				isChanged = true;
			}
		}

		if (isChanged) {
			markEditorDirty();
		}
	}

	public void onDelayChangeValidate(Object srcWidget) {
		// Runs the same check with the same bounds as onDelayChange, but nothing is written and
		// the result is discarded.
		if (srcWidget == _delayTime) {
			String strValue = _delayTime.getText();
			isValid(strValue, 0, 3000);
		}
	}

}
