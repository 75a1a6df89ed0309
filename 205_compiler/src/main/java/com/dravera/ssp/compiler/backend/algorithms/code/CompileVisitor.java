/*
 * Lays out machine code for a listing of intermediate instructions: each visit generates the
 * machine code attached to an instruction and places it at the next free offset. A single running
 * offset, reset to zero whenever a listing is set, grows by each placed code's location length, so
 * offsets follow the order in which the visit methods are called. Nearly every visit goes through
 * emitCode, which also shifts that code's recorded system function offsets by the distance the
 * code moved. The three jump kinds are handled differently: they are placed without generating
 * code here and are linked to the LabelICode in the listing whose name matches without regard to
 * case, failing with InternalCompilerBackendException when no such label exists.
 */
package com.dravera.ssp.compiler.backend.algorithms.code;

import com.dravera.ssp.compiler.backend.interfaces.IBackendICode;
import com.dravera.ssp.compiler.backend.interfaces.IMCode;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.IcodeListing;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.AddICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.DivICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.ModICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.MulICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.NegICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.SubICode;
import com.dravera.ssp.compiler.common.model.icode.bitManipulation.RolICode;
import com.dravera.ssp.compiler.common.model.icode.bitManipulation.RorICode;
import com.dravera.ssp.compiler.common.model.icode.bitManipulation.SlICode;
import com.dravera.ssp.compiler.common.model.icode.bitManipulation.SrICode;
import com.dravera.ssp.compiler.common.model.icode.common.CalICode;
import com.dravera.ssp.compiler.common.model.icode.common.CalRuntimeErrorICode;
import com.dravera.ssp.compiler.common.model.icode.common.CheckVariableRangeICode;
import com.dravera.ssp.compiler.common.model.icode.common.EntryICode;
import com.dravera.ssp.compiler.common.model.icode.common.ExitICode;
import com.dravera.ssp.compiler.common.model.icode.common.InitPouICode;
import com.dravera.ssp.compiler.common.model.icode.common.JmpCICode;
import com.dravera.ssp.compiler.common.model.icode.common.JmpCNICode;
import com.dravera.ssp.compiler.common.model.icode.common.JmpICode;
import com.dravera.ssp.compiler.common.model.icode.common.LabelICode;
import com.dravera.ssp.compiler.common.model.icode.common.MathFunctionErrorCheckICode;
import com.dravera.ssp.compiler.common.model.icode.compare.EqICode;
import com.dravera.ssp.compiler.common.model.icode.compare.GeICode;
import com.dravera.ssp.compiler.common.model.icode.compare.GtICode;
import com.dravera.ssp.compiler.common.model.icode.compare.LeICode;
import com.dravera.ssp.compiler.common.model.icode.compare.LtICode;
import com.dravera.ssp.compiler.common.model.icode.compare.NeICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv16To8ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv32To16ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv32To8ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv64To16ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv64To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv64To8ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvLRealToNumICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvLRealToRealICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvRealToLRealICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvRealToNumICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS16To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS16To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS32To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS8To16ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS8To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS8To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvToBoolICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvToLRealICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvToRealICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvTruncRealTo32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU16To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU16To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU32To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU8To16ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU8To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU8To64ICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.AddOffsetToAddressICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ComputeAndAddConstantOffsetICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ComputeAndAddOffsetICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.DerefFBICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdConstICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdConstToAccuICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdSizeOfTypeICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadAddressWithOffsetICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadRegisterIndirectICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.RefMaskICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.StoreMaskICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.StoreRegisterIndirectICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteMaskICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;
import com.dravera.ssp.compiler.common.model.icode.logical.AndICode;
import com.dravera.ssp.compiler.common.model.icode.logical.NotICode;
import com.dravera.ssp.compiler.common.model.icode.logical.OrICode;
import com.dravera.ssp.compiler.common.model.icode.logical.XorICode;
import com.dravera.ssp.compiler.common.model.icode.math.AbsICode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalAddConstParameterICode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalAddRefParameterICode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalAddValueParameter;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalICode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalSaveRegistersICode;
import com.dravera.ssp.compiler.common.model.icode.regcopy.CopyAccuToTempICode;
import com.dravera.ssp.compiler.common.model.icode.regcopy.CopyAddressToTempICode;
import com.dravera.ssp.compiler.common.model.icode.regcopy.CopyTempToAccuICode;
import com.dravera.ssp.compiler.common.model.icode.regcopy.CopyTempToAddressICode;
import com.dravera.ssp.compiler.common.model.icode.regcopy.CopyTempToIndexICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PeekAccuICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PeekAddressICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PeekComplexTypeICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PeekIndexICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PeekTempICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PopAccuICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PopAddressICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PopComplexTypeICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PopIndexICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PopTempICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushAccuICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushAddressICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushComplexTypeICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushIndexICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushTempICode;

