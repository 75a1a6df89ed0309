package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.Map;

public class CertifiedElementUsageChecker extends POUUsageTreeVisitor {
	/** To store the certified elements */
	private Map<PElem, Boolean> certifiedElements;

	/**
	 * Flag to indicate if Certified elements are used in the POU use tree.
	 */
	private boolean certifiedOnPath;

	/**
	 * Field to store the first Certified element found in the POU hierarchy.
	 */
	private PElem firstCertifiedElem;

	public CertifiedElementUsageChecker(AstController controller,
			Map<PElem, Boolean> certifiedElements) {
		super();
		this.certifiedElements = certifiedElements;
	}

	@Override
	public void casePOUUsageNode(IPOUUsageNode useNode) {
		if (!_stopVisiting) {
			Node astNode = useNode.getASTNode();
			if (astNode instanceof PElem) {
				PElem node = (PElem) astNode;
				// An element counts as certified if the map has any entry for it, even FALSE; only
				// the key matters.
				certifiedOnPath = certifiedElements.get(node) != null;
				// The flag is overwritten at every PElem until the first hit, which stops the
				// traversal, so firstCertifiedElem is the first certified element in depth-first
				// order.
				_stopVisiting = certifiedOnPath;
				if (certifiedOnPath == true) {
					firstCertifiedElem = node;
				}
			}
		}
		super.casePOUUsageNode(useNode);
	}

	@Override
	public void reset() {
		super.reset();
		certifiedOnPath = false;
		_stopVisiting = false;
		firstCertifiedElem = null;
	}

	public PElem getFirstCertifiedOnPath() {
		return firstCertifiedElem;
	}

}
