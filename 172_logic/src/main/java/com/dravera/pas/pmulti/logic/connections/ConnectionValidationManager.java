package com.dravera.pas.pmulti.logic.connections;

import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.logic.utils.TypeConversionHelper;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.types.util.IConnectionValidationManager;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

/**
 * Decides whether an output interface may be wired to an input interface of a multi page, and
 * whether an existing connection is still valid. The data type and safety findings come from
 * {@link ConnectionOutputTypeUpdater} (nothing is committed here) and the conversion block rules
 * from {@link TypeConversionHelper}.
 */
public class ConnectionValidationManager implements IConnectionValidationManager {

	private static ConnectionValidationManager _soleInstance = null;

	/**
	 * The shared instance; the manager holds no state, so a new one behaves the same.
	 */
	public static synchronized ConnectionValidationManager getSoleInstance() {
		if (_soleInstance == null) {
			_soleInstance = new ConnectionValidationManager();
		}
		return _soleInstance;
	}

	public ConnectionValidationManager() {
	}

	/**
	 * Result of a check: whether the connection is allowed, the text to show (empty when there is
	 * nothing to say) and whether the user must confirm an allowed connection first.
	 */
	public static class ConnecionValidationResult {
		private final boolean _result;
		private final String _message;
		private final boolean _userNeedsToConfirm;

		ConnecionValidationResult(boolean result, String message, boolean userNeedsToConfirm) {
			_result = result;
			_message = message == null ? "" : message; //$NON-NLS-1$
			_userNeedsToConfirm = userNeedsToConfirm;
		}

		public boolean getResult() {
			return _result;
		}

		public String getMessage() {
			return _message;
		}

		public boolean doesUserNeedToConfirmDecision() {
			return _userNeedsToConfirm;
		}
	}

	private static ConnecionValidationResult ok() {
		return new ConnecionValidationResult(true, "", false); //$NON-NLS-1$
	}

	private static ConnecionValidationResult refused(String message) {
		return new ConnecionValidationResult(false, message, false);
	}

	/**
	 * {@link #isConnectionPossible(OutputInterface, InputInterface, boolean)} with the data type
	 * checks.
	 */
	public ConnecionValidationResult isConnectionPossible(OutputInterface out, InputInterface in) {
		return isConnectionPossible(out, in, true);
	}

	/**
	 * Whether a new connection from out to in may be drawn: both ends given, the input not yet
	 * wired, the interface categories fit; with validateConnection also the data types and safety
	 * ({@link #validateConnection}).
	 */
	public ConnecionValidationResult isConnectionPossible(OutputInterface out, InputInterface in, boolean validateConnection) {
		if (out == null || in == null) {
			return refused(""); //$NON-NLS-1$
		}
		if (in.getConnection() != null) {
			return refused(PASmultiLogicMessages.MultipleConnectInput);
		}
		ConnecionValidationResult categories = checkCategories(out, in);
		if (!categories.getResult() || !validateConnection) {
			return categories;
		}
		return validateConnection(out, in);
	}

	/**
	 * Whether the connection from out to in is valid as it stands (used for existing connections):
	 * categories, data types and safety.
	 */
	public ConnecionValidationResult isConnectionValid(OutputInterface out, InputInterface in) {
		if (out == null || in == null) {
			return refused(""); //$NON-NLS-1$
		}
		ConnecionValidationResult categories = checkCategories(out, in);
		if (!categories.getResult()) {
			return categories;
		}
		return validateConnection(out, in);
	}

