package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds array initializer element values from literal tokens. Each build method wraps the token
 * from the innermost node outward and returns the result in a one-entry list.
 */
public
class Parser
{

	/**
	 * Wraps a qualified binary integer token as a constant array initializer element.
	 */
	ArrayList buildBinaryConstant()
	{
		ArrayList nodeList=new ArrayList();
		
		/* Get List of Nodes */
		ArrayList nodeList0=(ArrayList)this.currentNodes();
		
		// currentNodes must return an ArrayList whose first entry is this token type. An empty
		// list or another type makes get or the cast throw.
		TTkQualifiedBinaryInteger tn0=(TTkQualifiedBinaryInteger)nodeList0.get(0);
		// The token goes in the first slot and the other two stay null.
		ABinaryNumericLiteral tn1=new ABinaryNumericLiteral(tn0,null,null);
		/* Position Handling */
		tn1.setPos(tn0.getPos());
		// Each wrapper copies its child's span, so it must be built after the child's positions
		// are set. The outer element then covers exactly the token.
		tn1.setLine(tn0.getLine());
		tn1.setPosEnd(tn0.getPosEnd());
		tn1.setLineEnd(tn0.getLineEnd());
		
		ANumericConstant tn2=new ANumericConstant(tn1);
		/* Position Handling */
		tn2.setPos(tn1.getPos());
		tn2.setLine(tn1.getLine());
		tn2.setPosEnd(tn1.getPosEnd());
		tn2.setLineEnd(tn1.getLineEnd());
		
		PArrayInitElemValue tn3=new AConstantArrayInitElemValue(null,tn2);
		/* Position Handling */
		tn3.setPos(tn2.getPos());
		tn3.setLine(tn2.getLine());
		tn3.setPosEnd(tn2.getPosEnd());
		tn3.setLineEnd(tn2.getLineEnd());
		
		// A list entry cannot be cast to TextNode, so in that case the span copied up the chain is
		// kept. For a single token this writes the same span the chain already carries.
		if(!(nodeList0.get(0) instanceof LinkedList)){
			tn3.setPos(((TextNode)nodeList0.get(0)).getPos());
			tn3.setLine(((TextNode)nodeList0.get(0)).getLine());
		}
if(!(nodeList0.get(0) instanceof LinkedList)){
	tn3.setPosEnd(((TextNode)nodeList0.get(0)).getPosEnd());
	tn3.setLineEnd(((TextNode)nodeList0.get(0)).getLineEnd());
}

		// The method returns a list with exactly one node.
		nodeList.add(tn3);
		
		return nodeList;
	}

	ArrayList buildOctalConstant()
	{
		ArrayList nodeList=new ArrayList();
		
		/* Get List of Nodes */
		ArrayList nodeList0=(ArrayList)this.currentNodes();
		
		TTkOctalInteger tn0=(TTkOctalInteger)nodeList0.get(0);
		// The unqualified token goes in the third slot, while the qualified form in
		// buildQualifiedOctalConstant uses the first. The slot tells the two alternatives apart.
		AOctalNumericLiteral tn1=new AOctalNumericLiteral(null,null,tn0);
		/* Position Handling */
		tn1.setPos(tn0.getPos());
		tn1.setLine(tn0.getLine());
		tn1.setPosEnd(tn0.getPosEnd());
		tn1.setLineEnd(tn0.getLineEnd());
		
		ANumericConstant tn2=new ANumericConstant(tn1);
		/* Position Handling */
		tn2.setPos(tn1.getPos());
		tn2.setLine(tn1.getLine());
		tn2.setPosEnd(tn1.getPosEnd());
		tn2.setLineEnd(tn1.getLineEnd());
		
		PArrayInitElemValue tn3=new AConstantArrayInitElemValue(null,tn2);
		/* Position Handling */
		tn3.setPos(tn2.getPos());
		tn3.setLine(tn2.getLine());
		tn3.setPosEnd(tn2.getPosEnd());
		tn3.setLineEnd(tn2.getLineEnd());
		
		if(!(nodeList0.get(0) instanceof LinkedList)){
			tn3.setPos(((TextNode)nodeList0.get(0)).getPos());
			tn3.setLine(((TextNode)nodeList0.get(0)).getLine());
		}
if(!(nodeList0.get(0) instanceof LinkedList)){
	tn3.setPosEnd(((TextNode)nodeList0.get(0)).getPosEnd());
	tn3.setLineEnd(((TextNode)nodeList0.get(0)).getLineEnd());
}

		nodeList.add(tn3);
		
		return nodeList;
	}

