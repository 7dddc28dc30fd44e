// Stand-in for the library type org.opensourcephysics.drawing2d.PlottingPanel2D, written from what this project calls.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/** Axes with a few tick values, a title and axis titles, and the elements drawn in the x and y ranges. */
public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 55, RIGHT = 20, TOP = 30, BOTTOM = 45, TICKS = 5;
  private final List<Element> elements = new CopyOnWriteArrayList<>();
  private String title = "", titleX = "", titleY = "";
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean autoscaleX, autoscaleY;

  public PlottingPanel2D() { setBackground(Color.WHITE); }

  public void addElement(Element element) { elements.add(element); }

  public void setTitle(String title) { this.title = title; }

  public void setTitleX(String title) { titleX = title; }

  public void setTitleY(String title) { titleY = title; }

  public void setMinimumX(double value) { minimumX = value; }

  public void setMaximumX(double value) { maximumX = value; }

  public void setMinimumY(double value) { minimumY = value; }

  public void setMaximumY(double value) { maximumY = value; }

  public void setAutoscaleX(boolean autoscale) { autoscaleX = autoscale; }

  public void setAutoscaleY(boolean autoscale) { autoscaleY = autoscale; }

  /** Minimum and maximum x, then y, as drawn: the ranges set, or where autoscaled those of the points. */
  public double[] getRanges() {
    double[] ranges = { minimumX, maximumX, minimumY, maximumY };
    if (autoscaleX) fit(ranges, 0);
    if (autoscaleY) fit(ranges, 1);
    return ranges;
  }

  private void fit(double[] ranges, int axis) {
    double low = Double.POSITIVE_INFINITY, high = Double.NEGATIVE_INFINITY;
    for (Element element : elements) {
      for (double value : element.getPoints()[axis]) {
        if (Double.isFinite(value)) {
          low = Math.min(low, value);
          high = Math.max(high, value);
        }
      }
    }
    if (low > high) return;
    double margin = high > low ? (high - low) * 0.05 : 1;
    ranges[2 * axis] = low - margin;
    ranges[2 * axis + 1] = high + margin;
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    double[] r = getRanges();
    int width = getWidth() - LEFT - RIGHT, height = getHeight() - TOP - BOTTOM, bottom = TOP + height;
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawRect(LEFT, TOP, width, height);
    g.drawString(title, LEFT + (width - metrics.stringWidth(title)) / 2, TOP - 10);
    g.drawString(titleX, LEFT + (width - metrics.stringWidth(titleX)) / 2, getHeight() - 8);
    g.drawString(titleY, 8, TOP - 10);
    for (int i = 0; i < TICKS; i++) {
      double fraction = i / (TICKS - 1.0);
      int x = LEFT + (int) Math.round(fraction * width), y = bottom - (int) Math.round(fraction * height);
      String labelX = label(r[0] + fraction * (r[1] - r[0])), labelY = label(r[2] + fraction * (r[3] - r[2]));
      g.drawLine(x, bottom, x, bottom - 5);
      g.drawString(labelX, x - metrics.stringWidth(labelX) / 2, bottom + metrics.getAscent() + 3);
      g.drawLine(LEFT, y, LEFT + 5, y);
      g.drawString(labelY, LEFT - metrics.stringWidth(labelY) - 4, y + metrics.getAscent() / 2);
    }
    g.clipRect(LEFT, TOP, width, height);
    for (Element element : elements) {
      double[][] points = element.getPoints();
      Path2D path = new Path2D.Double();
      boolean drawing = false;
      for (int i = 0; i < Math.min(points[0].length, points[1].length); i++) {
        double x = LEFT + (points[0][i] - r[0]) / (r[1] - r[0]) * width;
        double y = bottom - (points[1][i] - r[2]) / (r[3] - r[2]) * height;
        boolean finite = Double.isFinite(x) && Double.isFinite(y);
        if (finite && drawing) path.lineTo(x, y);
        else if (finite) path.moveTo(x, y);
        drawing = finite;
      }
      g.setColor(element.lineColor);
      g.setStroke(new BasicStroke(element.lineWidth));
      g.draw(path);
    }
    g.dispose();
  }

  private static String label(double value) {
    return new BigDecimal(String.format(Locale.ROOT, "%.3g", value)).stripTrailingZeros().toPlainString();
  }
}
