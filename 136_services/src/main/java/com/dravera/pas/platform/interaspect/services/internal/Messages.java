/*
 * Holds the localized texts for the interaspect services dialogs, preference labels and mapping
 * messages as public static String fields. The static initializer has NLS fill each field from the
 * properties bundle whose key matches the field name, so the fields are ready once the class is
 * first loaded.
 */
package com.dravera.pas.platform.interaspect.services.internal;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, looked up as a path with the dots as folder separators.
	 * It must match the bundle file's location and name.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.interaspect.services.internal.messages"; //$NON-NLS-1$
    
	// IAM dialog messages start.
	
	public static String SaveResourceDialog_TITLE;
	/**
	 * Each field name is a key in the bundle, so renaming a field needs the same rename in the
	 * properties files.
	 */
	public static String SaveResourceDialog_BUTTON_Yes;
	public static String SaveResourceDialog_BUTTON_No;
	public static String SaveResourceDialog_BUTTON_Cancel;
	public static String MSG_SaveResultInDeletionOfSharedDataConnections;
	public static String MSG_DependentEditorsNeedSaving;
	
	public static String SaveAllDialog_TITLE;
	public static String MSG_DoYouWantToSaveAllTheChanges;
	
	public static String ResourceDeleteDialog_TITLE;
	public static String ResourceDeleteDialog_BUTTON_Ok;
	public static String ResourceDeleteDialog_BUTTON_Cancel;
	public static String MSG_DeletionOfSharedData;
	public static String MSG_DoYouWantToSaveTheChanges;	
	public static String ResourceDeleteDialog_LABEL_ConnectedData1;
	public static String ResourceDeleteDialog_LABEL_ConnectedData2;
	public static String ResourceDeleteDialog_LABEL_ConnectionType;
	public static String ResourceDeleteDialog_LABEL_Editor;	
	/**
	 * Labels naming the connection types shown in the delete dialog.
	 */
	public static String ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToIO;
	public static String ResourceDeleteDialog_LABEL_ConnectionType_IO_IOToIO;
	public static String ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToVar;
	public static String ResourceDeleteDialog_LABEL_ConnectionType_Deployment;
	public static String ResourceDeleteDialog_LABEL_ConnectionType_Diagnostic;
	
	public static String UNDEPLOY_TITLE;
	
	// IAM dialog preferences start.
	
	public static String P_Delete;
	public static String P_Close_All;
	
	public static String P_Close;
	public static String P_Save;
	public static String P_SaveAll;
	public static String P_Undeploy;
	public static String P_Wait;
	public static String ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToModBus;
	public static String ResourceDeleteDialog_LABEL_ConnectionType_IO_IOToModBus;
    
    
	// IAM dialog preferences end.
	
	// Mapping and PASconnect texts.
	
	public static String ICMGeneralEditor_Mapping_Label;
	public static String PASconnectMappings_ValidSubProjectOnly;
	public static String PASconnectMappings_CannotParseFile;
	public static String PASconnect_LocationInformation;
	public static String PASconnect_LocationInformation_Mapped;
	
	static {
		// init class with externalized Strings
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	/**
	 * Private so the class is never instantiated; callers read the static fields directly.
	 */
	private Messages() {
	}
	
}
