/*
 * Resolves the element type and the numeric index ranges of one array type specification in the
 * parse tree. A caller applies the visitor to an array type, an array spec-init or a specification
 * node. The adapter base does not descend on its own, so the first two forward explicitly to the
 * specification. Each specification case sets _arrayType: built-in kinds use a fixed
 * internal-library type name, while a user type searches the user-defined types, then the external
 * library, then generic internal types. Each case also rebuilds _ranges from the literal bounds.
 * Results stay in fields read through the getters, so reset() is needed before the visitor is
 * reused.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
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
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Each visit overwrites the previous results, so one instance serves one specification at a time.
 */
public class ArraySpecInitVisitor extends AnalysisAdapter
{
  /**
   * Element type found by the last specification case; it stays null until a case resolves one and
   * is cleared by reset().
   */
  private IType _arrayType = null;
  /**
   * User-defined types keyed by upper-cased name, each key holding a list of which only the first
   * entry is used; taken from the controller once at construction.
   */
  private final HashMap<String, ArrayList<IType>> _userDefinedTypes;
  private final LibraryManager _libMgr;
  /**
   * Name token of a user-typed element; the built-in cases never set it.
   */
  private TTkIdentifier _arrayTypeIdentifier;
  /**
   * Bounds of each dimension in the last visited specification; the same list object is returned
   * by getSubRanges and refilled in place.
   */
  private final ArrayList<SubRange> _ranges = new ArrayList<SubRange>();
  /**
   * When false, the specification cases leave _ranges empty and resolve only the element type.
   */
  private boolean _getRanges = true;


  /**
   * The controller must be an AstController, otherwise the casts throw ClassCastException; ranges
   * are collected when this constructor is used.
   */
  public ArraySpecInitVisitor(IAstController astController)
  {
    _userDefinedTypes =
      ((AstController) astController).getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();
    _libMgr = ((AstController) astController).getLibManager();
  }


  /**
   * Same as the other constructor, but lets a caller skip range collection when only the element
   * type is needed.
   */
  public ArraySpecInitVisitor(IAstController astController, boolean getRanges)
  {
    _userDefinedTypes =
      ((AstController) astController).getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();

    _libMgr = ((AstController) astController).getLibManager();

    _getRanges = getRanges;
  }

  /**
   * Clears _ranges first, so only the latest specification's bounds remain, even when range
   * collection is off. A subrange is kept only when both of its bounds evaluate to numeric
   * literals; one with a non-literal bound is dropped, so the list can have fewer entries than the
   * array has dimensions.
   */
  private void checkSubrange(PArraySpecification node)
  {
    _ranges.clear();
    if (_getRanges)
    {
      // The raw list is cast to PSubrange elements, and null entries are skipped below.
      LinkedList subranges = node.getSubranges();
      if (subranges != null)
      {
        for (PSubrange subrange : (LinkedList<PSubrange>) subranges)
        {
          if (subrange != null)
          {
            // One value getter serves both bounds, so the lower value is copied out before the
            // upper bound is applied to the same getter.
            LiteralValueGetter valueGetter = new LiteralValueGetter();
            subrange.getLowerBound().apply(valueGetter);
            if (valueGetter.getLiteralNumericValue() != null)
            {
              BigInteger lower = valueGetter.getLiteralNumericValue();

              subrange.getUpperBound().apply(valueGetter);
              if (valueGetter.getLiteralNumericValue() != null)
              {
                // With bounds 1 and 10, the range holds lower 1 and upper 10, which gives 10
                // elements.
                SubRange range =
                  new SubRange(this, lower, valueGetter.getLiteralNumericValue());
                _ranges.add(range);
              }
            }
          }
        }
      }
    }
  }


  /**
   * Forwards to the spec-init because this adapter does not walk children by itself.
   */
  public void caseAArrayType(AArrayType node)
  {
    node.getArraySpecInit().apply(this);
  }


  /**
   * Forwards again to the specification, whose case method does the actual work.
   */
  public void caseAArraySpecInit(AArraySpecInit node)
  {
    node.getSpecification().apply(this);
  }


  /**
   * Each built-in case maps its node kind to a fixed internal-library type name and then reads the
   * bounds of the same node.
   */
  public void caseABoolArraySpecification(ABoolArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("BOOL");

    checkSubrange(node);
  }


