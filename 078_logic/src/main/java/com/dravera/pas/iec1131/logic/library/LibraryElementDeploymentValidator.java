package com.dravera.pas.iec1131.logic.library;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.util.IDeploymentValidator;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * This validator checks, whether the POUs in a program are not restricted to be used on the peripheral or target device
 *
 */
public class LibraryElementDeploymentValidator implements IDeploymentValidator
{

	/**
	 * Small facade around POUUsageTreeVisitor to retrieve a list of encountered POU nodes
	 */
	private static class UsageTreeVisitor extends POUUsageTreeVisitor
	{
		/**
		 * A node is added every time it is visited, in visit order.
		 */
		public final List<IPOUUsageNode> pouNodes = new ArrayList<IPOUUsageNode>();

		@Override
		public void casePOUUsageNode(final IPOUUsageNode node)
		{
			pouNodes.add(node);
			super.casePOUUsageNode(node);
		}
	}

	/**
	 * The name of the last program that caused isValid() to fail.
	 */
	private String lastFailedPOUName;
	/**
	 * Set together with lastFailedPOUName, and only when isValid returns false.
	 */
	private LibraryElement lastFailedLibraryElement;

	/**
	 * Checks, whether none of the library POUs in the given program is not available on the current peripheral or target device.
	 * @param program The program to validate
	 * @param iTarget The destination device
	 * @return True, if all POUs in the program are available on this peripheral/target device, false, if not
	 */
	@Override
	public boolean isValid(final Program program, final IDeploymentTarget iTarget)
	{
		// Compared, ignoring case, against the expanded order numbers in isRestricted.
		final String deviceNr = iTarget.getTargetKey();
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program.getProject());
		final Library projectLib = LibraryManagement.getDefault().getLibraryManager()
				.getProjectLibrary(pasProject.getEclipseProject());
		// Without a project library there is nothing to check
		if (projectLib == null)
		{
			return true;
		}

		final List<String> usedPOUs = getUsedPOUs(program);
		for (final String pouName : usedPOUs)
		{
			final POU calledPOU = ProjectNavigation.getPOU(program.getProject(), pouName);
			// Names with no matching POU in the project are skipped and do not fail the check.
			if (calledPOU == null)
				continue;
			if (calledPOU.isInLibrary())
			{
				final List<LibraryElement> elements = projectLib.getElementById(pouName);
				if (elements != null && elements.size() > 0)
				{
					// Only the first element with this id is checked for restrictions.
					final LibraryElement element = elements.get(0);
					if (isRestricted(element, deviceNr))
					{
						// Stores the program name, not the POU name, for getMessage. The check
						// stops at the first restricted POU.
						lastFailedPOUName = program.getName();
						lastFailedLibraryElement = element;
						return false;
					}

				}
			}
		}

		return true;
	}

	/**
	 * Gets a list of the names of all POUs used by that program, directly or indirectly.
	 * @param program The program to query
	 * @return The names of all used POUs.
	 */
	private List<String> getUsedPOUs(final Program program)
	{
		final String programPOUName = program.getName();

		final AstController controller = AccessHalUtility.getInstance().getASTController(program.getProject());
		final POUUseTreeBuilder builder = new POUUseTreeBuilder(controller);
		IPOUUsageNode root = builder.getPouUseTree();

		UsageTreeVisitor visitor;
		// The visitor collects every node of the use tree, so the program is found wherever it
		// sits, not only among the roots.
		root.apply(visitor = new UsageTreeVisitor());

		// locate the given POU in the root nodes
		IPOUUsageNode targetNode = null;
		// pop takes from the front while addAll appends at the end, so this walk is first-in
		// first-out. Names match ignoring case, and the first match wins.
		LinkedList<IPOUUsageNode> stack = new LinkedList<IPOUUsageNode>();
		stack.addAll(visitor.pouNodes);

		while (!stack.isEmpty())
		{
			IPOUUsageNode node = stack.pop();
			if (node.getNodeName().equalsIgnoreCase(programPOUName))
			{
				targetNode = node;
				break;
			}

			final List<IPOUUsageNode> children = node.getChildren();
			if (children != null)
				stack.addAll(children);
		}

		final List<String> results = new ArrayList<String>();
		// An unknown program or one without children gives an empty list, and isValid then returns
		// true.
		if (targetNode == null || targetNode.getChildren() == null)
			return results;

		// traverse children down to the leaves
		stack.clear();
		// Only descendants are listed, not the program itself. A POU reached through several paths
		// appears once per path.
		stack.addAll(targetNode.getChildren());
		while (!stack.isEmpty())
		{
			IPOUUsageNode node = stack.pop();
			results.add(node.getNodeName());

			final List<IPOUUsageNode> childNodes = node.getChildren();
			if (childNodes != null)
				stack.addAll(childNodes);
		}

		return results;
	}

	/**
	 * Checks, whether a library element is restricted (The library element may be a POU, but may also be a nested UDT).
	 * @param element The element to check for deployment restrictions
	 * @param deviceOrderNr The device order nr to check for
	 * @return False, if the device order nr is among the allowed restrictions or the restriction list is empty, true, if not.
	 */
	private boolean isRestricted(final LibraryElement element, final String deviceOrderNr)
	{
		// Elements without a restriction fall back to the defaults in DeviceRestrictionsUtil. An
		// empty expanded list, for example families with no order numbers, counts as unrestricted.
		String supportedProductClasses = DeviceRestrictionsUtil.getProcessedLibraryElementDeploymentRestrictions(element.getDeploymentRestriction(), element.getElementLocationType() == ElementLocationType.USER_DEFINED);

		if (supportedProductClasses == null  || supportedProductClasses.isEmpty())
		{
			return false;
		}

		// Example: with "1001,1002", target key "1002" gives false and "1003" gives true.
		for (String supportedProductClass : supportedProductClasses.split(","))
		{
			if (deviceOrderNr.equalsIgnoreCase(supportedProductClass))
				return false;
		}

		return true;
	}

	/**
	 * Gets the error message encoding the last error that occurred in a call to is Valid on this validator.
	 * @return The message representing the last error that occurred during isValid.
	 */
	public String getMessage()
	{
		// Only meaningful after isValid returned false; the element fields are set only then. The
		// message shows the raw restriction string, not the expanded order numbers.
		final Object[] args =
		{ lastFailedPOUName, lastFailedLibraryElement.getElementName(), lastFailedLibraryElement.getDeploymentRestriction() };
		return NLS.bind(ResourceMessages.MSG_DEPLOYMENT_RESTRICTION_ERROR, args);
	}
}
