package com.dravera.pas.pmulti.diagram.compliance;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.compliance.control.ComplianceRuleChangeEvent;
import com.dravera.pas.platform.compliance.control.IComplianceRuleChangeListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.codegen.CompleteValidator;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Multi compliance rule change listener, notifies link changes of the affected POUs
 * and triggers the revalidation of the multi program if a rule reported by the
 * {@link MultiComplianceProblemReporter} changed.
 */
public class MultiComplianceRuleChangeListener implements IComplianceRuleChangeListener {

    private IPasProject _pasProject;

    public MultiComplianceRuleChangeListener(IPasProject pasProject) {
        _pasProject = pasProject;
    }
    
    @Override
    public void handleChange(ComplianceRuleChangeEvent complianceRuleChangeEvent) {
        List<Link> affectedLinks = new ArrayList<>();
        // With a null or empty ID list, no link notification is sent at all.
        if(complianceRuleChangeEvent.getAffectedPOUsIds() != null &&
                !complianceRuleChangeEvent.getAffectedPOUsIds().isEmpty()) {
            for(String affectedId : complianceRuleChangeEvent.getAffectedPOUsIds()) {
                Program pouFromID = ProjectNavigation.getProgramFromID(affectedId, _pasProject.getModel());
                // IDs that don't resolve to a Program are skipped.
                if(Objects.nonNull(pouFromID)) {
                    affectedLinks.add(pouFromID.getLink());
                }
            }
            // fire link change notifications for the affected POUs
            PlatformLinkNotifier.getInstance().notifyObjectsChanged(_pasProject, Link.Domain.IEC1131, affectedLinks);
        }
        
        // check if a Multi compliance marker changed
        if (MultiComplianceProblemReporter.RULE_TO_ERROR_TYPE_MAP.containsKey(complianceRuleChangeEvent.getCRuleType())) {
            CompleteValidator validator = new CompleteValidator(_pasProject);
            validator.isMultiValid();
        }
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public void teardown() {
        // handleChange needs the project, so it must not be called after teardown.
        _pasProject = null;
    }

}
