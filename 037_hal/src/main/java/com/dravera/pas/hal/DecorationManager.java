/*
 * Runs a sequence of DecorationUpdater visitors over the syntax tree held by an AstController,
 * either over the whole tree or over chosen elements, one updater per DecorationType constant in
 * declaration order. Each run picks a STEP1 or STEP1A version, and each constant applies only to
 * its own version or to both. Updaters are built by reflection with this manager as a constructor
 * argument, then cached in an array indexed by the constant's ordinal until clearDecorators drops
 * them. The manager holds state that is reached through its getters and add-to methods: five
 * incomplete-decoration lists, nine changed-element sets, an id set for accumulator updates and a
 * function call list. Other methods clear or refill the controller's collector proxies per
 * element, revisit changed types and variables, or strip decorations, and TypeDecorationRemover is
 * a visitor that nulls type links on type nodes.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.activator.Activator;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.IncompleteDecoration;
import com.dravera.pas.hal.internal.semantics.decorate.PreUpdateErrorRemover;
import com.dravera.pas.hal.internal.semantics.decorate.common.UpdateLiteralConstantsToType;
import com.dravera.pas.hal.internal.semantics.decorate.enumerated_values.UpdateEnumRefs;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateConstantInInit;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateConstantInParameter;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateDefaultLiteralToTypeDecorator;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateExprTypeRef;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateSubrangeDeclaration;
import com.dravera.pas.hal.internal.semantics.decorate.il.UpdateAccumTypePerInstruction;
import com.dravera.pas.hal.internal.semantics.decorate.il.UpdateILExpressionType;
import com.dravera.pas.hal.internal.semantics.decorate.il.UpdateILInstructionConstantsToType;
import com.dravera.pas.hal.internal.semantics.decorate.ld.LDGraphDecoration;
import com.dravera.pas.hal.internal.semantics.decorate.parameters.UpdateFormalParamsToVariable;
import com.dravera.pas.hal.internal.semantics.decorate.parameters.UpdateNonFormalParamsToVariable;
import com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref.UpdateStructElemRef;
import com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref.UpdateStructElemRefsInStatements;
import com.dravera.pas.hal.internal.semantics.decorate.types.UpdateFunctionCallRefs;
import com.dravera.pas.hal.internal.semantics.decorate.types.UpdateTypeDeclRef;
import com.dravera.pas.hal.internal.semantics.decorate.types.UpdateTypeReferences;
import com.dravera.pas.hal.internal.semantics.decorate.variable_decls.UpdateExtensionVarDecltoVarDecl;
import com.dravera.pas.hal.internal.semantics.decorate.variable_decls.UpdateExternalVarToGlobalRef;
import com.dravera.pas.hal.internal.semantics.decorate.variable_decls.UpdateVariableDeclTypeRef;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.UpdateArrayAndSubVarRefs;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.UpdateFBElemRef;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.UpdateVariableRef;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * This class handles the decoration of the AST nodes. It keeps lists of nodes whose references could not be resolved
 * yet. The decoration is done via visitors, which decorate the respective nodes.
 *
 */
public class DecorationManager
{
    /**
     * Controller that owns the tree and the collector proxies. The three decorate methods do
     * nothing when it is null, but every other method dereferences it directly.
     */
    final AstController								_astCtrler;

    // list of nodes where the pointed element was not created yet
    private final IncompleteDecoration<ITypeReference>		_incompleteTypeDecorations				= new IncompleteDecoration<ITypeReference>();

    // list of nodes where the pointed element was not created yet
    private final IncompleteDecoration<PExternalVariable>	_incompleteExtVarDecorations	= new IncompleteDecoration<PExternalVariable>();

    // list of nodes where the pointed element was not created yet
    private final IncompleteDecoration<PEnumeratedValueRef>	_incompleteEnumDecorations			= new IncompleteDecoration<PEnumeratedValueRef>();

    // list of nodes where the pointed element was not created yet
    private final IncompleteDecoration<PFunctionRef>		_incompleteFuncDecorations					= new IncompleteDecoration<PFunctionRef>();

    // list of nodes where the pointed element was not created yet
    private final IncompleteDecoration<TextNode>			_incompletePotentialEnumDecorations	= new IncompleteDecoration<TextNode>();

