/*
 * Caches per-POU facts used when deploying to a multi: which sub-POU uses a real or long type, the
 * most recent language, and whether checksum, UDP or restricted library blocks are referenced.
 * reset must run first, because it loads the AST controller, use tree root and certified POU set
 * that every later lookup reads. Each public query lowercases the name, fills the cache entry once
 * through updateCache, then reads one field. User-defined POUs are analysed through the use tree.
 * Anything else falls back to project library metadata, and names not found there are compared
 * against fixed system block names.
 */
package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.LongTypeFinder;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.RealTypeFinder;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeReadFsCrcCalled;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeVisitorSpecifiedTypeUsed;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeAstPouLangAdapter;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUDPUsageVisitor;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

/**
 * Contains cached information about POU and library usage.
 */
class POUUsageCache 
{
    /**
     * Per-POU results. A fresh instance has null names and language and false flags, and it also
     * serves as the default when no entry exists.
     */
    private static class BlockData
    {
        protected PouLangGetter.Language language;
        protected String pouContainingReal;
        protected String pouContainingLong;
        protected boolean containsFSChecksum;
        protected boolean containsUDPFunction;
        protected boolean isPLCOnlyRestrictedLibraryBlock;
    }
    
    
    
    /**
     * Keyed by lowercase POU name. An entry is stored before analysis, so each name is analysed at
     * most once until the next reset.
     */
    private Map<String, BlockData> _blockDataMap = new HashMap<>();
    /**
     * A shared finder reused by getUsedLanguages; it is reset before each search, so calls must
     * not overlap.
     */
    private POUUseNodeFinderBasedAstNode _useNodeFinder = new POUUseNodeFinderBasedAstNode((Node) null);
    private AstController _astCntrl;
    private IPOUUsageNode _pouUseTreeRoot;
    /**
     * Handed to both type checkers on every walk; filled from programs whose protection status
     * matches and that have an ID.
     */
    private HashSet<PElem> _certifiedPOUs;

    /**
     * One checker per type, each reset before every use in getPOUNameContainingType.
     */
    private POUUseTreeVisitorSpecifiedTypeUsed _realChecker = new POUUseTreeVisitorSpecifiedTypeUsed(new RealTypeFinder(true));
    private POUUseTreeVisitorSpecifiedTypeUsed _longChecker = new POUUseTreeVisitorSpecifiedTypeUsed(new LongTypeFinder(true));

    
    /**
     * Names are stored lowercased and matched against the lowercased library element name, so the
     * lookup ignores case.
     */
    private static Set<String> _restrictedBlocksOnMultiHeadLC = new HashSet<>();
    static {
        _restrictedBlocksOnMultiHeadLC.add(    "FS_CamController".toLowerCase() );
        _restrictedBlocksOnMultiHeadLC.add(    "Scaling".toLowerCase()          );
        _restrictedBlocksOnMultiHeadLC.add(    "FS_PositionToAngle".toLowerCase() );
        _restrictedBlocksOnMultiHeadLC.add(    "PID".toLowerCase() );
    }
    
    
    
    /**
     * Clears cached results and reloads the controller, use tree root and certified set from the
     * project's model. Cached entries therefore reflect the model as of the last reset.
     */
    public void reset(IPasProject pasProject)
    {
        _blockDataMap.clear();
        _astCntrl = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
        _pouUseTreeRoot = _astCntrl.getUseTreeProxy().getUseTree();
        _certifiedPOUs = collectAllCertifiedPOUs(pasProject, _astCntrl);
    }
    
    
    
    private BlockData getNullSafeBlockData(IPasProject pasProject, String pouName)
    {
        // Lowercasing here makes the lookup key match the key that updateCache stores.
        pouName = pouName.toLowerCase();
        updateCache(pasProject, pouName);
        BlockData blockData = _blockDataMap.get(pouName);
        // Never returns null: a missing entry yields a default instance with false flags and null
        // values.
        return blockData == null ? new BlockData() : blockData;
    }
    
    
    
    public String getSubPOUContainingReal(IPasProject pasProject, String pouName)
    {
        return getNullSafeBlockData(pasProject, pouName).pouContainingReal;
    }
    
    
    
