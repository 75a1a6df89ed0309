package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction helpers for variable initializers. Each method takes its operands through successive
 * currentNodes() calls and returns a new single-element list holding the node it built. Which call
 * yields which operand is fixed by the casts, so the calls must not be reordered.
 */
@SuppressWarnings({"unchecked", "unused"})
public class Parser
{

	ArrayList buildVarStructElemInitFromIdentifier() {
		// The first result must hold the TTkIdentifier and the third the PStructElemRef, or the
		// casts below throw ClassCastException. The second result is never read.
		ArrayList currentNodes = currentNodes();
		currentNodes();
		ArrayList prsStack = currentNodes();
		ArrayList<Object> result = new ArrayList<>();
		
		ArrayList structElemRef = prsStack;
		ArrayList variableIdent = currentNodes;
		
		// A bare identifier: subscripts and field reference stay null, and the reference spans
		// exactly the identifier token.
		AVariableReference variableRef = 
			new AVariableReference(
	    		    	(TTkIdentifier) variableIdent.get(0),	// variable
	    		    	null,									// subscripts
	    		    	null);									// field reference
		
		variableRef.setPos( ((TTkIdentifier) variableIdent.get(0)).getPos());
		variableRef.setLine(((TTkIdentifier) variableIdent.get(0)).getLine());
		variableRef.setPosEnd( ((TTkIdentifier) variableIdent.get(0)).getPosEnd());
		variableRef.setLineEnd(((TTkIdentifier) variableIdent.get(0)).getLineEnd());
		
		AVarStructElemInit structElemInit =
			new AVarStructElemInit(
					(PStructElemRef) structElemRef.get(0),
					null,
					variableRef);
		// The init spans from the start of the element reference to the end of the identifier.
		structElemInit.setPos(((PStructElemRef) structElemRef.get(0)).getPos());
		structElemInit.setLine(((PStructElemRef) structElemRef.get(0)).getLine());
		structElemInit.setPosEnd(variableRef.getPosEnd());
		structElemInit.setLineEnd(variableRef.getLineEnd());
		
		// A LinkedList entry carries no position, so bounds are copied only from single nodes.
		// These overwrite the bounds set above with those of the same entries.
		if (!(prsStack.get(0) instanceof LinkedList))
		{
			 structElemInit.setPos(((TextNode) prsStack.get(0)).getPos());
			 structElemInit.setLine(((TextNode) prsStack.get(0)).getLine());
		}
		if (!(currentNodes.get(0) instanceof LinkedList))
		{
			 structElemInit.setPosEnd(((TextNode) currentNodes.get(0)).getPosEnd());
			 structElemInit.setLineEnd(((TextNode) currentNodes.get(0)).getLineEnd());
			
		}
		result.add(structElemInit);
		 
		return result;
		 
	}