	ArrayList buildQualifiedOctalConstant()
	{
		ArrayList nodeList=new ArrayList();
		
		/* Get List of Nodes */
		ArrayList nodeList0=(ArrayList)this.currentNodes();
		
		TTkQualifiedOctalInteger tn0=(TTkQualifiedOctalInteger)nodeList0.get(0);
		AOctalNumericLiteral tn1=new AOctalNumericLiteral(tn0,null,null);
		/* Position Handling */
		tn1.setPos(tn0.getPos());
		tn1.setLine(tn0.getLine());
		tn1.setPosEnd(tn0.getPosEnd());
		tn1.setLineEnd(tn0.getLineEnd());
		
		ANumericConstant tn2=new ANumericConstant(tn1);
		/* Position Handling */
		tn2.setPos(tn1.getPos());
		tn2.setLine(tn1.getLine());
		tn2.setPosEnd(tn1.getPosEnd());
		tn2.setLineEnd(tn1.getLineEnd());
		
		PArrayInitElemValue tn3=new AConstantArrayInitElemValue(null,tn2);
		/* Position Handling */
		tn3.setPos(tn2.getPos());
		tn3.setLine(tn2.getLine());
		tn3.setPosEnd(tn2.getPosEnd());
		tn3.setLineEnd(tn2.getLineEnd());
		
		if(!(nodeList0.get(0) instanceof LinkedList)){
			tn3.setPos(((TextNode)nodeList0.get(0)).getPos());
			tn3.setLine(((TextNode)nodeList0.get(0)).getLine());
		}
if(!(nodeList0.get(0) instanceof LinkedList)){
	tn3.setPosEnd(((TextNode)nodeList0.get(0)).getPosEnd());
	tn3.setLineEnd(((TextNode)nodeList0.get(0)).getLineEnd());
}

		nodeList.add(tn3);
		
		return nodeList;
	}

	ArrayList buildHexConstant()
	{
		ArrayList nodeList=new ArrayList();
		
		/* Get List of Nodes */
		ArrayList nodeList0=(ArrayList)this.currentNodes();
		
		TTkHexInteger tn0=(TTkHexInteger)nodeList0.get(0);
		// The unqualified token goes in the third slot and the qualified one in the first, as with
		// octal.
		AHexNumericLiteral tn1=new AHexNumericLiteral(null,null,tn0);
		/* Position Handling */
		tn1.setPos(tn0.getPos());
		tn1.setLine(tn0.getLine());
		tn1.setPosEnd(tn0.getPosEnd());
		tn1.setLineEnd(tn0.getLineEnd());
		
		ANumericConstant tn2=new ANumericConstant(tn1);
		/* Position Handling */
		tn2.setPos(tn1.getPos());
		tn2.setLine(tn1.getLine());
		tn2.setPosEnd(tn1.getPosEnd());
		tn2.setLineEnd(tn1.getLineEnd());
		
		PArrayInitElemValue tn3=new AConstantArrayInitElemValue(null,tn2);
		/* Position Handling */
		tn3.setPos(tn2.getPos());
		tn3.setLine(tn2.getLine());
		tn3.setPosEnd(tn2.getPosEnd());
		tn3.setLineEnd(tn2.getLineEnd());
		
		if(!(nodeList0.get(0) instanceof LinkedList)){
			tn3.setPos(((TextNode)nodeList0.get(0)).getPos());
			tn3.setLine(((TextNode)nodeList0.get(0)).getLine());
		}
if(!(nodeList0.get(0) instanceof LinkedList)){
	tn3.setPosEnd(((TextNode)nodeList0.get(0)).getPosEnd());
	tn3.setLineEnd(((TextNode)nodeList0.get(0)).getLineEnd());
}

		nodeList.add(tn3);
		
		return nodeList;
	}

