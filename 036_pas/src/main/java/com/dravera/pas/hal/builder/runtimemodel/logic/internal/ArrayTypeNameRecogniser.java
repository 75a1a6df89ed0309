/*
 * Builds the element-type part of an array declaration as text. A parser node is visited through
 * the AnalysisAdapter case methods, and the case that runs appends the keyword for its element
 * type to a buffer that already holds "OF "; getElementTypeName then reads the result. For an INT
 * array specification the text is "OF INT", and for a user-defined element type it is "OF "
 * followed by that type's name. Because the buffer is only ever appended to, one instance serves
 * one node.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;

public class ArrayTypeNameRecogniser
  extends AnalysisAdapter
{

  /**
   * Protected so subclasses can add cases that write to the same text; it starts as "OF " and
   * grows by one keyword for each case that runs.
   */
  protected StringBuffer buffer;

  public ArrayTypeNameRecogniser()
  {
    buffer = new StringBuffer();
    // Writing the prefix here means every result begins with "OF ", even when no case runs, in
    // which case the result is just "OF ".
    buffer.append("OF ");
  }

  /**
   * Reading does not reset the buffer, so repeated calls give the same text; visiting a second
   * node first would append again, e.g. "OF BOOLINT".
   */
  public String getElementTypeName()
  {
    return buffer.toString();
  }

  /**
   * Plain elementary cases ignore the node and append a fixed keyword matching the node kind, e.g.
   * a BOOL array specification gives "OF BOOL".
   */
  @Override
  public void caseABoolArraySpecification(ABoolArraySpecification node)
  {
    buffer.append("BOOL");
  }

  @Override
  public void caseAByteArraySpecification(AByteArraySpecification node)
  {
    buffer.append("BYTE");
  }

  @Override
  public void caseAIntArraySpecification(AIntArraySpecification node)
  {
    buffer.append("INT");
  }

  /**
   * Signed and unsigned forms are separate node kinds, so each has its own case and the U prefix
   * is written literally, e.g. "OF ULINT".
   */
  @Override
  public void caseALintArraySpecification(ALintArraySpecification node)
  {
    buffer.append("LINT");
  }

  @Override
  public void caseAUlintArraySpecification(AUlintArraySpecification node)
  {
    buffer.append("ULINT");
  }

  @Override
  public void caseADintArraySpecification(ADintArraySpecification node)
  {
    buffer.append("DINT");
  }

  @Override
  public void caseAUdintArraySpecification(AUdintArraySpecification node)
  {
    buffer.append("UDINT");
  }

  @Override
  public void caseASintArraySpecification(ASintArraySpecification node)
  {
    buffer.append("SINT");
  }

  @Override
  public void caseAUsintArraySpecification(AUsintArraySpecification node)
  {
    buffer.append("USINT");
  }

  @Override
  public void caseAUintArraySpecification(AUintArraySpecification node)
  {
    buffer.append("UINT");
  }

  /**
   * REAL and LREAL each come from their own node kind.
   */
  @Override
  public void caseARealArraySpecification(ARealArraySpecification node)
  {
    buffer.append("REAL");
  }

  @Override
  public void caseALrealArraySpecification(ALrealArraySpecification node)
  {
    buffer.append("LREAL");
  }

  @Override
  public void caseAStringArraySpecification(AStringArraySpecification node)
  {
    buffer.append("STRING");
  }

  /**
   * Here the keyword differs from the class name: a wide-string array gives "OF WSTRING".
   */
  @Override
  public void caseAWideStringArraySpecification(
    AWideStringArraySpecification node)
  {
    buffer.append("WSTRING");
  }

  @Override
  public void caseATimeArraySpecification(ATimeArraySpecification node)
  {
    buffer.append("TIME");
  }

  /**
   * Multi-word types keep their underscores, e.g. "OF TIME_OF_DAY".
   */
  @Override
  public void caseATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
  {
    buffer.append("TIME_OF_DAY");
  }

  @Override
  public void caseADateArraySpecification(ADateArraySpecification node)
  {
    buffer.append("DATE");
  }

  /**
   * Gives "OF DATE_AND_TIME".
   */
  @Override
  public void caseADateAndTimeArraySpecification(
    ADateAndTimeArraySpecification node)
  {
    buffer.append("DATE_AND_TIME");
  }

  /**
   * Bit-string types WORD, DWORD and LWORD follow the same pattern, e.g. "OF DWORD".
   */
  @Override
  public void caseAWordArraySpecification(AWordArraySpecification node)
  {
    buffer.append("WORD");
  }

  @Override
  public void caseADwordArraySpecification(ADwordArraySpecification node)
  {
    buffer.append("DWORD");
  }

  @Override
  public void caseALwordArraySpecification(ALwordArraySpecification node)
  {
    buffer.append("LWORD");
  }

  /**
   * The only case that reads the node: it appends the text of the name token of the node's type,
   * so an array of a user type named Motor gives "OF Motor".
   */
  @Override
  public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node)
  {
    buffer.append(node.getType().getName().getText());
  }

  /**
   * Safe variants put SAFE directly before the plain keyword with no separator, e.g. "OF
   * SAFEBOOL"; among these overrides there is no safe case for STRING, WSTRING or user types.
   */
  @Override
  public void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node)
  {
    buffer.append("SAFEBOOL");
  }

  @Override
  public void caseASafeByteArraySpecification(ASafeByteArraySpecification node)
  {
    buffer.append("SAFEBYTE");
  }

  @Override
  public void caseASafeIntArraySpecification(ASafeIntArraySpecification node)
  {
    buffer.append("SAFEINT");
  }

  @Override
  public void caseASafeLintArraySpecification(ASafeLintArraySpecification node)
  {
    buffer.append("SAFELINT");
  }

  /**
   * Unsigned safe types keep the U after SAFE, giving "OF SAFEULINT".
   */
  @Override
  public void caseASafeUlintArraySpecification(
    ASafeUlintArraySpecification node)
  {
    buffer.append("SAFEULINT");
  }

  @Override
  public void caseASafeDintArraySpecification(ASafeDintArraySpecification node)
  {
    buffer.append("SAFEDINT");
  }

  @Override
  public void caseASafeUdintArraySpecification(
    ASafeUdintArraySpecification node)
  {
    buffer.append("SAFEUDINT");
  }

  @Override
  public void caseASafeSintArraySpecification(ASafeSintArraySpecification node)
  {
    buffer.append("SAFESINT");
  }

  @Override
  public void caseASafeUsintArraySpecification(
    ASafeUsintArraySpecification node)
  {
    buffer.append("SAFEUSINT");
  }

  @Override
  public void caseASafeUintArraySpecification(ASafeUintArraySpecification node)
  {
    buffer.append("SAFEUINT");
  }

  /**
   * Mirrors the plain REAL case with the SAFE prefix.
   */
  @Override
  public void caseASafeRealArraySpecification(ASafeRealArraySpecification node)
  {
    buffer.append("SAFEREAL");
  }

  @Override
  public void caseASafeLrealArraySpecification(
    ASafeLrealArraySpecification node)
  {
    buffer.append("SAFELREAL");
  }

  @Override
  public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node)
  {
    buffer.append("SAFETIME");
  }

  /**
   * The underscores stay after the prefix: "OF SAFETIME_OF_DAY".
   */
  @Override
  public void caseASafeTimeOfDayArraySpecification(
    ASafeTimeOfDayArraySpecification node)
  {
    buffer.append("SAFETIME_OF_DAY");
  }

  @Override
  public void caseASafeDateArraySpecification(ASafeDateArraySpecification node)
  {
    buffer.append("SAFEDATE");
  }

  /**
   * Gives "OF SAFEDATE_AND_TIME", the longest fixed keyword in this class.
   */
  @Override
  public void caseASafeDateAndTimeArraySpecification(
    ASafeDateAndTimeArraySpecification node)
  {
    buffer.append("SAFEDATE_AND_TIME");
  }

  @Override
  public void caseASafeWordArraySpecification(ASafeWordArraySpecification node)
  {
    buffer.append("SAFEWORD");
  }

  @Override
  public void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node)
  {
    buffer.append("SAFEDWORD");
  }

  /**
   * Like every case here, it appends without checking what the buffer already holds, so it must be
   * the only case run on this instance.
   */
  @Override
  public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node)
  {
    buffer.append("SAFELWORD");
  }

}
