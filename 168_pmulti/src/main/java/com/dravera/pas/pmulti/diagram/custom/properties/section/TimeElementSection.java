/*
 * Configures a timer block: a check box shows or hides its ET output, and three radio buttons
 * choose the timer type TP, TON or TOF. createControls builds the widgets, wires them to
 * onCheckBoxSelection or onRadioButtonSelection, and keeps the tabbed page so the handlers can
 * update its labels. refresh clears every control, then selects the radio button that matches the
 * TIME_ELEMENT_TYPE attribute and checks ET from that output's visibility. Choosing a type
 * rewrites the type attribute, the block name and its palette icon together, then refreshes the
 * page, the project viewer and the edit part.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBox;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiRadioButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TimeElementSection extends AbstractSection {
	private MultiRadioButton _tp;
	private MultiRadioButton _ton;
	private MultiRadioButton _tof;
	private MultiCheckBox _showET;
	/**
	 * Filled in createControls with the three timer radio buttons; onRadioButtonSelection ignores
	 * any widget that is not in this list.
	 */
	private final List<Button> _radioButtons = new ArrayList<Button>();
	/**
	 * Assigned in createControls; both handlers call labelProviderChanged on it, so they rely on
	 * that method having run first.
	 */
	private TabbedPropertySheetPage _tabbedPropertySheetPage = null;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		_tabbedPropertySheetPage = tabbedPropertySheetPage;
		Composite composite = getWidgetFactory().createComposite(parent);

		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);

		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_SHOW_CONNECTION_POINT, 1);
		// The cast assumes the factory returns a MultiCheckBox; onCheckBoxSelection later checks
		// for that type before acting.
		_showET = (MultiCheckBox) MultiWidgetFactory.getInstance().createMultiCheckBox((Composite) group, "ET");

		_showET.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});

		group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_Timer_Type, 1);

		_tp = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton((Composite) group,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_Timer_Delay);
		_tp.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});

		_ton = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton((Composite) group,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_Timer_Delay_ON);
		_ton.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});

		_tof = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton((Composite) group,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_Timer_Delay_OFF);
		_tof.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});

		_radioButtons.add(_tp);
		_radioButtons.add(_ton);
		_radioButtons.add(_tof);
	}

	/**
	 * Unchecking ET is refused while the ET output is connected: a warning appears and the box is
	 * checked again. If it is not connected, the output is removed. Checking makes ET visible.
	 * Only a refused uncheck skips the dirty mark and the refreshes.
	 */
	public void onCheckBoxSelection(Object srcWidget) {
		Button srcChkBx = (Button) srcWidget;
		boolean changesMade = true;

		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		if (srcChkBx instanceof MultiCheckBox) {
			if (!((MultiCheckBox) srcChkBx).getSelection()) {
				boolean connected = PropertyUtils.isOutputInterfaceConnected("ET", getElement());
				if (connected) {
					String message = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_FirstDeleteConnection,
							new Object[] {"ET"});
					MessageDialog.openWarning(Display.getCurrent().getActiveShell(), PASmultiMessages.MESSAGE_TITLE,
							message);
				    // Restores the box so the UI still matches the model, which keeps the visible
				    // ET output.
				    srcChkBx.setSelection(true);
				    changesMade = false;
				} else {
					PropertyUtils.removerOutput("ET", getElement());
				}
			}else { 
				// Only this visibility update is merged into status; the result of removerOutput
				// above is not recorded.
				status.merge(controller.updateOutputInterfaceVisible(getElement(), "ET", true));
			}
		}

		if (changesMade) {
			markEditorDirty();
			// The page is told its labels changed with a null event, so displayed names are
			// recomputed after the output change.
			_tabbedPropertySheetPage.labelProviderChanged(null);
			System.out.println("[MultiModelRef] TimeElementSection.onCheckBoxSelection():"+status);
			_editPart.refresh();
		}

	}

	@Override
	public void refresh() {
		super.refresh();
		// Clearing first means a type other than TP, TON or TOF leaves no radio button selected,
		// and ET stays unchecked unless a visible ET output is found.
		resetRadioButtons();
		AbstractBlock block = getElement();
		String function = block.getAttributeValue("TIME_ELEMENT_TYPE");
		// The TIME_ELEMENT_TYPE attribute must be non-null here. The match is case-sensitive, so
		// "tp" selects nothing.
		if (function.equals("TP")) {
			_tp.setSelection(true);
		} else if (function.equals("TON")) {
			_ton.setSelection(true);
		} else if (function.equals("TOF")) {
			_tof.setSelection(true);
		}
		boolean isETVisible = false;
		// Takes visibility from the first output parameter named ET; if there is no such output,
		// ET stays unchecked.
		for (InterfaceDescription output : getElement().getOutputParams()) {
			if (output.getName().equals("ET")) {
				isETVisible = output.isVisible();
				break;
			}
		}
		_showET.setSelection(isETVisible);
	}

	private void resetRadioButtons() {
		_tp.setSelection(false);
		_ton.setSelection(false);
		_tof.setSelection(false);
		_showET.setSelection(false);
	}

	/**
	 * Handles all three timer radio buttons. It returns early for unknown widgets and for buttons
	 * that are not selected, so when the choice moves, only the newly selected button writes to
	 * the model.
	 */
	public void onRadioButtonSelection(Object srcWidget) {

		Button srcBtn = (Button) srcWidget;
		if (!_radioButtons.contains(srcBtn)) {
			return;
		}

		if (srcBtn instanceof MultiRadioButton) {
			// Radio buttons also report selection events when they are deselected; stopping here
			// keeps the losing button from overwriting the new type.
			if(((MultiRadioButton) srcBtn).getSelection() == false) {
				return;
			}
		}

		if (srcBtn == _tp) {
			TypesController controller = TypesController.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
			// Each branch writes the same code to both TIME_ELEMENT_TYPE and name, and picks the
			// icon whose file name carries that code. For example, choosing TON gives type "TON",
			// name "TON" and newPalette_TON_24.png.
			status.merge(controller.updateAttribute(getElement(), "TIME_ELEMENT_TYPE", "TP"));
			status.merge(controller.updateAttribute(getElement(), "name", "TP"));
			status.merge(controller.updateImage(getElement(), "icons/wizban/newPalette_TP_24.png"));

			System.out.println("[MultiModelRef] TimeElementSection.onRadioButtonSelection():"+status);

		} else if (srcBtn == _ton) {
			TypesController controller = TypesController.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
			status.merge(controller.updateAttribute(getElement(), "TIME_ELEMENT_TYPE", "TON"));
			status.merge(controller.updateAttribute(getElement(), "name", "TON"));
			status.merge(controller.updateImage(getElement(), "icons/wizban/newPalette_TON_24.png"));

			System.out.println("[MultiModelRef] TimeElementSection.onRadioButtonSelection():"+status);

		} else if (srcBtn == _tof) {
			TypesController controller = TypesController.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
			status.merge(controller.updateAttribute(getElement(), "TIME_ELEMENT_TYPE", "TOF"));
			status.merge(controller.updateAttribute(getElement(), "name", "TOF"));
			status.merge(controller.updateImage(getElement(), "icons/wizban/newPalette_TOF_24.png"));
			
			System.out.println("[MultiModelRef] TimeElementSection.onRadioButtonSelection():"+status);
		}

		// Reached after any selected timer button. The element is marked dirty through
		// setDirtyFlags, and then the page labels, the project view and the diagram are refreshed.
		getElement().setDirtyFlags();
		_tabbedPropertySheetPage.labelProviderChanged(null);
		CommonViewer commonViewer = ProjectViewManager.getCommonViewer();
		// The project viewer may be unavailable, so it is refreshed only when ProjectViewManager
		// returns one.
		if (commonViewer != null) {
			commonViewer.refresh();
		}

		_editPart.refresh();

	}

	@Override
	void addListeners() {

	}

	@Override
	void removeListeners() {

	}
}
