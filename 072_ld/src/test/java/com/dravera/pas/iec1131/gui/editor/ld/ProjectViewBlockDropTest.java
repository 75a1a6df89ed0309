package com.dravera.pas.iec1131.gui.editor.ld;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalEditor;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.part.PluginTransfer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A function block or function dragged from the Project view onto a rung becomes its call
 * (072's POUInstanceDrop, whose factory builds a call symbol with the block's pins). Needs a
 * display: xvfb-run.
 */
public class ProjectViewBlockDropTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The ladder editor's canvas takes the Project view's drag (it took none). */
	@Test
	public void theCanvasTakesAPouFromTheProjectView() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			LadderEditor editor = new LadderEditor();
			GraphicalViewer viewer = new ScrollingGraphicalViewer();
			viewer.createControl(shell);
			// as init and createGraphicalViewer do, without the palette that a running workbench gives
			Field domain = GraphicalEditor.class.getDeclaredField("editDomain");
			domain.setAccessible(true);
			domain.set(editor, new DefaultEditDomain(editor));
			Method setViewer = GraphicalEditor.class.getDeclaredMethod("setGraphicalViewer", GraphicalViewer.class);
			setViewer.setAccessible(true);
			setViewer.invoke(editor, viewer);

			editor.configureGraphicalViewer();

			DropTarget target = (DropTarget) viewer.getControl().getData(DND.DROP_TARGET_KEY);
			assertTrue(target != null && Arrays.asList(target.getTransfer()).contains(PluginTransfer.getInstance()));
		} finally {
			shell.dispose();
		}
	}

	/**
	 * The dropped block's call is a function's or a function block's, as the project's syntax tree
	 * tells: the factory finds the project's AST controller (a NullPointerException stopped the drop).
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void aDroppedBlockIsTakenAsAFunctionOrAFunctionBlock() throws Exception {
		// the AST asks the library management, whose platform library goes below the working directory
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setId("_demo");
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("FBL", ParserType.VAR, "FUNCTION_BLOCK FBL\nVAR_INPUT\n inc : BOOL;\nEND_VAR\n");
		sources.addSource("F1", ParserType.VAR, "FUNCTION F1 : BOOL\nVAR_INPUT\n x : BOOL;\nEND_VAR\n");
		ast.update(sources);
		// the project's controller, kept under the key the factory's createAstController uses
		Field controllers = AstControllerFactory.class.getDeclaredField("astControllers");
		controllers.setAccessible(true);
		((Map<String, AstController>) controllers.get(AstControllerFactory.getInstance())).put(project.getIdUniquePerInstance(), ast);
		IPasProject pasProject = (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(),
				new Class<?>[] { IPasProject.class }, (proxy, method, args) -> method.getName().equals("getModel") ? project : null);

		assertFalse(LadderUtility.isFunction(pasProject, "FBL"));
		assertTrue(LadderUtility.isFunction(pasProject, "F1"));
	}
}
