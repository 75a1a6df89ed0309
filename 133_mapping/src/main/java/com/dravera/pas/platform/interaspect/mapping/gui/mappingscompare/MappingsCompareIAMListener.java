package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

/**
 * Custom listener implementation that refreshes the compare input model.
 * 
 */
public class MappingsCompareIAMListener implements IAMListener {

    private MappingsCompareInput input;

    /**
     * Default constructor for {@link MappingsCompareIAMListener}.
     * 
     * @param input
     *            {@link MappingsCompareInput} intance to refresh on changes.
     */
    public MappingsCompareIAMListener(MappingsCompareInput input) {
        this.input = input;
    }

    /**
     * Attaches this component to the {@link IAMServicesController} instances
     * for both sides of the compare input model.
     */
    public void attach() {
        // Attach and detach both read the two projects from the current compare result, so the
        // listener is removed from the same controllers it was added to only while that result is
        // unchanged.
        MappingsCompareDiffNode diffNode = input.getCompareResult();
        IPasProject project1 = diffNode.getLeft().getProject();
        IPasProject project2 = diffNode.getRight().getProject();
        IAMServicesControllerImpl.getInstance(project1).addIAMListener(this);
        IAMServicesControllerImpl.getInstance(project2).addIAMListener(this);

    }

    /**
     * Detaches this component from the {@link IAMServicesController} instances
     * for both sides of the compare input model.
     */
    public void detach() {
        MappingsCompareDiffNode diffNode = input.getCompareResult();
        IPasProject project1 = diffNode.getLeft().getProject();
        IPasProject project2 = diffNode.getRight().getProject();
        IAMServicesControllerImpl.getInstance(project1).removeIAMListener(this);
        IAMServicesControllerImpl.getInstance(project2).removeIAMListener(this);
    }

    /**
     * Every callback ignores its payload and rebuilds the whole compare input, so any connection,
     * interface or attribute change on either side causes a full refresh.
     */
    @Override
    public void connectionRemoved(List<IACConnection> conns) {
        input.refresh();
    }

    @Override
    public void connectionAdded(List<IACConnection> conns) {
        input.refresh();
    }

    @Override
    public void interfaceAdded(List<IMInterface> interfaces) {
        input.refresh();
    }

    @Override
    public void interfaceRemoved(List<IMInterface> interfaces) {
        input.refresh();
    }

    @Override
    public void attributeChanged(List<InterfaceAttributeChangedTransferObject> attributeChanges) {
        input.refresh();
    }

}
