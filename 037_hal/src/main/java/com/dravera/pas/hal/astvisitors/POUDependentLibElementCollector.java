package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ld.LDTypeConversionUtils;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.typelibs.Category;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.types.AbstractTypeConvFunction;

import java.util.HashSet;

/**
 * Gets the names of the referenced functions and library elements in addition to the user defined
 * data types from the base class.
 * 
 */
public class POUDependentLibElementCollector extends POUDependentTypesCollector {
	/**
	 * The names collected here come from code, unlike the base class, which reads only
	 * declarations.
	 */
	private LibraryManager     _libMgr;
	private HashSet<String>    _depPOUNames;
	private HashSet<String>    _visitedFuncs = new HashSet<String>();
	
	public POUDependentLibElementCollector (LibraryManager libMgr){
		_libMgr = libMgr;
	}

	/**
	 * Function references (in Expression)
	 */
	@Override
	public void caseAFunctionRef(AFunctionRef node) {
		// Visiting the definition's parent collects the called function's own dependencies
		// transitively.
		String name = node.getFunctionDefinition().getName().getText();
		addNameToSet(name);
		if (_visitedFuncs.add(name)) {
			node.getFunctionDefinition().parent().apply(this);
		}
	}


	
	/**
	 * For formal function call IlOperation - e.g. incBool(state)
	 */
	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		addNameToSet(node.getFunctionRef().getFunctionDefinition().getName().getText());
		// super visits the call's arguments, so nested calls are collected too.
		super.caseAFormalFuncCallIlOperation(node);
	}
	/**
	 * For function call IlOperation - e.g. incBool state 
	 */
	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node){
		addNameToSet(node.getFunctionRef().getFunctionDefinition().getName().getText());
		super.caseAFunctionIlOperation(node);
	}
	/**
	 * For function expressions - e.g. incBool(state)
	 */
	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		addNameToSet(node.getFunctionRef().getFunctionDefinition().getName().getText());
		super.caseAFunctionExpression(node);
	}
	/**
	 * Adds the referenced function's name. Abstract type conversions are resolved to the
	 * concrete conversion function; arithmetic functions are skipped.
	 */
	public void caseAFuncRefIdable(AFuncRefIdable node) {
		String name = node.getFunctionRef().getFunctionDefinition().getName().getText();
		// The function's category decides whether its name is recorded as written, replaced, or
		// skipped.
		Category cat = _libMgr.getCategoryForFunction(name);
		if (cat == Category.ABSTRACT_TYPE_CONVERSION){
			// An abstract conversion is resolved against the calling context, the parent node. The
			// concrete conversion's name is recorded and its library element is traversed instead.
			String correctTypeConv = LDTypeConversionUtils.getCorrectTypeConversionForFunction(AbstractTypeConvFunction.valueOfByName(name), (TextNode) node.parent() );
			addNameToSet(correctTypeConv);
			_libMgr.getFuncFromExternalLibraryByName(correctTypeConv);
			((AstController) node.getAstControllerFor()).getLibElemByName(correctTypeConv).apply(this);
		} else if (cat == Category.ARITHMETIC){
			// Do nothing
		} else {
			addNameToSet(name);
			if (_visitedFuncs.add(name)) {
				node.getFunctionRef().getFunctionDefinition().parent().apply(this);
			}
		}

	}
	@Override
	public void caseACodeSection(ACodeSection node) {
		// The body is traversed here, overriding the base class, because function references only
		// appear in code.
		node.getBody().apply(this);
	}
	
	/**
	 * Adds the name to the set if it is not null
	 * @param name
	 */
	private void addNameToSet(String name ) {
		// The set is created even for a null name, so any visit makes getDependentsNames return a
		// set rather than null.
		if (_depPOUNames == null){
			_depPOUNames = new HashSet<String>();
		}
		if (name != null){
			_depPOUNames.add(name);
		}
	}
		
	/**
	 * Type names from the base class are merged into the function names. Returns null when neither
	 * a name nor a type was found.
	 */
	public HashSet<String> getDependentsNames(){
		if (super.getTypes() != null ){
			for (IType t : super.getTypes()){
				addNameToSet(t.getTypeName());		
			}
		}
		return _depPOUNames;
	}
	
	@Override
	public void reset(){
		// Both the inherited type set and the name set are cleared.
		super.reset(); 
		_depPOUNames = null;
		_visitedFuncs.clear();
	}
}
