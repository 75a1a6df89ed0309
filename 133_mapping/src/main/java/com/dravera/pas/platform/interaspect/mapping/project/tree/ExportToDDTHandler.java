package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * a Simple Handler for the Export To DDT Dialog. This Class calls on Execute The Ecore2EngModel class to Create a DDT file for given Project
 * @See  {@link com.dravera.pas.platform.interaspect.mapping.project.tree.Ecore2EngModel} @see Ecore2EngModel
 *
 */

public class ExportToDDTHandler extends AbstractHandler implements IHandler {

	/*
	 * Creates the DDT file at %HOMEPATH%\Desktop\ddtMappingExport.txt
	 */
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		// The command requires exactly one selected element, and it must be an IPasProject.
		// Otherwise Assert throws AssertionFailedException before anything is saved or written.
		final IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		Assert.isNotNull(selection);
		Assert.isTrue(1 == selection.size());
		Assert.isNotNull(selection.getFirstElement());
		Assert.isTrue(selection.getFirstElement() instanceof IPasProject);
		IPasProject pasProject = (IPasProject) selection.getFirstElement();
		//save All Recourses to File on Disk, to prevent Any Loading-Problems in parsing project to DDT
		try {
			// If saving fails, the export stops with a RuntimeException before the target file is
			// opened.
			pasProject.saveAllResources();
		} catch (IOException e1) {
			ExceptionLogger.logException(e1);
			throw(new RuntimeException(e1));
		}
		//prepare project for parsing
		Project project = pasProject.getModel();
		// The path uses Windows separators under HOMEPATH. For example, "\Users\x" gives
		// "\Users\x\Desktop\ddtMappingExport.txt", resolved against the current drive.
		String fileName = String.format("%s\\Desktop\\ddtMappingExport.txt", System.getenv("HOMEPATH") );
		File file = new File(fileName);
		Writer output = null;
		try {
			// FileWriter creates the file or truncates an existing one.
			output = new BufferedWriter(new FileWriter(file));
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw(new RuntimeException(e));
		}

		Ecore2EngModel ecore2EngModel = new Ecore2EngModel();
		//create the DDT from the project model
		try {
			ecore2EngModel.newDDTCreation(project);
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/*
	 * File writer helper method.
	 */
	public void println(String line, Writer writer) {
		try {
			writer.write(line);
			writer.write("\n");
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw(new RuntimeException(e));
		}
	}


}
