package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each make...ArraySpecification method turns the results of six currentNodes calls into one
 * array-specification node. The node is returned wrapped in a single-element ArrayList. The
 * methods differ only in the node class they construct, apart from makeUsertypeArraySpecification.
 */
public class Parser
{
    /**
     * Builds an ARealArraySpecification. Its bounds come first from the value list and then from
     * the first elements of list3 and list1.
     */
    ArrayList makeRealArraySpecification()
	{
	    ArrayList nodeList = new ArrayList();
	    // Results are picked by call order. list1, list2 and list3 receive the first, fourth and
	    // sixth results, and the other results are dropped. Reordering or removing a call changes
	    // which result each variable holds.
	    ArrayList list1 = currentNodes();
	    currentNodes();
	    Object t1 = null;
	    currentNodes();
	    ArrayList list2 = currentNodes();
	    currentNodes();
	    ArrayList list3 = currentNodes();

	    LinkedList values = null;

	    // list2 must hold at least one element, or get(0) throws IndexOutOfBoundsException. A null
	    // first element leaves values null, and the node is then built with null.
	    if(((LinkedList) list2.get(0)) != null)
	    {
	        if(values == null)
	        {
	            values = (LinkedList) list2.get(0);
	        }
	        else
	        {
	            values.addAll((LinkedList) list2.get(0));
	        }
	    }

	    PArraySpecification tt = new ARealArraySpecification(values);

	    // Worked example: with three values, the start comes from index 0 and the end from index 2
	    // (size - 1). A null or empty list sets neither bound, so both then depend on the checks
	    // below.
	    if ((values != null) && (values.size() > 0))
	    {
	        ((ARealArraySpecification) tt).setPos(((TextNode)
	                values.get(0)).getPos());
	        ((ARealArraySpecification) tt).setLine(((TextNode)
	                values.get(0)).getLine());
	    }
	    if ((values != null) && (values.size() > 0))
	    {
	        ((ARealArraySpecification) tt).setPosEnd(((TextNode)
	                values.get(values.size() - 1)).getPosEnd());
	        ((ARealArraySpecification) tt).setLineEnd(((TextNode)
	                values.get(values.size() - 1)).getLineEnd());
	    }

	    // This runs after the bounds taken from values. When list3's first element is not a
	    // LinkedList, its start replaces the one from values. A LinkedList there keeps the earlier
	    // start. Any other element must be a TextNode, or the cast throws.
	    if(!((list3.get(0) instanceof LinkedList)))
	    {
	        tt.setPos(((TextNode)
	                (list3.get(0))).getPos());
	        tt.setLine(((TextNode)
	                (list3.get(0))).getLine());
	    }
	    // Likewise, list1's first element, when not a LinkedList, replaces the end taken from the
	    // last value. It must then be a TextNode.
	    if(!((list1.get(0) instanceof LinkedList)))
	    {
	        tt.setPosEnd(((TextNode)
	                (list1.get(0))).getPosEnd());
	        tt.setLineEnd(((TextNode)
	                (list1.get(0))).getLineEnd());
	    }
	    // The caller always receives a one-element list holding the new node.
	    nodeList.add(tt);

	    return nodeList;
	}
	
	
	/**
	 * Same steps as makeRealArraySpecification, constructing an ALrealArraySpecification. The
	 * start and end rules and the exceptions on empty lists or wrong element types are the same.
	 */
	ArrayList makeLrealArraySpecification()
	{
	    ArrayList nodeList = new ArrayList();
		ArrayList list1 = currentNodes();
		currentNodes();
		Object t1 = null;
		currentNodes();
		ArrayList list2 = currentNodes();
		currentNodes();
		ArrayList list3 = currentNodes();

	    LinkedList values = null;

	    if(((LinkedList) list2.get(0)) != null)
	    {
	        if(values == null)
	        {
	            values = (LinkedList) list2.get(0);
	        }
	        else
	        {
	            values.addAll((LinkedList) list2.get(0));
	        }
	    }

	    PArraySpecification tt = new ALrealArraySpecification(values);

	    if ((values != null) && (values.size() > 0))
	    {
	        ((ALrealArraySpecification) tt).setPos(((TextNode)
	                values.get(0)).getPos());
	        ((ALrealArraySpecification) tt).setLine(((TextNode)
	                values.get(0)).getLine());
	    }
	    if ((values != null) && (values.size() > 0))
	    {
	        ((ALrealArraySpecification) tt).setPosEnd(((TextNode)
	                values.get(values.size() - 1)).getPosEnd());
	        ((ALrealArraySpecification) tt).setLineEnd(((TextNode)
	                values.get(values.size() - 1)).getLineEnd());
	    }

	    // When list3's first element is not a LinkedList, it overrides the start taken from
	    // values.
	    if(!((list3.get(0) instanceof LinkedList)))
	    {
	        tt.setPos(((TextNode)
	                (list3.get(0))).getPos());
	        tt.setLine(((TextNode)
	                (list3.get(0))).getLine());
	    }
	    if(!((list1.get(0) instanceof LinkedList)))
	    {
	        tt.setPosEnd(((TextNode)
	                (list1.get(0))).getPosEnd());
	        tt.setLineEnd(((TextNode)
	                (list1.get(0))).getLineEnd());
	    }
	    nodeList.add(tt);

	    return nodeList;
	}
	


