// Stand-in for the library type org.colos.ejs.library.control.swing.ControlLabel, written from what this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/** A label with its text and alignment. */
public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  public Object getObject() { return label; }

  protected void apply(String property, Object value) {
    if (property.equals("text")) label.setText(value.toString());
    else if (property.equals("alignment")) label.setHorizontalAlignment((Integer) constant(SwingConstants.class, value));
  }
}
