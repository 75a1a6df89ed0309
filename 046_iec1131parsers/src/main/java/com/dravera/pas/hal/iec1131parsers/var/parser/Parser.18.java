package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds variable declaration nodes. Each create method reads node groups through currentNodes,
 * wraps them in one PVariable and returns a list that holds exactly that node.
 */
public class Parser
{
	/**
	 * Builds an ALrealVariable from the first and fourth groups. Only the names and the span are
	 * set.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createRealVariable()
	{
		ArrayList tRet = new ArrayList();
		// Groups are told apart only by the order of these calls. tmpFirst must stay the first
		// result and tmp the fourth; the second and third results are not read for this type.
		ArrayList tmpFirst = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList tmp = currentNodes();
		LinkedList tmpRet1 = (LinkedList)null;
		List tmpRet3 = (List)null;
		@SuppressWarnings("unused")
		Object tmpRet2 = (Object)null;
		// The first element of tmp must be a LinkedList or null, or the cast throws
		// ClassCastException. tmpRet1 is still null here, so it takes that list as it is; no copy
		// is made at this point.
		if(((LinkedList)tmp.get(0))!=null)
		{
			if(tmpRet1 == null)
				tmpRet1 = ((LinkedList)tmp.get(0));
			else
				tmpRet1.addAll(((LinkedList)tmp.get(0)));
		}
		
		// Only the name list is filled. Type, initial value and the other parts are null, and
		// tmpRet3 is always null here.
		PVariable pVar = new ALrealVariable(
				tmpRet1,
				null,
				null,
				tmpRet3,
				null,
				null);
		// The span runs from the first name to the last. For names a, b, c the variable starts at
		// the pos and line of a and ends at the posEnd and lineEnd of c. A null or empty name list
		// leaves the span unset.
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
				   ((ALrealVariable)pVar).setPos(((TextNode)tmpRet1.get(0)).getPos());
				   ((ALrealVariable)pVar).setLine(((TextNode)tmpRet1.get(0)).getLine());
				}
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
					((ALrealVariable)pVar).setPosEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getPosEnd());
			        ((ALrealVariable)pVar).setLineEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getLineEnd());
				}
		// a single token instead of a name list overrides the start and end positions
		if(!((tmp.get(0) instanceof LinkedList)))
		{
			pVar.setPos(((TextNode)tmp.get(0)).getPos());
		    pVar.setLine(((TextNode)tmp.get(0)).getLine());
		}
		// When the top element of the first group is a single node rather than a list, its end
		// replaces the end taken from the last name, so the span closes where that node closes.
		if(!((tmpFirst.get(0) instanceof LinkedList)))
		{
			pVar.setPosEnd(((TextNode)tmpFirst.get(0)).getPosEnd());
		    pVar.setLineEnd(((TextNode)tmpFirst.get(0)).getLineEnd());
		}

	    tRet.add(pVar);
		
		return tRet;
	}
	
	/**
	 * Builds an ADateVariable by the same steps as createRealVariable.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createDateVariable()
	{
		ArrayList tRet = new ArrayList();
		ArrayList tmpFirst = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList tmp = currentNodes();
		LinkedList tmpRet1 = (LinkedList)null;
		List tmpRet3 = (List)null;
		@SuppressWarnings("unused")
		Object tmpRet2 = (Object)null;
		if(((LinkedList)tmp.get(0))!=null)
		{
			if(tmpRet1 == null)
				tmpRet1 = ((LinkedList)tmp.get(0));
			else
				tmpRet1.addAll(((LinkedList)tmp.get(0)));
		}
		
		PVariable pVar = new ADateVariable(
				tmpRet1,
				null,
				null,
				tmpRet3,
				null,
				null);
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
				   ((ADateVariable)pVar).setPos(((TextNode)tmpRet1.get(0)).getPos());
				   ((ADateVariable)pVar).setLine(((TextNode)tmpRet1.get(0)).getLine());
				}
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
					((ADateVariable)pVar).setPosEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getPosEnd());
			        ((ADateVariable)pVar).setLineEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getLineEnd());
				}
		if(!((tmp.get(0) instanceof LinkedList)))
		{
			pVar.setPos(((TextNode)tmp.get(0)).getPos());
		    pVar.setLine(((TextNode)tmp.get(0)).getLine());
		}
		if(!((tmpFirst.get(0) instanceof LinkedList)))
		{
			pVar.setPosEnd(((TextNode)tmpFirst.get(0)).getPosEnd());
		    pVar.setLineEnd(((TextNode)tmpFirst.get(0)).getLineEnd());
		}

	    tRet.add(pVar);
		
		return tRet;
	}
	
	/**
	 * Builds an ATodVariable by the same steps as createRealVariable.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createTodVariable()
	{
		ArrayList tRet = new ArrayList();
		ArrayList tmpFirst = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList tmp = currentNodes();
		LinkedList tmpRet1 = (LinkedList)null;
		List tmpRet3 = (List)null;
		@SuppressWarnings("unused")
		Object tmpRet2 = (Object)null;
		if(((LinkedList)tmp.get(0))!=null)
		{
			if(tmpRet1 == null)
				tmpRet1 = ((LinkedList)tmp.get(0));
			else
				tmpRet1.addAll(((LinkedList)tmp.get(0)));
		}
		
		PVariable pVar = new ATodVariable(
				tmpRet1,
				null,
				null,
				tmpRet3,
				null,
				null);
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
				   ((ATodVariable)pVar).setPos(((TextNode)tmpRet1.get(0)).getPos());
				   ((ATodVariable)pVar).setLine(((TextNode)tmpRet1.get(0)).getLine());
				}
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
					((ATodVariable)pVar).setPosEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getPosEnd());
			        ((ATodVariable)pVar).setLineEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getLineEnd());
				}
		if(!((tmp.get(0) instanceof LinkedList)))
		{
			pVar.setPos(((TextNode)tmp.get(0)).getPos());
		    pVar.setLine(((TextNode)tmp.get(0)).getLine());
		}
		if(!((tmpFirst.get(0) instanceof LinkedList)))
		{
			pVar.setPosEnd(((TextNode)tmpFirst.get(0)).getPosEnd());
		    pVar.setLineEnd(((TextNode)tmpFirst.get(0)).getLineEnd());
		}

	    tRet.add(pVar);
		
		return tRet;
	}
	
	/**
	 * The body matches createTodVariable. A change to one is not picked up by the other.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createTodVariable2()
	{
		ArrayList tRet = new ArrayList();
		ArrayList tmpFirst = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList tmp = currentNodes();
		LinkedList tmpRet1 = (LinkedList)null;
		List tmpRet3 = (List)null;
		@SuppressWarnings("unused")
		Object tmpRet2 = (Object)null;
		if(((LinkedList)tmp.get(0))!=null)
		{
			if(tmpRet1 == null)
				tmpRet1 = ((LinkedList)tmp.get(0));
			else
				tmpRet1.addAll(((LinkedList)tmp.get(0)));
		}
		
		PVariable pVar = new ATodVariable(
				tmpRet1,
				null,
				null,
				tmpRet3,
				null,
				null);
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
				   ((ATodVariable)pVar).setPos(((TextNode)tmpRet1.get(0)).getPos());
				   ((ATodVariable)pVar).setLine(((TextNode)tmpRet1.get(0)).getLine());
				}
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
					((ATodVariable)pVar).setPosEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getPosEnd());
			        ((ATodVariable)pVar).setLineEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getLineEnd());
				}
		if(!((tmp.get(0) instanceof LinkedList)))
		{
			pVar.setPos(((TextNode)tmp.get(0)).getPos());
		    pVar.setLine(((TextNode)tmp.get(0)).getLine());
		}
		if(!((tmpFirst.get(0) instanceof LinkedList)))
		{
			pVar.setPosEnd(((TextNode)tmpFirst.get(0)).getPosEnd());
		    pVar.setLineEnd(((TextNode)tmpFirst.get(0)).getLineEnd());
		}

	    tRet.add(pVar);
		
		return tRet;
	}
	
	/**
	 * Builds an ADateAndTimeVariable by the same steps as createRealVariable.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createDateAndTimeVariable()
	{
		ArrayList tRet = new ArrayList();
		ArrayList tmpFirst = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList tmp = currentNodes();
		LinkedList tmpRet1 = (LinkedList)null;
		List tmpRet3 = (List)null;
		@SuppressWarnings("unused")
		Object tmpRet2 = (Object)null;
		if(((LinkedList)tmp.get(0))!=null)
		{
			if(tmpRet1 == null)
				tmpRet1 = ((LinkedList)tmp.get(0));
			else
				tmpRet1.addAll(((LinkedList)tmp.get(0)));
		}
		
		PVariable pVar = new ADateAndTimeVariable(
				tmpRet1,
				null,
				null,
				tmpRet3,
				null,
				null);
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
				   ((ADateAndTimeVariable)pVar).setPos(((TextNode)tmpRet1.get(0)).getPos());
				   ((ADateAndTimeVariable)pVar).setLine(((TextNode)tmpRet1.get(0)).getLine());
				}
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
					((ADateAndTimeVariable)pVar).setPosEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getPosEnd());
			        ((ADateAndTimeVariable)pVar).setLineEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getLineEnd());
				}
		if(!((tmp.get(0) instanceof LinkedList)))
		{
			pVar.setPos(((TextNode)tmp.get(0)).getPos());
		    pVar.setLine(((TextNode)tmp.get(0)).getLine());
		}
		if(!((tmpFirst.get(0) instanceof LinkedList)))
		{
			pVar.setPosEnd(((TextNode)tmpFirst.get(0)).getPosEnd());
		    pVar.setLineEnd(((TextNode)tmpFirst.get(0)).getLineEnd());
		}

	    tRet.add(pVar);
		
		return tRet;
	}

	/**
	 * The body matches createDateAndTimeVariable. A change to one is not picked up by the other.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createDateAndTimeVariable2()
	{
		ArrayList tRet = new ArrayList();
		ArrayList tmpFirst = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList tmp = currentNodes();
		LinkedList tmpRet1 = (LinkedList)null;
		List tmpRet3 = (List)null;
		@SuppressWarnings("unused")
		Object tmpRet2 = (Object)null;
		if(((LinkedList)tmp.get(0))!=null)
		{
			if(tmpRet1 == null)
				tmpRet1 = ((LinkedList)tmp.get(0));
			else
				tmpRet1.addAll(((LinkedList)tmp.get(0)));
		}
		
		PVariable pVar = new ADateAndTimeVariable(
				tmpRet1,
				null,
				null,
				tmpRet3,
				null,
				null);
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
				   ((ADateAndTimeVariable)pVar).setPos(((TextNode)tmpRet1.get(0)).getPos());
				   ((ADateAndTimeVariable)pVar).setLine(((TextNode)tmpRet1.get(0)).getLine());
				}
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
					((ADateAndTimeVariable)pVar).setPosEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getPosEnd());
			        ((ADateAndTimeVariable)pVar).setLineEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getLineEnd());
				}
		if(!((tmp.get(0) instanceof LinkedList)))
		{
			pVar.setPos(((TextNode)tmp.get(0)).getPos());
		    pVar.setLine(((TextNode)tmp.get(0)).getLine());
		}
		if(!((tmpFirst.get(0) instanceof LinkedList)))
		{
			pVar.setPosEnd(((TextNode)tmpFirst.get(0)).getPosEnd());
		    pVar.setLineEnd(((TextNode)tmpFirst.get(0)).getLineEnd());
		}

	    tRet.add(pVar);
		
		return tRet;
	}
	
	/**
	 * Builds an ATimeVariable by the same steps as createRealVariable.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createTimeVariable()
	{
		ArrayList tRet = new ArrayList();
		ArrayList tmpFirst = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList tmp = currentNodes();
		LinkedList tmpRet1 = (LinkedList)null;
		List tmpRet3 = (List)null;
		@SuppressWarnings("unused")
		Object tmpRet2 = (Object)null;
		if(((LinkedList)tmp.get(0))!=null)
		{
			if(tmpRet1 == null)
				tmpRet1 = ((LinkedList)tmp.get(0));
			else
				tmpRet1.addAll(((LinkedList)tmp.get(0)));
		}
		
		PVariable pVar = new ATimeVariable(
				tmpRet1,
				null,
				null,
				tmpRet3,
				null,
				null);
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
				   ((ATimeVariable)pVar).setPos(((TextNode)tmpRet1.get(0)).getPos());
				   ((ATimeVariable)pVar).setLine(((TextNode)tmpRet1.get(0)).getLine());
				}
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
					((ATimeVariable)pVar).setPosEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getPosEnd());
			        ((ATimeVariable)pVar).setLineEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getLineEnd());
				}
		if(!((tmp.get(0) instanceof LinkedList)))
		{
			pVar.setPos(((TextNode)tmp.get(0)).getPos());
		    pVar.setLine(((TextNode)tmp.get(0)).getLine());
		}
		if(!((tmpFirst.get(0) instanceof LinkedList)))
		{
			pVar.setPosEnd(((TextNode)tmpFirst.get(0)).getPosEnd());
		    pVar.setLineEnd(((TextNode)tmpFirst.get(0)).getLineEnd());
		}

	    tRet.add(pVar);
		
		return tRet;
	}
	
	/**
	 * Builds an AUserDefinedVariable. Here the second group is read too and carries the type.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createUserDefinedVariable()
	{
		ArrayList tRet = new ArrayList();
		ArrayList tmpFirst = currentNodes();
	    ArrayList tmpType = currentNodes();
		currentNodes();
		ArrayList tmp = currentNodes();
		LinkedList tmpRet1 = (LinkedList)null;
		List tmpRet3 = (List)null;
		@SuppressWarnings("unused")
		Object tmpRet2 = (Object)null;
		if(((LinkedList)tmp.get(0))!=null)
		{
			if(tmpRet1 == null)
				tmpRet1 = ((LinkedList)tmp.get(0));
			else
				tmpRet1.addAll(((LinkedList)tmp.get(0)));
		}
		
		// The first element of the type group must be a PTypeReference, or the cast throws. It is
		// stored as is, without its own span.
		PTypeReference pTypeRef = (PTypeReference)tmpType.get(0);
		
		PVariable pVar = new AUserDefinedVariable(
				tmpRet1,
				pTypeRef,
				null,
				null,
				tmpRet3,
				null,
				null);
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
				   ((AUserDefinedVariable)pVar).setPos(((TextNode)tmpRet1.get(0)).getPos());
				   ((AUserDefinedVariable)pVar).setLine(((TextNode)tmpRet1.get(0)).getLine());
				}
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
					((AUserDefinedVariable)pVar).setPosEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getPosEnd());
			        ((AUserDefinedVariable)pVar).setLineEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getLineEnd());
				}
		if(!((tmp.get(0) instanceof LinkedList)))
		{
			pVar.setPos(((TextNode)tmp.get(0)).getPos());
		    pVar.setLine(((TextNode)tmp.get(0)).getLine());
		}
		if(!((tmpFirst.get(0) instanceof LinkedList)))
		{
			pVar.setPosEnd(((TextNode)tmpFirst.get(0)).getPosEnd());
		    pVar.setLineEnd(((TextNode)tmpFirst.get(0)).getLineEnd());
		}

	    tRet.add(pVar);
		
		return tRet;
	}
	
	/**
	 * Builds an ASubrangeVariable. The second group carries the subrange spec init, which gets
	 * wrapped in a new ASubrangeType.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createSubrangeVariable()
	{
		ArrayList tRet = new ArrayList();
		ArrayList tmpFirst = currentNodes();
		ArrayList tmpType = currentNodes();
		currentNodes();
		ArrayList tmp = currentNodes();
		LinkedList tmpRet1 = (LinkedList)null;
		List tmpRet3 = (List)null;
		@SuppressWarnings("unused")
		Object tmpRet2 = (Object)null;
		if(((LinkedList)tmp.get(0))!=null)
		{
			if(tmpRet1 == null)
				tmpRet1 = ((LinkedList)tmp.get(0));
			else
				tmpRet1.addAll(((LinkedList)tmp.get(0)));
		}
		
		PSubrangeSpecInit pSubRangeSpecInit = (PSubrangeSpecInit)tmpType.get(0);
		
		// The subrange type has no tokens of its own, so it takes the exact span of the spec init
		// it wraps.
		ASubrangeType pTypeRef = new ASubrangeType(
				pSubRangeSpecInit,
				null,
				null);
		((ASubrangeType)pTypeRef).setPos(pSubRangeSpecInit.getPos());
		((ASubrangeType)pTypeRef).setLine(pSubRangeSpecInit.getLine());
		((ASubrangeType)pTypeRef).setPosEnd(pSubRangeSpecInit.getPosEnd());
		((ASubrangeType)pTypeRef).setLineEnd(pSubRangeSpecInit.getLineEnd());
		
		PVariable pVar = new ASubrangeVariable(
				tmpRet1,
				pTypeRef,
				null,
				null,
				tmpRet3,
				null,
				null);
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
				   ((ASubrangeVariable)pVar).setPos(((TextNode)tmpRet1.get(0)).getPos());
				   ((ASubrangeVariable)pVar).setLine(((TextNode)tmpRet1.get(0)).getLine());
				}
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
					((ASubrangeVariable)pVar).setPosEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getPosEnd());
			        ((ASubrangeVariable)pVar).setLineEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getLineEnd());
				}
		if(!((tmp.get(0) instanceof LinkedList)))
		{
			pVar.setPos(((TextNode)tmp.get(0)).getPos());
		    pVar.setLine(((TextNode)tmp.get(0)).getLine());
		}
		if(!((tmpFirst.get(0) instanceof LinkedList)))
		{
			pVar.setPosEnd(((TextNode)tmpFirst.get(0)).getPosEnd());
		    pVar.setLineEnd(((TextNode)tmpFirst.get(0)).getLineEnd());
		}

	    tRet.add(pVar);
		
		return tRet;
	}
	
	/**
	 * Builds an AEnumVariable. The second group carries the enumeration values, which are wrapped
	 * in a new AEnumeratedType.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createEnumVariable()
	{
		ArrayList tRet = new ArrayList();
		ArrayList tmpFirst = currentNodes();
	    ArrayList tmpType = currentNodes();
		currentNodes();
		ArrayList tmp = currentNodes();
		LinkedList tmpRet1 = (LinkedList)null;
		List tmpRet3 = (List)null;
		@SuppressWarnings("unused")
		Object tmpRet2 = (Object)null;
		if(((LinkedList)tmp.get(0))!=null)
		{
			if(tmpRet1 == null)
				tmpRet1 = ((LinkedList)tmp.get(0));
			else
				tmpRet1.addAll(((LinkedList)tmp.get(0)));
		}
		
		LinkedList pEnumList = (LinkedList)null;
		@SuppressWarnings("unused")
		Object pIncompEnum = (Object)null;
		// The second group holds the enumeration values as a LinkedList. pEnumList is still null
		// here, so that list becomes the type's value list as it is.
		if(((LinkedList)tmpType.get(0))!=null)
		{
			if(pEnumList == null)
				pEnumList = (LinkedList)tmpType.get(0);
			else
				pEnumList.addAll((LinkedList)tmpType.get(0));
		}
		
		AEnumeratedType pTypeRef = new AEnumeratedType(
				pEnumList,
				null,
				null);
		// The enumerated type spans its first value to its last. With a null or empty value list
		// its position stays unset.
		if(pEnumList != null)
			if(pEnumList.size()>0)
				{
				   ((AEnumeratedType)pTypeRef).setPos(((TextNode)pEnumList.get(0)).getPos());
				   ((AEnumeratedType)pTypeRef).setLine(((TextNode)pEnumList.get(0)).getLine());
				}
		if(pEnumList != null)
			if(pEnumList.size()>0)
				{
					((AEnumeratedType)pTypeRef).setPosEnd(((TextNode)pEnumList.get(pEnumList.size()-1)).getPosEnd());
			        ((AEnumeratedType)pTypeRef).setLineEnd(((TextNode)pEnumList.get(pEnumList.size()-1)).getLineEnd());
				}
		
		// The variable's span comes from its names, not from the enumerated type. The type keeps
		// its own span from the values.
		PVariable pVar = new AEnumVariable(
				tmpRet1,
				pTypeRef,
				null,
				null,
				tmpRet3,
				null,
				null);
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
				   ((AEnumVariable)pVar).setPos(((TextNode)tmpRet1.get(0)).getPos());
				   ((AEnumVariable)pVar).setLine(((TextNode)tmpRet1.get(0)).getLine());
				}
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
					((AEnumVariable)pVar).setPosEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getPosEnd());
			        ((AEnumVariable)pVar).setLineEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getLineEnd());
				}
		if(!((tmp.get(0) instanceof LinkedList)))
		{
			pVar.setPos(((TextNode)tmp.get(0)).getPos());
		    pVar.setLine(((TextNode)tmp.get(0)).getLine());
		}
		if(!((tmpFirst.get(0) instanceof LinkedList)))
		{
			pVar.setPosEnd(((TextNode)tmpFirst.get(0)).getPosEnd());
		    pVar.setLineEnd(((TextNode)tmpFirst.get(0)).getLineEnd());
		}

	    tRet.add(pVar);
		
		return tRet;
	}
	
	/**
	 * Builds an AArrayVariable. The second group carries the array specification, which is wrapped
	 * twice before it reaches the variable.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createArrayVariable()
	{
		ArrayList tRet = new ArrayList();
		ArrayList tmpFirst = currentNodes();
 	    ArrayList tmpType = currentNodes();
		currentNodes();
		ArrayList tmp = currentNodes();
		LinkedList tmpRet1 = (LinkedList)null;
		List tmpRet3 = (List)null;
		@SuppressWarnings("unused")
		Object tmpRet2 = (Object)null;
		if(((LinkedList)tmp.get(0))!=null)
		{
			if(tmpRet1 == null)
				tmpRet1 = ((LinkedList)tmp.get(0));
			else
				tmpRet1.addAll(((LinkedList)tmp.get(0)));
		}
		
		// The first element of the type group must be a PArraySpecification, or the cast throws.
		PArraySpecification pArraySpec = (PArraySpecification)tmpType.get(0);
		// Neither wrapper has tokens of its own, so both copy the span of the array spec. The
		// spec, its init and the array type then report the same position.
		AArraySpecInit pArraySpecInit = new AArraySpecInit(
		                pArraySpec,
		                null);
		((AArraySpecInit)pArraySpecInit).setPos(pArraySpec.getPos());
		((AArraySpecInit)pArraySpecInit).setLine(pArraySpec.getLine());
		((AArraySpecInit)pArraySpecInit).setPosEnd(pArraySpec.getPosEnd());
		((AArraySpecInit)pArraySpecInit).setLineEnd(pArraySpec.getLineEnd());
		
		// The first constructor argument stays null; only the spec init is set.
		AArrayType pTypeRef = new AArrayType(
							null,
							pArraySpecInit);
		((AArrayType)pTypeRef).setPos(pArraySpecInit.getPos());
		((AArrayType)pTypeRef).setLine(pArraySpecInit.getLine());
		((AArrayType)pTypeRef).setPosEnd(pArraySpecInit.getPosEnd());
		((AArrayType)pTypeRef).setLineEnd(pArraySpecInit.getLineEnd());
		
		// The variable's span comes from its names, not from the array type.
		PVariable pVar = new AArrayVariable(
		                tmpRet1,
						pTypeRef,
						null,
						tmpRet3,
						null,
						null);
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
				   ((AArrayVariable)pVar).setPos(((TextNode)tmpRet1.get(0)).getPos());
				   ((AArrayVariable)pVar).setLine(((TextNode)tmpRet1.get(0)).getLine());
				}
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
					((AArrayVariable)pVar).setPosEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getPosEnd());
			        ((AArrayVariable)pVar).setLineEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getLineEnd());
				}
		if(!((tmp.get(0) instanceof LinkedList)))
		{
			pVar.setPos(((TextNode)tmp.get(0)).getPos());
		    pVar.setLine(((TextNode)tmp.get(0)).getLine());
		}
		if(!((tmpFirst.get(0) instanceof LinkedList)))
		{
			pVar.setPosEnd(((TextNode)tmpFirst.get(0)).getPosEnd());
		    pVar.setLineEnd(((TextNode)tmpFirst.get(0)).getLineEnd());
		}

	    tRet.add(pVar);
		return tRet;
	}
	
	/**
	 * Builds an AStringVariable from a size token and a name list.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createStringVariable()
	{
		ArrayList tRet = new ArrayList();
		// Seven groups are taken in a fixed order. The first gives the end position, the third the
		// size and the seventh the names; the others are not read. Adding or dropping a call
		// shifts every later group.
		ArrayList tmpFirst = currentNodes();
 	    currentNodes();
		ArrayList tmpSize = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList tmp = currentNodes();
		LinkedList tmpRet1 = (LinkedList)null;
		List tmpRet3 = (List)null;
		@SuppressWarnings("unused")
		Object tmpRet2 = (Object)null;
		if(((LinkedList)tmp.get(0))!=null)
		{
			if(tmpRet1 == null)
				tmpRet1 = ((LinkedList)tmp.get(0));
			else
				tmpRet1.addAll(((LinkedList)tmp.get(0)));
		}
		
		// The first element of the third group must be a TTkInteger. It is handed to the variable
		// as the token itself, not as a number.
		TTkInteger subrangeSize = (TTkInteger)tmpSize.get(0);
		
		// The size token goes in the second argument. Initial value and the remaining parts are
		// null.
		PVariable pVar = new AStringVariable(
		                tmpRet1,
		                subrangeSize,
						null,
						null,
						tmpRet3,
						null,
						null);
		
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
				   ((AStringVariable)pVar).setPos(((TextNode)tmpRet1.get(0)).getPos());
				   ((AStringVariable)pVar).setLine(((TextNode)tmpRet1.get(0)).getLine());
				}
		if(tmpRet1 != null)
			if(tmpRet1.size()>0)
				{
					((AStringVariable)pVar).setPosEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getPosEnd());
			        ((AStringVariable)pVar).setLineEnd(((TextNode)tmpRet1.get(tmpRet1.size()-1)).getLineEnd());
				}
		if(!((tmp.get(0) instanceof LinkedList)))
		{
			pVar.setPos(((TextNode)tmp.get(0)).getPos());
		    pVar.setLine(((TextNode)tmp.get(0)).getLine());
		}
		if(!((tmpFirst.get(0) instanceof LinkedList)))
		{
			pVar.setPosEnd(((TextNode)tmpFirst.get(0)).getPosEnd());
		    pVar.setLineEnd(((TextNode)tmpFirst.get(0)).getLineEnd());
		}

	    tRet.add(pVar);
		return tRet;
	}

}
