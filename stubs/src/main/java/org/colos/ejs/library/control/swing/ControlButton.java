// Stand-in for the library type org.colos.ejs.library.control.swing.ControlButton, written from what this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that runs its action; its image is read from the class path. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> userChanged(null, "action"));
  }

  public Object getObject() { return button; }

  protected void apply(String property, Object value) {
    if (property.equals("image")) button.setIcon(new ImageIcon(ControlButton.class.getResource(value.toString())));
  }
}
