/*
 * Radio menu action that applies one connection level to a hardware device and records it as the
 * device's extended type hint. The constructor labels EXTENDED with the extended text and every
 * other value with the not-extended text. run logs the user action. Only when the hint differs
 * does it combine HwconfigModelUtils.getSetAllModulesCommand for the device with a set of the
 * hint, then execute both on the command stack of the device's transactional editing domain.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.BaseModuleExtendedType;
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

public class BaseModuleExtendedTypeChangeAction extends Action {
	private BaseModuleExtendedType _baseModuleExtendedType;
	private HardwareDevice _hardwareDevice;

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(BaseModuleExtendedTypeChangeAction.class);
	}

	public BaseModuleExtendedTypeChangeAction(HardwareDevice hardwareDevice, BaseModuleExtendedType baseModuleExtendedType) {
		super("", Action.AS_RADIO_BUTTON);

		_baseModuleExtendedType = baseModuleExtendedType;
		_hardwareDevice = hardwareDevice;

		if (_baseModuleExtendedType == BaseModuleExtendedType.EXTENDED) {
			setText(PluginTexts.BaseModules6Connections_SUBMENU_Extended);
			setToolTipText(PluginTexts.BaseModules6Connections_SUBMENU_Extended);
		} else {
			setText(PluginTexts.BaseModules6Connections_SUBMENU_NotExtended);
			setToolTipText(PluginTexts.BaseModules6Connections_SUBMENU_NotExtended);
		}
	}

	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Changing PSSu system's connection level to " + _baseModuleExtendedType);
		// Picking the connection level already recorded does nothing, so no empty command is
		// pushed onto the undo stack.
		if (_hardwareDevice.getExtendedTypeHint() != _baseModuleExtendedType) {
			CompoundCommand command = HwconfigModelUtils.getSetAllModulesCommand(_hardwareDevice, _baseModuleExtendedType);
			// Appending the hint update to the same compound command makes module changes and hint
			// one undoable step, executed in that order.
			command.append(SetCommand.create(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(_hardwareDevice), _hardwareDevice, HwconfigPackage.eINSTANCE.getHardwareDevice_ExtendedTypeHint(), _baseModuleExtendedType));
			HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(_hardwareDevice).getCommandStack().execute(command);
		}
	}
}
