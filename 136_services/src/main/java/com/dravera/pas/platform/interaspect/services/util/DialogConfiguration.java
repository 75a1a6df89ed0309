/*
 * Maps a dialog type id to its title, button labels, message and note, all drawn from the Messages
 * strings. Callers pass one of the int constants to the four static lookups, which switch over the
 * ids and return null for an id they don't handle. The ids are 0, 1 and 3 to 7; there is no id 2.
 * The length of each label array sets how ConnectionRemovalSingleDialog codes its results, since
 * that dialog maps buttons by their count.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.services.internal.Messages;

import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorPart;

/**
 * This class contains the various configurations for
 * the different dialogs. It has separate fields that
 * are static constants that make it easy to configure.
 * The titles, button labels, and messages can also be
 * bound to values during creation of the dialog.
 *
 */
public class DialogConfiguration {
	
	/**
	 * Constant for strategic dialog #0 - the delete resource dialog
	 */
	public static final int DELETE_DIALOG = 0;
	
	/**
	 * Each constant copies the Messages value when this class is initialized, so later changes to
	 * a Messages field are not seen here.
	 */
	public static final String DELETE_TITLE = Messages.ResourceDeleteDialog_TITLE;
	public static final String[] DELETE_BUTTONS = {Messages.ResourceDeleteDialog_BUTTON_Ok,
													Messages.ResourceDeleteDialog_BUTTON_Cancel};
	public static final String DELETE_NOTE = Messages.MSG_DeletionOfSharedData;
	
	/**
	 * Constant for strategic dialog #1 - asking whether or not to save a file
	 */
	public static final int SAVE_DIALOG = 1;
	
	public static final String SAVE_TITLE = Messages.SaveResourceDialog_TITLE;
	public static final String[] SAVE_BUTTONS = {Messages.SaveResourceDialog_BUTTON_Yes,
												Messages.ResourceDeleteDialog_BUTTON_Cancel};
	public static final String SAVE_NOTE = Messages.MSG_SaveResultInDeletionOfSharedDataConnections;
	
	/**
	 * Constant for strategic dialog #3 - for saving all files dialog
	 */
	public static final int SAVE_ALL_DIALOG = 3;
	
	public static final String SAVE_ALL_TITLE = Messages.SaveAllDialog_TITLE;
	public static final String SAVE_ALL_MESSAGE = Messages.MSG_DoYouWantToSaveAllTheChanges;
	public static final String SAVE_ALL_NOTE = Messages.MSG_SaveResultInDeletionOfSharedDataConnections;
	public static final String[] SAVE_ALL_BUTTONS = {Messages.SaveResourceDialog_BUTTON_Yes, 
													Messages.ResourceDeleteDialog_BUTTON_Cancel};
	
	/**
	 * Constant for strategic dialog #4 - dialog for close one editor
	 */
	public static final int CLOSE_DIALOG = 4;
	
	/**
	 * Close reuses the save title and note but adds a third button. In a three-button dialog, the
	 * middle (No) button yields result 1 and the last (Cancel) yields 2.
	 */
	public static final String CLOSE_TITLE = SAVE_TITLE;
	public static final String[] CLOSE_BUTTONS = {Messages.SaveResourceDialog_BUTTON_Yes,
												   Messages.SaveResourceDialog_BUTTON_No,
												   Messages.SaveResourceDialog_BUTTON_Cancel};

	public static final String CLOSE_NOTE = SAVE_NOTE;
	
	/**
	 * Constant for strategic dialog #5 - dialog for close all editors
	 */
	public static final int CLOSE_ALL_DIALOG = 5;
	
	public static final String CLOSE_ALL_TITLE = SAVE_ALL_TITLE;
	public static final String CLOSE_ALL_NOTE = SAVE_ALL_NOTE;
	public static final String[] CLOSE_ALL_BUTTONS = {Messages.SaveResourceDialog_BUTTON_Yes,
													   Messages.SaveResourceDialog_BUTTON_No,
													   Messages.SaveResourceDialog_BUTTON_Cancel};
	
	/**
	 * Constant for strategic dialog #6 - dialog for undeploying resources.
	 */
	public static final int UNDEPLOY_DIALOG = 6;
	
	public static final String UNDEPLOY_TITLE = Messages.UNDEPLOY_TITLE;
	public static final String UNDEPLOY_MESSAGE = Messages.MSG_DeletionOfSharedData;
	public static final String UNDEPLOY_NOTE = UNDEPLOY_MESSAGE;
	public static final String[] UNDEPLOY_BUTTONS = {Messages.SaveResourceDialog_BUTTON_Yes,
													 Messages.ResourceDeleteDialog_BUTTON_Cancel};
	
	/**
	 * Constant for strategic dialog #7 - dialog for close or deleting resources
	 * but without a cancel. These will only have the yes button.
	 */
	public static final int CLOSE_NO_CANCEL_DIALOG = 7;
	
