/*
 * Supplies the localized UI strings for the visu dialogs through Eclipse's NLS mechanism. Each
 * public static String field is filled in when the class loads, from the bundle entry whose key
 * equals the field's name. Renaming a field therefore needs the matching key renamed too, and the
 * fields must stay public, static and non-final for NLS to assign them.
 */
package com.dravera.pas.visu.ui.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the bundle, resolved by NLS to messages.properties and its locale variants in
     * this package.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.visu.ui.resources.messages"; //$NON-NLS-1$

    //regions Dialogs
    public static String deployVisuProgramTITLE;
    //region Deploy Visu Program dialog

    public static String deployVisuProgramNameLABEL;
    public static String deployVisuProgramConfigurationFileLABEL;
    public static String deployVisuProgramBrowseButtonLABEL;
    public static String deployVisuProgramBrowseDialogTITLE;
    public static String msgDeployVisuProgramPleaseSelectAConfigFile;
    public static String msgDeployVisuProgramVisuProgramNameAlreadyExists;
    public static String msgDeployVisuProgramVisuProgramNameInvalidCharacterEntered;
    public static String msgDeployVisuProgramVisuProgramNameNoNameEntered;
    public static String msgDeployVisuProgramVisuProgramNameMaxLengthExceeded;
    public static String replaceVisuProgramTITLE;
    public static String msgReplaceVisuProgramInformation;
    public static String exportNamespaceItemsTITLE;
    public static String msgExportNamespaceItemsInformation;
    public static String msgExportNamespaceItemsWarning;
    public static String msgExportNamespaceItemsError;
    public static String exportNamespaceItemsSaveTITLE;
    public static String dragDropTITLE;
    public static String visuResource;
    public static String visuProgram;

    //End regions

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
