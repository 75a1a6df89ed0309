package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The raw ArrayList and LinkedList types used throughout would otherwise raise compiler warnings.
 */
@SuppressWarnings({  "rawtypes" })
public class Parser
{

	// Builds the element for a repetition factor with an unqualified hex value. It takes four node
	// slots through currentNodes(), and the first call yields the rightmost slot. The order of the
	// calls must match the symbol order read from the end: the first gives the node that ends the
	// element, the last gives the repetition factor. Returns a one-element list.
	ArrayList hexConstantArrayInitElem ()
    // repetition factor and unqualified hex integer -> constant array init element
  {
    ArrayList result_list = new ArrayList ();
    // This slot closes the element and is used only to set its end position.
    ArrayList temp_1 = currentNodes();
    ArrayList temp_2 = currentNodes();
    // The result is discarded, but the call has to stay. Without it the next call would return
    // this slot, and the repetition factor cast would fail with a ClassCastException.
    currentNodes();
    // This is the leftmost slot. Its first entry is cast to TTkInteger, so a different node there
    // throws.
    ArrayList temp_4 = currentNodes();
      
    TTkInteger repetition_factor = (TTkInteger)temp_4.get(0);
      
    TTkHexInteger value = (TTkHexInteger)temp_2.get(0);
      
    // The token goes in the third constructor slot. The qualified variant puts its token in the
    // first slot, so the slot position tells the two forms apart.
    AHexNumericLiteral hexNumericLiteral = new AHexNumericLiteral(null,null,value);
    hexNumericLiteral.setPos(value.getPos());
    hexNumericLiteral.setLine(value.getLine());
    hexNumericLiteral.setPosEnd(value.getPosEnd());
    hexNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant numericConstant = new ANumericConstant(hexNumericLiteral);
    numericConstant.setPos(hexNumericLiteral.getPos());
    numericConstant.setLine(hexNumericLiteral.getLine());
    numericConstant.setPosEnd(hexNumericLiteral.getPosEnd());
    numericConstant.setLineEnd(hexNumericLiteral.getLineEnd());
    
    PArrayInitElemValue element_value = new AConstantArrayInitElemValue 
	  (repetition_factor, numericConstant);
      
    // This is the default span, running from the repetition factor to the end of the value. The
    // checks below may widen it to the outer slots.
    element_value.setPos(repetition_factor.getPos());
    element_value.setLine(repetition_factor.getLine());
    element_value.setPosEnd(numericConstant.getPosEnd());
    element_value.setLineEnd(numericConstant.getLineEnd());
    // A slot holds either a single TextNode or a LinkedList of nodes. Only a single node has a
    // position to copy, so a list leaves the default start in place.
    if (! (temp_4.get(0) instanceof LinkedList))
    {
      element_value.setPos(((TextNode)temp_4.get(0)).getPos());
      element_value.setLine(((TextNode)temp_4.get(0)).getLine());
    }
    // For example, if the repetition factor starts at column 5 and this closing node ends at
    // column 14, the element spans columns 5 to 14.
    if (! (temp_1.get(0) instanceof LinkedList))
    {
      element_value.setPosEnd(((TextNode)temp_1.get(0)).getPosEnd());
      element_value.setLineEnd(((TextNode)temp_1.get(0)).getLineEnd());
    }
      
    result_list.add (element_value);
    return result_list;
  }
	
		
	// This works like hexConstantArrayInitElem and takes four slots the same way, with the third
	// call discarded.
	ArrayList qualifiedHexConstantArrayInitElem ()
    // repetition factor and qualified hex integer -> constant array init element
  {
    ArrayList result_list = new ArrayList ();
    ArrayList temp_5 = currentNodes();
    ArrayList temp_6 = currentNodes();
    currentNodes();
    ArrayList temp_8 = currentNodes();
      
    TTkInteger repetition_factor = (TTkInteger)temp_8.get(0);
      
    TTkQualifiedHexInteger value = (TTkQualifiedHexInteger)temp_6.get(0);
      
    // The qualified token goes in the first constructor slot, and the other two stay null.
    AHexNumericLiteral hexNumericLiteral = new AHexNumericLiteral(value,null,null);
    hexNumericLiteral.setPos(value.getPos());
    hexNumericLiteral.setLine(value.getLine());
    hexNumericLiteral.setPosEnd(value.getPosEnd());
    hexNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant numericConstant = new ANumericConstant(hexNumericLiteral);
    numericConstant.setPos(hexNumericLiteral.getPos());
    numericConstant.setLine(hexNumericLiteral.getLine());
    numericConstant.setPosEnd(hexNumericLiteral.getPosEnd());
    numericConstant.setLineEnd(hexNumericLiteral.getLineEnd());
    
    PArrayInitElemValue element_value = new AConstantArrayInitElemValue 
	  (repetition_factor, numericConstant);
      
    element_value.setPos(repetition_factor.getPos());
    element_value.setLine(repetition_factor.getLine());
    element_value.setPosEnd(numericConstant.getPosEnd());
    element_value.setLineEnd(numericConstant.getLineEnd());
    if (! (temp_8.get(0) instanceof LinkedList))
    {
      element_value.setPos(((TextNode)temp_8.get(0)).getPos());
      element_value.setLine(((TextNode)temp_8.get(0)).getLine());
    }
    if (! (temp_5.get(0) instanceof LinkedList))
    {
      element_value.setPosEnd(((TextNode)temp_5.get(0)).getPosEnd());
      element_value.setLineEnd(((TextNode)temp_5.get(0)).getLineEnd());
    }
      
    result_list.add (element_value);
    return result_list;
  }

