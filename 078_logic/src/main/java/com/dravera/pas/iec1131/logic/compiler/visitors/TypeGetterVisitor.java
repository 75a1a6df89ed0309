/*
 * Collects type declarations from a parse tree into three lists: every recorded node, the name
 * recorded with it, and the subset that are simple type declarations. Each case method first lets
 * the superclass visit the node's children, then derives a name and hands node and name to
 * addNode. So nested type nodes are recorded before the node containing them. When a POU id is
 * given, addNode keeps only nodes whose nearest enclosing ATypesElem has that id; without one,
 * every visited type node is kept.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;

import java.util.ArrayList;

public class TypeGetterVisitor extends DepthFirstAdapter
{

	/**
	 * Holds the AuserType Declaration ASimpleTypeDecl.
	 */
	private ArrayList<ASimpleTypeDecl> _userDefinedType;

	/**
	 * Holds the all UserDefined Declaration TextNodes.
	 */
	private ArrayList<TextNode> _allUserDefinedTypes;

	/**
	 * Parallel to _allUserDefinedTypes: the name at each index belongs to the node at the same
	 * index, since addNode appends to both together.
	 */
	private ArrayList<String> _typeNames;
	/**
	 * Overwritten by each case method, so it holds the name from the last one visited.
	 */
	String typeName = "";

	/**
	 * the name of the pou
	 */
	private String _pouId;

	/**
	 * Constructor.
	 */
	public TypeGetterVisitor()
	{
		super();
		_userDefinedType = new ArrayList<ASimpleTypeDecl>();
		_allUserDefinedTypes = new ArrayList<TextNode>();
		_typeNames = new ArrayList<String>();
	}

	/**
	 * Constructor
	 * 
	 * @param pouId
	 *            the name of the pou.
	 */
	public TypeGetterVisitor(String pouId)
	{

		// Delegates to the no-argument constructor so the lists exist before the POU filter is
		// set.
		this();
		_pouId = pouId;

	}

	/**
	 * Adds a node to the list.
	 * 
	 * @param node
	 * @param name
	 */
	private void addNode(TextNode node, String name)
	{
		// A null POU id turns filtering off.
		if (_pouId != null)
		{

			Node parentNode = node.parent();
			// Climbs to the nearest ATypesElem ancestor; when filtering, a node with none is
			// dropped.
			while (parentNode != null && !(parentNode instanceof ATypesElem))
			{

				parentNode = parentNode.parent();
			}

			if (parentNode != null)
			{

				String rootPouId = ((ATypesElem) parentNode).getId();

				// Example: with pouId "P", a structure declared under an ATypesElem whose id is
				// "Q" is skipped, while one under "P" is appended to the lists.
				if (rootPouId.equals(_pouId))
				{
					// Simple type declarations also go to the extra list, so getUserDefinedTypes
					// is a subset of getAllUserDefinedTypes.
					if (node instanceof ASimpleTypeDecl)
						_userDefinedType.add((ASimpleTypeDecl) node);

					_allUserDefinedTypes.add(node);
					_typeNames.add(name);
				}

			}

		}
		else
		{
			if (node instanceof ASimpleTypeDecl)
				_userDefinedType.add((ASimpleTypeDecl) node);

			_allUserDefinedTypes.add(node);

			_typeNames.add(name);
		}

	}

	@Override
	public void caseASimpleTypeDecl(ASimpleTypeDecl node)
	{

		// Children first: any type nodes nested inside are recorded before this declaration. Its
		// name comes from HALNavigation rather than from a name token.
		super.caseASimpleTypeDecl(node);
		typeName = HALNavigation.getTypeName(node.getSimpleType());
		addNode(node, typeName);
	}

	@Override
	public void caseAStructureType(AStructureType node)
	{

		super.caseAStructureType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseAArrayType(AArrayType node)
	{

		super.caseAArrayType(node);

		// only named arrays are registered
		if (node.getName() != null)
		{
			typeName = node.getName().getText();
			addNode(node, typeName);
		}
	}

	@Override
	public void caseAByteSimpleType(AByteSimpleType node)
	{

		// Each elementary type node follows the same pattern: visit children, take the name
		// token's text, record.
		super.caseAByteSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node)
	{

		super.caseADateAndTimeSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseADintSimpleType(ADintSimpleType node)
	{

		super.caseADintSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseADateSimpleType(ADateSimpleType node)
	{

		super.caseADateSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseADwordSimpleType(ADwordSimpleType node)
	{

		super.caseADwordSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseAEnumeratedType(AEnumeratedType node)
	{

		super.caseAEnumeratedType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseALintSimpleType(ALintSimpleType node)
	{

		super.caseALintSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseALrealSimpleType(ALrealSimpleType node)
	{

		super.caseALrealSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseARealSimpleType(ARealSimpleType node)
	{

		super.caseARealSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseASintSimpleType(ASintSimpleType node)
	{

		super.caseASintSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseASubrangeType(ASubrangeType node)
	{

		super.caseASubrangeType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node)
	{

		super.caseATimeOfDaySimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseATimeSimpleType(ATimeSimpleType node)
	{

		super.caseATimeSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseAUdintSimpleType(AUdintSimpleType node)
	{

		super.caseAUdintSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseAUintSimpleType(AUintSimpleType node)
	{

		super.caseAUintSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node)
	{

		super.caseAUlintSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node)
	{

		super.caseAUsintSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseAWordSimpleType(AWordSimpleType node)
	{

		super.caseAWordSimpleType(node);
		typeName = node.getName().getText();
		addNode(node, typeName);
	}

	@Override
	public void caseAUserTypeDecl(AUserTypeDecl node)
	{

		// Only typeName changes here; this declaration is not added to any list, though its
		// children, visited above, may be.
		super.caseAUserTypeDecl(node);

		typeName = HALNavigation.getTypeName(node.getUserType());

		if (node.getUserType().getUserType() != null)
		{
			node.getUserType().getUserType().getName().getText();
		}

	}

	/**
	 * Getters.
	 * 
	 * @return List.
	 */
	public ArrayList<ASimpleTypeDecl> getUserDefinedTypes()
	{
		// Returns the live list rather than a copy, so further traversals with this instance keep
		// appending to it.
		return _userDefinedType;
	}

	/**
	 * Getters.
	 * 
	 * @return List.
	 */
	public ArrayList<TextNode> getAllUserDefinedTypes()
	{
		return _allUserDefinedTypes;
	}

	/**
	 * Returns all UserDefined TypeNames.
	 * 
	 * @return List.
	 */
	public ArrayList<String> getAllUserDefinedTypeNames()
	{
		return _typeNames;
	}
}
