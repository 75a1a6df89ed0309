package com.dravera.pas.hal.internal.visitors.proxys;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;
import com.dravera.pas.hal.iec1131parsers.node.PStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.PUserType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.UserDefinedTypeCollector;
import com.dravera.pas.hal.internal.visitors.UserDefinedTypeIncludingStructElemsCollector;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Handles the collection of user defined data types.
 * Stores type updates during instrumentation.
 * 
 */
public class UserDefinedTypeCollectorProxy
{
    /**
     * Type name to every type declared under that name. One name may map to several types. This
     * map holds types from instrumented POUs only, while allUserDefinedTypes also holds library
     * types.
     */
    private LinkedHashMap<String, ArrayList<IType>> userDefinedTypes = new LinkedHashMap<String, ArrayList<IType>>();
    private LinkedHashMap<String, ArrayList<IType>> allUserDefinedTypes = new LinkedHashMap<String, ArrayList<IType>>();

    private final ResolvableDecorations<IType, ITypeReference> typeDecorations = new ResolvableDecorations<IType, ITypeReference>();

    private final AstController astController;

    private final DecorationManager decorationManager;

    private VariableReferenceUpdater variableReferenceUpdater;

    public UserDefinedTypeCollectorProxy(AstController astController, DecorationManager decorationManager)
    {
        this.decorationManager = decorationManager;

        // Replaces the maps created by the field initializers. variableReferenceUpdater stays null
        // until resolveUpdatedVarRefs runs.
        this.allUserDefinedTypes = new LinkedHashMap<String, ArrayList<IType>>();
        this.userDefinedTypes = new LinkedHashMap<String, ArrayList<IType>>();

        this.astController = astController;
    }

    public void resetAll()
    {
        this.userDefinedTypes.clear();
        this.allUserDefinedTypes.clear();
        this.typeDecorations.clear();
    }

    /**
     * Returns the live map, so changes made by the caller change this collector's state.
     */
    public LinkedHashMap<String, ArrayList<IType>> getAllUserDefinedTypes()
    {
        return this.allUserDefinedTypes;
    }

    /**
     * Returns the live map, so changes made by the caller change this collector's state.
     */
    public LinkedHashMap<String, ArrayList<IType>> getUserDefinedTypes()
    {
        return this.userDefinedTypes;
    }

    public void addLibUserDefinedTypes(TextNode node)
    {
        UserDefinedTypeCollector userDefinedTypeCollector = new UserDefinedTypeCollector();
        node.apply(userDefinedTypeCollector);
        for (String userdefType : userDefinedTypeCollector.getUserDefinedTypes().keySet())
        {
            if (this.allUserDefinedTypes.get(userdefType) != null)
            {
                this.allUserDefinedTypes.get(userdefType)
                        .addAll(userDefinedTypeCollector.getUserDefinedTypes().get(userdefType));
            }
            else
            {
                // The first list for a name is stored as returned by the collector. Later lists
                // with that name are appended to it.
                this.allUserDefinedTypes.put(userdefType, userDefinedTypeCollector.getUserDefinedTypes().get(userdefType));
            }
        }
    }

    /**
     * Removes the given types from the list under the entry's key. Returns the first type still
     * listed there, or null if the key is absent or the list became empty. An emptied list also
     * drops its key.
     */
    public IType removeFromMap(LinkedHashMap<String, ArrayList<IType>> map, Entry<String, ArrayList<IType>> updateType)
    {
        ArrayList<IType> types = map.get(updateType.getKey());

        if (types != null)
        {
            types.removeAll(updateType.getValue());

            if (!types.isEmpty())
            {
                return types.get(0);
            }
            else
            {
                map.remove(updateType.getKey());
            }
        }

        return null;
    }

    public void removeLibraryTypeFromMap(LinkedList<PElem> definedPous)
    {
    // TODO: Remove types derived from library types! Types out of Library interface
    }

