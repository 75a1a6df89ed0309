package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each build method reduces one production. It pulls one node list per symbol through
 * currentNodes(), wraps the results in a new AST node, and returns that node as the only element
 * of a fresh list. Positions are set twice: first from the wrapped child, then widened to the
 * outer symbols where those are single nodes rather than lists. Raw collection types are used
 * throughout, which the annotation silences.
 */
@SuppressWarnings("all")
public class Parser {
	
	/**
	 * Subrange spec init := safeLint <openparenthesis> subrange <closingparethesis> .
	 */
	ArrayList buildSafeLintSubrangeInit() {
		ArrayList al = new ArrayList();
		// The four calls must keep this order because they yield the symbols from last to first.
		// currentNodes is the closing parenthesis, currentNodes2 the subrange, the discarded one
		// the opening parenthesis, and currentNodes1 the keyword. Each list must hold at least one
		// element, or get(0) throws.
		ArrayList currentNodes = currentNodes();
		ArrayList currentNodes2 = currentNodes();
		currentNodes();
		ArrayList currentNodes1 = currentNodes();
		PSubrange s = (PSubrange) currentNodes2.get(0);
		PSubrangeSpecInit sspi = new ASafeLintSubrangeSpecInit(s);
		// The subrange's own span is the fallback when an outer symbol is a list.
		sspi.setPos(s.getPos());
		sspi.setLine(s.getLine());
		sspi.setPosEnd(s.getPosEnd());
		sspi.setLineEnd(s.getLineEnd());
		
		// Widen the span to run from the keyword to the closing parenthesis. A LinkedList carries
		// no single position, so the subrange span is kept on that side.
		if (!(currentNodes1.get(0) instanceof LinkedList)) {
			sspi.setPos(((TextNode) currentNodes1.get(0)).getPos());
			sspi.setLine(((TextNode) currentNodes1.get(0)).getLine());
		}
		if (!(currentNodes.get(0) instanceof LinkedList)) {
			sspi.setPosEnd(((TextNode) currentNodes.get(0)).getPosEnd());
			sspi.setLineEnd(((TextNode) currentNodes.get(0)).getLineEnd());
		}
		al.add(sspi);
		return al;
	}
	
	/**
	 * Subrange spec init := safeUsint <openparenthesis> subrange <closingparethesis> .
	 */
	ArrayList buildSafeUsintSubrangeInit() {
		ArrayList al = new ArrayList();
		// Same symbol order as buildSafeLintSubrangeInit: closing parenthesis, subrange, opening
		// parenthesis, keyword.
		ArrayList currentNodes = currentNodes();
		ArrayList currentNodes2 = currentNodes();
		currentNodes();
		ArrayList currentNodes1 = currentNodes();
		PSubrange s = (PSubrange) currentNodes2.get(0);
		PSubrangeSpecInit sspi = new ASafeUsintSubrangeSpecInit(s);
		sspi.setPos(s.getPos());
		sspi.setLine(s.getLine());
		sspi.setPosEnd(s.getPosEnd());
		sspi.setLineEnd(s.getLineEnd());
		
		if (!(currentNodes1.get(0) instanceof LinkedList)) {
			sspi.setPos(((TextNode) currentNodes1.get(0)).getPos());
			sspi.setLine(((TextNode) currentNodes1.get(0)).getLine());
		}
		if (!(currentNodes.get(0) instanceof LinkedList)) {
			sspi.setPosEnd(((TextNode) currentNodes.get(0)).getPosEnd());
			sspi.setLineEnd(((TextNode) currentNodes.get(0)).getLineEnd());
		}
		al.add(sspi);
		return al;
	}
	
