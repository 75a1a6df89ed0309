package com.dravera.pas.hal.internal.visitors.proxys;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.VariableReferenceCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 *	The proxy to the variable reference collector. 
 */
public class VariableReferenceCollectorProxy extends DepthFirstAdapter{
	
	/**The decoration manager, supplied in the constructor used to mark changed fields. */
	DecorationManager decorations;
	
	/**The reference collector that the calls to this proxy are forwarded to */
	VariableReferenceCollector refCollector = new VariableReferenceCollector();
	
	/**
	 * Constructor, creates the proxy with the sufficient data
	 * 
	 * @param controller The AST controller, not used
	 * @param decorations Used to mark changed variables and structure elements
	 */
	public VariableReferenceCollectorProxy (AstController controller,
			DecorationManager decorations){
		
		// The controller is not kept.
		this.decorations = decorations;
	}
	
	/**
	 * Forwards the request to the reference collector to retrieve the variable references
	 * 
	 * @param node The node whose children have to be collected
	 * @return The map including all variable references only if the element has a
	 * 			containing element, if not null is returned
	 */
	public HashMap<String, ArrayList<AVariableReference>> getVarRefsFor(TextNode node) {
		
		// One collector is shared by all calls, and reset discards the previous results. The
		// traversal starts at the given node; the containing element only decides whether a result
		// is returned at all.
		this.refCollector.reset();
		
		PElem containingElem = Utilities.getContainingElem(node);
		
		 if(containingElem != null){
			this.refCollector.reset();
			node.apply(this.refCollector);
			return this.refCollector.getVariableReferences();
		} 
		return null;
	}
	
	/**
	 * Analyses the variable references of the given non-library elements for
	 * changed structure elements and function block variables
	 * 
	 * @param elems The elements to be analysed
	 */
	public void clearMaps(LinkedList<PElem> elems) {
		for(PElem pou : elems) {						
			// Library elements are skipped.
			if(!Utilities.isLibraryElement(pou, pou.getAstControllerFor())) {
				HashMap<String, ArrayList<AVariableReference>> varRefs  = this.getVarRefsFor(pou);
				// Only elements with at least one reference are scanned for changed declarations.
				if(varRefs.size() > 0) {
					markChangedDeclarations(varRefs);	
				}
			}
		}
	}
	
	/**
	 * If fields of structures are modified the corresponding declaration has to be added to the
	 * list of changed fields. If some variables of a pou or functionblock have been changes the
	 * corresponding variable has to be added to the list. 
	 * 
	 * @param varRefs Variable references of the editor in which element to be cleaned resides
	 */
	private void markChangedDeclarations(HashMap<String, ArrayList<AVariableReference>> varRefs) {
		for (ArrayList<AVariableReference> refs : varRefs.values()) {
			for (AVariableReference ref : refs) {
				Node parent = ref.parent();
				//Walk from the variable reference up. If a sub reference is found the child variable
				//must be declared within a structure and the containing structure is added to the list of
				//changed elements
				while (parent instanceof PVariableReference) {
					if (parent instanceof ASubVariableReference) {
						ASubVariableReference subRef = (ASubVariableReference) parent;
						// When the field chain is complete but its type node is not a structure
						// element declaration, nothing is recorded. The foreign POU branch is
						// taken only when the field chain is incomplete.
						if (subRef.getField() != null && subRef.getField().getType() != null &&
								subRef.getField().getType().getNode() != null && 
								subRef.getField().getType().getNode().parent() != null) {
							if (subRef.getField().getType().getNode().parent() instanceof PStructElementDeclaration) {
								
								this.decorations.getChangedStructElemDecl().add((PStructElementDeclaration) subRef.getField().getType().getNode().parent());
							}
						//Otherwise the variable of the foreign pou is added to the
						//list of changed variables
						} else if (subRef.getForeignPouVar() != null && subRef.getForeignPouVar().getVariable() != null) {
							this.decorations.getChangedVars().add(subRef.getForeignPouVar().getVariable());
						}
					}
					parent = parent.parent();
				}
			}
		}
	}
}
