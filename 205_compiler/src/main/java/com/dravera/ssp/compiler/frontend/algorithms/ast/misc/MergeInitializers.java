package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.IHaveAChildInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;

import java.util.List;
import java.util.ListIterator;

/// Helper function for merging initializer objects. The class is able to merge
/// two initializer into a new initializer for the given type (the type defines
/// the data structure).
///
/// There is the possibility to merge two complete initializer together or to merge
/// a partial initializer with a base initializer. In the later case, there needs
/// access to a specific element, specified by reference segments.
public final class MergeInitializers
{
  /// Merge function to redefine a base initializer with respect to a new initializer.
  /// I.e., the initializer will be merged into the target initializer and overwrites
  /// all existing data with the content of the new initializer.
  public static ABaseInitializer redefined(ABaseInitializer targetInitializer, ABaseInitializer newInitializer, IType type)
  {
    // A null target is accepted and answered with the new initializer itself. Callers must store
    // the returned value rather than expect the target to change.
    if(newInitializer == null)
    {
      throw new InternalCompilerException("Unable to merge data from null pointer");
    }
    else if(targetInitializer == null)
    {
      // Early return, there is nothing more to do
      return newInitializer;
    }
    else if(targetInitializer.getClass() != newInitializer.getClass())
    {
      // Both sides must be the same initializer class, so a structure is never merged with an
      // array.
      throw new InternalCompilerException("Unable to merge different initializer types");
    }
    else if(targetInitializer instanceof StructureInitializer)
    {
      return mergeStructureInitializers((StructureInitializer) targetInitializer, (StructureInitializer) newInitializer, type);
    }
    else if(targetInitializer instanceof ArrayInitializer)
    {
      // The resolved type must be an ArrayType, or the cast throws ClassCastException.
      ArrayType arrayType = (ArrayType) InitializerUtils.resolveType(type);
      // Arrays are merged in place, so the target object itself is returned below.
      mergeArrayInitializers((ArrayInitializer) targetInitializer, (ArrayInitializer) newInitializer, arrayType);

      // Set type for merged array (if needed - see nested!)
      InitializerUtils.setupArrayInitializerType(arrayType, (ArrayInitializer)targetInitializer);
    }

    return targetInitializer;
  }


  /// Merge function to merge a base initializer with respect to a new initializer and
  /// individual data access.
  /// I.e., the initializer will be merged into the target initializer and overwrites
  /// existing data of the target element with the content of the new initializer.
  public static ABaseInitializer redefinedWithAccess(ABaseInitializer targetInitializer, ABaseInitializer newInitializer, IType type, List<ReferenceSegment> path)
  {
    // An empty path redefines the whole initializer.
    if(path.isEmpty())
    {
      return redefined(targetInitializer, newInitializer, type);
    }
    else
    {
      // The path is resolved inside targetInitializer, and the element found there later receives the
      // merged result.
      IHaveAChildInitializer ce = ResolveInitializerAccess.resolve(targetInitializer, path);
      if(ce == null)
      {
        throw new InternalCompilerException("Could not resolve complex initializer");
      }

      ABaseInitializer result = redefined(ce.getInitializer(), newInitializer, type);
      // The result is stored back because redefined returns the new initializer itself when the
      // target is null, instead of changing the target.
      ce.setInitializer(result);
      return targetInitializer;
    }
  }