	/**
	 * Subrange spec init := safeUint <openparenthesis> subrange <closingparethesis> .
	 */
	ArrayList buildSafeUintSubrangeInit() {
		ArrayList al = new ArrayList();
		// Same symbol order as buildSafeLintSubrangeInit: closing parenthesis, subrange, opening
		// parenthesis, keyword.
		ArrayList currentNodes = currentNodes();
		ArrayList currentNodes2 = currentNodes();
		currentNodes();
		ArrayList currentNodes1 = currentNodes();
		PSubrange s = (PSubrange) currentNodes2.get(0);
		PSubrangeSpecInit sspi = new ASafeUintSubrangeSpecInit(s);
		sspi.setPos(s.getPos());
		sspi.setLine(s.getLine());
		sspi.setPosEnd(s.getPosEnd());
		sspi.setLineEnd(s.getLineEnd());
		
		if (!(currentNodes1.get(0) instanceof LinkedList)) {
			sspi.setPos(((TextNode) currentNodes1.get(0)).getPos());
			sspi.setLine(((TextNode) currentNodes1.get(0)).getLine());
		}
		if (!(currentNodes.get(0) instanceof LinkedList)) {
			sspi.setPosEnd(((TextNode) currentNodes.get(0)).getPosEnd());
			sspi.setLineEnd(((TextNode) currentNodes.get(0)).getLineEnd());
		}
		al.add(sspi);
		return al;
	}
	
	
	/**
	 * Subrange spec init := safeUdint <openparenthesis> subrange <closingparethesis> .
	 */
	ArrayList buildSafeUdintSubrangeInit() {
		ArrayList al = new ArrayList();
		// Same symbol order as buildSafeLintSubrangeInit: closing parenthesis, subrange, opening
		// parenthesis, keyword.
		ArrayList currentNodes = currentNodes();
		ArrayList currentNodes2 = currentNodes();
		currentNodes();
		ArrayList currentNodes1 = currentNodes();
		PSubrange s = (PSubrange) currentNodes2.get(0);
		PSubrangeSpecInit sspi = new ASafeUdintSubrangeSpecInit(s);
		sspi.setPos(s.getPos());
		sspi.setLine(s.getLine());
		sspi.setPosEnd(s.getPosEnd());
		sspi.setLineEnd(s.getLineEnd());
		
		if (!(currentNodes1.get(0) instanceof LinkedList)) {
			sspi.setPos(((TextNode) currentNodes1.get(0)).getPos());
			sspi.setLine(((TextNode) currentNodes1.get(0)).getLine());
		}
		if (!(currentNodes.get(0) instanceof LinkedList)) {
			sspi.setPosEnd(((TextNode) currentNodes.get(0)).getPosEnd());
			sspi.setLineEnd(((TextNode) currentNodes.get(0)).getLineEnd());
		}
		al.add(sspi);
		return al;
	}
	
	/**
	 * Subrange spec init := safeUlint <openparenthesis> subrange <closingparethesis> .
	 */
	ArrayList buildSafeUlintSubrangeInit() {
		ArrayList al = new ArrayList();
		// Same symbol order as buildSafeLintSubrangeInit: closing parenthesis, subrange, opening
		// parenthesis, keyword.
		ArrayList currentNodes = currentNodes();
		ArrayList currentNodes2 = currentNodes();
		currentNodes();
		ArrayList currentNodes1 = currentNodes();
		PSubrange s = (PSubrange) currentNodes2.get(0);
		PSubrangeSpecInit sspi = new ASafeUlintSubrangeSpecInit(s);
		sspi.setPos(s.getPos());
		sspi.setLine(s.getLine());
		sspi.setPosEnd(s.getPosEnd());
		sspi.setLineEnd(s.getLineEnd());
		
		if (!(currentNodes1.get(0) instanceof LinkedList)) {
			sspi.setPos(((TextNode) currentNodes1.get(0)).getPos());
			sspi.setLine(((TextNode) currentNodes1.get(0)).getLine());
		}
		if (!(currentNodes.get(0) instanceof LinkedList)) {
			sspi.setPosEnd(((TextNode) currentNodes.get(0)).getPosEnd());
			sspi.setLineEnd(((TextNode) currentNodes.get(0)).getLineEnd());
		}
		al.add(sspi);
		return al;
	}
	