	/**
	 * Same steps as makeRealArraySpecification, constructing an AWordArraySpecification.
	 */
	ArrayList makeWordArraySpecification()
	{
	    ArrayList nodeList = new ArrayList();
	    ArrayList list1 = currentNodes();
	    currentNodes();
	    Object t1 = null;
	    currentNodes();
	    ArrayList list2 = currentNodes();
	    currentNodes();
	    ArrayList list3 = currentNodes();

	    LinkedList values = null;

	    if(((LinkedList) list2.get(0)) != null)
	    {
	        if(values == null)
	        {
	            values = (LinkedList) list2.get(0);
	        }
	        else
	        {
	            values.addAll((LinkedList) list2.get(0));
	        }
	    }

	    PArraySpecification tt = new AWordArraySpecification(values);

	    if ((values != null) && (values.size() > 0))
	    {
	        ((AWordArraySpecification) tt).setPos(((TextNode)
	                values.get(0)).getPos());
	        ((AWordArraySpecification) tt).setLine(((TextNode)
	                values.get(0)).getLine());
	    }
	    if ((values != null) && (values.size() > 0))
	    {
	        ((AWordArraySpecification) tt).setPosEnd(((TextNode)
	                values.get(values.size() - 1)).getPosEnd());
	        ((AWordArraySpecification) tt).setLineEnd(((TextNode)
	                values.get(values.size() - 1)).getLineEnd());
	    }

	    // When list3's first element is not a LinkedList, it overrides the start taken from
	    // values.
	    if(!((list3.get(0) instanceof LinkedList)))
	    {
	        tt.setPos(((TextNode)
	                (list3.get(0))).getPos());
	        tt.setLine(((TextNode)
	                (list3.get(0))).getLine());
	    }
	    if(!((list1.get(0) instanceof LinkedList)))
	    {
	        tt.setPosEnd(((TextNode)
	                (list1.get(0))).getPosEnd());
	        tt.setLineEnd(((TextNode)
	                (list1.get(0))).getLineEnd());
	    }

	    nodeList.add(tt);

	    return nodeList;
	}
	


