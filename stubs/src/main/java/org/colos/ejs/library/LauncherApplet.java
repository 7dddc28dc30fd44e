// Stand-in for the library type org.colos.ejs.library.LauncherApplet, written from what this project calls.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

/** An applet that runs a simulation, with the main window's content shown inside the page. */
@SuppressWarnings({ "deprecation", "removal" })
public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds the applet, or null when there is none. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** With a parent frame, the named window's content moves into the applet. */
  public void captureWindow(AbstractModel model, String windowName) {
    if (getParentFrame() == null) return;
    setContentPane((Container) model.getView().getComponent(windowName));
    validate();
  }
}
