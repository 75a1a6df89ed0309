package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each method builds one array-initializer element, an AConstantArrayInitElemValue pairing the
 * TTkInteger from the fourth currentNodes() result with a constant made from the value token. It
 * returns that node alone in a new ArrayList.
 */
public class Parser 
{
	ArrayList newBooleanArrayInitElem() 
	{
		 // The currentNodes() results are bound by call order, not by name. The first result
		 // supplies the end of the span and the second the value token. The third is discarded,
		 // and the fourth supplies both the integer and the start. Reordering or dropping a call
		 // shifts every later binding, and the casts below then throw ClassCastException. Each
		 // result must hold at least one element, or get(0) throws IndexOutOfBoundsException.
		 ArrayList id6 = currentNodes();
		 ArrayList id5 = currentNodes();
		 currentNodes();
		 ArrayList id4 = currentNodes();
		 TTkInteger integerWide = (TTkInteger) id4.get(0);
		 // The value must be a PBoolLiteral. It is wrapped in ABooleanConstant directly, with no
		 // ANumericConstant layer as in the numeric variants.
		 PBoolLiteral id2=(PBoolLiteral)id5.get(0);
		 // The wrapper copies all four coordinates from the token it wraps, so it spans exactly
		 // the literal's text.
		 ABooleanConstant bool=new ABooleanConstant(id2);bool.setPos(id2.getPos());bool.setLine(id2.getLine());bool.setPosEnd(id2.getPosEnd());bool.setLineEnd(id2.getLineEnd());
		 // The initial span runs from the integer token's start to the value's end, and the two
		 // checks below may then replace either side. Example: an integer at line 2 pos 4 and a
		 // value ending at line 2 pos 9 give 2:4 to 2:9. If the first result ends at line 2 pos
		 // 11, the span becomes 2:4 to 2:11.
		 PArrayInitElemValue p17=new AConstantArrayInitElemValue(integerWide,bool);p17.setPos(integerWide.getPos());p17.setLine(integerWide.getLine());p17.setPosEnd(bool.getPosEnd());p17.setLineEnd(bool.getLineEnd());
		 // Pos and line are replaced as a pair, and posEnd and lineEnd likewise, so each side of
		 // the span always describes a single token.
		 if (!(id4.get(0) instanceof LinkedList)) {
		   p17.setPos(((TextNode) id4.get(0)).getPos());
		   p17.setLine(((TextNode) id4.get(0)).getLine());
		 }
		 // If the first result's head is a LinkedList, the end stays at the value's end. Otherwise
		 // the end is taken from that element, so any non-list element there must be a TextNode.
		 if (!(id6.get(0) instanceof LinkedList)) {
		   p17.setPosEnd(((TextNode) id6.get(0)).getPosEnd());
		   p17.setLineEnd(((TextNode) id6.get(0)).getLineEnd());
		 }
		 ArrayList list = new ArrayList();
		 list.add(p17);
		 return list;
	 }

	 ArrayList newStringArrayInitElem(){ 
	 ArrayList id6 = currentNodes();
	 ArrayList id5 = currentNodes();
	 currentNodes();
	 ArrayList id4 = currentNodes();
	 TTkInteger integerWide = (TTkInteger) id4.get(0);
	 // The value must be a TTkSingleByteCharacter, and any other token type here throws
	 // ClassCastException. newWideStringArrayInitElem takes the TTkDoubleByteCharacter case.
	 TTkSingleByteCharacter id2=(TTkSingleByteCharacter)id5.get(0);
	 AStringConstant string=new AStringConstant(id2);string.setPos(id2.getPos());string.setLine(id2.getLine());string.setPosEnd(id2.getPosEnd());string.setLineEnd(id2.getLineEnd());
	 PArrayInitElemValue p17=new AConstantArrayInitElemValue(integerWide,string);p17.setPos(integerWide.getPos());p17.setLine(integerWide.getLine());p17.setPosEnd(string.getPosEnd());p17.setLineEnd(string.getLineEnd());
	 if (!(id4.get(0) instanceof LinkedList)) {
	   p17.setPos(((TextNode) id4.get(0)).getPos());
	   p17.setLine(((TextNode) id4.get(0)).getLine());
	 }
	 if (!(id6.get(0) instanceof LinkedList)) {
	   p17.setPosEnd(((TextNode) id6.get(0)).getPosEnd());
	   p17.setLineEnd(((TextNode) id6.get(0)).getLineEnd());
	 }
	 ArrayList list = new ArrayList();
	 list.add(p17);
	 return list;
	}

