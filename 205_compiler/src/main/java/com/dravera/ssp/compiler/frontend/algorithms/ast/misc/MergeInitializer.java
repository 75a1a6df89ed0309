package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IProgramConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.IChildHandling;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.pous.PouTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.BitType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateAndTimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IntegralType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RealType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeOfDayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.tools.ArrayIndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * The MergeInitializer visitor sets the initializer for a variable:
 *         If the variable has an initializer, it is merged with the
 *         initializer of the type of the variable, so that all elements
 *         missing in the variable initializer are filled up from the type.
 *         If the type has no initializer, one is built: elementary types
 *         get a default initializer from a BuildDefaultInitializer visitor,
 *         redefined types take the initializer of the redefined type, and
 *         for composite types the initializers of the elements are combined.
 */
public class MergeInitializer extends StateControlledVisitor {

    /**
     * The top entry is the initializer of the struct type being walked. It is pushed and popped
     * only for unvisited struct types.
     */
    private final LinkedList<StructureInitializer> structureStack = new LinkedList<StructureInitializer>();
    /**
     * The top entry is the initializer of the array type being walked. It is pushed for every
     * array type, visited or not, and popped in actOnArrayTypeEnd.
     */
    private final LinkedList<IChildHandling> childStack = new LinkedList<IChildHandling>();
    private TypeTable typeTable = null;
    private PouTable pouTable = null;
    /**
     * Holds the outermost struct type name and then one entry per struct element on the current
     * path.
     */
    private final LinkedList<String> elementNames = new LinkedList<String>();
    private ISoftwareConfig softwareConfig;
    /**
     * Holds types whose initializer is complete. They are skipped on later visits, which keeps
     * composites from being rebuilt and merged again.
     */
    private final HashSet<IType> visitedTypes = new HashSet<IType>();

    /**
     * Sets the TypeTable and the PouTable. Note: the Component is able to report problems via it's error interface.
     *
     * @param typeTable
     * @param pouTable
     */
    public MergeInitializer(TypeTable typeTable, PouTable pouTable) {
        this.typeTable = typeTable;
        this.pouTable = pouTable;
    }