    // delete all outdated entries in map
    // remove all type references from outdated POUs
    // and remove them out of the update map because when
    // a change of there type is not possible, there is
    // no interesting type to report on.
    public void clearMaps(LinkedList<PElem> definedPous)
    {
        // Change tracking in the decoration manager starts empty for each run, before any POU is
        // examined.
        this.decorationManager.getChangedVarRefs().clear();
        this.decorationManager.getChangedTypes().clear();

        this.typeDecorations.clear();

        for (PElem inputPou : definedPous)
        {
            // 1. check pou for userdefined types 
            UserDefinedTypeIncludingStructElemsCollector collector = new UserDefinedTypeIncludingStructElemsCollector();
            inputPou.apply(collector);

            for (Entry<String, ArrayList<IType>> removeType : collector.getUserDefinedTypes().entrySet())
            {
                // if existing, remove it from allExistingTypes
                removeFromMap(allUserDefinedTypes, removeType);

                // Check if other IType with same name remains.
                IType result = removeFromMap(userDefinedTypes, removeType);

                for (IType lostType : removeType.getValue())
                {
                    // Works on a copy of the type's reference list, so the loop does not iterate
                    // the type's own list while the references in it are changed.
                    ArrayList<ITypeReference> lostTypeRefs = new ArrayList<ITypeReference>();
                    lostTypeRefs.addAll(lostType.getTypeRef());

                    if (lostTypeRefs != null)
                    {
                        // A remaining type with the same name takes over the lost references.
                        // Otherwise a library type with that name is tried. If neither exists, the
                        // references are unbound and left incomplete.
                        if (result != null) // found substitute type remove references in (allTypes -> typeRef)
                        {
                            this.typeDecorations.addDecoration(result, lostTypeRefs);
                            // typeDecorations is not cleared inside the loop, so each call
                            // re-applies every decoration added so far in this clearMaps run.
                            this.resolveUpdatedDecorations();
                            // update variable references
                            this.resolveUpdatedVarRefs();
                        }
                        else
                        {
                            // seek substitute type in lib-context.
                            IType libType = astController.getLibManager().getTypeFromLibraryByName(lostType.getTypeName());
                            if (libType != null)
                            {
                                this.typeDecorations.addDecoration(libType, lostTypeRefs);
                                this.resolveUpdatedDecorations();
                                // update variable references
                                this.resolveUpdatedVarRefs();
                            }
                            else
                            {
                                // remove all allTypes references (ITypeReferences) from allTypes
                                Iterator<ITypeReference> itTRef = lostTypeRefs.iterator();
                                // Shared across all references of one lost type, so the type chain
                                // is collected once per enclosing type.
                                ArrayList<IType> lostTypes = new ArrayList<IType>();
                                while (itTRef.hasNext())
                                {
                                    ITypeReference lostTref = itTRef.next();

                                    // Filter references out that belong to pous in definedPous
                                    TextNode container = Utilities.getContainingElem(lostTref.getNode());
                                    // References inside the POUs being removed are skipped. Those
                                    // POUs are being replaced, so their references need no
                                    // substitute type.
                                    if (definedPous.contains(container))
                                    {
                                        continue;
                                    }

                                    propagateTypeReference(lostTypes, lostTref);
                                    this.decorationManager.getChangedTypeRefs().add(lostTref);
                                    // Parks the reference under the type name. When updateMaps
                                    // later sees a type with this key, it takes these references
                                    // back and binds them to that type.
                                    this.decorationManager.getIncompleteTypeDecorations().addDecoration(removeType.getKey(),
                                            lostTref);
                                    lostTref.setType(null);
                                }
                            }
                        }
                    }
                }

            } // for all types in list
        } // for all pous
    }

    /**
     * Creates the list for a new key, then appends. Duplicate types are kept.
     */
    private void addEntries(LinkedHashMap<String, ArrayList<IType>> map, Entry<String, ArrayList<IType>> addEntry)
    {
        ArrayList<IType> types = map.get(addEntry.getKey());
        if (types == null)
        {
            types = new ArrayList<IType>();
            map.put(addEntry.getKey(), types);
        }
        types.addAll(addEntry.getValue());
    }

