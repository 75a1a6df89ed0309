package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * This part of Parser builds the tree for NOT applied to a single constant. Each method reads its
 * node lists through currentNodes and returns a new list holding only the finished ANotExpression.
 */
public class Parser
{

	/**
	 * Builds NOT over an unqualified octal constant: token, then AOctalNumericLiteral,
	 * ANumericConstant, AConstantExpression and ANotExpression, each taking its child's position.
	 * Two node lists are read.
	 */
	ArrayList createNotOctalExpression() {

		ArrayList      work = new ArrayList ();
		TextNode          value_for_notNode  = null;
		ArrayList      valueList     = null;
		ArrayList      notList       = null;
		TTkOctalInteger token_for_value = null;
		AOctalNumericLiteral  aOctalNumericLiteral = null;
		ANumericConstant  aNumericConstant = null;
		AConstantExpression aConstantExpression = null;
		ANotExpression aNotExpression = null;

		// The first list read is used as the literal and the second as the NOT keyword. Swapping
		// these two calls would hand the NOT node to the cast below and throw ClassCastException.
		valueList = currentNodes ();
		notList = currentNodes ();

		// Element 0 must be a TTkOctalInteger. An empty list throws IndexOutOfBoundsException and
		// any other node type throws ClassCastException, so nothing below runs.
		token_for_value = (TTkOctalInteger) valueList.get(0);
		// The plain octal token goes in the last constructor slot. The qualified method passes its
		// token in the first slot instead, and the remaining slots stay null in both.
		aOctalNumericLiteral = new AOctalNumericLiteral(null,null,token_for_value);
		((AOctalNumericLiteral)aOctalNumericLiteral).setPos(((TTkOctalInteger)token_for_value).getPos());
        ((AOctalNumericLiteral)aOctalNumericLiteral).setLine(((TTkOctalInteger)token_for_value).getLine());
        ((AOctalNumericLiteral)aOctalNumericLiteral).setPosEnd(((TTkOctalInteger)token_for_value).getPosEnd());
        ((AOctalNumericLiteral)aOctalNumericLiteral).setLineEnd(((TTkOctalInteger)token_for_value).getLineEnd());


		aNumericConstant = new ANumericConstant(aOctalNumericLiteral);
		((ANumericConstant)aNumericConstant).setPos(((AOctalNumericLiteral)aOctalNumericLiteral).getPos());
        ((ANumericConstant)aNumericConstant).setLine(((AOctalNumericLiteral)aOctalNumericLiteral).getLine());
        ((ANumericConstant)aNumericConstant).setPosEnd(((AOctalNumericLiteral)aOctalNumericLiteral).getPosEnd());
        ((ANumericConstant)aNumericConstant).setLineEnd(((AOctalNumericLiteral)aOctalNumericLiteral).getLineEnd());


		aConstantExpression = new AConstantExpression(aNumericConstant);
		((AConstantExpression)aConstantExpression).setPos(((ANumericConstant)aNumericConstant).getPos());
        ((AConstantExpression)aConstantExpression).setLine(((ANumericConstant)aNumericConstant).getLine());
        ((AConstantExpression)aConstantExpression).setPosEnd(((ANumericConstant)aNumericConstant).getPosEnd());
        ((AConstantExpression)aConstantExpression).setLineEnd(((ANumericConstant)aNumericConstant).getLineEnd());


		// Every wrapper above copies all four position fields from its child. Up to here, the NOT
		// expression therefore spans exactly the literal.
		aNotExpression = new ANotExpression(aConstantExpression);
		((ANotExpression)aNotExpression).setPos(((AConstantExpression)aConstantExpression).getPos());
        ((ANotExpression)aNotExpression).setLine(((AConstantExpression)aConstantExpression).getLine());
        ((ANotExpression)aNotExpression).setPosEnd(((AConstantExpression)aConstantExpression).getPosEnd());
        ((ANotExpression)aNotExpression).setLineEnd(((AConstantExpression)aConstantExpression).getLineEnd());



 		// NOT
		if ( notList.get(0) instanceof LinkedList ) {
			// notList does not exist
		} else {
			// When the NOT list holds a node, only the start (pos and line) moves back to the NOT
			// keyword, and the end keeps the literal's end. For example, NOT at line 4 pos 2 and a
			// literal from pos 6 to 10 gives an expression from line 4 pos 2 to pos 10.
			value_for_notNode = (TextNode)notList.get(0);
			aNotExpression.setPos(((TextNode)value_for_notNode).getPos());
        	aNotExpression.setLine(((TextNode)value_for_notNode).getLine());
		}
 		// value
		if ( valueList.get(0) instanceof LinkedList ) {
			// valueList does not exist
		} else {
			// The end is reset from the value token, which gives the same end already copied up
			// from the literal through every wrapper.
			value_for_notNode = (TextNode)valueList.get(0);
			aNotExpression.setPosEnd(((TextNode)value_for_notNode).getPosEnd());
        	aNotExpression.setLineEnd(((TextNode)value_for_notNode).getLineEnd());
		}


		// The returned list always holds exactly one element, this ANotExpression.
		work.add(aNotExpression);
		return work;
	}



