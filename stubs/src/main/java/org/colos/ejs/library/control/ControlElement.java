// Stand-in for the base of the library's view elements, written from what this project calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * An element of a view: an object whose properties are set from text. A property is linked to a
 * model variable when it is "variable", when its value is written %name%, or when a number, boolean
 * or array property gets a name instead of a literal; otherwise the value is a literal, surrounding
 * quotes removed.
 */
public abstract class ControlElement {
  private static final Set<String> VALUE_PROPERTIES = Set.of("minimumX", "maximumX", "minimumY", "maximumY",
      "autoscaleX", "autoscaleY", "x", "y", "sizeX", "sizeY", "lineWidth", "inputX", "inputY", "clearAtInput",
      "norepeat", "minimum", "maximum", "editable", "visible", "exit");
  private static final Color ERROR_BACKGROUND = new Color(255, 170, 170);

  protected EjsControl control;
  /** True for the window whose content its owner frame shows. */
  protected boolean replaced;
  final Map<String, String> links = new HashMap<>();
  final Map<String, String> actions = new HashMap<>();
  private String position;

  /** The object that this element shows, such as a Swing component. */
  public abstract Object getObject();

  /** Shows a property's value, a literal or the value of the linked variable. */
  protected abstract void apply(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    if (property.equals("onExit") || property.toLowerCase().contains("action")) {
      actions.put(property, value);
      return this;
    }
    String variable = null;
    if (property.equals("variable")) variable = value.replace("%", "");
    else if (value.length() > 2 && value.startsWith("%") && value.endsWith("%")) variable = value.substring(1, value.length() - 1);
    else if (VALUE_PROPERTIES.contains(property) && !isLiteral(value)) variable = value;
    if (variable != null) {
      links.put(property, variable);
      EjsControl.Value current = control.getValue(variable);
      if (current != null) apply(property, current.getObject());
      return this;
    }
    links.remove(property);
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length() - 1);
    switch (property) {
      case "position": position = value; break;
      case "parent": control.getElement(value).addChild(this); break;
      case "tooltip": ((JComponent) getComponent()).setToolTipText(value); break;
      case "size": setSize(ints(value)); break;
      default: apply(property, value);
    }
    return this;
  }

  /** The component that shows this element, or null. */
  public Component getComponent() {
    return getObject() instanceof Component ? (Component) getObject() : null;
  }

  /** Places the child in this element's container, at the child's position. */
  protected void addChild(ControlElement child) {
    Container container = (Container) getComponent();
    String where = child.position == null ? "center" : child.position.toLowerCase();
    boolean border = container.getLayout() instanceof BorderLayout;
    container.add(child.getComponent(), border ? Character.toUpperCase(where.charAt(0)) + where.substring(1) : null);
  }

  /** Width and height; 0 keeps the component's own. */
  protected void setSize(int[] size) {
    Component component = getComponent();
    Dimension own = component.getPreferredSize();
    component.setPreferredSize(new Dimension(size[0] > 0 ? size[0] : own.width, size[1] > 0 ? size[1] : own.height));
  }

  /** Clears what the element has gathered. */
  protected void reset() { }

  /** Called after the view has received the model's values. */
  protected void update() {
    if (getComponent() != null) getComponent().repaint();
  }

  void variableSet(String variable, Object value) {
    links.forEach((property, linked) -> {
      if (linked.equals(variable)) apply(property, value);
    });
  }

  /** Enter in the field: the parsed text is the user's change; text that does not parse shows as an error. */
  protected void parseOnEnter(JTextField field, Function<String, Object> parser) {
    field.addActionListener(event -> {
      Object value;
      try {
        value = parser.apply(field.getText());
      } catch (RuntimeException exc) {
        showError(field, true);
        return;
      }
      showError(field, false);
      userChanged(value, "action");
    });
  }

  protected static void showError(JTextField field, boolean error) {
    field.setBackground(error ? ERROR_BACKGROUND : UIManager.getColor("TextField.background"));
  }

  protected void userChanged(Object value, String action) { control.userChanged(this, value, action); }

  /** Runs the action that the property holds, if any. */
  protected void runAction(String property) {
    if (actions.containsKey(property)) control.invoke(actions.get(property));
  }

  private static boolean isLiteral(String value) {
    if (value.equals("true") || value.equals("false")) return true;
    try {
      Double.parseDouble(value);
      return true;
    } catch (NumberFormatException exc) {
      return false;
    }
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  protected static int[] ints(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
  }

  /** A public constant of the type by name, such as Color RED or SwingConstants RIGHT. */
  protected static Object constant(Class<?> type, Object name) {
    try {
      return type.getField(name.toString()).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(name + " is not a constant of " + type.getSimpleName());
    }
  }

  /** "border", or "flow:align,hgap,vgap". */
  protected static LayoutManager toLayout(Object value) {
    String[] parts = value.toString().toLowerCase().split("[:,]");
    if (!parts[0].equals("flow")) return new BorderLayout();
    if (parts.length < 4) return new FlowLayout();
    return new FlowLayout(List.of("left", "center", "right").indexOf(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
  }
}