	/**
	 * subrange := signedInteger <doubleperiod> signedInteger .
	 */
	ArrayList buildSubrange() {
		ArrayList al = new ArrayList();
		// Symbols come last first: currentNodes is the upper bound, the discarded one the double
		// period, and currentNodes1 the lower bound.
		ArrayList currentNodes = currentNodes();
		currentNodes();
		ArrayList currentNodes1 = currentNodes();
		PNumericLiteral p = (PNumericLiteral) currentNodes1.get(0);
		// Each bound gets its own ANumericConstant carrying that literal's span.
		ANumericConstant nc = new ANumericConstant(p);
		nc.setPos(p.getPos());
		nc.setLine(p.getLine());
		nc.setPosEnd(p.getPosEnd());
		nc.setLineEnd(p.getLineEnd());
		PNumericLiteral p1 = (PNumericLiteral) currentNodes.get(0);
		ANumericConstant nc1 = new ANumericConstant(p1);
		nc1.setPos(p1.getPos());
		nc1.setLine(p1.getLine());
		nc1.setPosEnd(p1.getPosEnd());
		nc1.setLineEnd(p1.getLineEnd());
		
		// Bounds are stored as written, lower then upper, with no ordering check here, so "5..2"
		// yields ASubrange(5, 2) unchanged.
		PSubrange s = new ASubrange(nc, nc1);
		s.setPos(nc.getPos());
		s.setLine(nc.getLine());
		s.setPosEnd(nc1.getPosEnd());
		s.setLineEnd(nc1.getLineEnd());
		if (!(currentNodes1.get(0) instanceof LinkedList)) {
			s.setPos(((TextNode) currentNodes1.get(0)).getPos());
			s.setLine(((TextNode) currentNodes1.get(0)).getLine());
		}
		if (!(currentNodes.get(0) instanceof LinkedList)) {
			s.setPosEnd(((TextNode) currentNodes.get(0)).getPosEnd());
			s.setLineEnd(((TextNode) currentNodes.get(0)).getLineEnd());
		}
		al.add(s);
		return al;
	}
	
	/**
	 * Integer literal preceded by a sign token that is not kept in the node.
	 */
	ArrayList buildSignedLiteral() {
		ArrayList al = new ArrayList();
		// The integer is the last symbol, so it is taken first.
		ArrayList currentNodes2 = currentNodes();
		TTkInteger tki = (TTkInteger) currentNodes2.get(0);
		// The sign token is not stored, so the node's value carries no sign. Only the start
		// position moves to the sign below.
		PNumericLiteral nc = new ASignedNumericLiteral(null, null, null, tki);
		nc.setPos(tki.getPos());
		nc.setLine(tki.getLine());
		nc.setPosEnd(tki.getPosEnd());
		nc.setLineEnd(tki.getLineEnd());
		
		// This call must follow the integer's because it yields the preceding sign symbol, whose
		// start becomes the literal's start.
		ArrayList currentNodes1 = currentNodes();
		if (!(currentNodes1.get(0) instanceof LinkedList)) {
			nc.setPos(((TextNode) currentNodes1.get(0)).getPos());
			nc.setLine(((TextNode) currentNodes1.get(0)).getLine());
		}
		if (!(currentNodes2.get(0) instanceof LinkedList)) {
			nc.setPosEnd(((TextNode) currentNodes2.get(0)).getPosEnd());
			nc.setLineEnd(((TextNode) currentNodes2.get(0)).getLineEnd());
		}
		al.add(nc);
		return al;
	}
	
	/**
	 * Negative integer literal := <minus> integer.
	 */
	ArrayList buildNegativeLiteral() {
		ArrayList al = new ArrayList();
		// The later call yields the earlier symbol: currentNodes2 is the integer and currentNodes
		// the minus.
		ArrayList currentNodes2 = currentNodes();
		ArrayList currentNodes = currentNodes();
		TTkMinus sign = (TTkMinus) currentNodes.get(0);
		TTkInteger integer = (TTkInteger) currentNodes2.get(0);
		// The minus token is stored in the node, so the negative sign stays in the tree.
		PNumericLiteral nc = new ASignedNumericLiteral(null, sign, null, integer);
		nc.setPos(integer.getPos());
		nc.setLine(integer.getLine());
		nc.setPosEnd(integer.getPosEnd());
		nc.setLineEnd(integer.getLineEnd());
		
		// The span runs from the minus to the end of the integer, so "-12" starts at the minus,
		// not at the digits.
		if (!(currentNodes.get(0) instanceof LinkedList)) {
			nc.setPos(((TextNode) currentNodes.get(0)).getPos());
			nc.setLine(((TextNode) currentNodes.get(0)).getLine());
		}
		if (!(currentNodes2.get(0) instanceof LinkedList)) {
			nc.setPosEnd(((TextNode) currentNodes2.get(0)).getPosEnd());
			nc.setLineEnd(((TextNode) currentNodes2.get(0)).getLineEnd());
		}
		al.add(nc);
		return al;
	}
	
