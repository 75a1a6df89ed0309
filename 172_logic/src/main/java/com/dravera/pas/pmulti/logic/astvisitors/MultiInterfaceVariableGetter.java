package com.dravera.pas.pmulti.logic.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultiInterfaceVariableGetter {

  /**
   * An AST controller object.
   */
  private AstController _astCtrler = null;

  /**
   * Creates a new instance of this getter
   */
  public MultiInterfaceVariableGetter(AstController astController_p) {
    super();
    _astCtrler = astController_p;
  }

  /**
   * Returns the interface variables of a POU without its IN_OUT variables, or null if there are none.
   *
   * @param containerPou_p
   * @return List<PVariable>
   */

  public List<PVariable> getInputAntOutVarListOnlyForPou(TextNode containerPou_p) {

    ArrayList<PVariable> declaredInterfaceVars = new ArrayList<PVariable>();

    // A null result leaves the empty list, which ends up as null below.
    if (_astCtrler.getVariableDeclCollectorProxy().getInterfaceVarsFor(containerPou_p) != null) {

      declaredInterfaceVars = _astCtrler.getVariableDeclCollectorProxy().getInterfaceVarsFor(containerPou_p);

      // code to filter IN_OUT variables
      VarContextGetter varContextGetter = new VarContextGetter();
      // Removes entries through the iterator, which works on the list the proxy returned. Removing
      // from the list directly inside the loop would throw a ConcurrentModificationException.
      Iterator<PVariable> iter = declaredInterfaceVars.iterator();
      while (iter.hasNext()) {
        PVariable var = iter.next();
        // The variable context is taken from the variable's parent declaration.
        var.parent().apply(varContextGetter);
        if (varContextGetter.getVariableContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR)) {
          iter.remove();
        }
      }

    }
    // Returns null rather than an empty list when there are no interface variables or all of them
    // are IN_OUT. Callers must check for null.
    return (declaredInterfaceVars.size() > 0) ? declaredInterfaceVars : null;
  }

}
