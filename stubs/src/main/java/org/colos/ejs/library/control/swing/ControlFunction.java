// Stand-in for the library type org.colos.ejs.library.control.swing.ControlFunction, written from what this project calls.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** A function field bound to a String variable; Enter keeps the text only when it parses. */
public class ControlFunction extends ControlElement {
  private final FunctionTextField field = new FunctionTextField();

  public ControlFunction() {
    parseOnEnter(field, text -> {
      field.parse();
      return text;
    });
  }

  public Object getObject() { return field; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": case "value": field.setText(value.toString()); break;
      case "independent": field.setIndependent(value.toString()); break;
      default: return;
    }
    try {
      field.parse();
      showError(field, false);
    } catch (RuntimeException exc) {
      showError(field, true);
    }
  }
}
