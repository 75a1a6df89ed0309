/*
 * Holds the editor's localized strings. The static block at the end has NLS fill each public
 * static String field from the "messages" bundle, matching property keys to field names, so a
 * field gets its text when the class is first loaded.
 */
package com.dravera.pas.pmulti.diagram.part;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    /**
     * The base name has no package part, so NLS looks for messages.properties and its locale
     * variants at the top of the class path seen by Messages.
     */
    private static final String BUNDLE_NAME = "messages"; //$NON-NLS-1$

    /**
     * Not meant to be created; only the static fields are used.
     */
    private Messages() {

    }

    /**
     * Each field name must match its key in the properties file exactly, so renaming a field means
     * renaming the key as well.
     */
    public static String PmultiCreationWizardTitle;
    public static String PmultiCreationWizard_DiagramModelFilePageTitle;
    public static String PmultiCreationWizard_DiagramModelFilePageDescription;
    public static String PmultiCreationWizard_DomainModelFilePageTitle;
    public static String PmultiCreationWizard_DomainModelFilePageDescription;

    public static String PmultiCreationWizardOpenEditorError;
    public static String PmultiCreationWizardPageExtensionError;
    public static String PmultiDiagramEditorUtil_CreateDiagramProgressTask;
    public static String PmultiDiagramEditorUtil_CreateDiagramCommandLabel;
    public static String PmultiDocumentProvider_isModifiable;
    public static String PmultiDocumentProvider_handleElementContentChanged;
    public static String PmultiDocumentProvider_IncorrectInputError;
    public static String PmultiDocumentProvider_NoDiagramInResourceError;
    public static String PmultiDocumentProvider_DiagramLoadingError;
    public static String PmultiDocumentProvider_UnsynchronizedFileSaveError;
    public static String PmultiDocumentProvider_SaveAsOperation;

    public static String AbstractParser_UnexpectedValueTypeMessage;
    public static String AbstractParser_WrongStringConversionMessage;
    public static String AbstractParser_UnknownLiteralMessage;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

}
