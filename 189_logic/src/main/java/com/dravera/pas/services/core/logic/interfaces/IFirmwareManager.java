/*
 * Lets callers check for a running firmware update and start the firmware manager.
 */
package com.dravera.pas.services.core.logic.interfaces;

public interface IFirmwareManager {
   boolean isUpdateFirmwareInProgress();

   void launchFirwmareManager(boolean showDialog);
}