  /// Merge function for two array initializers.
  private static void mergeArrayInitializers(ArrayInitializer targetInitializer, ArrayInitializer newInitializer, ArrayType type)
  {
    // Only nested arrays and arrays of structures have element initializers with inner structure
    // that need a recursive merge. Scalar elements are handled by the flat merge below alone.
    boolean isStructureOrNestedArray = false;
    if(type.isNestedArray())
    {
      isStructureOrNestedArray = true;
    }
    else if(InitializerUtils.resolveType(type.getUnderlyingType()) instanceof StructType)
    {
      isStructureOrNestedArray = true;
    }

    if(isStructureOrNestedArray)
    {
      // Same size and type for both array initializers!
      int count = newInitializer.getElements().size();
      // Elements are paired by position. The target must hold at least as many elements as the new
      // initializer, in the same order, or get throws IndexOutOfBoundsException.
      for(int i = 0; i < count; ++i)
      {
        ArrayElementInitializer targetElement = (ArrayElementInitializer) targetInitializer.getElements().get(i);
        ArrayElementInitializer newElement = (ArrayElementInitializer) newInitializer.getElements().get(i);
        redefined(targetElement.getInitializer(), newElement.getInitializer(), type.getUnderlyingType());
      }
    }

    // The flat merge always runs, also after the recursive pass.
    new FlatArrayInitializerMerger(targetInitializer, newInitializer).merge();
  }

  private static ABaseInitializer mergeStructureInitializers(StructureInitializer targetInitializer, StructureInitializer newInitializer, IType type)
  {
    // Elements are matched by name, and the target may lack some of them.
    for(StructureElementInitializer ne: newInitializer.getElementInitializers())
    {
      ABaseInitializer newElementInitializer = ne.getInitializer();
      StructureElementInitializer se = targetInitializer.lookupElement(ne.getElementName());
      if(newElementInitializer instanceof StructureInitializer)
      {
        if(se == null)
        {
          // A missing structure element is created empty so the recursive call has an object to
          // merge into.
          se = new StructureElementInitializer();
          se.setElementName(ne.getElementName());
          se.setInitializer(new StructureInitializer());
          targetInitializer.addChildInitializer(se);
        }

        ABaseInitializer oldElementInitializer = se.getInitializer();
        // The parameter itself is reassigned, so later iterations reuse the resolved type.
        if(type instanceof RedefinedType)
        {
          type = InitializerUtils.resolveType(type);
        }

        // The resolved type must be a StructType, and an element name it does not know is an
        // internal error.
        TypeReference typeReference = ((StructType)type).lookupElement(ne.getElementName());
        if(typeReference == null)
        {
          throw new InternalCompilerException("Could not find type reference of initializer");
        }

        redefined(oldElementInitializer, newElementInitializer, typeReference.getReferencedType());
      }
      else if(newElementInitializer instanceof ArrayInitializer)
      {
        if(se == null)
        {
          se = new StructureElementInitializer();
          se.setElementName(ne.getElementName());

          // This is an array initializer, thus an array element initializer
          // for each element will be inserted because there can be nested array inits of
          // the new initializer, that are addressed with a given index (does not work with ranges)
          ArrayInitializer oldArrayInitializer = new ArrayInitializer();
          // Creates one single-index element with no initializer per element; for example, a count
          // of 3 gives [0], [1], [2]. The flat merge fills exactly such empty elements from the
          // new initializer.
          int size = (int) ((ArrayInitializer)newElementInitializer).getType().getElementCountWithoutNested();
          for(int i = 0; i < size; ++i)
          {
            oldArrayInitializer.addChildInitializer(new ArrayElementInitializer(i, null));
          }
          se.setInitializer(oldArrayInitializer);
          targetInitializer.addChildInitializer(se);
        }

        ABaseInitializer oldElementInitializer = se.getInitializer();
        if(type instanceof RedefinedType)
        {
          type = InitializerUtils.resolveType(type);
        }

        TypeReference typeReference = ((StructType)type).lookupElement(ne.getElementName());
        if(typeReference == null)
        {
          throw new InternalCompilerException("Could not find type reference");
        }

        redefined(oldElementInitializer, newElementInitializer, typeReference.getReferencedType());
      }
      else if(se == null)
      {
        // A scalar element is only added when the target has no element of this name, and the new
        // element object itself is attached.
        targetInitializer.addChildInitializer(ne);
      }
    }

    return targetInitializer;
  }

