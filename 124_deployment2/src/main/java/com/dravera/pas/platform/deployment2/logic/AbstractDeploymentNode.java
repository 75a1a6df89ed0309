/*
 * Base node of the deployment tree. It holds the node's deployment, disabled deployment and
 * problem marker, and pushes state upward. Setting a deployment or a disabled deployment flags
 * deployable ancestors as having deployed or disabled descendants, and setMarker passes a more
 * severe marker up toward the root. Node identity is the lowercase, type-stripped link. equals and
 * hashCode use it, and it decides whether a deployment was inferred from another node instead of
 * set for this one.
 */
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.validation.DeploymentMarkerUtils;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.graphics.Image;

public abstract class AbstractDeploymentNode implements IDeploymentEditorSelection
{
	private IDeployment2 _deployment;
	private DisabledDeployment _disabledDeployment;
	private String _typelessLowercaseLink;
	private boolean _hasDisabledDecendant;
	private boolean _hasDeployedDecendant;
	private IMarker _marker;
	private List<IMarker> _markers;

	public abstract boolean isLeaf();

	public abstract boolean isDeployable();

	public abstract Link getLink();

	@Override
	public abstract String getName();

	@Override
	public abstract Image getImage();

	public abstract boolean isFS();

	public abstract AbstractDeploymentNode[] getChildren();

	public abstract AbstractDeploymentNode getParent();

	protected AbstractDeploymentNode()
	{

	}

	/**
	 * Leaf only. A split deployment must be inferred, and isFS picks its FS or ST task. Any other
	 * deployment type yields null.
	 */
	public Task getDeployedLeafTask()
	{
		Assert.isTrue(isLeaf());

		Assert.isNotNull(_deployment);
		if (_deployment instanceof SplitDeployment2) {
			Assert.isTrue(isDeploymentInferred());
			SplitDeployment2 splitDeployment = (SplitDeployment2) _deployment;

			return isFS() ? splitDeployment.getFSTask() : splitDeployment.getSTTask();
		} else if (_deployment instanceof SingleDeployment2) {
			SingleDeployment2 singleDeployment = (SingleDeployment2) _deployment;
			return singleDeployment.getTask();
		}

		return null;
	}

	/**
	 * Non-leaf variant; the caller chooses the FS or ST side of a split deployment.
	 */
	public Task getTaskForNonLeaf(boolean isFS)
	{
		Assert.isTrue(!isLeaf());

		Assert.isNotNull(_deployment);
		if (_deployment instanceof SplitDeployment2) {
			SplitDeployment2 splitDeployment = (SplitDeployment2) _deployment;

			return isFS ? splitDeployment.getFSTask() : splitDeployment.getSTTask();
		} else if (_deployment instanceof SingleDeployment2) {
			SingleDeployment2 singleDeployment = (SingleDeployment2) _deployment;
			return singleDeployment.getTask();
		}

		return null;
	}

	public IDeployment2 getDeployment()
	{
		return _deployment;
	}