    /**
     * Variable references recorded through addToChangedVarRef. Unlike the other changed sets this
     * one is package-private, and like all of them it is emptied by clearChangedLists.
     */
    ChangedElementsHashSet<PVariableReference>				changedVarRefs;

    /**
     * Variables whose nodes resolveIncompleteDecorations revisits with the init, formal-parameter
     * and struct-element updaters.
     */
    private ChangedElementsHashSet<PVariable>				changedVars;

    private ChangedElementsHashSet<PExternalVariable>		changedExtVars;

    /**
     * Types whose nodes resolveIncompleteDecorations revisits; unlike variables, they also get the
     * type-declaration updater.
     */
    private ChangedElementsHashSet<IType>						changedTypes;

    private ChangedElementsHashSet<ITypeReference>			changedTypeRefs;

    private ChangedElementsHashSet<PFunctionRef>			changedFunctionRefs;

    private ChangedElementsHashSet<PEnumeratedValueRef>		changedEnumValueRefs;

    private ChangedElementsHashSet<PEnumeratedValue>		changedEnumValues;

    private ChangedElementsHashSet<PStructElementDeclaration>	changedStructElemDecl;

    /**
     * Ids queued for accumulator-type updates. addToAccumUpdateIdSet leaves out ids that
     * decorateTree(Collection) is processing at that moment, and the set is cleared together with
     * the changed sets.
     */
    private final HashSet<String>							_accumUpdateIdSet	= new HashSet<String>();

    /**
     * Function call relations. clearDecorationMaps cleans only the affected ids here, while
     * resetDecorationLists resets the whole structure.
     */
    private final FunctionCallList							functionCallLists						= new FunctionCallList();

    // type Updater array
    private DecorationUpdater[]								_updaterList;

    /**
     * Filled at the start of decorateTree(Collection) and cleared at its end, so the add-to
     * methods can skip nodes of the elements that call is redecorating.
     */
    private Collection<String>								_currentUpdatePOUIds	= new ArrayList<String>();

    /**
     * Constructor of the class.
     *
     * @param ctrl
     *            The reference to the AST Controller instance.
     */
    public DecorationManager(final AstController ctrl)
    {
        // Each changed set is given the controller. The sets are created only here and are later
        // cleared rather than replaced, so references handed out by the getters stay valid.
        this._astCtrler = ctrl;
        changedVarRefs = new ChangedElementsHashSet<PVariableReference>(_astCtrler);
        changedVars = new ChangedElementsHashSet<PVariable>(_astCtrler);
        changedExtVars = new ChangedElementsHashSet<PExternalVariable>(_astCtrler);
        changedTypes = new ChangedElementsHashSet<IType>(_astCtrler);
        changedTypeRefs = new ChangedElementsHashSet<ITypeReference>(_astCtrler);
        changedFunctionRefs = new ChangedElementsHashSet<PFunctionRef>(_astCtrler);
        changedEnumValueRefs = new ChangedElementsHashSet<PEnumeratedValueRef>(_astCtrler);
        changedEnumValues = new ChangedElementsHashSet<PEnumeratedValue>(_astCtrler);
        changedStructElemDecl = new ChangedElementsHashSet<PStructElementDeclaration>(_astCtrler);
    }

    /**
     * Allocates the updater cache lazily, with one slot per DecorationType constant (24 with this
     * enum). Each slot stays null until DecorationType.getUpdater fills it. An existing array is
     * kept, so updaters persist from one run to the next.
     */
    private void setDecorators()
    {
        if (_updaterList == null)
        {
            _updaterList = new DecorationUpdater[DecorationType.values().length];
        }
    }

    /**
     * Drops the cached updaters. The next decoration or getDecorationUpdater call allocates a
     * fresh array, and every updater is constructed again through reflection, so any state the old
     * instances held is gone.
     */
    public void clearDecorators()
    {
        _updaterList = null;
    }

    /**
     * Empties the nine changed-element sets and the accumulator id set. The incomplete-decoration
     * lists and the function call list are not touched here; clearDecorationMaps and
     * resetDecorationLists handle them separately.
     */
    private void clearChangedLists()
    {
        changedVarRefs.clear();
        changedVars.clear();
        changedExtVars.clear();
        changedTypes.clear();
        changedTypeRefs.clear();
        changedFunctionRefs.clear();
        changedEnumValueRefs.clear();
        changedEnumValues.clear();
        changedStructElemDecl.clear();
        _accumUpdateIdSet.clear();
    }