	 ArrayList newWideStringArrayInitElem(){ 
	 ArrayList id6 = currentNodes();
	 ArrayList id5 = currentNodes();
	 currentNodes();
	 ArrayList id4 = currentNodes();
	 TTkInteger integerWide = (TTkInteger) id4.get(0);
	 // The value must be a TTkDoubleByteCharacter. It is wrapped in AWideStringConstant rather
	 // than AStringConstant.
	 TTkDoubleByteCharacter id2=(TTkDoubleByteCharacter)id5.get(0);
	 AWideStringConstant string=new AWideStringConstant(id2);string.setPos(id2.getPos());string.setLine(id2.getLine());string.setPosEnd(id2.getPosEnd());string.setLineEnd(id2.getLineEnd());
	 PArrayInitElemValue p17=new AConstantArrayInitElemValue(integerWide,string);p17.setPos(integerWide.getPos());p17.setLine(integerWide.getLine());p17.setPosEnd(string.getPosEnd());p17.setLineEnd(string.getLineEnd());
	 if (!(id4.get(0) instanceof LinkedList)) {
	   p17.setPos(((TextNode) id4.get(0)).getPos());
	   p17.setLine(((TextNode) id4.get(0)).getLine());
	 }
	 if (!(id6.get(0) instanceof LinkedList)) {
	   p17.setPosEnd(((TextNode) id6.get(0)).getPosEnd());
	   p17.setLineEnd(((TextNode) id6.get(0)).getLineEnd());
	 }
	 ArrayList list = new ArrayList();
	 list.add(p17);
	 return list;
	 }

	 ArrayList newSignedIntegerArrayInitElem(){ 
	 ArrayList id6 = currentNodes();
	 ArrayList id5 = currentNodes();
	 // This variant takes five results and discards two. newIntegerArrayInitElem builds the same
	 // node from four, so the two are not interchangeable for the same node lists.
	 currentNodes();
	 currentNodes();
	 ArrayList id4 = currentNodes();
	 TTkInteger integerWide = (TTkInteger) id4.get(0);
	 TTkInteger id2=(TTkInteger)id5.get(0);
	 // Build order matters: the literal, then the ANumericConstant, then the element. Each copies
	 // its end coordinates from the node built just before it.
	 ASignedNumericLiteral signedIntegerLiteral=new ASignedNumericLiteral(null,null,null,id2);signedIntegerLiteral.setPos(id2.getPos());signedIntegerLiteral.setLine(id2.getLine());signedIntegerLiteral.setPosEnd(id2.getPosEnd());signedIntegerLiteral.setLineEnd(id2.getLineEnd());
	 ANumericConstant signedIntegerValue=new ANumericConstant(signedIntegerLiteral);signedIntegerValue.setPos(signedIntegerLiteral.getPos());signedIntegerValue.setLine(signedIntegerLiteral.getLine());signedIntegerValue.setPosEnd(signedIntegerLiteral.getPosEnd());signedIntegerValue.setLineEnd(signedIntegerLiteral.getLineEnd());
	 PArrayInitElemValue signedIntArrayInitElemValue=new AConstantArrayInitElemValue(integerWide,signedIntegerValue);signedIntArrayInitElemValue.setPos(integerWide.getPos());signedIntArrayInitElemValue.setLine(integerWide.getLine());signedIntArrayInitElemValue.setPosEnd(signedIntegerValue.getPosEnd());signedIntArrayInitElemValue.setLineEnd(signedIntegerValue.getLineEnd());
	 if (!(id4.get(0) instanceof LinkedList)) {
	   signedIntArrayInitElemValue.setPos(((TextNode) id4.get(0)).getPos());
	   signedIntArrayInitElemValue.setLine(((TextNode) id4.get(0)).getLine());
	 }
	 if (!(id6.get(0) instanceof LinkedList)) {
	   signedIntArrayInitElemValue.setPosEnd(((TextNode) id6.get(0)).getPosEnd());
	   signedIntArrayInitElemValue.setLineEnd(((TextNode) id6.get(0)).getLineEnd());
	 }
	 ArrayList list = new ArrayList();
	 list.add(signedIntArrayInitElemValue);
	return list;
	}

