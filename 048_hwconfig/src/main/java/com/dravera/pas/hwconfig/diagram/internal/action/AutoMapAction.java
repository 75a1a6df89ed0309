/*
 * Opens the auto-mapping wizard for one hardware device, fixed at construction, but only after the
 * user clears the unsaved-changes warning. The device reaches the wizard through a one-entry
 * context map under the hardware device key, together with the active workbench window's shell and
 * the active project, and the request is logged as a user action first.
 */
package com.dravera.pas.hwconfig.diagram.internal.action;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard.AutoMapWizardDialog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Shell;

/**
 * This Class provides the functionality to invoke the Auto Mapping
 * wizard for a hardware device.
 */
public class AutoMapAction extends Action {

	/**
	 * Key for the hardware device object, can be reused for other hardware devices.
	 */
	public static final String CONTEXT_HARDWARE_DEVICE_KEY = "hardwareDevice";

	/**
	 * Set once in the constructor and placed into every wizard context built by run; the
	 * constructor does not check it for null.
	 */
	private final HardwareDevice hardwareDevice;

	/**
	 * Constructor
	 *
	 * @param hwdevice whose modules will be mapped.
	 */
	public AutoMapAction(HardwareDevice hwdevice) {
		super();
		this.hardwareDevice = hwdevice;
		setText(PluginTexts.ProtocolMapping_ModulebusToPIOVars);
		setToolTipText(PluginTexts.ProtocolMapping_ModulebusToPIOVars);
	}

	public void run() {
		// Nothing happens unless the unsaved-changes check returns true, so no log entry is
		// written and no wizard opens when it returns false.
		if (EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE,
				com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts.GeneralUnSavedChangesDialog)) {
			getLogger().log(UserActions.USER_ACTION, "Invoking the Auto Map action on Device");
			Shell shell = PlatformLogicPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

			// Capacity 1 because exactly one entry, the hardware device, is put into the context.
			Map<String, Object> context = new HashMap<String, Object>(1);
			context.put(CONTEXT_HARDWARE_DEVICE_KEY, hardwareDevice);

			new AutoMapWizardDialog(shell, pasProject, context).open();
		}
	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(AutoMapAction.class);
	}
}
