package com.dravera.pas.iec1131.gui.editor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.eclipse.ui.texteditor.AbstractDocumentProvider;
import org.junit.Test;

/**
 * The POU editors take edits of a POU only where the user may edit it: a write-protected POU is
 * read-only in them, as in the compare editor.
 */
public class A1131TextEditorDocumentProviderTest {

	private static POUEditorInput input(ProtectionStatus status) {
		Program program = ProgFactory.eINSTANCE.createProgram();
		POUProtectionProperty protection = SystementitiesFactory.eINSTANCE.createPOUProtectionProperty();
		protection.setProtectionStatus(status);
		program.setPouProtectionProperty(protection);
		return new POUEditorInput(null, program);
	}

	@Test
	public void aWriteProtectedPouIsReadOnlyInItsEditors() throws Exception {
		// the provider as the editor makes it, without the workspace its constructor asks for
		Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe"); //$NON-NLS-1$
		unsafeField.setAccessible(true);
		A1131TextEditorDocumentProvider provider = (A1131TextEditorDocumentProvider) ((sun.misc.Unsafe) unsafeField.get(null))
				.allocateInstance(A1131TextEditorDocumentProvider.class);
		Field elements = AbstractDocumentProvider.class.getDeclaredField("fElementInfoMap"); //$NON-NLS-1$
		elements.setAccessible(true);
		elements.set(provider, new HashMap<Object, Object>());

		assertFalse(provider.isModifiable(input(ProtectionStatus.WRITE)));
		assertTrue(provider.isReadOnly(input(ProtectionStatus.WRITE)));
		assertTrue(provider.isModifiable(input(ProtectionStatus.NONE)));
	}
}
