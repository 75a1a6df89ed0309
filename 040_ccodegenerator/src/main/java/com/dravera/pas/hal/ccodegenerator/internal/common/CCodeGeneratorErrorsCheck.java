package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.ccodegenerator.Activator;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.ErrorCodes.Severity;
import com.dravera.pas.hal.errorhandling.GUIErrorVisitorAdaptor;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * This class checks the error codes reported by the parser.
 * It is a Visitor for the HalTextErrorGUI object and counts the errors with severity ERROR,
 * except for the non blocking error codes.
 *
 */
public class CCodeGeneratorErrorsCheck extends GUIErrorVisitorAdaptor {
	
	/**
	 * Prints each counted error to standard output when set.
	 */
	boolean verbose=false;
	private ArrayList<String> filterTexts=null;
	
	/**
	 * Delegates first so the count map is filled before the filter is stored. A null or empty
	 * filter prints every counted error.
	 */
	public  CCodeGeneratorErrorsCheck(boolean verbose,ArrayList<String> filter)
	{
		this(verbose);
		this.filterTexts=filter;
		
	}
	
	public  CCodeGeneratorErrorsCheck(boolean verbose)
	{
		this.verbose=verbose;
		// Every code starts at 0, so the unboxing reads in hasSyntaxErrors, visit and hasErrors
		// never meet a missing entry.
		this.errorCounts = new EnumMap<ErrorCodes, Integer>(ErrorCodes.class);

		for (ErrorCodes ec : ErrorCodes.values()) {
			this.errorCounts.put(ec, 0);
		}
	}
	
	/**
	 * checks, if number of syntax errors>0
	 * @return true if there were syntax errors
	 */
	public boolean hasSyntaxErrors()
	{
		// Counts only syntax errors that visit accepted, meaning severity ERROR and not in
		// nonBlockingCodes.
		if(errorCounts.get(ErrorCodes.SYNTAX_ERROR)!=0) return true;
		return false;
	}
	
	/**
	 * These 
	 * Errorcodes are ignored by the check and shall not prevent the generation from running
	 */
	private static final EnumSet<ErrorCodes> nonBlockingCodes=EnumSet.of(
		ErrorCodes.VAR_EXTERN_NO_GLOBAL_DECL,
		ErrorCodes.VAR_PROG_INSTANTIATED,
		ErrorCodes.TYPE_UNSUPPORTED_TYPE,
		ErrorCodes.TYPE_FUNC_DECL_DUPLICATED,
		ErrorCodes.TYPE_DECL_DUPLICATED,
		ErrorCodes.ALL_PILZ_PREFIX_USED,
		ErrorCodes.ALL_PILZ_INTERNAL_BLOCK_USED,
		ErrorCodes.TYPE_UNSUPPORTED_NONELEMENTARY_ARRAY_TYPE,
		ErrorCodes.TYPE_UNSUPPORTED_MULTI_DIM_LOCATED,
		ErrorCodes.STATEMENT_INVALID_INDEX_FORMAT,
		ErrorCodes.VAR_NOT_DEFINED_FB 
	);

	/**
	 * these errors are excluded by the step1 check
	 */
	private static final EnumSet<ErrorCodes> step1Codes=EnumSet.of(
			ErrorCodes.VAR_FB_IN_WRONG_VAR_1A,
			ErrorCodes.TYPE_AND_VAR_ARRAY_START_ZERO_1A, 
			ErrorCodes.VAR_FB_IN_FUNCTION
	);
	
	
	
	/**
	 * Visitor method for text errors.
	 * The counted errors are collected to be passed to the GUI
	 */
	@Override
	public void visit(final HalTextErrorGUI terr) {
		// Counts a code only when its severity is ERROR and it is not in nonBlockingCodes. In
		// step1 mode, codes in step1Codes are not counted by the second branch.
		if(
			(
				(!Activator.isStep1() && (!nonBlockingCodes.contains(terr.getErrorCode())&&(terr.getErrorCode().getSeverity().equals(Severity.ERROR))))
			)
			||
			(
				( Activator.isStep1() && (!step1Codes.contains(terr.getErrorCode()))&&(!nonBlockingCodes.contains(terr.getErrorCode())&&(terr.getErrorCode().getSeverity().equals(Severity.ERROR))))
			)
		) 
		{
			
			if(this.verbose)
			{
				if(this.filterTexts!=null && this.filterTexts.size()!=0)
				{
					 
					// The error is printed once per matching filter text, so several matches print
					// it several times. Texts starting with "Syntax" print for every filter entry.
					for(String filterText:this.filterTexts)
					{
						if(terr.getText().contains(filterText) || terr.getText().startsWith("Syntax"))
							System.out.println("GUIErrorVisitor.java: Terr "+terr.getText()+ " pos "+terr.getPosition().toString());
					}
				}
				else
					System.out.println("GUIErrorVisitor.java: Terr "+terr.getText()+ " pos "+terr.getPosition().toString());
			} 
			
			// Each entry has the form "CODE AT: position".
			this.errorDetail.append(terr.getErrorCode().toString() + " AT: "+terr.getPosition().toString());
			ErrorCodes code = terr.getErrorCode();
			int curCount = this.errorCounts.get(code);
			this.errorCounts.put(code, ++curCount);
			this.textErrors.add(terr);
		}
	}
	
	/**
	 * A list of occured errors, for to display in GUI
	 */
	private final ArrayList<HalTextErrorGUI> textErrors = new ArrayList<HalTextErrorGUI>();
	/**
	 * This map stores the number of occured errors per error code.
	 */
	private final EnumMap<ErrorCodes, Integer> errorCounts;
	/**
	 * The collected error text
	 */
	private final StringBuilder errorDetail = new StringBuilder();

	/**
	 * Returns the internal list itself, so changes made by callers affect this checker.
	 */
	public ArrayList<HalTextErrorGUI> getTextErrors() {
		return this.textErrors;
	}

	/**
	 * @return the complete errorlist as a single string
	 */
	public String getErrorDetail() {
		return this.errorDetail.toString();
	}

	/**
	 * @return true, if at least one error with severity ERROR was counted
	 */
	public boolean hasErrors() {
		// Severity is checked again here, so only ERROR codes make this true.
		for (ErrorCodes ec : this.errorCounts.keySet()) {
			if (this.errorCounts.get(ec) != 0 && ec.getSeverity().equals(Severity.ERROR)) {
				return true;
			}
		}
		return false;
	}
	
	
	
};