    /**
     * Calls a BuildDefaultInitializer visitor for the given type and sets the
     * computed initializer if none is set.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnBitTypeBegin(BitType type) {
        // The default is built only when no initializer is set, so an explicit type initializer is
        // kept.
        if (type.getInitializer() == null) {
            BuildDefaultInitializer v = new BuildDefaultInitializer();
            type.acceptWalker(v);
            type.setInitializer(v.getInitializerStructure());
        }
        
        // Traversal stops here, so the walker does not descend into this type after its
        // initializer is set.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Calls a BuildDefaultInitializer visitor for the given type and sets the
     * computed initializer if none is set.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnRealTypeBegin(RealType type) {
        if (type.getInitializer() == null) {
            BuildDefaultInitializer v = new BuildDefaultInitializer();
            type.acceptWalker(v);
            type.setInitializer(v.getInitializerStructure());
        }
    }

    /**
     * Calls a BuildDefaultInitializer visitor for the given type and sets the
     * computed initializer if none is set.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnTimeTypeBegin(TimeType type) {
        if (type.getInitializer() == null) {
            BuildDefaultInitializer v = new BuildDefaultInitializer();
            type.acceptWalker(v);
            type.setInitializer(v.getInitializerStructure());
        }
    }

    /**
     * Calls a BuildDefaultInitializer visitor for the given type and sets the
     * computed initializer if none is set.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnTimeOfDayTypeBegin(TimeOfDayType type) {
        if (type.getInitializer() == null) {
            BuildDefaultInitializer v = new BuildDefaultInitializer();
            type.acceptWalker(v);
            type.setInitializer(v.getInitializerStructure());
        }
    }

    /**
     * Calls a BuildDefaultInitializer visitor for the given type and sets the
     * computed initializer if none is set.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnDateTypeBegin(DateType type) {
        if (type.getInitializer() == null) {
            BuildDefaultInitializer v = new BuildDefaultInitializer();
            type.acceptWalker(v);
            type.setInitializer(v.getInitializerStructure());
        }
    }

    /**
     * Calls a BuildDefaultInitializer visitor for the given type and sets the
     * computed initializer if none is set.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnDateAndTimeTypeBegin(DateAndTimeType type) {
        if (type.getInitializer() == null) {
            BuildDefaultInitializer v = new BuildDefaultInitializer();
            type.acceptWalker(v);
            type.setInitializer(v.getInitializerStructure());
        }
    }

    /**
     * Calls a BuildDefaultInitializer visitor for the given type and sets the
     * computed initializer if none is set.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnEnumerationTypeBegin(EnumerationType type) {
        if (type.getInitializer() == null) {
            BuildDefaultInitializer v = new BuildDefaultInitializer();
            type.acceptWalker(v);
            type.setInitializer(v.getInitializerStructure());
        }
        
        // Traversal stops here as for bit types.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Calls a BuildDefaultInitializer visitor for the given type and sets the
     * computed initializer if none is set.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnIntegralTypeBegin(IntegralType type) {
        if (type.getInitializer() == null) {
            BuildDefaultInitializer v = new BuildDefaultInitializer();
            type.acceptWalker(v);
            type.setInitializer(v.getInitializerStructure());
        }
    }

    /**
     * Set the initializer for this type to a structure initializer if it is not 
     * set.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnStructTypeBegin(StructType type){
        // A struct type already completed is neither pushed nor traversed again.
        // actOnStructTypeEnd checks the same set, so pushes and pops stay paired.
        if (visitedTypes.contains(type) == false) {
            if (type.getInitializer() == null) {
                type.setInitializer(new StructureInitializer());
            }

            // Only the outermost struct pushes its own type name. A nested struct was reached
            // through actOnStructElementBegin, which already pushed the element name.
            if (elementNames.isEmpty()) {
                elementNames.push(type.getTypeName());
            }

            // The cast assumes any preset initializer of a struct type is a StructureInitializer.
            // Element End handlers add missing children to this top entry.
            structureStack.push((StructureInitializer) type.getInitializer());
        } else {
            setState(VisitorStateEnum.NO_TRAVERSAL);
        }
    }

    @Override
    public void actOnStructTypeEnd(StructType type) {
        if (visitedTypes.contains(type) == false) {
            // Pop only the name pushed in actOnStructTypeBegin. Element names are popped by
            // actOnStructElementEnd.
            String name = elementNames.peek();
            if (name != null && name.equals(type.getTypeName())) {
                elementNames.pop();
            }

            // Pop before marking visited. The visitedTypes check above must still see the type as
            // unvisited so that Begin and End agree.
            structureStack.pop();
            visitedTypes.add(type);
        }
    }


    /**
     * Calls a BuildDefaultInitializer visitor for the given type and sets the
     * computed initializer if none is set.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnPouTypeBegin(PouType type) {
        if (type.getInitializer() == null) {
            BuildDefaultInitializer v = new BuildDefaultInitializer();
            type.acceptWalker(v);
            type.setInitializer(v.getInitializerStructure());
        }
        // The POU initializer comes from BuildDefaultInitializer as a whole, and its elements are
        // not walked one by one.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnRedefinedTypeBegin(RedefinedType type) {
        if (visitedTypes.contains(type) == false) {
            // The target type is walked first so that its initializer exists before
            // actOnRedefinedTypeEnd merges from it.
            type.getRedefinedType().getReferencedType().acceptWalker(this);
        }
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Each type is simply be visited and an initializer required. In case that the type
     * has no initializer, one is created using the underlying type and an initializer is 
     * filled up. In the end all element and array element initializers are correct
     * and no missing values need to be regarded in upcoming passes.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnRedefinedTypeEnd(RedefinedType type) {
        // The type's own initializer is kept and completed from the target. When it has none, the
        // target's initializer object itself is used.
        if (visitedTypes.contains(type) == false) {
            //if a(n usual) initializer is given, the redefined type will not set one
            type.setInitializer(mergeInitializers(type.getInitializer(), type.getRedefinedType().getReferencedType().getInitializer(), type));

            visitedTypes.add(type);
        }
    }

    /**
     * Merges the two initializer structures into one single
     * structure. The first one given will contain the merged
     * result in the end. 
     * 
     * @param baseInitializer       This initializer remains in the end and contains merged result
     * @param fillUp                All elements and arrays in this element should be added
     * @param refType               Underlying type of current initializer elements
     * @return Base initializer completed with elements from fillUp
     */
    private ABaseInitializer mergeInitializers(ABaseInitializer baseInitializer, ABaseInitializer fillUp, IType refType)
    {
        try {
            // A null fillUp is reported as an internal error, and baseInitializer comes back
            // unchanged.
            if (fillUp == null) {
                throw new InternalCompilerException("Unable to merge data from null pointer");
            }

            // With no own initializer, fillUp itself is returned rather than a copy. The result is
            // then the same object as the type's initializer, so later merges that add children to
            // it change that type's initializer as well.
            if (baseInitializer == null) {
                baseInitializer = fillUp;
            } else {
                // This compares exact classes, not instanceof. On a mismatch the error flag is
                // set, a problem is reported below, and baseInitializer is returned unmerged.
                if (baseInitializer.getClass() != fillUp.getClass()) {
                    this.setErrorFlag();
                    throw new InternalCompilerException("Unable to merge different initializer types");
                }

                // Composite elements of fillUp are merged recursively, and an empty container is
                // created in the base first when it lacks that element. A single-value element is
                // taken from fillUp only when the base has no element of that name, so explicit
                // values always win. The added entry is the fillUp object itself, not a copy.
                if (baseInitializer instanceof StructureInitializer) {
                    for (StructureElementInitializer inis : ((StructureInitializer) fillUp).getElementInitializers()) {
                        ABaseInitializer elementbase = inis.getBaseInitializer();
                        StructureElementInitializer container = ((StructureInitializer) baseInitializer).lookupElement(inis.getElementName());

                        if (elementbase instanceof StructureInitializer) {
                            if (container == null) {
                                container = new StructureElementInitializer();
                                container.setElementName(inis.getElementName());
                                container.setBaseInitializer(new StructureInitializer());
                                baseInitializer.addChild(container);
                            }

                            ABaseInitializer coninis = container.getBaseInitializer();
                            // refType may be a RedefinedType. It is unwrapped one level so it can
                            // be cast to StructType to find the element's type. The reassignment
                            // carries over to later loop passes, which then see the already
                            // unwrapped type.
                            if (refType instanceof RedefinedType) {
                                refType = ((RedefinedType)refType).getUnderlyingType();
                            }
                            mergeInitializers(coninis, elementbase,
                                    ((StructType) refType).lookupElement(inis.getElementName()).getReferencedType());
                        } else if (elementbase instanceof ArrayInitializer) {
                            if (container == null) {
                                container = new StructureElementInitializer();
                                container.setElementName(inis.getElementName());
                                ArrayInitializer arrini = new ArrayInitializer();
                                // The new container gets one null slot per fillUp element, so the
                                // recursive array merge can use set(i) by flat index and treat a
                                // null slot as "not given".
                                arrini.getElements().setSize(((ArrayInitializer)elementbase).getElements().size());
                                container.setBaseInitializer(arrini);
                                baseInitializer.addChild(container);
                            }

                            ABaseInitializer coninis = container.getBaseInitializer();
                            if (refType instanceof RedefinedType) {
                                refType = ((RedefinedType)refType).getUnderlyingType();
                            }
                            mergeInitializers(coninis, elementbase,
                                    ((StructType) refType).lookupElement(inis.getElementName()).getReferencedType());
                        } else if (container == null) {
                            baseInitializer.addChild(inis);
                        }    
                    }
                } else if (baseInitializer instanceof ArrayInitializer) {
                    // The dimension ranges of refType are used only to build the slot names.
                    CalcArrayElements arr = new CalcArrayElements();
                    refType.acceptWalker(arr);

                    IRange[] ranges = arr.getDimValues().toArray(new IRange[0]);

                    Vector<ABaseInitializer> fillupElems = ((ArrayInitializer) fillUp).getElements();
                    // The walk goes by flat index over fillUp. The base vector must hold at least
                    // as many slots as fillUp, because get(i) is called on it for every i.
                    for (int i = 0; i < fillupElems.size(); i++) {
                        ABaseInitializer cumIni = fillupElems.get(i);
                        // Every array slot must be a StructureElementInitializer named
                        // "array.<dims>". Any other entry aborts the merge with an internal error,
                        // and slots before i stay merged.
                        if (cumIni instanceof StructureElementInitializer) {
                            ABaseInitializer iniarr = ((StructureElementInitializer)cumIni).getBaseInitializer();
                            String dimStr = ArrayIndexHandler.getDimStringFromIndex(ranges, i, false);
                            String elemName = "array." + dimStr;
                            ABaseInitializer container = ((ArrayInitializer) baseInitializer).getElements().get(i);

                            if (iniarr instanceof StructureInitializer) {
                                if (container == null) {
                                    StructureElementInitializer sid = new StructureElementInitializer();
                                    sid.setElementName(elemName);
                                    sid.setBaseInitializer(new StructureInitializer());
                                    ((ArrayInitializer) baseInitializer).getElements().set(i, sid);
                                    container = sid;
                                }

                                ABaseInitializer coninis = ((StructureElementInitializer)container).getBaseInitializer();
                                if (refType instanceof RedefinedType) {
                                    refType = ((RedefinedType)refType).getUnderlyingType();
                                }
                                mergeInitializers(coninis, iniarr,
                                        ((ArrayType) refType).getUnderlyingType());
                            } else if (iniarr instanceof ArrayInitializer) {
                                if (container == null) {
                                    StructureElementInitializer sid = new StructureElementInitializer();
                                    sid.setElementName(elemName);
                                    ArrayInitializer arrini = new ArrayInitializer();
                                    arrini.getElements().setSize(((ArrayInitializer)iniarr).getElements().size());
                                    sid.setBaseInitializer(arrini);
                                    ((ArrayInitializer) baseInitializer).getElements().set(i, sid);
                                    container = sid;
                                }

                                ABaseInitializer coninis = ((StructureElementInitializer)container).getBaseInitializer();
                                if (refType instanceof RedefinedType) {
                                    refType = ((RedefinedType)refType).getUnderlyingType();
                                }
                                mergeInitializers(coninis, iniarr,
                                        ((ArrayType) refType).getElementTypeReference().getReferencedType());
                            } else {
                                // A single value from fillUp goes only into an empty slot. An
                                // existing base value is kept.
                                if (container == null) {
                                    ((ArrayInitializer) baseInitializer).getElements().set(i, cumIni);
                                }
                            }
                        } else {
                            this.setErrorFlag();
                            throw new InternalCompilerException("[Error] invalid element in an ArrayInitializer");
                        }
                    }
                }
            }
        } catch (InternalCompilerException e) {
            // Failures are only reported, never rethrown, so callers always get baseInitializer
            // back, possibly partly merged.
            addProblem(EProblemType.INTERNAL_ERROR, e.getMessage());
        }
        
        return baseInitializer;
    }

