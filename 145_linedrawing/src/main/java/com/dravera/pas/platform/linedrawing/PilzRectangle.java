package com.dravera.pas.platform.linedrawing;

/**
 * A rectangle given by its top left corner and its size, in the router's integer coordinates.
 */
public class PilzRectangle {
    public int x;
    public int y;
    public int width;
    public int height;

    public PilzRectangle(int pX, int pY, int pWidth, int pHeight) {
        x = pX;
        y = pY;
        width = pWidth;
        height = pHeight;
    }

    @Override
    public String toString() {
        return "PilzRectangle(" + x + ", " + y + ", " + width + ", " + height + ")";
    }
}