	/**
	 * Same steps as makeRealArraySpecification, constructing an ALwordArraySpecification.
	 */
	ArrayList makeLwordArraySpecification()
	{
	    ArrayList nodeList = new ArrayList();
	    ArrayList list1 = currentNodes();
	    currentNodes();
	    Object t1 = null;
	    currentNodes();
	    ArrayList list2 = currentNodes();
	    currentNodes();
	    ArrayList list3 = currentNodes();

	    LinkedList values = null;

	    if(((LinkedList) list2.get(0)) != null)
	    {
	        if(values == null)
	        {
	            values = (LinkedList) list2.get(0);
	        }
	        else
	        {
	            values.addAll((LinkedList) list2.get(0));
	        }
	    }

	    PArraySpecification tt = new ALwordArraySpecification(values);

	    if ((values != null) && (values.size() > 0))
	    {
	        ((ALwordArraySpecification) tt).setPos(((TextNode)
	                values.get(0)).getPos());
	        ((ALwordArraySpecification) tt).setLine(((TextNode)
	                values.get(0)).getLine());
	    }
	    if ((values != null) && (values.size() > 0))
	    {
	        ((ALwordArraySpecification) tt).setPosEnd(((TextNode)
	                values.get(values.size() - 1)).getPosEnd());
	        ((ALwordArraySpecification) tt).setLineEnd(((TextNode)
	                values.get(values.size() - 1)).getLineEnd());
	    }

	    // When list3's first element is not a LinkedList, it overrides the start taken from
	    // values.
	    if(!((list3.get(0) instanceof LinkedList)))
	    {
	        tt.setPos(((TextNode)
	                (list3.get(0))).getPos());
	        tt.setLine(((TextNode)
	                (list3.get(0))).getLine());
	    }
	    if(!((list1.get(0) instanceof LinkedList)))
	    {
	        tt.setPosEnd(((TextNode)
	                (list1.get(0))).getPosEnd());
	        tt.setLineEnd(((TextNode)
	                (list1.get(0))).getLineEnd());
	    }

	    nodeList.add(tt);

	    return nodeList;
	}
	


	/**
	 * Same steps as makeRealArraySpecification, constructing an ADwordArraySpecification.
	 */
	ArrayList makeDwordArraySpecification()
	{
	    ArrayList nodeList = new ArrayList();
	    ArrayList list1 = currentNodes();
	    currentNodes();
	    Object t1 = null;
	    currentNodes();
	    ArrayList list2 = currentNodes();
	    currentNodes();
	    ArrayList list3 = currentNodes();

	    LinkedList values = null;

	    if(((LinkedList) list2.get(0)) != null)
	    {
	        if(values == null)
	        {
	            values = (LinkedList) list2.get(0);
	        }
	        else
	        {
	            values.addAll((LinkedList) list2.get(0));
	        }
	    }

	    PArraySpecification tt =
	            new ADwordArraySpecification(values);

	    if ((values != null) && (values.size() > 0))
	    {
	        ((ADwordArraySpecification) tt).setPos(((TextNode)
	                values.get(0)).getPos());
	        ((ADwordArraySpecification) tt).setLine(((TextNode)
	                values.get(0)).getLine());
	    }
	    if ((values != null) && (values.size() > 0))
	    {
	        ((ADwordArraySpecification) tt).setPosEnd(((TextNode)
	                values.get(values.size() - 1)).getPosEnd());
	        ((ADwordArraySpecification) tt).setLineEnd(((TextNode)
	                values.get(values.size() - 1)).getLineEnd());
	    }

	    // When list3's first element is not a LinkedList, it overrides the start taken from
	    // values.
	    if(!((list3.get(0) instanceof LinkedList)))
	    {
	        tt.setPos(((TextNode)
	                (list3.get(0))).getPos());
	        tt.setLine(((TextNode)
	                (list3.get(0))).getLine());
	    }
	    if(!((list1.get(0) instanceof LinkedList)))
	    {
	        tt.setPosEnd(((TextNode)
	                (list1.get(0))).getPosEnd());
	        tt.setLineEnd(((TextNode)
	                (list1.get(0))).getLineEnd());
	    }

	    nodeList.add(tt);

	    return nodeList;
	}
	