	// This works like the other constant elements, but the value is wrapped three times: token,
	// real literal, numeric constant. Each wrapper copies its span from the one inside it.
	ArrayList qualifiedRealConstantArrayInitElem ()
    // repetition factor and qualified real literal -> constant array init element
  {
    ArrayList result_list = new ArrayList ();
    ArrayList temp_9 = currentNodes();
    ArrayList temp_10 = currentNodes();
    currentNodes();
    ArrayList temp_12 = currentNodes();
      
    TTkInteger repetition_factor = (TTkInteger)temp_12.get(0);
      
    TTkRealQualifiedLiteral value = (TTkRealQualifiedLiteral)temp_10.get(0);
      
    AQualRealPpToken qualRealPpToken = new AQualRealPpToken(value);
    qualRealPpToken.setPos(value.getPos());
    qualRealPpToken.setLine(value.getLine());
    qualRealPpToken.setPosEnd(value.getPosEnd());
    qualRealPpToken.setLineEnd(value.getLineEnd());
    // Only the first of the six slots is filled. The sign slot, the third, stays null, so this
    // literal is unsigned.
    ARealNumericLiteral realNumericLiteral = new ARealNumericLiteral(qualRealPpToken,null,null,null,null,null);
    realNumericLiteral.setPos(qualRealPpToken.getPos());
    realNumericLiteral.setLine(qualRealPpToken.getLine());
    realNumericLiteral.setPosEnd(qualRealPpToken.getPosEnd());
    realNumericLiteral.setLineEnd(qualRealPpToken.getLineEnd());
    ANumericConstant numericConstant = new ANumericConstant(realNumericLiteral);
    numericConstant.setPos(realNumericLiteral.getPos());
    numericConstant.setLine(realNumericLiteral.getLine());
    numericConstant.setPosEnd(realNumericLiteral.getPosEnd());
    numericConstant.setLineEnd(realNumericLiteral.getLineEnd());
    
    PArrayInitElemValue element_value = new AConstantArrayInitElemValue
	  (repetition_factor, numericConstant);
      
    element_value.setPos(repetition_factor.getPos());
    element_value.setLine(repetition_factor.getLine());
    element_value.setPosEnd(numericConstant.getPosEnd());
    element_value.setLineEnd(numericConstant.getLineEnd());
    if (! (temp_12.get(0) instanceof LinkedList))
    {
      element_value.setPos(((TextNode)temp_12.get(0)).getPos());
      element_value.setLine(((TextNode)temp_12.get(0)).getLine());
    }
    if (! (temp_9.get(0) instanceof LinkedList))
    {
      element_value.setPosEnd(((TextNode)temp_9.get(0)).getPosEnd());
      element_value.setLineEnd(((TextNode)temp_9.get(0)).getLineEnd());
    }
      
    result_list.add (element_value);
    return result_list;
  }

	
	// Same shape as qualifiedRealConstantArrayInitElem, but for a real literal without a type
	// qualifier.
	ArrayList realConstantArrayInitElem ()
    // repetition factor and unqualified real literal -> constant array init element
  {
    ArrayList result_list = new ArrayList ();
    ArrayList temp_13 = currentNodes();
    ArrayList temp_14 = currentNodes();
    currentNodes();
    ArrayList temp_16 = currentNodes();
      
    TTkInteger repetition_factor = (TTkInteger)temp_16.get(0);
      
    TTkRealLiteral value = (TTkRealLiteral)temp_14.get(0);
      
    ANoqualRealPpToken noQualRealPpToken = new ANoqualRealPpToken(value);
    noQualRealPpToken.setPos(value.getPos());
    noQualRealPpToken.setLine(value.getLine());
    noQualRealPpToken.setPosEnd(value.getPosEnd());
    noQualRealPpToken.setLineEnd(value.getLineEnd());
    ARealNumericLiteral realNumericLiteral = new ARealNumericLiteral(noQualRealPpToken,null,null,null,null,null);
    realNumericLiteral.setPos(noQualRealPpToken.getPos());
    realNumericLiteral.setLine(noQualRealPpToken.getLine());
    realNumericLiteral.setPosEnd(noQualRealPpToken.getPosEnd());
    realNumericLiteral.setLineEnd(noQualRealPpToken.getLineEnd());
    ANumericConstant numericConstant = new ANumericConstant(realNumericLiteral);
    numericConstant.setPos(realNumericLiteral.getPos());
    numericConstant.setLine(realNumericLiteral.getLine());
    numericConstant.setPosEnd(realNumericLiteral.getPosEnd());
    numericConstant.setLineEnd(realNumericLiteral.getLineEnd());
    
    PArrayInitElemValue element_value = new AConstantArrayInitElemValue
	  (repetition_factor, numericConstant);
      
    element_value.setPos(repetition_factor.getPos());
    element_value.setLine(repetition_factor.getLine());
    element_value.setPosEnd(numericConstant.getPosEnd());
    element_value.setLineEnd(numericConstant.getLineEnd());
    if (! (temp_16.get(0) instanceof LinkedList))
    {
      element_value.setPos(((TextNode)temp_16.get(0)).getPos());
      element_value.setLine(((TextNode)temp_16.get(0)).getLine());
    }
    if (! (temp_13.get(0) instanceof LinkedList))
    {
      element_value.setPosEnd(((TextNode)temp_13.get(0)).getPosEnd());
      element_value.setLineEnd(((TextNode)temp_13.get(0)).getLineEnd());
    }
      
    result_list.add (element_value);
    return result_list;
  }

	
	// Takes five slots instead of four. The two middle calls are discarded so the repetition
	// factor is still read from the last call.
	ArrayList realConstantArrayInitElemWithSkip ()
    // like realConstantArrayInitElem, with one more node between value and repetition factor
  {
    ArrayList result_list = new ArrayList ();
    ArrayList temp_17 = currentNodes();
    ArrayList temp_18 = currentNodes();
    // If this second discarded call is removed, the repetition factor is read from the wrong slot
    // and the TTkInteger cast fails.
    currentNodes();
    currentNodes();
    ArrayList temp_21 = currentNodes();
      
    TTkInteger repetition_factor = (TTkInteger)temp_21.get(0);
      
    TTkRealLiteral value = (TTkRealLiteral)temp_18.get(0);
      
    ANoqualRealPpToken noQualRealPpToken = new ANoqualRealPpToken(value);
    noQualRealPpToken.setPos(value.getPos());
    noQualRealPpToken.setLine(value.getLine());
    noQualRealPpToken.setPosEnd(value.getPosEnd());
    noQualRealPpToken.setLineEnd(value.getLineEnd());
    ARealNumericLiteral realNumericLiteral = new ARealNumericLiteral(noQualRealPpToken,null,null,null,null,null);
    realNumericLiteral.setPos(noQualRealPpToken.getPos());
    realNumericLiteral.setLine(noQualRealPpToken.getLine());
    realNumericLiteral.setPosEnd(noQualRealPpToken.getPosEnd());
    realNumericLiteral.setLineEnd(noQualRealPpToken.getLineEnd());
    ANumericConstant numericConstant = new ANumericConstant(realNumericLiteral);
    numericConstant.setPos(realNumericLiteral.getPos());
    numericConstant.setLine(realNumericLiteral.getLine());
    numericConstant.setPosEnd(realNumericLiteral.getPosEnd());
    numericConstant.setLineEnd(realNumericLiteral.getLineEnd());
    
    PArrayInitElemValue element_value = new AConstantArrayInitElemValue
	  (repetition_factor, numericConstant);
      
    element_value.setPos(repetition_factor.getPos());
    element_value.setLine(repetition_factor.getLine());
    element_value.setPosEnd(numericConstant.getPosEnd());
    element_value.setLineEnd(numericConstant.getLineEnd());
    if (! (temp_21.get(0) instanceof LinkedList))
    {
      element_value.setPos(((TextNode)temp_21.get(0)).getPos());
      element_value.setLine(((TextNode)temp_21.get(0)).getLine());
    }
    if (! (temp_17.get(0) instanceof LinkedList))
    {
      element_value.setPosEnd(((TextNode)temp_17.get(0)).getPosEnd());
      element_value.setLineEnd(((TextNode)temp_17.get(0)).getLineEnd());
    }
      
    result_list.add (element_value);
    return result_list;
  }

	
	// Takes five slots, read from the end: closing node, value, minus sign, a discarded slot, then
	// the repetition factor. So in the text the minus sign comes before the value.
	ArrayList negativeRealConstantArrayInitElem ()
    // repetition factor, minus sign and real literal -> constant array init element
  {
    ArrayList result_list = new ArrayList ();
    ArrayList temp_21 = currentNodes();
    ArrayList temp_22 = currentNodes();
    ArrayList temp_23 = currentNodes();
    currentNodes();
    ArrayList temp_25 = currentNodes();
      
    TTkInteger repetition_factor = (TTkInteger)temp_25.get(0);
      
    TTkRealLiteral value = (TTkRealLiteral)temp_22.get(0);
      
    ANoqualRealPpToken noQualRealPpToken = new ANoqualRealPpToken(value);
    noQualRealPpToken.setPos(value.getPos());
    noQualRealPpToken.setLine(value.getLine());
    noQualRealPpToken.setPosEnd(value.getPosEnd());
    noQualRealPpToken.setLineEnd(value.getLineEnd());
      
    // The minus comes from the call after the value's call, which means it sits to the left of the
    // value in the text.
    TTkMinus minus = (TTkMinus)temp_23.get(0);
      
    // The minus goes in the third constructor slot. The literal's span is still copied from the
    // unsigned value token, so the sign is not inside that span. Only the element span below can
    // reach further left, through the repetition factor.
    ARealNumericLiteral realNumericLiteral = new ARealNumericLiteral(noQualRealPpToken,null,minus,null,null,null);
    realNumericLiteral.setPos(noQualRealPpToken.getPos());
    realNumericLiteral.setLine(noQualRealPpToken.getLine());
    realNumericLiteral.setPosEnd(noQualRealPpToken.getPosEnd());
    realNumericLiteral.setLineEnd(noQualRealPpToken.getLineEnd());
    ANumericConstant numericConstant = new ANumericConstant(realNumericLiteral);
    numericConstant.setPos(realNumericLiteral.getPos());
    numericConstant.setLine(realNumericLiteral.getLine());
    numericConstant.setPosEnd(realNumericLiteral.getPosEnd());
    numericConstant.setLineEnd(realNumericLiteral.getLineEnd());
    
    PArrayInitElemValue element_value = new AConstantArrayInitElemValue
	  (repetition_factor, numericConstant);
      
    element_value.setPos(repetition_factor.getPos());
    element_value.setLine(repetition_factor.getLine());
    element_value.setPosEnd(numericConstant.getPosEnd());
    element_value.setLineEnd(numericConstant.getLineEnd());
    if (! (temp_25.get(0) instanceof LinkedList))
    {
      element_value.setPos(((TextNode)temp_25.get(0)).getPos());
      element_value.setLine(((TextNode)temp_25.get(0)).getLine());
    }
    if (! (temp_21.get(0) instanceof LinkedList))
    {
      element_value.setPosEnd(((TextNode)temp_21.get(0)).getPosEnd());
      element_value.setLineEnd(((TextNode)temp_21.get(0)).getLineEnd());
    }
      
    result_list.add (element_value);
    return result_list;
  }

