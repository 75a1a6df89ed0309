package com.dravera.ssp.compiler.frontend.model.ast.pous;

import com.dravera.ssp.compiler.common.model.icode.IcodeListing;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.Comment;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacTable;

import java.util.LinkedList;
import java.util.List;

/**
 * Base class for all POUs (functions, functionBlocks, programs)
 * @see Iec61131Function
 * @see Iec61131FunctionBlock
 * @see Iec61131Program
 * 
 */
public abstract class AIec61131Pou extends AAstNode implements IIec61131Pou {

	/**
	 * Can be swapped through setSymbolTable, unlike the code frame list, which stays fixed for the
	 * node's life.
	 */
	private SymbolTable symbolTable;
	private final CodeFrameList codeFrameList;
	private LinkedList<Comment> commentList;

	private IType referencedType = null;
	
	/**
	 * Empty rather than null until a name is set, so name comparisons on a fresh POU do not fail.
	 */
	private String pouName = "";
	
	/** True, when POU is read protected */
	private boolean readProtected = false;
	
	/**
	 * Null until setDocumentType is called.
	 */
	private EDocumentType documentType;
	
	/**
	 * Both start as null and are filled only through their setters, so readers must handle null.
	 */
	private TacTable generatedTac;    // Generated three address code
	private IcodeListing generatedICode;	// Generated icode
	
	public AIec61131Pou() {
		super();
		this.symbolTable = new SymbolTable();
		this.codeFrameList = new CodeFrameList();
		this.commentList = new LinkedList<Comment>();
		this.documentType = null;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#getCodeFrameList()
	 */
	@Override
	public CodeFrameList getCodeFrameList() {
		return codeFrameList;
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#getPouName()
	 */
	@Override
	public String getPouName() {
		return pouName;
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#setPouName(java.lang.String)
	 */
	@Override
	public void setPouName(String pouName) {
		this.pouName = pouName;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#addSymbol(com.dravera.ssp.compiler.frontend.interfaces.ISymbol)
	 */
	@Override
	public void addSymbol( ISymbol symbol ) {
		// Goes into whichever table is current, including one set through setSymbolTable.
		symbolTable.add(symbol);
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#setSymbolTable(com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable)
	 */
	@Override
	public void setSymbolTable(SymbolTable symbolTable) {
		this.symbolTable = symbolTable;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#getSymbolTable()
	 */
	@Override
	public SymbolTable getSymbolTable() {
		return symbolTable;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#getSymbolTableByClass(com.dravera.ssp.compiler.constants.SymbolClassEnum)
	 */
	@Override
	public SymbolTable getSymbolTableByClass(SymbolClassEnum symbolClass) {
		// TODO implement
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#getCommentList()
	 */
	@Override
	public List<Comment> getCommentList() {
		// Returns the live list, so changes made by callers alter this POU's comments.
		return commentList;
	}

	/**
	 * @param commentList the commentList to set
	 */
	public void setCommentList(LinkedList<Comment> commentList) {
		// Replaces the list itself, so lists obtained earlier from getCommentList no longer
		// receive new comments.
		this.commentList = commentList;
	}
	
	/**
	 * Adds a new comment to the list
	 * @param comment
	 */
	public void addComment(Comment comment) {
		this.commentList.add(comment);
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#getGeneratedICode()
	 */
	@Override
	public IcodeListing getGeneratedICode() {
		return generatedICode;
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#setGeneratedICode(com.dravera.ssp.compiler.common.model.icode.IcodeListing)
	 */
	@Override
	public void setGeneratedICode(IcodeListing icode) {
		this.generatedICode = icode;
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#getReferencedType()
	 */
	@Override
	public IType getReferencedType() {
		// Null until setReferencedType is called.
		return referencedType;
	}

	/**
	 * @param referencedType the referencedType to set
	 */
	public void setReferencedType(IType referencedType) {
		this.referencedType = referencedType;
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#getGeneratedTac()
	 */
	@Override
	public TacTable getGeneratedTac() {
		return generatedTac;
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#setGeneratedTac(com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacTable)
	 */
	@Override
	public void setGeneratedTac(TacTable generatedTac) {
		this.generatedTac = generatedTac;
	}
	
	/**
	 * Sets read protection flag.
	 * @param value Sets POU to read protected
	 */
	public void setReadProtection(boolean value) {
		this.readProtected = value;
	}
	
	/**
	 * Returns true, when POU is read protected, false otherwise
	 * @return The read protection flag
	 */
	public boolean isReadProtected() {
		return readProtected;
	}
	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#isPseudoPou()
	 */
	@Override
	public boolean isPseudoPou() {
		// Only programs can be pseudo POUs; functions and function blocks always report false.
		return false;
	}

	@Override
	public void setDocumentType(EDocumentType documentType) {
		this.documentType = documentType;
	}

	@Override
	public EDocumentType getDocumentType() {
		return documentType;
	}
	
	
}
