// Stand-in for the library type org.colos.ejs.library.control.drawing2d.ControlTrail2D, written from what this project calls.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementTrail;

/** A trail through the points of the inputX and inputY arrays, taken at each update of the view. */
public class ControlTrail2D extends ControlElement {
  private final ElementTrail trail = new ElementTrail();
  private double[] inputX, inputY;

  public Object getObject() { return trail; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "inputX": inputX = (double[]) value; break;
      case "inputY": inputY = (double[]) value; break;
      case "clearAtInput": trail.setClearAtInput(toBoolean(value)); break;
      case "norepeat": trail.setNoRepeat(toBoolean(value)); break;
      case "lineColor": trail.setLineColor((Color) constant(Color.class, value)); break;
      case "lineWidth": trail.setLineWidth((float) toDouble(value)); break;
      default:
    }
  }

  protected void reset() { trail.clear(); }

  protected void update() {
    if (inputX != null && inputY != null) trail.addPoints(inputX, inputY);
  }
}