	// The value slot already holds a time literal node, so it is wrapped once rather than built
	// from a token.
	ArrayList timeConstantArrayInitElem ()
    // repetition factor and time literal -> constant array init element
  {
    ArrayList result_list = new ArrayList ();
    ArrayList temp_26 = currentNodes();
    ArrayList temp_27 = currentNodes();
    currentNodes();
    ArrayList temp_29 = currentNodes();
      
    TTkInteger repetition_factor = (TTkInteger)temp_29.get(0);
      
    // The cast targets the abstract PTimeLiteral, so any time literal form is accepted here.
    PTimeLiteral timeLiteral = (PTimeLiteral) temp_27.get(0);
      
    ATimeConstant timeConstant = new ATimeConstant(timeLiteral);
    timeConstant.setPos(timeLiteral.getPos());
    timeConstant.setLine(timeLiteral.getLine());
    timeConstant.setPosEnd(timeLiteral.getPosEnd());
    timeConstant.setLineEnd(timeLiteral.getLineEnd());
    
    PArrayInitElemValue element_value = new AConstantArrayInitElemValue 
	  (repetition_factor, timeConstant);
      
    element_value.setPos(repetition_factor.getPos());
    element_value.setLine(repetition_factor.getLine());
    element_value.setPosEnd(timeConstant.getPosEnd());
    element_value.setLineEnd(timeConstant.getLineEnd());
    if (! (temp_29.get(0) instanceof LinkedList))
    {
      element_value.setPos(((TextNode)temp_29.get(0)).getPos());
      element_value.setLine(((TextNode)temp_29.get(0)).getLine());
    }
    if (! (temp_26.get(0) instanceof LinkedList))
    {
      element_value.setPosEnd(((TextNode)temp_26.get(0)).getPosEnd());
      element_value.setLineEnd(((TextNode)temp_26.get(0)).getLineEnd());
    }
      
    result_list.add (element_value);
    return result_list;
  }