	public static final String CLOSE_NO_CANCEL_TITLE = SAVE_TITLE;
	/**
	 * A single label means the dialog can report only result 0 from its button.
	 */
	public static final String[] CLOSE_NO_CANCEL_BUTTONS = {Messages.SaveResourceDialog_BUTTON_Yes};
	public static final String CLOSE_NO_CANCEL_NOTE = "";
	
	public static String getDialogTitle(int dialog){
		String title = null;
		switch (dialog) {
		case  DELETE_DIALOG:
			title = DELETE_TITLE;
			break;
        case SAVE_DIALOG:
            title = SAVE_TITLE;
            break;
        case SAVE_ALL_DIALOG:
            title = SAVE_ALL_TITLE;
            break;
        case CLOSE_DIALOG:
        	title = CLOSE_TITLE;
        	break;
        case CLOSE_ALL_DIALOG:
        	title = CLOSE_ALL_TITLE;
        	break;
        case UNDEPLOY_DIALOG:
        	title = UNDEPLOY_TITLE;
        	break;
        case CLOSE_NO_CANCEL_DIALOG:
        	// Same value as CLOSE_NO_CANCEL_TITLE, which is itself SAVE_TITLE.
        	title = SAVE_TITLE;
        	break;
		}
		return title;
	}
	
	/**
	 * Returns the shared constant array itself, not a copy, so the same array instance reaches
	 * every dialog of that type.
	 */
	public static String[] getButtonStrings(int dialog){
		String[] strs = null;
		switch (dialog) {
		case  DELETE_DIALOG:
			strs = DELETE_BUTTONS;
			break;
        case SAVE_DIALOG:
            strs = SAVE_BUTTONS;
            break;
        case SAVE_ALL_DIALOG:
            strs = SAVE_ALL_BUTTONS;
            break;
        case CLOSE_DIALOG:
        	strs = CLOSE_BUTTONS;
        	break;
        case CLOSE_ALL_DIALOG:
        	strs = CLOSE_ALL_BUTTONS;
        	break;
        case UNDEPLOY_DIALOG:
        	strs = UNDEPLOY_BUTTONS;
        	break;
        case CLOSE_NO_CANCEL_DIALOG:
        	strs = CLOSE_NO_CANCEL_BUTTONS;
        	break;
		}
		return strs;
	}
	
	/**
	 * DELETE_DIALOG has no case here and gets null. part is read only for SAVE and CLOSE, where it
	 * must be non-null; projectName is used only for SAVE_ALL and CLOSE_ALL.
	 */
	public static String getDialogMessage(int dialog,IEditorPart part, String projectName){
		String message = null;
		switch (dialog) {
        case SAVE_DIALOG:
        	// NLS.bind puts the editor title in place of a {0} placeholder; for example, a pattern
        	// "Save {0}?" with title Main.java gives "Save Main.java?".
        	message = NLS.bind(Messages.MSG_DoYouWantToSaveTheChanges, part.getTitle());
            break;
        case SAVE_ALL_DIALOG:
            message = NLS.bind(SAVE_ALL_MESSAGE, projectName);
            break;
        case CLOSE_DIALOG:
        	message = NLS.bind(Messages.MSG_DoYouWantToSaveTheChanges, part.getTitle());
        	break;
        case CLOSE_ALL_DIALOG:
        	message = NLS.bind(SAVE_ALL_MESSAGE, projectName);
        	break;
        case UNDEPLOY_DIALOG:
        	// Undeploy and close-without-cancel show the shared-data deletion text as is, with
        	// nothing bound.
        	message = UNDEPLOY_MESSAGE;
        	break;
        case CLOSE_NO_CANCEL_DIALOG:
        	message = UNDEPLOY_MESSAGE;
        	break;
		}
		return message;
	}
	
	/**
	 * Unlike the message lookup, every id, including DELETE_DIALOG, has a note here.
	 */
	public static String getDialogNote(int dialog){
		String note = null;
		switch (dialog) {
		case  DELETE_DIALOG:
			note = DELETE_NOTE;
			break;
        case SAVE_DIALOG:
            note = SAVE_NOTE;
            break;
        case SAVE_ALL_DIALOG:
            note = SAVE_ALL_NOTE;
            break;
        case CLOSE_DIALOG:
        	note = CLOSE_NOTE;
        	break;
        case CLOSE_ALL_DIALOG:
        	note = CLOSE_ALL_NOTE;
        	break;
        case UNDEPLOY_DIALOG:
        	note = UNDEPLOY_NOTE;
        	break;
        case CLOSE_NO_CANCEL_DIALOG:
        	note = CLOSE_NO_CANCEL_NOTE;
        	break;
		}
		return note;
	}
	
}
