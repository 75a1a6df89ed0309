/*
 * Reports every element of a structure type whose name occurs more than once in that structure,
 * ignoring letter case. inAStructureType resets a shared map. Each element-declaration case then
 * adds its name and node under the lower-cased name. outAStructureType reports each key holding
 * more than one entry and clears the map. Every occurrence of a duplicated name is flagged, not
 * only the later ones. The element cases rely on inAStructureType having run first, because that
 * is where the map is created and emptied.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StructElemDuplicated extends ErrorSetter{

	/**
	 * Maps a lower-cased element name to all declarations spelled that way, in visit order. It
	 * holds data only for the structure currently between inAStructureType and outAStructureType.
	 */
	private Map<String, ArrayList<NodeInfo>> _structElems;

	
	public StructElemDuplicated(AstController ctrler){
		super(ctrler);
	}
	
	
	@Override
	public void inAStructureType(AStructureType node)
	 {
		super.inAStructureType(node);
		// The map is created on the first structure and then reused. Clearing it here keeps
		// elements of an earlier structure from counting as duplicates.
		if (_structElems == null) {
			this._structElems = new HashMap<String, ArrayList<NodeInfo>>();
		}
		_structElems.clear();
	 }
	
	@Override
	public void outAStructureType(AStructureType node)
	 {
		 super.outAStructureType(node);
		 // For example, elements "Speed" and "SPEED" share the key "speed", so the list has size
		 // 2. Two errors are created, each carrying its own spelling. A key with a single entry
		 // produces nothing.
		 for (String name : _structElems.keySet()) {
			if (_structElems.get(name).size() >1) {
				for (NodeInfo info : _structElems.get(name)) {
					createError(info.node, info.name);
				}
			}
		 }
		 // Clearing after reporting leaves no entries behind for whatever is visited before the
		 // next structure.
		 _structElems.clear();
	}
	
	@Override
	public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node) {
		
		// Each element kind takes its name from its typed child. All six cases feed the same map,
		// so a clash between different element kinds is still caught.
		PopulateMapForStruct(node, node.getArrayType().getName().getText());
	}
	
	@Override
	public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node) {
		
		PopulateMapForStruct(node, node.getEnumeratedType().getName().getText());
	}
	
	@Override
	public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
	{
		PopulateMapForStruct(node, node.getSimpleType().getName().getText());
	}
	
	@Override
	public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node)
	{
		PopulateMapForStruct(node, node.getStringType().getName().getText());
	}

	@Override
	public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
	{
		PopulateMapForStruct(node, node.getSubrangeType().getName().getText());
	}

	@Override
	public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
	{
		PopulateMapForStruct(node, node.getUserType().getName().getText());
	}
	
	/**
	 * A new key gets a fresh one-element list. An existing key has the declaration appended, which
	 * is what makes its size exceed 1.
	 */
	private void PopulateMapForStruct(TextNode node, String name)
	{
		// element names are compared case-insensitively
		String key = name.toLowerCase();
		if (this._structElems.containsKey(key)) {
			this._structElems.get(key).add(new NodeInfo(name, node));
		}
		else {
			ArrayList<NodeInfo> infos = new ArrayList<NodeInfo>();
			infos.add(new NodeInfo(name, node));
			this._structElems.put(key, infos);
		}
	}
	
	/**
	 * The error spans the whole element declaration node, with the element name as written as the
	 * only argument.
	 */
	private void createError(TextNode node, String name) {
		ArrayList<String> args = new ArrayList<String>();
		args.add(name);
		TextPosition textPos = Utilities.createTextPositionFromNode(node);
		node.addError(new TextError(ErrorCodes.TYPE_STRUCT_ELEM_DUPLICATED,args,textPos));
	}

	/**
	 * These empty overrides keep the walk out of global declarations, POUs, functions and
	 * unrecognised sections.
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		//needed to overwrite the one from superclass
	}

	@Override
	public void caseAPouElem(APouElem node) {
		//needed to overwrite the one from superclass
	}
	
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
		//intentionally not visited
	}
	
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
		//intentionally not visited
	}
	
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		//needed to overwrite the one from superclass
	}

	/**
	 * Keeps the name as written next to its node, so messages show the original spelling rather
	 * than the lower-cased key.
	 */
	class NodeInfo {
		String name;
		TextNode node;
		
		public NodeInfo(String name, TextNode node) {
			this.name = name;
			this.node = node;
		}
	}
	
}
