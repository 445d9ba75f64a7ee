/*
 * Listener that only hides its RestartNeededDialog and calls no RestartHelper or Application
 * method.
 */
package app.prompt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel: hides the dialog without restarting.
 */
class RestartCancelButtonListener implements ActionListener
{
  private final RestartNeededDialog dialog;

  RestartCancelButtonListener(RestartNeededDialog dialog)
  {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Hidden, not disposed, so the same dialog object stays usable.
    dialog.setVisible(false);
  }
}
