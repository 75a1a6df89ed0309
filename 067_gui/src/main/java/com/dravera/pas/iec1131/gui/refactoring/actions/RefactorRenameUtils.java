package com.dravera.pas.iec1131.gui.refactoring.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Helper for performing check routines on refactor rename wizard processing.
 *
 */
public class RefactorRenameUtils {
	
	
	/**
	 * Checks routines to determine whether action should be enabled or not.
	 * 
	 * @param pou Corrent POU
	 * @param node current node
	 * @return true if pre-checks where successfully
	 */
	public static boolean canEnable(POU pou, TextNode node) {
		// check permission of current POU
		if (pou == null || PermissionsUtils.canDo(pou, FeatureEnumeration.REFACTOR) == false) {
			return false;
		}
		
		// do not allow stale elements
		if (Utilities.isNodeStale(node)) {
			return false;
		}
		
		// do not allow library elements
		if (Utilities.isLibraryElement(node, node.getAstControllerFor())) {
			return false;
		}
		
		// check struct element ref
		if (isStructElementEditable(node) == false) {
			return false;
		}
		
		// do not allow undeclared variable references
		if (node instanceof PIdable || node instanceof PVariableReference) {
			// Only identifiable nodes and variable references are scanned. The checker walks their
			// subtree, so one unresolved reference below the node disables the action.
			UndeclaredVarRefChecker undeclaredVarRefChecker = new UndeclaredVarRefChecker();
			node.apply(undeclaredVarRefChecker);
			if (undeclaredVarRefChecker.isUndeclared()) {
				return false;
			}
		}
		
		return true;
	}
	

	/**
	 * A struct element reference is editable only if its type is not a library element and the POU
	 * owning the type allows REFACTOR. Any other node, or a reference without a type, counts as
	 * editable.
	 */
	public static boolean isStructElementEditable(TextNode node) {
		// check struct element ref
		if (node instanceof AStructElemRef) {
			if (((AStructElemRef) node).getType() != null) {
				TextNode containingTypeElem = ((AStructElemRef) node).getType().getNode();
				
				// do not allow library elements
				if (Utilities.isLibraryElement(containingTypeElem, node.getAstControllerFor())) {
					return false;
				}
				
				// Permission is taken from the POU that owns the type, not the one holding the
				// reference.
				POU pou = ProjectNavigation.getPOUByID(
						Utilities.getIPasProjectForTextNode(containingTypeElem).get().getModel(),
						containingTypeElem.getId());
			
				if (PermissionsUtils.canDo(pou, FeatureEnumeration.REFACTOR) == false) {
					return false;
				}
			}
		}	
		return true;
	}

}
