package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.ARetainPersistentVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetainVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds the tree nodes for variable declarations. Each create method reads its inputs with
 * successive currentNodes() calls and returns a one-element list holding the node it built. In
 * every method the start position comes from the last call and the end position from the first.
 */
public class Parser
{
  /**
   * Builds an array variable. The identifier list comes from the fourth call and the array spec
   * from the second. The result spans the declared names, and the first call's node overrides the
   * end when it is a text node.
   */
  ArrayList createArrayVariable() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();
    ArrayList tmpNodes2 = currentNodes();
    // This bare call keeps tmpNodes4 bound to the result of the fourth call. Dropping it shifts
    // every later binding.
    currentNodes();
    ArrayList tmpNodes4 = currentNodes();

    LinkedList tmpAsVarDecls = null;
    List tmpAsList = null;
    LinkedList tmpIdentifiers2 = (LinkedList)tmpNodes4.get(0);
    // Vars...
    if (tmpIdentifiers2 != null) {
      // tmpAsVarDecls is always null here, so the identifier list is taken over as is, not copied,
      // and the variable node shares that list.
      if (tmpAsVarDecls == null) {
        tmpAsVarDecls = tmpIdentifiers2;
      }
      else {
        tmpAsVarDecls.addAll(tmpIdentifiers2);
      }
    }
    // ArraySpec...
    PArraySpecInit tmpAsArraySpec = (PArraySpecInit)tmpNodes2.get(0);
    // The array type gets the array spec's full span, so it reports the same source range as the
    // spec it wraps.
    AArrayType tmpAsArrayType = new AArrayType(null, tmpAsArraySpec);
    tmpAsArrayType.setPos(tmpAsArraySpec.getPos());
    tmpAsArrayType.setLine(tmpAsArraySpec.getLine());
    tmpAsArrayType.setPosEnd(tmpAsArraySpec.getPosEnd());
    tmpAsArrayType.setLineEnd(tmpAsArraySpec.getLineEnd());
    
    PVariable tmpVariable = new
          AArrayVariable(tmpAsVarDecls,
            tmpAsArrayType,
            null,
            tmpAsList,
            null,
            null);

