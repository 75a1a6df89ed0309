package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Visitor to get a specific variable
 * 
 */
public class NamedVariableGetter extends DepthFirstAdapter {
	/**
	 * Results can be overwritten as traversal continues. A later local or global match replaces an
	 * earlier one, while externals only fill an empty result.
	 */
	private TextNode _namedVariableNode = null;
	private String _varName;
	private VariableDeclCollectorProxy _proxy;
	
	/**
	 * This leaves _proxy and _varName null. setNameToLookFor must be called before visiting,
	 * because every case method dereferences _proxy.
	 */
	public NamedVariableGetter(){
	}

	/**
	 * Constructs the getter with the given variable name
	 * @param variableToLookFor
	 */
	public NamedVariableGetter(PElem elem, String variableToLookFor) {
		_varName = variableToLookFor;
		// The element's AST controller is cast to AstController, so any other implementation fails
		// here.
		_proxy = ((AstController) elem.getAstControllerFor()).getVariableDeclCollectorProxy();
	}
	/**
	 * Constructs the getter with a null variable name
	 */
	public NamedVariableGetter(PElem elem) {
		_proxy = ((AstController) elem.getAstControllerFor()).getVariableDeclCollectorProxy();
	}
	
	
	/**
	 * @param variableToLookFor the variableToLookFor to set
	 */
	public void setNameToLookFor(PElem elem, String variableToLookFor) {
		_proxy = ((AstController) elem.getAstControllerFor()).getVariableDeclCollectorProxy();
		_varName = variableToLookFor;
	}


	/**
	 * @return the namedVariableNode
	 */
	public TextNode getNamedVariable() {
		return _namedVariableNode;
	}


	/**
	 * Resets the variables used to hold the current state of the visit
	 */
	public void reset(){
		_namedVariableNode = null;
		// The proxy and name are cleared too, so setNameToLookFor is required again before the
		// next visit.
		_proxy = null;
		_varName = null;
	}

	/**
	 * Searches the function block's local variables, then its external variables
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		getNamedVariableFrom(node);
	}

	/**
	 * Searches the program's local variables, then its external variables
	 */
	@Override
	public void caseAProgramPou(AProgramPou node) {
		getNamedVariableFrom(node);
	}

	/**
	 * For function VAR sections
	 */
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node){
		getNamedVariableFrom(node);
	}
	/**
	 * For global var sections
	 */
	public void caseAGlobalVarSection(AGlobalVarSection node){
		// Find the first one for the given name
		HashMap<String, ArrayList<PVariable>> vars = _proxy.getAllGlobals();
		// Maps are keyed by upper-cased name, making the lookup case-insensitive. When a name has
		// several declarations, the first entry is used. A match replaces any result from earlier
		// nodes.
		if (_varName != null && vars != null && vars.get(_varName.toUpperCase()) != null && vars.get(_varName.toUpperCase()).get(0) != null){
			_namedVariableNode = vars.get(_varName.toUpperCase()).get(0);
		}
	}
	/**
	 * Unrecognised var section - looks for a variable in an in-progress var section
	 */
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node){
		getNamedVariableFrom(node);
	}
	/**
	 * Searches the variables of a var section
	 * @param node
	 */
	@Override
	public void caseAVarSection(AVarSection node) {
		getNamedVariableFrom(node);
	}

	/**
	 * Gets a single variable found in a TextNode derivative (POU, VarSection)
	 * @param node
	 */
	private void getNamedVariableFrom(TextNode node) {
		// Locals are looked up first. A local match overwrites a result found in an earlier node.
		HashMap<String, ArrayList<PVariable>> locals = _proxy.getLocalsFor(node);
		// Find the first one for the given name
		if (_varName != null && locals != null && locals.get(_varName.toUpperCase()) != null && locals.get(_varName.toUpperCase()).get(0) != null){
			_namedVariableNode = locals.get(_varName.toUpperCase()).get(0);
		}
		// Externals are consulted only when nothing has been found yet, including results from
		// nodes visited earlier in the same traversal.
		if (_namedVariableNode == null){
			// Use externals if no local was found
			HashMap<String, ArrayList<PExternalVariable>> externals = _proxy.getExternalsFor(node);
			if (_varName != null && externals != null && externals.get(_varName.toUpperCase()) != null && externals.get(_varName.toUpperCase()).get(0) != null){
				_namedVariableNode = externals.get(_varName.toUpperCase()).get(0);
			}
		}
	}
	
	
	/**
	 * Types nodes are not searched - only variables are looked for here
	 */
	@Override
	public void caseATypesElem(ATypesElem node) {}
	@Override
	public void caseACodeSection(ACodeSection node) {
		// Ignore the code for this check
	}

}
