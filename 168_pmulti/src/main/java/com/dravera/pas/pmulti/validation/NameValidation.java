package com.dravera.pas.pmulti.validation;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.validation.INameValidation;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.validation.AspectBlockNameValidation;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.impl.CompoundBlockImpl;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * This class implements the name verification for the multi project which
 * are validated before or while renaming
 */
public class NameValidation {
	
	/**
	 * Verify the name of project, Page, CompoundBlock, Interface
	 * @param selectedObject
	 * @param newName
	 * @return error text, or null if the name is valid
	 */
	public static String verifyName(PObject selectedObject, String newName) {
		// A name equal to the current one, ignoring case, skips every check. For example, renaming
		// "Pump" to "PUMP" is always accepted. A null newName fails this test and is caught by the
		// empty check below.
		if (selectedObject.getName().equalsIgnoreCase(newName))
			return null;
		String tempName = newName;
		// This may be null when the object is not under a page. The page-level uniqueness check is
		// then skipped.
		Page page = MultiModelUtils.getPageFromChild(selectedObject);
		//Check that the name is not empty
		if (NamingObjectsValidator.isTextNullOrEmpty(newName)) {
			return NLS.bind(PASmultiMessages.PilzTitleAreaDialog_Message_MustBeFilled, PASMessages.NewDialog_MESSAGE_Name);
		}
	
		//Check the name with the aspect block name validation
		AspectBlockNameValidation _nameValidator = new AspectBlockNameValidation();
		if (!_nameValidator.isValid(selectedObject,tempName)) {
			return _nameValidator.getErrorText();
		}
		
		//Check that the InputInterfaces in the CompoundBlock do not have the same name as that 
		//of the outputInterfaces in the CompoundBlock, if yes, name is invalid.
		if (selectedObject.getParent() instanceof CompoundBlockImpl) {
			// The comparison is case-sensitive. The object's own name cannot match, because an
			// unchanged name already returned at the top.
			boolean _result= isUniqueInterfaceName(newName, (CompoundBlockImpl)selectedObject.getParent()); 
			if(!_result)
				return NLS.bind(PASmultiMessages.PilzTitleAreaDialog_Message_AlreadyExist,newName);
		}
		//Check if the pages in the project do not have the same name, other than that of the current page
		Project project = PlatformUIPlugin.getProjectManager().getPasProject(selectedObject).getModel();
		// A conflict is reported only when both the project check and NamesProvider report the
		// name as not unique.
		if ((!NamingObjectsValidator.isNameUniqueInProject(project, selectedObject)) &&
									(!NamesProvider.isNameUnique(tempName))) {
			return NLS.bind(PASmultiMessages.PilzTitleAreaDialog_Message_AlreadyExist,newName);			
		}
		
		//Check if the pages in the currently edited pmulti program do not have the same name, other than that of the current page
		if (page != null && !NamesProvider.isNameUniqueForPage(tempName, page)) {
			return NLS.bind(PASmultiMessages.PilzTitleAreaDialog_Message_AlreadyExist,newName);
		}
		
		INameValidation nameValidationProvider = NamingObjectsValidator.isValid(selectedObject, tempName);
		if (nameValidationProvider != null) {
			return nameValidationProvider.getErrorText();						
		}
		
		// Type names are checked last, after all generic name rules have passed.
		String cbtTypeErrortext = verifyTypeNameName(selectedObject, newName);
		if (cbtTypeErrortext != null) {
			return cbtTypeErrortext;
		}
		return null;
	}
	
	/**
	 * Verify the type name in case of CBT, page or pageDef
	 * @param selectedObject
	 * @param newName
	 * @return error text
	 */
	public static String verifyTypeNameName(PObject selectedObject, String newName) {
		// Only component block types, pages and page definitions must not clash with a component
		// block type name.
		if ((selectedObject instanceof ComponentBlockType) || (selectedObject instanceof Page)
				|| (selectedObject instanceof PageDefinition)) {
			//to validate component block type name and project name
			Set<String> existingTypeNames = new HashSet<String>();
			PasMultiProgram multiProgram = selectedObject.getProject()
					.getChild(PasMultiProgram.class);
			EList<PBaseObject> cbTypes = multiProgram.getComponentBlockTypesContainer().getChildren();
		    for (PBaseObject obj : cbTypes) {
		        // Every child of the container must be a ComponentBlockType, or this cast throws.
		        ComponentBlockType cbType = (ComponentBlockType)obj;
		        // Names are lowercased, so "Motor" clashes with an existing "motor". If this is
		        // called directly with an unchanged name, the object's own type name counts as a
		        // clash.
		        existingTypeNames.add(cbType.getName().toLowerCase());
		    }
		    if (existingTypeNames.contains(newName.toLowerCase())) {
				return NLS.bind(PASmultiMessages.PilzTitleAreaDialog_Message_AlreadyExist,newName);		
	    	} else {
	    		if (selectedObject instanceof ComponentBlockType) {
	    			// Recursive CB Check
		    		if (MultiModelUtils.isRecursiveCB(newName, (ComponentBlockType) selectedObject)) {
		    			// The recursion check runs only for component block types whose new name
		    			// has no clash.
		    			return NLS.bind(PASmultiMessages.CBT_CONTAINS_BLOCK_OF_TYPE, newName);		    			
		    		}
	    		}
	    		
	    	}
		}
		return null;
	}

	/**
	 * Check that the InputInterfaces in the CompoundBlock do not have the same name as that 
	 * of the outputInterfaces in the CompoundBlock, if yes, name is invalid.
	 * @param name
	 * @param block
	 * @return true/false
	 */
	public static boolean isUniqueInterfaceName(String name, CompoundBlockImpl block) {
		
		//Check InputInterface
		for (BlockInterface inter : block.getInputInterfaces()) {
			// This comparison is case-sensitive, unlike the type name check.
			if (inter.getName().equals(name)) {
				return false;
			}
		}
		//Check OutputInterface
		for (BlockInterface inter : block.getOutputInterfaces()) {
			if (inter.getName().equals(name)) {
				return false;
			}
		}
		return true;		
	}
	
	/**
	 * Get the new name for the cb instance put on the page 
	 * @return the block name, or null if there is no GUI or no current page
	 */
	public static String getUniqueBlockNameInPage() {
		// Without the GUI there is no diagram editor, so no name is proposed.
		if (!PmultiGUIUtil.isGuiOn()) {
			return null;
		}
		String blockName = null;
		PmultiDiagramEditor dEditor = PmultiDiagramEditor.getCurrent();
		if (dEditor != null) {
			// The diagram element of a pmulti editor is expected to be a Page.
			Page page = (Page)dEditor.getDiagram().getElement();
			if (page != null) {
				blockName = NamesProvider.getBlockNameInPage(page);				
			}
		}
		return blockName;
	}
}
