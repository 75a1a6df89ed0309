package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each method here performs one grammar reduction. It pops one node list per symbol of the
 * production, reads element 0 of each, and returns a one-element list holding the built node or
 * list.
 */
public class Parser {

  // Reductions pop their children from the node stack, last symbol of the production first.
  ArrayList buildStructDefaultAssignment()
{
ArrayList alt=new ArrayList();
ArrayList c0 = currentNodes();
ArrayList c1 = currentNodes();
// The bare currentNodes() calls drop symbols that build no node. Each one must stay, or every
// later pop would land on the wrong symbol.
currentNodes();
ArrayList c3 = currentNodes();
LinkedList temp_structElemList;
temp_structElemList = null;
final LinkedList p1;
p1 = ((LinkedList)c1.get(0));
// The working list starts as null, so the popped list is taken over by reference and addAll never
// runs here. The new node and the child share that list instance.
if(p1!=null){ if(temp_structElemList==null){ temp_structElemList=p1;}else{ temp_structElemList.addAll(p1);}}
PDefaultAssignment dummyDefaultAssignment = new AStructDefaultAssignment(temp_structElemList);
// The start comes from the first element and the end from the last. A single-element list gives
// both ends from the same node.
if((temp_structElemList != null) && (temp_structElemList.size()>0)){
((AStructDefaultAssignment)dummyDefaultAssignment).setPos(((TextNode)temp_structElemList.get(0)).getPos());
((AStructDefaultAssignment)dummyDefaultAssignment).setLine(((TextNode)temp_structElemList.get(0)).getLine());
}
if((temp_structElemList != null) && (temp_structElemList.size()>0)){
((AStructDefaultAssignment)dummyDefaultAssignment).setPosEnd(((TextNode)temp_structElemList.get(temp_structElemList.size()-1)).getPosEnd());
((AStructDefaultAssignment)dummyDefaultAssignment).setLineEnd(((TextNode)temp_structElemList.get(temp_structElemList.size()-1)).getLineEnd());
}
// This runs after the span was taken from the element list, so the first symbol's token wins over
// the first element. If the list is null or empty, this block and the one below are the only
// source of the span.
if(!(c3.get(0) instanceof LinkedList))
{
  dummyDefaultAssignment.setPos(((TextNode)c3.get(0)).getPos());
  dummyDefaultAssignment.setLine(((TextNode)c3.get(0)).getLine());
}
// The last symbol, when it is a token, sets the end. The end then covers the closing symbol, not
// just the last element.
if(!(c0.get(0) instanceof LinkedList))
{
  dummyDefaultAssignment.setPosEnd(((TextNode)c0.get(0)).getPosEnd());
  dummyDefaultAssignment.setLineEnd(((TextNode)c0.get(0)).getLineEnd());
}
{alt.add(dummyDefaultAssignment);}
return alt;
}
  ArrayList buildArrayDefaultAssignment()
{
ArrayList alt=new ArrayList();
ArrayList c0 = currentNodes();
final PArrayInitElem p0;
p0 = ((PArrayInitElem)c0.get(0));
// The array assignment takes its span entirely from its single child.
PDefaultAssignment dummyDefaultAssignment = new AArrayDefaultAssignment(p0);
((AArrayDefaultAssignment)dummyDefaultAssignment).setPos(p0.getPos());
((AArrayDefaultAssignment)dummyDefaultAssignment).setLine(p0.getLine());
((AArrayDefaultAssignment)dummyDefaultAssignment).setPosEnd(p0.getPosEnd());
((AArrayDefaultAssignment)dummyDefaultAssignment).setLineEnd(p0.getLineEnd());
// When the child is not a list it is the same object as p0. These assignments then repeat the span
// already set.
if(!(c0.get(0) instanceof LinkedList))
{
  dummyDefaultAssignment.setPos(((TextNode)c0.get(0)).getPos());
  dummyDefaultAssignment.setLine(((TextNode)c0.get(0)).getLine());
}
if(!(c0.get(0) instanceof LinkedList))
{
  dummyDefaultAssignment.setPosEnd(((TextNode)c0.get(0)).getPosEnd());
  dummyDefaultAssignment.setLineEnd(((TextNode)c0.get(0)).getLineEnd());
}
{alt.add(dummyDefaultAssignment);}
return alt;
}
  ArrayList collectStructElemList()
{
ArrayList alt=new ArrayList();
ArrayList c0 = currentNodes();
LinkedList temp_structElemList;
temp_structElemList = null;
final LinkedList p0;
p0 = ((LinkedList)c0.get(0));
// A null child passes through as null. A non-null list is returned as the same instance.
if(p0!=null){ if(temp_structElemList==null){ temp_structElemList=p0;}else{ temp_structElemList.addAll(p0);}}
{alt.add(temp_structElemList);}
return alt;
}
  ArrayList wrapStructElemInit()
{
ArrayList alt=new ArrayList();
ArrayList c0 = currentNodes();
LinkedList temp_structElemList;
temp_structElemList = null;
final PStructElemInit p0;
p0 = ((PStructElemInit)c0.get(0));
// A null child yields a null list, not an empty one. Callers must accept null wherever a struct
// element list is expected.
if(p0!=null){
if(temp_structElemList==null)
{ temp_structElemList=new LinkedList();}
temp_structElemList.add(p0);}
{alt.add(temp_structElemList);}
return alt;
}
  ArrayList combineStructElemInits()
{
ArrayList alt=new ArrayList();
ArrayList c0 = currentNodes();
// The middle symbol between the head init and the tail list is popped only to keep the stack
// aligned.
currentNodes();
ArrayList c2 = currentNodes();
LinkedList temp_structElemList;
temp_structElemList = null;
final PStructElemInit p2;
// The head init comes from the first symbol, which is popped last, and the tail list from the last
// symbol, which is popped first.
p2 = ((PStructElemInit)c2.get(0));
final LinkedList p0;
p0 = ((LinkedList)c0.get(0));
if(p2!=null){
if(temp_structElemList==null)
{ temp_structElemList=new LinkedList();}
// A fresh list is created here, so the head init is never added to a list owned by another node.
temp_structElemList.add(p2);}
// Appending the tail after the head keeps source order: for "a := 1, b := 2" the head is the init
// for a and the tail already holds b, giving [a, b]. If the head was null, the tail list itself is
// reused rather than copied.
if(p0!=null){ if(temp_structElemList==null){ temp_structElemList=p0;}else{ temp_structElemList.addAll(p0);}}
{alt.add(temp_structElemList);}
return alt;
}
  ArrayList buildBooleanStructElemInit()
{
ArrayList alt=new ArrayList();
ArrayList c0 = currentNodes();
currentNodes();
ArrayList c2 = currentNodes();
final PStructElemRef p2;
p2 = ((PStructElemRef)c2.get(0));
final PBoolLiteral p0;
p0 = ((PBoolLiteral)c0.get(0));
// The boolean constant takes its span from the boolean literal node it wraps.
ABooleanConstant newConstant = new ABooleanConstant(p0);
((ABooleanConstant)newConstant).setPos(p0.getPos());
((ABooleanConstant)newConstant).setLine(p0.getLine());
((ABooleanConstant)newConstant).setPosEnd(p0.getPosEnd());
((ABooleanConstant)newConstant).setLineEnd(p0.getLineEnd());
// The middle slot is always null here. The span runs from the start of the element reference to
// the end of the literal.
ALiteralStructElemInit dummyLiteralStructElemInit = new ALiteralStructElemInit(p2, null, newConstant);
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPos(p2.getPos());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLine(p2.getLine());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPosEnd(newConstant.getPosEnd());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLineEnd(newConstant.getLineEnd());
// This reapplies the reference's own span when it is a token node. If it is a list, the span set
// just above stays.
if(!(c2.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPos(((TextNode)c2.get(0)).getPos());
  dummyLiteralStructElemInit.setLine(((TextNode)c2.get(0)).getLine());
}
// Same for the end: the literal token's end, if it is not a list, becomes the end of the whole
// init.
if(!(c0.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPosEnd(((TextNode)c0.get(0)).getPosEnd());
  dummyLiteralStructElemInit.setLineEnd(((TextNode)c0.get(0)).getLineEnd());
}
{alt.add(dummyLiteralStructElemInit);}
return alt;
}
  ArrayList buildStringStructElemInit()
{
ArrayList alt=new ArrayList();
ArrayList c0 = currentNodes();
currentNodes();
ArrayList c2 = currentNodes();
final PStructElemRef p2;
p2 = ((PStructElemRef)c2.get(0));
final TTkSingleByteCharacter p0;
p0 = ((TTkSingleByteCharacter)c0.get(0));
// The string constant covers exactly the single-byte character token.
AStringConstant newConstant = new AStringConstant(p0);
((AStringConstant)newConstant).setPos(p0.getPos());
((AStringConstant)newConstant).setLine(p0.getLine());
((AStringConstant)newConstant).setPosEnd(p0.getPosEnd());
((AStringConstant)newConstant).setLineEnd(p0.getLineEnd());
ALiteralStructElemInit dummyLiteralStructElemInit = new ALiteralStructElemInit(p2, null, newConstant);
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPos(p2.getPos());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLine(p2.getLine());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPosEnd(newConstant.getPosEnd());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLineEnd(newConstant.getLineEnd());
if(!(c2.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPos(((TextNode)c2.get(0)).getPos());
  dummyLiteralStructElemInit.setLine(((TextNode)c2.get(0)).getLine());
}
if(!(c0.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPosEnd(((TextNode)c0.get(0)).getPosEnd());
  dummyLiteralStructElemInit.setLineEnd(((TextNode)c0.get(0)).getLineEnd());
}
{alt.add(dummyLiteralStructElemInit);}
return alt;
}
  ArrayList buildWideStringStructElemInit()
{
ArrayList alt=new ArrayList();
ArrayList c0 = currentNodes();
currentNodes();
ArrayList c2 = currentNodes();
final PStructElemRef p2;
p2 = ((PStructElemRef)c2.get(0));
final TTkDoubleByteCharacter p0;
p0 = ((TTkDoubleByteCharacter)c0.get(0));
// The wide-string constant covers exactly the double-byte character token.
AWideStringConstant newConstant = new AWideStringConstant(p0);
((AWideStringConstant)newConstant).setPos(p0.getPos());
((AWideStringConstant)newConstant).setLine(p0.getLine());
((AWideStringConstant)newConstant).setPosEnd(p0.getPosEnd());
((AWideStringConstant)newConstant).setLineEnd(p0.getLineEnd());
ALiteralStructElemInit dummyLiteralStructElemInit = new ALiteralStructElemInit(p2, null, newConstant);
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPos(p2.getPos());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLine(p2.getLine());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPosEnd(newConstant.getPosEnd());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLineEnd(newConstant.getLineEnd());
if(!(c2.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPos(((TextNode)c2.get(0)).getPos());
  dummyLiteralStructElemInit.setLine(((TextNode)c2.get(0)).getLine());
}
if(!(c0.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPosEnd(((TextNode)c0.get(0)).getPosEnd());
  dummyLiteralStructElemInit.setLineEnd(((TextNode)c0.get(0)).getLineEnd());
}
{alt.add(dummyLiteralStructElemInit);}
return alt;
}
  ArrayList buildIntegerStructElemInit()
{
ArrayList alt=new ArrayList();
ArrayList c0 = currentNodes();
// This production has two symbols between the reference and the integer. Both are dropped, and no
// sign token reaches the literal.
currentNodes();
currentNodes();
// The element reference is the first of four symbols, so it is popped fourth.
ArrayList c3 = currentNodes();
final PStructElemRef p3;
p3 = ((PStructElemRef)c3.get(0));
final TTkInteger p0;
p0 = ((TTkInteger)c0.get(0));
// sign is null
ASignedNumericLiteral numericLiteral0 = new ASignedNumericLiteral(null, null, null, p0);
((ASignedNumericLiteral)numericLiteral0).setPos(p0.getPos());
((ASignedNumericLiteral)numericLiteral0).setLine(p0.getLine());
((ASignedNumericLiteral)numericLiteral0).setPosEnd(p0.getPosEnd());
((ASignedNumericLiteral)numericLiteral0).setLineEnd(p0.getLineEnd());
// The constant wraps the literal and copies its span unchanged. Both nodes therefore cover only
// the integer token.
ANumericConstant newConstant = new ANumericConstant(numericLiteral0);
((ANumericConstant)newConstant).setPos(numericLiteral0.getPos());
((ANumericConstant)newConstant).setLine(numericLiteral0.getLine());
((ANumericConstant)newConstant).setPosEnd(numericLiteral0.getPosEnd());
((ANumericConstant)newConstant).setLineEnd(numericLiteral0.getLineEnd());
ALiteralStructElemInit dummyLiteralStructElemInit = new ALiteralStructElemInit(p3, null, newConstant);
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPos(p3.getPos());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLine(p3.getLine());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPosEnd(newConstant.getPosEnd());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLineEnd(newConstant.getLineEnd());
if(!(c3.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPos(((TextNode)c3.get(0)).getPos());
  dummyLiteralStructElemInit.setLine(((TextNode)c3.get(0)).getLine());
}
if(!(c0.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPosEnd(((TextNode)c0.get(0)).getPosEnd());
  dummyLiteralStructElemInit.setLineEnd(((TextNode)c0.get(0)).getLineEnd());
}
{alt.add(dummyLiteralStructElemInit);}
return alt;
}
  ArrayList buildNegativeIntegerStructElemInit()
{
ArrayList alt=new ArrayList();
ArrayList c0 = currentNodes();
ArrayList c1 = currentNodes();
currentNodes();
// The minus token is the third symbol, popped second; the integer is popped first.
ArrayList c3 = currentNodes();
final PStructElemRef p3;
p3 = ((PStructElemRef)c3.get(0));
final TTkMinus p1;
p1 = ((TTkMinus)c1.get(0));
final TTkInteger p0;
p0 = ((TTkInteger)c0.get(0));
// The minus token goes in the sign slot. The literal's span is still taken from the digits alone,
// so for "-5" it covers only "5".
ASignedNumericLiteral numericLiteral1 = new ASignedNumericLiteral(null, p1, null, p0);
((ASignedNumericLiteral)numericLiteral1).setPos(p0.getPos());
((ASignedNumericLiteral)numericLiteral1).setLine(p0.getLine());
((ASignedNumericLiteral)numericLiteral1).setPosEnd(p0.getPosEnd());
((ASignedNumericLiteral)numericLiteral1).setLineEnd(p0.getLineEnd());
ANumericConstant newConstant = new ANumericConstant(numericLiteral1);
((ANumericConstant)newConstant).setPos(numericLiteral1.getPos());
((ANumericConstant)newConstant).setLine(numericLiteral1.getLine());
((ANumericConstant)newConstant).setPosEnd(numericLiteral1.getPosEnd());
((ANumericConstant)newConstant).setLineEnd(numericLiteral1.getLineEnd());
ALiteralStructElemInit dummyLiteralStructElemInit = new ALiteralStructElemInit(p3, null, newConstant);
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPos(p3.getPos());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLine(p3.getLine());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPosEnd(newConstant.getPosEnd());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLineEnd(newConstant.getLineEnd());
if(!(c3.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPos(((TextNode)c3.get(0)).getPos());
  dummyLiteralStructElemInit.setLine(((TextNode)c3.get(0)).getLine());
}
if(!(c0.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPosEnd(((TextNode)c0.get(0)).getPosEnd());
  dummyLiteralStructElemInit.setLineEnd(((TextNode)c0.get(0)).getLineEnd());
}
{alt.add(dummyLiteralStructElemInit);}
return alt;
}
  /**
   * This matches the integer case above but with one symbol fewer between the reference and the
   * value. It yields the same unsigned numeric constant.
   */
  ArrayList buildUnsignedIntegerStructElemInit()
{
ArrayList alt=new ArrayList();
ArrayList c0 = currentNodes();
currentNodes();
ArrayList c2 = currentNodes();
final PStructElemRef p2;
p2 = ((PStructElemRef)c2.get(0));
final TTkInteger p0;
p0 = ((TTkInteger)c0.get(0));
// sign is null
ASignedNumericLiteral numericLiteral0 = new ASignedNumericLiteral(null, null, null, p0);
((ASignedNumericLiteral)numericLiteral0).setPos(p0.getPos());
((ASignedNumericLiteral)numericLiteral0).setLine(p0.getLine());
((ASignedNumericLiteral)numericLiteral0).setPosEnd(p0.getPosEnd());
((ASignedNumericLiteral)numericLiteral0).setLineEnd(p0.getLineEnd());
ANumericConstant newConstant = new ANumericConstant(numericLiteral0);
((ANumericConstant)newConstant).setPos(numericLiteral0.getPos());
((ANumericConstant)newConstant).setLine(numericLiteral0.getLine());
((ANumericConstant)newConstant).setPosEnd(numericLiteral0.getPosEnd());
((ANumericConstant)newConstant).setLineEnd(numericLiteral0.getLineEnd());
ALiteralStructElemInit dummyLiteralStructElemInit = new ALiteralStructElemInit(p2, null, newConstant);
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPos(p2.getPos());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLine(p2.getLine());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPosEnd(newConstant.getPosEnd());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLineEnd(newConstant.getLineEnd());
if(!(c2.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPos(((TextNode)c2.get(0)).getPos());
  dummyLiteralStructElemInit.setLine(((TextNode)c2.get(0)).getLine());
}
if(!(c0.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPosEnd(((TextNode)c0.get(0)).getPosEnd());
  dummyLiteralStructElemInit.setLineEnd(((TextNode)c0.get(0)).getLineEnd());
}
{alt.add(dummyLiteralStructElemInit);}
return alt;
}
  ArrayList buildQualifiedSignedStructElemInit()
{
ArrayList alt=new ArrayList();
ArrayList c0 = currentNodes();
currentNodes();
ArrayList c2 = currentNodes();
final PStructElemRef p2;
p2 = ((PStructElemRef)c2.get(0));
final TTkQualifiedSignedInteger p0;
p0 = ((TTkQualifiedSignedInteger)c0.get(0));
// The qualified signed token goes in the first slot, and the other three stay null. Which slot is
// filled tells the literal kinds apart.
ASignedNumericLiteral numericLiteral0 = new ASignedNumericLiteral(p0, null, null, null);
((ASignedNumericLiteral)numericLiteral0).setPos(p0.getPos());
((ASignedNumericLiteral)numericLiteral0).setLine(p0.getLine());
((ASignedNumericLiteral)numericLiteral0).setPosEnd(p0.getPosEnd());
((ASignedNumericLiteral)numericLiteral0).setLineEnd(p0.getLineEnd());
ANumericConstant newConstant = new ANumericConstant(numericLiteral0);
((ANumericConstant)newConstant).setPos(numericLiteral0.getPos());
((ANumericConstant)newConstant).setLine(numericLiteral0.getLine());
((ANumericConstant)newConstant).setPosEnd(numericLiteral0.getPosEnd());
((ANumericConstant)newConstant).setLineEnd(numericLiteral0.getLineEnd());
ALiteralStructElemInit dummyLiteralStructElemInit = new ALiteralStructElemInit(p2, null, newConstant);
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPos(p2.getPos());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLine(p2.getLine());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPosEnd(newConstant.getPosEnd());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLineEnd(newConstant.getLineEnd());
if(!(c2.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPos(((TextNode)c2.get(0)).getPos());
  dummyLiteralStructElemInit.setLine(((TextNode)c2.get(0)).getLine());
}
if(!(c0.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPosEnd(((TextNode)c0.get(0)).getPosEnd());
  dummyLiteralStructElemInit.setLineEnd(((TextNode)c0.get(0)).getLineEnd());
}
{alt.add(dummyLiteralStructElemInit);}
return alt;
}
  ArrayList buildBinaryStructElemInit()
{
ArrayList alt=new ArrayList();
ArrayList c0 = currentNodes();
currentNodes();
ArrayList c2 = currentNodes();
final PStructElemRef p2;
p2 = ((PStructElemRef)c2.get(0));
final TTkBinaryInteger p0;
p0 = ((TTkBinaryInteger)c0.get(0));
// A plain binary integer goes in the last slot. The qualified form below uses the first slot
// instead.
ABinaryNumericLiteral numericLiteral0 = new ABinaryNumericLiteral(null, null, p0);
((ABinaryNumericLiteral)numericLiteral0).setPos(p0.getPos());
((ABinaryNumericLiteral)numericLiteral0).setLine(p0.getLine());
((ABinaryNumericLiteral)numericLiteral0).setPosEnd(p0.getPosEnd());
((ABinaryNumericLiteral)numericLiteral0).setLineEnd(p0.getLineEnd());
ANumericConstant newConstant = new ANumericConstant(numericLiteral0);
((ANumericConstant)newConstant).setPos(numericLiteral0.getPos());
((ANumericConstant)newConstant).setLine(numericLiteral0.getLine());
((ANumericConstant)newConstant).setPosEnd(numericLiteral0.getPosEnd());
((ANumericConstant)newConstant).setLineEnd(numericLiteral0.getLineEnd());
ALiteralStructElemInit dummyLiteralStructElemInit = new ALiteralStructElemInit(p2, null, newConstant);
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPos(p2.getPos());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLine(p2.getLine());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPosEnd(newConstant.getPosEnd());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLineEnd(newConstant.getLineEnd());
if(!(c2.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPos(((TextNode)c2.get(0)).getPos());
  dummyLiteralStructElemInit.setLine(((TextNode)c2.get(0)).getLine());
}
if(!(c0.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPosEnd(((TextNode)c0.get(0)).getPosEnd());
  dummyLiteralStructElemInit.setLineEnd(((TextNode)c0.get(0)).getLineEnd());
}
{alt.add(dummyLiteralStructElemInit);}
return alt;
}
  ArrayList buildQualifiedBinaryStructElemInit()
{
ArrayList alt=new ArrayList();
ArrayList c0 = currentNodes();
currentNodes();
ArrayList c2 = currentNodes();
final PStructElemRef p2;
p2 = ((PStructElemRef)c2.get(0));
final TTkQualifiedBinaryInteger p0;
p0 = ((TTkQualifiedBinaryInteger)c0.get(0));
// A qualified binary token fills the first slot, and the rest stay null.
ABinaryNumericLiteral numericLiteral0 = new ABinaryNumericLiteral(p0, null, null);
((ABinaryNumericLiteral)numericLiteral0).setPos(p0.getPos());
((ABinaryNumericLiteral)numericLiteral0).setLine(p0.getLine());
((ABinaryNumericLiteral)numericLiteral0).setPosEnd(p0.getPosEnd());
((ABinaryNumericLiteral)numericLiteral0).setLineEnd(p0.getLineEnd());
ANumericConstant newConstant = new ANumericConstant(numericLiteral0);
((ANumericConstant)newConstant).setPos(numericLiteral0.getPos());
((ANumericConstant)newConstant).setLine(numericLiteral0.getLine());
((ANumericConstant)newConstant).setPosEnd(numericLiteral0.getPosEnd());
((ANumericConstant)newConstant).setLineEnd(numericLiteral0.getLineEnd());
ALiteralStructElemInit dummyLiteralStructElemInit = new ALiteralStructElemInit(p2, null, newConstant);
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPos(p2.getPos());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLine(p2.getLine());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setPosEnd(newConstant.getPosEnd());
((ALiteralStructElemInit)dummyLiteralStructElemInit).setLineEnd(newConstant.getLineEnd());
if(!(c2.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPos(((TextNode)c2.get(0)).getPos());
  dummyLiteralStructElemInit.setLine(((TextNode)c2.get(0)).getLine());
}
if(!(c0.get(0) instanceof LinkedList))
{
  dummyLiteralStructElemInit.setPosEnd(((TextNode)c0.get(0)).getPosEnd());
  dummyLiteralStructElemInit.setLineEnd(((TextNode)c0.get(0)).getLineEnd());
}
{alt.add(dummyLiteralStructElemInit);}
return alt;
}
}
