/*
 * Collects the user-defined types that a POU's declarations depend on, using a depth-first walk
 * that skips code sections. Each variable, external variable, user type or array specification
 * with a user element type adds its IType to a shared set. The walk then enters that type's
 * definition node, so nested user types are gathered too. Apply it to a node, read getTypes, and
 * call reset before reuse.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.HashSet;

/**
 * Gets the types that POU depends on (e.g. user types and external users types)
 * 
 */
public class POUDependentTypesCollector extends DepthFirstAdapter {
	/**
	 * Stays null until addTypeToSet first runs; the HashSet drops duplicate ITypes.
	 */
	private HashSet<IType> _depTypes = null;

	@Override
	public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node) {
		if (node.getType() != null && node.getType().getNode() != null){
			addTypeToSet(node.getType());
			node.getType().getNode().apply(this);
		}
	}

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		if (node.getType() != null && node.getType().getNode() != null){
			// Variables flagged with a recursion error are neither added nor followed into their
			// type definition.
			if (!Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR)){
				addTypeToSet(node.getType());
				node.getType().getNode().apply(this);
			}
		}
	}

	@Override
	public void caseAUserType(AUserType node){
		if (!Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR)){
			// Elementary and generic types are not walked into; only other types have their
			// definition node visited.
			if (node.getType() != null && !Utilities.isElemType(node.getType()) && !Utilities.isGenericType(node.getType())){
				node.getType().getNode().apply(this);
			}
		}
		// A user type that is a struct element is still walked into, but its type is not added.
		if (!Utilities.isStructElement(node)){
			if (node.getType() != null){
				addTypeToSet(node.getType());
			}
		}
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
		/**
		 * Should NOT traverse POU body as dependents only apply to their declarations
		 */
	}
	
	/**
	 * For array specifications whose element type is a user type
	 */
	@Override
	public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node){
		// The default traversal of the specification's children runs first; the element type is
		// then followed separately.
		super.caseAUsertypeArraySpecification(node);
		if (!ITUtils.isRecursionErrorOnNode(node)){
			if (node.getType() != null){
				if (node.getType().getType() != null && !Utilities.isElemType(node.getType().getType()) && !Utilities.isGenericType(node.getType().getType())){
					node.getType().getType().getNode().apply(this);
				}
			}
		}
		if (!Utilities.isStructElement(node)){
			if (node.getType() != null ){
				if (node.getType().getType() != null){
					addTypeToSet(node.getType().getType());
				}
			}
		}

	}

	/**
	 * Adds the type to the set if it is not null
	 * @param type
	 */
	private void addTypeToSet(IType type) {
		// The set is created even when the type is null, so getTypes is non-null after any call.
		if (_depTypes == null){
			_depTypes = new HashSet<IType>();
		}
		if (type != null){
			_depTypes.add(type);
		}
	}
		
	public HashSet<IType> getTypes(){
		return _depTypes;
	}
	
	public void reset(){
		_depTypes = null;
	}
}
