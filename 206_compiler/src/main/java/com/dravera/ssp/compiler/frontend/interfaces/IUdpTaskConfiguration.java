package com.dravera.ssp.compiler.frontend.interfaces;

import java.util.ArrayList;

/**
 * The UDP send and receive buffer sizes the user set for each task.
 */
public interface IUdpTaskConfiguration {

	public Integer getUserDefinedUdpSendBufferSize(String fromTaskName);

	public Integer getUserDefinedUdpReceiveBufferSize(String fromTaskName);

	public ArrayList<Integer> getAllBufferSizesForCrc();
}
