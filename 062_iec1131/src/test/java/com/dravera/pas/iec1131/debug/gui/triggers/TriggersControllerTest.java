/*
 * Exercises the TriggersController singleton against a proxied IPasProject whose getModel returns
 * a plain framework Project and whose save calls are counted. Loading a project with no stored
 * triggers adds a TriggerRoot child holding the end-of-cycle trigger and saves once. Loading one
 * that already has a TriggerRoot takes its triggers unchanged and does not save. Because the
 * controller is shared, closeStoredTriggers runs after every test.
 */
package com.dravera.pas.iec1131.debug.gui.triggers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.debug.model.ModelFactory;
import com.dravera.pas.iec1131.debug.model.Trigger;
import com.dravera.pas.iec1131.debug.model.TriggerRoot;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Assume;
import org.junit.Test;

/**
 * The Triggers view's controller: the triggers of a project, stored as a child of its model.
 */
public class TriggersControllerTest {

	/**
	 * JUnit creates a fresh instance for each test method, so the count starts at zero in each
	 * test.
	 */
	private final AtomicInteger _saves = new AtomicInteger();

	/** a project that holds the given model and counts its saves */
	private IPasProject pasProject(final Project model) {
		return (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getModel")) {
						return model;
					}
					if (method.getName().equals("save")) {
						_saves.incrementAndGet();
					}
					// Every other method, save included, answers null; a method with a primitive
					// return type would fail on that null.
					return null;
				});
	}

	@After
	public void closeTriggers() {
		TriggersController.getInstance().closeStoredTriggers();
	}

	@Test
	public void aNewProjectGetsTheEndOfCycleTriggerAndAddedTriggersShowTheirCallPath() {
		Project model = FrameworkFactory.eINSTANCE.createProject();
		TriggersController controller = TriggersController.getInstance();
		controller.loadStoredTriggers(pasProject(model));

		Trigger endOfCycle = controller.getTriggerByID(TriggersController.END_CYCLE_ID);
		assertEquals(TriggersController.END_CYCLE_NAME, endOfCycle.getTriggerName());
		assertSame(endOfCycle, controller.getTriggerByName(TriggersController.END_CYCLE_NAME));
		assertTrue(model.getChildren().get(0) instanceof TriggerRoot);
		assertEquals(1, _saves.get());

		Trigger trigger = ModelFactory.eINSTANCE.createTrigger();
		trigger.setTriggerName("Press");
		trigger.getCallPath().addAll(Arrays.asList("Main", "FB1"));
		controller.addTrigger(trigger);
		assertEquals(2, controller.getTriggers().size());
		// Column 1 joins the call path with dots: [Main, FB1] gives Main.FB1.
		assertEquals("Main.FB1", new TriggersLabelProvider().getColumnText(controller.getTriggerByName("Press"), 1));
	}

	@Test
	public void storedTriggersAreTakenAsTheyAreWithoutSaving() {
		Project model = FrameworkFactory.eINSTANCE.createProject();
		TriggerRoot stored = ModelFactory.eINSTANCE.createTriggerRoot();
		Trigger trigger = ModelFactory.eINSTANCE.createTrigger();
		trigger.setId("T1");
		trigger.setTriggerName("Stored");
		stored.getTriggers().add(trigger);
		model.getChildren().add(stored);

		TriggersController.getInstance().loadStoredTriggers(pasProject(model));

		assertEquals(Arrays.asList(trigger), TriggersController.getInstance().getTriggers());
		assertEquals(0, _saves.get());
	}

	@Test
	public void aProjectLoadsAndClosesAfterTheTriggersViewWasClosed() {
		Shell shell;
		try {
			shell = new Shell(Display.getDefault());
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			// The return keeps shell definitely assigned for the compiler; assumeNoException
			// throws for a non-null Throwable anyway.
			return;
		}
		// The view's controls are created on a shell that is disposed at once, so the project is
		// loaded after those widgets are gone.
		new TriggersView().createPartControl(shell); // Window > Triggers, then closed
		shell.dispose();
		try {
			Project model = FrameworkFactory.eINSTANCE.createProject();
			TriggersController.getInstance().loadStoredTriggers(pasProject(model));
			assertEquals(1, TriggersController.getInstance().getTriggers().size());
			TriggersController.getInstance().closeStoredTriggers();
		} finally {
			// Clears the view on the shared controller so later tests start without it.
			TriggersController.getInstance().setView(null);
		}
	}
}
