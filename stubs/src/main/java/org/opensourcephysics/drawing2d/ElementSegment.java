// Stand-in for the library type org.opensourcephysics.drawing2d.ElementSegment, written from what this project calls.
package org.opensourcephysics.drawing2d;

/** A segment from (x, y) to (x + sizeX, y + sizeY). */
public class ElementSegment extends Element {
  public void setPoints(double x, double y, double sizeX, double sizeY) {
    points = new double[][] { { x, x + sizeX }, { y, y + sizeY } };
  }
}