    /**
     * This method is called to decorate all elements of the full tree. To update the decoration for a single change
     * use the other methods.
     */
    public void decorateTree()
    {
        if (_astCtrler != null)
        {
            setDecorators();
            DecorationType.Version version;
            // The version comes from the eclipse.commands system property by a case-insensitive
            // substring search. For example, a value of "-data ws -Step1" gives STEP1, while a
            // missing property or one without that text gives STEP1A.
            if (System.getProperty("eclipse.commands") != null && System.getProperty("eclipse.commands")
                .toUpperCase()
                .indexOf("-step1".toUpperCase()) != -1)
            {
                version = DecorationType.Version.STEP1;
            }
            else
            {
                version = DecorationType.Version.STEP1A;
            }

            // Updaters run one after another, each over the full tree, in the order returned by
            // getDecorationTypes. With STEP1 the five STEP1-only types run and
            // Step1AILInstructionConstantsToType is skipped, so 23 of the 24 apply. With STEP1A,
            // 19 of the 24 apply.
            for (final DecorationType type : getDecorationTypes())
            {
                // Reuses the cached updater for this type, or creates it on first use.
                final DecorationUpdater updater = type.getUpdater(_astCtrler,
                    this, _updaterList, type);
                type.applyToTree(_astCtrler, updater, version);
            }
        }
    }

    /**
     * Returns a specific DecorationUpdater instance
     *
     * @param type
     *            required DecorationType
     * @return specific DecorationUpdater instance
     */
    public DecorationUpdater getDecorationUpdater(final DecorationType type)
    {
        // Makes sure the cache exists so getUpdater can index it. The returned instance is the
        // same one the decoration passes use until clearDecorators is called.
        setDecorators();
        return type.getUpdater(_astCtrler,
            this, _updaterList, type);
    }

    /**
     * Decorates the elements with the given ids. While decorating, these ids are treated as currently updated.
     *
     * @param potsIds
     *            ids of the elements to decorate
     */
    public void decorateTree(final Collection<String> potsIds)
    {
        // Ids are registered before decorating. That way updaters calling addToAccumUpdateIdSet or
        // addToChangedVarRef during this call skip the very elements being redecorated.
        _currentUpdatePOUIds.addAll(potsIds);
        if (_astCtrler != null)
        {
            setDecorators();
            DecorationType.Version version;
            if (System.getProperty("eclipse.commands") != null && System.getProperty("eclipse.commands")
                .toUpperCase()
                .indexOf("-step1".toUpperCase()) != -1)
            {
                version = DecorationType.Version.STEP1;
            }
            else
            {
                version = DecorationType.Version.STEP1A;
            }
            for (final DecorationType type : getDecorationTypes())
            {
                final DecorationUpdater updater = type.getUpdater(_astCtrler,
                    this, _updaterList, type);
                // The element list is looked up again from the ids for every type. Each element
                // gets apply and postIterate, then postIterateFullAst runs once per type.
                type.applyToElements(_astCtrler.getElemById(potsIds), updater, version);
            }
        }
        // Cleared after the loop, including when the controller is null, so the set holds these
        // ids only while this call runs.
        _currentUpdatePOUIds.clear();
    }

    /**
     * Runs the same per-type pass as decorateTree(Collection), but on elements the caller already
     * holds. Their ids are not registered in the current-update set, and the version comes from
     * Activator.isStep1 instead of the system property.
     */
    public void decorateTreeByElement(final Collection<PElem> elements)
    {
        if (_astCtrler != null)
        {
            setDecorators();
            DecorationType.Version version;
            if (Activator.isStep1())
            {
                version = DecorationType.Version.STEP1;
            }
            else
            {
                version = DecorationType.Version.STEP1A;
            }
            for (final DecorationType type : getDecorationTypes())
            {
                type.applyToElements(elements,
                    type.getUpdater(_astCtrler,
                        this, _updaterList, type),
                    version);
            }
        }

    }

