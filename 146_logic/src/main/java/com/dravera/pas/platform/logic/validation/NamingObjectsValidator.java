package com.dravera.pas.platform.logic.validation;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.osgi.util.NLS;

/**
 * Provider and utilities for name validations
 *
 */
public class NamingObjectsValidator {

	private static Logger logger=null;
	
	/**
	 * The logger is created on first use and reused after that.
	 */
	public static Logger getLogger()
	{
		if ( logger==null)
		{
			logger = PlatformCorePlugin.getLogger( NamingObjectsValidator.class);
		}
		return logger;
	}

    /**
     * Check name given by user for being null or empty.
     * 
     * @param text
     *            given name
     * @return boolean for status of string
     */
    public static boolean isTextNullOrEmpty( String text) {
        return (text == null || text.length() == 0);
    }


    /**
     * Check the name for uniqueness among the children of the same object type.
     * 
     * @param name is the string containing the value of the 
     * name field
     * @param entityType is the string containing the value of 
     * object type of the new object
     * @param parentObject the parent whose children are checked
     * @return boolean for status of name
     */
    public static boolean isNameUnique( String name, String entityType, PObject parentObject) {
        // A missing parent means no siblings, so the name counts as unique.
        if (parentObject == null)
            return true;
        List<?> children = parentObject.getChildren();
        PObject pobj = null;
        Iterator<?> itr = children.iterator();
        while (itr.hasNext()) {
            Object obj = itr.next();
            if (obj instanceof PObject) {
                pobj = (PObject) obj;
                // A clash needs both the same name and the same object type, each compared
                // case-insensitively. The same name on a different type is allowed.
                if (pobj.getName().compareToIgnoreCase( name) == 0) {
                	if (pobj.getObjectType().equalsIgnoreCase( entityType)) {
                		return false;
                	}
                }
            }
        }
        return true;
    }
    
    
	/**
	 * Check the newly given name for uniqueness only in comparison with a specific set of exiting names.
	 * @param name
	 *            given name
	 * @param names
	 *            list of to be compared names
	 * @return boolean for status of name
	 */
	public static boolean isNameUnique(String name, Collection<String> names) {
		Iterator<String> itr = names.iterator();
		while(itr.hasNext()) {
			String elem = itr.next();
			if(elem.compareToIgnoreCase(name)==0) {
				return false;
			}  
		}
		return true;
	}
	
	/**
	 * Check the newly given name for uniqueness within the same parent.
	 * @param name
	 *            given name
	 * @param origName
	 *            original name
	 * @param parentObject
	 *            given Parent Object
	 * @return boolean for status of name
	 */
	public static boolean isNameUniqueForRename(String name, String origName, PObject parentObject) {
		if (parentObject == null)
			return true;
		List<?> children = parentObject.getChildren();
		PObject pobj = null;
		Iterator<?> itr = children.iterator();

		while (itr.hasNext()) {
			Object obj = itr.next();
			if (obj instanceof PObject) {
				pobj = (PObject) obj;
				// A sibling matching origName is skipped so the object being renamed does not
				// clash with itself.
				if (pobj.getName().compareToIgnoreCase(origName) == 0)
				{
					// dont check the original name in rename of object
				}
				else if (pobj.getName().compareToIgnoreCase(name)==0) {
					return false;
				}
			}
		}
		return true;
	}

    /**
     * @param project
     *            project object
     * @param newObject
     *            newly creating object
     * @return boolean for status of name
     */
    public static boolean isNameUniqueInProject( Project project, PBaseObject newObject) {
        // The search runs only for object types that the metadata marks as unique at project
        // scope. All other types count as unique at once.
        if (MetaDataReader.INSTANCE.mustBeUniqueAtProjectScope(newObject.getObjectType()) ) {
            // eAllContents walks the whole containment tree below the project, not just its direct
            // children.
            for (TreeIterator i = project.eAllContents(); i.hasNext();) {
                Object projectObject = i.next();
                if (projectObject instanceof PObject ) {
                	if ( newObject.getObjectType().equalsIgnoreCase( ((PObject)projectObject).getObjectType()) ) {
                		// The object itself is skipped by id, so an object already in the project
                		// does not clash with its own entry.
                		if (newObject.getId().equals( ((PObject) projectObject).getId()) )
                			continue;
                		// newObject is cast to PObject here, so callers must pass a PObject.
                		if ( ((PObject)newObject).getName().equalsIgnoreCase( ((PObject)projectObject).getName()) ) {
                			return false; // is not unique
                		}
                	}
                }
            }
        }
        return true; // is Unique
    }
    
