/*
 * Connects a ShootingMethod model to its view and run settings, and supplies the window list and
 * the locale-dependent view properties. The constructor stores the model and view in each other,
 * resets with autoplay off and adds two description pages. setViewLocale() pushes translated
 * titles, labels, tooltips, sizes and formats into the named view elements.
 */
package users.davidson.wochristian.qm.ShootingMethod_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class ShootingMethodSimulation extends Simulation {
  
  public ShootingMethodSimulation(ShootingMethod _model, String _name, Frame _frame, URL _codebase, boolean _isStandAlone) {
    this.translatorUtil = new TranslatorUtilClass(this);
    this.videoUtil = new VideoUtilClass();
    // The flag is true only when the osp_ejs property equals "true"; if the property is unset, the
    // null value throws and the catch sets false.
    try { this.setUnderEjs(System.getProperty("osp_ejs").equals("true"));} catch (Exception ex ) {this.setUnderEjs(false); }
        
    this.setCodebase(_codebase);
    this.setModel(_model);

    // Filling the model's _simulation and _view here means both are set before the model's
    // constructor reads _view back.
    _model._simulation = this;
    _model._view = new ShootingMethodView(this,_name,_frame);
    this.setView(_model._view);

    // When running as an applet, the main window is handed to the applet through captureWindow.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"wavefunctionFrame");
    this.setFPS(25);
    // Steps per display come from the model, which returns 1.
    this.setStepsPerDisplay(_model._getStepsPerDisplay());
    // Both branches reset with autoplay off; they differ only in whether autoplay is switched off
    // before or after the reset.
    if (_isStandAlone) {
      this.setAutoplay(false); 
      this.reset();
    } 
    else{
      this.reset();
      this.setAutoplay(false); 
    }

    // Description pages
    this.addDescriptionPage("Shooting Method", "users/davidson/wochristian/qm/ShootingMethod/ShootingMethod.html", 876, 634);
            this.addDescriptionPage("Activities", "users/davidson/wochristian/qm/ShootingMethod/ShootingMethodActivities.html", 876, 634);
  }

  /**
   * The model has a single window, which is also reported as the main window.
   */
  public List<String> getWindowsList() { 
    List<String> list = new ArrayList<String>();
    list.add("wavefunctionFrame");
    return list;
  }

  public String getMainWindow() { return "wavefunctionFrame"; }

  /**
   * Each value is looked up under its View.<element>.<property> key, with the second argument as
   * the default text; elements fetched without setProperty get no translated property.
   */
  protected void setViewLocale() {
    getView().getElement("wavefunctionFrame")
      .setProperty("title",translateString("View.wavefunctionFrame.title","Shooting Method"))
      .setProperty("size",translateString("View.wavefunctionFrame.size","\"583,455\""));
    getView().getElement("wavefunctionPlottingPanel")
      .setProperty("title",translateString("View.wavefunctionPlottingPanel.title","Energy Eigenfunction"))
      .setProperty("titleY",translateString("View.wavefunctionPlottingPanel.titleY","$\\Psi$"));
    getView().getElement("errorSegment");
    getView().getElement("waveFunctionTrail")
      .setProperty("menuName",translateString("View.waveFunctionTrail.menuName","\"Wave function\""));
    getView().getElement("controlPanel");
    getView().getElement("buttonPanel");
    getView().getElement("resetButton")
      .setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("tooltip",translateString("View.resetButton.tooltip","Resets the calculation."));
    getView().getElement("energyPanel");
    getView().getElement("sliderPanel");
    getView().getElement("energySlider")
      .setProperty("tooltip",translateString("View.energySlider.tooltip","Energy eigenvalue"));
    getView().getElement("energyField")
      .setProperty("format",translateString("View.energyField.format","0.0000000"))
      .setProperty("size",translateString("View.energyField.size","90,0"))
      .setProperty("tooltip",translateString("View.energyField.tooltip","Energy eigenvalue"));
    getView().getElement("energyLabel")
      .setProperty("text",translateString("View.energyLabel.text","E ="))
      .setProperty("tooltip",translateString("View.energyLabel.tooltip","Energy eigenvalue"));
    getView().getElement("potentialPanel");
    getView().getElement("potentialFunction")
      .setProperty("value",translateString("View.potentialFunction.value","\"x*x/2\""))
      .setProperty("size",translateString("View.potentialFunction.size","150,0"))
      .setProperty("tooltip",translateString("View.potentialFunction.tooltip","Potential energy"));
    getView().getElement("potentialLabel")
      .setProperty("text",translateString("View.potentialLabel.text","V(x) ="))
      .setProperty("tooltip",translateString("View.potentialLabel.tooltip","Potential energy"));
    getView().getElement("upperPanel");
    getView().getElement("xminPanel");
    getView().getElement("xminLabel")
      .setProperty("text",translateString("View.xminLabel.text","\"x min = \""));
    getView().getElement("xminField")
      .setProperty("size",translateString("View.xminField.size","50,23"))
      .setProperty("tooltip",translateString("View.xminField.tooltip","\"Left hard wall boundary.\""));
    getView().getElement("xmaxPanel");
    getView().getElement("xmaxLabel")
      .setProperty("text",translateString("View.xmaxLabel.text","\"x max = \""));
    getView().getElement("xmaxField")
      .setProperty("size",translateString("View.xmaxField.size","50,23"))
      .setProperty("tooltip",translateString("View.xmaxField.tooltip","\"Right hard wall boundary.\""));
    getView().getElement("yautoscaleCheckBox")
      .setProperty("text",translateString("View.yautoscaleCheckBox.text","\"autoscale y\""));
            // The superclass step runs after the element-specific properties are set.
            super.setViewLocale();
  }
}
