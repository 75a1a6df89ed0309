package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.LDGetNodeByLDNodeID;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.model.POU;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extensible functions are passed their parameters <b>value-less</b> one by one. Each additional value corresponds to one additional symbolic parameter name.
 * In other words, parameter names like IN1, IN2, IN3, ..., INn are equivalent to an array IN[1..n] for any number n&ge;1 of list elements.
 * Alternative names like IN[0] or IN[0..n] or IN0, IN1, ..., INn-1 are not supported.
 *
 */
public class ExtensibleFunctionUtility {

	/**
	 * Every query reads the AST and the library manager again through these fields. Nothing is
	 * cached between calls.
	 */
	private CallSymbol _cs;
	private POU _pou;
	private AstController _astCtrl;
	
	/**
	 * 
	 * @param cs CallSymbol containing the function
	 * @param pou POU containing the called function. It may be the very POU containing the CallSymbol or one of its ancestors
	 * @param astCtrl the POU's astController
	 */
	public ExtensibleFunctionUtility (CallSymbol cs, POU pou, AstController astCtrl) {
		_cs = cs;
		_pou = pou;
		_astCtrl = astCtrl;
	}
	
	/**
	 * 
	 * @return true if the target function is an extensible function
	 */
	public boolean isExtensibleFunction() {
		// A non-null parameter name from the library manager is the only criterion.
		if (getExtensibleParamName() != null)
			return true;
		return false;
	}

	/**
	 * The extensible parameter NAME.
	 * @return the extensible parameter name (e.g. Input or IN) or {@code null} if called function is no extensible function
	 */
	public String getExtensibleParamName() {
		return _astCtrl.getLibManager().getExtensibleParameterName(_cs.getType().getName());
	}
	
	/**
	 * @return all names of input variables which have a variable reference as input
	 */
	public Set<String> getInputVarnames() {
		// Gets the POU's AST element, then searches it for the LD node that has the call symbol's
		// id.
		PElem pelem = _astCtrl.getElemById(_pou.getId());
		LDGetNodeByLDNodeID nodeFinder = new LDGetNodeByLDNodeID(_cs.getId());
		pelem.apply(nodeFinder);
		PLDNode ldFuncNode = nodeFinder.getFoundNode();
		// Null is returned when no function node is found. It is also returned when the node has
		// no qualifying input, because the visitor creates its set only on the first match.
		if (ldFuncNode instanceof AFuncLDNode) {
			LDInputVarRefNameGetter inputVarnameGetter = new LDInputVarRefNameGetter();
			ldFuncNode.apply(inputVarnameGetter); // apply visitor to LDFunctionNode
			return inputVarnameGetter.getInputVarNames();
		}
		return null;
	}

	/**
	 * determine the number of extensible inputs = determine the number of inputs in the rung
	 * returns 0 if the called function is not an extensible function. Inputs that have NO variable reference are ignored!
	 * <br><br>
	 * Use {@link determineNumberOfExtensibleInputs(Set<String>, String)} directly if you want to determine the number of inputs for a
	 * specific Set of parameter names which is NOT obtained from the _cs (e.g. if you want to analyze another rung)
	 * 
	 * @return the number of input of the extensible function
	 * @see determineNumberOfExtensibleInputs(Set<String> inputVarNames, String extParamName)
	 */
	public int determineNumberOfExtensibleInputs() {
		Set<String> inputVarNames = getInputVarnames(); 
		//first obtain the extensible parameter's name
		String extParamName = getExtensibleParamName();
		
		return determineNumberOfExtensibleInputs(inputVarNames, extParamName);
	}
	
	/**
	 * determine the number of extensible inputs for a given set inputVarnames of VarRef inputs
	 * returns 0 if the called function does not have any inputs starting with extParamName. 
	 * <br><br>
	 * Use {@link determineNumberOfExtensibleInputs()} directly if you want to determine the number of inputs
	 * for the rung corresponding to the CallSymbol _cs
	 * 
	 * @param inputVarNames set of names of input variables considered for calculation of the number of extensible inputs
	 * @param extParamName the string defining the extensible parameter name
	 * @return the number of input VarRef inputs for the given extParamName
	 * @see determineNumberOfExtensibleInputs()
	 */
	public int determineNumberOfExtensibleInputs(Set<String> inputVarNames, String extParamName) {
		int numExtensibleInputs = 0;
	    
		// check for all input parameters of the used rung if they represent extensible inputs
		// the first part of the parameter name must match extParamName followed by a number
		if (inputVarNames == null)
			return numExtensibleInputs;
		Pattern p = Pattern.compile("^"+ extParamName + "\\d+$");
		for (String paramName : inputVarNames) {

			Matcher m = p.matcher(paramName);
			if (m.matches()) {
				numExtensibleInputs++;
			}
		}
		return numExtensibleInputs;
	}
	