	/**
	 * Builds a user-type array node. Unlike the other builders, it also passes the first element
	 * of list1 to the constructor as a type reference, and takes the end bound from that element
	 * instead of from the last id entry.
	 */
	ArrayList makeUsertypeArraySpecification()
	{
	    ArrayList nodeList = new ArrayList();
	    ArrayList list1 = currentNodes();
	    currentNodes();
	    Object t1 = null;
	    currentNodes();
	    ArrayList list2 = currentNodes();
	    currentNodes();
	    ArrayList list3 = currentNodes();

	    LinkedList id = null;

	    if(((LinkedList) list2.get(0)) != null)
	    {
	        if(id == null)
	        {
	            id = (LinkedList) list2.get(0);
	        }
	        else
	        {
	            id.addAll((LinkedList) list2.get(0));
	        }
	    }

	    // This is the same element that the check further down tests. When it is not a LinkedList,
	    // it is cast to both PTypeReference and TextNode, so it must satisfy both casts or a
	    // ClassCastException is thrown. If the element is null, the getPosEnd call below throws a
	    // NullPointerException.
	    PTypeReference t2 =
	            ((PTypeReference)
	            list1.get(0));

	    PArraySpecification tt =
	            new AUsertypeArraySpecification(id, t2);

	    // Only the start bound comes from id. With a null or empty id, the start stays unset
	    // unless the list3 check below supplies it.
	    if ((id != null) && (id.size() > 0))
	    {
	        ((AUsertypeArraySpecification) tt).setPos(((TextNode)
	                id.get(0)).getPos());
	        ((AUsertypeArraySpecification) tt).setLine(((TextNode)
	                id.get(0)).getLine());
	    }

	    ((AUsertypeArraySpecification) tt).setPosEnd(t2.getPosEnd());
	    ((AUsertypeArraySpecification) tt).setLineEnd(t2.getLineEnd());

	    // As in the other builders, these later assignments overwrite the start taken from id and
	    // the end taken from t2.
	    if(!((list3.get(0) instanceof LinkedList)))
	    {
	        tt.setPos(((TextNode)
	                (list3.get(0))).getPos());
	        tt.setLine(((TextNode)
	                (list3.get(0))).getLine());
	    }
	    if(!((list1.get(0) instanceof LinkedList)))
	    {
	        tt.setPosEnd(((TextNode)
	                (list1.get(0))).getPosEnd());
	        tt.setLineEnd(((TextNode)
	                (list1.get(0))).getLineEnd());
	    }

	    nodeList.add(tt);

	    return nodeList;
	}
	

	/**
	 * Same steps as makeRealArraySpecification, constructing an ASafeBoolArraySpecification.
	 */
	ArrayList makeSafeBoolArraySpecification()
	{
	    ArrayList nodeList = new ArrayList();
	    ArrayList list1 = currentNodes();
	    currentNodes();
	    Object t1 = null;
	    currentNodes();
	    ArrayList list2 = currentNodes();
	    currentNodes();
	    ArrayList list3 = currentNodes();

	    LinkedList values = null;

	    if(((LinkedList) list2.get(0)) != null)
	    {
	        if(values == null)
	        {
	            values = (LinkedList) list2.get(0);
	        }
	        else
	        {
	            values.addAll((LinkedList) list2.get(0));
	        }
	    }

	    PArraySpecification tt =
	            new ASafeBoolArraySpecification(values);

	    if ((values != null) && (values.size() > 0))
	    {
	        ((ASafeBoolArraySpecification) tt).setPos(((TextNode)
	                values.get(0)).getPos());
	        ((ASafeBoolArraySpecification) tt).setLine(((TextNode)
	                values.get(0)).getLine());
	    }
	    if ((values != null) && (values.size() > 0))
	    {
	        ((ASafeBoolArraySpecification) tt).setPosEnd(((TextNode)
	                values.get(values.size() - 1)).getPosEnd());
	        ((ASafeBoolArraySpecification) tt).setLineEnd(((TextNode)
	                values.get(values.size() - 1)).getLineEnd());
	    }

	    // When list3's first element is not a LinkedList, it overrides the start taken from
	    // values.
	    if(!((list3.get(0) instanceof LinkedList)))
	    {
	        tt.setPos(((TextNode)
	                (list3.get(0))).getPos());
	        tt.setLine(((TextNode)
	                (list3.get(0))).getLine());
	    }
	    if(!((list1.get(0) instanceof LinkedList)))
	    {
	        tt.setPosEnd(((TextNode)
	                (list1.get(0))).getPosEnd());
	        tt.setLineEnd(((TextNode)
	                (list1.get(0))).getLineEnd());
	    }

	    nodeList.add(tt);

	    return nodeList;
	}
	