    /**
     * Updates the maps for all available user defined types.
     * @param instrumentedPous Collection of POUs on which the maps will be applied.
     */
    // Put all elements into map
    public void updateMaps(Collection<String> instrumentedPous)
    {
        /*
         * Process new Elements
         */

        this.typeDecorations.clear();

        for (PElem inputPou : this.astController.getElemById(instrumentedPous))
        {
            // Add new Elements //TODO: Again problem with unique types!
            if (instrumentedPous.contains(inputPou.getId()))
            {
                UserDefinedTypeCollector collector = new UserDefinedTypeCollector();
                inputPou.apply(collector);

                for (Entry<String, ArrayList<IType>> definedType : collector.getUserDefinedTypes().entrySet())
                {
                    // Both maps receive the new types appended. A name defined again keeps its
                    // earlier entries as well.
                    this.addEntries(allUserDefinedTypes, definedType);
                    this.addEntries(userDefinedTypes, definedType);

                    this.decorationManager.getChangedTypes().addAll(definedType.getValue());

                    String key = definedType.getKey();
                    // Pending references that clearMaps parked under this name are bound again to
                    // the newly defined type.
                    Set<ITypeReference> removedTypeReferences = this.decorationManager.getIncompleteTypeDecorations().removeDecoration(key);
                    if (removedTypeReferences != null)
                    {
                        this.decorationManager.getChangedTypeRefs().addAll(removedTypeReferences);

                        // When several types share a name, the first one collected receives the
                        // pending references.
                        this.typeDecorations.addDecoration(definedType.getValue().get(0), removedTypeReferences); // TODO check if simply the first type in the list is the right choice
                    }
                }
            }
        }

        // Runs once, after all POUs are processed. Variable references are not updated here.
        this.resolveUpdatedDecorations();
    }

    /**
     * Register all variables that belong to a package that introduced a new type. <br>
     * TODO: Only phase I.
     */
    // DO IT , WHEN INSTRUMENT OF THE POU IS FINISHED!
    // !!! When instrumenting VarDecls first, we do a premature instrumentation of the types!
    public void resolveUpdatedDecorations()
    {
        ArrayList<IType> changedTypes = new ArrayList<IType>(); // TODO extract into propagate method.

        // A single changedTypes list is shared by all references in this pass, so an enclosing
        // type collected for one reference is not collected again for the next.
        Set<IType> definedTypes = this.typeDecorations.getDecorationSet();
        for (IType type : definedTypes)
        {
            Collection<ITypeReference> typeDecoration = this.typeDecorations.getDecoration(type);

            for (ITypeReference tRef : typeDecoration)
            {
                // 1. Update every package variable that is affected by the type change. Mark affected POUs
                tRef.setType(type);
                if (tRef instanceof IType)
                {
                    // Special handling for UserDefinedObject-AST: AUserType
                    if (tRef instanceof AUserType)
                    {
                        ((IType) tRef).setTypeName(((AUserType) tRef).getName().getText());
                    }
                    else
                    {
                        ((IType) tRef).setTypeName(type.getTypeName());
                    }
                }

                propagateTypeReference(changedTypes, tRef);
            }
        }
    }

    /**
     * changedTypes accumulates across calls with the same list, so every type collected so far is
     * marked again, together with the variables that reference it.
     */
    private void propagateTypeReference(ArrayList<IType> changedTypes, ITypeReference tref)
    {
        // mark all type references
        collectTypeChain(tref, changedTypes);

        // mark all types
        for (IType t : changedTypes)
        {
            this.decorationManager.getChangedTypes().add(t);
        }

        // mark all var decls
        this.markChangedVarRefs(tref);
        Iterator<IType> itChangedTypes = changedTypes.iterator();
        while (itChangedTypes.hasNext())
        {
            IType ct = itChangedTypes.next();
            for (ITypeReference ctRef : ct.getTypeRef())
            {
                this.markChangedVarRefs(ctRef);
            }
        }
    }