  public void caseAByteArraySpecification(AByteArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("BYTE");

    checkSubrange(node);
  }


  public void caseADintArraySpecification(ADintArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("DINT");

    checkSubrange(node);
  }


  public void caseADwordArraySpecification(ADwordArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("DWORD");

    checkSubrange(node);
  }


  public void caseAIntArraySpecification(AIntArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("INT");

    checkSubrange(node);
  }


  public void caseALintArraySpecification(ALintArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("LINT");

    checkSubrange(node);
  }


  public void caseALrealArraySpecification(ALrealArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("LREAL");

    checkSubrange(node);
  }


  public void caseALwordArraySpecification(ALwordArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("LWORD");

    checkSubrange(node);
  }


  public void caseARealArraySpecification(ARealArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("REAL");

    checkSubrange(node);
  }


  /**
   * The looked-up names follow the library's spelling, such as DATE_AND_TIME here, not the node
   * class name.
   */
  public void caseADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("DATE_AND_TIME");

    checkSubrange(node);
  }


  public void caseADateArraySpecification(ADateArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("DATE");

    checkSubrange(node);
  }


  public void caseAStringArraySpecification(AStringArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("STRING");

    checkSubrange(node);
  }


  public void caseATimeArraySpecification(ATimeArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("TIME");

    checkSubrange(node);
  }


  public void caseATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("TIME_OF_DAY");

    checkSubrange(node);
  }


  /**
   * The wide string specification looks up the name WSTRING.
   */
  public void caseAWideStringArraySpecification(AWideStringArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("WSTRING");

    checkSubrange(node);
  }


  public void caseASintArraySpecification(ASintArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SINT");

    checkSubrange(node);
  }


  public void caseAUdintArraySpecification(AUdintArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("UDINT");

    checkSubrange(node);
  }


  public void caseAUintArraySpecification(AUintArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("UINT");

    checkSubrange(node);
  }


  public void caseAUsintArraySpecification(AUsintArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("USINT");

    checkSubrange(node);
  }


  public void caseAUlintArraySpecification(AUlintArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("ULINT");

    checkSubrange(node);
  }


  public void caseAWordArraySpecification(AWordArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("WORD");

    checkSubrange(node);
  }


  /**
   * The safe variants use the plain type name prefixed by SAFE, so this one asks for SAFEBOOL.
   */
  public void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEBOOL");

    checkSubrange(node);
  }


  public void caseASafeByteArraySpecification(ASafeByteArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEBYTE");

    checkSubrange(node);
  }


  public void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEDATE_AND_TIME");

    checkSubrange(node);
  }


  public void caseASafeDateArraySpecification(ASafeDateArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEDATE");

    checkSubrange(node);
  }


  public void caseASafeDintArraySpecification(ASafeDintArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEDINT");

    checkSubrange(node);
  }


  public void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEDWORD");

    checkSubrange(node);
  }


  public void caseASafeIntArraySpecification(ASafeIntArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEINT");

    checkSubrange(node);
  }


  public void caseASafeLintArraySpecification(ASafeLintArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFELINT");

    checkSubrange(node);
  }


  public void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFELREAL");

    checkSubrange(node);
  }


  public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFELWORD");

    checkSubrange(node);
  }


  public void caseASafeRealArraySpecification(ASafeRealArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEREAL");

    checkSubrange(node);
  }


  public void caseASafeSintArraySpecification(ASafeSintArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFESINT");

    checkSubrange(node);
  }


  public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFETIME");

    checkSubrange(node);
  }


  public void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFETIME_OF_DAY");

    checkSubrange(node);
  }


  public void caseASafeUdintArraySpecification(ASafeUdintArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEUDINT");

    checkSubrange(node);
  }


  public void caseASafeUintArraySpecification(ASafeUintArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEUINT");

    checkSubrange(node);
  }


  public void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEULINT");

    checkSubrange(node);
  }


  public void caseASafeUsintArraySpecification(ASafeUsintArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEUSINT");

    checkSubrange(node);
  }


  public void caseASafeWordArraySpecification(ASafeWordArraySpecification node)
  {
    _arrayType = _libMgr.getTypeFromInternalLibraryByName("SAFEWORD");

    checkSubrange(node);
  }


  /**
   * Bounds are read first here, before the element type is resolved.
   */
  public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node)
  {
    checkSubrange(node);

    ArrayList<IType> usertypes;

    // User-defined types are searched first, by upper-cased name, so they take precedence over
    // library types of the same name; when several are registered under one name, the first list
    // entry is taken.
    if (_userDefinedTypes.size() > 0 && node.getType() != null &&
        node.getType().getName() != null)
    {
      usertypes = _userDefinedTypes.get(node.getType().getName().getText().toUpperCase());
      if (usertypes != null && usertypes.size() > 0)
      {
        _arrayType = usertypes.get(0);
        _arrayTypeIdentifier = node.getType().getName();
      }
    }

    // Falls back to the libraries only while no type is set, which relies on the field being null
    // from construction or from reset().
    if (_arrayType == null)
    {

      if (node.getType() != null && node.getType().getName() != null)
      {

        // check external library
        usertypes = _libMgr.getTypeFromExternalLibraryByName(node.getType().getName().getText());
        // The external library is queried with the name exactly as written, not upper-cased.
        if (usertypes != null && usertypes.size() > 0)
        {
          _arrayType = usertypes.get(0);
          _arrayTypeIdentifier = node.getType().getName();
        }

        // if the type is not an external library type
        // try to recover by taking the generic type
        // from the internal library
        else
        {
          // The identifier is recorded even when no type is found, so getArrayTypeIdentifier can
          // be non-null while getArrayType is null.
          _arrayTypeIdentifier = node.getType().getName();
          IType genericType =
            _libMgr.getTypeFromInternalLibraryByName(_arrayTypeIdentifier.getText());
          // Only a name that resolves to a generic type in the internal library is adopted; for
          // any other name, _arrayType stays null.
          if (TypeRoleChecker.getInstance().isGenericType(genericType))
          {
            _arrayType =
                _libMgr.getTypeFromInternalLibraryByName(_arrayTypeIdentifier.getText().toUpperCase());
          }
        }
      }
    }
  }

  /**
   * The four initializer-value cases return at once, so applying the visitor to an initializer
   * changes no state.
   */
  public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node)
  {
    return;
  }

  public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node)
  {
    return;
  }

  public void caseAStructArrayInitElemValue (AStructArrayInitElemValue node)
  {
    return;
  }

  public void caseAArrayInitElemValue(AArrayInitElemValue node)
  {
    return;
  }


  /**
   * Clears the element type, the identifier and the ranges but keeps the settings chosen at
   * construction; call it between specifications.
   */
  public void reset()
  {
    _arrayType = null;
    _arrayTypeIdentifier = null;
    _ranges.clear();
  }


  /**
   * Null when no specification was visited since the last reset or when a user type could not be
   * resolved.
   */
  public IType getArrayType()
  {
    return _arrayType;
  }


  /**
   * Set only by the user-type case and null after reset().
   */
  public TTkIdentifier getArrayTypeIdentifier()
  {
    return _arrayTypeIdentifier;
  }


  /**
   * Returns the live list, so a later visit or reset() also changes what the caller holds.
   */
  public ArrayList<SubRange> getSubRanges()
  {
    return _ranges;
  }


  /**
   * Inclusive integer bounds of one array dimension, as read from literal bounds.
   */
  public static class SubRange
  {

    final ArraySpecInitVisitor owner;

    /**
     * Stores the bounds as given, with no ordering check; the owner is only kept.
     */
    public SubRange(ArraySpecInitVisitor ownerInstance, BigInteger lower, BigInteger upper)
    {
      owner = ownerInstance;
      _lower = null;
      _upper = null;
      _lower = lower;
      _upper = upper;
    }

    BigInteger _lower = null;
    BigInteger _upper = null;


    public BigInteger getLower()
    {
      return _lower;
    }


    public BigInteger getUpper()
    {
      return _upper;
    }


    /**
     * Counts the indices from lower to upper inclusive: bounds 0 and 7 give 8, and bounds 5 and 3
     * give -1. Both bounds must be non-null, which checkSubrange ensures for the ranges it builds.
     */
    public BigInteger getNoElements()
    {
      return _upper.subtract(_lower).add(BigInteger.ONE);
    }
  }
}
