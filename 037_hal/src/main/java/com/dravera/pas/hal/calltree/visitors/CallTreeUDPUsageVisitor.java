/*
 * Walks a call tree from a stored root and sets one flag per UDP function name it meets. Each
 * query method sets its own stop flag and then starts a downward walk. The inherited _stopVisiting
 * ends the walk early once that query's condition holds. Found and stop flags persist between
 * queries and are cleared only by reset or resetCallTree, so call one of those before each new
 * query.
 */
package com.dravera.pas.hal.calltree.visitors;

import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;

public class CallTreeUDPUsageVisitor extends CallTreeVisitor
{
	private String PSSUDPSEND = "pssUDPSend";
	private String PSSUDPRECEIVE = "pssUDPReceive";
	private String PSSCREATEUDPSOCKET = "pssCreateUDPSocket";
	private String PSSRELEASEUDPSOCKET = "pssReleaseUDPSocket";

	private ICallTreeNode _callTreeRoot;

	private boolean _stopOnFirst = false;
	private boolean _stopOnSend = false;
	private boolean _stopOnReceive = false;
	private boolean _stopOnSendAndRecieve = false;
	private boolean _stopOnProduction = false;
	
	private boolean _sendFound = false;
	private boolean _receiveFound = false;
	private boolean _createFound = false;
	private boolean _releaseFound = false;

	public CallTreeUDPUsageVisitor(ICallTreeNode callTreeRoot)
	{
		_callTreeRoot = callTreeRoot;
	}

	@Override
	public void caseCallTreeNode(ICallTreeNode node)
	{
		// Nodes without a name are not matched but are still passed to super.caseCallTreeNode.
		if (node.getNodeName() != null)
		{
			// Names are compared ignoring case, so "PSSUDPSEND" also counts as a send.
			if (node.getNodeName().equalsIgnoreCase(PSSUDPSEND))
			{
				_sendFound = true;
			}

			if (node.getNodeName().equalsIgnoreCase(PSSRELEASEUDPSOCKET))
			{
				_releaseFound = true;
			}

			if (node.getNodeName().equalsIgnoreCase(PSSUDPRECEIVE))
			{
				_receiveFound = true;
			}

			if (node.getNodeName().equalsIgnoreCase(PSSCREATEUDPSOCKET))
			{
				_createFound = true;
			}

			// The stop-on-first condition is checked before the others, so any of the four names
			// ends that walk.
			if (_stopOnFirst && (_sendFound || _receiveFound || _releaseFound || _createFound))
			{
				_stopVisiting = true;
			} 
			else if ((_stopOnSend && _sendFound) || 
					(_stopOnReceive && _receiveFound) || 
					(_stopOnProduction && (_sendFound || _createFound || _releaseFound)) || 
					(_stopOnSendAndRecieve && _sendFound && _receiveFound))
			{
				_stopVisiting = true;
			}
		}
		super.caseCallTreeNode(node);
	}

	public boolean isUDPFunctionUsed()
	{
		_stopOnFirst = true;

		_callTreeRoot.apply(this);

		boolean bRetVal = true;

		// Returns false only when none of the four flags was set during this or an earlier walk
		// since the last reset.
		if (!_sendFound && !_receiveFound && !_releaseFound && !_createFound)
		{
			bRetVal = false;
		}

		return bRetVal;
	}

	public boolean isUDPSendFunctionUsed()
	{
		_stopOnSend = true;
		_callTreeRoot.apply(this);
		return _sendFound;
	}

	public boolean isUDPReceiveFunctionUsed()
	{
		_stopOnReceive = true;
		_callTreeRoot.apply(this);
		return _receiveFound;
	}

	/**
	 * Returns the UDP Transfer functions which are used.
	 * 
	 * @return (0) if no transfer functions are used, (1) if only the UDP SEND function is
	 *         used, (2) if only the UDP RECEIVE function is used, (3) if the UDP SEND and UDP RECEIVE functions are
	 *         used.
	 */
	public short getUDPSendRecieveFunctionUsed()
	{
		_stopOnSendAndRecieve = true;
		_callTreeRoot.apply(this);
		// The combined case is checked first so that finding both returns 3 and not 1.
		if (_sendFound && _receiveFound)
			return 3;
		if (_sendFound)
			return 1;
		if (_receiveFound)
			return 2;
		return 0;
	}

	public boolean isUDPProductionFunctionUsed()
	{
		_stopOnProduction = true;
		
		_callTreeRoot.apply(this);
		
		// Reports true if the walk found a send, create or release. A receive alone does not
		// count.
		if (_sendFound || _createFound || _releaseFound)
		{
			return true;		
		}
		return false;
	}

	@Override
	public void reset()
	{
		super.reset();
		_stopOnFirst = false;

		_sendFound = false;
		_receiveFound = false;
		_createFound = false;
		_releaseFound = false;
		
		_stopOnSend = false;
		_stopOnReceive = false;
		_stopOnSendAndRecieve = false;
		_stopOnProduction = false;
	}

	/**
	 * resets the callree this visitor works on
	 * 
	 * @param newCalltree the new root of the call tree
	 */
	public void resetCallTree(ICallTreeNode newCalltree)
	{
		_callTreeRoot = newCalltree;
		// Clears all flags so the next query covers only the new tree.
		reset();
	}
}