    // Takes only three slots: closing node, a discarded slot, and the repetition factor. There is
    // no value slot.
    ArrayList emptyArrayInitElem ()
    // repetition factor without a value -> array init element
  {
    ArrayList result_list = new ArrayList ();
    ArrayList temp_31 = currentNodes();
    currentNodes();
    ArrayList temp_33 = currentNodes();
      
    TTkInteger repetition_factor = (TTkInteger)temp_33.get(0);
      
    // The value is null, so the default span covers just the repetition factor until the outer
    // slots widen it.
    PArrayInitElemValue element_value = new AArrayInitElemValue 
	  (repetition_factor, null);
      
    element_value.setPos(repetition_factor.getPos());
    element_value.setLine(repetition_factor.getLine());
    element_value.setPosEnd(repetition_factor.getPosEnd());
    element_value.setLineEnd(repetition_factor.getLineEnd());
    if (! (temp_33.get(0) instanceof LinkedList))
    {
      element_value.setPos(((TextNode)temp_33.get(0)).getPos());
      element_value.setLine(((TextNode)temp_33.get(0)).getLine());
    }
    if (! (temp_31.get(0) instanceof LinkedList))
    {
      element_value.setPosEnd(((TextNode)temp_31.get(0)).getPosEnd());
      element_value.setLineEnd(((TextNode)temp_31.get(0)).getLineEnd());
    }
      
    result_list.add (element_value);
    return result_list;
  }
	
