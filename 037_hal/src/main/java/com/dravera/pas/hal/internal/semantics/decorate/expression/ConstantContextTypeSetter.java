/*
 * Decides whether an untyped constant can take the elementary type required by its surrounding
 * context. The object holds one constant node. When one of the elementary-type callbacks runs, it
 * fetches that type by name from the internal library, wraps it in a range resolver for its
 * family, and applies that resolver to the constant. The families are bit, integer and real. The
 * resolver's verdict is copied into a flag that callers read through isTypeSet after the callback
 * returns, so the flag is only meaningful once a callback has run.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;
import com.dravera.pas.hal.types.elementary.ElementaryBoolType;
import com.dravera.pas.hal.types.elementary.ElementaryByteType;
import com.dravera.pas.hal.types.elementary.ElementaryDIntType;
import com.dravera.pas.hal.types.elementary.ElementaryDWordType;
import com.dravera.pas.hal.types.elementary.ElementaryIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryLWordType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;
import com.dravera.pas.hal.types.elementary.ElementarySIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeBoolType;
import com.dravera.pas.hal.types.elementary.ElementarySafeByteType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeSIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUdintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUlintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUsintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeWordType;
import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUsintType;
import com.dravera.pas.hal.types.elementary.ElementaryWordType;

/**
 * This class is used to determine if untyped literals should use a specific type or that of the enclosing
 * QualifiedExpression
 * 或者使用某种类型，或者使用QualifiedExpression中的类型
 */
public class ConstantContextTypeSetter extends TypeRecogniserAdapter {

  /**
   * Constant whose type is being decided. It is package-private and not final, so code in the same
   * package can replace it between callbacks. When it is null, every callback does only the
   * adapter's own handling and resolves nothing.
   */
  PConstant _value = null;
  /**
   * Supplies each elementary type by its upper-case name. Library entries used for bit and integer
   * names must be AElementaryRangeType instances, because the matching callbacks cast them before
   * building a resolver. The cast throws ClassCastException otherwise.
   */
  private final LibraryManager _libMgr;
  /**
   * Holds the verdict of the most recent resolution only. Each callback with a non-null constant
   * overwrites it, so visiting several types leaves the last one's answer. Nothing ever sets it
   * back to false.
   */
  private boolean _isTypeSet = false;

  /**
   * Only stores the constant and the library; no resolution happens until one of the type
   * callbacks runs.
   */
  public ConstantContextTypeSetter(PConstant value, LibraryManager libraryReader) {
    super();
    _value = value;
    _libMgr = libraryReader;

  }

  /**
   * True only when the last resolver applied accepted the constant. It is false if no callback has
   * run yet, and a null constant leaves whatever value was there before.
   */
  public boolean isTypeSet() {
    return this._isTypeSet;
  }

