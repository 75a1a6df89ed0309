package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each method here builds one typed variable node from the entries returned by successive
 * currentNodes() calls and hands it back wrapped in a one-element list. The "WithConstant"
 * variants read one more entry than the plain ones.
 */
public class Parser
{

    /**
     * Builds an ASafeLwordVariable carrying a constant. Entries are read in call order:
     * destination, constant, two skipped, provider. Reordering the calls shifts every later entry
     * by one.
     */
    ArrayList createLwordVariableWithConstant()
	{
		ArrayList result = new ArrayList();
		ArrayList destNode = currentNodes();
		ArrayList constant = currentNodes();
		// The results are dropped, but the calls still have to run so that providerNode gets the
		// fifth entry rather than the third.
		currentNodes();
		currentNodes();
		ArrayList providerNode = currentNodes();
		
		LinkedList pNodeList = null;
		List arrayList = null;
		Object node = null;
		// The provider's first element must be a LinkedList or null. Anything else fails this cast
		// before any node is built.
		LinkedList MList = (LinkedList)providerNode.get(0);
		
		// pNodeList is always null at this point, so it takes MList by reference. The new variable
		// shares the provider's list rather than a copy. When MList is null, the node is built
		// with a null list.
		if (MList != null) { if(pNodeList == (null))pNodeList = MList;else pNodeList.addAll(MList); }

		// The constant entry's first element must be a PConstant, or the cast fails. The plain
		// variants pass null in this constructor slot instead.
		PConstant tc  = ((PConstant)constant.get(0));
		PVariable pv = new ASafeLwordVariable(pNodeList, tc, null, arrayList, null, null);
		// The start position comes from the first node of the list. An empty or null list leaves
		// start untouched.
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeLwordVariable)pv).setPos( ((TextNode)pNodeList.get(0)).getPos());
			((ASafeLwordVariable)pv).setLine( ((TextNode)pNodeList.get(0)).getLine());
		}
		// The end position comes from the last node. For example, nodes spanning line 4, pos 2 to
		// line 4, pos 15 give an end of line 4, pos 15.
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeLwordVariable)pv).setPosEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getPosEnd());
			((ASafeLwordVariable)pv).setLineEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getLineEnd());
		}

		if(!(providerNode.get(0) instanceof LinkedList) )
		{
			pv.setPos(((TextNode)providerNode.get(0)).getPos());
			pv.setLine(((TextNode)providerNode.get(0)).getLine());
		
		}
		
		// When the destination entry is a single TextNode and not a list, its end replaces the end
		// taken from the list. With a destination ending at pos 22, the span above becomes line 4,
		// pos 2 to pos 22.
		if(!(destNode.get(0) instanceof LinkedList) )
		{
			pv.setPosEnd(((TextNode)destNode.get(0)).getPosEnd());
			pv.setLineEnd(((TextNode)destNode.get(0)).getLineEnd());
		}
		
		// Callers receive exactly one node, inside a fresh list.
		result.add(pv);
		return result;
	}

    /**
     * Builds an ASafeIntVariable with no constant. Entries are read as destination, two skipped,
     * provider, and the call order must be kept.
     */
    ArrayList createIntVariable3()
	{
		ArrayList result = new ArrayList();
		ArrayList destNode = currentNodes();
		currentNodes();
		// The skipped calls keep providerNode on the fourth entry.
		currentNodes();
		ArrayList providerNode = currentNodes();
		
		LinkedList pNodeList = null;
		List arrayList = null;
		Object node = null;
		LinkedList MList = (LinkedList)providerNode.get(0);
		
		// This shares the provider's list by reference. A null list is passed through as null.
		if (MList != null) { if(pNodeList == (null))pNodeList = MList;else pNodeList.addAll(MList); }

		// A null second argument marks the absence of a constant, compared with
		// createIntVariableWithConstant.
		PVariable pv = new ASafeIntVariable(pNodeList, null, null, arrayList, null, null);
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeIntVariable)pv).setPos( ((TextNode)pNodeList.get(0)).getPos());
			((ASafeIntVariable)pv).setLine( ((TextNode)pNodeList.get(0)).getLine());
		}
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeIntVariable)pv).setPosEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getPosEnd());
			((ASafeIntVariable)pv).setLineEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getLineEnd());
		}

		if(!(providerNode.get(0) instanceof LinkedList) )
		{
			pv.setPos(((TextNode)providerNode.get(0)).getPos());
			pv.setLine(((TextNode)providerNode.get(0)).getLine());
		
		}
		
		// The end is overridden by a destination TextNode, exactly as in
		// createLwordVariableWithConstant.
		if(!(destNode.get(0) instanceof LinkedList) )
		{
			pv.setPosEnd(((TextNode)destNode.get(0)).getPosEnd());
			pv.setLineEnd(((TextNode)destNode.get(0)).getLineEnd());
		}
		
		result.add(pv);
		return result;
	}

    /**
     * Same layout as createLwordVariableWithConstant: destination, constant, two skipped,
     * provider. It yields an ASafeIntVariable.
     */
    ArrayList createIntVariableWithConstant()
	{
		ArrayList result = new ArrayList();
		ArrayList destNode = currentNodes();
		ArrayList constant = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList providerNode = currentNodes();
		
		LinkedList pNodeList = null;
		List arrayList = null;
		Object node = null;
		LinkedList MList = (LinkedList)providerNode.get(0);
		
		if (MList != null) { if(pNodeList == (null))pNodeList = MList;else pNodeList.addAll(MList); }

		// This requires a PConstant in the constant entry.
		PConstant tc  = ((PConstant)constant.get(0));
		PVariable pv = new ASafeIntVariable(pNodeList, tc, null, arrayList, null, null);
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeIntVariable)pv).setPos( ((TextNode)pNodeList.get(0)).getPos());
			((ASafeIntVariable)pv).setLine( ((TextNode)pNodeList.get(0)).getLine());
		}
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeIntVariable)pv).setPosEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getPosEnd());
			((ASafeIntVariable)pv).setLineEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getLineEnd());
		}

		if(!(providerNode.get(0) instanceof LinkedList) )
		{
			pv.setPos(((TextNode)providerNode.get(0)).getPos());
			pv.setLine(((TextNode)providerNode.get(0)).getLine());
		
		}
		
		// A destination TextNode extends the end past the last list node.
		if(!(destNode.get(0) instanceof LinkedList) )
		{
			pv.setPosEnd(((TextNode)destNode.get(0)).getPosEnd());
			pv.setLineEnd(((TextNode)destNode.get(0)).getLineEnd());
		}
		
		result.add(pv);
		return result;
	}

    /**
     * Builds an ASafeSintVariable without a constant. The four reads come in fixed order, with the
     * provider fourth.
     */
    ArrayList createSintVariable4()
	{
		ArrayList result = new ArrayList();
		ArrayList destNode = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList providerNode = currentNodes();
		
		LinkedList pNodeList = null;
		List arrayList = null;
		Object node = null;
		LinkedList MList = (LinkedList)providerNode.get(0);
		
		if (MList != null) { if(pNodeList == (null))pNodeList = MList;else pNodeList.addAll(MList); }

		// The start and end below come from the shared provider list when it is non-empty.
		PVariable pv = new ASafeSintVariable(pNodeList, null, null, arrayList, null, null);
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeSintVariable)pv).setPos( ((TextNode)pNodeList.get(0)).getPos());
			((ASafeSintVariable)pv).setLine( ((TextNode)pNodeList.get(0)).getLine());
		}
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeSintVariable)pv).setPosEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getPosEnd());
			((ASafeSintVariable)pv).setLineEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getLineEnd());
		}

		if(!(providerNode.get(0) instanceof LinkedList) )
		{
			pv.setPos(((TextNode)providerNode.get(0)).getPos());
			pv.setLine(((TextNode)providerNode.get(0)).getLine());
		
		}
		
		if(!(destNode.get(0) instanceof LinkedList) )
		{
			pv.setPosEnd(((TextNode)destNode.get(0)).getPosEnd());
			pv.setLineEnd(((TextNode)destNode.get(0)).getLineEnd());
		}
		
		result.add(pv);
		return result;
	}

    /**
     * Builds an ASafeSintVariable with a constant. The provider is the fifth entry.
     */
    ArrayList createSintVariableWithConstant2()
	{
		ArrayList result = new ArrayList();
		ArrayList destNode = currentNodes();
		ArrayList constant = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList providerNode = currentNodes();
		
		LinkedList pNodeList = null;
		List arrayList = null;
		Object node = null;
		LinkedList MList = (LinkedList)providerNode.get(0);
		
		if (MList != null) { if(pNodeList == (null))pNodeList = MList;else pNodeList.addAll(MList); }

		// This requires a PConstant in the constant entry.
		PConstant tc  = ((PConstant)constant.get(0));
		PVariable pv = new ASafeSintVariable(pNodeList, tc, null, arrayList, null, null);
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeSintVariable)pv).setPos( ((TextNode)pNodeList.get(0)).getPos());
			((ASafeSintVariable)pv).setLine( ((TextNode)pNodeList.get(0)).getLine());
		}
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeSintVariable)pv).setPosEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getPosEnd());
			((ASafeSintVariable)pv).setLineEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getLineEnd());
		}

		if(!(providerNode.get(0) instanceof LinkedList) )
		{
			pv.setPos(((TextNode)providerNode.get(0)).getPos());
			pv.setLine(((TextNode)providerNode.get(0)).getLine());
		
		}
		
		if(!(destNode.get(0) instanceof LinkedList) )
		{
			pv.setPosEnd(((TextNode)destNode.get(0)).getPosEnd());
			pv.setLineEnd(((TextNode)destNode.get(0)).getLineEnd());
		}
		
		result.add(pv);
		return result;
	}

    /**
     * Builds an ASafeDintVariable without a constant. It reads destination, two skipped, provider.
     */
    ArrayList createDintVariable4()
	{
		ArrayList result = new ArrayList();
		ArrayList destNode = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList providerNode = currentNodes();
		
		LinkedList pNodeList = null;
		List arrayList = null;
		Object node = null;
		LinkedList MList = (LinkedList)providerNode.get(0);
		
		if (MList != null) { if(pNodeList == (null))pNodeList = MList;else pNodeList.addAll(MList); }

		// An empty provider list leaves start and end for the destination check to decide.
		PVariable pv = new ASafeDintVariable(pNodeList, null, null, arrayList, null, null);
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeDintVariable)pv).setPos( ((TextNode)pNodeList.get(0)).getPos());
			((ASafeDintVariable)pv).setLine( ((TextNode)pNodeList.get(0)).getLine());
		}
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeDintVariable)pv).setPosEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getPosEnd());
			((ASafeDintVariable)pv).setLineEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getLineEnd());
		}

		if(!(providerNode.get(0) instanceof LinkedList) )
		{
			pv.setPos(((TextNode)providerNode.get(0)).getPos());
			pv.setLine(((TextNode)providerNode.get(0)).getLine());
		
		}
		
		if(!(destNode.get(0) instanceof LinkedList) )
		{
			pv.setPosEnd(((TextNode)destNode.get(0)).getPosEnd());
			pv.setLineEnd(((TextNode)destNode.get(0)).getLineEnd());
		}
		
		result.add(pv);
		return result;
	}

    /**
     * Builds an ASafeDintVariable with a constant. The reads follow the same five-entry order as
     * the other constant variants.
     */
    ArrayList createDintVariableWithConstant2()
	{
		ArrayList result = new ArrayList();
		ArrayList destNode = currentNodes();
		ArrayList constant = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList providerNode = currentNodes();
		
		LinkedList pNodeList = null;
		List arrayList = null;
		Object node = null;
		LinkedList MList = (LinkedList)providerNode.get(0);
		
		if (MList != null) { if(pNodeList == (null))pNodeList = MList;else pNodeList.addAll(MList); }

		// This requires a PConstant in the constant entry.
		PConstant tc  = ((PConstant)constant.get(0));
		PVariable pv = new ASafeDintVariable(pNodeList, tc, null, arrayList, null, null);
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeDintVariable)pv).setPos( ((TextNode)pNodeList.get(0)).getPos());
			((ASafeDintVariable)pv).setLine( ((TextNode)pNodeList.get(0)).getLine());
		}
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeDintVariable)pv).setPosEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getPosEnd());
			((ASafeDintVariable)pv).setLineEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getLineEnd());
		}

		if(!(providerNode.get(0) instanceof LinkedList) )
		{
			pv.setPos(((TextNode)providerNode.get(0)).getPos());
			pv.setLine(((TextNode)providerNode.get(0)).getLine());
		
		}
		
		if(!(destNode.get(0) instanceof LinkedList) )
		{
			pv.setPosEnd(((TextNode)destNode.get(0)).getPosEnd());
			pv.setLineEnd(((TextNode)destNode.get(0)).getLineEnd());
		}
		
		result.add(pv);
		return result;
	}

    /**
     * Builds an ASafeLintVariable without a constant. The provider is the fourth entry.
     */
    ArrayList createLintVariable4()
	{
		ArrayList result = new ArrayList();
		ArrayList destNode = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList providerNode = currentNodes();
		
		LinkedList pNodeList = null;
		List arrayList = null;
		Object node = null;
		LinkedList MList = (LinkedList)providerNode.get(0);
		
		if (MList != null) { if(pNodeList == (null))pNodeList = MList;else pNodeList.addAll(MList); }

		PVariable pv = new ASafeLintVariable(pNodeList, null, null, arrayList, null, null);
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeLintVariable)pv).setPos( ((TextNode)pNodeList.get(0)).getPos());
			((ASafeLintVariable)pv).setLine( ((TextNode)pNodeList.get(0)).getLine());
		}
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeLintVariable)pv).setPosEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getPosEnd());
			((ASafeLintVariable)pv).setLineEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getLineEnd());
		}

		if(!(providerNode.get(0) instanceof LinkedList) )
		{
			pv.setPos(((TextNode)providerNode.get(0)).getPos());
			pv.setLine(((TextNode)providerNode.get(0)).getLine());
		
		}
		
		if(!(destNode.get(0) instanceof LinkedList) )
		{
			pv.setPosEnd(((TextNode)destNode.get(0)).getPosEnd());
			pv.setLineEnd(((TextNode)destNode.get(0)).getLineEnd());
		}
		
		result.add(pv);
		return result;
	}

    /**
     * Builds an ASafeLintVariable with a constant. The provider is the fifth entry.
     */
    ArrayList createLintVariableWithConstant2()
	{
		ArrayList result = new ArrayList();
		ArrayList destNode = currentNodes();
		ArrayList constant = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList providerNode = currentNodes();
		
		LinkedList pNodeList = null;
		List arrayList = null;
		Object node = null;
		LinkedList MList = (LinkedList)providerNode.get(0);
		
		if (MList != null) { if(pNodeList == (null))pNodeList = MList;else pNodeList.addAll(MList); }

		// This requires a PConstant in the constant entry.
		PConstant tc  = ((PConstant)constant.get(0));
		PVariable pv = new ASafeLintVariable(pNodeList, tc, null, arrayList, null, null);
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeLintVariable)pv).setPos( ((TextNode)pNodeList.get(0)).getPos());
			((ASafeLintVariable)pv).setLine( ((TextNode)pNodeList.get(0)).getLine());
		}
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeLintVariable)pv).setPosEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getPosEnd());
			((ASafeLintVariable)pv).setLineEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getLineEnd());
		}

		if(!(providerNode.get(0) instanceof LinkedList) )
		{
			pv.setPos(((TextNode)providerNode.get(0)).getPos());
			pv.setLine(((TextNode)providerNode.get(0)).getLine());
		
		}
		
		if(!(destNode.get(0) instanceof LinkedList) )
		{
			pv.setPosEnd(((TextNode)destNode.get(0)).getPosEnd());
			pv.setLineEnd(((TextNode)destNode.get(0)).getLineEnd());
		}
		
		result.add(pv);
		return result;
	}

    /**
     * Builds an ASafeUsintVariable without a constant. The provider is the fourth entry.
     */
    ArrayList createUsintVariable4()
	{
		ArrayList result = new ArrayList();
		ArrayList destNode = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList providerNode = currentNodes();
		
		LinkedList pNodeList = null;
		List arrayList = null;
		Object node = null;
		LinkedList MList = (LinkedList)providerNode.get(0);
		
		if (MList != null) { if(pNodeList == (null))pNodeList = MList;else pNodeList.addAll(MList); }

		PVariable pv = new ASafeUsintVariable(pNodeList, null, null, arrayList, null, null);
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeUsintVariable)pv).setPos( ((TextNode)pNodeList.get(0)).getPos());
			((ASafeUsintVariable)pv).setLine( ((TextNode)pNodeList.get(0)).getLine());
		}
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeUsintVariable)pv).setPosEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getPosEnd());
			((ASafeUsintVariable)pv).setLineEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getLineEnd());
		}

		if(!(providerNode.get(0) instanceof LinkedList) )
		{
			pv.setPos(((TextNode)providerNode.get(0)).getPos());
			pv.setLine(((TextNode)providerNode.get(0)).getLine());
		
		}
		
		if(!(destNode.get(0) instanceof LinkedList) )
		{
			pv.setPosEnd(((TextNode)destNode.get(0)).getPosEnd());
			pv.setLineEnd(((TextNode)destNode.get(0)).getLineEnd());
		}
		
		result.add(pv);
		return result;
	}

    /**
     * Builds an ASafeUsintVariable with a constant. The provider is the fifth entry.
     */
    ArrayList createUsintVariableWithConstant2()
	{
		ArrayList result = new ArrayList();
		ArrayList destNode = currentNodes();
		ArrayList constant = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList providerNode = currentNodes();
		
		LinkedList pNodeList = null;
		List arrayList = null;
		Object node = null;
		LinkedList MList = (LinkedList)providerNode.get(0);
		
		if (MList != null) { if(pNodeList == (null))pNodeList = MList;else pNodeList.addAll(MList); }

		// This requires a PConstant in the constant entry.
		PConstant tc  = ((PConstant)constant.get(0));
		PVariable pv = new ASafeUsintVariable(pNodeList, tc, null, arrayList, null, null);
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeUsintVariable)pv).setPos( ((TextNode)pNodeList.get(0)).getPos());
			((ASafeUsintVariable)pv).setLine( ((TextNode)pNodeList.get(0)).getLine());
		}
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeUsintVariable)pv).setPosEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getPosEnd());
			((ASafeUsintVariable)pv).setLineEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getLineEnd());
		}

		if(!(providerNode.get(0) instanceof LinkedList) )
		{
			pv.setPos(((TextNode)providerNode.get(0)).getPos());
			pv.setLine(((TextNode)providerNode.get(0)).getLine());
		
		}
		
		if(!(destNode.get(0) instanceof LinkedList) )
		{
			pv.setPosEnd(((TextNode)destNode.get(0)).getPosEnd());
			pv.setLineEnd(((TextNode)destNode.get(0)).getLineEnd());
		}
		
		result.add(pv);
		return result;
	}

    /**
     * Builds an ASafeUintVariable without a constant. The provider is the fourth entry.
     */
    ArrayList createUintVariable5()
	{
		ArrayList result = new ArrayList();
		ArrayList destNode = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList providerNode = currentNodes();
		
		LinkedList pNodeList = null;
		List arrayList = null;
		Object node = null;
		LinkedList MList = (LinkedList)providerNode.get(0);
		
		if (MList != null) { if(pNodeList == (null))pNodeList = MList;else pNodeList.addAll(MList); }

		PVariable pv = new ASafeUintVariable(pNodeList, null, null, arrayList, null, null);
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeUintVariable)pv).setPos( ((TextNode)pNodeList.get(0)).getPos());
			((ASafeUintVariable)pv).setLine( ((TextNode)pNodeList.get(0)).getLine());
		}
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeUintVariable)pv).setPosEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getPosEnd());
			((ASafeUintVariable)pv).setLineEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getLineEnd());
		}

		if(!(providerNode.get(0) instanceof LinkedList) )
		{
			pv.setPos(((TextNode)providerNode.get(0)).getPos());
			pv.setLine(((TextNode)providerNode.get(0)).getLine());
		
		}
		
		if(!(destNode.get(0) instanceof LinkedList) )
		{
			pv.setPosEnd(((TextNode)destNode.get(0)).getPosEnd());
			pv.setLineEnd(((TextNode)destNode.get(0)).getLineEnd());
		}
		
		result.add(pv);
		return result;
	}

    /**
     * Builds an ASafeUintVariable with a constant. The provider is the fifth entry.
     */
    ArrayList createUintVariableWithConstant2()
	{
		ArrayList result = new ArrayList();
		ArrayList destNode = currentNodes();
		ArrayList constant = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList providerNode = currentNodes();
		
		LinkedList pNodeList = null;
		List arrayList = null;
		Object node = null;
		LinkedList MList = (LinkedList)providerNode.get(0);
		
		if (MList != null) { if(pNodeList == (null))pNodeList = MList;else pNodeList.addAll(MList); }

		// This requires a PConstant in the constant entry.
		PConstant tc  = ((PConstant)constant.get(0));
		PVariable pv = new ASafeUintVariable(pNodeList, tc, null, arrayList, null, null);
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeUintVariable)pv).setPos( ((TextNode)pNodeList.get(0)).getPos());
			((ASafeUintVariable)pv).setLine( ((TextNode)pNodeList.get(0)).getLine());
		}
		if ((pNodeList != null) && pNodeList.size()>0 )
		{
			((ASafeUintVariable)pv).setPosEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getPosEnd());
			((ASafeUintVariable)pv).setLineEnd( ((TextNode)pNodeList.get(pNodeList.size()-1)).getLineEnd());
		}

		if(!(providerNode.get(0) instanceof LinkedList) )
		{
			pv.setPos(((TextNode)providerNode.get(0)).getPos());
			pv.setLine(((TextNode)providerNode.get(0)).getLine());
		
		}
		
		// A destination TextNode sets the final end, overriding the list's last node.
		if(!(destNode.get(0) instanceof LinkedList) )
		{
			pv.setPosEnd(((TextNode)destNode.get(0)).getPosEnd());
			pv.setLineEnd(((TextNode)destNode.get(0)).getLineEnd());
		}
		
		result.add(pv);
		return result;
	}

}
