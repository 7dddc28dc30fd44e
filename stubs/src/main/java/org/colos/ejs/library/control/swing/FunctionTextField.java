// Stand-in for the library type org.colos.ejs.library.control.swing.FunctionTextField, written from what this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.ValidationResult;

/** A field whose text is a function of one independent variable, such as x^2. */
public class FunctionTextField extends JTextField {
  private String independent = "x";
  private Expression function;

  public void setIndependent(String name) { independent = name; }

  /** Parses the text; when it does not parse, this throws and the last good function stays. */
  public void parse() {
    Expression parsed = new ExpressionBuilder(getText()).variable(independent).build();
    ValidationResult result = parsed.validate(false);
    if (!result.isValid()) throw new IllegalArgumentException(String.join("; ", result.getErrors()));
    function = parsed;
  }

  public double evaluate(double x) {
    return function.setVariable(independent, x).evaluate();
  }
}
