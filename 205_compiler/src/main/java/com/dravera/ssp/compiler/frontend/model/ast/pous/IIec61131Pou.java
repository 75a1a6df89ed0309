/*
 * Defines what the compiler keeps for each POU: its name, symbol table, code frames, comments,
 * source range and document type. It also stores the three-address code and icode generated for
 * the POU. Generated results are stored on the POU through the setters and read back through the
 * matching getters.
 */
package com.dravera.ssp.compiler.frontend.model.ast.pous;

import com.dravera.ssp.compiler.common.model.icode.IcodeListing;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.Comment;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacTable;

import java.util.List;

public interface IIec61131Pou extends IAstNode {

	public abstract CodeFrameList getCodeFrameList();

	/**
	 * In the AIec61131Pou base, adds to the current table, so a later setSymbolTable drops symbols
	 * added before.
	 */
	public abstract void addSymbol(ISymbol symbol);

	public abstract void setSymbolTable(SymbolTable symbolTable);

	public abstract SymbolTable getSymbolTable();

	public abstract SymbolTable getSymbolTableByClass(
			SymbolClassEnum symbolClass);

	public abstract void setEndLine(int i);

	public abstract void setStartLine(int i);

	// /////////////////////////////////////////////////////////////
	// getters / setters
	// /////////////////////////////////////////////////////////////
	public abstract int getEndLine();

	public abstract int getStartLine();

	public abstract String getPouName();

	public abstract void setPouName(String pouName);

	public abstract List<Comment> getCommentList();

	public abstract TacTable getGeneratedTac();

	public abstract void setGeneratedTac(TacTable generatedTac);

	public abstract IcodeListing getGeneratedICode();

	/**
	 * The type this POU is tied to, if any; the base starts it as null.
	 */
	public abstract IType getReferencedType();

	public abstract void setGeneratedICode(IcodeListing generatedICode);

	/**
	 * True, if POU is a pseudo POU.
	 */
	public abstract boolean isPseudoPou();
	/**
	 * The kind of source document the POU came from; null until set in the base.
	 */
	public abstract EDocumentType getDocumentType();
	public abstract void setDocumentType(EDocumentType documentType);
	
}
