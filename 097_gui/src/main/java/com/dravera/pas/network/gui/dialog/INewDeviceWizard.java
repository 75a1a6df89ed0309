/*
 * Contract for handlers that receive a newly created device; NEW_DEVICE_ACTION is the id
 * ExtensionHelper uses to collect them.
 */
package com.dravera.pas.network.gui.dialog;

import com.dravera.pas.services.core.model.services.IPasDevice;

public interface INewDeviceWizard {

	public static final String NEW_DEVICE_ACTION = "com.dravera.pas.network.gui.newDeviceWizard";

	public void launchConfigurator(IPasDevice pasDevice);

}
