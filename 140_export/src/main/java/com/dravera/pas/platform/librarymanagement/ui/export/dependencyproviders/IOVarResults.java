/*
 * Derives the interface variables of one POU element for export, each with its instance path below
 * the POU and a VarType. getIOVars builds an instance tree of the element, lets
 * PouInterfacesCollector pick the leaf variables of interest, and walks upward from each leaf to
 * get its dotted paths. getAllVars then classifies each variable by the block that declares it and
 * by its location prefix, and hasInputOutputVars looks for in-out declarations. The tree is
 * rebuilt on every call of either method, and nothing is collected if the collector flags the
 * interface as bad.
 */
package com.dravera.pas.platform.librarymanagement.ui.export.dependencyproviders;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPathToCollector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class IOVarResults
{

  private final PElem           elem;

  /**
   * For an AFunctionElem this is its variable section, otherwise the POU node of the APouElem;
   * isFunctionBlock tests this node.
   */
  private final TextNode        pouNode;

  private final AstController   controller;

  /**
   * getAllVars assigns only Input, Output, LocatedInput and LocatedOutput; in-out declarations are
   * checked separately by hasInputOutputVars.
   */
  public static enum VarType
  {
    Ordinary, Input, Output, InputOutput, LocatedInput, LocatedOutput;
  };

  /**
   * Pairs a leaf variable with one full dotted instance path that reaches it, so a variable
   * reached by several paths yields several entries.
   */
  private static class VariablePath
  {
    private PVariable _variable;

    private String    _path;

    VariablePath(PVariable pVariable, String path)
    {
      this._path = path;
      this._variable = pVariable;
    }

    public String getPath()
    {
      return this._path;
    }

    public PVariable getVariable()
    {
      return this._variable;
    }
  }

  /**
   * One exported variable: its path with the first segment removed, its AST node, its kind and,
   * when it extends another variable, the path of the extended one.
   */
  public static class IOVar
  {

    public final String path;

    public final PVariable var;

    public VarType varType;

    public boolean extendedVar;

    public String extensionOf           = null;

    public String extendedBy            = null;



    public IOVar( VariablePath var, VarType varType )
    {
      // Drops everything up to and including the first dot, e.g. "Pou.inst.x" becomes "inst.x"; a
      // path without a dot gives indexOf -1 and is kept whole by substring(0).
      String instancePath = var.getPath( );
      int start = instancePath.indexOf( '.' );
      instancePath = instancePath.substring( start + 1 );

      PVariable thisVar = var.getVariable( );

      this.path = instancePath;
      this.var = thisVar;
      this.varType = varType;
      this.extendedVar = thisVar.getExtensionOf( ) != null;

      if ( this.extendedVar )
      {
        PVariable extendedVar = thisVar.getExtensionOf( ).getVariable( );
        // The extended variable's path is built beside this one: the prefix up to the last dot is
        // kept and its first declared name appended, so "inst.x" extending y gives "inst.y" and
        // plain "x" gives "y".
        int lastDot = instancePath.lastIndexOf( '.' );
        String rootPath = (lastDot == -1) ? "" : instancePath.substring( 0, lastDot + 1 );
        this.extensionOf = rootPath + ( (TTkIdentifier) extendedVar.getVarNames( ).get( 0 ) ).getText( );
      }
    }


  }

  public IOVarResults( AstController controller, PElem element_p )
  {
    this.controller = controller;
    this.elem = element_p;

    // Any element that is not an AFunctionElem must be an APouElem, or the cast throws
    // ClassCastException.
    if ( this.elem instanceof AFunctionElem )
    {
      AFunctionElem pouElement = (AFunctionElem) this.elem;
      this.pouNode = pouElement.getVarSection( );
    }
    else
    {
      APouElem pouElement = (APouElem) this.elem;
      this.pouNode = pouElement.getPou( );
    }
  }


  /**
   * Returns one entry per distinct path, in the order paths were first seen; only an APouElem gets
   * a tree built, so for any other element the list is empty.
   */
  private List<VariablePath> getIOVars( PElem element_p )
  {
    LinkedHashMap<String, PVariable> varMap = new LinkedHashMap<String, PVariable>( );
    List<VariablePath> vars = new ArrayList<IOVarResults.VariablePath>( );

    if ( element_p instanceof APouElem )
    {
      ITFromNodeBuilder itBuilder = new ITFromNodeBuilder( this.controller, false, true );
      element_p.apply( itBuilder );
      PouInterfacesCollector fbInterfaceCollector = new PouInterfacesCollector( element_p );
      itBuilder.getIT( ).apply( fbInterfaceCollector );
      // A bad interface, such as an external variable reached from this POU, discards the whole
      // result rather than giving a partial list.
      if ( ( !fbInterfaceCollector.isBadInterface( ) ) && ( !fbInterfaceCollector.containersErrors( ) ) )
      {
        ITVisitorPathToCollector pathCollector = new ITVisitorPathToCollector( itBuilder.getIT( ) );
        // The collector leaves its list null when it added no node.
        if ( fbInterfaceCollector.getLeafNodeList( ) != null )
        {
          for ( IITNode node : fbInterfaceCollector.getLeafNodeList( ) )
          {
            // The path collector is reused, so it is reset before each upward walk from a leaf.
            pathCollector.reset( );
            node.applyUp( pathCollector );
            PVariable var = (PVariable) node.getASTNode( );
            for ( String path : pathCollector.getPathsAsStrings( ) )
            {
              // A repeated path keeps its first position in the LinkedHashMap but maps to the last
              // variable put for it.
              varMap.put( path, var );
            }
          }
        }
      }
    }
    for (String path : varMap.keySet() )
    {
      vars.add( new VariablePath( varMap.get( path ), path ) );
    }
    return vars;
  }


  /**
   * A located variable in an ordinary block counts as located input or output, and an extension
   * with no prefix of its own takes the prefix of the variable it extends.
   */
  public List<IOVar> getAllVars( )
  {
    List<VariablePath> vars = getIOVars( this.elem );
    ArrayList<IOVar> results = new ArrayList<IOVar>( );
    VarType varType;
    for ( VariablePath v : vars )
    {
      PVariable pvar = v.getVariable( );
      varType = null;
      if ( pvar.parent( ) instanceof AOutputVariables )
      {
        varType = VarType.Output;
      }
      else if ( pvar.parent( ) instanceof AInputVariables )
      {
        varType = VarType.Input;
      }
      else if ( pvar.parent( ) instanceof AOrdinaryVariables )
      {
        PLocationPrefix prefix = pvar.getLocationPrefix( );
        if ( prefix instanceof AOutputLocationPrefix )
        {
          varType = VarType.LocatedOutput;
        }
        else if ( prefix instanceof AInputLocationPrefix )
        {
          varType = VarType.LocatedInput;
        }
        else if ( pvar.getExtensionOf( ) != null )
        {
          PVariable extendedVar = pvar.getExtensionOf( ).getVariable( );
          PLocationPrefix extendedPrefix = extendedVar.getLocationPrefix( );
          if ( extendedPrefix instanceof AOutputLocationPrefix )
          {
            varType = VarType.LocatedOutput;
          }
          else if ( extendedPrefix instanceof AInputLocationPrefix )
          {
            varType = VarType.LocatedInput;
          }
        }
      }
      // Variables matching none of the cases, such as in-out or unlocated ordinary ones, are left
      // out of the result.
      if ( varType != null )
      {
        results.add( new IOVar( v, varType ) );
      }
    }
    return results;
  }


  /**
   * True when any collected variable is declared in an in-out block; it repeats the full tree
   * build of getIOVars.
   */
  public boolean hasInputOutputVars( )
  {
    List<VariablePath> vars = getIOVars( this.elem );
    for ( VariablePath v : vars )
    {
      if ( v.getVariable( ).parent( ) instanceof AIOVariables )
      {
        return true;
      }
    }
    return false;

  }


  /**
   * For a function, pouNode holds its variable section rather than a POU node.
   */
  public boolean isFunctionBlock( )
  {
    return pouNode instanceof AFunctionblockPou;
  }

  public boolean isFunction( )
  {
    return this.elem instanceof AFunctionElem;
  }

}
