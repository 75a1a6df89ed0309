/*
 * Reports type definitions the target does not support: more than one type section, or more than
 * one declaration in a block; multi-dimensional arrays; initial values on type definitions;
 * anonymous subrange types; and aliases of basic types. Errors are attached as text errors
 * positioned on the offending part. Besides the normal traversal, setErrorsFromCollection re-runs
 * this visitor on array and user type references that the decoration manager reports as changed.
 * The array case first clears its own earlier multi-dimension error, so a repeated visit does not
 * leave a stale error.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.LinkedList;

public class UnsupportedTypeDefinitions extends ErrorSetter
{

  /**
   * Only array and user type references whose direct parent is a struct element declaration or a
   * type declaration are revisited. The nested if without braces means only the inner condition
   * controls the apply call.
   */
  @Override
  public void setErrorsFromCollection()
  {
    for(ITypeReference tyRef : _astCtrler.getDecorationManager().getChangedTypeRefs())
    {
      if(tyRef instanceof AArrayType || tyRef instanceof AUserType)
        if((((TextNode) tyRef).parent() instanceof AUserTypeStructElementDeclaration)
            || ((TextNode) tyRef).parent() instanceof AUserTypeDecl
            || (((TextNode) tyRef).parent() instanceof AArrayStructElementDeclaration)
            || ((TextNode) tyRef).parent() instanceof AArrayTypeDecl)
        tyRef.getNode().apply(this);
    }
      

  }

  public UnsupportedTypeDefinitions(AstController ctrler)
  {
    super(ctrler);
  }

  /**
   * Children are traversed before the count check. A section holding two types is flagged once, on
   * the whole section.
   */
  @Override
  public void caseATypeSection(ATypeSection node)
  {

    super.caseATypeSection(node);
    if (node.getTypes() != null && node.getTypes().size() > 1)
    {
      setUnSupportedMultipleTypeSection(node);
    }
  }

  /**
   * For two or more declarations, the error position runs from the start of the first declaration
   * to the end of the last. The error is attached to the block, not to the individual
   * declarations.
   */
  @Override
  public void caseATypeBlock(ATypeBlock node)
  {

    super.caseATypeBlock(node);
    if (node.getTypeDecl() != null && node.getTypeDecl().size() > 1)
    {
      setUnSupportedMultipleDeclInSection(node, (TextNode) node.getTypeDecl().getFirst(),
          (TextNode) node.getTypeDecl().getLast());
    }
  }

  @Override
  public void caseAArrayType(AArrayType node)
  {
    // Removing this code first keeps the result correct when setErrorsFromCollection applies this
    // visitor again to an already visited array. Without it, a changed array could keep a stale
    // error or gain a duplicate one.
    removeError(node, ErrorCodes.TYPE_DEFINITION_UNSUPPORTED_MUTIDIM_ARRAY);
    if (node.getType() != null)
    {
      ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(_astCtrler);
      node.apply(visitor);
      // The helper visitor collects one subrange per dimension. An array with two subranges is
      // reported with a position spanning both of them.
      if (visitor.getSubRanges().size() > 1)
      {
        setUnSupportedMultiDimArrayInType(node, node.getArraySpecInit().getSpecification().getSubranges());
      }
    }
    // This check is independent of the dimension check, so one array can carry both errors.
    if (node.getArraySpecInit() != null && node.getArraySpecInit().getInitialValue() != null)
    {
      setUnSupportedInitialiser(node, node.getArraySpecInit().getInitialValue());
    }
  }

  @Override
  public void caseAUserType(AUserType node)
  {
    if (node.getInitialValue() != null)
    {
      setUnSupportedInitialiser(node, node.getInitialValue());
    }
  }

  /**
   * Every subrange type reaching this visitor is reported as an anonymous range. Its initial
   * value, if any, is reported as well.
   */
  @Override
  public void caseASubrangeType(ASubrangeType node)
  {
    TextPosition textpos = Utilities.createTextPositionFromNode(node);
    node.addError(new TextError(ErrorCodes.TYPE_UNSUPPORTED_ANONYMOUS_TYPE_RANGE, textpos));
    if (node.getInitialValue() != null)
    {
      setUnSupportedInitialiser(node, node.getInitialValue());
    }
  }

  @Override
  public void caseAEnumeratedType(AEnumeratedType node)
  {
    if (node.getInitialValue() != null)
    {
      setUnSupportedInitialiser(node, node.getInitialValue());
    }
  }

  @Override
  public void caseASimpleTypeDecl(ASimpleTypeDecl node)
  {
  // The alias error uses the simple type's name identifier as both the message argument and the
  // position, and attaches the error to the declaration.
  setUnSupportedBasicAliasType(node, node.getSimpleType().getName());
    if (node.getSimpleType() != null && node.getSimpleType().getInitialValue() != null)
    {
      setUnSupportedInitialiser(node, node.getSimpleType().getInitialValue());
    }
  }

  @Override
  public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
  {
    if (node.getSimpleType() != null && node.getSimpleType().getInitialValue() != null)
    {
      setUnSupportedInitialiser(node, node.getSimpleType().getInitialValue());
    }
  }

  /**
   * These empty overrides do nothing and call no traversal, so declarations inside global, POU,
   * function and unrecognised elements are never checked by this class.
   */
  @Override
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
  {

  }

  @Override
  public void caseAPouElem(APouElem node)
  {

  }

  @Override
  public void caseAFunctionElem(AFunctionElem node)
  {

  }

  @Override
  public void caseAUnrecognisedElem(AUnrecognisedElem node)
  {

  }
  
  private void setUnSupportedBasicAliasType(TextNode node, TTkIdentifier typ)
  {
    ArrayList<String> arraylist = new ArrayList<String>();
    arraylist.add(typ.getText());
    TextPosition textpos = Utilities.createTextPositionFromNode(typ);
    node.addError(new TextError(ErrorCodes.TYPE_DEFINITION_UNSUPPORTED_BASIC_ALIAS_TYPE,arraylist, textpos));
  }

  private void setUnSupportedMultiDimArrayInType(AArrayType node, LinkedList<PSubrange> subranges)
  {
    TextPosition textpos = Utilities.createTextPositionFromNodes(subranges.getFirst(), subranges.getLast());
    node.addError(new TextError(ErrorCodes.TYPE_DEFINITION_UNSUPPORTED_MUTIDIM_ARRAY, textpos));
  }

  /**
   * The position covers only the initial value, while the error is attached to the owning type
   * node, so it can be found from that node.
   */
  private void setUnSupportedInitialiser(TextNode node, TextNode textNode)
  {
    TextPosition textpos = Utilities.createTextPositionFromNode(textNode);
    node.addError(new TextError(ErrorCodes.TYPE_DEFINITION_UNSUPPORTED_TYPE_INIT, textpos));
  }

  private void setUnSupportedMultipleDeclInSection(TextNode node, TextNode first, TextNode last)
  {
    TextPosition textpos = Utilities.createTextPositionFromNodes(first, last);
    node.addError(new TextError(ErrorCodes.TYPE_DEFINITION_UNSUPPORTED_MULTIPLE_PER_SECTION, textpos));
  }

  private void setUnSupportedMultipleTypeSection(ATypeSection node)
  {
    TextPosition textpos = Utilities.createTextPositionFromNode(node);
    node.addError(new TextError(ErrorCodes.TYPE_DEFINITION_UNSUPPORTED_MULTIPLE_SECTION, textpos));
  }
}
