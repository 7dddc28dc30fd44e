// Stand-in for the base of the library's 2D drawing elements: a line through points.
package org.opensourcephysics.drawing2d;

import java.awt.Color;

/** Points joined by a line of a colour and a width; a plotting panel draws them. */
public abstract class Element {
  private static final double[][] NO_POINTS = new double[2][0];

  Color lineColor = Color.BLACK;
  float lineWidth = 1;
  /** The x values, then the y values; replaced whole, so a painter sees one set. */
  volatile double[][] points = NO_POINTS;

  public double[][] getPoints() { return points; }

  public void setLineColor(Color color) { lineColor = color; }

  public void setLineWidth(float width) { lineWidth = width; }

  public void clear() { points = NO_POINTS; }
}
