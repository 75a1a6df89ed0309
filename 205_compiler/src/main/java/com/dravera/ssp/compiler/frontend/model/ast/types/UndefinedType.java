/*
 * Stands in for an expression whose concrete type is not yet fixed, by holding a list of candidate
 * types. Each type-class query answers true only when every candidate satisfies it. Two methods
 * resolve the candidates to one type: one against a known TypeEnumeration, widening through
 * TypeConversion.getCommonType; the other by finding a candidate shared with another
 * UndefinedType, trying the smallest first. Size and interface-string queries are unsupported: the
 * first records a problem and returns 0, the second throws.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.ITypeClass;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Undefined type that holds a list of possible types.<br>
 * 
 */
public class UndefinedType extends AType {

  /**
   * Candidates in insertion order. getTypeList and getPossibleTypes both return this same live
   * list, so changes made through them change this object.
   */
  private final LinkedList<IType> possibleTypes = new LinkedList<>();

  /**
   * Name and qualifier both come from te. The candidate list starts empty and is filled through
   * addPossibleType.
   */
  public UndefinedType(TypeEnumeration te) {
    setTypeName(te.getTypeName());
    setTypeQualifier(te);
  }

  /**
   * Intentionally empty: a walker visits nothing here.
   */
  @Override
  public void acceptWalker(IAstWalker aWalker) {
  }

  @Override
  public String toString() {
    String result = "[UnknownType]\n" + getClass().toString() + "\n";
    result += describeLocation();
    return result;
  }

  public List<IType> getTypeList() {
    return possibleTypes;
  }

  public void addPossibleType(IType aType) {
    possibleTypes.add(aType);
  }

  public List<IType> getPossibleTypes() {
    return possibleTypes;
  }

  /**
   * Get the smallest type this Undefined type can be assigned to.<br>
   * If the given TypeEnumeration is in the list, the matching type is returned.<br>
   * 
   * @param te TypeEnumeration to search for this in {@link #possibleTypes}.
   * @return {@link IType} smallest Type or null if no type is found.
   */
  public IType getSmallestCompatibleType(TypeEnumeration te) {
    IType result = null;
    List<IType> compatibleItems = new LinkedList<>();
    Iterator<IType> typeIterator = possibleTypes.iterator();
    while (typeIterator.hasNext()) {
      IType actUnknownType = typeIterator.next();
      TypeEnumeration actTypeQualifier = actUnknownType.getTypeQualifier();

      // An exact qualifier match wins at once and ends the scan. Any compatible candidates
      // gathered before it are ignored, because the block below runs only while result is null.
      if (actTypeQualifier.equals(te)) {
        result = actUnknownType;
        break;
      }

      // Candidates whose qualifier has no type class can never be compatible, so they are skipped.
      ITypeClass localTypeClassOfUnknownType = actTypeQualifier._typeClass;
      if (localTypeClassOfUnknownType == null) {
        continue;
      }

      // A candidate is compatible when te's type class is an instance of the candidate's
      // type-class runtime class, meaning the same class or a subclass. A null te._typeClass fails
      // this test.
      if (localTypeClassOfUnknownType.getClass().isInstance(te._typeClass)) {
        compatibleItems.add(actUnknownType);
      }

    }

    if (compatibleItems.size() > 0 && result == null) {
      // The list is sorted smallest first, and the loop stops at the first candidate whose common
      // type with te is not UNDEFINED. Example: with compatible candidates of sizes 16 and 32, if
      // the 16-bit one already yields a common type, the 32-bit one is never tried.
      this.sortTypes(compatibleItems);
      TypeEnumeration commonType = TypeEnumeration.UNDEFINED;
      Iterator<IType> actTypeId = compatibleItems.iterator();
      while (actTypeId.hasNext() && commonType == TypeEnumeration.UNDEFINED) {
        IType actUnknownType = actTypeId.next();
        TypeEnumeration actCommonType = TypeConversion.getCommonType(actUnknownType.getTypeQualifier(), te);
        commonType = actCommonType;
      }

      if (commonType != TypeEnumeration.UNDEFINED) {
        // The result is a newly created elementary type for the common type, not one of the stored
        // candidates.
        result = TypeFactory.createElementaryType(commonType);
      }
    }

    return result;
  }

  public IType getSmallestCompatibleType(UndefinedType undefinedType) {
    IType result = null;

    List<IType> compatibleItems = undefinedType.getTypeList();
    // This reorders the argument's own candidate list in place, because getTypeList returns the
    // live list.
    this.sortTypes(compatibleItems);

    Iterator<IType> actTypeId = compatibleItems.iterator();
    // Returns this object's instance of the first of the other object's candidates, in ascending
    // size order, that equals one of this object's candidates. Returns null when nothing is shared
    // or either list is empty.
    while (result == null && actTypeId.hasNext()) {
      IType actType = actTypeId.next();

      for (IType actUnknownType : possibleTypes) {
        if (actUnknownType.equals(actType)) {
          result = actUnknownType;
          break;
        }
      }
    }

    return result;
  }

