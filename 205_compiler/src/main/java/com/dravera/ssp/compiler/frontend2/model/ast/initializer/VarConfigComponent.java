/*
 * Keeps the VAR_CONFIG entries for the instance configuration and turns them into initialized
 * symbols. setVarConfigEntry adds entries, the caller then fills in each entry's symbol and node,
 * and doInitializerOverlay builds each initializer from them. getAstSymbols builds its list only
 * on the first call that finds astSymbols null and then returns that same list, so entries added
 * or re-initialized later are not reflected.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;

import java.util.LinkedList;

/**
 * Helper class for initialization of VAR_CONFIG declarations
 */
public class VarConfigComponent extends DeclarationComponent 
{
    /**
     * One VAR_CONFIG target: a dotted access path split into leading parts and a final name, plus
     * its declared symbol and initializer node.
     */
    public class VarConfigEntry
    {
        public LinkedList<String> pathParts = null;
        public AInitializer       initializer = null;
        public Node               node = null;
        public String             name = "";
        public Symbol             symbol = null;
    }
    
    LinkedList<VarConfigEntry> entries = new LinkedList<VarConfigComponent.VarConfigEntry>();
    
    public VarConfigComponent()
    {
        super(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString(), PouTypeEnum.SOFTWARE_CONFIGURATION);
    }
    
    @Override
    public LinkedList<InitializedSymbol> getAstSymbols()
    {
        /*
         * lazy creation
         */
        if(astSymbols == null)
        {
            astSymbols = new LinkedList<DeclarationComponent.InitializedSymbol>(); 
            
            // Each entry yields a new Symbol renamed to its full path, so the renaming is never
            // applied to entry.symbol itself.
            for(VarConfigEntry entry:entries)
            {
                InitializedSymbol symbol = new InitializedSymbol();
                symbol.initializer = entry.initializer;
                symbol.symbol = new Symbol(entry.symbol);
                
                // The path is joined with dots and the name is appended, so pathParts [a, b] with
                // name c gives "a.b.c".
                StringBuffer sb = new StringBuffer();
                for(String part:entry.pathParts)
                {
                    sb.append(part);
                    sb.append(".");
                }
                
                /*
                 * generate new symbol name consisting from name plus path string
                 */
                sb.append(entry.name);
                symbol.symbol.setName(sb.toString());
                astSymbols.add(symbol);
            }
    
        }
        return astSymbols;
    }

    public LinkedList<VarConfigEntry> getVarConfigEntries()
    {
        return entries;
    }

    /**
     * Expects a non-empty list, since getLast throws on an empty one. The list is changed in place
     * and kept as pathParts, so the caller must not reuse it.
     */
    public VarConfigEntry setVarConfigEntry(LinkedList<String> paths)
    {
        VarConfigEntry entry = new VarConfigEntry();
        entry.name = paths.getLast();
        paths.removeLast();
        entry.pathParts = paths;
        entries.add(entry);
        
        return entry;
    }

    @Override
    public void doInitializerOverlay(TypeDataExtractor extractor)
    {
        for(VarConfigEntry entry:entries)
        {
            // entry.symbol must already be set, or extractTypeData throws
            // InternalCompilerException.
            entry.initializer = extractor.extractTypeData(entry.symbol, entry.node);
        }
    }
}
