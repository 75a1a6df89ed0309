package com.dravera.pas.hal.internal.visitors.proxys;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.parameters.UpdateFormalParamsToVariable;
import com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref.UpdateStructElemRefsInStatements;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.UpdateFBElemRef;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;

/**
 * Analyses the type of a variable reference. If the type is STRUCTURE, ARRAY, USERTYPE or
 * FUNCTIONBLOCK the reference and its children are decorated again.
 * 
 */
public class VariableReferenceUpdater extends TypeRecogniserAdapter{

	/**
	 * Must be set through setVarRef before the type is recognised. isAFunctionblockPou
	 * dereferences it without a null check.
	 */
	private PVariableReference varRef;
	private final AstController controller;
	private final DecorationManager decorations;
	/**
	 * The updaters are created on first use and reused for later references.
	 */
	private UpdateFBElemRef fbElemUpdater = null;
	private UpdateStructElemRefsInStatements structElemUpdater = null;
	private UpdateFormalParamsToVariable formalParamUpdater = null;

	public VariableReferenceUpdater(AstController controller, DecorationManager decorations) {
		this.controller = controller;
		this.decorations = decorations;
	}
	
	
	
	@Override
	public void isAStructureType(AStructureType structType) {
		// Super is called first so the base handling runs before the reference is decorated again.
		super.isAStructureType(structType);
		
		if(this.structElemUpdater == null){
			this.structElemUpdater = new UpdateStructElemRefsInStatements(controller,decorations);
		}

		// Only AVariableReference is decorated again; other reference kinds are left as they are.
		// Structure, array and user types share this handling.
		if(this.varRef instanceof AVariableReference) {
			this.structElemUpdater.getStructDeclAndDecorate((AVariableReference)this.varRef);
		}
	}

	@Override
	public void isAArrayType(AArrayType arrType) {
		super.isAArrayType(arrType);
		
		if(this.structElemUpdater == null){
			this.structElemUpdater = new UpdateStructElemRefsInStatements(controller,decorations);
		}

		if(this.varRef instanceof AVariableReference) {
			this.structElemUpdater.getStructDeclAndDecorate((AVariableReference)this.varRef);
		}
	}
	
	@Override
	public void isAUserType(AUserType userType) {
		
		super.isAUserType(userType);
		
		if(this.structElemUpdater == null){
			this.structElemUpdater = new UpdateStructElemRefsInStatements(controller,decorations);
		}

		if(this.varRef instanceof AVariableReference) {
			this.structElemUpdater.getStructDeclAndDecorate((AVariableReference)this.varRef);
		}
			
	}

	@Override
	public void isAFunctionblockPou(AFunctionblockPou fbPou) {
		super.isAFunctionblockPou(fbPou);
		
		
		if(this.varRef instanceof AVariableReference) {
			if(this.fbElemUpdater == null){
				this.fbElemUpdater = new UpdateFBElemRef(controller, decorations);
			}			
			this.fbElemUpdater.decorateElem(fbPou, (AVariableReference)this.varRef, true);
		}
		
		//Mark all enclosing variable references as changed
		Node lastParent = this.varRef.parent();
		while(lastParent instanceof PVariableReference) {
			this.decorations.addToChangedVarRef((PVariableReference)lastParent);
			
			lastParent = lastParent.parent();
		}
		
		//If the reference is part of a function block call the formal parameters
		//are updated to the actual variable
		TextNode fbCallElem = Utilities.getContainingPOUCall(this.varRef);
		
		// Formal parameters are updated only when the enclosing POU call is a function block call
		// in ST, IL or LD.
		if(fbCallElem != null && isFbCall(fbCallElem)){
			
			if(this.formalParamUpdater == null) {
				this.formalParamUpdater = new UpdateFormalParamsToVariable(this.controller, this.decorations);
			}
			
			this.formalParamUpdater.decorateParamToVariable(fbPou, fbCallElem);
		}
		
		//Update the structure element references below the enclosing variable reference
		TextNode expr = Utilities.reverseUpToContainingVarRef(this.varRef);

		if(this.structElemUpdater == null){
			this.structElemUpdater = new UpdateStructElemRefsInStatements(this.controller, this.decorations);
		}
		expr.apply(this.structElemUpdater);
	}

	/**
	 * Sets the token which is analysed for the type and get a proper decoration
	 * 
	 * @param varRef The PVariable Reference that is analysed
	 */
	public void setVarRef(PVariableReference varRef) {
		this.varRef = varRef;
	}


	/**
	 * @return True if the node is a function block call in ST, IL or LD
	 */
	public boolean isFbCall(Node node) {
		//FB Call as Statement FB1()
		if(node instanceof AFbInvocationStatement ||
				//FB Call as IL Code CALC, CALCN and CAL
				node instanceof ACalcIlOperation || node instanceof ACalcnIlOperation || 
				node instanceof ACalIlOperation ||
				//FB Call as LD Code
				node instanceof ACalLDNode) {
			return true;
		} else {
		return false;
		}
	}
	
	
	
}
