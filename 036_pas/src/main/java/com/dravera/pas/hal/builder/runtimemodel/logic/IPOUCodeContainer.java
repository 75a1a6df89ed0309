/*
 * Declares access to generated POU code: runtime programs per task or all FS ones, globals per PLC
 * resource, and the tasks, along with checks for program errors and contributed code. Three
 * methods may throw SafetyCheckException: getRTPs, performFinalContributedCodeSafetyCheck, and
 * generatePousForResource, which yields the generated function blocks for one resource.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.Iterator;

public interface IPOUCodeContainer {

	public Iterable<IRuntimeProgram> getRTPs(Task task) throws SafetyCheckException ;

	public Iterator<IRuntimeProgram> getAllFsRtps() ;

	public Iterable<PVariable> getGlobals(PLCResource res);

	public Iterator<Task> getTasks();

	public boolean doesContainerHandlerRtp(IMInterface i);

	public boolean doesProgamContainErrors(Project project);

	public void performFinalContributedCodeSafetyCheck() throws SafetyCheckException;

	public boolean isPssGetCheckSumfsProjectCalledInLibraryBlocks(Object fpou);

	public Collection<IGeneratedFunctionBlock> generatePousForResource(PLCResource modifiedResource) throws SafetyCheckException;

	public short isUDPFunctionCalled(Task task);
}
