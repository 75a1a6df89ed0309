/*
 * Asks the device's file service, addressed by the project server ID of the device name, to list
 * its top folder, and reports true once a response event arrived, whatever status it carried; a
 * refused request, a timeout or an exception from run gives false.
 */
package com.dravera.pas.platform.online.logic.rts.services;

import com.dravera.pas.platform.communication.service.json.JSONStringerEx;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Tells whether a device answers its file service: any response to a listing of its top folder,
 * also an error, counts.
 */
public class DeviceResponseChecker
{
	public static boolean isDeviceResponding(String deviceName)
	{
		JSONResult result = new JSONResult();
		FileServiceCall call = new FileServiceCall(result, SSPIDutil.getProjectServerId(deviceName))
		{
			@Override
			protected int getMessageId()
			{
				return FileServiceMessages.MSG_LIST_FOLDER_CONTENT;
			}

			@Override
			protected void addParameters(JSONStringerEx params)
			{
				params.key(FileServiceMessages.PARAM_FOLDER_NAME).value("");
			}
		};
		try
		{
			// A NullProgressMonitor is never cancelled, so with no answer run waits the full 30
			// seconds, 120 polls of 250 ms.
			call.run(new NullProgressMonitor());
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			return false;
		}
		finally
		{
			call.releaseService();
		}
		return call.gotResponse();
	}
}