    /**
     * This method reverses the updateDecorationMaps method for the given PoUs.
     *
     * @param affectedPoUIds
     *            collection containing all identifiers of the changed PoUs
     */
    public void clearDecorationMaps(final Collection<String> affectedPoUIds)
    {
        // The changed sets are emptied first. Then each per-PoU structure is cleaned for the
        // affected ids only, so entries belonging to unaffected PoUs remain.
        clearChangedLists();
        getFunctionCallLists().clean(affectedPoUIds, _astCtrler);
        getIncompleteTypeDecorations().clean(affectedPoUIds);
        getIncompleteExtVarDecorations().clean(affectedPoUIds);
        getIncompleteFuncDecorations().clean(affectedPoUIds);
        getIncompleteEnumDecorations().clean(affectedPoUIds);
        getIncompletePotentialEnumDecorations().clean(affectedPoUIds);

        clearProxies(affectedPoUIds);
    }

    /**
     * Removes the affected elements' entries from the per-element collector proxies. It then
     * clears the IL label, degenerated instance tree, call tree and use tree proxies as a whole,
     * whichever ids were passed.
     */
    public void clearProxies(final Collection<String> affectedPoUIds)
    {
        // remove all references that become invalid due to change
        clearProxiesByElem(_astCtrler.getElemById(affectedPoUIds));
        _astCtrler.getILLabelCollectorProxy()
            .clearMaps();
        _astCtrler.getDegeneratedInstanceTreeProxy()
            .clearMaps();
        _astCtrler.getCallTreeProxy().clearMaps();
        _astCtrler.getUseTreeProxy().clearMaps();
    }

    /**
     * Per-element removal from six collector proxies. clearProxies passes the elements it looks up
     * from the affected ids.
     */
    public void clearProxiesByElem(final LinkedList<PElem> list)
    {
        _astCtrler.getUserDefinedTypeCollectorProxy()
            .clearMaps(list);
        _astCtrler.getVariableDeclCollectorProxy()
            .clearMaps(list);
        _astCtrler.getIOVariableDeclCollectorProxy()
            .clearMaps(list);
        _astCtrler.getEnumDeclCollectorProxy()
            .clearMaps(list);
        _astCtrler.getVariableReferenceCollectorProxy()
            .clearMaps(list);
        _astCtrler.getFuncCollectorProxy()
            .clearMaps(list);
    }

    /**
     * Removes library entries only from the variable, IO variable and enum declaration proxies;
     * the type and function proxies are left as they are.
     */
    public void clearLibElementsFromProxies(final LinkedList<PElem> list)
    {
        _astCtrler.getVariableDeclCollectorProxy()
            .removeLibraryElemFromMap(list);
        _astCtrler.getIOVariableDeclCollectorProxy()
            .removeLibraryElemFromMap(list);
        _astCtrler.getEnumDeclCollectorProxy()
            .removeLibraryElemFromMap(list);
    }

    /**
     * Add all references to the elements of the passed string collection to the proxies.
     *
     * @param affectedPoUIds
     */
    public void updateDecorationMaps(final Collection<String> affectedPoUIds)
    {
        // Refills four collector proxies for the given ids. The IO variable declaration and
        // variable reference proxies, which clearProxiesByElem clears, are not refilled here.
        _astCtrler.getUserDefinedTypeCollectorProxy()
            .updateMaps(affectedPoUIds);
        _astCtrler.getVariableDeclCollectorProxy()
            .updateMaps(affectedPoUIds);
        _astCtrler.getEnumDeclCollectorProxy()
            .updateMaps(affectedPoUIds);
        _astCtrler.getFuncCollectorProxy()
            .updateMaps(affectedPoUIds);
    }

