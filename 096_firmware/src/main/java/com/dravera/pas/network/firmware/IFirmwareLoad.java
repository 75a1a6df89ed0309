package com.dravera.pas.network.firmware;

/**
 * Callbacks that FirmwareManager receives in loadFirmware, where FirmwareLoadAction passes itself.
 */
public interface IFirmwareLoad {

	public void displayMessage(FirmwareMessage firmwareMessage);

	/**
	 * Returns true only if the user chooses to continue after the warning.
	 */
	public boolean questionWarning(FirmwareMessage firmwareMessage);

	/**
	 * Returns true only if the user answers the question with yes.
	 */
	public boolean questionInformation(FirmwareMessage firmwareMessage);
}
