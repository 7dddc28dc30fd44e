// Stand-in for the library type org.colos.ejs.library.control.swing.ControlFrame, written from what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/** A window. Closing it runs its onExit action and, when exit is true, ends the program. */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        runAction("onExit");
        if (exit) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  public Component getComponent() { return frame.getContentPane(); }

  protected void setSize(int[] size) { frame.setSize(size[0], size[1]); }

  protected void apply(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": frame.getContentPane().setLayout(toLayout(value)); break;
      case "background": frame.getContentPane().setBackground((Color) constant(Color.class, value)); break;
      case "exit": exit = toBoolean(value); break;
      case "location":
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        Rectangle screen = screens[Math.min(EjsControl.getDefaultScreen(), screens.length - 1)].getDefaultConfiguration().getBounds();
        int[] location = ints(value);
        frame.setLocation(screen.x + location[0], screen.y + location[1]);
        break;
      case "visible":
        boolean visible = toBoolean(value);
        if (!replaced) SwingUtilities.invokeLater(() -> frame.setVisible(visible));
        break;
      default:
    }
  }
}
