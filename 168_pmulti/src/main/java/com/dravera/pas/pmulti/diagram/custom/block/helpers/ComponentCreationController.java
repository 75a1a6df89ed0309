/*
 * Static helpers that create component block types and component blocks. createComponentType
 * builds a page definition and runs CreateNewBlockTypeCommand on it. updateComponent turns an
 * existing CompoundBlock into a component: it builds a new page definition and registers a new
 * ComponentBlockType through getCBType. It then names the block, saves the open editor and the new
 * page, and saves the component-type container. createComponentBlock runs
 * CreateNewComponentBlockCommand and logs its duration. Command failures are logged and not
 * rethrown, so callers get no error signal.
 */
package com.dravera.pas.pmulti.diagram.custom.block.helpers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.ComponentInterfaceList;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateNewBlockTypeCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.create.CreateNewComponentBlockCommand;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorUtil;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;

public class ComponentCreationController {
	
	private static Logger _logger = PlatformCorePlugin.getLogger(ComponentCreationController.class);
	
	/**
	 * update new component block type after block creation
	 */
	public static void updateComponent(CompoundBlock component, String compName) {
		PageDefinition newDef = PmultiFactory.eINSTANCE.createPageDefinition();
		PageDefinitionType pt = PmultiFactory.eINSTANCE.createPageDefinitionType();
		newDef.setName(compName);
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(component);
		// newDef.getPage() is read right after this call, so the page is expected to exist once
		// resources are initialized.
		PmultiDiagramEditorUtil.initializePmultiResources(newDef, pasProj, true);
		Page newPage = newDef.getPage();
		String pageName = newPage.getName();
		// The definition first carries compName, but from here on its name, interface name and
		// display name all follow the page's name.
		newDef.setName(pageName);
		newDef.setInterfaceName(pageName);
		newDef.setDisplayName(pageName);
		newDef.setPageDefinitionType(pt);
		// Example: a page named "Pump" gives the type interface name "PumpType".
		pt.setInterfaceName(pageName + "Type");
		// getCBType already adds the new type to the project's container, and the type's name
		// equals compName at this point, so the typeId is compName.
		ComponentBlockType cb = getCBType(newDef, compName);
		component.setCbType(cb);
		component.setTypeId(cb.getName());
		component.setTypeCategory(TypeCategory.COMPOUND_BLOCK.getLiteral());
		cb.setName(compName);
		cb.setAuthor(component.getAuthor());
		cb.setCreationDate(component.getCreationDate());
		cb.setLastModificationDate(component.getLastModificationDate());
		newPage.setCbType(cb);
		String blockName="";
		// A non-empty existing interface name is kept; otherwise a name is derived from the new
		// type, and the name, interface name and display name are all set to it.
		if(component.getInterfaceName()!=null && !component.getInterfaceName().equals("")){
			blockName = component.getInterfaceName();
		}else{
			blockName = NamesProvider.getCBName(cb);
		}
		component.setName(blockName);
		component.setInterfaceName(blockName);
		component.setDisplayName(blockName);
		component.setSafetytype(cb.getSafetytype());
		
		// Link notification stays off while the editor and the new page are saved, and it is
		// switched back on right after the page save.
		MultiModelUtils.turnOffLinkNotification();
		//Save the opened editor.
		PageDefinition openPageDef = null;
		// The current editor is saved only when the GUI is running and an editor is open; its page
		// definition then joins newDef in the save notification.
		if (PmultiGUIUtil.isGuiOn()) {
			PmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent();
			if (editor != null) {
				editor.doSave(new NullProgressMonitor());
				openPageDef = editor.getPage().getPageDefinition();
			}
		}
		//Save the changed block
		MultiModelUtils.savePage(newPage);
		MultiModelUtils.turnOnLinkNotification();
		MultiInstanceController.getInstance(pasProj).refreshTree();
		ArrayList<PageDefinition> pageList = new ArrayList<PageDefinition>();
		pageList.add(newDef);
		if (openPageDef != null) {
			pageList.add(openPageDef);
		}
		// The notification list always holds newDef first, followed by the open editor's
		// definition when there is one.
		MultiModelUtils.sendSaveNotification(pageList);
		
		// The container is saved separately because getCBType added the new type to it; an
		// IOException here is only logged.
		Project actPr = PlatformUIPlugin.getProjectManager().getPasProject(newDef).getModel();
		PasMultiProgram multiProgram = actPr.getChild(PasMultiProgram.class);
		try {
			multiProgram.getComponentBlockTypesContainer().eResource().save(MultiModelUtils.getSaveOptions());
		} catch (IOException e) {
			_logger.error("PMULTI:error saving cb's container", e);
		}

	}
	
	/**
	 * create new container page definition and new component block type the pageDefinition reference
	 * @param compName : chosen by user
	 * @param author   : chosen by user
	 * @param comment  : chosen by user
	 * @return new empty pageDefinition
	 */
	public static PageDefinition createComponentType(String compName, 
			String author, String comment, String equipID, String locDesc) {
		// newDef is returned even when the command fails, possibly without the block type applied.
		// The project comes from the current PAS project rather than from an element.
		PageDefinition newDef = PmultiFactory.eINSTANCE.createPageDefinition();
		try {
			CompositeCommand compCmd  = new CompositeCommand("ComponentCreationControllerCompositeCommand"); 
			
			IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
			PmultiDiagramEditorUtil.initializePmultiResources(newDef, pasProj, true);
			
			Page newPage = newDef.getPage();
			IUndoableOperation componentCommand = new CreateNewBlockTypeCommand(compName, author, comment, null,
					newDef, newPage);
			
			compCmd.add(componentCommand);
			compCmd.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}
		return newDef;
	}

	/**
	 * Creates a type whose name, interface name and display name are all blockName, with both
	 * dates set to now and pageDef as the wrapped object. The type is added to the project's
	 * container but not saved; updateComponent saves the container afterwards.
	 */
	public static ComponentBlockType getCBType(PageDefinition pageDef, String blockName) {
		Project actPr = PlatformUIPlugin.getProjectManager().getPasProject(pageDef).getModel();
		PasMultiProgram multiProgram = actPr.getChild(PasMultiProgram.class);
		ComponentBlockType cbType = PmultiFactory.eINSTANCE.createComponentBlockType();
		
		cbType.setName(blockName);
		cbType.setInterfaceName(blockName);
		cbType.setDisplayName(blockName);
		cbType.setLastModificationDate(new Date());
		cbType.setCreationDate(new Date());
		cbType.setWrappedObject(pageDef);
		multiProgram.getComponentBlockTypesContainer().getChildren().add(cbType);
		
		return cbType;
	}
	
	public static void createComponentBlock(Page currentPage, List<AbstractBlock> blocks, 
			GridPosition gp, ComponentInterfaceList inputs, 
			String typeName, String instanceNamevalue, String author, String comment){
		// Wall-clock timing around the command; the total is logged in milliseconds.
		long start = System.currentTimeMillis();
		_logger.info("CreateNewComponentBlockCommand start time="+start);
		IUndoableOperation newCBCommand = new CreateNewComponentBlockCommand(
				currentPage, blocks, gp, inputs, typeName, instanceNamevalue, author, comment);
		try {
			newCBCommand.execute(new NullProgressMonitor(),null);
		} catch(ExecutionException e){
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}
		long end = System.currentTimeMillis();
		_logger.info("CreateNewComponentBlockCommand end time="+end);
		_logger.info("Total time for CreateNewComponentBlockCommand="+(end-start)+" milsecs");
	}

}