	/**
	 * Same chain as the plain octal method, but for a qualified octal token, which goes in a
	 * different literal slot. Two node lists are read.
	 */
	ArrayList createNotQualifiedOctalExpression() {

		ArrayList      work = new ArrayList ();
		TextNode          value_for_notNode  = null;

		ArrayList      valueList     = null;
		ArrayList      notList       = null;
		TTkQualifiedOctalInteger token_for_value = null;
		AOctalNumericLiteral  aOctalNumericLiteral = null;
		ANumericConstant  aNumericConstant = null;
		AConstantExpression aConstantExpression = null;
		ANotExpression aNotExpression = null;

		valueList = currentNodes ();
		notList = currentNodes ();


		// Element 0 must be a TTkQualifiedOctalInteger. An empty list or a plain octal token makes
		// this line throw.
		token_for_value = (TTkQualifiedOctalInteger) valueList.get(0);
		// The qualified token goes in the first slot, the opposite of the plain octal method.
		// Putting it in the last slot would store it where the plain token is expected.
		aOctalNumericLiteral = new AOctalNumericLiteral(token_for_value,null,null);
		((AOctalNumericLiteral)aOctalNumericLiteral).setPos(((TTkQualifiedOctalInteger)token_for_value).getPos());
        ((AOctalNumericLiteral)aOctalNumericLiteral).setLine(((TTkQualifiedOctalInteger)token_for_value).getLine());
        ((AOctalNumericLiteral)aOctalNumericLiteral).setPosEnd(((TTkQualifiedOctalInteger)token_for_value).getPosEnd());
        ((AOctalNumericLiteral)aOctalNumericLiteral).setLineEnd(((TTkQualifiedOctalInteger)token_for_value).getLineEnd());


		aNumericConstant = new ANumericConstant(aOctalNumericLiteral);
		((ANumericConstant)aNumericConstant).setPos(((AOctalNumericLiteral)aOctalNumericLiteral).getPos());
        ((ANumericConstant)aNumericConstant).setLine(((AOctalNumericLiteral)aOctalNumericLiteral).getLine());
        ((ANumericConstant)aNumericConstant).setPosEnd(((AOctalNumericLiteral)aOctalNumericLiteral).getPosEnd());
        ((ANumericConstant)aNumericConstant).setLineEnd(((AOctalNumericLiteral)aOctalNumericLiteral).getLineEnd());


		aConstantExpression = new AConstantExpression(aNumericConstant);
		((AConstantExpression)aConstantExpression).setPos(((ANumericConstant)aNumericConstant).getPos());
        ((AConstantExpression)aConstantExpression).setLine(((ANumericConstant)aNumericConstant).getLine());
        ((AConstantExpression)aConstantExpression).setPosEnd(((ANumericConstant)aNumericConstant).getPosEnd());
        ((AConstantExpression)aConstantExpression).setLineEnd(((ANumericConstant)aNumericConstant).getLineEnd());

		aNotExpression = new ANotExpression(aConstantExpression);
		((ANotExpression)aNotExpression).setPos(((AConstantExpression)aConstantExpression).getPos());
        ((ANotExpression)aNotExpression).setLine(((AConstantExpression)aConstantExpression).getLine());
        ((ANotExpression)aNotExpression).setPosEnd(((AConstantExpression)aConstantExpression).getPosEnd());
        ((ANotExpression)aNotExpression).setLineEnd(((AConstantExpression)aConstantExpression).getLineEnd());



 		// NOT
		if ( notList.get(0) instanceof LinkedList ) {
			// notList does not exist
		} else {
			value_for_notNode = (TextNode)notList.get(0);
			aNotExpression.setPos(((TextNode)value_for_notNode).getPos());
        	aNotExpression.setLine(((TextNode)value_for_notNode).getLine());
		}
 		// value
		if ( valueList.get(0) instanceof LinkedList ) {
			// valueList does not exist
		} else {
			value_for_notNode = (TextNode)valueList.get(0);
			aNotExpression.setPosEnd(((TextNode)value_for_notNode).getPosEnd());
        	aNotExpression.setLineEnd(((TextNode)value_for_notNode).getLineEnd());
		}


		work.add(aNotExpression);
		return work;
	}


