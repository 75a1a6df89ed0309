/*
 * Resolves the name-based type references and symbol links that the parser collected for a
 * declaration section, and pulls in any types and POUs the current namespace cannot supply,
 * fetching them from the library through ILibAdapter. resolveAstDependencies drives the work in a
 * fixed order. It rewrites symbol types, AST type data and function return types against the
 * parser's namespace, and records in unresolvedNames and pendingTypeNames what it could not find.
 * It then loads those from the library, links external and program configuration symbols, and
 * flags user-defined functions. Loaded type and declaration documents collect in documentsByName,
 * keyed by lower-case name, and loaded POUs with code collect in binaryCodeObjects; together with
 * loadedPouNames these persist across calls until reset is called.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.ImplicitTypes;
import com.dravera.ssp.compiler.frontend.model.source.PrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;
import com.dravera.ssp.compiler.frontend2.ast.AstRoot;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.symbols.ExternalSymbol;
import com.dravera.ssp.compiler.frontend2.model.ast.symbols.ProgramConfigSymbol;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend2.parser.FunctionData;
import com.dravera.ssp.compiler.frontend2.parser.Parser;
import com.dravera.ssp.compiler.frontend2.parser.ResolveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

public class DependencyResolver
{
    private final ILibAdapter libAdapter;
    
    /**
     * Lower-case names of POUs already handled by loadPou. It is checked before recursing, so each
     * POU is fetched once and reference cycles end.
     */
    private final HashSet<String> loadedPouNames = new HashSet<String>();
    
    /**
     * POUs loaded with at least one code block; their declaration sources are copied into
     * documentsByName at the end of loadPendingDependencies.
     */
    private final List<PrecompiledCodeObject> binaryCodeObjects = new ArrayList<PrecompiledCodeObject>();
    
    /**
     * Names the namespace could not resolve that do not match a FunctionData entry;
     * loadPendingDependencies first tries each as a library type and moves the failures into
     * pendingTypeNames.
     */
    HashSet<String>         unresolvedNames = new HashSet<String>();
    /**
     * Names to be loaded as library POUs: function names found unresolved during type resolution,
     * plus unresolved names whose type load failed.
     */
    HashSet<String>         pendingTypeNames = new HashSet<String>();
    /**
     * The result map returned by resolveAstDependencies, keyed by lower-case type or POU name.
     * Callers get the live map, so reset empties what a caller still holds.
     */
    private final HashMap<String, ISourceDocument> documentsByName = new HashMap<String, ISourceDocument>();
    
    private Parser parser = null;
    /**
     * Taken fresh from the parser at the start of each resolveTypeReferences run. Every later step
     * reads its symbols, namespace and function lists, so that step has to run first.
     */
    private ResolveData resolveData = null;
    
    
    /**
     * Creates the dependency resolver by passing an {@link ILibAdapter} to 
     * it, this allows the DependencyResolver to fetch elements from a 
     * library
     * 
     * @param libAdapter
     * @param parser
     */
    public DependencyResolver(ILibAdapter libAdapter, Parser parser)
    {
        this.libAdapter = libAdapter;
        this.parser = parser;
    }

    /**
     * Resets all internal lists which are used for internal purpose.
     * The getter returns the resolved elements which are here reset for the 
     * next usage.
     */
    public void reset()
    {
        // parser and resolveData are not touched; resolveData is replaced on the next
        // resolveAstDependencies call.
        this.documentsByName.clear();
        
        this.pendingTypeNames.clear();
        
        this.unresolvedNames.clear();
        
        this.binaryCodeObjects.clear();
        
        loadedPouNames.clear();
    }
    
    /**
     * Resolves all AST dependencies collected during parsing of the declaration
     * section.
     * 
     * @param astRoot
     * @return A HashMap containing all elements that could be created
     */
    public HashMap<String, ISourceDocument> resolveAstDependencies(AstRoot astRoot)
    {
        // Order matters: the three resolution passes fill pendingTypeNames and unresolvedNames,
        // which decide whether library loading runs at all.
        resolveTypeReferences();
        resolveNodeTypeReferences(astRoot);
        resolveFunctionReturnTypes();
        
        // With both sets empty nothing is fetched, and documentsByName stays as it was after the
        // last reset.
        if(this.pendingTypeNames.size() > 0 || this.unresolvedNames.size() > 0)
        {
            loadPendingDependencies();
        }
        
        resolveExternalSymbols();
        resolveProgramConfigSymbols();
        markUserDefinedFunctions();
        
        // Returns the internal map itself, not a copy.
        return documentsByName;
    }
    
    
    /**
     * Replaces the name-based types (code 1000) on every symbol of the current parse with the
     * types they name, following chains of type redefinitions and recording the names the
     * namespace lacks. Array symbols get their element types resolved, and symbols whose type has
     * code 1151 or 1005 get that type linked to the namespace entry of the same name.
     */
    private void resolveTypeReferences()
    {
        resolveData = parser.getResolveData();
        ListIterator<Symbol> symbolIt = resolveData.allSymbols.listIterator();
        
        while (symbolIt.hasNext())
        {
            Symbol symbol = symbolIt.next();
            
            // 1000: type reference by name
            if (symbol.getType().getType() == 1000)
            {
                // Starts from the referenced name; each loop pass replaces it with the symbol of
                // the type just reached, walking one link of the redefinition chain.
                Symbol typeNameSymbol = symbol.getType().getSymbol();
                Type targetType = null;
                
                //Resolve the next redefinition in the chain, breaking out of the loop once
                //the target is either the original elementary type, not found, or referencing a 
                //structure node.
                Stack<RedefinedType> redefinitionChain = new Stack<RedefinedType>();
                // The stack holds the RedefinedType wrappers built so far. Its bottom element
                // wraps the symbol's own type and becomes the symbol's new type when the chain
                // ends at a structure or array.
                do
                {
                    Symbol baseTypeSymbol;
                    baseTypeSymbol = findSymbol(typeNameSymbol.getName());
                    
                    //If the referenced type was not found, record its name and stop
                    if(baseTypeSymbol == null)
                    {
                        String unresolvedTypeName = typeNameSymbol.getName();
                        // Names that match a parsed FunctionData entry go straight to POU loading;
                        // anything else is first tried as a library type.
                        if (isFunctionDataName(unresolvedTypeName) == true)
                        {
                            this.pendingTypeNames.add(unresolvedTypeName);
                        }
                        else
                        {
                            unresolvedNames.add(unresolvedTypeName);
                        }
                        // Breaking here keeps targetType from the previous pass. On the first pass
                        // it is still null, so the symbol keeps its name reference.
                        break;
                    }
                    targetType = baseTypeSymbol.getType();
                    
                    //If a target type exists:
                    if (targetType != null && (targetType.getType() == 1000 ||
                                              ((targetType.isElementary() == true ||
                                                symbol.getNode().getType() == NodeType.STRUCTURE_TYPE_DECLARATION ||
                                                symbol.getNode().getType() == NodeType.ARRAY_TYPE_DECLARATION) && 
                                                redefinitionChain.size() == 0)))
                    {
                        //We have a redefinition, so create a RedefinedType
                        RedefinedType currentRedefinedType = new RedefinedType(targetType);
                        
                        // The target is itself a name reference, so the namespace entry's type is
                        // replaced by the wrapper, and later findSymbol results for that name
                        // carry it.
                        if (targetType.getType() == 1000)
                        {
                            baseTypeSymbol.setType(currentRedefinedType);
                        }
                        
                        // On the first link, the symbol's own type symbol gets the referenced
                        // declaration node and a wrapper of that type starts the chain; on later
                        // links, the current top of the chain receives the node.
                        if (redefinitionChain.size() == 0)
                        {
                            symbol.getType().getSymbol().setNode(baseTypeSymbol.getNode());
                            redefinitionChain.push(new RedefinedType(symbol.getType()));
                        }
                        else
                        {
                            redefinitionChain.peek().symbol.setNode(baseTypeSymbol.getNode());
                        }
                        // The previous top is linked to the new wrapper, which then becomes the
                        // top.
                        RedefinedType redefinedType = redefinitionChain.peek();
                        redefinedType.setReferencedType(currentRedefinedType);
                        redefinitionChain.push(currentRedefinedType);
                        // When the target is no longer a name reference, the previous top points
                        // at the real target instead of its wrapper and becomes targetType.
                        // Example: for a name whose entry has an elementary type, a wrapper of the
                        // symbol's type is pushed, linked straight to that elementary type, and
                        // assigned to the symbol once the loop stops.
                        if (targetType.getType() != 1000)
                        {
                            redefinedType.setReferencedType(targetType);
                            targetType = redefinedType;
                        }
                        // The next pass looks up the name of whatever type was just reached.
                        typeNameSymbol = targetType.getSymbol();
                    }
                    else
                    {
                        //referencing a structure or array node. 
                        if (redefinitionChain.size() > 0)
                        {
                            // Referencing a Structure, array, etc.
                            redefinitionChain.peek().setReferencedType(targetType);
                            // The chain ends here: the top gets the target and its declaration
                            // node, and the bottom wrapper, built around the symbol's original
                            // type, becomes the result before the stack is emptied.
                            redefinitionChain.peek().symbol.setNode(baseTypeSymbol.getNode());
                            targetType = redefinitionChain.elementAt(0);
                            redefinitionChain.clear();
                        }
                        else if (targetType.getType() == 1617)
                        {
                            //Referencing a structure which isn't a redefinition,
                            //So link the symbol directly to the observed structure.
                            RedefinedType structAlias = new RedefinedType(symbol.getType());
                            // A plain structure reference is wrapped, so the symbol carries both
                            // the structure's declaration node and the structure type.
                            structAlias.symbol.setNode(baseTypeSymbol.getNode());
                            structAlias.setReferencedType(targetType);
                            targetType = structAlias;
                        }
                    }
                } while (targetType != null && targetType.getType() == 1000); 
                
                // Null means the first lookup failed; the name reference stays in place for the
                // library loading step.
                if (targetType != null)
                {
                    symbol.setType(targetType);
                }
            }
            else if (symbol.getType().getType() == 1101)
            {
                ArrayType arrayType = (ArrayType)symbol.getType();
                // Element types that are name references are replaced one level at a time until a
                // non-reference is reached, or a missing name is recorded and stops the loop.
                while (arrayType.getBase().getType() == 1000)
                {
                   Symbol s = findSymbol(arrayType.getBase().getSymbol().getName());
                   if (s == null)
                   {
                       //Array of symbol which can't be found.
                       String unresolvedName = arrayType.getBase().getSymbol().getName();
                       unresolvedNames.add(unresolvedName);
                       break;
                   }
                   arrayType.setBase(s.getType());
                }
                
                // The namespace entry is attached only when it equals this very symbol and the
                // array type has no symbol yet.
                Symbol base = findSymbol(symbol.getName());
                if (base != null && symbol.getType().getSymbol() == null &&
                    symbol.equals(base) == true)
                {
                    //Symbol matches namespace entry, so the type data can be overwritten
                    symbol.getType().setSymbol(base);
                }
            }
            else if(symbol.getType().getType() == 1151)
            {
                // Links the type to the namespace entry of the same name if it has no symbol yet.
                // Otherwise, including when the type already has a symbol, the name is recorded as
                // unresolved.
                Symbol funtionBlockSymbol = findSymbol(symbol.getName());
                if (funtionBlockSymbol != null && symbol.getType().getSymbol() == null)
                {
                    symbol.getType().setSymbol(funtionBlockSymbol);
                }
                else
                {
                    this.unresolvedNames.add(symbol.getName());
                }
            }
            else if(symbol.getType().getType() == 1005)
            {
                // Same linking as above, but a missing name is not recorded.
                Symbol obj = findSymbol(symbol.getName());
                if(obj != null && symbol.getType().getSymbol() == null)
                {
                    //Symbol is known to the compiler
                    symbol.getType().setSymbol(obj);
                }
            }
        }
    }
        
    
    /**
     * Walks the AST depth-first from the given node and replaces every name-reference Type in a
     * node's data with the type the namespace holds under that name.
     */
    private void resolveNodeTypeReferences(Node node)
    {
        // Changes are collected and applied after the loop, because changing getData() during the
        // for-each would break the iteration. Replaced types end up appended after the node's
        // other data, not in their former positions.
        LinkedList<Object> removeElements = new LinkedList<Object>();
        LinkedList<Object> addElements = new LinkedList<Object>();
        
        for (Object data : node.getData())
        {
          if (data instanceof Type)
          {
              if (((Type) data).getType() == 1000)
              {
                 // Names not in the namespace come back as a new name-reference type, so the entry
                 // is still swapped but stays unresolved.
                 Type astType = resolveTypeByName(((Type) data).getSymbol().getName());
                 addElements.add(astType);
                 removeElements.add(data);
              }
          }
        }
        node.getData().removeAll(removeElements);
        node.getData().addAll(addElements);
        
        for (Node child : node.getNodes())
        {
            resolveNodeTypeReferences(child);
        }
    }
    
    
    /**
     * Links each external symbol to the first symbol from the class 1168 list whose name matches
     * ignoring case, and copies that symbol's location. Externals without a match are left
     * unchanged.
     */
    private void resolveExternalSymbols()
    {
        LinkedList<ExternalSymbol> externalSymbols = new LinkedList<ExternalSymbol>();
        LinkedList<Symbol> allVarGlobSymbols = new LinkedList<Symbol>();
        
        ListIterator<Symbol> symbolIt = resolveData.allSymbols.listIterator();
        while (symbolIt.hasNext())
        {
            Symbol symbol = symbolIt.next();
            switch (symbol.getSymbolClass())
            {
            case 1167:
                externalSymbols.add((ExternalSymbol) symbol);
                break;
            case 1168:
                allVarGlobSymbols.add(symbol);
            default:
                break;
            }
        }

        ListIterator<ExternalSymbol> externalsSymbolsIt = externalSymbols.listIterator();
        while (externalsSymbolsIt.hasNext() == true)
        {
            ExternalSymbol externalSymobl = externalsSymbolsIt.next();
            ListIterator<Symbol> globalVarsIt = allVarGlobSymbols.listIterator();
            while (globalVarsIt.hasNext())
            {
                Symbol globalVarSymbol = globalVarsIt.next();
                if (externalSymobl.getName().equalsIgnoreCase(globalVarSymbol.getName()) == true)
                {
                    // The external takes over the matched symbol's location as well as the link to
                    // it.
                    externalSymobl.setLocation(globalVarSymbol.getLocation());
                    externalSymobl.setSymbol(globalVarSymbol);
                    break;
                }
            }
        }
    }

    /**
     * Points each program configuration symbol at the first symbol from the class 1152 list whose
     * name matches its current symbol's name, ignoring case. Each configuration symbol must
     * already hold a symbol, since that symbol's name is read for the comparison.
     */
    private void resolveProgramConfigSymbols()
    {
        LinkedList<ProgramConfigSymbol> programConfigSymbols = new LinkedList<ProgramConfigSymbol>();
        LinkedList<Symbol> programSymbols = new LinkedList<Symbol>();
        
        ListIterator<Symbol> symbolIt = resolveData.allSymbols.listIterator();
        while (symbolIt.hasNext())
        {
            Symbol symbol = symbolIt.next();
            switch (symbol.getSymbolClass())
            {
            case 1008:
                programConfigSymbols.add((ProgramConfigSymbol) symbol);
                break;
            case 1152:
                programSymbols.add(symbol);
            default:
                break;
            }
        }

        ListIterator<ProgramConfigSymbol> externalsSymbolsIt = programConfigSymbols.listIterator();
        while (externalsSymbolsIt.hasNext() == true)
        {
            ProgramConfigSymbol programConSymbol = externalsSymbolsIt.next();
            ListIterator<Symbol> progIt = programSymbols.listIterator();
            while (progIt.hasNext())
            {
                Symbol progSymbol = progIt.next();
                if (programConSymbol.getSymbol().getName().equalsIgnoreCase(progSymbol.getName()) == true)
                {
                    programConSymbol.setSymbol(progSymbol);
                    break;
                }
            }
        }
    }    
    
    /**
     * Runs in four ordered steps. Failed type loads move into pendingTypeNames, those POUs are
     * then loaded, the types referenced by loaded POUs follow, and finally the declaration sources
     * of POUs with code are registered.
     */
    private void loadPendingDependencies()
    {
        // Names that are not resolvable from within the current document
        // are fetched from the library.
        
        Iterator<String> it = unresolvedNames.iterator();
        String unresolvedName = null;
        
        while (it.hasNext())
        {
            unresolvedName = it.next();
            //Resolve any base type references
            if (InternalTypes.lookupType(unresolvedName) == null)
            {
                //Not a Core data type, so fetch type from library
                if (loadTypeDocument(unresolvedName) == false)
                {
                    this.pendingTypeNames.add(unresolvedName);
                    // Removal goes through the iterator, which can drop the entry during iteration
                    // without a ConcurrentModificationException.
                    it.remove();
                }
            }
        }

        // Load all POUS referenced from within the document
        for (String pouToBeLoaded : this.pendingTypeNames)
        {
            // loadPou never adds to pendingTypeNames, so this iteration is not disturbed.
            loadPou(pouToBeLoaded);
        }

        // Load all types referenced from within the loaded POUs
        loadReferencedPouTypes();
        

        // Register the declaration sources of all loaded binary objects
        for(PrecompiledCodeObject binObj : binaryCodeObjects)
        {
            ISourceDocument srcForBinaryObject = binObj.getDeclarationSource();
            
            // Objects without a declaration source are skipped; the others are keyed by the
            // lower-case object name set in createBinaryObject.
            if (srcForBinaryObject != null)
            {
                this.documentsByName.put(binObj.getObjectName(), srcForBinaryObject);
            }
        }
    }
    
    /**
     * Replaces a function's name-referenced return type with the type of the namespace entry of
     * that name. Names not found stay as references and are not recorded for loading.
     */
    private void resolveFunctionReturnTypes()
    {
        ListIterator<FunctionType> functionIt = resolveData.complexFunctionTypes.listIterator();
        while (functionIt.hasNext())
        {
            FunctionType function = functionIt.next();
            if (function.getReturnType().getType() == 1000)
            {
                Symbol typeSymbol = findSymbol(function.getReturnType().getSymbol().getName());
                if (typeSymbol != null)
                {
                    //Symbol can be resolved from within the current document.
                    function.setReturnType(typeSymbol.getType());
                }
            }
        }
    }
    
    
    private void markUserDefinedFunctions()
    {
        // Functions declared in the current namespace are marked as user defined
        for (FunctionData data : resolveData.functionData)
        {
            // A function counts as user defined when the namespace holds a symbol of its name with
            // symbol class 1127.
            Symbol findResult = findSymbol(data.getName());
            if (findResult != null && findResult.getSymbolClass() == 1127)
            {
                data.setUserDefined(true);
            }
        }
    }
    
    /**
     * If the specified type name is not found, this method returns false.
     * 
     * @param typeName
     * @return false if the type could not be loaded
     */
    private boolean loadTypeDocument(String typeName)
    {
        boolean result = true;
        // Lower-casing gives the cache, the library lookups and the recursion one shared key form.
        typeName = typeName.toLowerCase();

        // Implicit types need no document and count as loaded.
        if (ImplicitTypes.isImplicit(typeName))
        {
            return result;
        }
        
        // Cache the source objects, including any referenced types
        if ( documentsByName.containsKey(typeName) == false)
        {
            // Only uncached names reach the library, so an already loaded type returns true
            // without any lookup.
            ISourceDocument typeSource = libAdapter.getSourceForType(typeName);
            
            if (typeSource == null)
            {
                return false;
            }
            else
            {
                result = true;
            }
            
            // The library source holds the bare declaration; wrapping it in TYPE and END_TYPE
            // makes a complete type section document.
            StringBuffer buf = new StringBuffer();
            buf.append("TYPE\n");
            buf.append(typeSource.getContents());
            buf.append("\nEND_TYPE");
            
            TextDocument td = new TextDocument(EDocumentType.TYPE);
            td.setContents(buf.toString());
            // The entry is stored before referenced types are visited, so a type that refers back
            // to itself, directly or through others, is loaded once and the recursion ends.
            documentsByName.put(typeName, td);
            
            // Check any referenced dependencies of the loaded type
            // and cache them as well
            Collection<String> allTypeNames = libAdapter.getTypeAndAllReferencedTypes(typeName);
            
            if (allTypeNames != null)
            {
                for (String referencedName : allTypeNames)
                {
                    referencedName = referencedName.toLowerCase();
                    if (referencedName.equals(typeName) == false)
                    {
                        // Failures of referenced types are not reported; only the outcome for
                        // typeName itself is returned.
                        loadTypeDocument(referencedName);
                    }
                }
            }
        }
        
        return result;
    }
    
    /**
     * Builds the library object for one POU from its binary listing and library source, returning
     * null when either is missing. The listing is tagged as binary code under the lower-case POU
     * name.
     */
    private PrecompiledCodeObject createBinaryObject(String pouName, IBinaryCodeListing binaries)
    {
        String libPouName = pouName.toLowerCase();
        ISourceDocument pouSourceObject = libAdapter.getSource(libPouName);
        
        if (binaries == null || pouSourceObject == null)
        {
            return null;
        }
        
        binaries.setCodeType(ECodeType.BIN_CODE);
        binaries.setPouName(libPouName);
        
        PrecompiledCodeObject codeObject = new PrecompiledCodeObject();
        
        TextDocument declSrcObj = new TextDocument();
        // A POU with no code blocks keeps its real document type, because loadPou stores its
        // declaration as an ordinary document; otherwise the source is marked declaration only.
        if (binaries.getAllCodeBlocks().size() == 0)
        {
            // Without code blocks the real document type is needed
            declSrcObj.setDocumentType(pouSourceObject.getDocumentType());
        }
        else
        {
            declSrcObj.setDocumentType(EDocumentType.DECLARATION_ONLY);
        }
        declSrcObj.setContents(pouSourceObject.getContents());
        declSrcObj.setReadProtected(pouSourceObject.isReadProtected());

        InstanceTemplate codeTemplate = new InstanceTemplate(pouName.toLowerCase(), ETypeData.POU);
        
        codeObject.setObjectName(pouName.toLowerCase());
        codeObject.setBinaries(binaries);
        // Only declaration has to be stored!
        codeObject.setDeclarationSource(declSrcObj);
        codeObject.setCodeTemplate(codeTemplate);
        
        return codeObject;
    }    
    
    /**
     * Gathers the type names referenced by every POU in loadedPouNames into one set, so shared
     * types are loaded once, then loads each; false means at least one could not be found.
     */
    private boolean loadReferencedPouTypes()
    {
        boolean result = true;
        
        HashSet<String> unloadedTypes = new HashSet<String>();
        
        for (String pouName : loadedPouNames)
        {
            Collection<String> pouReferences = libAdapter.getAllReferencedTypesForPou(pouName);
            if (pouReferences != null)
            {
               unloadedTypes.addAll(pouReferences); 
            }
        }
        
        for (String typeName : unloadedTypes)
        {
            if (loadTypeDocument(typeName) == false)
            {
                result = false;
            }
        }
        
        return result;
    }    
    
    private void loadPou(String pouName)
    {
        // Lower-casing here keeps the POU keys in loadedPouNames and documentsByName in one case
        // form.
        pouName = pouName.toLowerCase();
        
        if(ImplicitTypes.isImplicit(pouName))
        {
            return;
        }
        
        IBinaryCodeListing binaries = null;
        
        
        // Only continue if POU has not been loaded yet
        if(loadedPouNames.contains(pouName) == false)
        {
            binaries = libAdapter.getBinaries(pouName);
            // A POU without library binaries is skipped without error and not recorded, so a later
            // reference tries it again.
            if (binaries != null)
            {
                PrecompiledCodeObject binObject = createBinaryObject(pouName, binaries);
                if (binObject == null)
                {
                    // Binaries exist but the source lookup failed; this is raised as an internal
                    // compiler error.
                    throw new InternalCompilerException("PouLibraryVisitor: No function " + pouName + " exists in library!");
                }
                else
                {
                    // Marked as loaded before its references are followed, so POUs that reference
                    // each other end the recursion.
                    loadedPouNames.add(pouName);
                    
                    // POUs without code blocks are kept as declaration documents,
                    // all others as binary objects
                    if(binObject.getBinaries().getAllCodeBlocks().size() == 0)
                    {
                        this.documentsByName.put(pouName, binObject.getDeclarationSource());
                    }
                    else
                    {
                        binaryCodeObjects.add(binObject);
                    }
                    
                    // Check any referenced dependencies of the loaded POU and cache this as well
                    Collection<String> allPouNames = libAdapter.getNamedPouAndAllNamedReferencedPous(pouName);
                    if (allPouNames != null)
                    {
                        for (String referencedName : allPouNames)
                        {
                            referencedName = referencedName.toLowerCase();
                            // The POU's own name is skipped if it is listed among its references.
                            if (referencedName.equalsIgnoreCase(pouName) == false)
                            {
                                loadPou(referencedName);
                            }
                        }
                    }
                }
            }
        }
    }    
    
    /**
     * An exact, case-sensitive match against the names of all parsed FunctionData entries.
     */
    private boolean isFunctionDataName(String functionName)
    {
        boolean result = false;
        for (FunctionData data : resolveData.functionData)
        {
            if (data.getName().equals(functionName) == true)
            {
                result = true;
                break;
            }
        }
        return result;
    }
    
    private Type resolveTypeByName(String typeName)
    {
        // Unknown names produce a fresh name-reference type with a new Symbol of that name, not
        // the original Type object.
        Symbol typeSymbol = findSymbol(typeName);
        Type referencedType;

        
        if (typeSymbol == null)
        {
            referencedType = new Type(1000);
            referencedType.setSymbol(new Symbol(typeName));
        }
        else
        {
            referencedType = typeSymbol.getType();
        }
        return referencedType;
    }
    
    Symbol findSymbol(String symbolName)
    {
        // Callers treat a null result as a name not found in the current namespace.
        return resolveData.namespace.find(symbolName);
    }

    /**
     * Returns the live list, which reset empties.
     */
    public List<PrecompiledCodeObject> getBinaryCodeObjects()
    {
        return binaryCodeObjects;
    }
}
