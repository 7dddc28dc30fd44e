// Stand-in for the library type org.colos.ejs.library.control.EjsControl, written from what this project calls.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;

/**
 * Holds a view's elements by name and the values of the model variables that their properties are
 * linked to. Model values reach the linked properties through setValue; a user's change reaches the
 * model through the variable's listeners, then runs the element's actions.
 */
public class EjsControl {
  private static int defaultScreen;

  private final Object defaultTarget;
  private final String replacedWindow;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Value> values = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;

  /** The value of a model variable as the view holds it. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  /**
   * @param defaultTarget runs the actions that name no target
   * @param replacedWindow the window whose content is shown by its owner frame, never on its own
   * @param ownerFrame the frame that shows that content
   */
  public EjsControl(Object defaultTarget, String replacedWindow, Frame ownerFrame) {
    this.defaultTarget = defaultTarget;
    this.replacedWindow = replacedWindow;
  }

  /** The screen on which windows are placed. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.replaced = name.equals(replacedWindow);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's component; for a window, its content. */
  public Component getComponent(String name) { return elements.get(name).getComponent(); }

  /** Resources come from the class path, wherever the code came from. */
  public void setUserCodebase(URL codebase) { }

  /** Stores the value of a variable and shows it in every property linked to it. No action runs. */
  public void setValue(String name, Object value) {
    values.put(name, new Value(value));
    for (ControlElement element : elements.values()) element.variableSet(name, value);
  }

  public Value getValue(String name) { return values.get(name); }

  public int getInt(String name) { return ((Number) values.get(name).getObject()).intValue(); }

  public double getDouble(String name) { return ((Number) values.get(name).getObject()).doubleValue(); }

  public String getString(String name) { return String.valueOf(values.get(name).getObject()); }

  public boolean getBoolean(String name) { return (Boolean) values.get(name).getObject(); }

  /** The method, such as apply("E"), runs when the user changes the variable. */
  public void addListener(String variable, String method) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(method);
  }

  /** While false, a user's change is stored in the view only. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Sends the model's values to the view; the view of a model fills it in. */
  public void propagateValues() { }

  /** Keeps the view's value of a variable that the user has just changed; the view of a model fills it in. */
  public void blockVariable(String variable) { }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  public void initialize() {
    for (ControlElement element : elements.values()) element.reset();
  }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** A right click in the main window offers the simulation's description pages. */
  public void addElementsMenuEntries() {
    Simulation simulation = (Simulation) defaultTarget;
    getComponent(simulation.getMainWindow()).addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent event) { popup(event); }

      public void mouseReleased(MouseEvent event) { popup(event); }

      private void popup(MouseEvent event) {
        if (!event.isPopupTrigger()) return;
        JPopupMenu menu = new JPopupMenu();
        simulation.getDescriptionPages().forEach((title, page) -> menu.add(title).addActionListener(a -> page.run()));
        menu.show(event.getComponent(), event.getX(), event.getY());
      }
    });
  }

  /** A user's change: the variable's new value, its listeners, then the element's action and second action. */
  void userChanged(ControlElement element, Object value, String action) {
    String variable = element.links.get("variable");
    if (variable != null) setValue(variable, value);
    if (!updateSimulation) return;
    if (variable != null) {
      blockVariable(variable);
      for (String listener : listeners.getOrDefault(variable, List.of())) invoke(listener);
    }
    element.runAction(action);
    element.runAction("_ejs_SecondAction_");
  }

  /** Runs an action such as target.method() or method("argument"), on the named or the default target. */
  void invoke(String action) {
    try {
      int open = action.indexOf('(');
      String method = action.substring(0, open).trim();
      String argument = action.substring(open + 1, action.lastIndexOf(')')).trim();
      Object target = defaultTarget;
      int dot = method.lastIndexOf('.');
      if (dot >= 0) {
        target = targets.get(method.substring(0, dot));
        method = method.substring(dot + 1);
      }
      Object[] arguments = argument.isEmpty() ? new Object[0] : new Object[] { argument.replace("\"", "") };
      for (Method candidate : target.getClass().getMethods()) {
        if (candidate.getName().equals(method) && candidate.getParameterCount() == arguments.length) {
          candidate.invoke(target, arguments);
          return;
        }
      }
      throw new NoSuchMethodException(action);
    } catch (Exception exc) {
      exc.printStackTrace();
    }
  }
}
