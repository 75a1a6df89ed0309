/*
 * Flags IEC 61131 source constructs whose data types are not supported: string and wide-string
 * constants, types, variables and arrays; the SAFE time, date, real and long-real kinds; and
 * anonymous enumerations and subranges. Each case method is a visitor callback for one node kind,
 * and it hands the node and a type name to one of three private helpers that build the error and
 * attach it to the node. For graphical-language nodes, errors carry the id of the enclosing
 * identifiable node rather than a text position. The only state is a user-defined-type resolver,
 * which is cleared after each iteration.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

public class UnsupportedTypeChecker extends ErrorSetter
{
  /**
   * Built from the controller in the constructor and cleared in postIterate; no case method in
   * this class reads it.
   */
  private UserDefinedResolver _udtresolver;
  
  public UnsupportedTypeChecker(AstController ctrler)
  {
    super(ctrler);
    _udtresolver = new UserDefinedResolver(_astCtrler);
  }
  
  
  /**
   * Runs the inherited end-of-pass work first, then clears the resolver so values from one pass
   * are not carried into the next.
   */
  @Override
  protected void postIterate()
  {
    super.postIterate();
    _udtresolver.resetValues();
  }

  /**
   * The reported name is looked up in the internal library under "STRING", not taken from the
   * constant node. None of these case methods calls its super method, so the children of a flagged
   * node are not visited from here.
   */
  @Override
  public void caseAStringConstant(AStringConstant node)
  {
    setUnSupportedDataTypeError(node,
        _astCtrler.getLibManager().getTypeFromInternalLibraryByName("STRING").getTypeName());
  }
  
  @Override
  public void caseAWideStringConstant(AWideStringConstant node)
  {
    setUnSupportedDataTypeError(node,
        _astCtrler.getLibManager().getTypeFromInternalLibraryByName("WSTRING").getTypeName());
  }

  /**
   * For declared simple types the reported name comes from the node's resolved type. The SAFEREAL
   * case below passes a literal instead.
   */
  @Override
  public void caseASafeLrealSimpleType(ASafeLrealSimpleType node)
  {
    setUnSupportedDataTypeError(node, node.getType().getTypeName());
  }

  @Override
  public void caseAStringType(AStringType node)
  {
    setUnSupportedDataTypeError(node, node.getType().getTypeName());
  }

  @Override
  public void caseAWideStringType(AWideStringType node)
  {
    setUnSupportedDataTypeError(node, node.getType().getTypeName());
  }

  @Override
  public void caseASafeTimeSimpleType(ASafeTimeSimpleType node)
  {
    setUnSupportedDataTypeError(node, node.getType().getTypeName());
    
  }

  @Override
  public void caseASafeDateSimpleType(ASafeDateSimpleType node)
  {
    setUnSupportedDataTypeError(node, node.getType().getTypeName());
  }

  @Override
  public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
  {
    setUnSupportedDataTypeError(node, node.getType().getTypeName());
  }

  @Override
  public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
  {
    setUnSupportedDataTypeError(node, node.getType().getTypeName());
  }

  @Override
  public void caseASafeRealSimpleType(ASafeRealSimpleType node)
  {
    setUnSupportedDataTypeError(node, "SAFEREAL");
  }

  /**
   * Variable, external-variable and array-specification cases report a fixed literal name.
   * Time-of-day kinds are reported as "SAFETIME_OF_DAY", and date-and-time kinds as
   * "SAFEDATE_AND_TIME".
   */
  @Override
  public void caseASafeLrealVariable(ASafeLrealVariable node)
  {
    setUnSupportedDataTypeError(node, "SAFELREAL");
  }

  @Override
  public void caseAStringVariable(AStringVariable node)
  {
  	setUnSupportedDataTypeError(node, "STRING");
  }

  @Override
  public void caseAWideStringVariable(AWideStringVariable node)
  {
		setUnSupportedDataTypeError(node, "WSTRING");
  }

  @Override
  public void caseASafeTimeVariable(ASafeTimeVariable node)
  {
    setUnSupportedDataTypeError(node, "SAFETIME");
  }

  @Override
  public void caseASafeDateVariable(ASafeDateVariable node)
  {
    setUnSupportedDataTypeError(node, "SAFEDATE");
  }

  @Override
  public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
  {
    setUnSupportedDataTypeError(node, "SAFEDATE_AND_TIME");
  }

  @Override
  public void caseASafeTodVariable(ASafeTodVariable node)
  {
    setUnSupportedDataTypeError(node, "SAFETIME_OF_DAY");
  }

  @Override
  public void caseASafeRealVariable(ASafeRealVariable node)
  {
    setUnSupportedDataTypeError(node, "SAFEREAL");
  }

  @Override
  public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node)
  {
    setUnSupportedDataTypeError(node, "SAFELREAL");
  }

  @Override
  public void caseAStringExternalVariable(AStringExternalVariable node)
  {
    setUnSupportedDataTypeError(node, "STRING");
  }

  @Override
  public void caseAWideStringExternalVariable(AWideStringExternalVariable node)
  {
    setUnSupportedDataTypeError(node, "WSTRING");
  }

  @Override
  public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node)
  {
    setUnSupportedDataTypeError(node, "SAFETIME");
  }

  @Override
  public void caseASafeDateExternalVariable(ASafeDateExternalVariable node)
  {
    setUnSupportedDataTypeError(node, "SAFEDATE");
  }

  @Override
  public void caseASafeDateAndTimeExternalVariable(
      ASafeDateAndTimeExternalVariable node)
  {
    setUnSupportedDataTypeError(node, "SAFEDATE_AND_TIME");
  }

  @Override
  public void caseASafeTodExternalVariable(ASafeTodExternalVariable node)
  {
    setUnSupportedDataTypeError(node, "SAFETIME_OF_DAY");
  }

  public void caseASafeLrealArraySpecification(
      ASafeLrealArraySpecification node)
  {
    setUnSupportedDataTypeError(node, "SAFELREAL");
  }

  public void caseAStringArraySpecification(AStringArraySpecification node)
  {
    setUnSupportedDataTypeError(node, "STRING");
  }

  public void caseAWideStringArraySpecification(
      AWideStringArraySpecification node)
  {
    setUnSupportedDataTypeError(node, "WSTRING");
  }

  public void caseASafeTimeOfDayArraySpecification(
      ASafeTimeOfDayArraySpecification node)
  {
    setUnSupportedDataTypeError(node, "SAFETIME_OF_DAY");
  }

  public void caseASafeTimeArraySpecification(
      ASafeTimeArraySpecification node)
  {
    setUnSupportedDataTypeError(node, "SAFETIME");
  }

  public void caseASafeDateArraySpecification(
      ASafeDateArraySpecification node)
  {
    setUnSupportedDataTypeError(node, "SAFEDATE");
  }

  public void caseASafeDateAndTimeArraySpecification(
      ASafeDateAndTimeArraySpecification node)
  {
    setUnSupportedDataTypeError(node, "SAFEDATE_AND_TIME");
  }

  public void caseASafeRealArraySpecification(
      ASafeRealArraySpecification node)
  {
    setUnSupportedDataTypeError(node, "SAFEREAL");
  }
  
  public void caseAEnumCaseCondition(AEnumCaseCondition node)
  {
    createEnumUnsupportedError(node);
  }
  
  /**
   * The error goes on the parent of the element value, not on the value itself. The cast fails
   * with ClassCastException if that parent is not a TextNode.
   */
  public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node)
  {
      TextNode par = (TextNode) node.parent();
      createEnumUnsupportedError(par);
  }
  
  /**
   * Only references with no linked enum value declaration are reported. References that resolve to
   * a declared enum value pass silently.
   */
  @Override
  public void caseAEnumeratedValueRef(AEnumeratedValueRef node)
  {
    if(node.getEnumValueDecl() == null)
      createEnumUnsupportedError(node);
  }

  /**
   * An enumerated type is reported only when its direct parent is not a named type declaration, so
   * only anonymous enumerations are reported.
   */
  @Override
  public void caseAEnumeratedType(AEnumeratedType node)
  {
    // A declared data type (TYPE TColor : (RED, GREEN, BLUE); END_TYPE) is not anonymous.
    if(!(node.parent() instanceof AEnumeratedTypeDecl))
      createEnumUnsupportedError(node);
  }

  /**
   * The error is placed on the variable's anonymous type node, so its position covers the type and
   * not the variable name.
   */
  @Override
  public void caseAEnumVariable(AEnumVariable node)
  {
    createEnumUnsupportedError(node.getAnonType());
  }

  /**
   * Every subrange variable is reported through its anonymous type, with no check on the range
   * values.
   */
  @Override
  public void caseASubrangeVariable(ASubrangeVariable node)
  {
    setUnsupportedAnonymousSubrangeType(node.getAnonType());
  }

  /**
   * Always uses a plain text position, even for graphical languages, unlike the two helpers below.
   */
  private void setUnsupportedAnonymousSubrangeType(TextNode node)
  {
    TextPosition textpos = Utilities.createTextPositionFromNode(node);
    node.addError(new TextError(ErrorCodes.TYPE_UNSUPPORTED_ANONYMOUS_TYPE_RANGE, textpos));
  }

  /**
   * Shares its branch structure with setUnSupportedDataTypeError but has no message arguments. The
   * error code alone identifies the anonymous enumeration problem.
   */
  private void createEnumUnsupportedError(TextNode node)
  {

    TextPosition textpos = null;
    PIdable idable = null;
    TextError error = null;
    
    // Graphical-language nodes have no useful text position. The error is keyed instead by the
    // text of the node id of the nearest identifiable ladder-diagram ancestor.
    if(Utilities.isGraphLanguage(node))
    {
      idable = ((Utilities.ReverseUpToPIdableLDNode(node)));
      error = (new IdableTextError(ErrorCodes.TYPE_UNSUPPORTED_ANONYMOUS_TYPE_ENUM,
          idable.getNodeId().getText()));
    } 
    else
    {
      textpos = Utilities.createTextPositionFromNode(node);
      error = new TextError(ErrorCodes.TYPE_UNSUPPORTED_ANONYMOUS_TYPE_ENUM, textpos);
    }
    
    // In both branches the error is attached to the node passed in, not to the ancestor whose id
    // it carries.
    node.addError(error);
  }

  /**
   * The type name becomes the single message argument. For example, a STRING variable produces
   * TYPE_UNSUPPORTED_TYPE with arguments ["STRING"] at the variable's position.
   */
  private void setUnSupportedDataTypeError(TextNode node, String string)
  {
    TextPosition pos;
    ArrayList<String> listOfStrings = new ArrayList<String>();
    listOfStrings.add(string);
    TextError error = null;
    PIdable idable = null;
    
    if(Utilities.isGraphLanguage(node))
    {
      idable = (Utilities.ReverseUpToPIdableLDNode(node));
      error = new IdableTextError(ErrorCodes.TYPE_UNSUPPORTED_TYPE, listOfStrings, idable.getNodeId().getText());
    } 
    
    else
    {
      pos = Utilities.createTextPositionFromNode(node);
      error = new TextError(ErrorCodes.TYPE_UNSUPPORTED_TYPE, listOfStrings, pos);
    }
    
    node.addError(error);
  }
  
}
