package core;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.UIManager;

/**
 * Placement, scaling and colours shared by the prompts.
 */
public class UiHelper
{
  /**
   * Centres the window on its owner, or on the screen when the owner is missing or not shown.
   */
  public static void placeWindow(Window window)
  {
    window.setLocationRelativeTo(window.getOwner());
  }

  /**
   * The screen's resolution over 96 dpi, at least 1 and at most max.
   */
  public static float scaleFactor(float max)
  {
    // At 144 dpi this gives 1.5; at 72 dpi it is raised to 1, and max caps any larger value.
    return Math.min(max, Math.max(1f, Toolkit.getDefaultToolkit().getScreenResolution() / 96f));
  }

  public static Color panelBackground()
  {
    return UIManager.getColor("Panel.background");
  }

  /**
   * The application's first visible frame, or null when none is shown.
   */
  public static Frame mainFrame()
  {
    // The order is that of Frame.getFrames; hidden frames, including disposed ones, are skipped.
    for(Frame frame : Frame.getFrames())
    {
      if(frame.isVisible())return frame;
    }
    return null;
  }
}