	ArrayList buildQualifiedHexConstant()
	{
		ArrayList nodeList=new ArrayList();
		
		/* Get List of Nodes */
		ArrayList nodeList0=(ArrayList)this.currentNodes();
		
		TTkQualifiedHexInteger tn0=(TTkQualifiedHexInteger)nodeList0.get(0);
		AHexNumericLiteral tn1=new AHexNumericLiteral(tn0,null,null);
		/* Position Handling */
		tn1.setPos(tn0.getPos());
		tn1.setLine(tn0.getLine());
		tn1.setPosEnd(tn0.getPosEnd());
		tn1.setLineEnd(tn0.getLineEnd());
		
		ANumericConstant tn2=new ANumericConstant(tn1);
		/* Position Handling */
		tn2.setPos(tn1.getPos());
		tn2.setLine(tn1.getLine());
		tn2.setPosEnd(tn1.getPosEnd());
		tn2.setLineEnd(tn1.getLineEnd());
		
		PArrayInitElemValue tn3=new AConstantArrayInitElemValue(null,tn2);
		/* Position Handling */
		tn3.setPos(tn2.getPos());
		tn3.setLine(tn2.getLine());
		tn3.setPosEnd(tn2.getPosEnd());
		tn3.setLineEnd(tn2.getLineEnd());
		
		if(!(nodeList0.get(0) instanceof LinkedList)){
			tn3.setPos(((TextNode)nodeList0.get(0)).getPos());
			tn3.setLine(((TextNode)nodeList0.get(0)).getLine());
		}
if(!(nodeList0.get(0) instanceof LinkedList)){
	tn3.setPosEnd(((TextNode)nodeList0.get(0)).getPosEnd());
	tn3.setLineEnd(((TextNode)nodeList0.get(0)).getLineEnd());
}

		nodeList.add(tn3);
		
		return nodeList;
	}

	ArrayList buildQualifiedRealConstant()
	{
		ArrayList nodeList=new ArrayList();
		
		/* Get List of Nodes */
		ArrayList nodeList0=(ArrayList)this.currentNodes();
		
		TTkRealQualifiedLiteral tn0=(TTkRealQualifiedLiteral)nodeList0.get(0);
		// Qualified and unqualified reals differ only in this token wrapper.
		AQualRealPpToken tn1=new AQualRealPpToken(tn0);
		/* Position Handling */
		tn1.setPos(tn0.getPos());
		tn1.setLine(tn0.getLine());
		tn1.setPosEnd(tn0.getPosEnd());
		tn1.setLineEnd(tn0.getLineEnd());
		
		// The five nulls leave the other real-literal parts absent, so no sign is attached here.
		ARealNumericLiteral tn2=new ARealNumericLiteral(tn1,
			null,null,null,null,null);
		/* Position Handling */
		tn2.setPos(tn1.getPos());
		tn2.setLine(tn1.getLine());
		tn2.setPosEnd(tn1.getPosEnd());
		tn2.setLineEnd(tn1.getLineEnd());
		
		ANumericConstant tn3=new ANumericConstant(tn2);
		/* Position Handling */
		tn3.setPos(tn2.getPos());
		tn3.setLine(tn2.getLine());
		tn3.setPosEnd(tn2.getPosEnd());
		tn3.setLineEnd(tn2.getLineEnd());
		
		PArrayInitElemValue tn4=new AConstantArrayInitElemValue(null,tn3);
		/* Position Handling */
		tn4.setPos(tn3.getPos());
		tn4.setLine(tn3.getLine());
		tn4.setPosEnd(tn3.getPosEnd());
		tn4.setLineEnd(tn3.getLineEnd());
		
		if(!(nodeList0.get(0) instanceof LinkedList)){
			tn4.setPos(((TextNode)nodeList0.get(0)).getPos());
			tn4.setLine(((TextNode)nodeList0.get(0)).getLine());
		}
if(!(nodeList0.get(0) instanceof LinkedList)){
	tn4.setPosEnd(((TextNode)nodeList0.get(0)).getPosEnd());
	tn4.setLineEnd(((TextNode)nodeList0.get(0)).getLineEnd());
}

		nodeList.add(tn4);
		
		return nodeList;
	}

