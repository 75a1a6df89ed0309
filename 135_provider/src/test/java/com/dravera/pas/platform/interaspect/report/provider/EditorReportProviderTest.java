package com.dravera.pas.platform.interaspect.report.provider;

import static org.junit.Assert.assertFalse;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Proxy;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.junit.Test;

/** Which editors get the I/O mapping report. */
public class EditorReportProviderTest {

	private static IEditorPart editor(final IEditorInput input) {
		return (IEditorPart) Proxy.newProxyInstance(EditorReportProviderTest.class.getClassLoader(),
				new Class<?>[] { IEditorPart.class }, (proxy, method, args) -> "getEditorInput".equals(method.getName()) ? input : null); //$NON-NLS-1$
	}

	/** Only the mapping editor of the active project is reported: not another editor, nor that of an inactive project. */
	@Test
	public void onlyTheMappingEditorOfTheActiveProject() {
		EditorReportProvider provider = new EditorReportProvider();
		IEditorInput other = (IEditorInput) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IEditorInput.class }, (proxy, method, args) -> null);
		assertFalse(provider.isSupported(editor(other)));

		Project inactive = FrameworkFactory.eINSTANCE.createProject();
		inactive.setId("P1"); //$NON-NLS-1$
		assertFalse(provider.isSupported(editor(new ICMMappingEditorInput(inactive))));
	}
}
