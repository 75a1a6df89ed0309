package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.ITypeClass;

import java.util.List;

/**
 * Common interface of all AST types
 */
public interface IType {
	
	
	
	//#####################  Method definitions  ############################
	
	
	
	String getTypeName();
	
	
	
	/**
	 * @param name 
	 *   New name of the type
	 */
	void setTypeName(String name);	
	
	
	
	//########################### Visitor ###########################
	
	
	
	/**
	 * Recursively traverses all walkable Nodes of the abstract syntax tree
	 * @param walker
	 */
	public void acceptWalker(IAstWalker walker);
	
	
	
	//########################## General Type flags ###########################
	
	
	
	/**
	 * Source location this node was generated from; If this type 
	 * was generated implicitly this value is unspecified.
	 * 
	 * @return
	 *   The coordinate of the node's source text from which it was parsed
	 *   or <code>null</code> in case it was implicitly generated.
	 */
	public SourceLocation getLocation();
	
	
	
	/**
	 * @param error 
	 *   A node-related problem object
	 */
	void addError(final IAstProblem error);
	
	
			
	
	
	/**
	 * @return 
	 *   <code>true</code> if the type belongs to the category AnyBit.
	 *   See IEC-61131-3 table 11 for details 
	 */
	public boolean isAnyBit();
	
	
	
	/**
	 * @return 
	 *   <code>true</code> if the type corresponds to AnyDate.
	 *   See IEC-61131-3 table 11 for details
	 */
	public boolean isAnyDate();
	
	
	
	/**
	 * @return 
	 *   <code>true</code> if the type corresponds to any user
	 *   derived type. See IEC-61131-3 table 11 for details.
	 *   This comprises the types:<br>
	 *   <ul>
	 *   	<li> Type that extend <code>DerivedType</code>, e.g. <code>Alias, Enum, Pou</code> and <code>Subrange</code></li>
	 *   	<li> <code>ArrayType</code></li>
	 *   </ul>
	 */
	public boolean isAnyDerived();


	
	/**
	 * @return 
	 *   <code>true</code> if the type is a Complex type as specified
	 *   by IEC-61131-3 table 11. This comprises of the types:
	 *   <ul>
	 *   	<li><code>ArrayType</code></li>
	 *   	<li><code>StructType</code></li>
	 *   	<li><code>FbType</code></li>
	 *   </ul>
	 */
	public boolean isComplex();
	
	
	
	/**
	 * @return 
	 *   <code>true</code> if the type is an Elementary type as 
	 *   specified by IEC-61131-3 table 11.
	 */
	public boolean isAnyElementary();
	
	
	
	/**
	 * @return 
	 *   <code>true</code> if the type is AnyInt as specified by 
	 *   iec-61131-3 table 11.
	 */
	public boolean isAnyInt();
	
	
	
	/**
	 * @return 
	 *   <code>true</code> if the type is AnyMagnitude per iec-61131-3
	 *   table 11 specification
	 */
	public boolean isAnyMagnitude();
	
	
	
	/**
	 * @return 
	 *   <code>true</code> if the type is AnyNum as defined by table 11
	 *   in the iec-61131-3 specification
	 */
	public boolean isAnyNum();
	
	
	
	/**
	 * @return 
	 *   <code>true</code> if the type is AnyReal as defined by table 11
	 *   in the iec-61131-3 specification
	 */
	public boolean isAnyReal();
	
	
	
	/**
	 * @return 
	 *   <code>true</code> if the type is a string as defined by table 11
	 *   in the iec-61131 specification
	 */
	public boolean isAnyString();
	
	
	
	/**
	 * @return 
	 *   <code>true</code> if the value has a sign, i.e. 
	 *   if the most significant digit is used for sign information.
	 *   Unsigned types return <code>false</code>.
	 */
	public boolean isSigned();
	
	
	
	/**
	 * @return 
	 *   <code>true</code> if the type is time as specified by
	 *   iec-61131-3 table 11
	 */
	public boolean isTime();
	
	
	
	/**
	 * @return 
	 *   <code>true</code> if the type is supported
	 */
	public boolean isSupported();
	
	
	
	/**
	 * @return 
	 *   <code>true</code> if the type is implicit, i.e. it does not
	 *   correspond to anything specified by iec-61131-3
	 */
	public boolean isImplicit();
	
	
	
	/**
	 * @param typeClass
	 * @return 
	 * 	<code>true</code> if the type class parameter is matching 
	 *   
	 * @throws InternalCompilerException 
	 */
	boolean isTypeClass(ITypeClass typeClass) throws InternalCompilerException;
	
	
	
	/**
	 * @param typeClasses
	 * @return
	 *   <code>true</code> if this type is any of the <code>TypeClass</code>
	 * 
	 * @throws InternalCompilerException 
	 * 
	 * @see #isTypeClass
	 */
	public boolean isAnyTypeOf(List<ITypeClass> typeClasses) throws InternalCompilerException;
	
	
	
	/**
	 * @return 
	 *   assigned size in bytes;
	 *   e.g. 4 for a <code>dint</code> type;
	 * 
	 */
	public int getTypeSize();
	
	
	
	/**
	 * TypeEnumeration qualifier of the type;
	 *  
	 * @return 
	 *   <code>TypeEnumeration</code> of the type
	 */
	public TypeEnumeration getTypeQualifier();
	
	
	
	/**
	 * Returns String representation of the type
	 * which is used to identify the interface of a type.
	 * @return
	 * @throws InternalCompilerException 
	 */
	public String getInterfaceString() throws InternalCompilerException;

	
	
	/**
	 * Compare the interface of 2 types.
	 * 
	 * @param rhs
	 * @return <code>true</code> if the given type matches this type
	 */
	public boolean matches(IType rhs);
	
	
	
	/**
	 * Initializer node attached to this type.
	 */
	public ABaseInitializer getInitializer() ;
	
	
}