  @Override
  public int getTypeSize() {
    // Records an internal-error problem instead of throwing, so callers still receive 0.
    this.addProblem(EProblemType.INTERNAL_ERROR, " Unsupported method in 'UndefinedType'");
    return 0;
  }

  /**
   * Sorted the types in compatibleItems.
   * 
   * @param compatibleItems the list containing the types.
   */
  private void sortTypes(List<IType> compatibleItems) {
    Collections.sort(compatibleItems, new TypeSizeComparator());
  }

  /**
   * Helper class to sort the different types.<br>
   * 
   */
  private static class TypeSizeComparator implements Comparator<Object> {

    /**
     * Ordering: smaller size first. At equal size, signed sorts before unsigned. Two unsigned
     * types compare equal, except that BOOL sorts before BYTE. Example: a signed and an unsigned
     * type of the same size give -1, so the signed one comes first.
     */
    @Override
    public int compare(Object one, Object other) {
      int result = 0;

      // Sizes are read from the qualifiers, not from IType.getTypeSize.
      if (((IType) one).getTypeQualifier().getTypeSize() > ((IType) other).getTypeQualifier().getTypeSize()) {
        result = 1;
      } else if (((IType) one).getTypeQualifier().getTypeSize() == ((IType) other).getTypeQualifier().getTypeSize()) {
        if (((IType) one).getTypeQualifier().isSignedType() && ((IType) other).getTypeQualifier().isSignedType()) {
          result = 0;
        } else if (!((IType) one).getTypeQualifier().isSignedType() && !((IType) other).getTypeQualifier().isSignedType()) {
          result = 0;

          // compare bool-types
          if (((IType) one).getTypeQualifier() == TypeEnumeration.BOOL && ((IType) other).getTypeQualifier() == TypeEnumeration.BYTE) {
            result = -1;

          } else if (((IType) one).getTypeQualifier() == TypeEnumeration.BYTE && ((IType) other).getTypeQualifier() == TypeEnumeration.BOOL) {
            result = 1;
          }
        } else if (((IType) one).getTypeQualifier().isSignedType() && !((IType) other).getTypeQualifier().isSignedType()) {
          result = -1;
        } else {
          result = 1;
        }
      } else {
        // The first type is smaller, so it sorts earlier.
        result = -1;
      }
      return result;
    }

  }

  @Override
  public boolean isAnyBit() {
    // Each type-class predicate below follows the same all-candidates rule, so with no candidates
    // it returns true. A candidate whose qualifier has no type class throws here, unlike in
    // getSmallestCompatibleType, which skips such candidates.
    for (IType actUnknownType : possibleTypes) {
      if (actUnknownType.getTypeQualifier()._typeClass.isAnyBit() == false) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isAnyDate() {
    for (IType actUnknownType : possibleTypes) {
      if (actUnknownType.getTypeQualifier()._typeClass.isAnyDate() == false) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isAnyDerived() {
    for (IType actUnknownType : possibleTypes) {
      if (actUnknownType.getTypeQualifier()._typeClass.isAnyDerived() == false) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isAnyElementary() {
    for (IType actUnknownType : possibleTypes) {
      if (actUnknownType.getTypeQualifier()._typeClass.isAnyElementary() == false) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isAnyInt() {
    for (IType actUnknownType : possibleTypes) {
      if (actUnknownType.getTypeQualifier()._typeClass.isAnyInt() == false) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isAnyMagnitude() {
    for (IType actUnknownType : possibleTypes) {
      if (actUnknownType.getTypeQualifier()._typeClass.isAnyMagnitude() == false) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isAnyNum() {
    for (IType actUnknownType : possibleTypes) {
      if (actUnknownType.getTypeQualifier()._typeClass.isAnyNum() == false) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isAnyReal() {
    for (IType actUnknownType : possibleTypes) {
      if (actUnknownType.getTypeQualifier()._typeClass.isAnyReal() == false) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isAnyString() {
    for (IType actUnknownType : possibleTypes) {
      if (actUnknownType.getTypeQualifier()._typeClass.isAnyString() == false) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isSigned() {
    // Signedness is read from the qualifier itself rather than from its type class.
    for (IType actUnknownType : possibleTypes) {
      if (actUnknownType.getTypeQualifier().isSignedType() == false) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isTime() {
    for (IType actUnknownType : possibleTypes) {
      if (actUnknownType.getTypeQualifier()._typeClass.isTime() == false) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isTypeClass(ITypeClass aTypeClass) {
    for (IType actPosibleType : possibleTypes) {
      // The test uses equals on the type-class object, so a subclass instance of aTypeClass counts
      // as a mismatch unless equals says otherwise.
      if (!actPosibleType.getTypeQualifier()._typeClass.equals(aTypeClass)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public String getInterfaceString() throws InternalCompilerException {
    // An undefined type has no interface representation, so every call fails.
    throw new InternalCompilerException("No interface string for Undefined type.");
  }

}