    /**
     * Checks that no object in the given project already uses the given name.
     * All contents of the project are searched recursively.
     * 
     * @param project
     *            project object
     * @param newName
     *            the name to check
     * @param objectWithSameTypeAndParent
     *            not used by the check
     * @return boolean for status of name
     */	
	public static boolean isNameUniqueInProject( Project project, String newName, List<PBaseObject> objectWithSameTypeAndParent) {
		// Unlike the other overload, this ignores object type and metadata. Any object anywhere in
		// the project with the same name, in any letter case, makes the name non-unique.
		for (TreeIterator i = project.eAllContents(); i.hasNext();) {
			Object projectObject = i.next();

			if (projectObject instanceof PObject ) 
			{
				if ( newName.equalsIgnoreCase( ((PObject)projectObject).getName()) ) {
					return false; 
				}
			}
		}
		return true; // is Unique
	}	

    /** Checks the proposed name against the IEC 61131 identifier rules
     * @param proposedName as proposed string
     * @return the error message, or null if the name is compliant */
    public static String isName1131RuleCompliant( String proposedName) {
        // The result is null when the name is compliant and a message otherwise. Checks run in
        // order and the first failure is reported.
        String errorMessage = "";
        if (proposedName == null || "".equals( proposedName)) {
            errorMessage = PASMessages.NAMING_VALIDATE_CANNOT_BE_BLANK;
            return errorMessage;
        }

        if ( Character.isDigit(proposedName.charAt(0)) ) {
            errorMessage =  PASMessages.NAMING_VALIDATE_IDENTIFIER_DIGIT;
            return errorMessage;
        }
        if ( Character.isWhitespace(proposedName.charAt(0)) ) {
            errorMessage = NLS.bind( PASMessages.NAMING_VALIDATE_IDENTIFIER_CHAR, proposedName.charAt(0));
            return errorMessage;
        }
        // Every character must be a Unicode identifier part. "__" is rejected anywhere, and a
        // trailing underscore is rejected only after the first position, so "a_" fails here. A
        // lone "_" passes this loop and is caught below.
        for (int i = 0; i < proposedName.length(); i++) {
            if (!Character.isUnicodeIdentifierPart(proposedName.charAt(i))) {
                errorMessage = NLS.bind( PASMessages.NAMING_VALIDATE_IDENTIFIER_CHAR, proposedName.charAt(i));
                return errorMessage;
            }
            // Do not allow two continuous underscore
            if ((proposedName.charAt(i) == '_') && (i > 0)) {
                if (proposedName.charAt(i - 1) == '_') {
                    errorMessage = PASMessages.NAMING_VALIDATE_MULTI_UNDERLINE;
                    return errorMessage;
                } else {
                    if (i == (proposedName.length() - 1)) {
                        errorMessage = PASMessages.NAMING_VALIDATE_END_UNDERLINE;
                        return errorMessage;
                    }
                }
            }

        }
        // Do not allow a single underscore as name
        if ( proposedName.charAt( 0) == '_' && proposedName.length()==1) {
            errorMessage = PASMessages.NAMING_VALIDATE_FOLLOW_WITH;
            return errorMessage;
        }
        // Without a Unicode flag, \w covers only ASCII letters, digits and underscore. Non-ASCII
        // letters accepted by the loop above are therefore reported here with the first such
        // character.
        String expresstion = "[^\\w]"; //$NON-NLS-1$
        Pattern p1 = Pattern.compile( expresstion, Pattern.CASE_INSENSITIVE);
        Matcher matcher1 = p1.matcher(proposedName);
        if ( matcher1.find()) {
            errorMessage = NLS.bind( PASMessages.NAMING_VALIDATE_IDENTIFIER_CHAR, matcher1.group());
            return errorMessage;
        }
        return null;
    }

    /** Checks whether the proposed name equals a provided IEC 61131 keyword
     * 
     * @param proposedName as proposed string
     * @return String the error message if the given string is a keyword, else null
     */
    public static String isName1131SyntaxCompliant( String proposedName) {
        String errormessage = "";
        ArrayList<String> iec61131Syntax = getAll61131Syntax();
        for (int i = 0; i < iec61131Syntax.size(); i++)
            if (iec61131Syntax.get( i).equalsIgnoreCase( proposedName)) {
                errormessage = NLS.bind( PASMessages.NAMING_VALIDATE_SYNTAX, proposedName);
                return errormessage;
            }
        return null;
    }