	/**
	 * Builds NOT over an unqualified hex constant through AHexNumericLiteral, ANumericConstant and
	 * AConstantExpression. Two node lists are read.
	 */
	ArrayList createNotHexExpression() {

		ArrayList      work = new ArrayList ();
		TextNode          value_for_notNode  = null;
		ArrayList      valueList     = null;
		ArrayList      notList       = null;
		TTkHexInteger token_for_value = null;
		AHexNumericLiteral  aHexNumericLiteral = null;
		ANumericConstant  aNumericConstant = null;
		AConstantExpression aConstantExpression = null;
		ANotExpression aNotExpression = null;

		valueList = currentNodes ();
		notList = currentNodes ();

		// Element 0 must be a TTkHexInteger. An empty list or a qualified hex token makes this
		// line throw.
		token_for_value = (TTkHexInteger) valueList.get(0);
		// The plain hex token goes in the last constructor slot, as with plain octal. The other
		// slots stay null.
		aHexNumericLiteral = new AHexNumericLiteral(null,null,token_for_value);
		((AHexNumericLiteral)aHexNumericLiteral).setPos(((TTkHexInteger)token_for_value).getPos());
        ((AHexNumericLiteral)aHexNumericLiteral).setLine(((TTkHexInteger)token_for_value).getLine());
        ((AHexNumericLiteral)aHexNumericLiteral).setPosEnd(((TTkHexInteger)token_for_value).getPosEnd());
        ((AHexNumericLiteral)aHexNumericLiteral).setLineEnd(((TTkHexInteger)token_for_value).getLineEnd());

		aNumericConstant = new ANumericConstant(aHexNumericLiteral);
		((ANumericConstant)aNumericConstant).setPos(((AHexNumericLiteral)aHexNumericLiteral).getPos());
        ((ANumericConstant)aNumericConstant).setLine(((AHexNumericLiteral)aHexNumericLiteral).getLine());
        ((ANumericConstant)aNumericConstant).setPosEnd(((AHexNumericLiteral)aHexNumericLiteral).getPosEnd());
        ((ANumericConstant)aNumericConstant).setLineEnd(((AHexNumericLiteral)aHexNumericLiteral).getLineEnd());

		aConstantExpression = new AConstantExpression(aNumericConstant);
		((AConstantExpression)aConstantExpression).setPos(((ANumericConstant)aNumericConstant).getPos());
        ((AConstantExpression)aConstantExpression).setLine(((ANumericConstant)aNumericConstant).getLine());
        ((AConstantExpression)aConstantExpression).setPosEnd(((ANumericConstant)aNumericConstant).getPosEnd());
        ((AConstantExpression)aConstantExpression).setLineEnd(((ANumericConstant)aNumericConstant).getLineEnd());
		aNotExpression = new ANotExpression(aConstantExpression);
		((ANotExpression)aNotExpression).setPos(((AConstantExpression)aConstantExpression).getPos());
        ((ANotExpression)aNotExpression).setLine(((AConstantExpression)aConstantExpression).getLine());
        ((ANotExpression)aNotExpression).setPosEnd(((AConstantExpression)aConstantExpression).getPosEnd());
        ((ANotExpression)aNotExpression).setLineEnd(((AConstantExpression)aConstantExpression).getLineEnd());
		// When element 0 is a LinkedList, the start stays at the literal's start. An element that
		// is neither a LinkedList nor a TextNode makes the cast in the else branch throw.
		if ( notList.get(0) instanceof LinkedList ) {
			// No List-Node in sequenz
		} else {
			value_for_notNode = (TextNode)notList.get(0);
			aNotExpression.setPos(((TextNode)value_for_notNode).getPos());
        	aNotExpression.setLine(((TextNode)value_for_notNode).getLine());
		}
		// The value list was already cast to its token type above, so it reaches this check
		// holding that token.
		if ( valueList.get(0) instanceof LinkedList ) {
			// No List-Node in sequenz
		} else {
			value_for_notNode = (TextNode)valueList.get(0);
			aNotExpression.setPosEnd(((TextNode)value_for_notNode).getPosEnd());
        	aNotExpression.setLineEnd(((TextNode)value_for_notNode).getLineEnd());
		}
		work.add(aNotExpression);
		return work;
	}