    public String getSubPOUContainingLong(IPasProject pasProject, String pouName)
    {
        return getNullSafeBlockData(pasProject, pouName).pouContainingLong;
    }
    
    
    /**
     * @return The most recent language in case of mixed languages, IL if none is known
     */
    public PouLangGetter.Language getUsedLanguage(IPasProject pasProject, String pouName)
    {
        // The language stays null when the POU is neither resolved in the use tree nor a library
        // element carrying editor or program data.
        PouLangGetter.Language language = getNullSafeBlockData(pasProject, pouName).language;
        return language == null ? PouLangGetter.Language.IL : language;
    }
    

    
    public boolean doesReferencPSSGetChecksum(IPasProject pasProject, String pouName)
    {
        return getNullSafeBlockData(pasProject, pouName).containsFSChecksum;
    }



    /**
     * True if a pou calls pssUDPReceive, pssUDPSend, pssCreateUDPSocket or pssReleaseUDPSocket.
     */
    public boolean doesReferencUDPFunction(IPasProject pasProject, String pouName)
    {
        return getNullSafeBlockData(pasProject, pouName).containsUDPFunction;
    }
    
    
    
    
    /**
     * True if the pou is a library block that may not be used on a multi.
     */
    public boolean isPLCOnlyRestrictedLibraryBlock(IPasProject pasProject, String pouName)
    {
        return getNullSafeBlockData(pasProject, pouName).isPLCOnlyRestrictedLibraryBlock;
    }    
    
    
    
    private void updateCache(IPasProject pasProject, String pouName)
    {
        // check for update
        {
            // The presence of a key decides, not its contents, so an entry holding only defaults
            // still counts as cached.
            if( _blockDataMap.containsKey(pouName) ) 
            {
                return;
            } 
        }
        
        
        String callingNameLC = pouName.toLowerCase();

        BlockData blockData = new BlockData();
        // Inserted before analysis, so repeated queries for unresolved names return the cached
        // default instead of repeating the lookups.
        _blockDataMap.put(callingNameLC, blockData); // fill it wheter it's used or not
        
        
        PElem elem = getProgramElem(pouName, _astCntrl);
        // POUs that the AST reports as library elements skip this branch and are handled through
        // library metadata below.
        if( elem != null && !Utilities.isLibraryElement(elem, _astCntrl) ) // user defined pou
        {
            blockData.language = getMostRecentLanguage( getUsedLanguages( elem, _pouUseTreeRoot) );
            // A null language means no use-tree node produced any language. The type, checksum and
            // UDP checks are then skipped, and the library fallback runs.
            if( blockData.language != null ) // ignore blocks that are not used and (thus) unresolved
            {
                IPOUUsageNode programNode = UseTreeUtils.findUseTreeNodeForPOU(elem, _pouUseTreeRoot); // search this program inside the PG (nodes may be referenced by multiple pages)
                // Each result is the name reported by the checker walking from the program's node,
                // or null if none was found.
                blockData.pouContainingReal   = getPOUNameContainingType(elem, _certifiedPOUs, programNode, _realChecker );
                blockData.pouContainingLong   = getPOUNameContainingType(elem, _certifiedPOUs, programNode, _longChecker );
                blockData.containsFSChecksum  = isReadFsChecksumCalled(pouName, elem, programNode);
                blockData.containsUDPFunction = isUDPBlockCalled(elem, programNode);
            }
        }

        // Also reached for user POUs whose language could not be determined.
        if( blockData.language == null ) // unused blocks, system blocks, ...
        {
            Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary( pasProject.getEclipseProject() );
            List<LibraryElement> element = projectLib.getElementById( pouName );
            // Only the first of possibly several elements with this id is consulted.
            if( element != null )
            {
                LibraryElement libElement = element.get(0);
                if( LibraryElementUtils.containsMetadataTag(libElement, "st_real") )
                {
                    // For library blocks the block itself is reported as the sub-POU containing a
                    // real. The long field is never set from library metadata.
                    blockData.pouContainingReal = pouName; // library blocks will not call another real ...
                }
                
                blockData.isPLCOnlyRestrictedLibraryBlock = checkIfPLCOnlyRestricted( libElement );
                
                blockData.containsFSChecksum  = LibraryElementUtils.containsMetadataTag(libElement, "get_checksum");
                blockData.containsUDPFunction = LibraryElementUtils.containsMetadataTag(libElement, "udp");
                
                // An element with neither an editor list nor contained programs leaves the
                // language null, so getUsedLanguage reports IL.
                blockData.language = getMostRecentLanguage( getLanguagesUsed(libElement) );
            }
            else
            {
                // it is not user defined nor it is a library element, maybe it is a system block
                blockData.containsFSChecksum = "PssGetChecksumFsProject".equalsIgnoreCase(pouName);
                // Each of these comparisons ignores case, and only these fixed system names set
                // the flags.
                blockData.containsUDPFunction = "pssUDPSend".equalsIgnoreCase(pouName)|| "pssCreateUDPSocket".equalsIgnoreCase(pouName)||"pssReleaseUDPSocket".equalsIgnoreCase(pouName)|| "pssUDPReceive".equalsIgnoreCase(pouName);
            }
        }
    }
    
    
    
