/*
 * Walks a parsed declaration tree depth first and records each initial literal value against the
 * path of names and array indices that leads to it. An InstancePath acts as a stack: struct
 * element declarations and references push names on entry and pop them on exit, and array
 * initialisers push and advance numeric indices. A parallel stack of array specifications supplies
 * the dimension count and the upper bounds that decide when an index wraps into the previous
 * dimension. Each literal case calls recordValue, which maps the current path to the literal node,
 * and getInitialValues hands back that map after the walk. The two stacks stay aligned only when
 * the traversal runs each in/out pair in order.
 */
package com.dravera.pas.hal.initialValues;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * This class iterates the AST recording the path of every decoded type, when the recogniser reaches a perfect type (i.e. not a Composite Type) the value
 * is recorded and the path to it for later use
 */
public class InitialValuesRecogniser extends DepthFirstAdapter
{
  /**
   * The current position in the tree: element names, followed by array indices held as digit
   * strings.
   */
  private final InstancePath instancePath = new InstancePath();
  /**
   * Keyed by path lists, which compare element by element, so a value recorded again at the same
   * path replaces the earlier one.
   */
  private final HashMap<List<String>, Node> initValues = new HashMap<>();
  /**
   * The top entry is the array whose indices are being filled; its subranges give both the
   * dimension count and the upper bounds.
   */
  private final Stack<PArraySpecInit> arraySpecs = new Stack<>();
  /**
   * Set by fillDimensionsBeforeLast so that the leading zero indices are pushed only while this
   * flag is still false.
   */
  private boolean dimensionPending;
  private static final Logger log = Logger.getLogger(InitialValuesRecogniser.class);

  /**
   * The key used for values found while the path is empty.
   */
  public static final List<String> rootPath = new ArrayList<>();

  /**
   * One resolver is reused for every lookup, so resetValues must run before each recogniseType
   * call.
   */
  UserDefinedResolver typeResolver = null;
  private ArraySpecInitVisitor subRangeVisitor;
  private boolean dumpEnabled = false;

  /**
   * Together with underscore, used to strip digit separators from repeat counts.
   */
  private String noText = "";

  private String underscore = "_";

  /**
   * Constructor
   *
   * @param theAstControlller AST controller
   */
  public InitialValuesRecogniser(final AstController theAstControlller)
  {
    typeResolver = new UserDefinedResolver(theAstControlller);
    subRangeVisitor = new ArraySpecInitVisitor(theAstControlller);
  }

  /**
   * Returns the literal upper bound of dimension dim of the top spec, or -1 when any link is
   * missing or the bound is not a numeric literal. For ARRAY[0..9, 1..3], dim 1 gives 3.
   */
  private int getUpperBound2(final int dim)
  {
    int ret = -1;

    if (arraySpecs.lastElement() != null)
    {
      if ((arraySpecs.lastElement().getSpecification() != null) && (arraySpecs.lastElement().getSpecification().getSubranges() != null)
          && (dim < arraySpecs.lastElement().getSpecification().getSubranges().size())
          && (arraySpecs.lastElement().getSpecification().getSubranges().get(dim) != null)
          && (arraySpecs.lastElement().getSpecification().getSubranges().get(dim).getUpperBound() != null))
      {
        final LiteralValueGetter literalVal = new LiteralValueGetter();
        arraySpecs.lastElement().getSpecification().getSubranges().get(dim).getUpperBound().apply(literalVal);
        if ((literalVal.getLiteralNumericValue() != null))
        {
          ret = literalVal.getLiteralNumericValue().intValue();
        }
      }
    }
    return ret;
  }

  private boolean isMultiDimensional()
  {
    if (!arraySpecs.isEmpty())
    {
      // An empty stack counts as one-dimensional.
      if (arraySpecs.lastElement().getSpecification().getSubranges().size() > 1)
      {
        return true;
      }
    }

    return false;
  }

  private int getDimensionCount()
  {
    // The stack must not be empty, because lastElement throws on an empty stack.
    return arraySpecs.lastElement().getSpecification().getSubranges().size();
  }