	/**
	 * Same chain as the plain hex method, but for a qualified hex token, placed in the first
	 * literal slot. Two node lists are read.
	 */
	ArrayList createNotQualifiedHexExpression() {

		ArrayList      work = new ArrayList ();
		TextNode          value_for_notNode  = null;

		ArrayList      valueList     = null;
		ArrayList      notList       = null;
		TTkQualifiedHexInteger token_for_value = null;
		AHexNumericLiteral  aHexNumericLiteral = null;
		ANumericConstant  aNumericConstant = null;
		AConstantExpression aConstantExpression = null;
		ANotExpression aNotExpression = null;


		valueList = currentNodes ();
		notList = currentNodes ();


		// Element 0 must be a TTkQualifiedHexInteger. A plain hex token here throws
		// ClassCastException.
		token_for_value = (TTkQualifiedHexInteger) valueList.get(0);
		// The qualified hex token goes in the first slot, the opposite of the plain hex method.
		aHexNumericLiteral = new AHexNumericLiteral(token_for_value,null,null);
		((AHexNumericLiteral)aHexNumericLiteral).setPos(((TTkQualifiedHexInteger)token_for_value).getPos());
        ((AHexNumericLiteral)aHexNumericLiteral).setLine(((TTkQualifiedHexInteger)token_for_value).getLine());
        ((AHexNumericLiteral)aHexNumericLiteral).setPosEnd(((TTkQualifiedHexInteger)token_for_value).getPosEnd());
        ((AHexNumericLiteral)aHexNumericLiteral).setLineEnd(((TTkQualifiedHexInteger)token_for_value).getLineEnd());


		aNumericConstant = new ANumericConstant(aHexNumericLiteral);
		((ANumericConstant)aNumericConstant).setPos(((AHexNumericLiteral)aHexNumericLiteral).getPos());
        ((ANumericConstant)aNumericConstant).setLine(((AHexNumericLiteral)aHexNumericLiteral).getLine());
        ((ANumericConstant)aNumericConstant).setPosEnd(((AHexNumericLiteral)aHexNumericLiteral).getPosEnd());
        ((ANumericConstant)aNumericConstant).setLineEnd(((AHexNumericLiteral)aHexNumericLiteral).getLineEnd());


		aConstantExpression = new AConstantExpression(aNumericConstant);
		((AConstantExpression)aConstantExpression).setPos(((ANumericConstant)aNumericConstant).getPos());
        ((AConstantExpression)aConstantExpression).setLine(((ANumericConstant)aNumericConstant).getLine());
        ((AConstantExpression)aConstantExpression).setPosEnd(((ANumericConstant)aNumericConstant).getPosEnd());
        ((AConstantExpression)aConstantExpression).setLineEnd(((ANumericConstant)aNumericConstant).getLineEnd());


		aNotExpression = new ANotExpression(aConstantExpression);
		((ANotExpression)aNotExpression).setPos(((AConstantExpression)aConstantExpression).getPos());
        ((ANotExpression)aNotExpression).setLine(((AConstantExpression)aConstantExpression).getLine());
        ((ANotExpression)aNotExpression).setPosEnd(((AConstantExpression)aConstantExpression).getPosEnd());
        ((ANotExpression)aNotExpression).setLineEnd(((AConstantExpression)aConstantExpression).getLineEnd());
		if ( notList.get(0) instanceof LinkedList ) {
			// notList does not exist
		} else {
			value_for_notNode = (TextNode)notList.get(0);
			aNotExpression.setPos(((TextNode)value_for_notNode).getPos());
        	aNotExpression.setLine(((TextNode)value_for_notNode).getLine());
		}
		if ( valueList.get(0) instanceof LinkedList ) {
			// valueList does not exist
		} else {
			value_for_notNode = (TextNode)valueList.get(0);
			aNotExpression.setPosEnd(((TextNode)value_for_notNode).getPosEnd());
        	aNotExpression.setLineEnd(((TextNode)value_for_notNode).getLineEnd());
		}
		work.add(aNotExpression);
		return work;
	}


	/**
	 * Builds NOT over a qualified real constant with one more level than the integer methods:
	 * AQualRealPpToken comes before ARealNumericLiteral. Two node lists are read.
	 */
	ArrayList createNotQualifiedRealExpression() {

		ArrayList      work = new ArrayList ();
		TextNode          value_for_notNode  = null;

		ArrayList      valueList     = null;
		ArrayList      notList       = null;
		TTkRealQualifiedLiteral token_for_value = null;
		AQualRealPpToken  aQualRealPpToken = null;
		ARealNumericLiteral  aRealNumericLiteral = null;
		ANumericConstant  aNumericConstant = null;
		AConstantExpression aConstantExpression = null;
		ANotExpression aNotExpression = null;


		valueList = currentNodes ();
		notList = currentNodes ();

		// Element 0 must be a TTkRealQualifiedLiteral. A plain TTkRealLiteral here throws
		// ClassCastException.
		token_for_value = (TTkRealQualifiedLiteral) valueList.get(0);
		// A qualified real token is wrapped in AQualRealPpToken. The unqualified real methods use
		// ANoqualRealPpToken, and both then feed the same ARealNumericLiteral slot.
		aQualRealPpToken = new AQualRealPpToken(token_for_value);
		((AQualRealPpToken)aQualRealPpToken).setPos(((TTkRealQualifiedLiteral)token_for_value).getPos());
        ((AQualRealPpToken)aQualRealPpToken).setLine(((TTkRealQualifiedLiteral)token_for_value).getLine());
        ((AQualRealPpToken)aQualRealPpToken).setPosEnd(((TTkRealQualifiedLiteral)token_for_value).getPosEnd());
        ((AQualRealPpToken)aQualRealPpToken).setLineEnd(((TTkRealQualifiedLiteral)token_for_value).getLineEnd());


		// The pp token goes in the first slot. With no sign, all five other slots stay null.
		aRealNumericLiteral = new ARealNumericLiteral(aQualRealPpToken,null,null,null,null,null);
		((ARealNumericLiteral)aRealNumericLiteral).setPos(((AQualRealPpToken)aQualRealPpToken).getPos());
        ((ARealNumericLiteral)aRealNumericLiteral).setLine(((AQualRealPpToken)aQualRealPpToken).getLine());
        ((ARealNumericLiteral)aRealNumericLiteral).setPosEnd(((AQualRealPpToken)aQualRealPpToken).getPosEnd());
        ((ARealNumericLiteral)aRealNumericLiteral).setLineEnd(((AQualRealPpToken)aQualRealPpToken).getLineEnd());


		aNumericConstant = new ANumericConstant(aRealNumericLiteral);
		((ANumericConstant)aNumericConstant).setPos(((ARealNumericLiteral)aRealNumericLiteral).getPos());
        ((ANumericConstant)aNumericConstant).setLine(((ARealNumericLiteral)aRealNumericLiteral).getLine());
        ((ANumericConstant)aNumericConstant).setPosEnd(((ARealNumericLiteral)aRealNumericLiteral).getPosEnd());
        ((ANumericConstant)aNumericConstant).setLineEnd(((ARealNumericLiteral)aRealNumericLiteral).getLineEnd());


		aConstantExpression = new AConstantExpression(aNumericConstant);
		((AConstantExpression)aConstantExpression).setPos(((ANumericConstant)aNumericConstant).getPos());
        ((AConstantExpression)aConstantExpression).setLine(((ANumericConstant)aNumericConstant).getLine());
        ((AConstantExpression)aConstantExpression).setPosEnd(((ANumericConstant)aNumericConstant).getPosEnd());
        ((AConstantExpression)aConstantExpression).setLineEnd(((ANumericConstant)aNumericConstant).getLineEnd());


		aNotExpression = new ANotExpression(aConstantExpression);
		((ANotExpression)aNotExpression).setPos(((AConstantExpression)aConstantExpression).getPos());
        ((ANotExpression)aNotExpression).setLine(((AConstantExpression)aConstantExpression).getLine());
        ((ANotExpression)aNotExpression).setPosEnd(((AConstantExpression)aConstantExpression).getPosEnd());
        ((ANotExpression)aNotExpression).setLineEnd(((AConstantExpression)aConstantExpression).getLineEnd());
		if ( notList.get(0) instanceof LinkedList ) {
			// notList does not exist
		} else {
			value_for_notNode = (TextNode)notList.get(0);
			aNotExpression.setPos(((TextNode)value_for_notNode).getPos());
        	aNotExpression.setLine(((TextNode)value_for_notNode).getLine());
		}
		if ( valueList.get(0) instanceof LinkedList ) {
			// valueList does not exist
		} else {
			value_for_notNode = (TextNode)valueList.get(0);
			aNotExpression.setPosEnd(((TextNode)value_for_notNode).getPosEnd());
        	aNotExpression.setLineEnd(((TextNode)value_for_notNode).getLineEnd());
		}
		work.add(aNotExpression);
		return work;
	}


