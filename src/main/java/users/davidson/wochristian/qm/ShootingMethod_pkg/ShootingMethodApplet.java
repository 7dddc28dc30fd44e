/*
 * Runs the simulation as an applet. init() adds resource paths, builds a ShootingMethod model and
 * takes its simulation and view, and the other methods pass reset, initialize and stop on to the
 * model.
 */
package users.davidson.wochristian.qm.ShootingMethod_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class ShootingMethodApplet extends LauncherApplet {
  static { OSPRuntime.loadExportTool = false; }
        

  public void init() {
    super.init();
    ResourceLoader.addSearchPath( getCodeBase() + "users/davidson/wochristian/qm/" );
    ResourceLoader.addSearchPath("users/davidson/wochristian/qm/");
    // With a parent frame, the model window is named wavefunctionFrame under it; otherwise no name
    // or frame is passed.
    if( (getParentFrame() != null) && (getParentFrame() instanceof Frame) ) {
      _model = new ShootingMethod("wavefunctionFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    else {
      _model = new ShootingMethod(null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.initEmersion();
  }

  public void _reset() {
    _model._reset();
  }
                

  public void _initialize() {
    _model._initialize();
  }
                

  public void stop() {
    _model._onExit();
  }
                
}
