/*
 * Radio menu action that replaces a module's base module with a given one. The constructor builds
 * the label from substrings of the base module name. A base type match picks one of three texts by
 * C-rail setting and a "C1" marker. A compact connector match then overrides that with a wide or
 * narrow text. A suffix is added when the module does not recommend this base module. run logs the
 * label and, only if the names differ ignoring case, sets the base module through the editing
 * domain's command stack and then has the semantic resource saved if needed.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.action.Action;
import org.eclipse.osgi.util.NLS;

public class BaseModuleChangeAction extends Action {
	private BaseModule _baseModule;
	private Module _module;

	/**
	 * Substrings looked for in the base module name; the matched one is inserted into the label
	 * text.
	 */
	String[] baseTypes = { "1/8", "2/8", "1/12", "2/16" };
	/**
	 * Tested after the base types, so a match here replaces whatever base type label was built.
	 */
	String[] compactConnectorTypes = { "1/10", "3/30"};

	/**
	 * Built once in the constructor and reused as label, tooltip and the text logged by run.
	 */
	private StringBuffer _displayText;

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(BaseModuleChangeAction.class);
	}

	public BaseModuleChangeAction(Module module, BaseModule baseModule) {
		super("", Action.AS_RADIO_BUTTON);
		_baseModule = baseModule;
		_module = module;

		_displayText = new StringBuffer("");

		// every matching type replaces the text, so the last match wins
		int i;
		for (i = 0; i < baseTypes.length; i++) {
			if (_baseModule.getBaseModuleName().indexOf(baseTypes[i]) > -1) {
				_displayText.delete(0, _displayText.length());
				// A with-C-rail name containing "C1" gets the C1 variant; any C-rail value other
				// than WITH_CRAIL gets the without-C-rail text.
				if (_baseModule.getCrail() == BaseModuleCRailType.WITH_CRAIL) {
					if(_baseModule.getBaseModuleName().contains("C1")) {
						_displayText.append(NLS.bind(PluginTexts.BaseModule_SUBMENU_C1WithCrail, new Object[] { baseTypes[i] }));
					}else {
						_displayText.append(NLS.bind(PluginTexts.BaseModule_SUBMENU_WithCrail, new Object[] { baseTypes[i] }));
					}					
				} else {
					_displayText.append(NLS.bind(PluginTexts.BaseModule_SUBMENU_WithoutCrail, new Object[] { baseTypes[i] }));
				}
			}
		}
		
		for (i = 0; i < compactConnectorTypes.length; i++) {
			if (_baseModule.getBaseModuleName().indexOf(compactConnectorTypes[i]) > -1) {
				// The "30" test looks at the whole name: one containing "3/30" gets the wide text,
				// one with "1/10" and no "30" anywhere gets the narrow text.
				if(_baseModule.getBaseModuleName().contains("30")) {
					_displayText.delete(0, _displayText.length());
					_displayText.append(PluginTexts.CompactModuleConnector_Wide);
				}else {
					_displayText.delete(0, _displayText.length());
					_displayText.append(PluginTexts.CompactModuleConnector_Narrow);
				}				
			}
		}

		// Appended after the overrides, so it always survives; if no pattern matched, the label is
		// just a space plus this suffix.
		if(!_module.isRecommended(_baseModule)) {
			_displayText.append(" " + PluginTexts.BaseModule_SUBMENULABEL_NotRecommended);
		}

		setText(_displayText.toString());
		setToolTipText(_displayText.toString());
	}

	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Changing base module type to " + _displayText);
		// A missing module or base module, or picking a base module with the same name ignoring
		// case, leaves the model untouched.
		if (_module != null && _module.getBaseModule() != null && !_module.getBaseModule().getBaseModuleName().equalsIgnoreCase(_baseModule.getBaseModuleName())) {
			CompoundCommand command = new CompoundCommand("");
			Command setCommand = SetCommand.create(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(_module), _module, HwconfigPackage.eINSTANCE.getModule_BaseModule(), _baseModule);
			command.append(setCommand);
			HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(_module).getCommandStack().execute(command);
			// Runs after the command executes, so any save that happens includes the new base
			// module.
			HwconfigGMFEditorUtils.saveSemanticResourceIfNeccessary(_module, true);
		}
	}
}