	/**
	 * Builds NOT over an unqualified, unsigned real constant, reading the literal list and then
	 * the NOT list.
	 */
	ArrayList createNotRealExpression() {

		ArrayList      work = new ArrayList ();
		TextNode          value_for_notNode  = null;
		ArrayList      valueList     = null;
		ArrayList      notList       = null;
		TTkRealLiteral token_for_value = null;
		ANoqualRealPpToken  aNoqualRealPpToken = null;
		ARealNumericLiteral  aRealNumericLiteral = null;
		ANumericConstant  aNumericConstant = null;
		AConstantExpression aConstantExpression = null;
		ANotExpression aNotExpression = null;

		valueList = currentNodes ();
		notList = currentNodes ();


		token_for_value = (TTkRealLiteral) valueList.get(0);
		aNoqualRealPpToken = new ANoqualRealPpToken(token_for_value);
		((ANoqualRealPpToken)aNoqualRealPpToken).setPos(((TTkRealLiteral)token_for_value).getPos());
        ((ANoqualRealPpToken)aNoqualRealPpToken).setLine(((TTkRealLiteral)token_for_value).getLine());
        ((ANoqualRealPpToken)aNoqualRealPpToken).setPosEnd(((TTkRealLiteral)token_for_value).getPosEnd());
        ((ANoqualRealPpToken)aNoqualRealPpToken).setLineEnd(((TTkRealLiteral)token_for_value).getLineEnd());


		// The first slot holds the unqualified pp token. The sign slot stays null here, unlike the
		// signed variant, which fills the third slot.
		aRealNumericLiteral = new ARealNumericLiteral(aNoqualRealPpToken,null,null,null,null,null);
		((ARealNumericLiteral)aRealNumericLiteral).setPos(((ANoqualRealPpToken)aNoqualRealPpToken).getPos());
        ((ARealNumericLiteral)aRealNumericLiteral).setLine(((ANoqualRealPpToken)aNoqualRealPpToken).getLine());
        ((ARealNumericLiteral)aRealNumericLiteral).setPosEnd(((ANoqualRealPpToken)aNoqualRealPpToken).getPosEnd());
        ((ARealNumericLiteral)aRealNumericLiteral).setLineEnd(((ANoqualRealPpToken)aNoqualRealPpToken).getLineEnd());


		aNumericConstant = new ANumericConstant(aRealNumericLiteral);
		((ANumericConstant)aNumericConstant).setPos(((ARealNumericLiteral)aRealNumericLiteral).getPos());
        ((ANumericConstant)aNumericConstant).setLine(((ARealNumericLiteral)aRealNumericLiteral).getLine());
        ((ANumericConstant)aNumericConstant).setPosEnd(((ARealNumericLiteral)aRealNumericLiteral).getPosEnd());
        ((ANumericConstant)aNumericConstant).setLineEnd(((ARealNumericLiteral)aRealNumericLiteral).getLineEnd());


		aConstantExpression = new AConstantExpression(aNumericConstant);
		((AConstantExpression)aConstantExpression).setPos(((ANumericConstant)aNumericConstant).getPos());
        ((AConstantExpression)aConstantExpression).setLine(((ANumericConstant)aNumericConstant).getLine());
        ((AConstantExpression)aConstantExpression).setPosEnd(((ANumericConstant)aNumericConstant).getPosEnd());
        ((AConstantExpression)aConstantExpression).setLineEnd(((ANumericConstant)aNumericConstant).getLineEnd());


		aNotExpression = new ANotExpression(aConstantExpression);
		((ANotExpression)aNotExpression).setPos(((AConstantExpression)aConstantExpression).getPos());
        ((ANotExpression)aNotExpression).setLine(((AConstantExpression)aConstantExpression).getLine());
        ((ANotExpression)aNotExpression).setPosEnd(((AConstantExpression)aConstantExpression).getPosEnd());
        ((ANotExpression)aNotExpression).setLineEnd(((AConstantExpression)aConstantExpression).getLineEnd());


 		// NOT
		if ( notList.get(0) instanceof LinkedList ) {
			// No List-Node in sequenz
		} else {
			value_for_notNode = (TextNode)notList.get(0);
			aNotExpression.setPos(((TextNode)value_for_notNode).getPos());
        	aNotExpression.setLine(((TextNode)value_for_notNode).getLine());
		}
 		// value
		if ( valueList.get(0) instanceof LinkedList ) {
			// No List-Node in sequenz
		} else {
			value_for_notNode = (TextNode)valueList.get(0);
			aNotExpression.setPosEnd(((TextNode)value_for_notNode).getPosEnd());
        	aNotExpression.setLineEnd(((TextNode)value_for_notNode).getLineEnd());
		}


		work.add(aNotExpression);
		return work;
	}