  /**
   * BOOL is handled as a bit type, so the constant is checked by the bit-range resolver against
   * the library's BOOL entry rather than by a separate boolean rule.
   */
  @Override
  public void isElementaryBoolType(ElementaryBoolType node) {
    // The adapter's default handling runs first, so any behaviour it defines for this type is kept
    // before the constant is resolved.
    super.isElementaryBoolType(node);
    if (_value != null)
    {
      // A new resolver is built on every call, so no verdict carries over from an earlier
      // callback; its answer is read immediately after apply returns.
      AnyBitRangeTypeResolver resolver = new AnyBitRangeTypeResolver(
          (AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName("BOOL"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /*  Elementary types.   */
  @Override
  public void isElementaryByteType(ElementaryByteType node) {
    // BYTE takes the same bit-range path as BOOL; only the library name looked up differs.
    super.isElementaryByteType(node);
    if (_value != null)
    {
      AnyBitRangeTypeResolver resolver = new AnyBitRangeTypeResolver(
          (AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName("BYTE"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * WORD is resolved against its library entry by the bit-range resolver, like the other
   * bit-string types.
   */
  @Override
  public void isElementaryWordType(ElementaryWordType node) {
    super.isElementaryWordType(node);
    if (_value != null)
    {
      AnyBitRangeTypeResolver resolver = new AnyBitRangeTypeResolver(
          (AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName("WORD"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * DWORD also goes through the bit-range resolver; the cast to AElementaryRangeType must succeed
   * for the entry found under this name.
   */
  @Override
  public void isElementaryDwordType(ElementaryDWordType node) {
    super.isElementaryDwordType(node);
    if (_value != null)
    {
      AnyBitRangeTypeResolver resolver = new AnyBitRangeTypeResolver(
          (AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName("DWORD"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * LWORD completes the plain bit family, which uses AnyBitRangeTypeResolver and never the integer
   * resolver.
   */
  @Override
  public void isElementaryLwordType(ElementaryLWordType node) {
    super.isElementaryLwordType(node);
    if (_value != null)
    {
      AnyBitRangeTypeResolver resolver = new AnyBitRangeTypeResolver(
          (AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName("LWORD"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * DINT uses the integer-range resolver, so the constant is judged by integer range rules instead
   * of bit-string rules.
   */
  @Override
  public void isElementaryDintType(ElementaryDIntType dtype) {
    super.isElementaryDintType(dtype);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("DINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * INT follows the same integer path as DINT, with the library entry cast before the resolver is
   * built.
   */
  @Override
  public void isElementaryIntType(ElementaryIntType itype) {
    super.isElementaryIntType(itype);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("INT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * LINT is resolved by the integer-range resolver against the library's LINT entry.
   */
  @Override
  public void isElementaryLintType(ElementaryLIntType node) {
    super.isElementaryLintType(node);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("LINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * The real resolver receives the library manager as well as the type, unlike the bit and integer
   * resolvers. Its type argument is passed without a cast to AElementaryRangeType.
   */
  @Override
  public void isElementaryLrealType(ElementaryLRealType node) {
    super.isElementaryLrealType(node);
    if (_value != null) {
      AnyRealRangeTypeResolver resolver = new AnyRealRangeTypeResolver(
          _libMgr.getTypeFromInternalLibraryByName("LREAL"), _libMgr);
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * REAL follows the LREAL path: the entry is passed uncast together with the library manager.
   */
  @Override
  public void isElementaryRealType(ElementaryRealType node) {
    super.isElementaryRealType(node);
    if (_value != null) {
      AnyRealRangeTypeResolver resolver = new AnyRealRangeTypeResolver(
          _libMgr.getTypeFromInternalLibraryByName("REAL"), _libMgr);
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SINT is the signed integer type judged here with the integer-range resolver.
   */
  @Override
  public void isElementarySintType(ElementarySIntType node) {
    super.isElementarySintType(node);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("SINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * Unsigned integer names such as UDINT also use AnyIntRangeTypeResolver; only the library entry
   * decides the bounds applied.
   */
  @Override
  public void isElementaryUdintType(ElementaryUdintType node) {
    super.isElementaryUdintType(node);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("UDINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * UINT uses the integer path with its own library entry.
   */
  @Override
  public void isElementaryUintType(ElementaryUIntType node) {
    super.isElementaryUintType(node);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("UINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * ULINT uses the integer path with its own library entry.
   */
  @Override
  public void isElementaryUlintType(ElementaryUlintType node) {
    super.isElementaryUlintType(node);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("ULINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * USINT completes the plain integer family handled by this class.
   */
  @Override
  public void isElementaryUsintType(ElementaryUsintType node) {
    super.isElementaryUsintType(node);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("USINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFEBOOL shares the bit-range path with BOOL; only the name looked up in the library differs.
   */
  @Override
  public void isElementarySafeBoolType(ElementarySafeBoolType node) {
    super.isElementarySafeBoolType(node);
    if (_value != null)
    {
      AnyBitRangeTypeResolver resolver = new AnyBitRangeTypeResolver(
          (AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName("SAFEBOOL"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFEBYTE mirrors BYTE and is checked by the bit-range resolver.
   */
  @Override
  public void isElementarySafeByteType(ElementarySafeByteType node) {
    super.isElementarySafeByteType(node);
    if (_value != null)
    {
      AnyBitRangeTypeResolver resolver = new AnyBitRangeTypeResolver(
          (AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName("SAFEBYTE"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFEDINT mirrors DINT and is checked by the integer-range resolver.
   */
  @Override
  public void isElementarySafeDintType(ElementarySafeDIntType node) {
    super.isElementarySafeDintType(node);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("SAFEDINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFEDWORD mirrors DWORD on the bit-range path.
   */
  @Override
  public void isElementarySafeDwordType(ElementarySafeDWordType node) {
    super.isElementarySafeDwordType(node);
    if (_value != null)
    {
      AnyBitRangeTypeResolver resolver = new AnyBitRangeTypeResolver(
          (AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName("SAFEDWORD"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFEINT mirrors INT on the integer-range path.
   */
  @Override
  public void isElementarySafeIntType(ElementarySafeIntType node) {
    super.isElementarySafeIntType(node);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("SAFEINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFELINT mirrors LINT on the integer-range path.
   */
  @Override
  public void isElementarySafeLintType(ElementarySafeLIntType node) {
    super.isElementarySafeLintType(node);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("SAFELINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFELREAL mirrors LREAL: the real resolver gets both the uncast type and the library manager.
   */
  @Override
  public void isElementarySafeLrealType(ElementarySafeLRealType node) {
    super.isElementarySafeLrealType(node);
    if (_value != null) {
      AnyRealRangeTypeResolver resolver = new AnyRealRangeTypeResolver(
          _libMgr.getTypeFromInternalLibraryByName("SAFELREAL"), _libMgr);
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFELWORD mirrors LWORD on the bit-range path.
   */
  @Override
  public void isElementarySafeLwordType(ElementarySafeLWordType node) {
    super.isElementarySafeLwordType(node);
    if (_value != null)
    {
      AnyBitRangeTypeResolver resolver = new AnyBitRangeTypeResolver(
          (AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName("SAFELWORD"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFEREAL mirrors REAL on the real-range path.
   */
  @Override
  public void isElementarySafeRealType(ElementarySafeRealType node) {
    super.isElementarySafeRealType(node);
    if (_value != null) {
      AnyRealRangeTypeResolver resolver = new AnyRealRangeTypeResolver(
          _libMgr.getTypeFromInternalLibraryByName("SAFEREAL"), _libMgr);
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFESINT mirrors SINT on the integer-range path.
   */
  @Override
  public void isElementarySafeSintType(ElementarySafeSIntType node) {
    super.isElementarySafeSintType(node);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("SAFESINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFEUDINT mirrors UDINT on the integer-range path.
   */
  @Override
  public void isElementarySafeUdintType(ElementarySafeUdintType node) {
    super.isElementarySafeUdintType(node);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("SAFEUDINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFEUINT mirrors UINT on the integer-range path.
   */
  @Override
  public void isElementarySafeUintType(ElementarySafeUIntType node) {
    super.isElementarySafeUintType(node);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("SAFEUINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFEULINT mirrors ULINT on the integer-range path.
   */
  @Override
  public void isElementarySafeUlintType(ElementarySafeUlintType node) {
    super.isElementarySafeUlintType(node);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("SAFEULINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFEUSINT mirrors USINT on the integer-range path.
   */
  @Override
  public void isElementarySafeUsintType(ElementarySafeUsintType node) {
    super.isElementarySafeUsintType(node);
    if (_value != null)
    {
      AnyIntRangeTypeResolver resolver = new AnyIntRangeTypeResolver((AElementaryRangeType) _libMgr
          .getTypeFromInternalLibraryByName("SAFEUSINT"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }

  /**
   * SAFEWORD mirrors WORD on the bit-range path. It is the last safe bit type handled here, and
   * like every callback it overwrites the shared flag.
   */
  @Override
  public void isElementarySafeWordType(ElementarySafeWordType node) {
    super.isElementarySafeWordType(node);
    if (_value != null)
    {
      AnyBitRangeTypeResolver resolver = new AnyBitRangeTypeResolver(
          (AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName("SAFEWORD"));
      _value.apply(resolver);
      this._isTypeSet = resolver.isTypeSet();
    }
  }
}
