package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;

/**
 * Checks given Types in Types elements are safe type
 */
public class SafetyTypeForTypeElemGetter extends DepthFirstAdapter {
  /**
   * Each matching type node overwrites this value rather than OR-ing into it, so the last type
   * visited decides the result.
   */
  private boolean _typeElemSafteyStatus = false;
  
  @Override
  public void caseAUserType(final AUserType node) {
    if(node.getType() != null) {
      setTypeElemSafteyStatus(Utilities.isTypeSafe(node.getType()));
    }
  }
  
  @Override
  public void caseASimpleTypeDecl(final ASimpleTypeDecl node) {
    // If either level is null, the status is left unchanged.
    if(node.getSimpleType() != null && node.getSimpleType().getType() != null) {
      setTypeElemSafteyStatus(Utilities.isTypeSafe(node.getSimpleType().getType()));
    }
  }
  
  @Override
  public void caseAArrayType(final AArrayType node) {
    if(node.getType() != null) {
      setTypeElemSafteyStatus(Utilities.isTypeSafe(node.getType()));
    }
  }
  
  @Override
  public void caseAStructureType(final AStructureType node) {
    setTypeElemSafteyStatus(Utilities.isTypeSafe(node));
  }
  
  @Override
  public void caseAEnumeratedType(final AEnumeratedType node) {
    // Enumerations are always treated as not safe, whatever came before.
    setTypeElemSafteyStatus(false);
  }
  
  @Override
  public void caseAStringType(final AStringType node) {
    // Strings are always treated as not safe.
    setTypeElemSafteyStatus(false);
  }
  
  @Override
  public void caseASubrangeType(final ASubrangeType node) {
    if(node.getType() != null) {
      setTypeElemSafteyStatus(Utilities.isTypeSafe(node.getType()));
    }
  }
  
  /**
   * Empty overrides stop descent into POU, global and function elements, so only type declarations
   * set the status.
   */
  @Override
  public void caseAPouElem(final APouElem node) {
    // Don't visit POU elements
  }
  
  @Override
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
    // Don't visit global declarations
  }
  
  @Override
  public void caseAFunctionElem(AFunctionElem node) {
    // Don't visit function elems
  }
  
  /**
   * Set the safety status of the type element
   *
   * @param status true if a safety type is used
   */
  public void setTypeElemSafteyStatus(boolean status) {
    _typeElemSafteyStatus = status;
  }
  
  /**
   * Get the Single type elements Status
   *
   * @return true if there is Safety Types used
   */
  public boolean geTypeElemSafteyStatus() {
    return _typeElemSafteyStatus;
  }
  
  /**
   * Reset the safety status
   */
  public void reset() {
    // Needed between uses, since a status from the previous element otherwise carries over.
    _typeElemSafteyStatus = false;
  }
}
