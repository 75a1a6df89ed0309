package com.dravera.ssp.compiler.frontend.algorithms.ast.icode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ACommonPouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IComplexTypeElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.IStructuredType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacOperand;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Defines a walker that is able to evaluate the characteristics of a VariableReference. <br>
 * The walker extracts the referenced symbol and information about accessing the referenced symbol.
 *
 */
public class VariableReferenceVisitor extends StateControlledVisitor {
  /**
   * logger.
   */
  private static final Logger logger = Logger.getLogger(VariableReferenceVisitor.class);
  /**
   * this generationContext indicated the current expression generation mode.
   */
  private final GenerationContextEnum generationContext;
  /**
   * the initial structured type. usually this should be set to the POU to which the
   * VariableReferenceVisitor is assigned.
   */
  private IStructuredType structuredType;
  /**
   * the symbol table containing the types.
   */
  private final TypeTable typeTable;
  /**
   * the relevant memory location.
   */
  private MemoryLocationEnum memoryLocation;
  /**
   * an internal referenced to be able to keep track about the results of the visitor.
   */
  private IType resultType;
  /**
   * an internal referenced to be able to keep track about the expressions returned by the visitor.
   */
  private ArrayList<Info> accessSequence;
  /**
   * the reference to a different POU whose elements are accessed.
   */
  private final ACommonPouReference pouReference;
  /**
   * the final access type to be assigned for this node.
   */
  private MemoryLocationEnum finalMemoryLocation;
  /**
   * this flag is true, if the access changes into the memory context of a different POU.
   */
  private boolean contextChanged;

  /**
   * Constructor.
   *
   * @param generationContext0 the current expression generation mode.
   * @param structuredType0 the structured type of the POU where the expression to be processed is contained.
   * @param typeTable0 the type table used to look up types.
   */
  public VariableReferenceVisitor(final GenerationContextEnum generationContext0, final IStructuredType structuredType0,
    final TypeTable typeTable0) {
    this.generationContext = generationContext0;
    structuredType = structuredType0;
    this.typeTable = typeTable0;
    resultType = null;
    accessSequence = null;
    // Without a POU reference, every reference is resolved from structuredType with its first
    // segment in the own scope.
    pouReference = null;
    contextChanged = false;
  }

