package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.internal.i18nresources.HALMessages;
import com.dravera.pas.platform.compliance.control.ComplianceUtil;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.CBType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.ParameterTypeValueValidation;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.validation.ValidationMessages;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * The Class ConnectionAndInterfaceConstraint defines an constraint to be
 * validated for Connections and Parameter points on page.
 * 
 */
public class ConnectionAndInterfaceConstraint extends
		AbstractMultiModelConstraint {

	/**
	 * The visitor is ignored.
	 */
	public boolean validatePage(Page pPage, AbstractBlockVisitor pVistor) {

		boolean isValid = true;

		if (!this.validatePage(pPage))
			isValid = false;
		return isValid;
	}

	/**
	 * Validate page for connections and parameter points. The page is not
	 * valid if a deployed block has a lossy connection, an invalid parameter
	 * value, a value for a deleted parameter interface or a located variable
	 * without comment reported as error.
	 * 
	 * @param page
	 * @return boolean
	 */
	private boolean validatePage(Page page) {
		boolean isValid = true;
		// A null page is valid and leaves existing markers untouched.
		if (page != null) {
			// Delete Previous markers.
			deleteMarkers(page,
					"com.dravera.pas.pmulti.diagram.lossyconnection");
			// All six marker types recreated below are deleted first. Inside the loop isValid can
			// only go from true to false, through "isValid && ...".
			deleteMarkers(page,
					"com.dravera.pas.pmulti.diagram.mismatchedconnection");
			deleteMarkers(page,
					"com.dravera.pas.pmulti.diagram.std2fsConnection");
			deleteMarkers(page,
					"com.dravera.pas.pmulti.diagram.novalueparameterpoint");
			deleteMarkers(page,
					"com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint");
			deleteMarkers(page,
					"com.dravera.pas.pmulti.diagram.locatedvariablenotcommented");

			for (AbstractBlock currentBlock : page.getBlocks()) {

				// Most findings make the page invalid only when this block is deployed somewhere.
				// Undeployed blocks just get markers.
				boolean isBlockDeployedAnywhere = isDeployedAnywhere(currentBlock);

				// Check for Located Variable Comments.
				// Used to create a marker for Located Variables with No
				// comments.
				if (currentBlock instanceof AbstractLadderBlock) {
					// The marker is created inside the check. Only an error severity (2) on a
					// deployed block invalidates the page; a warning never does. The check still
					// returns true when the warning is suppressed for a read-protected component
					// block.
					if (hasMissingLocatedVariableComment(page,
							(AbstractLadderBlock) currentBlock)) {
						int severity = ComplianceUtil
								.getLocatedVariableCommentIMarkerSeverity(currentBlock);
						isValid = isValid && !(isBlockDeployedAnywhere && severity == 2);
					}
				}

				// Determines the pap and input connections from other blocks.
				List<InputInterface> papInterfaces = null;
				List<InputInterface> ins = currentBlock.getInputInterfaces();
				// Without input interfaces, the connection, parameter and parameter-point checks
				// are all skipped for this block.
				if (ins != null) {
					papInterfaces = new ArrayList<InputInterface>();
					for (InputInterface in : ins) {
						if (in.getConnection() != null) {
							OutputInterface out = in.getConnection()
									.getOutputInterface();
							if (out != null) {
								// A lossy connection gets only a warning (1), yet it still
								// invalidates the page when the block is deployed.
								if (isLossyConnection(in, out)) {
									isValid = isValid && (!isBlockDeployedAnywhere);
									String message = this
											.getLossyConMessage(currentBlock,
													in);
									String location = currentBlock.getName();
									this.createMarker(
											currentBlock,
											page,
											message,
											location,
											1,
											"com.dravera.pas.pmulti.diagram.lossyconnection",
											null,
											ValidationMessages.PASMULTI_VALIDATION_LOSSY_CONNECTION_VALIDATION_MESSAGE);
								}

								// Mismatched and standard-to-safe connections give warnings only
								// and never affect the result.
								if (isMismatchedConnection(in, out)) {
									String message = this
											.getMismatchedConMessage(
													currentBlock, in);
									String location = currentBlock.getName();
									this.createMarker(
											currentBlock,
											page,
											message,
											location,
											1,
											"com.dravera.pas.pmulti.diagram.mismatchedconnection",
											null,
											ValidationMessages.PASMULTI_VALIDATION_MISMATCHED_CONNECTION_VALIDATION_MESSAGE);
								}

								if (isStToFsConnection(in, out)) {
									String message = this.getStToFsMessage(
											currentBlock, in);
									String location = currentBlock.getName();
									this.createMarker(
											currentBlock,
											page,
											message,
											location,
											1,
											"com.dravera.pas.pmulti.diagram.std2fsConnection",
											null,
											ValidationMessages.PASMULTI_VALIDATION_ST_TO_FS_VALIDATION_MESSAGE);
								}
							}
						}
						// Runs for every input, connected or not. It returns false only for a
						// malformed value, not for a missing one.
						if (!validatePapInterface(page, currentBlock, in)) {
							isValid = isValid && (!isBlockDeployedAnywhere);
						}
						// Adds the Interface and its subinterfaces to the list
						// for parameter point.
						if (in.getCategory().equals(
								InterfaceCategory.PARAMETERS)) {
							// Sub-interfaces of a parameter interface are cast to InputInterface
							// and collected too, so their names count when matching parameter
							// points below.
							papInterfaces.add(in);
							for (BlockInterface inp : in.getSubInterfaces()) {
								papInterfaces.add((InputInterface) inp);
							}
						}
					}
					BlockType type = currentBlock.getType();

					// Checks if for any not defined parameter point, a value
					// has been assigned.
					if (type instanceof CBType
							|| type instanceof GenericBlockType) {

						// A parameter point whose name matches no collected interface (case
						// ignored) is an error only if it still carries a non-empty value.
						// Example: point "Speed" with value "5" and no interface named "speed" in
						// any case gets a marker.
						for (ParameterPoint pp : currentBlock
								.getInputParameterPoints()) {
							boolean found = false;
							for (InputInterface in : papInterfaces) {

								if (in.getParameterName().equalsIgnoreCase(
										pp.getName())) {
									found = true;
									break;
								}
							}

							if (!found) {
								if (pp.getValue() != null
										&& pp.getValue().length() > 0) {
									String[] args = { currentBlock.getName(),
											pp.getName() };
									String msg = NLS
											.bind(ValidationMessages.PASMULTI_VALIDATION_VALUE_FOR_DELETED_INTERFACE,
													args);
									String location = currentBlock.getName();
									isValid = isValid && (!isBlockDeployedAnywhere);
									this.createMarker(
											currentBlock,
											page,
											msg,
											location,
											2,
											"com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint",
											pp.getName());
								}
							}
						}
					}
				}
			}
		}

		return isValid;
	}

	/**
	 * Checks if located variable has a valid comment.
	 * 
	 * @param page
	 * @param currentBlock
	 * @return boolean
	 */
	private boolean hasMissingLocatedVariableComment(Page page,
			AbstractLadderBlock currentBlock) {
		// All three conditions must hold: the compliance rule is enabled, the block's interface is
		// a hardware point, and the block has no comment.
		if (ComplianceUtil.isLocatedVariableCommentRuleEnabled(currentBlock)
				&& currentBlock.getInterface().getCategory() == InterfaceCategory.HARDWARE_POINTS
				&& !currentBlock.hasComment()) {

			int severity = ComplianceUtil
					.getLocatedVariableCommentIMarkerSeverity(currentBlock);
			this.createMarker(
					currentBlock,
					page,
					NLS.bind(
							HALMessages.MSG_CRULE_LOCVAR_MISSING_COMMENT,
							currentBlock.getName()),
					currentBlock.getName(),
					severity,
					"com.dravera.pas.pmulti.diagram.locatedvariablenotcommented",
					null);
			return true;
		}
		return false;

	}

	/**
	 * Checks if the output type of the connection is larger than the input
	 * type.
	 * 
	 * @param in
	 *            the in
	 * @param out
	 *            the out
	 * 
	 * @return true, if there is a lossy connection
	 */
	private boolean isLossyConnection(InputInterface in, OutputInterface out) {

		int inputEndTypeSize = DatatypeUtilities
				.getSizeOfElementryDataType(in.getType());
		int outputEndTypeSize = DatatypeUtilities
				.getSizeOfElementryDataType(out.getType());

		// Only a strictly larger output is lossy. For example, sizes 4 to 2 are lossy, while 2 to
		// 4 or 4 to 4 are not.
		if (outputEndTypeSize > inputEndTypeSize) {
			return true;
		}

		return false;
	}

	/**
	 * Gets the lossy connection message.
	 * 
	 * @param block
	 *            the block
	 * @param in
	 *            the in
	 * 
	 * @return the lossy con message
	 */
	private String getLossyConMessage(AbstractBlock block, InputInterface in) {
		String[] args = { block.getName(), in.getName() };
		return NLS.bind(ValidationMessages.PASMULTI_VALIDATION_LOSSY_CONNECTION_VALIDATION_MESSAGE,
				args);
	}

	/**
	 * Checks if both the ends of a connection are not compatible then it is a
	 * mismatched connection.
	 * 
	 * @param in
	 *            the in
	 * @param out
	 *            the out
	 * 
	 * @return true, if is mismatched connection validation
	 */
	private boolean isMismatchedConnection(InputInterface in, OutputInterface out) {

		// The output type is passed first, then the input type.
		return !DatatypeUtilities.isCompatible(out.getType(), in.getType());
	}

	/**
	 * Gets the mismatched connection message.
	 * 
	 * @param block
	 *            the block
	 * @param in
	 *            the in
	 * 
	 * @return the mismatched con message
	 */
	private String getMismatchedConMessage(AbstractBlock block,
			InputInterface in) {
		String[] args = { block.getName(), in.getName() };
		return NLS.bind(ValidationMessages.PASMULTI_VALIDATION_MISMATCHED_CONNECTION_VALIDATION_MESSAGE,
				args);
	}

	/**
	 * Checks a safe input is connected to standard safety output then it is a
	 * st 2 fs connection.
	 * 
	 * @param in
	 *            the in
	 * @param out
	 *            the out
	 * 
	 * @return true, if is st to fs connection
	 */
	private boolean isStToFsConnection(InputInterface in, OutputInterface out) {
		boolean isStToFs = false;
		// Only a safe input fed by a standard output counts; every other combination passes.
		if (in.getSafetytype().equals(Safetytype.SAFE)
				&& out.getSafetytype().equals(Safetytype.STANDARD)) {
			isStToFs = true;
		}
		return isStToFs;
	}

	/**
	 * Gets the st to fs message.
	 * 
	 * @param block
	 *            the block
	 * @param in
	 *            the in
	 * 
	 * @return the st to fs message
	 */
	private String getStToFsMessage(AbstractBlock block, InputInterface in) {
		String[] args = { block.getName(), in.getName() };
		return NLS.bind(ValidationMessages.PASMULTI_VALIDATION_ST_TO_FS_VALIDATION_MESSAGE, args);
	}

	/**
	 * Validate pap interface.
	 * 
	 * @param page
	 *            the page
	 * @param currentBlock
	 *            the current block
	 * @param in
	 *            the in
	 * 
	 * @return true, if successful
	 */
	private boolean validatePapInterface(Page page,
			AbstractBlock currentBlock, InputInterface in) {
		boolean isValid = true;
		// A missing or empty value is a warning for parameter interfaces and is ignored for all
		// others. It never makes the result false.
		if (in.getParameterValue() == null
				|| in.getParameterValue().isEmpty()) {

			if (in.getCategory().equals(InterfaceCategory.PARAMETERS)) {
				String message = getPapMessage(currentBlock, in);
				String location = currentBlock.getName();
				this.createMarker(
						currentBlock,
						page,
						message,
						location,
						1,
						"com.dravera.pas.pmulti.diagram.novalueparameterpoint",
						null,
						ValidationMessages.PASMULTI_VALIDATION_NO_VALUE_PARAMETER_POINT_MESSAGE);
			}
		} else {

			// For a parameter interface with a value, check its format.
			if (in.getCategory().equals(InterfaceCategory.PARAMETERS)) {
				if (!in.getParameterValue().isEmpty()) {
					String dataType = in.getType();

					// check if the data type is array, get the base type from
					// its container
					AIfaceDataType blockDataType = in.getDatatype();
					if (DatatypeUtilities.isDDTOfTypeArray(blockDataType)) {
						IfaceDataTypeUserDefined ddtArrayDataType = (IfaceDataTypeUserDefined) blockDataType;
						dataType = StructUtils
								.getTypeString(ddtArrayDataType
										.getContainedTypes().get(0));
					}

					// Get cast value as per its data types.
					String castValue = (MultiModelUtils
							.getFormatter(dataType)
							.convert(in.getParameterValue()));
					// The converted value, not the raw one, is what gets validated.
					ParameterTypeValueValidation validation = 
							new ParameterTypeValueValidation(
									dataType, 
									castValue);
					String errorText = validation
							.checkValueEnteredWithDatatype();
					if (errorText != null) {
						isValid = false;
						
						String msg = "";
						// A malformed-generic syntax error is shown with a fixed message; any
						// other error uses the validator's own text.
						if(validation.getErrorCode() == ErrorCodes.SYNTAX_ERROR_MALFORMED_GENERIC)
						{
							msg = ValidationMessages.PASMULTI_VALIDATION_VALUE_SYNTAX_ERROR;
						}
						else
							msg = errorText;
						
						// The location is "block.interface", e.g. "B1.Speed". The interface name
						// is stored as the PAP name, so the marker points to the parameter.
						String location = currentBlock.getName()
								+ "." + in.getName();
						this.createMarker(
								currentBlock,
								page,
								msg,
								location,
								2,
								"com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint",
								in.getName());
					}
					
					// The warning is checked independently of the error, so one value can get two
					// markers of the same type.
					String warningText = validation.getWarning();
					if (warningText != null) {
						String location = currentBlock.getName()
								+ "." + in.getName();
						this.createMarker(
								currentBlock,
								page,
								warningText,
								location,
								1,
								"com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint",
								in.getName());
					}
				}
			}
		}

		return isValid;
	}

	/**
	 * Gets the pap message.
	 * 
	 * @param block
	 *            the block
	 * @param in
	 *            the in
	 * 
	 * @return the pap message
	 */
	private String getPapMessage(AbstractBlock block, InputInterface in) {
		String[] args = { block.getName(), in.getName() };
		return NLS.bind(ValidationMessages.PASMULTI_VALIDATION_NO_VALUE_PARAMETER_POINT_MESSAGE, args);
	}
}
