/*
 * Renames model objects (page definitions, ladder input/output blocks, component block types,
 * other blocks and block interfaces) and carries the new name into connections, typed compound
 * blocks and link addresses. updateName picks a branch by the object's runtime type, adds every
 * page it changes to the caller's set and returns old/new link pairs. Connection endpoints are
 * dot-separated strings that are rewritten in place. After an interface rename, duplicate
 * connections on the changed page are removed. A component block type rename also saves the types
 * container through the active project.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

public class UpdateBlockUtils {

	private static Logger _logger = PlatformCorePlugin.getLogger(UpdateBlockUtils.class);

	/**
	 * 
	 * @param obj
	 * @param newName
	 * @param pages receives the pages dirtied by the rename
	 * @param dependentPages 
	 * @return old/new link pairs of the renamed object
	 */
	public static List<OldNewPair> updateName(final PObject obj, final String newName, Set<Page> pages, Set<Page> dependentPages) {
		// Page definitions, ladder blocks, blocks and interfaces each add one pair. A component
		// block type adds two pairs, or none during a block independence action. Any other object
		// type throws.
		List<OldNewPair> pairs = new ArrayList<OldNewPair>();
		if (obj instanceof PageDefinition) {
			PageDefinition pageDef = (PageDefinition) obj;

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef.getProject());

			// The old link is read before the setters run, so the pair records the address as it
			// was.
			Link oldLink = pageDef.getLink();
			pageDef.getPage().setName(newName);
			pageDef.setDisplayName(newName);
			pageDef.setName(newName);
			pageDef.setInterfaceName(newName);

			// The tree refresh runs after all four setters and before the new link is read.
			MultiInstanceController.getInstance(pasProject).refreshTree();

			Link newLink = pageDef.getLink();
			pages.add(((PageDefinition)obj).getPage());

			PageDefinitionType pdt = ((PageDefinition)obj).getPageDefinitionType();
			// For example, renaming to "Pump" names the definition type "PumpType".
			String typename = newName + "Type";
			pdt.setName(typename);
			pdt.setDisplayName(typename);
			pdt.setInterfaceName(typename);

			pairs.add(new OldNewPair(oldLink, newLink));


		} else if (obj instanceof AbstractLadderBlock) {
			// obj.getName() is still the old name here, because the rename happens inside the
			// call.
			OldNewPair oldNewPair = updateAbstractLadderBlockName(obj, newName, obj.getName(), pages);

			pairs.add(oldNewPair);

		} else if (obj instanceof ComponentBlockType) {
			ComponentBlockType cbt = (ComponentBlockType)obj;

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(cbt.getProject());

			String oldName = cbt.getName();

			// The bare-name link, with a null first part, is paired separately from the type's own
			// link from getLink.
			Link oldLink = new Link(null, oldName);

			Link originalLink = cbt.getLink();
			TypesController typesCtrl = TypesController.getInstance(pasProject.getModel());
			// During a block independence action the type keeps its own name. Only compound blocks
			// on dependentPages are retyped, and no link pairs are produced.
			if (!MultiModelUtils.isBlockIndependenceAction()) {
				updateComponentBlockTypeName(cbt, newName);
				pairs.add(new OldNewPair(originalLink, cbt.getLink()));

				Link newLink = new Link(null, newName);
				pairs.add(new OldNewPair(oldLink, newLink));

				pages.addAll(updateCBName(typesCtrl, oldName, newName, dependentPages));

			} else {
				pages.addAll(updateCBName(typesCtrl, oldName, newName, dependentPages));
			}
			// Components are dirtied under the new name before the old name's registration is
			// removed.
			typesCtrl.dirtyComponentsOfType(newName);
			typesCtrl.removeComponentBlockType(oldName);

			pages.add(cbt.getWrappedObject().getPage());

			saveCBTypeContainerToDisk();

		} else if (obj instanceof AbstractBlock) {

			AbstractBlock ab = (AbstractBlock)obj;
			Page page = ab.getPage();
			//link of the block before the rename
			Link oldLink = new LinkBuilder().add(new Link(null, page.getName())).add(new Link(ab.getName(), null)).toLink();

			updateAbstractBlockName(ab, newName);
			page = ab.getPage();

			Link newLink= new LinkBuilder().add(new Link(null, page.getName())).add(new Link(ab.getName(), null)).toLink();

			pairs.add(new OldNewPair(oldLink, newLink));
			pages.add(page);

		} else if (obj instanceof BlockInterface) {
			BlockInterface bif = (BlockInterface) obj;
			Link oldLink = bif.getLink();
			updateBlockInterfaceName(bif, newName);
			Link newLink = bif.getLink();

			// The interface's block is expected to sit directly on a page, because its parent is
			// cast to Page.
			pages.add((Page) bif.getBlock().getParent());
			pairs.add(new OldNewPair(oldLink, newLink));
		}else {
			throw new RuntimeException("What is this?: " + obj);
		}

		return pairs;

	}

	private static void updateBlockInterfaceName(BlockInterface bInterface, String newName) {
		// Connection endpoints are rewritten first, then the name fields, with the link address
		// set to the bare new name.
		updateInterfaceConnections(bInterface, newName);
		bInterface.setName(newName);
		bInterface.setInterfaceName(newName);
		bInterface.setDisplayName(newName);
		bInterface.setLinkAddress(newName);
	}

	/**
	 * rename the componentblocktype and, if the name really changed, its page and pageDef.
	 * 
	 * @param cbType
	 * @param newName
	 */
	private static void updateComponentBlockTypeName(ComponentBlockType cbType, String newName) {

		String oldName = cbType.getName();

		cbType.setName(newName);
		cbType.setInterfaceName(newName);
		cbType.setDisplayName(newName);

		// The comparison ignores case, so "Mixer" to "MIXER" renames only the type, and its page
		// and page definition keep "Mixer".
		if (!oldName.equalsIgnoreCase(newName)) {
			PageDefinition pageDefn = cbType.getWrappedObject();
			Page page = pageDefn.getPage();
			pageDefn.setName(newName);
			pageDefn.setDisplayName(newName);
			pageDefn.setInterfaceName(newName);

			page.setName(newName);
		}

	}

	private static void saveCBTypeContainerToDisk(){
		// The project comes from the UI's active project, not from the renamed type. A save
		// failure is only logged.
		Project actPr = PlatformUIPlugin.getProjectManager().getActiveProject();
		PasMultiProgram multiProgram = actPr.getChild(PasMultiProgram.class);
		try {
			multiProgram.getComponentBlockTypesContainer().eResource().save(MultiModelUtils.getSaveOptions());
		} catch (IOException e) {
			_logger.error("PMULTI:error saving cb's container", e);
		}
	}

	private static Set<Page> updateCBName(TypesController typesController, final String oldName, final String newName, Set<Page> dependentPages){
		Set<Page> dirtyPages = new HashSet<Page>();

		// An empty new name retypes nothing and returns an empty set.
		if (newName.length() > 0) {
			List<AbstractBlock> blocks = typesController.getBlocksOfType(TypeCategory.COMPOUND_BLOCK.getLiteral(), oldName);
			for (AbstractBlock bi:blocks){
				Page page = MultiModelUtils.getPageFromChild(bi);
				// An empty dependentPages means every page qualifies. Otherwise only blocks on
				// listed pages are retyped.
				if (!dependentPages.isEmpty() && !dependentPages.contains(page)) continue;
				bi.setTypeId(newName);
				// The "name" parameter is kept in step with the type id.
				bi.getParameters().put("name", newName);
				dirtyPages.add(page);
			}
			return dirtyPages;
		}
		return dirtyPages;
	}
	private static void updateAbstractBlockName(AbstractBlock aBlock, String newName) {


		updateBlockConnections(aBlock, newName);

		aBlock.setInterfaceName(newName);
		aBlock.setDisplayName(newName);
		aBlock.setName(newName);

	}

	private static void updateBlockConnections(AbstractBlock aBlock, String newName) {
		//InputInterface
		for (InputInterface ifce: aBlock.getVisibleInputInterfaces()){
			if (ifce == null) continue;
			Connection con = ifce.getConnection();

			if (con != null) {
				// The block part of each input connection's right side is replaced, so "Old.In1"
				// becomes "New.In1". The endpoint must contain a dot.
				String[] nameParts = con.getRight().split("\\.");
				con.setRight(newName + "." + nameParts[1]);
			}
		}

		//OutputInterface
		for (OutputInterface ifce: aBlock.getVisibleOutputInterfaces()){
			if (ifce == null) continue;

			for (Connection con:ifce.getConnections()){
				if (con != null) {
					// For output interfaces, the left side of every connection is rewritten the
					// same way.
					String[] nameParts = con.getLeft().split("\\.");
					con.setLeft(newName + "." + nameParts[1]);
				}
			}
		}

	}

	/**
	 * 
	 * @param iface
	 * @param newName
	 * @return first page with a connection that was changed
	 */
	public static Page updateInterfaceConnections(BlockInterface iface, String newName){
		Page dirtyPage = null;
		boolean isInput = false;
		// If an endpoint is not exactly two parts, the bare new name is used. With several output
		// connections, the address from the last connection processed is the one used to remove
		// duplicates.
		String newAddress = newName;
		if (iface != null){

			if (iface instanceof InputInterface) {
				Connection con = ((InputInterface)iface).getConnection(); 

				isInput = true;
				if (con != null) {
					String[] nameParts = con.getRight().split("\\.");
					if (nameParts.length == 2){
						// For example, "Valve.Open" renamed to "Close" becomes "Valve.Close",
						// which keeps the block part.
						newAddress = nameParts[0] + "." + newName;
					}

					con.setRight(newAddress);
					dirtyPage = con.getPage();
				}
			} else if (iface instanceof OutputInterface) {

				for (Connection con:((OutputInterface)iface).getConnections()){
					if (con != null) {
						String[] nameParts = con.getLeft().split("\\.");
						if (nameParts.length == 2){
							newAddress = nameParts[0] + "." + newName;
						}
						con.setLeft(newAddress);
						// Only the first connection's page is reported and cleaned, even if later
						// connections lie on other pages.
						if (dirtyPage == null){
							dirtyPage = con.getPage();
						}
					}
				}
			}
		}
		if (dirtyPage != null){
			// isInput tells the lookup which side of a connection holds the new address.
			removeDuplicateConnections(dirtyPage, isInput, newAddress);
		}
		return dirtyPage;
	}

	private static void removeDuplicateConnections(Page dirtyPage,
			boolean isInput, String newAddress) {
		// The page cache is marked dirty before the connections for the new address are fetched.
		dirtyPage.dirtyCache();
		@SuppressWarnings("unchecked")
		EList<Connection> connList = dirtyPage.getConnectionsForInterface(newAddress, isInput);
		Set<Connection> connsToRemove = new HashSet<Connection>();
		// Each unmarked connection marks every other connection with the same left and right ends,
		// ignoring case. With three equal connections A, B and C, A marks B and C, and B and C are
		// then skipped, so only A stays.
		for (Connection conn:connList){
			for (Connection otherConn:connList){
				if (!conn.equals(otherConn)){
					if (!connsToRemove.contains(conn)){
						if (conn.getLeft().equalsIgnoreCase(otherConn.getLeft()) && conn.getRight().equalsIgnoreCase(otherConn.getRight())){
							connsToRemove.add(otherConn);
						}
					}
				}
			}
		}
		dirtyPage.removeConnections(new ArrayList<Connection>(connsToRemove));

	}



	/**
	 * changes all of the interface names to match the new block name type (new interface not created for CB's)
	 * and adds the pages that were changed to pages
	 * @param selectedPObject
	 * @param newName
	 * @param oldName
	 * @param pages
	 * @return old/new link pair of the component block type interface
	 */
	private static OldNewPair updateAbstractLadderBlockName(PObject selectedPObject, String newName, String oldName, Set<Page> pages) {

		//use the connections of the interface names to then set the other connections with the correct names
		AbstractLadderBlock ab = (AbstractLadderBlock) selectedPObject;
		// The component block type is the one attached to the page that contains this ladder
		// block.
		ComponentBlockType cbt = MultiModelUtils.getPageFromChild(ab).getCbType(); 
		//has input that need to be updated
		boolean isInput = false;
		BlockInterface bInterface;

		// An input ladder block exposes its output interface to the type. Any other ladder block
		// is treated as OutputMulti, and its input interface is used.
		if (ab instanceof InputMulti) {
			bInterface = ((InputMulti)ab).getOutput();
			isInput = true;
		} else {
			bInterface = ((OutputMulti)ab).getInput();
			isInput = false;
		}

		updateBlockInterfaceName(bInterface, newName);


		// Both links use the same type, so they differ only in the interface name.
		OldNewPair inf = new OldNewPair(MultiModelUtils.formatCBTypeInterfaceLink(cbt, oldName), MultiModelUtils.formatCBTypeInterfaceLink(cbt, newName));		
		ab.setInterfaceName(newName);
		ab.setDisplayName(newName);

		//update the interfaces of every compound block of this type
		for (CompoundBlock cbi: cbt.getComponentBlocks()){
			//dirty pages
			pages.add((Page) cbi.eContainer().eContainer());
			// For parameter interfaces, the parameter point name on each instance is also renamed.
			if (selectedPObject instanceof InputMulti && ((InputMulti)selectedPObject).getOutput().getCategory() == InterfaceCategory.PARAMETERS){
				TypesController.getInstance(selectedPObject).updateParameterPointName(cbi, newName, oldName);	
			}

			if (isInput){//update the first input with the old name

				// Only the first interface whose name matches oldName, ignoring case, is
				// rewritten.
				for (InputInterface in:cbi.getInputInterfaces()){
					if (in.getName().equalsIgnoreCase(oldName)){
						updateInterfaceConnections(in, newName);
						break;
					}
				}
			} else {
				for (OutputInterface out:cbi.getOutputInterfaces()){
					if (out.getName().equalsIgnoreCase(oldName)){
						updateInterfaceConnections(out, newName);
						break;
					}
				}
			}
		}
		// Blocks of this type are dirtied once, after every instance has been updated.
		TypesController.getInstance(cbt).dirtyBlocks(cbt);
		// The block's own name is set last. oldName was already passed in, so the loop did not
		// depend on this order.
		ab.setName(newName);




		return inf;
	}
}
