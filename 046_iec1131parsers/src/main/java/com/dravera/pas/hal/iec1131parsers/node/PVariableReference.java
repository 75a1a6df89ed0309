/*
 * Reference node pointing at a declared PVariable or a PExternalVariable; each setter unregisters
 * this node from its previous target and registers it with the new one, keeping the target's
 * back-reference list in step.
 */
package com.dravera.pas.hal.iec1131parsers.node;

@SuppressWarnings("nls")
public abstract class PVariableReference
    extends TextNode
{
  private PVariable variable;
  private PExternalVariable externalVariable;

  public PVariable getVariable()
  {
    return this.variable;
  }

  /**
   * Passing null only unregisters; PVariable.clearVariableRef depends on that to empty its list.
   */
  public void setVariable(PVariable node)
  {
    if(this.variable != null)
    {
      this.variable.delVariableRef(this);
    }
    this.variable = node;
    if(this.variable != null)
    {
      this.variable.addVariableRef(this);
    }
  }

  public PExternalVariable getExternalVariable()
  {
    return this.externalVariable;
  }

  public void setExternalVariable(PExternalVariable node)
  {
    if(this.externalVariable != null)
    {
      this.externalVariable.delExternalVariableRef(this);
    }
    this.externalVariable = node;
    if(this.externalVariable != null)
    {
      this.externalVariable.addExternalVariableRef(this);
    }
  }

}