	/**
	 * Integer literal without sign
	 */
	ArrayList buildIntegerLiteral() {
		ArrayList al = new ArrayList();
		ArrayList currentNodes = currentNodes();

		// Only one symbol, so the span is exactly that of the integer token.
		TTkInteger tki = (TTkInteger) currentNodes.get(0);
		PNumericLiteral nc = new ASignedNumericLiteral(null, null, null, tki);
		nc.setPos(tki.getPos());
		nc.setLine(tki.getLine());
		nc.setPosEnd(tki.getPosEnd());
		nc.setLineEnd(tki.getLineEnd());
		if (!(currentNodes.get(0) instanceof LinkedList)) {
			nc.setPos(((TextNode) currentNodes.get(0)).getPos());
			nc.setLine(((TextNode) currentNodes.get(0)).getLine());
		}
		if (!(currentNodes.get(0) instanceof LinkedList)) {
			nc.setPosEnd(((TextNode) currentNodes.get(0)).getPosEnd());
			nc.setLineEnd(((TextNode) currentNodes.get(0)).getLineEnd());
		}
		al.add(nc);
		return al;
	}
	
	/**
	 * Array spec init := array spec, without initial elements.
	 */
	ArrayList buildArraySpecInit() {
		ArrayList al = new ArrayList();
		
		ArrayList currentNodes = currentNodes();
		// The only symbol is the array specification. No initial element is attached (null second
		// argument), so the span is the specification's own.
		PArraySpecification aspec = (PArraySpecification) currentNodes.get(0);
		PArraySpecInit aspi = new AArraySpecInit(aspec, null);
		aspi.setPos(aspec.getPos());
		aspi.setLine(aspec.getLine());
		aspi.setPosEnd(aspec.getPosEnd());
		aspi.setLineEnd(aspec.getLineEnd());
		if (!(currentNodes.get(0) instanceof LinkedList)) {
			aspi.setPos(((TextNode) currentNodes.get(0)).getPos());
			aspi.setLine(((TextNode) currentNodes.get(0)).getLine());
		}
		if (!(currentNodes.get(0) instanceof LinkedList)) {
			aspi.setPosEnd(((TextNode) currentNodes.get(0)).getPosEnd());
			aspi.setLineEnd(((TextNode) currentNodes.get(0)).getLineEnd());
		}
		al.add(aspi);
		return al;
	}
	
	/**
	 * Array spec init := array spec followed by an initial element.
	 */
	ArrayList buildArraySpecInitWithElem() {
		ArrayList al = new ArrayList();
		
		// Retrieval is last first: currentNodes2 holds the initial element and currentNodes the
		// array specification.
		ArrayList currentNodes2 = currentNodes();
		ArrayList currentNodes = currentNodes();
		PArraySpecification aspec = (PArraySpecification) currentNodes.get(0);
		PArrayInitElem aspie = (PArrayInitElem) currentNodes2.get(0);
		PArraySpecInit aspi = new AArraySpecInit(aspec, aspie);
		aspi.setPos(aspec.getPos());
		aspi.setLine(aspec.getLine());
		// Start comes from the specification and end from the element, so the span covers both.
		aspi.setPosEnd(aspie.getPosEnd());
		aspi.setLineEnd(aspie.getLineEnd());
		if (!(currentNodes.get(0) instanceof LinkedList)) {
			aspi.setPos(((TextNode) currentNodes.get(0)).getPos());
			aspi.setLine(((TextNode) currentNodes.get(0)).getLine());
		}
		if (!(currentNodes2.get(0) instanceof LinkedList)) {
			aspi.setPosEnd(((TextNode) currentNodes2.get(0)).getPosEnd());
			aspi.setLineEnd(((TextNode) currentNodes2.get(0)).getLineEnd());
		}
		al.add(aspi);
		return al;
	}
	