  /**
   * A spec that names another array type is rebuilt from literal bounds and extended with the
   * subranges of the arrays it refers to, so the top spec covers every dimension. All other specs
   * are pushed as they are. The spec's parent must be a PArrayType for the cast below.
   */
  private void pushArraySpec(final PArraySpecInit theSpec)
  {
    if (theSpec.getSpecification() instanceof AUsertypeArraySpecification)
    {
      final AArraySpecInit aArraySpecInit = new AArraySpecInit();
      final AUsertypeArraySpecification usTypeSpec = new AUsertypeArraySpecification();

      final LinkedList<PSubrange> subranges = new LinkedList<>();

      for (final PSubrange aSubrange : theSpec.getSpecification().getSubranges())
      {
        final ASubrange nexSub = new ASubrange();
        LiteralValueGetter literalVal = new LiteralValueGetter();

        aSubrange.getLowerBound().apply(literalVal);
        if (literalVal.getLiteralNumericValue() != null)
        {
          // A bound of -5 becomes a minus token followed by the integer "5". A bound that does not
          // evaluate to a numeric literal is left unset.
          if (literalVal.getLiteralNumericValue().signum() == -1)
          {
            // This is a negative literal create a signed internal value with a negative sign
            final ASignedNumericLiteral signed = new ASignedNumericLiteral(null, new TTkMinus("-"), null, new TTkInteger(literalVal.getLiteralNumericValue().abs().toString()));
            final ANumericConstant numericconst = new ANumericConstant(signed);
            nexSub.setLowerBound(numericconst);
          }
          else
          {
            final ASignedNumericLiteral signed = new ASignedNumericLiteral(null, null, null, new TTkInteger(literalVal.getLiteralNumericValue().abs().toString()));
            final ANumericConstant numericconst = new ANumericConstant(signed);
            nexSub.setLowerBound(numericconst);
          }
        }

        // Clears the lower bound's value so that the upper bound is read on its own.
        literalVal.reset();
        aSubrange.getUpperBound().apply(literalVal);
        if (literalVal.getLiteralNumericValue() != null)
        {
          if (literalVal.getLiteralNumericValue().signum() == -1)
          {
            // This is a negative literal create a signed internal value with a negative sign
            final ASignedNumericLiteral signed = new ASignedNumericLiteral(null, new TTkMinus("-"), null, new TTkInteger(literalVal.getLiteralNumericValue().abs().toString()));
            final ANumericConstant numericconst = new ANumericConstant(signed);
            nexSub.setUpperBound(numericconst);
          }
          else
          {
            final ASignedNumericLiteral signed = new ASignedNumericLiteral(null, null, null, new TTkInteger(literalVal.getLiteralNumericValue().abs().toString()));
            final ANumericConstant numericconst = new ANumericConstant(signed);
            nexSub.setUpperBound(numericconst);
          }
        }

        subranges.add(nexSub);
      }

      usTypeSpec.setSubranges(subranges);
      aArraySpecInit.setSpecification(usTypeSpec);
      // For ARRAY[0..1] OF T, where T is ARRAY[0..2] OF INT, the result has the subranges [0..1,
      // 0..2].
      addInheritedSubranges(aArraySpecInit, ((PArrayType) theSpec.parent()).getType());

      arraySpecs.add(aArraySpecInit);
    }
    else
    {
      arraySpecs.add(theSpec);
    }
  }

  /**
   * Appends the element array's subranges to theSpec. It recurses only while that element array is
   * itself declared through another named array type.
   */
  private void addInheritedSubranges(final AArraySpecInit theSpec, IType pType)
  {
    if (pType instanceof AArrayType)
    {
      final LinkedList<PSubrange> subranges = ((AArrayType) pType).getArraySpecInit().getSpecification().getSubranges();
      theSpec.getSpecification().getSubranges().addAll(subranges);

      if (((AArrayType) pType).getArraySpecInit().getSpecification() instanceof AUsertypeArraySpecification)
      {
        pType = ((AArrayType) pType).getType();
        addInheritedSubranges(theSpec, pType);
      }
    }
  }

  /**
   * Returns the stack itself, so callers see and can change the visitor's state.
   */
  public Stack<PArraySpecInit> getArraySpecsSize()
  {
    return arraySpecs;
  }


  //
  //
  // **************************** The "ins" and outs " follow ..........
  //
  //

  @Override
  public void inAUserTypeStructElementDeclaration(final AUserTypeStructElementDeclaration node)
  {
    // The type name pushed here is removed again in outAUserTypeStructElementDeclaration.
    instancePath.addElement(node.getUserType().getName().getText());

  }