    @Override
    public void actOnStructElementBegin(StructElement element) {
        try {
            String typeName = element.getTypeReference().getName();
            // The element name is pushed before descending, so a nested struct type finds
            // elementNames non-empty and does not push its type name. actOnStructElementEnd pops
            // it.
            elementNames.push(element.getName());
            List<IType> types = typeTable.lookup(typeName);
            if (types != null && types.size() > 0) {
                // Only the first type found under this name is used.
                types.get(0).acceptWalker(this);
            } else {
                addNodeProblem(element, EProblemType.INTERNAL_ERROR, String.format("Type %s not found in type table", element.getName()));
            }
        } catch (InternalCompilerException p) {
            reportException(p, element);
        }
    }

    @Override
    public void actOnStructElementEnd(StructElement element) {
        elementNames.pop();
        // Only elements absent from the struct initializer get an entry. That entry refers to the
        // element type's initializer object, not a copy.
        if (structureStack.peek().lookupElement(element.getName()) == null) {
            IType subType;
            String typeName = "";
            try {
                typeName = element.getTypeReference().getName();
                subType = typeTable.lookup(typeName).get(0);
                StructureElementInitializer se = new StructureElementInitializer();
                se.setBaseInitializer(subType.getInitializer());
                se.setElementName(element.getName());
                structureStack.peek().addChild(se);
            } catch (InternalCompilerException p) {
                reportException(p, element);
            }
        }
    }

