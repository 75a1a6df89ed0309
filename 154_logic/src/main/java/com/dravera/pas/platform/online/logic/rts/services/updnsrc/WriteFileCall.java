package com.dravera.pas.platform.online.logic.rts.services.updnsrc;

import com.dravera.pas.platform.communication.service.json.JSONStringerEx;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.FileServiceCall;
import com.dravera.pas.platform.online.logic.rts.services.FileServiceMessages;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Writes a local file to the device under its own name.
 */
public class WriteFileCall extends FileServiceCall
{
	private final File _file;
	private final IOnlineTransferEventListener _listener;

	/**
	 * @param pathToFile the local folder of the file
	 * @param fileName the name of the file, also its name on the device
	 */
	public WriteFileCall(JSONResult result, String deviceId, String pathToFile, String fileName, IOnlineTransferEventListener listener)
	{
		super(result, deviceId);
		_file = new File(pathToFile, fileName);
		_listener = listener;
	}

	@Override
	protected int getMessageId()
	{
		return FileServiceMessages.MSG_WRITE_FILE;
	}

	@Override
	protected void addParameters(JSONStringerEx params) throws Exception
	{
		params.key(FileServiceMessages.PARAM_FILE_NAME).value(_file.getName())
			.key(FileServiceMessages.PARAM_FILE_CONTENTS).value(Base64.getEncoder().encodeToString(Files.readAllBytes(_file.toPath())));
	}

	@Override
	public void run(org.eclipse.core.runtime.IProgressMonitor monitor) throws java.lang.reflect.InvocationTargetException, InterruptedException
	{
		// the user's cancel stops the transfer before it starts
		if (_listener != null && _listener.isActionCancelled())
			return;
		super.run(monitor);
		if (_listener != null && _result.getState() == com.dravera.pas.platform.online.logic.JSONResult.State.SUCCESS)
			_listener.updateProgress(100);
	}
}