    /**
     * Applies the updaters again to the nodes of the changed types and variables.
     */
    public void resolveIncompleteDecorations()
    {
        // Refreshes the accumulator types on the function collector before any changed type or
        // variable is revisited.
        _astCtrler.getFuncCollectorProxy()
            .updateAccumTypes();

        // New updater instances are built here instead of taking them from the cache array, so
        // this pass does not use the cached updaters.
        final UpdateStructElemRef structElemRef = new UpdateStructElemRef(_astCtrler, this);
        final UpdateConstantInInit init = new UpdateConstantInInit(_astCtrler, this);
        final UpdateTypeDeclRef typeDeclRef = new UpdateTypeDeclRef(_astCtrler, this);
        final UpdateFormalParamsToVariable variable = new UpdateFormalParamsToVariable(_astCtrler, this);
        // Each changed type gets, in statement order: constant-in-init (STEP1 only), formal
        // parameters, type declaration references, then struct element references.
        for (final IType type : getChangedTypes())
        {
            if (Activator.isStep1())
            {
                type.getNode()
                    .apply(init);
            }
            type.getNode()
                .apply(variable);
            type.getNode()
                .apply(typeDeclRef);
            type.getNode()
                .apply(structElemRef);
        }
        // Changed variables get the same sequence without the type declaration updater.
        for (final PVariable var : getChangedVars())
        {
            if (Activator.isStep1())
            {
                var.getNode()
                    .apply(init);
            }
            var.getNode()
                .apply(variable);
            var.getNode()
                .apply(structElemRef);
        }
    }

    /**
     * Removes the decorations under one element. An id the controller does not resolve gives null,
     * and nothing happens.
     */
    public void clearDecorations(final String elementId)
    {
        final PElem elem = _astCtrler.getElemById(elementId);
        if (elem != null)
        {
            elem.apply(new ElemDecorationRemover(this));
        }
    }

    /**
     * A single remover instance is shared across all affected elements.
     */
    public void clearDecorations(final Collection<String> affectedPoUIds)
    {
        final ElemDecorationRemover remover = new ElemDecorationRemover(this);
        for (final PElem elem : _astCtrler.getElemById(affectedPoUIds))
        {
            elem.apply(remover);
        }
    }

    /**
     * Runs the error remover over the elements with the given ids. Unlike ElemDecorationRemover,
     * it is built from the controller rather than from this manager.
     */
    public void preUpdateErrorRemover(final Collection<String> querry)
    {
        final PreUpdateErrorRemover remover = new PreUpdateErrorRemover(_astCtrler);
        for (final PElem elem : _astCtrler.getElemById(querry))
        {
            elem.apply(remover);
        }
    }

    /**
     * Strips decorations only from elements contained in the root's library element list. Any
     * other element passed in is left as it is.
     */
    public void clearDecorationsFromLibElem(final PElem elem)
    {
        if (_astCtrler.getAstRoot()
            .getLibelem()
            .contains(elem))
        {
            elem.apply(new ElemDecorationRemover(this));
        }
    }

    /**
     * Returns the field itself rather than a copy, so code adding entries and clean or reset act
     * on the same instance.
     */
    public IncompleteDecoration<ITypeReference> getIncompleteTypeDecorations()
    {
        return _incompleteTypeDecorations;
    }

    /**
     * Getter for the list of external variables that have not a correct reference yet.
     *
     * @return The list of external variables that have not a correct reference.
     */
    public IncompleteDecoration<PExternalVariable> getIncompleteExtVarDecorations()
    {
        return _incompleteExtVarDecorations;
    }

    /**
     * Getter for the list of enumeration value references that have not a correct reference yet.
     *
     * @return The list of enumeration value references that have not a correct reference.
     */
    public IncompleteDecoration<PEnumeratedValueRef> getIncompleteEnumDecorations()
    {
        return _incompleteEnumDecorations;
    }

    /**
     * Getter for the list of nodes that are potentially enumeration values, but cannot be resolved at this time.
     *
     * @return The list of nodes that are potentially enumeration values.
     */
    public IncompleteDecoration<TextNode> getIncompletePotentialEnumDecorations()
    {
        return _incompletePotentialEnumDecorations;
    }

    /**
     * Returns the function references that cannot be resolved at this time.
     *
     * @return The list of function references that cannot be resolved at this time.
     */
    public IncompleteDecoration<PFunctionRef> getIncompleteFuncDecorations()
    {
        return _incompleteFuncDecorations;
    }

    /**
     * @return List of function calling others
     */
    public FunctionCallList getFunctionCallLists()
    {
        return functionCallLists;
    }

    /**
     * The changed-set getters return the fields themselves typed as HashSet. Entries added through
     * them are what clearChangedLists later wipes.
     */
    public HashSet<PVariableReference> getChangedVarRefs()
    {
        return changedVarRefs;
    }

    public HashSet<IType> getChangedTypes()
    {
        return changedTypes;
    }

