/*
 * Undeploys the block instances selected in the project view after the user confirms. It unwraps
 * deploy-tree entries and gathers each selected instance's deployment connections. It then adds
 * each deployed child of a selected instance that runs in the same task as that parent, together
 * with the child's connections and page. One transactional command removes the whole set. The
 * affected pages are then saved one by one, the view is refreshed and the first selected
 * instance's page is live-validated.
 */
package com.dravera.pas.pmulti.diagram.custom.ui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.deployment.UndeployTransactionalCommand;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.DeployTreeBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.viewers.StructuredSelection;

public class UndeployHandler extends AbstractHandler
{
	private static final Logger _logger = PlatformCorePlugin.getLogger(UndeployHandler.class);

	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		// A set keeps an instance that is both selected and reached as a child from being
		// undeployed twice. The parents list keeps selection order, so the project and the page to
		// validate come from the first selected instance.
		Set<BlockInstance> instances = new HashSet<BlockInstance>();
		List<BlockInstance> parents = new ArrayList<BlockInstance>();
		Set<Page> pages = new HashSet<Page>();
		List<IACConnection> conns = new ArrayList<IACConnection>();
		StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		Iterator<?> i = selection.iterator();
		while (i.hasNext()) // iterate through selected objects
		{
			Object next = i.next();
			if (next instanceof DeployTreeBlockInstance) {
				next = ((DeployTreeBlockInstance) next).getBlockInstance();
			}
			if (next instanceof BlockInstance) {
				BlockInstance block = (BlockInstance) next;
				conns.addAll(DeploymentController.getDeploymentsFromObject(block));
				parents.add(block);
			}
		}
		instances.addAll(parents);
				
		Project project = null;

		// collect pages and the deployed children running in the same task as their parent, with their connections
		for (Iterator<BlockInstance> iterator = parents.iterator(); iterator.hasNext();)
		{
			BlockInstance parent = iterator.next();
			// The project comes from the first selected instance, and every gathered instance is
			// handed to that project's editing domain.
			if (project == null)
				project = parent.getProject();
			Page parentPage = MultiModelUtils.getPageFromChild(parent);
			if (parentPage != null)
			{
				pages.add(parentPage);
			}
			Task parentTask = DeploymentController.getTaskUnitIsRunningIn(parent);
			List<BlockInstance> children = parent.getAllChildInstances();
			for (BlockInstance child : children)
			{
				if (!instances.contains(child) && child.isDeployed())
				{
					Task childTask = DeploymentController.getTaskUnitIsRunningIn(child);
					// Tasks are compared by identity, so a child joins only when the very same
					// task object is returned for it and its parent. If both lookups return null,
					// the child is also included.
					if (childTask == parentTask){
						Page childPage = MultiModelUtils.getPageFromChild(child);
						if (childPage != null)
						{
							pages.add(childPage);
						}
						instances.add(child);
						conns.addAll(DeploymentController.getDeploymentsFromObject(child));
					}
				}
			}
		}

		if (project != null)
		{
			UndeployTransactionalCommand cmd = 
				new UndeployTransactionalCommand(
					MultiModelUtils.getTransactionalEditingDomain(project),
					"Undeploy BlockInstance",
					Collections.EMPTY_LIST, instances);
			// The confirmation lists the gathered connections. Only a return code of 0 goes on to
			// undeploy; any other code leaves the model, pages and view untouched.
			int retCode = IAMServicesControllerImpl.getInstance(project).confirmConnectionSingle(null, conns,
					"Are you sure you wish to undeploy?", 6, null);

			if (retCode == 0)
			{
				// Running the command through the operation history records the undeploy there
				// instead of applying it outside the history.
				OperationHistoryFactory.getOperationHistory().execute(cmd, new NullProgressMonitor(), null);
				for (Iterator<Page> iterator = pages.iterator(); iterator.hasNext();)
				{
					Page pg = iterator.next();
					try
					{
						// A failing save is only logged and the loop continues, so one bad page
						// does not stop the remaining pages from being saved.
						MultiModelUtils.savePage(pg);
					}
					catch (Exception e)
					{
						_logger.error(e);
					
					}
				}
				
				ProjectViewManager.getCommonViewer().refresh();

				//perform live validation
				if (parents.size() > 0)
				{
					AbstractBlock block = parents.get(0).getAbstractBlock();
					if (block != null)
					{
						// The block's grandparent is cast to the page to validate. Only the first
						// selected instance's page is validated, even when the undeploy touched
						// several pages.
						Page page = (Page)block.getParent().getParent();
						MultiLiveValidator.getSoleInstance().performLiveValidation(page);
					}
				}
			}
		}
		return null;
	}
}
