package com.dravera.pas.pmulti.logic.licensing;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.debug.logic.licensing.LicensingUtils;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.logic.utils.PMultiDeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.services.core.logic.beans.info.BlockInfo;
import com.dravera.pas.services.core.logic.interfaces.IBlockInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * BlockInfo for the logic layer is the class implementing the BlockInfo
 * interface in the logic layer.
 * 
 * 
 */
public class LicensingBlocks extends AbstractProvider implements IBlockInfo {
    

    @Override
    public boolean provides(IOperation operation) {
	if (operation instanceof IBlockInfo) {
	    return true;
	}
	return false;
    }

    /**
     * Returns the list of blocks used by the active project.
     * 
     * @return List of BlockInfo
     */
    @Override
    public List<BlockInfo> getBlocksUsed() {
	List<BlockInfo> blocks = getLicencingInfo();
	return blocks;
    }

    /**
     * A list of blocks information and their namespace used in the deployed
     * blocks of the active project.
     * 
     * @return List of BlockInfo
     */
    private List<BlockInfo> getLicencingInfo() {
	IPasProject pasProject = PlatformUIPlugin
		.getProjectManager().getActivePasProject();
		
	return getNewLicencingInfoLinks(pasProject); 
    }

	

    @SuppressWarnings("unchecked")
	private List<BlockInfo> getNewLicencingInfoLinks(IPasProject project) {
    	//Populate the map with library element's source type and library element from libraries referenced by the project
		Map<String, LibraryElement> libraryElementsMap = LicensingUtils.populateLibElementMap(project);
		
		List<BlockInfo> blockList = new ArrayList<BlockInfo>();
	
		List<TBlockInstance> blocks = PMultiDeploymentUtils.getDeployedBlockInstances(project);
		
		String nodeType ;
		
		Map<String, AstController> libBlockAstControllerMap = new HashMap<String,AstController>();
	
		// A missing or empty deployment yields an empty list, never null.
		if(blocks == null || blocks.isEmpty()){
			return blockList;
		} else{
			for (TBlockInstance block : blocks) {
				// Instances without an abstract block contribute nothing.
				if ((block.getAbstractBlock() != null)) {
					nodeType = block.getAbstractBlock().getTypeId();
					
					// There are three cases. The block type may itself be a referenced library
					// element. The block may be an IEC 61131 program whose nested POUs may be
					// library elements. Otherwise the type is resolved through an AST controller.
					if(libraryElementsMap.containsKey(nodeType)){
						//NodeType is a library element referenced by the project
						String linkNameSpace = LinkResolverService.getInstance().getDisplayableFormat(project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, block.getLink());
						
						LicensingUtils.createBlockInfo(project, libraryElementsMap, blockList, nodeType, linkNameSpace);
						
					} else if(block.getAbstractBlock() instanceof AspectBlock ){
						//The block that we have is a 1131 program. List the nested pous and check if any of the pous are from the multi library.
						List<String> pouList = TypesController.getInstance(project.getEclipseProject()).getNestedPous(block.getAbstractBlock().getTypeId());
						
						for(String pouAndType : pouList){
							// Each nested entry is parsed as a Link, and the reported path is the
							// block's own link extended by that entry.
							Link libPart = new Link(pouAndType);
							if(libraryElementsMap.containsKey(libPart.getType())){
								LinkBuilder lb = new LinkBuilder(block.getLink()).add(libPart);
								String path = LinkResolverService.getInstance().getDisplayableFormat(project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, lb.toLink());
								
								LicensingUtils.createBlockInfo(project, libraryElementsMap, blockList, libPart.getType(), path.toString());
							}
						} 
					} else{
						/*
						 * Check if the library element is from the project layer.
						 * If not then find the contained AST controller (create if not available) and populate the corresponding library elements.
						 * Make entries in the license for the 1131 library elements used inside the type.
						 * Maintain an AstController map for each type so that it can be reused.
						 */
						
						
						//NodeType has to be the source type, hence this approach doesn't work for the user types.
						String linkNameSpace = LinkResolverService.getInstance().getDisplayableFormat(project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, block.getLink());
						
						// The project's controller is used when it knows the type. Otherwise a
						// controller over the library root is built once per type and kept in
						// libBlockAstControllerMap, so later instances of the same type reuse it.
						AstController astCtler = AstControllerFactory.getInstance().getAstController(project.getModel());
						AstController astCtler2 = null;
						if(astCtler.getLibElemByName(nodeType) == null){
							if(libBlockAstControllerMap.get(nodeType) == null){
								astCtler2 = new AstController("DummyForLicence", Library.getInstance().getRootElement(), project.getEclipseProject());
								astCtler2.getLibManager().getTypeFromLibraryByName(nodeType);
								libBlockAstControllerMap.put(nodeType, astCtler2);
							}
							else{
								astCtler2 = libBlockAstControllerMap.get(nodeType);
							}
						}
						else{
							astCtler2 = astCtler;
						}
						
						// This maps each licensed library type to the IEC 61131 paths where it is
						// used inside nodeType.
						Map<String, List<String>> iec1131Paths = LicensingUtils.getPathsFor1131Type(libraryElementsMap, astCtler2, nodeType);
						
						for(String libType : iec1131Paths.keySet()){
							for(String iecPath: iec1131Paths.get(libType)){
								// The first path segment is replaced by the block's namespace:
								// namespace "Prog.Blk" with iecPath "T.a.b" gives "Prog.Blk.a.b".
								// iecPath must contain a dot, or substring(-1) throws. A null
								// namespace is written as "null".
								String path = new StringBuilder(String.valueOf(linkNameSpace)).append(iecPath.substring(iecPath.indexOf("."))).toString();
								LicensingUtils.createBlockInfo(project, libraryElementsMap, blockList, libType, path.toString());
							}
							
						}
					}
				}
			}
		}
		
		return blockList;
    }
}