    // Start and end are taken from the first and last identifiers. For names a, b, c the start is
    // a's and the end is c's. An empty or null list leaves both unset.
    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPos(((TextNode)tmpAsVarDecls.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpAsVarDecls.get(0)).getLine());
    }
    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPosEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getLineEnd());
    }
    if (!(tmpNodes4.get(0) instanceof LinkedList)) {
      tmpVariable.setPos(((TextNode)tmpNodes4.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpNodes4.get(0)).getLine());
    }
    // This runs after the identifier span, so a text node from the first call wins over the last
    // identifier's end.
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpVariable.setPosEnd(((TextNode)tmpNodes1.get(0)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpNodes1.get(0)).getLineEnd());
    }

    result.add(tmpVariable);
    return result;
  }

  /**
   * Wraps a single identifier in a new list. A null identifier gives a null entry in the result,
   * not an empty list.
   */
  ArrayList createIdentifierList() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();

    LinkedList tmpIdentifierList = null;
    TTkIdentifier tmpAsIdentifier = (TTkIdentifier)tmpNodes1.get(0);
    if (tmpAsIdentifier != null) {
      if (tmpIdentifierList == null) {
        tmpIdentifierList = new LinkedList();
      }
      tmpIdentifierList.add(tmpAsIdentifier);
    }
    result.add(tmpIdentifierList);
    return result;
  }

  /**
   * Puts the identifier from the third call in front of the list from the first call. For b and
   * [c, d] the result is [b, c, d].
   */
  ArrayList createMergedIdentifierList() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();
    currentNodes();
    ArrayList tmpNodes3 = currentNodes();

    LinkedList tmpIdentifierList = null;
    // Specifying an Identifier...
    TTkIdentifier tmpAsIdentifier = (TTkIdentifier)tmpNodes3.get(0);
    // ...as the following...
    LinkedList tmpIdentifierList2 = (LinkedList)tmpNodes1.get(0);

    // ...handling the specified Identifier...
    if (tmpAsIdentifier != null) {
      // When an identifier is present, a fresh list is made and the incoming list is copied into
      // it, so the list from the first call is left unchanged.
      if (tmpIdentifierList == null) {
        tmpIdentifierList = new LinkedList();
      }
      tmpIdentifierList.add(tmpAsIdentifier);
    }
    // ...and handling the following.
    if (tmpIdentifierList2 != null) {
      if (tmpIdentifierList == null) {
        // With no identifier, the incoming list is reused itself, not copied.
        tmpIdentifierList = tmpIdentifierList2;
      }
      else {
        tmpIdentifierList.addAll(tmpIdentifierList2);
      }
    }
    result.add(tmpIdentifierList);
    return result;
  }

  /**
   * Builds a string variable with a size. The size integer comes from the third call and the names
   * from the seventh. There is no initial value.
   */
  ArrayList createSizedStringVariable() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();
    // The unassigned calls keep tmpNodes3 and tmpNodes7 bound to the third and seventh results.
    currentNodes();
    ArrayList tmpNodes3 = currentNodes();
    currentNodes();
    currentNodes();
    currentNodes();
    ArrayList tmpNodes7 = currentNodes();

    LinkedList tmpAsVarDecls = null;
    List tmpAsList = null;
    LinkedList tmpIdentifiers2 = (LinkedList)tmpNodes7.get(0);
    // Vars...
    if (tmpIdentifiers2 != null) {
      if (tmpAsVarDecls == null) {
        tmpAsVarDecls = tmpIdentifiers2;
      }
      else {
        tmpAsVarDecls.addAll(tmpIdentifiers2);
      }
    }
    // SizedString...
    TTkInteger tmpAsVariableName = (TTkInteger)tmpNodes3.get(0);
    // The size is the second constructor argument. The initial value slot stays null in this form.
    PVariable tmpVariable = new
          AStringVariable(tmpAsVarDecls,
            tmpAsVariableName,
            null,
            null,
            tmpAsList,
            null,
            null);

    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPos(((TextNode)tmpAsVarDecls.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpAsVarDecls.get(0)).getLine());
    }
    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPosEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getLineEnd());
    }
    if (!(tmpNodes7.get(0) instanceof LinkedList)) {
      tmpVariable.setPos(((TextNode)tmpNodes7.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpNodes7.get(0)).getLine());
    }
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpVariable.setPosEnd(((TextNode)tmpNodes1.get(0)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpNodes1.get(0)).getLineEnd());
    }

    result.add(tmpVariable);
    return result;
  }

  /**
   * Like the sized string variable, but with an initial value from the second call. Here the size
   * comes from the fourth call and the names from the eighth.
   */
  ArrayList createSizedInitializedStringVariable() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();
    ArrayList tmpNodes2 = currentNodes();
    currentNodes();
    ArrayList tmpNodes4 = currentNodes();
    currentNodes();
    currentNodes();
    currentNodes();
    ArrayList tmpNodes8 = currentNodes();

    LinkedList tmpAsVarDecls = null;
    List tmpAsList = null;
    LinkedList tmpIdentifiers2 = (LinkedList)tmpNodes8.get(0);
    // Vars...
    if (tmpIdentifiers2 != null) {
      if (tmpAsVarDecls == null) {
        tmpAsVarDecls = tmpIdentifiers2;
      }
      else {
        tmpAsVarDecls.addAll(tmpIdentifiers2);
      }
    }
    // SizedString...
    TTkInteger tmpAsVariableName = (TTkInteger)tmpNodes4.get(0);
    PConstant tmpAsConstant = (PConstant)tmpNodes2.get(0);
    // The size goes second and the initial value third. Swapping them would put the constant in
    // the size slot.
    PVariable tmpVariable = new
          AStringVariable(tmpAsVarDecls,
            tmpAsVariableName,
            tmpAsConstant,
            null,
            tmpAsList,
            null,
            null);

    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPos(((TextNode)tmpAsVarDecls.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpAsVarDecls.get(0)).getLine());
    }
    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPosEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getLineEnd());
    }
    if (!(tmpNodes8.get(0) instanceof LinkedList)) {
      tmpVariable.setPos(((TextNode)tmpNodes8.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpNodes8.get(0)).getLine());
    }
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpVariable.setPosEnd(((TextNode)tmpNodes1.get(0)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpNodes1.get(0)).getLineEnd());
    }

    result.add(tmpVariable);
    return result;
  }

  /**
   * Builds a string variable with neither a size nor an initial value. The names come from the
   * fourth call.
   */
  ArrayList createStringVariable() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();
    currentNodes();
    currentNodes();
    ArrayList tmpNodes4 = currentNodes();

    LinkedList tmpAsVarDecls = null;
    List tmpAsList = null;
    LinkedList tmpIdentifiers2 = (LinkedList)tmpNodes4.get(0);
    // Vars...
    if (tmpIdentifiers2 != null) {
      if (tmpAsVarDecls == null) {
        tmpAsVarDecls = tmpIdentifiers2;
      }
      else {
        tmpAsVarDecls.addAll(tmpIdentifiers2);
      }
    }
    PVariable tmpVariable = new
          AStringVariable(tmpAsVarDecls,
            null,
            null,
            null,
            tmpAsList,
            null,
            null);

    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPos(((TextNode)tmpAsVarDecls.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpAsVarDecls.get(0)).getLine());
    }
    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPosEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getLineEnd());
    }
    if (!(tmpNodes4.get(0) instanceof LinkedList)) {
      tmpVariable.setPos(((TextNode)tmpNodes4.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpNodes4.get(0)).getLine());
    }
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpVariable.setPosEnd(((TextNode)tmpNodes1.get(0)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpNodes1.get(0)).getLineEnd());
    }

    result.add(tmpVariable);
    return result;
  }

  /**
   * Builds a string variable with an initial value from the second call and no size. The names
   * come from the fifth call.
   */
  ArrayList createInitializedStringVariable() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();
    ArrayList tmpNodes2 = currentNodes();
    currentNodes();
    currentNodes();
    ArrayList tmpNodes5 = currentNodes();

    LinkedList tmpAsVarDecls = null;
    List tmpAsList = null;
    LinkedList tmpIdentifiers2 = (LinkedList)tmpNodes5.get(0);
    // Vars...
    if (tmpIdentifiers2 != null) {
      if (tmpAsVarDecls == null) {
        tmpAsVarDecls = tmpIdentifiers2;
      }
      else {
        tmpAsVarDecls.addAll(tmpIdentifiers2);
      }
    }
    // ...with specified InitialValue
    PConstant tmpAsConstant = (PConstant)tmpNodes2.get(0);
    // A null size with a non-null constant is what tells this form apart from the sized
    // initialized one.
    PVariable tmpVariable = new
          AStringVariable(tmpAsVarDecls,
            null,
            tmpAsConstant,
            null,
            tmpAsList,
            null,
            null);

    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPos(((TextNode)tmpAsVarDecls.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpAsVarDecls.get(0)).getLine());
    }
    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPosEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getLineEnd());
    }
    if (!(tmpNodes5.get(0) instanceof LinkedList)) {
      tmpVariable.setPos(((TextNode)tmpNodes5.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpNodes5.get(0)).getLine());
    }
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpVariable.setPosEnd(((TextNode)tmpNodes1.get(0)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpNodes1.get(0)).getLineEnd());
    }

    result.add(tmpVariable);
    return result;
  }

  /**
   * Wide-string counterpart of createSizedStringVariable, with the same call positions: size from
   * the third call, names from the seventh.
   */
  ArrayList createSizedWideStringVariable() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();
    currentNodes();
    ArrayList tmpNodes3 = currentNodes();
    currentNodes();
    currentNodes();
    currentNodes();
    ArrayList tmpNodes7 = currentNodes();

    LinkedList tmpAsVarDecls = null;
    List tmpAsList = null;
    LinkedList tmpIdentifiers2 = (LinkedList)tmpNodes7.get(0);
    // Vars...
    if (tmpIdentifiers2 != null) {
      if (tmpAsVarDecls == null) {
        tmpAsVarDecls = tmpIdentifiers2;
      }
      else {
        tmpAsVarDecls.addAll(tmpIdentifiers2);
      }
    }
    // WSizedString...
    TTkInteger tmpAsVariableName = (TTkInteger)tmpNodes3.get(0);
    PVariable tmpVariable = new
          AWideStringVariable(tmpAsVarDecls,
            tmpAsVariableName,
            null,
            null,
            tmpAsList,
            null,
            null);

    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPos(((TextNode)tmpAsVarDecls.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpAsVarDecls.get(0)).getLine());
    }
    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPosEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getLineEnd());
    }
    if (!(tmpNodes7.get(0) instanceof LinkedList)) {
      tmpVariable.setPos(((TextNode)tmpNodes7.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpNodes7.get(0)).getLine());
    }
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpVariable.setPosEnd(((TextNode)tmpNodes1.get(0)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpNodes1.get(0)).getLineEnd());
    }

    result.add(tmpVariable);
    return result;
  }

  /**
   * Wide-string counterpart of createSizedInitializedStringVariable: initial value from the second
   * call, size from the fourth, names from the eighth.
   */
  ArrayList createSizedInitializedWideStringVariable() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();
    ArrayList tmpNodes2 = currentNodes();
    currentNodes();
    ArrayList tmpNodes4 = currentNodes();
    currentNodes();
    currentNodes();
    currentNodes();
    ArrayList tmpNodes8 = currentNodes();

    LinkedList tmpAsVarDecls = null;
    List tmpAsList = null;
    LinkedList tmpIdentifiers2 = (LinkedList)tmpNodes8.get(0);
    // Vars...
    if (tmpIdentifiers2 != null) {
      if (tmpAsVarDecls == null) {
        tmpAsVarDecls = tmpIdentifiers2;
      }
      else {
        tmpAsVarDecls.addAll(tmpIdentifiers2);
      }
    }
    // WSizedString...
    TTkInteger tmpAsVariableName = (TTkInteger)tmpNodes4.get(0);
    PConstant tmpAsConstant = (PConstant)tmpNodes2.get(0);
    PVariable tmpVariable = new
          AWideStringVariable(tmpAsVarDecls,
            tmpAsVariableName,
            tmpAsConstant,
            null,
            tmpAsList,
            null,
            null);

    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPos(((TextNode)tmpAsVarDecls.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpAsVarDecls.get(0)).getLine());
    }
    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPosEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getLineEnd());
    }
    if (!(tmpNodes8.get(0) instanceof LinkedList)) {
      tmpVariable.setPos(((TextNode)tmpNodes8.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpNodes8.get(0)).getLine());
    }
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpVariable.setPosEnd(((TextNode)tmpNodes1.get(0)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpNodes1.get(0)).getLineEnd());
    }

    result.add(tmpVariable);
    return result;
  }

  /**
   * Wide-string counterpart of createStringVariable. The names come from the fourth call, with no
   * size and no initial value.
   */
  ArrayList createWideStringVariable() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();
    currentNodes();
    currentNodes();
    ArrayList tmpNodes4 = currentNodes();

    LinkedList tmpAsVarDecls = null;
    List tmpAsList = null;
    LinkedList tmpIdentifiers2 = (LinkedList)tmpNodes4.get(0);
    // Vars...
    if (tmpIdentifiers2 != null) {
      if (tmpAsVarDecls == null) {
        tmpAsVarDecls = tmpIdentifiers2;
      }
      else {
        tmpAsVarDecls.addAll(tmpIdentifiers2);
      }
    }
    // Wide String...
    PVariable tmpVariable = new
          AWideStringVariable(tmpAsVarDecls,
            null,
            null,
            null,
            tmpAsList,
            null,
            null);

    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPos(((TextNode)tmpAsVarDecls.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpAsVarDecls.get(0)).getLine());
    }
    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPosEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getLineEnd());
    }
    if (!(tmpNodes4.get(0) instanceof LinkedList)) {
      tmpVariable.setPos(((TextNode)tmpNodes4.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpNodes4.get(0)).getLine());
    }
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpVariable.setPosEnd(((TextNode)tmpNodes1.get(0)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpNodes1.get(0)).getLineEnd());
    }

    result.add(tmpVariable);
    return result;
  }

  /**
   * Wide-string counterpart of createInitializedStringVariable: initial value from the second
   * call, names from the fifth.
   */
  ArrayList createInitializedWideStringVariable() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();
    ArrayList tmpNodes2 = currentNodes();
    currentNodes();
    currentNodes();
    ArrayList tmpNodes5 = currentNodes();

    LinkedList tmpAsVarDecls = null;
    List tmpAsList = null;
    LinkedList tmpIdentifiers2 = (LinkedList)tmpNodes5.get(0);
    // Vars...
    if (tmpIdentifiers2 != null) {
      if (tmpAsVarDecls == null) {
        tmpAsVarDecls = tmpIdentifiers2;
      }
      else {
        tmpAsVarDecls.addAll(tmpIdentifiers2);
      }
    }
    // With specified InitialValue...
    PConstant tmpAsConstant = (PConstant)tmpNodes2.get(0);
    PVariable tmpVariable = new
          AWideStringVariable(tmpAsVarDecls,
            null,
            tmpAsConstant,
            null,
            tmpAsList,
            null,
            null);

    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPos(((TextNode)tmpAsVarDecls.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpAsVarDecls.get(0)).getLine());
    }
    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpVariable.setPosEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getLineEnd());
    }
    if (!(tmpNodes5.get(0) instanceof LinkedList)) {
      tmpVariable.setPos(((TextNode)tmpNodes5.get(0)).getPos());
      tmpVariable.setLine(((TextNode)tmpNodes5.get(0)).getLine());
    }
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpVariable.setPosEnd(((TextNode)tmpNodes1.get(0)).getPosEnd());
      tmpVariable.setLineEnd(((TextNode)tmpNodes1.get(0)).getLineEnd());
    }

    result.add(tmpVariable);
    return result;
  }

  /**
   * A one-token qualifier. The same node supplies both the start and the end, so the span covers
   * only that token.
   */
  ArrayList createRetainQualifier() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();

    PVarQualifier tmpQualifier = new ARetainVarQualifier();
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpQualifier.setPos(((TextNode)tmpNodes1.get(0)).getPos());
      tmpQualifier.setLine(((TextNode)tmpNodes1.get(0)).getLine());
    }
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpQualifier.setPosEnd(((TextNode)tmpNodes1.get(0)).getPosEnd());
      tmpQualifier.setLineEnd(((TextNode)tmpNodes1.get(0)).getLineEnd());
    }

    result.add(tmpQualifier);
    return result;
  }

  /**
   * A two-token qualifier. The start comes from the second call and the end from the first, so the
   * span covers both tokens.
   */
  ArrayList createRetainPersistentQualifier() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();
    ArrayList tmpNodes2 = currentNodes();

    PVarQualifier tmpQualifier = new ARetainPersistentVarQualifier();
    if (!(tmpNodes2.get(0) instanceof LinkedList)) {
      tmpQualifier.setPos(((TextNode)tmpNodes2.get(0)).getPos());
      tmpQualifier.setLine(((TextNode)tmpNodes2.get(0)).getLine());
    }
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpQualifier.setPosEnd(((TextNode)tmpNodes1.get(0)).getPosEnd());
      tmpQualifier.setLineEnd(((TextNode)tmpNodes1.get(0)).getLineEnd());
    }

    result.add(tmpQualifier);
    return result;
  }

  /**
   * Builds the same node with the same positions as createRetainPersistentQualifier.
   */
  ArrayList createRetainPersistentQualifierCopy() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();
    ArrayList tmpNodes2 = currentNodes();

    PVarQualifier tmpQualifier = new ARetainPersistentVarQualifier();
    if (!(tmpNodes2.get(0) instanceof LinkedList)) {
      tmpQualifier.setPos(((TextNode)tmpNodes2.get(0)).getPos());
      tmpQualifier.setLine(((TextNode)tmpNodes2.get(0)).getLine());
    }
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpQualifier.setPosEnd(((TextNode)tmpNodes1.get(0)).getPosEnd());
      tmpQualifier.setLineEnd(((TextNode)tmpNodes1.get(0)).getLineEnd());
    }

    result.add(tmpQualifier);
    return result;
  }

  /**
   * Builds an IO variables node with no declarations. The list passed in is null, so the two size
   * checks never apply and the span comes only from the second and first calls.
   */
  ArrayList createIOVariables() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();
    ArrayList tmpNodes2 = currentNodes();

    LinkedList tmpAsVarDecls = null;
    PVariables tmpIOVariables = new AIOVariables(tmpAsVarDecls);

    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpIOVariables.setPos(((TextNode)tmpAsVarDecls.get(0)).getPos());
      tmpIOVariables.setLine(((TextNode)tmpAsVarDecls.get(0)).getLine());
    }
    if (tmpAsVarDecls != null && tmpAsVarDecls.size() > 0) {
      tmpIOVariables.setPosEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getPosEnd());
      tmpIOVariables.setLineEnd(((TextNode)tmpAsVarDecls.get(tmpAsVarDecls.size() - 1)).getLineEnd());
    }
    if (!(tmpNodes2.get(0) instanceof LinkedList)) {
      tmpIOVariables.setPos(((TextNode)tmpNodes2.get(0)).getPos());
      tmpIOVariables.setLine(((TextNode)tmpNodes2.get(0)).getLine());
    }
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpIOVariables.setPosEnd(((TextNode)tmpNodes1.get(0)).getPosEnd());
      tmpIOVariables.setLineEnd(((TextNode)tmpNodes1.get(0)).getLineEnd());
    }

    result.add(tmpIOVariables);
    return result;
  }

  /**
   * Builds an IO variables node whose declarations come from the second call. The third call gives
   * the start and the first call gives the end, and both override the declaration span when they
   * are text nodes.
   */
  ArrayList createIOVariablesFromList() {
    ArrayList result = new ArrayList();
    ArrayList tmpNodes1 = currentNodes();
    ArrayList tmpNodes2 = currentNodes();
    ArrayList tmpNodes3 = currentNodes();

    LinkedList tmpAsVarDecls1 = null;
    LinkedList tmpAsVarDecls2 = (LinkedList)tmpNodes2.get(0);
    // ... now merging the varDecls2 into varDecls1...
    if (tmpAsVarDecls2 != null) {
      // tmpAsVarDecls1 is always null here, so the second call's list becomes the node's list as
      // is, not a copy.
      if (tmpAsVarDecls1 == null) {
        tmpAsVarDecls1 = tmpAsVarDecls2;
      }
      else {
        tmpAsVarDecls1.addAll(tmpAsVarDecls2);
      }
    }
    PVariables tmpIOVariables = new AIOVariables(tmpAsVarDecls1);

    if (tmpAsVarDecls1 != null && tmpAsVarDecls1.size() > 0) {
      tmpIOVariables.setPos(((TextNode)tmpAsVarDecls1.get(0)).getPos());
      tmpIOVariables.setLine(((TextNode)tmpAsVarDecls1.get(0)).getLine());
    }
    if (tmpAsVarDecls1 != null && tmpAsVarDecls1.size() > 0) {
      tmpIOVariables.setPosEnd(((TextNode)tmpAsVarDecls1.get(tmpAsVarDecls1.size() - 1)).getPosEnd());
      tmpIOVariables.setLineEnd(((TextNode)tmpAsVarDecls1.get(tmpAsVarDecls1.size() - 1)).getLineEnd());
    }
    if (!(tmpNodes3.get(0) instanceof LinkedList)) {
      tmpIOVariables.setPos(((TextNode)tmpNodes3.get(0)).getPos());
      tmpIOVariables.setLine(((TextNode)tmpNodes3.get(0)).getLine());
    }
    if (!(tmpNodes1.get(0) instanceof LinkedList)) {
      tmpIOVariables.setPosEnd(((TextNode)tmpNodes1.get(0)).getPosEnd());
      tmpIOVariables.setLineEnd(((TextNode)tmpNodes1.get(0)).getLineEnd());
    }

    result.add(tmpIOVariables);
    return result;
  }

}
