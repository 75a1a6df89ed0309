package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.hal.astvisitors.PilzReservedTypes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.DataValidator;
import com.dravera.pas.platform.logic.validation.ANameValidation;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

/**
 * Name validation for IEC 61131-3 POU names, variable names and POU folder names. Every failing
 * check sets the error text and returns false.
 */
public class A61131NameValidation extends ANameValidation {
	private static Logger	logger	= null;

	/** Project POU being renamed (not a copy of it); it is skipped by the uniqueness check. */
	private POU	currentPou	= null;

	public static Logger getLogger()
	{
		// The logger is created on first use.
		if (logger == null)
	    {
			logger = PlatformCorePlugin.getLogger(A61131NameValidation.class);
	    }
		
		return logger;
}
	/**
	 * POU name: max number of characters according to the specification.
	 */
	public static final int POU_NAME_MAX_LENGTH = 55;

	/**
	 * Variable name: max number of characters according to the specification.
	 */
	public static final int VARIABLE_NAME_LENGTH = 255;

	/**
	 * Check name compliance with IEC61131-3 rule
	 * @param identifier Identifier
	 * @return true/false
	 */
	public boolean isName1131RuleCompliant(String identifier) {
		String errorMessage = NamingObjectsValidator.isName1131RuleCompliant (identifier);
		
		if (errorMessage != null) {
			setErrorText(errorMessage);
			return false;		
		}
		else {
			return true;
		}
	}

