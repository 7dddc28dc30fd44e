// Stand-in for the library type org.colos.ejs.library.control.swing.ControlSlider, written from what this project calls.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** A slider bound to a double variable; moving it runs the drag action. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble(value -> userChanged(value, "dragaction"));

  public Object getObject() { return slider; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": slider.setDoubleValue(toDouble(value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      default:
    }
  }
}
