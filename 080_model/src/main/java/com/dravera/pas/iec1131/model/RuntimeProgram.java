/*
 * A deployable runtime program: a platform program object that is also an execution and a
 * task-based deployable unit. It adds two read/write references, a platform task object as
 * execution info and a connection, each through a getter and setter pair.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.model.IPlatformProgramObject;
import com.dravera.pas.platform.model.IPlatformTaskObject;
import com.dravera.pas.platform.model.PObject;

/**
 * Runtime code, which will be deployed to a platform.
 */
public interface RuntimeProgram extends PObject, IPlatformProgramObject, IMExecution, ITaskBasedDeployableUnit {

	/**
	 * Get Task Info
	 */
	IPlatformTaskObject getExecutionInfo();
	void setExecutionInfo(IPlatformTaskObject newTaskInfo);

	/**
	 * Get connection
	 */
	IACConnection getConnection();
	void setConnection(IACConnection newConnection);

}
