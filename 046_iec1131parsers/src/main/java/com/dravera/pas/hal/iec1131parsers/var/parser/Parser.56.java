package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds syntax tree nodes for parser reductions. Each create/append method takes the value lists
 * for the symbols it reduces through successive currentNodes() calls and returns a one-element
 * list holding the new node. Every value list must have an element at index 0, or get(0) throws.
 */
public class Parser
{

  ArrayList createNotEnumeratedValueRef()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createNotEnumeratedValueRef
    ArrayList value13 = currentNodes();
    // This result is discarded to skip one symbol's list. Removing or reordering any
    // currentNodes() call shifts which list every later variable receives.
    currentNodes();
    ArrayList value3 = currentNodes();
    ArrayList value1 = currentNodes();
    PTypeReference td = (PTypeReference)value3.get(0);
    TTkIdentifier value = (TTkIdentifier)value13.get(0);
    AEnumeratedValueRef ref = new AEnumeratedValueRef(td,value);
    ((AEnumeratedValueRef)ref).setPos(td.getPos());
    ((AEnumeratedValueRef)ref).setLine(td.getLine());
    ((AEnumeratedValueRef)ref).setPosEnd(value.getPosEnd());
    ((AEnumeratedValueRef)ref).setLineEnd(value.getLineEnd());
    AEnumeratedValueRefExpression value_ = new AEnumeratedValueRefExpression(ref);
    ((AEnumeratedValueRefExpression)value_).setPos(ref.getPos());
    ((AEnumeratedValueRefExpression)value_).setLine(ref.getLine());
    ((AEnumeratedValueRefExpression)value_).setPosEnd(ref.getPosEnd());
    ((AEnumeratedValueRefExpression)value_).setLineEnd(ref.getLineEnd());
    // NOT is applied to the enumerated value: the reference is wrapped as an expression and then
    // negated. Each wrapper takes its inner node's span before the outer overrides below.
    PExpression result = new ANotExpression(value_);
    ((ANotExpression)result).setPos(value_.getPos());
    ((ANotExpression)result).setLine(value_.getLine());
    ((ANotExpression)result).setPosEnd(value_.getPosEnd());
    ((ANotExpression)result).setLineEnd(value_.getLineEnd());
    // The NOT node first copies its span from the enumerated reference. Here the start moves back
    // to the token held in value1, and below the end moves to the value13 token, so the span
    // covers the whole rule. A LinkedList element is left alone; any other non-TextNode element
    // throws ClassCastException.
    if (!(value1.get(0) instanceof LinkedList))
    {
    result.setPos(((TextNode)value1.get(0)).getPos()); 
    result.setLine(((TextNode)value1.get(0)).getLine()); 
    }
    if (!(value13.get(0) instanceof LinkedList))
    {
    result.setPosEnd(((TextNode)value13.get(0)).getPosEnd()); 
    result.setLineEnd(((TextNode)value13.get(0)).getLineEnd()); 
    }

