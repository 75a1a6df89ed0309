package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Collects the POU/function elements and types elements that the visited type nodes refer to. Each
 * set stays null until its first entry.
 */
public class TypesDependentPOUCollector extends DepthFirstAdapter {
  private HashSet<PElem> _depPOUs = null;
  private HashSet<ATypesElem> _depTypeElems = null;
  
  @Override
  public void caseAUserType(AUserType node) {
    // A recursion error stops following the type into its declaration.
    if(!ITUtils.isRecursionErrorOnNode(node)) {
      // only check children for user type if a user type is a internal type in the AUserType
      if((node.getType() != null) && !Utilities.isElemType(node.getType()) && !Utilities.isGenericType(node.getType())) {
        addDepenentTyperefPElemToSet(node.getType().getTypeRef(), node);
        node.getType().getNode().apply(this);
      } 
    }    
    // dont add dependencies for cases in which the dependency is within another struct
    if(!Utilities.isStructElement(node)) {
      // Also runs when a recursion error stopped the descent above, so the direct reference is
      // still recorded; the sets ignore duplicates.
      if((node.getType() != null && node.getType().getTypeRef() != null)) {
        addDepenentTyperefPElemToSet(node.getType().getTypeRef(), node);
      }
    }
  }

  @Override
  public void caseAArrayType(AArrayType node) {
    // A recursion error skips both the children and this node's own references.
    if(ITUtils.isRecursionErrorOnNode(node)) {
      // don't follow the recursive graph
      return;
    }
    // Children are visited first, then this node's references are added.
    super.caseAArrayType(node);
    if(node.getTypeRef() != null) {
      addDepenentTyperefPElemToSet(node.getTypeRef(), node);
    }
  }

  @Override
  public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node) {
    super.caseAUsertypeArraySpecification(node);
    // only check children for user type if a user type is a internal type in the AUserType
    if(!ITUtils.isRecursionErrorOnNode(node) && (node.getType() != null && node.getType().getType() != null) && 
        !Utilities.isElemType(node.getType().getType()) && !Utilities.isGenericType(node.getType().getType())) {
      node.getType().getType().getNode().apply(this);
    }
    // Recorded even when a recursion error prevented the descent above.
    if(node.getType() != null && node.getType().getType() != null) {
      addDepenentTyperefPElemToSet(node.getType().getType().getTypeRef(), node);
    }
  }

  @Override
  public void caseASimpleTypeDecl(ASimpleTypeDecl node) {
    if(node.getSimpleType() != null && node.getSimpleType().getTypeRef() != null) {
      addDepenentTyperefPElemToSet(node.getSimpleType().getTypeRef(), node);
    }
  }

  @Override
  public void caseAStructureType(AStructureType node) {
    if(node.getTypeRef() != null) {
      addDepenentTyperefPElemToSet(node.getTypeRef(), node);
    }
  }

  @Override
  public void caseAEnumeratedType(AEnumeratedType node) {
    if(node.getTypeRef() != null) {
      addDepenentTyperefPElemToSet(node.getTypeRef(), node);
    }
  }

  @Override
  public void caseAStringType(AStringType node) {
    if(node.getTypeRef() != null) {
      addDepenentTyperefPElemToSet(node.getTypeRef(), node);
    }
  }

  @Override
  public void caseASubrangeType(ASubrangeType node) {
    if(node.getTypeRef() != null) {
      addDepenentTyperefPElemToSet(node.getTypeRef(), node);
    }
  }

  /**
   * Empty overrides here and below keep the walk inside type declarations.
   */
  @Override
  public void caseAPouElem(APouElem node) {
    // don't visit pouelems with this visitor
  }

  @Override
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
    // don't visit global elems either
  }

  @Override
  public void caseAFunctionElem(AFunctionElem node) {
    // don't visit function elems
  }
  
  @Override
  public void caseAUnrecognisedElem(AUnrecognisedElem node) {
    // don't visit unrecognised elems
  }



  /**
   * Adds the POU and type elements containing the given type references to the dependency sets,
   * unless the given node is a struct element.
   * @param candidateDependencies The type references whose containing elements are collected.
   * @param textNode The node which contains the type references.
   */
  private void addDepenentTyperefPElemToSet(ArrayList<ITypeReference> candidateDependencies,TextNode textNode) {
    // Struct elements contribute nothing, and a null list is ignored.
    if(candidateDependencies != null && !Utilities.isStructElement(textNode)) {
      for( ITypeReference typeRef: candidateDependencies) {
        //get the corresponding PElm of the typeref's Node
        TextNode typeNode = typeRef.getNode();
        PElem dependentCandidatePElm = Utilities.getContainingElem(typeNode);
        // Containing elements of any other kind, including null, are ignored.
        if(dependentCandidatePElm instanceof APouElem || dependentCandidatePElm instanceof AFunctionElem) {          
          if(_depPOUs == null) { 
            _depPOUs = new HashSet<PElem>();
          }
          _depPOUs.add(dependentCandidatePElm);
        } else if( dependentCandidatePElm instanceof ATypesElem) {
          if( _depTypeElems == null) {
            _depTypeElems = new HashSet<ATypesElem>();
          }          
          _depTypeElems.add((ATypesElem)dependentCandidatePElm);
        }
      }
    }
  }

  /**
   * Get the PElem of POU's that depends on this PElem
   * @return  returns null if no dependent POU was found, else
   *          returns a HashSet of the dependent POU's
   */
  public HashSet<PElem> getDependentPOUS() {
    return _depPOUs;
  }

  /**
   * Get the PElem of Type elements that depends on this PElem
   * @return  returns null if no dependent type element was found, else
   *          returns a HashSet of the dependent type Elem's
   */
  public HashSet<ATypesElem> getDependentTypeElems() {
    return _depTypeElems;
  }

  /**
   * Sets are dropped, not cleared, so sets returned earlier keep their contents.
   */
  public void reset() {
    this._depPOUs = null;
    this._depTypeElems = null;
  }
}