	 ArrayList newNegativeIntegerArrayInitElem(){ 
	 ArrayList id6 = currentNodes();
	 ArrayList id5 = currentNodes();
	 // The third result is kept here and must start with a TTkMinus. It becomes the sign of the
	 // literal, where the unsigned variants discard that result.
	 ArrayList p11 = currentNodes();
	 currentNodes();
	 ArrayList id4 = currentNodes();
	 TTkInteger integerWide = (TTkInteger) id4.get(0);
	 TTkMinus minus=(TTkMinus)p11.get(0);
	 TTkInteger id2=(TTkInteger)id5.get(0);
	 // The minus goes in the second constructor slot and the integer in the fourth.
	 // newQualifiedSignedArrayInitElem passes its token in the first slot and leaves the rest
	 // null.
	 ASignedNumericLiteral signedIntegerLiteral=new ASignedNumericLiteral(null,minus,null,id2);signedIntegerLiteral.setPos(id2.getPos());signedIntegerLiteral.setLine(id2.getLine());signedIntegerLiteral.setPosEnd(id2.getPosEnd());signedIntegerLiteral.setLineEnd(id2.getLineEnd());
	 ANumericConstant signedIntegerValue=new ANumericConstant(signedIntegerLiteral);signedIntegerValue.setPos(signedIntegerLiteral.getPos());signedIntegerValue.setLine(signedIntegerLiteral.getLine());signedIntegerValue.setPosEnd(signedIntegerLiteral.getPosEnd());signedIntegerValue.setLineEnd(signedIntegerLiteral.getLineEnd());
	 PArrayInitElemValue signedIntArrayInitElemValue=new AConstantArrayInitElemValue(integerWide,signedIntegerValue);signedIntArrayInitElemValue.setPos(integerWide.getPos());signedIntArrayInitElemValue.setLine(integerWide.getLine());signedIntArrayInitElemValue.setPosEnd(signedIntegerValue.getPosEnd());signedIntArrayInitElemValue.setLineEnd(signedIntegerValue.getLineEnd());
	 if (!(id4.get(0) instanceof LinkedList)) {
	   signedIntArrayInitElemValue.setPos(((TextNode) id4.get(0)).getPos());
	   signedIntArrayInitElemValue.setLine(((TextNode) id4.get(0)).getLine());
	 }
	 if (!(id6.get(0) instanceof LinkedList)) {
	   signedIntArrayInitElemValue.setPosEnd(((TextNode) id6.get(0)).getPosEnd());
	   signedIntArrayInitElemValue.setLineEnd(((TextNode) id6.get(0)).getLineEnd());
	 }
	 ArrayList list = new ArrayList();
	 list.add(signedIntArrayInitElemValue);
	return list;
	}

	 ArrayList newIntegerArrayInitElem(){ 
	 ArrayList id6 = currentNodes();
	 ArrayList id5 = currentNodes();
	 currentNodes();
	 ArrayList id4 = currentNodes();
	 TTkInteger integerWide = (TTkInteger) id4.get(0);
	 TTkInteger id2=(TTkInteger)id5.get(0);
	 ASignedNumericLiteral signedIntegerLiteral=new ASignedNumericLiteral(null,null,null,id2);signedIntegerLiteral.setPos(id2.getPos());signedIntegerLiteral.setLine(id2.getLine());signedIntegerLiteral.setPosEnd(id2.getPosEnd());signedIntegerLiteral.setLineEnd(id2.getLineEnd());
	 ANumericConstant signedIntegerValue=new ANumericConstant(signedIntegerLiteral);signedIntegerValue.setPos(signedIntegerLiteral.getPos());signedIntegerValue.setLine(signedIntegerLiteral.getLine());signedIntegerValue.setPosEnd(signedIntegerLiteral.getPosEnd());signedIntegerValue.setLineEnd(signedIntegerLiteral.getLineEnd());
	 PArrayInitElemValue signedIntArrayInitElemValue=new AConstantArrayInitElemValue(integerWide,signedIntegerValue);signedIntArrayInitElemValue.setPos(integerWide.getPos());signedIntArrayInitElemValue.setLine(integerWide.getLine());signedIntArrayInitElemValue.setPosEnd(signedIntegerValue.getPosEnd());signedIntArrayInitElemValue.setLineEnd(signedIntegerValue.getLineEnd());
	 if (!(id4.get(0) instanceof LinkedList)) {
	   signedIntArrayInitElemValue.setPos(((TextNode) id4.get(0)).getPos());
	   signedIntArrayInitElemValue.setLine(((TextNode) id4.get(0)).getLine());
	 }
	 if (!(id6.get(0) instanceof LinkedList)) {
	   signedIntArrayInitElemValue.setPosEnd(((TextNode) id6.get(0)).getPosEnd());
	   signedIntArrayInitElemValue.setLineEnd(((TextNode) id6.get(0)).getLineEnd());
	 }
	 ArrayList list = new ArrayList();
	 list.add(signedIntArrayInitElemValue);
	 return list;
	}

