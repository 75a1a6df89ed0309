package com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The task configurations of a resource and the task each system event starts (65535 where
 * none is assigned).
 */
public interface ITaskConfigurationTable extends Serializable {

	public abstract ArrayList<ITaskConfiguration> getTaskConfigurations();

	public abstract int getTaskNumberForStartEvent();

	public abstract int getTaskNumberForStopEvent();

	public abstract int getTaskNumberForShutdownEvent();

	public abstract int getTaskNumberForBeforeResetEvent();

	public abstract int getTaskNumberForAfterResetEvent();

	public abstract int getTaskNumberForDivByZeroEvent();

	public abstract int getTaskNumberForOutOfBoundsEvent();
}
