package com.dravera.pas.platform.deployment.gui.dialogs.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/** The checks a new task passes before the dialog or the create-task command creates it. */
public class TaskValidatorTest
{
	/** The keyword check reads the extension registry; outside the platform an empty one is installed. */
	@BeforeClass
	public static void installRegistry() throws Exception
	{
		// The keyword list of the IEC 61131 name check is declared with no providers.
		if (RegistryFactory.getRegistry() == null)
		{
			final Object token = new Object();
			final IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		String xml = "<plugin><extension-point id=\"1131syntaxprovider\" name=\"syntax\"/></plugin>";
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		if (registry.getExtensionPoint("com.dravera.pas.platform.gui.1131syntaxprovider") == null)
			registry.addContribution(new ByteArrayInputStream(xml.getBytes("UTF-8")),
							ContributorFactorySimple.createContributor("com.dravera.pas.platform.gui"), false, null, null, null);
	}

	private static ITaskContainingDeploymentTarget target(Task... tasks)
	{
		final EList<Task> list = new BasicEList<Task>(Arrays.asList(tasks));
		return (ITaskContainingDeploymentTarget) Proxy.newProxyInstance(TaskValidatorTest.class.getClassLoader(),
						new Class<?>[] { ITaskContainingDeploymentTarget.class }, (p, m, a) -> {
							if (m.getName().equals("getTasks")) return list;
							throw new UnsupportedOperationException(m.getName());
						});
	}

	private static Task task(String name, int priority, int type, String value)
	{
		Task t = DeploymentFactory.eINSTANCE.createTask();
		t.setName(name);
		t.setExecutionName(name);
		t.setPriority(priority);
		t.setTaskType(type);
		t.setTextValue(value);
		return t;
	}

	/** A well-formed task on a target that has room for it is accepted. */
	@Test
	public void acceptsNewTask()
	{
		TaskValidator validator = new TaskValidator(target(task("Fast", 1, 0, "10")));
		assertTrue(validator.isValid(task("Slow", 4, 0, "100")));
		assertEquals(0, validator.getErrorCode());
	}

	/** Task names clash on a target regardless of case. */
	@Test
	public void refusesNameUsedOnTarget()
	{
		TaskValidator validator = new TaskValidator(target(task("Fast", 1, 0, "10")));
		assertFalse(validator.isValid(task("FAST", 4, 0, "100")));
		assertEquals(TaskValidator.ERROR_NAME, validator.getErrorCode());
	}

	/** The interval must lie in 2..2000000 (both ends inclusive) and be an integer. */
	@Test
	public void refusesIntervalOutOfRange()
	{
		TaskValidator validator = new TaskValidator(target());
		assertTrue(validator.isValid(task("T", 4, 0, "2")));
		assertFalse(validator.isValid(task("T", 4, 0, "1")));
		assertEquals(TaskValidator.ERROR_INTERVAL, validator.getErrorCode());
		assertFalse(validator.isValid(task("T", 4, 0, "ten")));
		assertEquals(ResourceMessages.MSG_Interval_Value_Must_Be_Integer, validator.getMessage());
	}

	/** Same priority, type and interval clash, unless the task is an interval own task (type 1). */
	@Test
	public void refusesDuplicateIntervalUnlessOwnTask()
	{
		ITaskContainingDeploymentTarget plc = target(task("Fast", 4, 0, "50"), task("Own", 4, 1, "50"));
		TaskValidator validator = new TaskValidator(plc);
		assertFalse(validator.isValid(task("Other", 4, 0, "50")));
		assertEquals(TaskValidator.ERROR_DUPLICATE, validator.getErrorCode());
		assertTrue(validator.isValid(task("Other", 4, 1, "50")));
	}

	/** A comment longer than the dialog's 1000-character field is refused. */
	@Test
	public void refusesLongComment()
	{
		char[] text = new char[1001];
		Arrays.fill(text, 'x');
		Task t = task("T", 4, 0, "100");
		t.setExecutionComment(new String(text));
		TaskValidator validator = new TaskValidator(target());
		assertFalse(validator.isValid(t));
		assertEquals(TaskValidator.ERROR_COMMENT, validator.getErrorCode());
	}
}
