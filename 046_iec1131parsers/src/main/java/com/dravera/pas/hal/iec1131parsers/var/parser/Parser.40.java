package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds the node for one parsed variable or constant from successive currentNodes() results and
 * returns it as the only element of a new list. The source span is set step by step, and each
 * later step overrides the one before.
 */
public class Parser
{
  /**
   * Takes five currentNodes() results in order. The second supplies the constant, and the fifth's
   * first element supplies the qualifier list.
   */
  ArrayList createTodVariableWithConstant4()
  {
    ArrayList nlist = new ArrayList();
    ArrayList n1 = currentNodes();
    ArrayList n2 = currentNodes();
    // These two results are discarded, but the calls must stay so that n5 is still the fifth
    // result.
    currentNodes();
    currentNodes();
    ArrayList n5 = currentNodes();
    LinkedList qualifier = null;
    PConstant tod_constant = null;
    // date_add is never assigned here, so the variable is always built without a date addition.
    List date_add = null;
    LinkedList n5co = (LinkedList)n5.get(0);
    // qualifier starts null, so when n5co is non-null it is used as the same list object, not
    // merged. A null n5co leaves qualifier null, and the span steps that depend on it are skipped.
    if(n5co != null){
      if(qualifier == null)
        qualifier = n5co;
      else
        qualifier.addAll(n5co);
    }
    // Throws ClassCastException if the second result's first element is not a PConstant.
    tod_constant = (PConstant)n2.get(0);


    PVariable var = new ASafeTodVariable(qualifier,tod_constant,null,date_add,null,null);
    // Start comes from the first qualifier node and end from the last, so an empty qualifier
    // leaves the span unset.
    if(qualifier!=null && qualifier.size()>0){
      ((ASafeTodVariable)var).setPos(((TextNode)qualifier.get(0)).getPos());
      ((ASafeTodVariable)var).setLine(((TextNode)qualifier.get(0)).getLine());
    }
    if(qualifier!=null && qualifier.size()>0){
      ((ASafeTodVariable)var).setPosEnd(((TextNode)qualifier.get(qualifier.size()-1)).getPosEnd());
      ((ASafeTodVariable)var).setLineEnd(((TextNode)qualifier.get(qualifier.size()-1)).getLineEnd());
    }
    
    if(!(n5.get(0) instanceof LinkedList)){
      var.setPos(((TextNode)n5.get(0)).getPos());
      var.setLine(((TextNode)n5.get(0)).getLine());
    }
    
    // This runs after the qualifier step, so a non-list first element of n1 replaces the end taken
    // from the last qualifier node.
    if(!(n1.get(0) instanceof LinkedList)){
      var.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
      var.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
    }
    
    nlist.add(var);
    return nlist;
  }
  /**
   * Same layout as the four-call time variable, but builds a date-and-time variable with no
   * constant.
   */
  ArrayList createDateAndTimeVariable5()
  {
    ArrayList nlist = new ArrayList();
    ArrayList n1 = currentNodes();
    // Discarded, but the calls keep n4 aligned to the fourth result.
    currentNodes();
    currentNodes();
    ArrayList n4 = currentNodes();
    LinkedList qualifier = null;
    List date_add = null;
    LinkedList n4co = (LinkedList)n4.get(0);
    if(n4co != null){
      if(qualifier == null)
        qualifier = n4co;
      else
        qualifier.addAll(n4co);
    }

    // Every slot except the qualifier is null, because this form carries no constant and no date
    // addition.
    PVariable var = new ASafeDateAndTimeVariable(qualifier,null,null,date_add,null,null);
    if(qualifier!=null && qualifier.size()>0){
      ((ASafeDateAndTimeVariable)var).setPos(((TextNode)qualifier.get(0)).getPos());
      ((ASafeDateAndTimeVariable)var).setLine(((TextNode)qualifier.get(0)).getLine());
    }
    if(qualifier!=null && qualifier.size()>0){
      ((ASafeDateAndTimeVariable)var).setPosEnd(((TextNode)qualifier.get(qualifier.size()-1)).getPosEnd());
      ((ASafeDateAndTimeVariable)var).setLineEnd(((TextNode)qualifier.get(qualifier.size()-1)).getLineEnd());
    }

    if(!(n4.get(0) instanceof LinkedList)){
      var.setPos(((TextNode)n4.get(0)).getPos());
      var.setLine(((TextNode)n4.get(0)).getLine());
    }
    
    // Runs last, so n1's node, when it is not a list, fixes the end of the span.
    if(!(n1.get(0) instanceof LinkedList)){
      var.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
      var.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
    }
    
    nlist.add(var);
    return nlist;
  }
  /**
   * Same five-call layout as the TOD builder. The second result is the constant, and the fifth
   * gives the qualifier.
   */
  ArrayList createDateAndTimeVariableWithConstant3()
  {
    ArrayList nlist = new ArrayList();
    ArrayList n1 = currentNodes();
    ArrayList n2 = currentNodes();
    currentNodes();
    currentNodes();
    ArrayList n5 = currentNodes();
    LinkedList qualifier = null;
    PConstant dt_constant = null;
    List date_add = null;
    LinkedList n5co = (LinkedList)n5.get(0);
    if(n5co != null){
      if(qualifier == null)
        qualifier = n5co;
      else
        qualifier.addAll(n5co);
    }
    // The constant goes into the second constructor slot, and the third, fifth and sixth slots
    // stay null.
    dt_constant = (PConstant)n2.get(0);


    PVariable var = new ASafeDateAndTimeVariable(qualifier,dt_constant,null,date_add,null,null);
    if(qualifier!=null && qualifier.size()>0){
      ((ASafeDateAndTimeVariable)var).setPos(((TextNode)qualifier.get(0)).getPos());
      ((ASafeDateAndTimeVariable)var).setLine(((TextNode)qualifier.get(0)).getLine());
    }
    if(qualifier!=null && qualifier.size()>0){
      ((ASafeDateAndTimeVariable)var).setPosEnd(((TextNode)qualifier.get(qualifier.size()-1)).getPosEnd());
      ((ASafeDateAndTimeVariable)var).setLineEnd(((TextNode)qualifier.get(qualifier.size()-1)).getLineEnd());
    }

    if(!(n5.get(0) instanceof LinkedList)){
      var.setPos(((TextNode)n5.get(0)).getPos());
      var.setLine(((TextNode)n5.get(0)).getLine());
    }

    if(!(n1.get(0) instanceof LinkedList)){
      var.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
      var.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
    }
    
    nlist.add(var);
    return nlist;
  }
  /**
   * Has the same body as createDateAndTimeVariable5: four calls, with the qualifier from the
   * fourth.
   */
  ArrayList createDateAndTimeVariableFromList3()
  {
    ArrayList nlist = new ArrayList();
    ArrayList n1 = currentNodes();
    currentNodes();
    currentNodes();
    ArrayList n4 = currentNodes();
    LinkedList qualifier = null;
    List date_add = null;
    LinkedList n4co = (LinkedList)n4.get(0);
    if(n4co != null){
      if(qualifier == null)
        qualifier = n4co;
      else
        qualifier.addAll(n4co);
    }

    PVariable var = new ASafeDateAndTimeVariable(qualifier,null,null,date_add,null,null);
    if(qualifier!=null && qualifier.size()>0){
      ((ASafeDateAndTimeVariable)var).setPos(((TextNode)qualifier.get(0)).getPos());
      ((ASafeDateAndTimeVariable)var).setLine(((TextNode)qualifier.get(0)).getLine());
    }
    if(qualifier!=null && qualifier.size()>0){
      ((ASafeDateAndTimeVariable)var).setPosEnd(((TextNode)qualifier.get(qualifier.size()-1)).getPosEnd());
      ((ASafeDateAndTimeVariable)var).setLineEnd(((TextNode)qualifier.get(qualifier.size()-1)).getLineEnd());
    }

    if(!(n4.get(0) instanceof LinkedList)){
      var.setPos(((TextNode)n4.get(0)).getPos());
      var.setLine(((TextNode)n4.get(0)).getLine());
    }
    
    if(!(n1.get(0) instanceof LinkedList)){
      var.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
      var.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
    }
    
    nlist.add(var);
    return nlist;
  }
  /**
   * Has the same body as createDateAndTimeVariableWithConstant3: the constant from the second call
   * and the qualifier from the fifth.
   */
  ArrayList createDateAndTimeVariableWithConstantFromList3()
  {
    ArrayList nlist = new ArrayList();
    ArrayList n1 = currentNodes();
    ArrayList n2 = currentNodes();
    currentNodes();
    currentNodes();
    ArrayList n5 = currentNodes();
    LinkedList qualifier = null;
    PConstant dt_constant = null;
    List date_add = null;
    LinkedList n5co = (LinkedList)n5.get(0);
    if(n5co != null){
      if(qualifier == null)
        qualifier = n5co;
      else
        qualifier.addAll(n5co);
    }
    dt_constant = (PConstant)n2.get(0);


    PVariable var = new ASafeDateAndTimeVariable(qualifier,dt_constant,null,date_add,null,null);
    if(qualifier!=null && qualifier.size()>0){
      ((ASafeDateAndTimeVariable)var).setPos(((TextNode)qualifier.get(0)).getPos());
      ((ASafeDateAndTimeVariable)var).setLine(((TextNode)qualifier.get(0)).getLine());
    }
    if(qualifier!=null && qualifier.size()>0){
      ((ASafeDateAndTimeVariable)var).setPosEnd(((TextNode)qualifier.get(qualifier.size()-1)).getPosEnd());
      ((ASafeDateAndTimeVariable)var).setLineEnd(((TextNode)qualifier.get(qualifier.size()-1)).getLineEnd());
    }

    if(!(n5.get(0) instanceof LinkedList)){
      var.setPos(((TextNode)n5.get(0)).getPos());
      var.setLine(((TextNode)n5.get(0)).getLine());
    }

    if(!(n1.get(0) instanceof LinkedList)){
      var.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
      var.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
    }
    
    nlist.add(var);
    return nlist;
  }
  /**
   * Builds a time variable with no constant. The qualifier comes from the fourth result, and the
   * second and third are discarded.
   */
  ArrayList createTimeVariable4()
  {
    ArrayList nlist = new ArrayList();
    ArrayList n1 = currentNodes();
    currentNodes();
    currentNodes();
    ArrayList n4 = currentNodes();
    LinkedList qualifier = null;
    List date_add = null;
    LinkedList n4co = (LinkedList)n4.get(0);
    if(n4co != null){
      if(qualifier == null)
        qualifier = n4co;
      else
        qualifier.addAll(n4co);
    }

    PVariable var = new ASafeTimeVariable(qualifier,null,null,date_add,null,null);
    if(qualifier!=null && qualifier.size()>0){
      ((ASafeTimeVariable)var).setPos(((TextNode)qualifier.get(0)).getPos());
      ((ASafeTimeVariable)var).setLine(((TextNode)qualifier.get(0)).getLine());
    }
    if(qualifier!=null && qualifier.size()>0){
      ((ASafeTimeVariable)var).setPosEnd(((TextNode)qualifier.get(qualifier.size()-1)).getPosEnd());
      ((ASafeTimeVariable)var).setLineEnd(((TextNode)qualifier.get(qualifier.size()-1)).getLineEnd());
    }

    if(!(n4.get(0) instanceof LinkedList)){
      var.setPos(((TextNode)n4.get(0)).getPos());
      var.setLine(((TextNode)n4.get(0)).getLine());
    }
    
    if(!(n1.get(0) instanceof LinkedList)){
      var.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
      var.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
    }
    
    nlist.add(var);
    return nlist;
  }
  /**
   * Builds a time variable whose constant is the second result's first element.
   */
  ArrayList createTimeVariableWithConstant2()
  {
    ArrayList nlist = new ArrayList();
    ArrayList n1 = currentNodes();
    ArrayList n2 = currentNodes();
    currentNodes();
    currentNodes();
    ArrayList n5 = currentNodes();
    LinkedList qualifier = null;
    PConstant time_constant = null;
    List date_add = null;
    LinkedList n5co = (LinkedList)n5.get(0);
    if(n5co != null){
      if(qualifier == null)
        qualifier = n5co;
      else
        qualifier.addAll(n5co);
    }
    // Must be a PConstant, or the cast fails before any node is built.
    time_constant = (PConstant)n2.get(0);


    PVariable var = new ASafeTimeVariable(qualifier,time_constant,null,date_add,null,null);
    if(qualifier!=null && qualifier.size()>0){
      ((ASafeTimeVariable)var).setPos(((TextNode)qualifier.get(0)).getPos());
      ((ASafeTimeVariable)var).setLine(((TextNode)qualifier.get(0)).getLine());
    }
    if(qualifier!=null && qualifier.size()>0){
      ((ASafeTimeVariable)var).setPosEnd(((TextNode)qualifier.get(qualifier.size()-1)).getPosEnd());
      ((ASafeTimeVariable)var).setLineEnd(((TextNode)qualifier.get(qualifier.size()-1)).getLineEnd());
    }

    if(!(n5.get(0) instanceof LinkedList)){
      var.setPos(((TextNode)n5.get(0)).getPos());
      var.setLine(((TextNode)n5.get(0)).getLine());
    }

    if(!(n1.get(0) instanceof LinkedList)){
      var.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
      var.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
    }

    nlist.add(var);
    return nlist;
  }
  /**
   * n1 holds the boolean literal, and n2 holds whatever came before it.
   */
  ArrayList createBooleanConstant()
  {
    ArrayList n1 = currentNodes();
    ArrayList n2 = currentNodes();
    PBoolLiteral b = (PBoolLiteral)n1.get(0);
    // The constant first copies the literal's full span, so it has a position even if neither
    // later check applies.
    PConstant constant = new ABooleanConstant(b);
    ((ABooleanConstant)constant).setPos(b.getPos());
    ((ABooleanConstant)constant).setLine(b.getLine());
    ((ABooleanConstant)constant).setPosEnd(b.getPosEnd());
    ((ABooleanConstant)constant).setLineEnd(b.getLineEnd());
    
    // When n2's first element is a node rather than a list, the start widens back to it, while the
    // end stays at the literal.
    if(!(n2.get(0) instanceof LinkedList)){
      constant.setPos(((TextNode)n2.get(0)).getPos());
      constant.setLine(((TextNode)n2.get(0)).getLine());
    }
    
    if(!(n1.get(0) instanceof LinkedList)){
      constant.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
      constant.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
    }
    
    ArrayList nl = new ArrayList();
    nl.add(constant);
    return nl;
  }
  /**
   * Has the same layout as the boolean constant, with a single-byte character token as the
   * literal.
   */
  ArrayList createStringConstant()
  {
    ArrayList n1 = currentNodes();
    ArrayList n2 = currentNodes();
    TTkSingleByteCharacter s = (TTkSingleByteCharacter)n1.get(0);
    PConstant constant = new AStringConstant(s);
    ((AStringConstant)constant).setPos(s.getPos());
    ((AStringConstant)constant).setLine(s.getLine());
    ((AStringConstant)constant).setPosEnd(s.getPosEnd());
    ((AStringConstant)constant).setLineEnd(s.getLineEnd());
    
    if(!(n2.get(0) instanceof LinkedList)){
      constant.setPos(((TextNode)n2.get(0)).getPos());
      constant.setLine(((TextNode)n2.get(0)).getLine());
    }
    
    if(!(n1.get(0) instanceof LinkedList)){
      constant.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
      constant.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
    }
    
    ArrayList nl = new ArrayList();
    nl.add(constant);
    return nl;
  }
  /**
   * Has the same layout as the string constant, with a double-byte character token.
   */
  ArrayList createWideStringConstant()
  {
    ArrayList n1 = currentNodes();
    ArrayList n2 = currentNodes();
    TTkDoubleByteCharacter s = (TTkDoubleByteCharacter)n1.get(0);
    PConstant constant = new AWideStringConstant(s);
    ((AWideStringConstant)constant).setPos(s.getPos());
    ((AWideStringConstant)constant).setLine(s.getLine());
    ((AWideStringConstant)constant).setPosEnd(s.getPosEnd());
    ((AWideStringConstant)constant).setLineEnd(s.getLineEnd());
    
    if(!(n2.get(0) instanceof LinkedList)){
      constant.setPos(((TextNode)n2.get(0)).getPos());
      constant.setLine(((TextNode)n2.get(0)).getLine());
    }
    
    if(!(n1.get(0) instanceof LinkedList)){
      constant.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
      constant.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
    }
    
    ArrayList nl = new ArrayList();
    nl.add(constant);
    return nl;
  }
  /**
   * The integer is n1, the second result is discarded, and the third supplies the start. Only the
   * fourth literal slot is filled, so no sign is recorded.
   */
  ArrayList createUnsignedNumericConstant()
  {
    ArrayList n1 = currentNodes();
    // Discarded, but the call keeps n3 aligned to the third result.
    currentNodes();
    ArrayList n3 = currentNodes();
    TTkInteger i = (TTkInteger)n1.get(0);
    ASignedNumericLiteral s = new ASignedNumericLiteral(null,null,null,i);
    ((ASignedNumericLiteral)s).setPos(i.getPos());
    ((ASignedNumericLiteral)s).setLine(i.getLine());
    ((ASignedNumericLiteral)s).setPosEnd(i.getPosEnd());
    ((ASignedNumericLiteral)s).setLineEnd(i.getLineEnd());
    PConstant constant = new ANumericConstant(s);
    ((ANumericConstant)constant).setPos(s.getPos());
    ((ANumericConstant)constant).setLine(s.getLine());
    ((ANumericConstant)constant).setPosEnd(s.getPosEnd());
    ((ANumericConstant)constant).setLineEnd(s.getLineEnd());
    
    if(!(n3.get(0) instanceof LinkedList)){
      constant.setPos(((TextNode)n3.get(0)).getPos());
      constant.setLine(((TextNode)n3.get(0)).getLine());
    }
    
    if(!(n1.get(0) instanceof LinkedList)){
      constant.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
      constant.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
    }
    
    ArrayList nl = new ArrayList();
    nl.add(constant);
    return nl;
  }
  /**
   * The integer is n1, the minus token is n2, and the third result supplies the start.
   */
  ArrayList createNegativeNumericConstant()
  {
    ArrayList n1 = currentNodes();
    ArrayList n2 = currentNodes();
    ArrayList n3 = currentNodes();
    // Throws ClassCastException unless the second result's first element is a minus token.
    TTkMinus m = (TTkMinus)n2.get(0);
    TTkInteger i = (TTkInteger)n1.get(0);
    // The minus token goes into the second slot. The literal's span is copied from the integer
    // only, so it does not include the minus.
    ASignedNumericLiteral s = new ASignedNumericLiteral(null,m,null,i);
    ((ASignedNumericLiteral)s).setPos(i.getPos());
    ((ASignedNumericLiteral)s).setLine(i.getLine());
    ((ASignedNumericLiteral)s).setPosEnd(i.getPosEnd());
    ((ASignedNumericLiteral)s).setLineEnd(i.getLineEnd());
    PConstant constant = new ANumericConstant(s);
    ((ANumericConstant)constant).setPos(s.getPos());
    ((ANumericConstant)constant).setLine(s.getLine());
    ((ANumericConstant)constant).setPosEnd(s.getPosEnd());
    ((ANumericConstant)constant).setLineEnd(s.getLineEnd());
    
    // Only this step can move the constant's start before the integer. If n3's first element is a
    // list, the start stays at the integer.
    if(!(n3.get(0) instanceof LinkedList)){
      constant.setPos(((TextNode)n3.get(0)).getPos());
      constant.setLine(((TextNode)n3.get(0)).getLine());
    }
    
    if(!(n1.get(0) instanceof LinkedList)){
      constant.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
      constant.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
    }
    
    ArrayList nl = new ArrayList();
    nl.add(constant);
    return nl;
  }
  /**
   * Has the same layout as the unsigned constant but with only two calls, so n2 supplies the
   * start.
   */
  ArrayList createIntegerConstant()
  {
    ArrayList n1 = currentNodes();
    ArrayList n2 = currentNodes();
    TTkInteger i = (TTkInteger)n1.get(0);
    ASignedNumericLiteral s = new ASignedNumericLiteral(null,null,null,i);
    ((ASignedNumericLiteral)s).setPos(i.getPos());
    ((ASignedNumericLiteral)s).setLine(i.getLine());
    ((ASignedNumericLiteral)s).setPosEnd(i.getPosEnd());
    ((ASignedNumericLiteral)s).setLineEnd(i.getLineEnd());
    PConstant constant = new ANumericConstant(s);
    ((ANumericConstant)constant).setPos(s.getPos());
    ((ANumericConstant)constant).setLine(s.getLine());
    ((ANumericConstant)constant).setPosEnd(s.getPosEnd());
    ((ANumericConstant)constant).setLineEnd(s.getLineEnd());
    
    if(!(n2.get(0) instanceof LinkedList)){
      constant.setPos(((TextNode)n2.get(0)).getPos());
      constant.setLine(((TextNode)n2.get(0)).getLine());
    }
    
    if(!(n1.get(0) instanceof LinkedList)){
      constant.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
      constant.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
    }
    
    ArrayList nl = new ArrayList();
    nl.add(constant);
    return nl;
  }
  /**
   * The qualified integer token goes into the first literal slot, and the other three stay null.
   */
  ArrayList createQualifiedNumericConstant()
  {
    ArrayList n1 = currentNodes();
    ArrayList n2 = currentNodes();
    TTkQualifiedSignedInteger i = (TTkQualifiedSignedInteger)n1.get(0);
    // Span is copied from the qualified token, then widened at the start by n2 when its first
    // element is not a list.
    ASignedNumericLiteral s = new ASignedNumericLiteral(i,null,null,null);
    ((ASignedNumericLiteral)s).setPos(i.getPos());
    ((ASignedNumericLiteral)s).setLine(i.getLine());
    ((ASignedNumericLiteral)s).setPosEnd(i.getPosEnd());
    ((ASignedNumericLiteral)s).setLineEnd(i.getLineEnd());
    PConstant constant = new ANumericConstant(s);
    ((ANumericConstant)constant).setPos(s.getPos());
    ((ANumericConstant)constant).setLine(s.getLine());
    ((ANumericConstant)constant).setPosEnd(s.getPosEnd());
    ((ANumericConstant)constant).setLineEnd(s.getLineEnd());
    
    if(!(n2.get(0) instanceof LinkedList)){
      constant.setPos(((TextNode)n2.get(0)).getPos());
      constant.setLine(((TextNode)n2.get(0)).getLine());
    }
    
    if(!(n1.get(0) instanceof LinkedList)){
      constant.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
      constant.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
    }
    
    ArrayList nl = new ArrayList();
    nl.add(constant);
    return nl;
  }
}
