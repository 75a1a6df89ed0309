/*
 * Transactional command that appends a given number of new BOOL interfaces, all inputs or all
 * outputs, to one block. Each interface gets a name, either a fixed IN or OUT or an ID from
 * PmultiBlockNameProvider. It also gets a category for sensor or actuator blocks, and a safety
 * type. Running as an AbstractTransactionalCommand puts these model edits inside the editing
 * domain's write transaction.
 */
package com.dravera.pas.pmulti.logic.connections;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PmultiBlockNameProvider;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class UpdateInterfaceCommand extends AbstractTransactionalCommand {

    /**
     * Created lazily by getLogger on first use, not at class load.
     */
    private static  Logger logger        = null;

    private AbstractBlock   _block;
    private PasMultiProgram _program ;
    private int             _noOfInterfaces;
    private boolean         _isInputIntf;

    public static Logger getLogger() {
            if (logger == null) {
                    logger = PlatformCorePlugin.getLogger(UpdateInterfaceCommand.class);
            }
            return logger;
    }

    public UpdateInterfaceCommand(TransactionalEditingDomain domain, AbstractBlock block, PasMultiProgram program, int noOfInterfaces, boolean isInputIntf) {
            // Label shown for the command; no affected files are passed.
            super(domain, "Set Interface Data", null);
            _block          = block;
            _program        = program;
            _noOfInterfaces = noOfInterfaces;
            _isInputIntf    = isInputIntf;
    }

    /**
     * Asks the name provider for the next interface ID, true for the input side and false for the
     * output side; any failure propagates to the per-interface catch.
     */
    private String getBlockName(boolean pBool, AbstractBlock block) throws Exception {
            return PmultiBlockNameProvider.getInstance()
                            .getNextBlockInterfaceID(pBool, block, _program);
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

            // A STANDARD block safety type stays STANDARD and any other value becomes SAFE;
            // getBlockSafetyType returns SAFE for every block.
            Safetytype safeStandard = getBlockSafetyType(_block);
            Safetytype safetytype = Safetytype.STANDARD;
            if(safeStandard.equals(Safetytype.STANDARD))
            {
                safetytype = Safetytype.STANDARD;
            }
            else
            {
                safetytype = Safetytype.SAFE;
            }

            // One interface is made per pass, and zero or a negative count adds nothing. An
            // exception stops only the current pass, so a run can add fewer interfaces than asked.
            for(int i = 0; i < _noOfInterfaces; i++) {

                    try {

                            if( _isInputIntf) {
                                    InputInterface in = PmultiFactory.eINSTANCE.createInputInterface();

                                    // A lone interface is simply named IN; with two or more, each
                                    // one takes its own provider call for a name.
                                    String name = "IN";
                                    if(_noOfInterfaces > 1) { name = getBlockName(true, _block); }

                                    in.setName(name);
                                    in.setInterfaceName(name);
                                    in.setDisplayName(name);
                                    // The type string and the datatype object are both set to BOOL
                                    // so the two agree.
                                    in.setType( DatatypeUtilities.BOOL_INTERFACE);
                                    in.setDatatype( DatatypeUtilities.getDatatypeForString( DatatypeUtilities.BOOL_INTERFACE));

                                    // Sensor blocks get hardware-point inputs and always a
                                    // provider ID as the name, replacing IN or the ID taken above.
                                    // With several interfaces the provider is therefore called
                                    // twice per pass.
                                    if         (BlockUtils.isSensorBlock(_block.getBlockType() ) ) {
                                            in.setCategory(InterfaceCategory.HARDWARE_POINTS);

                                            String nextName = PmultiBlockNameProvider.getInstance()
                                                            .getNextBlockInterfaceID(true, _block, _program);
                                            in.setName(nextName);
                                            in.setInterfaceName(nextName);
                                            in.setDisplayName(nextName);
                                    }
                                    // Block type 17 keeps STANDARD interfaces regardless of the
                                    // block's safety type.
                                    if(_block.getBlockType() == 17)
                                    {
                                      in.setSafetytype(Safetytype.STANDARD);
                                    }
                                    else
                                    {
                                      in.setSafetytype(safetytype);
                                    }
                                    // Added only after every field is set, so a failure above
                                    // leaves the block unchanged for this pass.
                                    _block.getInputInterfaces().add(in);

                            } else {
                                    OutputInterface out = PmultiFactory.eINSTANCE.createOutputInterface();

                                    // Same naming as for inputs: OUT for a single interface,
                                    // provider IDs otherwise.
                                    String name = "OUT";
                                    if(_noOfInterfaces > 1) { name = getBlockName(false, _block); }

                                    out.setName(name);
                                    out.setInterfaceName(name);
                                    out.setDisplayName(name);
                                    out.setType( DatatypeUtilities.BOOL_INTERFACE);
                                    out.setDatatype( DatatypeUtilities.getDatatypeForString( DatatypeUtilities.BOOL_INTERFACE));

                                    // Actuator blocks mirror the sensor case on the output side.
                                    if         (BlockUtils.isActuatorBlock(_block.getBlockType())) {
                                            out.setCategory(InterfaceCategory.HARDWARE_POINTS);

                                            String nextAvailName = PmultiBlockNameProvider.getInstance()
                                                            .getNextBlockInterfaceID(false, _block, _program);
                                            out.setName(nextAvailName);
                                            out.setInterfaceName(nextAvailName);
                                            out.setDisplayName(nextAvailName);
                                    }
                                    // Same STANDARD override for block type 17 as on inputs.
                                    if(_block.getBlockType() == 17)
                                    {
                                      out.setSafetytype(Safetytype.STANDARD);
                                    }
                                    else
                                    {
                                      out.setSafetytype(safetytype);
                                    }
                                    _block.getOutputInterfaces().add(out);
                            }

                    } catch (Exception e) {
                            // Failures are logged twice, via ExceptionLogger and the class logger,
                            // and then the loop moves on.
                            ExceptionLogger.logException(e);
                            getLogger().error(e.getMessage(), e);
                    }
            }
            // Reports OK even when some passes failed; failures show up only in the logs.
            return CommandResult.newOKCommandResult();

    }
    /**
     * Returns SAFE whatever block is passed.
     */
    private Safetytype getBlockSafetyType(AbstractBlock pBlock)
    {
      return  Safetytype.SAFE;
    }

}