    /**
     * Collects all POU Elem's that are references to the collected types that
     * have changed.
     * @param tref
     */
    private void markChangedVarRefs(ITypeReference tref)
    {
        // TODO: retrieve all variables in case of a changed UserType-Declaration => global, local, output, input variables

        TextNode containingNode = null;
        // Only ATypeReference nodes can lead to a variable. Any other reference marks nothing.
        if (tref instanceof ATypeReference)
        {
            containingNode = findEnclosingNode((ATypeReference) tref);
        }

        if (containingNode != null)
        {
            // Update Types in global variables!
            if (containingNode instanceof PExternalVariable)
            {
                this.decorationManager.getChangedExtVars().add((PExternalVariable) containingNode);
                // The id is added to the accumulated update set, and the reference is recorded as
                // changed, along with every use of the external variable.
                this.decorationManager.addToAccumUpdateIdSet(((PExternalVariable) containingNode).getId());
                this.decorationManager.getChangedTypeRefs().add(tref);

                for (PVariableReference varRef : ((PExternalVariable) containingNode).getExternalVariableRef())
                {
                    this.decorationManager.addToChangedVarRef(varRef);

                    // reset the field types of enclosing sub-variable references
                    if (varRef.parent() instanceof ASubVariableReference || varRef.parent() instanceof AArrayVariableReference)
                    {
                        // Clears the field type of every sub-variable reference that encloses this
                        // reference, innermost first, so that for "a.b.c" the types held for the
                        // fields "b" and "c" are dropped and later re-derived from the new type.
                        // Array references on the way up are passed through. Any other kind of
                        // parent reference would fail the cast below.
                        while (varRef.parent() instanceof PVariableReference)
                        {
                            if (varRef.parent() instanceof ASubVariableReference)
                            {
                                ASubVariableReference subVarRef = (ASubVariableReference) varRef.parent();
                                if (subVarRef.getField() != null)
                                {
                                    subVarRef.getField().setType(null);
                                }
                                varRef = (ASubVariableReference) varRef.parent();
                            }
                            else
                            {
                                varRef = (AArrayVariableReference) varRef.parent();
                            }
                        }
                    }
                }
            } // VAR_GLOBAL Declaration

            if (containingNode instanceof PVariable)
            {

                // Force Type update for all elements.
                this.decorationManager.getChangedVars().add((PVariable) containingNode);
                // Unlike the external-variable branch, the type reference itself is not added to
                // the changed references here.
                this.decorationManager.addToAccumUpdateIdSet(((PVariable) containingNode).getId());

                for (PVariableReference varRef : ((PVariable) containingNode).getVariableRef())
                {
                    this.decorationManager.addToChangedVarRef(varRef);

                    // reset the field types of enclosing sub-variable references
                    if (varRef.parent() instanceof ASubVariableReference || varRef.parent() instanceof AArrayVariableReference)
                    {
                        // Same upward walk as for external variables: clears the field type of
                        // each enclosing sub-variable reference so it is re-derived later.
                        while (varRef.parent() instanceof PVariableReference)
                        {
                            if (varRef.parent() instanceof ASubVariableReference)
                            {
                                ASubVariableReference subVarRef = (ASubVariableReference) varRef.parent();
                                if (subVarRef.getField() != null)
                                {
                                    subVarRef.getField().setType(null);
                                }
                                varRef = (ASubVariableReference) varRef.parent();
                            }
                            else
                            {
                                varRef = (AArrayVariableReference) varRef.parent();
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Collects the nested type-declarations of affected ITypeReferences in terms of a changed type.
     * The nested types will be converted in the course of instrumentation.  
     * @param tref Reference to the UserDefined type.
     * @param types Collection of nested type-declarations that have to be collected.
     */
    private void collectTypeChain(ITypeReference tref, ArrayList<IType> types)
    {
        IType containingType = null;

        if (tref instanceof ATypeReference)
        {
            containingType = this.findEnclosingType((ATypeReference) tref);
        }

        // The contains check stops the recursion at types already collected, so a type reached
        // along several chains is visited only once. For example, if T changes and struct S has a
        // field of type T, S is collected; a struct U with a field of type S is then collected
        // through S's references.
        if (containingType != null && !types.contains(containingType))
        {
            types.add(containingType);
            if (containingType.getTypeRef() != null && containingType.getTypeRef().size() > 0)
            {
                // Assumes getTypeRef returns an ArrayList.
                Iterator<ITypeReference> itTRef = ((ArrayList) containingType.getTypeRef()).iterator();
                while (itTRef.hasNext())
                {
                    ITypeReference next = itTRef.next();
                    if (next instanceof ATypeReference)
                    {
                        collectTypeChain(next, types);
                        this.decorationManager.getChangedTypeRefs().add(next);
                    }
                }
            }
        }
    }

    /**
     * Only ancestors are tested, never the reference itself. If no PVariable or PExternalVariable
     * lies above it, the topmost TextNode is returned, and callers match neither variable branch.
     */
    private TextNode findEnclosingNode(ATypeReference tref)
    {
        TextNode parent = tref;

        while (parent.parent() instanceof TextNode)
        {
            parent = (TextNode) parent.parent();

            if ((parent instanceof PVariable) || (parent instanceof PExternalVariable))
            {
                return parent;
            }
        }
        return parent;
    }

    private IType findEnclosingType(ATypeReference tref)
    {
        TextNode parent = tref;
        // walks up from the reference itself, stopping below an aspect node
        while (parent.parent() instanceof TextNode && !(parent.parent() instanceof PAspect))
        {
            if (parent instanceof PSimpleType)
            {
                return (PSimpleType) parent;
            }
            if (parent instanceof PStringType)
            {
                return (PStringType) parent;
            }
            if (parent instanceof PStructureType)
            {
                return (PStructureType) parent;
            }
            if (parent instanceof PArrayType)
            {
                return (PArrayType) parent;
            }
            if (parent instanceof PSubrangeType)
            {
                return (PSubrangeType) parent;
            }
            if (parent instanceof PUserType)
            {
                return (PUserType) parent;
            }
            if (parent instanceof PEnumeratedType)
            {
                return (PEnumeratedType) parent;
            }
            if (parent instanceof AFunctionblockPou)
            {
                return (AFunctionblockPou) parent;
            }
            if (parent instanceof AProgramPou)
            {
                return (AProgramPou) parent;
            }

            // Variable References scope down no types...
            if (parent instanceof PVariable)
            {
                return null;
            }
            if (parent instanceof PExternalVariable)
            {
                return null;
            }

            parent = (TextNode) parent.parent();
        }
        return null;
    }

    public void resolveUpdatedVarRefs()
    {
        // A new updater is created on every call. updateVarRef relies on it and is reached only
        // through this method.
        this.variableReferenceUpdater = new VariableReferenceUpdater(astController, decorationManager);

        Set<IType> definedTypes = this.typeDecorations.getDecorationSet();
        for (IType type : definedTypes)
        {
            Collection<ITypeReference> typeDecoration = this.typeDecorations.getDecoration(type);
            for (ITypeReference tdh : typeDecoration)
            {
                if (tdh instanceof ATypeReference)
                {
                    updateVarRefsForType(type, tdh);
                }
                else if (tdh instanceof AUserType)
                {
                    ArrayList<ITypeReference> localTtypRefs = ((AUserType) tdh).getTypeRef();
                    for (ITypeReference ttr : localTtypRefs)
                    {
                        if (ttr instanceof ATypeReference)
                        {
                            updateVarRefsForType((AUserType) tdh, ttr);
                        }
                    }
                }
            }
        }
    }

    private void updateVarRefsForType(IType type$, ITypeReference tdh)
    {
        // ISSUE: When correcting nested structures, we do not get the Entry from the declaration,
        // but from the assignment. Therefore we have to find the declaration, and link
        // it with the old changed object.

        // Retrieve parent Variable
        TextNode containingNode = findEnclosingNode((ATypeReference) tdh);

        // Update Types in local variables!
        if (containingNode instanceof PVariable)
        {
            ArrayList<PVariableReference> variableRefList = ((PVariable) containingNode).getVariableRef();
            if (variableRefList != null)
            {
                for (PVariableReference varRef : variableRefList)
                {
                    updateVarRef(type$, varRef);
                }
            } // Variable has references
        } // local var decl

        // Update Types in global variables!
        if (containingNode instanceof PExternalVariable)
        {
            ArrayList<PVariableReference> variableRefList = ((PExternalVariable) containingNode).getExternalVariableRef();
            if (variableRefList != null)
            {
                for (PVariableReference varRef : variableRefList)
                {
                    updateVarRef(type$, varRef);
                }
            } // ext var has references
            else
            {
                return;
            }
        } // ext var decl
    }

    private void updateVarRef(IType type$, PVariableReference varRef)
    {
        IType resolvedType = type$;

        if (resolvedType instanceof AUserType)
        {
            // A user type is first resolved to its elementary type. If that fails, the reference
            // is neither updated nor marked changed.
            UserDefinedResolver userDefResolver = new UserDefinedResolver(astController);
            resolvedType.recogniseType(userDefResolver);
            resolvedType = userDefResolver.getElementaryIType();
            // Null when the user type cannot be reduced to an elementary type.
            if (resolvedType == null)
            {
                return;
            }
        }

        // Special handling for variable select types
        this.variableReferenceUpdater.setVarRef(varRef);
        // The updater works on the variable reference set just before this call.
        resolvedType.recogniseType(this.variableReferenceUpdater);
        this.decorationManager.addToChangedVarRef(varRef);
    }
}
