/*
 * Collects, during a depth-first walk of an AST, the variables of every external block and every
 * user-defined variable node.
 */
package com.dravera.pas.platform.librarymanagement.ui.export.dependencyproviders;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to obtain all the user defined variables from the AST
 */
class VariablesVisitor extends DepthFirstAdapter
{

  private final ArrayList<PExternalVariable>             externalVars  = new ArrayList<PExternalVariable>( );

  private final ArrayList<AUserDefinedVariable>          userDefinedVars = new ArrayList<AUserDefinedVariable>( );


  @Override
  public void caseAExternalVariables(AExternalVariables node)
  {
    {
      // The block's variables are added before calling super, so the walk still descends into its
      // children; a null list is skipped.
      if ( node.getExternalVariable( ) != null )
      {
        this.externalVars.addAll( node.getExternalVariable() );
      }
    }
    super.caseAExternalVariables(node);
  }


  @Override
  public void outAUserDefinedVariable( AUserDefinedVariable node )
  {
    // Recorded on leaving the node, so nested user-defined variables come before the enclosing
    // one.
    this.userDefinedVars.add( node );
    super.outAUserDefinedVariable( node );
  }
  
  public boolean hasExternalVars( )
  {
    if ( this.externalVars.size( ) > 0 )
    {
      return true;
    }
    return false;
  }


  /**
   * Returns the visitor's own list, which keeps growing if the visitor is applied again.
   */
  public List<AUserDefinedVariable> getUserDefinedVars( )
  {
    return this.userDefinedVars;
  }
}