	// Same node shape as buildVarStructElemInitFromIdentifier, but the value is an already built
	// PVariableReference. The first result must hold that reference and the third the
	// PStructElemRef; the second is skipped.
	ArrayList buildVarStructElemInit() {
		AVarStructElemInit structElemInit = null;
		ArrayList<Object> result = new ArrayList<>();
		 ArrayList prsStack = currentNodes();
		 currentNodes();
		 ArrayList structElemRef = currentNodes();
		 // The middle child of AVarStructElemInit stays null in this form as well.
		 PStructElemInit node = null;
		  PStructElemRef pStructElemRef =( PStructElemRef) structElemRef.get(0);
		  	PVariableReference pVariableReference =( PVariableReference) prsStack.get(0); 	 
		 structElemInit = new AVarStructElemInit(pStructElemRef  ,node ,pVariableReference );
		 // Start comes from the element reference and end from the variable reference, so the span
		 // covers both.
		 structElemInit.setPos(pStructElemRef.getPos());
		 structElemInit.setLine(pStructElemRef.getLine());
		 structElemInit.setPosEnd(pVariableReference.getPosEnd());
		 structElemInit.setLineEnd(pVariableReference.getLineEnd());
			if (!(structElemRef.get(0) instanceof LinkedList))
			{
				 structElemInit.setPos(((TextNode) structElemRef.get(0)).getPos());
				 structElemInit.setLine(((TextNode) structElemRef.get(0)).getLine());
			}
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				 structElemInit.setPosEnd(((TextNode) prsStack.get(0)).getPosEnd());
				 structElemInit.setLineEnd(((TextNode) prsStack.get(0)).getLineEnd());
				
			}
		 result.add(structElemInit);
		return result;
	}

	// Five operands are taken. The first gives the end bound, the second a LinkedList (or null) of
	// property nodes, the third and fourth are not read, and the fifth must be the PStructElemRef.
	ArrayList buildStructElemInit() {
		 ArrayList currentNodes = currentNodes();
		
		 ArrayList nodes0 = currentNodes();
		 currentNodes();
		 currentNodes();
		 LinkedList nodes;
		 ArrayList structElemRef = currentNodes();
		 LinkedList propertyList = null;
		 Object tmpPropertyList = null;
		 ArrayList result = new ArrayList<>();
		 
		  {
		   // The list is stored as is, not copied, so the built node shares it with the entry it
		   // came from. A null entry leaves propertyList null.
		   nodes = (LinkedList) nodes0.get(0);
		   if (nodes != null)
		   {
		     if (propertyList == null)
		     {
			    propertyList = nodes;
		     }
		     else propertyList.addAll(nodes);
		    }
		  }
			
   	  PStructElemRef pStructElemRefObject = (PStructElemRef) structElemRef.get(0);   	
   	  AStructElemInit structElemInit = new AStructElemInit(pStructElemRefObject,null,propertyList);
   	  structElemInit.setPos(pStructElemRefObject.getPos());
   	  structElemInit.setLine(pStructElemRefObject.getLine());
   	  // A null or empty property list leaves the end bound unset here; the check on the first
   	  // operand below may still supply it.
   	  if(propertyList!= null && propertyList.size()>0)
   	  	{   	  
   	 	 structElemInit.setPosEnd(((TextNode) propertyList.get(propertyList.size()-1)).getPosEnd());
		 structElemInit.setLineEnd(((TextNode) propertyList.get(propertyList.size()-1)).getLineEnd());
		}
   	  
		if (!(structElemRef.get(0) instanceof LinkedList))
		{
			 structElemInit.setPos(((TextNode) structElemRef.get(0)).getPos());
			 structElemInit.setLine(((TextNode) structElemRef.get(0)).getLine());
		}
		// When the first operand is a single node, its end replaces the end taken from the last
		// property.
		if (!(currentNodes.get(0) instanceof LinkedList))
		{
			structElemInit.setPosEnd(((TextNode) currentNodes.get(0)).getPosEnd());
			structElemInit.setLineEnd(((TextNode) currentNodes.get(0)).getLineEnd());
		}
   	  
   	  result.add(structElemInit);
   	  
		return result;
	}

	// Returns the same PArrayInitElem, not a copy, with its start moved to the second operand's
	// start and its end reset to its own end. This widens the element to cover the second operand.
	ArrayList passArrayInitElem() {
		 ArrayList nodes0 = currentNodes();
		 ArrayList nodes1  = currentNodes();
		 ArrayList result = new ArrayList();
		
		 
		 PArrayInitElem  arrayElem =(PArrayInitElem) nodes0.get(0) ;
		 if (!(nodes1.get(0) instanceof LinkedList))
		{
			 arrayElem.setPos(((TextNode) nodes1.get(0)).getPos());
			 arrayElem.setLine(((TextNode) nodes1.get(0)).getLine());
		}
		if (!(nodes0.get(0) instanceof LinkedList))
		{
			 arrayElem.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
			 arrayElem.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
		}
		
		 result.add(arrayElem);
		 
		return result;
		 
	}

	// The first operand gives the end bound, the second a LinkedList (or null) of values, and the
	// third the start bound.
	ArrayList buildArrayInitElem() {
		 ArrayList currentNodes = currentNodes();
		 ArrayList nodes = currentNodes();
		 ArrayList nodes0 = currentNodes();
		 LinkedList nodes1;
		 LinkedList propertyList = null;
		 Object tmpPropertyList = null;
		 ArrayList result = new ArrayList();
		 
		  {
		   // The value list becomes the element's content directly, without a copy.
		   nodes1 = (LinkedList) nodes.get(0);
		   if (nodes1 != null)
		   {
		     if (propertyList == null)
		     {
			    propertyList = nodes1;
		     }
		     else propertyList.addAll(nodes1);
		    }
		  }
		  
		  AArrayInitElem arrayElem = new AArrayInitElem(propertyList);
		  // The first and last list items give the span; with one item both bounds come from it. A
		  // null or empty list leaves the bounds unset until the checks on the outer operands
		  // below.
		  if(propertyList!= null && propertyList.size()>0)
		  	{
		 	 arrayElem.setPos(((TextNode) propertyList.get(0)).getPos());
			 arrayElem.setLine(((TextNode) propertyList.get(0)).getLine());
		 	}
		   if(propertyList!= null && propertyList.size()>0)
		   	{   	  
		 	 arrayElem.setPosEnd(((TextNode) propertyList.get(propertyList.size()-1)).getPosEnd());
			 arrayElem.setLineEnd(((TextNode) propertyList.get(propertyList.size()-1)).getLineEnd());
			 }
		   // Single-node outer operands win over the list bounds, so the element spans from the
		   // third operand to the first.
		   if (!(nodes0.get(0) instanceof LinkedList))
			{
				 arrayElem.setPos(((TextNode) nodes0.get(0)).getPos());
				 arrayElem.setLine(((TextNode) nodes0.get(0)).getLine());
			}
			if (!(currentNodes.get(0) instanceof LinkedList))
			{
				 arrayElem.setPosEnd(((TextNode) currentNodes.get(0)).getPosEnd());
				 arrayElem.setLineEnd(((TextNode) currentNodes.get(0)).getLineEnd());
			}
		   
		   result.add(arrayElem);
		  
		return result;
	}

	// Starts a value list holding one value. A null value yields a null entry in the result, not
	// an empty list. prependArrayInitElemValue treats that null as "no values".
	ArrayList wrapArrayInitElemValue() {
		 ArrayList prsStack = currentNodes();
		 LinkedList value = null;
		 ArrayList result = new ArrayList();

		  
		 PArrayInitElemValue arrayElemValue = (PArrayInitElemValue) prsStack.get(0);
		 
		   if (arrayElemValue != null)
		   {
		     if (value == null)
		     {
		      value = new LinkedList();
		     }
		     value.add(arrayElemValue);
		   }
		 result.add(value);
		return result;
		
	}

	// The first operand must be the existing LinkedList (or null), the third the new value; the
	// second is not read. The new value comes first, then the existing items. For example, value v
	// with list [a, b] gives [v, a, b].
	ArrayList prependArrayInitElemValue() {
		  ArrayList currentNodes = currentNodes();
		  currentNodes();
		  ArrayList nodes  = currentNodes();
		  LinkedList valueList = null;
		  Object tmpList = null;
		  PArrayInitElemValue tmpValue = null;
		  LinkedList startValue = null;
		  ArrayList result = new ArrayList();
		  
		  
		  tmpValue = (PArrayInitElemValue) nodes.get(0);
		  
		  startValue = (LinkedList) currentNodes.get(0);
		  // With a value, a fresh list is made, so the existing list is copied into it rather than
		  // changed.
		  if (tmpValue != null)   {
		      if (valueList == null)
		      {
		        valueList = new LinkedList();
		      }
		      valueList.add(tmpValue);
		    }
		    // Without a value, the existing list itself is returned, shared. If both are null, the
		    // result holds null.
		    if (startValue != null)
		    {
		     if (valueList == null)
		     {
			    valueList = startValue;
		     }
		     else valueList.addAll(startValue);
		    }

		  result.add(valueList);
		
		return result;
	}

	// Wraps a boolean literal in ABooleanConstant, then in AConstantArrayInitElemValue with a null
	// first child. Every layer gets the literal's bounds.
	ArrayList buildBooleanArrayInitElemValue() {
		  ArrayList prsStack = currentNodes();
		  ArrayList result = new ArrayList();
		  
		 PBoolLiteral boolLiteral =(PBoolLiteral) prsStack.get(0);
		 ABooleanConstant booleanConstant = new ABooleanConstant(boolLiteral);
		 booleanConstant.setPos(boolLiteral.getPos());
		 booleanConstant.setLine(boolLiteral.getLine());
		 booleanConstant.setPosEnd(boolLiteral.getPosEnd());
		 booleanConstant.setLineEnd(boolLiteral.getLineEnd());
		 AConstantArrayInitElemValue constantArrayInitElemValue = new AConstantArrayInitElemValue(null,booleanConstant);
		 constantArrayInitElemValue.setPos(booleanConstant.getPos());
		 constantArrayInitElemValue.setLine(booleanConstant.getLine());
		 constantArrayInitElemValue.setPosEnd(booleanConstant.getPosEnd());
		 constantArrayInitElemValue.setLineEnd(booleanConstant.getLineEnd());
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				constantArrayInitElemValue.setPos(((TextNode) prsStack.get(0)).getPos());
				constantArrayInitElemValue.setLine(((TextNode) prsStack.get(0)).getLine());
			}
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				constantArrayInitElemValue.setPosEnd(((TextNode) prsStack.get(0)).getPosEnd());
				constantArrayInitElemValue.setLineEnd(((TextNode) prsStack.get(0)).getLineEnd());
			}
		 result.add(constantArrayInitElemValue);
		 
		return result;
	}

	// Same wrapping as the boolean case for a single-byte string token: AStringConstant inside
	// AConstantArrayInitElemValue, all spanning the token.
	ArrayList buildStringArrayInitElemValue() {
		  ArrayList prsStack = currentNodes();
		  ArrayList result = new ArrayList();
		
		
		 TTkSingleByteCharacter singleByteValue = (TTkSingleByteCharacter) prsStack.get(0);
		 AStringConstant stringConstant = new AStringConstant((TTkSingleByteCharacter) singleByteValue);
		 stringConstant.setPos(singleByteValue.getPos());
		 stringConstant.setLine(singleByteValue.getLine());
		 stringConstant.setPosEnd(singleByteValue.getPosEnd());
		 stringConstant.setLineEnd(singleByteValue.getLineEnd());
		 AConstantArrayInitElemValue constantArrayInitElemValue = new AConstantArrayInitElemValue(null,stringConstant);
		 constantArrayInitElemValue.setPos(stringConstant.getPos());
		 constantArrayInitElemValue.setLine(stringConstant.getLine());
		 constantArrayInitElemValue.setPosEnd(stringConstant.getPosEnd());
		 constantArrayInitElemValue.setLineEnd(stringConstant.getLineEnd());
			
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				constantArrayInitElemValue.setPos(((TextNode) prsStack.get(0)).getPos());
				constantArrayInitElemValue.setLine(((TextNode) prsStack.get(0)).getLine());
			}
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				constantArrayInitElemValue.setPosEnd(((TextNode) prsStack.get(0)).getPosEnd());
				constantArrayInitElemValue.setLineEnd(((TextNode) prsStack.get(0)).getLineEnd());
			}
		 result.add(constantArrayInitElemValue);
		 
		
		return result;
	}

	// Same wrapping for a double-byte string token, using AWideStringConstant.
	ArrayList buildWideStringArrayInitElemValue() {
		  ArrayList prsStack = currentNodes();
		  ArrayList result = new ArrayList();
		  
		 
		 
		 TTkDoubleByteCharacter doubleByteValue = (TTkDoubleByteCharacter) prsStack.get(0);
		 AWideStringConstant wideStringConstant = new AWideStringConstant((TTkDoubleByteCharacter) doubleByteValue);
		 wideStringConstant.setPos(doubleByteValue.getPos());
		 wideStringConstant.setLine(doubleByteValue.getLine());
		 wideStringConstant.setPosEnd(doubleByteValue.getPosEnd());
		 wideStringConstant.setLineEnd(doubleByteValue.getLineEnd());
		 AConstantArrayInitElemValue constantArrayInitElemValue = new AConstantArrayInitElemValue(null,wideStringConstant);
		 constantArrayInitElemValue.setPos(wideStringConstant.getPos());
		 constantArrayInitElemValue.setLine(wideStringConstant.getLine());
		 constantArrayInitElemValue.setPosEnd(wideStringConstant.getPosEnd());
		 constantArrayInitElemValue.setLineEnd(wideStringConstant.getLineEnd());
		 
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				constantArrayInitElemValue.setPos(((TextNode) prsStack.get(0)).getPos());
				constantArrayInitElemValue.setLine(((TextNode) prsStack.get(0)).getLine());
			}
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				constantArrayInitElemValue.setPosEnd(((TextNode) prsStack.get(0)).getPosEnd());
				constantArrayInitElemValue.setLineEnd(((TextNode) prsStack.get(0)).getLineEnd());
			}

		 result.add(constantArrayInitElemValue);
		return result;
	}

	// The first operand must be the TTkInteger. The second is read only for its start position,
	// which widens the outer value to begin there. The inner literal and constant still span just
	// the integer.
	ArrayList buildIntegerArrayInitElemValue() {
		  ArrayList prsStack = currentNodes();
		  ArrayList nodes0 = currentNodes();
		  ArrayList result = new ArrayList();
		  
		 
		 
		 TTkInteger integerValue = (TTkInteger) prsStack.get(0);
		 // Only the fourth slot, the integer, is filled. The sign slot, the second, is used by
		 // buildNegativeIntegerArrayInitElemValue.
		 ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, null, null, integerValue);
		 signedNumericLiteral.setPos(integerValue.getPos());
		 signedNumericLiteral.setLine(integerValue.getLine());
		 signedNumericLiteral.setPosEnd(integerValue.getPosEnd());
		 signedNumericLiteral.setLineEnd(integerValue.getLineEnd());
		 ANumericConstant numericConstant = new ANumericConstant(signedNumericLiteral);
		 numericConstant.setPos(signedNumericLiteral.getPos());
		 numericConstant.setLine(signedNumericLiteral.getLine());
		 numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
		 numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
		 
		 AConstantArrayInitElemValue constantArrayInitElemValue = new AConstantArrayInitElemValue(null,numericConstant);
		 constantArrayInitElemValue.setPos(numericConstant.getPos());
		 constantArrayInitElemValue.setLine(numericConstant.getLine());
		 constantArrayInitElemValue.setPosEnd(numericConstant.getPosEnd());
		 constantArrayInitElemValue.setLineEnd(numericConstant.getLineEnd());
		 
			if (!(nodes0.get(0) instanceof LinkedList))
			{
				constantArrayInitElemValue.setPos(((TextNode) nodes0.get(0)).getPos());
				constantArrayInitElemValue.setLine(((TextNode) nodes0.get(0)).getLine());
			}
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				constantArrayInitElemValue.setPosEnd(((TextNode) prsStack.get(0)).getPosEnd());
				constantArrayInitElemValue.setLineEnd(((TextNode) prsStack.get(0)).getLineEnd());
			}
		 result.add(constantArrayInitElemValue);
		 
		 
		return result;
	}

	// The second operand must be the TTkMinus and goes into the sign slot. The inner literal and
	// constant start at the digits; only the outer value starts at the minus. For "-5", the outer
	// span runs from '-' to '5'.
	ArrayList buildNegativeIntegerArrayInitElemValue() {
		  ArrayList prsStack = currentNodes();
		  ArrayList nodes0 = currentNodes();
		  ArrayList result = new ArrayList();
		  
		  
		 TTkMinus minusSign =(TTkMinus) nodes0.get(0);
		 TTkInteger integerValue = (TTkInteger) prsStack.get(0);
		 ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minusSign, null, integerValue);
		 signedNumericLiteral.setPos(integerValue.getPos());
		 signedNumericLiteral.setLine(integerValue.getLine());
		 signedNumericLiteral.setPosEnd(integerValue.getPosEnd());
		 signedNumericLiteral.setLineEnd(integerValue.getLineEnd());
		 ANumericConstant numericConstant = new ANumericConstant(signedNumericLiteral);
		 numericConstant.setPos(signedNumericLiteral.getPos());
		 numericConstant.setLine(signedNumericLiteral.getLine());
		 numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
		 numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
		 
		 AConstantArrayInitElemValue constantArrayInitElemValue = new AConstantArrayInitElemValue(null,numericConstant);
		 constantArrayInitElemValue.setPos(numericConstant.getPos());
		 constantArrayInitElemValue.setLine(numericConstant.getLine());
		 constantArrayInitElemValue.setPosEnd(numericConstant.getPosEnd());
		 constantArrayInitElemValue.setLineEnd(numericConstant.getLineEnd());
		 
			// The outer start is taken from the minus sign and the end from the integer.
			if (!(nodes0.get(0) instanceof LinkedList))
			{
				constantArrayInitElemValue.setPos(((TextNode) nodes0.get(0)).getPos());
				constantArrayInitElemValue.setLine(((TextNode) nodes0.get(0)).getLine());
			}
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				constantArrayInitElemValue.setPosEnd(((TextNode) prsStack.get(0)).getPosEnd());
				constantArrayInitElemValue.setLineEnd(((TextNode) prsStack.get(0)).getLineEnd());
			}
		 result.add(constantArrayInitElemValue);
		 
		 
		return result;
	}

	// Like buildIntegerArrayInitElemValue but with one operand, so every layer spans just the
	// integer token.
	ArrayList buildPlainIntegerArrayInitElemValue() {
		  ArrayList prsStack = currentNodes();
		  ArrayList result = new ArrayList();
		  
		 
		 
		 TTkInteger integerValue = (TTkInteger) prsStack.get(0);
		 ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, null, null, integerValue);
		 signedNumericLiteral.setPos(integerValue.getPos());
		 signedNumericLiteral.setLine(integerValue.getLine());
		 signedNumericLiteral.setPosEnd(integerValue.getPosEnd());
		 signedNumericLiteral.setLineEnd(integerValue.getLineEnd());
		 ANumericConstant numericConstant = new ANumericConstant(signedNumericLiteral);
		 numericConstant.setPos(signedNumericLiteral.getPos());
		 numericConstant.setLine(signedNumericLiteral.getLine());
		 numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
		 numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
		 
		 AConstantArrayInitElemValue constantArrayInitElemValue = new AConstantArrayInitElemValue(null,numericConstant);
		 constantArrayInitElemValue.setPos(numericConstant.getPos());
		 constantArrayInitElemValue.setLine(numericConstant.getLine());
		 constantArrayInitElemValue.setPosEnd(numericConstant.getPosEnd());
		 constantArrayInitElemValue.setLineEnd(numericConstant.getLineEnd());
		
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				constantArrayInitElemValue.setPos(((TextNode) prsStack.get(0)).getPos());
				constantArrayInitElemValue.setLine(((TextNode) prsStack.get(0)).getLine());
			}
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				constantArrayInitElemValue.setPosEnd(((TextNode) prsStack.get(0)).getPosEnd());
				constantArrayInitElemValue.setLineEnd(((TextNode) prsStack.get(0)).getLineEnd());
			}
		 result.add(constantArrayInitElemValue);
		 
		
		return result;
	}

	// A typed integer token fills the first slot of ASignedNumericLiteral. The sign and integer
	// slots stay null, and all layers span the token.
	ArrayList buildQualifiedIntegerArrayInitElemValue() {
		  ArrayList prsStack = currentNodes();
		  ArrayList result = new ArrayList();
		  
		 
		 
		 TTkQualifiedSignedInteger numberWithType = (TTkQualifiedSignedInteger) prsStack.get(0);
		 ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(numberWithType, null, null, null);
		 signedNumericLiteral.setPos(numberWithType.getPos());
		 signedNumericLiteral.setLine(numberWithType.getLine());
		 signedNumericLiteral.setPosEnd(numberWithType.getPosEnd());
		 signedNumericLiteral.setLineEnd(numberWithType.getLineEnd());
		 ANumericConstant numericConstant = new ANumericConstant(signedNumericLiteral);
		 numericConstant.setPos(signedNumericLiteral.getPos());
		 numericConstant.setLine(signedNumericLiteral.getLine());
		 numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
		 numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
		 
		 AConstantArrayInitElemValue constantArrayInitElemValue = new AConstantArrayInitElemValue(null,numericConstant);
		 constantArrayInitElemValue.setPos(numericConstant.getPos());
		 constantArrayInitElemValue.setLine(numericConstant.getLine());
		 constantArrayInitElemValue.setPosEnd(numericConstant.getPosEnd());
		 constantArrayInitElemValue.setLineEnd(numericConstant.getLineEnd());
		 
		 
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				constantArrayInitElemValue.setPos(((TextNode) prsStack.get(0)).getPos());
				constantArrayInitElemValue.setLine(((TextNode) prsStack.get(0)).getLine());
			}
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				constantArrayInitElemValue.setPosEnd(((TextNode) prsStack.get(0)).getPosEnd());
				constantArrayInitElemValue.setLineEnd(((TextNode) prsStack.get(0)).getLineEnd());
			}
		 result.add(constantArrayInitElemValue);
		 
		return result;
	}

	// A binary integer token goes in the third slot of ABinaryNumericLiteral, then is wrapped in
	// ANumericConstant and AConstantArrayInitElemValue. All layers span the token.
	ArrayList buildBinaryIntegerArrayInitElemValue() {
		  ArrayList prsStack = currentNodes();
		  ArrayList result = new ArrayList();
		   
		 TTkBinaryInteger integerWithType = (TTkBinaryInteger) prsStack.get(0);
		 ABinaryNumericLiteral binaryNumericLiteral = new ABinaryNumericLiteral(null, null, (TTkBinaryInteger) prsStack.get(0));
		 binaryNumericLiteral.setPos(integerWithType.getPos());
		 binaryNumericLiteral.setLine(integerWithType.getLine());
		 binaryNumericLiteral.setPosEnd(integerWithType.getPosEnd());
		 binaryNumericLiteral.setLineEnd(integerWithType.getLineEnd());

		 ANumericConstant binaryNumericConstant = new ANumericConstant(binaryNumericLiteral);
		 binaryNumericConstant.setPos(binaryNumericLiteral.getPos());
		 binaryNumericConstant.setLine(binaryNumericLiteral.getLine());
		 binaryNumericConstant.setPosEnd(binaryNumericLiteral.getPosEnd());
		 binaryNumericConstant.setLineEnd(binaryNumericLiteral.getLineEnd());
		 
		 AConstantArrayInitElemValue integerElem = new AConstantArrayInitElemValue(null,binaryNumericConstant);
		 integerElem.setPos(binaryNumericConstant.getPos());
		 integerElem.setLine(binaryNumericConstant.getLine());
		 integerElem.setPosEnd(binaryNumericConstant.getPosEnd());
		 integerElem.setLineEnd(binaryNumericConstant.getLineEnd());
		 
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				integerElem.setPos(((TextNode) prsStack.get(0)).getPos());
				integerElem.setLine(((TextNode) prsStack.get(0)).getLine());
			}
			if (!(prsStack.get(0) instanceof LinkedList))
			{
				integerElem.setPosEnd(((TextNode) prsStack.get(0)).getPosEnd());
				integerElem.setLineEnd(((TextNode) prsStack.get(0)).getLineEnd());
			}
		 result.add(integerElem);
		return result;
	}

}
