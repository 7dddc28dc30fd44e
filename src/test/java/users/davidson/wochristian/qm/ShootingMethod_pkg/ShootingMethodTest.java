/*
 * Drives the model's own window through its fields, slider, checkbox and reset button, and checks
 * both the model's fields and what the view shows. A fresh model is started before each test and
 * every frame is disposed after it, so no test depends on another's entries. Text goes in through
 * Ui.enter, which sets the text and fires the field's action on the event thread as Enter does;
 * slider and button changes go through onEdt for the same reason.
 */
package users.davidson.wochristian.qm.ShootingMethod_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.davidson.wochristian.qm.ShootingMethod_pkg.Ui.enter;
import static users.davidson.wochristian.qm.ShootingMethod_pkg.Ui.onEdt;

import java.awt.Color;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The window and each of its controls, driven as a user drives them. */
class ShootingMethodTest {
  private ShootingMethod model;
  private ShootingMethodView view;

  @BeforeEach
  void start() {
    model = Ui.start();
    view = model._view;
  }

  @AfterEach
  void close() { Ui.closeWindows(); }

  @Test
  void startShowsTheModelDefaults() {
    JFrame frame = (JFrame) view.wavefunctionFrame;
    assertTrue(frame.isShowing());
    assertEquals("Shooting Method", frame.getTitle());
    assertEquals(583, frame.getWidth());
    assertEquals("-5", view.xminField.getText());
    assertEquals("5", view.xmaxField.getText());
    // The energy field shows seven decimals, so 1.5 appears as 1.5000000.
    assertEquals("1.5000000", view.energyField.getText());
    assertEquals("x*x/2", view.potentialFunction.getText());
    // With minE at 0 the slider reads model.E times 100, so 1.5 gives 150; the potential test
    // below shows the scale in general.
    assertEquals(150, view.energySlider.getValue());
    assertFalse(view.yautoscaleCheckBox.isSelected());
    // Ranges are xmin, xmax, ymin, ymax; with autoscale off y is held at the fixed -1.1 to 1.1.
    assertArrayEquals(new double[] { -5, 5, -1.1, 1.1 }, view.wavefunctionPlottingPanel.getRanges());
    assertTrue(SwingUtilities.isDescendingFrom(view.wavefunctionPlottingPanel, frame));
  }

  @Test
  void sliderAndEnergyFieldRecomputeThePlot() {
    // Slider 50 must set model.E to 0.5 by the same times-100 scale and refresh the field's text.
    onEdt(() -> view.energySlider.setValue(50));
    assertEquals(0.5, model.E, 1e-12);
    assertEquals("0.5000000", view.energyField.getText());
    // At 0.5 the error must stay under 0.01, while at 1.2 below it must exceed 100.
    assertTrue(Math.abs(model.error) < 0.01);
    double[][] curve = view.waveFunctionTrail.getPoints();
    // The curve holds 1000 points and its largest y must lie within 0.01 of 1.
    assertEquals(1000, curve[0].length);
    assertEquals(1.0, Arrays.stream(curve[1]).max().getAsDouble(), 0.01);
    // The error segment is a vertical bar at the right wall x = 5, running from 0 to model.error.
    assertArrayEquals(new double[][] { { 5, 5 }, { 0, model.error } }, view.errorSegment.getPoints());

    enter(view.energyField, "1.5");
    curve = view.waveFunctionTrail.getPoints();
    // At 1.5 the curve must pass both +0.9 and -0.9, so it changes sign along the way.
    assertTrue(Arrays.stream(curve[1]).max().getAsDouble() > 0.9 && Arrays.stream(curve[1]).min().getAsDouble() < -0.9);

    enter(view.energyField, "1.2");
    // Typing 1.2 moves the slider to 120 by the times-100 scale, and the bar's top now exceeds 100
    // in size.
    assertEquals(120, view.energySlider.getValue());
    assertTrue(Math.abs(view.errorSegment.getPoints()[1][1]) > 100);

    Color good = view.energyField.getBackground();
    // Text that does not parse must change the field's background and leave model.E at 1.2, the
    // last accepted value.
    enter(view.energyField, "abc");
    assertNotEquals(good, view.energyField.getBackground());
    assertEquals(1.2, model.E);
  }

