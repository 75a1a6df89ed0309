/*
 * Opens the rename dialog for a visu program without blocking, clears its name field and checks
 * that the dialog shows the no-name message and reports the page as incomplete. A stub project
 * manager built from dynamic proxies returns a stub project for getPasProject and null for every
 * other call. tearDown removes the stub and disposes the shell so the next test does not inherit
 * them.
 */
package com.dravera.pas.visu.ui.rename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.ui.resources.Messages;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

/** Rename Visu Program... as the user edits the name (needs a display: xvfb-run). */
public class VisuRenameDialogTest {

	private Shell shell;

	@After
	public void tearDown() {
		// Resets the global project manager so the stub does not carry over into other tests.
		PlatformLogicPlugin.setProjectManager(null);
		if (shell != null) {
			shell.dispose();
		}
	}

	/** Emptying the name shows why OK is disabled (the field kept the unchanged name, so nothing was said). */
	@Test
	public void anEmptyNameIsReported() throws Exception {
		// Every call on this stub project returns null.
		IPasProject project = (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(),
				new Class<?>[] { IPasProject.class }, (p, m, a) -> null);
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(IProjectManager.class.getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> "getPasProject".equals(m.getName()) ? project : null));
		VisuProgram program = VisuEngModelFactory.eINSTANCE.createVisuProgram();
		program.setName("Visu_PC2");
		shell = new Shell(Display.getDefault());
		VisuRenameDialog dialog = new VisuRenameDialog(shell, program);
		// Without this, open would block in the event loop until the dialog closes.
		dialog.setBlockOnOpen(false);
		dialog.open();
		// The text field is private, so reflection is used to reach it; renaming the field breaks
		// this test.
		Field field = VisuRenameDialog.class.getDeclaredField("_nameTextField");
		field.setAccessible(true);
		((com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent) field.get(dialog)).getTextComponent().setText("");
		// SWT fires the modify handling synchronously inside setText, so the message is already
		// set here.
		assertEquals(Messages.msgDeployVisuProgramVisuProgramNameNoNameEntered, dialog.getErrorMessage());
		assertFalse(dialog.isPageComplete());
	}
}
