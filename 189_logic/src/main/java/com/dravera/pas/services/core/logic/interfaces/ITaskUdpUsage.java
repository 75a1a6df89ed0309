package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * Checks the input and output links for the usage of the UDP object
 *
 */
public interface ITaskUdpUsage {

	/**
	 * The returned value is the "state" of the analysis. 
	 * You get 1 flag if any of the input can have a path to a 
	 * UDP hardware resource, thus make this code unreachable. 
	 * You get 2 flag if any of the outputs can have a path 
	 * to a UDP hardware resource.
	 * 
	 * This information is used in the 
	 * INIT_CODE_MERGED configuration
	 * 
	 * @param reads 
	 * @param project 
	 * @return > 0 if either canReadUDPObject or canWriteUDPObject is true
	 */
	public short getInfoOnUDPFunctionUsage(List<Link> reads, IPasProject project);
	
	
}