    public HashSet<PVariable> getChangedVars()
    {
        return changedVars;
    }

    public HashSet<PExternalVariable> getChangedExtVars()
    {
        return changedExtVars;
    }

    public HashSet<ITypeReference> getChangedTypeRefs()
    {
        return changedTypeRefs;
    }

    public HashSet<PFunctionRef> getChangedFunctionRefs()
    {
        return changedFunctionRefs;
    }

    public HashSet<PEnumeratedValueRef> getChangedEnumValueRefs()
    {
        return changedEnumValueRefs;
    }

    /**
     * This is the only changed-set getter that exposes the ChangedElementsHashSet type itself.
     */
    public ChangedElementsHashSet<PStructElementDeclaration> getChangedStructElemDecl()
    {
        return changedStructElemDecl;
    }

    public HashSet<PEnumeratedValue> getChangedEnumValues()
    {
        return changedEnumValues;
    }

    public HashSet<String> getAccumUpdateIdSet()
    {
        return _accumUpdateIdSet;
    }

    /**
     * Queues an id only when it is not among the ids decorateTree(Collection) is handling right
     * now. For example, with current ids {A}, a call for A is ignored, a call for B adds B, and a
     * second call for B changes nothing.
     */
    public void addToAccumUpdateIdSet(final String id)
    {
        if (!_currentUpdatePOUIds.contains(id) && !getAccumUpdateIdSet().contains(id))
        {
            getAccumUpdateIdSet().add(id);
        }
    }

    /**
     * Records a reference only when its id is not among the ids currently being decorated, so
     * references inside elements redecorated by that call are not queued as changed.
     */
    public void addToChangedVarRef(final PVariableReference node)
    {
        if (!_currentUpdatePOUIds.contains(node.getId()) && !getAccumUpdateIdSet().contains(node))
        {
            getChangedVarRefs().add(node);
        }
    }

    /**
     * Protected hook giving the list and order of decoration types for the three decorate methods;
     * by default it returns all constants in declaration order.
     */
    protected DecorationType[] getDecorationTypes()
    {
        return DecorationType.values();
    }

    /**
     * Enumeration to differentiate the visor to use in Decoration Manager.
     */
    public static enum DecorationType
    {
        /**
         * Declaration order matters: the ordinal is the cache slot, and the default run order
         * follows it. Constants without a version apply in both STEP1 and STEP1A runs.
         */
        LDGraphDecoration(LDGraphDecoration.class),
        TypeDeclRef(UpdateTypeDeclRef.class),
        VariableDeclTypeRef(UpdateVariableDeclTypeRef.class),
        ExternalVarToGlobalRef(UpdateExternalVarToGlobalRef.class),
        VariableRef(UpdateVariableRef.class),
        FBElemRef(UpdateFBElemRef.class),
        StructElemRefsInStatements(UpdateStructElemRefsInStatements.class),
        FunctionCallRefs(UpdateFunctionCallRefs.class),
        TypeReferences(UpdateTypeReferences.class),
        FormalParamsToVariable(UpdateFormalParamsToVariable.class),
        NonFormalParamsToVariable(UpdateNonFormalParamsToVariable.class),
        StructElemRef(UpdateStructElemRef.class),
        EnumRefs(UpdateEnumRefs.class),
        /**
         * The five constants from here through ILInstructionConstantsToType run only when the pass
         * version is STEP1.
         */
        DefaultLiteralToTypeDecorator(UpdateDefaultLiteralToTypeDecorator.class, Version.STEP1),
        ConstantInInit(UpdateConstantInInit.class, Version.STEP1),
        SubrangeDeclaration(UpdateSubrangeDeclaration.class, Version.STEP1),
        ConstantInParameter(UpdateConstantInParameter.class,
            Version.STEP1),
        ILInstructionConstantsToType(UpdateILInstructionConstantsToType.class, Version.STEP1),
        ExtensionVarDecl(UpdateExtensionVarDecltoVarDecl.class),
        /**
         * The only STEP1A-only constant; STEP1 runs skip it.
         */
        Step1AILInstructionConstantsToType(UpdateLiteralConstantsToType.class, Version.STEP1A),
        ILExpressionType(UpdateILExpressionType.class), ConstAndExprTypeRef(UpdateExprTypeRef.class),
        AccumTypePerInstruction(UpdateAccumTypePerInstruction.class),
        UpdateArrayAndSubVarRefs(UpdateArrayAndSubVarRefs.class);

