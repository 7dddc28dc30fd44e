// Stand-in for the library type org.colos.ejs.library.control.drawing2d.ControlSegment2D, written from what this project calls.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementSegment;

/** A segment from (x, y) to (x + sizeX, y + sizeY). */
public class ControlSegment2D extends ControlElement {
  private static final List<String> COORDINATES = List.of("x", "y", "sizeX", "sizeY");
  private final ElementSegment segment = new ElementSegment();
  private final double[] coordinates = new double[4];

  public Object getObject() { return segment; }

  protected void apply(String property, Object value) {
    int index = COORDINATES.indexOf(property);
    if (index >= 0) {
      coordinates[index] = toDouble(value);
      segment.setPoints(coordinates[0], coordinates[1], coordinates[2], coordinates[3]);
    }
    else if (property.equals("lineColor")) segment.setLineColor((Color) constant(Color.class, value));
    else if (property.equals("lineWidth")) segment.setLineWidth((float) toDouble(value));
  }
}