    @Override
    public void actOnPouElementBegin(PouElement element) {

        String typeName = null;
        try {
            typeName = element.getTypeReference().getName();
        } catch (InternalCompilerException p) {
            reportException(p, element);
        }
        IType subType = null;
        // A null result from the type table means the name is looked up among the InternalTypes
        // instead.
        List<IType> types = typeTable.lookup(typeName);
        if (types == null) {
            subType = InternalTypes.lookupType(typeName);
        } else {
            subType = types.get(0);
        }
        subType.acceptWalker(this);
    }

    @Override
    public void actOnPouElementEnd(PouElement element) {
        // This works like actOnStructElementEnd: an element already present in the POU's structure
        // initializer keeps its value.
        if (structureStack.peek().lookupElement(element.getName()) == null) {

            IType subType;
            String typeName = "";
            try {
                typeName = element.getTypeReference().getName();
            } catch (InternalCompilerException p) {
                reportException(p, element);
            }

            List<IType> types = typeTable.lookup(typeName);
            if (types == null) {
                subType = InternalTypes.lookupType(typeName);
            } else {
                subType = types.get(0);
            }

            StructureElementInitializer iniSe = new StructureElementInitializer();
            iniSe.setBaseInitializer(subType.getInitializer());
            iniSe.setElementName(element.getName());
            structureStack.peek().addChild(iniSe);
        }
    }

