/*
 * Supplies the children shown in the project manager tree, mixing EMF item-provider children with
 * block instances taken from the project's MultiInstanceController. An open project shows its
 * multi program, and the multi program and the block types container use the item providers. A
 * block instance shows its non-hidden child instances. Any other model object has the pages among
 * its item-provider children replaced by their visible root block instances. That last branch also
 * installs, once, an element comparer on the project manager viewer. The comparer is kept in a
 * static field shared by all instances.
 */
package com.dravera.pas.pmulti.diagram.custom.internal.providers;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.IElementComparer;

public class MultiAdapterFactoryContentProvider extends AdapterFactoryContentProvider
{
	/**
	 * Static, so one comparer is installed per class. It stays null while the project manager
	 * viewer does not exist, so installation is tried again on later calls to the fallback branch
	 * of getChildren.
	 */
	private static IElementComparer comparer;
	
	public MultiAdapterFactoryContentProvider()
	{
		super(MultiComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}
	
	@Override
	public boolean hasChildren(Object object)
	{
		// A closed project reports no children, matching getChildren, which returns an empty array
		// for it.
		if(object instanceof IPasProject)
			return ProjectManager.isOpenIPasProject(object);

		// Hidden block instances are not counted as children here, as getChildren leaves them out.
		if(object instanceof TBlockInstance)
			return getChildren(object).length > 0;
		
		return super.hasChildren(object);
	}
	
	@Override
	public Object[] getElements(Object object)
	{
		return super.getElements(object);
	}

	@Override
	public Object[] getChildren(Object object)
	{
		
		
		// An open project shows its multi program.
		if(object instanceof IPasProject)
		{
			if(!ProjectManager.isOpenIPasProject(object))
				return new Object[0];
			return new Object[] { ((IPasProject)object).getModel().getChild(PasMultiProgram.class) };
		}

		if(object instanceof PasMultiProgram || object instanceof ComponentBlockTypesContainer)
			return super.getChildren(object);

		if(object instanceof TBlockInstance)
		{
			// Block instances without an abstract block are kept; only those whose abstract block
			// is hidden are dropped.
			List<TBlockInstance> children = findChildren(object);
			// do not include hidden children
			ArrayList<Object> listToShow = new ArrayList<Object>();
			for(TBlockInstance tBlockInstance:children){
				if(tBlockInstance.getAbstractBlock() == null || !tBlockInstance.getAbstractBlock().isHidden())
					listToShow.add(tBlockInstance);
			}
			return listToShow.toArray();
		}
		
		// The controller is looked up from the parent's project when the first child is reached,
		// and only if the parent is an EObject. A non-EObject parent, or one with no item-provider
		// children, therefore yields an empty array. Children that are not pages are left out.
		MultiInstanceController mic = null;
		
		List<Object> children =  new ArrayList<Object>();
		for(Object obj:super.getChildren(object))
		{
			if(mic == null && object instanceof EObject)
			{
				IPasProject pasPrj = PlatformLogicPlugin.getProjectManager().getPasProject((EObject)object);
				mic = MultiInstanceController.getInstance(pasPrj);
			}
			
			if(mic != null && obj instanceof Page)
			{
				TBlockInstance tbi = mic.findRootInstance((Page)obj);
				if (tbi != null)
				{
					// The error status is refreshed before each root instance is handed to the
					// viewer.
					tbi.updateErrorStatus();
					
					if(tbi.getAbstractBlock() != null){
						if(!tbi.getAbstractBlock().isHidden())
							children.add(tbi);
					}else children.add(tbi);
				}
			}
		}
		
		// Only this branch installs the comparer, so it is not set until some other model object
		// has been expanded.
		if(comparer == null) setComparerForProjectManager();
		
		return children.toArray();
	}

	/**
	 * Prefers the controller's current instance for this instance's link. If the controller has
	 * none, it falls back to the instance's own child list.
	 */
	private List<TBlockInstance> findChildren(Object object) {
		TBlockInstance bInst = ((TBlockInstance)object);

		MultiInstanceController mic = MultiInstanceController.getInstance(bInst.getProject());

		TBlockInstance updatedBInst = mic.findBlockInstance(bInst.getLink());
		
		List<TBlockInstance> children;
		if(updatedBInst != null)
			children = updatedBInst.getBlockInstances();
		else children = bInst.getBlockInstances();
		return children;
	}

	// Sets a comparer for TBlockInstances on the CommonViewer of the Project Manager tree.
	private void setComparerForProjectManager() {
		if(ProjectViewManager.getCommonViewer() != null)
		{
			// Null equals only null. Two block instances use their own equals, and anything else
			// uses a.equals(b), including a non-null a against a null b. The hash is 0 for null
			// and the element's hashCode otherwise.
			comparer = new IElementComparer() {
				
			@Override
			public boolean equals(Object a, Object b) {
				if(a == null) {
					if(b == null) 
						return true;
					else 
						return false;
				}
				if(a instanceof TBlockInstance && b instanceof TBlockInstance)
				{
					TBlockInstance tbi1 = (TBlockInstance)a;
					TBlockInstance tbi2 = (TBlockInstance)b;
					return tbi1.equals(tbi2);
				}
				return a.equals(b);
			}
				
				@Override
				public int hashCode(Object element) {
					return element == null ? 0 : element.hashCode();
				}
			};
			
			// Fails if the viewer already has a comparer; the static field keeps this class from
			// installing a second one.
			Assert.isTrue(ProjectViewManager.getCommonViewer().getComparer() == null, 
					"Unable to set comparer for TBlockInstances in Project Manager - already exists: " + 
							ProjectViewManager.getCommonViewer().getComparer());

			
			ProjectViewManager.getCommonViewer().setComparer(comparer);
		}
	}
	
	@Override
	public Object getParent(Object object)
	{
		// Block instances answer with their own parent instead of the EMF container lookup.
		if(object instanceof TBlockInstance)
			return ((TBlockInstance)object).getParent();
		
		return super.getParent(object);
	}
}
