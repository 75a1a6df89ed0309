/*
 * Mutable pair of short coordinates that defaults to (0, 0) and compares by value.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

public class Coord {
	private short x = 0;
	private short y = 0;
	
	public Coord() {
	}
	
	public Coord(short x, short y) {
		this.x = x;
		this.y = y;
	}

	public void setX(short x) {
		this.x = x;
	}

	public short getX() {
		return this.x;
	}

	public void setY(short y) {
		this.y = y;
	}

	public short getY() {
		return this.y;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Coord) {
			if (this.x == ((Coord)obj).getX() && this.y == ((Coord)obj).getY()) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Example: (2, 5) hashes to 31*2+5 = 67; equal coordinates always give equal hashes.
		return 31 * this.x + this.y;
	}
}
