/*
 * Declares the callbacks a firmware update uses to run each long step (version query, document
 * put, get and remove, static variable watch, firmware update, reboot wait) and to talk to the
 * user. Each step arrives as a call object that the implementer executes.
 */
package com.dravera.pas.network.firmware;

import com.dravera.pas.network.firmware.internal.json.FirmwareUpdateCall;
import com.dravera.pas.network.firmware.internal.json.GetDocumentCall;
import com.dravera.pas.network.firmware.internal.json.PutDocumentCall;
import com.dravera.pas.network.firmware.internal.json.RemoveDocumentCall;
import com.dravera.pas.network.firmware.internal.variwatch.FirmwareVariableWatchCall;
import com.dravera.pas.network.firmware.internal.variwatch.PollDevice;
import com.dravera.pas.network.firmware.internal.variwatch.StaticVariWatchProcess;

public interface IFirmwareUpdate {

	public void firmwareVersionCall(FirmwareVariableWatchCall firmwareVariableWatchCall);

	public void downloadFile(PutDocumentCall putDocumentCall);

	public void waitForReboot(PollDevice polldevice);

	public void performFirmwareUpdate(FirmwareUpdateCall firmwareUpdateCall);

	public void uploadFile(GetDocumentCall getDocument);

	public void deleteFile(RemoveDocumentCall deleteDocumentCall);

	public void staticVariWatchCall(StaticVariWatchProcess staticVariWatchProcess);

	public void displayMessage(FirmwareMessage firmwareMessage);

	/**
	 * Returns true only when the user chooses to go on.
	 */
	public boolean questionContinue(FirmwareMessage firmwareMessage);
}
