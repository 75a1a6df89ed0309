package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Actions that turn parsed symbols into expression nodes. Each call to currentNodes() yields the
 * list for one symbol, and only element 0 of it is read, so every such list must be non-empty.
 * Nodes are built bottom-up, each parent copying its start and end from its child. Each action
 * returns a one-element list holding the new expression.
 */
public class Parser
{
    /**
     * Chains a qualified real token into a real literal, then a numeric constant, then a constant
     * expression. The other five ARealNumericLiteral parts stay null.
     */
    ArrayList createQualifiedRealConstant() {
		ArrayList nodeList = new ArrayList();
		ArrayList nodeList3 = this.currentNodes(); // token
		TTkRealQualifiedLiteral realNumLiteral =
			(TTkRealQualifiedLiteral) nodeList3.get(0);
		
		AQualRealPpToken token;		
		token = new AQualRealPpToken(realNumLiteral);
		
		((AQualRealPpToken)token).setPos(realNumLiteral.getPos());
		((AQualRealPpToken)token).setLine(realNumLiteral.getLine());
		((AQualRealPpToken)token).setPosEnd(realNumLiteral.getPosEnd());
		((AQualRealPpToken)token).setLineEnd(realNumLiteral.getLineEnd());
				
		ARealNumericLiteral rnLiteral =
			new ARealNumericLiteral(token, null, null, null, null,
			null);
		
		((ARealNumericLiteral)rnLiteral).setPos(token.getPos());
		((ARealNumericLiteral)rnLiteral).setLine(token.getLine());
		((ARealNumericLiteral)rnLiteral).setPosEnd(token.getPosEnd());
		((ARealNumericLiteral)rnLiteral).setLineEnd(token.getLineEnd());
		
		ANumericConstant numConst = new ANumericConstant(rnLiteral);
		
		((ANumericConstant)numConst).setPos(rnLiteral.getPos());
		((ANumericConstant)numConst).setLine(rnLiteral.getLine());
		((ANumericConstant)numConst).setPosEnd(rnLiteral.getPosEnd());
		((ANumericConstant)numConst).setLineEnd(rnLiteral.getLineEnd());
		
		// a numeric literal is a constant
		ANumericConstant constant = numConst;
		
		// numeric literal is a constant expression
		PExpression expression =
			new AConstantExpression(constant);
				
		((AConstantExpression)expression).setPos(constant.getPos());
		((AConstantExpression)expression).setLine(constant.getLine());
		((AConstantExpression)expression).setPosEnd(constant.getPosEnd());
		((AConstantExpression)expression).setLineEnd(constant.getLineEnd());

		// These checks read the same token as the cast above, so the expression keeps the
		// literal's own span.
		if(!(nodeList3.get(0) instanceof LinkedList))
		{
			expression.setPos(((TextNode)nodeList3.get(0)).getPos());
			expression.setLine(((TextNode)nodeList3.get(0)).getLine());
		}
		
		if(!(nodeList3.get(0) instanceof LinkedList))
		{
			expression.setPosEnd(((TextNode)nodeList3.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode)nodeList3.get(0)).getLineEnd());
		}

		nodeList.add(expression);