	/**
	 * Check name syntax compliance with IEC61131-3
	 * @param identifier Identifier
	 * @return true/false
	 */
	public boolean isName1131SyntaxCompliant(String identifier) {
		String errorMessage = NamingObjectsValidator.isName1131SyntaxCompliant (identifier);
		
		if (errorMessage != null) {
			setErrorText(errorMessage);
			return false;		
		}
		else {
			return true;
		}
	}	
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.validation.ANameValidation#isValid(com.dravera.pas.platform.model.PObject,
	 *      java.lang.String)
	 */
	public boolean isValid(PObject objectCopy, String name) {
        return isValid((PBaseObject) objectCopy, name);
	}

	   /**
     * 
     *{@inheritDoc}
     *
     * @see com.dravera.pas.platform.gui.validation.ANameValidation#isValid(com.dravera.pas.platform.model.PBaseObject, java.lang.String)
     */
    public boolean isValid(PBaseObject objectCopy, String name) {
        // With no active project no check runs and every name is accepted.
        Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
        if( project != null){
            // The copy's id is looked up in the project, so the object is checked as a POU when
            // either the copy or the project child with that id is a POU. Folders are tested
            // first.
            POU childPou = (POU)	project.getChild( ProgramImpl.class, objectCopy.getId());
            if (objectCopy instanceof POUContainerFolder) {
                // A folder name only has to be unique among the folders of the copy's parent.
                return isFolderValid(name, (PObject)objectCopy.getParent());
            } else if (objectCopy instanceof POU || ((childPou instanceof POU))) {
                currentPou = objectCopy == childPou ? childPou : null;
                try {
                    return isValid(name);
                } finally {
                    currentPou = null;
                }
            } 
        }
        return true;
    }


    /**
     * Validation routine for POU folders
     * 
     * @param name
     *            the folder name to validate
     * @param parentObject
     *            the parent whose folders must not share the name
     * @return <code>true</code> if the name is valid<br>
     *         <code>false</code> otherwise
     */
    public boolean isFolderValid(String name, PObject parentObject) {
    	
    	if (name == null || (name != null && name.length() == 0)) {
    		setErrorText(NLS.bind(PASMessages.Generic_MESSAGE_MustBeFilled, PilzTitleAreaDialog.MSG_NAME));
    		return false;

    	}
    	
    	// folder name containing illegal chars  	
	    if (!DataValidator.isValid(name)) {
	          setErrorText(NLS.bind(
		    		 PASMessages.Generic_MESSAGE_ValidCharacters, new Object[] {PASMessages.NewDialog_MESSAGE_Name}) );
		      return false;
	    }
    
    	// Folders allow 256 characters, independent of the 55-character POU limit.
    	if (name.length() > 256) {
            setErrorText(NLS.bind(PASMessages.Generic_MESSAGE_MustNotBeGreaterThan, new Object[] {
                    PilzTitleAreaDialog.MSG_NAME, Integer.valueOf(256) }));
            return false;
        }
    	 
    	if (!isNameUniqueAtFolderLevel(name, parentObject)) {
            setErrorText(NLS.bind(PASMessages.Generic_MESSAGE_AlreadyExist , name));
            return false;
        }
    	
    	// this folder name is forbidden 
    	if (name.equalsIgnoreCase(ResourceMessages.POUProtection_WriteProtectedFolder) || name.equalsIgnoreCase(ResourceMessages.POUFolder_PSS)) {
    		String writeProtected=  ResourceMessages.POUProtection_WriteProtectedFolder;
    		String pss = ResourceMessages.POUFolder_PSS;
			String message = NLS.bind(ResourceMessages.MSG_ERROR_FOLDER_ERROR, writeProtected, pss);
    		setErrorText(message );
    		return false;
    	}
        return true;
    }

    
    
    private boolean isNameUniqueAtFolderLevel(String name, PObject parentObject){
    	// Without a parent there are no sibling folders to clash with.
    	if(parentObject == null){
    		return true;
    	}
    	PObject pobj = null;
        Iterator iter = parentObject.getChildren().iterator();
        while (iter.hasNext()) {
            Object obj = iter.next();
            // Only sibling folders are compared, ignoring case; a POU with the same name does not
            // clash.
            if (obj instanceof POUContainerFolder) {
            	pobj = (PObject)obj;
            	if (pobj.getName().compareToIgnoreCase(name) == 0)
                {
                    return false;
                }
            }
        }
        return true;
    }
    
	/**
	 * Call this method to validate a POU / Variable Name in an editable text
	 * object
	 */
	
	 public boolean isValid(String pouName, boolean isVariable) {
		 	
		 	String thePouName = pouName;
		 
	        // The checks run in order and the first failure returns, so its error text is the one
	        // shown.
	        if (ANameValidation.isTextNullOrEmpty(thePouName)) {
	            setErrorText( ResourceMessages.MSG_VALIDATE_NAME_FILLED);
	            return false;
	        }

	        // rule compliant
	        if ( !isName1131RuleCompliant(thePouName) ) {
	        	return false;
	        }
	      
	        // syntax compliant
	        if ( !isName1131SyntaxCompliant(thePouName) ) {
	          	return false;
	        }

	        // Length, "PSS" prefix, uniqueness, library, reserved-type and keyword checks apply
	        // only to POU names. Variables get only the rule, syntax and 255-character checks.
	        if (isVariable == false){
	        	 
				if (thePouName.length() > POU_NAME_MAX_LENGTH) {
					String errorMsg = NLS.bind(
							ResourceMessages.MSG_VALIDATE_POU_NAME_GREATER,
							POU_NAME_MAX_LENGTH);
					setErrorText(errorMsg);
					return false;
				}

				// POU name starting with 'PSS' is forbidden 
		        if (thePouName.length() > 2 &&  thePouName.substring(0,3).equalsIgnoreCase("PSS") ) {
		        	setErrorText(ResourceMessages.NAMING_VALIDATE_STARTS_WITH_PSS);
		            return false;
		        }
				
				// POU name must be unique in the project
				if(isPouNameUniqueInProject(thePouName) == false){
					return false;
				}
				
				// POU name need to check with library
				if(isPouNameInLibrary(thePouName) == true){
					return false;
				}
				// Pilz reserved types is not allowed
				if(isPilzReservedTypes(thePouName) == true){
					return false;
				}

				// reserved compiler keywords is not allowed
				if(isReservedCompilerKeyword(thePouName) == true){
					return false;
				}	
	        }
	        
			// Applies to both kinds of name. For POUs the 55-character limit has already rejected
			// anything longer, so in practice only variable names reach it.
			if (thePouName.length() > VARIABLE_NAME_LENGTH) {
				String errorMsg = NLS.bind(
						ResourceMessages.MSG_VALIDATE_POU_NAME_GREATER,
						VARIABLE_NAME_LENGTH);
				setErrorText(errorMsg);
				return false;
			}
			
	        
	        // A successful check clears any error text left by an earlier failure.
	        setErrorText(null);
	        return true;
	    }

	/**
	 * Validate if the POU name is already a reserved Pilz type
	 * @param thePouName POU name to validate.
	 * @return True if the POU name is NOT valid.
	 */
	private boolean isPilzReservedTypes(final String thePouName) {
		for (PilzReservedTypes reserved : PilzReservedTypes.values())
		{
			// Compared against the enum constant names, ignoring case.
			if (thePouName.equalsIgnoreCase(reserved.name()))
		    {
		        setErrorText(NLS.bind(ResourceMessages.NAMING_VALIDATE_SYNTAX, thePouName));
		        return true;
		    }
		}
		return false;
	}
			
	/**
	 * Check the POU name conflict with reserved compiler keywords
	 * 
	 * @param thePouName
	 * @return True if the POU name has the same name as Compiler keyword
	 */
	public boolean isReservedCompilerKeyword(String thePouName) {
		// The name is embedded as "PROGRAM <name>" and parsed. Any syntax error in the result
		// means the name cannot stand as a program identifier and is rejected as a keyword clash.
		String src = "PROGRAM " + thePouName;
		Map<String, String> VARSources = new HashMap<String, String>();
		VARSources.put(thePouName,src);

		ParserFactory factory = new ParserFactory();
		Start node =  factory.Parse(ParserType.VAR, src);
		// visit all nodes of the AST looking for syntax errors
		HasErrorVisitor errVis = new HasErrorVisitor ();
		node.apply(errVis);
		if (errVis.hasError()){
			setErrorText(NLS.bind(ResourceMessages.NAMING_VALIDATE_SYNTAX, thePouName));
			return true;	
		}
		else {
			 node = null;
			return false;
			}
	}
 
	/**
	 * DepthFirstAdapter for HasErrorVisitor (inner class)
	 */
	private class HasErrorVisitor extends DepthFirstAdapter {
		
		private boolean _hasError = false;

		/**
		 * A single syntax error node anywhere in the tree marks the whole parse as failed.
		 */
		public void caseATextSyntaxError(ATextSyntaxError node) {
			_hasError = true;
		}
		
		public boolean hasError(){
			return _hasError;
		}

	}
	/**
	 * Check the POU name conflict with library POU
	 * 
	 * @param thePouName
	 * @return True if the POU name has the same name as library POU
	 */
	public boolean isPouNameInLibrary(String thePouName){
		// Compared, ignoring case, with the library POUs and data types known to the active
		// project's AST.
		AvailableDataTypesGetter dtGetter = new AvailableDataTypesGetter(AccessHalUtility.getInstance().getASTController(PlatformLogicPlugin.getProjectManager().getActiveProject()));
		for (String type : dtGetter.getAllAvailableLibraryPOUsDTs()) {
			if(thePouName.equalsIgnoreCase(type)){
				String errorMsg = ResourceMessages.MSG_LIB_NAME_CLASH_DETECTED;
				setErrorText(errorMsg);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.platform.gui.validation.ANameValidation#isValid(java.lang.String)
	 */
	public boolean isValid(String s) {
		
      // The single-argument form always validates a POU name, never a variable name.
      return isValid(s,false);

	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.validation.ANameValidation#
	 * isNameUniqueAtProjectLevel(com.dravera.pas.platform.model.PBaseObject)
	 */
	public boolean isNameUniqueAtProjectLevel(PBaseObject pastedObject) {
		// Always reports unique. POU uniqueness is checked instead by isPouNameUniqueInProject
		// during isValid.
		return true;
	}

    /**
     * Check Pou name is unique or not
     * @param name Pou name
     * @return True = If the name is unique
     */
    private boolean isPouNameUniqueInProject(String name){
        
        // Programs and type definitions share one namespace, so both are searched.
        ArrayList<ProgramImpl> progs = ProjectNavigation.getAllChildrenFromParent(PlatformLogicPlugin
                .getProjectManager().getActiveProject(), ProgramImpl.class);
        progs.addAll(ProjectNavigation.getAllChildrenFromParent(PlatformLogicPlugin
                .getProjectManager().getActiveProject(), TypeDefinitionsImpl.class));
      
        // The message names the clashing object as "POU" unless it is a type definition.
        String placeHolder = "POU";
        
        for (Iterator iterator = progs.iterator(); iterator.hasNext();) {
            Program prog = (Program) iterator.next();
            if (currentPou != null && prog == currentPou) {
                continue;
            }
            // Case is ignored, so "Main" clashes with "MAIN".
            if (prog.getName().equalsIgnoreCase(name))
            {
            	if(prog instanceof TypeDefinitionsImpl)
            	{
            		 placeHolder = ResourceMessages.DDT_PlaceHolder;
            	}

                String errorMsg = NLS.bind(ResourceMessages.MSG_VALIDATE_ALREADY_IN_PROJECT,placeHolder, name);
                setErrorText(errorMsg);
                return false;
            }
        }
        return true;
    }


}