	public final boolean hasChildren()
	{
		final AbstractDeploymentNode[] children = getChildren();
		if (children != null && children.length > 0) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((getTypelessLowercaseLink() == null) ? 0 : getTypelessLowercaseLink().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		// Exact class match, so nodes of different subclasses with the same link are never equal.
		if (getClass() != obj.getClass()) return false;
		AbstractDeploymentNode other = (AbstractDeploymentNode) obj;
		if (getTypelessLowercaseLink() == null) {
			if (other.getTypelessLowercaseLink() != null) return false;
		} else if (!getTypelessLowercaseLink().equals(other.getTypelessLowercaseLink())) return false;
		return true;
	}

	/**
	 * Computed on first call and cached, so later link changes are not reflected. A compound link
	 * is cut to its first per-domain part before tail types are removed and it is lowercased.
	 */
	public String getTypelessLowercaseLink()
	{
		if (_typelessLowercaseLink == null) {
			Link link = getLink();
			if (link.isCompound()) {
				Link[] splits = link.splitByDomain();
				link = splits[0];
			}
			_typelessLowercaseLink = link.removeTailTypes().toString().toLowerCase();
		}
		return _typelessLowercaseLink;
	}

	private void setHasDisabledDecendant(boolean hasDisabledDecendant)
	{
		_hasDisabledDecendant = hasDisabledDecendant;
	}

	public boolean hasDisabledDecendant()
	{
		return _hasDisabledDecendant;
	}

	/**
	 * Climbing stops at the first ancestor that is not deployable or is already flagged, which
	 * keeps repeated calls cheap. Flags are never cleared here.
	 */
	private void markParentThatItHasDisabledDecendant()
	{
		AbstractDeploymentNode parent = getParent();
		if (parent != null && parent.isDeployable()) {
			if (!parent.hasDisabledDecendant()) {
				parent.setHasDisabledDecendant(true);
				parent.markParentThatItHasDisabledDecendant();
			}
		}
	}

	public boolean isDisabled()
	{
		if (_disabledDeployment != null) {
			return true;
		}
		return false;
	}

	public void setDisabledDeployment(DisabledDeployment disabledDeployment)
	{
		_disabledDeployment = disabledDeployment;
		// Passing null clears only this node; ancestor flags stay set.
		if (_disabledDeployment != null) {
			markParentThatItHasDisabledDecendant();
		}
	}

	public boolean isDisabledInferred()
	{
		if (_disabledDeployment != null) {
			return !getTypelessLowercaseLink().equals(_disabledDeployment.getTypelessLowercaseLink());
		}
		throw new NullPointerException("Shouldnt be querying deployment inference if no deployment is set");
	}

	public DisabledDeployment getDisabledDeployment()
	{
		return _disabledDeployment;
	}

	public boolean isDeployed()
	{
		//if I have a deployment and I am not disabled I am deployed.
		if (getDeployment() != null && !isDisabled()) {
			return true;
		}
		return false;
	}

	private void markParentThatItHasDeployedDecendant()
	{
		AbstractDeploymentNode parent = getParent();
		if (parent != null && parent.isDeployable()) {
			// A node that is disabled at this point of the climb does not flag its parent, and
			// propagation stops there.
			if (!parent.hasDeployedDecendant() && !isDisabled()) {
				parent.setHasDeployedDecendant(true);
				parent.markParentThatItHasDeployedDecendant();
			}
		}
	}

	private void setHasDeployedDecendant(boolean hasDeployedDecendant)
	{
		_hasDeployedDecendant = hasDeployedDecendant;
	}

	public boolean hasDeployedDecendant()
	{
		return _hasDeployedDecendant;
	}

	public void setDeployment(IDeployment2 deployment)
	{
		_deployment = deployment;
		if (_deployment != null) {
			markParentThatItHasDeployedDecendant();
		}
	}

	/**
	 * True when the deployment's link key differs from this node's, meaning the deployment belongs
	 * to another node.
	 */
	public boolean isDeploymentInferred()
	{
		if (_deployment != null) {
			return !getTypelessLowercaseLink().equals(getDeployment().getTypelessLowercaseLink());
		}
		throw new NullPointerException("Shouldnt be querying deployment inference if no deployment is set");
	}

	public boolean isFullyDeployed()
	{
		if (isDeployed() && !hasDisabledDecendant()) {
			return true;
		}
		return false;
	}

	public boolean isPartiallDeployed()
	{
		// Since && binds tighter than ||, this is true when the node is deployed with a disabled
		// descendant, or whenever a descendant is deployed, whatever the node's own state.
		if (isDeployed() && hasDisabledDecendant() || hasDeployedDecendant()) {
			return true;
		}
		return false;
	}

	public IMarker getMarker()
	{
		return _marker;
	}

	/**
	 * A new marker replaces the current one only if its severity is strictly higher. Example: the
	 * node holds a warning (1) and gets an error (2), so it keeps the error and passes it on to
	 * its parent. A parent already holding an error keeps its own. Null clears this node only.
	 */
	public void setMarker(IMarker marker)
	{
		if (marker == null) {
			this._marker = null;
		} else {
			if (this._marker == null) {
				this._marker = marker;
			} else {
				int existingMarkerSeverity = DeploymentMarkerUtils.getMarkerSeverity(_marker);
				int newMarkerSeverity = DeploymentMarkerUtils.getMarkerSeverity(marker);
				//the new marker has higher priority.
				if (newMarkerSeverity > existingMarkerSeverity) {
					this._marker = marker;
				}
			}
			//if this marker now affects me, I must also affect my parent.
			if (this._marker == marker) {
				AbstractDeploymentNode parent = getParent();
				if (parent != null) {
					parent.setMarker(marker);
				}
			}
		}
	}

	@Override
	public List<IMarker> getMarkers()
	{
		// Rebuilt on every call, as an empty ArrayList or as an immutable one-element list.
		if (_marker == null) {
			_markers = new ArrayList<IMarker>();
		} else {
			_markers = Collections.singletonList(_marker);
		}
		return _markers;
	}

	@Override
	public String getEditorDisplayName()
	{
		return getName();
	}
}