    @Override
    public void actOnArrayTypeBegin(ArrayType type) {
        // A visited array type keeps its initializer and is not walked again.
        if (visitedTypes.contains(type) == false) {
            if (type.getInitializer() == null) {
                type.setInitializer(new ArrayInitializer());
            }
        } else {
            setState(VisitorStateEnum.NO_TRAVERSAL);
        }
        // The push happens in both branches so the pop in actOnArrayTypeEnd is always matched.
        childStack.push(type.getInitializer());
    }

    @Override
    public void actOnArrayTypeEnd(ArrayType type) {
        if (visitedTypes.contains(type) == false) {
            visitedTypes.add(type);
        }
        childStack.pop();
    }

    /**
     * Calls a BuildDefaultInitializer visitor for the given type and sets the
     * computed initializer if none is set.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnSubrangeTypeBegin(SubrangeType type) {
        if (type.getInitializer() == null) {
            BuildDefaultInitializer v = new BuildDefaultInitializer();
            type.acceptWalker(v);
            type.setInitializer(v.getInitializerStructure());
        }
    }

    /**
     * Reports an internal error, as initializers for string types are not supported.
     * <p/>
     * <blockquote><pre> {@inheritDoc} </pre></blockquote>
     */
    @Override
    public void actOnStringTypeBegin(StringType type) {
        // No initializer is set for string types; only a problem is reported.
        addNodeProblem((IType) type, EProblemType.INTERNAL_ERROR, "Initializer for string types not suppoprted");
        return;
    }

