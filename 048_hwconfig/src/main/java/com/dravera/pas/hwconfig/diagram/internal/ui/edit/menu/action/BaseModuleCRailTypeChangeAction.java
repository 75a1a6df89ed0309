/*
 * Radio menu action that applies one C-rail type to a hardware device and records it as the
 * device's C-rail hint. The constructor picks the label: the with-C-rail text for WITH_CRAIL, and
 * the without-C-rail text for every other value. run logs the user action. Only when the hint
 * differs does it take the command HwconfigModelUtils.getSetAllModulesCommand builds, append a set
 * of the hint and execute it on the command stack of the device's transactional editing domain.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.action.Action;

public class BaseModuleCRailTypeChangeAction extends Action {
	private BaseModuleCRailType _baseModuleCrailType;
	private HardwareDevice _hardwareDevice;

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(BaseModuleCRailTypeChangeAction.class);
	}

	public BaseModuleCRailTypeChangeAction(HardwareDevice hardwareDevice, BaseModuleCRailType baseModuleCrailType) {
		super("", Action.AS_RADIO_BUTTON);

		_baseModuleCrailType = baseModuleCrailType;
		_hardwareDevice = hardwareDevice;

		if (_baseModuleCrailType == BaseModuleCRailType.WITH_CRAIL) {
			setText(PluginTexts.ChangeCRail_SUBMENU_WithCRail);
			setToolTipText(PluginTexts.ChangeCRail_SUBMENU_WithCRail);
		} else {
			setText(PluginTexts.ChangeCRail_SUBMENU_WithoutCRail);
			setToolTipText(PluginTexts.ChangeCRail_SUBMENU_WithoutCRail);
		}
	}

	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Changing PSSu system's C-rail to " + _baseModuleCrailType);

		// Choosing the type already recorded does nothing, so no empty command lands on the undo
		// stack.
		if (_hardwareDevice.getCrailTypeHint() != _baseModuleCrailType) {
			CompoundCommand command = HwconfigModelUtils.getSetAllModulesCommand(_hardwareDevice, _baseModuleCrailType);
			// The hint update joins the same compound command, so module changes and hint are
			// executed and undone as one step.
			command.append(SetCommand.create(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(_hardwareDevice), _hardwareDevice, HwconfigPackage.eINSTANCE.getHardwareDevice_CrailTypeHint(), _baseModuleCrailType));
			HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(_hardwareDevice).getCommandStack().execute(command);
		}
	}
}
