package com.dravera.pas.pmulti.pmultiModel;

/**
 * <p>
 * Models IEC1131 blocks, these can be either FunctionBlock or Functions.
 * </p>
 * 
 */
public interface FunctionBlock extends AbstractBlock {
	/**
	 * Same question as AspectBlock.hasErrors, declared separately because neither interface
	 * extends the other.
	 */
	public boolean hasErrors();

} // FunctionBlock
