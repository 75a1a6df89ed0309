/*
 * Holds an ordered list of intermediate statements and renders them one after another. Each time
 * the code number rises, it writes a separator header with that number. The backing list is
 * created on the first add, so an untouched instance has no list. In that case getStatements
 * returns an empty read-only list, isEmpty reports true, and toString writes a do-nothing
 * statement so an enclosing block is still valid C.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.withstatements;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class StatementListICR extends AICRNode implements IICRWithStatements {

  ArrayList<IICRStatement> statements;
  private boolean codeNumberIgnored = false;

  @Override
  public void addStatement(IICRStatement statement) {
    if (statements == null) {
      statements = new ArrayList<IICRStatement>();
    }
    statements.add(statement);
  }

  @Override
  public void addStatementList(StatementListICR statementList) {
    if (statements == null) {
      statements = new ArrayList<IICRStatement>();
    }

    // Copies the other list's statements in order; the other list itself is left unchanged.
    statements.addAll(statementList.getStatements());
  }

  public List<IICRStatement> getStatements() {
    if (statements == null) {
      return Collections.unmodifiableList(new ArrayList<IICRStatement>());
    }
    return Collections.unmodifiableList(statements);
  }

  /**
   * ArrayList.remove(Object) removes only the first equal element.
   */
  public void deleteStatement(IICRStatement statement) {
    if (statements != null) {
      statements.remove(statement);
    }
  }

  @Override
  public String toString(int indent) {
    StringBuilder code = new StringBuilder();

    if (statements != null && !statements.isEmpty()) {
      boolean firstStatement = true;
      // -100 lies below any non-negative code number, so the first such statement gets a header.
      // For code numbers 3, 3, 5, 4, 6, headers appear before 3, 5 and 6. The 4 gets none because
      // it is not greater than the last header's 5.
      long lastCodeNumber = -100;

      for (IICRStatement statement : statements) {
        // a header is written whenever the code number increases
        if (!codeNumberIgnored) {
          long currentCodeNumber = statement.getCodeNumber();
          if (currentCodeNumber > lastCodeNumber) {
            if (!firstStatement) {
              code.append("\n");
            } else {
              firstStatement = false;
            }
            code.append(IcrUtil.indent(indent)).append("// -------------------------------------------------------------------------- \\\\")
                .append("\n").append(IcrUtil.indent(indent)).append("// code number: ").append(currentCodeNumber).append("\n");
            lastCodeNumber = currentCodeNumber;
          }
        }

        code.append(statement.toString(indent));
      }
    } else {
      code.append(IcrUtil.indent(indent)).append("; // do nothing\n");
    }

    return code.toString();
  }

  public boolean isEmpty() {
    return statements == null || statements.isEmpty();
  }

  public void clear() {
    if (this.statements != null) {
      this.statements.clear();
    }
  }

  public void ignoreCodeNumber(boolean ignored) {
    this.codeNumberIgnored = ignored;
  }

  @Override
  public void acceptWalker(IIcrBaseWalker walker) {
    walker.traverseStatementListICR(this);
  }

  @Override
  public StatementListICR getStatementList() {
    return this;
  }

  /**
   * Compares with equals and replaces every matching entry in place, keeping positions. statements
   * is read directly, so at least one statement must have been added before this is called.
   */
  public void replaceAllStatements(IICRStatement oldStatement, IICRStatement newStatement) {
    int indexOf = 0;
    for (; indexOf < statements.size(); indexOf++) {
      if (oldStatement == null ? statements.get(indexOf) == null : oldStatement.equals(statements.get(indexOf))) {
        statements.set(indexOf, newStatement);
      }
    }
  }

  /**
   * Unlike getStatements, this returns the mutable backing list itself, or null when nothing was
   * added.
   */
  public ArrayList<IICRStatement> getRawList() {
    return this.statements;
  }
}