    /**
     * Merges the variable initializer with the initializer of its associated type.
     * 
     * All variables from the associated type are filled up and all elements
     * of the variable are adapted to the order of the given type.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnVariableBegin(Variable variable) {
        IType type = variable.getType();
        // The type is walked first so its initializer is complete before the merge.
        if (visitedTypes.contains(type) == false) {
            type.acceptWalker(this);
        }
        variable.setInitializer(mergeInitializers(variable.getInitializer(), type.getInitializer(), type));
        // Merging adds missing entries, so the elements are reordered to the order of the type
        // afterwards. Errors from that step are taken over into this visitor.
        ArrangeInitializerElements arra = new ArrangeInitializerElements();
        variable.acceptWalker(arra);
        if (arra.hasError()) {
            this.addError(arra.getErrors());
        }
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Merges the variable initializer with the initializer of its associated type.
     *
     * All variables from the associated type are filled up and all elements
     * of the variable are adapted to the order of the given type.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnInternalVariableBegin(InternalVariable variable) {
            // This has no visitedTypes check here. The guards inside the composite type handlers
            // keep completed types from being rebuilt.
            variable.getType().acceptWalker(this);
            variable.setInitializer(mergeInitializers(variable.getInitializer(), variable.getType().getInitializer(), variable.getType()));
            ArrangeInitializerElements arra = new ArrangeInitializerElements();
            variable.acceptWalker(arra);
            if (arra.hasError()) {
                this.addError(arra.getErrors());
            }
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Merges the instance initializer with the initializer of the associated variable.
     * <p/>
     * The resource name and the program configuration name of the variable are used to get 
     * the correct variable.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnInstanceInitializerBegin(InstanceInitializer datum) {
        // A VAR_CONFIG entry without an initializer is reported and left unmerged.
        if (datum.getInitializer() == null) {
            addNodeProblem(datum, EProblemType.UNDECLARED_ELEMENT, "Missing initializer for VAR_CONFIG entry");
        } else {
            if (datum.getDeclaredType().getReferencedType().getInitializer() == null) {
                datum.getDeclaredType().getReferencedType().acceptWalker(this);
            }
            // Gaps are filled from the referenced variable's own initializer, so values declared
            // in the POU take part, not only type defaults.
            ABaseInitializer iniRef = resolveReferenceInitializer(datum.getReferencedVariable());
            // If the reference does not resolve, the entry's initializer stays as given.
            if (iniRef != null) {
                datum.setInitializer(mergeInitializers(datum.getInitializer(), iniRef, datum.getDeclaredType().getReferencedType()));
                ArrangeInitializerElements arra = new ArrangeInitializerElements();
                datum.acceptWalker(arra);
                if (arra.hasError()) {
                    this.addError(arra.getErrors());
                }
            }
        }

        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnSoftwareConfigurationBegin(ISoftwareConfig softwareConfig) {
        // resolveReferenceInitializer reads this field, so the software configuration must be
        // visited before any instance initializer.
        this.softwareConfig = softwareConfig;
    }

    /**
     * Resolves the variable reference to the initializer of the correct variable.
     * 
     * In order to resolve the variable reference, two steps are necessary:
     * First resolve the type of the program configuration, afterwards step inside 
     * the pou types to get to the correct initializer.
     * 
     * @param varRef    VariableReference to the variable which should be referenced
     * @return  Initializer which belongs to the varRef
     */
    private ABaseInitializer resolveReferenceInitializer(VariableReference varRef) {
        ABaseInitializer ini = null;
        if (varRef != null) {
            Vector<ReferenceSegment> segments = varRef.getContainedSegments();
            // Only references of four or more segments are resolved: resource, program
            // configuration, any number of instance names, then the variable. For RES1.PRG1.FB1.X,
            // segment 2 (FB1) steps into FB1's POU type, and X is looked up in that POU's symbol
            // table.
            if (segments.size() > 3) {
                //The initializer for the variable needs to be resolved
                Collection<IResourceDeclaration> resources = softwareConfig.getResourceDeclarations();
                IResourceDeclaration resDe = null;
                String rn = segments.elementAt(0).getSegmentName();
                for (IResourceDeclaration resDecl : resources) {
                    // Resource and program configuration names match case-insensitively. The first
                    // match wins.
                    if (resDecl.getName().equalsIgnoreCase(rn)) {
                        resDe = resDecl;
                        break;
                    }
                }

                if (resDe == null) {
                    // An unknown resource ends resolution with an exception instead of a problem
                    // entry.
                    throw new InternalCompilerException(String.format("Resource %s not declared", rn));
                }

                List<IProgramConfiguration> progs = resDe.getProgramConfigurations();
                String pn = segments.elementAt(1).getSegmentName();
                String tn = "";
                for (IProgramConfiguration prg : progs) {
                    if (prg.getName().equalsIgnoreCase(pn)) {
                        tn = prg.getTypeReference().getName();
                        break;
                    }
                }

                List<IType> types = typeTable.lookup(tn);
                if (types != null && types.size() > 0) {
                    PouType pou = (PouType)types.get(0);

                    // The middle segments run from index 2 up to the one before the last. Each one
                    // steps into the POU type of the named element.
                    for (int i=2; i<segments.size()-1; i++) {
                        PouElement pe = pou.getElement(segments.elementAt(i).getSegmentName());
                        tn = pe.getTypeReference().getName();
                        pou = (PouType)typeTable.lookup(tn).get(0);
                    }

                    String pouTypeName = pou.getTypeName();
                    SymbolTable initab = pouTable.getPouByName(pouTypeName).getSymbolTable();
                    ArrayList<ISymbol> entries = initab.lookup(segments.lastElement().getSegmentName());
                    // Only a single unambiguous match is used. With zero or several symbols, or a
                    // non-Variable symbol, the result is null.
                    if (entries.size() == 1) {
                        ISymbol ele = entries.get(0);
                        if (ele instanceof Variable) {
                            ini = ((Variable) ele).getInitializer();
                        }
                    }
                }
            } else {
                // The dotted path is only for the message, and each segment, including the last,
                // is followed by a dot.
                StringBuffer buf = new StringBuffer();
                for (ReferenceSegment referenceSegment : segments) {
                    buf.append(referenceSegment.getSegmentName());
                    buf.append(".");
                }

                addProblem(EProblemType.SYNTAX_ERROR, String.format("Missing segment (at least 3 segments required), unable to address variable: %s", buf.toString()));
            }
        }

        return ini;
    }