    // Takes a single slot. There is no repetition factor, so the first constructor argument is
    // null.
    ArrayList enumValueArrayInitElem ()
    // enumerated value identifier -> enum array init element
  {
    ArrayList result_list = new ArrayList ();
    ArrayList temp_38 = currentNodes();
      
    TTkIdentifier identifier = (TTkIdentifier)temp_38.get(0);
      
    AEnumeratedValueRef enumeratedValueRef = new AEnumeratedValueRef(null,identifier);
    enumeratedValueRef.setPos(identifier.getPos());
    enumeratedValueRef.setLine(identifier.getLine());
    enumeratedValueRef.setPosEnd(identifier.getPosEnd());
    enumeratedValueRef.setLineEnd(identifier.getLineEnd());
    PArrayInitElemValue element_value = new AEnumArrayInitElemValue 
	  (null, enumeratedValueRef);
      
    element_value.setPos(enumeratedValueRef.getPos());
    element_value.setLine(enumeratedValueRef.getLine());
    element_value.setPosEnd(enumeratedValueRef.getPosEnd());
    element_value.setLineEnd(enumeratedValueRef.getLineEnd());
    // Both the start and end checks read the same slot, so each bound is copied from the
    // identifier and comes out equal to the default span.
    if (! (temp_38.get(0) instanceof LinkedList))
    {
      element_value.setPos(((TextNode)temp_38.get(0)).getPos());
      element_value.setLine(((TextNode)temp_38.get(0)).getLine());
    }
    if (! (temp_38.get(0) instanceof LinkedList))
    {
      element_value.setPosEnd(((TextNode)temp_38.get(0)).getPosEnd());
      element_value.setLineEnd(((TextNode)temp_38.get(0)).getLineEnd());
    }
      
    result_list.add (element_value);
    return result_list;
  }
	