        /**
         * ALL appears only as a constant's applicability. The decorate methods in this class pass
         * only STEP1 or STEP1A as the run version.
         */
        public enum Version
        {
            ALL, STEP1, STEP1A
        }

        /** {@link DecorationUpdater} belonging to this type. */
        private Class<? extends DecorationUpdater>	updaterClass;

        /** {@link Version} in which this is applied, by default is applies for all versions. */
        private Version								applicableVersion	= Version.ALL;

        /**
         * Constructs a new instance.
         *
         * @param clazz
         *            class of the updater.
         */
        DecorationType(final Class<? extends DecorationUpdater> clazz)
        {
            // The updater class needs a public constructor taking (AstController,
            // DecorationManager), which getUpdater looks up by reflection.
            this.updaterClass = clazz;
            this.applicableVersion = Version.ALL;
        }

        /**
         * Constructs a new instance.
         *
         * @param clazz
         *            class of the updater.
         * @param version
         *            version in which the updater is applied
         */
        DecorationType(final Class<? extends DecorationUpdater> clazz, final Version version)
        {
            // Limits the constant to the given version, so applyToElements and applyToTree skip it
            // in runs of the other version.
            this.updaterClass = clazz;
            this.applicableVersion = version;
        }

        /**
         * Returns the {@link DecorationUpdater}, instantiates a new one if the updater is not already existing. And
         * sets it as the new one.
         *
         * @param astCtrler
         *            AST Controller instance.
         * @param decorationManager
         *            Decoration Manager.
         * @param updaterList
         *            updater list
         * @param enumType
         *            type of the updater
         * @return {@link DecorationUpdater} instance.
         */
        final DecorationUpdater
            getUpdater(final AstController astCtrler,
                final DecorationManager decorationManager,
                final DecorationUpdater[] updaterList,
                final DecorationType enumType)
        {

            // if no updater exists for this type yet, create one via reflection
            if (updaterList[enumType.ordinal()] == null)
            {
                // A slot is filled only when it is empty, so each type is constructed at most once
                // per cache array.
                try
                {
                    // getConstructor finds only public constructors with exactly these parameter
                    // types; if none exists, a NoSuchMethodException is handled below.
                    updaterList[enumType.ordinal()] =
                        (DecorationUpdater) updaterClass.getConstructor(AstController.class, DecorationManager.class)
                            .newInstance(astCtrler, decorationManager);

                }
                catch (final IllegalArgumentException e)
                {
                    // Reflection failures are logged and then rethrown unchecked with the
                    // constant's name, which ends the decoration pass that asked for the updater.
                    ExceptionLogger.logException(e);
                    throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                }
                catch (final SecurityException e)
                {
                    ExceptionLogger.logException(e);
                    throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                }
                catch (final InstantiationException e)
                {
                    ExceptionLogger.logException(e);
                    throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                }
                catch (final IllegalAccessException e)
                {
                    ExceptionLogger.logException(e);
                    throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                }
                catch (final InvocationTargetException e)
                {
                    // An exception thrown by the updater's own constructor goes to
                    // ExceptionLogger.rethrow instead of being wrapped here.
                    ExceptionLogger.rethrow(e);
                }
                catch (final NoSuchMethodException e)
                {
                    ExceptionLogger.logException(e);
                    throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                }
            }

            return updaterList[enumType.ordinal()];
        }

        /**
         * Skipped entirely when the constant's version differs from the run version; for example,
         * ConstantInInit (STEP1) does nothing in a STEP1A run. Otherwise each element is visited
         * and post-processed in turn, and postIterateFullAst runs once after the last element,
         * also for an empty collection.
         */
        void applyToElements(final Collection<PElem> elements, final DecorationUpdater updater, final Version version)
        {
            if (applicableVersion == Version.ALL || applicableVersion == version)
            {
                for (final PElem elem : elements)
                {
                    elem.apply(updater);
                    updater.postIterate(elem);
                }
                updater.postIterateFullAst();
            }

        }