	 ArrayList newQualifiedSignedArrayInitElem(){ 

	 ArrayList id6 = currentNodes();
	 ArrayList id5 = currentNodes();
	 currentNodes();
	 ArrayList id4 = currentNodes();
	 TTkInteger integerWide = (TTkInteger) id4.get(0);
	 TTkQualifiedSignedInteger id2=(TTkQualifiedSignedInteger)id5.get(0);
	 // The qualified token takes the first slot with the other three null, the reverse of the
	 // unqualified variants.
	 ASignedNumericLiteral qualifiedsignedIntegerLiteral=new ASignedNumericLiteral(id2,null,null,null);qualifiedsignedIntegerLiteral.setPos(id2.getPos());qualifiedsignedIntegerLiteral.setLine(id2.getLine());qualifiedsignedIntegerLiteral.setPosEnd(id2.getPosEnd());qualifiedsignedIntegerLiteral.setLineEnd(id2.getLineEnd());
	 ANumericConstant qualifiedsignedIntegerValue=new ANumericConstant(qualifiedsignedIntegerLiteral);qualifiedsignedIntegerValue.setPos(qualifiedsignedIntegerLiteral.getPos());qualifiedsignedIntegerValue.setLine(qualifiedsignedIntegerLiteral.getLine());qualifiedsignedIntegerValue.setPosEnd(qualifiedsignedIntegerLiteral.getPosEnd());qualifiedsignedIntegerValue.setLineEnd(qualifiedsignedIntegerLiteral.getLineEnd());
	 PArrayInitElemValue qualSignedIntArrayInitElemValue=new AConstantArrayInitElemValue(integerWide,qualifiedsignedIntegerValue);qualSignedIntArrayInitElemValue.setPos(integerWide.getPos());qualSignedIntArrayInitElemValue.setLine(integerWide.getLine());qualSignedIntArrayInitElemValue.setPosEnd(qualifiedsignedIntegerValue.getPosEnd());qualSignedIntArrayInitElemValue.setLineEnd(qualifiedsignedIntegerValue.getLineEnd());
	 if (!(id4.get(0) instanceof LinkedList)) {
	   qualSignedIntArrayInitElemValue.setPos(((TextNode) id4.get(0)).getPos());
	   qualSignedIntArrayInitElemValue.setLine(((TextNode) id4.get(0)).getLine());
	 }
	 if (!(id6.get(0) instanceof LinkedList)) {
	   qualSignedIntArrayInitElemValue.setPosEnd(((TextNode) id6.get(0)).getPosEnd());
	   qualSignedIntArrayInitElemValue.setLineEnd(((TextNode) id6.get(0)).getLineEnd());
	 }
	 ArrayList list = new ArrayList();
	 list.add(qualSignedIntArrayInitElemValue);
	 return list;
	}

	 ArrayList newBinaryArrayInitElem(){ 

	 // Names differ here, but the binding follows the same order as the other methods. id8 gives
	 // the end, id2 the value, the third result is discarded, and id1 gives the integer and the
	 // start.
	 ArrayList id8 = currentNodes();
	 ArrayList id2 = currentNodes();
	 currentNodes();
	 ArrayList id1 = currentNodes();
	 TTkInteger id5 = (TTkInteger)id1.get(0);
	 TTkBinaryInteger id3=(TTkBinaryInteger)id2.get(0);
	 // The plain binary token goes in the third slot. newQualifiedBinaryArrayInitElem passes its
	 // token in the first slot instead, and the same layout holds for AOctalNumericLiteral.
	 ABinaryNumericLiteral binaryIntegerLiteral=new ABinaryNumericLiteral(null,null,id3);binaryIntegerLiteral.setPos(id3.getPos());binaryIntegerLiteral.setLine(id3.getLine());binaryIntegerLiteral.setPosEnd(id3.getPosEnd());binaryIntegerLiteral.setLineEnd(id3.getLineEnd());
	 ANumericConstant binaryIntegerValue=new ANumericConstant(binaryIntegerLiteral);binaryIntegerValue.setPos(binaryIntegerLiteral.getPos());binaryIntegerValue.setLine(binaryIntegerLiteral.getLine());binaryIntegerValue.setPosEnd(binaryIntegerLiteral.getPosEnd());binaryIntegerValue.setLineEnd(binaryIntegerLiteral.getLineEnd());
	 PArrayInitElemValue binaryArrayInitElemValue=new AConstantArrayInitElemValue(id5,binaryIntegerValue);binaryArrayInitElemValue.setPos(id5.getPos());binaryArrayInitElemValue.setLine(id5.getLine());binaryArrayInitElemValue.setPosEnd(binaryIntegerValue.getPosEnd());binaryArrayInitElemValue.setLineEnd(binaryIntegerValue.getLineEnd());
	 if (!(id1.get(0) instanceof LinkedList)) {
	   binaryArrayInitElemValue.setPos(((TextNode) id1.get(0)).getPos());
	   binaryArrayInitElemValue.setLine(((TextNode) id1.get(0)).getLine());
	 }
	 if (!(id8.get(0) instanceof LinkedList)) {
	   binaryArrayInitElemValue.setPosEnd(((TextNode) id8.get(0)).getPosEnd());
	   binaryArrayInitElemValue.setLineEnd(((TextNode) id8.get(0)).getLineEnd());
	 }
	 ArrayList list = new ArrayList();
	 list.add(binaryArrayInitElemValue);
	 return list;
	}