    /**
     * @return ArrayList of all unique PLC syntax
     */
    private static ArrayList<String> getAll61131Syntax() {
        ArrayList<String> returnArray = new ArrayList<String>();
        // Keyword lists from all providers are appended, and duplicates are kept.
        IConfigurationElement[] implementorsNameValidators = getConfigurationElements( "com.dravera.pas.platform.gui.1131syntaxprovider"); //$NON-NLS-1$
        if (implementorsNameValidators != null) {
            for( int i = 0; i < implementorsNameValidators.length; i++) {
                returnArray.addAll( getExtensionPointProvidedSyntax( implementorsNameValidators[i]));
            }
            return returnArray;
        }
        return returnArray;
    }

    /**
     * @param pElem
     *            IConfigurationElement
     * @return ArrayList<String> 
     */
    private static ArrayList<String> getExtensionPointProvidedSyntax( IConfigurationElement pElem) {
        ArrayList<String> strs = new ArrayList<String>();
        Class[] noType = new Class[0];
        Object[] noParameter = new Object[0];
        pElem.getAttributeNames();
        if (pElem.getAttribute( "class") != null) { //$NON-NLS-1$
            try {
                // The created extension is used only for its class. A second instance is built
                // through a public no-argument constructor and getAllSyntax is called
                // reflectively, so a provider needs both and must return an ArrayList of strings.
                Class provider = pElem.createExecutableExtension( "class").getClass(); //$NON-NLS-1$
                Constructor con = provider.getConstructor( noType);
                Method method;
                method = provider.getMethod( "getAllSyntax", noType); //$NON-NLS-1$
                strs = (ArrayList<String>) method.invoke( con.newInstance( null), noParameter);
            } catch( SecurityException e) {
                ExceptionLogger.logException( e);
            } catch( IllegalArgumentException e) {
                ExceptionLogger.logException( e);
            } catch( CoreException e) {
                ExceptionLogger.logException( e);
            } catch( NoSuchMethodException e) {
                ExceptionLogger.logException( e);
            } catch( IllegalAccessException e) {
                ExceptionLogger.logException( e);
            } catch( InvocationTargetException e) {
                // Only failures thrown inside the provider are passed on. All other errors are
                // logged and leave the result empty.
                ExceptionLogger.rethrow( e);
            } catch( InstantiationException e) {
                ExceptionLogger.logException( e);
            }

        }
        return strs;
    }

    /**
     * @param object
     *            PObject
     * @param name
     *            as string
     * @return IValidation implementation object
     */
    public static INameValidation isValid( PObject object, String name) {
        // Get extensions attached to extension point
        IConfigurationElement[] implementorsNameValidators = getConfigurationElements( "com.dravera.pas.platform.gui.nameValidationProvider"); //$NON-NLS-1$
        // Providers are asked in registry order. The first one that rejects the name is returned
        // so the caller can read its getErrorText. null means all accepted or none is registered.
        INameValidation nameValidationProvider = null;
        if (implementorsNameValidators != null) {

            // Get Extension points declared classes
            for( int i = 0; i < implementorsNameValidators.length; i++) {
                nameValidationProvider = getExtensionImplementation( implementorsNameValidators[i], "nameValidationProviderClass"); //$NON-NLS-1$
                if (nameValidationProvider != null) {
                    if (!nameValidationProvider.isValid( object, name)) {
                        return nameValidationProvider;
                    }
                }

            }
        }
        return null;
    }

    /**
     * Retrieves extension class implementing the Name validation.
     * @param element Configuration element of the extension.
     * @param classId Id of the class of the extension.
     * @return INameValidation implementation or null.
     */
    private static INameValidation getExtensionImplementation( IConfigurationElement element, @SuppressWarnings( "unused") String classId) {

        INameValidation nameValidationProvider;

        // The attribute name is fixed, so the classId argument has no effect.
        if (element.getAttribute( "nameValidationProviderClass") != null) { //$NON-NLS-1$

            try {

                nameValidationProvider = (INameValidation) element.createExecutableExtension( "nameValidationProviderClass"); //$NON-NLS-1$
                return nameValidationProvider;

            } catch( CoreException e) {
                // A provider that cannot be created is logged and treated as absent, so its check
                // is skipped.
                ExceptionLogger.logException( e);
                getLogger().error( "Failed to get Name Validation Provider by using Extension Point.", e); //$NON-NLS-1$
                return null;
            }
        }
        return null;
    }

    private static IConfigurationElement[] getConfigurationElements( String extensionID) {
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        // With no extension registry available, null is returned and callers treat it as no
        // providers.
        if (registry == null)
            return null;
        IExtensionPoint extensionPoint = registry.getExtensionPoint(extensionID);
        IConfigurationElement elements[] = extensionPoint.getConfigurationElements();
        return elements;
    }
}
