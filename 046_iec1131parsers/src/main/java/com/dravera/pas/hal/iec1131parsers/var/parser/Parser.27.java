package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each build method here turns the values from a fixed run of currentNodes() calls into one
 * PVariable node and returns it as a one-element list.
 */
public class Parser
{

  /**
   * Takes eight currentNodes() results. v2 must hold a PArraySpecification, v4 a PLocationPrefix,
   * v6 a LinkedList and v8 a TTkIdentifier, or the casts below throw ClassCastException.
   */
  ArrayList buildArrayVariable2()
  {
      ArrayList result = new ArrayList<>();
      // The results are bound by position, v1 first and v8 last, and the spans below read v1 for
      // the end and v8 for the start. Adding, dropping or reordering a call shifts every later
      // binding. Calls whose results are not kept still count toward the sequence.
      ArrayList v1 = currentNodes();
      ArrayList v2 = currentNodes();
      currentNodes();
      ArrayList v4 = currentNodes();
      currentNodes();
      ArrayList v6 = currentNodes();
      currentNodes();
      ArrayList v8 = currentNodes();
      LinkedList arraySymbolicVariable2 = null;
      LinkedList nodeList = null;
      // Only element 0 of each result is read, so an empty result list makes get(0) throw
      // IndexOutOfBoundsException.
      TTkIdentifier symbolicVariable = (TTkIdentifier)v8.get(0);
      // The identifier list is created only when an identifier is present, so it stays null, not
      // empty, when v8 holds null.
      if(symbolicVariable != null)
      {
        if(arraySymbolicVariable2 == null)
          arraySymbolicVariable2 = new LinkedList<>();
        arraySymbolicVariable2.add(symbolicVariable);
      }
      PArraySpecification arraySpec = (PArraySpecification)v2.get(0);
      // The spec-init node copies the span of arraySpec so it reports the same source location.
      AArraySpecInit arraySpecInit = new AArraySpecInit(arraySpec, null);
      arraySpecInit.setPos(arraySpec.getPos());
      arraySpecInit.setLine(arraySpec.getLine());
      arraySpecInit.setPosEnd(arraySpec.getPosEnd());
      arraySpecInit.setLineEnd(arraySpec.getLineEnd());
      // This must follow the copy above, because arrayType reads its span from arraySpecInit.
      AArrayType arrayType = new AArrayType(null, arraySpecInit);
      arrayType.setPos(arraySpecInit.getPos());
      arrayType.setLine(arraySpecInit.getLine());
      arrayType.setPosEnd(arraySpecInit.getPosEnd());
      arrayType.setLineEnd(arraySpecInit.getLineEnd());
      PLocationPrefix optionalLocationPrefix = (PLocationPrefix)v4.get(0);
      Object emptyNode = null;
      LinkedList nodeListPart = (LinkedList)v6.get(0);
      if(nodeListPart != null)
      {
        // nodeList is still null at this point, so it takes the fetched list itself rather than a
        // copy. Later changes to one show in the other.
        if(nodeList == null)
          nodeList = nodeListPart;
        else
          nodeList.addAll(nodeListPart);
      }
      // The null arguments leave the remaining optional parts unset. Only the identifier list,
      // array type, location prefix and node list come from the parsed values.
      PVariable variable = new AArrayVariable(arraySymbolicVariable2, arrayType, optionalLocationPrefix, nodeList, null, null);
      // The list holds a single identifier, so its first and last elements are the same. Both
      // blocks take that identifier's span.
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((AArrayVariable)variable).setPos(((TextNode)arraySymbolicVariable2.get(0)).getPos());
        ((AArrayVariable)variable).setLine(((TextNode)arraySymbolicVariable2.get(0)).getLine());
      }
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((AArrayVariable)variable).setPosEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getPosEnd());
        ((AArrayVariable)variable).setLineEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getLineEnd());
      }
      // the variable spans from the first to the last popped element
      if(!(v8.get(0) instanceof LinkedList))
      {
        // This overwrites the start set from the list with the start of the same identifier.
        variable.setPos(((TextNode)v8.get(0)).getPos());
        variable.setLine(((TextNode)v8.get(0)).getLine());
      }
      // This block must stay after the list-based end, because it replaces that end with v1's end
      // and stretches the variable to the last fetched value. Example: if the identifier ends at
      // column 5 and v1 ends at column 20, the variable ends at column 20.
      if(!(v1.get(0) instanceof LinkedList))
      {
        variable.setPosEnd(((TextNode)v1.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode)v1.get(0)).getLineEnd());
      }
      // The caller gets a list that holds exactly this one node.
      result.add(variable);
      return result;
  }

  /**
   * This uses the same eight-call layout as buildArrayVariable2, but v2 is not read. Positions and
   * the node list are handled the same way.
   */
  ArrayList buildStringVariable2()
  {
      ArrayList result = new ArrayList<>();
      ArrayList v1 = currentNodes();
      currentNodes();
      currentNodes();
      ArrayList v4 = currentNodes();
      currentNodes();
      ArrayList v6 = currentNodes();
      currentNodes();
      ArrayList v8 = currentNodes();
      LinkedList arraySymbolicVariable2 = null;
      LinkedList nodeList = null;
      TTkIdentifier symbolicVariable = (TTkIdentifier)v8.get(0);
      if(symbolicVariable != null)
      {
        if(arraySymbolicVariable2 == null)
          arraySymbolicVariable2 = new LinkedList<>();
        arraySymbolicVariable2.add(symbolicVariable);
      }
      PLocationPrefix optionalLocationPrefix = (PLocationPrefix)v4.get(0);
      Object emptyNode = null;
      LinkedList nodeListPart = (LinkedList)v6.get(0);
      if(nodeListPart != null)
      {
        if(nodeList == null)
          nodeList = nodeListPart;
        else
          nodeList.addAll(nodeListPart);
      }
      // The two nulls after the identifier list leave the length and the next optional part unset.
      // buildStringVariableWithLength fills in the length.
      PVariable variable = new AStringVariable(arraySymbolicVariable2, null, null, optionalLocationPrefix, nodeList, null, null);
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((AStringVariable)variable).setPos(((TextNode)arraySymbolicVariable2.get(0)).getPos());
        ((AStringVariable)variable).setLine(((TextNode)arraySymbolicVariable2.get(0)).getLine());
      }
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((AStringVariable)variable).setPosEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getPosEnd());
        ((AStringVariable)variable).setLineEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getLineEnd());
      }
      if(!(v8.get(0) instanceof LinkedList))
      {
        variable.setPos(((TextNode)v8.get(0)).getPos());
        variable.setLine(((TextNode)v8.get(0)).getLine());
      }
      if(!(v1.get(0) instanceof LinkedList))
      {
        variable.setPosEnd(((TextNode)v1.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode)v1.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
  }

  /**
   * Works like buildStringVariable2, but builds an AWideStringVariable.
   */
  ArrayList buildWideStringVariable2()
  {
      ArrayList result = new ArrayList<>();
      ArrayList v1 = currentNodes();
      currentNodes();
      currentNodes();
      ArrayList v4 = currentNodes();
      currentNodes();
      ArrayList v6 = currentNodes();
      currentNodes();
      ArrayList v8 = currentNodes();
      LinkedList arraySymbolicVariable2 = null;
      LinkedList nodeList = null;
      TTkIdentifier symbolicVariable = (TTkIdentifier)v8.get(0);
      if(symbolicVariable != null)
      {
        if(arraySymbolicVariable2 == null)
          arraySymbolicVariable2 = new LinkedList<>();
        arraySymbolicVariable2.add(symbolicVariable);
      }
      PLocationPrefix optionalLocationPrefix = (PLocationPrefix)v4.get(0);
      Object emptyNode = null;
      LinkedList nodeListPart = (LinkedList)v6.get(0);
      if(nodeListPart != null)
      {
        if(nodeList == null)
          nodeList = nodeListPart;
        else
          nodeList.addAll(nodeListPart);
      }
      PVariable variable = new AWideStringVariable(arraySymbolicVariable2, null, null, optionalLocationPrefix, nodeList, null, null);
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((AWideStringVariable)variable).setPos(((TextNode)arraySymbolicVariable2.get(0)).getPos());
        ((AWideStringVariable)variable).setLine(((TextNode)arraySymbolicVariable2.get(0)).getLine());
      }
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((AWideStringVariable)variable).setPosEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getPosEnd());
        ((AWideStringVariable)variable).setLineEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getLineEnd());
      }
      if(!(v8.get(0) instanceof LinkedList))
      {
        variable.setPos(((TextNode)v8.get(0)).getPos());
        variable.setLine(((TextNode)v8.get(0)).getLine());
      }
      if(!(v1.get(0) instanceof LinkedList))
      {
        variable.setPosEnd(((TextNode)v1.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode)v1.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
  }

  /**
   * This uses an eleven-call layout. v3 holds the TTkInteger length, v7 the location prefix, v9
   * the node list and v11 the identifier. v11 gives the start and v1 the end.
   */
  ArrayList buildStringVariableWithLength()
  {
      ArrayList result = new ArrayList<>();
      ArrayList v1 = currentNodes();
      currentNodes();
      ArrayList v3 = currentNodes();
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList v7 = currentNodes();
      currentNodes();
      ArrayList v9 = currentNodes();
      currentNodes();
      ArrayList v11 = currentNodes();
      LinkedList arraySymbolicVariable2 = null;
      LinkedList nodeList = null;
      TTkIdentifier symbolicVariable = (TTkIdentifier)v11.get(0);
      if(symbolicVariable != null)
      {
        if(arraySymbolicVariable2 == null)
          arraySymbolicVariable2 = new LinkedList<>();
        arraySymbolicVariable2.add(symbolicVariable);
      }
      // The integer goes in as the second constructor argument, where the forms without a length
      // pass null.
      TTkInteger integer = (TTkInteger)v3.get(0);
      PLocationPrefix optionalLocationPrefix = (PLocationPrefix)v7.get(0);
      Object emptyNode = null;
      LinkedList nodeListPart = (LinkedList)v9.get(0);
      if(nodeListPart != null)
      {
        if(nodeList == null)
          nodeList = nodeListPart;
        else
          nodeList.addAll(nodeListPart);
      }
      PVariable variable = new AStringVariable(arraySymbolicVariable2, integer, null, optionalLocationPrefix, nodeList, null, null);
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((AStringVariable)variable).setPos(((TextNode)arraySymbolicVariable2.get(0)).getPos());
        ((AStringVariable)variable).setLine(((TextNode)arraySymbolicVariable2.get(0)).getLine());
      }
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((AStringVariable)variable).setPosEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getPosEnd());
        ((AStringVariable)variable).setLineEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getLineEnd());
      }
      if(!(v11.get(0) instanceof LinkedList))
      {
        variable.setPos(((TextNode)v11.get(0)).getPos());
        variable.setLine(((TextNode)v11.get(0)).getLine());
      }
      if(!(v1.get(0) instanceof LinkedList))
      {
        variable.setPosEnd(((TextNode)v1.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode)v1.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
  }

  /**
   * Works like buildStringVariableWithLength, but builds an AWideStringVariable. The positions are
   * the same: v3 is the length and v11 the identifier.
   */
  ArrayList buildWideStringVariableWithLength()
  {
      ArrayList result = new ArrayList<>();
      ArrayList v1 = currentNodes();
      currentNodes();
      ArrayList v3 = currentNodes();
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList v7 = currentNodes();
      currentNodes();
      ArrayList v9 = currentNodes();
      currentNodes();
      ArrayList v11 = currentNodes();
      LinkedList arraySymbolicVariable2 = null;
      LinkedList nodeList = null;
      TTkIdentifier symbolicVariable = (TTkIdentifier)v11.get(0);
      if(symbolicVariable != null)
      {
        if(arraySymbolicVariable2 == null)
          arraySymbolicVariable2 = new LinkedList<>();
        arraySymbolicVariable2.add(symbolicVariable);
      }
      TTkInteger integer = (TTkInteger)v3.get(0);
      PLocationPrefix optionalLocationPrefix = (PLocationPrefix)v7.get(0);
      Object emptyNode = null;
      LinkedList nodeListPart = (LinkedList)v9.get(0);
      if(nodeListPart != null)
      {
        if(nodeList == null)
          nodeList = nodeListPart;
        else
          nodeList.addAll(nodeListPart);
      }
      PVariable variable = new AWideStringVariable(arraySymbolicVariable2, integer, null, optionalLocationPrefix, nodeList, null, null);
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((AWideStringVariable)variable).setPos(((TextNode)arraySymbolicVariable2.get(0)).getPos());
        ((AWideStringVariable)variable).setLine(((TextNode)arraySymbolicVariable2.get(0)).getLine());
      }
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((AWideStringVariable)variable).setPosEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getPosEnd());
        ((AWideStringVariable)variable).setLineEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getLineEnd());
      }
      if(!(v11.get(0) instanceof LinkedList))
      {
        variable.setPos(((TextNode)v11.get(0)).getPos());
        variable.setLine(((TextNode)v11.get(0)).getLine());
      }
      if(!(v1.get(0) instanceof LinkedList))
      {
        variable.setPosEnd(((TextNode)v1.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode)v1.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
  }

  /**
   * This uses the same layout as buildArrayVariable2, but v2 must hold a PTypeReference, which
   * becomes the variable's type.
   */
  ArrayList buildUserDefinedVariable2()
  {
      ArrayList result = new ArrayList<>();
      ArrayList v1 = currentNodes();
      ArrayList v2 = currentNodes();
      currentNodes();
      ArrayList v4 = currentNodes();
      currentNodes();
      ArrayList v6 = currentNodes();
      currentNodes();
      ArrayList v8 = currentNodes();
      LinkedList arraySymbolicVariable2 = null;
      LinkedList nodeList = null;
      TTkIdentifier symbolicVariable = (TTkIdentifier)v8.get(0);
      if(symbolicVariable != null)
      {
        if(arraySymbolicVariable2 == null)
          arraySymbolicVariable2 = new LinkedList<>();
        arraySymbolicVariable2.add(symbolicVariable);
      }
      PTypeReference typeReference = (PTypeReference)v2.get(0);
      PLocationPrefix optionalLocationPrefix = (PLocationPrefix)v4.get(0);
      Object emptyNode = null;
      LinkedList nodeListPart = (LinkedList)v6.get(0);
      if(nodeListPart != null)
      {
        if(nodeList == null)
          nodeList = nodeListPart;
        else
          nodeList.addAll(nodeListPart);
      }
      PVariable variable = new AUserDefinedVariable(arraySymbolicVariable2, typeReference, null, optionalLocationPrefix, nodeList, null, null);
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((AUserDefinedVariable)variable).setPos(((TextNode)arraySymbolicVariable2.get(0)).getPos());
        ((AUserDefinedVariable)variable).setLine(((TextNode)arraySymbolicVariable2.get(0)).getLine());
      }
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((AUserDefinedVariable)variable).setPosEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getPosEnd());
        ((AUserDefinedVariable)variable).setLineEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getLineEnd());
      }
      if(!(v8.get(0) instanceof LinkedList))
      {
        variable.setPos(((TextNode)v8.get(0)).getPos());
        variable.setLine(((TextNode)v8.get(0)).getLine());
      }
      if(!(v1.get(0) instanceof LinkedList))
      {
        variable.setPosEnd(((TextNode)v1.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode)v1.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
  }

  /**
   * This uses the same eight-call layout with v2 not read. The constructor takes one null fewer
   * before the location prefix than the string forms.
   */
  ArrayList buildSafeBoolVariable2()
  {
      ArrayList result = new ArrayList<>();
      ArrayList v1 = currentNodes();
      currentNodes();
      currentNodes();
      ArrayList v4 = currentNodes();
      currentNodes();
      ArrayList v6 = currentNodes();
      currentNodes();
      ArrayList v8 = currentNodes();
      LinkedList arraySymbolicVariable2 = null;
      LinkedList nodeList = null;
      TTkIdentifier symbolicVariable = (TTkIdentifier)v8.get(0);
      if(symbolicVariable != null)
      {
        if(arraySymbolicVariable2 == null)
          arraySymbolicVariable2 = new LinkedList<>();
        arraySymbolicVariable2.add(symbolicVariable);
      }
      PLocationPrefix optionalLocationPrefix = (PLocationPrefix)v4.get(0);
      Object emptyNode = null;
      LinkedList nodeListPart = (LinkedList)v6.get(0);
      if(nodeListPart != null)
      {
        if(nodeList == null)
          nodeList = nodeListPart;
        else
          nodeList.addAll(nodeListPart);
      }
      PVariable variable = new ASafeBoolVariable(arraySymbolicVariable2, null, optionalLocationPrefix, nodeList, null, null);
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((ASafeBoolVariable)variable).setPos(((TextNode)arraySymbolicVariable2.get(0)).getPos());
        ((ASafeBoolVariable)variable).setLine(((TextNode)arraySymbolicVariable2.get(0)).getLine());
      }
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((ASafeBoolVariable)variable).setPosEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getPosEnd());
        ((ASafeBoolVariable)variable).setLineEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getLineEnd());
      }
      if(!(v8.get(0) instanceof LinkedList))
      {
        variable.setPos(((TextNode)v8.get(0)).getPos());
        variable.setLine(((TextNode)v8.get(0)).getLine());
      }
      if(!(v1.get(0) instanceof LinkedList))
      {
        variable.setPosEnd(((TextNode)v1.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode)v1.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
  }

  /**
   * Works like buildSafeBoolVariable2, but builds an ASafeByteVariable.
   */
  ArrayList buildSafeByteVariable2()
  {
      ArrayList result = new ArrayList<>();
      ArrayList v1 = currentNodes();
      currentNodes();
      currentNodes();
      ArrayList v4 = currentNodes();
      currentNodes();
      ArrayList v6 = currentNodes();
      currentNodes();
      ArrayList v8 = currentNodes();
      LinkedList arraySymbolicVariable2 = null;
      LinkedList nodeList = null;
      TTkIdentifier symbolicVariable = (TTkIdentifier)v8.get(0);
      if(symbolicVariable != null)
      {
        if(arraySymbolicVariable2 == null)
          arraySymbolicVariable2 = new LinkedList<>();
        arraySymbolicVariable2.add(symbolicVariable);
      }
      PLocationPrefix optionalLocationPrefix = (PLocationPrefix)v4.get(0);
      Object emptyNode = null;
      LinkedList nodeListPart = (LinkedList)v6.get(0);
      if(nodeListPart != null)
      {
        if(nodeList == null)
          nodeList = nodeListPart;
        else
          nodeList.addAll(nodeListPart);
      }
      PVariable variable = new ASafeByteVariable(arraySymbolicVariable2, null, optionalLocationPrefix, nodeList, null, null);
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((ASafeByteVariable)variable).setPos(((TextNode)arraySymbolicVariable2.get(0)).getPos());
        ((ASafeByteVariable)variable).setLine(((TextNode)arraySymbolicVariable2.get(0)).getLine());
      }
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((ASafeByteVariable)variable).setPosEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getPosEnd());
        ((ASafeByteVariable)variable).setLineEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getLineEnd());
      }
      if(!(v8.get(0) instanceof LinkedList))
      {
        variable.setPos(((TextNode)v8.get(0)).getPos());
        variable.setLine(((TextNode)v8.get(0)).getLine());
      }
      if(!(v1.get(0) instanceof LinkedList))
      {
        variable.setPosEnd(((TextNode)v1.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode)v1.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
  }

  /**
   * Works like buildSafeBoolVariable2, but builds an ASafeWordVariable. The name has no trailing
   * 2, but the layout is the same.
   */
  ArrayList buildSafeWordVariable()
  {
      ArrayList result = new ArrayList<>();
      ArrayList v1 = currentNodes();
      currentNodes();
      currentNodes();
      ArrayList v4 = currentNodes();
      currentNodes();
      ArrayList v6 = currentNodes();
      currentNodes();
      ArrayList v8 = currentNodes();
      LinkedList arraySymbolicVariable2 = null;
      LinkedList nodeList = null;
      TTkIdentifier symbolicVariable = (TTkIdentifier)v8.get(0);
      if(symbolicVariable != null)
      {
        if(arraySymbolicVariable2 == null)
          arraySymbolicVariable2 = new LinkedList<>();
        arraySymbolicVariable2.add(symbolicVariable);
      }
      PLocationPrefix optionalLocationPrefix = (PLocationPrefix)v4.get(0);
      Object emptyNode = null;
      LinkedList nodeListPart = (LinkedList)v6.get(0);
      if(nodeListPart != null)
      {
        if(nodeList == null)
          nodeList = nodeListPart;
        else
          nodeList.addAll(nodeListPart);
      }
      PVariable variable = new ASafeWordVariable(arraySymbolicVariable2, null, optionalLocationPrefix, nodeList, null, null);
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((ASafeWordVariable)variable).setPos(((TextNode)arraySymbolicVariable2.get(0)).getPos());
        ((ASafeWordVariable)variable).setLine(((TextNode)arraySymbolicVariable2.get(0)).getLine());
      }
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((ASafeWordVariable)variable).setPosEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getPosEnd());
        ((ASafeWordVariable)variable).setLineEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getLineEnd());
      }
      if(!(v8.get(0) instanceof LinkedList))
      {
        variable.setPos(((TextNode)v8.get(0)).getPos());
        variable.setLine(((TextNode)v8.get(0)).getLine());
      }
      if(!(v1.get(0) instanceof LinkedList))
      {
        variable.setPosEnd(((TextNode)v1.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode)v1.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
  }

  /**
   * Works like buildSafeBoolVariable2, but builds an ASafeDwordVariable.
   */
  ArrayList buildSafeDwordVariable2()
  {
      ArrayList result = new ArrayList<>();
      ArrayList v1 = currentNodes();
      currentNodes();
      currentNodes();
      ArrayList v4 = currentNodes();
      currentNodes();
      ArrayList v6 = currentNodes();
      currentNodes();
      ArrayList v8 = currentNodes();
      LinkedList arraySymbolicVariable2 = null;
      LinkedList nodeList = null;
      TTkIdentifier symbolicVariable = (TTkIdentifier)v8.get(0);
      if(symbolicVariable != null)
      {
        if(arraySymbolicVariable2 == null)
          arraySymbolicVariable2 = new LinkedList<>();
        arraySymbolicVariable2.add(symbolicVariable);
      }
      PLocationPrefix optionalLocationPrefix = (PLocationPrefix)v4.get(0);
      Object emptyNode = null;
      LinkedList nodeListPart = (LinkedList)v6.get(0);
      if(nodeListPart != null)
      {
        if(nodeList == null)
          nodeList = nodeListPart;
        else
          nodeList.addAll(nodeListPart);
      }
      PVariable variable = new ASafeDwordVariable(arraySymbolicVariable2, null, optionalLocationPrefix, nodeList, null, null);
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((ASafeDwordVariable)variable).setPos(((TextNode)arraySymbolicVariable2.get(0)).getPos());
        ((ASafeDwordVariable)variable).setLine(((TextNode)arraySymbolicVariable2.get(0)).getLine());
      }
      if(arraySymbolicVariable2 != null && arraySymbolicVariable2.size()>0)
      {
        ((ASafeDwordVariable)variable).setPosEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getPosEnd());
        ((ASafeDwordVariable)variable).setLineEnd(((TextNode)arraySymbolicVariable2.get(arraySymbolicVariable2.size()-1)).getLineEnd());
      }
      if(!(v8.get(0) instanceof LinkedList))
      {
        variable.setPos(((TextNode)v8.get(0)).getPos());
        variable.setLine(((TextNode)v8.get(0)).getLine());
      }
      if(!(v1.get(0) instanceof LinkedList))
      {
        variable.setPosEnd(((TextNode)v1.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode)v1.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
  }
}
