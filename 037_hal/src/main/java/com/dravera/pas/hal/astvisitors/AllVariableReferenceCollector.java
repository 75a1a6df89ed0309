/*
 * Walks a parse tree depth-first and groups each plain or parameter variable reference under its
 * name upper-cased, so names that differ only in case share one list. Plain references that carry
 * an enumerated-value or struct-element part are left out. The map keeps growing across walks
 * until reset() is called.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

import java.util.ArrayList;
import java.util.HashMap;

public class AllVariableReferenceCollector extends DepthFirstAdapter
{
  private HashMap<String, ArrayList<PVariableReference>> _variableReferences =
    new HashMap<String, ArrayList<PVariableReference>>();


  public HashMap<String, ArrayList<PVariableReference>> getVariableReferences()
  {
    return _variableReferences;
  }

  /**
   * The super call visits the children first, so references nested inside this one are listed
   * before it; for names Foo and FOO, both nodes land under the key FOO in the order they are
   * visited.
   */
  public void caseAVariableReference(AVariableReference node)
  {
    super.caseAVariableReference(node);

    if (node.getEnumeratedValueRef() == null && node.getStructElemRef() == null)
    {
      // enumerated values are not checked
      if (_variableReferences.containsKey(node.getName().getText().toUpperCase()))
      {
        _variableReferences.get(node.getName().getText().toUpperCase()).add(
          node);
      }
      else
      {
        ArrayList<PVariableReference> list =
          new ArrayList<PVariableReference>();
        list.add(node);
        _variableReferences.put(node.getName().getText().toUpperCase(), list);
      }
    }
  }


  public void caseAParamVariableReference(AParamVariableReference node)
  {
    super.caseAParamVariableReference(node);

    if (_variableReferences.containsKey(node.getName().getText().toUpperCase()))
    {
      _variableReferences.get(node.getName().getText().toUpperCase()).add(node);
    }
    else
    {
      ArrayList<PVariableReference> list = new ArrayList<PVariableReference>();
      list.add(node);
      _variableReferences.put(node.getName().getText().toUpperCase(), list);
    }
  }

  /**
   * Replaces the map rather than clearing it, so a map already returned by getVariableReferences
   * keeps its old entries.
   */
  public void reset()
  {
    _variableReferences = new HashMap<String, ArrayList<PVariableReference>>();
  }

}