	/**
	 * BOOL array specification, built from a six-symbol production whose fourth symbol is the node list.
	 */
	ArrayList buildBoolArraySpec() {
		ArrayList al = new ArrayList();
		// Six calls in this order: the first yields the end-position symbol, the fourth the node
		// list, and the sixth the start-position symbol. The rest are discarded. Changing the
		// count shifts every later symbol.
		ArrayList currentNodes2 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList currentNodes3 = currentNodes();
		currentNodes();
		ArrayList currentNodes4 = currentNodes();
		LinkedList identifierList = null;
		Object s = null;
		// The cast needs the fourth value to be a LinkedList. A null entry leaves identifierList
		// null.
		LinkedList pol = (LinkedList) currentNodes3.get(0);
		if (pol != null) {
			// identifierList is still null here, so the specification receives the very list
			// object returned by currentNodes().
			if (identifierList == null) {
				identifierList = pol;
			} else {
				identifierList.addAll(pol);
			}
		}
		PArraySpecification aspec = new ABoolArraySpecification(identifierList);
		// The span comes first from the first and last list elements, which must be TextNodes. An
		// empty or null list skips this and leaves the span to the outer symbols.
		if (identifierList != null && identifierList.size() > 0) {
			aspec.setPos(((TextNode) identifierList.get(0)).getPos());
			aspec.setLine(((TextNode) identifierList.get(0)).getLine());
		}
		if (identifierList != null && identifierList.size() > 0) {
			aspec.setPosEnd(((TextNode) identifierList.get(identifierList.size() - 1)).getPosEnd());
			aspec.setLineEnd(((TextNode) identifierList.get(identifierList.size() - 1)).getLineEnd());
		}
		// Outer symbols override the list span whenever they are single nodes.
		if (!(currentNodes4.get(0) instanceof LinkedList)) {
			aspec.setPos(((TextNode) currentNodes4.get(0)).getPos());
			aspec.setLine(((TextNode) currentNodes4.get(0)).getLine());
		}
		if (!(currentNodes2.get(0) instanceof LinkedList)) {
			aspec.setPosEnd(((TextNode) currentNodes2.get(0)).getPosEnd());
			aspec.setLineEnd(((TextNode) currentNodes2.get(0)).getLineEnd());
		}
		al.add(aspec);
		return al;
	}
	
	/**
	 * BYTE array specification, built from a six-symbol production whose fourth symbol is the node list.
	 */
	ArrayList buildByteArraySpec() {
		ArrayList al = new ArrayList();
		// Same six-call layout as buildBoolArraySpec: first call for the end, fourth for the list,
		// sixth for the start.
		ArrayList currentNodes2 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList currentNodes3 = currentNodes();
		currentNodes();
		ArrayList currentNodes4 = currentNodes();
		LinkedList identifierList = null;
		Object s = null;
		LinkedList pol = (LinkedList) currentNodes3.get(0);
		if (pol != null) {
			if (identifierList == null) {
				identifierList = pol;
			} else {
				identifierList.addAll(pol);
			}
		}
		PArraySpecification aspec = new AByteArraySpecification(identifierList);
		if (identifierList != null && identifierList.size() > 0) {
			aspec.setPos(((TextNode) identifierList.get(0)).getPos());
			aspec.setLine(((TextNode) identifierList.get(0)).getLine());
		}
		if (identifierList != null && identifierList.size() > 0) {
			aspec.setPosEnd(((TextNode) identifierList.get(identifierList.size() - 1)).getPosEnd());
			aspec.setLineEnd(((TextNode) identifierList.get(identifierList.size() - 1)).getLineEnd());
		}
		if (!(currentNodes4.get(0) instanceof LinkedList)) {
			aspec.setPos(((TextNode) currentNodes4.get(0)).getPos());
			aspec.setLine(((TextNode) currentNodes4.get(0)).getLine());
		}
		if (!(currentNodes2.get(0) instanceof LinkedList)) {
			aspec.setPosEnd(((TextNode) currentNodes2.get(0)).getPosEnd());
			aspec.setLineEnd(((TextNode) currentNodes2.get(0)).getLineEnd());
		}
		al.add(aspec);
		return al;
	}
	
	/**
	 * INT array specification, built from a six-symbol production whose fourth symbol is the node list.
	 */
	ArrayList buildIntArraySpec() {
		ArrayList al = new ArrayList();
		// Same six-call layout as buildBoolArraySpec: first call for the end, fourth for the list,
		// sixth for the start.
		ArrayList currentNodes2 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList currentNodes3 = currentNodes();
		currentNodes();
		ArrayList currentNodes4 = currentNodes();
		LinkedList identifierList = null;
		Object s = null;
		LinkedList pol = (LinkedList) currentNodes3.get(0);
		if (pol != null) {
			if (identifierList == null) {
				identifierList = pol;
			} else {
				identifierList.addAll(pol);
			}
		}
		PArraySpecification aspec = new AIntArraySpecification(identifierList);
		if (identifierList != null && identifierList.size() > 0) {
			aspec.setPos(((TextNode) identifierList.get(0)).getPos());
			aspec.setLine(((TextNode) identifierList.get(0)).getLine());
		}
		if (identifierList != null && identifierList.size() > 0) {
			aspec.setPosEnd(((TextNode) identifierList.get(identifierList.size() - 1)).getPosEnd());
			aspec.setLineEnd(((TextNode) identifierList.get(identifierList.size() - 1)).getLineEnd());
		}
		if (!(currentNodes4.get(0) instanceof LinkedList)) {
			aspec.setPos(((TextNode) currentNodes4.get(0)).getPos());
			aspec.setLine(((TextNode) currentNodes4.get(0)).getLine());
		}
		if (!(currentNodes2.get(0) instanceof LinkedList)) {
			aspec.setPosEnd(((TextNode) currentNodes2.get(0)).getPosEnd());
			aspec.setLineEnd(((TextNode) currentNodes2.get(0)).getLineEnd());
		}
		al.add(aspec);
		return al;
	}
	