	 ArrayList newQualifiedBinaryArrayInitElem(){ 

	 ArrayList id6 = currentNodes();
	 ArrayList id5 = currentNodes();
	 currentNodes();
	 ArrayList id4 = currentNodes();
	 TTkInteger integerWide = (TTkInteger) id4.get(0);
	 TTkQualifiedBinaryInteger id2=(TTkQualifiedBinaryInteger)id5.get(0);
	 // The qualified binary token takes the first slot here, while newBinaryArrayInitElem uses the
	 // third.
	 ABinaryNumericLiteral qualifiedBinaryIntegerLiteral=new ABinaryNumericLiteral(id2,null,null);qualifiedBinaryIntegerLiteral.setPos(id2.getPos());qualifiedBinaryIntegerLiteral.setLine(id2.getLine());qualifiedBinaryIntegerLiteral.setPosEnd(id2.getPosEnd());qualifiedBinaryIntegerLiteral.setLineEnd(id2.getLineEnd());
	 ANumericConstant qualBinaryIntegerValue=new ANumericConstant(qualifiedBinaryIntegerLiteral);qualBinaryIntegerValue.setPos(qualifiedBinaryIntegerLiteral.getPos());qualBinaryIntegerValue.setLine(qualifiedBinaryIntegerLiteral.getLine());qualBinaryIntegerValue.setPosEnd(qualifiedBinaryIntegerLiteral.getPosEnd());qualBinaryIntegerValue.setLineEnd(qualifiedBinaryIntegerLiteral.getLineEnd());
	 PArrayInitElemValue qualBinaryArrayInitElemValue=new AConstantArrayInitElemValue(integerWide,qualBinaryIntegerValue);qualBinaryArrayInitElemValue.setPos(integerWide.getPos());qualBinaryArrayInitElemValue.setLine(integerWide.getLine());qualBinaryArrayInitElemValue.setPosEnd(qualBinaryIntegerValue.getPosEnd());qualBinaryArrayInitElemValue.setLineEnd(qualBinaryIntegerValue.getLineEnd());
	 if (!(id4.get(0) instanceof LinkedList)) {
	   qualBinaryArrayInitElemValue.setPos(((TextNode) id4.get(0)).getPos());
	   qualBinaryArrayInitElemValue.setLine(((TextNode) id4.get(0)).getLine());
	 }
	 if (!(id6.get(0) instanceof LinkedList)) {
	   qualBinaryArrayInitElemValue.setPosEnd(((TextNode) id6.get(0)).getPosEnd());
	   qualBinaryArrayInitElemValue.setLineEnd(((TextNode) id6.get(0)).getLineEnd());
	 }
	 ArrayList list = new ArrayList();
	 list.add(qualBinaryArrayInitElemValue);
    return list;
	}