	ArrayList buildRealConstant()
	{
		ArrayList nodeList=new ArrayList();
		
		/* Get List of Nodes */
		ArrayList nodeList0=(ArrayList)this.currentNodes();
		
		TTkRealLiteral tn0=(TTkRealLiteral)nodeList0.get(0);
		ANoqualRealPpToken tn1=new ANoqualRealPpToken(tn0);
		/* Position Handling */
		tn1.setPos(tn0.getPos());
		tn1.setLine(tn0.getLine());
		tn1.setPosEnd(tn0.getPosEnd());
		tn1.setLineEnd(tn0.getLineEnd());
		
		ARealNumericLiteral tn2=new ARealNumericLiteral(tn1,
			null,null,null,null,null);
		/* Position Handling */
		tn2.setPos(tn1.getPos());
		tn2.setLine(tn1.getLine());
		tn2.setPosEnd(tn1.getPosEnd());
		tn2.setLineEnd(tn1.getLineEnd());
		
		ANumericConstant tn3=new ANumericConstant(tn2);
		/* Position Handling */
		tn3.setPos(tn2.getPos());
		tn3.setLine(tn2.getLine());
		tn3.setPosEnd(tn2.getPosEnd());
		tn3.setLineEnd(tn2.getLineEnd());
		
		PArrayInitElemValue tn4=new AConstantArrayInitElemValue(null,tn3);
		/* Position Handling */
		tn4.setPos(tn3.getPos());
		tn4.setLine(tn3.getLine());
		tn4.setPosEnd(tn3.getPosEnd());
		tn4.setLineEnd(tn3.getLineEnd());
		
		if(!(nodeList0.get(0) instanceof LinkedList)){
			tn4.setPos(((TextNode)nodeList0.get(0)).getPos());
			tn4.setLine(((TextNode)nodeList0.get(0)).getLine());
		}
if(!(nodeList0.get(0) instanceof LinkedList)){
	tn4.setPosEnd(((TextNode)nodeList0.get(0)).getPosEnd());
	tn4.setLineEnd(((TextNode)nodeList0.get(0)).getLineEnd());
}

		nodeList.add(tn4);
		
		return nodeList;
	}

	/**
	 * Like buildRealConstant, but the start position is taken from a second fetch of current
	 * nodes.
	 */
	ArrayList buildRealConstantWithPosition()
	{
		ArrayList nodeList=new ArrayList();
		
		/* Get List of Nodes */
		ArrayList nodeList0=(ArrayList)this.currentNodes();
		// The literal comes from the first fetch. This second one is read only for the start
		// position.
		ArrayList nodeList1=(ArrayList)this.currentNodes();
		
		TTkRealLiteral tn0=(TTkRealLiteral)nodeList0.get(0);
		ANoqualRealPpToken tn1=new ANoqualRealPpToken(tn0);
		/* Position Handling */
		tn1.setPos(tn0.getPos());
		tn1.setLine(tn0.getLine());
		tn1.setPosEnd(tn0.getPosEnd());
		tn1.setLineEnd(tn0.getLineEnd());
		
		ARealNumericLiteral tn2=new ARealNumericLiteral(tn1,
			null,null,null,null,null);
		/* Position Handling */
		tn2.setPos(tn1.getPos());
		tn2.setLine(tn1.getLine());
		tn2.setPosEnd(tn1.getPosEnd());
		tn2.setLineEnd(tn1.getLineEnd());
		
		ANumericConstant tn3=new ANumericConstant(tn2);
		/* Position Handling */
		tn3.setPos(tn2.getPos());
		tn3.setLine(tn2.getLine());
		tn3.setPosEnd(tn2.getPosEnd());
		tn3.setLineEnd(tn2.getLineEnd());
		
		PArrayInitElemValue tn4=new AConstantArrayInitElemValue(null,tn3);
		/* Position Handling */
		tn4.setPos(tn3.getPos());
		tn4.setLine(tn3.getLine());
		tn4.setPosEnd(tn3.getPosEnd());
		tn4.setLineEnd(tn3.getLineEnd());
		
		// The start comes from the second fetch and the end from the first, so the span covers
		// both.
		if(!(nodeList1.get(0) instanceof LinkedList)){
			tn4.setPos(((TextNode)nodeList1.get(0)).getPos());
			tn4.setLine(((TextNode)nodeList1.get(0)).getLine());
		}
if(!(nodeList0.get(0) instanceof LinkedList)){
	tn4.setPosEnd(((TextNode)nodeList0.get(0)).getPosEnd());
	tn4.setLineEnd(((TextNode)nodeList0.get(0)).getLineEnd());
}

		nodeList.add(tn4);
		
		return nodeList;
	}