  @Override
  public void outAUserTypeStructElementDeclaration(final AUserTypeStructElementDeclaration node)
  {

    instancePath.removeLastElement();

  }

  @Override
  public void inAArrayStructElementDeclaration(final AArrayStructElementDeclaration node)
  {
    instancePath.addElement(node.getArrayType().getName().getText());

  }

  @Override
  public void inASubrangeStructElementDeclaration(final ASubrangeStructElementDeclaration node)
  {
    instancePath.addElement(node.getSubrangeType().getName().getText());
  }

  @Override
  public void outAArrayStructElementDeclaration(final AArrayStructElementDeclaration node)
  {
    instancePath.removeLastElement();
    // When an initial value exists, one more element is removed to match the index that the
    // initialiser walk leaves on the path.
    if (node.getArrayType().getArraySpecInit().getInitialValue() != null)
    {
      instancePath.removeLastElement();
    }
    // Balances the push done by caseAArraySpecInit for this declaration's spec.
    arraySpecs.pop();

  }

  @Override
  public void outASubrangeStructElementDeclaration(final ASubrangeStructElementDeclaration node)
  {
    instancePath.removeLastElement();

  }

  @Override
  public void inASimpleStructElementDeclaration(final ASimpleStructElementDeclaration node)
  {
    instancePath.addElement(node.getSimpleType().getName().getText());

  }

  @Override
  public void outASimpleStructElementDeclaration(final ASimpleStructElementDeclaration node)
  {
    instancePath.removeLastElement();

  }

  @Override
  public void inAEnumStructElementDeclaration(final AEnumStructElementDeclaration node)
  {
    // The flag is cleared only when the enumerated type is present and its name has been pushed.
    _stopVisiting = true;
    if (node.getEnumeratedType() != null)
    {
      instancePath.addElement(node.getEnumeratedType().getName().getText());
      _stopVisiting = false;
    }

  }

  @Override
  public void outAEnumStructElementDeclaration(final AEnumStructElementDeclaration node)
  {
    instancePath.removeLastElement();

  }

  @Override
  public void inAStringStructElementDeclaration(final AStringStructElementDeclaration node)
  {
    instancePath.addElement(node.getStringType().getName().getText());
  }

  @Override
  public void outAStringStructElementDeclaration(final AStringStructElementDeclaration node)
  {
    instancePath.removeLastElement();
  }

  @Override
  public void caseAArraySpecInit(final AArraySpecInit node)
  {
    // Pushed before the children are visited, so the index bounds used inside the initialiser come
    // from this spec.
    pushArraySpec(node);

    super.caseAArraySpecInit(node);
  }

  @Override
  public void inAArrayStructElemInit(AArrayStructElemInit node)
  {
    // The flag stays set unless the element or parameter type resolves to an array; in that case
    // the array's spec is pushed and the flag is cleared.
    _stopVisiting = true;

    if ((node.getElement() != null) && (node.getElement().getType() != null))
    {
      typeResolver.resetValues();
      node.getElement().getType().recogniseType(typeResolver);
      if (typeResolver.getAggregateTypeName().compareTo(CompositeTypeConstants.ARRAY) == 0)
      {
        final AArrayType aType = (AArrayType) typeResolver.getAggregateType();
        pushArraySpec(aType.getArraySpecInit());
        _stopVisiting = false;
      }
    }
    else if ((node.getParamName() != null) && (node.getParamName().getVariable() != null) && (node.getParamName().getVariable().getType() != null))
    {
      typeResolver.resetValues();
      node.getParamName().getVariable().getType().recogniseType(typeResolver);
      if (typeResolver.getAggregateTypeName().compareTo(CompositeTypeConstants.ARRAY) == 0)
      {
        final AArrayType aType = (AArrayType) typeResolver.getAggregateType();
        pushArraySpec(aType.getArraySpecInit());
        _stopVisiting = false;
      }
    }

  }

