package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Lets an aspect write its own data about the backed-up executions into a backup file.
 */
public interface IBackupFileValidation {

	/**
	 * Adds this aspect's data for the given executions to the backup document.
	 * 
	 * @param executions the executions being backed up
	 * @param backupFile the backup document
	 * @param root the root element of the backup document
	 * @return the document to pass on to the next validation
	 */
	public Document writeToBackupFile(List<IMAbstractExecution> executions, Document backupFile, Element root);

	/**
	 * Checks this aspect's part of a backup document before it is restored.
	 * 
	 * @param rootNode the root node of the backup document
	 * @return an error message, or null when the document is fine
	 */
	public String verifyDocument(Node rootNode);

	/**
	 * Restores this aspect's data from a backup document whose POUs have been restored.
	 * 
	 * @param rootNode the root node of the backup document
	 */
	public void readFromBackupFile(Node rootNode);
}
