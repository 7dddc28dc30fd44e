// Stand-in for the library type org.opensourcephysics.numerics.ODEInterpolatorEventSolver, written from what this project calls.
package org.opensourcephysics.numerics;

/**
 * Advances an adaptive solver's ODE by exactly one step size at a time. Each internal step ends at or
 * before the end of the step, so no state is interpolated.
 */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize, internalStepSize;
  private int maximumInternalSteps = 10000;
  private boolean estimateFirstStep = true, enableExceptions = true;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    reinitialize();
  }

  /** The state was changed from outside: the next internal step starts afresh. */
  public void reinitialize() {
    solver.setStepSize(estimateFirstStep ? stepSize : internalStepSize);
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  public void setTolerances(double absoluteTolerance, double relativeTolerance) {
    solver.setTolerances(absoluteTolerance, relativeTolerance);
  }

  /** True: the first internal step tries the whole step size; false: the internal step size. */
  public void setEstimateFirstStep(boolean estimate) { estimateFirstStep = estimate; }

  /** No state is interpolated here, so there is nothing to choose. */
  public void setBestInterpolation(boolean best) { }

  /** True: a failed step throws; false: it returns NaN. */
  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

  public String getErrorMessage() { return errorMessage; }

  /** Advances the state by the step size and returns the new time, or NaN when it cannot. */
  public double step() {
    double[] state = solver.getODE().getState();
    double remaining = stepSize;
    for (int steps = 0; remaining != 0; steps++) {
      if (steps == maximumInternalSteps) return fail("More than " + maximumInternalSteps + " internal steps were needed.");
      double taken = solver.internalStep(remaining);
      remaining = Math.abs(taken) >= Math.abs(remaining) ? 0 : remaining - taken;
      for (double value : state) {
        if (!Double.isFinite(value)) return fail("The state is no longer finite at time " + state[state.length - 1] + ".");
      }
    }
    errorMessage = null;
    return state[state.length - 1];
  }

  private double fail(String message) {
    errorMessage = message;
    if (enableExceptions) throw new IllegalStateException(message);
    return Double.NaN;
  }
}
