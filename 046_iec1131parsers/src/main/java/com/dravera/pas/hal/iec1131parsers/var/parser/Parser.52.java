package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds negated numeric constant expressions from entries popped by currentNodes. Each method
 * wraps the literal in ANumericConstant, then AConstantExpression, then AUnaryNegateExpression,
 * copying the child's span at every level. It then widens the outer span to the popped entries and
 * returns the result as the only element of a new list.
 */
public class Parser 
{

/** Negates an integer literal; the second popped entry is discarded,
*  the third one gives the start position of the expression.
*/            

ArrayList negateInteger ()
{
ArrayList retval = new ArrayList();
  ArrayList token2;
  ArrayList token1;
  // The first call yields the integer literal. The order of the three calls decides which entry
  // plays which role, so they must not be reordered.
  token1 = currentNodes();
  // This entry is popped only to remove it. Dropping the call would make the third entry the
  // second one, so the start position would come from the wrong entry and an extra entry would
  // stay behind.
  currentNodes();
  token2 = currentNodes();
  ASignedNumericLiteral literal;
  Object literalNode;
  // Only the integer slot is filled. The cast throws ClassCastException if the first entry is not
  // a TTkInteger.
  literalNode  = new ASignedNumericLiteral ( null, null,( null), 
                                     (TTkInteger)token1.get (0)); 
      ((ASignedNumericLiteral)literalNode).setPos(((TTkInteger)token1.get (0)).getPos());
      ((ASignedNumericLiteral)literalNode).setLine(((TTkInteger)token1.get (0)).getLine());
      ((ASignedNumericLiteral)literalNode).setPosEnd(((TTkInteger)token1.get (0)).getPosEnd());
      ((ASignedNumericLiteral)literalNode).setLineEnd(((TTkInteger)token1.get (0)).getLineEnd());
  
  literal = (ASignedNumericLiteral) literalNode;

  ANumericConstant constant;
  Object constantNode;
  
  // Each wrapper takes the span of the node it wraps, so the literal's position passes up
  // unchanged until the entries override it below.
  constantNode  = new ANumericConstant (literal); 
     ((ANumericConstant)constantNode).setPos((literal).getPos());
     ((ANumericConstant)constantNode).setLine((literal).getLine());
     ((ANumericConstant)constantNode).setPosEnd((literal).getPosEnd());
     ((ANumericConstant)constantNode).setLineEnd((literal).getLineEnd());
  
  constant = (ANumericConstant) constantNode;

  AConstantExpression constantExpression;
  Object expressionNode;
  
  expressionNode  = new AConstantExpression (constant); 
     ((AConstantExpression)expressionNode).setPos((constant).getPos());
     ((AConstantExpression)expressionNode).setLine((constant).getLine());
     ((AConstantExpression)expressionNode).setPosEnd((constant).getPosEnd());
     ((AConstantExpression)expressionNode).setLineEnd((constant).getLineEnd());
  
  constantExpression = (AConstantExpression) expressionNode;

 PExpression unaryNegateExpression;
 Object negateNode; 
  
  negateNode  = new AUnaryNegateExpression (constantExpression); 
     ((AUnaryNegateExpression)negateNode).setPos((constantExpression).getPos());
     ((AUnaryNegateExpression)negateNode).setLine((constantExpression).getLine());
     ((AUnaryNegateExpression)negateNode).setPosEnd((constantExpression).getPosEnd());
     ((AUnaryNegateExpression)negateNode).setLineEnd((constantExpression).getLineEnd());
  
  unaryNegateExpression = (AUnaryNegateExpression) negateNode;

  
    // This runs after the wrapper copies so the literal's own start does not overwrite it. A
    // LinkedList entry has no single position, so in that case the start stays at the literal's.
    // Example: if the entry starts at pos 10 on line 3 and the literal ends at pos 14, the
    // expression spans pos 10 to 14.
    if(!(token2.get(0) instanceof LinkedList))
    {                 
      ((AUnaryNegateExpression)(unaryNegateExpression)).setPos(
        ((TextNode) token2.get (0)).getPos());

      ((AUnaryNegateExpression)(unaryNegateExpression)).setLine(
        ((TextNode) token2.get (0)).getLine ());
    }
 
    // The end comes from the literal token itself. This matches the end that the wrappers already
    // copied up from it.
    if(!(token1.get(0) instanceof LinkedList))
    {                 
      ((AUnaryNegateExpression)(unaryNegateExpression)).setPosEnd(
        ((TextNode) token1.get (0)).getPosEnd());

      ((AUnaryNegateExpression)(unaryNegateExpression)).setLineEnd(
        ((TextNode) token1.get (0)).getLineEnd ());
    }
  
  // The caller gets a one-element list holding only the outermost node; the inner wrappers are
  // reachable only through it.
  retval.add (unaryNegateExpression);
  
  return retval;
}

/** Negates an integer literal that carries its own minus token;
*  the third popped entry gives the start position of the expression.
*/            

ArrayList negateSignedInteger ()
{
ArrayList retval = new ArrayList();
  ArrayList token2;
  ArrayList token1;
  // The pop order is literal, then minus sign, then the entry that starts the span.
  token1 = currentNodes();
  token2 = currentNodes();
  ArrayList token3;
  // The third entry is used only for its position and is not stored in the tree.
  token3 = currentNodes();
 
 ASignedNumericLiteral literal;
  Object literalNode;
  
  
  // The minus token is kept inside the literal, but the literal's span is taken from the integer
  // alone, so the literal starts after the sign.
  literalNode  = new ASignedNumericLiteral ( null, (TTkMinus)token2.get (0), null, (TTkInteger)token1.get (0)); 
      ((ASignedNumericLiteral)literalNode).setPos(((TTkInteger)token1.get (0)).getPos());
      ((ASignedNumericLiteral)literalNode).setLine(((TTkInteger)token1.get (0)).getLine());
      ((ASignedNumericLiteral)literalNode).setPosEnd(((TTkInteger)token1.get (0)).getPosEnd());
      ((ASignedNumericLiteral)literalNode).setLineEnd(((TTkInteger)token1.get (0)).getLineEnd());
  
  literal = (ASignedNumericLiteral) literalNode;

  ANumericConstant constant;
  Object constantNode;
  
  constantNode  = new ANumericConstant (literal); 
     ((ANumericConstant)constantNode).setPos((literal).getPos());
     ((ANumericConstant)constantNode).setLine((literal).getLine());
     ((ANumericConstant)constantNode).setPosEnd((literal).getPosEnd());
     ((ANumericConstant)constantNode).setLineEnd((literal).getLineEnd());
  
  constant = (ANumericConstant) constantNode;

  AConstantExpression constantExpression;
  Object expressionNode;
  
  expressionNode  = new AConstantExpression (constant); 
     ((AConstantExpression)expressionNode).setPos((constant).getPos());
     ((AConstantExpression)expressionNode).setLine((constant).getLine());
     ((AConstantExpression)expressionNode).setPosEnd((constant).getPosEnd());
     ((AConstantExpression)expressionNode).setLineEnd((constant).getLineEnd());
  
  constantExpression = (AConstantExpression) expressionNode;

 PExpression unaryNegateExpression;
 Object negateNode; 
  
  negateNode  = new AUnaryNegateExpression (constantExpression); 
     ((AUnaryNegateExpression)negateNode).setPos((constantExpression).getPos());
     ((AUnaryNegateExpression)negateNode).setLine((constantExpression).getLine());
     ((AUnaryNegateExpression)negateNode).setPosEnd((constantExpression).getPosEnd());
     ((AUnaryNegateExpression)negateNode).setLineEnd((constantExpression).getLineEnd());
  
  unaryNegateExpression = (AUnaryNegateExpression) negateNode;

   // The start comes from the third entry, not from the minus token, so the expression can reach
   // back past the sign.
   if(!(token3.get(0) instanceof LinkedList))
    {
     ((AUnaryNegateExpression)(unaryNegateExpression)).setPos(
       ((TextNode) token3.get (0)).getPos());
     ((AUnaryNegateExpression)(unaryNegateExpression)).setLine(
       ((TextNode) token3.get (0)).getLine ());
   }
  
    // The end comes from the integer token, the same end the literal already carries.
    if(!(token1.get(0) instanceof LinkedList))
    {
      ((AUnaryNegateExpression)(unaryNegateExpression)).setPosEnd(
        ((TextNode) token1.get (0)).getPosEnd());

      ((AUnaryNegateExpression)(unaryNegateExpression)).setLineEnd(
        ((TextNode) token1.get (0)).getLineEnd ());
    }
  
  retval.add (unaryNegateExpression);
  
  return retval;
}

/** Negates an integer literal; the second popped entry gives the start
*  position of the expression.
*/            

ArrayList negateIntegerAltSpan ()
{
ArrayList retval = new ArrayList();
  ArrayList token1;
  // Only two entries are popped here, unlike negateInteger: the literal, then the entry that
  // starts the span.
  token1 = currentNodes();
  ArrayList token2;
  token2 = currentNodes();
  AUnaryNegateExpression unaryNegateExpression;
 
 ASignedNumericLiteral literal;
  Object literalNode;
  
 
  
  // No sign token is stored, so the literal holds only the integer.
  literalNode  = new ASignedNumericLiteral ( null, null, null, (TTkInteger)token1.get (0)); 
      ((ASignedNumericLiteral)literalNode).setPos(((TTkInteger)token1.get (0)).getPos());
      ((ASignedNumericLiteral)literalNode).setLine(((TTkInteger)token1.get (0)).getLine());
      ((ASignedNumericLiteral)literalNode).setPosEnd(((TTkInteger)token1.get (0)).getPosEnd());
      ((ASignedNumericLiteral)literalNode).setLineEnd(((TTkInteger)token1.get (0)).getLineEnd());
  
  literal = (ASignedNumericLiteral) literalNode;

  ANumericConstant constant;
  Object constantNode;
  
  constantNode  = new ANumericConstant (literal); 
     ((ANumericConstant)constantNode).setPos((literal).getPos());
     ((ANumericConstant)constantNode).setLine((literal).getLine());
     ((ANumericConstant)constantNode).setPosEnd((literal).getPosEnd());
     ((ANumericConstant)constantNode).setLineEnd((literal).getLineEnd());
  
  constant = (ANumericConstant) constantNode;

  AConstantExpression constantExpression;
  Object expressionNode;
  
  expressionNode  = new AConstantExpression (constant); 
     ((AConstantExpression)expressionNode).setPos((constant).getPos());
     ((AConstantExpression)expressionNode).setLine((constant).getLine());
     ((AConstantExpression)expressionNode).setPosEnd((constant).getPosEnd());
     ((AConstantExpression)expressionNode).setLineEnd((constant).getLineEnd());
  
  constantExpression = (AConstantExpression) expressionNode;


 Object negateNode; 
  
  negateNode  = new AUnaryNegateExpression (constantExpression); 
     ((AUnaryNegateExpression)negateNode).setPos((constantExpression).getPos());
     ((AUnaryNegateExpression)negateNode).setLine((constantExpression).getLine());
     ((AUnaryNegateExpression)negateNode).setPosEnd((constantExpression).getPosEnd());
     ((AUnaryNegateExpression)negateNode).setLineEnd((constantExpression).getLineEnd());
  
  unaryNegateExpression = (AUnaryNegateExpression) negateNode;

   // This runs after the wrapper copies; if the entry is a LinkedList, the span keeps the
   // literal's start.
   if(!(token2.get(0) instanceof LinkedList))
    {
     ((AUnaryNegateExpression)(unaryNegateExpression)).setPos(
       ((TextNode) token2.get (0)).getPos());
     ((AUnaryNegateExpression)(unaryNegateExpression)).setLine(
       ((TextNode) token2.get (0)).getLine ());
   }
  
    if(!(token1.get(0) instanceof LinkedList))
    {
      ((AUnaryNegateExpression)(unaryNegateExpression)).setPosEnd(
        ((TextNode) token1.get (0)).getPosEnd());

      ((AUnaryNegateExpression)(unaryNegateExpression)).setLineEnd(
        ((TextNode) token1.get (0)).getLineEnd ());
    }
  
  retval.add (unaryNegateExpression);
  
  return retval;
}


/** Negates a qualified signed integer literal; the second popped entry
*  gives the start position of the expression.
*/            

ArrayList negateQualifiedSignedInteger ()
{
ArrayList retval = new ArrayList();
  ArrayList token1;
  ArrayList token2;
  // Here the first pop is named token2 and holds the literal, while token1 is the earlier entry.
  // This is the reverse of the naming in negateInteger, so the roles below follow the pop order,
  // not the names.
  token2 = currentNodes();
  token1 = currentNodes();
  AUnaryNegateExpression unaryNegateExpression;
 
 ASignedNumericLiteral literal;
  Object literalNode;
  
 
  
  // The qualified token goes in the first slot, and the other three slots stay null.
  literalNode  = new ASignedNumericLiteral ( (TTkQualifiedSignedInteger)token2.get (0), null, null, null); 
      ((ASignedNumericLiteral)literalNode).setPos(((TTkQualifiedSignedInteger)token2.get (0)).getPos());
      ((ASignedNumericLiteral)literalNode).setLine(((TTkQualifiedSignedInteger)token2.get (0)).getLine());
      ((ASignedNumericLiteral)literalNode).setPosEnd(((TTkQualifiedSignedInteger)token2.get (0)).getPosEnd());
      ((ASignedNumericLiteral)literalNode).setLineEnd(((TTkQualifiedSignedInteger)token2.get (0)).getLineEnd());
  
  literal = (ASignedNumericLiteral) literalNode;

  ANumericConstant constant;
  Object constantNode;
  
  constantNode  = new ANumericConstant (literal); 
     ((ANumericConstant)constantNode).setPos((literal).getPos());
     ((ANumericConstant)constantNode).setLine((literal).getLine());
     ((ANumericConstant)constantNode).setPosEnd((literal).getPosEnd());
     ((ANumericConstant)constantNode).setLineEnd((literal).getLineEnd());
  
  constant = (ANumericConstant) constantNode;

  AConstantExpression constantExpression;
  Object expressionNode;
  
  expressionNode  = new AConstantExpression (constant); 
     ((AConstantExpression)expressionNode).setPos((constant).getPos());
     ((AConstantExpression)expressionNode).setLine((constant).getLine());
     ((AConstantExpression)expressionNode).setPosEnd((constant).getPosEnd());
     ((AConstantExpression)expressionNode).setLineEnd((constant).getLineEnd());
  
  constantExpression = (AConstantExpression) expressionNode;


 Object negateNode; 
  
  negateNode  = new AUnaryNegateExpression (constantExpression); 
     ((AUnaryNegateExpression)negateNode).setPos((constantExpression).getPos());
     ((AUnaryNegateExpression)negateNode).setLine((constantExpression).getLine());
     ((AUnaryNegateExpression)negateNode).setPosEnd((constantExpression).getPosEnd());
     ((AUnaryNegateExpression)negateNode).setLineEnd((constantExpression).getLineEnd());
  
  unaryNegateExpression = (AUnaryNegateExpression) negateNode;


   // The start comes from the earlier entry. A LinkedList there leaves the start at the qualified
   // literal's own start.
   if(!(token1.get(0) instanceof LinkedList))
    {
     ((AUnaryNegateExpression)(unaryNegateExpression)).setPos(
       ((TextNode) token1.get (0)).getPos());
     ((AUnaryNegateExpression)(unaryNegateExpression)).setLine(
       ((TextNode) token1.get (0)).getLine ());
   }
  
    // The end comes from the qualified literal, which was popped first.
    if(!(token2.get(0) instanceof LinkedList))
    {
      ((AUnaryNegateExpression)(unaryNegateExpression)).setPosEnd(
        ((TextNode) token2.get (0)).getPosEnd());

      ((AUnaryNegateExpression)(unaryNegateExpression)).setLineEnd(
        ((TextNode) token2.get (0)).getLineEnd ());
    }

  retval.add (unaryNegateExpression);
  
  return retval;
}

/** Negates a binary integer literal; the second popped entry gives the
*  start position of the expression.
*/            

ArrayList negateBinaryInteger ()
{
ArrayList retval = new ArrayList();
  ArrayList token1;
  ArrayList token2;
  // The first pop is the binary literal, and the second gives the start.
  token1 = currentNodes();
  token2 = currentNodes();
  AUnaryNegateExpression unaryNegateExpression;
 
 ABinaryNumericLiteral literal;
  Object literalNode;
  
  // The plain binary token goes in the last slot. The first slot is left for the qualified form
  // built in negateQualifiedBinaryInteger.
  literalNode  = new ABinaryNumericLiteral (null, null, ((TTkBinaryInteger)token1.get (0))); 
      ((ABinaryNumericLiteral)literalNode).setPos(((TTkBinaryInteger)token1.get (0)).getPos());
      ((ABinaryNumericLiteral)literalNode).setLine(((TTkBinaryInteger)token1.get (0)).getLine());
      ((ABinaryNumericLiteral)literalNode).setPosEnd(((TTkBinaryInteger)token1.get (0)).getPosEnd());
      ((ABinaryNumericLiteral)literalNode).setLineEnd(((TTkBinaryInteger)token1.get (0)).getLineEnd());
  
  literal = (ABinaryNumericLiteral) literalNode;

  ANumericConstant constant;
  Object constantNode;
  
  constantNode  = new ANumericConstant (literal); 
     ((ANumericConstant)constantNode).setPos((literal).getPos());
     ((ANumericConstant)constantNode).setLine((literal).getLine());
     ((ANumericConstant)constantNode).setPosEnd((literal).getPosEnd());
     ((ANumericConstant)constantNode).setLineEnd((literal).getLineEnd());
  
  constant = (ANumericConstant) constantNode;

  AConstantExpression constantExpression;
  Object expressionNode;
  
  expressionNode  = new AConstantExpression (constant); 
     ((AConstantExpression)expressionNode).setPos((constant).getPos());
     ((AConstantExpression)expressionNode).setLine((constant).getLine());
     ((AConstantExpression)expressionNode).setPosEnd((constant).getPosEnd());
     ((AConstantExpression)expressionNode).setLineEnd((constant).getLineEnd());
  
  constantExpression = (AConstantExpression) expressionNode;


 Object negateNode; 
  
  negateNode  = new AUnaryNegateExpression (constantExpression); 
     ((AUnaryNegateExpression)negateNode).setPos((constantExpression).getPos());
     ((AUnaryNegateExpression)negateNode).setLine((constantExpression).getLine());
     ((AUnaryNegateExpression)negateNode).setPosEnd((constantExpression).getPosEnd());
     ((AUnaryNegateExpression)negateNode).setLineEnd((constantExpression).getLineEnd());
  
  unaryNegateExpression = (AUnaryNegateExpression) negateNode;

   // This runs after the wrapper copies so the start is not reset to the literal's start.
   if(!(token2.get(0) instanceof LinkedList))
    {
     ((AUnaryNegateExpression)(unaryNegateExpression)).setPos(
       ((TextNode) token2.get (0)).getPos());
     ((AUnaryNegateExpression)(unaryNegateExpression)).setLine(
       ((TextNode) token2.get (0)).getLine ());
   }
  
    if(!(token1.get(0) instanceof LinkedList))
    {
      ((AUnaryNegateExpression)(unaryNegateExpression)).setPosEnd(
        ((TextNode) token1.get (0)).getPosEnd());

      ((AUnaryNegateExpression)(unaryNegateExpression)).setLineEnd(
        ((TextNode) token1.get (0)).getLineEnd ());
    }

  retval.add (unaryNegateExpression);
  
  return retval;
}

/** Negates a qualified binary integer literal; the second popped entry
*  gives the start position of the expression.
*/            

ArrayList negateQualifiedBinaryInteger ()
{
ArrayList retval = new ArrayList();
  ArrayList token1;
  ArrayList token2;
  // The first pop is the qualified literal and is named token2, as in
  // negateQualifiedSignedInteger.
  token2 = currentNodes();
  token1 = currentNodes();
  AUnaryNegateExpression unaryNegateExpression;
 
 ABinaryNumericLiteral literal;
  Object literalNode;
  
  // The qualified token goes in the first slot and the others stay null. The cast fails if the
  // entry is a plain binary token.
  literalNode  = new ABinaryNumericLiteral ((TTkQualifiedBinaryInteger)token2.get (0), null, null); 
      ((ABinaryNumericLiteral)literalNode).setPos(((TTkQualifiedBinaryInteger)token2.get (0)).getPos());
      ((ABinaryNumericLiteral)literalNode).setLine(((TTkQualifiedBinaryInteger)token2.get (0)).getLine());
      ((ABinaryNumericLiteral)literalNode).setPosEnd(((TTkQualifiedBinaryInteger)token2.get (0)).getPosEnd());
      ((ABinaryNumericLiteral)literalNode).setLineEnd(((TTkQualifiedBinaryInteger)token2.get (0)).getLineEnd());
  
  literal = (ABinaryNumericLiteral) literalNode;

  ANumericConstant constant;
  Object constantNode;
  
  constantNode  = new ANumericConstant (literal); 
     ((ANumericConstant)constantNode).setPos((literal).getPos());
     ((ANumericConstant)constantNode).setLine((literal).getLine());
     ((ANumericConstant)constantNode).setPosEnd((literal).getPosEnd());
     ((ANumericConstant)constantNode).setLineEnd((literal).getLineEnd());
  
  constant = (ANumericConstant) constantNode;

  AConstantExpression constantExpression;
  Object expressionNode;
  
  expressionNode  = new AConstantExpression (constant); 
     ((AConstantExpression)expressionNode).setPos((constant).getPos());
     ((AConstantExpression)expressionNode).setLine((constant).getLine());
     ((AConstantExpression)expressionNode).setPosEnd((constant).getPosEnd());
     ((AConstantExpression)expressionNode).setLineEnd((constant).getLineEnd());
  
  constantExpression = (AConstantExpression) expressionNode;

  Object negateNode;

  negateNode    = new AUnaryNegateExpression (constantExpression); 
     ((AUnaryNegateExpression)negateNode).setPos((constantExpression).getPos());
     ((AUnaryNegateExpression)negateNode).setLine((constantExpression).getLine());
     ((AUnaryNegateExpression)negateNode).setPosEnd((constantExpression).getPosEnd());
     ((AUnaryNegateExpression)negateNode).setLineEnd((constantExpression).getLineEnd());
  
  unaryNegateExpression = (AUnaryNegateExpression) negateNode;

  // span the expression from the preceding node to the literal

   if(!(token1.get(0) instanceof LinkedList))
    {
     ((AUnaryNegateExpression)(unaryNegateExpression)).setPos(
       ((TextNode) token1.get (0)).getPos());
     ((AUnaryNegateExpression)(unaryNegateExpression)).setLine(
       ((TextNode) token1.get (0)).getLine ());
   }
  
    // The end comes from the qualified literal popped first.
    if(!(token2.get(0) instanceof LinkedList))
    {
      ((AUnaryNegateExpression)(unaryNegateExpression)).setPosEnd(
        ((TextNode) token2.get (0)).getPosEnd());

      ((AUnaryNegateExpression)(unaryNegateExpression)).setLineEnd(
        ((TextNode) token2.get (0)).getLineEnd ());
    }

  retval.add (unaryNegateExpression);
  
  return retval;
}

/** Negates an octal integer literal; the second popped entry gives the
*  start position of the expression.
*/            

ArrayList negateOctalInteger ()
{
ArrayList retval = new ArrayList();
  ArrayList token1;
  ArrayList token2;
  // The first pop is the octal literal, and the second gives the start.
  token1 = currentNodes();
  token2 = currentNodes();
  AUnaryNegateExpression unaryNegateExpression;

  
  AOctalNumericLiteral literal;
  Object literalNode;
  
  // The plain octal token goes in the last slot. The qualified form uses the first slot instead.
  literalNode  = new AOctalNumericLiteral (null, null, ((TTkOctalInteger)token1.get (0))); 
      ((AOctalNumericLiteral)literalNode).setPos(((TTkOctalInteger)token1.get (0)).getPos());
      ((AOctalNumericLiteral)literalNode).setLine(((TTkOctalInteger)token1.get (0)).getLine());
      ((AOctalNumericLiteral)literalNode).setPosEnd(((TTkOctalInteger)token1.get (0)).getPosEnd());
      ((AOctalNumericLiteral)literalNode).setLineEnd(((TTkOctalInteger)token1.get (0)).getLineEnd());
  
  literal = (AOctalNumericLiteral) literalNode;

  ANumericConstant constant;
  Object constantNode;
  
  constantNode  = new ANumericConstant (literal); 
     ((ANumericConstant)constantNode).setPos((literal).getPos());
     ((ANumericConstant)constantNode).setLine((literal).getLine());
     ((ANumericConstant)constantNode).setPosEnd((literal).getPosEnd());
     ((ANumericConstant)constantNode).setLineEnd((literal).getLineEnd());
  
  constant = (ANumericConstant) constantNode;

  AConstantExpression constantExpression;
  Object expressionNode;
  
  expressionNode  = new AConstantExpression (constant); 
     ((AConstantExpression)expressionNode).setPos((constant).getPos());
     ((AConstantExpression)expressionNode).setLine((constant).getLine());
     ((AConstantExpression)expressionNode).setPosEnd((constant).getPosEnd());
     ((AConstantExpression)expressionNode).setLineEnd((constant).getLineEnd());
  
  constantExpression = (AConstantExpression) expressionNode;

 Object negateNode; 
  
  negateNode  = new AUnaryNegateExpression (constantExpression); 
     ((AUnaryNegateExpression)negateNode).setPos((constantExpression).getPos());
     ((AUnaryNegateExpression)negateNode).setLine((constantExpression).getLine());
     ((AUnaryNegateExpression)negateNode).setPosEnd((constantExpression).getPosEnd());
     ((AUnaryNegateExpression)negateNode).setLineEnd((constantExpression).getLineEnd());
  
  unaryNegateExpression = (AUnaryNegateExpression) negateNode;

   // This runs after the wrapper copies; a LinkedList entry leaves the literal's start in place.
   if(!(token2.get(0) instanceof LinkedList))
    {
     ((AUnaryNegateExpression)(unaryNegateExpression)).setPos(
       ((TextNode) token2.get (0)).getPos());
     ((AUnaryNegateExpression)(unaryNegateExpression)).setLine(
       ((TextNode) token2.get (0)).getLine ());
   }
  
    if(!(token1.get(0) instanceof LinkedList))
    {
      ((AUnaryNegateExpression)(unaryNegateExpression)).setPosEnd(
        ((TextNode) token1.get (0)).getPosEnd());

      ((AUnaryNegateExpression)(unaryNegateExpression)).setLineEnd(
        ((TextNode) token1.get (0)).getLineEnd ());
    }
  
  retval.add (unaryNegateExpression);
  
  return retval;
}

/** Negates a qualified octal integer literal; the second popped entry
*  gives the start position of the expression.
*/            

ArrayList negateQualifiedOctalInteger ()
{
ArrayList retval = new ArrayList();
  ArrayList token1;
  ArrayList token2;
  // The first pop is the qualified literal and is named token2. The earlier entry becomes token1.
  token2 = currentNodes();
  token1 = currentNodes();
  AUnaryNegateExpression unaryNegateExpression;

  // compute unary neg.
  
  AOctalNumericLiteral literal;
  Object literalNode;
  
  // The qualified token goes in the first slot and the others stay null.
  literalNode  = new AOctalNumericLiteral ((TTkQualifiedOctalInteger)token2.get (0), null, null); 
      ((AOctalNumericLiteral)literalNode).setPos(((TTkQualifiedOctalInteger)token2.get (0)).getPos());
      ((AOctalNumericLiteral)literalNode).setLine(((TTkQualifiedOctalInteger)token2.get (0)).getLine());
      ((AOctalNumericLiteral)literalNode).setPosEnd(((TTkQualifiedOctalInteger)token2.get (0)).getPosEnd());
      ((AOctalNumericLiteral)literalNode).setLineEnd(((TTkQualifiedOctalInteger)token2.get (0)).getLineEnd());
  
  literal = (AOctalNumericLiteral) literalNode;

  ANumericConstant constant;
  Object constantNode;
  
  constantNode  = new ANumericConstant (literal); 
     ((ANumericConstant)constantNode).setPos((literal).getPos());
     ((ANumericConstant)constantNode).setLine((literal).getLine());
     ((ANumericConstant)constantNode).setPosEnd((literal).getPosEnd());
     ((ANumericConstant)constantNode).setLineEnd((literal).getLineEnd());
  
  constant = (ANumericConstant) constantNode;

  AConstantExpression constantExpression;
  Object expressionNode;
  
  expressionNode  = new AConstantExpression (constant); 
     ((AConstantExpression)expressionNode).setPos((constant).getPos());
     ((AConstantExpression)expressionNode).setLine((constant).getLine());
     ((AConstantExpression)expressionNode).setPosEnd((constant).getPosEnd());
     ((AConstantExpression)expressionNode).setLineEnd((constant).getLineEnd());
  
  constantExpression = (AConstantExpression) expressionNode;

  Object negateNode;
  
  negateNode  = new AUnaryNegateExpression (constantExpression); 
     ((AUnaryNegateExpression)negateNode).setPos((constantExpression).getPos());
     ((AUnaryNegateExpression)negateNode).setLine((constantExpression).getLine());
     ((AUnaryNegateExpression)negateNode).setPosEnd((constantExpression).getPosEnd());
     ((AUnaryNegateExpression)negateNode).setLineEnd((constantExpression).getLineEnd());
  
  unaryNegateExpression = (AUnaryNegateExpression) negateNode;

  // span the expression from the preceding node to the literal
  if(!(token1.get(0) instanceof LinkedList))
    {
     ((AUnaryNegateExpression)(unaryNegateExpression)).setPos(
       ((TextNode) token1.get (0)).getPos());
     ((AUnaryNegateExpression)(unaryNegateExpression)).setLine(
       ((TextNode) token1.get (0)).getLine ());
   }
  
    // The end comes from the qualified literal popped first.
    if(!(token2.get(0) instanceof LinkedList))
    {
      ((AUnaryNegateExpression)(unaryNegateExpression)).setPosEnd(
        ((TextNode) token2.get (0)).getPosEnd());

      ((AUnaryNegateExpression)(unaryNegateExpression)).setLineEnd(
        ((TextNode) token2.get (0)).getLineEnd ());
    }
  retval.add (unaryNegateExpression);
  
  return retval;
}

/** Negates a hexadecimal integer literal; the second popped entry gives
*  the start position of the expression.
*/            

ArrayList negateHexInteger ()
{
ArrayList retval = new ArrayList();
  ArrayList token1;
  ArrayList token2;
  // The first pop is the hex literal, and the second gives the start.
  token1 = currentNodes();
  token2 = currentNodes();
  AUnaryNegateExpression unaryNegateExpression;

  
  AHexNumericLiteral literal;
  Object literalNode;
  
  // The hex token goes in the last slot, and the first two stay null.
  literalNode = new AHexNumericLiteral (null, null, ((TTkHexInteger)token1.get (0))); 
      ((AHexNumericLiteral)literalNode).setPos(((TTkHexInteger)token1.get (0)).getPos());
      ((AHexNumericLiteral)literalNode).setLine(((TTkHexInteger)token1.get (0)).getLine());
      ((AHexNumericLiteral)literalNode).setPosEnd(((TTkHexInteger)token1.get (0)).getPosEnd());
      ((AHexNumericLiteral)literalNode).setLineEnd(((TTkHexInteger)token1.get (0)).getLineEnd());
  
  literal = (AHexNumericLiteral) literalNode;

  ANumericConstant constant;
  Object constantNode;
  
  constantNode  = new ANumericConstant (literal); 
     ((ANumericConstant)constantNode).setPos((literal).getPos());
     ((ANumericConstant)constantNode).setLine((literal).getLine());
     ((ANumericConstant)constantNode).setPosEnd((literal).getPosEnd());
     ((ANumericConstant)constantNode).setLineEnd((literal).getLineEnd());
  
  constant = (ANumericConstant) constantNode;

  AConstantExpression constantExpression;
  Object expressionNode;
  
  expressionNode  = new AConstantExpression (constant); 
     ((AConstantExpression)expressionNode).setPos((constant).getPos());
     ((AConstantExpression)expressionNode).setLine((constant).getLine());
     ((AConstantExpression)expressionNode).setPosEnd((constant).getPosEnd());
     ((AConstantExpression)expressionNode).setLineEnd((constant).getLineEnd());
  
  constantExpression = (AConstantExpression) expressionNode;

 Object negateNode; 
  
  negateNode  = new AUnaryNegateExpression (constantExpression); 
     ((AUnaryNegateExpression)negateNode).setPos((constantExpression).getPos());
     ((AUnaryNegateExpression)negateNode).setLine((constantExpression).getLine());
     ((AUnaryNegateExpression)negateNode).setPosEnd((constantExpression).getPosEnd());
     ((AUnaryNegateExpression)negateNode).setLineEnd((constantExpression).getLineEnd());
  
  unaryNegateExpression = (AUnaryNegateExpression) negateNode;

   // This runs after the wrapper copies so the start is not reset to the literal's start.
   if(!(token2.get(0) instanceof LinkedList))
    {
     ((AUnaryNegateExpression)(unaryNegateExpression)).setPos(
       ((TextNode) token2.get (0)).getPos());
     ((AUnaryNegateExpression)(unaryNegateExpression)).setLine(
       ((TextNode) token2.get (0)).getLine ());
   }
  
    if(!(token1.get(0) instanceof LinkedList))
    {
      ((AUnaryNegateExpression)(unaryNegateExpression)).setPosEnd(
        ((TextNode) token1.get (0)).getPosEnd());

      ((AUnaryNegateExpression)(unaryNegateExpression)).setLineEnd(
        ((TextNode) token1.get (0)).getLineEnd ());
   }

  retval.add (unaryNegateExpression);
  
  return retval;
}


}
