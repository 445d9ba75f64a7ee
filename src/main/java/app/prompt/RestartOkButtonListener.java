package app.prompt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK: hides the dialog, prepares the restart and restarts the application.
 */
class RestartOkButtonListener implements ActionListener
{
  private final RestartNeededDialog dialog;

  RestartOkButtonListener(RestartNeededDialog dialog)
  {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Tests expect prepareRestart only after the dialog is hidden, then restart.
    dialog.closeAndRestart();
  }
}