	/**
	 * Same steps as makeRealArraySpecification, constructing an ASafeByteArraySpecification.
	 */
	ArrayList makeSafeByteArraySpecification()
	{
	    ArrayList nodeList = new ArrayList();
	    ArrayList list1 = currentNodes();
	    currentNodes();
	    Object t1 = null;
	    currentNodes();
	    ArrayList list2 = currentNodes();
	    currentNodes();
	    ArrayList list3 = currentNodes();

	    LinkedList values = null;

	    if(((LinkedList) list2.get(0)) != null)
	    {
	        if(values == null)
	        {
	            values = (LinkedList) list2.get(0);
	        }
	        else
	        {
	            values.addAll((LinkedList) list2.get(0));
	        }
	    }

	    PArraySpecification tt = new ASafeByteArraySpecification(values);

	    if ((values != null) && (values.size() > 0))
	    {
	        ((ASafeByteArraySpecification) tt).setPos(((TextNode)
	                values.get(0)).getPos());
	        ((ASafeByteArraySpecification) tt).setLine(((TextNode)
	                values.get(0)).getLine());
	    }
	    if ((values != null) && (values.size() > 0))
	    {
	        ((ASafeByteArraySpecification) tt).setPosEnd(((TextNode)
	                values.get(values.size() - 1)).getPosEnd());
	        ((ASafeByteArraySpecification) tt).setLineEnd(((TextNode)
	                values.get(values.size() - 1)).getLineEnd());
	    }

	    // When list3's first element is not a LinkedList, it overrides the start taken from
	    // values.
	    if(!((list3.get(0) instanceof LinkedList)))
	    {
	        tt.setPos(((TextNode)
	                (list3.get(0))).getPos());
	        tt.setLine(((TextNode)
	                (list3.get(0))).getLine());
	    }
	    if(!((list1.get(0) instanceof LinkedList)))
	    {
	        tt.setPosEnd(((TextNode)
	                (list1.get(0))).getPosEnd());
	        tt.setLineEnd(((TextNode)
	                (list1.get(0))).getLineEnd());
	    }

	    nodeList.add(tt);

	    return nodeList;
	}
	
	
	/**
	 * Same steps as makeRealArraySpecification, constructing an ASafeIntArraySpecification.
	 */
	ArrayList makeSafeIntArraySpecification()
	{
	    ArrayList nodeList = new ArrayList();
	    ArrayList list1 = currentNodes();
	    currentNodes();
	    Object t1 = null;
	    currentNodes();
	    ArrayList list2 = currentNodes();
	    currentNodes();
	    ArrayList list3 = currentNodes();

	    LinkedList values = null;

	    if(((LinkedList) list2.get(0)) != null)
	    {
	        if(values == null)
	        {
	            values = (LinkedList) list2.get(0);
	        }
	        else
	        {
	            values.addAll((LinkedList) list2.get(0));
	        }
	    }

	    PArraySpecification tt = new ASafeIntArraySpecification(values);

	    if ((values != null) && (values.size() > 0))
	    {
	        ((ASafeIntArraySpecification) tt).setPos(((TextNode)
	                values.get(0)).getPos());
	        ((ASafeIntArraySpecification) tt).setLine(((TextNode)
	                values.get(0)).getLine());
	    }
	    if ((values != null) && (values.size() > 0))
	    {
	        ((ASafeIntArraySpecification) tt).setPosEnd(((TextNode)
	                values.get(values.size() - 1)).getPosEnd());
	        ((ASafeIntArraySpecification) tt).setLineEnd(((TextNode)
	                values.get(values.size() - 1)).getLineEnd());
	    }

	    // When list3's first element is not a LinkedList, it overrides the start taken from
	    // values.
	    if(!((list3.get(0) instanceof LinkedList)))
	    {
	        tt.setPos(((TextNode)
	                (list3.get(0))).getPos());
	        tt.setLine(((TextNode)
	                (list3.get(0))).getLine());
	    }
	    if(!((list1.get(0) instanceof LinkedList)))
	    {
	        tt.setPosEnd(((TextNode)
	                (list1.get(0))).getPosEnd());
	        tt.setLineEnd(((TextNode)
	                (list1.get(0))).getLineEnd());
	    }

	    nodeList.add(tt);

	    return nodeList;
	}
	


