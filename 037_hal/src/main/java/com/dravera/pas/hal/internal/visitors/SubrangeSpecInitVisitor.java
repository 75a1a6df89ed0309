/*
 * Reads a subrange specification for one of the integer or safe-integer types: it looks up the
 * base type by name in the internal library and evaluates the subrange's upper and lower bound
 * constants into BigIntegers. Every case method performs the same two steps and differs only in
 * the type name it looks up. A caller applies the visitor to a node and then reads getType,
 * getLowerBound and getUpperBound. The bounds start as null on a new instance but become zero
 * after reset, so calling reset between nodes gives a consistent default.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ALintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

import java.math.BigInteger;

/**
 * Class used to get the type information for all available types which depends on subrange specification initialisation.
 */
public class SubrangeSpecInitVisitor extends DepthFirstAdapter {

  /**
   * Stays null until a matching case runs, and again after reset.
   */
  private IType type;
  /**
   * Null on construction and zero after reset; otherwise holds the last numeric value read.
   */
  private BigInteger upperBound;
  private BigInteger lowerBound;
  private final LibraryManager libraryManager;

  /**
   * The library manager supplies base types by name, e.g. "DINT" or "SAFEUSINT".
   */
  public SubrangeSpecInitVisitor(final LibraryManager libraryManager) {
    this.libraryManager = libraryManager;
  }

  /**
   * The type is assigned before the bounds are read, so it is set even when a bound constant has
   * no numeric value.
   */
  @Override
  public void caseADintSubrangeSpecInit(ADintSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("DINT");
    // Arguments go upper first, matching the order of setBounds' parameters.
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  @Override
  public void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("INT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  @Override
  public void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("LINT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  @Override
  public void caseASintSubrangeSpecInit(ASintSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("SINT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  @Override
  public void caseAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("UDINT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  @Override
  public void caseAUintSubrangeSpecInit(AUintSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("UINT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  @Override
  public void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("ULINT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  @Override
  public void caseAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("USINT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  /**
   * Safe variants look up the SAFE-prefixed type names but read their bounds the same way as the
   * plain ones.
   */
  @Override
  public void caseASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("SAFEDINT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  @Override
  public void caseASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("SAFEINT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  @Override
  public void caseASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("SAFELINT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  @Override
  public void caseASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("SAFESINT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  @Override
  public void caseASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("SAFEUDINT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  @Override
  public void caseASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("SAFEUINT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  @Override
  public void caseASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("SAFEULINT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  @Override
  public void caseASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node) {
    type = libraryManager.getTypeFromInternalLibraryByName("SAFEUSINT");
    setBounds(node.getSubrange().getUpperBound(), node.getSubrange()
        .getLowerBound());
  }

  /**
   * Evaluates each constant with LiteralValueGetter and stores its value only when it is not null.
   * For a subrange 0..100, upperBound becomes 100 and lowerBound becomes 0. A bound with no
   * numeric value leaves its field unchanged: null on a fresh instance, zero after reset, or the
   * value from a previous node.
   */
  private void setBounds(PConstant upperConstant, PConstant lowerConstant) {
    LiteralValueGetter getter = new LiteralValueGetter();
    upperConstant.apply(getter);
    if (getter.getLiteralNumericValue() != null) {
      this.upperBound = getter.getLiteralNumericValue();
    }
    // One getter serves both constants, so it is reset between the two applies.
    getter.reset();
    lowerConstant.apply(getter);
    if (getter.getLiteralNumericValue() != null) {
      this.lowerBound = getter.getLiteralNumericValue();
    }
  }

  /**
   * May be null if no numeric lower bound was read and reset was never called.
   */
  public BigInteger getLowerBound() {
    return lowerBound;
  }

  public BigInteger getUpperBound() {
    return upperBound;
  }

  public IType getType() {
    return type;
  }

  /**
   * Sets the bounds to zero rather than null, so after reset a non-numeric bound reads as 0; call
   * it before applying the visitor to another node.
   */
  public void reset() {
    type = null;
    upperBound = BigInteger.ZERO;
    lowerBound = BigInteger.ZERO;
  }

}
