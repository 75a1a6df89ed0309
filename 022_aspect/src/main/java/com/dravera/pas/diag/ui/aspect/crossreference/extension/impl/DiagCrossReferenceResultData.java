/*
 * Finds the diagnostic items that refer to a cross-reference target link. The target link and
 * project are read from the request bean at construction. Each search walks all diagnostic items
 * of the project's diagnostics aspect; hasContents runs the same search but stops at the first
 * hit, while getContents collects every hit.
 */
package com.dravera.pas.diag.ui.aspect.crossreference.extension.impl;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Implementation of {@link ICrossReferenceResultData}. Contains the results for Cross Reference for Diagnostics
 * 
 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData
 */
public class DiagCrossReferenceResultData implements ICrossReferenceResultData {

    private IPasProject _project;
    private Link _passedLink;
    CrossReferenceBean _bean;

    public DiagCrossReferenceResultData(CrossReferenceBean bean) {
        _bean = bean;
        _passedLink = _bean.getTargetLink();
        _project = _bean.getProject();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IPasProject getProject() {
        return _project;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CrossReferenceBean getCrossReferenceRequestDetails() {
        return _bean;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return AspectMessages.DiagnsoticAspect;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasContents() {
        return !getContents(true).isEmpty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Object> getContents() {
        return getContents(false);
    }

    private List<Object> getContents(boolean stopAtFirst) {
        DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) DiagPersistenceUtils.getDiagnosticsAspect(_project.getModel());

        // A LinkedHashSet drops an item added more than once, as when several of its instances
        // match, and keeps the order of the aspect's item list.
        Collection<Object> rets = new LinkedHashSet<>();

        for (DiagnosticItem diagItem : diagAspect.getDiagnosticItems()) {
            Link conditionVariableLink = diagItem.getSetCondition().getVariableLogicalAddress();
            Link attachedBlockLink = diagItem.getPouLogicalAddress();

            // Items that are not attached to a block never match.
            if (attachedBlockLink == null) {
                continue;
            }

            // For a link with an instance, a type-only link is built so the block test below
            // compares against the type rather than the full instance path.
            Link targetTypeLink = _passedLink.hasInstance() ? new Link(null, _passedLink.getType()) : _passedLink;

            // An item stays a candidate when its block contains the target's type or head;
            // otherwise it survives only when the target is an instance link that its condition
            // variable contains.
            if (attachedBlockLink.contains(targetTypeLink) || attachedBlockLink.contains(_passedLink.getHead())) {
                // add results
            } else if (!(_passedLink.hasInstance() && conditionVariableLink != null
                    && conditionVariableLink.contains(_passedLink))) {
                continue;
            }

            // When the condition variable does not itself contain the target, the item is kept
            // only if one of its tree instances has an address whose text ends with the target's
            // text; for example, a target printed as fb1.x matches an instance printed as
            // main.fb1.x.
            if (conditionVariableLink == null || !conditionVariableLink.contains(_passedLink)) {
                Collection<DiagnosticTreeInstanceWrapper> diagInstances = DiagnosticTreeInstanceUtils.getInstance()
                        .getAllDiagnosticInstancesForDiagnostic(diagItem, false);

                for (DiagnosticTreeInstanceWrapper instance : diagInstances) {
                    if (instance.getLogicalAddress().toString().endsWith(_passedLink.toString())) {
                        rets.add(diagItem);
                        if (stopAtFirst) {
                            // This break leaves only the instance loop; the check after it ends
                            // the item loop.
                            break;
                        }
                    }
                }
            } else {
                rets.add(diagItem);
            }

            if (stopAtFirst && !rets.isEmpty()) {
                break;
            }
        }

        // Copied into a new list, so callers get items in match order without duplicates.
        return new ArrayList<>(rets);
    }

}
