/*
 * Classifies a watched variable as supporting no service, Control or Force by walking its parsed
 * declaration. Applying the visitor to a declaration's AST lets the depth-first case methods write
 * the shared _service field. getService does no visiting of its own for a plain variable and just
 * returns what earlier apply calls stored. For a struct element, it runs a fresh visitor on the
 * declaration of the enclosing structured variable. A location prefix in the visited subtree gives
 * FORCE; otherwise the first variable node classified by setType fixes the value, since setType
 * only writes while the result is still NONE.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

/**
 * Determines which service a watch list variable supports, i.e. none, Control or Force.
 */
public class ServicesSupportedVisitor extends DepthFirstAdapter {

	/**
	 * Result built up during the visit; it starts at NONE and changes only through setType while
	 * still NONE, through a location prefix, or through the struct lookup in handleStructElement.
	 */
	private ServicesSupported _service = ServicesSupported.NONE;	

	/**
	 * Given an {@link IPlatformInstanceTreeNode}, determines whether it is Control enabled or Force enabled.
	 * @param iTreeNode
	 * @return {@link ServicesSupported}
	 */	
	public ServicesSupported getService(IPlatformInstanceTreeNode iTreeNode) {
		// Only instance tree nodes are examined; any other node leaves the value from earlier
		// visits unchanged, which is NONE if nothing was visited.
		if(iTreeNode.getNode() instanceof IInstanceTreeNode){
			IInstanceTreeNode instanceTreeNode = (IInstanceTreeNode)iTreeNode.getNode(); 
			getService(instanceTreeNode);
		}
		return _service;
	}
	
	/**
	 * Given an {@link IInstanceTreeNode}, determines whether it is Control enabled or Force enabled.
	 * @param iTreeNode
	 * @return {@link ServicesSupported}
	 */	
	public ServicesSupported getService(IInstanceTreeNode iTreeNode) {
		// For a struct element the result comes from its enclosing structured variable; for
		// anything else this only returns what earlier apply calls on this visitor produced.
		handleStructElement(iTreeNode);
		return _service;
	}
	
	/**
	 * Walks the instance tree upward from a struct element's parent and stops at the first
	 * ancestor whose AST node is an AAspect or null. Each ancestor declared as a user-defined or
	 * external user-defined variable of structure type is classified with a fresh visitor. The
	 * loop keeps going after a match, so the outermost structured variable below the aspect
	 * decides the result; e.g. element s.inner.x takes its service from s, not from inner.
	 */
	private void handleStructElement(IInstanceTreeNode instanceTreeNode) {
		if (instanceTreeNode.getASTNode() instanceof PStructElementDeclaration) {
			IInstanceTreeNode itParent = instanceTreeNode.getParent();
			Node astParent = itParent.getASTNode();
			while (astParent != null && !(astParent instanceof AAspect)) {
				if (astParent instanceof AUserDefinedVariable
						|| astParent instanceof AUserDefinedExternalVariable) {
					IType type = null;
					if (astParent instanceof AUserDefinedExternalVariable) {
						AUserDefinedExternalVariable var = (AUserDefinedExternalVariable) astParent;
						type = var.getGlobalDecl().getType();
					}
					if (astParent instanceof AUserDefinedVariable) {
						AUserDefinedVariable var = (AUserDefinedVariable) astParent;
						type = var.getType();
					}
					if (type instanceof AStructureType) {
						// A new visitor starts at NONE, so it is not blocked by this visitor's
						// current value. getService(itParent) then only returns what the apply
						// produced, because itParent's AST node is a variable declaration and not
						// a struct element.
						ServicesSupportedVisitor visitor = new ServicesSupportedVisitor();
						astParent.apply(visitor);
						this._service = visitor.getService(itParent);
					}
				}
				// Each step moves one level up the instance tree; reaching an AAspect or an
				// ancestor with no AST node ends the walk.
				itParent = itParent.getParent();
				astParent = itParent.getASTNode();
			}
		}
	}

	/**
	 * Directly addressed inputs and outputs are Force enabled, overriding any value already set.
	 * The variable cases visit their children before calling setType, so setType then sees a value
	 * other than NONE and leaves FORCE in place.
	 */
	public void caseAInputLocationPrefix(AInputLocationPrefix node) {
		this._service = ServicesSupported.FORCE;
	}
	public void caseAOutputLocationPrefix(AOutputLocationPrefix node) {
		this._service = ServicesSupported.FORCE;
	}
	
	/**
	 * Decides the service from where the declaration sits, but only while nothing has set the
	 * result yet. A variable with an extension is Force, and one in an ordinary or global variable
	 * block is Control. One in an input or output block is Control only when the node three parent
	 * steps up is a function block POU, so inputs and outputs of other POU kinds stay NONE. Any
	 * other placement leaves NONE.
	 */
	private void setType(PVariable node){
		if(this._service==ServicesSupported.NONE){
			if(node.getExtensionOf()!=null){
				this._service = ServicesSupported.FORCE;
			}
			else if(node.parent() instanceof AOrdinaryVariables)
				this._service = ServicesSupported.CONTROL;
			else if(node.parent() instanceof AGlobalVariables)
				this._service = ServicesSupported.CONTROL;
			else if(node.parent() instanceof AInputVariables){
				Node parent = node.parent().parent().parent();
				if(parent instanceof AFunctionblockPou)
					this._service = ServicesSupported.CONTROL;
			}
			else if(node.parent() instanceof AOutputVariables){
				Node parent = node.parent().parent().parent();
				if(parent instanceof AFunctionblockPou)
					this._service = ServicesSupported.CONTROL;
			}
		}
	}

