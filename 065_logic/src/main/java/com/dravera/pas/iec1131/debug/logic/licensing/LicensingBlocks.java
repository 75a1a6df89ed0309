package com.dravera.pas.iec1131.debug.logic.licensing;

import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.info.BlockInfo;
import com.dravera.pas.services.core.logic.interfaces.IBlockInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * This Class is used to extend the IBlockInfo API.The extended class 
 * is used to determine the blocks used in the active project. This 
 * information may be used to provide licensing to certain PAS functionalities. 
 *
 */
public class LicensingBlocks extends AbstractProvider implements IBlockInfo {
  

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.service.AbstractProvider#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
	 */
	public boolean provides(IOperation operation) {
		// Only IBlockInfo operations are served by this provider; every other operation type is
		// refused.
		if (!(operation instanceof IBlockInfo)) {
			return false;
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.services.core.logic.interfaces.IBlockInfo#getBlocksUsed()
	 */
	public List<BlockInfo> getBlocksUsed() {
		// The list is rebuilt from the current deployments on every call, so nothing is cached
		// between calls.
		List<BlockInfo> blocks = getLicencingInfo();
		return blocks;
	}

	/**
	 * Method used to get the blocks utilized for the deployed runtime programs.
	 * 
	 * @return List<BlockInfo> containing blocks used.
	 */
	private List<BlockInfo> getLicencingInfo() {
		List<BlockInfo> blockInfo = new ArrayList<BlockInfo>();
		// One map is shared by every visitor below, so it ends up holding each matched block type
		// once across all programs. A block list, by contrast, gets one entry per instance found.
		Map<String, LibraryElement> map = new HashMap<String, LibraryElement>();
		Collection<RuntimeProgram> blocks = LicensingUtils
				.getDeployedRuntimePrograms();
		for (RuntimeProgram block : blocks) {
			// Programs whose project cannot be resolved add nothing to the result.
			IPasProject project = getPasProject(block);
			if (project == null) {
				continue;
			}
			// Programs without an instance tree contribute no blocks.
			IPlatformInstanceTreeNode root = (IPlatformInstanceTreeNode) block
					.getInstanceTree(false);

			if (root != null) {
				LicensedFBsVisitor visitor = new LicensedFBsVisitor(project
						.getEclipseProject(), map);
				root.apply(visitor);

				// Results are concatenated per program without removing duplicates, so the same
				// block type used in two programs gives two entries.
				blockInfo.addAll(visitor.getBlocks());
			}

		}

		return blockInfo;
	}

	/**
	 * Method used to get a PASProject from a RuntimeProgram
	 * 
	 * @param block
	 * @return A PASProject to which RuntimeProgram belongs.
	 */
	private IPasProject getPasProject(RuntimeProgram block) {
		Project model = block.getProject();
		IPasProject project = PlatformLogicPlugin.getProjectManager()
				.getPasProject(model);
		assert (project.getModel() == model);
		return project;
	}

	/**
	 * Class visitor that traverses through the instance tree and collects all
	 * the FBs utilized.
	 * 
	 */
	public class LicensedFBsVisitor extends PlatformInstanceTreeVisitor {

		/**
		 * Its name prefixes every block location built outside a runtime program node.
		 */
		private IProject _project;
		private Map<String, LibraryElement> _map = null;
		private List<BlockInfo> blockList=new ArrayList<BlockInfo>();
		/**
		 * Element name to library element, for every library visible in the project; instance data
		 * types are looked up here.
		 */
		private Map<String,LibraryElement > libraryElementsMap= new HashMap<String, LibraryElement>();
		

		/**
		 * 
		 * @param project
		 * @param map
		 */
		public LicensedFBsVisitor(IProject project,
				final Map<String, LibraryElement> map) {
			super();
			this._project = project;
			this._map = map;
			
			
			/*
			 * initialize library element map
			 */
			List<Library> libs = new ArrayList<Library>();
			// Libraries are scanned in the order the manager returns them. Null libraries are
			// skipped. When two libraries hold an element of the same name, the first one seen
			// wins.
			ILibraryManager lm = LibraryManagement.getDefault().getLibraryManager();
			libs.addAll(lm.getAllLibraries(_project));
			for (Library library : libs) {
				if (library!=null) {

					EList<LibraryElement> libraryElements = library
							.getElements();

					for (LibraryElement element : libraryElements) {
						String key = element.getElementName();
						if (!libraryElementsMap.containsKey(key)) {
							
							libraryElementsMap.put(key, element);
						}
					}
				}
			}

		}

		/**
		 * Method to get the licensed Map
		 * 
		 * @return Map<String, LibraryElement> each String is the name of block
		 *         and Librarylement is the object.
		 */
		public Map<String, LibraryElement> getLicenseInfo() {
			return _map;
		}

		/**
		 * Method to get the blocks found while visiting
		 * 
		 * @return List<BlockInfo> describing the blocks used.
		 */
		public List<BlockInfo> getBlocks() {
			return blockList;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor#visit(com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode)
		 */
		@Override
		public void visit(PlatformInstanceTreeNode node) {
			// Only children are tested against the library map, so the node the visit starts from
			// is never reported itself. A node that never had a child has no list (as in the base
			// visitor): the runtime program node of a program without variables.
			if (node.getChildren() == null) {
				return;
			}
			for (IPlatformInstanceTreeNode childNode : node.getChildren()) {

				if (childNode.getNode() instanceof IInstanceTreeNode) {
					IInstanceTreeNode innerNode = (IInstanceTreeNode) childNode
							.getNode();
					String type = innerNode.getDataType();

					// Lookup is by exact, case-sensitive data type name, since the map is a plain
					// HashMap.
					if (libraryElementsMap.containsKey(type)) {
						_map.put(type, libraryElementsMap.get(type));
						LibraryElement element = libraryElementsMap.get(type);
						BlockInfo rtpBlock = new BlockInfo();
						String location = element.getId();
						//Assuming this is the runtime program, create a unique block location
						if (node.getNode() instanceof RuntimeProgram)
						{
							// Directly under a runtime program the location is
							// project.program.instance, for example "P.Main.fb1".
							location = ((RuntimeProgram)node.getNode()).getProject().getName() + "." +  
							node.getName() + "." + innerNode.getNodeName();
						}
						else if (innerNode instanceof IInstanceTreeNode)
						{
							// Otherwise the location is built from the instance's own name upward.
							// Ancestors are prefixed up to, but not including, the topmost node,
							// which has no parent. For example, fb1 under Sub under Main under the
							// tree root gives "Main.Sub.fb1", then "P.Main.Sub.fb1" once the
							// project name is added.
							IInstanceTreeNode parentNode = innerNode;
							location = "";
							while (parentNode!=null && parentNode.getParent()!=null)
							{
								location = location.isEmpty()?parentNode.getNodeName():
									parentNode.getNodeName() + "." + location;
								parentNode = parentNode.getParent();
							}
							location = _project.getName() + "." + location;
						}
						rtpBlock.setBlockId(element.getId());
						rtpBlock.setName(element.getElementName());
						rtpBlock
								.setBlockDescription(element.getDescription() == null ? " "
										: element.getDescription());
						rtpBlock.setBlockLocation(location);
						rtpBlock.setBlockVersion(element.getVersion());
						blockList.add(rtpBlock);
					}
				}

				// Recursion happens after the check, so instances nested inside a matched block
				// are collected as well.
				childNode.apply(this);
			}
		}
	}
}
