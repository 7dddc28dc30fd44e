/*
 * Lets the tests build the model as main does and act on Swing components only from the event
 * thread, waiting for each action to finish so that assertions on the test thread see its results.
 * Components are found by type through a depth-first search of a container's tree, in the order
 * each container lists its children.
 */
package users.davidson.wochristian.qm.ShootingMethod_pkg;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Starts the program as main does and drives its controls on the event thread, as a user does. */
class Ui {
  static ShootingMethod start() {
    String[] arguments = new String[0];
    ShootingMethod._common_initialization(arguments);
    ShootingMethod model = new ShootingMethod(arguments);
    // Queuing an empty task and waiting for it lets any events queued during construction run
    // first.
    onEdt(() -> { });
    return model;
  }

  static void onEdt(Runnable action) {
    try {
      SwingUtilities.invokeAndWait(action);
    } catch (Exception exc) {
      // invokeAndWait wraps an exception thrown by the action, so any failure becomes an
      // AssertionError that fails the calling test.
      throw new AssertionError(exc);
    }
  }

  /** Types the text and presses Enter. */
  static void enter(JTextField field, String text) {
    onEdt(() -> {
      field.setText(text);
      // postActionEvent fires the field's action listeners as pressing Enter would.
      field.postActionEvent();
    });
  }

  static <T> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) found.add(type.cast(child));
      // A match that is also a Container is still searched, so nested matches follow their parent
      // in the list.
      if (child instanceof Container) found.addAll(find((Container) child, type));
    }
    return found;
  }

  static void closeWindows() {
    onEdt(() -> {
      // dispose sends no windowClosing event, so a close handler that calls System.exit does not
      // run.
      for (Frame frame : Frame.getFrames()) frame.dispose();
    });
  }
}