        /**
         * Whole-tree variant: the controller applies the updater to its tree, then
         * postIterateFullAst runs once.
         */
        void applyToTree(final AstController astCtrler, final DecorationUpdater updater, final Version version)
        {
            if (applicableVersion == Version.ALL || applicableVersion == version)
            {
                astCtrler.apply(updater);
                updater.postIterateFullAst();
            }
        }
    }

    /**
     * Full reset. Unlike clearDecorationMaps, the incomplete lists and the function call list are
     * reset for every PoU instead of cleaned for given ids, and no collector proxy is touched.
     */
    public void resetDecorationLists()
    {
        clearChangedLists();
        _incompleteEnumDecorations.reset();
        _incompleteExtVarDecorations.reset();
        _incompleteFuncDecorations.reset();
        _incompletePotentialEnumDecorations.reset();
        _incompleteTypeDecorations.reset();
        functionCallLists.reset();
    }

    /**
     * Removes the type decorations from all type nodes of a syntax tree.
     */
    static class TypeDecorationRemover extends DepthFirstAdapter {

        final DecorationManager manager;

        TypeDecorationRemover(DecorationManager manager) {
          this.manager = manager;
        }

        /**
         * Simple types lose only their type link. This override and the string one below don't
         * call the default traversal, so their children are not visited.
         */
        private void clearSimpleType(PSimpleType type) {
          type.setType(null);
        }

        private void clearStringType(PStringType type) {
          type.setType(null);
        }

        /**
         * Visits the structure's children first through super, then drops the structure's own type
         * reference list.
         */
        @Override
        public void caseAStructureType(AStructureType node) {
          super.caseAStructureType(node);
          node.clearTypeRef();
        }

        @Override
        public void caseABoolSimpleType(ABoolSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseAIntSimpleType(AIntSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseAByteSimpleType(AByteSimpleType node) { clearSimpleType(node);   }
        @Override
        public void caseAWordSimpleType(AWordSimpleType node) { clearSimpleType(node);  }
        @Override
        public void caseADwordSimpleType(ADwordSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseALwordSimpleType(ALwordSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASintSimpleType(ASintSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseADintSimpleType(ADintSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseALintSimpleType(ALintSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseAUdintSimpleType(AUdintSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseAUintSimpleType(AUintSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseAUlintSimpleType(AUlintSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseAUsintSimpleType(AUsintSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseADateSimpleType(ADateSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseALrealSimpleType(ALrealSimpleType node) { clearSimpleType(node);}
        @Override
        public void caseARealSimpleType(ARealSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) { clearSimpleType(node);}
        @Override
        public void caseATimeSimpleType(ATimeSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseAStringType(AStringType node) { clearStringType(node); }
        @Override
        public void caseAWideStringType(AWideStringType node) { clearStringType(node); }

        /**
         * Clears the type link on the inner user type node as well as on this node.
         */
        @Override
        public void caseAUserType(AUserType node) {
          node.getUserType().setType(null);
          node.setType(null);
        }

          /**
           * Clears the type link and empties the type reference list. This override does not call
           * super, so nodes beneath the array are not visited by this remover.
           */
          @Override
          public void caseAArrayType(AArrayType node) {
              node.setType(null);
              node.getTypeRef().clear();
          }

        /**
         * Clears only the subrange node's own type link; its children are not visited.
         */
        @Override
        public void caseASubrangeType(ASubrangeType node) {
          node.setType(null);
        }

        /**
         * The safe variants are handled exactly like their plain counterparts above.
         */
        @Override
        public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASafeIntSimpleType(ASafeIntSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASafeByteSimpleType(ASafeByteSimpleType node) { clearSimpleType(node);   }
        @Override
        public void caseASafeWordSimpleType(ASafeWordSimpleType node) { clearSimpleType(node);  }
        @Override
        public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASafeSintSimpleType(ASafeSintSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASafeDintSimpleType(ASafeDintSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASafeLintSimpleType(ASafeLintSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASafeUintSimpleType(ASafeUintSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASafeDateSimpleType(ASafeDateSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) { clearSimpleType(node);}
        @Override
        public void caseASafeRealSimpleType(ASafeRealSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) { clearSimpleType(node); }
        @Override
        public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) { clearSimpleType(node);}
        @Override
        public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) { clearSimpleType(node); }
    }

}
