/*
 * Radio menu action that applies one terminal type to a hardware device and records it as the
 * device's connector type hint. The constructor labels CAGE_CLAMP with the cage clamp text and
 * every other value with the screw terminal text. run logs the user action. Only when the hint
 * differs does it combine HwconfigModelUtils.getSetAllModulesCommand for the device with a set of
 * the hint, then execute both on the command stack of the device's transactional editing domain.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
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

public class BaseModuleConnectorTypeChangeAction extends Action {
	private BaseModuleConnectorType _baseModuleConnectorType;
	private HardwareDevice _hardwareDevice;

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(BaseModuleConnectorTypeChangeAction.class);
	}

	public BaseModuleConnectorTypeChangeAction(HardwareDevice hardwareDevice, BaseModuleConnectorType baseModuleConnectorType) {
		super("", Action.AS_RADIO_BUTTON);

		_baseModuleConnectorType = baseModuleConnectorType;
		_hardwareDevice = hardwareDevice;

		if (_baseModuleConnectorType == BaseModuleConnectorType.CAGE_CLAMP) {
			setText(PluginTexts.BaseModuleTerminalType_SUBMENU_CageClamp);
			setToolTipText(PluginTexts.BaseModuleTerminalType_SUBMENU_CageClamp);
		} else {
			setText(PluginTexts.BaseModuleTerminalType_SUBMENU_ScrewTerminal);
			setToolTipText(PluginTexts.BaseModuleTerminalType_SUBMENU_ScrewTerminal);
		}
	}

	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Changing PSSu system's terminal type to " + _baseModuleConnectorType);
		// Picking the terminal type already recorded does nothing, so no empty command is pushed
		// onto the undo stack.
		if (_hardwareDevice.getConnectorTypeHint() != _baseModuleConnectorType) {
			CompoundCommand command = HwconfigModelUtils.getSetAllModulesCommand(_hardwareDevice, _baseModuleConnectorType);
			// Appending the hint update to the same compound command makes module changes and hint
			// one undoable step, executed in that order.
			command.append(SetCommand.create(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(_hardwareDevice), _hardwareDevice, HwconfigPackage.eINSTANCE.getHardwareDevice_ConnectorTypeHint(), _baseModuleConnectorType));
			HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(_hardwareDevice).getCommandStack().execute(command);
		}
	}
}