		return nodeList;
	}

    /**
     * Same chain as for a qualified real, but starting from an unqualified real token.
     */
    ArrayList createRealConstant() {
		ArrayList nodeList = new ArrayList();
		ArrayList nodeList3 = this.currentNodes(); // token
		TTkRealLiteral realNumLiteral =
			(TTkRealLiteral) nodeList3.get(0);
			
		ANoqualRealPpToken token;
		
		token = new ANoqualRealPpToken(realNumLiteral);
		
		((ANoqualRealPpToken)token).setPos(realNumLiteral.getPos());
		((ANoqualRealPpToken)token).setLine(realNumLiteral.getLine());
		((ANoqualRealPpToken)token).setPosEnd(realNumLiteral.getPosEnd());
		((ANoqualRealPpToken)token).setLineEnd(realNumLiteral.getLineEnd());
				
		ARealNumericLiteral rnLiteral =
			new ARealNumericLiteral(token, null, null, null, null,
			null);
		
		((ARealNumericLiteral)rnLiteral).setPos(token.getPos());
		((ARealNumericLiteral)rnLiteral).setLine(token.getLine());
		((ARealNumericLiteral)rnLiteral).setPosEnd(token.getPosEnd());
		((ARealNumericLiteral)rnLiteral).setLineEnd(token.getLineEnd());
		
		ANumericConstant numConst = new ANumericConstant(rnLiteral);
		
		((ANumericConstant)numConst).setPos(rnLiteral.getPos());
		((ANumericConstant)numConst).setLine(rnLiteral.getLine());
		((ANumericConstant)numConst).setPosEnd(rnLiteral.getPosEnd());
		((ANumericConstant)numConst).setLineEnd(rnLiteral.getLineEnd());
		
		// a numeric literal is a constant
		ANumericConstant constant = numConst;
		
		// numeric literal is a constant expression
		PExpression expression =
			new AConstantExpression(constant);
				
		((AConstantExpression)expression).setPos(constant.getPos());
		((AConstantExpression)expression).setLine(constant.getLine());
		((AConstantExpression)expression).setPosEnd(constant.getPosEnd());
		((AConstantExpression)expression).setLineEnd(constant.getLineEnd());

		if(!(nodeList3.get(0) instanceof LinkedList))
		{
			expression.setPos(((TextNode)nodeList3.get(0)).getPos());
			expression.setLine(((TextNode)nodeList3.get(0)).getLine());
		}
		
		if(!(nodeList3.get(0) instanceof LinkedList))
		{
			expression.setPosEnd(((TextNode)nodeList3.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode)nodeList3.get(0)).getLineEnd());
		}

		nodeList.add(expression);

		return nodeList;
	}

    /**
     * Takes two symbols: the real literal from the first call and the symbol before it from the
     * second. The inner nodes keep the literal's span. The expression starts at the earlier
     * symbol, so it covers both.
     */
    ArrayList createRealConstantSpanning() {
		ArrayList nodeList = new ArrayList();
		ArrayList nodeList1 = this.currentNodes(); // token
		// This symbol is used only for its start position.
		ArrayList nodeList2 = this.currentNodes();
		TTkRealLiteral realNumLiteral =
			(TTkRealLiteral) nodeList1.get(0);
			
		ANoqualRealPpToken token;
		
		token = new ANoqualRealPpToken(realNumLiteral);
		
		((ANoqualRealPpToken)token).setPos(realNumLiteral.getPos());
		((ANoqualRealPpToken)token).setLine(realNumLiteral.getLine());
		((ANoqualRealPpToken)token).setPosEnd(realNumLiteral.getPosEnd());
		((ANoqualRealPpToken)token).setLineEnd(realNumLiteral.getLineEnd());
				
		ARealNumericLiteral rnLiteral =
			new ARealNumericLiteral(token, null, null, null, null,
			null);
		
		((ARealNumericLiteral)rnLiteral).setPos(token.getPos());
		((ARealNumericLiteral)rnLiteral).setLine(token.getLine());
		((ARealNumericLiteral)rnLiteral).setPosEnd(token.getPosEnd());
		((ARealNumericLiteral)rnLiteral).setLineEnd(token.getLineEnd());
		
		ANumericConstant numConst = new ANumericConstant(rnLiteral);
		
		((ANumericConstant)numConst).setPos(rnLiteral.getPos());
		((ANumericConstant)numConst).setLine(rnLiteral.getLine());
		((ANumericConstant)numConst).setPosEnd(rnLiteral.getPosEnd());
		((ANumericConstant)numConst).setLineEnd(rnLiteral.getLineEnd());
		
		// a numeric literal is a constant
		ANumericConstant constant = numConst;
		
		// numeric literal is a constant expression
		PExpression expression =
			new AConstantExpression(constant);
				
		((AConstantExpression)expression).setPos(constant.getPos());
		((AConstantExpression)expression).setLine(constant.getLine());
		((AConstantExpression)expression).setPosEnd(constant.getPosEnd());
		((AConstantExpression)expression).setLineEnd(constant.getLineEnd());
		
		// A LinkedList element carries no position; in that case the span copied from the literal
		// stays.
		if(!(nodeList2.get(0) instanceof LinkedList))
		{
			expression.setPos(((TextNode)nodeList2.get(0)).getPos());
			expression.setLine(((TextNode)nodeList2.get(0)).getLine());
		}
		
		if(!(nodeList1.get(0) instanceof LinkedList))
		{
			expression.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
		}

		nodeList.add(expression);

		return nodeList;
	}

    /**
     * The time literal is already a node, so it only needs wrapping as a time constant and then a
     * constant expression.
     */
    ArrayList createTimeConstant() {
		ArrayList nodeList = new ArrayList();
		ArrayList nodeList1 = this.currentNodes();
		PTimeLiteral tl = (PTimeLiteral)nodeList1.get(0);
		
		ATimeConstant timeConstant = new ATimeConstant(tl);
		
		((ATimeConstant)timeConstant).setPos(tl.getPos());
		((ATimeConstant)timeConstant).setLine(tl.getLine());
		((ATimeConstant)timeConstant).setPosEnd(tl.getPosEnd());
		((ATimeConstant)timeConstant).setLineEnd(tl.getLineEnd());		
		
		// a time literal is a time constant
		ATimeConstant constant = timeConstant;
		
		// time constant is a constant expression
		PExpression expression =
			new AConstantExpression(constant);
				
		((AConstantExpression)expression).setPos(constant.getPos());
		((AConstantExpression)expression).setLine(constant.getLine());
		((AConstantExpression)expression).setPosEnd(constant.getPosEnd());
		((AConstantExpression)expression).setLineEnd(constant.getLineEnd());
	
		if(!(nodeList1.get(0) instanceof LinkedList))
		{
			expression.setPos(((TextNode)nodeList1.get(0)).getPos());
			expression.setLine(((TextNode)nodeList1.get(0)).getLine());
		}
		
		if(!(nodeList1.get(0) instanceof LinkedList))
		{
			expression.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
		}

		nodeList.add(expression);

		return nodeList;
	}

    /**
     * Takes three symbols, last first: the identifier, an ignored middle symbol, then the type
     * reference. The reference spans from the start of the type to the end of the identifier.
     */
    ArrayList createEnumeratedValue()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList nodeList3 = this.currentNodes(); // token
		// The value is discarded, but the call is still needed so that the next call yields the
		// type reference.
		this.currentNodes(); 
		ArrayList nodeList1 = this.currentNodes();
		PTypeReference type = (PTypeReference) nodeList1.get(0);
		TTkIdentifier identifier =
			(TTkIdentifier) nodeList3.get(0);
		
		AEnumeratedValueRef enumeratedValueRef =
			new AEnumeratedValueRef(type, identifier);

		((AEnumeratedValueRef)enumeratedValueRef).setPos(type.getPos());
		((AEnumeratedValueRef)enumeratedValueRef).setLine(type.getLine());
		((AEnumeratedValueRef)enumeratedValueRef).setPosEnd(identifier.getPosEnd());
		((AEnumeratedValueRef)enumeratedValueRef).setLineEnd(identifier.getLineEnd());

		PExpression expression =
			new AEnumeratedValueRefExpression(enumeratedValueRef);
		
		((AEnumeratedValueRefExpression)expression).setPos(enumeratedValueRef.getPos());
		((AEnumeratedValueRefExpression)expression).setLine(enumeratedValueRef.getLine());
		((AEnumeratedValueRefExpression)expression).setPosEnd(enumeratedValueRef.getPosEnd());
		((AEnumeratedValueRefExpression)expression).setLineEnd(enumeratedValueRef.getLineEnd());
			
		if(!(nodeList1.get(0) instanceof LinkedList))
		{
			expression.setPos(((TextNode)nodeList1.get(0)).getPos());
			expression.setLine(((TextNode)nodeList1.get(0)).getLine());
		}
		
		if(!(nodeList3.get(0) instanceof LinkedList))
		{
			expression.setPosEnd(((TextNode)nodeList3.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode)nodeList3.get(0)).getLineEnd());
		}

		nodeList.add(expression);

		return nodeList;
	}
    
    /**
     * Builds a variable reference from a bare identifier. Its other two parts stay null.
     */
    ArrayList createVariableExpressionFromIdentifier()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList nodeList3 = this.currentNodes(); // token
		TTkIdentifier ident = (TTkIdentifier) nodeList3.get(0);
		
		PVariableReference varReference = new AVariableReference(ident,
				null, null);
		
		((AVariableReference)varReference).setPos(ident.getPos());
		((AVariableReference)varReference).setLine(ident.getLine());
		((AVariableReference)varReference).setPosEnd(ident.getPosEnd());
		((AVariableReference)varReference).setLineEnd(ident.getLineEnd());
		
		PExpression expression =
			new AVariableExpression(varReference);
		
		((AVariableExpression)expression).setPos(varReference.getPos());
		((AVariableExpression)expression).setLine(varReference.getLine());
		((AVariableExpression)expression).setPosEnd(varReference.getPosEnd());
		((AVariableExpression)expression).setLineEnd(varReference.getLineEnd());
		
		if(!(nodeList3.get(0) instanceof LinkedList))
		{
			expression.setPos(((TextNode)nodeList3.get(0)).getPos());
			expression.setLine(((TextNode)nodeList3.get(0)).getLine());
		}
		
		if(!(nodeList3.get(0) instanceof LinkedList))
		{
			expression.setPosEnd(((TextNode)nodeList3.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode)nodeList3.get(0)).getLineEnd());
		}

		nodeList.add(expression);
				
		return nodeList;
	}

    /**
     * The symbol is already a variable reference; it only needs wrapping as an expression.
     */
    ArrayList createVariableExpression()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList nodeList1 = this.currentNodes();
		PVariableReference varRef = (PVariableReference) nodeList1.get(0);
		
		PExpression expression = new AVariableExpression(varRef);
		
		((AVariableExpression)expression).setPos(varRef.getPos());
		((AVariableExpression)expression).setLine(varRef.getLine());
		((AVariableExpression)expression).setPosEnd(varRef.getPosEnd());
		((AVariableExpression)expression).setLineEnd(varRef.getLineEnd());
		
		if(!(nodeList1.get(0) instanceof LinkedList))
		{
			expression.setPos(((TextNode)nodeList1.get(0)).getPos());
			expression.setLine(((TextNode)nodeList1.get(0)).getLine());
		}
		
		if(!(nodeList1.get(0) instanceof LinkedList))
		{
			expression.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
		}

		nodeList.add(expression);
				
		return nodeList;
	}

    /**
     * Takes three symbols with the expression in the middle. Its span is widened to run from the
     * start of the first symbol (the last call) to the end of the third (the first call). No new
     * node is made; the existing expression is changed in place and returned.
     */
    ArrayList applyExpressionPositions()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList nodeList3 = this.currentNodes();
		ArrayList nodeList2 = this.currentNodes();
		ArrayList nodeList1 = this.currentNodes();
		
		PExpression expression = (PExpression) nodeList2.get(0);
		
		if(!(nodeList1.get(0) instanceof LinkedList))
		{
			expression.setPos(((TextNode)nodeList1.get(0)).getPos());
			expression.setLine(((TextNode)nodeList1.get(0)).getLine());
		}
		
		if(!(nodeList3.get(0) instanceof LinkedList))
		{
			expression.setPosEnd(((TextNode)nodeList3.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode)nodeList3.get(0)).getLineEnd());
		}

		nodeList.add(expression);
				
		return nodeList;		
	}

    /**
     * Takes four symbols, last first: the closing symbol, the input list, an ignored symbol, and
     * the function identifier.
     */
    ArrayList createFunctionCall()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList nodeList4 = this.currentNodes();
		ArrayList nodeList3 = this.currentNodes();
		this.currentNodes();
		ArrayList nodeList1 = this.currentNodes();
		
		TTkIdentifier functionIdent = (TTkIdentifier) nodeList1.get(0);
		
		AFunctionRef functionRef = new AFunctionRef(functionIdent);
		
		((AFunctionRef)functionRef).setPos(functionIdent.getPos());
		((AFunctionRef)functionRef).setLine(functionIdent.getLine());
		((AFunctionRef)functionRef).setPosEnd(functionIdent.getPosEnd());
		((AFunctionRef)functionRef).setLineEnd(functionIdent.getLineEnd());
		
		LinkedList inputs = null;
		PExpression expression = null;
	
		LinkedList nodeList0 = null;
		
		// Element 0 must be a LinkedList or null; anything else fails the cast. With null, the
		// function expression is built with null inputs.
		LinkedList tempList1 = (LinkedList) nodeList3.get(0);
		if(tempList1 != null)
		{
			if(nodeList0 == null)
			{
				nodeList0 = tempList1;
			}
			else
			{
				nodeList0.addAll(tempList1);
			}
		}

		inputs = nodeList0;
		
		expression = new AFunctionExpression(functionRef, inputs);
		
		((AFunctionExpression)expression).setPos(functionRef.getPos());
		((AFunctionExpression)expression).setLine(functionRef.getLine());
		
		// The end comes from the last input, which must be a TextNode. With null or empty inputs,
		// no end is set here.
		if(inputs != null && inputs.size() > 0)
		{
			((AFunctionExpression)expression).setPosEnd(((TextNode)inputs.get(inputs.size()-1)).getPosEnd());
			((AFunctionExpression)expression).setLineEnd(((TextNode)inputs.get(inputs.size()-1)).getLineEnd());
		}
		
		if(!(nodeList1.get(0) instanceof LinkedList))
		{
			expression.setPos(((TextNode)nodeList1.get(0)).getPos());
			expression.setLine(((TextNode)nodeList1.get(0)).getLine());
		}
		
		// When the closing symbol is not a list, its end replaces the end taken from the last
		// input.
		if(!(nodeList4.get(0) instanceof LinkedList))
		{
			expression.setPosEnd(((TextNode)nodeList4.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode)nodeList4.get(0)).getLineEnd());
		}

		nodeList.add(expression);
				
		return nodeList;
	}

    /**
     * Takes two symbols: the boolean literal from the first call and the symbol before it from the
     * second. Builds a literal, then a constant, then a constant expression, then a unary negate.
     * The inner nodes keep the literal's span.
     */
    ArrayList createNegatedBooleanConstant()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList nodeList1 = this.currentNodes(); 
		ArrayList nodeList2 = this.currentNodes();
		
		PBoolLiteral boolLiteral = (PBoolLiteral) nodeList1.get(0);
		
		ABooleanConstant constant = new ABooleanConstant(boolLiteral);
		
		// apply position information
		((ABooleanConstant)constant).setPos(boolLiteral.getPos());
		((ABooleanConstant)constant).setLine(boolLiteral.getLine());
		((ABooleanConstant)constant).setPosEnd(boolLiteral.getPosEnd());
		((ABooleanConstant)constant).setLineEnd(boolLiteral.getLineEnd());

		// negation starts from expression
		AConstantExpression boolConstantExpression =
			new AConstantExpression(constant);
		
		// apply position information
		((AConstantExpression)boolConstantExpression).setPos(constant.getPos());
		((AConstantExpression)boolConstantExpression).setLine(constant.getLine());
		((AConstantExpression)boolConstantExpression).setPosEnd(constant.getPosEnd());
		((AConstantExpression)boolConstantExpression).setLineEnd(constant.getLineEnd());
		
		// create expression
		PExpression expression = new AUnaryNegateExpression(
				boolConstantExpression);

		// apply position information
		((AUnaryNegateExpression)expression).setPos(boolConstantExpression.getPos());
		((AUnaryNegateExpression)expression).setLine(boolConstantExpression.getLine());
		((AUnaryNegateExpression)expression).setPosEnd(boolConstantExpression.getPosEnd());
		((AUnaryNegateExpression)expression).setLineEnd(boolConstantExpression.getLineEnd());

		// The negate node starts at the preceding symbol and ends at the literal, so its span
		// covers both.
		if(!(nodeList2.get(0) instanceof LinkedList))
		{
			expression.setPos(((TextNode)nodeList2.get(0)).getPos());
			expression.setLine(((TextNode)nodeList2.get(0)).getLine());
		}
		
		if(!(nodeList1.get(0) instanceof LinkedList))
		{
			expression.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
		}

		nodeList.add(expression);
				
		return nodeList;
	}

    /**
     * Same as the boolean case, but for a single-byte string token.
     */
    ArrayList createNegatedStringConstant()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList nodeList1 = this.currentNodes(); 
		ArrayList nodeList2 = this.currentNodes();
		
		TTkSingleByteCharacter strLitToken =
			(TTkSingleByteCharacter) nodeList1.get(0);
		
		AStringConstant constant = new AStringConstant(strLitToken);
		
		// apply position information
		((AStringConstant)constant).setPos(strLitToken.getPos());
		((AStringConstant)constant).setLine(strLitToken.getLine());
		((AStringConstant)constant).setPosEnd(strLitToken.getPosEnd());
		((AStringConstant)constant).setLineEnd(strLitToken.getLineEnd());

		// negation starts from expression
		AConstantExpression constantExpression =
			new AConstantExpression(constant);
		
		// apply position information
		((AConstantExpression)constantExpression).setPos(constant.getPos());
		((AConstantExpression)constantExpression).setLine(constant.getLine());
		((AConstantExpression)constantExpression).setPosEnd(constant.getPosEnd());
		((AConstantExpression)constantExpression).setLineEnd(constant.getLineEnd());
		
		// create expression

		PExpression expression = new AUnaryNegateExpression(
				constantExpression);
		
		// apply position information
		((AUnaryNegateExpression)expression).setPos(constantExpression.getPos());
		((AUnaryNegateExpression)expression).setLine(constantExpression.getLine());
		((AUnaryNegateExpression)expression).setPosEnd(constantExpression.getPosEnd());
		((AUnaryNegateExpression)expression).setLineEnd(constantExpression.getLineEnd());

		// Start comes from the preceding symbol and end from the string token; a LinkedList
		// element leaves the copied position unchanged.
		if(!(nodeList2.get(0) instanceof LinkedList))
		{
			expression.setPos(((TextNode)nodeList2.get(0)).getPos());
			expression.setLine(((TextNode)nodeList2.get(0)).getLine());
		}
		
		if(!(nodeList1.get(0) instanceof LinkedList))
		{
			expression.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
		}

		nodeList.add(expression);
				
		return nodeList;
	}

    /**
     * Same as the boolean case, but for a double-byte string token.
     */
    ArrayList createNegatedWideStringConstant()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList nodeList1 = this.currentNodes(); 
		ArrayList nodeList2 = this.currentNodes();
		TTkDoubleByteCharacter wideStrToken =
			(TTkDoubleByteCharacter) nodeList1.get(0);
		AWideStringConstant constant = new AWideStringConstant(wideStrToken);
		
		// apply position information
		((AWideStringConstant)constant).setPos(wideStrToken.getPos());
		((AWideStringConstant)constant).setLine(wideStrToken.getLine());
		((AWideStringConstant)constant).setPosEnd(wideStrToken.getPosEnd());
		((AWideStringConstant)constant).setLineEnd(wideStrToken.getLineEnd());

		// negation starts from expression
		AConstantExpression constantExpression =
			new AConstantExpression(constant);
		
		// apply position information
		((AConstantExpression)constantExpression).setPos(constant.getPos());
		((AConstantExpression)constantExpression).setLine(constant.getLine());
		((AConstantExpression)constantExpression).setPosEnd(constant.getPosEnd());
		((AConstantExpression)constantExpression).setLineEnd(constant.getLineEnd());
		
		// create expression
		PExpression expression = new AUnaryNegateExpression(
				constantExpression);
		
		// apply position information
		((AUnaryNegateExpression)expression).setPos(constantExpression.getPos());
		((AUnaryNegateExpression)expression).setLine(constantExpression.getLine());
		((AUnaryNegateExpression)expression).setPosEnd(constantExpression.getPosEnd());
		((AUnaryNegateExpression)expression).setLineEnd(constantExpression.getLineEnd());

		// Start comes from the preceding symbol and end from the wide string token; a LinkedList
		// element leaves the copied position unchanged.
		if(!(nodeList2.get(0) instanceof LinkedList))
		{
			expression.setPos(((TextNode)nodeList2.get(0)).getPos());
			expression.setLine(((TextNode)nodeList2.get(0)).getLine());
		}
		
		if(!(nodeList1.get(0) instanceof LinkedList))
		{
			expression.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
		}

		nodeList.add(expression);
				
		return nodeList;
	}
}
