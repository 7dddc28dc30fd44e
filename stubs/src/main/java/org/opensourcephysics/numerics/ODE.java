// Stand-in for the library type org.opensourcephysics.numerics.ODE, written from what this project calls.
package org.opensourcephysics.numerics;

/** A system of ordinary differential equations; the last entry of the state is the time. */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