    nodeList.add(result);
    return nodeList;
  }

  ArrayList createNotVariableRefFromIdentifier()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createNotVariableRefFromIdentifier
    ArrayList value9 = currentNodes();
    ArrayList value4 = currentNodes();
    TTkIdentifier value = (TTkIdentifier)value9.get(0);
    // The two trailing nulls leave the reference's other parts empty; only the identifier is set.
    AVariableReference vr = new AVariableReference(value,null, null);
    ((AVariableReference)vr).setPos(value.getPos());
    ((AVariableReference)vr).setLine(value.getLine());
    ((AVariableReference)vr).setPosEnd(value.getPosEnd());
    ((AVariableReference)vr).setLineEnd(value.getLineEnd());
    AVariableExpression value_ = new AVariableExpression(vr);
    ((AVariableExpression)value_).setPos(vr.getPos());
    ((AVariableExpression)value_).setLine(vr.getLine());
    ((AVariableExpression)value_).setPosEnd(vr.getPosEnd());
    ((AVariableExpression)value_).setLineEnd(vr.getLineEnd());
    PExpression result = new ANotExpression(value_);
    ((ANotExpression)result).setPos(value_.getPos());
    ((ANotExpression)result).setLine(value_.getLine());
    ((ANotExpression)result).setPosEnd(value_.getPosEnd());
    ((ANotExpression)result).setLineEnd(value_.getLineEnd());
    // The start moves back from the identifier to the token held in value4. The end stays on the
    // identifier token.
    if (!(value4.get(0) instanceof LinkedList))
    {
    result.setPos(((TextNode)value4.get(0)).getPos()); 
    result.setLine(((TextNode)value4.get(0)).getLine()); 
    }
    if (!(value9.get(0) instanceof LinkedList))
    {
    result.setPosEnd(((TextNode)value9.get(0)).getPosEnd()); 
    result.setLineEnd(((TextNode)value9.get(0)).getLineEnd()); 
    }

    nodeList.add(result);
    return nodeList;
  }

  ArrayList createNotVariableExpression()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createNotVariableExpression
    ArrayList value8 = currentNodes();
    ArrayList value6 = currentNodes();
    PVariableReference vr = (PVariableReference)value8.get(0);
    AVariableExpression ref = new AVariableExpression(vr);
    ((AVariableExpression)ref).setPos(vr.getPos());
    ((AVariableExpression)ref).setLine(vr.getLine());
    ((AVariableExpression)ref).setPosEnd(vr.getPosEnd());
    ((AVariableExpression)ref).setLineEnd(vr.getLineEnd());
    PExpression result = new ANotExpression(ref);
    ((ANotExpression)result).setPos(ref.getPos());
    ((ANotExpression)result).setLine(ref.getLine());
    ((ANotExpression)result).setPosEnd(ref.getPosEnd());
    ((ANotExpression)result).setLineEnd(ref.getLineEnd());
    // The start widens to the value6 token. The end is reset from the value8 element, which is the
    // same node the reference came from.
    if (!(value6.get(0) instanceof LinkedList))
    {
    result.setPos(((TextNode)value6.get(0)).getPos()); 
    result.setLine(((TextNode)value6.get(0)).getLine()); 
    }
    if (!(value8.get(0) instanceof LinkedList))
    {
    result.setPosEnd(((TextNode)value8.get(0)).getPosEnd()); 
    result.setLineEnd(((TextNode)value8.get(0)).getLineEnd()); 
    }

    nodeList.add(result);
    return nodeList;
  }

  ArrayList createNotExpression()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createNotExpression
    ArrayList value19 = currentNodes();
    ArrayList right = currentNodes();
    // The list between the operand and value14 is skipped; only value14 and value19 set the outer
    // span.
    currentNodes();
    ArrayList value14 = currentNodes();
    PExpression expression = (PExpression)right.get(0);
    PExpression result = new ANotExpression(expression);
    ((ANotExpression)result).setPos(expression.getPos());
    ((ANotExpression)result).setLine(expression.getLine());
    ((ANotExpression)result).setPosEnd(expression.getPosEnd());
    ((ANotExpression)result).setLineEnd(expression.getLineEnd());
    if (!(value14.get(0) instanceof LinkedList))
    {
    result.setPos(((TextNode)value14.get(0)).getPos()); 
    result.setLine(((TextNode)value14.get(0)).getLine()); 
    }
    if (!(value19.get(0) instanceof LinkedList))
    {
    result.setPosEnd(((TextNode)value19.get(0)).getPosEnd()); 
    result.setLineEnd(((TextNode)value19.get(0)).getLineEnd()); 
    }

    nodeList.add(result);
    return nodeList;
  }

  ArrayList createNotFunctionCall()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createNotFunctionCall
    ArrayList value22 = currentNodes();
    ArrayList plist = currentNodes();
    // Skipped list between the argument list and the function name.
    currentNodes();
    ArrayList value15 = currentNodes();
    ArrayList value12 = currentNodes();
    // alist starts null, so the first non-null argument list is used as is rather than copied.
    // alist and the list held in plist are the same object.
    LinkedList alist = null;
    TTkIdentifier value = (TTkIdentifier)value15.get(0);
    AFunctionRef fr = new AFunctionRef(value);
    ((AFunctionRef)fr).setPos(value.getPos());
    ((AFunctionRef)fr).setLine(value.getLine());
    ((AFunctionRef)fr).setPosEnd(value.getPosEnd());
    ((AFunctionRef)fr).setLineEnd(value.getLineEnd());
    Object value_ = null;
    // A null argument list leaves alist null, and the function expression is built without
    // arguments.
    LinkedList value_1 = (LinkedList)plist.get(0);
    if (value_1!= null)
    {
    if (alist == null)
    {
    alist = value_1;
    }
    else
    {
    alist.addAll(value_1);
    }

    }

    AFunctionExpression expression = new AFunctionExpression(fr,alist);
    ((AFunctionExpression)expression).setPos(fr.getPos());
    ((AFunctionExpression)expression).setLine(fr.getLine());
    // The function expression's end is taken from its last argument. With no arguments, or an
    // empty list, the end stays unset here, and only the value22 override below gives the NOT node
    // an end.
    if ((alist != null) && (alist.size() > 0))
    {
    ((AFunctionExpression)expression).setPosEnd(((TextNode)alist.get(alist.size()-1)).
      getPosEnd()); 
    ((AFunctionExpression)expression).setLineEnd(((TextNode)alist.get(alist.size()-1)
      ).getLineEnd()); 
    }

    PExpression result = new ANotExpression(expression);
    ((ANotExpression)result).setPos(expression.getPos());
    ((ANotExpression)result).setLine(expression.getLine());
    ((ANotExpression)result).setPosEnd(expression.getPosEnd());
    ((ANotExpression)result).setLineEnd(expression.getLineEnd());
    if (!(value12.get(0) instanceof LinkedList))
    {
    result.setPos(((TextNode)value12.get(0)).getPos()); 
    result.setLine(((TextNode)value12.get(0)).getLine()); 
    }
    if (!(value22.get(0) instanceof LinkedList))
    {
    result.setPosEnd(((TextNode)value22.get(0)).getPosEnd()); 
    result.setLineEnd(((TextNode)value22.get(0)).getLineEnd()); 
    }

    nodeList.add(result);
    return nodeList;
  }

  ArrayList createParamAssignmentList()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createParamAssignmentList
    ArrayList value30 = currentNodes();
    LinkedList plist = null;
    // A null assignment yields a null list rather than an empty one. That null is still added to
    // nodeList so the caller always gets one element.
    PParamAssignment passignment = (PParamAssignment)value30.get(0);
    if (passignment != null)
    {
    if (plist == null)
    {
    plist = new LinkedList();
    }
    plist.add(passignment);

    }

    nodeList.add(plist);
    return nodeList;
  }

  ArrayList appendParamAssignment()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node appendParamAssignment
    ArrayList value35 = currentNodes();
    currentNodes();
    ArrayList value31 = currentNodes();
    // The existing list from value31 is reused and extended in place, not copied. The new
    // assignment goes at the end, so assignments keep source order. For example, [a, b] plus c
    // gives [a, b, c].
    LinkedList plist = null;
    Object value_ = null;
    LinkedList value_1 = (LinkedList)value31.get(0);
    PParamAssignment passignment = (PParamAssignment)value35.get(0);
    if (value_1!= null)
    {
    if (plist == null)
    {
    plist = value_1;
    }
    else
    {
    plist.addAll(value_1);
    }

    }

    // If both the existing list and the new assignment are null, plist stays null and null is
    // returned as the element.
    if (passignment != null)
    {
    if (plist == null)
    {
    plist = new LinkedList();
    }
    plist.add(passignment);

    }

    nodeList.add(plist);
    return nodeList;
  }

  ArrayList createEmptyExpressionParamAssignment()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createEmptyExpressionParamAssignment
    PParamAssignment result = new AExpressionParamAssignment(null);
    nodeList.add(result);
    return nodeList;
  }

  ArrayList createExpressionParamAssignment()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createExpressionParamAssignment
    ArrayList value40 = currentNodes();
    PExpression expression = (PExpression)value40.get(0);
    PParamAssignment result = new AExpressionParamAssignment(expression);
    ((AExpressionParamAssignment)result).setPos(expression.getPos());
    ((AExpressionParamAssignment)result).setLine(expression.getLine());
    ((AExpressionParamAssignment)result).setPosEnd(expression.getPosEnd());
    ((AExpressionParamAssignment)result).setLineEnd(expression.getLineEnd());
    // The expression's own span is copied first. Both checks below then read the same element, so
    // start and end are reset from that one node when it is not a LinkedList.
    if (!(value40.get(0) instanceof LinkedList))
    {
    result.setPos(((TextNode)value40.get(0)).getPos()); 
    result.setLine(((TextNode)value40.get(0)).getLine()); 
    }
    if (!(value40.get(0) instanceof LinkedList))
    {
    result.setPosEnd(((TextNode)value40.get(0)).getPosEnd()); 
    result.setLineEnd(((TextNode)value40.get(0)).getLineEnd()); 
    }

    nodeList.add(result);
    return nodeList;
  }

  ArrayList createInputParamAssignment()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createInputParamAssignment
    ArrayList value44 = currentNodes();
    currentNodes();
    // id holds the parameter name, value44 the assigned expression, and the middle list is
    // skipped. The span runs from the name's start to the expression's end.
    ArrayList id = currentNodes();
    TTkIdentifier value = (TTkIdentifier)id.get(0);
    AParamVariableReference vr = new AParamVariableReference(value);
    ((AParamVariableReference)vr).setPos(value.getPos());
    ((AParamVariableReference)vr).setLine(value.getLine());
    ((AParamVariableReference)vr).setPosEnd(value.getPosEnd());
    ((AParamVariableReference)vr).setLineEnd(value.getLineEnd());
    // Read before building the assignment; a null element throws at getPosEnd().
    PExpression expression = (PExpression)value44.get(0);
    PParamAssignment result = new AInputParamAssignment(vr,expression);
    ((AInputParamAssignment)result).setPos(vr.getPos());
    ((AInputParamAssignment)result).setLine(vr.getLine());
    ((AInputParamAssignment)result).setPosEnd(expression.getPosEnd());
    ((AInputParamAssignment)result).setLineEnd(expression.getLineEnd());
    if (!(id.get(0) instanceof LinkedList))
    {
    result.setPos(((TextNode)id.get(0)).getPos()); 
    result.setLine(((TextNode)id.get(0)).getLine()); 
    }
    if (!(value44.get(0) instanceof LinkedList))
    {
    result.setPosEnd(((TextNode)value44.get(0)).getPosEnd()); 
    result.setLineEnd(((TextNode)value44.get(0)).getLineEnd()); 
    }

    nodeList.add(result);
    return nodeList;
  }

  ArrayList createOutputParamAssignmentWithVariable()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createOutputParamAssignmentWithVariable
    ArrayList value53 = currentNodes();
    currentNodes();
    // value48 is the parameter name and value53 the target variable identifier. Both become
    // separate reference nodes with their own token spans.
    ArrayList value48 = currentNodes();
    TTkIdentifier value = (TTkIdentifier)value48.get(0);
    AParamVariableReference vr = new AParamVariableReference(value);
    ((AParamVariableReference)vr).setPos(value.getPos());
    ((AParamVariableReference)vr).setLine(value.getLine());
    ((AParamVariableReference)vr).setPosEnd(value.getPosEnd());
    ((AParamVariableReference)vr).setLineEnd(value.getLineEnd());
    TTkIdentifier value_ = (TTkIdentifier)value53.get(0);
    AVariableReference vref = new AVariableReference(value_,null, null);
    ((AVariableReference)vref).setPos(value_.getPos());
    ((AVariableReference)vref).setLine(value_.getLine());
    ((AVariableReference)vref).setPosEnd(value_.getPosEnd());
    ((AVariableReference)vref).setLineEnd(value_.getLineEnd());
    // The span runs from the parameter name's start to the target variable's end.
    PParamAssignment result = new AOutputParamAssignment(vr,vref);
    ((AOutputParamAssignment)result).setPos(vr.getPos());
    ((AOutputParamAssignment)result).setLine(vr.getLine());
    ((AOutputParamAssignment)result).setPosEnd(vref.getPosEnd());
    ((AOutputParamAssignment)result).setLineEnd(vref.getLineEnd());
    if (!(value48.get(0) instanceof LinkedList))
    {
    result.setPos(((TextNode)value48.get(0)).getPos()); 
    result.setLine(((TextNode)value48.get(0)).getLine()); 
    }
    if (!(value53.get(0) instanceof LinkedList))
    {
    result.setPosEnd(((TextNode)value53.get(0)).getPosEnd()); 
    result.setLineEnd(((TextNode)value53.get(0)).getLineEnd()); 
    }

    nodeList.add(result);
    return nodeList;
  }

  ArrayList createOutputParamAssignmentFromReference()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createOutputParamAssignmentFromReference
    ArrayList value65 = currentNodes();
    currentNodes();
    ArrayList value60 = currentNodes();
    TTkIdentifier value = (TTkIdentifier)value60.get(0);
    AParamVariableReference vr = new AParamVariableReference(value);
    ((AParamVariableReference)vr).setPos(value.getPos());
    ((AParamVariableReference)vr).setLine(value.getLine());
    ((AParamVariableReference)vr).setPosEnd(value.getPosEnd());
    ((AParamVariableReference)vr).setLineEnd(value.getLineEnd());
    // Unlike the WithVariable form, the target is an already built variable reference, taken as is
    // rather than wrapped from an identifier.
    PVariableReference value_ = (PVariableReference)value65.get(0);
    PParamAssignment result = new AOutputParamAssignment(vr,value_);
    ((AOutputParamAssignment)result).setPos(vr.getPos());
    ((AOutputParamAssignment)result).setLine(vr.getLine());
    ((AOutputParamAssignment)result).setPosEnd(value_.getPosEnd());
    ((AOutputParamAssignment)result).setLineEnd(value_.getLineEnd());
    if (!(value60.get(0) instanceof LinkedList))
    {
    result.setPos(((TextNode)value60.get(0)).getPos()); 
    result.setLine(((TextNode)value60.get(0)).getLine()); 
    }
    if (!(value65.get(0) instanceof LinkedList))
    {
    result.setPosEnd(((TextNode)value65.get(0)).getPosEnd()); 
    result.setLineEnd(((TextNode)value65.get(0)).getLineEnd()); 
    }

    nodeList.add(result);
    return nodeList;
  }

  ArrayList createInvertedOutputParamAssignmentWithVariable()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createInvertedOutputParamAssignmentWithVariable
    ArrayList value77 = currentNodes();
    currentNodes();
    ArrayList value72 = currentNodes();
    // value70 is an extra leading list compared with the non-inverted form. Its token, when
    // present, moves the start before the parameter name.
    ArrayList value70 = currentNodes();
    TTkIdentifier value = (TTkIdentifier)value72.get(0);
    AParamVariableReference vr = new AParamVariableReference(value);
    ((AParamVariableReference)vr).setPos(value.getPos());
    ((AParamVariableReference)vr).setLine(value.getLine());
    ((AParamVariableReference)vr).setPosEnd(value.getPosEnd());
    ((AParamVariableReference)vr).setLineEnd(value.getLineEnd());
    TTkIdentifier value_ = (TTkIdentifier)value77.get(0);
    AVariableReference vref = new AVariableReference(value_,null, null);
    ((AVariableReference)vref).setPos(value_.getPos());
    ((AVariableReference)vref).setLine(value_.getLine());
    ((AVariableReference)vref).setPosEnd(value_.getPosEnd());
    ((AVariableReference)vref).setLineEnd(value_.getLineEnd());
    PParamAssignment result = new AInvertedOutputParamAssignment(vr,vref);
    ((AInvertedOutputParamAssignment)result).setPos(vr.getPos());
    ((AInvertedOutputParamAssignment)result).setLine(vr.getLine());
    ((AInvertedOutputParamAssignment)result).setPosEnd(vref.getPosEnd());
    ((AInvertedOutputParamAssignment)result).setLineEnd(vref.getLineEnd());
    // Without this override the start would sit on the parameter name and leave out the leading
    // value70 token.
    if (!(value70.get(0) instanceof LinkedList))
    {
    result.setPos(((TextNode)value70.get(0)).getPos()); 
    result.setLine(((TextNode)value70.get(0)).getLine()); 
    }
    if (!(value77.get(0) instanceof LinkedList))
    {
    result.setPosEnd(((TextNode)value77.get(0)).getPosEnd()); 
    result.setLineEnd(((TextNode)value77.get(0)).getLineEnd()); 
    }

    nodeList.add(result);
    return nodeList;
  }

  ArrayList createInvertedOutputParamAssignmentFromReference()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createInvertedOutputParamAssignmentFromReference
    ArrayList value89 = currentNodes();
    currentNodes();
    ArrayList value84 = currentNodes();
    // The extra leading list here plays the same role as value70 in the WithVariable form: it sets
    // the start of the whole assignment.
    ArrayList value82 = currentNodes();
    TTkIdentifier value = (TTkIdentifier)value84.get(0);
    AParamVariableReference vr = new AParamVariableReference(value);
    ((AParamVariableReference)vr).setPos(value.getPos());
    ((AParamVariableReference)vr).setLine(value.getLine());
    ((AParamVariableReference)vr).setPosEnd(value.getPosEnd());
    ((AParamVariableReference)vr).setLineEnd(value.getLineEnd());
    PVariableReference value_ = (PVariableReference)value89.get(0);
    PParamAssignment result = new AInvertedOutputParamAssignment(vr,value_);
    ((AInvertedOutputParamAssignment)result).setPos(vr.getPos());
    ((AInvertedOutputParamAssignment)result).setLine(vr.getLine());
    ((AInvertedOutputParamAssignment)result).setPosEnd(value_.getPosEnd());
    ((AInvertedOutputParamAssignment)result).setLineEnd(value_.getLineEnd());
    if (!(value82.get(0) instanceof LinkedList))
    {
    result.setPos(((TextNode)value82.get(0)).getPos()); 
    result.setLine(((TextNode)value82.get(0)).getLine()); 
    }
    if (!(value89.get(0) instanceof LinkedList))
    {
    result.setPosEnd(((TextNode)value89.get(0)).getPosEnd()); 
    result.setLineEnd(((TextNode)value89.get(0)).getLineEnd()); 
    }

    nodeList.add(result);
    return nodeList;
  }

  ArrayList createBoolLiteral()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createBoolLiteral
    ArrayList value92 = currentNodes();
    // The literal wraps the token itself. The span is copied from the token and then copied again
    // from the same element by both checks below.
    TTkBooleanLiteralValue value = (TTkBooleanLiteralValue)value92.get(0);
    PBoolLiteral literal = new ABoolLiteral(value);
    ((ABoolLiteral)literal).setPos(value.getPos());
    ((ABoolLiteral)literal).setLine(value.getLine());
    ((ABoolLiteral)literal).setPosEnd(value.getPosEnd());
    ((ABoolLiteral)literal).setLineEnd(value.getLineEnd());
    if (!(value92.get(0) instanceof LinkedList))
    {
    literal.setPos(((TextNode)value92.get(0)).getPos()); 
    literal.setLine(((TextNode)value92.get(0)).getLine()); 
    }
    if (!(value92.get(0) instanceof LinkedList))
    {
    literal.setPosEnd(((TextNode)value92.get(0)).getPosEnd()); 
    literal.setLineEnd(((TextNode)value92.get(0)).getLineEnd()); 
    }

    nodeList.add(literal);
    return nodeList;
  }

  ArrayList createTrueValueBoolLiteral()
  {
    ArrayList nodeList = new ArrayList();
    // build ast node createTrueValueBoolLiteral
    ArrayList value93 = currentNodes();
    // The literal has no child token, so its whole span comes from value93. If that element is a
    // LinkedList, position and line stay unset.
    PBoolLiteral literal = new ATvalueBoolLiteral();
    if (!(value93.get(0) instanceof LinkedList))
    {
    literal.setPos(((TextNode)value93.get(0)).getPos()); 
    literal.setLine(((TextNode)value93.get(0)).getLine()); 
    }
    if (!(value93.get(0) instanceof LinkedList))
    {
    literal.setPosEnd(((TextNode)value93.get(0)).getPosEnd()); 
    literal.setLineEnd(((TextNode)value93.get(0)).getLineEnd()); 
    }

    nodeList.add(literal);
    return nodeList;
  }

}
