// Stand-in for the library type org.colos.ejs.library.control.swing.ControlCheckBox, written from what this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A check box bound to a boolean variable. */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(event -> userChanged(box.isSelected(), "action"));
  }

  public Object getObject() { return box; }

  protected void apply(String property, Object value) {
    if (property.equals("variable")) box.setSelected(toBoolean(value));
    else if (property.equals("text")) box.setText(value.toString());
  }
}
