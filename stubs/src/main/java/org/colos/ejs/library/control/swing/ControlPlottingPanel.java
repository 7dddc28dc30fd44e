// Stand-in for the library type org.colos.ejs.library.control.swing.ControlPlottingPanel, written from what this project calls.
package org.colos.ejs.library.control.swing;

import java.util.regex.Pattern;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A plotting panel; its children are the drawn elements. A title written $\Name$ shows that Greek letter. */
public class ControlPlottingPanel extends ControlElement {
  private static final Pattern GREEK = Pattern.compile("\\$\\\\(\\w+)\\$");
  private final PlottingPanel2D panel = new PlottingPanel2D();

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) { panel.addElement((Element) child.getObject()); }

  protected void apply(String property, Object value) {
    switch (property) {
      case "title": panel.setTitle(greek(value)); break;
      case "titleX": panel.setTitleX(greek(value)); break;
      case "titleY": panel.setTitleY(greek(value)); break;
      case "autoscaleX": panel.setAutoscaleX(toBoolean(value)); break;
      case "autoscaleY": panel.setAutoscaleY(toBoolean(value)); break;
      case "minimumX": panel.setMinimumX(toDouble(value)); break;
      case "maximumX": panel.setMaximumX(toDouble(value)); break;
      case "minimumY": panel.setMinimumY(toDouble(value)); break;
      case "maximumY": panel.setMaximumY(toDouble(value)); break;
      default:
    }
  }

  private static String greek(Object text) {
    return GREEK.matcher(text.toString()).replaceAll(match -> {
      String name = match.group(1);
      String letterCase = Character.isUpperCase(name.charAt(0)) ? "CAPITAL" : "SMALL";
      return Character.toString(Character.codePointOf("GREEK " + letterCase + " LETTER " + name.toUpperCase()));
    });
  }
}