	/**
	 * Builds the same tree as the unsigned real method, but reads three node lists and drops the
	 * middle one. Only the first and third affect the result.
	 */
	ArrayList createNotRealLiteralExpression() {

		ArrayList      work = new ArrayList ();
		TextNode          value_for_notNode  = null;
		ArrayList      valueList     = null;
		ArrayList      notList       = null;
		TTkRealLiteral token_for_value = null;
		ANoqualRealPpToken  aNoqualRealPpToken = null;
		ARealNumericLiteral  aRealNumericLiteral = null;
		ANumericConstant  aNumericConstant = null;
		AConstantExpression aConstantExpression = null;
		ANotExpression aNotExpression = null;

		valueList = currentNodes ();
		// the node between value and NOT is not used
		currentNodes ();
		notList = currentNodes ();


		token_for_value = (TTkRealLiteral) valueList.get(0);
		aNoqualRealPpToken = new ANoqualRealPpToken(token_for_value);
		((ANoqualRealPpToken)aNoqualRealPpToken).setPos(((TTkRealLiteral)token_for_value).getPos());
        ((ANoqualRealPpToken)aNoqualRealPpToken).setLine(((TTkRealLiteral)token_for_value).getLine());
        ((ANoqualRealPpToken)aNoqualRealPpToken).setPosEnd(((TTkRealLiteral)token_for_value).getPosEnd());
        ((ANoqualRealPpToken)aNoqualRealPpToken).setLineEnd(((TTkRealLiteral)token_for_value).getLineEnd());


		aRealNumericLiteral = new ARealNumericLiteral(aNoqualRealPpToken,null,null,null,null,null);
		((ARealNumericLiteral)aRealNumericLiteral).setPos(((ANoqualRealPpToken)aNoqualRealPpToken).getPos());
        ((ARealNumericLiteral)aRealNumericLiteral).setLine(((ANoqualRealPpToken)aNoqualRealPpToken).getLine());
        ((ARealNumericLiteral)aRealNumericLiteral).setPosEnd(((ANoqualRealPpToken)aNoqualRealPpToken).getPosEnd());
        ((ARealNumericLiteral)aRealNumericLiteral).setLineEnd(((ANoqualRealPpToken)aNoqualRealPpToken).getLineEnd());



		aNumericConstant = new ANumericConstant(aRealNumericLiteral);
		((ANumericConstant)aNumericConstant).setPos(((ARealNumericLiteral)aRealNumericLiteral).getPos());
        ((ANumericConstant)aNumericConstant).setLine(((ARealNumericLiteral)aRealNumericLiteral).getLine());
        ((ANumericConstant)aNumericConstant).setPosEnd(((ARealNumericLiteral)aRealNumericLiteral).getPosEnd());
        ((ANumericConstant)aNumericConstant).setLineEnd(((ARealNumericLiteral)aRealNumericLiteral).getLineEnd());



		aConstantExpression = new AConstantExpression(aNumericConstant);
		((AConstantExpression)aConstantExpression).setPos(((ANumericConstant)aNumericConstant).getPos());
        ((AConstantExpression)aConstantExpression).setLine(((ANumericConstant)aNumericConstant).getLine());
        ((AConstantExpression)aConstantExpression).setPosEnd(((ANumericConstant)aNumericConstant).getPosEnd());
        ((AConstantExpression)aConstantExpression).setLineEnd(((ANumericConstant)aNumericConstant).getLineEnd());


		aNotExpression = new ANotExpression(aConstantExpression);
		((ANotExpression)aNotExpression).setPos(((AConstantExpression)aConstantExpression).getPos());
        ((ANotExpression)aNotExpression).setLine(((AConstantExpression)aConstantExpression).getLine());
        ((ANotExpression)aNotExpression).setPosEnd(((AConstantExpression)aConstantExpression).getPosEnd());
        ((ANotExpression)aNotExpression).setLineEnd(((AConstantExpression)aConstantExpression).getLineEnd());



 		// NOT
		if ( notList.get(0) instanceof LinkedList ) {
			// No List-Node in sequenz
		} else {
			value_for_notNode = (TextNode)notList.get(0);
			aNotExpression.setPos(((TextNode)value_for_notNode).getPos());
        	aNotExpression.setLine(((TextNode)value_for_notNode).getLine());
		}
 		// value
		if ( valueList.get(0) instanceof LinkedList ) {
			// No List-Node in sequenz
		} else {
			value_for_notNode = (TextNode)valueList.get(0);
			aNotExpression.setPosEnd(((TextNode)value_for_notNode).getPosEnd());
        	aNotExpression.setLineEnd(((TextNode)value_for_notNode).getLineEnd());
		}


		work.add(aNotExpression);
		return work;
	}


