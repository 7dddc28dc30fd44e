// Stand-in for the library type org.colos.ejs.library.control.swing.ControlParsedNumberField, written from what this project calls.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import net.objecthunter.exp4j.ExpressionBuilder;

import org.colos.ejs.library.control.ControlElement;

/** A field for a number, shown in its format; Enter parses the text, which may be an expression such as pi/2. */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = format("0.######");
  private double value;

  public ControlParsedNumberField() {
    parseOnEnter(field, text -> new ExpressionBuilder(text).build().evaluate());
  }

  public Object getObject() { return field; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": this.value = toDouble(value); break;
      case "format": format = format(value.toString()); break;
      case "editable": field.setEditable(toBoolean(value)); return;
      default: return;
    }
    field.setText(format.format(this.value));
    showError(field, false);
  }

  private static DecimalFormat format(String pattern) {
    return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
  }
}
