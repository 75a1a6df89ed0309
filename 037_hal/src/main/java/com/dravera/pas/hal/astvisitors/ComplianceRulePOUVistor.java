/*
 * Collects the ids of nodes carrying at least one error whose code is in a given set, checking
 * each node as the depth-first walk leaves it. Ids accumulate in a set across applies until reset,
 * and getPouIds exposes that same set.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Visitor gathers all ids for nodes containing a textError with one of the error codes
 * provided as an argument.
 * 
 */
public class ComplianceRulePOUVistor extends DepthFirstAdapter
{
  private final Collection<ErrorCodes>  _errorCodesToFind;
  private final Set<String>             _pouIds;

  public ComplianceRulePOUVistor(final Collection<ErrorCodes> aErrorCodes)
  {

    _errorCodesToFind = aErrorCodes;
    _pouIds = new HashSet<String>();
  }

  public void reset()
  {
    _pouIds.clear();
  }

  @Override
  public void defaultOut(final Node aNode)
  {
    super.defaultOut(aNode);

    if (aNode instanceof TextNode)
    {
      if (((TextNode) aNode).getErrors() != null)
      {
        // Each error code string is mapped to its ErrorCodes constant by name; a string that names
        // no constant makes valueOf throw IllegalArgumentException, which ends the walk.
        for (TextError e : (Set<TextError>) (Set<?>) ((TextNode) aNode).getErrors())
        {
          ErrorCodes ruleError = ErrorCodes.valueOf(e.getErrorCode());
          if (_errorCodesToFind.contains(ruleError))
          {
            _pouIds.add(aNode.getId());
          }
        }
      }
    }
  }

  public Set<String> getPouIds()
  {
    return _pouIds;
  }

}