	/**
	 * Each elementary-type case below follows one pattern: super visits the children first so a
	 * location prefix is seen, then setType classifies the declaration itself.
	 */
	public void caseABoolVariable(ABoolVariable node) {
		super.caseABoolVariable(node);
		setType(node);
	}

	public void caseAByteVariable(AByteVariable node) {
		super.caseAByteVariable(node);
		setType(node);
	}

	public void caseADateVariable(ADateVariable node) {
		super.caseADateVariable(node);
		setType(node);
	}

	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		super.caseADateAndTimeVariable(node);
		setType(node);
	}

	public void caseADintVariable(ADintVariable node) {
		super.caseADintVariable(node);
		setType(node);
	}

	public void caseADwordVariable(ADwordVariable node) {
		super.caseADwordVariable(node);
		setType(node);
	}

	public void caseAEnumVariable(AEnumVariable node) {
		super.caseAEnumVariable(node);
		setType(node);
	}

	public void caseAIntVariable(AIntVariable node) {
		super.caseAIntVariable(node);
		setType(node);
	}

	public void caseALintVariable(ALintVariable node) {
		super.caseALintVariable(node);
		setType(node);
	}

	public void caseALrealVariable(ALrealVariable node) {
		super.caseALrealVariable(node);
		setType(node);
	}

	public void caseALwordVariable(ALwordVariable node) {
		super.caseALwordVariable(node);
		setType(node);
	}

	public void caseAREdgeVariable(AREdgeVariable node) {
		super.caseAREdgeVariable(node);
		setType(node);
	}
	
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		super.caseAFEdgeVariable(node);
		setType(node);
	}
	
	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		super.caseASafeREdgeVariable(node);
		setType(node);
	}
	
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		super.caseASafeFEdgeVariable(node);
		setType(node);
	}

	public void caseARealVariable(ARealVariable node) {
		super.caseARealVariable(node);
		setType(node);
	}

	public void caseASintVariable(ASintVariable node) {
		super.caseASintVariable(node);
		setType(node);
	}

	public void caseAStringVariable(AStringVariable node) {
		super.caseAStringVariable(node);
		setType(node);
	}

	public void caseATimeVariable(ATimeVariable node) {
		super.caseATimeVariable(node);
		setType(node);
	}

	public void caseATodVariable(ATodVariable node) {
		super.caseATodVariable(node);
		setType(node);
	}

	public void caseAUdintVariable(AUdintVariable node) {
		super.caseAUdintVariable(node);
		setType(node);
	}

	public void caseAUintVariable(AUintVariable node) {
		super.caseAUintVariable(node);
		setType(node);
	}

	public void caseAUlintVariable(AUlintVariable node) {
		super.caseAUlintVariable(node);
		setType(node);
	}

	public void caseAUsintVariable(AUsintVariable node) {
		super.caseAUsintVariable(node);
		setType(node);
	}

	public void caseAWideStringVariable(AWideStringVariable node) {
		super.caseAWideStringVariable(node);
		setType(node);
	}

	public void caseAWordVariable(AWordVariable node) {
		super.caseAWordVariable(node);
		setType(node);
	}

	/**
	 * The ASafe variants are classified exactly like their plain counterparts.
	 */
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		super.caseASafeBoolVariable(node);
		setType(node);
	}

	public void caseASafeByteVariable(ASafeByteVariable node) {
		super.caseASafeByteVariable(node);
		setType(node);
	}

	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		super.caseASafeDateAndTimeVariable(node);
		setType(node);
	}

	public void caseASafeDateVariable(ASafeDateVariable node) {
		super.caseASafeDateVariable(node);
		setType(node);
	}

	public void caseASafeDintVariable(ASafeDintVariable node) {
		super.caseASafeDintVariable(node);
		setType(node);
	}

	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		super.caseASafeDwordVariable(node);
		setType(node);
	}

	public void caseASafeIntVariable(ASafeIntVariable node) {
		super.caseASafeIntVariable(node);
		setType(node);
	}

	public void caseASafeLintVariable(ASafeLintVariable node) {
		super.caseASafeLintVariable(node);
		setType(node);
	}

	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		super.caseASafeLrealVariable(node);
		setType(node);
	}

	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		super.caseASafeLwordVariable(node);
		setType(node);
	}

	public void caseASafeRealVariable(ASafeRealVariable node) {
		super.caseASafeRealVariable(node);
		setType(node);
	}
	
	public void caseASafeSintVariable(ASafeSintVariable node) {
		super.caseASafeSintVariable(node);
		setType(node);
	}

	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		super.caseASafeTimeVariable(node);
		setType(node);
	}

	public void caseASafeTodVariable(ASafeTodVariable node) {
		super.caseASafeTodVariable(node);
		setType(node);
	}

	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		super.caseASafeUdintVariable(node);
		setType(node);
	}
	
	public void caseASafeUintVariable(ASafeUintVariable node) {
		super.caseASafeUintVariable(node);
		setType(node);
	}

	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		super.caseASafeUlintVariable(node);
		setType(node);
	}

	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		super.caseASafeUsintVariable(node);
		setType(node);
	}

	public void caseASafeWordVariable(ASafeWordVariable node) {
		super.caseASafeWordVariable(node);
		setType(node);
	}

	/**
	 * Array variables are classified directly, whatever their element type.
	 */
	public void caseAArrayVariable(AArrayVariable node) {
		super.caseAArrayVariable(node);
		setType(node);
	}

	/**
	 * A user-defined variable is classified only when its type is a structure or an array; any
	 * other user-defined type leaves the result as its children left it.
	 */
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		super.caseAUserDefinedVariable(node);
		if(node.getType() instanceof AStructureType || 
				node.getType() instanceof AArrayType)
			setType(node);
	}
}
