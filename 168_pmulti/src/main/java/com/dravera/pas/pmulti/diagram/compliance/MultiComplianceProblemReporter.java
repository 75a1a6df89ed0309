/*
 * Collects the compliance markers of a project's multi program and groups them by rule type for
 * the compliance controller. The set of pages is built once per call. It takes the page of each
 * page definition in the programs container and the wrapped object's page of each component block
 * type. For each rule type in the static map whose rule is not in IGNORE state, a marker visitor
 * walks every page for the mapped marker type and wraps what it finds. The rule change listener
 * reads the same map to decide whether to revalidate the multi program.
 */
package com.dravera.pas.pmulti.diagram.compliance;

import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.control.IComplianceProblemReporter;
import com.dravera.pas.platform.compliance.control.MarkerWrapper;
import com.dravera.pas.platform.compliance.model.CRModelPlugin;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.MultiMarkerVisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IMarker;

/**
 * Multi compliance problem reporter, so create a {@link MarkerWrapper} Map for any Page of exactly 1 multi Program and reports this map back to
 * the {@link ComplianceController}.
 */
public class MultiComplianceProblemReporter implements IComplianceProblemReporter {

    /**
     * Keys are the only rule types this reporter handles. Each value is the marker type id
     * searched for on the pages.
     */
    public static final Map<CRuleType, String> RULE_TO_ERROR_TYPE_MAP = new HashMap<CRuleType, String>();
    
    static {
        RULE_TO_ERROR_TYPE_MAP.put(CRuleType.MULTI_MAX_PAGE_SIZE, "com.dravera.pas.pmulti.diagram.pagesizeinerror");
        RULE_TO_ERROR_TYPE_MAP.put(CRuleType.CODE_REVIEW, "com.dravera.pas.pmulti.diagram.pagenotreviewederror");
        RULE_TO_ERROR_TYPE_MAP.put(CRuleType.LOCATED_VARIABLE_COMMENT, "com.dravera.pas.pmulti.diagram.locatedvariablenotcommented");
    }
    
    @Override
    public Map<CRuleType, Collection<MarkerWrapper>> getCRuleTypeMarkers(IPasProject pasProject) {
        // The EnumMap keeps its keys in enum declaration order, whatever order the HashMap
        // iterates in.
        Map<CRuleType, Collection<MarkerWrapper>> cRuleTypeMarkers = new EnumMap<CRuleType, Collection<MarkerWrapper>>(CRuleType.class);
        ComplianceController cRuleController = CRModelPlugin.getDefault().getCRuleController(pasProject);
        // Pages are gathered once here and reused for every rule type below.
        Collection<Page> allPages = collectPages(pasProject);
        Iterator<CRuleType> crulesOfInterestIter = RULE_TO_ERROR_TYPE_MAP.keySet().iterator();
        while (crulesOfInterestIter.hasNext()) {
            CRuleType cruleType = crulesOfInterestIter.next();
            ComplianceRule cruleInstance = cRuleController.getCRule(cruleType);
            // A rule in IGNORE state gets no entry at all, not an empty collection, so callers
            // must expect missing keys.
            if (cruleInstance.getState() != CRuleState.IGNORE) {
                String markerType = RULE_TO_ERROR_TYPE_MAP.get(cruleType);
                cRuleTypeMarkers.put(cruleType, getMarkersOfType(markerType, allPages));
            }
        }
        return cRuleTypeMarkers;
    }

    private Collection<MarkerWrapper> getMarkersOfType(String markerType, Collection<Page> allPages) {
        Collection<MarkerWrapper> markers = new ArrayList<MarkerWrapper>();
        for (Page page : allPages) {
            // Each marker handed to visit is wrapped and added to the list shared across all
            // pages; apply runs the visit for this page.
            new MultiMarkerVisitor(page, markerType) {
                @Override
                protected void visit(IMarker marker) {
                    // Message, marker name and location are each read with a null default, so a
                    // missing attribute yields null. The last argument is always false.
                    MarkerWrapper markerWrapper = new MarkerWrapper(
                            marker.getAttribute(IMarker.MESSAGE, null),
                            marker.getAttribute("org.eclipse.ui.views.markers.name", null),
                            marker.getAttribute(IMarker.LOCATION, null), false);
                    markers.add(markerWrapper);
                }
            }.apply();
        }
        return markers;
    }
    
    private Collection<Page> collectPages(IPasProject pasProject) {
        // A HashSet, so a page reached both through a page definition and through a component
        // block type is counted once.
        Collection<Page> allPages = new HashSet<Page>();
        PasMultiProgram prog = pasProject.getModel().getChild(PasMultiProgram.class);

        prog.getProgramsContainer().getPageDefinitions().stream().forEach(p -> allPages.add(p.getPage()));

        // Only ComponentBlockType children add a page; any other object in the container is
        // skipped.
        for (PBaseObject pbo : prog.getComponentBlockTypesContainer().getChildren()) {
            if (pbo instanceof ComponentBlockType) {
                ComponentBlockType cbt = (ComponentBlockType) pbo;
                allPages.add(cbt.getWrappedObject().getPage());
            }
        }
        return allPages;
    }
}
