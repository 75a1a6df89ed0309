package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

public class POUUsageTreeReadFsCrcCalled extends POUUsageTreeVisitor {
	/**
	 * the predefined system function to read the Crc of the FsProject.
	 * We want to find out if this function is called
	 */
	public static final String checksumFsProjectName = "PssGetChecksumFsProject";
	
	/** true if the predefined systemFunction ("PssGetChecksumFsProject") called */
	private boolean found = false;

	@Override
	public void inPOUUsageNode(IPOUUsageNode useNode) {
		// Matched case-insensitively; the first match stops the whole traversal.
		if (useNode.getNodeName().equalsIgnoreCase(checksumFsProjectName) ) {
			found = true;
			//we have found what we like, stop the traversal
			_stopVisiting = true;
		}
		return;
	}

	public boolean isFound(){
		return found;
	}
	
	@Override
	public void reset() {
		super.reset();
		found = false;
		return;
	}
   
}