	 ArrayList newOctalArrayInitElem(){ 
	 ArrayList id6 = currentNodes();
	 ArrayList id5 = currentNodes();
	 currentNodes();
	 ArrayList id4 = currentNodes();
	 TTkInteger integerWide = (TTkInteger) id4.get(0);
	 TTkOctalInteger id2=(TTkOctalInteger)id5.get(0);
	 AOctalNumericLiteral octalIntegerLiteral=new AOctalNumericLiteral(null,null,id2);octalIntegerLiteral.setPos(id2.getPos());octalIntegerLiteral.setLine(id2.getLine());octalIntegerLiteral.setPosEnd(id2.getPosEnd());octalIntegerLiteral.setLineEnd(id2.getLineEnd());
	 ANumericConstant octalIntegerValue=new ANumericConstant(octalIntegerLiteral);octalIntegerValue.setPos(octalIntegerLiteral.getPos());octalIntegerValue.setLine(octalIntegerLiteral.getLine());octalIntegerValue.setPosEnd(octalIntegerLiteral.getPosEnd());octalIntegerValue.setLineEnd(octalIntegerLiteral.getLineEnd());
	 PArrayInitElemValue octalArrayInitElemValue=new AConstantArrayInitElemValue(integerWide,octalIntegerValue);octalArrayInitElemValue.setPos(integerWide.getPos());octalArrayInitElemValue.setLine(integerWide.getLine());octalArrayInitElemValue.setPosEnd(octalIntegerValue.getPosEnd());octalArrayInitElemValue.setLineEnd(octalIntegerValue.getLineEnd());
	 if (!(id4.get(0) instanceof LinkedList)) {
	   octalArrayInitElemValue.setPos(((TextNode) id4.get(0)).getPos());
	   octalArrayInitElemValue.setLine(((TextNode) id4.get(0)).getLine());
	 }
	 if (!(id6.get(0) instanceof LinkedList)) {
	   octalArrayInitElemValue.setPosEnd(((TextNode) id6.get(0)).getPosEnd());
	   octalArrayInitElemValue.setLineEnd(((TextNode) id6.get(0)).getLineEnd());
	 }
	  ArrayList list = new ArrayList();
	  list.add(octalArrayInitElemValue);
	 return list;
	}

	 ArrayList newQualifiedOctalArrayInitElem() 
	{ 
	 ArrayList id6 = currentNodes();
	 ArrayList id5 = currentNodes();
	 currentNodes();
	 ArrayList id4 = currentNodes();
	 TTkInteger integerWide = (TTkInteger) id4.get(0);
	 TTkQualifiedOctalInteger id2=(TTkQualifiedOctalInteger)id5.get(0);
	 // The qualified octal token takes the first slot, mirroring newOctalArrayInitElem, which uses
	 // the third.
	 AOctalNumericLiteral qualifiedOctalIntegerLiteral=new AOctalNumericLiteral(id2,null,null);qualifiedOctalIntegerLiteral.setPos(id2.getPos());qualifiedOctalIntegerLiteral.setLine(id2.getLine());qualifiedOctalIntegerLiteral.setPosEnd(id2.getPosEnd());qualifiedOctalIntegerLiteral.setLineEnd(id2.getLineEnd());
	 ANumericConstant qualOctalIntegerValue=new ANumericConstant(qualifiedOctalIntegerLiteral);qualOctalIntegerValue.setPos(qualifiedOctalIntegerLiteral.getPos());qualOctalIntegerValue.setLine(qualifiedOctalIntegerLiteral.getLine());qualOctalIntegerValue.setPosEnd(qualifiedOctalIntegerLiteral.getPosEnd());qualOctalIntegerValue.setLineEnd(qualifiedOctalIntegerLiteral.getLineEnd());
	 PArrayInitElemValue qualOctalArrayInitElemValue=new AConstantArrayInitElemValue(integerWide,qualOctalIntegerValue);qualOctalArrayInitElemValue.setPos(integerWide.getPos());qualOctalArrayInitElemValue.setLine(integerWide.getLine());qualOctalArrayInitElemValue.setPosEnd(qualOctalIntegerValue.getPosEnd());qualOctalArrayInitElemValue.setLineEnd(qualOctalIntegerValue.getLineEnd());
	 if (!(id4.get(0) instanceof LinkedList)) {
	   qualOctalArrayInitElemValue.setPos(((TextNode) id4.get(0)).getPos());
	   qualOctalArrayInitElemValue.setLine(((TextNode) id4.get(0)).getLine());
	 }
	 if (!(id6.get(0) instanceof LinkedList)) {
	   qualOctalArrayInitElemValue.setPosEnd(((TextNode) id6.get(0)).getPosEnd());
	   qualOctalArrayInitElemValue.setLineEnd(((TextNode) id6.get(0)).getLineEnd());
	 }
	ArrayList list = new ArrayList();
	list.add(qualOctalArrayInitElemValue);
	return list;
	}
}
