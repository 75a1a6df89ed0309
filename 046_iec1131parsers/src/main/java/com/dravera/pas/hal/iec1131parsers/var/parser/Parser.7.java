package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds the AST nodes for variable declarations. Each method takes its operand lists from
 * currentNodes(), then builds or passes through one node and sets its start (pos, line) and end
 * (posEnd, lineEnd). It returns that node as the only element of a new ArrayList. Later position
 * setters overwrite earlier ones, so the outer operand positions win over positions taken from
 * nested lists.
 */
public class Parser {

	ArrayList safeTodVariableList() {
		final ArrayList safeTodVariableListNodeResult = new ArrayList();
		// Keep these three calls in this order. The first result supplies the end of the span, the
		// third supplies the identifier and the start, and the second is dropped. For example,
		// with first [x], second [y] and third [id], the node runs from the start of id to the end
		// of x.
		final ArrayList pListNode = currentNodes();currentNodes();final ArrayList pListNode2 = currentNodes();
		LinkedList listIdentifier = null;
		final List listStVar = null;

		TTkIdentifier nodeIdentifier = (TTkIdentifier) pListNode2.get(0);
		if(nodeIdentifier != null)
		{
			if(listIdentifier == null)
			{
				listIdentifier = new LinkedList();
			}
			listIdentifier.add(nodeIdentifier);
		}

		// A present identifier is the only entry of listIdentifier, so its first and last entries
		// are the same token. The two blocks below therefore give the node that token's span.
		final PVariable safeTodVariableNode = new ASafeTodVariable(listIdentifier, null, null, listStVar, null, null);
		if(listIdentifier != null && listIdentifier.size() > 0)
		{
			((ASafeTodVariable) safeTodVariableNode).setPos(((TextNode)listIdentifier.get(0)).getPos());
			((ASafeTodVariable) safeTodVariableNode).setLine(((TextNode)listIdentifier.get(0)).getLine());
		}
		if(listIdentifier != null && listIdentifier.size() > 0) {
			((ASafeTodVariable) safeTodVariableNode).setPosEnd(((TextNode)listIdentifier.get((listIdentifier.size() - 1))).getPosEnd());
			((ASafeTodVariable) safeTodVariableNode).setLineEnd(((TextNode)listIdentifier.get((listIdentifier.size() - 1))).getLineEnd());
		}
		// This runs after the identifier blocks and overwrites the start they set. Here the entry
		// is the identifier itself, so the value stays the same.
		if( !(pListNode2 .get(0) instanceof LinkedList))
		{
			safeTodVariableNode.setPos(((TextNode)pListNode2.get(0)).getPos());
			safeTodVariableNode.setLine(((TextNode)pListNode2.get(0)).getLine());
		}
		// The end comes from the first list taken, not from the identifier. A list-valued entry
		// carries no position and leaves the earlier end in place.
		if( !(pListNode .get(0) instanceof LinkedList))
		{
			safeTodVariableNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			safeTodVariableNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		// Each reduction returns a list holding exactly one node.
		safeTodVariableListNodeResult.add(safeTodVariableNode);
		return safeTodVariableListNodeResult;
	}

	ArrayList safeDateAndTimeVariableList() {
		final ArrayList safeDateAndTimeVariableListNodeResult = new ArrayList();
		// Keep these three calls in this order. The first gives the end, the third the identifier
		// and start, and the second is dropped.
		final ArrayList pListNode = currentNodes();currentNodes();final ArrayList pListNode2 = currentNodes();
		LinkedList listIdentifier = null;
		final List listStVar = null;

		TTkIdentifier nodeIdentifier = (TTkIdentifier) pListNode2.get(0);
		if(nodeIdentifier != null)
		{
			if(listIdentifier == null)
			{
				listIdentifier = new LinkedList();
			}
			listIdentifier.add(nodeIdentifier);
		}

		final PVariable safeDateAndTimeVariableNode = new ASafeDateAndTimeVariable(listIdentifier, null, null, listStVar, null, null);
		if(listIdentifier != null && listIdentifier.size() > 0)
		{
			((ASafeDateAndTimeVariable) safeDateAndTimeVariableNode).setPos(((TextNode)listIdentifier.get(0)).getPos());
			((ASafeDateAndTimeVariable) safeDateAndTimeVariableNode).setLine(((TextNode)listIdentifier.get(0)).getLine());
		}
		if(listIdentifier != null && listIdentifier.size() > 0) {
			((ASafeDateAndTimeVariable) safeDateAndTimeVariableNode).setPosEnd(((TextNode)listIdentifier.get((listIdentifier.size() - 1))).getPosEnd());
			((ASafeDateAndTimeVariable) safeDateAndTimeVariableNode).setLineEnd(((TextNode)listIdentifier.get((listIdentifier.size() - 1))).getLineEnd());
		}
		// This overwrites the start set from the identifier with the same token's start.
		if( !(pListNode2 .get(0) instanceof LinkedList))
		{
			safeDateAndTimeVariableNode.setPos(((TextNode)pListNode2.get(0)).getPos());
			safeDateAndTimeVariableNode.setLine(((TextNode)pListNode2.get(0)).getLine());
		}
		if( !(pListNode .get(0) instanceof LinkedList))
		{
			safeDateAndTimeVariableNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			safeDateAndTimeVariableNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		safeDateAndTimeVariableListNodeResult.add(safeDateAndTimeVariableNode);
		return safeDateAndTimeVariableListNodeResult;
	}

	ArrayList safeDateTimeVariableList() {
		final ArrayList safeDateTimeVariableListNodeResult = new ArrayList();
		// Keep these three calls in this order. The first gives the end, the third the identifier
		// and start, and the second is dropped.
		final ArrayList pListNode = currentNodes();currentNodes();final ArrayList pListNode2 = currentNodes();
		LinkedList listIdentifier = null;
		final List listStVar = null;

		TTkIdentifier nodeIdentifier = (TTkIdentifier) pListNode2.get(0);
		if(nodeIdentifier != null)
		{
			if(listIdentifier == null)
			{
				listIdentifier = new LinkedList();
			}
			listIdentifier.add(nodeIdentifier);
		}

		// This builds the same node type as safeDateAndTimeVariableList, so later stages cannot
		// tell the two forms apart by type.
		final PVariable safeDateTimeVariableNode = new ASafeDateAndTimeVariable(listIdentifier, null, null, listStVar, null, null);
		if(listIdentifier != null && listIdentifier.size() > 0)
		{
			((ASafeDateAndTimeVariable) safeDateTimeVariableNode).setPos(((TextNode)listIdentifier.get(0)).getPos());
			((ASafeDateAndTimeVariable) safeDateTimeVariableNode).setLine(((TextNode)listIdentifier.get(0)).getLine());
		}
		if(listIdentifier != null && listIdentifier.size() > 0) {
			((ASafeDateAndTimeVariable) safeDateTimeVariableNode).setPosEnd(((TextNode)listIdentifier.get((listIdentifier.size() - 1))).getPosEnd());
			((ASafeDateAndTimeVariable) safeDateTimeVariableNode).setLineEnd(((TextNode)listIdentifier.get((listIdentifier.size() - 1))).getLineEnd());
		}
		// This overwrites the start set from the identifier with the same token's start.
		if( !(pListNode2 .get(0) instanceof LinkedList))
		{
			safeDateTimeVariableNode.setPos(((TextNode)pListNode2.get(0)).getPos());
			safeDateTimeVariableNode.setLine(((TextNode)pListNode2.get(0)).getLine());
		}
		if( !(pListNode .get(0) instanceof LinkedList))
		{
			safeDateTimeVariableNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			safeDateTimeVariableNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		safeDateTimeVariableListNodeResult.add(safeDateTimeVariableNode);
		return safeDateTimeVariableListNodeResult;
	}

	ArrayList safeTimeVariableList() {
		final ArrayList safeTimeVariableListNodeResult = new ArrayList();
		// Keep these three calls in this order. The first gives the end, the third the identifier
		// and start, and the second is dropped.
		final ArrayList pListNode = currentNodes();currentNodes();final ArrayList pListNode2 = currentNodes();
		LinkedList listIdentifier = null;
		final List listStVar = null;

		TTkIdentifier nodeIdentifier = (TTkIdentifier) pListNode2.get(0);
		if(nodeIdentifier != null)
		{
			if(listIdentifier == null)
			{
				listIdentifier = new LinkedList();
			}
			listIdentifier.add(nodeIdentifier);
		}

		final PVariable safeTimeVariableNode = new ASafeTimeVariable(listIdentifier, null, null, listStVar, null, null);
		if(listIdentifier != null && listIdentifier.size() > 0)
		{
			((ASafeTimeVariable) safeTimeVariableNode).setPos(((TextNode)listIdentifier.get(0)).getPos());
			((ASafeTimeVariable) safeTimeVariableNode).setLine(((TextNode)listIdentifier.get(0)).getLine());
		}
		if(listIdentifier != null && listIdentifier.size() > 0) {
			((ASafeTimeVariable) safeTimeVariableNode).setPosEnd(((TextNode)listIdentifier.get((listIdentifier.size() - 1))).getPosEnd());
			((ASafeTimeVariable) safeTimeVariableNode).setLineEnd(((TextNode)listIdentifier.get((listIdentifier.size() - 1))).getLineEnd());
		}
		// This overwrites the start set from the identifier with the same token's start.
		if( !(pListNode2 .get(0) instanceof LinkedList))
		{
			safeTimeVariableNode.setPos(((TextNode)pListNode2.get(0)).getPos());
			safeTimeVariableNode.setLine(((TextNode)pListNode2.get(0)).getLine());
		}
		if( !(pListNode .get(0) instanceof LinkedList))
		{
			safeTimeVariableNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			safeTimeVariableNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		safeTimeVariableListNodeResult.add(safeTimeVariableNode);
		return safeTimeVariableListNodeResult;
	}

	/**
	 * Passes one node through. The entry is cast to PVariables and to TextNode, so it must be
	 * both. The same object goes into the result, with its span set from its own start and end.
	 */
	ArrayList variablesCopy() {
		final ArrayList variablesCopyNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariables variablesNode = (PVariables) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variablesNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variablesNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variablesCopyNodeResult.add(variablesNode);
		return variablesCopyNodeResult;
	}

	/**
	 * Passes one node through, the same way as variablesCopy.
	 */
	ArrayList variablesReposition() {
		final ArrayList variablesRepositionNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariables variablesNode = (PVariables) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variablesNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variablesNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variablesRepositionNodeResult.add(variablesNode);
		return variablesRepositionNodeResult;
	}

	/**
	 * Passes one node through, the same way as variablesCopy.
	 */
	ArrayList variablesRelocate() {
		final ArrayList variablesRelocateNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariables variablesNode = (PVariables) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variablesNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variablesNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variablesRelocateNodeResult.add(variablesNode);
		return variablesRelocateNodeResult;
	}

	/**
	 * Passes one node through, the same way as variablesCopy.
	 */
	ArrayList variablesRelay() {
		final ArrayList variablesRelayNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariables variablesNode = (PVariables) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variablesNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variablesNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variablesRelayNodeResult.add(variablesNode);
		return variablesRelayNodeResult;
	}

	/**
	 * Passes one node through, the same way as variablesCopy.
	 */
	ArrayList variablesForward() {
		final ArrayList variablesForwardNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariables variablesNode = (PVariables) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variablesNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variablesNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variablesForwardNodeResult.add(variablesNode);
		return variablesForwardNodeResult;
	}

	/**
	 * Passes one node through, the same way as variablesCopy.
	 */
	ArrayList variablesPassing() {
		final ArrayList variablesPassingNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariables variablesNode = (PVariables) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variablesNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variablesNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variablesPassingNodeResult.add(variablesNode);
		return variablesPassingNodeResult;
	}

	/**
	 * Passes one node through, the same way as variablesCopy.
	 */
	ArrayList variablesRetain() {
		final ArrayList variablesRetainNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariables variablesNode = (PVariables) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variablesNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variablesNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variablesRetainNodeResult.add(variablesNode);
		return variablesRetainNodeResult;
	}

	/**
	 * Passes one node through, the same way as variablesCopy.
	 */
	ArrayList variablesWrap() {
		final ArrayList variablesWrapNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariables variablesNode = (PVariables) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variablesNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variablesNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variablesWrapNodeResult.add(variablesNode);
		return variablesWrapNodeResult;
	}

	ArrayList ordinaryVariableList() {
		final ArrayList ordinaryVariableListNodeResult = new ArrayList();
		// The first call supplies the end and the second the start.
		final ArrayList pListNode = currentNodes();final ArrayList pListNode2 = currentNodes();
		final LinkedList listStVar = null;
		// The node is built with no qualifier and no variable list, so its span comes only from
		// the two outer entries.
		PVariables ordinaryVariableNode = new AOrdinaryVariables(null, listStVar);
		if(listStVar != null && listStVar.size() > 0)
		{
			((AOrdinaryVariables) ordinaryVariableNode).setPos(((TextNode)listStVar.get(0)).getPos());
			((AOrdinaryVariables) ordinaryVariableNode).setLine(((TextNode)listStVar.get(0)).getLine());
		}
		if(listStVar != null && listStVar.size() > 0) {
			((AOrdinaryVariables) ordinaryVariableNode).setPosEnd(((TextNode)listStVar.get((listStVar.size() - 1))).getPosEnd());
			((AOrdinaryVariables) ordinaryVariableNode).setLineEnd(((TextNode)listStVar.get((listStVar.size() - 1))).getLineEnd());
		}
		if( !(pListNode2 .get(0) instanceof LinkedList))
		{
			ordinaryVariableNode.setPos(((TextNode)pListNode2.get(0)).getPos());
			ordinaryVariableNode.setLine(((TextNode)pListNode2.get(0)).getLine());
		}
		if( !(pListNode .get(0) instanceof LinkedList))
		{
			ordinaryVariableNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			ordinaryVariableNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		ordinaryVariableListNodeResult.add(ordinaryVariableNode);
		// Each reduction returns a list holding exactly one node.
		return ordinaryVariableListNodeResult;
	}

	ArrayList ordinaryVariablesMerged() {
		final ArrayList ordinaryVariablesMergedNodeResult = new ArrayList();
		// The three calls map to roles: the first gives the end, the second the variable list and
		// the third the start. Reordering them swaps these roles.
		final ArrayList pListNode = currentNodes();final ArrayList pListNode2 = currentNodes();final ArrayList pListNode3 = currentNodes();
		LinkedList listStVar = null;
		// The entry must be a LinkedList or null. A non-null list becomes listStVar itself, so the
		// node and pListNode2 hold the same list object.
		LinkedList nodeStVar = (LinkedList) pListNode2.get(0);
		if(nodeStVar != null) { if(listStVar == null) listStVar = nodeStVar; else listStVar.addAll(nodeStVar);}

		// The span is set from the first and last variable first. The outer entries then overwrite
		// it when they are single nodes.
		PVariables ordinaryVariablesNode = new AOrdinaryVariables(null, listStVar);
		if(listStVar != null && listStVar.size() > 0)
		{
			((AOrdinaryVariables) ordinaryVariablesNode).setPos(((TextNode)listStVar.get(0)).getPos());
			((AOrdinaryVariables) ordinaryVariablesNode).setLine(((TextNode)listStVar.get(0)).getLine());
		}
		if(listStVar != null && listStVar.size() > 0) {
			((AOrdinaryVariables) ordinaryVariablesNode).setPosEnd(((TextNode)listStVar.get((listStVar.size() - 1))).getPosEnd());
			((AOrdinaryVariables) ordinaryVariablesNode).setLineEnd(((TextNode)listStVar.get((listStVar.size() - 1))).getLineEnd());
		}
		if( !(pListNode3 .get(0) instanceof LinkedList))
		{
			ordinaryVariablesNode.setPos(((TextNode)pListNode3.get(0)).getPos());
			ordinaryVariablesNode.setLine(((TextNode)pListNode3.get(0)).getLine());
		}
		if( !(pListNode .get(0) instanceof LinkedList))
		{
			ordinaryVariablesNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			ordinaryVariablesNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		ordinaryVariablesMergedNodeResult.add(ordinaryVariablesNode);
		return ordinaryVariablesMergedNodeResult;
	}

	ArrayList constantQualifiedVariableList() {
		final ArrayList constantQualifiedVariableListNodeResult = new ArrayList();
		// The three calls map to roles: the first gives the end, the second is dropped and the
		// third gives the start.
		final ArrayList pListNode = currentNodes();currentNodes();final ArrayList pListNode2 = currentNodes();
		final LinkedList listStVar = null;

		// This qualifier marks the variables as constant. Its position is whatever a new qualifier
		// reports and serves only as a fallback start.
		final AConstantVarQualifier constantVariableQualifierNode = new AConstantVarQualifier();

		final PVariables constantQualifiedVariableNode = new AOrdinaryVariables(constantVariableQualifierNode, listStVar);
		((AOrdinaryVariables) constantQualifiedVariableNode).setPos(constantVariableQualifierNode.getPos());
		((AOrdinaryVariables) constantQualifiedVariableNode).setLine(constantVariableQualifierNode.getLine());
		if(listStVar != null && listStVar.size() > 0) {
			((AOrdinaryVariables) constantQualifiedVariableNode).setPosEnd(((TextNode)listStVar.get((listStVar.size() - 1))).getPosEnd());
			((AOrdinaryVariables) constantQualifiedVariableNode).setLineEnd(((TextNode)listStVar.get((listStVar.size() - 1))).getLineEnd());
		}
		// This replaces the qualifier's fallback start when the third entry is a single node.
		if( !(pListNode2 .get(0) instanceof LinkedList))
		{
			constantQualifiedVariableNode.setPos(((TextNode)pListNode2.get(0)).getPos());
			constantQualifiedVariableNode.setLine(((TextNode)pListNode2.get(0)).getLine());
		}
		if( !(pListNode .get(0) instanceof LinkedList))
		{
			constantQualifiedVariableNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			constantQualifiedVariableNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		constantQualifiedVariableListNodeResult.add(constantQualifiedVariableNode);
		return constantQualifiedVariableListNodeResult;
	}

	ArrayList constantQualifiedMergedVariableList() {
		final ArrayList constantQualifiedMergedVariableListNodeResult = new ArrayList();
		// The four calls map to roles: the first gives the end, the second the variable list, the
		// third is dropped and the fourth gives the start.
		final ArrayList pListNode = currentNodes();final ArrayList pListNode2 = currentNodes();currentNodes();final ArrayList pListNode3 = currentNodes();
		LinkedList listStVar = null;

		// This qualifier marks the variables as constant. Its position is whatever a new qualifier
		// reports and serves only as a fallback start.
		final AConstantVarQualifier constantVariableQualifierNode = new AConstantVarQualifier();

		// A non-null entry becomes listStVar itself, shared with pListNode2, not a copy.
		LinkedList nodeStVar = (LinkedList) pListNode2.get(0);
		if(nodeStVar != null) { if(listStVar == null) listStVar = nodeStVar; else listStVar.addAll(nodeStVar);}

		final PVariables constantQualifiedVariableNode = new AOrdinaryVariables(constantVariableQualifierNode, listStVar);
		((AOrdinaryVariables) constantQualifiedVariableNode).setPos(constantVariableQualifierNode.getPos());
		((AOrdinaryVariables) constantQualifiedVariableNode).setLine(constantVariableQualifierNode.getLine());
		if(listStVar != null && listStVar.size() > 0) {
			((AOrdinaryVariables) constantQualifiedVariableNode).setPosEnd(((TextNode)listStVar.get((listStVar.size() - 1))).getPosEnd());
			((AOrdinaryVariables) constantQualifiedVariableNode).setLineEnd(((TextNode)listStVar.get((listStVar.size() - 1))).getLineEnd());
		}
		// This replaces the qualifier's fallback start when the fourth entry is a single node.
		if( !(pListNode3 .get(0) instanceof LinkedList))
		{
			constantQualifiedVariableNode.setPos(((TextNode)pListNode3.get(0)).getPos());
			constantQualifiedVariableNode.setLine(((TextNode)pListNode3.get(0)).getLine());
		}
		if( !(pListNode .get(0) instanceof LinkedList))
		{
			constantQualifiedVariableNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			constantQualifiedVariableNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		constantQualifiedMergedVariableListNodeResult.add(constantQualifiedVariableNode);
		return constantQualifiedMergedVariableListNodeResult;
	}

	/**
	 * Passes a single PVariable through. The entry must also be a TextNode, and the same object is
	 * returned with its own span.
	 */
	ArrayList variableList() {
		final ArrayList variableListNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariable variableNode = (PVariable) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variableNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variableNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variableNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variableNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variableListNodeResult.add(variableNode);
		return variableListNodeResult;
	}

	/**
	 * Passes one node through, the same way as variableList.
	 */
	ArrayList variableListCopy() {
		final ArrayList variableListCopyNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariable variableNode = (PVariable) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variableNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variableNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variableNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variableNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variableListCopyNodeResult.add(variableNode);
		return variableListCopyNodeResult;
	}

	/**
	 * Passes one node through, the same way as variableList.
	 */
	ArrayList variableListRelay() {
		final ArrayList variableListRelayNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariable variableNode = (PVariable) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variableNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variableNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variableNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variableNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variableListRelayNodeResult.add(variableNode);
		return variableListRelayNodeResult;
	}

	/**
	 * Passes one node through, the same way as variableList.
	 */
	ArrayList variableListForward() {
		final ArrayList variableListForwardNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariable variableNode = (PVariable) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variableNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variableNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variableNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variableNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variableListForwardNodeResult.add(variableNode);
		return variableListForwardNodeResult;
	}

	/**
	 * Passes one node through, the same way as variableList.
	 */
	ArrayList variableListRetain() {
		final ArrayList variableListRetainNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariable variableNode = (PVariable) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variableNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variableNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variableNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variableNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variableListRetainNodeResult.add(variableNode);
		return variableListRetainNodeResult;
	}

	/**
	 * Passes one node through, the same way as variablesCopy.
	 */
	ArrayList variablesHolderList() {
		final ArrayList variablesHolderListNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariables variablesNode = (PVariables) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variablesNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variablesNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variablesHolderListNodeResult.add(variablesNode);
		return variablesHolderListNodeResult;
	}

	/**
	 * Passes one node through, the same way as variablesCopy.
	 */
	ArrayList variablesCarrierList() {
		final ArrayList variablesCarrierListNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariables variablesNode = (PVariables) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variablesNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variablesNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variablesCarrierListNodeResult.add(variablesNode);
		return variablesCarrierListNodeResult;
	}

	/**
	 * Passes one node through, the same way as variablesCopy.
	 */
	ArrayList variablesBearerList() {
		final ArrayList variablesBearerListNodeResult = new ArrayList();
		final ArrayList pListNode = currentNodes();final PVariables variablesNode = (PVariables) pListNode.get(0);
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPos(((TextNode)pListNode.get(0)).getPos());
			variablesNode.setLine(((TextNode)pListNode.get(0)).getLine());
		}
		if( !(pListNode.get(0) instanceof LinkedList))
		{
			variablesNode.setPosEnd(((TextNode)pListNode.get(0)).getPosEnd());
			variablesNode.setLineEnd(((TextNode)pListNode.get(0)).getLineEnd());
		}
		variablesBearerListNodeResult.add(variablesNode);
		return variablesBearerListNodeResult;
	}

}
