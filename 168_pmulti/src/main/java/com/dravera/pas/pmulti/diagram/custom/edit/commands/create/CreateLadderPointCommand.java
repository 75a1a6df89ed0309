/*
 * Creates one ladder point on a page inside a GMF transactional command: an input or output ladder
 * block paired with a single interface of the opposite direction. The interface gets its type from
 * the data type string, with an ARRAY [a..b] OF T form rewritten through StructUtils. The block is
 * then inserted at the ladder index, named and linked to its interface. Afterwards the page is
 * saved, the page's blocks are marked dirty in TypesController and the multi-instance tree is
 * refreshed. Only the CONNECTION_POINTS, HARDWARE_POINTS and PARAMETERS categories create
 * anything.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PmultiBlockNameProvider;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class CreateLadderPointCommand  extends AbstractTransactionalCommand {
	
	/**
	 * Chooses in doExecuteWithResult whether a point is created at all.
	 */
	private InterfaceCategory category;
	
	/**
	 * True builds an InputMulti with an OutputInterface; false builds an OutputMulti with an
	 * InputInterface.
	 */
	private boolean isInput;
	

	/**
	 * Position passed to page.addInput or page.addOutput.
	 */
	private int ladderIndex;
	

	private String ladderPointName;
	

	private Page page;

	private Safetytype safetyType;

	/**
	 * May be overwritten with the StructUtils array string during execution.
	 */
	private String dataType;

	private String comment;
	
	
	/*****************************************************
	 * @param domain
	 * @param page
	 * @param category
	 * @param safetyType
	 * @param dataType
	 * @param ladderPointName
	 * @param isInput
	 * @param ladderIndex
	 */
	public CreateLadderPointCommand(TransactionalEditingDomain domain, Page page, InterfaceCategory category, Safetytype safetyType, String dataType, String ladderPointName, boolean isInput, int ladderIndex) {
		// Same as the full constructor with a null comment, so no comment is set on the block.
		this(domain, page, category, safetyType, dataType, ladderPointName, isInput, ladderIndex, null);
	}

	/**
	 * @param domain the transactional editing domain
	 * @param comment the block comment, or null for none
	 */
	public CreateLadderPointCommand(TransactionalEditingDomain domain, Page page, InterfaceCategory category, Safetytype safetyType, String dataType, String ladderPointName, boolean isInput, int ladderIndex, String comment) {
		// No affected-files list is passed to the base command.
		super(domain, "CreateLadderPointCommand", null);
		
		this.category = category;
		
		this.isInput = isInput;
		
		this.ladderIndex = ladderIndex;
				
		this.ladderPointName = ladderPointName;
		
		this.page = page;
		
		this.safetyType = safetyType;
		
		this.dataType = dataType;
		
		this.comment = comment;
	}

	/**
	 * Creates the ladder block and its interface, adds it to the page and
	 * saves the page. Returns null for categories that are not ladder points.
	 *
	 * @param monitor the progress monitor
	 * @param info the operation info
	 * @return the command result
	 * @throws ExecutionException the execution exception
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,IAdaptable info) throws ExecutionException {
		
		switch (category) {
		case CONNECTION_POINTS:
		case HARDWARE_POINTS:
		case PARAMETERS:
			AbstractLadderBlock ladderBlock = null;
			BlockInterface ladderInterface = null;
			
			if (isInput) {
				ladderBlock = PmultiFactory.eINSTANCE.createInputMulti();
				ladderInterface = PmultiFactory.eINSTANCE.createOutputInterface();
				// Each new interface gets a freshly generated UUID as its id.
				ladderInterface.setId(EcoreUtil.generateUUID());
				((InputMulti)ladderBlock).setOutput((OutputInterface)ladderInterface);
				page.getInputContainer(ladderIndex);
			}else{
				ladderBlock = PmultiFactory.eINSTANCE.createOutputMulti();
				ladderInterface = PmultiFactory.eINSTANCE.createInputInterface();
				ladderInterface.setId(EcoreUtil.generateUUID());
				((OutputMulti)ladderBlock).setInput((InputInterface)ladderInterface);
				page.getOutputContainer(ladderIndex);
				
			}
			
			ladderBlock.setSafetytype(this.safetyType);
			ladderInterface.setSafetytype(this.safetyType);
			
			// The raw string is kept as the type, while the datatype object below is built from
			// the possibly rewritten string.
			ladderInterface.setType(this.dataType);
			

			// Only strings such as "ARRAY [1..10] OF INT" match; surrounding spaces are allowed,
			// but there must be whitespace before OF.
			if(dataType.matches("\\s*\\QARRAY\\E\\s*\\[\\s*\\d+\\s*\\Q..\\E\\s*\\d+\\s*]\\s+OF\\s+\\w+\\s*")) {
				// Splitting on runs of whitespace, brackets and ".." turns "ARRAY [1..10] OF INT"
				// into ARRAY, 1, 10, OF, INT, so tokens 1, 2 and 4 are the bounds and the element
				// type.
				String []tokens = dataType.trim().split("(\\s+|\\[|\\]|\\Q..\\E)+");
				// The last argument is true only for SAFE points.
				dataType = StructUtils.getArrayString(tokens[4], Integer.valueOf(tokens[1]), Integer.valueOf(tokens[2]), safetyType == Safetytype.SAFE);
			}
			
			ladderInterface.setDatatype(StructUtils.getDatatypeForString(ladderInterface, dataType));
			
			ladderInterface.setCategory(this.category);
			
			// A failure while inserting the block is logged and rethrown unchecked, which stops
			// the command before naming or saving.
			try {
				if (isInput) {
					page.addInput(this.ladderIndex, ladderBlock);
				}else{
					page.addOutput(this.ladderIndex, ladderBlock);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
			
			// The name is requested after insertion, with the page and the requested point name
			// passed to the provider.
			String name = PmultiBlockNameProvider.getInstance().setLadderBlockName(ladderBlock,page,ladderPointName);
			ladderBlock.setName(name);
			// The interface keeps the requested name, while its interface and display names take
			// the name the provider returned.
			ladderInterface.setName(this.ladderPointName);
			ladderInterface.setInterfaceName(name);
			ladderInterface.setDisplayName(name);
			ladderInterface.setBlock(ladderBlock);
			// Runs after the datatype and owning block are set on the interface.
			StructUtils.addSubInterfaces(ladderInterface);
			
			if(comment != null){
				ladderBlock.setComment(comment);
			}
			
			//save the page!!!
			MultiModelUtils.savePage(this.page);
			
			TypesController.getInstance(this.page).dirtyBlocks(page.getCbType());
			
			MultiInstanceController.getInstance(ladderBlock.getProject()).refreshTree();
			
			// The created interface is returned as the command's result value.
			return CommandResult.newOKCommandResult(ladderInterface);
		default:
			// A null result is returned, and nothing is created or saved.
			return null;
		}

	}

}
