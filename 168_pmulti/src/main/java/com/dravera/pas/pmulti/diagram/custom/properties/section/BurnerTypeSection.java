/*
 * Edits three boolean burner parameters, MasterBurner, IndirectIgnition and CommonFlameMonitoring,
 * through check boxes whose tooltips are the parameter names. refresh reads the parameters back,
 * and enables the monitoring box only while indirect ignition is on. setInput gives all three
 * boxes a command that calls onCheckBoxSelection. That method dispatches on the source widget: it
 * stores the new value, shows or hides the CombustionAirBlower and IgnitionValve outputs, resets
 * fixed step times when a feature is switched off, and lets updatIgnitionFlameInput add or remove
 * the IgnitionFlame input. It then re-lays out and refreshes the edit part. createControls must
 * run before setInput and refresh, since both use the boxes it creates.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * @description The Class BurnerTypeSection manages the parameters thats control
 *              the different possible burner types of the BMS.
 */
public class BurnerTypeSection extends AbstractSection {

	/**
	 * Package-visible boxes, compared by identity in onCheckBoxSelection.
	 */
	MultiButton _masterBurner;
	MultiButton _indirectIgnition;
	MultiButton _commonFlameMonitoring;

	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		final Composite composite = getWidgetFactory().createComposite(parent);
		final GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);

		_masterBurner = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(composite,
				PASmultiMessages.BMS_MasterBurner);
		// sets the tooltip of the widget to the name of its parameter
		_masterBurner.setToolTipText("MasterBurner");

		_indirectIgnition = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(composite,
				PASmultiMessages.BMS_IndirectIgnition);
		_indirectIgnition.setToolTipText("IndirectIgnition");

		_commonFlameMonitoring = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(composite,
				PASmultiMessages.BMS_CommonFlameMonitoring);
		_commonFlameMonitoring.setToolTipText("CommonFlameMonitoring");
	}

	@Override
	public void refresh() {
		super.refresh();

		final String strmasterBurner = getElement().getParameterPointValue("MasterBurner");//$NON-NLS-1$
		// Boolean.parseBoolean returns true only for "true" in any letter case; null or any other
		// text gives false, so a missing parameter shows as unchecked.
		final boolean masterBurner = Boolean.parseBoolean(strmasterBurner);
		_masterBurner.setSelection(masterBurner);

		final String strIndirectignition = getElement().getParameterPointValue("IndirectIgnition");
		final boolean indirectignition = Boolean.parseBoolean(strIndirectignition);
		_indirectIgnition.setSelection(indirectignition);
		// With indirect ignition off, the user cannot toggle common flame monitoring;
		// onCheckBoxSelection applies the same rule after a change.
		_commonFlameMonitoring.setEnabled(indirectignition);

		final String strCommonFlameMon = getElement().getParameterPointValue("CommonFlameMonitoring");
		final boolean commonFlameMon = Boolean.parseBoolean(strCommonFlameMon);
		_commonFlameMonitoring.setSelection(commonFlameMon);

	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}

	public void onCheckBoxSelection(final Object srcWidget) {
		// This starts as true and is set to false only in the monitoring branch; it decides
		// whether the relayout at the end runs.
		boolean changesMade = true;
		final TypesController controller = TypesController.getInstance(getElement());
		final MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		if (srcWidget == _masterBurner) {
			final boolean selected = _masterBurner.getSelection();

			// Turning the master burner off removes and hides the CombustionAirBlower output and
			// writes fixed values for the six ventilator and purge step times.
			if (!selected) {
				PropertyUtils.removerOutput("CombustionAirBlower", getElement());
				status.merge(controller.updateOutputInterfaceVisible(getElement(), "CombustionAirBlower", false));
				status.merge(controller.updateParameterPointValue(getElement(), "SteptimeRunupVentilator", "5"));
				status.merge(controller.updateParameterPointValue(getElement(), "SteptimeToPurgePosition", "10"));
				status.merge(controller.updateParameterPointValue(getElement(), "SteptimePrepurge", "45"));
				status.merge(controller.updateParameterPointValue(getElement(), "SteptimeToIgnitionPosition", "10"));
				status.merge(controller.updateParameterPointValue(getElement(), "SteptimePostPurge", "3"));
				status.merge(controller.updateParameterPointValue(getElement(), "SteptimeRundownVentilator", "3"));
			} else {
				// Turning it back on only makes the output visible again; the step times keep
				// whatever values they have.
				status.merge(controller.updateOutputInterfaceVisible(getElement(), "CombustionAirBlower", true));
			}
			// The value is stored as "true" or "false", which refresh parses back.
			status.merge(controller.updateParameterPointValue(getElement(), "MasterBurner",
					String.valueOf(_masterBurner.getSelection())));
		}

		if (srcWidget == _indirectIgnition) {
			final boolean selected = _indirectIgnition.getSelection();

			// Indirect ignition is already off here, so updatIgnitionFlameInput takes its remove
			// branch. Monitoring is then forced on in both the model and the box, so turning
			// indirect ignition on again does not bring back IgnitionFlame until the user unchecks
			// monitoring.
			if (!selected) {// false

				updatIgnitionFlameInput();
				status.merge(controller.updateParameterPointValue(getElement(), "CommonFlameMonitoring", String.valueOf(true)));
				_commonFlameMonitoring.setSelection(true);

				// The IgnitionValve output is removed and the three ignition step times are set to
				// 3, 5 and 5.
				PropertyUtils.removerOutput("IgnitionValve", getElement());
				status.merge(controller.updateParameterPointValue(getElement(), "SteptimeFillBetweenValves", "3"));
				status.merge(controller.updateParameterPointValue(getElement(), "SteptimeIgniteIgnitionFlame", "5"));
				status.merge(controller.updateParameterPointValue(getElement(), "SteptimeStabilizeIgnitionFlame", "5"));

			} else {
				// This branch only makes IgnitionValve visible; it does not call
				// updatIgnitionFlameInput, so the IgnitionFlame input is not added here.
				status.merge(controller.updateOutputInterfaceVisible(getElement(), "IgnitionValve", true));
			}
			status.merge(controller.updateParameterPointValue(getElement(), "IndirectIgnition",
					String.valueOf(_indirectIgnition.getSelection())));
			// This keeps the enabled state of the monitoring box consistent with the rule used in
			// refresh.
			_commonFlameMonitoring.setEnabled(_indirectIgnition.getSelection());
		}

		// Toggling monitoring recomputes the input. For example, with indirect ignition on,
		// unchecking monitoring adds IgnitionFlame and checking it removes the input again.
		if (srcWidget == _commonFlameMonitoring) {
			final boolean selection = _commonFlameMonitoring.getSelection();

			final boolean changeMade = updatIgnitionFlameInput();
			if (!changeMade) {
				// no change: restore the previous selection
				_commonFlameMonitoring.setSelection(!selection);
				changesMade = false;
			}
			// The widget state is stored after any restore above, so the model matches what the
			// box shows.
			status.merge(controller.updateParameterPointValue(getElement(), "CommonFlameMonitoring",
					String.valueOf(_commonFlameMonitoring.getSelection())));
		}

		// Adding or removing inputs and outputs changes the block's shape, so the layout is redone
		// before the edit part is refreshed.
		if (changesMade) {
			// maybe one or more input parameters were added/removed
			// and new visual elements
			// --> layout is wrong
			PropertyUtils.reLayout(_editPart);
			_editPart.refresh();
		}
	}

	/**
	 * Adds the input pin IgnitionFlame when indirect ignition is selected and
	 * CommonFlameMonitoring is deselected, otherwise removes it.
	 *
	 * @return changeMade
	 */
	private boolean updatIgnitionFlameInput() {
		final TypesController controller = TypesController.getInstance(getElement());
		final MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		final boolean changeMade = true;

		// The rule kept here is that the IgnitionFlame input, of type BOOL in the
		// connection-points category, is present and visible exactly when indirect ignition is on
		// and common monitoring is off.
		if (_indirectIgnition.getSelection() && !_commonFlameMonitoring.getSelection()) {
			PropertyUtils.addInput(getElement(), "IgnitionFlame", "BOOL", InterfaceCategory.CONNECTION_POINTS);
			status.merge(controller.updateInputInterfaceVisible(getElement(), "IgnitionFlame", true));
		} else {
			PropertyUtils.removeInput("IgnitionFlame", getElement());
			status.merge(controller.updateInputInterfaceVisible(getElement(), "IgnitionFlame", false));
		}
		System.out.println("[MultiModelRef] BurnerTypeSection.updatIgnitionFlameInput():" + status);
		return changeMade;
	}

	/**
	 * This method adds the listener to the check box
	 */
	@Override
	public void setInput(final IWorkbenchPart part, final ISelection selection) {
		super.setInput(part, selection);

		// The commands are attached here rather than in createControls; all three name the same
		// handler, which tells the boxes apart by the widget it receives.
		_masterBurner.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				// this is the command that will be executed when the check
				// box is selected/unselected: it calls onCheckBoxSelection
				return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});

		_indirectIgnition.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				// this is the command that will be executed when the check
				// box is selected/unselected: it calls onCheckBoxSelection
				return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});

		_commonFlameMonitoring.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				// this is the command that will be executed when the check
				// box is selected/unselected: it calls onCheckBoxSelection
				return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});
	}
}
