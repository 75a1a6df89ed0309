package com.dravera.pas.pmulti.logic.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor;

public class MultiErrorCollectorVisitor extends POUUsageTreeVisitor {

	private boolean _containsErrors = false;
	private AstController _astController = null;

	/**
	 * Creates a new instance of this visitor
	 */
	public MultiErrorCollectorVisitor(AstController astController_p) {
		_astController = astController_p;
	}

	/**
	 * true if one or more POU containers (POU or it's usage see {@link IPOUUsageNode}) contains at least one error
	 */
	public boolean containsErrors() {
		return _containsErrors;
	}

	@Override
	public void casePOUUsageNode(IPOUUsageNode node_p) {
		super.casePOUUsageNode(node_p);

		// A null container or an empty error list means this node has no errors.
		HalErrorListGUI problemContainer = _astController.collectErrorsOnly(node_p.getASTNode());

		// The first node with errors sets the flag and stops the traversal. The result only says
		// whether any error exists, not how many.
		if (problemContainer != null && problemContainer.getError() != null && problemContainer.getError().size() > 0) {
			_containsErrors = true;
			_stopVisiting = true;
		}
	}

	/**
	 * Reset visitor to its state at the beginning (fresh object)
	 */
	public void reset() {
		_containsErrors = false;

	}

}