    // Takes four slots like the constant elements, but the value is an enumerated identifier
    // instead of a literal.
    ArrayList repeatedEnumValueArrayInitElem ()
    // repetition factor and enumerated value identifier -> enum array init element
  {
    ArrayList result_list = new ArrayList ();
    ArrayList temp_42 = currentNodes();
    ArrayList temp_43 = currentNodes();
    currentNodes();
    ArrayList temp_45 = currentNodes();
      
    // The first entry of the last slot must be a TTkInteger. The first entry of the second slot
    // must be a TTkIdentifier.
    TTkInteger repetition_factor = (TTkInteger)temp_45.get(0);
    TTkIdentifier identifier = (TTkIdentifier)temp_43.get(0);
      
    AEnumeratedValueRef enumeratedValueRef = new AEnumeratedValueRef(null,identifier);
    enumeratedValueRef.setPos(identifier.getPos());
    enumeratedValueRef.setLine(identifier.getLine());
    enumeratedValueRef.setPosEnd(identifier.getPosEnd());
    enumeratedValueRef.setLineEnd(identifier.getLineEnd());
      
    PArrayInitElemValue element_value = new AEnumArrayInitElemValue
	  (repetition_factor, enumeratedValueRef);
      
    element_value.setPos(repetition_factor.getPos());
    element_value.setLine(repetition_factor.getLine());
    element_value.setPosEnd(enumeratedValueRef.getPosEnd());
    element_value.setLineEnd(enumeratedValueRef.getLineEnd());
    if (! (temp_45.get(0) instanceof LinkedList))
    {
      element_value.setPos(((TextNode)temp_45.get(0)).getPos());
      element_value.setLine(((TextNode)temp_45.get(0)).getLine());
    }
    if (! (temp_42.get(0) instanceof LinkedList))
    {
      element_value.setPosEnd(((TextNode)temp_42.get(0)).getPosEnd());
      element_value.setLineEnd(((TextNode)temp_42.get(0)).getLineEnd());
    }
      
    result_list.add (element_value);
    return result_list;
  }
	
    // Takes three slots: closing node, the struct element list, and the opening node.
    ArrayList structArrayInitElem ()
    // list of struct element initialisations -> struct array init element
  {
    ArrayList result_list = new ArrayList ();
    ArrayList temp_47 = currentNodes();
    ArrayList temp_48 = currentNodes();
    ArrayList temp_49 = currentNodes();
     
    LinkedList structElemList = null;
    // The middle slot must hold a LinkedList or null. If it is null, structElemList stays null and
    // the element gets no list.
    LinkedList temp_53 = (LinkedList)temp_48.get(0);
    if (temp_53!=null)
    {
      if (structElemList == null)
        structElemList = temp_53;
      else
        structElemList.addAll(temp_53);
    }
	
    PArrayInitElemValue element_value = new AStructArrayInitElemValue
	  (null, structElemList);
      
    // Start from the first struct element. A null or empty list skips this step and leaves the
    // start unset until the opening slot provides one.
    if (structElemList != null)
      if (structElemList.size() > 0)
      {
        element_value.setPos(((TextNode)structElemList.get(0)).getPos());
        element_value.setLine(((TextNode)structElemList.get(0)).getLine());
      }
    // End at the last struct element, at index size()-1. This runs only when the list is
    // non-empty.
    if (structElemList != null)
      if (structElemList.size() > 0)
      {
        element_value.setPosEnd(((TextNode)structElemList.get(structElemList.size()-1)).getPosEnd());
        element_value.setLineEnd(((TextNode)structElemList.get(structElemList.size()-1)).getLineEnd());      	
      }
    // A single opening node overrides the start taken from the list, so the span includes the
    // bracket or delimiter token.
    if (! (temp_49.get(0) instanceof LinkedList))
    {
      element_value.setPos(((TextNode)temp_49.get(0)).getPos());
      element_value.setLine(((TextNode)temp_49.get(0)).getLine());
    }
    if (! (temp_47.get(0) instanceof LinkedList))
    {
      element_value.setPosEnd(((TextNode)temp_47.get(0)).getPosEnd());
      element_value.setLineEnd(((TextNode)temp_47.get(0)).getLineEnd());
    }
    result_list.add (element_value);
    return result_list;
  }
}
