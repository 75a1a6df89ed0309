/*
 * Marks a text span by a start Coord and an end Coord, each holding short column and row values.
 * Besides getting and setting these, it compares spans field by field and tests whether this span
 * lies inside another. The Coord getters return the stored objects themselves, so changing them
 * changes this position.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.internal.extensions.Coord;

public class TextPosition
{
  private Coord start;
  private Coord end;

  public TextPosition()
  {
    this.start = new Coord();
    this.end = new Coord();
  }

  public TextPosition(short startX, short startY, short endX, short endY)
  {
    this.start = new Coord( startX, startY );
    this.end = new Coord( endX, endY );
  }

  public TextPosition(int startX, int startY, int endX, int endY)
  {
    // Narrowing to short keeps only the low 16 bits, so 40000 becomes -25536.
    this.start = new Coord( (short)startX, (short)startY );
    this.end = new Coord( (short)endX, (short)endY );
  }

  public short getStartXPos() {
    return this.start.getX();
  }

  public short getStartYPos() {
    return this.start.getY();
  }

  public short getEndXPos() {
    return this.end.getX();
  }

  public short getEndYPos() {
    return this.end.getY();
  }

  public Coord getStartPosition() {
    return this.start;
  }

  public Coord getEndPosition() {
    return this.end;
  }

  public void setEndPos(short x2, short y2)
  {
    this.end.setX( x2 );
    this.end.setY( y2 );
  }

  public void setStartPos(short x, short y) {
    this.start.setX( x );
    this.start.setY( y );
  }

  public String toString()
  {
    return new String("Start[X,Y]:" + this.start.getX() + "," + this.start.getY() + " End[X,Y]:" + this.end.getX() + "," + this.end.getY());
  }

  public boolean equals(Object obj)
  {
    if( obj == null || !(obj instanceof TextPosition) )
      return false;
    else {
      if( this.end.equals( ((TextPosition)obj).getEndPosition() ) && this.start.equals( ((TextPosition)obj).getStartPosition() ) )
      {
        return true;
      }

      return false;
    }
  }

  public boolean isZeroPosition() {
    if( this.start.getX() == 0 && this.start.getY() == 0 && this.end.getX() == 0 && this.end.getY() == 0 )
      return true;
    else {
      return false;
    }
  }

  public boolean isNegativePosition() {
    // All four values must be below zero; a mix such as start (-1,-1) with end (-1,0) returns
    // false.
    if( this.start.getX() < 0 && this.start.getY() < 0 && this.end.getX() < 0 && this.end.getY() < 0 )
      return true;
    else {
      return false;
    }
  }

  public boolean isNodePosWithinRangeOfNode2(TextPosition p)
  {
    if (p == null) {
      return false;
    }
    // Starts strictly between p's rows and ends before p's last row: this spanning rows 3 to 4,
    // inside p spanning rows 2 to 5, returns true.
    if ((this.start.getY() > p.getStartYPos()) && (this.start.getY() < p.getEndYPos()) && 
      (this.end.getY() < p.getEndYPos())) {
      return true;
    }
    if ((this.start.getY() == p.getStartYPos()) && (this.end.getY() == p.getEndYPos()) && (this.start.getX() >= p.getStartXPos()) && (this.end.getX() <= p.getEndXPos()))
    {
      return true;
    }

    // Same start row as p and ending on an earlier row: only the start column must be at or to the
    // right of p's start column.
    if ((this.start.getY() == p.getStartYPos()) && (this.end.getY() < p.getEndYPos()) && (this.start.getX() >= p.getStartXPos()))
    {
      return true;
    }
    // Starts on a later row and ends on p's last row: only the end column must be at or to the
    // left of p's end column.
    if ((this.start.getY() > p.getStartYPos()) && (this.end.getY() == p.getEndYPos()) && 
      (this.end.getX() <= p.getEndXPos()))
    {
      return true;
    }

    return false;
  }
}