  @Override
  public void caseAArrayInitElem(final AArrayInitElem node)
  {
    // Each entry in the initialiser list moves the index path forward before its value is visited,
    // so literals are recorded at successive indices.
    for (final PArrayInitElemValue elsem : node.getArrayInitElemValue())
    {
      // On the first entry of a multi-dimensional array, every dimension except the last gets a
      // zero index.
      if ((!dimensionPending) && isMultiDimensional())
      {
        fillDimensionsBeforeLast();
      }

      if (!(elsem instanceof AArrayInitElemValue))
      {
        // A plain value with a repeat count n is visited n times, once per index. For a
        // one-dimensional spec whose path is not yet at that depth, [2(5), 7] records 5 at index
        // 0, 5 at index 1 and then 7 at index 2.
        if (elsem.getRepeat() != null)
        {
          final BigInteger repeat = getRepeatCount(elsem);

          for (long counter = 0; counter < repeat.longValue(); counter++)
          {
            // While the path is shallower than the spec, zero indices are pushed to reach the
            // first element; after that the index advances.
            if (instancePath.getCurrentDimension() < getDimensionCount())
            {
              while (instancePath.getCurrentDimension() < getDimensionCount())
              {
                pushZeroIndex();
              }
            }
            else
            {
              advanceIndex();
            }
            if (elsem instanceof AArrayInitElemValue)
            {
              if (((AArrayInitElemValue) elsem).getArrayInitElem() == null)
              {
                elsem.apply(this);
              }
            }
            else
            {
              elsem.apply(this);
            }
          }
        }
        else
        {
          if (instancePath.getCurrentDimension() < getDimensionCount())
          {
            while (instancePath.getCurrentDimension() < getDimensionCount())
            {
              pushZeroIndex();
            }
          }
          else
          {
            advanceIndex();
          }

          elsem.apply(this);
        }
      }
      else
      {
        if (elsem.getRepeat() != null)
        {
          if (elsem instanceof AArrayInitElemValue)
          {
            // A repeated nested list is visited once and then has its inner list applied again
            // once per repeat count.
            if (((AArrayInitElemValue) elsem).getArrayInitElem() != null)
            {
              final PArrayInitElemValue tempElem = elsem;
              elsem.apply(this);

              final BigInteger repeat = getRepeatCount(elsem);

              for (long counter = 0; counter < repeat.longValue(); counter++)
              {
                ((AArrayInitElemValue) tempElem).getArrayInitElem().apply(this);
              }
            }
            else
            {
              // A repeat with no nested value only moves the index path and records nothing. With
              // repeat 3 on a fresh one-dimensional path, the pushed zero uses one repetition and
              // two advances leave the index at 2.
              BigInteger repeat = getRepeatCount(elsem);

              // fill without applying this visitor to element
              if (instancePath.getCurrentDimension() < getDimensionCount())
              {
                while (instancePath.getCurrentDimension() < getDimensionCount())
                {
                  pushZeroIndex();
                  repeat = repeat.subtract(BigInteger.ONE);
                }
              }
              for (long counter = 0; counter < repeat.longValue(); counter++)
              {
                advanceIndex();
              }
            }
          }
        }
        else
        {
          elsem.apply(this);
        }
      }
    }
  }