	/**
	 * Builds NOT over a negative real constant. It reads the literal, the minus sign and the NOT
	 * keyword, in that order, and stores the sign inside ARealNumericLiteral.
	 */
	ArrayList createNotSignedRealExpression() {

		ArrayList      work = new ArrayList ();
		TextNode          value_for_notNode  = null;
		ArrayList      valueList     = null;
		ArrayList      signList     = null;
		ArrayList      notList       = null;
		TTkRealLiteral name_for_value = null;
		TTkMinus token_for_sign = null;

		ANoqualRealPpToken  aNoqualRealPpToken = null;
		ARealNumericLiteral  aRealNumericLiteral = null;
		ANumericConstant  aNumericConstant = null;
		AConstantExpression aConstantExpression = null;
		ANotExpression aNotExpression = null;

		// Three lists are read in the order literal, sign, NOT. The sign list sits between the
		// other two, so adding or removing a read shifts every later list by one.
		valueList = currentNodes ();
		signList = currentNodes ();
		notList = currentNodes ();

		// Element 0 must be a TTkRealLiteral. The sign is read from its own list below, so this
		// token carries no sign.
		name_for_value = (TTkRealLiteral) valueList.get(0);
		aNoqualRealPpToken = new ANoqualRealPpToken(name_for_value);
		((ANoqualRealPpToken)aNoqualRealPpToken).setPos(((TTkRealLiteral)name_for_value).getPos());
        ((ANoqualRealPpToken)aNoqualRealPpToken).setLine(((TTkRealLiteral)name_for_value).getLine());
        ((ANoqualRealPpToken)aNoqualRealPpToken).setPosEnd(((TTkRealLiteral)name_for_value).getPosEnd());
        ((ANoqualRealPpToken)aNoqualRealPpToken).setLineEnd(((TTkRealLiteral)name_for_value).getLineEnd());



		// Only a minus token is accepted here. Any other node in the sign list makes this cast
		// throw ClassCastException, and no tree is built.
		token_for_sign = (TTkMinus) signList.get(0);


		// The literal goes in the first constructor slot and the sign in the third. All other
		// slots stay null.
		aRealNumericLiteral = new ARealNumericLiteral(aNoqualRealPpToken,null,token_for_sign,null,null,null);
		((ARealNumericLiteral)aRealNumericLiteral).setPos(((ANoqualRealPpToken)aNoqualRealPpToken).getPos());
        ((ARealNumericLiteral)aRealNumericLiteral).setLine(((ANoqualRealPpToken)aNoqualRealPpToken).getLine());
        ((ARealNumericLiteral)aRealNumericLiteral).setPosEnd(((ANoqualRealPpToken)aNoqualRealPpToken).getPosEnd());
        ((ARealNumericLiteral)aRealNumericLiteral).setLineEnd(((ANoqualRealPpToken)aNoqualRealPpToken).getLineEnd());

		aNumericConstant = new ANumericConstant(aRealNumericLiteral);
		((ANumericConstant)aNumericConstant).setPos(((ARealNumericLiteral)aRealNumericLiteral).getPos());
        ((ANumericConstant)aNumericConstant).setLine(((ARealNumericLiteral)aRealNumericLiteral).getLine());
        ((ANumericConstant)aNumericConstant).setPosEnd(((ARealNumericLiteral)aRealNumericLiteral).getPosEnd());
        ((ANumericConstant)aNumericConstant).setLineEnd(((ARealNumericLiteral)aRealNumericLiteral).getLineEnd());

		aConstantExpression = new AConstantExpression(aNumericConstant);
		((AConstantExpression)aConstantExpression).setPos(((ANumericConstant)aNumericConstant).getPos());
        ((AConstantExpression)aConstantExpression).setLine(((ANumericConstant)aNumericConstant).getLine());
        ((AConstantExpression)aConstantExpression).setPosEnd(((ANumericConstant)aNumericConstant).getPosEnd());
        ((AConstantExpression)aConstantExpression).setLineEnd(((ANumericConstant)aNumericConstant).getLineEnd());

		aNotExpression = new ANotExpression(aConstantExpression);
		((ANotExpression)aNotExpression).setPos(((AConstantExpression)aConstantExpression).getPos());
        ((ANotExpression)aNotExpression).setLine(((AConstantExpression)aConstantExpression).getLine());
        ((ANotExpression)aNotExpression).setPosEnd(((AConstantExpression)aConstantExpression).getPosEnd());
        ((ANotExpression)aNotExpression).setLineEnd(((AConstantExpression)aConstantExpression).getLineEnd());



 		// NOT
		if ( notList.get(0) instanceof LinkedList ) {
			// No List-Node in sequenz
		} else {
			value_for_notNode = (TextNode)notList.get(0);
			aNotExpression.setPos(((TextNode)value_for_notNode).getPos());
        	aNotExpression.setLine(((TextNode)value_for_notNode).getLine());
		}
 		// value
		if ( valueList.get(0) instanceof LinkedList ) {
			// No List-Node in sequenz
		} else {
			value_for_notNode = (TextNode)valueList.get(0);
			aNotExpression.setPosEnd(((TextNode)value_for_notNode).getPosEnd());
        	aNotExpression.setLineEnd(((TextNode)value_for_notNode).getLineEnd());
		}


		work.add(aNotExpression);
		return work;
	}