    /**
     * StructureElementInitializers are inserted by their parent initializer, therefore, no further
     * handling is necessary for the SingleElementInitializer.
     */
    @Override
    public void actOnSingleElementInitializerBegin(SingleElementInitializer singleElementInit) {
        // Initializer nodes are not walked. They change only through mergeInitializers and the
        // type handlers.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }
    
    /**
     * The InitializerValue is simply skipped as it is handled by the parent container.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnInitializerValueBegin(InitializerValue value) {
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnStructureInitializerBegin(StructureInitializer structIni) {
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Nothing to do with the array initializer as it has been filled up with the 
     * ArrayType itself.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void actOnArrayInitializerBegin(ArrayInitializer arrayIni) {
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Only the symbol table is walked. Variable declarations carry the initializers and the code
     * body does not.
     */
    @Override
    public void traverseIec61131Program(Iec61131Program program) {
        actOnIec61131ProgramBegin(program);

        SymbolTable symbolTable = program.getSymbolTable();

        // SymbolTable
        if (getState() == VisitorStateEnum.WORKING) {
            if (symbolTable != null) {
                symbolTable.acceptWalker(this);
            }
        }

        // A NO_TRAVERSAL left by the begin handler or the symbol table walk is reset, so the end
        // handler runs and the next node is traversed normally.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnIec61131ProgramEnd(program);
        }
    }

    @Override
    public void traverseIec61131FunctionBlock(Iec61131FunctionBlock fb) {
        actOnIec61131FunctionBlockBegin(fb);

        SymbolTable symbolTable = fb.getSymbolTable();

        // SymbolTable
        if (getState() == VisitorStateEnum.WORKING) {
            if (symbolTable != null) {
                symbolTable.acceptWalker(this);
            }
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnIec61131FunctionBlockEnd(fb);
        }
    }

