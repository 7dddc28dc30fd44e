// Stand-in for the library type org.opensourcephysics.numerics.rk.CashKarp45, written from what this project calls.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Embedded Runge-Kutta 4(5) with the Cash-Karp coefficients. The difference between the fifth and
 * fourth order results estimates the error; a step is kept when that error is within the
 * tolerances, and the next step grows or shrinks with it.
 */
public class CashKarp45 implements ODESolverInterpolator {
  private static final double[][] A = {
      {},
      { 1.0 / 5 },
      { 3.0 / 40, 9.0 / 40 },
      { 3.0 / 10, -9.0 / 10, 6.0 / 5 },
      { -11.0 / 54, 5.0 / 2, -70.0 / 27, 35.0 / 27 },
      { 1631.0 / 55296, 175.0 / 512, 575.0 / 13824, 44275.0 / 110592, 253.0 / 4096 } };
  private static final double[] B5 = { 37.0 / 378, 0, 250.0 / 621, 125.0 / 594, 0, 512.0 / 1771 };
  private static final double[] B4 = { 2825.0 / 27648, 0, 18575.0 / 48384, 13525.0 / 55296, 277.0 / 14336, 1.0 / 4 };

  private final ODE ode;
  private double absoluteTolerance = 1e-6, relativeTolerance = 1e-6, stepSize = 0.1;

  public CashKarp45(ODE ode) { this.ode = ode; }

  public ODE getODE() { return ode; }

  public void setTolerances(double absoluteTolerance, double relativeTolerance) {
    this.absoluteTolerance = absoluteTolerance;
    this.relativeTolerance = relativeTolerance;
  }

  public void setStepSize(double stepSize) { this.stepSize = Math.abs(stepSize); }

  public double internalStep(double limit) {
    double[] state = ode.getState();
    int n = state.length;
    double[][] k = new double[6][n];
    double[] trial = new double[n], result = new double[n];
    while (true) {
      double h = Math.copySign(Math.min(stepSize, Math.abs(limit)), limit);
      for (int stage = 0; stage < 6; stage++) {
        for (int i = 0; i < n; i++) {
          double sum = 0;
          for (int j = 0; j < stage; j++) sum += A[stage][j] * k[j][i];
          trial[i] = state[i] + h * sum;
        }
        ode.getRate(trial, k[stage]);
      }
      double error = 0;
      for (int i = 0; i < n; i++) {
        double high = 0, low = 0;
        for (int stage = 0; stage < 6; stage++) {
          high += B5[stage] * k[stage][i];
          low += B4[stage] * k[stage][i];
        }
        result[i] = state[i] + h * high;
        double scale = absoluteTolerance + relativeTolerance * Math.max(Math.abs(state[i]), Math.abs(result[i]));
        error = Math.max(error, Math.abs(h * (high - low)) / scale);
      }
      if (error <= 1 || Double.isNaN(error) || h == 0) {
        stepSize = Math.abs(h) * (error == 0 ? 5 : Math.min(5, Math.max(1, 0.9 * Math.pow(error, -0.2))));
        System.arraycopy(result, 0, state, 0, n);
        return h;
      }
      stepSize = Math.abs(h) * Math.max(0.1, 0.9 * Math.pow(error, -0.25));
    }
  }
}