	/**
	 * determine the next possible input name without a number gap between the
	 * new input and the input with the highest number
	 * 
	 * @return null if there is no next possible extensible input, index is added
	 *         to the parameter name of the last input otherwise (i.e. if
	 *         the last input name is Input3 then index will be 4 and return value
	 *         will be Input4)
	 */
	public String determineNextAvailableInputParamName() {
		
		/*
		 * there should always be a complete list of placed inputs. they should be named Input1,Input2,...
		 * they should be in the list numerically increasing without a gap (numerical). 
		 * also inputs which are not parameters should be on the list
		 * it is a list so inputs which have already been moved on the canvas should occur with the right order and therefore can easily be found
		 */			
		
		String extParamName = getExtensibleParamName(); //e.g. Input
		Set<String> inputVarNames = getInputVarnames(); 
		
		return determineNextAvailableInputParamName(inputVarNames, extParamName);
	}
	
	/**
	 * determine the next possible input name without a number gap between the
	 * new input and the input with the highest number for the supplied
	 * parameters
	 * 
	 * @param inputParams
	 *            set of input variable names without gaps
	 * @param extParamName
	 *            parameter name (e.g. Input)
	 * @return null if there is no next possible extensible input, index is added
	 *         to the parameter name of the last input otherwise (i.e. if
	 *         the last input name is Input3 then index will be 4 and return value
	 *         will be Input4)
	 */
	public String determineNextAvailableInputParamName(Set<String> inputParams, String extParamName) {
		// The set is copied to a list so it can be walked backwards by index. The order is the
		// set's iteration order; for the visitor's LinkedHashSet that is the order in which inputs
		// were visited.
		if (inputParams == null)
			return null;
		List<String> inputVarNames = new ArrayList<String>(inputParams);
		
		Pattern p = Pattern.compile("(^"+ extParamName + ")(\\d+)$");
		Integer lastIndex = null;
		// The result comes from the last matching name in that order, not the numerically largest
		// one: [IN1, IN3, IN2] yields IN3. Leading zeros are lost in parsing, so IN07 yields IN8.
		// A digit run outside int range makes parseInt throw NumberFormatException.
		for (int i = inputVarNames.size()-1; i >= 0; i--) {
			String name = inputVarNames.get(i);
			Matcher m = p.matcher(name);
			if (m.matches()) {
				lastIndex = Integer.parseInt(m.group(2)); 
				break;
			}
		}
		
		if (lastIndex != null) {
			lastIndex++;
			return extParamName+lastIndex;
		}
		// Reached when no name matches, which includes an empty set.
		return null;
	}
	
	/**
	 * returns all names of input variables which have a variable reference as input
	 * 
	 */	
	private class LDInputVarRefNameGetter extends AnalysisAdapter {

		private Set<String> _inputVarNames = null;


		Set<String> getInputVarNames() {
			return _inputVarNames;
		}

		@Override
		public void caseAFuncLDNode(AFuncLDNode node) {
			// Each input is cast to ACallInput, so any other PInput kind throws
			// ClassCastException.
			List<PInput> inputs = node.getInputs();
			for (PInput i : inputs)
				((ACallInput) i).getLDParamAssignment().apply(this);
		}

		@Override
		public void caseAInLDParamAssignment(AInLDParamAssignment node) {
			// A name is recorded only when the input has a parameter declaration, a first
			// connected input and a named parameter variable reference.
			if (node.getPouParameterVarDecl() != null && node.getInputs() != null && !node.getInputs().isEmpty() && node.getInputs().getFirst() != null
					&& (AVarRefIdable) node.getIdable() != null
					&& ((AVarRefIdable) node.getIdable()).getVariableReference() != null
					&& ((AParamVariableReference) ((AVarRefIdable) node.getIdable()).getVariableReference()).getName() != null) {
				String pName = ((AParamVariableReference) ((AVarRefIdable) node.getIdable()).getVariableReference()).getName().getText();
				// The set is created on the first match only, so a function without qualifying
				// inputs leaves getInputVarNames() returning null.
				if (_inputVarNames == null) {
					_inputVarNames = new LinkedHashSet<String>();
				}				
				// Duplicate names collapse into one entry, and insertion order is kept.
				_inputVarNames.add(pName);
			}
		}
	}
}
