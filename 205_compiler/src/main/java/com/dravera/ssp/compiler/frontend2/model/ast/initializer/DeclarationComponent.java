package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * A DeclarationComponent provides common elements for all POU templates
 * <br> 
 * It provides common components like initializers which are needed by all POU templates.
 *
 */
public class DeclarationComponent
{
    protected PouTypeEnum   templateType = null;
    protected String        templateName = "";
    protected LinkedList<InitializedSymbol> astSymbols = null;
    /**
     * Keyed by the exact symbol name. doInitializerOverlay looks names up case-sensitively, so
     * keys must match Symbol.getName() as written.
     */
    private final HashMap<String, Node> initializerMap = new HashMap<String, Node>();

    /**
     * This map contains the initializer Node object for every symbol,
     * keyed by the symbol's name.
     * @return the initializer map
     */
    public HashMap<String, Node> getInitializerMap()
    {
        return this.initializerMap;
    }
    
    /*
     * Stores the initializer Node for the given symbol name.
     * Null names or nodes are ignored.
     */
    public void setInitializerNode(String paramName, Node paramNode)
    {
        if(paramName == null || paramNode == null)
            return;
        
        // A second call with the same name replaces the earlier node.
        initializerMap.put(paramName, paramNode);
    }

    /**
     * Returns the type of the template this 
     * component belongs to
     * @return the template type
     */
    public PouTypeEnum getTemplateType()
    {
        return templateType;
    }

    /**
     * Sets the type of the template
     * 
     * @param templateType
     */
    public void setTemplateType(PouTypeEnum templateType)
    {
        this.templateType = templateType;
    }

    /**
     * Returns the name of the template this 
     * component belongs to
     * @return the template name
     */
    public String getTemplateName()
    {
        return this.templateName;
    }
    
    /**
     * Creates an empty component with no type or name
     */
    public DeclarationComponent()
    {
        templateName = "";
        templateType = null;
    }
    
    /**
     * Creates a new component based on the given parameters
     * 
     * @param templateName
     * @param templateType
     */
    public DeclarationComponent(String templateName, PouTypeEnum templateType)
    {
        this.templateName = templateName;
        this.templateType = templateType;
    }
    
    /**
     * Only name and type are copied. The copy starts with an empty initializer map and no symbols.
     */
    public DeclarationComponent (DeclarationComponent copyFrom)
    {
        this.templateName = copyFrom.templateName;
        this.templateType = copyFrom.templateType;
    }
    
    /**
     * Works on a copy, so sorting by symbol class never reorders the caller's list. Any previous
     * symbols and their initializers are replaced, and an empty list gives an empty result.
     */
    public void setAstSymbols(LinkedList<Symbol> pastSymbols)
    {
        this.astSymbols = new LinkedList<InitializedSymbol>();
        LinkedList<Symbol> copySymbols = new LinkedList<Symbol>();
        copySymbols.addAll(pastSymbols);
        
        if(copySymbols.size() > 0)
        {
            Collections.sort(copySymbols, new Symbol.SymbolClassComparator());
        }
        
        for(Symbol sym: copySymbols)
        {
            InitializedSymbol initSymbol = new InitializedSymbol();
            initSymbol.symbol = sym;
            astSymbols.add(initSymbol);
        }
    }

    /**
     * Null until setAstSymbols has been called.
     */
    public LinkedList<InitializedSymbol> getAstSymbols()
    {
        return astSymbols;
    }
    
    /**
     * Requires setAstSymbols first, otherwise astSymbols is null. Symbols without an entry in the
     * initializer map are passed to the extractor with a null node, so the extractor decides their
     * default. Each call overwrites earlier initializers.
     */
    public void doInitializerOverlay(TypeDataExtractor extractor)
    {
            for (InitializedSymbol astInitSym : astSymbols)
            {
                String symbolName = astInitSym.symbol.getName();
                
                astInitSym.initializer = extractor.extractTypeData(astInitSym.symbol.getType(), this.initializerMap.get(symbolName));
            }
    }
    

    /**
     * Class represents a symbol with initializer
     *
     */
    public class InitializedSymbol
    {
        /**
         * Inner, non-static class, so every instance belongs to a DeclarationComponent. All
         * accessors below delegate to symbol and require it to be set.
         */
        public Symbol         symbol      =   null;
        
        public AInitializer   initializer =   null;
        
        Symbol.Location getLocation ()
        {
            return this.symbol.getLocation();
        }
        
        int getDirection ()
        {
            return this.symbol.getDirection();
        }
        
        int getEdgeState ()
        {
            return this.symbol.getEdgeState();
        }
        
        Symbol getExtendedVariable ()
        {
            return this.symbol.getExtendedVariable();
        }
        
        Symbol.Extension getExtension ()
        {
            return this.symbol.getExtension();
        }
        
        int getSymbolClass ()
        {
            return this.symbol.getSymbolClass();
        }
        
        int getRetainState ()
        {
            return this.symbol.getRetainState();
        }
    }
    
}
