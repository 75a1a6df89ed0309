package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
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
 * Every build method takes its operands through currentNodes and returns a raw ArrayList holding
 * one new initializer node; those raw types would otherwise raise unchecked warnings.
 */
@SuppressWarnings("all")
public class Parser
	{

	/**
	 * Builds an ALiteralStructElemInit whose value is an unqualified octal integer, nested as
	 * token, AOctalNumericLiteral, ANumericConstant.
	 */
	ArrayList buildOctalLiteralInit ()
		{
		ArrayList newArray = new ArrayList ();
		ArrayList valueOctalInteger;
		ArrayList variableId;

		valueOctalInteger = currentNodes ();
		// The value list is taken first and the element reference last, so the order of these
		// three calls fixes which list each variable gets; dropping the unused call would hand
		// variableId the assignment symbol's list.
		currentNodes (); // assignment symbol, not used
		variableId = currentNodes ();

		// Both lists must be non-empty and start with the expected node type; otherwise get(0)
		// throws IndexOutOfBoundsException or the cast throws ClassCastException, and no
		// initializer is returned.
		PStructElemRef variableIdInt = (PStructElemRef)variableId.get (0);
		TTkOctalInteger variableIdInt2 = (TTkOctalInteger)valueOctalInteger.get (0);

		AOctalNumericLiteral numericLiteral;
		ANumericConstant numericConstant;
		PStructElemInit structElemInit;

		// The unqualified octal token goes in the third constructor slot; the first two stay null.
		numericLiteral =new AOctalNumericLiteral (null, null, variableIdInt2);
		// Each wrapper copies the span of the node it wraps, so token, literal and constant all
		// report the same start and end.
		numericLiteral.setPos (variableIdInt2.getPos ());
		numericLiteral.setLine (variableIdInt2.getLine ());
		numericLiteral.setPosEnd (variableIdInt2.getPosEnd ());
		numericLiteral.setLineEnd (variableIdInt2.getLineEnd ());
		numericConstant =new ANumericConstant (numericLiteral);
		numericConstant.setPos (numericLiteral.getPos ());
		numericConstant.setLine (numericLiteral.getLine ());
		numericConstant.setPosEnd (numericLiteral.getPosEnd ());
		numericConstant.setLineEnd (numericLiteral.getLineEnd ());

		// The initializer spans from the start of the element reference to the end of the value; a
		// reference at line 4, position 2 with a value ending at line 4, position 15 gives 4:2 to
		// 4:15.
		structElemInit =new ALiteralStructElemInit (variableIdInt, null, numericConstant);
		structElemInit.setPos (variableIdInt.getPos ());
		structElemInit.setLine (variableIdInt.getLine ());
		structElemInit.setPosEnd (numericConstant.getPosEnd ());
		structElemInit.setLineEnd (numericConstant.getLineEnd ());

		// When the first element is a single node rather than a LinkedList, the start is read
		// again through TextNode; the end is handled the same way below.
		if (variableId.get (0) instanceof LinkedList == false)
			{
			structElemInit.setPos (((TextNode)variableId.get (0)).getPos ());
			structElemInit.setLine (((TextNode)variableId.get (0)).getLine ());
			} // if

		if (valueOctalInteger.get (0) instanceof LinkedList == false)
			{
			structElemInit.setPosEnd (((TextNode)valueOctalInteger.get (0)).getPosEnd ());
			structElemInit.setLineEnd (((TextNode)valueOctalInteger.get (0)).getLineEnd ());
			} // if

		// The returned list always holds exactly one initializer.
		newArray.add (structElemInit);

		return newArray;
		} // method


	/**
	 * Builds an ALiteralStructElemInit whose value is a qualified octal integer, nested the same
	 * way as the unqualified form.
	 */
	ArrayList buildQualifiedOctalLiteralInit ()
		{
		ArrayList newArray = new ArrayList ();
		ArrayList valueQualifiedOctalInteger = null;
		ArrayList variableId = null;

		valueQualifiedOctalInteger = currentNodes();
		currentNodes(); // assignment symbol, not used
		variableId = currentNodes();

		PStructElemRef variableIdInt = (PStructElemRef)variableId.get(0);
		TTkQualifiedOctalInteger variableIdInt2 = (TTkQualifiedOctalInteger)valueQualifiedOctalInteger.get(0);

		AOctalNumericLiteral numericLiteral;
		ANumericConstant numericConstant;
		PStructElemInit structElemInit;

		// The qualified token goes in the first constructor slot, unlike the unqualified octal
		// case, which uses the third.
		numericLiteral = new AOctalNumericLiteral(variableIdInt2, null, null);
		numericLiteral.setPos( variableIdInt2.getPos() );
		numericLiteral.setLine( variableIdInt2.getLine() );
		numericLiteral.setPosEnd( variableIdInt2.getPosEnd() );
		numericLiteral.setLineEnd( variableIdInt2.getLineEnd() );
		numericConstant = new ANumericConstant(numericLiteral);
		numericConstant.setPos( numericLiteral.getPos() );
		numericConstant.setLine( numericLiteral.getLine() );
		numericConstant.setPosEnd( numericLiteral.getPosEnd() );
		numericConstant.setLineEnd( numericLiteral.getLineEnd() );

		structElemInit = new ALiteralStructElemInit(variableIdInt, null, numericConstant);
		structElemInit.setPos( variableIdInt.getPos() );
		structElemInit.setLine( variableIdInt.getLine() );
		structElemInit.setPosEnd( numericConstant.getPosEnd() );
		structElemInit.setLineEnd( numericConstant.getLineEnd() );

		if( variableId.get(0) instanceof LinkedList == false )
			{
			structElemInit.setPos( ((TextNode)variableId.get(0)).getPos() );
			structElemInit.setLine( ((TextNode)variableId.get(0)).getLine() );
			} // if

		if (valueQualifiedOctalInteger.get(0) instanceof LinkedList == false)
			{
			structElemInit.setPosEnd( ((TextNode)valueQualifiedOctalInteger.get(0)).getPosEnd() );
			structElemInit.setLineEnd( ((TextNode)valueQualifiedOctalInteger.get(0)).getLineEnd() );
			} // if
		newArray.add( structElemInit );

		return newArray;
		} // method


	/**
	 * Builds an ALiteralStructElemInit whose value is an unqualified hex integer, nested as token,
	 * AHexNumericLiteral, ANumericConstant.
	 */
	ArrayList buildHexLiteralInit ()
		{
		ArrayList newArray = new ArrayList ();
		ArrayList valueHexInteger;
		ArrayList variableId;

		valueHexInteger = currentNodes ();
		currentNodes (); // assignment symbol, not used
		variableId = currentNodes ();

		PStructElemRef variableIdInt = (PStructElemRef)variableId.get (0);
		TTkHexInteger variableIdInt2 = (TTkHexInteger)valueHexInteger.get (0);

		AHexNumericLiteral numericLiteral;
		ANumericConstant numericConstant;
		PStructElemInit structElemInit;

		// The unqualified hex token goes in the third constructor slot; the first two stay null.
		numericLiteral =new AHexNumericLiteral (null, null, variableIdInt2);
		numericLiteral.setPos (variableIdInt2.getPos ());
		numericLiteral.setLine (variableIdInt2.getLine ());
		numericLiteral.setPosEnd (variableIdInt2.getPosEnd ());
		numericLiteral.setLineEnd (variableIdInt2.getLineEnd ());
		numericConstant =new ANumericConstant (numericLiteral);
		numericConstant.setPos (numericLiteral.getPos ());
		numericConstant.setLine (numericLiteral.getLine ());
		numericConstant.setPosEnd (numericLiteral.getPosEnd ());
		numericConstant.setLineEnd (numericLiteral.getLineEnd ());

		structElemInit =new ALiteralStructElemInit (variableIdInt, null, numericConstant);
		structElemInit.setPos (variableIdInt.getPos ());
		structElemInit.setLine (variableIdInt.getLine ());
		structElemInit.setPosEnd (numericConstant.getPosEnd ());
		structElemInit.setLineEnd (numericConstant.getLineEnd ());

		if (variableId.get (0) instanceof LinkedList == false)
			{
			structElemInit.setPos (((TextNode)variableId.get (0)).getPos ());
			structElemInit.setLine (((TextNode)variableId.get (0)).getLine ());
			} // if

		if (valueHexInteger.get (0) instanceof LinkedList == false)
			{
			structElemInit.setPosEnd (((TextNode)valueHexInteger.get (0)).getPosEnd ());
			structElemInit.setLineEnd (((TextNode)valueHexInteger.get (0)).getLineEnd ());
			} // if

		newArray.add (structElemInit);

		return newArray;
		} // method


	/**
	 * Builds an ALiteralStructElemInit whose value is a qualified hex integer, nested the same way
	 * as the unqualified form.
	 */
	ArrayList buildQualifiedHexLiteralInit ()
		{
		ArrayList newArray = new ArrayList ();
		ArrayList valueQualifiedHexInteger = null;
		ArrayList variableId = null;

		valueQualifiedHexInteger = currentNodes();
		currentNodes(); // assignment symbol, not used
		variableId = currentNodes();

		PStructElemRef variableIdInt = (PStructElemRef)variableId.get(0);
		TTkQualifiedHexInteger variableIdInt2 = (TTkQualifiedHexInteger)valueQualifiedHexInteger.get(0);

		AHexNumericLiteral numericLiteral;
		ANumericConstant numericConstant;
		PStructElemInit structElemInit;

		// The qualified token goes in the first constructor slot, unlike the unqualified hex case,
		// which uses the third.
		numericLiteral = new AHexNumericLiteral(variableIdInt2, null, null);
		numericLiteral.setPos( variableIdInt2.getPos() );
		numericLiteral.setLine( variableIdInt2.getLine() );
		numericLiteral.setPosEnd( variableIdInt2.getPosEnd() );
		numericLiteral.setLineEnd( variableIdInt2.getLineEnd() );
		numericConstant = new ANumericConstant(numericLiteral);
		numericConstant.setPos( numericLiteral.getPos() );
		numericConstant.setLine( numericLiteral.getLine() );
		numericConstant.setPosEnd( numericLiteral.getPosEnd() );
		numericConstant.setLineEnd( numericLiteral.getLineEnd() );

		structElemInit = new ALiteralStructElemInit(variableIdInt, null, numericConstant);
		structElemInit.setPos( variableIdInt.getPos() );
		structElemInit.setLine( variableIdInt.getLine() );
		structElemInit.setPosEnd( numericConstant.getPosEnd() );
		structElemInit.setLineEnd( numericConstant.getLineEnd() );

		if( variableId.get(0) instanceof LinkedList == false )
			{
			structElemInit.setPos( ((TextNode)variableId.get(0)).getPos() );
			structElemInit.setLine( ((TextNode)variableId.get(0)).getLine() );
			} // if

		if (valueQualifiedHexInteger.get(0) instanceof LinkedList == false)
			{
			structElemInit.setPosEnd( ((TextNode)valueQualifiedHexInteger.get(0)).getPosEnd() );
			structElemInit.setLineEnd( ((TextNode)valueQualifiedHexInteger.get(0)).getLineEnd() );
			} // if
		newArray.add( structElemInit );

		return newArray;
		} // method


	/**
	 * Builds an ALiteralStructElemInit whose value is a qualified real, nested as token,
	 * AQualRealPpToken, ARealNumericLiteral, ANumericConstant.
	 */
	ArrayList buildQualifiedRealLiteralInit ()
		{
		ArrayList newArray = new ArrayList ();
		ArrayList valueRealQualifiedLiteral = null;
		ArrayList variableId = null;

		valueRealQualifiedLiteral = currentNodes();
		currentNodes(); // assignment symbol, not used
		variableId = currentNodes();

		PStructElemRef variableIdInt = (PStructElemRef)variableId.get(0);
		TTkRealQualifiedLiteral variableIdInt2 = (TTkRealQualifiedLiteral)valueRealQualifiedLiteral.get(0);

		ANumericConstant numericConstant;
		AQualRealPpToken qualRealPpToken;
		ARealNumericLiteral realNumericLiteral;
		PStructElemInit structElemInit;

		// Qualified reals are wrapped in AQualRealPpToken; unqualified reals use
		// ANoqualRealPpToken instead.
		qualRealPpToken = new AQualRealPpToken(variableIdInt2);
		qualRealPpToken.setPos( variableIdInt2.getPos() );
		qualRealPpToken.setLine( variableIdInt2.getLine() );
		qualRealPpToken.setPosEnd( variableIdInt2.getPosEnd() );
		qualRealPpToken.setLineEnd( variableIdInt2.getLineEnd() );
		// Only the first of the six constructor slots is filled; the other five stay null.
		realNumericLiteral = new ARealNumericLiteral(qualRealPpToken, null, null, null, null, null);
		realNumericLiteral.setPos( qualRealPpToken.getPos() );
		realNumericLiteral.setLine( qualRealPpToken.getLine() );
		realNumericLiteral.setPosEnd( qualRealPpToken.getPosEnd() );
		realNumericLiteral.setLineEnd( qualRealPpToken.getLineEnd() );
		numericConstant = new ANumericConstant(realNumericLiteral);
		numericConstant.setPos( realNumericLiteral.getPos() );
		numericConstant.setLine( realNumericLiteral.getLine() );
		numericConstant.setPosEnd( realNumericLiteral.getPosEnd() );
		numericConstant.setLineEnd( realNumericLiteral.getLineEnd() );

		structElemInit = new ALiteralStructElemInit(variableIdInt, null, numericConstant);
		structElemInit.setPos( variableIdInt.getPos() );
		structElemInit.setLine( variableIdInt.getLine() );
		structElemInit.setPosEnd( numericConstant.getPosEnd() );
		structElemInit.setLineEnd( numericConstant.getLineEnd() );

		if( variableId.get(0) instanceof LinkedList == false )
			{
			structElemInit.setPos( ((TextNode)variableId.get(0)).getPos() );
			structElemInit.setLine( ((TextNode)variableId.get(0)).getLine() );
			} // if

		if (valueRealQualifiedLiteral.get(0) instanceof LinkedList == false)
			{
			structElemInit.setPosEnd( ((TextNode)valueRealQualifiedLiteral.get(0)).getPosEnd() );
			structElemInit.setLineEnd( ((TextNode)valueRealQualifiedLiteral.get(0)).getLineEnd() );
			} // if
		newArray.add( structElemInit );

		return newArray;
		} // method


	/**
	 * Builds an ALiteralStructElemInit whose value is an unqualified real, nested as token,
	 * ANoqualRealPpToken, ARealNumericLiteral, ANumericConstant.
	 */
	ArrayList buildRealLiteralInit ()
		{
		ArrayList newArray = new ArrayList ();
		ArrayList valueRealLiteral;
		ArrayList variableId;

		valueRealLiteral = currentNodes ();
		currentNodes (); // assignment symbol, not used
		variableId = currentNodes ();

		PStructElemRef variableIdInt = (PStructElemRef)variableId.get (0);
		TTkRealLiteral variableIdInt2 = (TTkRealLiteral)valueRealLiteral.get (0);

		ANumericConstant numericConstant;
		ANoqualRealPpToken noqualRealPpToken;
		ARealNumericLiteral realNumericLiteral;
		PStructElemInit structElemInit;

		noqualRealPpToken =new ANoqualRealPpToken (variableIdInt2);
		noqualRealPpToken.setPos (variableIdInt2.getPos ());
		noqualRealPpToken.setLine (variableIdInt2.getLine ());
		noqualRealPpToken.setPosEnd (variableIdInt2.getPosEnd ());
		noqualRealPpToken.setLineEnd (variableIdInt2.getLineEnd ());
		// Only the first of the six constructor slots is filled; the other five stay null.
		realNumericLiteral =new ARealNumericLiteral (noqualRealPpToken, null, null, null, null, null);
		realNumericLiteral.setPos (noqualRealPpToken.getPos ());
		realNumericLiteral.setLine (noqualRealPpToken.getLine ());
		realNumericLiteral.setPosEnd (noqualRealPpToken.getPosEnd ());
		realNumericLiteral.setLineEnd (noqualRealPpToken.getLineEnd ());
		numericConstant =new ANumericConstant (realNumericLiteral);
		numericConstant.setPos (realNumericLiteral.getPos ());
		numericConstant.setLine (realNumericLiteral.getLine ());
		numericConstant.setPosEnd (realNumericLiteral.getPosEnd ());
		numericConstant.setLineEnd (realNumericLiteral.getLineEnd ());

		structElemInit =new ALiteralStructElemInit (variableIdInt, null, numericConstant);
		structElemInit.setPos (variableIdInt.getPos ());
		structElemInit.setLine (variableIdInt.getLine ());
		structElemInit.setPosEnd (numericConstant.getPosEnd ());
		structElemInit.setLineEnd (numericConstant.getLineEnd ());

		if (variableId.get (0) instanceof LinkedList == false)
			{
			structElemInit.setPos (((TextNode)variableId.get (0)).getPos ());
			structElemInit.setLine (((TextNode)variableId.get (0)).getLine ());
			} // if

		if (valueRealLiteral.get (0) instanceof LinkedList == false)
			{
			structElemInit.setPosEnd (((TextNode)valueRealLiteral.get (0)).getPosEnd ());
			structElemInit.setLineEnd (((TextNode)valueRealLiteral.get (0)).getLineEnd ());
			} // if

		newArray.add (structElemInit);

		return newArray;
		} // method


	/**
	 * Builds the same nodes as buildRealLiteralInit, but discards two node lists between the value
	 * and the element reference.
	 */
	ArrayList buildRealLiteralInitSkippingLabel ()
		{
		ArrayList newArray = new ArrayList ();
		ArrayList valueRealLiteral;
		ArrayList variableId;

		// This variant consumes four node lists instead of three; the value is still first and the
		// element reference still last.
		valueRealLiteral = currentNodes ();
		currentNodes (); // two intermediate node lists, not used
		currentNodes ();
		variableId = currentNodes ();

		PStructElemRef variableIdInt = (PStructElemRef)variableId.get (0);
		TTkRealLiteral variableIdInt2 = (TTkRealLiteral)valueRealLiteral.get (0);

		ANumericConstant numericConstant;
		ANoqualRealPpToken noqualRealPpToken;
		ARealNumericLiteral realNumericLiteral;
		PStructElemInit structElemInit;

		noqualRealPpToken =new ANoqualRealPpToken (variableIdInt2);
		noqualRealPpToken.setPos (variableIdInt2.getPos ());
		noqualRealPpToken.setLine (variableIdInt2.getLine ());
		noqualRealPpToken.setPosEnd (variableIdInt2.getPosEnd ());
		noqualRealPpToken.setLineEnd (variableIdInt2.getLineEnd ());
		realNumericLiteral =new ARealNumericLiteral (noqualRealPpToken, null, null, null, null, null);
		realNumericLiteral.setPos (noqualRealPpToken.getPos ());
		realNumericLiteral.setLine (noqualRealPpToken.getLine ());
		realNumericLiteral.setPosEnd (noqualRealPpToken.getPosEnd ());
		realNumericLiteral.setLineEnd (noqualRealPpToken.getLineEnd ());
		numericConstant =new ANumericConstant (realNumericLiteral);
		numericConstant.setPos (realNumericLiteral.getPos ());
		numericConstant.setLine (realNumericLiteral.getLine ());
		numericConstant.setPosEnd (realNumericLiteral.getPosEnd ());
		numericConstant.setLineEnd (realNumericLiteral.getLineEnd ());

		structElemInit =new ALiteralStructElemInit (variableIdInt, null, numericConstant);
		structElemInit.setPos (variableIdInt.getPos ());
		structElemInit.setLine (variableIdInt.getLine ());
		structElemInit.setPosEnd (numericConstant.getPosEnd ());
		structElemInit.setLineEnd (numericConstant.getLineEnd ());

		if (variableId.get (0) instanceof LinkedList == false)
			{
			structElemInit.setPos (((TextNode)variableId.get (0)).getPos ());
			structElemInit.setLine (((TextNode)variableId.get (0)).getLine ());
			} // if

		if (valueRealLiteral.get (0) instanceof LinkedList == false)
			{
			structElemInit.setPosEnd (((TextNode)valueRealLiteral.get (0)).getPosEnd ());
			structElemInit.setLineEnd (((TextNode)valueRealLiteral.get (0)).getLineEnd ());
			} // if

		newArray.add (structElemInit);

		return newArray;
		} // method


	/**
	 * Builds an unqualified real initializer that carries a minus token; the number itself stays
	 * an ANoqualRealPpToken.
	 */
	ArrayList buildNegativeRealLiteralInit ()
		{
		ArrayList newArray = new ArrayList ();
		ArrayList valueRealLiteral;
		ArrayList minus;
		ArrayList variableId;

		valueRealLiteral = currentNodes ();
		// The minus sign's list comes between the value and the assignment symbol, so it has to be
		// read second.
		minus = currentNodes ();
		currentNodes (); // assignment symbol, not used
		variableId = currentNodes ();

		PStructElemRef variableIdInt = (PStructElemRef)variableId.get (0);
		TTkRealLiteral valueRealLiteralInt = (TTkRealLiteral)valueRealLiteral.get (0);

		ANumericConstant numericConstant;
		ANoqualRealPpToken noqualRealPpToken;
		ARealNumericLiteral realNumericLiteral;
		PStructElemInit structElemInit;

		noqualRealPpToken = new ANoqualRealPpToken (valueRealLiteralInt);
		noqualRealPpToken.setPos (valueRealLiteralInt.getPos ());
		noqualRealPpToken.setLine (valueRealLiteralInt.getLine ());
		noqualRealPpToken.setPosEnd (valueRealLiteralInt.getPosEnd ());
		noqualRealPpToken.setLineEnd (valueRealLiteralInt.getLineEnd ());

		// The minus token goes in the third slot of ARealNumericLiteral, and the first slot keeps
		// the number token.
		TTkMinus minusToken = (TTkMinus)minus.get (0);
		realNumericLiteral = new ARealNumericLiteral (noqualRealPpToken, null, minusToken, null, null, null);
		// The span is copied from the number token alone, so the literal starts at the number, not
		// at the minus sign.
		realNumericLiteral.setPos (noqualRealPpToken.getPos ());
		realNumericLiteral.setLine (noqualRealPpToken.getLine ());
		realNumericLiteral.setPosEnd (noqualRealPpToken.getPosEnd ());
		realNumericLiteral.setLineEnd (noqualRealPpToken.getLineEnd ());

		numericConstant = new ANumericConstant (realNumericLiteral);
		numericConstant.setPos (realNumericLiteral.getPos ());
		numericConstant.setLine (realNumericLiteral.getLine ());
		numericConstant.setPosEnd (realNumericLiteral.getPosEnd ());
		numericConstant.setLineEnd (realNumericLiteral.getLineEnd ());

		structElemInit = new ALiteralStructElemInit (variableIdInt, null, numericConstant);
		structElemInit.setPos (variableIdInt.getPos ());
		structElemInit.setLine (variableIdInt.getLine ());
		structElemInit.setPosEnd (numericConstant.getPosEnd ());
		structElemInit.setLineEnd (numericConstant.getLineEnd ());

		if (variableId.get (0) instanceof LinkedList == false)
			{
			structElemInit.setPos (((TextNode)variableId.get (0)).getPos ());
			structElemInit.setLine (((TextNode)variableId.get (0)).getLine ());
			} // if

		if (valueRealLiteral.get (0) instanceof LinkedList == false)
			{
			structElemInit.setPosEnd (((TextNode)valueRealLiteral.get (0)).getPosEnd ());
			structElemInit.setLineEnd (((TextNode)valueRealLiteral.get (0)).getLineEnd ());
			} // if

		newArray.add (structElemInit);

		return newArray;
		} // method


	/**
	 * Builds an ALiteralStructElemInit whose value is a time literal rather than a numeric
	 * constant.
	 */
	ArrayList buildTimeLiteralInit ()
		{
		ArrayList newArray = new ArrayList ();
		ArrayList valueTimeLiteral;
		ArrayList variableId;

		valueTimeLiteral = currentNodes ();
		currentNodes (); // assignment symbol, not used
		variableId = currentNodes ();

		PStructElemRef variableIdInt = (PStructElemRef)variableId.get (0);
		PTimeLiteral valueTimeLiteralInt = (PTimeLiteral)valueTimeLiteral.get (0);

		ATimeConstant timeConstant;
		PStructElemInit structElemInit;

		// A time literal is wrapped directly in ATimeConstant, with no numeric-constant layer
		// between it and the initializer.
		timeConstant =new ATimeConstant (valueTimeLiteralInt);
		timeConstant.setPos (valueTimeLiteralInt.getPos ());
		timeConstant.setLine (valueTimeLiteralInt.getLine ());
		timeConstant.setPosEnd (valueTimeLiteralInt.getPosEnd ());
		timeConstant.setLineEnd (valueTimeLiteralInt.getLineEnd ());

		structElemInit =new ALiteralStructElemInit (variableIdInt, null, timeConstant);
		structElemInit.setPos (variableIdInt.getPos ());
		structElemInit.setLine (variableIdInt.getLine ());
		structElemInit.setPosEnd (timeConstant.getPosEnd ());
		structElemInit.setLineEnd (timeConstant.getLineEnd ());

		if (variableId.get (0) instanceof LinkedList == false)
			{
			structElemInit.setPos (((TextNode)variableId.get (0)).getPos ());
			structElemInit.setLine (((TextNode)variableId.get (0)).getLine ());
			} // if

		if (valueTimeLiteral.get (0) instanceof LinkedList == false)
			{
			structElemInit.setPosEnd (((TextNode)valueTimeLiteral.get (0)).getPosEnd ());
			structElemInit.setLineEnd (((TextNode)valueTimeLiteral.get (0)).getLineEnd ());
			} // if

		newArray.add (structElemInit);

		return newArray;
		} // method


	/**
	 * Builds an AArrayStructElemInit whose value is an array initializer element.
	 */
	ArrayList buildArrayStructElemInit ()
		{
		ArrayList newArray = new ArrayList ();
		ArrayList valueArrayInitElem;
		ArrayList variableId;

		valueArrayInitElem = currentNodes ();
		currentNodes (); // assignment symbol, not used
		variableId = currentNodes ();

		PStructElemRef variableIdInt = (PStructElemRef)variableId.get (0);
		PArrayInitElem valueArrayInitElemInt = (PArrayInitElem)valueArrayInitElem.get (0);

		PStructElemInit structElemInit;

		// Array initializers use AArrayStructElemInit and attach the element directly with no
		// constant wrapper, so the end position comes from that element.
		structElemInit =new AArrayStructElemInit (variableIdInt, null, valueArrayInitElemInt);
		structElemInit.setPos (variableIdInt.getPos ());
		structElemInit.setLine (variableIdInt.getLine ());
		structElemInit.setPosEnd (valueArrayInitElemInt.getPosEnd ());
		structElemInit.setLineEnd (valueArrayInitElemInt.getLineEnd ());

		if (variableId.get (0) instanceof LinkedList == false)
			{
			structElemInit.setPos (((TextNode)variableId.get (0)).getPos ());
			structElemInit.setLine (((TextNode)variableId.get (0)).getLine ());
			} // if

		if (valueArrayInitElem.get (0) instanceof LinkedList == false)
			{
			structElemInit.setPosEnd (((TextNode)valueArrayInitElem.get (0)).getPosEnd ());
			structElemInit.setLineEnd (((TextNode)valueArrayInitElem.get (0)).getLineEnd ());
			} // if

		newArray.add (structElemInit);

		return newArray;
		} // method

	}
