/*
 * Reorders a module inside its container's module list as a transactional command. For an
 * extension module, it also carries the modules that now follow it over to the linked remote
 * container. doExecuteWithResult reads the stored modules back through the getters and asks
 * getAfterIndex where each carried module belongs in the remote list. With a null target module,
 * the module goes to the end of the list stored at construction.
 */
package com.dravera.pas.hwconfig.model.commands;

import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class MoveSemanticModuleCommand extends AbstractTransactionalCommand {

	private Module moduleToMove = null;
	private Module afterModule = null;
	private EList<Module> modules = null;

	public MoveSemanticModuleCommand(
			TransactionalEditingDomain ted, EList<Module> modules, Module moduleToMove, Module afterModule) {
		// The label is empty and no affected files are declared.
		super(ted, "", Collections.EMPTY_LIST);
		this.modules = modules;
		this.moduleToMove = moduleToMove;
		this.afterModule = afterModule;
	}

	public Module getModuleToMove() {
		return moduleToMove;
	}

	public Module getAfterModule() {
		return afterModule;
	}

	public EList<Module> getModulesList() {
		return modules;
	}

	public CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable adaptable) {
		Module moduleToMove = getModuleToMove();
		Module afterModule = getAfterModule();
		
		// When the target is the module itself there is nothing to do, and success is still
		// reported.
		if(afterModule == moduleToMove) {
			return CommandResult.newOKCommandResult();
		}
		
		if(afterModule != null) {
			EList<Module> targetModulesList = HwconfigModelUtils.getModuleContainer(afterModule).getModules();
			EList<Module> sourceModulesList = HwconfigModelUtils.getModuleContainer(moduleToMove).getModules();
			// Moves across containers are not done here; they end with an OK result and no change.
			if(targetModulesList != sourceModulesList) {
				return CommandResult.newOKCommandResult();
			}
			sourceModulesList.remove(moduleToMove);
			int index = targetModulesList.indexOf(afterModule);
			// Inserting at the target's index after the removal puts the module directly in front
			// of it: in [A,B,C,D], moving D to B gives [A,B,C], then index 1 and [A,D,B,C].
			targetModulesList.add(index, moduleToMove);	
			if(moduleToMove instanceof BaseExtensionModule) {
				RemoteExtensionModule XR = ((BaseExtensionModule)moduleToMove).getLink();
				ModuleContainer remoteModContainer = HwconfigModelUtils.getModuleContainer(XR);
				Assert.isNotNull(remoteModContainer);
				ArrayList<Module> modulesToMove = new ArrayList<Module>();
				for(int i = targetModulesList.indexOf(moduleToMove)+1; i < targetModulesList.size(); ++i)
				{
					Module movingMod = targetModulesList.get(i);	
					modulesToMove.add(movingMod);
				}
				// The list is reversed because each module is inserted at the same slot, which
				// restores the original order. Following modules [B,C] reversed to [C,B] go into
				// remote [R,X] as [R,C,X], then [R,B,C,X].
				Collections.reverse(modulesToMove);
				EList<Module> remoteModules = remoteModContainer.getModules();
				for(Module m : modulesToMove)
				{
					if(remoteModules.isEmpty())
					{
						return CommandResult.newErrorCommandResult("No remote side!");
					}
					targetModulesList.remove(m);
					index = getAfterIndex(remoteModules);
					// -1 means append at the end of the remote list.
					if (index == -1) {
						remoteModContainer.getModules().add(m);
					} else {
						remoteModContainer.getModules().add(index, m);
					}
				}
			}
		} else {
			EList<Module> ourpList = getModulesList();
			ourpList.remove(moduleToMove);
			ourpList.add(moduleToMove);
		}
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Picks the slot for a carried module; the first entry must be the remote extension module.
	 * One entry gives -1 (append). Two give 1, or -1 if the second is a power module. Three or
	 * more give 2 when the second is a power module, else 1. The caller's isEmpty check keeps
	 * get(0) from failing.
	 */
	private int getAfterIndex(EList<Module> remoteModules) {
		int afterIndex = -1;
		
		if (remoteModules.size() == 1) {
			Assert.isTrue(HwconfigPackage.eINSTANCE.getRemoteExtensionModule().isInstance(remoteModules.get(0)));
		} else if (remoteModules.size() == 2) {
			Assert.isTrue(HwconfigPackage.eINSTANCE.getRemoteExtensionModule().isInstance(remoteModules.get(0)));
			if (!HwconfigPackage.eINSTANCE.getPowerModule().isInstance(remoteModules.get(1))) {
				afterIndex = 1;
			}
		} else {
			Assert.isTrue(HwconfigPackage.eINSTANCE.getRemoteExtensionModule().isInstance(remoteModules.get(0)));
			if (HwconfigPackage.eINSTANCE.getPowerModule().isInstance(remoteModules.get(1))) {
				afterIndex = 2;
			} else {
				afterIndex = 1;
			}
		}

		return afterIndex;
	}
}
