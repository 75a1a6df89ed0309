package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.ArrayList;

@SuppressWarnings("nls")
public final class Start
    extends Node
{
  private PAspect pAspect;
  private EOF eof;
  /**
   * Syntax-error lists start empty and are filled by setSyntaxErrorList or replaced wholesale by
   * the list setters.
   */
  private ArrayList<ATextSyntaxError> textSyntaxErrors = new ArrayList<ATextSyntaxError>(0);
  private ArrayList<AGraphSyntaxError> graphSyntaxErrors = new ArrayList<AGraphSyntaxError>(0);
  private ArrayList<AComment> commentList = new ArrayList<AComment>();
  private ArrayList<APragma> pragmaList = new ArrayList<APragma>();

  public Start()
  {                                         // Constructor
  }

  public Start(
      PAspect pAspect,
      EOF eof)
  {                                         // Constructor
    // Goes through the setters so both nodes leave any earlier parent and are parented to this
    // root.
    setPAspect(pAspect);
    setEOF(eof);
  }

  @Override
  public Object clone()
  {
    return new Start(
        cloneNode(this.pAspect),
        cloneNode(this.eof));
  }

  /**
   * The Switch must be an Analysis; any other implementation throws ClassCastException.
   */
  @Override
  public void apply(Switch sw)
  {
    ((Analysis) sw).caseStart(this);
  }

  public PAspect getPAspect()
  {
    return this.pAspect;
  }

  public void setPAspect(PAspect node)
  {
    // Orphans the current aspect before detaching the new node from its old parent and adopting
    // it.
    if(this.pAspect != null)
    {
      this.pAspect.setParent(null);
    }
    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }
      node.setParent(this);
    }
    this.pAspect = node;
  }

  public EOF getEOF()
  {
    return this.eof;
  }

  public void setEOF(EOF node)
  {
    if(this.eof != null)
    {
      this.eof.setParent(null);
    }
    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }
      node.setParent(this);
    }
    this.eof = node;
  }

  /**
   * Compares by identity; child setters call this on a node's old parent when the node moves, and
   * it throws for a node this root does not hold.
   */
  @Override
  void removeChild(Node child)
  {
                                            // Remove child
    if(this.pAspect == child)
    {
      this.pAspect = null;
      return;
    }
    if(this.eof == child)
    {
      this.eof = null;
      return;
    }
    throw new RuntimeException("Not a child.");
  }

  /**
   * Routes through the setters, so the new child is reparented; newChild must fit the slot's type
   * or the cast fails, and null empties the slot.
   */
  @Override
  void replaceChild(Node oldChild,
      Node newChild)
  {
                                            // Replace child
    if(this.pAspect == oldChild)
    {
      setPAspect((PAspect) newChild);
      return;
    }
    if(this.eof == oldChild)
    {
      setEOF((EOF) newChild);
      return;
    }
    throw new RuntimeException("Not a child.");
  }

  @Override
  public String toString()
  {
    // Concatenates the children's text, aspect first and EOF token last.
    return ""
    + toString(this.pAspect)
    + toString(this.eof);
  }

  public void setSyntaxErrorList(ArrayList<PSyntaxError> errors)
  {                                         // Sort the syntaxerrors into
                                            // the text and graph lists
    for(PSyntaxError error : errors)
    {
      // Appends to the existing lists without clearing them; anything not an ATextSyntaxError is
      // cast to AGraphSyntaxError, so another subtype would throw ClassCastException.
      if (error instanceof ATextSyntaxError)
      {
        this.textSyntaxErrors.add((ATextSyntaxError) error);
      }
      else
      {
        this.graphSyntaxErrors.add((AGraphSyntaxError) error);
      }
    }
  }

  public ArrayList<ATextSyntaxError> getTextSyntaxErrorList()
  {
    return this.textSyntaxErrors;
  }

  public void setTextSyntaxErrorList(ArrayList<ATextSyntaxError> textSyntaxErrorList_)
  {                                         // Set the list of syntaxerrors
    // Stores the caller's list itself, so later changes through either reference are shared; a
    // null list makes the clear methods throw.
    this.textSyntaxErrors = textSyntaxErrorList_;
  }

  public void clearTextSyntaxErrorList(ArrayList<ATextSyntaxError> textSyntaxErrorList_)
  {                                         // Clear the syntaxerrors
    this.textSyntaxErrors.clear();
  }

  public ArrayList<AGraphSyntaxError> getGraphSyntaxErrorList()
  {
    return this.graphSyntaxErrors;
  }

  public void setGraphSyntaxErrorList(ArrayList<AGraphSyntaxError> graphSyntaxErrorList_)
  {                                         // Set the list of syntaxerrors
    this.graphSyntaxErrors = graphSyntaxErrorList_;
  }

  public void clearGraphSyntaxErrorList(ArrayList<AGraphSyntaxError> graphSyntaxErrorList_)
  {                                         // Clear the syntaxerrors
    this.graphSyntaxErrors.clear();
  }

  public ArrayList<AComment> getCommentList()
  {
    return this.commentList;
  }

  public void setCommentList(ArrayList<AComment> commentList)
  {                                         // Set the list of comments
    // Same by-reference storage as the syntax-error setters.
    this.commentList = commentList;
  }

  public void clearCommentList()
  {                                         // Clear the list of comments
    this.commentList.clear();
  }

  public ArrayList<APragma> getPragmaList()
  {
    return this.pragmaList;
  }

  public void setPragmaList(ArrayList<APragma> pragmaList)
  {                                         // Set the list of pragmas
    this.pragmaList = pragmaList;
  }

  public void clearPragmaList()
  {                                         // Clear the list of pragmas
    this.pragmaList.clear();
  }

}