  /** Array merge on the first dimension of the element ranges.
    * This helper class creates element ranges, where the data is overwritten. The class
    * takes the initializer of type [x] or [x, x] and splits these ranges and merges the
    * elements from the given range. This is done for the first dimension in each cycle.
 */
  private static class FlatArrayInitializerMerger
  {
    /** Iterator to the first layer (element ranges).
     */
    private ListIterator<ABaseInitializer> targetIterator, sourceIterator;

    /**
     * sourceIterator walks the new initializer and targetIterator the target. Both lists must be
     * ordered by ascending index, since sourceIterator only moves forward except for one step back
     * per range.
     */
    public FlatArrayInitializerMerger(ArrayInitializer targetInitializer, ArrayInitializer newInitializer)
    {
      targetIterator = targetInitializer.getElements().listIterator();
      sourceIterator = newInitializer.getElements().listIterator();
    }

    /** Traverse all elements of the first level.
     */
    public void merge()
    {
      // The do-while calls next at least once, so the target needs at least one element or
      // NoSuchElementException is thrown.
      do
      {
        mergeNextElement();
      } while(targetIterator.hasNext());
    }

    /// Traverse the first layer and split elements (ranges to e.g. range:[0, 1], range:[2, 3]).
    private void mergeNextElement()
    {
      // This returns the next element of the target list. Target elements that already hold an
      // initializer are kept, and only empty ones are filled.
      ArrayElementInitializer ciElement = nextSourceElement();
      if(hasNoInitializer(ciElement))
      {
        mergeRange(ciElement);
      }
    }

    private ArrayElementInitializer nextSourceElement()
    {
      return (ArrayElementInitializer) targetIterator.next();
    }

    private void mergeRange(ArrayElementInitializer sourceElement)
    {
      // The empty element is removed before any add, because ListIterator.remove is not allowed
      // after add. The pieces take its place, and the outer loop continues behind them.
      targetIterator.remove();
      IRange range = sourceElement.getIndexRange();
      long cnt = range.size();
      int pos = 0;

      // pos counts the indices covered so far. For example, empty [0..3] with new [0..1]=A and
      // [2..5]=B gives [0..1]A (pos 2) and [2..3]B (pos 4). If the new elements run out first, the
      // range stays partly uncovered.
      while(pos < cnt && sourceIterator.hasNext())
      {
        ArrayElementInitializer targetElement = (ArrayElementInitializer) sourceIterator.next();
        IRange currentRange = targetElement.getIndexRange();
        if(overlaps(range, currentRange))
        {
          ArrayElementInitializer newElement = mergeElement(sourceElement, targetElement);
          targetIterator.add(newElement);
          pos += newElement.getIndexRange().size();
          // An element reaching past this range is stepped back over, so the next empty target
          // range can take the rest of it (B's [4..5] above).
          if(currentRange.upper() > range.upper())
          {
            sourceIterator.previous();
          }
        }
      }
    }

    /**
     * Only the upper bound is checked. Elements lying wholly before the range are consumed without
     * effect, which relies on both lists being ordered.
     */
    private boolean overlaps(IRange first, IRange second)
    {
      return second.upper() >= first.lower();
    }

    private IRange intersect(IRange first, IRange second)
    {
      // For example, [0..3] and [2..5] give [2..3].
      long lowerBound = Math.max(first.lower(), second.lower());
      long upperBound = Math.min(first.upper(), second.upper());
      return new Range(lowerBound, upperBound);
    }

    private ArrayElementInitializer mergeElement(ArrayElementInitializer sourceElement, ArrayElementInitializer targetElement)
    {
      if(!hasNoInitializer(sourceElement))
      {
        return sourceElement;
      }

      IRange newRange = intersect(sourceElement.getIndexRange(), targetElement.getIndexRange());
      return new ArrayElementInitializer(newRange.lower(), newRange.upper(), targetElement.getInitializer());
    }

    private boolean hasNoInitializer(ArrayElementInitializer element)
    {
      return element.getInitializer() == null;
    }
  }

}