  @Test
  void potentialFieldSetsTheSliderScaleAndKeepsTheLastGoodFunction() {
    enter(view.potentialFunction, "x*x/2 - 3");
    assertEquals("x*x/2 - 3", model.potentialStr);
    // Shifting the potential down by 3 must lower model.minE to about -3.
    assertEquals(-3, model.minE, 1e-3);
    // The slider spans minE to 10 in 1000 steps: 1.5 lies 4.5 above minE = -3, and 4.5 / 13 * 1000
    // = 346.15 rounds to 346.
    assertEquals(Math.round(4.5 / (10 - model.minE) * 1000), view.energySlider.getValue());

    enter(view.potentialFunction, "x^2");
    // minE must be exactly 0 here, not only within a tolerance, and the new function gives 9 at x
    // = 3.
    assertEquals(0, model.minE);
    assertEquals(9, view.potentialFunction.evaluate(3), 1e-12);

    // x^ does not parse, so the model keeps x^2 and the function still evaluates it, while the
    // field turns to a background unlike the energy field's normal one.
    enter(view.potentialFunction, "x^");
    assertEquals("x^2", model.potentialStr);
    assertEquals(9, view.potentialFunction.evaluate(3), 1e-12);
    assertNotEquals(view.energyField.getBackground(), view.potentialFunction.getBackground());
  }

  @Test
  void wallsMoveThePlotAndTheErrorBar() {
    enter(view.xminField, "-3");
    enter(view.xmaxField, "4");
    assertEquals(-3, model.xmin);
    assertArrayEquals(new double[] { -3, 4, -1.1, 1.1 }, view.wavefunctionPlottingPanel.getRanges());
    double[][] curve = view.waveFunctionTrail.getPoints();
    // The last curve point must reach the new right wall 4 within 0.011, and the error bar must
    // move to x = 4.
    assertEquals(4, curve[0][curve[0].length - 1], 0.011);
    assertEquals(4, view.errorSegment.getPoints()[0][0]);
  }

  @Test
  void autoscaleFitsTheCurve() {
    // At 1.2 the curve grows past 100, far outside the fixed range, so autoscale has to widen it.
    enter(view.energyField, "1.2");
    onEdt(() -> view.yautoscaleCheckBox.doClick());
    assertTrue(model.autoscaleY);
    double[] ranges = view.wavefunctionPlottingPanel.getRanges();
    double[] ys = view.waveFunctionTrail.getPoints()[1];
    // The autoscaled y range must contain every point of the curve.
    assertTrue(ranges[2] <= Arrays.stream(ys).min().getAsDouble() && ranges[3] >= Arrays.stream(ys).max().getAsDouble());
    assertTrue(ranges[3] > 100);

    onEdt(() -> view.yautoscaleCheckBox.doClick());
    // Turning autoscale off brings the lower y limit back to the fixed -1.1.
    assertEquals(-1.1, view.wavefunctionPlottingPanel.getRanges()[2]);
  }

  @Test
  void resetRestoresEveryDefault() {
    enter(view.energyField, "3");
    enter(view.potentialFunction, "x^2 - 1");
    enter(view.xminField, "-2");
    // Reset must undo all three entries; evaluate(1) giving 0.5 shows the function itself, not
    // only its text, is back to x*x/2.
    onEdt(() -> view.resetButton.doClick());
    assertEquals(1.5, model.E);
    assertEquals(-5, model.xmin);
    assertEquals(0, model.minE);
    assertEquals("x*x/2", view.potentialFunction.getText());
    assertEquals("-5", view.xminField.getText());
    assertEquals("1.5000000", view.energyField.getText());
    assertEquals(150, view.energySlider.getValue());
    assertEquals(0.5, view.potentialFunction.evaluate(1));
  }
}
