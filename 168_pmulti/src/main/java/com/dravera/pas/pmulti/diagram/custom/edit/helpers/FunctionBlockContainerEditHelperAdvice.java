package com.dravera.pas.pmulti.diagram.custom.edit.helpers;

import com.dravera.pas.pmulti.diagram.custom.validation.AbstractBlockContainerValidationHelper;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

public class FunctionBlockContainerEditHelperAdvice extends AbstractBlockContainerEditHelperAdvice {

    /**
     * Returns null, adding no command, when validation rejects adding the block. Otherwise the
     * after-creation command runs first, followed by the associated commands in list order.
     */
    protected ICommand getAfterCreateCommand(final CreateElementRequest request) {
        IStatus status =
                AbstractBlockContainerValidationHelper.getInstance().validToAddBlock(request);
        if (!status.isOK()) {
            return null;
        }
        CompositeCommand compositeCmd = new CompositeCommand(null);
        AbstractBlockContainerEditHelperAdvice.AfterCmd cmd =
                new AfterFunctionCreationCommand(request.getEditingDomain(), null, null, request);
        compositeCmd.add(cmd);
        /*
         * Add associated model objects
         */
        List<ICommand> list = null;
        // Sensor and actuator blocks get their associated commands from the request. All other
        // block types use a list that does not depend on the request.
        if (request.getElementType().equals(PmultiElementTypes.SensorBlock_2005)
                || request.getElementType().equals(PmultiElementTypes.ActuatorBlock_2008)) {
            list = getAssociatedSensorActuatorObjectsCommands(request);
        } else {
            list = getAssociatedObjectsCommands();
        }
        Iterator<ICommand> itr = list.iterator();
        while (itr.hasNext()) {
            ICommand command = itr.next();
            compositeCmd.add(command);
        }
        list = null;
        return compositeCmd;
    }

    /**
     * Gets the commands for the objects associated with a sensor or actuator
     * block being created
     * 
     * @param request
     *            the command request
     * @return list of commands to be appended to the command
     */
    private List<ICommand> getAssociatedSensorActuatorObjectsCommands(
            final CreateElementRequest request) {
        // A new, empty list is returned on each call.
        List<ICommand> commands = new ArrayList<ICommand>();
        request.getContainer();
        return commands;
    }

    /**
     * 
     * @return the commands for the model objects related to the blocks being
     *         created
     */
    private List<ICommand> getAssociatedObjectsCommands() {
        // A new, empty list is returned on each call.
        List<ICommand> commands = new ArrayList<ICommand>();
        return commands;
    }

    /**
     * Command executed after the creation of a function
     * 
     */
    class AfterFunctionCreationCommand extends AbstractBlockContainerEditHelperAdvice.AfterCmd {

        /**
         * Instantiates a new function creation command.
         * 
         * @param domain
         * @param label
         * @param affectedFiles
         * @param req
         */
        public AfterFunctionCreationCommand(final TransactionalEditingDomain domain,
                final String label, final List<?> affectedFiles, final CreateElementRequest req) {
            super(domain, label, affectedFiles, req);
        }

    }
}