  /**
   * Underscore separators are removed before parsing, so "1_000" gives 1000. A count above
   * Long.MAX_VALUE is logged and still returned.
   */
  private BigInteger getRepeatCount(final PArrayInitElemValue elsem)
  {
    final String stringVal = elsem.getRepeat().getText().replaceAll(underscore, noText);
    final BigInteger repeat = new BigInteger(stringVal);
    if (repeat.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) > 0)
    {
      log.fatal("InitialValuesRecogniser.java  getRepeatValue : Repeat value is > than Max LONG");
      System.out.println("InitialValuesRecogniser.java  getRepeatValue : Repeat value is > than Max LONG");
    }
    return repeat;
  }

  /**
   * For ARRAY[0..1, 0..2] this pushes a single "0"; the last dimension's index is added when the
   * first value is placed.
   */
  private void fillDimensionsBeforeLast()
  {
    dimensionPending = true;
    for (int i = 0; i < getDimensionCount() - 1; i++)
    {
      pushZeroIndex();
    }
  }

  @Override
  public void inAStructElemRef(AStructElemRef node)
  {
    // Paired with the pops in the out methods for the var, enum and literal element initialisers
    // and for array initialisers.
    instancePath.addElement(node.getName().getText());
  }

  @Override
  public void inAParamVariableReference(AParamVariableReference node)
  {
    instancePath.addElement(node.getName().getText());
  }

  @Override
  public void outAVarStructElemInit(AVarStructElemInit node)
  {
    // Removes the name pushed by inAStructElemRef or inAParamVariableReference.
    instancePath.removeLastElement();
  }

  @Override
  public void outAArrayStructElemInit(AArrayStructElemInit node)
  {

    // Runs only when inAArrayStructElemInit left the flag clear. It then pops the reference name
    // and, for an array type, also the leftover index and the spec pushed on entry.
    if (!_stopVisiting)
    {
      instancePath.removeLastElement();
      if ((node.getElement() != null) && (node.getElement().getType() != null))
      {
        typeResolver.resetValues();
        node.getElement().getType().recogniseType(typeResolver);
        if (typeResolver.getAggregateTypeName().compareTo(CompositeTypeConstants.ARRAY) == 0)
        {
          instancePath.removeLastElement();
          arraySpecs.pop();
        }
      }
      else if ((node.getParamName() != null) && (node.getParamName().getVariable() != null) && (node.getParamName().getVariable().getType() != null))
      {
        typeResolver.resetValues();
        node.getParamName().getVariable().getType().recogniseType(typeResolver);
        if (typeResolver.getAggregateTypeName().compareTo(CompositeTypeConstants.ARRAY) == 0)
        {
          instancePath.removeLastElement();
          arraySpecs.pop();
        }
      }
    }
  }

  @Override
  public void outAEnumStructElemInit(AEnumStructElemInit node)
  {
    instancePath.removeLastElement();
  }

  @Override
  public void outALiteralStructElemInit(ALiteralStructElemInit node)
  {
    instancePath.removeLastElement();
  }

  private void pushZeroIndex()
  {
    instancePath.addElement("0");
  }

  private void popIndex()
  {
    instancePath.removeLastElement();
  }

  /**
   * Moves the path to the next element like an odometer: an index at its upper bound restarts at 0
   * and carries into the previous dimension. For ARRAY[0..1, 0..2], [a,0,2] becomes [a,1,0].
   */
  private void advanceIndex()
  {

    if (!instancePath.isEmpty())
    {
      // When no index is on the path yet, the first index, "0", is started.
      if (!instancePath.isLastElementADigit())
      {
        pushZeroIndex();
      }
      else
      {
        // The dimension index is one less than the path's current dimension count.
        if (getUpperBound2(instancePath.getCurrentDimension() - 1) != -1)
        {
          if (instancePath.getLastElementAsDigit() == getUpperBound2(instancePath.getCurrentDimension() - 1))
          {
            popIndex();
            advanceIndex();
            pushZeroIndex();
          }
          else
          {
            instancePath.incrementLastElement();
          }
        }
        else  // infinite array e.g. ARRAY [..] OF
        {
          // With no literal upper bound the index is only incremented and never wraps.
          instancePath.incrementLastElement();
        }

      }
    }
    else
    {
      pushZeroIndex();
    }
  }

  @Override
  public void outAArrayInitElemValue(final AArrayInitElemValue node)
  {
    // Removes one index per dimension of the surrounding array type and then advances, so the next
    // value starts at the next element of the outer dimension.
    final int subrangeCount = countSubRanges(node);
    for (int i = 0; i < subrangeCount; i++)
    {
      popIndex();
    }
    advanceIndex();
  }

  /**
   * Climbs to the nearest AArrayType, AUserType or PElem and counts the subranges of the related
   * array type. If the stop is a PElem, or there is no type node, the result is -1 and the
   * caller's loop pops nothing.
   */
  private int countSubRanges(Node node)
  {
    int count = -1;
    while (!((node instanceof AArrayType) || (node instanceof AUserType) || (node instanceof PElem)))
    {
      node = node.parent();
    }

    if (node instanceof AArrayType)
    {
      final AArrayType aArrayType = (AArrayType) node;
      if ((aArrayType.getType() != null) && (aArrayType.getType().getNode() != null))
      {
        aArrayType.getType().getNode().apply(subRangeVisitor);
        count = subRangeVisitor.getSubRanges().size();
      }
    }
    else if (node instanceof AUserType)
    {
      typeResolver.resetValues();
      ((AUserType) node).recogniseType(typeResolver);
      if ((typeResolver.getAggregateType() != null) && (typeResolver.getAggregateTypeName().compareTo(CompositeTypeConstants.ARRAY) == 0))
      {
        typeResolver.getAggregateType().getNode().apply(subRangeVisitor);
      }
      count = subRangeVisitor.getSubRanges().size();
    }

    return count;
  }

  private void recordValue(final Node theValue)
  {
    if (!instancePath.isEmpty())
    {
      // The key is the list returned by getInstancePathCopy, taken at the moment of recording.
      initValues.put(instancePath.getInstancePathCopy(), theValue);
    }
    else
    {
      initValues.put(rootPath, theValue);
    }

    // When dumping is enabled, the whole map is printed after every recorded value.
    dumpInitValues(initValues);
  }

  private void dumpInitValues(final HashMap<List<String>, Node> theValues)
  {
    if (dumpEnabled)
    {
      System.out.println("InitialValuesRecogniser.java  dumpInitValuesMap ");
      final Set<Map.Entry<List<String>, Node>> set = theValues.entrySet();
      final Iterator<Map.Entry<List<String>, Node>> i1 = set.iterator();

      while (i1.hasNext())
      {
        final Map.Entry<List<String>, Node> val = i1.next();
        System.out.println(" Path: " + val.getKey() + " Value : " + val.getValue());
      }
    }
  }

  //
  //
  // *************** these records each of the initlalised values to the map for later retrieval
  //
  //

  @Override
  public void caseAFvalueBoolLiteral(final AFvalueBoolLiteral node)
  {
    recordValue(node);
  }

  @Override
  public void caseATvalueBoolLiteral(final ATvalueBoolLiteral node)
  {
    recordValue(node);
  }

  @Override
  public void caseABinaryNumericLiteral(final ABinaryNumericLiteral node)
  {
    recordValue(node);
  }

  @Override
  public void caseABoolLiteral(final ABoolLiteral node)
  {
    recordValue(node);
  }

  @Override
  public void caseADateAndTimeTimeLiteral(final ADateAndTimeTimeLiteral node)
  {
    recordValue(node);
  }

  @Override
  public void caseADateTimeLiteral(final ADateTimeLiteral node)
  {
    recordValue(node);
  }

  @Override
  public void caseATimeOfDayTimeLiteral(final ATimeOfDayTimeLiteral node)
  {
    recordValue(node);
  }

  @Override
  public void caseADurationTimeLiteral(final ADurationTimeLiteral node)
  {
    recordValue(node);
  }

  @Override
  public void caseAOctalNumericLiteral(final AOctalNumericLiteral node)
  {
    recordValue(node);
  }

  @Override
  public void caseAHexNumericLiteral(final AHexNumericLiteral node)
  {
    recordValue(node);
  }

  @Override
  public void caseARealNumericLiteral(final ARealNumericLiteral node)
  {
    recordValue(node);
  }

  @Override
  public void caseASignedNumericLiteral(final ASignedNumericLiteral node)
  {
    recordValue(node);
  }

  @Override
  public void caseASubrange(final ASubrange node)
  {
    // Don't record subranges
  }

  public HashMap<List<String>, Node> getInitialValues()
  {
    // Returns the live map rather than a copy.
    return initValues;
  }

  @Override
  public void caseAUserDefinedVariable(final AUserDefinedVariable node)
  {
    // An array-typed variable has its spec pushed before its children are visited, so its
    // initialiser sees the right bounds.
    typeResolver.resetValues();
    node.getType().recogniseType(typeResolver);
    if (typeResolver.getAggregateType() instanceof AArrayType)
    {
      final AArrayType aType = (AArrayType) typeResolver.getAggregateType();
      pushArraySpec(aType.getArraySpecInit());
    }

    super.caseAUserDefinedVariable(node);
  }

  @Override
  public void caseAUserType(final AUserType node)
  {
    // A user type without a type node is skipped, and its children are not visited.
    if (node.getType() != null)
    {
      typeResolver.resetValues();
      node.getType().recogniseType(typeResolver);
      if (typeResolver.getAggregateType() instanceof AArrayType)
      {
        final AArrayType aType = (AArrayType) typeResolver.getAggregateType();
        pushArraySpec(aType.getArraySpecInit());
      }

      super.caseAUserType(node);
    }
  }

  @Override
  public void caseAEnumeratedValueRef(final AEnumeratedValueRef node)
  {
    // An enumerated value is recorded as the reference node itself, not as a number.
    recordValue(node);
  }
}
