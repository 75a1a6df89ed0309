package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds typed variable nodes from the node lists handed out by currentNodes(). Every builder
 * returns a new one-element list holding the new node, with its start and end position copied from
 * the source tokens.
 */
public class Parser {
	
	/**
	 * Builds an ASintVariable that carries a constant. Five lists are taken: end node, constant,
	 * two unused, then identifiers. Each used list needs at least one element, because get(0) runs
	 * on it without a size check.
	 */
	ArrayList buildSintVariableWithConstant()
	{
		ArrayList binList = new ArrayList();
		// The lists are taken in a fixed order, first the end node and last the identifiers. The
		// two dropped calls keep that order, so they cannot be removed without changing which list
		// lands in identList.
		ArrayList endList = currentNodes();
		ArrayList constList = currentNodes();
		// results not used
		currentNodes();
		currentNodes();
		ArrayList identList = currentNodes();
		
		 LinkedList varOperList = null;
				// The first identifier entry must be a LinkedList or null; any other type fails
				// this cast. The same list object, not a copy, is passed to the constructor.
				LinkedList idList = (LinkedList)identList.get(0);
					// A null entry leaves varOperList null, so the list-based span blocks below
					// are skipped.
					if(idList != null)
						{
							if(varOperList == null)varOperList = idList;
							else varOperList.addAll(idList);
						}
			 // These builders never supply an array part; the constructor always gets null here.
			 List arrayList = null;
		 // Must be a PConstant or null, else the cast throws ClassCastException.
		 PConstant constantRule = (PConstant)constList.get(0);
			    // The third, fifth and sixth arguments are always null in these builders.
			    ASintVariable p1 = new ASintVariable(varOperList, constantRule, null, arrayList, null, null);
		    // The span runs from the first identifier to the last. For identifiers a at 5–6 and b
		    // at 8–9, pos becomes 5 and posEnd 9. With an empty list the node keeps whatever
		    // position its constructor set.
		    if(varOperList != null && varOperList.size() > 0) // start pos and line
		    {
		     p1.setPos(((TextNode)varOperList.get(0)).getPos());
		     p1.setLine(((TextNode)varOperList.get(0)).getLine());
		    }
		    if(varOperList != null && varOperList.size() > 0) // end pos and line
		    {
		     p1.setPosEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getPosEnd());
		     p1.setLineEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getLineEnd());
		    }
		// Runs after the list-based block, so when the first identifier entry is not a list its
		// own position wins over the one set above.
		if (!(identList.get(0) instanceof LinkedList)) // start pos and line
		{
			p1.setPos(((TextNode)identList.get(0)).getPos());
			p1.setLine(((TextNode)identList.get(0)).getLine());
		}
		// When the end entry is a single node, its end position replaces the last identifier's, so
		// the span reaches that node. Identifiers ending at 9 and an end node ending at 12 give
		// posEnd 12.
		if (!(endList.get(0) instanceof LinkedList)) // end pos and line
		{
			p1.setPosEnd(((TextNode)endList.get(0)).getPosEnd());
			p1.setLineEnd(((TextNode)endList.get(0)).getLineEnd());
		}
		// Callers always get exactly one node per call.
		binList.add(p1);
		return binList;
	}
	
	/**
	 * Builds an ADintVariable without a constant. Only four lists are taken (end node, two unused,
	 * identifiers), one fewer than the WithConstant form; the span rules match
	 * buildSintVariableWithConstant.
	 */
	ArrayList buildDintVariable()
	{
		ArrayList binList = new ArrayList();
		// Same fixed order as the other builders; the dropped calls must stay so the fourth call
		// still yields the identifiers.
		ArrayList endList = currentNodes();
		// results not used
		currentNodes();
		currentNodes();
		ArrayList identList = currentNodes();
		
		 LinkedList varOperList = null;
				LinkedList idList = (LinkedList)identList.get(0);
					if(idList != null)
						{
							if(varOperList == null)varOperList = idList;
							else varOperList.addAll(idList);
						}
			 List arrayList = null;
			    // The constant slot is null because this form takes no constant list.
			    PVariable p1 = new ADintVariable(varOperList, null, null, arrayList, null, null);
		    if(varOperList != null && varOperList.size() > 0) // start pos and line
		    {
		     p1.setPos(((TextNode)varOperList.get(0)).getPos());
		     p1.setLine(((TextNode)varOperList.get(0)).getLine());
		    }
		    if(varOperList != null && varOperList.size() > 0) // end pos and line
		    {
		     p1.setPosEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getPosEnd());
		     p1.setLineEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getLineEnd());
		    }
		if (!(identList.get(0) instanceof LinkedList)) // start pos and line
		{
			p1.setPos(((TextNode)identList.get(0)).getPos());
			p1.setLine(((TextNode)identList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) // end pos and line
		{
			p1.setPosEnd(((TextNode)endList.get(0)).getPosEnd());
			p1.setLineEnd(((TextNode)endList.get(0)).getLineEnd());
		}
		binList.add(p1);
		return binList;
	}
	
	/**
	 * Builds an ADintVariable with a constant; five lists are taken, the constant list second, and
	 * it must hold a PConstant at index 0.
	 */
	ArrayList buildDintVariableWithConstant()
	{
		ArrayList binList = new ArrayList();
		// Order matters: end node, constant, two dropped lists, identifiers.
		ArrayList endList = currentNodes();
		ArrayList constList = currentNodes();
		// results not used
		currentNodes();
		currentNodes();
		ArrayList identList = currentNodes();
		
		 LinkedList varOperList = null;
				LinkedList idList = (LinkedList)identList.get(0);
					if(idList != null)
						{
							if(varOperList == null)varOperList = idList;
							else varOperList.addAll(idList);
						}
			 List arrayList = null;
		 PConstant constantRule = (PConstant)constList.get(0);
			    ADintVariable p1 = new ADintVariable(varOperList, constantRule, null, arrayList, null, null);
		    if(varOperList != null && varOperList.size() > 0) // start pos and line
		    {
		     p1.setPos(((TextNode)varOperList.get(0)).getPos());
		     p1.setLine(((TextNode)varOperList.get(0)).getLine());
		    }
		    if(varOperList != null && varOperList.size() > 0) // end pos and line
		    {
		     p1.setPosEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getPosEnd());
		     p1.setLineEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getLineEnd());
		    }
		if (!(identList.get(0) instanceof LinkedList)) // start pos and line
		{
			p1.setPos(((TextNode)identList.get(0)).getPos());
			p1.setLine(((TextNode)identList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) // end pos and line
		{
			p1.setPosEnd(((TextNode)endList.get(0)).getPosEnd());
			p1.setLineEnd(((TextNode)endList.get(0)).getLineEnd());
		}
		binList.add(p1);
		return binList;
	}
	
	/**
	 * Builds an ALintVariable without a constant from four lists; span handling matches the Dint
	 * builder.
	 */
	ArrayList buildLintVariable()
	{
		ArrayList binList = new ArrayList();
		// The two dropped calls keep the identifier list in fourth place.
		ArrayList endList = currentNodes();
		// results not used
		currentNodes();
		currentNodes();
		ArrayList identList = currentNodes();
		
		 LinkedList varOperList = null;
				LinkedList idList = (LinkedList)identList.get(0);
					if(idList != null)
						{
							if(varOperList == null)varOperList = idList;
							else varOperList.addAll(idList);
						}
			 List arrayList = null;
			    PVariable p1 = new ALintVariable(varOperList, null, null, arrayList, null, null);
		    if(varOperList != null && varOperList.size() > 0) // start pos and line
		    {
		     p1.setPos(((TextNode)varOperList.get(0)).getPos());
		     p1.setLine(((TextNode)varOperList.get(0)).getLine());
		    }
		    if(varOperList != null && varOperList.size() > 0) // end pos and line
		    {
		     p1.setPosEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getPosEnd());
		     p1.setLineEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getLineEnd());
		    }
		if (!(identList.get(0) instanceof LinkedList)) // start pos and line
		{
			p1.setPos(((TextNode)identList.get(0)).getPos());
			p1.setLine(((TextNode)identList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) // end pos and line
		{
			p1.setPosEnd(((TextNode)endList.get(0)).getPosEnd());
			p1.setLineEnd(((TextNode)endList.get(0)).getLineEnd());
		}
		binList.add(p1);
		return binList;
	}
	
	/**
	 * Builds an ALintVariable with a constant taken from the second list.
	 */
	ArrayList buildLintVariableWithConstant()
	{
		ArrayList binList = new ArrayList();
		// Order matters: end node, constant, two dropped lists, identifiers.
		ArrayList endList = currentNodes();
		ArrayList constList = currentNodes();
		// results not used
		currentNodes();
		currentNodes();
		ArrayList identList = currentNodes();
		
		 LinkedList varOperList = null;
				LinkedList idList = (LinkedList)identList.get(0);
					if(idList != null)
						{
							if(varOperList == null)varOperList = idList;
							else varOperList.addAll(idList);
						}
			 List arrayList = null;
		 PConstant constantRule = (PConstant)constList.get(0);
			    ALintVariable p1 = new ALintVariable(varOperList, constantRule, null, arrayList, null, null);
		    if(varOperList != null && varOperList.size() > 0) // start pos and line
		    {
		     p1.setPos(((TextNode)varOperList.get(0)).getPos());
		     p1.setLine(((TextNode)varOperList.get(0)).getLine());
		    }
		    if(varOperList != null && varOperList.size() > 0) // end pos and line
		    {
		     p1.setPosEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getPosEnd());
		     p1.setLineEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getLineEnd());
		    }
		if (!(identList.get(0) instanceof LinkedList)) // start pos and line
		{
			p1.setPos(((TextNode)identList.get(0)).getPos());
			p1.setLine(((TextNode)identList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) // end pos and line
		{
			p1.setPosEnd(((TextNode)endList.get(0)).getPosEnd());
			p1.setLineEnd(((TextNode)endList.get(0)).getLineEnd());
		}
		binList.add(p1);
		return binList;
	}
	
	/**
	 * Builds an AUsintVariable without a constant from four lists; an empty or null identifier
	 * list leaves the span to the end and identifier fallbacks.
	 */
	ArrayList buildUsintVariable()
	{
		ArrayList binList = new ArrayList();
		// The two dropped calls keep the identifier list in fourth place.
		ArrayList endList = currentNodes();
		// results not used
		currentNodes();
		currentNodes();
		ArrayList identList = currentNodes();
		
		 LinkedList varOperList = null;
				LinkedList idList = (LinkedList)identList.get(0);
					if(idList != null)
						{
							if(varOperList == null)varOperList = idList;
							else varOperList.addAll(idList);
						}
			 List arrayList = null;
			    PVariable p1 = new AUsintVariable(varOperList, null, null, arrayList, null, null);
		    if(varOperList != null && varOperList.size() > 0) // start pos and line
		    {
		     p1.setPos(((TextNode)varOperList.get(0)).getPos());
		     p1.setLine(((TextNode)varOperList.get(0)).getLine());
		    }
		    if(varOperList != null && varOperList.size() > 0) // end pos and line
		    {
		     p1.setPosEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getPosEnd());
		     p1.setLineEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getLineEnd());
		    }
		if (!(identList.get(0) instanceof LinkedList)) // start pos and line
		{
			p1.setPos(((TextNode)identList.get(0)).getPos());
			p1.setLine(((TextNode)identList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) // end pos and line
		{
			p1.setPosEnd(((TextNode)endList.get(0)).getPosEnd());
			p1.setLineEnd(((TextNode)endList.get(0)).getLineEnd());
		}
		binList.add(p1);
		return binList;
	}
	
	/**
	 * Builds an AUsintVariable with a constant taken from the second list.
	 */
	ArrayList buildUsintVariableWithConstant()
	{
		ArrayList binList = new ArrayList();
		// Order matters: end node, constant, two dropped lists, identifiers.
		ArrayList endList = currentNodes();
		ArrayList constList = currentNodes();
		// results not used
		currentNodes();
		currentNodes();
		ArrayList identList = currentNodes();
		
		 LinkedList varOperList = null;
				LinkedList idList = (LinkedList)identList.get(0);
					if(idList != null)
						{
							if(varOperList == null)varOperList = idList;
							else varOperList.addAll(idList);
						}
			 List arrayList = null;
		 PConstant constantRule = (PConstant)constList.get(0);
			    AUsintVariable p1 = new AUsintVariable(varOperList, constantRule, null, arrayList, null, null);
		    if(varOperList != null && varOperList.size() > 0) // start pos and line
		    {
		     p1.setPos(((TextNode)varOperList.get(0)).getPos());
		     p1.setLine(((TextNode)varOperList.get(0)).getLine());
		    }
		    if(varOperList != null && varOperList.size() > 0) // end pos and line
		    {
		     p1.setPosEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getPosEnd());
		     p1.setLineEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getLineEnd());
		    }
		if (!(identList.get(0) instanceof LinkedList)) // start pos and line
		{
			p1.setPos(((TextNode)identList.get(0)).getPos());
			p1.setLine(((TextNode)identList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) // end pos and line
		{
			p1.setPosEnd(((TextNode)endList.get(0)).getPosEnd());
			p1.setLineEnd(((TextNode)endList.get(0)).getLineEnd());
		}
		binList.add(p1);
		return binList;
	}
	
	/**
	 * Builds an AUintVariable without a constant from four lists.
	 */
	ArrayList buildUintVariable()
	{
		ArrayList binList = new ArrayList();
		// The two dropped calls keep the identifier list in fourth place.
		ArrayList endList = currentNodes();
		// results not used
		currentNodes();
		currentNodes();
		ArrayList identList = currentNodes();
		
		 LinkedList varOperList = null;
				LinkedList idList = (LinkedList)identList.get(0);
					if(idList != null)
						{
							if(varOperList == null)varOperList = idList;
							else varOperList.addAll(idList);
						}
			 List arrayList = null;
			    PVariable p1 = new AUintVariable(varOperList, null, null, arrayList, null, null);
		    if(varOperList != null && varOperList.size() > 0) // start pos and line
		    {
		     p1.setPos(((TextNode)varOperList.get(0)).getPos());
		     p1.setLine(((TextNode)varOperList.get(0)).getLine());
		    }
		    if(varOperList != null && varOperList.size() > 0) // end pos and line
		    {
		     p1.setPosEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getPosEnd());
		     p1.setLineEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getLineEnd());
		    }
		if (!(identList.get(0) instanceof LinkedList)) // start pos and line
		{
			p1.setPos(((TextNode)identList.get(0)).getPos());
			p1.setLine(((TextNode)identList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) // end pos and line
		{
			p1.setPosEnd(((TextNode)endList.get(0)).getPosEnd());
			p1.setLineEnd(((TextNode)endList.get(0)).getLineEnd());
		}
		binList.add(p1);
		return binList;
	}
	
	/**
	 * Builds an AUintVariable with a constant taken from the second list.
	 */
	ArrayList buildUintVariableWithConstant()
	{
		ArrayList binList = new ArrayList();
		// Order matters: end node, constant, two dropped lists, identifiers.
		ArrayList endList = currentNodes();
		ArrayList constList = currentNodes();
		// results not used
		currentNodes();
		currentNodes();
		ArrayList identList = currentNodes();
		
		 LinkedList varOperList = null;
				LinkedList idList = (LinkedList)identList.get(0);
					if(idList != null)
						{
							if(varOperList == null)varOperList = idList;
							else varOperList.addAll(idList);
						}
			 List arrayList = null;
		 PConstant constantRule = (PConstant)constList.get(0);
			    AUintVariable p1 = new AUintVariable(varOperList, constantRule, null, arrayList, null, null);
		    if(varOperList != null && varOperList.size() > 0) // start pos and line
		    {
		     p1.setPos(((TextNode)varOperList.get(0)).getPos());
		     p1.setLine(((TextNode)varOperList.get(0)).getLine());
		    }
		    if(varOperList != null && varOperList.size() > 0) // end pos and line
		    {
		     p1.setPosEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getPosEnd());
		     p1.setLineEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getLineEnd());
		    }
		if (!(identList.get(0) instanceof LinkedList)) // start pos and line
		{
			p1.setPos(((TextNode)identList.get(0)).getPos());
			p1.setLine(((TextNode)identList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) // end pos and line
		{
			p1.setPosEnd(((TextNode)endList.get(0)).getPosEnd());
			p1.setLineEnd(((TextNode)endList.get(0)).getLineEnd());
		}
		binList.add(p1);
		return binList;
	}
	
	/**
	 * Builds an AUdintVariable without a constant from four lists.
	 */
	ArrayList buildUdintVariable()
	{
		ArrayList binList = new ArrayList();
		// The two dropped calls keep the identifier list in fourth place.
		ArrayList endList = currentNodes();
		// results not used
		currentNodes();
		currentNodes();
		ArrayList identList = currentNodes();
		
		 LinkedList varOperList = null;
				LinkedList idList = (LinkedList)identList.get(0);
					if(idList != null)
						{
							if(varOperList == null)varOperList = idList;
							else varOperList.addAll(idList);
						}
			 List arrayList = null;
			    PVariable p1 = new AUdintVariable(varOperList, null, null, arrayList, null, null);
		    if(varOperList != null && varOperList.size() > 0) // start pos and line
		    {
		     p1.setPos(((TextNode)varOperList.get(0)).getPos());
		     p1.setLine(((TextNode)varOperList.get(0)).getLine());
		    }
		    if(varOperList != null && varOperList.size() > 0) // end pos and line
		    {
		     p1.setPosEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getPosEnd());
		     p1.setLineEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getLineEnd());
		    }
		if (!(identList.get(0) instanceof LinkedList)) // start pos and line
		{
			p1.setPos(((TextNode)identList.get(0)).getPos());
			p1.setLine(((TextNode)identList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) // end pos and line
		{
			p1.setPosEnd(((TextNode)endList.get(0)).getPosEnd());
			p1.setLineEnd(((TextNode)endList.get(0)).getLineEnd());
		}
		binList.add(p1);
		return binList;
	}
	
	/**
	 * Builds an AUdintVariable with a constant taken from the second list.
	 */
	ArrayList buildUdintVariableWithConstant()
	{
		ArrayList binList = new ArrayList();
		// Order matters: end node, constant, two dropped lists, identifiers.
		ArrayList endList = currentNodes();
		ArrayList constList = currentNodes();
		// results not used
		currentNodes();
		currentNodes();
		ArrayList identList = currentNodes();
		
		 LinkedList varOperList = null;
				LinkedList idList = (LinkedList)identList.get(0);
					if(idList != null)
						{
							if(varOperList == null)varOperList = idList;
							else varOperList.addAll(idList);
						}
			 List arrayList = null;
		 PConstant constantRule = (PConstant)constList.get(0);
			    AUdintVariable p1 = new AUdintVariable(varOperList, constantRule, null, arrayList, null, null);
		    if(varOperList != null && varOperList.size() > 0) // start pos and line
		    {
		     p1.setPos(((TextNode)varOperList.get(0)).getPos());
		     p1.setLine(((TextNode)varOperList.get(0)).getLine());
		    }
		    if(varOperList != null && varOperList.size() > 0) // end pos and line
		    {
		     p1.setPosEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getPosEnd());
		     p1.setLineEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getLineEnd());
		    }
		if (!(identList.get(0) instanceof LinkedList)) // start pos and line
		{
			p1.setPos(((TextNode)identList.get(0)).getPos());
			p1.setLine(((TextNode)identList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) // end pos and line
		{
			p1.setPosEnd(((TextNode)endList.get(0)).getPosEnd());
			p1.setLineEnd(((TextNode)endList.get(0)).getLineEnd());
		}
		binList.add(p1);
		return binList;
	}
	
	/**
	 * Builds an AUlintVariable without a constant from four lists.
	 */
	ArrayList buildUlintVariable()
	{
		ArrayList binList = new ArrayList();
		// The two dropped calls keep the identifier list in fourth place.
		ArrayList endList = currentNodes();
		// results not used
		currentNodes();
		currentNodes();
		ArrayList identList = currentNodes();
		
		 LinkedList varOperList = null;
				LinkedList idList = (LinkedList)identList.get(0);
					if(idList != null)
						{
							if(varOperList == null)varOperList = idList;
							else varOperList.addAll(idList);
						}
			 List arrayList = null;
			    PVariable p1 = new AUlintVariable(varOperList, null, null, arrayList, null, null);
		    if(varOperList != null && varOperList.size() > 0) // start pos and line
		    {
		     p1.setPos(((TextNode)varOperList.get(0)).getPos());
		     p1.setLine(((TextNode)varOperList.get(0)).getLine());
		    }
		    if(varOperList != null && varOperList.size() > 0) // end pos and line
		    {
		     p1.setPosEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getPosEnd());
		     p1.setLineEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getLineEnd());
		    }
		if (!(identList.get(0) instanceof LinkedList)) // start pos and line
		{
			p1.setPos(((TextNode)identList.get(0)).getPos());
			p1.setLine(((TextNode)identList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) // end pos and line
		{
			p1.setPosEnd(((TextNode)endList.get(0)).getPosEnd());
			p1.setLineEnd(((TextNode)endList.get(0)).getLineEnd());
		}
		binList.add(p1);
		return binList;
	}
	
	/**
	 * Builds an AUlintVariable with a constant taken from the second list.
	 */
	ArrayList buildUlintVariableWithConstant()
	{
		ArrayList binList = new ArrayList();
		// Order matters: end node, constant, two dropped lists, identifiers.
		ArrayList endList = currentNodes();
		ArrayList constList = currentNodes();
		// results not used
		currentNodes();
		currentNodes();
		ArrayList identList = currentNodes();
		
		 LinkedList varOperList = null;
				LinkedList idList = (LinkedList)identList.get(0);
					if(idList != null)
						{
							if(varOperList == null)varOperList = idList;
							else varOperList.addAll(idList);
						}
			 List arrayList = null;
		 PConstant constantRule = (PConstant)constList.get(0);
			    AUlintVariable p1 = new AUlintVariable(varOperList, constantRule, null, arrayList, null, null);
		    if(varOperList != null && varOperList.size() > 0) // start pos and line
		    {
		     p1.setPos(((TextNode)varOperList.get(0)).getPos());
		     p1.setLine(((TextNode)varOperList.get(0)).getLine());
		    }
		    if(varOperList != null && varOperList.size() > 0) // end pos and line
		    {
		     p1.setPosEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getPosEnd());
		     p1.setLineEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getLineEnd());
		    }
		if (!(identList.get(0) instanceof LinkedList)) // start pos and line
		{
			p1.setPos(((TextNode)identList.get(0)).getPos());
			p1.setLine(((TextNode)identList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) // end pos and line
		{
			p1.setPosEnd(((TextNode)endList.get(0)).getPosEnd());
			p1.setLineEnd(((TextNode)endList.get(0)).getLineEnd());
		}
		binList.add(p1);
		return binList;
	}
	
	/**
	 * Builds an ARealVariable without a constant from four lists; span handling matches the
	 * integer builders.
	 */
	ArrayList buildRealVariable()
	{
		ArrayList binList = new ArrayList();
		// The two dropped calls keep the identifier list in fourth place.
		ArrayList endList = currentNodes();
		// results not used
		currentNodes();
		currentNodes();
		ArrayList identList = currentNodes();
		
		 LinkedList varOperList = null;
				LinkedList idList = (LinkedList)identList.get(0);
					if(idList != null)
						{
							if(varOperList == null)varOperList = idList;
							else varOperList.addAll(idList);
						}
			 List arrayList = null;
			    PVariable p1 = new ARealVariable(varOperList, null, null, arrayList, null, null);
		    if(varOperList != null && varOperList.size() > 0) // start pos and line
		    {
		     p1.setPos(((TextNode)varOperList.get(0)).getPos());
		     p1.setLine(((TextNode)varOperList.get(0)).getLine());
		    }
		    if(varOperList != null && varOperList.size() > 0) // end pos and line
		    {
		     p1.setPosEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getPosEnd());
		     p1.setLineEnd(((TextNode)varOperList.get(varOperList.size() - 1)).getLineEnd());
		    }
		if (!(identList.get(0) instanceof LinkedList)) // start pos and line
		{
			p1.setPos(((TextNode)identList.get(0)).getPos());
			p1.setLine(((TextNode)identList.get(0)).getLine());
		}
		if (!(endList.get(0) instanceof LinkedList)) // end pos and line
		{
			p1.setPosEnd(((TextNode)endList.get(0)).getPosEnd());
			p1.setLineEnd(((TextNode)endList.get(0)).getLineEnd());
		}
		binList.add(p1);
		return binList;
	}
	
}
