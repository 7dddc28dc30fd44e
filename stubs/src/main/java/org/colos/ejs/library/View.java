// Stand-in for the library type org.colos.ejs.library.View, written from what this project calls.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** What a simulation asks of its view. */
public interface View {
  ControlElement getElement(String name);

  Component getComponent(String name);

  /** Copies the view's value of the variable into the model. */
  void read(String variable);

  void reset();

  void initialize();

  void update();
}
