// Stand-in for the library type org.opensourcephysics.drawing2d.ElementTrail, written from what this project calls.
package org.opensourcephysics.drawing2d;

import java.util.Arrays;

/** A line through the points it is given; while inactive it takes none. */
public class ElementTrail extends Element {
  private boolean active = true, clearAtInput, noRepeat;

  public void setActive(boolean active) { this.active = active; }

  /** True: each input replaces the points; false: it adds to them. */
  public void setClearAtInput(boolean clear) { clearAtInput = clear; }

  /** True: a point equal to the one before it is left out. */
  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  public void addPoints(double[] xs, double[] ys) {
    if (!active) return;
    double[][] old = clearAtInput ? new double[2][0] : points;
    int count = old[0].length, inputs = Math.min(xs.length, ys.length);
    double[] newX = Arrays.copyOf(old[0], count + inputs), newY = Arrays.copyOf(old[1], count + inputs);
    for (int i = 0; i < inputs; i++) {
      if (noRepeat && count > 0 && newX[count - 1] == xs[i] && newY[count - 1] == ys[i]) continue;
      newX[count] = xs[i];
      newY[count++] = ys[i];
    }
    points = new double[][] { Arrays.copyOf(newX, count), Arrays.copyOf(newY, count) };
  }
}