  /**
   * Constructor.
   *
   * @param generationContext0 the current expression generation mode.
   * @param structuredType0 the structured type of the POU where the expression to be processed is contained.
   * @param typeTable0 the type table used to look up types.
   * @param pouReference0 the different pou.
   */
  public VariableReferenceVisitor(final GenerationContextEnum generationContext0, final PouType structuredType0,
    final TypeTable typeTable0, final ACommonPouReference pouReference0) {
    this.generationContext = generationContext0;
    structuredType = structuredType0;
    this.typeTable = typeTable0;
    resultType = null;
    accessSequence = null;
    // With a POU reference, variable and parameter references are resolved inside the POU that
    // reference designates.
    pouReference = pouReference0;
    contextChanged = false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void actOnVariableReferenceBegin(final VariableReference reference) {
    IComplexTypeElement element = null;
    IType type = null;
    // A reference into another POU is resolved in two steps. First a fresh visitor without a POU
    // reference resolves the POU reference itself in the current POU. Then this reference's own
    // segments are resolved in the resulting type with differentPouScope0 false, so they get
    // context-change locations.
    if (pouReference != null) {
      final VariableReferenceVisitor visitor = new VariableReferenceVisitor(generationContext, structuredType, typeTable);
      pouReference.acceptWalker(visitor);
      // The nested visitor's list is extended in place with this reference's entries. The nested
      // visitor's contextChanged flag is not carried over.
      accessSequence = visitor.getAccessSequence();
      type = visitor.getResultType();
      final ArrayList<ReferenceSegment> segments = new ArrayList<ReferenceSegment>(reference.getContainedSegments());
      final ArrayList<Info> list2 = resolveAccessSequence(segments, type, element, false);
      if (list2 != null) {
        accessSequence.addAll(list2);
      }
    } else {

      // look up the type of the current POU in the type table
      final List<IType> variableTypes = typeTable.lookup(structuredType.getTypeName());
      // If the POU name yields other than exactly one type, the problem is reported and resolution
      // goes on with a null type. resolveAccessSequence then throws an InternalCompilerException.
      if (variableTypes.size() == 1) {
        type = variableTypes.get(0);
      } else {
        reportProblem(reference, EProblemType.INTERNAL_ERROR, " Ambiguous type definition. (Should have been checked before.)");
      }
      final ArrayList<ReferenceSegment> segments = new ArrayList<ReferenceSegment>(reference.getContainedSegments());
      accessSequence = resolveAccessSequence(segments, type, element, true);
    }
    // The final location is that of the last named POU element resolved, because struct and array
    // segments never change memoryLocation.
    setFinalMemoryLocation(memoryLocation);
  }

  @Override
  public void actOnParameterReferenceBegin(final ParameterReference reference) {
    IComplexTypeElement element = null;
    IType type = null;
    if (pouReference != null) {
      final VariableReferenceVisitor visitor = new VariableReferenceVisitor(generationContext, structuredType, typeTable);
      pouReference.acceptWalker(visitor);
      accessSequence = visitor.getAccessSequence();
      type = visitor.getResultType();
      final ArrayList<ReferenceSegment> segments = new ArrayList<ReferenceSegment>(reference.getContainedSegments());
      final ArrayList<Info> list2 = resolveAccessSequence(segments, type, element, false);
      if (list2 != null) {
        accessSequence.addAll(list2);
      }
    } else {

      // look up the type of the current POU in the type table
      final List<IType> variableTypes = typeTable.lookup(structuredType.getTypeName());
      if (variableTypes.size() == 1) {
        type = variableTypes.get(0);
      } else {
        reportProblem(reference, EProblemType.INTERNAL_ERROR, "Ambiguous type definition. (Should have been checked before.)");
      }
      final ArrayList<ReferenceSegment> segments = new ArrayList<ReferenceSegment>(reference.getContainedSegments());
      accessSequence = resolveAccessSequence(segments, type, element, true);
    }
    setFinalMemoryLocation(memoryLocation);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void actOnPouReferenceBegin(final PouReference reference) {
    // outer element
    IComplexTypeElement element = null;

    // look up the type of the current POU in the type table
    List<IType> variableTypes = typeTable.lookup(structuredType.getTypeName());
    IType type = null;
    // Unlike variable and parameter references, an ambiguous type here is only reported. The
    // access sequence and final memory location keep their previous values.
    if (variableTypes.size() == 1) {
      type = variableTypes.get(0);
      final ArrayList<ReferenceSegment> segments = new ArrayList<ReferenceSegment>(reference.getContainedSegments());
      accessSequence = resolveAccessSequence(segments, type, element, true);
      setFinalMemoryLocation(memoryLocation);
    } else {
      reportProblem(reference, EProblemType.INTERNAL_ERROR, "Ambiguous type definition. (Should have been checked before.)");
    }
  }

  /**
   * accept an IndexReferenceSegment.
   *
   * @param segment the segment to be processed.
   */
  @Override
  public void actOnIndexReferenceSegmentBegin(final IndexReferenceSegment segment) {
    // Index expressions are consumed by resolveArrayAccess while the reference is resolved, so the
    // walker does not descend into them.
    setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
  }

  @Override
  public void actOnFunctionReferenceBegin(FunctionReference reference) {
    // outer element
    IComplexTypeElement element = null;

    // look up the type of the current POU in the type table
    List<IType> variableTypes = typeTable.lookup(structuredType.getTypeName());
    IType type = null;
    if (variableTypes.size() == 1) {
      type = variableTypes.get(0);
      final ArrayList<ReferenceSegment> segments = new ArrayList<ReferenceSegment>(reference.getContainedSegments());
      accessSequence = resolveAccessSequence(segments, type, element, true);
      setFinalMemoryLocation(memoryLocation);
    } else {
      reportProblem(reference, EProblemType.INTERNAL_ERROR, "Ambiguous type definition. (Should have been checked before.)");
    }
  }

  /**
   * creates a sequence containing all information necessary to access a nested or an advanced field (including an
   * index expression).
   *
   * @param answer0 is the chain of ReferenceSegments to be processed.
   * @param refSegment0 the type in which the first segment is resolved.
   * @param parentElem0 the struct field referred to by the segment list.
   * @param differentPouScope0 is false, if the first segment is accessed from outside its POU (context change).
   *
   * @return a list containing the sequence of accesses.
   */
  private ArrayList<Info> resolveAccessSequence(final ArrayList<ReferenceSegment> answer0,
    final IType refSegment0, final IComplexTypeElement parentElem0, final boolean differentPouScope0) {
    ReferenceSegment segment = null;
    ArrayList<Info> currentAccess = new ArrayList<Info>();

    if ((answer0 != null) && (answer0.isEmpty() == false)) {
      ArrayList<Info> refSegmentAccess = null;
      final ArrayList<ReferenceSegment> segments = new ArrayList<ReferenceSegment>();
      // Dispatch on the type the first segment is resolved in. A PouType is handled here,
      // StructType and ArrayType by their own methods, and STRING or any other type throws.
      ReferenceInfo referenceInfo = new ReferenceInfo();

      // handle the different possible IType types
      if (refSegment0 instanceof PouType) {
        final PouType pouType = (PouType) refSegment0;
        final PouElement element = (PouElement) parentElem0;
        String semanticErrorMessage = "";

        // obtain the next segment
        segment = answer0.get(0);
        // The remainder goes into a new list and is only resolved when it is not empty.
        if (answer0.size() > 1) {
          segments.addAll(answer0.subList(1, answer0.size()));
        }

        // 2. check the segment type
        if (segment instanceof NamedReferenceSegment) {
          // 2a. obtain and check the segment IStructuredType
          // get segment name
          final String segmentName = segment.getSegmentName();
          // differentPouScope0 is true only for the first segment resolved in the current POU,
          // which gets a plain MEMORY_* location. It is false for every later segment and for
          // segments continued after a POU reference. A named element reached with false is
          // treated as seen from outside its POU and gets a MEMORY_CONTEXT_CHANGE_* location.
          PouElement pouElement;

          // 3. try to obtain access information for the element
          // determine the access path for this element
          if (differentPouScope0 == false) {
            // a. look up element in the POU given by the type
            structuredType = (IStructuredType) typeTable.lookup(refSegment0.getTypeName()).get(0);
            // The lookup above replaces the structuredType field with the type found for
            // refSegment0, so later visits on this instance start from that type. An empty lookup
            // result fails on get(0) before this null check is reached.
            if (structuredType == null) {
              throw new InternalCompilerException("No POU was found for ."
                 + refSegment0.getTypeName() + " (Should have been checked before.)");
            }

            final PouElement outerElem = pouType.getElement(segmentName);
            if (outerElem == null) {
              // if the returned outerElem is null, no such symbol exists in the POU
              throw new InternalCompilerException(new StringBuilder()
                .append("Symbol for variable not found in POU. (Should have been checked before.)").toString());
            }
            pouElement = outerElem;
            // check storage class
            if (generationContext == GenerationContextEnum.ASSIGN_READ_VALUES) {
              // Read context: INPUT, OUTPUT, LOCAL and RETURN_VALUE map to IO or LOCAL by their
              // I/O location, and the global classes map to GLOBAL. contextChanged is then set and
              // never reset. CONSTANT is not among the accepted storage classes here and ends in
              // the generic storage class error.
              if ((outerElem.getStorageClass() == StorageClassEnum.RAM)
                  || (outerElem.getStorageClass() == StorageClassEnum.RETAIN_PERSISTENT)) {
                // rAw or rP is being read from within a different POU context
                // check symbol class
                if ((outerElem.getSymbolClass() == SymbolClassEnum.INPUT)
                    || (outerElem.getSymbolClass() == SymbolClassEnum.OUTPUT)
                    || (outerElem.getSymbolClass() == SymbolClassEnum.LOCAL)
                    || (outerElem.getSymbolClass() == SymbolClassEnum.RETURN_VALUE)) {

                  if ((outerElem.getIOLocation() == LocationTypeEnum.INPUT_LOCATION)
                      || (outerElem.getIOLocation() == LocationTypeEnum.OUTPUT_LOCATION)) {
                    memoryLocation = MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_IO;
                  } else {
                    memoryLocation = MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_LOCAL;
                  }
                } else if ((outerElem.getSymbolClass() == SymbolClassEnum.EXTERNAL)
                    || (outerElem.getSymbolClass() == SymbolClassEnum.GLOBAL)
                    || (outerElem.getSymbolClass() == SymbolClassEnum.GLOBAL_RES)
                    || (outerElem.getSymbolClass() == SymbolClassEnum.GLOBAL_POU)) {
                  memoryLocation = MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_GLOBAL;
                } else {
                  throw new InternalCompilerException("Symbol class " + outerElem.getSymbolClass()
                     + " cannot be read from outside a POU.");
                }
                // mark the access sequence as modified with respect to the different POU scope.
                contextChanged = true;
              } else if ((outerElem.getStorageClass() == StorageClassEnum.RETAIN)
                  || (outerElem.getStorageClass() == StorageClassEnum.PERSISTENT)) {
                // RT and P may not be used at all
                throw new InternalCompilerException("Storage class " + outerElem.getStorageClass()
                   + " is unsupported at this time.");
              } else {
                throw new InternalCompilerException("Unknown or illegal storage class");
              }
            } else {
              // any other generation context writes the values
              if ((outerElem.getStorageClass() == StorageClassEnum.RAM)
                  || (outerElem.getStorageClass() == StorageClassEnum.RETAIN_PERSISTENT)) {
                // Every generation context other than ASSIGN_READ_VALUES is treated as writing.
                // IN_OUT is written through the indirect location. Unlike reading, RETURN_VALUE is
                // rejected here and CONSTANT has its own error.
                if (outerElem.getSymbolClass() == SymbolClassEnum.IN_OUT) {
                  memoryLocation = MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_LOCAL_INDIRECT;
                } else {
                  // is a local or global variable
                  // check symbol class
                  if ((outerElem.getSymbolClass() == SymbolClassEnum.INPUT)
                      || (outerElem.getSymbolClass() == SymbolClassEnum.OUTPUT)
                      || (outerElem.getSymbolClass() == SymbolClassEnum.LOCAL)) {

                    if ((outerElem.getIOLocation() == LocationTypeEnum.INPUT_LOCATION)
                        || (outerElem.getIOLocation() == LocationTypeEnum.OUTPUT_LOCATION)) {
                      memoryLocation = MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_IO;
                    } else {
                      memoryLocation = MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_LOCAL;
                    }
                  } else if ((outerElem.getSymbolClass() == SymbolClassEnum.EXTERNAL)
                      || (outerElem.getSymbolClass() == SymbolClassEnum.GLOBAL)
                      || (outerElem.getSymbolClass() == SymbolClassEnum.GLOBAL_RES)
                      || (outerElem.getSymbolClass() == SymbolClassEnum.GLOBAL_POU)) {
                    memoryLocation = MemoryLocationEnum.MEMORY_CONTEXT_CHANGE_GLOBAL;

                  } else {
                    throw new InternalCompilerException(" Symbol class " + outerElem.getSymbolClass()
                       + " cannot be written from outside a POU.");
                  }
                }
                // mark the access sequence as modified with respect to the different POU scope.
                contextChanged = true;
              } else if ((outerElem.getStorageClass() == StorageClassEnum.RETAIN)
                  || (outerElem.getStorageClass() == StorageClassEnum.PERSISTENT)) {
                // RT and P may not be used at all
                throw new InternalCompilerException("Storage class " + outerElem.getStorageClass()
                   + " is unsupported at this time.");
              } else if (outerElem.getStorageClass() == StorageClassEnum.CONSTANT) {
                // c storage class is not supported
                throw new InternalCompilerException("Constant variables may not be written to.");
              } else {
                throw new InternalCompilerException("Unknown or illegal storage class");
              }

            }
          } else {
            // b. look into symbol table of current POU

            pouElement = pouType.getElement(segmentName);

            if (pouElement == null) {
              throw new InternalCompilerException("Symbol for variable not found in POU. "
                 + "(Should have been checked before.)");
            }

            // check how to access the pou element according to symbol class, storage class and location type
            if ((pouElement.getIOLocation() == LocationTypeEnum.INPUT_LOCATION)
                || (pouElement.getIOLocation() == LocationTypeEnum.OUTPUT_LOCATION)) {
              // is an input or an output
              if ((pouElement.getStorageClass() == StorageClassEnum.RAM)
                  || (pouElement.getStorageClass() == StorageClassEnum.RETAIN_PERSISTENT)) {
                // Within the own POU an I/O location decides the access before the symbol class is
                // looked at. So any symbol class with an input or output location maps to
                // MEMORY_IO.
                memoryLocation = MemoryLocationEnum.MEMORY_IO;
              } else if ((pouElement.getStorageClass() == StorageClassEnum.RETAIN)
                  || (pouElement.getStorageClass() == StorageClassEnum.PERSISTENT)) {
                // RT and P may not be used at all
                throw new InternalCompilerException(String.format("Storage class %s is illegal for I/Os",
                    pouElement.getStorageClass()));
              } else {
                throw new InternalCompilerException("Unknown or illegal storage class");
              }
            } else {
              if ((pouElement.getSymbolClass() == SymbolClassEnum.LOCAL)
                  || (pouElement.getSymbolClass() == SymbolClassEnum.INPUT)
                  || (pouElement.getSymbolClass() == SymbolClassEnum.OUTPUT)
                  || (pouElement.getSymbolClass() == SymbolClassEnum.TEMPORARY)
                  || (pouElement.getSymbolClass() == SymbolClassEnum.RETURN_VALUE)) {
                if ((pouElement.getStorageClass() == StorageClassEnum.RAM)
                    || (pouElement.getStorageClass() == StorageClassEnum.RETAIN_PERSISTENT)) {
                  memoryLocation = MemoryLocationEnum.MEMORY_LOCAL;
                } else if (pouElement.getStorageClass() == StorageClassEnum.CONSTANT) {
                  // A CONSTANT local, input, output, temporary or return value lives in the same
                  // local memory as a RAM one.
                  memoryLocation = MemoryLocationEnum.MEMORY_LOCAL;
                } else if ((pouElement.getStorageClass() == StorageClassEnum.RETAIN)
                    || (pouElement.getStorageClass() == StorageClassEnum.PERSISTENT)) {

                  // RT and P may not be used at all
                  throw new InternalCompilerException(String.format(
                      "Storage class %s is unsupported at this time.", pouElement.getStorageClass()));
                } else {
                  throw new InternalCompilerException("Unknown or illegal storage class");
                }
              } else if ((pouElement.getSymbolClass() == SymbolClassEnum.GLOBAL)
                  || (pouElement.getSymbolClass() == SymbolClassEnum.GLOBAL_RES)
                  || (pouElement.getSymbolClass() == SymbolClassEnum.GLOBAL_POU)
                  || (pouElement.getSymbolClass() == SymbolClassEnum.EXTERNAL)) {
                // will access the global memory
                if ((pouElement.getStorageClass() == StorageClassEnum.RAM)
                    || (pouElement.getStorageClass() == StorageClassEnum.CONSTANT)
                    || (pouElement.getStorageClass() == StorageClassEnum.RETAIN_PERSISTENT)) {
                  memoryLocation = MemoryLocationEnum.MEMORY_GLOBAL;
                } else if ((pouElement.getStorageClass() == StorageClassEnum.RETAIN)
                    || (pouElement.getStorageClass() == StorageClassEnum.PERSISTENT)) {
                  // RT and P may not be used at all
                  throw new InternalCompilerException(String.format(
                      "Storage class %s is unsupported at this time. ", pouElement.getStorageClass()));
                } else {
                  throw new InternalCompilerException("Unknown or illegal storage class");
                }
              } else if ((pouElement.getSymbolClass() == SymbolClassEnum.IN_OUT)) {
                // IN_OUT parameters must use the RAM storage class
                if (pouElement.getStorageClass() == StorageClassEnum.RAM) {
                  // IN_OUT elements are reached indirectly and only with RAM storage; every other
                  // storage class is rejected.
                  memoryLocation = MemoryLocationEnum.MEMORY_LOCAL_INDIRECT;
                } else {
                  if ((pouElement.getStorageClass() == StorageClassEnum.RETAIN)
                      || (pouElement.getStorageClass() == StorageClassEnum.PERSISTENT)
                      || (pouElement.getStorageClass() == StorageClassEnum.RETAIN_PERSISTENT)
                      || (pouElement.getStorageClass() == StorageClassEnum.CONSTANT)) {

                    throw new InternalCompilerException(new StringBuilder()
                      .append("Storage class ").append(pouElement.getStorageClass())
                      .append(" is illegal for IN_OUT parameters.").toString());
                  } else {
                    throw new InternalCompilerException("Unknown or illegal storage class");
                  }
                }
              } else {
                throw new InternalCompilerException("Unknown or illegal symbol class");
              }
            }
          }

          // obtain the referenced variable, the result type and the type symbol
          final PouElement outerElem1 = pouType.getElement(segmentName);
          if (outerElem1 == null) {
            throw new InternalCompilerException("Specified element does not exist."
               + " (Should have been checked before.)");
          }
          final TypeReference typeRef = outerElem1.getTypeReference();
          if (typeRef == null) {
            throw new InternalCompilerException(" Element type does not exist."
               + " (Should have been caught while parsing.)");
          }
          resultType = typeRef.getReferencedType();

          // Only one level is unwrapped. A RedefinedType whose underlying type is itself a
          // RedefinedType or a SubrangeType stays as that type.
          if (resultType != null) {
            // replace resultType with its base type as this is are just derivatives of some base type
            if (resultType instanceof RedefinedType) {
              resultType = ((RedefinedType) resultType).getUnderlyingType();
            } else if (resultType instanceof SubrangeType) {
              resultType = ((SubrangeType) resultType).getUnderlyingType();
            }
          } else {
            throw new InternalCompilerException("Unresolved type reference."
               + " (Should have been set by previous phase.)");
          }
          referenceInfo.setIdt(refSegment0.getTypeName());
          referenceInfo.setIdo(segmentName);
          referenceInfo.setDifferentPouScope(true);
          referenceInfo.setMemoryLocation(memoryLocation);
          currentAccess.add(referenceInfo);
          // there is a chance that a segment may not be present
          // process it, if it is present
          refSegmentAccess = null;
          // The remaining segments are resolved in the element's resolved type with
          // differentPouScope0 false. Their entries are appended after this one, so the sequence
          // runs from the outermost access inward.
          if (answer0.size() > 1) {
            refSegmentAccess = resolveAccessSequence(segments, resultType, pouElement, false);
          }
          if (refSegmentAccess != null) {
            currentAccess.addAll(refSegmentAccess);
          }
          return currentAccess;
        } else {
          // segment is not a NamedReferenceSegment
          throw new InternalCompilerException("First segment within a POU must be a named segment."
             + " (Should have been caught while parsing.)");
        }
      } else if (refSegment0 instanceof StructType) {
        return resolveStructAccess(answer0, refSegment0, parentElem0);
      } else if (refSegment0 instanceof ArrayType) {
        return resolveArrayAccess(answer0, refSegment0, parentElem0);
      } else if (refSegment0 instanceof StringType) {
        // handle STRINGS..
        throw new InternalCompilerException("String Types are not supported at this time.");
      } else {
        // unknown or illegal target type
        throw new InternalCompilerException("Unknown parent type for reference segment. (Will not be processed.)");
      }
    } else {
      // A null or empty chain is an internal error. The message then ends with "null" or "[]".
      throw new InternalCompilerException("The reference chain is empty" + answer0);
    }
  }

  /**
   * Returns the generated access sequence.
   *
   * @return an ArrayList of Info elements, which are required to access a variable via a given reference.
   */
  public ArrayList<Info> getAccessSequence() {
    // Null until a reference callback has run, and it may stay null after an ambiguous POU type.
    // Entries run from the outermost access inward.
    return accessSequence;
  }

  /**
   * Returns the resultType, which is the type with all ranges expanded.
   *
   * @return an IType holding the result type of the variable reference.
   */
  public IType getResultType() {
    // Type of the last resolved segment, with at most one RedefinedType or SubrangeType layer
    // removed. Null before any reference is resolved.
    return resultType;
  }

  /**
   * Returns true, of the reference has given a change in the memory context. This is usually the case, if the
   * VariableReference accessed a different POU from within the current POU.
   *
   * @return is <tt>true</tt>, if the access sequence contains a different type.
   */
  public boolean containsChangedContext() {
    // True once any named element was resolved from outside its POU; the flag is never reset.
    return contextChanged;
  }

  /**
   * a struct is accessed, build the reference chain containing all information required to access an element within the
   * struct.
   *
   * @param answer0 is the chain of ReferenceSegments, which was not processed earlier.
   * @param refSegment0 the current type reference. Expected is always a {@link StructType}. Uses this type to resolve the
   *          given segment names to the nested fields.
   * @param parentElem0 the current element of the sequence being processed.
   *
   * @return a list containing the additional sequence of accesses.
   *
   * @throws InternalCompilerException the compiler exception
   */
  private ArrayList<Info> resolveStructAccess(final ArrayList<ReferenceSegment> answer0,
    final IType refSegment0, final IComplexTypeElement parentElem0)
    throws InternalCompilerException {
    ReferenceSegment segment;
    final ArrayList<Info> currentAccess = new ArrayList<Info>();
    final ReferenceInfo referenceInfo1 = new ReferenceInfo();
    ArrayList<Info> refSegmentAccess = null;
    ArrayList<ReferenceSegment> segments = null;
    String errmsg = "";

    // obtain the next segment
    segment = answer0.get(0);
    if (answer0.size() > 1) {
      segments = new ArrayList<ReferenceSegment>(answer0.subList(1, answer0.size()));
    }

    // check the segments type
    if (segment instanceof NamedReferenceSegment) {
      // get segment name
      final String segmentName = segment.getSegmentName();
      // determine the access path for this element
      IComplexTypeElement outerElem = ((IStructuredType) refSegment0).getElement(segmentName);
      if (outerElem == null) {
        errmsg = new StringBuilder().append("Symbol for variable not found in POU.")
           .append("(Should have been checked before.)").toString();
        throw new InternalCompilerException(errmsg);
      }
      outerElem = ((IStructuredType) refSegment0).getElement(segmentName);
      if (outerElem == null) {
        throw new InternalCompilerException("Specified element does not exist."
           + "(Should have been checked before.)");
      }
      final TypeReference typeRef1 = outerElem.getTypeReference();
      if (typeRef1 == null) {
        throw new InternalCompilerException("Element type does not exist."
           + "(Should have been caught while parsing.)");
      }
      // determine which type the segment has
      resultType = typeRef1.getReferencedType();
      if (resultType != null) {
        // replace resultType with its base type as this is are just derivatives of some base type
        if (resultType instanceof RedefinedType) {
          resultType = ((RedefinedType) resultType).getUnderlyingType();
        } else if (resultType instanceof SubrangeType) {
          resultType = ((SubrangeType) resultType).getUnderlyingType();
        }
      } else {
        throw new InternalCompilerException("Unresolved type reference."
           + "(Should have been set by previous phase.)");
      }
      referenceInfo1.setIdt(refSegment0.getTypeName());
      referenceInfo1.setIdo(segmentName);
      // Struct fields never change memoryLocation, so this entry repeats the location last set by
      // a named POU element in the same chain.
      referenceInfo1.setMemoryLocation(memoryLocation);
      currentAccess.add(referenceInfo1);

      // everything is tested, build the sequence
      refSegmentAccess = null;
      // As in the POU case, the field's resolved type continues the chain with the field as the
      // parent element.
      if (answer0.size() > 1) {
        refSegmentAccess = resolveAccessSequence(segments, resultType, outerElem, false);
      }

      if (refSegmentAccess != null) {
        currentAccess.addAll(refSegmentAccess);
      }
      return currentAccess;
    } else {
      // segment is not a NamedReferenceSegment
      errmsg = new StringBuilder()
        .append("First segment within a POU must be a named segment.")
        .append("(Should have been caught while parsing.)").toString();
      throw new InternalCompilerException(errmsg);
    }
  }

  /**
   * an array variable is accessed, build the reference chain. the chain must contain the information required to access
   * an element within the array using an index.
   *
   * @param answer0 is the chain of ReferenceSegments, which was not processed earlier.
   * @param refSegment0 the current type reference. Expected is always a {@link ArrayType}. Uses this type to resolve the
   *          index to the array field.
   * @param parentElem0 the current element of the sequence being processed.
   *
   * @return a list containing the additional sequence of accesses.
   *
   * @throws InternalCompilerException the compiler exception
   */
  private ArrayList<Info> resolveArrayAccess(final ArrayList<ReferenceSegment> answer0,
    final IType refSegment0, final IComplexTypeElement parentElem0) throws InternalCompilerException {
    ReferenceSegment segment;
    final ArrayList<Info> currentAccess = new ArrayList<Info>();
    final ArrayInfo referenceInfo1 = new ArrayInfo();

    ArrayList<Info> refSegmentAccess = null;
    ArrayList<ReferenceSegment> segments = null;

    // obtain the next segment
    segment = answer0.get(0);
    if (answer0.size() > 1) {
      segments = new ArrayList<ReferenceSegment>(answer0.subList(1, answer0.size()));
    }

    // check the segments type
    if (segment instanceof IndexReferenceSegment) {
      final IndexReferenceSegment indexSegment = (IndexReferenceSegment) segment;
      int i = 0;
      for (Expression container : indexSegment.getContainedExpressions()) {
        final DimensionInfo dimension = new DimensionInfo(i);
        // The array type is read from the resultType field, not from refSegment0, so this method
        // relies on the preceding segment having just stored the array type there. A result type
        // that is not an ArrayType fails on the first index expression.
        if (resultType instanceof ArrayType) {
          // determine which type matches the current index
          dimension.setType(((ArrayType) resultType).getUnderlyingType());
          // The i-th index expression is matched with the i-th declared range, so an index list
          // longer than the range list fails on this lookup. One IndexReferenceSegment carries
          // every dimension: [2, 3] on ARRAY[1..3, 1..4] yields two DimensionInfo entries.
          final Range range = ((ArrayType) resultType).getRanges().get(i);
          // The dimension size counts both bounds, so a range 1..10 gives 10 and -5..5 gives 11.
          // Adding 1L makes the result a long.
          dimension.setDimensionSize(range.getUpperBound() - range.getLowerBound() + 1L);
          dimension.setLowerBound(range.getLowerBound());
          // obtain the index operand

          if (container instanceof OperandExpression) {
            IOperand operand = ((OperandExpression) container).getOperand();
            TacOperand op = new TacOperand();
            if (operand instanceof ALiteral) {
              if (operand instanceof IntegerLiteral) {
                long index = ((IntegerLiteral) operand).getValue();
                // An out-of-range literal index only logs a warning. The access is still built
                // with the index as written.
                if (index < range.getLowerBound() || index > range.getUpperBound()) {
                  logger.warn("VariableReferenceVisitor.processArrayElement"
                      + " - Literal index out of Array range.", null);
                }
              }
              op.setAstNode((ALiteral) operand);
            } else if (operand instanceof VariableReference) {
              // An index held in an InternalVariable is marked as a temporary in the operand.
              if (((VariableReference) operand).getReferencedVariable() instanceof InternalVariable) {
                op.setTemp(true);
              }
              op.setAstNode((VariableReference) operand);
            }
            // Every operand gets its datatype. An operand that is neither a literal nor a
            // VariableReference gets no AST node.
            op.setDatatype(operand.getType());
            dimension.setOperand(op);
            // The dimension counter advances only for accepted operand expressions. Any other
            // index expression ends resolution with an exception.
            i++;

            referenceInfo1.addDimensionInfo(dimension);
          } else {
            // Only plain operands are accepted as array indexes; a computed index expression is
            // rejected here.
            throw new InternalCompilerException(
                "Expressions are not allowed in IL array indexes.");
          }
        } else {
          throw new InternalCompilerException(
              "Result type is not ArrayType when .an IndexReferenceSegment is found");
        }
      }

      // The result becomes the element type only after all indexes are read. Below that, at most
      // one RedefinedType or SubrangeType layer is removed.
      if (resultType instanceof ArrayType) {
        // continue with the element type of the array
        resultType = ((ArrayType) resultType).getUnderlyingType();
      }

      if (resultType != null) {
        // replace resultType with its base type as this is are just derivatives of some base type
        if (resultType instanceof RedefinedType) {
          resultType = ((RedefinedType) resultType).getUnderlyingType();
        } else if (resultType instanceof SubrangeType) {
          resultType = ((SubrangeType) resultType).getUnderlyingType();
        }
      } else {
        String message = new StringBuilder().append("Unresolved type reference.").append(
            "(Should have been set by previous phase.)").toString();
        throw new InternalCompilerException(message);
      }
      // The ArrayInfo is added only after all dimensions are resolved, ahead of the entries of any
      // following segments.
      currentAccess.add(referenceInfo1);

      // everything is tested, build the sequence
      refSegmentAccess = null;

      if (answer0.size() > 1) {
        // An index selects no new element, so the parent element is passed on unchanged to the
        // segments that follow.
        refSegmentAccess = resolveAccessSequence(segments, resultType, parentElem0, false);
      }
      if (refSegmentAccess != null) {
        currentAccess.addAll(refSegmentAccess);
      }
      return currentAccess;
    } else {
      // segment is not an IndexReferenceSegment
      String message = new StringBuilder().append("An IndexReferenceSegment should have been here.")
          .append("(Should have been caught while parsing.)").toString();
      throw new InternalCompilerException(message);
    }
  }

  /**
   * sets the memory location of this access.
   *
   * @param memoryLocation0 memory location to be set
   */
  public void setFinalMemoryLocation(final MemoryLocationEnum memoryLocation0) {
    // Public, so callers can override the location computed by the reference callbacks.
    finalMemoryLocation = memoryLocation0;
  }

  /**
   * Returns finalMemoryLocation. the variable for memory location of current access
   *
   * @return finalMemoryLocation
   */
  public MemoryLocationEnum getFinalMemoryLocation() {
    return finalMemoryLocation;
  }
}
