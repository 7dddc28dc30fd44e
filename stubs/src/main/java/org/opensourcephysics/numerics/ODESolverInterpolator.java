// Stand-in for the library type org.opensourcephysics.numerics.ODESolverInterpolator, written from what this project calls.
package org.opensourcephysics.numerics;

/** An adaptive solver that advances its ODE's own state in place. */
public interface ODESolverInterpolator {
  ODE getODE();

  void setTolerances(double absoluteTolerance, double relativeTolerance);

  /** The size of the next step that the solver tries. */
  void setStepSize(double stepSize);

  /**
   * Takes one step within the tolerances, no longer than the limit and in its direction, and
   * returns the step taken.
   */
  double internalStep(double limit);
}