/**
 * Visitor that lays out the machine code of intermediate instructions end to end. One instance
 * holds one listing and one running offset, both plain mutable fields with no synchronisation, so
 * visits running at the same time on one instance would interleave their offsets.
 */
public class CompileVisitor extends MBaseVisitor {
	/**
	 * Listing searched by the three jump visitors for their target labels; no other visitor reads
	 * it. It is null after the no-argument constructor until setICodeListing is called.
	 */
	private IcodeListing listing;
	/**
	 * Offset at which the next visited code is placed; it starts at 0 and only grows, by each
	 * placed code's location length. Example: codes of length 3, 2 and 5 visited in that order get
	 * offsets 0, 3 and 5, leaving this field at 10.
	 */
	private int currentOffset;

	/**
	 * Builds a visitor with no listing. setICodeListing must be called before any jump is visited,
	 * because the label search loops over the listing and a for-each loop over null throws
	 * NullPointerException.
	 */
	public CompileVisitor() {
		this(null);
	}

	/**
	 * Delegates to setICodeListing so that the offset reset happens in one place.
	 */
	public CompileVisitor(final IcodeListing icodeListing ) {
		setICodeListing(icodeListing);
	}

	/**
	 * get the intermediate code listing
	 * 
	 * @return icodeListing the listing of code
	 */
	public IcodeListing getICodeListing() {
		return listing;
	}

	/**
	 * set the intermediate code listing and reset the current offset
	 * 
	 * @param icodeListing the listing of code
	 */
	public void setICodeListing(final IcodeListing icodeListing) {
		listing = icodeListing;
		// Resetting here makes a visitor reused for a new listing start its layout at 0 again.
		// Calling this partway through a pass also restarts the layout, so later codes would be
		// given offsets that earlier codes already hold.
		currentOffset = 0;
	}

	/**
	 * Like most visitors below, addition has no layout rule of its own and is generated and placed
	 * straight through emitCode.
	 */
	@Override
	public void visitAddICode(final AddICode addIcode) throws InternalCompilerBackendException {
		emitCode(addIcode);
	}

	@Override
	public void visitEntryICode(final EntryICode entryIcode) throws InternalCompilerBackendException {
		// Entry and exit markers are placed like ordinary instructions, so their offsets are part
		// of the same running layout.
		emitCode(entryIcode);
	}

