/*
 * Turns deployment leaf links into the block instances they name. Both public methods fetch their
 * links from DeploymentUtils, either for the whole project or for one task's sorted units, then
 * share getBlockInstances. That method resolves all the links in one call, keeps only results
 * whose interface is a MultiDomainBlock, and looks up each kept result's link in the project's
 * MultiInstanceController.
 */
package com.dravera.pas.pmulti.logic.utils;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;

import java.util.ArrayList;
import java.util.List;

public class PMultiDeploymentUtils {

	public static List<TBlockInstance> getDeployedBlockInstances(
			IPasProject project) {
		List<Link> deployedLeafLinks = DeploymentUtils
				.getMultiDeployedLeafLinks(project);
		return getBlockInstances(project, deployedLeafLinks);
	}
	
	private static List<TBlockInstance> getBlockInstances(
			IPasProject project, List<Link> deployedLeafLinks) {
		List<TBlockInstance> blocks = new ArrayList<TBlockInstance>();
		PmultiLinkResolverProvider pmultiLrProvider = new PmultiLinkResolverProvider();
		List<LinkResult> linkResults = pmultiLrProvider.resolve(project, deployedLeafLinks);
		MultiInstanceController mic = MultiInstanceController.getInstance(project);
		for (LinkResult result : linkResults) {
			// The instanceof test already rejects null, so only block results pass; results that
			// resolve to anything else are dropped.
			if (result.getInterface() != null  && result.getInterface() instanceof MultiDomainBlock){
				blocks.add(mic.findBlockInstance(result.getLink()));
			}
		}
		return blocks;
	}

	/**
	 * Instances are added in the order the resolver returns its results for the task's sorted
	 * links.
	 */
	public static List<TBlockInstance> getLeafDeployableUnitsSorted(IPasProject pasProject, Task task) {
		List<Link> deployableLeafLinks = DeploymentUtils.getMultiDeployableUnitsSorted(task);
		return getBlockInstances(pasProject, deployableLeafLinks);
	}

	
	}