	/**
	 * Data type and safety rules. Array size, ANY mismatch, REAL to or from safe, complex to
	 * elementary and different user types refuse; a lossy conversion and a standard output on a safe
	 * input are allowed after the user confirms.
	 */
	public ConnecionValidationResult validateConnection(OutputInterface out, InputInterface in) {
		if (out == null || in == null) {
			return refused(""); //$NON-NLS-1$
		}
		boolean outComplex = isComplex(out);
		boolean inComplex = isComplex(in);
		if (outComplex != inComplex && !DatatypeUtilities.isAnyType(out.getType()) && !DatatypeUtilities.isAnyType(in.getType())) {
			return refused(PASmultiLogicMessages.CannotConvertComplexToElementry);
		}
		if (out.getDatatype() instanceof IfaceDataTypeUserDefined && in.getDatatype() instanceof IfaceDataTypeUserDefined
				&& !out.getType().equalsIgnoreCase(in.getType())) {
			return refused(PASmultiLogicMessages.UserTypesMustBeIdentical);
		}

		ConnectionOutputTypeUpdater updater = new ConnectionOutputTypeUpdater(in, out, true);
		if (updater.willResultInMismatchArrayConnection()) {
			return refused(PASmultiLogicMessages.ArraySizeMismatch);
		}
		if (updater.willResultInMismatchAnyConnection()) {
			return refused(PASmultiLogicMessages.Connection_MESSAGE_MismatchAnyType);
		}
		if (updater.willConnectionBeFromREALToSafe()) {
			return refused(PASmultiLogicMessages.REAL_TO_SAFE_CONNECTION_INVALID);
		}
		if (updater.willConnectionBeFromSafeToREAL()) {
			return refused(PASmultiLogicMessages.SAFE_TO_REAL_CONNECTION_INVALID);
		}
		TypeConversionHelper conversion = TypeConversionHelper.getInstance();
		if (!conversion.validateConnection(out, in)) {
			return refused(conversion.getMessage());
		}
		if (!outComplex && updater.willConnectionResultInLossyConnection()) {
			return new ConnecionValidationResult(true, PASmultiLogicMessages.ConfirmWithLoss, true);
		}
		if (updater.willConnectionWireAStandardOutToASafeInput()) {
			return new ConnecionValidationResult(true, PASmultiLogicMessages.ConfirmWireStandardOutputToSafe, true);
		}
		return ok();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isValid(OutputInterface fromInterface, InputInterface toInterface) {
		return isConnectionValid(fromInterface, toInterface).getResult();
	}

	/**
	 * While a connection is drawn from source: whether target is a possible other end (one input
	 * and one output, of different blocks, and the connection possible).
	 */
	public boolean shouldHighlightInterface(BlockInterface source, BlockInterface target) {
		if (source == null || target == null || source == target) {
			return false;
		}
		if (source.getBlock() != null && source.getBlock() == target.getBlock()) {
			return false;
		}
		if (source instanceof OutputInterface && target instanceof InputInterface) {
			return isConnectionPossible((OutputInterface) source, (InputInterface) target).getResult();
		}
		if (source instanceof InputInterface && target instanceof OutputInterface) {
			return isConnectionPossible((OutputInterface) target, (InputInterface) source).getResult();
		}
		return false;
	}

	/**
	 * Parameter points are never wired, and a hardware point is wired only to a connection point.
	 */
	private ConnecionValidationResult checkCategories(OutputInterface out, InputInterface in) {
		InterfaceCategory outCategory = out.getCategory();
		InterfaceCategory inCategory = in.getCategory();
		if (outCategory == InterfaceCategory.PARAMETERS || inCategory == InterfaceCategory.PARAMETERS) {
			return refused(PASmultiLogicMessages.CannotConnectParamPoints);
		}
		if (outCategory == InterfaceCategory.HARDWARE_POINTS && inCategory == InterfaceCategory.HARDWARE_POINTS) {
			return refused(PASmultiLogicMessages.CannotConnectHardwareAndHardwarePoints);
		}
		return ok();
	}

	private static boolean isComplex(BlockInterface blockInterface) {
		return blockInterface.getDatatype() instanceof IfaceDataTypeUserDefined
				|| blockInterface.getDatatype() instanceof IfaceDataTypeArray;
	}
}
