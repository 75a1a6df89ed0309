package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;

import com.dravera.pas.platform.logic.referencetree.IPITFilter;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Hides the calls and instances of hidden (certified) function blocks and functions, as the
 * instance tree does (FilterVariablesVisitor).
 */
public class CertifiedAndHiddenFilter extends ViewerFilter implements IPITFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		return select(parentElement, element);
	}

	/**
	 * @return false for the nodes to leave out (in a tree viewer or a platform instance tree visitor)
	 */
	@Override
	public boolean select(Object parentElement, Object element) {
		Node astNode = ErrorFilter.getAstNode(element);
		if (astNode instanceof AFunctionblockPou || astNode instanceof AFunctionElem) {
			return !POUProtectionUtils.isHidden(astNode);
		}
		if (astNode instanceof AUserDefinedVariable) {
			Object type = ((AUserDefinedVariable) astNode).getType();
			if (type instanceof AFunctionblockPou) {
				return !POUProtectionUtils.isHidden((Node) type);
			}
		}
		return true;
	}
}