	/**
	 * Same steps as makeRealArraySpecification, constructing an ASafeSintArraySpecification.
	 */
	ArrayList makeSafeSintArraySpecification()
	{
	    ArrayList nodeList = new ArrayList();
	    ArrayList list1 = currentNodes();
	    currentNodes();
	    Object t1 = null;
	    currentNodes();
	    ArrayList list2 = currentNodes();
	    currentNodes();
	    ArrayList list3 = currentNodes();

	    LinkedList values = null;

	    if(((LinkedList) list2.get(0)) != null)
	    {
	        if(values == null)
	        {
	            values = (LinkedList) list2.get(0);
	        }
	        else
	        {
	            values.addAll((LinkedList) list2.get(0));
	        }
	    }

	    PArraySpecification tt = new ASafeSintArraySpecification(values);

	    if ((values != null) && (values.size() > 0))
	    {
	        ((ASafeSintArraySpecification) tt).setPos(((TextNode)
	                values.get(0)).getPos());
	        ((ASafeSintArraySpecification) tt).setLine(((TextNode)
	                values.get(0)).getLine());
	    }
	    if ((values != null) && (values.size() > 0))
	    {
	        ((ASafeSintArraySpecification) tt).setPosEnd(((TextNode)
	                values.get(values.size() - 1)).getPosEnd());
	        ((ASafeSintArraySpecification) tt).setLineEnd(((TextNode)
	                values.get(values.size() - 1)).getLineEnd());
	    }

	    // When list3's first element is not a LinkedList, it overrides the start taken from
	    // values.
	    if(!((list3.get(0) instanceof LinkedList)))
	    {
	        tt.setPos(((TextNode)
	                (list3.get(0))).getPos());
	        tt.setLine(((TextNode)
	                (list3.get(0))).getLine());
	    }
	    if(!((list1.get(0) instanceof LinkedList)))
	    {
	        tt.setPosEnd(((TextNode)
	                (list1.get(0))).getPosEnd());
	        tt.setLineEnd(((TextNode)
	                (list1.get(0))).getLineEnd());
	    }

	    nodeList.add(tt);

	    return nodeList;
	}
	


	/**
	 * Same steps as makeRealArraySpecification, constructing an ASafeLintArraySpecification.
	 */
	ArrayList makeSafeLintArraySpecification()
	{
	    ArrayList nodeList = new ArrayList();
	    ArrayList list1 = currentNodes();
	    currentNodes();
	    Object t1 = null;
	    currentNodes();
	    ArrayList list2 = currentNodes();
	    currentNodes();
	    ArrayList list3 = currentNodes();

	    LinkedList values = null;

	    if(((LinkedList) list2.get(0)) != null)
	    {
	        if(values == null)
	        {
	            values = (LinkedList) list2.get(0);
	        }
	        else
	        {
	            values.addAll((LinkedList) list2.get(0));
	        }
	    }

	    PArraySpecification tt = new ASafeLintArraySpecification(values);

	    if ((values != null) && (values.size() > 0))
	    {
	        ((ASafeLintArraySpecification) tt).setPos(((TextNode)
	                values.get(0)).getPos());
	        ((ASafeLintArraySpecification) tt).setLine(((TextNode)
	                values.get(0)).getLine());
	    }
	    if ((values != null) && (values.size() > 0))
	    {
	        ((ASafeLintArraySpecification) tt).setPosEnd(((TextNode)
	                values.get(values.size() - 1)).getPosEnd());
	        ((ASafeLintArraySpecification) tt).setLineEnd(((TextNode)
	                values.get(values.size() - 1)).getLineEnd());
	    }

	    // When list3's first element is not a LinkedList, it overrides the start taken from
	    // values.
	    if(!((list3.get(0) instanceof LinkedList)))
	    {
	        tt.setPos(((TextNode)
	                (list3.get(0))).getPos());
	        tt.setLine(((TextNode)
	                (list3.get(0))).getLine());
	    }
	    if(!((list1.get(0) instanceof LinkedList)))
	    {
	        tt.setPosEnd(((TextNode)
	                (list1.get(0))).getPosEnd());
	        tt.setLineEnd(((TextNode)
	                (list1.get(0))).getLineEnd());
	    }

	    nodeList.add(tt);

	    return nodeList;
	}
	