	/**
	 * Builds NOT over a time constant. The chain is one level shorter than for numbers because
	 * ATimeConstant goes straight into AConstantExpression.
	 */
	ArrayList createNotTimeExpression() {

		ArrayList      work = new ArrayList ();
		TextNode          value_for_notNode  = null;
		ArrayList      valueList     = null;
		ArrayList      notList       = null;
		PTimeLiteral token_for_value = null;
		ATimeConstant aTimeConstant = null;
		AConstantExpression aConstantExpression = null;
		ANotExpression aNotExpression = null;

		valueList = currentNodes ();
		notList = currentNodes ();

		// Element 0 must already be a PTimeLiteral node rather than a raw token. Any other node
		// type throws ClassCastException.
		token_for_value = (PTimeLiteral) valueList.get(0);
		// The time literal is wrapped directly in ATimeConstant. There is no ANumericConstant
		// level in between, unlike the numeric methods.
		aTimeConstant = new ATimeConstant((PTimeLiteral)token_for_value);
		((ATimeConstant)aTimeConstant).setPos(((PTimeLiteral)token_for_value).getPos());
        ((ATimeConstant)aTimeConstant).setLine(((PTimeLiteral)token_for_value).getLine());
        ((ATimeConstant)aTimeConstant).setPosEnd(((PTimeLiteral)token_for_value).getPosEnd());
        ((ATimeConstant)aTimeConstant).setLineEnd(((PTimeLiteral)token_for_value).getLineEnd());


		aConstantExpression = new AConstantExpression(aTimeConstant);
		((AConstantExpression)aConstantExpression).setPos(((ATimeConstant)aTimeConstant).getPos());
        ((AConstantExpression)aConstantExpression).setLine(((ATimeConstant)aTimeConstant).getLine());
        ((AConstantExpression)aConstantExpression).setPosEnd(((ATimeConstant)aTimeConstant).getPosEnd());
        ((AConstantExpression)aConstantExpression).setLineEnd(((ATimeConstant)aTimeConstant).getLineEnd());


		// The constructor takes an expression, and the AConstantExpression is passed as one. Its
		// position is copied so the NOT node starts and ends where the time constant does until
		// the NOT keyword adjusts the start.
		aNotExpression = new ANotExpression((PExpression)aConstantExpression);
		((ANotExpression)aNotExpression).setPos(((AConstantExpression)aConstantExpression).getPos());
        ((ANotExpression)aNotExpression).setLine(((AConstantExpression)aConstantExpression).getLine());
        ((ANotExpression)aNotExpression).setPosEnd(((AConstantExpression)aConstantExpression).getPosEnd());
        ((ANotExpression)aNotExpression).setLineEnd(((AConstantExpression)aConstantExpression).getLineEnd());


 		// NOT
		if ( notList.get(0) instanceof LinkedList ) {
			// No List-Node in sequenz
		} else {
			value_for_notNode = (TextNode)notList.get(0);
			aNotExpression.setPos(((TextNode)value_for_notNode).getPos());
        	aNotExpression.setLine(((TextNode)value_for_notNode).getLine());
		}
 		// value
		if ( valueList.get(0) instanceof LinkedList ) {
			// No List-Node in sequenz
		} else {
			value_for_notNode = (TextNode)valueList.get(0);
			aNotExpression.setPosEnd(((TextNode)value_for_notNode).getPosEnd());
        	aNotExpression.setLineEnd(((TextNode)value_for_notNode).getLineEnd());
		}


		work.add(aNotExpression);
		return work;
	}




}
