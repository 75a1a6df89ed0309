/*
 * Walks an AST depth first. As each node is left, it deletes from that text node's error
 * collection every error whose code is in the given set, and leaves all other errors in place.
 */
package com.dravera.pas.hal.errorhandling.custom;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Collection;
import java.util.Iterator;

public class ErrorRemoverVisitor
  extends DepthFirstAdapter
{
  private Collection<ErrorCodes> _errorCodesForRemoval;

  public ErrorRemoverVisitor( Collection<ErrorCodes> errorCodesForRemoval) {
    _errorCodesForRemoval = errorCodesForRemoval;
  }

  @Override
  public void defaultOut(Node node)
  {
    super.defaultOut(node);

    if (node instanceof TextNode && ((TextNode) node).getErrors() != null )      {
        // Errors are removed through the iterator so the collection can be changed while it is
        // being walked.
        for (Iterator<?> i = ((TextNode) node).getErrors().iterator(); i.hasNext();) {
          TextError pe = (TextError) i.next();
          ErrorCodes ec = ErrorCodes.valueOf( pe.getErrorCode());
          if (_errorCodesForRemoval.contains(ec)) {
            i.remove();
          }
        }
    }
  }
}
