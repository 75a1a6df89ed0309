package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Visitor to get a specific POU or data type by name
 * 
 */
public class NamedPouGetter extends DepthFirstAdapter {
	/**
	 * At most one of _namedPouNode and _namedType is set per search: each match also sets
	 * _stopVisiting. Name comparison is case-insensitive.
	 */
	private TextNode _namedPouNode = null;
	private String _pouName;
	private TextNode _namedType;


	/**
	 * _pouName is dereferenced in every case method. With the no-argument constructor,
	 * setNameToLookFor must be called before visiting, or the first named node throws a
	 * NullPointerException.
	 */
	public NamedPouGetter(String pouToLookFor) {
		_pouName = pouToLookFor;
	}
	
	public NamedPouGetter() {
	}
	
	
	/**
	 * @param pouToLookFor the pouToLookFor to set
	 */
	public void setNameToLookFor(String pouToLookFor) {
		_pouName = pouToLookFor;
		// Clears the previous result so a stale match is not returned for the new name.
		reset();
	}




	/**
	 * @return the namedPouNode
	 */
	public TextNode getNamedPou() {
		return _namedPouNode;
	}
	
	public TextNode getNamedDDT(){
		return _namedType;
	}

	/**
	 * Returns the found POU or type as its containing PElem.
	 * Use getNamedPou in the usual way.
	 */
	public PElem getNamedPouAsElem() {
		// A POU result takes precedence over a type result.
		if (_namedPouNode != null){
			return Utilities.getContainingElem(_namedPouNode);
		}
		if (_namedType != null){
			return Utilities.getContainingElem(_namedType);
		}
		return null;
	}

	public void reset(){
		_namedType = null;
		_namedPouNode = null;
		_namedType = null;
		// Clearing _stopVisiting lets the same visitor be reused for another search.
		_stopVisiting = false;
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		// Nodes without a name are skipped. super is not called, so the POU's own declarations and
		// body are never descended into.
		if (node.getName() != null && _pouName.equalsIgnoreCase(node.getName().getText())) {
			_namedPouNode = node;
			_stopVisiting = true;
		}
	}

	@Override
	public void caseAProgramPou(AProgramPou node) {
		if (node.getName() != null && _pouName.equalsIgnoreCase(node.getName().getText())) {
			_namedPouNode = node;
			_stopVisiting = true;
		}
	}

	/**
	 * For function VAR sections
	 */
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node){
		if (node.getName() != null && _pouName.equalsIgnoreCase(node.getName().getText())){
			// The parent is cast to TextNode and returned in place of the var section itself.
			_namedPouNode = (TextNode) node.parent(); // Return the FunctionElem node, instead of the var section
			_stopVisiting = true;
		}
	}
	/**
	 * Just visit the POU nodes - don't drill down any further, as not required
	 */
	@Override
	public void caseAVarSection(AVarSection node) {}

	@Override
	public void caseAStructureType(AStructureType node) {
		if (node.getName() != null && _pouName.equalsIgnoreCase(node.getName().getText())) {
			_namedType = node;
			_stopVisiting = true;
		}
	}

	@Override
	public void caseAArrayType(AArrayType node) {
		if (node.getName() != null && _pouName.equalsIgnoreCase(node.getName().getText())) {
			_namedType = node;
			_stopVisiting = true;
		}		
	}

	@Override
	public void caseAEnumeratedType(AEnumeratedType node) {
		if (node.getName() != null && _pouName.equalsIgnoreCase(node.getName().getText())) {
			_namedType = node;
			_stopVisiting = true;
		}
	}

	@Override
	public void caseAUserType(AUserType node) {
		if (node.getName() != null && _pouName.equalsIgnoreCase(node.getName().getText())) {
			_namedType = node;
			_stopVisiting = true;
		}
	}

	@Override
	public void caseASimpleTypeDecl(ASimpleTypeDecl node) {
		// Only the name of the simple type is null-checked; getSimpleType() itself is assumed
		// non-null.
		if (node.getSimpleType().getName() != null && _pouName.equalsIgnoreCase(node.getSimpleType().getName().getText())) {
			_namedType = node;
			_stopVisiting = true;
		}
	}

	/**
	 * Global declarations are not searched - the lists of global vars or library elements are not needed here
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {}
	@Override
	public void caseACodeSection(ACodeSection node) {
		// Ignore the code for this check
	}

	/**
	 * Don't look for anything within comments
	 */
	@Override
	public void caseAComment(AComment node) {}
}
