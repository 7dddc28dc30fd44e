/*
 * Tests the shooting computation and the solver API on one model shared by every test, started
 * once before all and closed after all. errorAt sets model.E, recomputes and returns the size of
 * model.error, so the first test can compare energies where the error is small with ones where it
 * is large. The solver tests change the page's solver class, enabled state and tolerances, and
 * these changes stay on the shared model for any test that runs after them.
 */
package users.davidson.wochristian.qm.ShootingMethod_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.CashKarp45;

/** The shooting method through the model's own solver, and the model's solver API. */
class SolverTest {
  /**
   * Page name used as the key for every solver call below.
   */
  private static final String PAGE = "time independent Schroedinger equation";
  private static ShootingMethod model;

  @BeforeAll
  static void start() { model = Ui.start(); }

  @AfterAll
  static void close() { Ui.closeWindows(); }

  private static double errorAt(double energy) {
    model.E = energy;
    model.recompute();
    return Math.abs(model.error);
  }

  @Test
  void errorVanishesOnlyAtEigenvalues() {
    model.potentialStr = "x*x/2";
    // potentialStr is set directly, so _simulation.update() runs the model's and the view's update
    // before any error is computed.
    model._simulation.update();
    for (double energy : new double[] { 0.5, 1.5, 2.5 }) assertTrue(errorAt(energy) < 0.01, "E = " + energy);
    assertTrue(errorAt(1.2) > 100);

    model.potentialStr = "0";
    model._simulation.update();
    // With potential 0 and the default walls at -5 and 5, π² / 200 = π² / (2 · 10²) ≈ 0.0493 is
    // the lowest level of a box of width 10; 0.03 lies below it.
    assertTrue(errorAt(Math.PI * Math.PI / 200) < 0.01);
    assertTrue(errorAt(0.03) > 0.3);
  }

  @Test
  void solverApiActsOnTheNamedPage() {
    ODEInterpolatorEventSolver solver = model._getEventSolver(PAGE);
    assertNotNull(solver);
    assertNull(model._getEventSolver("no page"));
    // Setting a solver class replaces the page's solver object, so the earlier reference no longer
    // matches.
    model._setSolverClass(PAGE, CashKarp45.class);
    assertNotSame(solver, model._getEventSolver(PAGE));

    // A disabled page must leave model.x unchanged through _step; enabled again, one step must add
    // model.dx.
    model._setPageEnabled(PAGE, false);
    model.x = 1;
    model._step();
    assertEquals(1, model.x);
    model._setPageEnabled(PAGE, true);
    model._step();
    assertEquals(1 + model.dx, model.x, 1e-12);

    // Both streams are captured because each warning may go to either; finally restores them even
    // if a call throws.
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    System.setErr(new PrintStream(printed, true));
    try {
      // Unknown page names must print a warning instead of throwing.
      model._setSolverClass("no page", CashKarp45.class);
      model._setPageEnabled("no page", false);
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    assertTrue(printed.toString().contains("There is no ODE with this name no page"));
    assertTrue(printed.toString().contains("_setPageEnabled() warning. Page not found: no page"));
  }

  @Test
  void solverFailsPastTheMaximumInternalSteps() {
    ODEInterpolatorEventSolver solver = model._getEventSolver(PAGE);
    // Tolerances of 1e-300 cannot be met within 5 internal steps, so step must return NaN and the
    // message must name the limit.
    solver.setTolerances(1e-300, 1e-300);
    solver.setMaximumInternalSteps(5);
    assertTrue(Double.isNaN(solver.step()));
    assertTrue(solver.getErrorMessage().contains("5 internal steps"));
  }
}