	/**
	 * Builds a real constant with a leading minus, which is stored as a separate token in the
	 * literal node.
	 */
	ArrayList buildNegativeRealConstant()
	{
		ArrayList nodeList=new ArrayList();
		
		/* Get List of Nodes */
		ArrayList nodeList0=(ArrayList)this.currentNodes();
		// The first fetch must yield the real literal and this second one the minus token.
		// Swapping the two calls makes the casts below fail.
		ArrayList nodeList1=(ArrayList)this.currentNodes();
		
		TTkRealLiteral tn0=(TTkRealLiteral)nodeList0.get(0);
		ANoqualRealPpToken tn1=new ANoqualRealPpToken(tn0);
		/* Position Handling */
		tn1.setPos(tn0.getPos());
		tn1.setLine(tn0.getLine());
		tn1.setPosEnd(tn0.getPosEnd());
		tn1.setLineEnd(tn0.getLineEnd());
		
		TTkMinus tn2=(TTkMinus)nodeList1.get(0);
		// The minus goes in the third slot. The other slots stay null because those parts are
		// absent.
		ARealNumericLiteral tn3=new ARealNumericLiteral(tn1,
			null,tn2,null,null,null);
		/* Position Handling */
		tn3.setPos(tn1.getPos());
		// These inner nodes carry only the literal's span. Only the outer element is widened to
		// include the minus.
		tn3.setLine(tn1.getLine());
		tn3.setPosEnd(tn1.getPosEnd());
		tn3.setLineEnd(tn1.getLineEnd());
		
		ANumericConstant tn4=new ANumericConstant(tn3);
		/* Position Handling */
		tn4.setPos(tn3.getPos());
		tn4.setLine(tn3.getLine());
		tn4.setPosEnd(tn3.getPosEnd());
		tn4.setLineEnd(tn3.getLineEnd());
		
		PArrayInitElemValue tn5=new AConstantArrayInitElemValue(null,tn4);
		/* Position Handling */
		tn5.setPos(tn4.getPos());
		tn5.setLine(tn4.getLine());
		tn5.setPosEnd(tn4.getPosEnd());
		tn5.setLineEnd(tn4.getLineEnd());
		
		// The start comes from the minus and the end from the literal, so the element spans the
		// sign as well. With the minus at position 10 and the literal at 11 to 14, the element
		// spans 10 to 14.
		if(!(nodeList1.get(0) instanceof LinkedList)){
			tn5.setPos(((TextNode)nodeList1.get(0)).getPos());
			tn5.setLine(((TextNode)nodeList1.get(0)).getLine());
		}
if(!(nodeList0.get(0) instanceof LinkedList)){
	tn5.setPosEnd(((TextNode)nodeList0.get(0)).getPosEnd());
	tn5.setLineEnd(((TextNode)nodeList0.get(0)).getLineEnd());
}

		nodeList.add(tn5);
		
		return nodeList;
	}

	ArrayList buildTimeConstant()
	{
		ArrayList nodeList=new ArrayList();
		
		/* Get List of Nodes */
		ArrayList nodeList0=(ArrayList)this.currentNodes();
		
		// Time literals skip the numeric wrapper and go straight into a time constant.
		PTimeLiteral tn0=(PTimeLiteral)nodeList0.get(0);
		ATimeConstant tn1=new ATimeConstant(tn0);
		/* Position Handling */
		tn1.setPos(tn0.getPos());
		tn1.setLine(tn0.getLine());
		tn1.setPosEnd(tn0.getPosEnd());
		tn1.setLineEnd(tn0.getLineEnd());
		
		PArrayInitElemValue tn2=new AConstantArrayInitElemValue(null,tn1);
		/* Position Handling */
		tn2.setPos(tn1.getPos());
		tn2.setLine(tn1.getLine());
		tn2.setPosEnd(tn1.getPosEnd());
		tn2.setLineEnd(tn1.getLineEnd());
		
		if(!(nodeList0.get(0) instanceof LinkedList)){
			tn2.setPos(((TextNode)nodeList0.get(0)).getPos());
			tn2.setLine(((TextNode)nodeList0.get(0)).getLine());
		}
if(!(nodeList0.get(0) instanceof LinkedList)){
	tn2.setPosEnd(((TextNode)nodeList0.get(0)).getPosEnd());
	tn2.setLineEnd(((TextNode)nodeList0.get(0)).getLineEnd());
}

		nodeList.add(tn2);
		
		return nodeList;
	}
}
