package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

/**
 * UseTreeUDPUsageVisitor visits the use tree and finds out which or how many UDP
 * related functions are used. If the udpFunctionMode is true, then it stops visiting
 * the use tree nodes as soon as it finds that any UDP related function is used inside POU.
 *
 */
public class UseTreeUDPUsageVisitor extends POUUsageTreeVisitor {

	/**
	 * Tree visited by every query method; it is replaced only through resetUseTree.
	 */
	private IPOUUsageNode usageTree;

	/**
	 * If set to true, then the visiting stops as soon as it finds any UDP related
	 * function is used.
	 */
	private boolean udpFunctionMode = false;

	/**
	 * Indicates if the send function is used.
	 */
	private boolean sendUsed = false;

	/**
	 * Indicates if the receive function is used.
	 */
	private boolean receiveUsed = false;

	/**
	 * Indicates if the create socket function is used.
	 */
	private boolean createSocketUsed = false;

	/**
	 * Indicates if the release socket function is used.
	 */
	private boolean releaseSocketUsed = false;

	/**
	 * Indicates if visitor visits the use tree to find how many UDP
	 * functions, that is, send or receive is used.
	 */
	private boolean sendReceiveMode;

	/**
	 * The tree is only stored here; it is first visited when a query method runs.
	 */
	public UseTreeUDPUsageVisitor(IPOUUsageNode usageTree) {
		this.usageTree = usageTree;
	}

	/**
	 * Checks if the usage node contains any UDP related function as its name.
	 */
	public void casePOUUsageNode(IPOUUsageNode node) {
		// Nodes without a name cannot match, so no flag changes and no stop is requested for them.
		if(node.getNodeName() != null ) {
			// Names are matched case-insensitively, so "PSSUDPSEND" also counts as a send.
			if(node.getNodeName().equalsIgnoreCase("pssUDPSend")) {
				sendUsed = true;
			} else if(node.getNodeName().equalsIgnoreCase("pssReleaseUDPSocket")) {
				releaseSocketUsed = true;
			} else if(node.getNodeName().equalsIgnoreCase("pssUDPReceive")) {
				receiveUsed = true;
			} else if(node.getNodeName().equalsIgnoreCase("pssCreateUDPSocket")) {
				createSocketUsed = true;
			}

			// Both stop checks run before delegating to super, so the stop request is in place
			// when the base case handles this node.
			if(udpFunctionMode && (sendUsed || receiveUsed || releaseSocketUsed || createSocketUsed)) {
				_stopVisiting = true;
			} else if (sendReceiveMode && sendUsed && receiveUsed) {
				_stopVisiting = true;
			}
		}
		super.casePOUUsageNode(node);
    }

	/**
	 * Gives true if the use tree contains any UDP related function(s).
	 */
	public boolean isUDPFunctionUsed()
	{
		// The mode stays set until reset(). Flags from earlier queries also persist, so call
		// reset() between queries.
		udpFunctionMode = true;
		usageTree.apply(this);
		if(sendUsed || receiveUsed || releaseSocketUsed || createSocketUsed) {
			return true;
		}
		return false;
	}

	/**
	 *  Used to find if send or receive function is used or both are used.
	 * @return an integer 0 - if none of the function (send / receive) is used
	 * 					1 - if send is used
	 * 					2 - if receive is used
	 * 					3 - if both are used
	 */
    public short getUDPSendRecieveFunctionUsed() {
    	// The result is a sum of flags: send counts 1 and receive counts 2, so both give 1 + 2 =
    	// 3.
    	sendReceiveMode = true;
    	usageTree.apply(this);
    	if(sendUsed && receiveUsed) {
    		return 3;
    	} else if(sendUsed){
    		return 1;
    	} else if(receiveUsed){
    		return 2;
    	}
    	return 0;
    }

  /**
    * Finds if send or receive function is used in the use tree.
    * @return 0 - if no UDP related function is used
	 * 		  1 - if send is used
	 * 		  2 - if receive is used
	 * 		  3 - if both are used
	 *        4 - if neither send nor receive is used, but any one of the following functions is used
	 *            - pssReleaseUDPSocket()
	 *            - pssCreateUDPSocket()
    */
    public short getUDPFunctionUsedInBuild(){
	sendReceiveMode = true;
    	usageTree.apply(this);
	if(sendUsed && receiveUsed) {
    		return 3;
    	}
	else if(sendUsed){
    		return 1;
    	} 
	else if(receiveUsed){
    		return 2;
    	}
	else if (isUDPFunctionUsed()){
	    return 4;
	}  
    	return 0;
    }

	/**
	 * Resets all the fields used for visiting use tree.
	 *
	 * @see com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor#reset()
	 */
	public void reset()
	{
		// Base state is reset first; then every flag and both modes go back to false, so the next
		// query starts from scratch.
		super.reset();
		udpFunctionMode = false;
		sendUsed = false;
		receiveUsed = false;
		createSocketUsed = false;
		releaseSocketUsed = false;
		sendReceiveMode = false;
	}

	/**
	 * Resets the use tree to the recently provided one.
	 *
	 * @param usageTree the new use tree which need to be visited.
	 */
	public void resetUseTree(IPOUUsageNode usageTree)
	{
		this.usageTree = usageTree;
		// Clears flags gathered from the previous tree so they do not carry over to the new one.
		reset();
	}
}
