// Stand-in for the library type org.colos.ejs.library.control.swing.JSliderDouble, written from what this project calls.
package org.colos.ejs.library.control.swing;

import java.util.function.DoubleConsumer;

import javax.swing.JSlider;

/** A slider for a double value between a minimum and a maximum, in a thousand steps. */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum, maximum = 1, value;
  private boolean placing;

  /** The listener hears the value that the user moves the slider to, and no other. */
  public JSliderDouble(DoubleConsumer userChange) {
    super(0, STEPS, 0);
    addChangeListener(event -> {
      if (placing) return;
      value = minimum + (maximum - minimum) * getValue() / STEPS;
      userChange.accept(value);
    });
  }

  public void setDoubleValue(double value) { this.value = value; place(); }

  public void setDoubleMinimum(double minimum) { this.minimum = minimum; place(); }

  public void setDoubleMaximum(double maximum) { this.maximum = maximum; place(); }

  private void place() {
    placing = true;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    placing = false;
  }
}