	@Override
	public void visitExitICode(final ExitICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitLabelICode(final LabelICode labelIcode) throws InternalCompilerBackendException {
		// Labels are placed like ordinary code. A jump stores the LabelICode object itself rather
		// than an offset, so a label that follows its jump can be linked before this visit assigns
		// the label's offset.
		emitCode(labelIcode);
	}

	/**
	 * Places an unconditional jump and binds it to its target label. Unlike emitCode, it does not
	 * call generateCode or shift system function offsets; it only assigns the location and stores
	 * the matching LabelICode on the jump.
	 */
	@Override
	public void visitJmpICode(final JmpICode jmpIcode) throws InternalCompilerBackendException {

		// The label name stored on the jump is the search key. Matching below ignores case, so
		// "Loop" and "LOOP" name the same target.
		String searchedLabel = jmpIcode.getLabel();
		IMCode mCode = jmpIcode.getMCode();

		// The jump is placed before the search runs, so currentOffset has already moved past this
		// jump's length even when the search then throws.
		mCode.getLocation().setOffset(currentOffset);
		currentOffset += mCode.getLocation().getLength();

		// Needed after the loop because break gives no other sign that a match was found.
		boolean foundLabel = false;

		// find the the label
		for (IIcode icode : listing) {
			// Only label instructions can be targets, so every other instruction is skipped. The
			// scan always starts at the head of the listing, which finds labels both before and
			// after the jump, at the cost of one full pass per jump in the worst case.
			if (!(icode instanceof LabelICode)) {
				continue;
			}

			LabelICode labelCode = (LabelICode) icode;
			// The first match in listing order wins: if two labels differ only by case, the jump
			// always binds to the earlier one.
			if (labelCode.getLabel().equalsIgnoreCase(searchedLabel)) {
				// set the label
				jmpIcode.setLabelICode(labelCode);
				foundLabel = true;
				break;
			}
		}

		// A jump with no matching label cannot be resolved, so the visit stops with an internal
		// backend error instead of leaving the jump unlinked.
		if (false == foundLabel) {
			throw new InternalCompilerBackendException(
				"CompileVisitor: no label for jmp found!");
		}
	}

	@Override
	public void visitAndICode(final AndICode andIcode) throws InternalCompilerBackendException {
		emitCode(andIcode);
	}

	@Override
	public void visitNotICode(final NotICode notICode) throws InternalCompilerBackendException {
		emitCode(notICode);
	}

	@Override
	public void visitOrICode(final OrICode orIcode) throws InternalCompilerBackendException {
		emitCode(orIcode);
	}

	@Override
	public void visitXorICode(final XorICode xorIcode) throws InternalCompilerBackendException {
		emitCode(xorIcode);
	}

	@Override
	public void visitMulICode(final MulICode mulIcode) throws InternalCompilerBackendException {
		emitCode(mulIcode);
	}

	@Override
	public void visitSubICode(final SubICode subIcode) throws InternalCompilerBackendException {
		emitCode(subIcode);
	}

	@Override
	public void visitEqICode(final EqICode eqIcode) throws InternalCompilerBackendException {
		emitCode(eqIcode);
	}

	@Override
	public void visitGeICode(final GeICode geIcode) throws InternalCompilerBackendException {
		emitCode(geIcode);
	}

	@Override
	public void visitGtICode(final GtICode gtIcode) throws InternalCompilerBackendException {
		emitCode(gtIcode);
	}

	@Override
	public void visitLeICode(final LeICode leIcode) throws InternalCompilerBackendException {
		emitCode(leIcode);
	}

	@Override
	public void visitLtICode(final LtICode ltIcode) throws InternalCompilerBackendException {
		emitCode(ltIcode);
	}

	@Override
	public void visitNeICode(final NeICode neIcode) throws InternalCompilerBackendException {
		emitCode(neIcode);
	}

	@Override
	public void visitRolICode(final RolICode rolIcode) throws InternalCompilerBackendException {
		emitCode(rolIcode);
	}

	@Override
	public void visitRorICode(final RorICode rorIcode) throws InternalCompilerBackendException {
		emitCode(rorIcode);
	}

	@Override
	public void visitSlICode(final SlICode slIcode) throws InternalCompilerBackendException {
		emitCode(slIcode);
	}

	@Override
	public void visitSrICode(final SrICode srIcode) throws InternalCompilerBackendException {
		emitCode(srIcode);
	}

	/**
	 * Stack, peek and register-copy instructions play no part in label resolution and go through
	 * emitCode in visiting order.
	 */
	@Override
	public void visitPopAccuICode(final PopAccuICode popIcode) throws InternalCompilerBackendException {
		emitCode(popIcode);
	}

	@Override
	public void visitPopIndexICode(final PopIndexICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitPopTempICode(final PopTempICode popIcode) throws InternalCompilerBackendException {
		emitCode(popIcode);
	}

	@Override
	public void visitPopAddressICode(final PopAddressICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitPushAccuICode(final PushAccuICode pushIcode) throws InternalCompilerBackendException {
		emitCode(pushIcode);
	}

	@Override
	public void visitPushIndexICode(final PushIndexICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitPushTempICode(final PushTempICode pushIcode) throws InternalCompilerBackendException {
		emitCode(pushIcode);
	}

	@Override
	public void visitPushAddressICode(final PushAddressICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitPeekAccuICode(final PeekAccuICode pushIcode) throws InternalCompilerBackendException {
		emitCode(pushIcode);
	}

	@Override
	public void visitPeekTempICode(final PeekTempICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitPeekIndexICode(final PeekIndexICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitPeekAddressICode(final PeekAddressICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitCopyAccuToTempICode(final CopyAccuToTempICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitCopyTempToAccuICode(final CopyTempToAccuICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitCopyTempToIndexICode(final CopyTempToIndexICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	/**
	 * Conditional jump, laid out and linked exactly as in visitJmpICode, with its own error
	 * message.
	 */
	@Override
	public void visitJmpCICode(final JmpCICode jmpcIcode) throws InternalCompilerBackendException {
		String searchedLabel = jmpcIcode.getLabel();
		IMCode mCode = jmpcIcode.getMCode();

		// Same placement rule as the plain jump: the offset comes from the running counter, and
		// the counter advances by this code's length before the label is looked up.
		mCode.getLocation().setOffset(currentOffset);
		currentOffset += mCode.getLocation().getLength();

		boolean foundLabel = false;

		// find the the label
		for (IIcode icode : listing) {
			if (!(icode instanceof LabelICode)) {
				continue;
			}

			LabelICode labelCode = (LabelICode) icode;
			// The lookup is case-insensitive and takes the first match, as for the unconditional
			// jump.
			if (labelCode.getLabel().equalsIgnoreCase(searchedLabel)) {
				// set the label
				jmpcIcode.setLabelICode(labelCode);
				foundLabel = true;
				break;
			}
		}

		// Fails the same way when no label with this name exists anywhere in the listing.
		if (false == foundLabel) {
			throw new InternalCompilerBackendException(
					"CompileVisitor: no label for jmpc found!");
		}
	}

	/**
	 * Negated conditional jump, the third visitor that resolves a label instead of calling
	 * emitCode.
	 */
	@Override
	public void visitJmpCNICode(final JmpCNICode jmpcnIcode) throws InternalCompilerBackendException {
		String searchedLabel = jmpcnIcode.getLabel();
		IMCode mCode = jmpcnIcode.getMCode();

		// Placing the code before the search keeps all three jump kinds in step with the running
		// layout that emitCode uses.
		mCode.getLocation().setOffset(currentOffset);
		currentOffset += mCode.getLocation().getLength();

		boolean foundLabel = false;

		// find the the label
		for (IIcode icode : listing) {
			if (!(icode instanceof LabelICode)) {
				continue;
			}

			LabelICode labelCode = (LabelICode) icode;
			// A label that matches here stops the scan, so later labels with the same name,
			// ignoring case, are never considered.
			if (labelCode.getLabel().equalsIgnoreCase(searchedLabel)) {
				// set the label
				jmpcnIcode.setLabelICode(labelCode);
				foundLabel = true;
				break;
			}
		}

		// An unresolved target aborts the pass in the same way as for the other two jump kinds.
		if (false == foundLabel) {
			throw new InternalCompilerBackendException(
				"CompileVisitor: no lable for jmpcn found!");
		}
	}

	/**
	 * Width and type conversions have no layout rule of their own; each is generated and placed
	 * through emitCode.
	 */
	@Override
	public void visitConv16To8ICode(final Conv16To8ICode convIcode) throws InternalCompilerBackendException {
		emitCode(convIcode);
	}

	@Override
	public void visitConv32To16ICode(final Conv32To16ICode convIcode) throws InternalCompilerBackendException {
		emitCode(convIcode);
	}

	@Override
	public void visitConvS16To32ICode(final ConvS16To32ICode icode) throws InternalCompilerBackendException {
		emitCode(icode);
	}

	@Override
	public void visitConvS8To16ICode(final ConvS8To16ICode convIcode) throws InternalCompilerBackendException {
		emitCode(convIcode);
	}

	@Override
	public void visitConvToBoolICode(final ConvToBoolICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvToRealICode(final ConvToRealICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvToLRealICode(final ConvToLRealICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvU16To32ICode(final ConvU16To32ICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvU8To16ICode(final ConvU8To16ICode convIcode) throws InternalCompilerBackendException {
		emitCode(convIcode);
	}

	@Override
	public void visitCopyAddressToTempICode(final CopyAddressToTempICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitCopyTempToAddressICode(final CopyTempToAddressICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitDerefFBICode(final DerefFBICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	/**
	 * Constant loads are placed through emitCode with no extra handling; their length is whatever
	 * their location holds after generation.
	 */
	@Override
	public void visitLdConstICode(final LdConstICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitLdConstToAccuICode(final LdConstToAccuICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	/**
	 * Calls are placed like any other code. Any system function entries their machine code records
	 * are shifted in emitCode by the same distance the code moves.
	 */
	@Override
	public void visitCalICode(final CalICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitInitPouICode(final InitPouICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitLdSizeOfTypeICode(final LdSizeOfTypeICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	/**
	 * The oscal parameter and call instructions are each placed through emitCode, so their
	 * relative order in the output is the order in which they are visited.
	 */
	@Override
	public void visitOscalAddConstParameterICode(final OscalAddConstParameterICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitOscalAddRefParameterICode(final OscalAddRefParameterICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitOscalAddValueParameterICode(final OscalAddValueParameter code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitOscalICode(final OscalICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitOscalSaveRegistersICode(final OscalSaveRegistersICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitCheckVariableRangeICode(final CheckVariableRangeICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitDivICode(final DivICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitModICode(final ModICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitNegICode(final NegICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitRefMaskICode(final RefMaskICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvU8To32ICode(final ConvU8To32ICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvS8To32ICode(final ConvS8To32ICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConv32To8ICode(Conv32To8ICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConv64To16ICode(Conv64To16ICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConv64To32ICode(Conv64To32ICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConv64To8ICode(Conv64To8ICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvS16To64ICode(ConvS16To64ICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvS32To64ICode(ConvS32To64ICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvS8To64ICode(ConvS8To64ICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvU16To64ICode(ConvU16To64ICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvU32To64ICode(ConvU32To64ICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvU8To64ICode(ConvU8To64ICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	/**
	 * Runtime-error calls and math error checks are plain placements; any system function entries
	 * they record are moved along with them in emitCode.
	 */
	@Override
	public void visitCalRuntimeErrorICode(CalRuntimeErrorICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitMathFunctionErrorCheckICode(MathFunctionErrorCheckICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitStoreMaskICode(StoreMaskICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	/**
	 * Complex-type stack operations go through emitCode. The space each one takes is read from its
	 * location after generation, not fixed here.
	 */
	@Override
	public void visitPushComplexTypeICode(PushComplexTypeICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitPopComplexTypeICode(PopComplexTypeICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitPeekComplexTypeICode(PeekComplexTypeICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitReadMemoryToRegisterICode(ReadMemoryToRegisterICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitWriteRegisterToMemoryICode(WriteRegisterToMemoryICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitLoadRegisterIndirectIcode(LoadRegisterIndirectICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitStoreRegisterIndirectICode(StoreRegisterIndirectICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	/**
	 * Address arithmetic instructions are placed through emitCode like the rest.
	 */
	@Override
	public void visitLoadAddressWithOffsetICode(LoadAddressWithOffsetICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitAddOffsetToAddressICode(AddOffsetToAddressICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitComputeAndAddOffsetICode(ComputeAndAddOffsetICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitComputeAndAddConstantOffsetICode(ComputeAndAddConstantOffsetICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitWriteMaskICode(WriteMaskICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvTruncRealTo32ICode(ConvTruncRealTo32ICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvRealToLRealICode(ConvRealToLRealICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}

	@Override
	public void visitConvLRealToRealICode(ConvLRealToRealICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}	

	@Override
	public void visitConvRealToNumICode(ConvRealToNumICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}	

	@Override
	public void visitConvLRealToNumICode(ConvLRealToNumICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}	
	
	/**
	 * The last of the straight-through visitors; after this, only the jump visitors above handle
	 * layout differently.
	 */
	@Override
	public void visitAbsICode(AbsICode code) throws InternalCompilerBackendException {
		emitCode(code);
	}	
	
	/**
	 * This method will compile the intermediate code to the target code and set
	 * all offsets
	 * 
	 * @param icode the selected intermediate code
	 */
	private void emitCode(final IBackendICode icode) throws InternalCompilerBackendException {
		// The machine code object belongs to the intermediate instruction, so generation,
		// placement and the system function shift all act on that one object.
		IMCode mCode = icode.getMCode();

		// Generation comes first so that the location's length and the system function list
		// reflect the code just built. The offset read next is whatever the location holds after
		// generation, and it serves as the base for the shift below.
		mCode.generateCode(icode);

		// set locations
		int oldOffset = mCode.getLocation().getOffset();

		// Placement takes the next free offset. oldOffset must be read before this line, because
		// afterwards the previous value is lost and delta would always be 0.
		mCode.getLocation().setOffset(currentOffset);
		// Advance past this code so that the next visited code is placed directly after it.
		currentOffset += mCode.getLocation().getLength();

		// normalize position of system functions
		int delta = mCode.getLocation().getOffset() - oldOffset;

		// Every system function entry moves by the same distance as the code. Example: a location
		// offset of 0 after generation, an entry at 6 and a currentOffset of 40 give delta 40, so
		// the entry ends at 46. An empty list leaves nothing to shift.
		for (int i = 0; i < mCode.getSystemFunctionList().size(); i++) {
			int offset = mCode.getSystemFunctionList().get(i).getOffset();
			// Entries are updated in place through the list's elements, so the shifted offsets are
			// seen by any later reader of this code's system function list.
			mCode.getSystemFunctionList().get(i).setOffset(offset + delta);
		}
	}

}
