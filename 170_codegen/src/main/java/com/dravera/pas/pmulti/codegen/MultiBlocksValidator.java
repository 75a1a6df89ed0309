/*
 * Checks a Multi page model before code generation, reports every finding to an
 * AbstractBlockVisitor and returns whether the build may go on. validatePage drives the run:
 * validateTypeData checks each block through checkBlock and its input and output checks, then the
 * connections, the variable count, the page-size compliance rule and validateReviewDetails. It
 * then validates the page of each component block type once, and walks the instance tree through
 * validBlockInstance and validateInstanceData, which call each other recursively. Most findings
 * only turn the result false when a block instance or the page is deployed. _invalidLibraryBlock
 * keeps its cache across calls on the same validator.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.compliance.control.ComplianceUtil;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.utils.CodeGenUtils;
import com.dravera.pas.pmulti.codegen.utils.FSBlockFinder;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.impl.CompoundBlockImpl;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils.ValidStatus;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.osgi.util.NLS;

public class MultiBlocksValidator{
	/**
	 * Any input or output whose type text contains this substring is reported as a generic type
	 * that was never resolved.
	 */
	private static String ANY = "ANY";

	/**
	 * Used in validateInstanceData to find safe interface points of component block instances
	 * inside an ST program.
	 */
	FSBlockFinder _blockFinder = new FSBlockFinder();

	/**
	 * This contains the set of invalid library blocks which have already been reported as invalid.
	 * This helps to avoid long validation time, when using instances of same block for whole lot of times.
	 * */
	private HashSet<String> _invalidLibraryBlock = new HashSet<String>();

	/**
	 * Validates the type-level data of one page, not its instances; the visitor gets every
	 * finding. The result turns false for a block only if one of its instances is deployed, and
	 * for a connection or compliance finding only if the page is deployed.
	 */
	public boolean validateTypeData(final Page pPage, final AbstractBlockVisitor pVistor) {
		boolean blocksAreValid = true;
		final boolean isDeployed = pVistor.isPageDeployed(pPage);
		for (final AbstractBlock currentBlock : pPage.getBlocks()) {
			// Ladder blocks have no type, so they are checked by checkBlock rather than being
			// handled as typeless blocks.
			if (currentBlock.getType() == null && !(currentBlock instanceof AbstractLadderBlock)) {
				blocksAreValid = getBuildStatus(currentBlock, blocksAreValid);
				pVistor.handleTypelessBlock(pPage, currentBlock);
			} else {
				// checkBlock already reports its findings and returns true for blocks with no
				// deployed instance. getBuildStatus then makes the result false only when an
				// instance is deployed. The continue skips the aspect-error check.
				if(!checkBlock(currentBlock, pVistor)) {
					blocksAreValid = getBuildStatus(currentBlock, blocksAreValid);
					continue;
				} else  if(currentBlock instanceof AspectBlock && ((AspectBlock)currentBlock).hasErrors()) {
					blocksAreValid = getBuildStatus(currentBlock, blocksAreValid);
				}
			}
		}
		for(final Connection conn:pPage.getConnections()) {
			// A connection that fails the structural check gets no rule check and is reported with
			// a null message.
			if(!MultiModelUtils.isValidConnection(conn)) {
				if(isDeployed){
					blocksAreValid = false;
				}
				pVistor.handleInvalidConnection(conn,null);

			} else {
				// validate connections
				final ConnectionValidationManager.ConnecionValidationResult result = ConnectionValidationManager.getSoleInstance().validateConnection(conn.getOutputInterface(), conn.getInputInterface());
				if(!result.getResult()) {
					if(isDeployed){
						blocksAreValid = false;
					}
					pVistor.handleInvalidConnection(conn,result.getMessage());
				}
			}
		}
		// Exceeding the variable count is only reported and never changes the result.
		if(pPage.getNumberOfVariables()>500) {
			pVistor.handleOver500Variables(pPage);
		}
		//Check whether Multi Page size limit is exceeded
		if(ComplianceUtil.isMultiMaxPageSizeRuleEnabled(pPage)){
			boolean isValid=true;
			final int actualRows=pPage.getRows();
			final int actualColumns=pPage.getColumns();
			final int maxRows=ComplianceUtil.getMultiMaxRows(pPage);
			final int maxColumns=ComplianceUtil.getMultiMaxColumns(pPage);

			final int severity=ComplianceUtil.getMultiMaxPageSizeIMarkerSeverity(pPage);

			// For example, with 40 rows and a maximum of 32, the rows are reported at the
			// configured severity, and the build fails only when the page is deployed and the
			// severity is error.
			if(actualRows>maxRows){
				pVistor.handleRowsExceeded(pPage, severity, maxRows);
				isValid=false;
			}
			if(actualColumns>maxColumns){
				pVistor.handleColumnsExceeded(pPage, severity, maxColumns);
				isValid=false;
			}

			if(!isValid && isDeployed && severity==IMarker.SEVERITY_ERROR){//Compile error if page is deployed and compliance is severity is error
				blocksAreValid=false;
			}
		}

		//Review check
		blocksAreValid&=validateReviewDetails(pPage, pVistor);

		return blocksAreValid;
	}

	/**
	 * Checks if a page was reviewed and reviewsection is enabled.
	 *
	 * @param pPage The page to check
	 * @param pVistor The vistor used
	 *
	 * @return true if page was reviewed or review section is disabled, false otherwise
	 */
	public boolean validateReviewDetails(final Page pPage, final AbstractBlockVisitor pVistor){
		// With the review rule disabled the page always counts as reviewed.
		if(ComplianceUtil.isReviewRuleEnabled(pPage)){
			final int reviewSeverity=ComplianceUtil.getReviewIMarkerSeverity(pPage);
			boolean isValid=true;
			// A reviewer name made only of whitespace counts as missing.
			if(pPage.getReviewerName()==null || pPage.getReviewerName().trim().isEmpty()){
				final String msg=NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_NOT_REVIEWED,pPage.getName());
				pVistor.handleReviewError(pPage, reviewSeverity, msg);
				isValid=false;
			}
			else if(pPage.getReviewDate().before(pPage.getLastModificationDate())){
				final long reviewTime=pPage.getReviewDate().getTime();
				final long lastModifiedTime=pPage.getLastModificationDate().getTime();
				//review date should be earlier by more than 5 seconds
				if(reviewTime+(1_000L*5L)<lastModifiedTime){
					final String msg=NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_NOT_REVIEWED_SINCE_CHANGE,pPage.getName());
					pVistor.handleReviewError(pPage, reviewSeverity, msg);
					isValid=false;
				}
			}
			// Review findings are reported either way, but they fail the build only for a deployed
			// page whose review severity is error.
			if(!isValid && pVistor.isPageDeployed(pPage) && ComplianceUtil.getReviewIMarkerSeverity(pPage)==IMarker.SEVERITY_ERROR){//Compile error if page is deployed and compliance is severity is error
				return false;
			}
		}

		return true;
	}

	/**
	 * Returns false if any instance of the block is deployed, otherwise the status passed in; it
	 * never turns a false status back to true.
	 */
	private boolean getBuildStatus(final AbstractBlock pBlock,final boolean pCurrentBuildStatus) {
		for(final TBlockInstance tblock: pBlock.getBlockInstances()) {
			if(DeploymentUtils.isDeployed(tblock)) {
				return false;
			}
		}
		return pCurrentBuildStatus;
	}

	/**
	 * Validates a page as its constraints do: its type data, that of the page of each component
	 * block type placed on it (once for all pages sharing pValidatedComponents), and the block
	 * instances below the page's root instance.
	 */
	public boolean validatePage(final Page pPage, final AbstractBlockVisitor pVistor,
			final Set<ComponentBlockType> pValidatedComponents) {
		boolean isValid = validateTypeData(pPage, pVistor);
		for (final AbstractBlock block : pPage.getBlocks()) {
			// Set.add returns false for a type already in pValidatedComponents, so each component
			// type page is validated once, even across pages that share the set.
			if (block instanceof CompoundBlock && ((CompoundBlock) block).getCbType() != null
					&& pValidatedComponents.add(((CompoundBlock) block).getCbType())) {
				isValid &= validateTypeData(((CompoundBlock) block).getCbType().getWrappedObject().getPage(), pVistor);
			}
		}
		// A page with no root instance skips the instance checks entirely.
		final TBlockInstance pageInst = MultiInstanceController.getInstance(pVistor.getPasProject()).findRootInstance(pPage);
		if (pageInst != null) {
			isValid &= validBlockInstance(pageInst, pVistor, DeploymentUtils.isDeployed(pageInst));
		}
		return isValid;
	}

	/**
	 * Validates the child instances of an instance that has a page; an instance without a page is
	 * always valid. pShouldFailBuild decides whether safe interface points in an ST program fail
	 * the build.
	 */
	public boolean validBlockInstance(final TBlockInstance pParentInstance, final AbstractBlockVisitor pVistor,
			final boolean pShouldFailBuild) {
		boolean blocksAreValid = true;

		if (pParentInstance.getPage() != null) {
			if (!validateInstanceData(pParentInstance, pVistor, pShouldFailBuild)) {
				blocksAreValid = false;
			}
		}

		return blocksAreValid;
	}

	/**
	 * Walks the direct child instances and recurses into component blocks through
	 * validBlockInstance. isPageDeployed only affects the safe-interface check.
	 */
	private boolean validateInstanceData(final TBlockInstance pParentInstance, final AbstractBlockVisitor pVistor,
			final boolean isPageDeployed) {
		boolean blocksAreValid = true;
		for (final TBlockInstance blockInstance : pParentInstance.getBlockInstances()) {
			final AbstractBlock currentBlock = blockInstance.getAbstractBlock();
			// Deployment-related checks run only for a CompleteVisitor and only for deployed
			// instances.
			if (pVistor instanceof CompleteVisitor && DeploymentUtils.isDeployed(blockInstance)) {
				// Splitters (block type 33) also need their deployment verified by CodeGenUtils.
				if (isValidSplitter(currentBlock)) {
					if (!CodeGenUtils.verifyValidBlockDeployment(blockInstance, (CompleteVisitor)pVistor)) {
						blocksAreValid = false;
					}
				}
				blocksAreValid = validateInputsAreConnectedToDeployedBlock(blockInstance, pVistor, blocksAreValid, currentBlock);
			}
			// initialize all fs block crc values
			CodeGenUtils.updateFsCrcChecksumCache(blockInstance);
			// Component instances are only checked when the visitor asks for contained component
			// blocks to be checked.
			if(currentBlock instanceof CompoundBlock && pVistor.shouldCheckContainedComponentBlocks()){
				final CompoundBlock compoundBlock = (CompoundBlock) currentBlock;
				if(compoundBlock.getCbType() != null){

					// Each interface instance of the component instance that is a safe interface
					// in an ST program is reported; it fails the build only if the parent page is
					// deployed.
					final List<TInterfaceInstance> ladderPtInstances=blockInstance.getInterfaceInstances();
					for(final TInterfaceInstance ladderPt:ladderPtInstances){
						final CGInterface laddercgInteface=new CGInterface(ladderPt);
						if(_blockFinder.isSafeInterfaceInSTProg(laddercgInteface)) {
							if(isPageDeployed) {
								blocksAreValid = false;
							}
							final AbstractLadderBlock ladderBlock=ComponentUtils.getMultiBlockByInterface(compoundBlock,ladderPt.getBlockInterface());
							pVistor.handleFSInterfaceInSTProgram(ladderPt, ladderBlock, laddercgInteface.getInterface());
						}
					}
					// The nested instances fail the build according to whether the component
					// type's page is deployed, not according to this instance.
					final boolean isANYIntanceofCBTypeDeployed = pVistor.isPageDeployed(
							compoundBlock.getCbType().getWrappedObject().getPage());
					if(!validBlockInstance(blockInstance,pVistor,isANYIntanceofCBTypeDeployed)) {
						blocksAreValid = false;
					}
				}
			}
		}
		return blocksAreValid;
	}

	/**
	 * blocksAreValid is an accumulator: it is returned unchanged unless a check fails. Only
	 * connected connection-point inputs of blocks that must be completely wired are checked.
	 */
	private boolean validateInputsAreConnectedToDeployedBlock(final TBlockInstance blockInstance,
			final AbstractBlockVisitor pVistor, boolean blocksAreValid, final AbstractBlock currentBlock) {
		List<InputInterface> input = currentBlock.getInputInterfaces();
		for (final InputInterface inputInterface : input) {
			if (MultiModelUtils.mustBlocksConnectionBeCompletlyWired(currentBlock)) {
				if (inputInterface.getConnection() != null) {
					if (inputInterface.getCategory().equals(InterfaceCategory.CONNECTION_POINTS)) {
						if (!checkInputsAreConnectedToDeployedBlock(blockInstance, currentBlock, pVistor,
								inputInterface)) {
							blocksAreValid = false;
						}
					}
				}
			}
		}
		return blocksAreValid;
	}

	/**
	 * Uses the block's "name" parameter as the library type key. Blocks without parameters or
	 * without that key are never invalid. Only invalid names are cached, so valid ones are looked
	 * up again on every call.
	 */
	private boolean isInvalidLibBlock(final AbstractBlock currentBlock){
		if (currentBlock.getParameters() != null) {
			final String blockType = currentBlock.getParameters().get("name");
			if (blockType != null) {
				if(_invalidLibraryBlock.contains(blockType)){ // already known as invalid
					return true;
				}
				// the block is invalid if its library element exists but does not pass the validity check
				final LibraryElement elem=GenericLibraryBlockUtils.getLibraryElementForBlock(blockType, currentBlock,false);
				// The first lookup finds the element at all, the second one only if it passes the
				// validity check; an element that exists but fails the second lookup is invalid.
				if(elem!=null && GenericLibraryBlockUtils.getLibraryElementForBlock(blockType, currentBlock,true)==null){
					_invalidLibraryBlock.add(blockType); //cache invalid types
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Runs all block-level checks and reports each finding. A failure is only returned when at
	 * least one instance of the block is deployed.
	 */
	private boolean checkBlock(final AbstractBlock currentBlock, final AbstractBlockVisitor pVistor) {
		boolean isValid = true;
		// Block type 1000 is checked as a generic library block.
		if (currentBlock.getBlockType() == 1000) {
			isValid&=checkGenericLibraryBlock(currentBlock, pVistor);
		}

		// The block's parent must be a Page here, since the cast is unconditional.
		final Page pPage=(Page)currentBlock.getParent();
		// Only sensor blocks on a component type page are checked against the library.
		if(pPage.getCbType()!=null && currentBlock instanceof SensorBlock){
			final boolean valid=isInvalidLibBlock(currentBlock);
			if(valid){
				isValid=false;
				pVistor.handleBlockNotInLibrary(currentBlock);
			}
		}

		final List<InputInterface> inputInterfaces = currentBlock.getInputInterfaces();
		if (inputInterfaces != null) {
			// Every input check runs even after an earlier one fails, so all findings are
			// reported.
			final Iterator<InputInterface> iter = inputInterfaces.iterator();
			if(!checkInputs(currentBlock, pVistor, iter)) {
				isValid = false;
			}
			if(!checkAtleastOneInputConnected(currentBlock, pVistor, inputInterfaces)) {
				isValid = false;
			}
			if(!checkInputSequence(currentBlock, pVistor, inputInterfaces)) {
				isValid = false;
			}

		}

		final List<OutputInterface> outputInterfaces = currentBlock.getOutputInterfaces();
		if (outputInterfaces != null) {
			if(!checkOutputs(currentBlock, pVistor, outputInterfaces)) {
				isValid = false;
			}
		}
		// An invalid component block type makes the block fail without a visitor report here.
		if(currentBlock instanceof CompoundBlock){
			final CompoundBlock cb =(CompoundBlock)currentBlock;
			final ComponentBlockType cbType = cb.getCbType();
			if (cbType != null) {
				final List<String> invalidBlocks = BlockUtils.checkCBTValid(cbType,new ArrayList<String>());
				if(invalidBlocks.size()>0){
					isValid = false;
				}
			}
		}
		else{
			// Blocks of a newer version with changed properties are reported if that latest
			// version is invalid.
			if(BlockUtils.isBlocksOfNewVersionWithChangedProperties(currentBlock)){
				if(BlockUtils.isInValidLatestVersionBlock(currentBlock)){
					pVistor.handleInvalidLatestVersionBlock(currentBlock);
					isValid = false;
				}
			}
		}

		// Findings stay reported, but the block counts as valid when none of its instances is
		// deployed.
		if(!isValid){
			boolean isNotDeployed=true;
			for(final TBlockInstance blkInst:currentBlock.getBlockInstances()){
				if(DeploymentUtils.isDeployed(blkInst)){
					isNotDeployed=false;
					break;
				}
			}
			isValid=isNotDeployed;
		}
		return isValid;
	}

	/**
	 * For block types 34 and 36, the numbers after "IN" must form a range with no gaps. For IN0,
	 * IN1, IN3 the range is 0 to 3 and 2 is missing, so the block is reported once and the loop
	 * stops. minIndex starts at 1, so a block whose numbers start at 2 is also reported. With no
	 * IN inputs the loop from 1 to 0 never runs.
	 */
	private boolean checkInputSequence(final AbstractBlock currentBlock, final AbstractBlockVisitor pVistor,
			final List<InputInterface> inputInterfaces) {
		boolean isValid = true;
		if(currentBlock.getBlockType() == 34 || currentBlock.getBlockType() == 36) {
			// check whether indexing has holes (e.g. Input0, Input1, Input3)
			Integer maxIndex=0;
			Integer minIndex=1;
			final List<Integer> usedNumbers=new ArrayList<>();
			for(final InputInterface inf: inputInterfaces) {
				if(inf.getName().startsWith("IN")){
					final String indexString = inf.getName().substring("IN".length());
					final Integer index=Integer.parseInt(indexString);
					usedNumbers.add(index);
					maxIndex=Math.max(maxIndex, index);
					minIndex=Math.min(minIndex, index);
				}
			}
			for(Integer x=minIndex;x<=maxIndex;x++) {
				if(!usedNumbers.contains(x)) {
					isValid = false;
					pVistor.handleInputsOutOfSequence(currentBlock);
					return isValid;
				}

			}
		}
		return isValid;
	}

	/**
	 * GenericLibraryBlockUtils.isValidBlock fills the four lists and returns a status. Each status
	 * other than OK is reported with its own visitor handler.
	 */
	private boolean checkGenericLibraryBlock(final AbstractBlock currentBlock, final AbstractBlockVisitor pVistor) {
		final List<String> missingInterfaces = new ArrayList<>();
		final List<BlockInterface> surplusInterfaces = new ArrayList<>();
		final List<BlockInterface> invalidInterfaces = new ArrayList<>();
		final List<Dependency> missingDependencies = new ArrayList<>();
		final ValidStatus status = GenericLibraryBlockUtils.isValidBlock(currentBlock
				, missingInterfaces, surplusInterfaces, invalidInterfaces, missingDependencies);

		if(status != ValidStatus.OK) {
			boolean isValid = false;
			switch(status) {
			case NO_ELEMENT:
				pVistor.handleNO_ELEMENT(currentBlock,true);
				break;
			case SAFETY_TYPE_MISMATCH:
				pVistor.handleSAFETY_TYPE_MISMATCH(currentBlock, true);
				break;
			case NOT_MULTI_VISIBLE:
				pVistor.handleNOT_MULTI_VISIBLE(currentBlock, true);
				break;
			case MISSING_DEPENDENCIES:
				// When the visitor skips dependency checks, missing dependencies are not a
				// failure, and the interface lists alone decide the result.
				if(pVistor.shouldCheckForMissingDependencies()) {
					pVistor.handleMISSING_DEPENDENCIES(currentBlock, true, missingDependencies);
				} else {
					isValid = true;
				}
				break;
			default:
				break;
			}

			// With no library element, or one not visible in Multi, the interface lists are not
			// reported.
			if(status != ValidStatus.NO_ELEMENT && status != ValidStatus.NOT_MULTI_VISIBLE) {
				// isValid can only still be true in the ignored missing-dependencies case. For
				// every other status the block fails, but its interface findings are still
				// reported.
				if(isValid) {
					isValid = missingInterfaces.isEmpty()
							&& surplusInterfaces.isEmpty()
							&& invalidInterfaces.isEmpty();
				}
				for(final String s : missingInterfaces) {
					pVistor.handleMISSING_INTERFACE_POINT(currentBlock, s, true);
				}
				for(final BlockInterface i : surplusInterfaces) {
					pVistor.handleSURPLUS_INTERFACE_POINT(currentBlock, i, true);
				}
				for(final BlockInterface i : invalidInterfaces) {
					pVistor.handleINVALID_INTERFACE_POINT(currentBlock, i, true);
				}
			}
			return isValid;
		}
		return true;
	}

	private boolean checkOutputs(final AbstractBlock currentBlock, final AbstractBlockVisitor pVistor, final List<OutputInterface> outputInterfaces) {
		boolean isValid = true;
		final Iterator<OutputInterface> iterator = outputInterfaces.iterator();
		while (iterator.hasNext()) {
			final OutputInterface outputInterface = iterator.next();
			// The duplicate-name check only runs for a CompleteVisitor. A duplicate skips the ANY
			// and connection checks for that output, but the datatype check below still runs.
			if (pVistor instanceof CompleteVisitor && !validateDuplicates(outputInterface)) {
				pVistor.handleDuplicateNames(currentBlock, outputInterface);
				isValid = false;
			} else if (!outputInterface.getCategory().equals(InterfaceCategory.PARAMETERS)
					&& !outputInterface.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)) {
				// Parameter outputs and non-interface connection points are excluded from these
				// checks.
				if (outputInterface.getType().indexOf(ANY) != -1) {
					pVistor.handleBlocksContainsAnyType(currentBlock, outputInterface);
					isValid = false;
				}
				// An unconnected hardware output of a non-ladder block is skipped.
				if (outputInterface.getConnections().isEmpty()) {
					if(outputInterface.getCategory().equals(InterfaceCategory.HARDWARE_POINTS)&&
							!(currentBlock instanceof AbstractLadderBlock)) {
						// hardware outputs of non-ladder blocks are not reported as disconnected
						continue;
					}
					// An unconnected splitter output fails the block; for any other block it is
					// reported with a non-failing flag.
					final boolean isvalidSplitter = isValidSplitter(currentBlock);
					if (isvalidSplitter) {
						pVistor.handleNODISCONNECTED_BLOCKS(currentBlock, outputInterface, true);
						isValid = false;
					}
					else {
						pVistor.handleNODISCONNECTED_BLOCKS(currentBlock, outputInterface, false);
					}
				}
			}
			// Outputs of a user-defined structured datatype fail if the datatype is missing or has
			// errors.
			if (StructUtils.isDDT(outputInterface.getDatatype())) {
				if (StructUtils.isDDTMissing(currentBlock, outputInterface.getDatatype())) {
					pVistor.handleDatatypeMissing(currentBlock, outputInterface, outputInterface.getType(), true);
					isValid = false;
				} else {
					if (StructUtils.isDDTExistingWithErrors(currentBlock, outputInterface.getDatatype())) {
						pVistor.handleDatatypeInError(currentBlock, outputInterface, outputInterface.getType(), true);
						isValid = false;
					}
				}
			}
		}
		return isValid;
	}



	/**
	 * Compares names case-insensitively across both inputs and outputs, skipping blockInterface
	 * itself by identity. For example, "In1" clashes with another interface named "IN1".
	 */
	public boolean isUniqueInterfaceName(final String name, final CompoundBlockImpl block,
			final BlockInterface blockInterface) {
		for (final BlockInterface inputItem : block.getInputInterfaces()) {
			if (inputItem.getName().equalsIgnoreCase(name)) {
				if (blockInterface == inputItem) {
					continue;
				}
				return false;
			}
		}
		for (final BlockInterface outputItem : block.getOutputInterfaces()) {
			if (outputItem.getName().equalsIgnoreCase(name)) {
				if (blockInterface == outputItem) {
					continue;
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Only interfaces of compound blocks can have duplicate names; all others are valid.
	 */
	private boolean validateDuplicates(final BlockInterface blockInterface) {
		boolean valid = true;
		if (blockInterface.getParent() instanceof CompoundBlockImpl) {
			valid = isUniqueInterfaceName(blockInterface.getName(), (CompoundBlockImpl) blockInterface.getParent(),
					blockInterface);
		}
		return valid;
	}

	/**
	 * Each input gets the first matching check of three: duplicate name, splitter wiring, then
	 * complete wiring. The unconnected, ANY and datatype checks below run for every input.
	 */
	private boolean checkInputs(final AbstractBlock currentBlock, final AbstractBlockVisitor pVistor, final Iterator<InputInterface> iter) {
		boolean isValid = true;
		while (iter.hasNext()) {
			final InputInterface inputInterface = iter.next();
			if (pVistor instanceof CompleteVisitor && !validateDuplicates(inputInterface)) {
				pVistor.handleDuplicateNames(currentBlock, inputInterface);
				isValid = false;
			} else if (isValidSplitter(currentBlock)) {
				// A splitter input left unconnected while the first visible output is wired is an
				// error. This needs at least one visible output.
				if (inputInterface.getConnection() == null && currentBlock.getVisibleOutputInterfaces().get(0).getConnections().size() > 0) {
					pVistor.handleDISCONNECTED_INPUT_VALID_SPLITTER(currentBlock, inputInterface);
					isValid = false;
				}
			} else {
				if (MultiModelUtils.mustBlocksConnectionBeCompletlyWired(currentBlock)) {
					if (inputInterface.getConnection() == null
							&& inputInterface.getCategory().equals(InterfaceCategory.CONNECTION_POINTS)) {
						//if the block must be completely wired, any unconnected connection point is an error.
						pVistor.handleNODISCONNECTED_BLOCKS(currentBlock, inputInterface, true);
						isValid = false;
					}
				}
			}
			// Unconnected connection points, or any unconnected input of an OutputMulti, are
			// reported with a non-failing flag. Parameters and blocks that must be completely
			// wired are handled above.
			if (inputInterface.getConnection() == null) {
				final boolean isParameter=inputInterface.getCategory()==InterfaceCategory.PARAMETERS;
				if(!isParameter && !MultiModelUtils.mustBlocksConnectionBeCompletlyWired(currentBlock)) {
					// otherwise unconnected non-parameter inputs are only reported as a non-failing finding
					if(inputInterface.getCategory().equals(InterfaceCategory.CONNECTION_POINTS)||
							currentBlock instanceof OutputMulti){
						pVistor.handleNODISCONNECTED_BLOCKS(currentBlock, inputInterface, false);
					}
				}
			}
			// Unlike outputs, inputs of any category, parameters included, are checked for the ANY
			// type.
			if (inputInterface.getType().indexOf(ANY) != -1) {
				pVistor.handleBlocksContainsAnyType(currentBlock, inputInterface);
				isValid = false;
			}
			if (StructUtils.isDDT(inputInterface.getDatatype())) {
				if (StructUtils.isDDTMissing(currentBlock, inputInterface.getDatatype())) {
					pVistor.handleDatatypeMissing(currentBlock, inputInterface, inputInterface.getType(), true);
					isValid = false;
				} else {
					if (StructUtils.isDDTExistingWithErrors(currentBlock, inputInterface.getDatatype())) {
						pVistor.handleDatatypeInError(currentBlock, inputInterface, inputInterface.getType(), true);
						isValid = false;
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * For block type 35 only IN0 and IN1 count, and for type 37 every input does, with ANY-typed
	 * inputs left out. One connected candidate is enough. With no candidates, or for other types,
	 * the block stays valid.
	 */
	private boolean checkAtleastOneInputConnected(final AbstractBlock currentBlock, final AbstractBlockVisitor pVistor,
			final List<InputInterface> inputInterfaces) {
		boolean isValid = true;
		if (MultiModelUtils.mustAtLeastOneInputWired(currentBlock)) {
			final List<InputInterface> inputs = new ArrayList<>();
			for(final InputInterface in: inputInterfaces){
				if(in.getType().indexOf(ANY) != -1){
					continue;
				}
				if(currentBlock.getBlockType() == 35){
					if("IN0".equals(in.getName()) || "IN1".equals(in.getName())){
						inputs.add(in);
					}
				}
				else if(currentBlock.getBlockType() == 37){
					inputs.add(in);
				}
			}
			if(!inputs.isEmpty()){
				isValid = false;
				for (final InputInterface in : inputs) {
					if(in.getConnection()!=null) {
						isValid = true;
						break;
					}
				}
			}
			if(!isValid) {
				// The visitor gets the candidate list so it can name the inputs that could be
				// wired.
				pVistor.handleAtLeastOneInputWired(currentBlock, inputs);
			}
		}
		return isValid;
	}

	private boolean checkInputsAreConnectedToDeployedBlock(final TBlockInstance blockInstance, final AbstractBlock currentBlock,
			final AbstractBlockVisitor pVistor, final InputInterface inputInterface) {
		// The interface instance is looked up by name, case-insensitively.
		final TInterfaceInstance inputInstance = findInputInterface(inputInterface.getName(), blockInstance);
		final boolean inputInterfaceTask = DeploymentUtils.isDeployed(inputInstance.getBlock());
		if (inputInterface.getConnection() != null) {
			final OutputInterface out = inputInterface.getConnection().getOutputInterface();
			// A connection with no source output fails without a visitor report.
			if(out==null){
				return false;
			}
			final AbstractBlock outputInfBlock=(AbstractBlock)out.getParent();

			// skip outputs of ladder blocks
			if (!(outputInfBlock instanceof AbstractLadderBlock)) {
				// The input instance is resolved through CGInterface to the output instance
				// directly connected to it.
				final CGInterface aliasInput = new CGInterface(inputInstance);
				final TInterfaceInstance outputInstance=aliasInput.getDirectlyConnectedOutputInterface().getTransientInstance();
				if(outputInstance!=null) {
					final boolean ouputInterfaceTask = DeploymentUtils.isDeployed(outputInstance.getBlock());
					// A deployed block fed by an output of a block that is not deployed is
					// reported and fails.
					if (inputInterfaceTask && !ouputInterfaceTask) {
						pVistor.handleBlocksConnectedToUnDeployedBlock(inputInstance, currentBlock, inputInterface);
						return false;
					}
				}
			}

		}
		return true;
	}

	/**
	 * Returns the first interface instance whose name matches case-insensitively, or null if none
	 * matches.
	 */
	private TInterfaceInstance findInputInterface(final String name, final TBlockInstance blockInstance) {
		TInterfaceInstance instance = null;
		for (final TInterfaceInstance child : blockInstance.getInterfaceInstances()) {
			if (name.equalsIgnoreCase(child.getName())) {
				instance = child;
				break;
			}
		}
		return instance;
	}

	/**
	 * Block type 33 is treated as a splitter.
	 */
	private boolean isValidSplitter(final AbstractBlock pBlock) {
		if (pBlock.getBlockType() == 33) {
			return true;
		}
		return false;
	}




}
