/*
 * Hooks the platform lifecycle: on shutdown it stops every watch list, and on opening it brings
 * the force state of watched variables into line with the force jobs already present. The sync
 * first clears the forcing flag on all watched variables. It then walks the force list items,
 * their jobs and each job's items, collecting the matching variables and the job each belongs to.
 * Finally it marks each of those variables forced and sets its value from its own job item.
 */
package com.dravera.pas.iec1131.debug.gui.common;

import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceFactory;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PASNotifier implements IPasNotifier
{

    public void notifyPasClosingDown()
    {
        // The watch lists stop as a project's close stops them: their polls are not formatted
        // while the platform stops.
        WatchListFactory.getInstance().stopWatchingAllLists();
    }

    public void notifyPasOpening()
    {
        getLatestForceJobStatusForProject();
    }

    /**
     * At startup we might have online force jobs from the Hal. On a new debug
     * session the value of the variables should be updated to match the value
     * in the jobs
     */
    private void getLatestForceJobStatusForProject()
    {
        // With no active project there is nothing to sync, so the force flags are left as they
        // were.
        if (PlatformLogicPlugin.getProjectManager().getActivePasProject() == null)
        {
            return;
        }
        // Clearing first means that a variable found in no job ends up unforced.
        VariableForceFactory.getInstance().resetForcingAttributeForAllWatchedVariables();
        List<ForceListItem> list = ForceControlUtils.getForceItems();
        List<WatchedVariable> forcedVars = new ArrayList<WatchedVariable>();
        Map<WatchedVariable, ForceJob> forcedVarJob = new HashMap<WatchedVariable, ForceJob>();

        for (ForceListItem listItem : list)
        {
            List<ForceJob> jobList = listItem.getChildren();

            for (ForceJob job : jobList)
            {
                for (JobItem jobItem : job.getJob().values())
                {
                    List<WatchedVariable> jobVars = new ArrayList<WatchedVariable>();
                    jobVars.addAll(ForceControlUtils.findMatchingVars(jobItem));

                    for (WatchedVariable var : jobVars)
                    {
                        // If one variable matches items in several jobs, the last job seen wins
                        // here, while forcedVars holds the variable once per match, so it is
                        // processed again with that same job.
                        forcedVarJob.put(var, job);
                    }
                    forcedVars.addAll(jobVars);
                }
            }
        }

        for (WatchedVariable var : forcedVars)
        {
            ForceControlLogicUtilities.setForceAttribute(var, true);
            // This lookup is never null, because every variable in forcedVars was put into the map
            // with a job.
            Collection<JobItem> jobItemValues = forcedVarJob.get(var).getJob().values();
            Link varlink = var.getLink();
            // Picks the job item whose link is the variable's; if no item has it, the whole job
            // goes to the force manager instead.
            JobItem item = ForceControlLogicUtilities.getJobItem(varlink, jobItemValues);
            if (item != null)
            {
                String value = item.getValue().getRuntimeValue().toString();
                VariableForceFactory.getInstance().setForceValue(var, value);
            }
            else
            {
                VariableForceFactory.getInstance().initialiseVariableWithForceManager(var,
                        forcedVarJob.get(var));
            }
        }
    }
}