    /**
     * Checks run in order, and the first that applies returns true: a hard-coded name, a
     * user-defined location type, then a non-empty restriction string lacking the multi text. An
     * element with a null or empty restriction that passes the first two checks is allowed.
     */
    private boolean checkIfPLCOnlyRestricted(LibraryElement libElement)
    {
        // first check the hard-coded list
        if(_restrictedBlocksOnMultiHeadLC.contains( libElement.getElementName().toLowerCase() ) )
        {
            return true;
        }
        
        // second check if it is a UDFB ... UDFB may not be used as well
        if(libElement.getElementLocationType() == ElementLocationType.USER_DEFINED)
        {
            return true;
        }
        
        // third check the restrictions
        {
            if( libElement.getDeploymentRestriction() != null && !libElement.getDeploymentRestriction().isEmpty() )
            {
                // there are restrictions and they do not contain multi -> not allowed
                
                if( !libElement.getDeploymentRestriction().toLowerCase().contains("PSSu multi".toLowerCase() ) )
                {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    
    
    /**
     * @return All languages which were used for definition of given library element.
     */
    private static Set<PouLangGetter.Language> getLanguagesUsed(LibraryElement element)
    {
        Set<PouLangGetter.Language> usedLanguages = new HashSet<>();
        
        if( element.getUsedEditors() != null )
        {
            // Each comma-separated entry must match an enum constant name exactly, with no
            // trimming, because valueOf throws IllegalArgumentException otherwise. Example: "IL"
            // yields the set {IL}.
            String[] editorStrings = element.getUsedEditors().split( "," );
            
            Assert.isTrue( editorStrings.length > 0 );
            
            for( String s : element.getUsedEditors().split( "," ) )
            {
                PouLangGetter.Language l = PouLangGetter.Language.valueOf( s );
                usedLanguages.add(l);
            }
            
            return usedLanguages;
        }
        
        // no short cut ... so we check for multiple ones
        List<EObject> content = element.getContent();
        for( EObject o : content )
        {
            if( o instanceof Program )
            {
                PouLangGetter.Language l = PouLangGetter.Language.valueOf( ((Program)o).getLanguage().getLiteral() );
                Assert.isNotNull(l);
                usedLanguages.add(l);
            }
        }
        return usedLanguages;
    }
    
    
    /**
     * Picks the language with the highest enum ordinal, treating later constants as more recent;
     * of ordinals 0 and 2, the one with 2 wins. Empty input returns null.
     */
    private static PouLangGetter.Language getMostRecentLanguage(Collection<PouLangGetter.Language> languages)
    {
        PouLangGetter.Language mostRecentLanguage = null;
        for( PouLangGetter.Language l : languages )
        {
            if( mostRecentLanguage == null )
            {
                mostRecentLanguage = l;
            }
            else
            {
                if( l.ordinal() > mostRecentLanguage.ordinal() ) // take the most recent one
                {
                    mostRecentLanguage = l;
                }
            }
        }
        return mostRecentLanguage;
    }
    
    
    
    /**
     * @return All languages used by this pou and sub-pous.
     */
    private Set<PouLangGetter.Language> getUsedLanguages(PElem elem, IPOUUsageNode useTreeRoot)
    {
        // The last enum constant is handed to the adapter as the most recent language.
        final PouLangGetter.Language mostRecent = PouLangGetter.Language.values()[PouLangGetter.Language.values().length - 1];
        Set<PouLangGetter.Language> usedLanguages = new HashSet<>();
        UseTreeAstPouLangAdapter utaa = new UseTreeAstPouLangAdapter(mostRecent);

        
        // find the nodes for the POU of given elem
        _useNodeFinder.reset();
        _useNodeFinder.setNodeOfInterest( elem );
        useTreeRoot.apply( _useNodeFinder );
        // A POU may appear at several places in the use tree, and languages from all matching
        // nodes are merged into one set.
        HashSet<IPOUUsageNode> startNodeSet = _useNodeFinder.getFoundNodeList();
          
        // in each node adds languages to result
        for( IPOUUsageNode startNode : startNodeSet )
        {
            // The same adapter visits each start node, and its collected languages are read after
            // every visit.
            startNode.apply( utaa );
            usedLanguages.addAll( utaa.getLanguagesUsed() );
        }
        
        return usedLanguages;
    }
    

    
    private PElem getProgramElem(String programName, AstController astCtrl)
    {
        // Callers treat a null result as a POU that is not user-defined.
        NamedPouGetter namedPouGetter = new NamedPouGetter(programName);
        astCtrl.apply(namedPouGetter);
        return namedPouGetter.getNamedPouAsElem();
    }
    
    
    /**
     * @return All POUs which are certified in the IPasProject.
     */
    private HashSet<PElem> collectAllCertifiedPOUs(IPasProject pasProject, AstController astCntrl)
    {
        HashSet<PElem> certifiedPOUsInProject = new HashSet<PElem>();

        
        // Raw casts bridge the collector's generic type to the model's accept signature; the
        // results are then read as Program.
        @SuppressWarnings({"rawtypes", "unchecked"})
        IPBaseObjectCollector<Program> programCollector = (IPBaseObjectCollector)new ChildrenByTypeCollector(Program.class);
        pasProject.getModel().accept( (Consumer)programCollector );
        

        for( Program p : programCollector.getResult() )
        {
            if( p.getPouProtectionProperty().getProtectionStatus().getValue() == 3 && // certified
                p.getId() != null ) // has to have an ID
            {
                // Lookup by ID comes first; the library lookup by name is used only when that
                // fails and a name exists.
                PElem elem = astCntrl.getElemById(p.getId() );
                if( elem == null && p.getName() != null )
                {
                    elem = astCntrl.getLibElemByName( p.getName() ); // may cause problems with two POUs having the same name
                }
                
                if( elem != null )
                {
                    certifiedPOUsInProject.add(elem);
                }
            }
        }
        
        return certifiedPOUsInProject;
    }
    
    
    
    /**
     * Checks internally by using POUUsageTreeReadFsCrcCalled.
     */
    private boolean isReadFsChecksumCalled(String pouName, PElem elem, IPOUUsageNode programNode)
    {
        // A fresh visitor per call keeps a found state from one POU out of the next.
        POUUsageTreeReadFsCrcCalled fsCrcVisitor = new POUUsageTreeReadFsCrcCalled();
        programNode.apply(fsCrcVisitor);
        return fsCrcVisitor.isFound();
    }
    
    
    
    /**
     * Checks internally by using UseTreeUDPUsageVisitor.
     */
    private boolean isUDPBlockCalled(PElem elem, IPOUUsageNode programNode)
    {
        // The visitor receives the node at construction and reports whether a UDP function is used
        // below it.
        UseTreeUDPUsageVisitor udpCheckerVisitor = new UseTreeUDPUsageVisitor(programNode);
        return udpCheckerVisitor.isUDPFunctionUsed();
    }
    
    
    
    /**
     * Checks internally by using the given POUUseTreeVisitorSpecifiedTypeUsed.
     */
    private String getPOUNameContainingType(PElem elem, HashSet<PElem> certifiedPOUsInProject, IPOUUsageNode useTreeRoot, POUUseTreeVisitorSpecifiedTypeUsed useTreeTypeFinder)
    {
        // Resetting with the certified set clears the previous result before each walk. The walk
        // starts from the node passed in, which callers supply as the program's use-tree node.
        useTreeTypeFinder.reset(true, certifiedPOUsInProject);
        useTreeRoot.apply(useTreeTypeFinder);
        
        String pouName = useTreeTypeFinder.getNameOfPOUContainingSpecifiedType();
        if( pouName != null )
        {
            return pouName;
        }
        else
        {
            return null;
        }
    }
}