    @Override
    public void traverseIec61131Function(Iec61131Function fun) {
        actOnIec61131FunctionBegin(fun);

        SymbolTable symbolTable = fun.getSymbolTable();

        // SymbolTable
        if (getState() == VisitorStateEnum.WORKING) {
            if (symbolTable != null) {
                symbolTable.acceptWalker(this);
            }
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnIec61131FunctionEnd(fun);
        }
    }

    @Override
    public void traverseArrayType(ArrayType type) {
        actOnArrayTypeBegin(type);

        if (getState() == VisitorStateEnum.WORKING) {
            // The element type is walked first so that its initializer exists before the slots are
            // filled from it.
            IType eleType = type.getUnderlyingType();
            if (eleType != null) {
                eleType.acceptWalker(this);
            } else {
                addNodeProblem((IType) type, EProblemType.INTERNAL_ERROR, String.format("[Internal Error] Type unresolved for %s", type.getElementTypeReference().getName()));
                setState(VisitorStateEnum.NO_TRAVERSAL);
            }
        }

        if (getState() == VisitorStateEnum.WORKING) {
            type.acceptWalker(new CalcArrayElements());
            // numelems is the product of the values from getResult. For values 3 and 2 it is 6
            // slots, numbered 0 to 5.
            Long numelems = (long) 1;
            CalcArrayElements arr = new CalcArrayElements();
            type.acceptWalker(arr);

            IRange[] ranges = arr.getDimValues().toArray(new IRange[0]);

            for (Long ele : arr.getResult()) {
                numelems = numelems * ele;
            }

            Vector<ABaseInitializer> childElems = ((ArrayInitializer)childStack.peek()).getElements();
            for (long i = 0; i < numelems; i++) {
                // The flat index is turned into the dimension string that forms the slot name
                // "array.<dims>".
                String dimStr = ArrayIndexHandler.getDimStringFromIndex(ranges, (int)i, false);
                String elemName = "array." + dimStr;
                boolean alreadyExist = false;
                if (childElems.size() > i) {
                    ABaseInitializer arrElem = childElems.get((int)i);
                    // A slot is kept only when its name matches the expected one
                    // case-insensitively. The element type's initializer is then merged into it.
                    if (arrElem != null && ((StructureElementInitializer)arrElem).getElementName().equalsIgnoreCase(elemName)) {
                        alreadyExist = true;

                        ABaseInitializer vi = mergeInitializers(((StructureElementInitializer)arrElem).getBaseInitializer(), type.getUnderlyingType().getInitializer(), type.getUnderlyingType());
                        ((StructureElementInitializer)arrElem).setBaseInitializer(vi);
                    }
                }

                // A missing or differently named slot is replaced by a new entry holding the
                // element type's initializer object.
                if (alreadyExist == false) {
                    StructureElementInitializer arrInit = new StructureElementInitializer();
                    arrInit.setElementName(elemName);
                    if (childElems.size() > i) {
                        childElems.set((int) i, arrInit);
                    } else {
                        childElems.add(arrInit);
                    }
                    childStack.push(arrInit);

                    IType eleType = type.getUnderlyingType();
                    if (eleType != null) {
                        if (eleType.getInitializer() != null) {
                            arrInit.setBaseInitializer(eleType.getInitializer());
                        } else {
                            addNodeProblem((IType) type, EProblemType.INTERNAL_ERROR, String.format("Missing initializer for type %s", type.getElementTypeReference().getName()));
                            setState(VisitorStateEnum.NO_TRAVERSAL);
                        }
                    } else {
                        addNodeProblem((IType) type, EProblemType.INTERNAL_ERROR, String.format("Type unresolved for %s", type.getElementTypeReference().getName()));
                        setState(VisitorStateEnum.NO_TRAVERSAL);
                    }

                    childStack.pop();
                }
            }
        }

        // Resetting NO_TRAVERSAL here lets actOnArrayTypeEnd always run, so the childStack entry
        // pushed in actOnArrayTypeBegin is popped and the type is marked visited even when the
        // element walk or a slot check stopped traversal.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnArrayTypeEnd(type);
        }
    }
}
