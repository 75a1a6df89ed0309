/*
 * Walks an instance tree built for one root POU and gathers the leaf variables that make up its
 * interface, while flagging interfaces that cannot be exported. Variables declared in the root POU
 * are kept when they are input, output or in-out, or carry a location prefix or extend another
 * variable; variables from other elements are kept only when located or extensions. Reaching an
 * external variable sets the bad-interface flag. Callers read getLeafNodeList and isBadInterface
 * after applying the visitor to the tree.
 */
package com.dravera.pas.platform.librarymanagement.ui.export.dependencyproviders;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.ArrayList;

public class PouInterfacesCollector extends ITVisitor
{

  private PElem                     _rootPOU                 = null;

  /**
   * Created lazily by addToList, so it stays null when no node qualified.
   */
  private ArrayList<IITNode>        _leafVariableOfInterest  = null;

  private boolean                   _foundBadInterface       = false;

  /**
   * Shared across nodes and reset before each variable is examined.
   */
  private VarContextGetter          varContextGetter         = new VarContextGetter( );

  private boolean                   _bContainerErrors        = false;

  public PouInterfacesCollector(PElem pou)
  {

    _rootPOU = pou;
  }


  public void inInstTreeNode(IITNode instNode_p)
  {
    // nothing...
  }


  @Override
  public void caseInstTreeNode(IITNode instNode_p)
  {
    super.caseInstTreeNode(instNode_p);
    if (!_bContainerErrors)
    {

      if (instNode_p.getASTNode( ) instanceof PExternalVariable)
      {
        _foundBadInterface = true;
      }
      else if (instNode_p.getASTNode( ) instanceof PVariable)
      {
        varContextGetter.reset( );
        // Separates variables declared in the root POU itself from those of other elements reached
        // through instances.
        if( Utilities.getContainingElem( (TextNode) instNode_p.getASTNode( )).equals( _rootPOU ) )
        {
          // The context comes from applying the getter to the variable's parent, its declaration
          // block.
          instNode_p.getASTNode( ).parent( ).apply( varContextGetter );
          VarContextGetter.VariableContext varContext = varContextGetter.getVariableContext( );
          if (varContext.equals( VarContextGetter.VariableContext.INPUT_VAR ) || varContext.equals( VarContextGetter.VariableContext.OUTPUT_VAR ) || varContext.equals( VarContextGetter.VariableContext.IN_OUT_VAR ))

          {
            addToList( instNode_p );
          }
          else if( ( ( (PVariable) instNode_p.getASTNode( ) ).getLocationPrefix( ) == null ) 
                && ( ( (PVariable) instNode_p.getASTNode( ) ).getExtensionOf( ) == null ) )
          {
            instNode_p.getASTNode( ).parent( ).apply( varContextGetter );
            if (varContextGetter.getVariableContext( ).equals( VarContextGetter.VariableContext.EXTERNAL_VAR ))
            {
              _foundBadInterface = true;
            }
          }
          else
          {
            // Located variables and extensions in other blocks of the root POU are kept.
            addToList( instNode_p );
          }
        }
        else
        {

          // In another element only located variables and extensions are kept, while its external
          // declarations still mark the interface bad.
          if (  ( ( (PVariable) instNode_p.getASTNode( ) ).getLocationPrefix( ) != null ) || 
              ( ( (PVariable) instNode_p.getASTNode( ) ).getExtensionOf( ) != null ) 
              )
          {
            addToList( instNode_p );
          }
          instNode_p.getASTNode( ).parent( ).apply( varContextGetter );
          if ((varContextGetter.getVariableContext( ) != null) && varContextGetter.getVariableContext( ).equals( VarContextGetter.VariableContext.EXTERNAL_VAR ))
          {
            _foundBadInterface = true;
          }
        }
      }
    }
  }



  public boolean containersErrors( )
  {
    return _bContainerErrors;
  }



  /**
   * Appends in visiting order, which is the order IOVarResults later walks.
   */
  private void addToList(IITNode instNode_p)
  {
    if (_leafVariableOfInterest == null)
    {
      _leafVariableOfInterest = new ArrayList<IITNode>( );
    }
    _leafVariableOfInterest.add( instNode_p );
  }


  public void outInstTreeNode(IITNode instNode_p)
  {
    // nothing...
  }


  /**
   * Returns the collector's own list, or null when nothing was added.
   */
  public ArrayList<IITNode> getLeafNodeList( )
  {
    return _leafVariableOfInterest;
  }



  /**
   * @return the _foundBadInterface
   */
  public boolean isBadInterface( )
  {
    return _foundBadInterface;
  }

}
