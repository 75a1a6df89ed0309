package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.IHaveAChildInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/// Helper function to resolve the address segments for complex initializer
/// objects.
///
/// Complex initializer objects are used to define structured data, thus there
/// can be data contained in nested structures and arrays. Thus, the accessor
/// uses the initializer object and the segments of the address to find the
/// corresponding initializer in the given sub tree.
public final class ResolveInitializerAccess
{
  /**
   * Walks the segments from the outside in, each step descending into the initializer of the
   * element just found. An empty list returns null. Only the last segment may match nothing, since
   * the next step calls getInitializer on the result.
   */
  public static IHaveAChildInitializer resolve(ABaseInitializer intializer, List<ReferenceSegment> segments)
  {
    ABaseInitializer initializer = intializer;
    IHaveAChildInitializer result = null;
    for(ReferenceSegment segment: segments)
    {
      result = resolveSegment(initializer, segment);
      initializer = result != null ? result.getInitializer() : null;
    }

    return result;
  }

  /// Resolve a certain segment, i.e. type merging etc. is done somewhere else!
  /// The caller must take care to determine the correct initializer type, thus
  /// it is safe to assume the given initializer value will fit in the given segment object type.
  private static IHaveAChildInitializer resolveSegment(ABaseInitializer initializer, ReferenceSegment segment)
  {
    // The segment kind must match the initializer kind: index segments for arrays, named segments
    // for structures.
    if(segment instanceof IndexReferenceSegment && initializer instanceof ArrayInitializer)
    {
      return resolveIndexElement((ArrayInitializer) initializer, (IndexReferenceSegment) segment);
    }
    else if(segment instanceof NamedReferenceSegment && initializer instanceof StructureInitializer)
    {
      return lookupNamedElement((StructureInitializer) initializer, (NamedReferenceSegment) segment);
    }
    else
    {
      throw new InternalCompilerException("Found unsupported segment element object");
    }
  }

  private static StructureElementInitializer lookupNamedElement(StructureInitializer initializer, NamedReferenceSegment segment)
  {
    return initializer.lookupElement(segment.getSegmentName());
  }

  private static ArrayElementInitializer resolveIndexElement(ArrayInitializer initializer, IndexReferenceSegment segment)
  {
    List<Integer> indexList = toIndexList(segment);
    // Multi-dimensional indices are turned into one flat index over the array's dimensions.
    int targetIndex = initializer.getType().getDimensions().getIndexFromIndexList(indexList);

    // Ensure all elements with ranges are also split by the upper bounds of the desired element
    // by repeating elements if there are ranges contained e.g. 1[0 : 9, x] where we access
    // 1[0, 2] -> split to 1[0: 1, x], 1[2, x], 1[3 : 9, x]
    try
    {
      // This changes the initializer's element list even for a pure lookup.
      splitElementsAt(targetIndex, initializer);
    }
    catch(CloneNotSupportedException e)
    {
      e.printStackTrace();
    }

    return findElementAt(initializer, targetIndex);
  }

  private static List<Integer> toIndexList(IndexReferenceSegment segment)
  {
    List<Integer> indexList = new ArrayList<>();
    // Index expressions must already be integer literal operands, and anything else fails with
    // ClassCastException.
    for(Expression e: segment.getContainedExpressions())
    {
      // Should be resolved by now!
      indexList.add(((IntegerLiteral)((OperandExpression) e).getOperand()).getValue().intValue());
    }
    return indexList;
  }

  private static ArrayElementInitializer findElementAt(ArrayInitializer initializer, int targetIndex)
  {
    for (ABaseInitializer i : initializer.getElements())
    {
      if(i instanceof ArrayElementInitializer)
      {
        ArrayElementInitializer el = (ArrayElementInitializer) i;
        Range currentRange = (Range) el.getIndexRange();
        // The first matching element wins, and the result is null if no range contains the index.
        if (currentRange.contains(targetIndex))
        {
          return el;
        }
      }
    }

    return null;
  }

  private static void splitElementsAt(int targetIndex, ArrayInitializer initializer) throws CloneNotSupportedException
  {
    // Traverse all array elements and split these by the given target index (the array element
    // initializer of the target element is needed, but all elements must first be split, otherwise
    // the old range would still contain the target index and would be accessed instead).
    ListIterator<ABaseInitializer> iter = initializer.getElements().listIterator();
    while(iter.hasNext())
    {
      ArrayElementInitializer currentElement = (ArrayElementInitializer) iter.next();
      ABaseInitializer elementInitializer = currentElement.getInitializer();
      Range currentRange = (Range) currentElement.getIndexRange();

      // For example, target 2 in [0..9] gives [0..1], [2], [3..9]. A range of just [2] is replaced
      // by a single clone of itself.
      if(currentRange.contains(targetIndex))
      {
        // Split required?
        iter.remove();
        // The element was removed before adding, as ListIterator.remove is not allowed after add,
        // and added pieces are not visited again.
        if(targetIndex > currentRange.lower())
        {
          iter.add(new ArrayElementInitializer(currentRange.lower(), targetIndex - 1, elementInitializer.clone()));
        }

        // Each piece gets its own clone, so no two elements share one initializer object.
        iter.add(new ArrayElementInitializer(targetIndex, elementInitializer.clone()));

        if(targetIndex < currentRange.upper())
        {
          iter.add(new ArrayElementInitializer(targetIndex + 1, currentRange.upper(), elementInitializer.clone()));
        }
      }
    }
  }


}