	/**
	 * SINT array specification, built from a six-symbol production whose fourth symbol is the node list.
	 */
	ArrayList buildSintArraySpec() {
		ArrayList al = new ArrayList();
		// Same six-call layout as buildBoolArraySpec: first call for the end, fourth for the list,
		// sixth for the start.
		ArrayList currentNodes2 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList currentNodes3 = currentNodes();
		currentNodes();
		ArrayList currentNodes4 = currentNodes();
		LinkedList identifierList = null;
		Object s = null;
		LinkedList pol = (LinkedList) currentNodes3.get(0);
		if (pol != null) {
			if (identifierList == null) {
				identifierList = pol;
			} else {
				identifierList.addAll(pol);
			}
		}
		PArraySpecification aspec = new ASintArraySpecification(identifierList);
		if (identifierList != null && identifierList.size() > 0) {
			aspec.setPos(((TextNode) identifierList.get(0)).getPos());
			aspec.setLine(((TextNode) identifierList.get(0)).getLine());
		}
		if (identifierList != null && identifierList.size() > 0) {
			aspec.setPosEnd(((TextNode) identifierList.get(identifierList.size() - 1)).getPosEnd());
			aspec.setLineEnd(((TextNode) identifierList.get(identifierList.size() - 1)).getLineEnd());
		}
		if (!(currentNodes4.get(0) instanceof LinkedList)) {
			aspec.setPos(((TextNode) currentNodes4.get(0)).getPos());
			aspec.setLine(((TextNode) currentNodes4.get(0)).getLine());
		}
		if (!(currentNodes2.get(0) instanceof LinkedList)) {
			aspec.setPosEnd(((TextNode) currentNodes2.get(0)).getPosEnd());
			aspec.setLineEnd(((TextNode) currentNodes2.get(0)).getLineEnd());
		}
		al.add(aspec);
		return al;
	}
	
	/**
	 * LINT array specification, built from a six-symbol production whose fourth symbol is the node list.
	 */
	ArrayList buildLintArraySpec() {
		ArrayList al = new ArrayList();
		// Same six-call layout as buildBoolArraySpec: first call for the end, fourth for the list,
		// sixth for the start.
		ArrayList currentNodes2 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList currentNodes3 = currentNodes();
		currentNodes();
		ArrayList currentNodes4 = currentNodes();
		LinkedList identifierList = null;
		Object s = null;
		LinkedList pol = (LinkedList) currentNodes3.get(0);
		if (pol != null) {
			if (identifierList == null) {
				identifierList = pol;
			} else {
				identifierList.addAll(pol);
			}
		}
		PArraySpecification aspec = new ALintArraySpecification(identifierList);
		if (identifierList != null && identifierList.size() > 0) {
			aspec.setPos(((TextNode) identifierList.get(0)).getPos());
			aspec.setLine(((TextNode) identifierList.get(0)).getLine());
		}
		if (identifierList != null && identifierList.size() > 0) {
			aspec.setPosEnd(((TextNode) identifierList.get(identifierList.size() - 1)).getPosEnd());
			aspec.setLineEnd(((TextNode) identifierList.get(identifierList.size() - 1)).getLineEnd());
		}
		if (!(currentNodes4.get(0) instanceof LinkedList)) {
			aspec.setPos(((TextNode) currentNodes4.get(0)).getPos());
			aspec.setLine(((TextNode) currentNodes4.get(0)).getLine());
		}
		if (!(currentNodes2.get(0) instanceof LinkedList)) {
			aspec.setPosEnd(((TextNode) currentNodes2.get(0)).getPosEnd());
			aspec.setLineEnd(((TextNode) currentNodes2.get(0)).getLineEnd());
		}
		al.add(aspec);
		return al;
	}
	
}