	/**
	 * Same steps as makeRealArraySpecification, constructing an ASafeUsintArraySpecification.
	 */
	ArrayList makeSafeUsintArraySpecification()
	{
	    ArrayList nodeList = new ArrayList();
	    ArrayList list1 = currentNodes();
	    currentNodes();
	    Object t1 = null;
	    currentNodes();
	    ArrayList list2 = currentNodes();
	    currentNodes();
	    ArrayList list3 = currentNodes();

	    LinkedList values = null;

	    if(((LinkedList) list2.get(0)) != null)
	    {
	        if(values == null)
	        {
	            values = (LinkedList) list2.get(0);
	        }
	        else
	        {
	            values.addAll((LinkedList) list2.get(0));
	        }
	    }

	    PArraySpecification tt = new ASafeUsintArraySpecification(values);

	    if ((values != null) && (values.size() > 0))
	    {
	        ((ASafeUsintArraySpecification) tt).setPos(((TextNode)
	                values.get(0)).getPos());
	        ((ASafeUsintArraySpecification) tt).setLine(((TextNode)
	                values.get(0)).getLine());
	    }
	    if ((values != null) && (values.size() > 0))
	    {
	        ((ASafeUsintArraySpecification) tt).setPosEnd(((TextNode)
	                values.get(values.size() - 1)).getPosEnd());
	        ((ASafeUsintArraySpecification) tt).setLineEnd(((TextNode)
	                values.get(values.size() - 1)).getLineEnd());
	    }

	    // When list3's first element is not a LinkedList, it overrides the start taken from
	    // values.
	    if(!((list3.get(0) instanceof LinkedList)))
	    {
	        tt.setPos(((TextNode)
	                (list3.get(0))).getPos());
	        tt.setLine(((TextNode)
	                (list3.get(0))).getLine());
	    }
	    if(!((list1.get(0) instanceof LinkedList)))
	    {
	        tt.setPosEnd(((TextNode)
	                (list1.get(0))).getPosEnd());
	        tt.setLineEnd(((TextNode)
	                (list1.get(0))).getLineEnd());
	    }

	    nodeList.add(tt);

	    return nodeList;
	}
	

	/**
	 * Same steps as makeRealArraySpecification, constructing an ASafeUlintArraySpecification.
	 */
	ArrayList makeSafeUlintArraySpecification()
	{
	    ArrayList nodeList = new ArrayList();
	    ArrayList list1 = currentNodes();
	    currentNodes();
	    Object t1 = null;
	    currentNodes();
	    ArrayList list2 = currentNodes();
	    currentNodes();
	    ArrayList list3 = currentNodes();

	    LinkedList values = null;

	    if(((LinkedList) list2.get(0)) != null)
	    {
	        if(values == null)
	        {
	            values = (LinkedList) list2.get(0);
	        }
	        else
	        {
	            values.addAll((LinkedList) list2.get(0));
	        }
	    }

	    PArraySpecification tt = new ASafeUlintArraySpecification(values);

	    if ((values != null) && (values.size() > 0))
	    {
	        ((ASafeUlintArraySpecification) tt).setPos(((TextNode)
	                values.get(0)).getPos());
	        ((ASafeUlintArraySpecification) tt).setLine(((TextNode)
	                values.get(0)).getLine());
	    }
	    if ((values != null) && (values.size() > 0))
	    {
	        ((ASafeUlintArraySpecification) tt).setPosEnd(((TextNode)
	                values.get(values.size() - 1)).getPosEnd());
	        ((ASafeUlintArraySpecification) tt).setLineEnd(((TextNode)
	                values.get(values.size() - 1)).getLineEnd());
	    }

	    // When list3's first element is not a LinkedList, it overrides the start taken from
	    // values.
	    if(!((list3.get(0) instanceof LinkedList)))
	    {
	        tt.setPos(((TextNode)
	                (list3.get(0))).getPos());
	        tt.setLine(((TextNode)
	                (list3.get(0))).getLine());
	    }
	    if(!((list1.get(0) instanceof LinkedList)))
	    {
	        tt.setPosEnd(((TextNode)
	                (list1.get(0))).getPosEnd());
	        tt.setLineEnd(((TextNode)
	                (list1.get(0))).getLineEnd());
	    }
	    nodeList.add(tt);

	    return nodeList;
	}
	
}
