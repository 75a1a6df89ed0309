package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.jface.action.IAction;
import org.junit.Test;

/**
 * The text editors' diagnostic actions name a command as their definition: plugin.xml declares
 * it, else filling the context menu logs "The command (...) is undefined".
 */
public class EditorDiagnosticCommandsTest {

	@Test
	public void theActionsCommandsAreDeclared() throws Exception {
		String pluginXml = new String(Files.readAllBytes(Paths.get("plugin.xml")), StandardCharsets.UTF_8); //$NON-NLS-1$
		for (IAction action : new IAction[] { new CreateEditorDiagnosticAction(), new AddFromExistingEditorDiagnosticAction(),
				new DeleteEditorDiagnosticAction() }) {
			assertTrue(action.getActionDefinitionId(), pluginXml.contains("<command id=\"" + action.getActionDefinitionId() + "\"")); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
